/*
 * Pairs a nullable store id with a nullable mobile number.
 */
package com.cyvobex.numberpicker.data

data class GetOperatorsRequest(
    val storeId: String?,
    val mobileNumber: String?
)
