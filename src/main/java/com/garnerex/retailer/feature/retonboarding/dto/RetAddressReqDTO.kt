/*
 * Carries a retailer's shop address together with session, token and identity fields as one
 * request body that Gson turns into JSON. Every property is nullable and defaults to null, so
 * callers set only what they have.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.google.gson.annotations.SerializedName

/**
 * Two JSON keys differ from their property names: seperateLoginFlag is written as seperateLogin
 * and verificationToken as verToken. With Gson's default settings, properties left null are left
 * out of the output.
 */
data class RetAddressReqDTO(
    @SerializedName("line1") val line1: String? = null,
    @SerializedName("line2") val line2: String? = null,
    @SerializedName("line3") val line3: String? = null,
    @SerializedName("line4") val line4: String? = null,
    @SerializedName("retailerId") val retailerId: String? = null,
    @SerializedName("shopDistrict") val shopDistrict: String? = null,
    @SerializedName("shopName") val shopName: String? = null, //Shop name
    @SerializedName("state") val state: String? = null,
    @SerializedName("updateFlag") val updateFlag: Boolean? = null,
    @SerializedName("zip") val zip: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("feSessionId") val feSessionId: String? = null,
    @SerializedName("entityType") val entityType: String? = null,
    @SerializedName("language") val language: String? = null,
    @SerializedName("circle") val circle: String? = null,
    @SerializedName("seperateLogin") val seperateLoginFlag: Boolean? = null,
    @SerializedName("verToken") val verificationToken: String? = null,
    @SerializedName("authToken") val authToken: String? = null,
    @SerializedName("customerId") val customerId: String? = null,
    @SerializedName("channel") val channel: String? = null,
)
