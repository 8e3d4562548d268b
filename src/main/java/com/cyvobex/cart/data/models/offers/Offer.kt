/*
 * Models an offer whose status, compared to AVAILED ignoring case, decides whether it counts as
 * applied.
 */
package com.cyvobex.cart.data.models.offers

data class Offer(
    val code: String?,
    val name: String?,
    val type: String?,
    val description: String?,
    val longDescription: String?,
    val status: String?,
    val optional: Boolean,
    var clientConsentMandatory: Boolean? = null
) {
    fun canRemove(): Boolean {
        // A null status or a null consent flag yields false.
        return status?.equals("AVAILED", ignoreCase = true) == true && clientConsentMandatory == true
    }

    fun isAlreadyApplied(): Boolean {
        return status?.equals("AVAILED", ignoreCase = true) == true
    }
}
