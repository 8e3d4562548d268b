/*
 * Carries the nullable string fields of a PID block, which BioMetricDataReq embeds, and maps each
 * field to a JSON key through Gson SerializedName annotations.
 */
package com.garnerex.aeps.feature.microatm.modal.request.biometric

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so every argument must be passed, though any may be null. The property
 * sskey reads and writes the JSON key skey. It is the only field whose name differs from its key.
 */
data class PidBlock(
    @SerializedName("ci")
    val ci: String?,
    @SerializedName("hmac")
    val hmac: String?,
    @SerializedName("pid")
    val pid: String?,
    @SerializedName("pidTs")
    val pidTs: String?,
    @SerializedName("registeredDeviceCode")
    val registeredDeviceCode: String?,
    @SerializedName("registeredDeviceModelID")
    val registeredDeviceModelID: String?,
    @SerializedName("registeredDeviceProviderCode")
    val registeredDeviceProviderCode: String?,
    @SerializedName("registeredDevicePublicKeyCertificate")
    val registeredDevicePublicKeyCertificate: String?,
    @SerializedName("registeredDeviceServiceID")
    val registeredDeviceServiceID: String?,
    @SerializedName("registeredDeviceServiceVersion")
    val registeredDeviceServiceVersion: String?,
    @SerializedName("serviceType")
    val serviceType: String?,
    @SerializedName("skey")
    val sskey: String?,
    @SerializedName("subType")
    val subType: String?,
    @SerializedName("biometricType")
    val biometricType: String?,
    @SerializedName("udc")
    val udc: String?
)
