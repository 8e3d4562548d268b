/*
 * Holds a postpaid eSIM error's status and response code, plus a message that can be changed after
 * creation.
 */
package com.cyvobex.numberpicker.domain.models

data class PostpaidESIMErrorInfo(
    val status: String?,
    var responseMessage: String? = null,
    val responseCode: String?
)
