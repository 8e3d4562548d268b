package unnamed;

/**
 * String resource ids that EnterOtpFragment looks up, as the R of the app defines them.
 */
public final class StringRes {

    public static final int bmd_enter_otp_vi_demo_number = 2131886652;
    public static final int bmd_enter_valid_otp = 2131886653;

    private StringRes() {
    }
}
