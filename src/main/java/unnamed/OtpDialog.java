/*
 * Modal dialog that collects a one-time password for either a mobile number or an email address.
 * The constructor only stores its arguments; onCreate inflates the layout, copies those arguments
 * into working fields and picks a mode from otpType and the email settings. RETAILER and the
 * default mode show the mobile input, and the default mode also shows the device location, while
 * email mode shows the email input. Each mode starts a 45 second countdown before its resend
 * button and the close button appear. Submit handlers check length, cancel the timer, dismiss and
 * report to the OtpListener, which must be set before any button is pressed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;


import com.cyvobex.utility.UtilExtsKt;

import kotlin.text.StringsKt;

public final class OtpDialog extends Dialog {
    private OtpListener otpListener;
    /**
     * mobileNumber, email and currentOtpType are copies taken in onCreate from the constructor
     * values. The resend and email submit handlers read these copies.
     */
    private String mobileNumber;
    private String email;
    private String currentOtpType;
    /**
     * Set by startResendTimer and cancelled on a successful submit, so the countdown stops once
     * the dialog is dismissed.
     */
    private CountDownTimer timer;
    private String mobile;
    private String emailAddress;
    private String otpType;
    private Boolean otpEditable;
    private boolean emailOtpRequired;
    private Location location;
    /**
     * Only displayed in the countdown text; nothing here decrements it.
     */
    private int retryCount;

    public OtpDialog(Context context, String mobile, String emailAddress, String otpType, Boolean otpEditable,
            boolean emailOtpRequired, Location location, int retryCount) {
        super(context, StyleResourceIds.DialogTheme);
        this.mobile = mobile;
        this.emailAddress = emailAddress;
        this.otpType = otpType;
        this.otpEditable = otpEditable;
        this.emailOtpRequired = emailOtpRequired;
        this.location = location;
        this.retryCount = retryCount;
    }

    /**
     * Shows a 45 second countdown, then reveals the resend buttons with the given visibilities.
     */
    private final void startResendTimer(int mobileResendVisibility, int emailResendVisibility, int retriesLeft) {
        // While counting, the counter shows and the resend and close buttons are hidden, so the
        // user cannot resend or leave early. Back is also blocked by setCancelable(false).
        findViewById(IdResourceIds.counter).setVisibility(0);
        findViewById(IdResourceIds.rensend_otp).setVisibility(8);
        findViewById(IdResourceIds.rensend__email_otp).setVisibility(8);
        findViewById(IdResourceIds.close_dilog).setVisibility(8);
        timer = new CountDownTimer(45000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 44,300 ms left shows 44 seconds.
                int seconds = (int) (millisUntilFinished / 1000);
                ((TextView) OtpDialog.this.findViewById(IdResourceIds.counter))
                        .setText("Resent otp after " + seconds + " seconds, retry count left " + retriesLeft);
            }

            @Override
            public void onFinish() {
                OtpDialog.this.findViewById(IdResourceIds.counter).setVisibility(8);
                OtpDialog.this.findViewById(IdResourceIds.close_dilog).setVisibility(0);
                // The caller's visibility values apply here. 0 is View.VISIBLE and 8 is View.GONE,
                // so startResendTimer(0, 8, n) reveals only the mobile resend button.
                OtpDialog.this.findViewById(IdResourceIds.rensend_otp).setVisibility(mobileResendVisibility);
                OtpDialog.this.findViewById(IdResourceIds.rensend__email_otp).setVisibility(emailResendVisibility);
            }
        }.start();
    }

    private static final void submitMobileOtp(View view, OtpDialog dialog, View clicked) {
        int otpInputId = IdResourceIds.txtInpLay_otp;
        String otp = ((EditText) view.findViewById(otpInputId)).getText().toString();
        // Only length is checked: "12345" is rejected with an error on the field, while any text
        // of six or more characters is accepted.
        if (otp.length() < 6) {
            ((EditText) dialog.findViewById(otpInputId)).setError("Please enter valid Mobile Otp");
            return;
        }
        CountDownTimer timer = dialog.timer;
        if (timer != null) {
            timer.cancel();
        }
        dialog.dismiss();
        // In this path the email OTP argument is passed as an empty string.
        dialog.otpListener.onOtpSubmitted(otp, "");
    }

    private static final void submitEmailOtp(View view, OtpDialog dialog, View clicked) {
        int emailOtpInputId = IdResourceIds.txtInpLay_email_otp;
        String emailOtp = ((EditText) view.findViewById(emailOtpInputId)).getText().toString();
        if (emailOtp.length() < 6) {
            ((EditText) dialog.findViewById(emailOtpInputId)).setError("Please enter valid Email Otp");
            return;
        }
        CountDownTimer timer = dialog.timer;
        if (timer != null) {
            timer.cancel();
        }
        dialog.dismiss();
        // Reports the email copied in onCreate together with the entered code.
        dialog.otpListener.onEmailOtpSubmitted(dialog.email, emailOtp);
    }

    private static final void resendMobileOtp(OtpDialog dialog, View clicked) {
        // The listener is told before dismiss. The dialog then closes instead of restarting its
        // countdown.
        dialog.otpListener.onResendMobileOtp(dialog.mobileNumber);
        dialog.dismiss();
    }

    private static final void resendEmailOtp(OtpDialog dialog, View clicked) {
        dialog.otpListener.onResendEmailOtp(dialog.email);
        dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean enabled = true;
        // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView.
        requestWindowFeature(1);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.verift_otp, null);
        setContentView(view);
        setCancelable(false);
        Window window = getWindow();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Soft input mode 16 is
        // SOFT_INPUT_ADJUST_RESIZE, so the window resizes for the keyboard.
        window.setLayout(-1, -2);
        window.setSoftInputMode(16);
        mobileNumber = mobile;
        email = emailAddress;
        currentOtpType = otpType;
        OtpDialog dialog = this;
        view.findViewById(IdResourceIds.close_dilog).setOnClickListener(v -> closeDialog(dialog, v));
        // otpType must be non-null here. StringsKt.equals treats null as unequal to the empty
        // string, so a null emailAddress with emailOtpRequired true still selects email mode.
        if (otpType.equals("RETAILER")) {
            findViewById(IdResourceIds.latLong_txt).setVisibility(8);
            ((EditText) findViewById(IdResourceIds.txtInpLay_email_otp)).setVisibility(8);
            ((EditText) findViewById(IdResourceIds.txtInpLay_otp)).setVisibility(0);
            startResendTimer(0, 8, retryCount);
            findViewById(IdResourceIds.btn_Email_submit).setVisibility(8);
            findViewById(IdResourceIds.btn_submit).setVisibility(0);
        } else if (!StringsKt.equals(emailAddress, "", false) && emailOtpRequired) {
            findViewById(IdResourceIds.latLong_txt).setVisibility(8);
            ((EditText) findViewById(IdResourceIds.txtInpLay_email_otp)).setVisibility(0);
            ((EditText) findViewById(IdResourceIds.txtInpLay_otp)).setVisibility(8);
            startResendTimer(8, 0, retryCount);
            findViewById(IdResourceIds.btn_Email_submit).setVisibility(0);
            findViewById(IdResourceIds.btn_submit).setVisibility(8);
        } else {
            int latLongId = IdResourceIds.latLong_txt;
            findViewById(latLongId).setVisibility(0);
            TextView latLongText = (TextView) findViewById(latLongId);
            StringBuilder message = new StringBuilder().append("This device is currently at < <font color='red'>");
            // If location is null, the latitude part appends the text null. The longitude part
            // shows whatever roundTo3Decimal returns for null.
            Location current = this.location;
            StringBuilder withLatitude = message.append(current != null
                    ? UtilExtsKt.roundTo3Decimal(Double.valueOf(current.getLatitude())) : null).append(',');
            Location currentLocation = this.location;
            latLongText.setText(Html.fromHtml(withLatitude.append(UtilExtsKt.roundTo3Decimal(currentLocation != null
                    ? Double.valueOf(currentLocation.getLongitude()) : null))
                    .append("</font>>. This latitude and longitude will be captured as premises latitude and longitude in the order.")
                    .toString()));
            ((EditText) findViewById(IdResourceIds.txtInpLay_email_otp)).setVisibility(8);
            ((EditText) findViewById(IdResourceIds.txtInpLay_otp)).setVisibility(0);
            startResendTimer(0, 8, retryCount);
            findViewById(IdResourceIds.btn_Email_submit).setVisibility(8);
            findViewById(IdResourceIds.btn_submit).setVisibility(0);
        }
        // enabled starts true, and only a RETAILER dialog with otpEditable false turns it off;
        // another type with false leaves the mobile input enabled. A null otpEditable leaves the
        // input untouched.
        if (otpEditable != null) {
            View otpInput = (EditText) findViewById(IdResourceIds.txtInpLay_otp);
            if (otpType.equals("RETAILER")) {
                if (!otpEditable) {
                    enabled = false;
                }
            }
            otpInput.setEnabled(enabled);
        }
        // All four handlers are bound whatever mode was chosen; buttons that are hidden simply
        // cannot be pressed.
        view.findViewById(IdResourceIds.btn_submit).setOnClickListener(v -> submitMobileOtp(view, dialog, v));
        view.findViewById(IdResourceIds.btn_Email_submit).setOnClickListener(v -> submitEmailOtp(view, dialog, v));
        view.findViewById(IdResourceIds.rensend_otp).setOnClickListener(v -> resendMobileOtp(dialog, v));
        view.findViewById(IdResourceIds.rensend__email_otp).setOnClickListener(v -> resendEmailOtp(dialog, v));
    }

    private static final void closeDialog(OtpDialog dialog, View clicked) {
        dialog.dismiss();
    }

    /**
     * Show dialog.
     */
    public final void showDialog() {
        show();
    }

    /**
     * Set OTP listener
     * @param listener The callback to be notified when OTP is submitted
     */
    public final void setOtpListener(OtpListener listener) {
        // The submit and resend handlers call this listener without a null check.
        otpListener = listener;
    }

    /**
     * Works only after onCreate has inflated the layout, since before that findViewById finds no
     * input.
     */
    public final void setOtp(String otp) {
        ((EditText) findViewById(IdResourceIds.txtInpLay_otp)).setText(otp);
    }

    /**
     * Interface definition for a callback to be notified when OTP is submitted
     */
    public interface OtpListener {

        /**
         * Called when mobile OTP is submitted
         * @param mobOtp The submitted mobile OTP
         * @param emailOtp The submitted email OTP
         */
        void onOtpSubmitted(String mobOtp, String emailOtp);

        /**
         * Called when email OTP is submitted
         * @param email The email address
         * @param emailOtp The submitted email OTP
         */
        void onEmailOtpSubmitted(String email, String emailOtp);

        /**
         * Called when mobile OTP resend is requested
         * @param mobileNumber The mobile number
         */
        void onResendMobileOtp(String mobileNumber);

        /**
         * Called when email OTP resend is requested
         * @param emailAddress The email address
         */
        void onResendEmailOtp(String emailAddress);
    }
}
