/*
 * Groups circle, pincode, product type, address type and msisdn values, each nullable and
 * defaulting to null.
 */
package com.zalmevex.reverification.model

import androidx.annotation.Keep

@Keep
data class PinCodeRequest(
    val retailerNDSCircleId: String?=null,
    val circleName: String?=null,
    val userPincode: String?=null,
    val productType: String?=null,
    val addressType: String?=null,
    val msisdn: String?=null

)
