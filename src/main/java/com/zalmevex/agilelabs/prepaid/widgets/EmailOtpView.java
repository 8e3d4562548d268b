/*
 * Presents an email field with send and verify OTP controls and runs a two-step email check
 * through the network layer. A send click proceeds only if the host listener says validation is
 * not already done and the email passes its check; it then shows a loader and calls
 * executeSendEmailOtp. On success, sendOtpListener reveals the OTP field and holds the resend
 * button disabled for 30 seconds. A verify click checks the six-character code and calls
 * executeVerifyEmailOtp, and verifyOtpListener then marks validation complete, locks the email
 * field and reports the stored type to the host through onNext. setListenerAndCafNumber must run
 * first, because it is where the click handlers are attached.
 */
package com.zalmevex.agilelabs.prepaid.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.otpwrapper.OtpWrapper;
import com.zalmevex.agilelabs.prepaid.network.OnwebServiceListener;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

public class EmailOtpView extends LinearLayout implements View.OnClickListener {
    private TextInputLayout emailContainer;
    private EditText email, enterOtp;
    private TextView sendOtp, verifyOtp, status;
    /**
     * Will indicate if email is validated or not.
     */
    private boolean isValidationCompleted;
    private TextInputLayout enterOtpContainer;
    /**
     * Sent with both network requests; stays empty until setListenerAndCafNumber or setCafNumber
     * supplies a value.
     */
    private String cafNumber = "";
    private OtpListener listener;
    /**
     * Handed back unchanged to OtpListener.onNext after a successful verify; it is 0 until setType
     * is called.
     */
    private int type;

    public EmailOtpView(Context context) {
        super(context);
        init(context);
    }

