/*
 * A consent declaration widget that lets the POS side or the customer side confirm a declaration,
 * either by OTP or by a biometric tap-to-scan, and then shows the declaration filled with the
 * captured values. The host supplies tokens, the repository, loaders and navigation. After
 * setListener, a send tap runs sendOrResendOtp, behind an SMS permission check for POS: the first
 * call issues SEND and later ones RESEND, while verify issues VERIFY with the typed code. Send and
 * resend replies update the buttons, the resend timer, sentAt and the rendered text. A true verify
 * reply, a finished auth scan or setEkycAuth marks the side validated and calls host.onNext.
 * declarationType picks the recipient, token and Aadhaar value throughout, so setType should run
 * before any send or scan.
 */
package com.zalmevex.reverification.ui.widgets;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.reverification.data.bean.MessageTemplateFillers;
import com.zalmevex.reverification.data.bean.OtpRequest;
import com.zalmevex.reverification.data.bean.OtpRequestId;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import org.apache.commons.lang.StringEscapeUtils;

import unnamed.AppUtils4;
import unnamed.BaseDialogFragment3;
import unnamed.LayoutIds;
import unnamed.ReverificationSession;
import unnamed.ReverificationViewModel2;
import unnamed.ResourceIds3;
import androidx.lifecycle.Observer;

/**
 * Acts as the click handler for its two OTP buttons and as the scanner callback. The scanner reads
 * the Aadhaar number, language, token and read-only flag from this view according to
 * declarationType.
 */
public class DeclarationOtpView extends RelativeLayout implements View.OnClickListener, TapToScanView.ScanCallback2 {
    /**
     * Recipient names go into requests as text through name(); only POS and CUSTOMER are used by
     * the requests in this class.
     */
    enum OtpRecipient { ALTERNATE_NUMBER, CUSTOMER, POS, REFEREE }

    /**
     * Returned to the scanner by getSelectedLanguage, one value for each declaration side.
     */
    private String posSelectedLanguage;
    private String customerSelectedLanguage;
    /**
     * Counts the send or resend replies observed since the last reset. Zero means the next tap
     * issues SEND; any higher value issues RESEND.
     */
    private int resendCount;
    /**
     * Each constructor creates it on the constructing thread's looper. It is used only to delay
     * and cancel resendEnabler.
     */
    private Handler handler;
    private DeclarationHost host;
    private String lastAction;
    /**
     * Set true by OTP success, a finished auth scan or setEkycAuth. It is cleared only when the
     * consent box is unchecked.
     */
    private boolean validated = false;
    /**
     * These "__" defaults are what the declaration shows for any value not yet known. For example,
     * validatedAt stays "__" until verification succeeds.
     */
    private String userName = "__";
    private String mobileNumber = "__";
    private String sentAt = "__";
    private String validatedAt = "__";
    private String extraParam = "__";
    private String refereeName = "__";
    private String refereeNumber = "__";
    private String callingPartyNumber = "__";
    private String tncParam6 = "__";
    private String tncParam8 = "__";
    /**
     * Expected to be DECLARATION_POS or DECLARATION_CUSTOMER. For any other value, send, resend
     * and verify show the loader but issue no request.
     */
    private String declarationType;
    /**
     * The raw template is kept so that each update re-renders from it, not from text that has
     * already been substituted.
     */
    private String declarationTemplate;
    private String posAadhaarNumber;
    private String customerAadhaarNumber;
    private CheckBox consentCheckBox;
    private TextView titleView;
    private ProgressImageView posImageView;
    private TextView posPhotoView;
    private TextView tncTextView;
    private TextView sendOtpButton;
    private TextView verifyOtpButton;
    private TextInputLayout mobileNumberContainer;
    private TextInputLayout otpContainer;
    private TextView statusView;
    private TapToScanView tapToScanView;
    private boolean newFlow;
    private String journeyType;
    private String productType;
    private boolean ekycMode;
    private boolean simSwap = false;
    private boolean jk10;
    private String simType;

    /**
     * Posted 30 seconds after each send or resend reply to re-enable the send button. It is
     * removed on success and on reset, so it cannot re-enable a finished or reset form. The null
     * check covers a layout without the send view.
     */
    private Runnable resendEnabler = new Runnable() {
        @Override
        public void run() {
            if (sendOtpButton!=null) {
                sendOtpButton.setEnabled(true);
            }
        }
    };

