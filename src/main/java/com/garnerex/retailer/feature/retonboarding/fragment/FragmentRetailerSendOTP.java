/*
 * Runs the first step of retailer onboarding: a mobile number is checked, gated on device
 * location, sent for an OTP, and the typed OTP is verified before the flow moves on to
 * FragmentRetailerOnBoardKUA. onCreate wires two view models whose LiveData observers drive the
 * screen, and submits a background biometric-settings task whose result comes back over the event
 * bus and is saved to shared preferences. Clicks go through onClick, which sends every OTP request
 * through checkLocation and the final step through verifyRetailer. Two countdown timers swap the
 * resend and call options, and data passes between steps through fields, shared preferences and
 * the base class's shared onboarding block.
 */
package com.garnerex.retailer.feature.retonboarding.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.databinding.FragRetailerSendOtpBinding;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.sweepin.viewmodel.OTPViewModel;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.ActivityUtils;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.utils.BuildType;
import com.garnerex.retailer.feature.login.event.BiometricEvent;
import com.garnerex.retailer.feature.login.task.GetBiometricTask;
import com.garnerex.retailer.feature.retonboarding.activity.OnboardingWebViewActivity;
import com.garnerex.retailer.feature.retonboarding.dto.VerifyOTPRequestDTO;
import com.garnerex.retailer.feature.retonboarding.dto.VerifyOTPResponseDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.VerifyOTPViewModel;
import com.garnerex.retailer.feature.retonboarding.model.OTPViewModelIVR;
import com.squareup.otto.Subscribe;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class FragmentRetailerSendOTP extends FragmentBaseRetOnboard
        implements View.OnClickListener {

    /**
     * Set only in onCreateView, so getBinding() returns null before the view exists; the watcher,
     * timers and layout helpers all read the view through it.
     */
    private FragRetailerSendOtpBinding _binding;
    /**
     * True from the first tick of timerOTPIVR until its onFinish; onPause and the proceed click
     * read it to decide whether to cancel that timer.
     */
    private boolean isRunningOtpIvr;
    /**
     * Same role as isRunningOtpIvr, but for timerResend.
     */
    private boolean isRunningResendOtp;
    private OTPViewModel mOtpViewModel;
    private VerifyOTPViewModel mVerifyViewModel;
    /**
     * The verification token comes from the OTP response and is sent back in the verify request;
     * the auth and JWT tokens come from a successful verify and are also saved to shared
     * preferences.
     */
    private String mAuthTokenToken, mJwtToken, mVerificationToken;
    /**
     * Taken from each OTP response; when true, a resend click first starts the 30-second resend
     * countdown.
     */
    private boolean mIvrEnabled;

    // Flags a mobile number that does not start with 6, 7, 8 or 9
    private final TextWatcher mMobileNumWatcher =
            new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The error is cleared on every keystroke and then set again in
                    // afterTextChanged if the new text still fails, so the message never lags one
                    // edit behind.
                    getBinding().inputLayoutCustNum.setError("");
                    getBinding().inputLayoutCustNum.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String mMobile = s.toString().trim();

                    // An empty field is accepted here, so clearing the number removes the error;
                    // only the first digit is checked. For example "5123" shows the error, while
                    // "9" or "" clears it.
                    if (!(mMobile.length() == 0)
                            && !(mMobile.startsWith("6")
                                    || mMobile.startsWith("7")
                                    || mMobile.startsWith("8")
                                    || mMobile.startsWith("9"))) {
                        getBinding().inputLayoutCustNum.setErrorEnabled(true);
                        getBinding().inputLayoutCustNum.setError("invalid mobile number");
                    } else {
                        getBinding().inputLayoutCustNum.setError("");
                        getBinding().inputLayoutCustNum.setErrorEnabled(false);
                    }
                }
            };

    private FragRetailerSendOtpBinding getBinding() {
        return _binding;
    }

    /**
     * The loading dialog shown here is dismissed in onGetBiometricResponse, which receives the
     * task's BiometricEvent through the bus registered in onCreate.
     */
    private void getBiometricAndFtype() {
        DialogUtil.showLoadingDialog(getActivity());

        ExecutorService mExecutor = ThreadUtils.getSingleThreadedExecutor();
        mExecutor.submit(new GetBiometricTask());
    }

    /**
     * Called only from checkLocation, after the location checks pass; the reply arrives through
     * the observers set up in observeOtpLiveData.
     */
    private void getOtp() {
        // Stops here when Util.isValidInputTextFieldValue rejects the number field, so no dialog
        // is shown and nothing is sent.
        if (!Util.isValidInputTextFieldValue(
                getBinding().inputLayoutCustNum,
                getString(R.string.enter_ret_no),
                getString(R.string.enter_ten_digit_mob_no),
                10)) {
            return;
        }

        DialogUtil.showLoadingDialog(getActivity());
        // A new session id is made on each request, including resends, and the same id is read
        // back in verifyRetailer, so the verify call carries the id of the latest OTP request.
        FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().setFeSessionId(Util.sessionId());
        EditText custNumEditText = getBinding().inputLayoutCustNum.getEditText();
        // String.valueOf on a null Editable resolves to the Object overload and stores the text
        // "null" when the field has no EditText.
        APBSharedPrefrenceUtil.putString(
                "onboardMobileNo",
                String.valueOf(custNumEditText == null ? null : custNumEditText.getText()));
        // The request is sent only when the view model exists; otherwise the loading dialog shown
        // above stays open.
        if (mOtpViewModel != null) {
            EditText mobileEditText = getBinding().inputLayoutCustNum.getEditText();
            mOtpViewModel.sendOTP(
                    String.valueOf(mobileEditText != null ? mobileEditText.getText() : null),
                    3,
                    FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getFeSessionId());
        }
    }


    /**
     * Runs from onViewCreated, once the binding exists. The OTP field and resend button start
     * disabled and are only enabled when an OTP response arrives.
     */
    private void initView() {

        getBinding().btnGetOtp.setOnClickListener(this);
        getBinding().btnResendOtp.setOnClickListener(this);
        getBinding().btnCustomerProceed.setOnClickListener(this);
        getBinding().tvOtpivr.setOnClickListener(this);

        setOTPLayoutState(false);

        TextView editText = getBinding().inputLayoutCustNum.getEditText();
        if (editText != null) {
            editText.addTextChangedListener(mMobileNumWatcher);
        }
    }

    /**
     * Observers use the fragment as lifecycle owner and are registered in onCreate, before any
     * request can be sent, so no reply is missed.
     */
    private void observeOtpLiveData() {
        if (mOtpViewModel != null) {
            LiveData<OTPViewModelIVR> otpResponse = mOtpViewModel.getOtpLiveData();
            if (otpResponse != null) {
                otpResponse.observe(
                        this,
                        otpViewModel -> {
                            DialogUtil.dismissLoadingDialog();
                            mVerificationToken = otpViewModel.getMOtpData().getVerificationToken();
                            APBSharedPrefrenceUtil.putString("verToken", mVerificationToken);
                            mIvrEnabled = otpViewModel.getIvrData();
                            getBinding().btnGetOtp.setEnabled(false);
                            EditText custNumEditText = getBinding().inputLayoutCustNum.getEditText();
                            if (custNumEditText != null) {
                                custNumEditText.setEnabled(false);
                            }
                            setOTPLayoutState(true);
                        });
            }

            LiveData<String> errorResponse = mOtpViewModel.getErrorLiveData();
            if (errorResponse != null) {
                errorResponse.observe(
                        this,
                        error -> {
                            DialogUtil.dismissLoadingDialog();
                            Util.showToastS(error);
                        });
            }
        }
    }

    /**
     * Objects.equals makes a null code return false, so a response without a code always falls
     * into the plain OK path.
     */
    private boolean redirectToLeadGeneration(String code) {
        return Objects.equals(code, "APBR017") || Objects.equals(code, "APBR020");
    }

    /**
     * The success observer goes on to the next fragment only when the dedupe status is 0; any
     * other status stays on this screen with a toast.
     */
    private void observeVerifyOTPData() {
        if (mVerifyViewModel != null) {

            LiveData<VerifyOTPResponseDTO.DataDTO> verifyResponse = mVerifyViewModel.getRetailerKUALiveData();
            if (verifyResponse != null) {
                verifyResponse.observe(
                        this,
                        verifyOTPViewModel -> {
                            // Both countdowns are stopped on any verify reply, so their callbacks
                            // no longer change the layout after verification.
                            DialogUtil.dismissLoadingDialog();

                            if (timerResend != null) {
                                timerResend.cancel();
                            }
                            if (timerOTPIVR != null) {
                                timerOTPIVR.cancel();
                            }

                            if (verifyOTPViewModel != null) {

                                // The distributor number is stored only when present, so an
                                // earlier stored value is kept when the response omits it.
                                if (verifyOTPViewModel.getDistributorNumber() != null) {
                                    APBSharedPrefrenceUtil.setDistNumber(verifyOTPViewModel.getDistributorNumber());
                                }

                                if (verifyOTPViewModel.getDedupeStatus() == 0) {
                                    mAuthTokenToken = verifyOTPViewModel.getAuthToken();
                                    mJwtToken = verifyOTPViewModel.getJwtToken();
                                    APBSharedPrefrenceUtil.putString("authToken", mAuthTokenToken);
                                    APBSharedPrefrenceUtil.putString("jwtToken", mJwtToken);
                                    // The tokens are saved before the replace, so
                                    // FragmentRetailerOnBoardKUA can read them from preferences;
                                    // the null checks let a detached fragment skip the
                                    // transaction.
                                    FragmentRetailerOnBoardKUA kua = new FragmentRetailerOnBoardKUA();
                                    FragmentActivity fragmentActivity = getActivity();
                                    if (fragmentActivity != null) {
                                        FragmentManager fragmentManager =
                                                fragmentActivity.getSupportFragmentManager();
                                        if (fragmentManager != null) {
                                            FragmentTransaction transaction =
                                                    fragmentManager.beginTransaction();
                                            if (transaction != null) {
                                                FragmentTransaction fragmentTransac =
                                                        transaction.replace(
                                                                R.id.frag_container_login, kua);
                                                if (fragmentTransac != null) {
                                                    fragmentTransac.commit();
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Falls back to the server_error string when the response has
                                    // no description.
                                    String msg =
                                            (verifyOTPViewModel.getMetadesc() != null)
                                                    ? verifyOTPViewModel.getMetadesc()
                                                    : getString(R.string.server_error);
                                    Util.showToastS(msg);
                                }
                            }
                        });
            }

            LiveData<APBCommonRestResponse<VerifyOTPResponseDTO.DataDTO>> errorResponse = mVerifyViewModel.getErrorLiveData();
            if (errorResponse != null) {
                errorResponse.observe(
                        this,
                        apbCommonRestResponse -> {
                            DialogUtil.dismissLoadingDialog();
                            if (apbCommonRestResponse != null) {
                                Util.showSingleButtonDialogwithCancelableFalse(
                                        requireActivity(),
                                        apbCommonRestResponse.getErrorMessage(),
                                        getString(
                                                this.redirectToLeadGeneration(apbCommonRestResponse.getCode())
                                                        ? R.string.btn_proceed
                                                        : R.string.btn_ok),
                                        (dialog) -> {
                                            if (this.redirectToLeadGeneration(apbCommonRestResponse.getCode())) {
                                                startRetailerOnboardingActivity();
                                            }
                                        });
                            } else {
                                // A null error response gets the default message and no click
                                // action.
                                Util.showSingleButtonDialogwithCancelableFalse(
                                        requireActivity(),
                                        getString(R.string.message_default_error),
                                        getString(R.string.btn_ok),
                                        null);
                            }
                        });
            }
        }
    }

    /**
     * The keyboard is asked for only when the view actually takes focus.
     */
    private void requestFocus(View view) {

        if (view.requestFocus()) {
            requireActivity()
                    .getWindow()
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    /**
     * Switches the number field and the Get OTP button together, so the two never disagree.
     */
    private void setCustNumLayoutState(boolean enabled) {
        if (enabled) {
            EditText custNumEditText = getBinding().inputLayoutCustNum.getEditText();
            if (custNumEditText != null) {
                custNumEditText.setEnabled(true);
            }
            getBinding().btnGetOtp.setEnabled(true);
        } else {
            EditText custNumEditText = getBinding().inputLayoutCustNum.getEditText();
            if (custNumEditText != null) {
                custNumEditText.setEnabled(false);
            }
            getBinding().btnGetOtp.setEnabled(false);
        }
    }

    /**
     * Enabling also moves focus to the OTP field and brings up the keyboard; disabling leaves
     * focus where it is.
     */
    private void setOTPLayoutState(boolean enabled) {
        if (enabled) {
            EditText otpEditText = getBinding().inputLayoutEnterOtp.getEditText();
            if (otpEditText != null) {
                otpEditText.setEnabled(true);
            }
            getBinding().btnResendOtp.setEnabled(true);
            EditText focusEditText = getBinding().inputLayoutEnterOtp.getEditText();
            if (focusEditText != null) {
                requestFocus(focusEditText);
            }
        } else {
            EditText otpEditText = getBinding().inputLayoutEnterOtp.getEditText();
            if (otpEditText != null) {
                otpEditText.setEnabled(false);
            }
            getBinding().btnResendOtp.setEnabled(false);
        }
    }

    // start retailer onboarding webView activity
    private void startRetailerOnboardingActivity() {
        String riUrl = "https://www.retailbank.example/bank/retail-b2b";
        // The link goes in the "url" extra for OnboardingWebViewActivity; the current activity is
        // finished after the start, so Back does not return to this screen.
        Intent intent = new Intent(requireContext(), OnboardingWebViewActivity.class);
        intent.putExtra("url", riUrl);
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
        requireActivity().finish();
    }

    /**
     * Called from the proceed click after the permission and LocationUtil checks; it checks the
     * number first, then the six-digit OTP, and stops at the first field that fails.
     */
    private void verifyRetailer() {
        if (!Util.isValidInputTextFieldValue(
                getBinding().inputLayoutCustNum,
                getString(R.string.enter_ret_no),
                getString(R.string.enter_ten_digit_mob_no),
                10)) {
            return;
        }

        if (!Util.isValidInputTextFieldValue(
                getBinding().inputLayoutEnterOtp, "Enter OTP", "Enter 6 digits OTP", 6)) {
            return;
        }

        EditText custNumEditText = getBinding().inputLayoutCustNum.getEditText();
        // The number and the "RET" type are written to the shared onboarding block before the
        // location check, so they are set even when the request is not sent yet.
        FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock()
                .setCustMsisdn(String.valueOf(custNumEditText == null ? null : custNumEditText.getText()));

        FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().setCustType("RET");

        // Both stored coordinates must be present; each is parsed with Double.parseDouble, which
        // throws NumberFormatException on text that is not a number. The pin code derived from
        // them goes to the view model with the request.
        if (APBSharedPrefrenceUtil.getLoginLocationLatitude() != null
                && APBSharedPrefrenceUtil.getLoginLocationLongitude() != null) {
            String pincode =
                    Util.getPinCode(
                            requireActivity(),
                            Double.parseDouble(APBSharedPrefrenceUtil.getLoginLocationLatitude()),
                            Double.parseDouble(APBSharedPrefrenceUtil.getLoginLocationLongitude()));

            EditText otpEditText = getBinding().inputLayoutEnterOtp.getEditText();
            // mVerificationToken stays null until an OTP response has arrived, and the session id
            // is the one set in getOtp.
            VerifyOTPRequestDTO request =
                    new VerifyOTPRequestDTO(
                            mVerificationToken,
                            String.valueOf(otpEditText != null ? otpEditText.getText() : null),
                            FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getCustMsisdn(),
                            "1.0",
                            FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getFeSessionId(),
                            "001",
                            "PAPP");

            // The dialog is closed by one of the observers in observeVerifyOTPData.
            DialogUtil.showLoadingDialog(getActivity());
            if (mVerifyViewModel != null) {
                mVerifyViewModel.doVerifyRetailerOTP(request, pincode);
            }
        } else {
            // Without stored coordinates nothing is sent, and the base class's
            // initiateLocation(true) is called instead.
            this.initiateLocation(true);
        }
    }

    /**
     * Gate for every OTP request, whether from Get OTP, resend or the call option. It needs the
     * fine-location permission, location turned on, stored coordinates, and both LocationUtil
     * checks returning true before getOtp runs.
     */
    public void checkLocation() {

        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                && Util.isLocationEnabled(getActivity())) {
            String lat = APBSharedPrefrenceUtil.getLoginLocationLatitude();
            String longA = APBSharedPrefrenceUtil.getLoginLocationLongitude();

            // Missing coordinates show a long toast and call initiateLocation(true); the user has
            // to tap again once a location is stored.
            if (lat == null || longA == null) {
                Toast.makeText(requireContext(), getString(R.string.fetching_loc), Toast.LENGTH_LONG).show();
                this.initiateLocation(true);
            } else {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    getOtp();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            }
        } else {
            this.initiateLocation(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        // Each button calls into checkLocation or verifyRetailer; an id that matches none of the
        // four does nothing.
        int id = v.getId();
        if (id == R.id.btn_get_otp) {
            checkLocation();
        } else if (id == R.id.btn_resend_otp) {
            // With IVR enabled, the resend button is replaced by the countdown label and the
            // 30-second timer starts before the request, so the label shows even if the location
            // check then fails.
            if (mIvrEnabled) {
                getBinding().btnResendOtp.setVisibility(View.GONE);
                getBinding().btnTimerResendOtp.setVisibility(View.VISIBLE);
                timerResend.start();
                checkLocation();

            } else {
                checkLocation();
            }
        } else if (id == R.id.btn_customer_proceed) {
            // Checks permission and location setting but not stored coordinates; verifyRetailer
            // handles the missing-coordinates case itself.
            if (PermissionUtil.checkPermission(
                            getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    // Each timer is cancelled here only while its running flag is false.
                    if (!isRunningResendOtp) {
                        if (timerResend != null) {
                            timerResend.cancel();
                        }
                    }

                    if (!isRunningOtpIvr) {
                        timerOTPIVR.cancel();
                    }

                    verifyRetailer();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }

            } else {
                initiateLocation(true);
            }
        } else if (id == R.id.tv_otpivr) {
            // The call option shows its label, starts the 60-second countdown and stores
            // mIvrEnabled under "otpIvr" before the OTP request goes through checkLocation.
            getBinding().tvOtpivr.setVisibility(View.GONE);
            getBinding().tvOtpivrcall.setVisibility(View.VISIBLE);
            getBinding().tvOtpivrcall.setText(getString(R.string.receive_call));
            getBinding().btnTimerResendOtp.setVisibility(View.VISIBLE);
            timerOTPIVR.start();
            APBSharedPrefrenceUtil.putBoolean("otpIvr", mIvrEnabled);
            checkLocation();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE on the activity window blocks screenshots and display on non-secure screens
        // while this fragment's activity is shown.
        requireActivity()
                .getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The bus is registered before getBiometricAndFtype submits its task, so the
        // BiometricEvent is not posted before this fragment listens.
        BusProvider.getInstance().register(this);

        // The "otpIvr" preference is removed on each creation, so a value from an earlier run does
        // not carry over until the call option is tapped again.
        APBSharedPrefrenceUtil.removeKey("otpIvr");

        FingerCapture.Companion.getInstance().init(requireActivity(), BuildType.PROD);

        // Both view models are scoped to this fragment and are observed right after being
        // obtained, before any request.
        mOtpViewModel = new ViewModelProvider(this).get(OTPViewModel.class);

        observeOtpLiveData();


        mVerifyViewModel = new ViewModelProvider(this).get(VerifyOTPViewModel.class);
        observeVerifyOTPData();

        getBiometricAndFtype();
        // The flag only changes log output here; both branches lead to no other action.
        boolean isSperateLogin = APBSharedPrefrenceUtil.getBoolean("isSeperateLogin", false);
        LogUtils.debugLog("IS_ONBOARD_SENDOTP", "mitraClick:" + isSperateLogin);
        if (isSperateLogin) {
            LogUtils.debugLog("IS_ONBOARD_SENDOTP", "mitraClick:" + isSperateLogin);
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without the container; the fragment manager attaches the returned
        // root.
        _binding = FragRetailerSendOtpBinding.inflate(inflater);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled, running or not, so neither finishes on a detached fragment.
        if (timerResend != null) {
            timerResend.cancel();
        }

        if (timerOTPIVR != null) {
            timerOTPIVR.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, bus events such as BiometricEvent no longer reach onGetBiometricResponse.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        initView();
    }

    /**
     * A 30-second countdown ticking each second. Field initializers run at construction, so the
     * timer exists before any click can start it.
     */
    private final CountDownTimer timerResend =
            new CountDownTimer(30000, 1000) {
                public void onTick(long millisUntilFinished) {
                    isRunningResendOtp = true;
                    // For 25,400 ms left the label reads "Resend in 25"; for 7,000 ms the value 7
                    // is below 10 and gets a leading zero, "Resend in 07".
                    long seconds = (millisUntilFinished / 1000) % 60;
                    if (getBinding().btnTimerResendOtp != null) {
                        if (seconds < 10) {
                            getBinding().btnTimerResendOtp.setText(("Resend in 0" + seconds));
                        } else {
                            getBinding().btnTimerResendOtp.setText(("Resend in " + seconds));
                        }
                    }
                }

                // When the resend wait ends, both the resend button and its countdown are hidden
                // and the call option is shown with the otp_via_call text.
                public void onFinish() {
                    isRunningResendOtp = false;
                    if (getBinding().tvOtpivr != null) {
                        getBinding().tvOtpivr.setVisibility(View.VISIBLE);
                    }
                    if (getBinding().btnResendOtp != null) {
                        getBinding().btnResendOtp.setVisibility(View.GONE);
                    }
                    if (getBinding().btnTimerResendOtp != null) {
                        getBinding().btnTimerResendOtp.setVisibility(View.GONE);
                    }
                    if (getBinding().tvOtpivr != null) {
                        getBinding().tvOtpivr.setText(getString(R.string.otp_via_call));
                    }
                }
            };

    /**
     * A 60-second countdown for the call option; minutes are only ever 0 or 1, so the fixed
     * leading "0" always gives two digits.
     */
    private final CountDownTimer timerOTPIVR =
            new CountDownTimer(60000, 1000) {
                public void onTick(long millisUntilFinished) {
                    isRunningOtpIvr = true;
                    // At 60,000 ms left this gives 1 minute and 0 seconds, "01 : 00"; at 45,000
                    // ms, "00 : 45"; at 5,000 ms the seconds branch adds a zero, "00 : 05".
                    long seconds = ((millisUntilFinished / 1000) % 60);
                    long minutes = ((millisUntilFinished / (1000 * 60)) % 60);
                    if (getBinding().btnTimerResendOtp != null) {
                        if (seconds < 10) {
                            getBinding()
                                    .btnTimerResendOtp
                                    .setText(("0" + minutes + " : 0" + seconds));
                        } else {
                            getBinding().btnTimerResendOtp.setText(("0" + minutes + " : " + seconds));
                        }
                    }
                }

                // When the call wait ends, every retry control is hidden and the call label shows
                // the not-getting-a-call and try-again texts together.
                public void onFinish() {
                    isRunningOtpIvr = false;

                    if (getBinding().tvOtpivr != null) {
                        getBinding().tvOtpivr.setVisibility(View.GONE);
                    }
                    if (getBinding().tvOtpivrcall != null) {
                        getBinding().tvOtpivrcall.setVisibility(View.VISIBLE);
                    }
                    if (getBinding().btnResendOtp != null) {
                        getBinding().btnResendOtp.setVisibility(View.GONE);
                    }
                    if (getBinding().btnTimerResendOtp != null) {
                        getBinding().btnTimerResendOtp.setVisibility(View.GONE);
                    }
                    if (getBinding().tvOtpivrcall != null) {
                        getBinding()
                                .tvOtpivrcall
                                .setText(
                                        getString(R.string.not_getting_any_call)
                                                + " "
                                                + getString(R.string.try_again));
                    }
                }
            };

    @Subscribe
    public void onGetBiometricResponse(BiometricEvent event) {

        // Closes the dialog opened in getBiometricAndFtype, whatever the event holds.
        DialogUtil.dismissLoadingDialog();

        if (event != null && event.getResponse() != null) {
            if (event.getResponse() != null && event.getResponse().getResponseDTO() != null) {
                // Each value falls back on its own when its field is null, so a partial response
                // mixes server values with defaults; the same six keys are written in every
                // branch.
                String fType =
                        (event.getResponse().getResponseDTO().getfType() != null)
                                ? event.getResponse().getResponseDTO().getfType()
                                : "2";
                String bType =
                        (event.getResponse().getResponseDTO().getbType() != null)
                                ? event.getResponse().getResponseDTO().getbType()
                                : "FMR,FIR";
                String aeps_fType =
                        (event.getResponse().getResponseDTO().getAepsFType() != null)
                                ? event.getResponse().getResponseDTO().getAepsFType()
                                : "2";
                String aeps_bType =
                        (event.getResponse().getResponseDTO().getAepsBType() != null)
                                ? event.getResponse().getResponseDTO().getAepsBType()
                                : "FMR,FIR";

                String fCount =
                        (event.getResponse().getResponseDTO().getfCount() != null)
                                ? event.getResponse().getResponseDTO().getfCount()
                                : "1";

                String aeps_fCount =
                        (event.getResponse().getResponseDTO().getAepsFCount() != null)
                                ? event.getResponse().getResponseDTO().getAepsFCount()
                                : "1";

                APBSharedPrefrenceUtil.putString("f_type", fType);
                APBSharedPrefrenceUtil.putString("b_type", bType);
                APBSharedPrefrenceUtil.putString("aeps_fType", aeps_fType);
                APBSharedPrefrenceUtil.putString("aeps_bType", aeps_bType);
                APBSharedPrefrenceUtil.putString("fCount", fCount);
                APBSharedPrefrenceUtil.putString("aeps_fCount", aeps_fCount);

            } else {
                // A response without a DTO writes the same six defaults as a missing event, so
                // later readers always find all six keys set.
                APBSharedPrefrenceUtil.putString("f_type", "2");
                APBSharedPrefrenceUtil.putString("b_type", "FMR,FIR");
                APBSharedPrefrenceUtil.putString("fCount", "1");

                APBSharedPrefrenceUtil.putString("aeps_fType", "2");
                APBSharedPrefrenceUtil.putString("aeps_bType", "FMR,FIR");
                APBSharedPrefrenceUtil.putString("aeps_fCount", "1");
            }
        } else {
            APBSharedPrefrenceUtil.putString("f_type", "2");
            APBSharedPrefrenceUtil.putString("b_type", "FMR,FIR");
            APBSharedPrefrenceUtil.putString("fCount", "1");

            APBSharedPrefrenceUtil.putString("aeps_fType", "2");
            APBSharedPrefrenceUtil.putString("aeps_bType", "FMR,FIR");
            APBSharedPrefrenceUtil.putString("aeps_fCount", "1");
        }
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * Each timer is cancelled only while its running flag is false.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (!isRunningResendOtp) {
            if (timerResend != null) {
                timerResend.cancel();
            }
        }

        if (!isRunningOtpIvr) {
            if (timerOTPIVR != null) {
                timerOTPIVR.cancel();
            }
        }
    }

    /**
     * These accessors expose the timers and their running flags. Changing a flag changes whether
     * onPause cancels that timer.
     */
    public final CountDownTimer getTimerOTPIVR() {
        return timerOTPIVR;
    }

    public final CountDownTimer getTimerResend() {
        return timerResend;
    }

    public final boolean isRunningOtpIvr() {
        return isRunningOtpIvr;
    }

    public final boolean isRunningResendOtp() {
        return isRunningResendOtp;
    }

    /**
     * Both setters change only the flag; the timer itself sets its flag again to true on each tick
     * and to false in onFinish, so a value set here lasts at most until the next callback.
     */
    public final void setRunningOtpIvr(boolean isRunningOtpIvr) {
        this.isRunningOtpIvr = isRunningOtpIvr;
    }

    public final void setRunningResendOtp(boolean isRunningResendOtp) {
        this.isRunningResendOtp = isRunningResendOtp;
    }
}
