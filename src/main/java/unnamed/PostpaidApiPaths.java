/*
 * Table of relative endpoint paths for postpaid order, number, OTP, plan and inbox calls. Most
 * getters return the base path as-is when AppUtils.isNotSupported() is true, and otherwise append
 * the suffix from getVersionSuffix. That suffix is read from MyApplication on every call, so
 * results can change at runtime. Two URL fields are instead fixed once from MyApplication when the
 * class loads.
 */
package unnamed;

import com.android.postpaid_jk.MyApplication;

public class PostpaidApiPaths {
    /**
     * Public mutable statics, so reassigning one changes the path seen by every later caller.
     */
    public static String nonAadhaarOtpOperationPath = "/nonaadhaar/otp/operation";
    public static String nonAadhaarOtpOperationV2Path = "/nonaadhaar/otp/operation/v2";
    public static String otpOperationsV2Path = "/api/v2/otp/operations";
    public static String validateRefreeAndSendOtpPath = "/validaterefreeandsendotp";
    /**
     * Evaluated during class initialisation, so MyApplication.getInstance() must already return an
     * instance when this class is first used. Later changes to getEmailId() are not reflected.
     */
    public static final String checkEligibilityUrl =
            MyApplication.getInstance().getEmailId() + "/api/v1/reconnect/checkEligibility";
    /**
     * Another class-load snapshot, taken from getRequestId(), but public and non-final, so it can
     * be reassigned.
     */
    public static String apiBaseUrl = MyApplication.getInstance().getRequestId();
    /**
     * Package-private bases; code outside the package reaches them only through the getters.
     */
    static String mnpDetailsPath = "/ecafPostpaid/mnp/mnpDetails";
    static String availableNumbersPath = "/ecafPostpaid/reserveNumbers/getAvailableNumbers";
    static String reserveNumberPath = "/ecafPostpaid/reserveNumbers/reserveNumber";
    static String createOrderPath = "/ecafPostpaid/customerOrder/createOrder";
    static String checkNumberPath = "/ecafPostpaid/pretoPost/checkNumber";
    static String fetchStateCodePath = "/ecafPostpaid/v2/fetchstatecode";
    static String otpGenerationPath = "/ecafPostpaid/pretoPost/OTPGeneration";

    static String fetchAllLovPath = "/ecafPostpaid/lov/fetchAll";
    static String generateCafPath = "/ecafPostpaid/caf/generateCaf";
    public static String pathPrefix = "";

    static String cafInboxPath = "/ecafPostpaid/caf/inbox";
    static String cafInboxDetailsPath = "/ecafPostpaid/caf/inbox/details";
    static String pincodeDetailsPath = "/ecafPostpaid/pincode/details";
    public static String bookNumberStatusPath = "/ecafPostpaid/v1/bookyournumber/status";

    /**
     * Private, so reachable only through getPlanDetailsPath and the two email OTP getters.
     */
    private static String planDetailsPath = "/ecafPostpaid/devices/planDetails";
    private static String sendEmailOtpPath = "/postactivation/sendEmailOtp";
    private static String validateEmailOtpPath = "/postactivation/validateEmailOtp";

    public static String posAndUserImageValidationPath = "/api/v2/image/validatePOSandUserImage";
    public static String posAndUserImageValidationsPath = "/api/v2/image/posAndUserImageValidations";

    /**
     * Example: when supported with legacy flow this gives
     * "/ecafPostpaid/customerOrder/createOrder/v2", without legacy flow ".../v1", and when not
     * supported the bare path.
     */
    public static String getCreateOrderPath() {
        if (AppUtils.isNotSupported()) {
            return createOrderPath;
        } else {
            return createOrderPath + getVersionSuffix();
        }
    }

    public static String getGenerateCafPath() {
        if (AppUtils.isNotSupported()) {
            return generateCafPath;
        } else {
            return generateCafPath + getVersionSuffix();
        }
    }

    /**
     * Returns the unversioned path whatever isNotSupported() reports; getValidateEmailOtpPath does
     * the same.
     */
    public static String getSendEmailOtpPath() {
        if (AppUtils.isNotSupported()) {
            return sendEmailOtpPath;
        } else {
            return sendEmailOtpPath;
        }
    }

