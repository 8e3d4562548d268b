/*
 * Holds process-wide static state for fingerprint scanning: the chosen scanner vendor, which
 * starts as NONE until assigned, and the attached USB device.
 */
package com.zalmevex.pe.fingerscan;

import android.hardware.usb.UsbDevice;

public class FingerScannerState {
    public static ScannerVendor selectedVendor;


    static {
        selectedVendor = ScannerVendor.NONE;
    }

    public static UsbDevice usbDevice;

    public enum ScannerVendor {
        MANTRA,
        STARTEK,
        MORPHO,
        COGENT,
        VALDATOR,
        PRECISION,
        BIOMATIQUES,
        SAMSUNG,
        NONE
    }

}
