/*
 * Shared capture constants: integer error codes that index the message array, request codes, and
 * global debug and test switches.
 */
package com.calvetix.sdk.ekyc.fingercapture.fingerscan;

public class ErrorCode {

    public static final int SUCCESS = 0;
    public static final int USB_PERMISSION_NOT_GRANTED = 1;
    public static final int DEVICE_NOT_FOUND = 2;
    public static final int DEVICE_INTERNAL_FAILURE = 3;
    public static final int UPDATE = 4;

    /**
     * Indexed by the error code constants, so erroString[DEVICE_NOT_FOUND] is the device-not-found
     * text; keep this order in step with them.
     */
    public static final String[] erroString = {
            "Success",
            "Please Grant USB Permission to use Biometric Device",
            "Device not found. Please reconnect or check connection.",
            "Device Internal Error",
            "Finger Quality",
            "It is not authorized device. Please attach proper device.",
            "Please place your finger properly and try again.",
            "This device is not registered. Please complete device registration, to enable activations through Mitra App."
    };

    public static final int CAPTURE_REQUEST_CODE = 1001;
    public static final int INFO_REQUEST_CODE = 1002;
    public static final String PLAYSTORE_LINK = "https://play.google.com/store/apps/details?id=";

    /**
     * DEBUG gates all output in LogUtility; TEST enables the capture test path in debuggable apps.
     */
    public static boolean DEBUG = false;
    public static boolean TEST = true;

    /**
     * Each pair of hex digits becomes one byte: "0aFF" gives {10, -1}, since 0xFF casts to -1. An
     * odd length throws on the last charAt.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }
}
