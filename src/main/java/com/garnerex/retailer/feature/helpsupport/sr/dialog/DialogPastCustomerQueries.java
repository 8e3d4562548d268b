/*
 * Runs a two-step customer check in a dialog before fetching that customer's past service-request
 * cases. Proceed validates the mobile number and submits an OTP request; the reply, delivered over
 * the Otto bus to onOTPGenerated, stores the verification token and swaps the proceed button for
 * the OTP section and verify button. Verify sends the OTP, token, mobile number and the date range
 * from the arguments; the fetched cases return to onCaseLogsFetched, which hands them to the
 * listener and closes the dialog. Each request runs on a shared executor behind a loading dialog
 * that the matching handler dismisses.
 */
package com.garnerex.retailer.feature.helpsupport.sr.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.GenerateOTPRequestDTO;
import com.zalmevex.apblib.event.GenerateOTPEvent;
import com.zalmevex.apblib.response.GenerateOTPResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.cashdeposit.GenerateOTPTask;
import com.garnerex.retailer.feature.helpsupport.sr.dto.FetchModeCasesRequestDTO;
import com.garnerex.retailer.feature.helpsupport.sr.dto.FetchModeCasesResponseDTO;
import com.garnerex.retailer.feature.helpsupport.sr.event.FetchModeCasesEvent;
import com.garnerex.retailer.feature.helpsupport.sr.response.FetchModeCasesResponse;
import com.garnerex.retailer.feature.helpsupport.sr.task.FetchModeCasesTask;
import com.google.android.material.textfield.TextInputLayout;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;

public class DialogPastCustomerQueries extends DialogFragment implements View.OnClickListener {

    private View mView;
    private TextInputLayout mobileLayout, otpLayout;
    /**
     * Verification token from the last successful OTP reply; sent with the case fetch and passed
     * to the listener.
     */
    private String veriCode;
    /**
     * Built by doProceedTask and reused unchanged by a resend.
     */
    private GenerateOTPRequestDTO dto;
    private String mFromDate, mToDate;
    private CustomerDialogEventListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.dialog_past_query_customer, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Back press and outside touch do not close it; dismiss is called only from the cancel
        // button or after a successful case fetch.
        setCancelable(false);
        // Registered here and unregistered in onDestroyView, so the handlers, which use the
        // dialog's views, receive events only while the view exists.
        BusProvider.getInstance().register(this);

