/*
 * Carries a reconnection eligibility answer for a number, with nullable fields and a toString that
 * lists all three.
 */
package com.android.postpaid_jk.beans

data class ReconnectionResult(
    var isEligible: String? = null,
    var details: ReconnectionDetails? = null,
    var msisdn: String? = null,
) {
    override fun toString(): String {
        return "ClassPojo [isEligible = $isEligible, details = $details, msisdn = $msisdn]"
    }
}
