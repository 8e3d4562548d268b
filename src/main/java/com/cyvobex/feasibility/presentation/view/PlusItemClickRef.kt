package com.cyvobex.feasibility.presentation.view

import com.cyvobex.cart_common.domain.sharedmodels.XsafeData
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function3 bound to an activity; the name and signature string must stay in step with
 * onCameraSelected.
 */
private class PlusItemClickRef(obj: Any) :
    FunctionReferenceImpl(
        3,
        obj,
        XsafeFeasibilityActivity::class.java,
        "onCameraSelected",
        "onCameraSelected(Lcom/cyvobex/cart_common/domain/sharedmodels/XsafeData;II)V",
        0,
    ),
    Function3<XsafeData, Int, Int, Any?> {

    /**
     * Receiver is the activity passed in; a different type fails the cast here.
     */
    override fun invoke(data: XsafeData, position: Int, imageCategory: Int) {
        (receiver as XsafeFeasibilityActivity).onCameraSelected(data, position, imageCategory)
    }
}
