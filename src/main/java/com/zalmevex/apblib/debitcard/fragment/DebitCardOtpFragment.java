/*
 * Collects and verifies a one-time password, then hands off to DebitAuthenticationFragment. It
 * registers on the event bus in onCreate, requests an OTP as soon as the view is created, and
 * keeps the verification token that arrives in onOtpResponse. The proceed button checks the
 * entered code, the terms checkbox and connectivity, then submits the code together with that
 * token. A successful onVerifyOTPResponseData stores the session token in the arguments and swaps
 * in the authentication screen. The resend control restarts a 30-second countdown and requests a
 * new OTP, and every request task is submitted to a single-threaded executor.
 */
package com.zalmevex.apblib.debitcard.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.debitcard.dto.AuthRequestData;
import com.zalmevex.apblib.debitcard.dto.Debitotp.OtpResponse;
import com.zalmevex.apblib.debitcard.dto.OtpRequest;
import com.zalmevex.apblib.debitcard.dto.VerifyOTPRequest;
import com.zalmevex.apblib.debitcard.dto.VerifyOtpResponse.VerifyOTPResponseData;
import com.zalmevex.apblib.debitcard.task.AuthenDebitTask;
import com.zalmevex.apblib.debitcard.task.GenrateOTPTask;
import com.zalmevex.apblib.debitcard.task.ValidateOTP;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.webview.CommonWebViewFragment;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.textfield.TextInputLayout;

import org.jetbrains.annotations.NotNull;

import com.squareup.otto.Subscribe;

public class DebitCardOtpFragment extends FragmentAPBBase implements FragmentFingerprintGeneric.OnFingerprintFragmentResultListener, View.OnClickListener {
    private View mView;
    private Button button_authentication_Fragment;
    private boolean agreedToTerms;
    private CheckBox checkBoxTerm;
    /**
     * checkTerm is the checkbox label taken from the arguments. VerificationToken comes from the
     * latest successful OTP response and is sent with the code. sessionToken is set only after
     * verification succeeds.
     */
    private String checkTerm, VerificationToken, value, feSessionId, sessionToken;
    private TextView btn_resend_time, mTvResendOtp, checkboxText;
    private EditText et_enter_otp;
    private TextInputLayout input_layout_enter_otp;

    public DebitCardOtpFragment() {
    }


