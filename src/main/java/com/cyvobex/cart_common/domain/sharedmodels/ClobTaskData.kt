/*
 * Groups four required, non-null string fields into one immutable value with data-class equality
 * and copy.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class ClobTaskData(
    val siNumber: String,
    val rtn: String,
    val pinCode: String,
    val parentLob: String
)
