/*
 * Groups numeric status codes, HTTP status values, activity request codes and user-facing messages
 * for scanner outcomes; the Companion instance exposes the message array.
 */
package com.garnerex.core.biometric.utils;

public final class ErrorCode {

    public static final int DEVICE_NOT_FOUND = 2;

    public static final int USB_PERMISSION_NOT_GRANTED = 1;

    public static final int SUCCESS = 0;

    public static final int EKYC_SERVER_FAILURE = 4;

    public static final int DEVICE_INTERNAL_FAILURE = 3;

    public static final int UPDATE= 5;

    public static final int EKYC_URL_TEMPER_FAILURE = 6;

    public static final String STATUS_CODE_OK = "200";

    public static final String STATUS_CODE_RESPONSE_TEMPERED = "-200";

    public static final int HTTP_OK = 200;

    public static final int HTTP_NOT_ACCEPTABLE = 406;

    public static final int HTTP_UNAUTHORIZED = 401;

    public static final int CAPTURE_REQUEST_CODE = 1001;

    public static final int INFO_REQUEST_CODE = 1002;

    public static final Companion Companion = new Companion();
    
    /**
     * Indexed by code: entries 0 to 3 match SUCCESS, USB_PERMISSION_NOT_GRANTED, DEVICE_NOT_FOUND
     * and DEVICE_INTERNAL_FAILURE, so getErroString()[DEVICE_NOT_FOUND] gives the reconnect
     * message; with six entries, only indexes 0 to 5 exist.
     */
    private static final String[] erroString = {"Success",
            "Please Grant USB Permission to use Biometric Device",
            "Device not found. Please reconnect or check connection.",
            "Device Internal Error",
            "Finger Quality",
            "It is not authorized device. Please attach proper device"};

    public static final String PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=";

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the array itself, so a write by a caller changes the messages everyone sees.
         */
        public final String[] getErroString() {
            return erroString;
        }

    }

    public static final boolean DEBUG = false;
}
