/*
 * Compound view that takes a referee's mobile number through sending, resending and verifying an
 * OTP, and reports the result to a host through OtpListener. The constructors inflate the layout.
 * onFinishInflate binds the child views and adds a watcher that resets progress whenever the
 * number is edited. setListener then wires the two buttons to onClick, which routes to sendOtp,
 * resendOtp or verifyOtp. Each of these shows a loader and passes one of the two response
 * listeners to the network call; those listeners update the buttons, the send count, the
 * timestamps and the validation flag. setListener must run before any click or response, since
 * every path dereferences the listener.
 */
package com.zalmevex.agilelabs.prepaid.widgets;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.fragment.BaseFragment;
import com.zalmevex.agilelabs.prepaid.model.otpwrapper.OtpWrapper;
import com.zalmevex.agilelabs.prepaid.network.OnwebServiceListener;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.ValidationHelper;

public class RefereeOtpView extends LinearLayout implements View.OnClickListener {

    /**
     * Stored only so it can be handed back through listener.onNext after a successful
     * verification.
     */
    private int type;
    /**
     * Number of OTPs sent successfully since the last reset. Zero makes the next click call
     * sendOtp and anything higher calls resendOtp. The number watcher and updateCustomerName reset
     * it to zero.
     */
    private int count;
    private EditText enterMobileNumber;
    private TextView sendOtp;
    private TextView verifyOtp;
    private TextView status;
    private OtpListener listener;
    private TextInputLayout enterMobileNumberContainer;
    private TextInputLayout enterOtpContainer;
    private EditText enterOtp;
    /**
     * Must be non-blank before any send, and is passed with both send and resend requests.
     */
    private String customerName;
    /**
     * True only after a verify response with the success code. Cleared by any number edit or any
     * customer name change.
     */
    private boolean isValidationCompleted;
    /**
     * These timestamps come from Utils.getCurrentDateTime on the last successful send and verify.
     * They keep the placeholder until then, and neither reset path clears them.
     */
    private String sentTime = "__";
    private String verifyTime = "__";

    public RefereeOtpView(Context context) {
        super(context);
        init(context);
    }

