/*
 * Holds a prepaid eSIM number and a response time that can be set later.
 */
package com.cyvobex.numberpicker.domain.models

data class PrepaidESIMInfo(
    val esimNumber: String,
    var responseDateTime: String? = null
)
