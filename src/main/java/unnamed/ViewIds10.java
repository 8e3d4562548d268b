/*
 * Gathers view ids of the app's screens under one class. Each constant copies the R.id field of
 * the same name, so code can refer to ViewIds10 instead of R.id, and the values always match the
 * app's resources.
 */
package unnamed;

/**
 * View ids, as the R of the app defines them.
 */
public final class ViewIds10 {

    /**
     * Each name must match an R.id field exactly, mixed snake and camel case included; renaming a
     * constant here does not rename the view in any layout.
     */
    public static final int appVersionTv = R.id.appVersionTv;
    public static final int btnNext = R.id.btnNext;
    public static final int btnProfile = R.id.btnProfile;
    public static final int btn_headerback = R.id.btn_headerback;
    public static final int btn_home = R.id.btn_home;
    public static final int btn_logout = R.id.btn_logout;
    public static final int btn_savedraft = R.id.btn_savedraft;
    /**
     * The cv_ ids and the etOtp, ivOtp, tvOTPMsg and tvResend ids are separate views, each with
     * its own id.
     */
    public static final int cv_enter_otp = R.id.cv_enter_otp;
    public static final int cv_error = R.id.cv_error;
    public static final int cv_mobile_number = R.id.cv_mobile_number;
    /**
     * Three alternate number fields, each with its own id, so each is looked up separately.
     */
    public static final int etAlternateNumberBusiness = R.id.etAlternateNumberBusiness;
    public static final int etAlternateNumberHome = R.id.etAlternateNumberHome;
    public static final int etAlternateNumberMobile = R.id.etAlternateNumberMobile;
    public static final int etBankAccountName = R.id.etBankAccountName;
    public static final int etBankAccountNumber = R.id.etBankAccountNumber;
    public static final int etBranchName = R.id.etBranchName;
    public static final int etNumberVerification = R.id.etNumberVerification;
    public static final int etOtp = R.id.etOtp;
    public static final int fetchBtn = R.id.fetchBtn;
    public static final int ivClose = R.id.ivClose;
    public static final int ivOtp = R.id.ivOtp;
    public static final int menuNameTv = R.id.menuNameTv;
    public static final int menuRv = R.id.menuRv;
    public static final int planContainer = R.id.planContainer;
    public static final int proceedBt = R.id.proceedBt;
    public static final int rvPlanType = R.id.rvPlanType;
    public static final int rvStatus = R.id.rvStatus;
    public static final int rvTypeOfConnection = R.id.rvTypeOfConnection;
    /**
     * Another case where the constant's name keeps the exact R.id spelling, underscore included.
     */
    public static final int searchByCaf_Num = R.id.searchByCaf_Num;
    public static final int search_criteria_spinner = R.id.search_criteria_spinner;
    public static final int spinner_payment_mode = R.id.spinner_payment_mode;
    public static final int thorEmailCustomView = R.id.thorEmailCustomView;
    public static final int tvCafNumber = R.id.tvCafNumber;
    public static final int tvDate = R.id.tvDate;
    public static final int tvEdit = R.id.tvEdit;
    public static final int tvErrorMsg = R.id.tvErrorMsg;
    public static final int tvMobileNumber = R.id.tvMobileNumber;
    public static final int tvOTPMsg = R.id.tvOTPMsg;
    public static final int tvResend = R.id.tvResend;
    public static final int tv_titletext = R.id.tv_titletext;

    /**
     * Only constants, so the class is never instantiated.
     */
    private ViewIds10() {
    }
}
