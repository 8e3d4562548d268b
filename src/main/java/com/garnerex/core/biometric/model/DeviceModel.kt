/*
 * Holds whether a biometric device is connected, plus its optional vendor, model number and serial
 * number; it is Serializable, so it can be written with Java serialization.
 */
package com.garnerex.core.biometric.model

import com.garnerex.core.biometric.utils.GlobalSetting
import java.io.Serializable

data class DeviceModel(
    var isConnected: Boolean,
    var device: GlobalSetting.Vendor? = null,
    var deviceModelNumber: String? = null,
    var deviceSerialNumber: String? = null
) : Serializable
