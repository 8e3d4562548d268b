/*
 * Collects a referee's mobile number and runs an OTP flow for it: a send, optional resends, then
 * verification of a six-digit code. Each step builds an OtpRequest from session data and the typed
 * number and passes it to the listener's view model. It then reacts to the returned LiveData on
 * the listener fragment's view lifecycle, so observers stop when that view is destroyed.
 * setListener must run before the buttons do anything, since it attaches their click handlers,
 * while setType and resetWithCustomer supply the step index and customer name the flow uses.
 * Editing the number puts the flow back at a fresh send.
 */
package com.zalmevex.reverification.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.reverification.data.bean.MessageTemplateFillers;
import com.zalmevex.reverification.data.bean.OtpRequest;
import com.zalmevex.reverification.data.bean.OtpRequestId;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

import unnamed.AppUtils4;
import unnamed.BaseDialogFragment3;
import unnamed.LayoutIds3;
import androidx.lifecycle.Observer;
import unnamed.ReverificationSession;
import unnamed.ReverificationViewModel2;
import unnamed.ResourceIds3;
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher;
import unnamed.ValidationHelper;

public class RefereeOtpView extends LinearLayout implements View.OnClickListener {

    private TextInputLayout enterMobileNumberContainer;
    private EditText enterMobileNumber;
    private TextView sendOtp;
    private TextInputLayout enterOtpContainer;
    private EditText enterOtp;
    private TextView verifyOtp;
    private TextView statusText;

    private OtpListener listener;
    /**
     * Counts completed sends: 0 makes the next click a SEND and anything higher a RESEND; number
     * edits and resetWithCustomer set it back to 0.
     */
    private int resendCount;
    private String customerName;
    /**
     * Step index handed back through onNext after a successful verification.
     */
    private int type;
    /**
     * Timestamps returned by getSentTime and getVerifyTime; they stay "__" until an OTP is first
     * sent or verified.
     */
    private String sentTime = "__";
    private String verifyTime = "__";
    /**
     * Set only by a successful verification; cleared by any number edit or by resetWithCustomer.
     */
    private boolean isValidated;

    public RefereeOtpView(Context context) {
        super(context);
        inflateLayout(context);
    }

    /**
     * Unlike a SEND request, a RESEND carries the session's store id, uppercased with
     * Locale.ROOT so the result does not depend on the device language. The session location must
     * be non-null for all three builders.
     */
    private OtpRequest buildResendRequest(String otpSource, String otpSourceType) {
        ReverificationSession.Companion companion = ReverificationSession.Companion;
        return new OtpRequest(new OtpRequestId(ReverificationSession.interactionId, otpSourceType),
                String.valueOf(companion.getLastLocation().getLatitude()), String.valueOf(companion.getLastLocation().getLongitude()),
                otpSource, "RESEND", null, companion.getStoreId().toUpperCase(Locale.ROOT),
                null, null, null, enterMobileNumberContainer.getEditText().getText().toString(), null,
                null, null, ReverificationSession.lob, new MessageTemplateFillers(customerName, null, ReverificationSession.getMsisdn()), null, null);
    }

    /**
     * Differs from the resend request only in the action and the absent store id.
     */
    private OtpRequest buildSendRequest(String otpSource, String otpSourceType) {
        ReverificationSession.Companion companion = ReverificationSession.Companion;
        return new OtpRequest(new OtpRequestId(ReverificationSession.interactionId, otpSourceType),
                String.valueOf(companion.getLastLocation().getLatitude()), String.valueOf(companion.getLastLocation().getLongitude()), otpSource,
                "SEND", null, null, null, null, null, enterMobileNumberContainer.getEditText().getText().toString(), null,
                null, null, ReverificationSession.lob, new MessageTemplateFillers(customerName, null, ReverificationSession.getMsisdn()), null, null);
    }

    /**
     * Carries the typed OTP right after the action and leaves null the slot the other builders
     * fill with the mobile number; the number still travels as otpSource.
     */
    private OtpRequest buildVerifyRequest(String otp, String otpSource, String otpSourceType) {
        ReverificationSession.Companion companion = ReverificationSession.Companion;
        return new OtpRequest(new OtpRequestId(ReverificationSession.interactionId, otpSourceType),
                String.valueOf(companion.getLastLocation().getLatitude()), String.valueOf(companion.getLastLocation().getLongitude()), otpSource,
                "VERIFY", otp, null, null, null, null, null, null,
                null, null, ReverificationSession.lob, new MessageTemplateFillers(customerName, null, ReverificationSession.getMsisdn()), null, null);
    }

