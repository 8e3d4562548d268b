/*
 * Process-wide static state: the last detected USB reader and its vendor, NONE until detected.
 */
package com.calvetix.sdk.ekyc.fingercapture.fingerscan;

import android.hardware.usb.UsbDevice;

public class GlobalSetting {

    public static UsbDevice usbDevice;
    public static Vendor deviceVendor = Vendor.NONE;

    public enum Vendor {
        MANTRA, STARTEK, MORPHO, COGENT, VALDATOR, PRECISION, BIOMATIQUES, SAMSUNG, NONE
    }
}
