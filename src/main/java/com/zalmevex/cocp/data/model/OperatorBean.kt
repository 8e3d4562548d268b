/*
 * Operator, circle, port-in and UPC details for one mobile number, with dates also kept as
 * required strings.
 */
package com.zalmevex.cocp.data.model

data class OperatorBean(
    val circle: String,
    val mobileNumber: String,
    val operatorId: String,
    val operatorName: String,
    val portInDate: String,
    val productType: String,
    val upcCode: String,
    val upcCodePrefix: String,
    val upcGenerationDate: String
)
