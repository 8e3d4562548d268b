/*
 * Gson-mapped record of one biometric capture: the request's three type strings plus an optional
 * face or fingerprint result, each with an optional error. Fields left out default to null, and
 * Gson's default settings omit them from the JSON.
 */
package com.zalmevex.apblib.webview

import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.garnerex.core.faceauth.model.CaptureResponse
import com.google.gson.annotations.SerializedName

data class BiometricDataHolder(

    @SerializedName("biometricType")
    val biometricType: String,

    @SerializedName("callType")
    val callType: String,

    @SerializedName("bType")
    val bType: String,

    @SerializedName("faceBiometric")
    val faceBiometric: CaptureResponse? = null,

    @SerializedName("faceBiometricError")
    val faceBiometricError: FacePIDError? = null,

    @SerializedName("fingerBiometric")
    val fingerBiometric: PIDDataClass? = null,

    @SerializedName("fingerBiometricError")
    val fingerBiometricError: PIDError? = null,
)
