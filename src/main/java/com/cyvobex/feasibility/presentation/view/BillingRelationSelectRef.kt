package com.cyvobex.feasibility.presentation.view

import com.cyvobex.feasibility.domain.datamodel.response.XsafeEligibilityCheckResponse.EligibilityServicebilityResponse.ProductData.SubProductData.SubSubProducts
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function2 that forwards a billing relation choice and its selected flag to
 * selectSubProduct on the bound activity; name and signature string must match that method.
 */
private class BillingRelationSelectRef(obj: Any) :
    FunctionReferenceImpl(
        2,
        obj,
        XsafeFeasibilityActivity::class.java,
        "selectSubProduct",
        "selectSubProduct(Lcom/cyvobex/feasibility/domain/datamodel/response/XsafeEligibilityCheckResponse\$EligibilityServicebilityResponse\$ProductData\$SubProductData\$SubSubProducts;Z)V",
        0,
    ),
    Function2<SubSubProducts, Boolean, Any?> {

    override fun invoke(subSubProducts: SubSubProducts, selected: Boolean) {
        (receiver as XsafeFeasibilityActivity).selectSubProduct(subSubProducts, selected)
    }
}
