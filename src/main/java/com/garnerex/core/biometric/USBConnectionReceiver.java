/*
 * Broadcast receiver that keeps GlobalSetting in step with USB attach and detach events. On attach
 * it identifies the scanner, and on detach it resets the vendor to NONE.
 */
package com.garnerex.core.biometric;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;

import com.garnerex.core.biometric.utils.GlobalSetting;

import kotlin.text.StringsKt;

public final class USBConnectionReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    UsbDevice usbDevice = intent == null ? null : (UsbDevice) intent.getParcelableExtra("device");
    // This is stored before the action is checked. Any broadcast, including a detach or an intent
    // without a device, overwrites the saved device, possibly with null.
    GlobalSetting.Companion.setUsbDevice(usbDevice);
    if (StringsKt.equals(intent == null ? null : intent.getAction(), "android.hardware.usb.action.USB_DEVICE_ATTACHED", false)) {
      if (usbDevice != null) {
        ExtensionKt.findDevice(usbDevice);
      }
      // Marked connected even when the intent carried no device or findDevice matched no known
      // ids.
      GlobalSetting.Companion.setConnected(true);
    } else if (StringsKt.equals(intent == null ? null : intent.getAction(), "android.hardware.usb.action.USB_DEVICE_DETACHED", false)) {
      GlobalSetting.Companion.setDeviceVendor(GlobalSetting.Vendor.NONE);
      GlobalSetting.Companion.setConnected(false);
    }
  }
}
