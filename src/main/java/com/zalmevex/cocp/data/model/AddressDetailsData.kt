/*
 * Address record in which only buildingNumber is mutable, nullable and optional.
 */
package com.zalmevex.cocp.data.model

data class AddressDetailsData(
    val addressType: String,
    val city : String,
    val pincode : String,
    var buildingNumber: String?= ""
)
