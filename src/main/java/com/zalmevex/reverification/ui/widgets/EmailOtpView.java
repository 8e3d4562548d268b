/*
 * Collects an email address for an OTP step. A text watcher revalidates the address on each edit
 * and shows the send button only while it is valid, and a separate section holds the OTP field,
 * verify button and status text. Every constructor inflates and binds the layout. The host then
 * calls setListenerAndCafNumber to wire click handling, and setOptESim to clear the state and
 * attach or detach the watcher. markOtpSent records that an OTP was sent and hides the send
 * button, status and OTP field, while showOtpSection shows or hides the whole OTP section
 * together.
 */
package com.zalmevex.reverification.ui.widgets;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import unnamed.AppUtils4;
import unnamed.LayoutIds3;
import unnamed.ResourceIds3;
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher;
import unnamed.StringResources;
import unnamed.StringResourceIds3;

public class EmailOtpView extends LinearLayout implements View.OnClickListener {


    private EditText otpEditText;
    private TextView verifyOtpView;

    private EmailOtpListener listener;
    private int type;

    private EditText emailEditText;
    private TextInputLayout emailContainer;
    private TextView sendOtpView;

    private TextInputLayout otpContainer;
    /**
     * Empty until setListenerAndCafNumber or setCafNumber supplies a value.
     */
    private String cafNumber = "";
    /**
     * Written only by markOtpSent, which sets it, and resetOtpState, which clears it.
     */
    private boolean otpSent;
    private TextView statusView;


    public EmailOtpView(Context context) {
        super(context);
        inflateLayout(context);
    }



    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(LayoutIds3.email_otp_layout_reverification, this);
        // Binding straight after inflation makes the fields usable as soon as the constructor
        // returns, before any onFinishInflate.
        bindViews();
    }

    private void bindViews() {
        emailContainer = findViewById(ResourceIds3.email_container);
        emailEditText = findViewById(ResourceIds3.enter_email_id);
        sendOtpView = findViewById(ResourceIds3.send_otp);
        otpContainer = findViewById(ResourceIds3.enter_otp_container);
        otpEditText = findViewById(ResourceIds3.enter_otp);
        verifyOtpView = findViewById(ResourceIds3.verify_otp);
        statusView = findViewById(ResourceIds3.status);

    }

    private void resetOtpState() {
        // The email is cleared first; if the watcher is attached, clearing the text fires a
        // revalidation of the empty address.
        resetEmailField();
        otpEditText.setText("");
        otpSent = false;
        showOtpSection(false);
    }

    private void resetEmailField() {
        emailEditText.setEnabled(true);
        emailEditText.setText("");
        emailEditText.setError(null);
        // Restores the default hint, undoing any earlier setTitle.
        emailContainer.setHint(getContext().getString(StringResourceIds3.enter_email));
    }


    /**
     * Adds or removes the single emailWatcher instance. Passing true twice still registers it only
     * once.
     */
    private void setTextChangeListener(boolean setListener) {
        if (setListener) {
            emailEditText.removeTextChangedListener(emailWatcher);
            emailEditText.addTextChangedListener(emailWatcher);
        } else {
            emailEditText.removeTextChangedListener(emailWatcher);
        }
    }
    private void hideSendOtp() {
        sendOtpView.setVisibility(GONE);
    }

    public void showOtpSection(boolean otpSent) {
        // One flag drives all four views, so send, verify, OTP entry and status appear or
        // disappear together; false also disables the send button.
        sendOtpView.setEnabled(otpSent);
        sendOtpView.setVisibility(otpSent ? VISIBLE : GONE);
        verifyOtpView.setVisibility(otpSent ? VISIBLE : GONE);
        otpContainer.setVisibility(otpSent ? VISIBLE : GONE);
        statusView.setVisibility(otpSent ? VISIBLE : GONE);
    }

    /**
     * Every email edit revalidates. A valid address shows and enables the send button; an invalid
     * one hides it.
     */
    private final SimpleTextWatcher emailWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            boolean isValid = AppUtils4.validateEmailField(emailContainer);
            if (isValid) {
                sendOtpView.setEnabled(true);
                sendOtpView.setVisibility(VISIBLE);
            } else {
                hideSendOtp();
            }
        }
    };

    public void markOtpSent() {
        sendOtpView.setEnabled(false);
        // Email editing stays on after sending, and the send label goes back to its default text
        // even though the button is hidden.
        emailEditText.setEnabled(true);
        otpSent = true;
        sendOtpView.setVisibility(GONE);
        sendOtpView.setText(getContext().getString(StringResourceIds3.send_otp));
        statusView.setVisibility(GONE);
        otpEditText.setText("");
        // Only the OTP edit text is hidden; its container keeps whatever visibility it had.
        otpEditText.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == (ResourceIds3.send_otp)) {
            // Tapping send re-runs the email validation on the container; nothing is sent from
            // this class.
            AppUtils4.validateEmailField(emailContainer);
        } else if (v.getId() == (ResourceIds3.verify_otp)) {

        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // After XML inflation the views are looked up again, repeating the constructor's lookups.
        bindViews();
    }

    public EmailOtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public EmailOtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public void setListenerAndCafNumber(EmailOtpListener listener, String cafNumber) {
        this.listener = listener;
        this.cafNumber = cafNumber;
        // Send and verify taps are routed to onClick only after this call.
        sendOtpView.setOnClickListener(this);
        verifyOtpView.setOnClickListener(this);
    }

    public EditText getEmailEditText() {
        return emailEditText;
    }

    public void setOptESim(boolean enable) {
        // The state is reset before the watcher changes, so the cleared email is revalidated only
        // if the watcher was already attached.
        resetOtpState();
        setTextChangeListener(enable);
    }

    public TextInputLayout getEmailLayout() {
        return emailContainer;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public void setEmail(String email) {
        emailEditText.setText(email);
    }

    public void setEmailEnable(boolean enable) {
        emailEditText.setEnabled(enable);
    }

    public void setEmailVisibility(int visibility) {
        emailContainer.setVisibility(visibility);
    }

    public void setTitle(String title) {
        // Overrides the hint that resetEmailField sets, until the next reset.
        emailContainer.setHint(title);
    }

    public void setType(int type) {
        this.type = type;
    }


    public interface EmailOtpListener {
    }
}