    public static String getValidateEmailOtpPath() {
        if (AppUtils.isNotSupported()) {
            return validateEmailOtpPath;
        } else {
            return validateEmailOtpPath;
        }
    }

    public static String getMnpDetailsPath() {
        if (AppUtils.isNotSupported()) {
            return mnpDetailsPath;
        } else {
            return mnpDetailsPath + getVersionSuffix();
        }
    }

    public static String getFetchAllLovPath() {
        if (AppUtils.isNotSupported()) {
            return fetchAllLovPath;
        } else {
            return fetchAllLovPath + getVersionSuffix();
        }
    }

    public static String getReserveNumberPath() {
        if (AppUtils.isNotSupported()) {
            return reserveNumberPath;
        } else {
            return reserveNumberPath + getVersionSuffix();
        }
    }

    public static String getAvailableNumbersPath() {
        if (AppUtils.isNotSupported()) {
            return availableNumbersPath;
        } else {
            return availableNumbersPath + getVersionSuffix();
        }
    }

    public static String getPlanDetailsPath() {
        if (AppUtils.isNotSupported()) {
            return planDetailsPath;
        } else {
            return planDetailsPath + getVersionSuffix();
        }
    }

    public static String getPincodeDetailsPath() {
        if (AppUtils.isNotSupported()) {
            return pincodeDetailsPath;
        } else {
            return pincodeDetailsPath + getVersionSuffix();
        }
    }

    public static String getFetchPlanDetailsPath() {
        if (AppUtils.isNotSupported()) {
            return "/ecafPostpaid/fetch/planDetails";
        } else {
            return "/ecafPostpaid/fetch/planDetails" + getVersionSuffix();
        }
    }

    /**
     * Appends a fixed "/v2" instead of getVersionSuffix, so the legacy-flow setting has no effect
     * here. getCheckNumberPath, on the same base, does use the suffix.
     */
    public static String getCheckNumberV2Path() {
        if (AppUtils.isNotSupported()) {
            return checkNumberPath;
        } else {
            return checkNumberPath + "/v2";
        }
    }

    public static String getOtpGenerationPath() {
        if (AppUtils.isNotSupported()) {
            return otpGenerationPath;
        } else {
            return otpGenerationPath + getVersionSuffix();
        }
    }

    public static String getCheckNumberPath() {
        if (AppUtils.isNotSupported()) {
            return checkNumberPath;
        } else {
            return checkNumberPath + getVersionSuffix();
        }
    }

    public static String getTariffDetailsPath() {
        String tarrifDetailsPath = "/ecafPostpaid/plan/tariffdetails";
        if (AppUtils.isNotSupported()) {
            return tarrifDetailsPath;
        } else {
            return tarrifDetailsPath + getVersionSuffix();
        }
    }

    public static String getGenericOtpGenerationPath() {
        String path = "/ecafPostpaid/genericOTP/generation";
        if (AppUtils.isNotSupported()) {
            return path;
        } else {
            return path + getVersionSuffix();
        }
    }

    public static String getTransferConnectionValidationPath() {
        String path = "/ecafPostpaid/transferConnection/validation";
        if (AppUtils.isNotSupported()) {
            return path;
        } else {
            return path + getVersionSuffix();
        }
    }

    public static String getGenericOtpVerificationPath() {
        String path = "/ecafPostpaid/genericOTP/verification";
        if (AppUtils.isNotSupported()) {
            return path;
        } else {
            return path + getVersionSuffix();
        }
    }

    /**
     * Returned unchanged regardless of support or flow, as are the lead and inbox fetch paths
     * below.
     */
    public static String getFetchStateCodePath() {
        return fetchStateCodePath;
    }

    public static String getLeadFetchPath() {
        return "/ordermanager/lead/fetch";
    }

    public static String getInboxFetchPath() {
        return "/ordermanager/inbox/fetch";
    }

    /**
     * Gives "/v2" when isLegacyFlow() is true, otherwise "/v1". It is called only when
     * isNotSupported() is false.
     */
    private static String getVersionSuffix() {
        if (MyApplication.getInstance().isLegacyFlow()) {
            return "/v2";
        } else return "/v1";
    }
}
