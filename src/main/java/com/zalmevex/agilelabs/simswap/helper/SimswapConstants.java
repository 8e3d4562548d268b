/*
 * Central store of string keys, messages and numbers for the simswap flow. Nearly every value is a
 * compile-time constant. The exception is the two location texts: they are private mutable
 * statics, read and replaced through getters and setters on the single INSTANCE, so a change made
 * by one caller is seen by every later reader in the process.
 */
package com.zalmevex.agilelabs.simswap.helper;

import kotlin.jvm.internal.Intrinsics;

public final class SimswapConstants {
    public static final String DAMAGE_SMS_NOT_WORKING = "DAMAGE_SMS_NOT_WORKING";
    public static final String DAMAGE_SMS_WORKING = "DAMAGE_SMS_WORKING";
    /**
     * Holds only a file name, with no directory part.
     */
    public static final String DUMMY_FILE = "empty_file.jpg";
    /**
     * Not interchangeable with INTENT_KEY_INTERACTION_ID: the two string values differ, so an
     * extra put under one key is not found under the other.
     */
    public static final String INTENT_INTERACTION_ID = "intent_interaction_id";
    public static final String INTENT_KEY_CAF_NUMBER = "intent_key_caf_number";
    public static final String INTENT_KEY_INTERACTION_ID = "intent_key_interaction_id";
    public static final String INTENT_KEY_JOURNEY_TYPE = "intent_key_journey_type";
    public static final String INTENT_KEY_MSISDN = "intent_key_msisdn";
    public static final String INTENT_KEY_PAYMENT_RESPONSE_MODE = "intent_key_payment_response_mode";
    public static final String INTENT_KEY_PERFORMA_NUMBER = "intent_key_performa_number";
    public static final String INTENT_KEY_QR_CODE = "intent_key_qr_code";
    public static final String INTENT_KEY_QR_CODE_EXPIRE_TIME = "intent_key_qr_code_expire_time";
    public static final String INTENT_KEY_SELECTED_PAYMENT_MODE = "intent_key_selected_payment_mode";
    public static final String INTENT_KEY_SIM_CHARGES = "intent_key_sim_charges";
    public static final SimswapConstants INSTANCE = new SimswapConstants();
    public static final int MIN_AGE = 16;
    public static final String POS_IMAGE = "pos_image";
    public static final String POS_IMAGE_DOC_TYPE = "pos_photo";
    /**
     * Shares the value 1002 with SimswapApiRequestConstant.UPDATE_PAYMENT_INSTRUMENT_REQUEST_CODE.
     */
    public static final int SCAN_AADHAAR_DATA = 1002;
    public static final String SERVER_ERROR_INTERNET_CONNECTION = "We are not able to reach server. Please check your internet connection.";
    public static final String SERVER_ERROR_TRY_AGAIN = "We are not able to reach server. Please check your internet connection or try again later.";
    public static final String SIMSWAP_CHANNEL = "simswap_app";
    public static final String SIMSWAP_COMMONS_MODULE = "simswapCommonsModule";
    public static final String SIMSWAP_ECAF_MODULE = "simswapEcafModule";
    public static final String SIMSWAP_MESSAGE_TEMPLATE_KEY = "simswap.non.aadhaar.otp.send.message";
    public static final String SIMSWAP_MODULE = "simModule";
    public static final String SIMSWAP_RUPEE = "₹ Amount";
    public static final String SOMETHING_WENT_WRONG_ERROR_MESSAGE = "Something went wrong. Please try again.";
    public static final String SUCCESS = "SUCCESS";
    public static final String TIMEOUT_ERROR = "We are facing timeout. Please check your connection or try again.";
    public static final String UPGRADE_TO = "UPGRADE_TO";
    /**
     * Unlike the fields above, these two are neither public nor final, so they are reached only
     * through INSTANCE and can change at run time. No synchronization guards them.
     */
    private static String LOCATION_DESCRIPTION = "This app collects location data to track your promotional activities when the app is closed or not in use.";
    private static String LOCATION_PERMISSION_TITLE = "Please allow us to access this device's location.";

    private SimswapConstants() {
    }

    public final String getLOCATION_DESCRIPTION() {
        return LOCATION_DESCRIPTION;
    }

    public final String getLOCATION_PERMISSION_TITLE() {
        return LOCATION_PERMISSION_TITLE;
    }

    /**
     * checkNotNullParameter throws on null before the field is touched. Since both start non-null,
     * the getters never return null.
     */
    public final void setLOCATION_DESCRIPTION(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        LOCATION_DESCRIPTION = value;
    }

    public final void setLOCATION_PERMISSION_TITLE(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        LOCATION_PERMISSION_TITLE = value;
    }
}
