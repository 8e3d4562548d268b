/*
 * Holds a postal address; every field is required, and only landmark may be null.
 */
package com.cyvobex.kyc.data.models

data class Address(
    val houseNumber: String,
    val street: String,
    val locality: String,
    val landmark: String?,
    val pinCode: String,
    val city: String,
    val district: String,
    val state: String
)
