/*
 * Holds shared constant values: customer-type codes, name strings, string keys for images,
 * documents and passed data, relation labels, numeric codes and limits, and two callback
 * interfaces. The values carry no behaviour. Because string keys are compared exactly, spelling
 * and letter case are part of each value.
 */
package com.zalmevex.agilelabs.prepaid.utils;

/**
 * Contains prepaid constants used across project
 */
public class PrepaidConstants {

    /**
     * Paired with EXISTING_CONNECTION_COUNT_FOR_JK further down, which holds 5 against this 8.
     */
    public static final int EXISTING_CONNECTION_COUNT = 8;
    public static final String MNP_PREPAID = "Prepaid";
    public static final String MNP_POSTPAID = "Postpaid";
    public static final String MNP_CORPORATE = "Corporate";

    /**
     * Short customer-type codes; FN and FNT differ only by the trailing T, so a comparison must
     * use the whole code.
     */
    public static final String CUSTOMER_TYPE_FN = "FN";

    public static final String CUSTOMER_TYPE_FNT = "FNT";

    public static final String CUSTOMER_TYPE_LOCAL = "LOC";

    public static final String CUSTOMER_TYPE_OUTSTATION = "OUT";

    public static final String VODAFONE = "Vodafone";

    public static final String IDEA = "Idea";

    public static final String AIRTEL = "Airtel";

    public static final String JIO = "Jio";

    public static final String BSNL = "BSNL";

    public static final String MTNL = "MTNL";

    public static final String RECREATION_TYPE = "recreation";

    public static final String AADHAAR_CREATE_CAF = "aadhaarCreate";


    public static final String RECONNECTION_TYPE = "reconnection";

    public static final String RECONNECT_TYPE = "reconnect";

    public static final String POI_DATA = "POI_DATA";

    public static final String POS_IMAGE = "pos_image";

    public static final String QR_EXTRA = "qrdata";

    public static final int SCAN_AADHAAR_DATA = 1002;

    public static final int EXISTING_CONNECTION_COUNT_FOR_JK = 5;

    public static final String NPD_BILL_PHOTO = "reconnection_letter_image";

    public static final String FRC_PRICE_LIST = "FRC_PRICE_LIST";

    public static final String NPIT_DATA = "NPIT_DATA";

    public static final String KONNECT_DATA = "KONNECT_DATA";

    public static final String POS_INTERACTION_ID = "posOnboardingInteractionId";

    public static final String CAF_NUMBER = "CAF_NUMBER";

    public static final String UPGRADE_TO = "UPGRADE_TO";

    /**
     * Document-type labels contain spaces, parentheses and mixed case, so they must be matched
     * exactly as written.
     */
    public static final String VOTER_ID_CARD = "Voter Id Card";

    public static final String PASSPORT = "Passport";

    public static final String UNCROPPED_USER_IMAGE ="uncropped_user_image";

    public static final String PAN_CARD = "Income Tax Pan Card";

    public static final String CUSTOMER_DETAILS = "CUSTOMER_DETAILS";

    public static final String CUSTOMER_PROFILE = "CUSTOMER_PROFILE";

    public static final String POS_IMAGE_DOC_TYPE = "pos_photo";

    public static final String AADHAAR_CARD_ID = "Uid Card (Adhaar Card)";

    public static final String E_AADHAAR_CARD_ID = "eAadhaar Card";

    public static final String UPC_CODE_PHOTO = "UPC_CODE_IMAGE";

    /**
     * Fixed user-facing text; the inner quotes are escaped, and the 90 appears only inside the
     * message, not as a separate value.
     */
    public static final String CHECK_ELIGIBILITY_MESSAGE = "Customer is not eligible for MNP, due to entered port-in number \"Request is in progress\" or \"Trying to port within 90 days\"";

    /**
     * With SCAN_AADHAAR_DATA at 1002, the codes 1001, 765, 767 and 766 make five distinct
     * integers, so no two of them collide.
     */
    public static final int REQUEST_CODE_TAKE_PICTURE = 1001;

    public static final int REQUEST_CODE_TAKE_CUSTOMER_IMAGE = 765;

    public static final int REQUEST_CODE_TAKE_CUSTOMER_IMAGE_FACE_AUTH = 767;

    public static final int REQUEST_CODE_TAKE_POS_IMAGE = 766;

    public static final String USER_IMAGE = "user_image";

    /**
     * Includes a trailing space, so joining two parts with it gives 'a, b'.
     */
    public static final String COMMA = ", ";
    public static final String FATHER_KEY_RELATION = "Father";

    public static final String MOTHER_KEY_RELATION = "Mother";

    public static final String HUSBAND_KEY_RELATION = "Husband";

    public static final String WIFE_KEY_RELATION = "Wife";

    public static final String SELF_KEY_RELATION = "Self";

    /**
     * Unlike the capitalized relation labels around it, this value is all upper case.
     */
    public static final String RELATION_OWN_KEY = "OWN";
    public static final String SON_KEY_RELATION ="Son";
    public static final String DAUGHTER_KEY_RELATION ="Daughter";

    public static final String INTERACTION_ID = "interactionId";

    public static final String AUTHORIZATION_LETTER = "corporate_letter_image";

    public static final String CUSTOME_IMAGE_DOC_TYPE = "live_photo";

    public static final String AADHAAR_SIM_SWAP_CREATE_CAF = "SIMCAFCREATE";

    public static final String POI_FRONT_IMAGE = "poi_front_image";

    public static final String POI_BACK_IMAGE = "poi_back_image";

    public static final String POA_FRONT_IMAGE = "poa_front_image";

    public static final String POA_BACK_IMAGE = "poa_back_image";

    public static final String PWD_FRONT_IMAGE = "pwd_front_image";

    public static final String PWD_BACK_IMAGE = "pwd_back_image";

    /**
     * The visa keys are upper case, unlike the lower-case front and back image keys above them.
     */
    public static final String VISA_FRONT_IMAGE = "VISA_FRONT_IMAGE";

    public static final String VISA_BACK_IMAGE = "VISA_BACK_IMAGE";

    public static final int MIN_AGE = 16;

    /**
     * A negated character class that matches one character other than a letter, space, colon,
     * asterisk or apostrophe. A name therefore has no match exactly when all of its characters are
     * allowed.
     */
    public static final String NAME_REGEX = "[^a-zA-Z :*']";

    public static final String DAMAGE_SMS_WORKING = "DAMAGE_SMS_WORKING";

    public static final String DAMAGE_SMS_NOT_WORKING = "DAMAGE_SMS_NOT_WORKING";

    public static final String REFEREE_FRONT_POI_IMAGE = "referee_poi_front_image";
    public static final String REFEREE_BACK_POI_IMAGE = "referee_poi_back_image";
    public static final String REFEREE_FRONT_POA_IMAGE = "referee_poa_front_image";
    public static final String REFEREE_BACK_POA_IMAGE = "referee_poa_back_image";

    public static final String DUMMY_FILE = "empty_file.jpg";

    /**
     * Pass/fail callback: onValidate carries no data, while onFail carries a reason string.
     */
    public interface PosImageValidateListener {
        void onValidate();

        void onFail(String reason);
    }

    /**
     * Crop callback: onImageCropped receives the cropped image's location as a string, and onError
     * receives a message.
     */
    public interface ImageListener {
        void onImageCropped(String croppedImageUrl);

        void onError(String error);
    }

}
