/*
 * Optional detail fields; each defaults to null, so any may be omitted.
 */
package com.cyvobex.cart_common.domain

data class XsafeClobDetail(
    val pinCode: String? = null,
    val rtn: String? = null,
    val siNumber: String? = null,
    val parentLob: String? = null
)
