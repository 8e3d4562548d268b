/*
 * Holds the fields of a prepaid SIM validation request as an immutable value; only the String?
 * fields may be null.
 */
package com.cyvobex.numberpicker.data

data class PrepaidValidateSimRequest(
    val eid: String,
    val interactionId: String?,
    val source: String,
    val subLob: String,
    val requestFlag: String?,
    val requestDateTime: Long,
    val channel: String,
    val circleId: String?,
    val lob: String,
    val msisdn: String?,
    val requestId: String?
)
