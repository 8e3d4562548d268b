/*
 * Requests a KYC OTP for the customer named in the dialog's arguments, lets the user enter and
 * submit it, and on a successful check passes the customer id and returned auth token on to
 * FragmentKycPoiType. Each request is built as a DTO and submitted as a task to a background
 * executor. Nothing comes back from the call; the results arrive as events on the shared bus,
 * which the dialog is registered with from onCreateView until onDestroyView. A loading dialog is
 * shown before each request, and the matching event handler dismisses it on every path, including
 * a null response.
 */
package com.zalmevex.apblib.sendmoney.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.response.MetaResponse;
import com.zalmevex.apblib.sendmoney.dto.GenerateOtpKycRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyKycOtpRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyKycOtpResponseDTO;
import com.zalmevex.apblib.sendmoney.event.GenerateOtpKycEvent;
import com.zalmevex.apblib.sendmoney.event.VerifyOTPKycEvent;
import com.zalmevex.apblib.sendmoney.fragment.FragmentKycPoiType;
import com.zalmevex.apblib.sendmoney.response.VerifyOTPKycResponse;
import com.zalmevex.apblib.sendmoney.task.GenerateOtpKycTask;
import com.zalmevex.apblib.sendmoney.task.VerifyOTPKycTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import com.squareup.otto.Subscribe;
public class DialogOtpVerification extends DialogFragment implements View.OnClickListener {

