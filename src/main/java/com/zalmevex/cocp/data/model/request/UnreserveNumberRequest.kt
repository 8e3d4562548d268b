/*
 * Holds three nullable, read-only strings: msisdn, cafNumber and interactionId.
 */
package com.zalmevex.cocp.data.model.request

data class UnreserveNumberRequest(
    val msisdn:String?,
    val cafNumber:String?,
    val interactionId: String?
)
