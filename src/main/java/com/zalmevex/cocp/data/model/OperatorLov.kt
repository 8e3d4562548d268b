/*
 * Has the same nine required string fields as OperatorBean, yet is a distinct type.
 */
package com.zalmevex.cocp.data.model

data class OperatorLov(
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
