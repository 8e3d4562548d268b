/*
 * Wraps a single pincode string, used as each XsafeProductRequest's customerAddress.
 */
package com.cyvobex.feasibility.domain.datamodel.request

data class XsafeAddressRequest(
    val pincode: String,
)
