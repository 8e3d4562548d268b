package unnamed

import com.cyvobex.cart_common.domain.sharedmodels.CatalogPlanDetails

/** One plan row of the plan picker: its price line and its detail lines. */
class CatalogPlanDetailList {
    var priceDetail: CatalogPlanDetails? = null
    var details: ArrayList<CatalogPlanDetails> = ArrayList()
}
