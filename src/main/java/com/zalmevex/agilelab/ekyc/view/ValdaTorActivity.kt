package com.zalmevex.agilelab.ekyc.view

import android.content.Context
import android.hardware.usb.UsbManager
import android.os.Bundle
import com.zalmevex.agilelab.ekyc.repo.model.DeviceModel
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting
import unnamed.EkycSdk

/**
 * A plain stand-in for the ValdaTor scanner's capture screen (see FingerprintDeviceStandInActivity).
 * Started for a device check ("intent_info", EkycSdk.detectDevice) it reports the attached ValdaTor
 * device to EkycSdk's device data as the vendor's screen does: whether a device is attached, the
 * vendor, the product name (GlobalSetting's device name) as the model, and that USB device's serial
 * number.
 */
class ValdaTorActivity : FingerprintDeviceStandInActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (intent.getBooleanExtra("intent_info", false)) {
            val setting: GlobalSetting.Companion = GlobalSetting.Companion
            val name = setting.deviceName
            val device = (getSystemService(Context.USB_SERVICE) as UsbManager?)?.deviceList?.values
                ?.firstOrNull { it.productName?.trim() == name }
            EkycSdk.getInstance().deviceLiveData.postValue(
                DeviceModel(setting.deviceAttached, setting.vendor, name, device?.serialNumber)
            )
        }
        super.onCreate(savedInstanceState)
    }
}
