/*
 * Holds a postpaid eSIM iccid and a response time that can be set later.
 */
package com.cyvobex.numberpicker.domain.models

data class PostpaidESIMInfo(
    var responseDateTime: String? = null,
    val iccid: String?
)
