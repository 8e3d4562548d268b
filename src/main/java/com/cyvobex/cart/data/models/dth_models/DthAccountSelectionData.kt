/*
 * Carries the fields of one selected account.
 */
package com.cyvobex.cart.data.models.dth_models

data class DthAccountSelectionData(
    val stbType: String,
    val pinCode: String,
    val isPrimary: Boolean,
    val customerMobileNumber: String,
    val accountId: String?
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; it starts as HDTV.
     */
    var cardGroup: String = "HDTV"
}
