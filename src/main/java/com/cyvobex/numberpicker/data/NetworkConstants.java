/*
 * Holds endpoint path strings as compile-time constants so they can appear inside Retrofit
 * annotations, which accept only constants. Paths without a scheme resolve against the base URL of
 * the Retrofit instance that creates the interface; the Orion interfaces use three of them this
 * way. Several others repeat, in relative form, the tails of absolute URLs written out in
 * EcafApiService.
 */
package com.cyvobex.numberpicker.data;

public final class NetworkConstants {
    /**
     * The private constructor keeps this the only instance; every constant is static, so the
     * object carries no state.
     */
    public static final NetworkConstants INSTANCE;
    public static final String P2P_BENEFIT_REQUEST = "ecafPostpaid/pretoPost/checkValidity";
    public static final String P2P_OTP_REQUEST = "ecafPostpaid/pretoPost/OTPGeneration/v1";
    public static final String P2P_OTP_VALIDATION = "ecafPostpaid/pretoPost/checkNumber/v1";
    public static final String PINCODE_DETAILS = "edsl/common/validatePincode";
    public static final String SEND_SAFO_P2P = "safo/deeplink";
    public static final String VALIDATE_ESIM = "esim/downloadOrder";
    public static final String mnpDetails = "ecafPostpaid/mnp/mnpDetails/v1";
    public static final String mnpEligiblity = "api/v1/reconnect/checkEligibility";
    public static final String numberSearchPostpaid = "ecafPostpaid/reserveNumbers/getAvailableNumbers/v1";
    public static final String numberSearchPrepaid = "cyn/searchNumber";
    public static final String numberSearchPrepaidPreBook = "cyn/searchPrebookedNumber";
    public static final String operatorInfo = "operatorInfo/v1";
    public static final String postpaidConfig = "ecafPostpaid/lov/fetchAll/v1";
    public static final String reserveNumbers = "ecafpostpaid/reservenumbers/reservenumber/v1";
    public static final String upcImageParse = "api/v2/image/parse-upc-code";
    public static final String uploadImage = "api/v2/image/upload-image";
    public static final String validateEsimPrepaid = "smdp/getSimNumber";

    static {
        INSTANCE = new NetworkConstants();
    }

    private NetworkConstants() {}

}
