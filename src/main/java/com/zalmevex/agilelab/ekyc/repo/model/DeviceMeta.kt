/*
 * Holds identifier strings and a public key certificate string that describe a registered device,
 * and every one of these fields may be null.
 */
package com.zalmevex.agilelab.ekyc.repo.model

data class DeviceMeta(
    val registeredDeviceProviderCode: String?,
    val registeredDeviceServiceID: String?,
    val registeredDeviceServiceVersion: String?,
    val registeredDeviceCode: String?,
    val registeredDevicePublicKeyCertificate: String?,
    val uniqueDeviceCode: String?,
    val registeredDeviceModelID: String?
)
