/*
 * Immutable operator details for a mobile number, where all seven fields are required non-null
 * Strings.
 */
package com.cyvobex.numberpicker.data

data class OperatorInfo(
        val circle: String,
        val circleCode: String,
        val mobileNumber: String,
        val operatorId: String,
        val operatorName: String,
        val portInDate: String,
        val upcCodePrefix: String
)
