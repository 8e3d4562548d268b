/*
 * Keeps process-wide state about the attached scanner in static fields: its type string, model,
 * vendor, USB device and connection flag. All access goes through the Companion instance, so a
 * value set anywhere is seen by every later reader, as when MantraActivity reads the device type
 * to choose a package.
 */
package com.garnerex.core.biometric.utils;

import android.hardware.usb.UsbDevice;

public final class GlobalSetting {

    public static final Companion Companion = new Companion();

    private static String deviceType;

    private static String modelNumber;

    private static Vendor deviceVendor;


    private static UsbDevice usbDevice;

    private static boolean isConnected;

    public enum Vendor {
        MANTRA,
        STARTEK,
        PRECISION,
        MORPHO,
        VALDATOR,
        ARATEK,
        NONE
    }

    static {
        // The vendor starts as NONE rather than null, while the other fields start as null or
        // false until they are set.
        deviceVendor = Vendor.NONE;
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getDeviceType() {
            return deviceType;
        }

        public final void setDeviceType(String value) {
            deviceType = value;
        }

        public final String getModelNumber() {
            return modelNumber;
        }

        public final void setModelNumber(String value) {
            modelNumber = value;
        }

        public final Vendor getDeviceVendor() {
            return deviceVendor;
        }

        public final void setDeviceVendor(Vendor vendor) {
            deviceVendor = vendor;
        }

        public final UsbDevice getUsbDevice() {
            return usbDevice;
        }

        public final void setUsbDevice(UsbDevice usbDevice) {
            // Qualified with the class name because the parameter shadows the static field.
            GlobalSetting.usbDevice = usbDevice;
        }

        public final boolean isConnected() {
            return GlobalSetting.isConnected;
        }

        public final void setConnected(boolean z) {
            GlobalSetting.isConnected = z;
        }
    }


}