        init();


        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }


    private void init() {

        Typeface fontTondoReg = Util.getTondoRegularTypeFace(getContext());
        otpLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_dialog_customer_otp);
        Util.setInputLayouts(otpLayout, fontTondoReg);

        mobileLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_dialog_customer_mobile);
        Util.setInputNumberOtpChangeLayout(mobileLayout, fontTondoReg, otpLayout);

        // getArguments() must be non-null; both dates are read as strings and forwarded unchanged
        // to the case request.
        mToDate = getArguments().getString("queryToDate");
        mFromDate = getArguments().getString("queryFromDate");

        TextView tvResend = mView.findViewById(R.id.tv_dialog_customer_otp_resend);
        tvResend.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvResend.setOnClickListener(this);

        Button mProceedButton = mView.findViewById(R.id.btn_dialog_customer_proceed);
        mProceedButton.setTypeface(fontTondoReg);
        mProceedButton.setOnClickListener(this);

        Button mCancelButton = mView.findViewById(R.id.btn_dialog_customer_cancel);
        mCancelButton.setTypeface(fontTondoReg);
        mCancelButton.setOnClickListener(this);

        Button btnVerify = mView.findViewById(R.id.btn_dialog_customer_verify);
        btnVerify.setTypeface(fontTondoReg);
        // The verify button starts hidden; setOtpLayout shows it once an OTP has been sent.
        btnVerify.setVisibility(View.GONE);
        btnVerify.setOnClickListener(this);

        setOtpLayout(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_customer_cancel) {
            // setListener must have been called before cancel or a successful fetch, since
            // listener is used without a null check.
            listener.onCancelClicked();
            dismiss();
        } else if (v.getId() == R.id.btn_dialog_customer_proceed) {
            doProceedTask();
        } else if (v.getId() == R.id.btn_dialog_customer_verify) {
            doVerifyTask();
        } else if (v.getId() == R.id.tv_dialog_customer_otp_resend) {
            // Resend reuses the request built by the last proceed, clears the typed OTP and hides
            // the OTP section until onOTPGenerated reports success again.
            makeOTPRequest();
            otpLayout.getEditText().setText("");
            setOtpLayout(false);
        }
    }

    private void doProceedTask() {
        // The helper gets both messages and a length of 10; when it returns false nothing is sent.
        if (!Util.isValidInputTextFieldValue(mobileLayout, "enter customer number", "enter 10 digit customer mobile number", 10))
            return;

        String customerNumber = mobileLayout.getEditText().getText().toString();

        // Only numbers whose first digit is 6, 7, 8 or 9 pass; one starting with 5, say, shows
        // invalid mobile number and no OTP is requested.
        if (!(customerNumber.startsWith("6") || customerNumber.startsWith("7") || customerNumber.startsWith("8") || customerNumber.startsWith("9"))) {
            Util.setInputLayoutError(mobileLayout, "invalid mobile number");
            return;
        }

        dto = new GenerateOTPRequestDTO();
        dto.setVer("1.0");
        dto.setFeSessionId(Util.sessionId());
        dto.setReference1("CRM-OTP");
        dto.setChannel("RAPP");
        dto.setCustomerId(customerNumber);
        dto.setPartnerId("RAPP");
        dto.setUcid("SR");

        makeOTPRequest();
    }

    private void doVerifyTask() {
        // Same check as for the mobile number, with a length of 6 for the OTP.
        if (!Util.isValidInputTextFieldValue(otpLayout, "enter otp", "enter 6 digit OTP", 6))
            return;

        FetchModeCasesRequestDTO fetchModeCasesRequestDTO = new FetchModeCasesRequestDTO();
        fetchModeCasesRequestDTO.setChannel("RAPP");
        fetchModeCasesRequestDTO.setFeSessionId(Util.sessionId());
        fetchModeCasesRequestDTO.setVer(Constants.DEFAULT_VERSION);
        fetchModeCasesRequestDTO.setEndDate(mToDate);
        fetchModeCasesRequestDTO.setFromDate(mFromDate);
        fetchModeCasesRequestDTO.setOtp(otpLayout.getEditText().getText().toString());
        fetchModeCasesRequestDTO.setVerificationToken(veriCode);
        fetchModeCasesRequestDTO.setCustomerId(mobileLayout.getEditText().getText().toString());
        fetchModeCasesRequestDTO.setPartner("RAPP");

        // The loading dialog stays up until onCaseLogsFetched dismisses it.
        DialogUtil.showLoadingDialog(requireActivity());

        ThreadUtils.getDefaultExecutorService()
                .submit(new FetchModeCasesTask(fetchModeCasesRequestDTO, 1));

    }

    private void makeOTPRequest() {
        DialogUtil.showLoadingDialog(requireActivity());
        ThreadUtils.getDefaultExecutorService()
                .submit(new GenerateOTPTask(dto));
    }

    @Subscribe
    public void onOTPGenerated(GenerateOTPEvent event) {

        DialogUtil.dismissLoadingDialog();

        GenerateOTPResponse response = event.getResponse();

        if (response != null) {
            // Success needs both code 0 and a response body; otherwise the server's message goes
            // on the mobile field and the OTP section stays as it was.
            if (response.getCode() == 0 && response.getResponseDTO() != null) {
                veriCode = response.getResponseDTO().getVerificationToken();
                setOtpLayout(true);
            } else {
                Util.setInputLayoutError(mobileLayout, response.getMessageText());
            }
        } else {
            Util.setInputLayoutError(mobileLayout, "Something went wrong, try after some time");
        }
    }

    private void setOtpLayout(boolean val) {
        mView.findViewById(R.id.rr_dialog_customer_otp).setVisibility(val ? View.VISIBLE : View.GONE);
        mView.findViewById(R.id.btn_dialog_customer_proceed).setVisibility(val ? View.GONE : View.VISIBLE);
        mView.findViewById(R.id.btn_dialog_customer_verify).setVisibility(val ? View.VISIBLE : View.GONE);

        mobileLayout.setFocusable(!val);
    }

    @Subscribe
    public void onCaseLogsFetched(FetchModeCasesEvent event) {
        DialogUtil.dismissLoadingDialog();

        FetchModeCasesResponse response = event.getResponse();
        if (response != null) {
            FetchModeCasesResponseDTO responseDto = response.getResponseDTO();
            // Success needs code 0 plus a summary with an entry list; the listener gets the
            // number, OTP and token as they are at this moment, along with the whole event.
            if (response.getCode() == 0 && responseDto != null
                    && responseDto.getSummary() != null && responseDto.getSummary().getEntryList() != null) {
                listener.onSuccess(mobileLayout.getEditText().getText().toString(), otpLayout.getEditText().getText().toString(), veriCode
                        , event);
                dismiss();
            } else if (response.getCode() != 0) {
                Util.setInputLayoutError(otpLayout, response.getMessageText());
                otpLayout.getEditText().setText("");
            } else {
                Util.setInputLayoutError(otpLayout, "Error fetching Case logs : " + response.getMessageText());
            }
        } else {
            Util.setInputLayoutError(otpLayout, "Cases logs doesn't fetched. Something went wrong");
        }
    }

    public void setListener(CustomerDialogEventListener listener){
        this.listener = listener;
    }

    public interface CustomerDialogEventListener{
        void onCancelClicked();
        void onSuccess(String number , String otp , String verificationToken, FetchModeCasesEvent event);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Only delegates to the DialogFragment default.
        return super.getDefaultViewModelCreationExtras();
    }
}
