/*
 * Maps a USB device's vendor and product ids to a scanner vendor, stored in the shared
 * GlobalSetting state that other code reads. It also records a device type for one id pair and a
 * model number for one vendor group. USBConnectionReceiver calls findDevice when a device
 * attaches. An id pair outside the table leaves every earlier setting untouched, including the
 * vendor. The two logging helpers only check that their arguments are non-null.
 */
package com.garnerex.core.biometric;

import android.hardware.usb.UsbDevice;
import android.os.Build;

import com.garnerex.core.biometric.utils.GlobalSetting;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ExtensionKt {
  // Sets the vendor, type and model of a known biometric scanner from its USB ids.
  public static final void findDevice(UsbDevice usbDevice) {
    Intrinsics.checkNotNullParameter(usbDevice, "<this>");
    int vendorID = usbDevice.getVendorId();
    int productID = usbDevice.getProductId();
    // Each branch sets the type before the vendor. Only this next pair yields a non-null type; the
    // other branches set null so a type left by an earlier attach is cleared.
    if (productID == 4101 && vendorID == 11279) {
      GlobalSetting.Companion.setDeviceType(null);
      GlobalSetting.Companion.setDeviceVendor(GlobalSetting.Vendor.MANTRA);
    } else if (productID == 4612 && vendorID == 11279) {
      GlobalSetting.Companion.setDeviceType("MANTRA_L1");
      GlobalSetting.Companion.setDeviceVendor(GlobalSetting.Vendor.MANTRA);
    } else if ((productID == 33312 || productID == 33317) && vendorID == 3018) {
      GlobalSetting.Companion.setDeviceType(null);
      GlobalSetting.Companion.setDeviceVendor(GlobalSetting.Vendor.STARTEK);
    } else if ((productID == 8209 && vendorID == 8210) || (productID == 2010 && vendorID == 11576)) {
      GlobalSetting.Companion.setDeviceType(null);
      GlobalSetting.Companion.setDeviceVendor(GlobalSetting.Vendor.PRECISION);
    } else if ((productID == 10 && vendorID == 8797) || (productID == 71 && vendorID == 1947)) {
      GlobalSetting.Companion.setDeviceType(null);
      GlobalSetting.Companion.setDeviceVendor(GlobalSetting.Vendor.MORPHO);
    } else if (productID == 4132 && vendorID == 10477) {
      GlobalSetting.Companion.setDeviceType(null);
      GlobalSetting.Companion.setDeviceVendor(GlobalSetting.Vendor.ARATEK);
    } else if (((productID == 2200 || productID == 2360) && vendorID == 1162) || (((productID == 9056 || productID == 8890) || productID == 8704) && vendorID == 4450)) {
      GlobalSetting.Companion.setDeviceType(null);
      GlobalSetting.Companion.setDeviceVendor(GlobalSetting.Vendor.VALDATOR);
      // getProductName exists from API 21. On older releases, or when the device reports no name,
      // the model falls back to "-1".
      if (Build.VERSION.SDK_INT >= 21) {
        String value = usbDevice.getProductName();
        // Surrounding whitespace is trimmed, e.g. "  ABC " becomes "ABC".
        GlobalSetting.Companion.setModelNumber(value == null ? "-1" : StringsKt.trim((CharSequence) value).toString());
        return;
      }
      GlobalSetting.Companion.setModelNumber("-1");
    }
  }

  public static final void logD(Object receiver, String method, String msg, boolean logEnabled) {
    Intrinsics.checkNotNullParameter(receiver, "<this>");
    Intrinsics.checkNotNullParameter(method, "method");
    Intrinsics.checkNotNullParameter(msg, "msg");
  }

  public static final void logE(Object receiver, String method, String msg, boolean logEnabled, Throwable throwableException) {
    Intrinsics.checkNotNullParameter(receiver, "<this>");
    Intrinsics.checkNotNullParameter(method, "method");
    Intrinsics.checkNotNullParameter(msg, "msg");
    Intrinsics.checkNotNullParameter(throwableException, "throwableException");
  }
}