    public DeclarationOtpView(Context context) {
        super(context);
        handler = new Handler();
        inflateLayout(context);
    }

    public interface DeclarationHost {
        void showAlert(String bodyText);
        void showLoader(String bodyText);
        void hideLoader();
        BaseDialogFragment3 getFragment();
        String getCustomerUidToken();
        String getPosUidToken();
        ReverificationViewModel2 getRepository();
        void onNext(String declarationType);
        String getInteractionId();
        void onScanCancelled();
    }

    public interface CheckChangeListener {
        void onCheckChange(boolean checked,int id);
        void onConsentMobile(String mobileNumber);
    }

    public DeclarationOtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
        inflateLayout(context);
    }

    public DeclarationOtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new Handler();
        inflateLayout(context);
    }

    /**
     * Builds a VERIFY request that carries the typed code. Latitude and longitude come as strings
     * from the session's last known location, which must be present. The session MSISDN fills both
     * its own slot and the message template fillers.
     */
    private OtpRequest buildVerifyRequest(String otp, String uidToken, String recipient) {
        return new OtpRequest(new OtpRequestId(ReverificationSession.interactionId,recipient),
                String.valueOf(ReverificationSession.Companion.getLastLocation().getLatitude()),
                String.valueOf(ReverificationSession.Companion.getLastLocation().getLongitude()),
                uidToken, "VERIFY", otp,null,null,null,null,
                ReverificationSession.getMsisdn(),null,null,null,
                ReverificationSession.lob,
                new MessageTemplateFillers(null,null,ReverificationSession.getMsisdn()),
                null,null);
    }

    /**
     * Passing this as the root attaches the inflated children directly to this layout.
     */
    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(LayoutIds.declaration_otp_layout_prepaid_reverification, this);
    }

    /**
     * Every view field is assigned only here, so any method that touches views relies on
     * onFinishInflate having run first. The scanner gets this view as its callback, with resident
     * consent set to true.
     */
    private void findViews() {
        titleView = findViewById(ResourceIds3.pos_title);
        posImageView = findViewById(ResourceIds3.posImage);
        consentCheckBox = findViewById(ResourceIds3.is_confirmed);
        tncTextView = findViewById(ResourceIds3.pos_decl);
        mobileNumberContainer = findViewById(ResourceIds3.enter_mobile_number_container);
        sendOtpButton = findViewById(ResourceIds3.send_otp);
        otpContainer = findViewById(ResourceIds3.enter_otp_container);
        verifyOtpButton = findViewById(ResourceIds3.verify_otp);
        posPhotoView = findViewById(ResourceIds3.tvPosPhoto);
        statusView = findViewById(ResourceIds3.status);
       tapToScanView = findViewById(ResourceIds3.tap_to_scan_layout);
        tapToScanView.setCallback(this);
        tapToScanView.setResidentConsent(true);
    }

    /**
     * Scanner callback. Returns the Aadhaar number for the current declaration side, or an empty
     * string for any other type.
     */
    @Override
    public String getAadharNumber() {
        if ("DECLARATION_CUSTOMER".equals(declarationType)) {
            return customerAadhaarNumber;
        } else if ("DECLARATION_POS".equals(declarationType)) {
            return posAadhaarNumber;
        } else {
            return "";
        }
    }

    /**
     * Follows the same rule as getAadharNumber: the value for the matching side, otherwise an
     * empty string.
     */
    @Override
    public String getSelectedLanguage() {
        if ("DECLARATION_CUSTOMER".equals(declarationType)) {
            return customerSelectedLanguage;
        } else if ("DECLARATION_POS".equals(declarationType)) {
            return posSelectedLanguage;
        } else {
            return "";
        }
    }

    /**
     * Unlike the two getters above, any type other than DECLARATION_CUSTOMER, null included, falls
     * back to the POS token. host must already be set.
     */
    @Override
    public String getUidToken() {
        return ("DECLARATION_CUSTOMER".equals(declarationType)) ? host.getCustomerUidToken() : host.getPosUidToken();
    }

    public boolean isConsentChecked() {
        return consentCheckBox.isChecked();
    }

    public boolean isValidated() { return validated; }

    /**
     * The scanner treats a SIM swap journey as read-only. The scan-finish handler also uses this
     * flag to decide whether to show a match toast.
     */
    @Override
    public boolean isReadOnlyMode() { return simSwap; }

    /**
     * Checks only that the trimmed text is non-empty and exactly six characters long; it does not
     * check that they are digits. For example, " 12345 " trims to five characters and is rejected
     * with a toast.
     */
    private boolean isOtpValid() {
        final String otp = otpContainer.getEditText().getText().toString().trim();
        if (!AppUtils4.isNotEmpty(otp)) {
            AppUtils4.showLongToast("Please enter a valid OTP");
            return false;
        }
        if (otp.length() != 6) {
            AppUtils4.showLongToast("Please enter a OTP of valid length");
            return false;
        }
        return true;
    }

    /**
     * Only POS sends go through the SMS permission step. Customer sends call sendOrResendOtp
     * directly.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == ResourceIds3.send_otp) {
            if ("DECLARATION_POS".equals(declarationType)) {
                requestSmsPermission();
            } else {
                sendOrResendOtp();
            }
        } else if (view.getId() == ResourceIds3.verify_otp) {
            verifyOtp();
        }
    }

    /**
     * Permission is requested only when the session's BMD flag is on and the platform is API 23 or
     * later, because earlier versions grant manifest permissions at install time. Denial shows a
     * message whose action opens this app's settings page. When a rationale is due, the request is
     * cancelled without sending.
     */
    private void requestSmsPermission() {
        if(ReverificationSession.Companion.getBmdEnabled()) {
            if (Build.VERSION.SDK_INT < 23) {
                sendOrResendOtp();
            } else {
                Dexter.withActivity(host.getFragment().getActivity())
                        .withPermission(Manifest.permission.RECEIVE_SMS)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                sendOrResendOtp();
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                host.getFragment().dialogUtils.showMessageWithListener("Please provide permission for SMS to run app normally",
                                        (dialog, which) -> {
                                            try {
                                                Intent intent = new Intent();
                                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                // The package URI identifies this app, so the system
                                                // opens its own details screen.
                                                intent.setData(Uri.fromParts("package",
                                                        getContext().getPackageName(), null));
                                                host.getFragment().getActivity().startActivity(intent);
                                            } catch (Exception e) {
                                                AppUtils4.showLongToast("Something went wrong. Please try again!");
                                            }
                                        });
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                token.cancelPermissionRequest();
                            }
                        }).check();
            }
        } else {
            sendOrResendOtp();
        }
    }

    /**
     * resendCount picks the action. For example, after one observed send reply it is 1, so the
     * next tap resends.
     */
    private void sendOrResendOtp() {
        if (resendCount == 0) {
            sendOtp();
        } else {
            resendOtp();
        }
    }

    /**
     * The POS resend passes the typed mobile number as the token, whereas the first POS send
     * passes the device OS value.
     */
    private void resendOtp() {
        lastAction = "RESEND_OTP";
        host.showLoader("Re-sending OTP...");
        if ("DECLARATION_POS".equals(declarationType)) {
            host.getRepository().sendOtp(buildResendRequest(mobileNumberContainer.getEditText().getText().toString().trim(),
                    OtpRecipient.POS.name()))
                    .observe(host.getFragment().getViewLifecycleOwner(), new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            // declarationType is read when the reply arrives, not when the request
                            // was sent. For POS, the OTP field stays disabled when SIM swap or BMD
                            // is on, so the code cannot be typed there, although setOtp can still
                            // fill it.
                            host.hideLoader();
                            if ("DECLARATION_CUSTOMER".equals(declarationType)) {
                                otpContainer.getEditText().setEnabled(true);
                            } else {
                                if (simSwap || ReverificationSession.Companion.getBmdEnabled()) {
                                    otpContainer.getEditText().setEnabled(false);
                                } else {
                                    otpContainer.getEditText().setEnabled(true);
                                }
                            }
                            // The emitted Boolean is not inspected. Any reply moves the form into
                            // the sent state and locks the send button for 30 seconds.
                            verifyOtpButton.setEnabled(true);
                            sendOtpButton.setEnabled(false);
                            resendCount++;
                            sendOtpButton.setText("Resend OTP");
                            sentAt = AppUtils4.getCurrentTimestamp();
                            updateDeclarationText();
                            try {
                                // 30 * 1000 ms is 30 seconds before resendEnabler runs.
                                handler.postDelayed(resendEnabler, 30 * 1000);
                            } catch (Exception e) {

                            }
                        }
                    });
        } else if ("DECLARATION_CUSTOMER".equals(declarationType)) {
            host.getRepository().sendOtp(buildResendRequest(mobileNumberContainer.getEditText().getText().toString().trim(),
                    OtpRecipient.CUSTOMER.name()))
                    .observe(host.getFragment().getViewLifecycleOwner(), new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            host.hideLoader();
                            if ("DECLARATION_CUSTOMER".equals(declarationType)) {
                                otpContainer.getEditText().setEnabled(true);
                            } else {
                                if (simSwap || ReverificationSession.Companion.getBmdEnabled()) {
                                    otpContainer.getEditText().setEnabled(false);
                                } else {
                                    otpContainer.getEditText().setEnabled(true);
                                }
                            }
                            verifyOtpButton.setEnabled(true);
                            sendOtpButton.setEnabled(false);
                            resendCount++;
                            sendOtpButton.setText("Resend OTP");
                            sentAt = AppUtils4.getCurrentTimestamp();
                            updateDeclarationText();
                            try {
                                handler.postDelayed(resendEnabler, 30 * 1000);
                            } catch (Exception e) {

                            }
                        }
                    });
        }
    }

    /**
     * Has the same shape as the send request apart from the RESEND action. The first argument goes
     * into the token slot.
     */
    private OtpRequest buildResendRequest(String uidToken, String recipient) {
        return new OtpRequest(new OtpRequestId(ReverificationSession.interactionId,recipient),
                String.valueOf(ReverificationSession.Companion.getLastLocation().getLatitude()),
                String.valueOf(ReverificationSession.Companion.getLastLocation().getLongitude()),
                uidToken, "RESEND", null,
                null,null,null,null,
                ReverificationSession.getMsisdn(),null,null,
                null, ReverificationSession.lob,
                new MessageTemplateFillers(null,null,ReverificationSession.getMsisdn()),
                null,null);
    }

    /**
     * Uses action SEND with no code; the remaining fields match the resend and verify builders.
     */
    private OtpRequest buildSendRequest(String uidToken, String recipient) {
        return new OtpRequest(new OtpRequestId(ReverificationSession.interactionId,recipient),
                String.valueOf(ReverificationSession.Companion.getLastLocation().getLatitude()),
                String.valueOf(ReverificationSession.Companion.getLastLocation().getLongitude()),
                uidToken, "SEND", null,
                null,null,null,null,
                ReverificationSession.getMsisdn(),null,null,
                null, ReverificationSession.lob,
                new MessageTemplateFillers(null,null,ReverificationSession.getMsisdn()),
                null,null);
    }

    /**
     * First send of the current cycle. Its reply handling mirrors resendOtp, including the
     * increment of resendCount, so later taps resend.
     */
    private void sendOtp() {
        lastAction = "SEND_OTP";
        host.showLoader("Sending OTP...");
        if ("DECLARATION_POS".equals(declarationType)) {
            // For POS, the device OS value from the session is used as the token; the customer
            // branch below uses the typed mobile number instead.
            host.getRepository().sendOtp(buildSendRequest(ReverificationSession.Companion.getDeviceOs(), OtpRecipient.POS.name()))
                    .observe(host.getFragment().getViewLifecycleOwner(), new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            host.hideLoader();
                            if ("DECLARATION_CUSTOMER".equals(declarationType)) {
                                otpContainer.getEditText().setEnabled(true);
                            } else {
                                if (simSwap || ReverificationSession.Companion.getBmdEnabled()) {
                                    otpContainer.getEditText().setEnabled(false);
                                } else {
                                    otpContainer.getEditText().setEnabled(true);
                                }
                            }
                            verifyOtpButton.setEnabled(true);
                            sendOtpButton.setEnabled(false);
                            resendCount++;
                            sendOtpButton.setText("Resend OTP");
                            sentAt = AppUtils4.getCurrentTimestamp();
                            updateDeclarationText();
                            try {
                                handler.postDelayed(resendEnabler, 30 * 1000);
                            } catch (Exception e) {

                            }
                        }
                    });
        } else if ("DECLARATION_CUSTOMER".equals(declarationType)) {
            host.getRepository().sendOtp(buildSendRequest(mobileNumberContainer.getEditText().getText().toString().trim(),
                    OtpRecipient.CUSTOMER.name()))
                    .observe(host.getFragment().getViewLifecycleOwner(), new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            host.hideLoader();
                            if ("DECLARATION_CUSTOMER".equals(declarationType)) {
                                otpContainer.getEditText().setEnabled(true);
                            } else {
                                if (simSwap || ReverificationSession.Companion.getBmdEnabled()) {
                                    otpContainer.getEditText().setEnabled(false);
                                } else {
                                    otpContainer.getEditText().setEnabled(true);
                                }
                            }
                            verifyOtpButton.setEnabled(true);
                            sendOtpButton.setEnabled(false);
                            resendCount++;
                            sendOtpButton.setText("Resend OTP");
                            sentAt = AppUtils4.getCurrentTimestamp();
                            updateDeclarationText();
                            try {
                                handler.postDelayed(resendEnabler, 30 * 1000);
                            } catch (Exception e) {

                            }
                        }
                    });
        }
    }

    /**
     * Validates the code locally before any network call. Only a true reply calls onOtpValidated;
     * other replies are not handled here.
     */
    private void verifyOtp() {
        if (!isOtpValid()) {
            return;
        }
        lastAction = "VERIFY_OTP";
        host.showLoader("Verifying OTP...");
        if ("DECLARATION_POS".equals(declarationType)) {
            host.getRepository().sendOtp(buildVerifyRequest(otpContainer.getEditText().getText().toString().trim(),
                    ReverificationSession.Companion.getDeviceOs(), OtpRecipient.POS.name()))
                    .observe(host.getFragment().getViewLifecycleOwner(), new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            if (aBoolean) {
                                onOtpValidated();
                            }
                        }
                    });
        } else if ("DECLARATION_CUSTOMER".equals(declarationType)) {
            // The customer side uses the typed mobile number as the token, matching its send and
            // resend requests.
            host.getRepository().sendOtp(buildVerifyRequest(otpContainer.getEditText().getText().toString().trim(),
                    mobileNumberContainer.getEditText().getText().toString().trim(), OtpRecipient.CUSTOMER.name()))
                    .observe(host.getFragment().getViewLifecycleOwner(), new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            if (aBoolean) {
                                onOtpValidated();
                            }
                        }
                    });
        }
    }

    /**
     * Views are looked up before the scan listener is attached, because the listener is set on
     * tapToScanView.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();

        tapToScanView.setOnScanFinished(new TapToScanView.ScanFinishListener() {
            @Override
            public void onAuthScanFinish() {
                validated = true;
                host.onNext(declarationType);
                tapToScanView.setEnabled(false);
                validatedAt = AppUtils4.getCurrentTimestamp();
                updateDeclarationText();
                if (DeclarationOtpView.this.isReadOnlyMode()) {
                    AppUtils4.showLongToast("Biometric data matched successfully");
                }
            }

            @Override
            public void onScanCancelled() {
                host.onScanCancelled();
            }

            @Override
            public void onEKycScanFinish(EkycResponseData ekycResponse) {
            }
        });
    }

    /**
     * These change only the enabled state, through setInputsEnabled; visibility is left as it is.
     */
    public void hideAllViews() {
        setInputsEnabled(false);
    }

    public void showAllViews() {
        setInputsEnabled(true);
    }

    /**
     * A null template is ignored and any earlier template is kept. The link movement method makes
     * links in the rendered HTML tappable. The raw template is shown first and then replaced by
     * the filled version.
     */
    public void setDeclaration(String template) {
        if(template == null){
            return;
        }

        declarationTemplate = template;
        tncTextView.setFocusable(true);
        tncTextView.setClickable(true);
        tncTextView.setLongClickable(true);
        tncTextView.setMovementMethod(LinkMovementMethod.getInstance());
        tncTextView.setText(template);
        updateDeclarationText();
    }

    /**
     * Re-renders the stored template with the current values; {sim_count} is always "1".
     * Device-bound sessions also fill %7$s and %8$s and put tncParam6 into %6$s, while other
     * sessions put callingPartyNumber into %6$s. For example, with mobileNumber set to M and
     * nothing sent yet, "Sent to %1$s at %2$s" renders as "Sent to M at __".
     */
    private void updateDeclarationText() {

        // Nothing renders until setDeclaration stores a non-blank template.
        if (!AppUtils4.isNotBlank(declarationTemplate)) return;

        if (ReverificationSession.Companion.getDeviceBound()) {
            String formatted = declarationTemplate
                    .replace("%1$s", mobileNumber)
                    .replace("%2$s", sentAt)
                    .replace("%3$s", validatedAt)
                    .replace("%4$s", refereeName)
                    .replace("%5$s", refereeNumber)
                    .replace("%6$s", tncParam6)
                    .replace("%8$s", tncParam8)
                    .replace("%7$s", extraParam)
                    .replace("{reverification_number}", ReverificationSession.getMsisdn())
                    .replace("{name}", userName)
                    .replace("{referee_name}", refereeName)
                    .replace("{referee_number}", refereeNumber)
                    .replace("{calling_party_number}", callingPartyNumber)
                    .replace("{sim_count}", "1");
            // Java escapes such as \n are turned into real characters before the text is parsed as
            // HTML.
            formatted = StringEscapeUtils.unescapeJava(formatted);
            tncTextView.setText(Html.fromHtml(formatted));
        } else {
            String formatted = declarationTemplate
                    .replace("%1$s", mobileNumber)
                    .replace("%2$s", sentAt)
                    .replace("%3$s", validatedAt)
                    .replace("%4$s", refereeName)
                    .replace("%5$s", refereeNumber)
                    .replace("%6$s", callingPartyNumber)
                    .replace("{reverification_number}", ReverificationSession.getMsisdn())
                    .replace("{name}", userName)
                    .replace("{referee_name}", refereeName)
                    .replace("{referee_number}", refereeNumber)
                    .replace("{calling_party_number}", callingPartyNumber)
                    .replace("{sim_count}", "1");
            formatted = StringEscapeUtils.unescapeJava(formatted);
            tncTextView.setText(Html.fromHtml(formatted));
        }

    }

    /**
     * Hides every OTP widget and the POS photo in both modes, then shows the scanner only when
     * mode is true. With mode false the view shows neither OTP inputs nor the scanner, which is
     * the state setEkycAuth checks for.
     */
    public void setEkyc(boolean mode) {
        tapToScanView.setVisibility(View.VISIBLE);
        mobileNumberContainer.setVisibility(View.GONE);
        sendOtpButton.setVisibility(View.GONE);
        verifyOtpButton.setVisibility(View.GONE);
        otpContainer.setVisibility(View.GONE);
        posImageView.setVisibility(View.GONE);
        posPhotoView.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);
        this.ekycMode = mode;
        tapToScanView.setVisibility(mode?VISIBLE:GONE);
    }

    /**
     * Validates directly only when eKYC mode is off and the scanner is hidden, as setEkyc(false)
     * leaves it. Unlike the scan path, no toast is shown.
     */
    public void setEkycAuth() {
        if (!ekycMode && tapToScanView.getVisibility() == GONE) {
            validated = true;
            host.onNext(declarationType);
            tapToScanView.setEnabled(false);
            validatedAt = AppUtils4.getCurrentTimestamp();
            updateDeclarationText();

        }
    }

    /**
     * Must be called before any button tap or scan, because host is used without null checks
     * elsewhere; showAlert is the only guarded use.
     */
    public void setListener(DeclarationHost declarationHost) {
        host = declarationHost;
        sendOtpButton.setOnClickListener(DeclarationOtpView.this);
        verifyOtpButton.setOnClickListener(DeclarationOtpView.this);
    }

    /**
     * The value is shown in the input and stored as mobileNumber for the declaration. Customer
     * requests and POS resends later read it back from the field as the token.
     */
    public void setMobileNumber(String uidToken) {
        mobileNumberContainer.getEditText().setText((uidToken));
        mobileNumber = uidToken;
        updateDeclarationText();
    }

    /**
     * These values feed the %4$s to %8$s and named tokens. They should be non-null, because once a
     * template is set, String.replace throws on a null replacement.
     */
    public void setTnCData(String refereeName, String refereeNumber,
            String callingPartyNumber, String tncParam6, String tncParam8, String extraParam) {
        this.refereeName = refereeName;
        this.refereeNumber = refereeNumber;
        this.callingPartyNumber = callingPartyNumber;
        this.tncParam6 = tncParam6;
        this.tncParam8 = tncParam8;
        this.extraParam = extraParam;
        updateDeclarationText();
    }

    /**
     * type must be non-null. Anything other than DECLARATION_POS gets the customer layout and hint
     * here, although other methods act only on the two exact values.
     */
    public void setType(String type) {
        declarationType = type;
        if (type.equals("DECLARATION_POS")) {
            posImageView.setVisibility(VISIBLE);
            posPhotoView.setVisibility(VISIBLE);
            mobileNumberContainer.getEditText().setHint("POS MOBILE NUMBER");
        } else {
            posImageView.setVisibility(GONE);
            posPhotoView.setVisibility(GONE);
            mobileNumberContainer.getEditText().setHint("CUSTOMER MOBILE NUMBER");
        }

    }

    /**
     * Scanner callback; it is ignored until a host is set.
     */
    @Override
    public void showAlert(String msg) {
        if (host != null) {
            host.showAlert(msg);
        }
    }

    /**
     * Shows a preview before any data arrives: every replaced placeholder, named tokens included,
     * becomes "__" whatever the session holds. The non-bound branch leaves %7$s and %8$s
     * untouched, as updateDeclarationText does.
     */
    public void showPlaceholderDeclaration() {
        if(!AppUtils4.isNotBlank(declarationTemplate)) return;
        String bindingName = "__";
        String bindingNumber = "__";
        String numberFormatted = "__";
        String name = "__";
        String referneeName = "__";
        String refereeNumber = "__";
        String extraParam = "__";
        String tncParam6 = "__";
        String tncParam8 = "__";

        if (ReverificationSession.Companion.getDeviceBound()) {
            String msg = declarationTemplate
                    .replace("%1$s", bindingName)
                    .replace("%2$s", bindingNumber)
                    .replace("%3$s", numberFormatted)
                    .replace("%4$s", name)
                    .replace("%5$s", referneeName)
                    .replace("%6$s", refereeNumber)
                    .replace("%8$s", extraParam)
                    .replace("%7$s", tncParam6)
                    .replace("{reverification_number}", tncParam8)
                    .replace("{name}", "__")
                    .replace("{referee_name}", "__")
                    .replace("{referee_number}", refereeNumber)
                    .replace("{calling_party_number}", "__")
                    .replace("{sim_count}", "__");
            msg = StringEscapeUtils.unescapeJava(msg);
            tncTextView.setText(Html.fromHtml(msg));
        } else {
            String msg = declarationTemplate
                    .replace("%1$s", bindingName)
                    .replace("%2$s", bindingNumber)
                    .replace("%3$s", numberFormatted)
                    .replace("%4$s", name)
                    .replace("%5$s", referneeName)
                    .replace("%6$s", refereeNumber)
                    .replace("{reverification_number}", tncParam8)
                    .replace("{name}", "__")
                    .replace("{referee_name}", "__")
                    .replace("{referee_number}", refereeNumber)
                    .replace("{calling_party_number}", "__")
                    .replace("{sim_count}", "__");
            msg = StringEscapeUtils.unescapeJava(msg);
            tncTextView.setText(Html.fromHtml(msg));
        }
    }

    /**
     * The scanner operation is "cust" or "pos" by declaration type, and null otherwise. pid is
     * passed through together with the host's interaction id and the session login agent id.
     */
    public void startScan(String pid) {
        String operation = null;
        if ("DECLARATION_CUSTOMER".equals(declarationType)) {
            operation = "cust";
        } else if ("DECLARATION_POS".equals(declarationType)) {
            operation = "pos";
        }
        tapToScanView.setInputData(operation, pid, "T", host.getInteractionId(),"",false,ReverificationSession.loginAgentId);
    }

    /**
     * Runs on a true VERIFY reply. It locks the inputs, cancels the pending resend enable so the
     * send button stays off, and re-renders with validatedAt set.
     */
    void onOtpValidated() {
        host.hideLoader();
        validated = true;
        host.onNext(declarationType);
        statusView.setText("Validated successfully");
        statusView.setTextColor(Color.GREEN);
        verifyOtpButton.setEnabled(false);
        sendOtpButton.setEnabled(false);
        otpContainer.getEditText().setEnabled(false);
        validatedAt = AppUtils4.getCurrentTimestamp();
        handler.removeCallbacks(resendEnabler);
        updateDeclarationText();
    }

    /**
     * Acts only after at least one send reply; with resendCount at zero the form is already in the
     * send state. It does not clear validated.
     */
    public void resetToSendState() {
        if (resendCount > 0) {
            resendCount = 0;
            sendOtpButton.setEnabled(true);
            verifyOtpButton.setEnabled(false);
            sendOtpButton.setText("Send OTP");
            otpContainer.getEditText().setText("");
            statusView.setText("");
            try {
                handler.removeCallbacks(resendEnabler);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The verify button and the OTP field are disabled for both values of enabled; only the send
     * button and the scanner follow the flag. The photo click listener is cleared every time.
     */
    private void setInputsEnabled(boolean enabled) {
        sendOtpButton.setEnabled(enabled);
        verifyOtpButton.setEnabled(false);
        otpContainer.getEditText().setEnabled(false);
        posImageView.setOnClickListener(null);
        tapToScanView.setEnabled(enabled);
    }

    /**
     * Called when consent is unchecked. It restores the send label, clears the code and status,
     * cancels the resend timer and disables the inputs; the caller resets resendCount.
     */
    private void resetOtpState() {
        sendOtpButton.setText("Send OTP");
        otpContainer.getEditText().setText("");
        statusView.setText("");
        try {
            handler.removeCallbacks(resendEnabler);
        } catch (Exception e) {
        }
        hideAllViews();
    }

    public void setCustomerAadhaarNumber(String customerAadhaarNumber) {
        this.customerAadhaarNumber = customerAadhaarNumber;
    }

    public void setPosAadhaarNumber(String posAadhaarNumber) {
        this.posAadhaarNumber = posAadhaarNumber;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }


    /**
     * Each toggle zeroes resendCount before notifying the listener, so re-checking starts again
     * with SEND. Checking also passes the current mobileNumber to the listener; unchecking clears
     * the OTP state and validated. getId is this view's id, so a listener can tell several
     * declarations apart.
     */
    public void setOnCheckedChangeListener(final CheckChangeListener listener) {
        consentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                resendCount = 0;
                listener.onCheckChange(isChecked,getId());
                if (isChecked) {
                    listener.onConsentMobile(mobileNumber);
                }
                if (!isChecked) {
                    resetOtpState();
                    validated = false;
                }
            }
        });
    }

    public void setNewFlow(boolean isNewFlow) {
        this.newFlow = isNewFlow;
    }

    public String getJourneyType() {
        return journeyType;
    }

    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Read by isReadOnlyMode and by the send reply handlers, which keep the POS OTP field disabled
     * while it is set.
     */
    public void setSimSwap(boolean simSwap) {
        this.simSwap = simSwap;
    }

    public void setsimType(String simType) {
        this.simType = simType;
    }

    public void setCustomerSelectedLanguage(String customerSelectedLanguage) {
        this.customerSelectedLanguage = customerSelectedLanguage;
    }

    public void setPosSelectedLanguage(String posSelectedLanguage) {
        this.posSelectedLanguage = posSelectedLanguage;
    }

    /**
     * Used for {name}. It takes effect at the next re-render, because this setter does not call
     * updateDeclarationText.
     */
    public void setName(String userName) {
        this.userName = userName;
    }

    public CheckBox getCheckBox() {
        return consentCheckBox;
    }

    /**
     * Fills the code field even while it is disabled, so a caller can supply the code when the
     * user cannot type it.
     */
    public void setOtp(String otp) {
        otpContainer.getEditText().setText(otp);
    }

    public void setJK10(boolean jk10) {
        this.jk10 = jk10;
    }

    public boolean getJK10() {
        return this.jk10;
    }

    /**
     * Returns the rendered text, with the HTML already applied as spans and the markup itself not
     * part of the string.
     */
    public String getTncText() {
        return tncTextView.getText().toString();
    }

    public ProgressImageView getPosImage() {
        return  posImageView;
    }

    public String getSimType() {
        return  simType;
    }
}
