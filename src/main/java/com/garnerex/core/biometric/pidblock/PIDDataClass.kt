/*
 * Groups the values of a PID block as strings in one immutable-by-default record; serviceType
 * defaults to "1" and subType defaults to "FMR".
 */
package com.garnerex.core.biometric.pidblock

/**
 * Every field except pidTs may be null, and pidTs has no default, so each instance needs it;
 * serviceType is the only var and can change after construction.
 */
data class PIDDataClass(
    val skey: String?,
    val pid: String?,
    val hmac: String?,
    val udc: String?,
    val registeredDeviceProviderCode: String?,
    val registeredDeviceServiceID: String?,
    val registeredDeviceServiceVersion: String?,
    val registeredDeviceCode: String?,
    val registeredDevicePublicKeyCertificate: String?,
    val registeredDeviceModelID: String?,
    val ci: String?,
    var serviceType: String = "1",
    val pidTs: String,
    val subType: String = "FMR"
)
