/*
 * Holds the request body for a DBT consent status call, with each field sent under its
 * @SerializedName key when Gson serializes the object. The constructor fixes the consent, action,
 * flow, customer number, session, version and channel. The user identifier pair and the biometric
 * device fields start as null, and setIdentifiers and setPidData fill them in before the object is
 * sent. With Gson's default settings, any field still null is left out of the JSON.
 */
package com.zalmevex.apblib.onboarding.dbtConsent.dto

import com.zalmevex.apblib.util.Util
import com.garnerex.core.biometric.pidblock.PIDDataClass
import com.google.gson.annotations.SerializedName

data class DBTStatusRequestDto(
    @SerializedName("biometricType") private var biometricType: String?,
    @SerializedName("dbtConsent") private val dbtConsent: String,
    @SerializedName("dbtAuaConsent") private var dbtAuaConsent: String? = "N",
    @SerializedName("dbtAction") private val dbtAction: String,
    @SerializedName("businessFlow") private val businessFlow: String,
    @SerializedName("custMsisdn") private val custMsisdm: String,
    @SerializedName("feSessionId") private val feSessionId: String,
    @SerializedName("ver") private val ver: String,
    @SerializedName("channel") private val channel: String,
    @SerializedName("userIdentifier") private var mUserIdentifier: String? = null,
    @SerializedName("userIdentifierType") private var mUserIdentifierType: String? = null,
    @SerializedName("aadhaarTimestamp") private var aadhaarTimestamp: String? = Util.getAadhaarTimeStamp(),
    @SerializedName("biometricData") private var biometricData: String? = null,
    @SerializedName("certificateIdentifier") private var certificateIdentifier: String? = null,
    @SerializedName("hmac") private var hmac: String? = null,
    @SerializedName("serviceCode") private var serviceCode: String? = null,
    @SerializedName("skey") private var skey: String? = null,
    @SerializedName("registeredDeviceCode") private var registeredDeviceCode: String? = null,
    @SerializedName("registeredDeviceModelID") private var registeredDeviceModelID: String? = null,
    @SerializedName("registeredDeviceProviderCode") private var registeredDeviceProviderCode: String? = null,
    @SerializedName("registeredDevicePublicKeyCertificate") private var registeredDevicePublicKeyCertificate: String? = null,
    @SerializedName("registeredDeviceServiceID") private var registeredDeviceServiceID: String? = null,
    @SerializedName("registeredDeviceServiceVersion") private var registeredDeviceServiceVersion: String? = null,
    @SerializedName("uniqueDeviceCode") private var uniqueDeviceCode: String? = null
) {
    // Sets both values together, so the identifier and its type always change as a pair; if this
    // is never called, both stay null.
    fun setIdentifiers(userIdentifier: String, userIdentifierType: String) {
        mUserIdentifier = userIdentifier
        mUserIdentifierType = userIdentifierType
    }

    // Copies the device and PID fields from the captured block, overwriting any earlier values;
    // several keys are renamed on the way, for example udc becomes uniqueDeviceCode and pid
    // becomes biometricData.
    fun setPidData(pidBean: PIDDataClass) {
        this.registeredDeviceProviderCode = pidBean.registeredDeviceProviderCode
        this.registeredDeviceServiceID = pidBean.registeredDeviceServiceID
        this.registeredDeviceServiceVersion = pidBean.registeredDeviceServiceVersion
        this.registeredDeviceCode = pidBean.registeredDeviceCode
        this.registeredDevicePublicKeyCertificate = pidBean.registeredDevicePublicKeyCertificate
        this.registeredDeviceModelID = pidBean.registeredDeviceModelID
        this.uniqueDeviceCode = pidBean.udc
        this.certificateIdentifier = pidBean.ci
        this.serviceCode = pidBean.serviceType
        this.biometricData = pidBean.pid
        // Fall back to a locally generated timestamp when the PID block has none
        this.aadhaarTimestamp = when {
            // An empty pidTs is treated the same as null.
            pidBean.pidTs != null && pidBean.pidTs.isNotEmpty() -> pidBean.pidTs
            else -> Util.getAadhaarTimeStamp()
        }
        // The session key and hmac are copied as they are, without any check.
        this.skey = pidBean.skey
        this.hmac = pidBean.hmac
    }
}
