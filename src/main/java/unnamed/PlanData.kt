package unnamed

import com.cyvobex.cart.data.models.feasibility.AdditionalAttributes

/**
 * The catalog plans offered for one slot of a bundle (parent and child position), as the plan
 * picker lists them; planType is the label of the service ("Choose <planType> Plan").
 */
data class PlanData(
    val positionParent: Int,
    val positionChild: Int,
    val planType: String?,
    val plans: ArrayList<CatalogPlanDetailList>?,
    val additionalAttributes: AdditionalAttributes?
)
