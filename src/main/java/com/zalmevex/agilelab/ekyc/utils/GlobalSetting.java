/*
 * Process-wide static store for scanner state: the detected vendor, a device name, a
 * ScannerDeviceInfo listener, the last broadcast UsbDevice and an attached flag. Callers reach it
 * through the Companion instance, whose methods read and write the outer static fields, or through
 * the public static fields and setters. Both paths share the same storage. USBConnectionReceiver
 * writes the device, the vendor and the attached flag as USB broadcasts arrive.
 */
package com.zalmevex.agilelab.ekyc.utils;

import android.hardware.usb.UsbDevice;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ScannerDeviceInfo;

/**
 * Singleton class to contain all scanner device related information
 */
public final class GlobalSetting {

    /**
     * Starts as NONE and is reset to NONE when a USB detach broadcast is received.
     */
    public static Vendor vendor = Vendor.NONE;
    private static String deviceName;
    public static ScannerDeviceInfo deviceListener;
    private static UsbDevice usbDevice;
    private static boolean deviceAttached;

    /**
     * A name field to keep track of scanner vendor type
     */
    public enum Vendor {
        MANTRA, STARTEK, PRECISION, MORPHO, VALDATOR, ARATEK, NONE
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /** The vendor of the scanner found on USB. */
    public static void setVendor(Vendor value) {
        vendor = value;
    }

    public static void setDeviceName(String name) {
        deviceName = name;
    }

    /**
     * A public companion class to access fields
     */
    public static final class Companion {

        private Companion() {
        }

        public final Vendor getVendor() {
            return GlobalSetting.vendor;
        }

        public final String getDeviceName() {
            return GlobalSetting.deviceName;
        }

        public final ScannerDeviceInfo getDeviceListener() {
            return GlobalSetting.deviceListener;
        }

        public final boolean getDeviceAttached() {
            return GlobalSetting.deviceAttached;
        }

        public final void setVendor(Vendor value) {
            GlobalSetting.vendor = value;
        }

        public final void setDeviceAttached(boolean deviceAttached) {
            GlobalSetting.deviceAttached = deviceAttached;
        }

        public final void setDeviceName(String deviceName) {
            GlobalSetting.deviceName = deviceName;
        }

        public final void setDeviceListener(ScannerDeviceInfo deviceListener) {
            GlobalSetting.deviceListener = deviceListener;
        }

        public final void setUsbDevice(UsbDevice usbDevice) {
            GlobalSetting.usbDevice = usbDevice;
        }

        /**
         * The marker argument is ignored, and this only forwards to the private constructor. Any
         * instance still reads and writes the same static fields.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
