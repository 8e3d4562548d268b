package unnamed;

/**
 * View ids that EnterOtpFragment looks up, as the R of the app defines them.
 */
public final class IdRes {

    public static final int btnVerify = 2131362235;
    public static final int header = 2131364347;
    public static final int otp = 2131365942;
    public static final int otpTl = 2131365946;
    public static final int resendOtp = 2131366582;

    private IdRes() {
    }
}
