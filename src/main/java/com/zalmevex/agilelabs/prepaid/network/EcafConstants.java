/*
 * Holds the endpoint URLs of the prepaid journeys as static final strings, each a fixed relative
 * path appended to one of five base prefixes. The private join turns every configured host into a
 * prefix ending in one slash, so every path below starts without one. Static initialisation runs
 * top to bottom, so the bases are set before the URLs that read them; moving a URL above its base
 * fails to compile as an illegal forward reference. None of the values is a compile-time constant,
 * so reading any of them initialises this class.
 */
package com.zalmevex.agilelabs.prepaid.network;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;

/**
 * Endpoints of the prepaid journeys, built from the hosts that PrepaidModule.init was given (the
 * eCAF host, the orion-prepaid service, ecaf-commons, the SIM swap host and post-activation). The
 * class is first loaded by a request, so after init; a later init with other hosts does not
 * rebuild them.
 */
public class EcafConstants {

    /**
     * Appends path to base with exactly one slash between them: join("h", "p") gives "h/p" and
     * join("h/", "p") gives "h/p". Only the end of base is checked; a leading slash on path is
     * kept.
     */
    private static String join(String base, String path) {
        // An unset host becomes an empty base, so join(null, "") yields "/" and every URL built on
        // it becomes a bare path such as "/api/v2_5/caf/status".
        if (base == null) {
            base = "";
        }
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    /**
     * Passing an empty path only ensures the trailing slash: base "h" becomes "h/", and "h/" stays
     * as is.
     */
    private static final String ECAF = join(PrepaidModule.ECAF_HOST, "");
    /**
     * Two joins: the service name is joined to the host, then the result gets its trailing slash,
     * so host "h" and name "p" give "h/p/".
     */
    private static final String ORION = join(join(PrepaidModule.ORION_HOST, PrepaidModule.ORION_PREPAID), "");
    private static final String COMMONS = join(PrepaidModule.ECAF_COMMONS_URL, "");
    /**
     * The city-list URL built on this base ends in state= and expects the state code appended raw;
     * nothing here encodes it.
     */
    private static final String SIMSWAP = join(PrepaidModule.SIMSWAP_HOST, "");
    private static final String POST_ACTIVATION = join(PrepaidModule.POST_ACTIVATION_BASE_URL, "");

    // Aadhaar (eKYC) services of the eCAF host.
    public static final String AADHAR_AGENT_KYC_REQUEST = ECAF + "api/v2_5/aadhaar/agent/kyc";
    public static final String AADHAR_CUSTOMER_KYC_REQUEST = ECAF + "api/v2_5/aadhaar/customer/kyc";
    public static final String AADHAR_AGENT_AUTH_REQUEST = ECAF + "api/v2_5/aadhaar/agent/auth";
    public static final String AADHAR_CUSTOMER_AUTH_REQUEST = ECAF + "api/v2_5/aadhaar/customer/auth";
    public static final String AADHAR_TOKEN_REQUEST_URL = ECAF + "api/v2_5/aadhaar/token";
    public static final String AADHAAR_AGENT_INFORMATION = ECAF + "api/v2_5/aadhaar/agent/information";
    public static final String AADHAR_PIN_REQUEST_REQUEST_POST = ECAF + "api/v2_5/aadhaar/pin";
    public static final String AADHAR_PIN_REQUEST_REQUEST_POST_ECAF = ECAF + "api/v2_5/aadhaar/pin/ecaf";
    public static final String AADHAR_CHECK_CAF_STATUS_POST = ECAF + "api/v2_5/caf/status";
    public static final String AADHAR_CAF_LOG_LIST_POST = ECAF + "api/v2_5/caf/logs";
    public static final String AADHAAR_OPERATOR_INFO = ECAF + "api/v2_5/aadhaar/operatorInfo";
    public static final String AADHAR_CHANNEL_ONBOARDING = ECAF + "api/v2_5/channel/onboarding";
    public static final String AADHAAR_FETCH_POS_CLEANUP_FLAG = ECAF + "api/v2_5/pos/cleanup/flag";
    public static final String AADHAAR_FETCH_POS_CLEANUP_PINCODE = ECAF + "api/v2_5/pos/cleanup/pincode";
    public static final String AADHAAR_FETCH_POS_CLEANUP_SUBMIT_DETAILS = ECAF + "api/v2_5/pos/cleanup/submit";

    // orion-prepaid.
    public static final String FETCH_STATIC_DATA = ORION + "fetch/static/data/v1";
    public static final String FETCH_SIMSWAP_STATIC_DATA = ORION + "fetch/static/data/simswap/v1";
    /**
     * Distinct from AADHAAR_OPERATOR_INFO, which asks the eCAF host; this one asks orion-prepaid.
     */
    public static final String ORION_AADHAAR_OPERATOR_INFO = ORION + "operatorInfo/v1";
    public static final String NON_AADHAAR_OUTSTATION_CHECK = ORION + "checkPin/v1";
    public static final String NON_AADHAAR_ORION_CAF_GEN_URL = ORION + "cafGeneration/v1";
    public static final String NON_AADHAAR_ORION_GET_DATA_URL = ORION + "getAppData/v1";
    public static final String NON_AADHAAR_ORION_NPIT_REPUSH_URL = ORION + "npit/repush/v1";
    public static final String NON_AADHAAR_ORION_SAVE_REJECT_URL = ORION + "saveReject/v1";
    public static final String NON_AADHAAR_ORION_CYN_PREBOOKED_URL = ORION + "cyn/prebooked";
    public static final String NON_AADHAAR_ORION_CYN_SEARCH_URL = ORION + "cyn/searchNumber";
    public static final String NON_AADHAAR_CYN_RESERVE_NUMBER_URL = ORION + "cyn/reserveNumber";
    public static final String NON_AADHAAR_OTP_OPERATION = ORION + "nonaadhaar/otp/operation";
    /**
     * Same path with a /v2 suffix; both stay defined, so each caller picks one explicitly.
     */
    public static final String NON_AADHAAR_OTP_OPERATION_V2 = ORION + "nonaadhaar/otp/operation/v2";
    public static final String NON_AADHAAR_REFEREE_OTP_OPERATION = ORION + "validaterefreeandsendotp";
    public static final String NON_AADHAAR_FACE_VALIDATION = ORION + "faceDedupe/status/v1";
    public static final String NON_AADHAAR_IMAGE_OPERATION_MULTI_PART_2 = ORION + "image/multipart-image/v2";
    public static final String GET_BOOSTER = ORION + "booster/v1";
    public static final String AADHAR_CREATECAFREQUEST = ORION + "createCAF/v1";
    /**
     * Built on the unslashed createCAF/v1, so the suffixes add their own slash: ORION +
     * "createCAF/v1/suk".
     */
    public static final String AADHAR_CREATECAFREQUEST_SUK = AADHAR_CREATECAFREQUEST + "/suk";
    public static final String AADHAR_CREATECAFREQUEST_CYN = AADHAR_CREATECAFREQUEST + "/cyn";
    public static final String AADHAR_CREATECAFREQUEST_MNP = AADHAR_CREATECAFREQUEST + "/mnp";

    // ecaf-commons.
    public static final String COMMON_CREATECAFREQUEST = COMMONS + "non-aadhaar/createCAF/prepaid/";
    /**
     * Here the base already ends in a slash, so suffixes add none: COMMONS +
     * "non-aadhaar/createCAF/prepaid/suk".
     */
    public static final String COMMON_CREATECAFREQUEST_SUK = COMMON_CREATECAFREQUEST + "suk";
    public static final String COMMON_CREATECAFREQUEST_CYN = COMMON_CREATECAFREQUEST + "cyn";
    public static final String COMMON_CREATECAFREQUEST_MNP = COMMON_CREATECAFREQUEST + "mnp";
    public static final String COMMON_CREATECAFREQUEST_RECONNECTION = COMMON_CREATECAFREQUEST + "reconnection";
    public static final String COMMON_CREATECAFREQUEST_RECREATION = COMMON_CREATECAFREQUEST + "recreation";
    public static final String ECAF_COMMONS_CHECK_ELIGIBILITY = COMMONS + "api/v1/reconnect/checkEligibility";
    public static final String COMMONS_CHECK_FAULTY_SIM = COMMONS + "api/v1/sim/checkFaultySim";
    public static final String COMMONS_FACE_VALIDATION = COMMONS + "api/v2/image/faceDedupe/status";
    public static final String ECAF_COMMONS_VALIDATE_POS = COMMONS + "api/v2/image/posAndUserImageValidations";
    public static final String ECAF_COMMONS_VALIDATE_POS_2 = COMMONS + "api/v2/image/validatePOSandUserImage";
    /**
     * Multipart image upload on ecaf-commons; orion-prepaid has its own at
     * NON_AADHAAR_IMAGE_OPERATION_MULTI_PART_2.
     */
    public static final String ECAF_COMMONS_IMAGE_OPERATION_MULTI_PART_2 = COMMONS + "api/v2/image/multipart-image";
    public static final String ECAF_COMMONS_IMAGE_WHITE_BG_OPERATION_MULTI_PART = COMMONS + "api/v2/image/change-background";
    /**
     * OCR_VALIDATE_URL below differs only by the -validateQr suffix on the same api/v2/image path.
     */
    public static final String OCR_URL = COMMONS + "api/v2/image/parse-image";
    public static final String OCR_VALIDATE_URL = COMMONS + "api/v2/image/parse-image-validateQr";

    // SIM swap host.
    public static final String AADHAR_SIM_SWAP_KYC = SIMSWAP + "simswap/v2/customer/profile";
    public static final String SIM_SWAP_VALIDATE_MSISDN_MITRA = SIMSWAP + "simswap/v2/verify";
    public static final String SIM_SWAP_CREATE_CAF_URL = SIMSWAP + "simswap/v2/createCAF/simswap";
    public static final String SIM_SWAP_SMS_TEMPLATE = SIMSWAP + "simswap/v2/smsTemplate";
    public static final String AADHAR_SIM_SWAP_RECREATION_INIT = SIMSWAP + "simswap/v2/recreation/initiate";
    /**
     * Same nonaadhaar/otp/operation path as on orion-prepaid, but on the SIM swap host under
     * simswap/v2/.
     */
    public static final String NON_AADHAAR_OTP_OPERATION_SIMSWAP = SIMSWAP + "simswap/v2/nonaadhaar/otp/operation";
    /**
     * Static data of the SIM swap host, separate from FETCH_SIMSWAP_STATIC_DATA on orion-prepaid.
     */
    public static final String SIMSWAP_STATIC_DATA = SIMSWAP + "static/fetch/data/v1";
    /** The state code is appended. */
    public static final String SIMSWAP_GET_CITY_LIST = SIMSWAP + "static/citylist?state=";

    // Post-activation.
    public static final String EMAIL_OTP_URL = POST_ACTIVATION + "postactivation/sendEmailOtp";
    /**
     * Shares the post-activation base with EMAIL_OTP_URL above.
     */
    public static final String VALIDATE_EMAIL_OTP_URL = POST_ACTIVATION + "postactivation/validateEmailOtp";
}
