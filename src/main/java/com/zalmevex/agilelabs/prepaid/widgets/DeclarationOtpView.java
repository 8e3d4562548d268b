/*
 * Compound view that runs a one-time-password check for a declaration, either for the
 * point-of-sale side (DECLARATION_POS) or for the customer (DECLARATION_CUSTOMER). The host
 * inflates it and calls setType, setListener and the setters for mobile number, declaration text
 * and request flags. The send button then runs send or resend through PrepaidNetworkController,
 * and the verify button runs verify; each reports back through sendOtpListener or
 * verifyOtpListener. Successful responses update the buttons, record send and verify times, and
 * re-render the declaration with those values through updateTC. Unchecking the confirmation box
 * resets the counter, the buttons and the validation flag, so the flow starts over.
 */
package com.zalmevex.agilelabs.prepaid.widgets;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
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

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.fragment.BaseFragment;
import com.zalmevex.agilelabs.prepaid.model.otpwrapper.OtpWrapper;
import com.zalmevex.agilelabs.prepaid.network.OnwebServiceListener;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class DeclarationOtpView extends RelativeLayout implements View.OnClickListener {

    /**
     * The two accepted values for setType. type is compared against them to choose the POS or
     * customer endpoints and layout.
     */
    public static final String DECLARATION_POS = "DECLARATION_POS";
    public static final String DECLARATION_CUSTOMER = "DECLARATION_CUSTOMER";
    /**
     * Values that sendOtp, resendOtp and verifyOtp store in requestType to mark which request was
     * last started.
     */
    private static final String SEND_OTP = "SEND_OTP";
    private static final String RESEND_OTP = "RESEND_OTP";
    private static final String VERIFY_OTP = "VERIFY_OTP";

    private TextView title, declaration, sendOtp, verifyOtp, tvLivePhoto,status;
    private TextInputLayout enterMobileNumberContainer, enterOtpContainer;
    private CheckBox isConfirmed;
    private ProgressImageView posImage;
    private OtpListener listener;
    private String declarationText;
    /**
     * Values that updateTC substitutes into the declaration. Each stays "__" until its setter or a
     * successful response replaces it.
     */
    private String customerNumber = "__", sentTime = "__", verifyTime = "__";
    private String customerRelation="__", refereeName = "__", refereeNumber = "__", callingPartyNumber = "__",refereeSentTime = "__",refereeVerifyTime="__";
    private String requestType;
    private String type;
    /**
     * Number of successful sends since the confirmation box last changed. A value of 0 routes the
     * send button to sendOtp; anything higher routes it to resendOtp.
     */
    private int count;
    /**
     * Set only after a verify response with the success code, and cleared when the confirmation
     * box is unchecked.
     */
    private boolean isValidationCompleted;
    /**
     * Passed unchanged into every send, resend and verify request, together with productType and
     * journeyType.
     */
    private boolean isJK10;

    private String productType;
    private String journeyType;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view. sendOtpRunnable runs on it 30 seconds after a successful send.
     */
    private Handler sendOtpHandler = new Handler();
    private boolean isSimSwap = false;

    /**
     * Re-enables only the send button. The null check guards against sendOtp not yet being bound.
     */
    private Runnable sendOtpRunnable = new Runnable() {
        @Override
        public void run() {
            if (sendOtp != null) {
                sendOtp.setEnabled(true);
            }
        }
    };

    public DeclarationOtpView(Context context) {
        super(context);
        init(context);
    }

    public DeclarationOtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DeclarationOtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DeclarationOtpView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Attaches the layout's children to this view. The view fields are bound later, in initView,
     * from onFinishInflate.
     */
    private void init(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.declaration_otp_layout_prepaid, this);
    }

    /**
     * Every other method dereferences these fields, so none of them may be called before this
     * runs.
     */
    private void initView() {
        title = (TextView) findViewById(R.id.pos_title);
        posImage = findViewById(R.id.posImage);
        isConfirmed = findViewById(R.id.is_confirmed);
        declaration = (TextView) findViewById(R.id.pos_decl);
        enterMobileNumberContainer = (TextInputLayout) findViewById(R.id.enter_mobile_number_container);
        sendOtp = (TextView) findViewById(R.id.send_otp);
        enterOtpContainer = (TextInputLayout) findViewById(R.id.enter_otp_container);
        verifyOtp = (TextView) findViewById(R.id.verify_otp);
        tvLivePhoto = (TextView) findViewById(R.id.tvPosPhoto);
        status = (TextView) findViewById(R.id.status);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * Reads the confirmation box directly, independent of isValidationCompleted.
     */
    public boolean isChecked() {
        return isConfirmed.isChecked();
    }

    /**
     * Only the send button follows isEnable. The verify button and OTP field are always disabled
     * and the photo's click listener is always removed, so enableView readies a fresh send and
     * disableView locks everything.
     */
    private void changeStatusView(boolean isEnable) {
        sendOtp.setEnabled(isEnable);
        verifyOtp.setEnabled(false);
        enterOtpContainer.getEditText().setEnabled(false);
        posImage.setOnClickListener(null);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * A null argument is ignored and keeps the previous text. The raw string is kept in
     * declarationText because updateTC rebuilds the display from it whenever a value changes.
     * LinkMovementMethod makes links in the HTML tappable.
     */
    public void setDeclaration(String declaration) {
        if (declaration == null) {
            return;
        }
        this.declarationText = declaration;
        this.declaration.setFocusable(true);
        this.declaration.setClickable(true);
        this.declaration.setLongClickable(true);
        this.declaration.setMovementMethod(LinkMovementMethod.getInstance());
        this.declaration.setText(Html.fromHtml(declaration));
        updateTC();
    }

    /**
     * The number goes both into the input field, which the network calls read, and into
     * customerNumber, which fills the first placeholder of the declaration.
     */
    public void setMobileNumber(String mobile) {
        this.enterMobileNumberContainer.getEditText().setText(mobile);
        this.customerNumber = mobile;
        updateTC();
    }

    /**
     * Stores the referral details and redraws the declaration. Which of them appear depends on the
     * RTV flag checked in updateTC.
     */
    public void setTnCData(String referredToCustomer, String cxnAvailForReferral, String callingPartyNumber, String referralCxnTTMS, String referralCxnVTMS, String customerRelation) {
        this.refereeName = referredToCustomer;
        this.refereeNumber = cxnAvailForReferral;
        this.callingPartyNumber = callingPartyNumber;
        this.refereeSentTime = referralCxnTTMS;
        this.refereeVerifyTime = referralCxnVTMS;
        this.customerRelation = customerRelation;
        updateTC();
    }

    public void setOtp(String otp) {
        this.enterOtpContainer.getEditText().setText(otp);
    }

    /**
     * The click handlers are attached only here. The buttons do nothing until a listener is set,
     * and every later click can rely on listener being non-null.
     */
    public void setListener(OtpListener listener) {
        this.listener = listener;

        sendOtp.setOnClickListener(this);
        verifyOtp.setOnClickListener(this);
    }

    /**
     * type must not be null, since equals is called on it. Any value other than DECLARATION_POS is
     * shown like the customer form, with the photo hidden.
     */
    public void setType(String type) {
        this.type = type;
        if (type.equals(DECLARATION_POS)) {
            posImage.setVisibility(VISIBLE);
            tvLivePhoto.setVisibility(VISIBLE);
            enterMobileNumberContainer.getEditText().setHint("POS MOBILE NUMBER");
        } else {
            posImage.setVisibility(GONE);
            tvLivePhoto.setVisibility(GONE);
            enterMobileNumberContainer.getEditText().setHint("CUSTOMER MOBILE NUMBER");
        }
    }

    public ProgressImageView getPosImage() {
        return posImage;
    }


    @Override
    public void onClick(View v) {
        // POS sends go through the SMS permission check first; customer sends go straight to
        // sendOtpClick.
        if (v.getId() == R.id.send_otp) {
            if(DECLARATION_POS.equals(type)){
                checkSMSPermission();
            }
            else{
                sendOtpClick();
            }
        } else if (v.getId() == R.id.verify_otp) {
            verifyOtp();
        }
    }

    /**
     * The permission is requested only when POS auto-read is enabled. Below API 23 it is granted
     * at install, so the send proceeds directly. On denial no OTP is sent, and an alert offers to
     * open this app's system settings page.
     */
    private void checkSMSPermission() {
        if(!PrepaidModule.get().isAutoReadOtpPos()){
            sendOtpClick();
            return;
        }
        if (Build.VERSION.SDK_INT < 23) {
            sendOtpClick();
        } else {
            Dexter.withActivity(listener.getFragment().getActivity())
                    .withPermission(Manifest.permission.RECEIVE_SMS)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            sendOtpClick();
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            listener.getFragment().showAlert("Please provide permission for SMS to run app normally",
                                    new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // A failure while opening the settings screen ends in a toast
                                    // rather than propagating.
                                    try {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                                        intent.setData(uri);
                                        listener.getFragment().getActivity().startActivity(intent);
                                    } catch (Exception e) {
                                        Utils.toast("Something went wrong. Please try again!");
                                    }
                                }
                            });
                        }

                        // Cancelling the token ends this request instead of continuing it, so no
                        // rationale is shown here.
                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            token.cancelPermissionRequest();
                        }
                    }).check();
        }
    }

    /**
     * Example: the first tap after checking the box has count 0 and calls sendOtp. After one
     * successful send count is 1, so the next tap calls resendOtp.
     */
    private void sendOtpClick() {
        if (count == 0) {
            sendOtp();
        } else {
            resendOtp();
        }
    }

    // Fills the declaration's placeholders with the current OTP and referral details.
    private void updateTC() {
        // There is nothing to fill until setDeclaration has stored a text.
        if (!Utils.isValidString(declarationText)) {
            return;
        }
        // With the RTV flag on, placeholders 1 to 8 are filled, including the referee's send and
        // verify times and the relation. With it off, only 1 to 6 are filled, and the sixth takes
        // callingPartyNumber instead of refereeSentTime. String.replace swaps every occurrence, so
        // "%1$s at %2$s" with customerNumber "98" and sentTime "__" renders "98 at __".
        if(PrepaidModule.get().isRTVOTPEnabled()) {
            this.declaration.setText(Html.fromHtml
                    (declarationText.replace("%1$s", customerNumber).replace("%2$s", sentTime).replace("%3$s", verifyTime)
                            .replace("%4$s",refereeName).replace("%5$s",refereeNumber).replace("%6$s",refereeSentTime)
                            .replace("%8$s",refereeVerifyTime).replace("%7$s", customerRelation)));
        } else {
            this.declaration.setText(Html.fromHtml
                    (declarationText.replace("%1$s", customerNumber).replace("%2$s", sentTime).replace("%3$s", verifyTime)
                            .replace("%4$s",refereeName).replace("%5$s",refereeNumber).replace("%6$s",callingPartyNumber)));
        }
    }

    /**
     * Both send paths read the number from the input field rather than customerNumber, so what is
     * currently typed in the field is what gets sent.
     */
    private void sendOtp() {
        requestType = SEND_OTP;
        listener.showLoader("Sending OTP...");

        if (DECLARATION_POS.equals(type)) {
            PrepaidNetworkController.get().executeSendOtpPos(listener.getInteractionId(),
                    listener.getCustomerMobileNumber(), listener.getOtpLocation(), enterMobileNumberContainer.getEditText().getText().toString().trim(),isSimSwap, sendOtpListener,isJK10,productType,journeyType,PrepaidModule.get().isSimChargesEnabled());
        } else if (DECLARATION_CUSTOMER.equals(type)) {
            PrepaidNetworkController.get().executeSendOtpCustomer(listener.getInteractionId(),
                    listener.getCustomerMobileNumber(), listener.getOtpLocation(), enterMobileNumberContainer.getEditText().getText().toString().trim(),isSimSwap, sendOtpListener,isJK10,productType,journeyType,PrepaidModule.get().isSimChargesEnabled());
        }
    }

    /**
     * Takes the same arguments as sendOtp but routes them to the resend endpoints. Its result also
     * goes to sendOtpListener, so a successful resend restarts the 30-second lockout.
     */
    private void resendOtp() {
        requestType = RESEND_OTP;
        listener.showLoader("Re-sending OTP...");

        if (DECLARATION_POS.equals(type)) {
            PrepaidNetworkController.get().executeResendOtpPos(listener.getInteractionId(),
                    listener.getCustomerMobileNumber(), listener.getOtpLocation(), enterMobileNumberContainer.getEditText().getText().toString().trim(), isSimSwap,sendOtpListener,isJK10,productType,journeyType,PrepaidModule.get().isSimChargesEnabled());
        } else if (DECLARATION_CUSTOMER.equals(type)) {
            PrepaidNetworkController.get().executeResendOtpCustomer(listener.getInteractionId(),
                    listener.getCustomerMobileNumber(), listener.getOtpLocation(), enterMobileNumberContainer.getEditText().getText().toString().trim(),isSimSwap, sendOtpListener,isJK10,productType,journeyType,PrepaidModule.get().isSimChargesEnabled());
        }
    }

    /**
     * A request is made only for a six-character OTP that passes Utils.isValid. Otherwise a toast
     * explains why, and no loader is shown.
     */
    private void verifyOtp() {
        if (!isOtpValid()) {
            return;
        }

        requestType = VERIFY_OTP;
        listener.showLoader("Verifying OTP...");

        if (DECLARATION_POS.equals(type)) {
            PrepaidNetworkController.get().executeVerifyOtpPos(listener.getInteractionId(),
                    listener.getCustomerMobileNumber(), listener.getOtpLocation(), enterOtpContainer.getEditText().getText().toString().trim(), enterMobileNumberContainer.getEditText().getText().toString().trim(), isSimSwap, verifyOtpListener,isJK10,productType,journeyType,PrepaidModule.get().isSimChargesEnabled());
        } else if (DECLARATION_CUSTOMER.equals(type)) {
            PrepaidNetworkController.get().executeVerifyOtpCustomer(listener.getInteractionId(),
                    listener.getCustomerMobileNumber(), listener.getOtpLocation(), this.enterOtpContainer.getEditText().getText().toString().trim(), this.enterMobileNumberContainer.getEditText().getText().toString().trim(), isSimSwap, verifyOtpListener,isJK10,productType,journeyType,PrepaidModule.get().isSimChargesEnabled());
        }
    }

    /**
     * The value is trimmed first, so " 123456 " passes as six characters, while "12345" fails with
     * the length message.
     */
    private boolean isOtpValid() {
        String otp = this.enterOtpContainer.getEditText().getText().toString().trim();
        if (!Utils.isValid(otp)) {
            Utils.toast("Please enter a valid OTP");
            return false;
        } else if (otp.length() != 6){
            Utils.toast("Please enter a OTP of valid length");
            return false;
        }
        return true;
    }

    /**
     * Only the success code "otp-success002" changes state; any other code just shows the server's
     * message.
     */
    public OnwebServiceListener verifyOtpListener = new OnwebServiceListener<OtpWrapper>() {
        @Override
        public void onWebserviceSuccess(OtpWrapper response) {
            try {
                listener.hideLoader();
                Utils.toast(response.getStatus().getMessage());
                if ("otp-success002".equalsIgnoreCase(response.getStatus().getCode())) {
                    // The pending re-enable is removed before send is disabled, so the button
                    // cannot turn back on after verification. The verify time then appears in the
                    // declaration.
                    isValidationCompleted = true;
                    listener.onNext(type);
                    status.setText("Validated successfully");
                    status.setTextColor(Color.GREEN);
                    verifyOtp.setEnabled(false);
                    sendOtpHandler.removeCallbacks(sendOtpRunnable);
                    sendOtp.setEnabled(false);
                    enterOtpContainer.getEditText().setEnabled(false);
                    verifyTime = Utils.getCurrentDateTime();
                    updateTC();
                }
            }
            catch (Exception e){
                // Any exception above, such as a missing status, ends in a generic toast; the
                // loader has already been hidden by then.
                Utils.toast("Unable to verify OTP, please try again");
            }
        }

        @Override
        public void onWebserviceFailed(String errorMessage) {
            listener.hideLoader();
            Utils.toast(errorMessage);
        }
    };

    /**
     * Handles both first sends and resends. For a code other than "otp-success001" only the
     * message is shown, so count stays unchanged and the next tap repeats the same kind of
     * request.
     */
    public OnwebServiceListener sendOtpListener = new OnwebServiceListener<OtpWrapper>() {
        @Override
        public void onWebserviceSuccess(OtpWrapper response) {
            try {
                listener.hideLoader();
                Utils.toast(response.getStatus().getMessage());

                if ("otp-success001".equalsIgnoreCase(response.getStatus().getCode())) {
                    // Customers always type the OTP. For POS the field is editable only when
                    // auto-read is off for the current mode (sim swap or normal). When auto-read
                    // is on, the field stays uneditable but can still be filled through setOtp.
                    if (DECLARATION_CUSTOMER.equals(type)) {
                        enterOtpContainer.getEditText().setEnabled(true);
                    } else {
                        if (isSimSwap && !PrepaidModule.get().isAutoReadOtpPosSimswap()) {
                            enterOtpContainer.getEditText().setEnabled(true);
                        } else if (!isSimSwap && !PrepaidModule.get().isAutoReadOtpPos()) {
                            enterOtpContainer.getEditText().setEnabled(true);
                        } else {
                            enterOtpContainer.getEditText().setEnabled(false);
                        }
                    }
                    // Send is turned off and count is raised, so the button now reads "Resend OTP"
                    // and the next tap goes to resendOtp.
                    verifyOtp.setEnabled(true);
                    sendOtp.setEnabled(false);
                    count++;
                    sendOtp.setText("Resend OTP");
                    sentTime = Utils.getCurrentDateTime();
                    updateTC();
                    // Re-enables the send button after 30 seconds.
                    sendOtpHandler.postDelayed(sendOtpRunnable, 30000L);
                }
            }
            catch (Exception e){
                Utils.toast("Unable to send OTP, please try again");
            }
        }

        @Override
        public void onWebserviceFailed(String errorMessage) {
            listener.hideLoader();
            Utils.toast(errorMessage);
        }
    };

    /**
     * Called when the box is unchecked. Clears the OTP and status, cancels a pending re-enable,
     * and leaves the send button disabled until enableView is called.
     */
    private void resetView(){
        sendOtp.setText("Send OTP");
        enterOtpContainer.getEditText().setText("");
        status.setText("");
        try {
            sendOtpHandler.removeCallbacks(sendOtpRunnable);
        } catch (Exception e) {

        }
        disableView();
    }

    public CheckBox getCheckBox() {
        return isConfirmed;
    }

    public void setOnCheckedChangeListener(DeclarationOtpListener declarationOtpListener) {

        // Any toggle sets count back to 0, so the next send is a first send again; unchecking also
        // clears the view and the validation result. The host receives this view's id so it can
        // tell several declarations apart.
        isConfirmed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                count=0;
                declarationOtpListener.onCheckChange(isChecked, getId());
                if(!isChecked){
                    resetView();
                    isValidationCompleted=false;
                }
            }
        });
    }

    /**
     * Hides the photo and its label without changing type, so a POS view keeps using the POS
     * endpoints.
     */
    public void disablePosView() {
        posImage.setVisibility(GONE);
        tvLivePhoto.setVisibility(GONE);
    }

    /**
     * Receives every toggle of the confirmation box, together with this view's id.
     */
    public interface DeclarationOtpListener {
        void onCheckChange(boolean isChecked, int id);
    }

    public void enableView() {
        changeStatusView(true);
    }

    public void disableView() {
        changeStatusView(false);
    }

    public void setSimSwap(boolean isSimSwap) {
        this.isSimSwap = isSimSwap;
    }

    /**
     * Returns the rendered text: HTML tags removed, current placeholder values filled in.
     */
    public String getTncText() {
        return declaration.getText().toString();
    }

    public boolean isValidationCompleted() {
        return isValidationCompleted;
    }

    /**
     * Supplies the ids and location sent with each request, the loader handling, and the fragment
     * used for permission prompts. onNext is called with type after a successful verify.
     */
    public interface OtpListener {
        void showLoader(String message);

        void showAlert(String message);

        void hideLoader();

        void onNext(String type);

        String getInteractionId();

        String getCustomerMobileNumber();

        Location getOtpLocation();

        BaseFragment getFragment();

    }

    public boolean getJK10(){
        return this.isJK10;
    }
    public String getProductType(){
        return this.productType;
    }
    public String getJourneyType(){
        return this.journeyType;
    }

    /**
     * These values are only stored here and read when a request is built, so they must be set
     * before the send or verify they should affect.
     */
    public void setJK10(boolean isJK10){
        this.isJK10=isJK10;
    }
    public void setProductType(String productType){
        this.productType=productType;
    }
    public void setJourneyType(String journeyType){
        this.journeyType=journeyType;
    }
}
