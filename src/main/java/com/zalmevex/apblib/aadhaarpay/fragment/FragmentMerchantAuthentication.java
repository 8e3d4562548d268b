/*
 * Runs a two-step merchant or retailer sign-in: the user enters an Aadhaar number and requests an
 * OTP, then enters that OTP, then gives a fingerprint that is sent for merchant authentication.
 * One button serves both steps through mBtnMode. It starts in OTP mode and switches to proceed
 * mode only when the OTP-generation LiveData delivers a response. The three view models are
 * created and observed in onCreate, before the view exists, and every success or error observer
 * dismisses the loading dialog opened by the matching request. The verification token from OTP
 * generation is kept in a field and sent back with the OTP, and after authentication the
 * "optionSelected" argument decides which screen replaces this one.
 */
package com.zalmevex.apblib.aadhaarpay.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.zalmevex.apblib.FingerprintHandler;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayGenerateOTPResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.AadhaarPayVerifyOTPResponseDTO;
import com.zalmevex.apblib.aadhaarpay.dto.MerchantAuthResponseDTO;
import com.zalmevex.apblib.aadhaarpay.viewmodels.APGenerateOTPViewModel;
import com.zalmevex.apblib.aadhaarpay.viewmodels.APVerifyOTPViewModel;
import com.zalmevex.apblib.aadhaarpay.viewmodels.MerchantAuthViewModel;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.util.VerhoeffAlgorithm;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.google.android.material.textfield.TextInputLayout;

