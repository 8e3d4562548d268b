/*
 * Carries an OTP request: otpType and msisdn are fixed, operationType and otp are mutable vars,
 * and every other field defaults to null.
 */
package com.cyvobex.kyc.data.models

data class OtpRequestModel(
    val otpType:String,
    val msisdn:String,
    var operationType:String,
    var otp:String? = null,
    val storeId:String? = null,
    val customerName:String? = null,
    val childName:String? = null,
    val childMsisdn:String? = null,
    val selectedMsisdn:String? = null,
    val planName:String? = null,
    val planCharge:String? = null
)