    public EmailOtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public EmailOtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the layout with this view as parent, so its children become children of this
        // LinearLayout; looking them up waits for onFinishInflate.
        inflater.inflate(R.layout.email_otp_layout, this);
    }

    private void initView() {
        emailContainer = findViewById(R.id.email_container);
        email = findViewById(R.id.enter_email_id);
        sendOtp = findViewById(R.id.send_otp);
        enterOtpContainer = findViewById(R.id.enter_otp_container);
        enterOtp = findViewById(R.id.enter_otp);
        verifyOtp = findViewById(R.id.verify_otp);
        status = findViewById(R.id.status);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child lookups happen here rather than in init, so every view field stays null until
        // the framework calls this callback after XML inflation.
        initView();
    }

    /**
     * Hides the send OTP button.
     */
    private void hideOtpButton() {
        sendOtp.setVisibility(GONE);

    }

    /**
     * Resets the UI so that an OTP can be sent for the entered email.
     */
    public void updateOtpUI() {
        // Returns the send step to its start: enabled, visible, labelled as a first send, with the
        // email editable, the status hidden, the typed code cleared and the completion flag
        // dropped. The verify button and OTP field are left as they were.
        sendOtp.setEnabled(true);
        email.setEnabled(true);
        isValidationCompleted = false;
        sendOtp.setVisibility(VISIBLE);
        sendOtp.setText(getContext().getString(R.string.send_otp));
        status.setVisibility(GONE);
        enterOtp.setText("");
    }


    public void setListenerAndCafNumber(OtpListener listener, String cafNumber) {
        this.listener = listener;
        this.cafNumber = cafNumber;

        // The send and verify buttons ignore taps until this runs.
        sendOtp.setOnClickListener(this);
        verifyOtp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.send_otp) {
            // The host's check comes before the email check: if the host reports validation done,
            // only a toast appears and no request is sent.
            if (listener.isESimValidated()) {
                Utils.toast("Email validation already completed");
                return;
            }
            if (!Utils.isEmailValid(emailContainer))
                return;
            sendOtp();
        } else if (v.getId() == R.id.verify_otp) {
            verifyOtp();
        }
    }

    /**
     * Checks OTP validity
     */
    private boolean isOtpValid() {
        String otp = enterOtp.getText().toString().trim();

        // The code is trimmed first, so surrounding spaces neither fail the check nor count toward
        // the length; " 12345 " becomes five characters and is rejected with the length message.
        if (!Utils.isValid(otp)) {
            Utils.toast(getContext().getString(R.string.enter_valid_otp));
            return false;
        }
        if (otp.length() != 6) {
            Utils.toast(getContext().getString(R.string.invalid_otp_length));
            return false;
        }

        return true;
    }

    private void resetData() {
        // Clears the email and code, drops the completion flag and hides every OTP control, the
        // send button included, through enableOtp(false).
        resetEmail();
        enterOtp.setText("");
        isValidationCompleted = false;
        enableOtp(false);
    }

    private void resetEmail() {
        email.setEnabled(true);
        email.setText("");
        email.setError(null);
        // Restores the default hint, replacing any title set through setTitle.
        emailContainer.setHint(getContext().getString(R.string.enter_email));
    }

    /**
     * Shows or hides the OTP controls.
     */
    public void enableOtp(boolean enable) {
        sendOtp.setEnabled(enable);
        sendOtp.setVisibility(enable ? VISIBLE : GONE);
        verifyOtp.setVisibility(enable ? VISIBLE : GONE);
        enterOtpContainer.setVisibility(enable ? VISIBLE : GONE);
        status.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * Sends an OTP to the entered email.
     */
    private void sendOtp() {
        // The loader stays up until one of sendOtpListener's callbacks calls hideLoader.
        listener.showLoader("Sending OTP...");
        PrepaidNetworkController.get()
                .executeSendEmailOtp(cafNumber, email.getText().toString().trim(), sendOtpListener);
    }


    // Send OTP request
    public OnwebServiceListener sendOtpListener = new OnwebServiceListener<OtpWrapper>() {
        @Override
        public void onWebserviceFailed(String message) {
            listener.hideLoader();
            listener.showAlert(message);
        }

        @Override
        public void onWebserviceSuccess(OtpWrapper data) {
            try {
                listener.hideLoader();
                // Only a status code equal to this literal, ignoring case, counts as sent; any
                // other code shows the server message as an alert and leaves the controls
                // unchanged.
                if (!"ESim-success003".equalsIgnoreCase(data.getStatus().getCode())) {
                    listener.showAlert(data.getStatus().getMessage());
                    return;
                }
                Utils.toast(data.getStatus().getMessage());
                verifyOtp.setVisibility(VISIBLE);
                enterOtpContainer.setVisibility(VISIBLE);
                sendOtp.setEnabled(false);
                sendOtp.setText(getContext().getString(R.string.resend_otp));
                // Sending is locked for 1000 * 30 = 30000 ms, after which the button, now labelled
                // as resend, can be tapped again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendOtp.setEnabled(true);
                    }
                }, 1000 * 30);
            } catch (Exception e) {
                // An exception while handling the response is printed and swallowed, leaving the
                // controls as the earlier steps left them.
                e.printStackTrace();
            }
        }
    };

    private void verifyOtp() {
        // An invalid code stops here with a toast from isOtpValid, so no loader appears and no
        // request is made.
        if (!isOtpValid())
            return;
        listener.showLoader("Verifying OTP...");
        PrepaidNetworkController.get()
                .executeVerifyEmailOtp(cafNumber, email.getText().toString().trim(),
                        enterOtp.getText().toString().trim(), verifyOtpListener);
    }

    // Verify OTP request
    public OnwebServiceListener verifyOtpListener = new OnwebServiceListener<OtpWrapper>() {
        @Override
        public void onWebserviceFailed(String message) {
            listener.hideLoader();
            listener.showAlert(message);
        }

        @Override
        public void onWebserviceSuccess(OtpWrapper data) {
            try {
                listener.hideLoader();
                // The server message is toasted for every response code, success or not.
                Utils.toast(data.getStatus().getMessage());
                if (!"ValidateOtp-success-001".equalsIgnoreCase(data.getStatus().getCode())) {
                    return;
                }
                isValidationCompleted = true;
                // The host is notified before this view updates its own controls, with whatever
                // type setType last stored.
                listener.onNext(type);
                status.setVisibility(VISIBLE);
                // Locks the verified address against edits; updateOtpUI and resetData unlock it.
                email.setEnabled(false);
                status.setText(getContext().getString(R.string.validation_successful));
                status.setTextColor(Color.GREEN);
                verifyOtp.setVisibility(GONE);
                enterOtpContainer.setVisibility(GONE);
                sendOtp.setEnabled(false);
                sendOtp.setVisibility(GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public EditText getEmailEditText() {
        return email;
    }

    public TextInputLayout getEmailLayout() {
        return emailContainer;
    }

    /**
     * True only after a verify response with the success code; updateOtpUI and resetData set it
     * back to false.
     */
    public boolean isValidationCompleted() {
        return isValidationCompleted;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public void setEmail(String email) {
        this.email.setText(email);
    }

    public void setEmailEnable(boolean enable) {
        this.email.setEnabled(enable);
    }

    public void setEmailVisibility(int visibility) {
        emailContainer.setVisibility(visibility);
    }

    public void setTitle(String title) {
        emailContainer.setHint(title);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOptESim(boolean isOptESim) {
        // Resets the widget before choosing the watcher, so a mode switch starts from an empty
        // email and hidden OTP controls.
        resetData();
        setTextChangeListener(isOptESim);
    }

    private void setTextChangeListener(boolean isOptESim) {
        if (isOptESim) {
            // Removing before adding keeps repeated calls with true from registering the watcher
            // twice.
            email.removeTextChangedListener(eSimSelectListener);
            email.addTextChangedListener(eSimSelectListener);

        } else {
            email.removeTextChangedListener(eSimSelectListener);
        }
    }

    private SimpleTextWatcher eSimSelectListener = new SimpleTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit: a valid address brings back the send button through updateOtpUI,
            // which also clears any earlier validation, while an invalid one hides the send
            // button.
            if (Utils.isEmailValid(emailContainer))
                updateOtpUI();
            else
                hideOtpButton();
        }
    };

    /**
     * Supplied by the hosting screen. Each network callback calls hideLoader first, before any
     * alert or onNext.
     */
    public interface OtpListener {
        void hideLoader();

        void showLoader(String message);

        void showAlert(String message);

        boolean isESimValidated();

        void onNext(int type);
    }
}
