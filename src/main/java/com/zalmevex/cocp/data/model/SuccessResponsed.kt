/*
 * Holds a mobile number's circle, operator, port-in and UPC details; any field may be null.
 */
package com.zalmevex.cocp.data.model

data class SuccessResponsed(
    val circle: String?,
    val mobileNumber: String?,
    val operatorId: String?,
    val operatorName: String?,
    val portInDate: String?,
    val productType: String?,
    val upcCode: String?,
    val upcCodePrefix: String?,
    val upcGenerationDate: String?,
    val lnrId: String?
)
