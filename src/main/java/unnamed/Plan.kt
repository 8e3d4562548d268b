/*
 * Holds one service plan as a data class. Its id, name and cost are required, while each other
 * attribute, such as resources, offers, add-on components and languages, defaults to null and most
 * of them can be reassigned.
 */
package unnamed

import com.cyvobex.cart_common.domain.sharedmodels.Cost

data class Plan(
    val servicePlanId: String,
    val servicePlanName: String,
    val cost: ResourceEntry,
    var servicePlanUserType: String? = null,
    var ldapCode: String? = null,
    var servicePlanType: String? = null,
    var dslSpeed: String? = null,
    var resources: MutableList<ResourceEntry>? = null,
    var prodType: String? = null,
    var pinCode: String? = null,
    var offers: List<PlanOffer>? = null,
    var addOnComponents: List<AddOnComponent>? = null,
    var languages: List<PrefLanguages>? = null,
    val minimumCommitmentCost: Cost? = null
)
