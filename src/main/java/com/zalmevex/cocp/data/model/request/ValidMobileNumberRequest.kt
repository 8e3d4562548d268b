/*
 * Wraps a single non-null, mutable mobileNumber string.
 */
package com.zalmevex.cocp.data.model.request

data class ValidMobileNumberRequest(
    var mobileNumber: String
)
