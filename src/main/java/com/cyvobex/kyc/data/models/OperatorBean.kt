/*
 * Immutable operator record for a mobile number, with nine fields that are all non-null strings,
 * including the dates.
 */
package com.cyvobex.kyc.data.models

data class OperatorBean(
    val mobileNumber: String,
    val operatorName: String,
    val circle: String,
    val portInDate: String,
    val operatorId: String,
    val upcCode: String,
    val upcGenerationDate: String,
    val productType: String,
    val upcCodePrefix: String
)
