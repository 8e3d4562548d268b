/*
 * Describes one product by identifier, type and order type with its XsafeAddressRequest; only
 * billingResponsibility may be null.
 */
package com.cyvobex.feasibility.domain.datamodel.request

data class XsafeProductRequest(
    val uniqueIdentifier: String,
    val productType: String,
    val customerAddress: XsafeAddressRequest,
    val orderType: String,
    val billingResponsibility: String?,
)
