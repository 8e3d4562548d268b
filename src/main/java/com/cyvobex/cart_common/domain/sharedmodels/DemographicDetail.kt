/*
 * Holds a postal address: three address lines, city, state, country and pincode, all nullable.
 */
package com.cyvobex.cart_common.domain.sharedmodels

data class DemographicDetail(
    val addressLine1: String?,
    val addressLine2: String?,
    val addressLine3: String?,
    val city: String?,
    val country: String?,
    val pincode: String?,
    val state: String?
)
