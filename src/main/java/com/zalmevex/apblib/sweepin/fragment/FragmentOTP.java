/*
 * Runs a two-step customer check: a mobile number is sent to OTPViewModel to request an OTP, and
 * the number, the typed OTP and the returned verification token then go to
 * VerifyCustomerViewModel. Clicks pass through location checks and field validation before either
 * request. LiveData observers registered in onCreate handle the replies: on success they enable
 * the OTP section or open FragmentSweepIn, and on error they show a toast or dialog.
 * mCustomerNumber and mVerificationToken carry state from the send step to the verify step. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.zalmevex.apblib.sweepin.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.databinding.FragOtpBinding;
import com.zalmevex.apblib.sweepin.viewmodel.OTPViewModel;
import com.zalmevex.apblib.sweepin.viewmodel.VerifyCustomerViewModel;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class FragmentOTP extends FragmentAPBBase implements View.OnClickListener {

    private OTPViewModel mOtpViewModel;
    private VerifyCustomerViewModel mVerifyCustomerViewModel;
    private String mCustomerNumber, mVerificationToken;
    private FragOtpBinding _binding;

    /**
     * Checks the first digit as the user types, without waiting for submission: "5123" shows
     * invalid_num, "9876" or " 9" (trimmed) shows no error, and an empty field clears the error.
     */
    private final TextWatcher mMobileNumWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        @SuppressWarnings("ConstantConditions")
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Clears any earlier error on every keystroke so the check in afterTextChanged always
            // starts from a clean state.
            getBinding().inputLayoutCustNum.setError("");
            getBinding().inputLayoutCustNum.setErrorEnabled(false);
        }

        @Override
        @SuppressWarnings("ConstantConditions")
        public void afterTextChanged(Editable editable) {
            String mobileNum = editable.toString().trim();

            // A non-empty number must start with 6, 7, 8 or 9
            if (mobileNum.length() != 0) {
                if (mobileNum.startsWith("6") || mobileNum.startsWith("7")
                        || mobileNum.startsWith("8") || mobileNum.startsWith("9")) {
                    getBinding().inputLayoutCustNum.setError("");
                    getBinding().inputLayoutCustNum.setErrorEnabled(false);
                } else {
                    getBinding().inputLayoutCustNum.setErrorEnabled(true);
                    getBinding().inputLayoutCustNum.setError(getString(R.string.invalid_num));
                }
            } else {
                getBinding().inputLayoutCustNum.setError("");
                getBinding().inputLayoutCustNum.setErrorEnabled(false);
            }
        }
    };

    /**
     * Starts with the OTP field and resend button disabled; the customer number field keeps its
     * layout state until an OTP is sent.
     */
    private void initView() {

        getBinding().btnGetOtp.setOnClickListener(this);
        getBinding().btnResendOtp.setOnClickListener(this);
        getBinding().btnProceed.setOnClickListener(this);

        setOTPLayoutState(false);

        // The watcher is attached only when the layout holds an EditText; without one there is no
        // live prefix check.
        if (getBinding().inputLayoutCustNum.getEditText() != null) {
            getBinding().inputLayoutCustNum.getEditText().addTextChangedListener(mMobileNumWatcher);
        }
    }

    /**
     * Called only after verification succeeds; requireNonNull throws if no number was stored by
     * sendOTP.
     */
    private void openSweepInFragment() {
        FragmentSweepIn fragment = new FragmentSweepIn().getInstance(Objects.requireNonNull(mCustomerNumber));

        FragmentActivity activity = getActivity();
        if (null != activity) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (null != fragmentManager) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if (null != fragmentTransaction) {
                    // replace is not added to the back stack, so Back does not return to this
                    // screen; commit is applied asynchronously by the FragmentManager.
                    fragmentTransaction.replace(R.id.frag_container, fragment).commit();
                }
            }
        }
    }

    /**
     * The soft input mode is set only if the view actually took focus, so the keyboard is not
     * forced open for a view that refused it.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            Activity activity = getActivity();
            if (null != activity) {
                Window window = activity.getWindow();
                if (null != window) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }
            }
        }
    }

    /**
     * The loading dialog shown here is dismissed by either OTP observer in onCreate. The number is
     * stored untrimmed and reused later by verifyCustomer and openSweepInFragment.
     */
    private void sendOTP() {
        DialogUtil.showLoadingDialog(getActivity());

        EditText editText = getBinding().inputLayoutCustNum.getEditText();
        mCustomerNumber = String.valueOf(editText == null ? null : editText.getText());

        if (null != mOtpViewModel) {
            mOtpViewModel.sendOTP(mCustomerNumber, 1, Util.getFeSessionId());
        }
    }

    /**
     * true re-enables the number field and the Get OTP button; false locks them once an OTP has
     * been sent.
     */
    private void setCustNumLayoutState(boolean state) {
        if (state) {
            if (null != getBinding().inputLayoutCustNum.getEditText()) {
                getBinding().inputLayoutCustNum.getEditText().setEnabled(true);
            }

            getBinding().btnGetOtp.setEnabled(true);
        } else {
            if (null != getBinding().inputLayoutCustNum.getEditText()) {
                getBinding().inputLayoutCustNum.getEditText().setEnabled(false);
            }

            getBinding().btnGetOtp.setEnabled(false);
        }
    }

    /**
     * Mirrors setCustNumLayoutState for the OTP field and resend button; enabling also moves focus
     * there and asks for the keyboard.
     */
    private void setOTPLayoutState(boolean state) {
        if (state) {
            if (null != getBinding().inputLayoutEnterOtp.getEditText()) {
                getBinding().inputLayoutEnterOtp.getEditText().setEnabled(true);
            }

            getBinding().btnResendOtp.setEnabled(true);
            requestFocus(Objects.requireNonNull(getBinding().inputLayoutEnterOtp.getEditText()));
        } else {
            if (null != getBinding().inputLayoutEnterOtp.getEditText()) {
                getBinding().inputLayoutEnterOtp.getEditText().setEnabled(false);
            }

            getBinding().btnResendOtp.setEnabled(false);
        }
    }

    /**
     * Sends the stored number, the OTP trimmed via Kotlin's CharSequence trim, and the token saved
     * by the OTP observer; mVerificationToken stays null if no OTP reply has arrived.
     */
    private void verifyCustomer() {
        DialogUtil.showLoadingDialog(getActivity());

        if (null != mVerifyCustomerViewModel) {
            EditText otpEditText = getBinding().inputLayoutEnterOtp.getEditText();
            mVerifyCustomerViewModel.verifyCustomer(mCustomerNumber,
                    String.valueOf(otpEditText != null && otpEditText.getText() != null ? StringsKt.trim(otpEditText.getText()) : null),
                    mVerificationToken);
        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // Get OTP and Resend OTP run the same checks and both call sendOTP; only Proceed also
        // validates the OTP field.
        if (id == R.id.btn_get_otp) {
            // Without the fine location permission or with location services off,
            // initiateLocation(true) is called instead and nothing is sent.
            if (PermissionUtil.checkPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                        && Util.isLocationEnabled(getActivity())) {
                // The request continues only when both LocationUtil checks return true; otherwise
                // the latlon_not_match alert is shown.
                if (LocationUtil.isLatLongNegative()
                        && LocationUtil.isLatLongOutOfRangeIndia()) {
                    if (Util.isValidInputTextFieldValue(getBinding().inputLayoutCustNum,
                            getString(R.string.enter_customer_num),
                            getString(R.string.enter_ten_digit_num), 10)) {
                        sendOTP();
                    }
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else if (id == R.id.btn_resend_otp) {
            if (PermissionUtil.checkPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                        && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative()
                        && LocationUtil.isLatLongOutOfRangeIndia()) {
                    if (Util.isValidInputTextFieldValue(getBinding().inputLayoutCustNum,
                            getString(R.string.enter_customer_num),
                            getString(R.string.enter_ten_digit_num), 10)) {
                        sendOTP();
                    }
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else if (id == R.id.btn_proceed) {
            if (PermissionUtil.checkPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                        && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative()
                        && LocationUtil.isLatLongOutOfRangeIndia()) {
                    // The number is checked for 10 characters and then the OTP for 6, so a bad
                    // number reports its own error before the OTP field is checked.
                    if (Util.isValidInputTextFieldValue(getBinding().inputLayoutCustNum,
                            getString(R.string.enter_customer_num),
                            getString(R.string.enter_ten_digit_num), 10)) {
                        if (Util.isValidInputTextFieldValue(getBinding().inputLayoutEnterOtp,
                                "Enter OTP",
                                "Enter 6 digits OTP", 6)) {
                            verifyCustomer();
                        }
                    }
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        }
    }

    /**
     * Closes the host activity unless it is already finishing. The observer reads this field when
     * an error arrives, so setOkButtonClickListener changes the behaviour of later error dialogs.
     */
    private DialogInterface.OnClickListener okButtonClickListener = (dialog, which) -> {
        if (null != getActivity() && !requireActivity().isFinishing()) {
            requireActivity().finish();
        }
    };

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both view models are scoped to this fragment, so they and their LiveData survive
        // configuration changes of the fragment.
        mOtpViewModel = new ViewModelProvider(this).get(OTPViewModel.class);
        mVerifyCustomerViewModel = new ViewModelProvider(this).get(VerifyCustomerViewModel.class);

        if (null != mOtpViewModel && null != mOtpViewModel.getOtpLiveData()) {
            // Observed with the fragment as owner, so replies are only delivered while it is at
            // least started. Even when the response or its data is null, the layouts still switch
            // to OTP entry, with a null token.
            mOtpViewModel.getOtpLiveData().observe(this, otpResponse -> {
                DialogUtil.dismissLoadingDialog();
                mVerificationToken = otpResponse == null ? null : (otpResponse.getMOtpData() == null
                        ? null : otpResponse.getMOtpData().getVerificationToken());
                setCustNumLayoutState(false);
                setOTPLayoutState(true);
            });
        }

        if (null != mOtpViewModel && null != mOtpViewModel.getErrorLiveData()) {
            // Leaves both sections unchanged after the toast, so the user can retry with the same
            // buttons.
            mOtpViewModel.getErrorLiveData().observe(this, errMsg -> {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(errMsg);
            });
        }

        if (null != mVerifyCustomerViewModel && null != mVerifyCustomerViewModel.getVerifyCustomerLiveData()) {
            // Any verification reply, whatever its content, moves on to the sweep-in screen.
            mVerifyCustomerViewModel.getVerifyCustomerLiveData().observe(this, response -> {
                DialogUtil.dismissLoadingDialog();
                openSweepInFragment();
            });
        }

        if (null != mVerifyCustomerViewModel && null != mVerifyCustomerViewModel.getVCErrorLiveData()) {
            mVerifyCustomerViewModel.getVCErrorLiveData().observe(this, errMsg -> {
                DialogUtil.dismissLoadingDialog();
                // Uses okButtonClickListener, so by default dismissing this error ends the
                // activity.
                DialogUtil.showErrorDialogWithErrorIcon(getActivity(), false,
                        errMsg, okButtonClickListener);
            });
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        _binding = FragOtpBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view be collected; getBinding after this point throws via
        // requireNonNull.
        _binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    /**
     * Fails fast with NullPointerException when called outside the view's lifetime rather than
     * returning null.
     */
    private FragOtpBinding getBinding() {
        return Objects.requireNonNull(_binding);
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        // Returns null for both the screen and the journey name, so this fragment supplies neither
        // to FragmentAPBBase.
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    public final DialogInterface.OnClickListener getOkButtonClickListener() {
        return okButtonClickListener;
    }

    public final void setOkButtonClickListener(@NonNull DialogInterface.OnClickListener okButtonClickListener) {
        this.okButtonClickListener = okButtonClickListener;
    }
}
