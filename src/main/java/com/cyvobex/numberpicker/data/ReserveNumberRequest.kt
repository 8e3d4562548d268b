/*
 * Holds the immutable fields sent when reserving a number; none is nullable.
 */
package com.cyvobex.numberpicker.data

data class ReserveNumberRequest(
    val alternatePhoneNo: String,
    val cartId: Int,
    val lrStatus: String,
    val number: String,
    val storeId: String,
    val viewId: String
)
