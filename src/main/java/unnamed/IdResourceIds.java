/*
 * Holds the OTP dialog's view ids as int constants, for findViewById lookups. The class cannot be
 * instantiated.
 */
package unnamed;

/**
 * View ids of the OTP dialog.
 */
public final class IdResourceIds {

    public static final int btn_Email_submit = 2131362238;
    public static final int btn_submit = 2131362545;
    public static final int close_dilog = 2131362864;
    public static final int counter = 2131363071;
    public static final int latLong_txt = 2131365215;
    public static final int rensend__email_otp = 2131366574;
    public static final int rensend_otp = 2131366575;
    public static final int txtInpLay_email_otp = 2131369405;
    public static final int txtInpLay_otp = 2131369433;

    private IdResourceIds() {
    }
}