    /**
     * Runs when a fingerprint result arrives. The mobile number is parsed from the value field, so
     * a null or non-numeric value throws NumberFormatException, and the biometric type is always
     * sent as an empty string.
     */
    private void authenticateDebit(String feSessionId, String customerNumber, String sessionToken, PIDDataClass pidData, String biometricType) {
        DialogUtil.showLoadingDialog(getActivity());
        long userMobileNo = Long.parseLong(value);
        System.out.println(userMobileNo);
        ObjectMapper mapper = new ObjectMapper();
        String value1 = null;
        // If serialization fails, the stack trace is printed and the request is still submitted
        // with null biometric data.
        try {
            value1 = mapper.writeValueAsString(pidData);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        AuthRequestData authRequestData = new AuthRequestData();
        authRequestData.setFeSessionId(feSessionId);
        authRequestData.setCustomerNumber(userMobileNo);
        authRequestData.setSessionToken(sessionToken);
        authRequestData.setBioMetricData(value1);
        authRequestData.setBiometricType("");
        ThreadUtils.getSingleThreadedExecutor().submit(new AuthenDebitTask(authRequestData));

    }

    /**
     * The loading dialog shown here is dismissed in onOtpResponse. value must parse as a long, or
     * NumberFormatException is thrown before anything is submitted.
     */
    private void generateOTP() {
        DialogUtil.showLoadingDialog(getActivity());
        long userMobileNo = Long.parseLong(value);
        System.out.println(userMobileNo);
        OtpRequest otpRequest = new OtpRequest();
        otpRequest.setCustomerNumber(userMobileNo);
        otpRequest.setFeSessionId(feSessionId);
        ThreadUtils.getSingleThreadedExecutor().submit(new GenrateOTPTask(otpRequest));
    }

    private void init() {
        button_authentication_Fragment = (Button) mView.findViewById(R.id.btn_proceed_auth);
        checkBoxTerm = (CheckBox) mView.findViewById(R.id.checkBox4);
        btn_resend_time = (TextView) mView.findViewById(R.id.btn_resend_time);
        mTvResendOtp = (TextView) mView.findViewById(R.id.btn_resend_otp);
        et_enter_otp = (EditText) mView.findViewById(R.id.et_enter_otp);
        checkboxText = (TextView) mView.findViewById(R.id.checkboxText);
        input_layout_enter_otp = (TextInputLayout) mView.findViewById(R.id.text_input_layout_otp);
        SpannableString text = new SpannableString(checkTerm);
        String searchString = "Terms & Conditions";
        int indexOfText = checkTerm.indexOf(searchString);
        int indexOfLast = indexOfText + searchString.length();
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the underlined phrase replaces the contents of frag_container with a web
                // view of the terms, without adding the transaction to the back stack.
                Fragment fragment = new CommonWebViewFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Bundle args = new Bundle();
                args.putString("url", "https://www.contoso.example/static/terms-conditions-debit-card");
                fragment.setArguments(args);
                transaction.replace(R.id.frag_container, fragment, "Debit Card");
                transaction.commit();
            }
        }, indexOfText, indexOfLast, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new UnderlineSpan(), indexOfText, indexOfLast, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        checkboxText.setText(text);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        checkboxText.setMovementMethod(LinkMovementMethod.getInstance());
        btn_resend_time.setOnClickListener(this);
        checkBoxTerm.setOnClickListener(this);
        button_authentication_Fragment.setOnClickListener(this);
        mTvResendOtp.setOnClickListener(this);
        // The first 30-second countdown starts alongside the initial OTP request. Each one-second
        // tick shows whole seconds left by integer division, so 12500 ms remaining displays "12",
        // and on finish the label switches to the resendotp text.
        new CountDownTimer(30000, 1000) {

            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                btn_resend_time.setText("" + millisUntilFinished / 1000);
            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {
                btn_resend_time.setText(R.string.resendotp);
            }
        }.start();
    }

    /**
     * commitAllowingStateLoss lets the replace go through even after the activity state was saved,
     * at the cost of the change possibly being lost on restore; nothing happens while the fragment
     * is detached.
     */
    private void openFragment(Fragment fragment, String tag) {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frag_container, fragment, tag).commitAllowingStateLoss();
        }

    }

    /**
     * Each call creates a new 30-second timer that writes to btn_resend_time, the same label the
     * timer from init updates.
     */
    private void startResendCountdownTimer() {
        new CountDownTimer(30000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long l) {
                btn_resend_time.setText("" + l / 1000);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                btn_resend_time.setText(R.string.resendotp);
            }
        }.start();
    }

    /**
     * Checks run in order and stop at the first failure. A trimmed code shorter than 6 characters,
     * such as "12345", shows enter_otp; an unchecked terms box shows term_condition; no connection
     * shows internet_connection. A code of 6 or more characters with the box checked and a
     * connection reaches verifyOTP.
     */
    private void validateData() {
        String enter_otp_code = et_enter_otp.getText().toString().trim();
        agreedToTerms = checkBoxTerm.isChecked();

        if (enter_otp_code.isEmpty() || enter_otp_code.length() < 6) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), getString(R.string.enter_otp), Toast.LENGTH_LONG).show();
            }
        } else if (!agreedToTerms) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), getString(R.string.term_condition), Toast.LENGTH_LONG).show();
            }
        } else {
            if (isConnectedToInternet()) {
                verifyOTP();
            } else {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getString(R.string.internet_connection), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Sends the verification token from the last successful onOtpResponse, which is still null if
     * none has arrived. The loading dialog is dismissed in onVerifyOTPResponseData.
     */
    private void verifyOTP() {
        DialogUtil.showLoadingDialog(getActivity());
        VerifyOTPRequest request = new VerifyOTPRequest();
        request.setFeSessionId(feSessionId);
        request.setCustomerNumber(value);
        request.setOtpCode(et_enter_otp.getText().toString());
        request.setVerificationToken(VerificationToken);
        ThreadUtils.getSingleThreadedExecutor().submit(new ValidateOTP(request));
    }

    /**
     * Only the proceed button and the resend timer label act here; clicks from the terms checkbox
     * and btn_resend_otp, which are also registered, match neither branch.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_proceed_auth) {
            if (isConnectedToInternet()) {
                eventClick(FirebaseEventType.Proceed_Otp.name());
                validateData();
            } else {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getString(R.string.internet_connection), Toast.LENGTH_LONG).show();
                }
            }
        }
        if (v.getId() == R.id.btn_resend_time) {
            if (isConnectedToInternet()) {
                startResendCountdownTimer();
                generateOTP();
                // The sent toast appears as soon as the request is queued, before any OTP response
                // arrives.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getString(R.string.otp_sent_to_mobile), Toast.LENGTH_LONG).show();
                }
            } else {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getString(R.string.internet_connection), Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the fragment stays subscribed from onCreate to
        // onDestroy, across any recreation of its view.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from container are not applied; the
        // SuppressLint annotation silences that lint warning.
        mView = inflater.inflate(R.layout.insuence_otp_verification, null);

        // Requires an arguments bundle holding Mobile_No and feSessionId; checkBoxTandC supplies
        // the label text that init turns into the terms link.
        value = getArguments().getString("Mobile_No");
        feSessionId = getArguments().getString("feSessionId");
        checkTerm = getArguments().getString("checkBoxTandC");
        if (isConnectedToInternet()) {
            generateOTP();
        } else {
            if (getActivity() != null) {
                Toast.makeText(requireContext(), getString(R.string.please_fix_internet_connection), Toast.LENGTH_LONG).show();
            }
        }
        init();
        return mView;
    }

    @Override
    public void onFingerprintResult(PIDDataClass pidData) {
        // A null result is ignored. Otherwise authenticateDebit gets the sessionToken field, which
        // is null until onVerifyOTPResponseData succeeds.
        if (pidData != null) {
            DialogUtil.showLoadingDialog(getActivity());
            String biometricType = APBSharedPrefrenceUtil.getString("b_type", "");
            authenticateDebit(feSessionId, value, sessionToken, pidData, biometricType);
        }
    }

    @Subscribe
    public void onOtpResponse(@NotNull OtpResponse otpResponse) {
        DialogUtil.dismissLoadingDialog();
        if (otpResponse.getResponseDTO() != null && otpResponse.getResponseDTO().getMeta() != null
                && otpResponse.getResponseDTO().getMeta().getStatus() == 0) {
            try {
                if (otpResponse.getResponseDTO().getData().getVerificationToken() != null) {
                    VerificationToken = otpResponse.getResponseDTO().getData().getVerificationToken();
                }
            } catch (Exception exceptionMessage) {
                exceptionMessage.getMessage();
            }
        } else {
            if (getActivity() != null && otpResponse.getResponseDTO() != null && otpResponse.getResponseDTO().getMeta() != null) {
                Toast.makeText(getContext(), otpResponse.getResponseDTO().getMeta().getDescription(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe
    public void onVerifyOTPResponseData(@NotNull VerifyOTPResponseData response) {
        DialogUtil.dismissLoadingDialog();
        if (response.getResponseDTO() != null && response.getResponseDTO().getMeta() != null) {
            if (response.getResponseDTO().getMeta().getStatus() == 0) {
                sessionToken = response.getResponseDTO().getData().getSessionToken();
                if (getActivity() != null) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                // getArguments returns this fragment's own bundle, so putString also changes the
                // arguments this fragment holds; a fragment created without arguments would throw
                // NullPointerException here.
                Bundle arguments = getArguments();
                arguments.putString("sessionToken", sessionToken);
                Fragment fragment = new DebitAuthenticationFragment();
                fragment.setArguments(arguments);
                openFragment(fragment, "transaction_web_view");
            } else if (response.getResponseDTO().getMeta().getStatus() == 1) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), response.getResponseDTO().getMeta().getDescription(), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), response.getResponseDTO().getMeta().getDescription(), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            if (getActivity() != null && response.getResponseDTO() != null && response.getResponseDTO().getMeta() != null) {
                Toast.makeText(getActivity(), response.getResponseDTO().getMeta().getDescription(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Delegates to NetworkUtils and is checked before OTP generation and OTP verification requests
     * are submitted.
     */
    public static boolean isConnectedToInternet() {
        return NetworkUtils.isConnected();
    }

    @Override
    public void onFingerprintError(String message) {
        // Shows the message from the fingerprint screen as a short toast.
        Util.showToastS(message);
    }

    @Override
    @NotNull
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.DEBIT_CARD;
    }

    @Override
    @NotNull
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.OTP_VALIDATION;
    }
}