    public RefereeOtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefereeOtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RefereeOtpView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates with this view as root, so the layout's children become children of this
     * LinearLayout. The fields are bound later, in onFinishInflate.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.referee_otp_layout, this);
    }

    private void initView() {
        enterMobileNumberContainer = findViewById(R.id.enter_mobile_number_container);
        enterMobileNumber = findViewById(R.id.enter_mobile_number);
        sendOtp = findViewById(R.id.send_otp);
        enterOtpContainer = findViewById(R.id.enter_otp_container);
        enterOtp = findViewById(R.id.enter_otp);
        verifyOtp = findViewById(R.id.verify_otp);
        status = findViewById(R.id.status);
    }

    /**
     * Reads the OTP field, trimmed, and accepts it only if Utils.isValid passes and it is exactly
     * six characters long. For example, "12345" toasts the length message and returns false. Each
     * failure toasts rather than returning a reason.
     */
    private boolean isOtpValid() {
        String otp = enterOtpContainer.getEditText().getText().toString().trim();
        if (!Utils.isValid(otp)) {
            Utils.toast("Please enter a valid OTP");
            return false;
        }

        if (otp.length() != 6) {
            Utils.toast("Please enter a OTP of valid length");
            return false;
        }
        return true;
    }

    /**
     * Used for every send after the first. Unlike sendOtp, it omits the circle and store ids.
     * Replies go through the same sendOtpListener, so a successful resend also increments count
     * and restarts the 30-second lockout.
     */
    private void resendOtp() {
        listener.showLoader("Re-sending OTP...");
        PrepaidNetworkController.get().executeResendOtpReferee(listener.getInteractionId(),
                listener.getOtpLocation(),
                enterMobileNumberContainer.getEditText().getText().toString().trim(),
                sendOtpListener, customerName);

    }

    /**
     * First send after a reset. The request carries the trimmed number, the circle and store ids
     * from PrepaidModule, and the customer name.
     */
    private void sendOtp() {
        listener.showLoader("Sending OTP...");
        PrepaidNetworkController.get().executeSendRefreeOtpReferee(listener.getInteractionId(),
                listener.getOtpLocation(),
                enterMobileNumberContainer.getEditText().getText().toString().trim(),
                PrepaidModule.get().getCircleId(),
                PrepaidModule.get().getStoreId(),
                sendOtpListener, customerName);

    }

    private void verifyOtp() {

        // The OTP is checked before the loader appears, so a rejected OTP never leaves a loader
        // showing.
        if (!isOtpValid()) return;

        listener.showLoader("Verifying OTP...");
        PrepaidNetworkController.get().executeVerifyOtpReferee(listener.getInteractionId(),
                listener.getOtpLocation(),
                enterOtpContainer.getEditText().getText().toString().trim(),
                enterMobileNumberContainer.getEditText().getText().toString().trim(),
                verifyOtpListener);


    }

    /**
     * Enabling shows the OTP field, the verify button and the status line, and enables send.
     * Disabling hides those three and disables send. Count and flags are left unchanged.
     */
    public void enableOtp(boolean enabled) {
        sendOtp.setEnabled(enabled);
        verifyOtp.setVisibility(enabled ? VISIBLE : GONE);
        enterOtpContainer.setVisibility(enabled ? VISIBLE : GONE);
        status.setVisibility(!enabled ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.send_otp){
            // The checks run in order and stop at the first failure: the host's referee flag, a
            // non-blank customer name, then the mobile number check, which reports its own error.
            if(listener.isRefereeValidated()){
                Utils.toast("Referee validation already completed");
                return;
            }

            if(!ValidationHelper.isNotBlank(customerName)){
                Utils.toast("Please enter valid customer Name");
                return;
            }

            if(!Utils.isMobileNumberValid(enterMobileNumberContainer)) return;
            if(count == 0) {
                sendOtp();
            }else{
                resendOtp();
            }
        }else if(v.getId() == R.id.verify_otp){
            verifyOtp();
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
        // Any edit to the number drops progress. Send is re-enabled and relabelled, count returns
        // to zero so the next click is a fresh send, and the OTP field and status line are
        // cleared.
        enterMobileNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                sendOtp.setEnabled(true);
                isValidationCompleted = false;
                sendOtp.setVisibility(VISIBLE);
                // Qualified because the callback's count parameter shadows the field.
                RefereeOtpView.this.count = 0;
                sendOtp.setText("Send OTP");
                status.setVisibility(GONE);
                enterOtp.setText("");
            }
        });
    }

    /**
     * Click handlers are attached here rather than at inflation, so the buttons do nothing until a
     * listener exists for onClick and the response callbacks.
     */
    public void setListener(OtpListener listener) {
        this.listener = listener;
        sendOtp.setOnClickListener(RefereeOtpView.this);
        verifyOtp.setOnClickListener(RefereeOtpView.this);
    }


    /**
     * Resets the same state as the number watcher and also re-enables the number field, which a
     * successful verification disables. The typed number itself is kept.
     */
    public void updateCustomerName(String name){
        this.customerName = name;
        sendOtp.setEnabled(true);
        enterMobileNumber.setEnabled(true);
        isValidationCompleted = false;
        sendOtp.setVisibility(VISIBLE);
        count = 0;
        sendOtp.setText("Send OTP");
        status.setVisibility(GONE);
        enterOtp.setText("");
    }

    /**
     * Handles both send and resend replies. Any code other than the success code, compared
     * ignoring case, shows the server message as an alert and leaves the state unchanged.
     */
    public OnwebServiceListener<OtpWrapper> sendOtpListener = new OnwebServiceListener<OtpWrapper>() {
        @Override
        public void onWebserviceSuccess(OtpWrapper response) {
            try{
                listener.hideLoader();
                boolean isOtpSent = "otp-success001".equalsIgnoreCase(response.getStatus().getCode());
                if(!isOtpSent){
                    listener.showAlert(response.getStatus().getMessage());
                    return;
                }
                Utils.toast(response.getStatus().getMessage());
                verifyOtp.setVisibility(VISIBLE);
                enterOtpContainer.setVisibility(VISIBLE);
                sendOtp.setEnabled(false);
                // Incremented only on success, so after a failed first send the next click is
                // still a send rather than a resend.
                count++;
                sentTime = Utils.getCurrentDateTime();
                sendOtp.setText("Resend OTP");
                // Re-enable the send button after 30 seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendOtp.setEnabled(true);
                    }
                }, 30000);
            }catch (Exception e){
                Log.e("RefereeOtpView", "Send OTP response handling failed", e);
                listener.showAlert("Unable to send OTP, please try again");
            }
        }

        @Override
        public void onWebserviceFailed(String e) {
            listener.hideLoader();
            listener.showAlert(e);

        }

    };


    /**
     * The server message is toasted whatever the code. Only the second success code marks the
     * referee validated, records verifyTime and notifies the host with type. It then locks the
     * number field and hides all send and verify controls.
     */
    public OnwebServiceListener<OtpWrapper> verifyOtpListener = new OnwebServiceListener<OtpWrapper>() {
        @Override
        public void onWebserviceSuccess(OtpWrapper response) {
            try{
                listener.hideLoader();
                Utils.toast(response.getStatus().getMessage());
                boolean isOtpVerified = "otp-success002".equalsIgnoreCase(response.getStatus().getCode());
                if(!isOtpVerified){
                    return;
                }
                isValidationCompleted = true;
                verifyTime = Utils.getCurrentDateTime();
                listener.onNext(type);
                status.setVisibility(VISIBLE);
                enterMobileNumber.setEnabled(false);
                status.setText("Validated successfully");
                status.setTextColor(Color.GREEN);
                verifyOtp.setVisibility(GONE);
                enterOtpContainer.setVisibility(GONE);
                sendOtp.setEnabled(false);
                sendOtp.setVisibility(GONE);
            }catch (Exception e){
                Log.e("RefereeOtpView", "Verify OTP response handling failed", e);
                listener.showAlert("Unable to verify OTP, please try again");
            }
        }

        @Override
        public void onWebserviceFailed(String e) {
            listener.hideLoader();
            Utils.toast(e);

        }

    };

    /**
     * Returns the mobile-number field, not the OTP field.
     */
    public EditText getEditText() {
        return enterMobileNumber;
    }

    /**
     * The label becomes the hint on the mobile-number container.
     */
    public void setTitle(String refereeLabel) {
        enterMobileNumberContainer.setHint(refereeLabel);
    }


    /**
     * Host contract. The interaction id and location are read again on each request, and
     * isRefereeValidated lets the host block further sends.
     */
    public interface OtpListener {
        BaseFragment getFragment();
        void showLoader(String text);
        void hideLoader();
        void showAlert(String text);
        String getInteractionId();
        Location getOtpLocation();
        boolean isRefereeValidated();
        void onNext(int type);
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

    public boolean isValidationCompleted() {
        return isValidationCompleted;
    }

    public void setType(int type) {
        this.type = type;
    }

}
