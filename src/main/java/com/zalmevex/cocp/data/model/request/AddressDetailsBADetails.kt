/*
 * Holds address fields that default to null, so named arguments can set any subset and the rest
 * stay null.
 */
package com.zalmevex.cocp.data.model.request

data class AddressDetailsBADetails(
    val country: String? = null,
    val pincode: String? = null,
    val address: String? = null,
    val city: String? = null,
    val streetAddress: String? = null,
    val addressType: String? = null,
    val district: String? = null,
    val buildingNumber: String? = null,
    val state: String? = null,
    val landmark: String? = null,
    val sector: String? = null,
    val locality: String? = null
)
