/*
 * Profile and its nested data classes hold a profile response: top-level status fields plus a list
 * of SiData entries, each of which can carry a Plan priced with Cost values and, outside its
 * constructor, mutable selection and validity state. The vars let callers update msisdn, homesId
 * and the entry list after construction.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class Profile(
    val bundleFamily: String? = "",
    val code: String,
    val message: String,
    var msisdn: String,
    val requestId: String,
    var homesId: String?,
    var siList: List<Profile.SiData>?,
) {
    /**
     * gcpBundlingRejectionMessage has no default, so every construction must pass it, even as
     * null.
     */
    data class SiData(
        val accountNumber: String,
        var gcpBundlingELigibility: String = "",
        var gcpBundlingRejectionMessage: String?,
        val lob: String,
        val siNumber: String,
        val addonComponent: ArrayList<AddOnComponent>?=null,
        val demographicDetails: DemographicDetail?=null,
        val gtmLive: Boolean? = null,
        val planChangeEligibility: Boolean? = null,
        val type: String = "",
        val stbType: String = "",
        var plan: Plan? = null,
        val ottEligible: Boolean = false,
        val fixedPlanLenientAllowed: Boolean = false
    ) {
        // State kept outside the constructor, so not part of equals/hashCode/copy.
        var existingPlanType: String? = null
        val homesId: String? = null
        var newStbType: String? = null
        var secondarySiList: List<SecondarySiDetail>? = null
        var selected: Boolean = false
        var validityInfo: ValidityInfo? = null
        var upgradeRequired: Boolean? = false
    }

    /**
     * Both fields are nullable with no defaults, so callers must pass each one explicitly.
     */
    data class ValidityInfo(
        val remainingValidity: Long?,
        val remainingBalance: String?,
)

    data class Plan(
        val cost: Cost?,
        val servicePlanId: String?,
        val servicePlanName: String?,
        val gtmLive: Boolean? = false,
        val addOnComponents:ArrayList<AddOnComponent>? = null,
        val minimumCommitmentCost:Cost? = null,
        var languages: ArrayList<Languages>? = null
    )

    /**
     * value is held as a String, so any arithmetic on it needs parsing by the caller.
     */
    data class Cost(
        val name: String?, val value: String?
    )
}
