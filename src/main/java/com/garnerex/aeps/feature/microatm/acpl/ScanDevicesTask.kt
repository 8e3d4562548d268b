package com.garnerex.aeps.feature.microatm.acpl

import com.garnerex.aeps.feature.microatm.others.callbacks.DevicesListCallback
import java.util.TimerTask

/**
 * Runs when the device scan times out and tells the callback with a null device, which the
 * screens take as "scan over".
 */
class ScanDevicesTask(private val deviceDetailCallback: DevicesListCallback) : TimerTask() {
    override fun run() {
        deviceDetailCallback.deviceList(null)
    }
}
