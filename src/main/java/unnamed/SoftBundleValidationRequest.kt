/*
 * Holds a soft bundle validation request: a bundle family, a correlation id, an optional request
 * type and a growing list of service entries. Each entry adds mutable location, bundle, plan and
 * Si details to its rtn, name and type.
 */
package unnamed

import com.cyvobex.cart_common.domain.sharedmodels.Si

data class SoftBundleValidationRequest(
    val bundleFamily: String,
    val correlationId: String,
    val requestType: String? = null
) {
    /**
     * Because this is declared in the body, it stays out of equals, hashCode and copy, and a copy
     * starts with an empty list.
     */
    val services = ArrayList<ServiceEntry>()

    override fun toString(): String =
        "SoftBundleValidationReqModel(bundleFamily=$bundleFamily, correlationId=$correlationId, requestType=$requestType)"

    data class ServiceEntry(
        val rtn: String,
        val serviceName: String,
        val type: String
    ) {
        var cityName: String? = null
        var pinCode: String? = null
        var homesId: String? = null
        var prodType: String? = null
        var bundleType: String? = null
        var bundleId: String? = null
        var upgradeRequired: Boolean? = null
        var fixedPlanLenientAllowed: Boolean = false
        var plans: List<Plan>? = null
        var siList: List<Si>? = null
        var previewPlanCost: String? = null
        var uniqueIdentifier: String? = null

        /**
         * Only the three constructor values are printed, so the mutable fields never show up in
         * logs.
         */
        override fun toString(): String =
            "Service(rtn=$rtn, serviceName=$serviceName, type=$type)"
    }
}
