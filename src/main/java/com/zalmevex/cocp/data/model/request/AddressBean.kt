/*
 * Holds address fields, all nullable, with no defaults, so every field must be passed.
 */
package com.zalmevex.cocp.data.model.request

data class AddressBean(
    val address: String?,
    val addressType: String?,
    var city: String?,
    val pincode: String?,
    var state: String?,
    val country: String?,
    val buildingNumber: String?,
    val streetAddress: String?,
    val sector: String?,
    var district: String?,
    val landmark: String?
)
