/*
 * Carries a submitted KYC record's id, status and Aadhaar flag as a KycCommonItem subtype.
 */
package com.cyvobex.cart_common.domain

data class SubmittedItem(
    val kycId : String,
    val kycStatus : String,
    val isAadhaar : Boolean = false
) : KycCommonItem()
