/*
 * Holds a device's connection state, vendor, model and serial numbers and password-lock flag, and
 * is Serializable so it can travel as one object.
 */
package com.zalmevex.agilelab.ekyc.repo.model

import com.zalmevex.agilelab.ekyc.utils.GlobalSetting
import java.io.Serializable

data class DeviceModel(
    var isConnected: Boolean,
    var device: GlobalSetting.Vendor? = null,
    var deviceModelNumber: String? = null,
    var deviceSerialNumber: String? = null,
    var isPasswordLocked: Boolean = false
): Serializable
