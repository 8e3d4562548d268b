/*
 * Address record whose type, city and pincode are all required and non-null.
 */
package com.zalmevex.cocp.data.model

data class AddressDetailsRepuse(
    val addressType: String,
    val city : String,
    val pincode : String
)
