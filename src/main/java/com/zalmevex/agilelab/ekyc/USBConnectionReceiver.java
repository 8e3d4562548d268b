/*
 * Records USB attach and detach broadcasts in the shared GlobalSetting state. The intent's
 * EXTRA_DEVICE is stored first for any action, or null when the intent or extra is missing. An
 * attach passes a non-null device to identifyUsbVendor and sets the attached flag, and a detach
 * resets the vendor to NONE and clears the flag.
 */
package com.zalmevex.agilelab.ekyc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.zalmevex.agilelab.ekyc.utils.GlobalSetting;

import kotlin.text.StringsKt;

import unnamed.AppExtensionsKt;

/**
 * A [BroadcastReceiver] to get notification USB is device attached or detached
 */
public final class USBConnectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {

        final UsbDevice usbDevice = intent != null ?
                (UsbDevice)intent.getParcelableExtra(UsbManager.EXTRA_DEVICE): null;

        final GlobalSetting.Companion companion = GlobalSetting.Companion;
        companion.setUsbDevice(usbDevice);

        // Exact, case-sensitive comparison that tolerates null, so a null intent or action matches
        // neither branch and only the stored device changes.
        if (StringsKt.equals(intent != null ? intent.getAction() : null, UsbManager.ACTION_USB_DEVICE_ATTACHED,
                false)) {

            if (usbDevice != null) {
                AppExtensionsKt.identifyUsbVendor(usbDevice);
            }

            companion.setDeviceAttached(true);
        } else if (StringsKt.equals(intent != null ? intent.getAction() : null,
                UsbManager.ACTION_USB_DEVICE_DETACHED, false)) {

            companion.setVendor(GlobalSetting.Vendor.NONE);
            companion.setDeviceAttached(false);
        }
    }
}
