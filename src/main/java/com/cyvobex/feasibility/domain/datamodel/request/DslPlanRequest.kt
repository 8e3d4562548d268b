/*
 * Carries a plan lookup; only the five constructor values count for equality and copy.
 */
package com.cyvobex.feasibility.domain.datamodel.request

data class DslPlanRequest(
    val speed: String,
    val dslTech: String,
    val rsu: String,
    val installAddressPinCode: String,
    val agentType: String?
) {
    /**
     * The optional filters below are set after construction.
     */
    var planType: List<String>? = null
    var category: String? = null
    var customerType: String? = null
    var customerClass: String? = null
    var distance: String? = null
}