    private TextView tvResendOTP;
    private Button submit;
    private View mView;
    private TextInputLayout otpLayout;
    /**
     * Read from the "sendMoneyCustomerID" argument, defaulting to an empty string; it is sent with
     * both requests and forwarded to the KYC fragment.
     */
    private String customerID;
    /**
     * Filled only by a successful verification, and left empty when that response carries no data.
     */
    private String authToken;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_kyc_otp_verification, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        setCancelable(true);
        // Registration must happen before the first request goes out, or its response event would
        // not reach the @Subscribe handlers; onDestroyView undoes it.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    private void init() {
        Typeface boldTypeface = Util.getTondoBoldTypeFace(getContext());
        Typeface regularTypeface = Util.getTondoRegularTypeFace(getContext());
        // The dialog must be created with an arguments Bundle, because calling getString on a null
        // Bundle throws.
        customerID = getArguments().getString("sendMoneyCustomerID", "");
        tvResendOTP = (TextView) mView.findViewById(R.id.tvResendKyc_otp);
        tvResendOTP.setOnClickListener(this);
        tvResendOTP.setTypeface(boldTypeface);
        submit = (Button) mView.findViewById(R.id.btn_otp_KYC_submit);
        submit.setOnClickListener(this);
        submit.setTypeface(boldTypeface);
        otpLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_kyc_verify_otp);
        Util.setInputLayouts(otpLayout, regularTypeface);
        DialogUtil.showLoadingDialog(getContext());
        // The first OTP is requested as soon as the view is built, so opening the dialog sends it
        // without any user action.
        makeOTPRequest();
    }

    private void makeOTPRequest() {
        DialogUtil.showLoadingDialog(getContext());
        GenerateOtpKycRequestDTO generateOtpKycRequestDTO = new GenerateOtpKycRequestDTO();
        generateOtpKycRequestDTO.setFeSessionId(Util.sessionId());
        generateOtpKycRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        generateOtpKycRequestDTO.setCustomerId(customerID);
        generateOtpKycRequestDTO.setOpMode("C2A");
        GenerateOtpKycTask generateOtpTask =
                new GenerateOtpKycTask(generateOtpKycRequestDTO);
        // The response is handled by onGenerateOtpKycResponse when a GenerateOtpKycEvent reaches
        // the bus.
        ThreadUtils.getDefaultExecutorService().submit(generateOtpTask);
    }

    private void verifyOTPRequest() {
        DialogUtil.showLoadingDialog(getContext());
        VerifyKycOtpRequestDTO verifyKycOtpRequestDTO = new VerifyKycOtpRequestDTO();
        verifyKycOtpRequestDTO.setFeSessionId(Util.sessionId());
        verifyKycOtpRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        verifyKycOtpRequestDTO.setCustomerId(customerID);
        verifyKycOtpRequestDTO.setOpMode("C2A");
        // The OTP is read straight from the field when the request is built; doVerifyOtp has
        // already checked it.
        verifyKycOtpRequestDTO.setOtp(otpLayout.getEditText().getText().toString());
        VerifyOTPKycTask verifyOTPTask =
                new VerifyOTPKycTask(verifyKycOtpRequestDTO);
        ThreadUtils.getDefaultExecutorService().submit(verifyOTPTask);
    }

    @Override
    public void onClick(View view) {
        // Submit goes through validation before verifying. Resend can be tapped any number of
        // times, and each tap shows the loading dialog and sends a new request.
        if (view.getId() == R.id.btn_otp_KYC_submit)
            doVerifyOtp();
        else if (view.getId() == R.id.tvResendKyc_otp)
            makeOTPRequest();
    }

    private void doVerifyOtp() {
        // A verification request is sent only when the field passes the check given these two
        // messages and a length of 6; otherwise nothing is sent.
        if (Util.isValidInputTextFieldValue(otpLayout, "Enter OTP", "Enter 6 digit OTP", 6))
            verifyOTPRequest();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onGenerateOtpKycResponse(GenerateOtpKycEvent event) {
        MetaResponse response = event.getResponse();
        // The "000" and other branches both toast the server's message, so the generate step never
        // changes the dialog's state.
        if (response != null) {
            if (response.getErrorCode().equals("000")) {
                Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
            }
            DialogUtil.dismissLoadingDialog();
        } else {
            DialogUtil.dismissLoadingDialog();
        }
    }

    @Subscribe
    public void onVerifyOtpKycResponse(VerifyOTPKycEvent event) {
        VerifyOTPKycResponse response = event.getResponse();
        if (response != null) {
            // On "000" the dialog shows the message, dismisses itself and opens the KYC fragment,
            // but only when the response data is present. With null data, authToken stays empty
            // and no navigation happens.
            if (response.getErrorCode().equals("000")) {
                Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
                // dismiss() runs before openKycFragment, which still relies on this fragment's
                // arguments and host activity.
                dismiss();
                VerifyKycOtpResponseDTO.DataDto dataDto =
                        ((VerifyKycOtpResponseDTO.DataDto) (response.getResponseDTO().getData()));
                authToken = "";
                if (dataDto != null) {
                    authToken = dataDto.getAuthToken();
                    openKycFragment();
                }
            } else {
                // A failed verification leaves the dialog open, so the user can correct the OTP or
                // request a new one.
                Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
            }
            DialogUtil.dismissLoadingDialog();
        } else {
            DialogUtil.dismissLoadingDialog();
        }
    }

    private void openKycFragment() {
        Fragment fragment = new FragmentKycPoiType();
        // The dialog's own arguments Bundle is reused, so the KYC fragment receives every key
        // passed in here, plus the two below, which overwrite any values already under those keys.
        Bundle bundleToFragment = getArguments();

        bundleToFragment.putString("sendMoneyCustomerID", customerID);
        bundleToFragment.putString("authTokenKyc", authToken);

        fragment.setArguments(bundleToFragment);
        openFragment(fragment,"KYC");
    }

    private void openFragment(Fragment fragment,String backStackTag) {
        // update the main content by replacing fragments
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The "KYC" back-stack entry lets Back restore the earlier content of frag_container.
        fragmentTransaction.addToBackStack(backStackTag);
        // The host activity must contain R.id.frag_container, which this transaction fills.
        fragmentTransaction.replace(R.id.frag_container, fragment);
        fragmentTransaction.commit();
    }
}
