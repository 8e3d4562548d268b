package com.zalmevex.agilelab.ekyc.view

import android.content.Context
import android.hardware.usb.UsbManager
import android.os.Bundle
import com.zalmevex.agilelab.ekyc.repo.model.BMDPassword
import com.zalmevex.agilelab.ekyc.repo.model.DeviceModel
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting
import unnamed.EkycSdk

/**
 * A plain stand-in for the ValdaTor scanner's capture screen (see FingerprintDeviceStandInActivity).
 * Started for a device check ("intent_info", EkycSdk.detectDevice) it reports the attached ValdaTor
 * device to EkycSdk's device data as the vendor's screen does: whether a device is attached, the
 * vendor, the product name (GlobalSetting's device name) as the model, and that USB device's serial
 * number. Started for a password set ("password_set_operation", EkycSdk.startPasswordSet) it answers
 * through EkycSdk's password data as the scanner's RD service does: code "0" once the plugged-in
 * device holds the password, "720" (device not ready) when no ValdaTor device is plugged in.
 */
class ValdaTorActivity : FingerprintDeviceStandInActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val setting: GlobalSetting.Companion = GlobalSetting.Companion
        val name = setting.deviceName
        val device = (getSystemService(Context.USB_SERVICE) as UsbManager?)?.deviceList?.values
            ?.firstOrNull { it.productName?.trim() == name }
        if (intent.getBooleanExtra("password_set_operation", false)) {
            val set = device != null && !intent.getStringExtra("password").isNullOrEmpty()
            EkycSdk.getInstance().passwordLiveData.postValue(
                if (set) BMDPassword("0", "Password set") else BMDPassword("720", "Device not ready")
            )
        }
        if (intent.getBooleanExtra("intent_info", false)) {
            EkycSdk.getInstance().deviceLiveData.postValue(
                DeviceModel(setting.deviceAttached, setting.vendor, name, device?.serialNumber)
            )
        }
        super.onCreate(savedInstanceState)
    }
}
