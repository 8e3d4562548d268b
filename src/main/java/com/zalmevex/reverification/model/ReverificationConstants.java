package com.zalmevex.reverification.model;

/**
 * Constants of the re-verification screens: the bundle keys that carry the mobile number and the
 * CAF number to the success screen, the declaration types of an eKYC CAF, an alert text, and the
 * callbacks of the POS image check and of the image crop.
 */
public class ReverificationConstants {

    /** Bundle key of the re-verified mobile number. */
    public static final String MSISDN = "msisdn";

    /** Bundle key of the CAF number the server gave the re-verification. */
    public static final String CAF_NO = "cafNo";

    /** Declaration type of the customer's eKYC declaration. */
    public static final String Customer_EKYC = "Customer_EKYC";

    /** Declaration type of the POS's eKYC declaration. */
    public static final String Pos_EKYC = "Pos_EKYC";

    public static final String PLEASE_TAKE_CORRECT_CUSTOMER_IMAGE = "Please take correct customer image";

    /**
     * Callback for the result of a POS image check: onValidate on success, onFail with the reason.
     */
    public interface PosImageValidateListener {
        void onValidate();

        void onFail(String reason);
    }

    /**
     * Receives the cropped image location, or an error text.
     */
    public interface ImageListener {
        void onImageCropped(String croppedImageUrl);

        void onError(String error);
    }
}