import androidx.lifecycle.Observer;
public class FragmentMerchantAuthentication extends BackHandeledFragment implements FragmentFingerprintGeneric.OnFingerprintFragmentResultListener,
        View.OnClickListener {

    /**
     * Values for mBtnMode: 1 makes the main button request an OTP, and 2 makes it verify the
     * entered OTP.
     */
    private static final int BTN_OTP_MODE = 1;
    private static final int BTN_PROCEED_MODE = 2;
    private View mView;
    private EditText mAadhaarNumber;
    private TextInputLayout mAadharView;
    private TextView mTvResendOtp;
    private TextInputLayout mOtpView;
    private Button mBtnOtpProceed;
    /**
     * Set to BTN_OTP_MODE by init each time the view is created, and moved to BTN_PROCEED_MODE
     * only by the OTP-generation success observer.
     */
    private int mBtnMode;
    private MerchantAuthViewModel mMerchantAuthViewModel;
    private APGenerateOTPViewModel mApGenerateOTPViewModel;
    private APVerifyOTPViewModel mApVerifyOTPViewModel;

    /**
     * Null until the first OTP response arrives; a resend overwrites it with the newer token,
     * which verifyOtp then sends with the OTP.
     */
    private String mVerificationToken;

    private TextView tvTitle;
    private ImageButton viewAadhaar;

    /**
     * Must run after mView is inflated, because every lookup goes through it; it also needs
     * fragment arguments, since getArguments() is read here without a null check.
     */
    private void init() {
        mBtnMode = BTN_OTP_MODE;
        mBtnOtpProceed = mView.findViewById(R.id.btn_otp);
        mAadharView = mView.findViewById(R.id.text_input_layout_aadhaar_no);
        mAadhaarNumber = mView.findViewById(R.id.et_merchant_aadhaar_no);
        viewAadhaar = mView.findViewById(R.id.viewAadhaar);
        mOtpView = mView.findViewById(R.id.text_input_layout_otp);
        mTvResendOtp = mView.findViewById(R.id.tv_resend_otp);
        tvTitle = mView.findViewById(R.id.tv_title);
        /** Mobile no is filled from shared preference */
        EditText etMobile = mView.findViewById(R.id.et_mobile_no);

        mAadharView.getEditText().requestFocus();
        mTvResendOtp.setOnClickListener(this);
        mBtnOtpProceed.setOnClickListener(this);
        // Falls back to an empty field when no "mobileNo" value has been stored.
        etMobile.setText(APBSharedPrefrenceUtil.getString("mobileNo", ""));

        // An optionSelected of 1 gets the merchant hint; any other value gets the retailer hint
        // and the AEPS title. The same argument later picks the screen that opens after
        // authentication.
        if (getArguments().getInt("optionSelected") == 1) {
            mAadharView.setHint(getString(R.string.enter_merchant_aadhaar));
        } else {
            mAadharView.setHint(getString(R.string.enter_retailer_aadhaar));
            tvTitle.setText(getString(R.string.aeps_top_title));
        }

        // Press-and-hold reveal: while the finger is down the Aadhaar digits are shown unmasked,
        // and on release masking returns and the cursor goes back to the end of the text.
        viewAadhaar.setOnTouchListener((vw, event) -> {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    mAadhaarNumber.setTransformationMethod(null);
                    viewAadhaar.setImageResource(R.drawable.ic_visibility);
                    break;

                case MotionEvent.ACTION_UP:
                    viewAadhaar.setImageResource(R.drawable.ic_visibility_off);
                    mAadhaarNumber.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mAadhaarNumber.setSelection(mAadhaarNumber.length());
                    break;
            }
            // Returning true consumes the gesture, so this listener keeps receiving the stream
            // after ACTION_DOWN and gets the ACTION_UP that re-masks the field.
            return true;
        });
    }

    /**
     * Registered with the fragment as lifecycle owner, so results are delivered only while the
     * fragment is at least started.
     */
    private void observeMerchantAuthData() {
        mMerchantAuthViewModel.getMerchantAuthLiveData().observe(this, new Observer<MerchantAuthResponseDTO.DataDTO>() {
            @Override
            public void onChanged(MerchantAuthResponseDTO.DataDTO merchantAuthResponseDTO) {
                DialogUtil.dismissLoadingDialog();
                if (getActivity() != null) {
                    // Pops the top back-stack entry first; the replacement that follows is
                    // committed without addToBackStack.
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                // Missing arguments fall through to the AEPS web view branch.
                if (getArguments() != null &&
                        (getArguments().getInt("optionSelected") == 1)) {
                    openFragment(new FragmentAadhaarPayMenu(), "BHIM Aadhaar Pay");
                } else {
                    Fragment fragment = new FragmentTransactionWebView();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", Util.getAadhaarSelectedOptionUrl("AEPS"));
                    fragment.setArguments(bundle);
                    // Records AEPS as the selected option in shared preferences alongside the URL
                    // passed to the web view.
                    APBSharedPrefrenceUtil.putString("selectedOption", "AEPS");
                    openFragment(fragment, "transaction_web_view");
                }
            }
        });

        mMerchantAuthViewModel.getMerchantAuthErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(errorMessage);
            }
        });
    }

    /**
     * On success, stores the token, reveals the OTP field and resend link, relabels the button and
     * switches to proceed mode, so the next tap verifies instead of requesting again.
     */
    private void observeSendOTPData() {
        mApGenerateOTPViewModel.getGenerateOTPLiveData().observe(this, new Observer<AadhaarPayGenerateOTPResponseDTO>() {
            @Override
            public void onChanged(AadhaarPayGenerateOTPResponseDTO apGenerateOTPResponseDTO) {
                DialogUtil.dismissLoadingDialog();
                mVerificationToken = apGenerateOTPResponseDTO.getVerificationToken();
                mOtpView.setVisibility(View.VISIBLE);
                mTvResendOtp.setVisibility(View.VISIBLE);
                mBtnOtpProceed.setText(getString(R.string.ap_proceed_btn));
                mBtnMode = BTN_PROCEED_MODE;
            }
        });

        mApGenerateOTPViewModel.getGenerateOTPErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(errorMessage);
            }
        });
    }

    /**
     * The verification response body is not read; any success simply moves on to fingerprint
     * capture.
     */
    private void observeVerifyOTPData() {
        mApVerifyOTPViewModel.getVerifyOTPLiveData().observe(this, new Observer<AadhaarPayVerifyOTPResponseDTO>() {
            @Override
            public void onChanged(AadhaarPayVerifyOTPResponseDTO apGenerateOTPResponseDTO) {
                DialogUtil.dismissLoadingDialog();
                openFingerPrintScreen();
            }
        });

        mApVerifyOTPViewModel.getVerifyOTPErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(errorMessage);
            }
        });
    }

    /**
     * Passes this fragment as the listener, so the captured PID data or error comes back to
     * onFingerprintResult or onFingerprintError. getActivity() is used unchecked, so the fragment
     * must still be attached.
     */
    private void openFingerPrintScreen() {
        getActivity().getSupportFragmentManager().popBackStack();
        new FingerprintHandler(R.id.frag_container, getFragmentManager()).openFingerprintScreen(
                "I agree to use my own Aadhaar number as a Retailer/Merchant to avail AEPS services. Sample Finance Co has informed me that my Aadhaar number will be stored with Sample Finance Co used for login in future only",
                true, this);
    }

    /**
     * Uses replace without addToBackStack, and silently does nothing once the fragment is
     * detached.
     */
    private void openFragment(Fragment fragment, String tag) {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frag_container, fragment, tag).commit();
        }
    }

    /**
     * No value from this screen is passed with the OTP request.
     */
    private void sendOTP() {
        DialogUtil.showLoadingDialog(getActivity());
        mApGenerateOTPViewModel.generateAadhaarPayOTP();
    }

    private void verifyOtp(String otp) {
        DialogUtil.showLoadingDialog(getActivity());
        mApVerifyOTPViewModel.verifyAadharPayOTP(otp, mVerificationToken);
    }

    /**
     * FLAG_SECURE is set on the whole activity window, which blocks screenshots and screen
     * recording for every screen it hosts, and nothing here clears it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        // ViewModelProviders.of(this) scopes each view model to this fragment, so the instances
        // survive configuration changes together with their LiveData.
        mMerchantAuthViewModel = ViewModelProviders.of(this).get(MerchantAuthViewModel.class);
        observeMerchantAuthData();

        mApGenerateOTPViewModel = ViewModelProviders.of(this).get(APGenerateOTPViewModel.class);
        observeSendOTPData();

        mApVerifyOTPViewModel = ViewModelProviders.of(this).get(APVerifyOTPViewModel.class);
        observeVerifyOTPData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent; init must follow because it looks up every view through
        // mView.
        mView = inflater.inflate(R.layout.frag_retailer_auth, null);
        init();
        return mView;
    }

    /**
     * Back finishes the whole activity rather than returning to an earlier fragment, and true
     * tells the caller the press was handled.
     */
    @Override
    public boolean onBackPressed() {
        if (getActivity() != null) {
            getActivity().finish();
        }
        return true;
    }

    /**
     * Every action first requires location permission, location services and the LocationUtil
     * checks, and only then validates input and calls the server.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_otp) {
            switch (mBtnMode) {
                case BTN_OTP_MODE:
                    // Without fine-location permission or with location services off, control
                    // passes to initiateLocation(true) and this tap ends; the user must tap again
                    // afterwards.
                    if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ||
                            !Util.isLocationEnabled(getActivity())) {
                        initiateLocation(true);
                        return;
                    }
                    // The request continues only when both LocationUtil checks return true;
                    // otherwise an alert is shown and nothing is sent.
                    if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                        return;
                    }

                    if (!Util.isValidAadhaarInputTextFieldValue(mAadharView,
                            "Enter Aadhar number",
                            getString(R.string.enter_valid_aadhaar))) {
                        return;
                    } else if (mAadharView.getEditText().getText().toString().length() == 12) {
                        if (!VerhoeffAlgorithm.validateVerhoeff(mAadharView.getEditText().getText().toString())) {
                            if (mAadharView.getEditText().getText().toString().length() != 16) {
                                mAadharView.setErrorEnabled(true);
                                mAadharView.setError(getString(R.string.enter_valid_aadhaar));
                                return;
                            }
                        }
                    }

                    // Locks the Aadhaar number once an OTP is requested; onFingerprintResult later
                    // reads the number from this same field, and no shown code enables it again.
                    mAadharView.getEditText().setEnabled(false);
                    mAadharView.setError("");
                    sendOTP();
                    break;
                case BTN_PROCEED_MODE:
                    if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ||
                            !Util.isLocationEnabled(getActivity())) {
                        initiateLocation(true);
                        return;
                    }
                    if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                        return;
                    }
                    // The OTP must pass Util's check with a required length of 6 before it is
                    // trimmed and verified.
                    if (!Util.isValidInputTextFieldValue(mOtpView, "Enter OTP",
                            "Enter 6 digits OTP", 6)) {
                        return;
                    }
                    verifyOtp(mOtpView.getEditText().getText().toString().trim());
                    break;
            }
        } else if (id == R.id.tv_resend_otp) {
            // Resend runs the same location checks but no input validation, and its response goes
            // through the same success observer, which replaces the stored token.
            if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ||
                    !Util.isLocationEnabled(getActivity())) {
                initiateLocation(true);
                return;
            }
            if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                return;
            }
            sendOTP();
        }
    }

    /**
     * Opens a loading dialog, then authenticates with the Aadhaar text, the PID block and the
     * "b_type" preference (an empty string when unset). A null pidData sends no request.
     */
    @Override
    public void onFingerprintResult(PIDDataClass pidData) {
        DialogUtil.showLoadingDialog(getActivity());
        if (pidData != null) {
            String bType = APBSharedPrefrenceUtil.getString("b_type", "");
            mMerchantAuthViewModel.authenticateMerchant(mAadharView.getEditText().getText().toString(), pidData, bType);
        }
    }

    /**
     * Only shows the error; the user stays on the current screen.
     */
    @Override
    public void onFingerprintError(String errorMessage) {
        Util.showToastS(errorMessage);
    }

    /**
     * Returns null, so this fragment supplies no analytics journey name or screen name.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
