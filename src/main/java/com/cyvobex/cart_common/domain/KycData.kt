/*
 * Holds an alternate number with kyc groups and submitted items; both lists default to null.
 */
package com.cyvobex.cart_common.domain

data class KycData(
    val alternateNumber: String,
    val kycGroupList: List<List<KycCommonItem>?>? = null,
    val submittedKycList: List<SubmittedItem>? = null
)
