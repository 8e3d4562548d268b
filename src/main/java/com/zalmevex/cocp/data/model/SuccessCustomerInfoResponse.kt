/*
 * Wraps one optional cafNumber string that defaults to null when omitted.
 */
package com.zalmevex.cocp.data.model

data class SuccessCustomerInfoResponse(
    val cafNumber:String?=null,
)