    private void inflateLayout(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(LayoutIds3.referee_otp_layout_reverification, this);
    }

    private void bindViews() {
        enterMobileNumberContainer = (TextInputLayout) findViewById(ResourceIds3.enter_mobile_number_container);
        enterMobileNumber = (EditText) findViewById(ResourceIds3.enter_mobile_number);
        sendOtp = findViewById(ResourceIds3.send_otp);
        enterOtpContainer = (TextInputLayout) findViewById(ResourceIds3.enter_otp_container);
        enterOtp = (EditText) findViewById(ResourceIds3.enter_otp);
        verifyOtp = findViewById(ResourceIds3.verify_otp);
        statusText = findViewById(ResourceIds3.status);
    }

    /**
     * Accepts only a trimmed, non-empty code of exactly six characters; this method does not check
     * whether they are digits.
     */
    private boolean validateOtp() {
        String otp = enterOtpContainer.getEditText().getText().toString().trim();
        if (!AppUtils4.isNotEmpty(otp)) {
            AppUtils4.showLongToast("Please enter a valid OTP");
            return false;
        } else if (otp.length() != 6) {
            AppUtils4.showLongToast("Please enter a OTP of valid length");
            return false;
        }
        return true;
    }

    private void resendOtp() {
        listener.showLoader("Re-sending OTP...");

        ReverificationViewModel2 otpViewModel = listener.getOtpViewModel();
        String otpSource = enterMobileNumberContainer.getEditText().getText().toString();
        String otpSourceType = DeclarationOtpView.OtpRecipient.REFEREE.name();
        otpViewModel.sendOtp(buildResendRequest(otpSource, otpSourceType)).observe(listener.getFragment().getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                listener.hideLoader();
                try {
                    verifyOtp.setVisibility(View.VISIBLE);
                    enterOtpContainer.setVisibility(View.VISIBLE);
                    sendOtp.setEnabled(false);
                    resendCount++;
                    sentTime = AppUtils4.getCurrentTimestamp();
                    sendOtp.setText("Resend OTP");
                    // Allow another request after 30 seconds
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendOtp.setEnabled(true);
                        }
                    }, 30000);
                } catch (Exception ignored) {
                }
            }

        });
    }

    /**
     * Same steps as resendOtp apart from the SEND request and the loader text; once it reports,
     * resendCount is at least 1, so later clicks resend.
     */
    private void sendOtp() {
        listener.showLoader("Sending OTP...");

        ReverificationViewModel2 otpViewModel = listener.getOtpViewModel();
        String otpSource = enterMobileNumberContainer.getEditText().getText().toString();
        String otpSourceType = DeclarationOtpView.OtpRecipient.REFEREE.name();
        otpViewModel.sendOtp(buildSendRequest(otpSource, otpSourceType)).observe(listener.getFragment().getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                listener.hideLoader();
                try {
                    verifyOtp.setVisibility(View.VISIBLE);
                    enterOtpContainer.setVisibility(View.VISIBLE);
                    sendOtp.setEnabled(false);
                    resendCount++;
                    sentTime = AppUtils4.getCurrentTimestamp();
                    sendOtp.setText("Resend OTP");
                    // Allow another request after 30 seconds
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendOtp.setEnabled(true);
                        }
                    }, 30000);
                } catch (Exception ignored) {
                }
            }
        });
    }

    private void verifyOtp() {
        if (!validateOtp())
            return;

        listener.showLoader("Verifying OTP...");
        ReverificationViewModel2 otpViewModel = listener.getOtpViewModel();

        otpViewModel.sendOtp(buildVerifyRequest(enterOtpContainer.getEditText().getText().toString().trim()
                        , enterMobileNumberContainer.getEditText().getText().toString(), DeclarationOtpView.OtpRecipient.REFEREE.name()))
                .observe(listener.getFragment().getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isSuccess) {
                        try {
                            // Only a true result changes state: it marks the referee validated,
                            // stamps verifyTime, tells the listener to move past this step, then
                            // locks the number and hides the send and OTP controls so the verified
                            // number cannot be changed or verified again.
                            if (isSuccess) {
                                listener.hideLoader();
                                isValidated = true;
                                verifyTime = AppUtils4.getCurrentTimestamp();
                                listener.onNext(type);
                                statusText.setVisibility(View.VISIBLE);
                                enterMobileNumber.setEnabled(false);
                                statusText.setText("Validated successfully");
                                statusText.setTextColor(Color.GREEN);
                                verifyOtp.setVisibility(View.GONE);
                                enterOtpContainer.setVisibility(View.GONE);

                                sendOtp.setEnabled(false);
                                sendOtp.setVisibility(View.GONE);
                            }
                        } catch (Exception ignored) {
                        }
                    }

                });

    }

    /**
     * Also enables or disables the send button; the mobile field and the button's visibility are
     * left alone.
     */
    public void setOtpSectionVisible(boolean visible) {
        sendOtp.setEnabled(visible);
        verifyOtp.setVisibility(visible ? VISIBLE : GONE);
        enterOtpContainer.setVisibility(visible ? VISIBLE : GONE);
        statusText.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // Checks run in order and the first failure ends the click: referee already validated by
        // the host, blank customer name, then the phone check, which raises no toast from this
        // method.
        if (v.getId() == ResourceIds3.send_otp) {
            if (listener.isRefereeValidated()) {
                AppUtils4.showLongToast("Referee validation already completed");
            } else if (!ValidationHelper.isNotBlank(customerName)) {
                AppUtils4.showLongToast("Please enter valid customer Name");
            } else if (!AppUtils4.validatePhoneNumber(enterMobileNumberContainer)) {
            } else if (resendCount == 0) {
                sendOtp();
            } else {
                resendOtp();
            }
        } else if (v.getId() == ResourceIds3.verify_otp) {
            verifyOtp();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
        // Any edit to the number, including one made through setText, cancels an earlier
        // verification and restarts the flow at SEND; it does not re-enable a locked number field,
        // which only resetWithCustomer does.
        enterMobileNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                sendOtp.setEnabled(true);
                isValidated = false;
                sendOtp.setVisibility(View.VISIBLE);
                resendCount = 0;
                sendOtp.setText("Send OTP");
                statusText.setVisibility(View.GONE);
                enterOtp.setText("");
            }
        });
    }

    /**
     * Click handlers are attached here rather than in onFinishInflate, so the buttons do nothing
     * until a listener exists to receive the calls.
     */
    public void setListener(OtpListener listener) {
        this.listener = listener;
        sendOtp.setOnClickListener(this);
        verifyOtp.setOnClickListener(this);
    }

    /**
     * Restores the initial send state as a number edit does, and also re-enables the number field.
     * It stores the name that every request puts into its message fillers and that a send requires
     * to be non-blank.
     */
    public void resetWithCustomer(String customerName) {
        this.customerName = customerName;

        sendOtp.setEnabled(true);
        enterMobileNumber.setEnabled(true);
        isValidated = false;
        sendOtp.setVisibility(View.VISIBLE);
        resendCount = 0;
        sendOtp.setText("Send OTP");
        statusText.setVisibility(View.GONE);
        enterOtp.setText("");
    }

    public RefereeOtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public RefereeOtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public EditText getEditText() {
        return enterMobileNumber;
    }

    public TextInputLayout getEnterMobileNumberContainer() {
        return enterMobileNumberContainer;
    }

    public String getSentTime() {
        return sentTime;
    }

    public String getVerifyTime() {
        return verifyTime;
    }

    /**
     * The title is shown as the mobile field's hint.
     */
    public void setTitle(String title) {
        enterMobileNumberContainer.setHint(title);
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isValidated() {
        return isValidated;
    }

    /**
     * isRefereeValidated lets the host block new sends once validation is complete, and
     * getFragment supplies the lifecycle owner for every observer.
     */
    public interface OtpListener {
        ReverificationViewModel2 getOtpViewModel();

        void showLoader(String text);

        void hideLoader();

        boolean isRefereeValidated();

        void onNext(int type);

        BaseDialogFragment3 getFragment();

    }
}
