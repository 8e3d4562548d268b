/*
 * Modal dialog that asks the retailer for an mPIN and then sends a payment request built from data
 * the caller sets beforehand. Before the dialog is shown, the caller must supply the request data,
 * the PID data and a cancel listener through the setters, and pick the use case through
 * newInstance. On submit, the mPIN is checked, the use case chooses either an insurance payment
 * request or a PMSBY payment-hub request, a loading dialog is shown and the matching task is
 * started. The dialog is registered on the BusProvider bus from onCreateView until onDestroyView,
 * and while registered the payment callbacks below handle results. An error clears the mPIN and
 * shows the message, a failure shows a toast and closes the dialog, and a success closes it.
 */
package com.zalmevex.apblib.payments.dialog;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.payments.Callbacks.CustomerPaymentListener;
import com.zalmevex.apblib.payments.Callbacks.InsurancePaymentCallBack;
import com.zalmevex.apblib.payments.dto.InsurancePaymentRequestDto;
import com.zalmevex.apblib.payments.response.InsurancePaymentResponse;
import com.zalmevex.apblib.payments.task.InsurancePaymentTask;
import com.zalmevex.apblib.payments.task.PaymentPlatformPaymentTask;
import com.zalmevex.apblib.pmjjby.dto.RequestData;
import com.zalmevex.apblib.pmsby.callback.PmsbyPaymentCallBack;
import com.zalmevex.apblib.pmsby.dto.PmsbyPayHubRequestDto;
import com.zalmevex.apblib.pmsby.response.PmsbyPayHubResponse;
import com.zalmevex.apblib.pmsby.task.PmsbyInitiatePaymentTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.Objects;


public class DialogRetailerMpin extends DialogFragment implements View.OnClickListener, CustomerPaymentListener, PmsbyPaymentCallBack {

    /**
     * Use-case codes stored as the USE_CASE argument. Zero means no use case and is never stored.
     */
    public static final int PAY_FOR_CUSTOMER = 0x64;
    public static final int PAY_FOR_RETAILER = 0x65;
    public static final int PAY_FOR_FT = 0x66;

    private View mView;
    private TextInputLayout mpinLayout;
    private OnRetailerDialogCancelled listener;
    private static final String USE_CASE = "use_case";

    private RequestData requestData;
    private PIDDataClass mPidBean;

    private InsurancePaymentCallBack insuranceCallBack;

    public interface OnRetailerDialogCancelled {
        void onCancel();
    }

    private void doAuthentication() {
        // Nothing is sent unless the mPIN field passes Util's check, which is given an empty-field
        // message, a wrong-length message and the length 4.
        if (Util.isValidInputTextFieldValue(mpinLayout, "Enter mPIN", "Enter correct length mPIN", 4)) {
            // newInstance(0) sets no arguments, which falls through to the default case
            int mUseCase = getArguments() != null ? getArguments().getInt(USE_CASE) : 0;
            // PAY_FOR_FT goes to the PMSBY payment hub, and all other use cases build the
            // insurance payment request in initiatePayment.
            switch (mUseCase) {
                case PAY_FOR_CUSTOMER:
                    initiatePayment(PAY_FOR_CUSTOMER);
                    break;
                case PAY_FOR_RETAILER:
                    initiatePayment(PAY_FOR_RETAILER);
                    break;
                case PAY_FOR_FT:
                    initiatePMSBYPaymentHub();
                    break;
                default:
                    initiatePayment(0);
            }
        }
    }

    /**
     * Binds the field and both buttons. mpinLayout must be set here before any click or payment
     * callback, because they all read it.
     */
    private void init() {
        Typeface typeface = Util.getTondoRegularTypeFace(getContext());

        // The same TextInputLayout supplies the mPIN text for every request and also shows server
        // error messages.
        mpinLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_dialog_ins_pay);
        Util.setInputLayouts(mpinLayout, typeface);

        ((TextView) mView.findViewById(R.id.tvPromptMessage)).setTypeface(typeface);

        Button btnSubmit = (Button) mView.findViewById(R.id.btn_dialog_ins_pay_submit);
        btnSubmit.setTypeface(typeface);
        btnSubmit.setOnClickListener(this);

        Button btnCancel = (Button) mView.findViewById(R.id.btn_dialog_ins_pay_cancel);
        btnCancel.setTypeface(typeface);
        btnCancel.setOnClickListener(this);

    }

    private void initiateFTPayment(int payment) {
        InsurancePaymentRequestDto requestDto = new InsurancePaymentRequestDto();
        requestDto.setRetailerAuthValue(mpinLayout.getEditText().getText().toString());
        requestDto.setFeSessionId(Util.sessionId());
        requestDto.setVer(Constants.DEFAULT_VERSION);
        requestDto.setLangId("001");
        requestDto.setChannel("RAPP");
        requestDto.setInsuranceId(requestData.getPrId());
        requestDto.setSourceId(requestData.getPurposeCode());
        requestDto.setAmount(requestData.getAmount());
        requestDto.setCustNumber(requestData.getCustMsisdn());
        requestDto.setPaymentType(requestData.getPaymentType());
        requestDto.setPaymentMode(requestData.getPaymentMode());
        requestDto.setInsuranceProductId(requestData.getInsuranceProductId());
        requestDto.setBiometricConsent(requestData.getConsentStr());

        // The payment type "ret_mcash" (compared without regard to case) leaves out biometric
        // details. Any other type marks biometrics as required and attaches Aadhaar details built
        // from mPidBean and the PID type, with the current time in milliseconds as the timestamp.
        if (!"ret_mcash".equalsIgnoreCase(requestData.getPaymentType())) {
            requestDto.setBiometricRequired(true);
            InsurancePaymentRequestDto.AadhaarDetailsBean aadhaarDetails = new InsurancePaymentRequestDto.AadhaarDetailsBean();
            aadhaarDetails.setBiometricDData(mPidBean, requestData.getPidType());
            aadhaarDetails.setTs(System.currentTimeMillis() + "");
            requestDto.setAadhaarDetails(aadhaarDetails);
        }

        requestDto.setAmount(requestData.getAmount());
        requestDto.setTs(System.currentTimeMillis() + "");
        DialogUtil.showLoadingDialog(getActivity());
        new PaymentPlatformPaymentTask(requestDto).request();
    }

    private void initiatePMSBYPaymentHub() {
        Gson gson = new Gson();
        // The whole PID bean is sent as a Gson JSON string rather than as separate fields.
        String stringWlanDto = gson.toJson(mPidBean, PIDDataClass.class);
        // The biometric type is read from shared preferences under "b_type" and is empty when that
        // key is missing.
        String biometricType = APBSharedPrefrenceUtil.getString("b_type", "");
        String customerMsisdn = requestData.getCustMsisdn();
        String prId = requestData.getPrId();
        String productId = requestData.getInsuranceProductId();
        EditText editText = mpinLayout.getEditText();
        // Fails at once with a NullPointerException if the layout has no EditText, before any
        // request is built.
        Objects.requireNonNull(editText);
        String mPin = editText.getText().toString();
        String consentStr = requestData.getConsentStr();
        PmsbyPayHubRequestDto pmsbyPayHubRequestDto = new PmsbyPayHubRequestDto(stringWlanDto, biometricType, customerMsisdn,
                prId, productId, mPin, consentStr);
        // The loading dialog is shown before the task starts, and the request runs through the
        // task's own request() call.
        DialogUtil.showLoadingDialog(getActivity());
        new PmsbyInitiatePaymentTask(pmsbyPayHubRequestDto).request();

    }

    /**
     * Builds the insurance payment request. Biometrics are always required, the payment mode is
     * always "ACCOUNT", and the customer's mobile number goes into the from-details. requestData
     * and mPidBean must already be set through the setters, or the request fails with a
     * NullPointerException.
     */
    private void initiatePayment(int payment) {
        InsurancePaymentRequestDto requestDto = new InsurancePaymentRequestDto();
        requestDto.setRetailerAuthValue(mpinLayout.getEditText().getText().toString());
        requestDto.setFeSessionId(Util.sessionId());
        requestDto.setVer(Constants.DEFAULT_VERSION);
        requestDto.setLangId("001");
        requestDto.setChannel("RAPP");
        requestDto.setBiometricRequired(true);
        requestDto.setInsuranceId(requestData.getPrId());
        requestDto.setSourceId(requestData.getPurposeCode());
        requestDto.setAmount(requestData.getAmount());

        InsurancePaymentRequestDto.FromDetailsBean fromDetails = new InsurancePaymentRequestDto.FromDetailsBean();
        fromDetails.setMobileNo(requestData.getCustMsisdn());
        requestDto.setFromDetails(fromDetails);

        InsurancePaymentRequestDto.AadhaarDetailsBean aadhaarDetails = new InsurancePaymentRequestDto.AadhaarDetailsBean();
        // The Aadhaar block carries the captured PID data together with the PID type from the
        // request data, stamped with the current time.
        aadhaarDetails.setBiometricDData(mPidBean, requestData.getPidType());
        aadhaarDetails.setTs(System.currentTimeMillis() + "");
        requestDto.setAadhaarDetails(aadhaarDetails);

        requestDto.setAmount(requestData.getAmount());
        requestDto.setPaymentMode("ACCOUNT");
        requestDto.setTs(System.currentTimeMillis() + "");
        DialogUtil.showLoadingDialog(getActivity());
        new InsurancePaymentTask(requestDto).request();
    }

    /**
     * Stores the use case as an argument only when it is non-zero. For example, newInstance(0x66)
     * stores 102 and leads to the PMSBY path.
     */
    public static DialogRetailerMpin newInstance(int paymentUseCase) {
        DialogRetailerMpin frag = new DialogRetailerMpin();
        if (paymentUseCase != 0) {
            Bundle args = new Bundle();
            args.putInt(USE_CASE, paymentUseCase);
            frag.setArguments(args);
        }
        return frag;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_ins_pay_submit) {
            doAuthentication();
        } else if (v.getId() == R.id.btn_dialog_ins_pay_cancel) {
            // The cancel listener must have been set through setListener before the user taps
            // Cancel.
            listener.onCancel();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated with no parent, so layout parameters from a parent are not applied.
        mView = inflater.inflate(R.layout.dialog_retailer_mpin, null);
        // The title feature must be requested here, before the dialog's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches can't close the dialog, so it closes only through
        // Cancel or a payment callback.
        setCancelable(false);
        // Matched by the unregister call in onDestroyView, so the dialog gets payment results only
        // while its view exists.
        BusProvider.getInstance().register(this);

        init();

        return mView;
    }

    @Override
    public void onCustomerPaymentError(InsurancePaymentResponse response) {
        // Clears the entered mPIN so the retailer has to type it again, then shows the server's
        // error message on the same field.
        mpinLayout.getEditText().setText("");
        mpinLayout.setFocusable(true);
        Util.setInputLayoutError(mpinLayout, response.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onCustomerPaymentError(PmsbyPayHubResponse response) {
        mpinLayout.getEditText().setText("");
        mpinLayout.setFocusable(true);

        // The field is cleared before the null check runs, so a null response still clears the
        // mPIN and then throws.
        Objects.requireNonNull(response);
        Util.setInputLayoutError(mpinLayout, response.getErrorMessage());
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onCustomerPaymentFailed(InsurancePaymentResponse response) {
        // The dialog is closed on the UI thread through the activity, which must still be attached
        // when this callback arrives.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), "Response received, payment failed", Toast.LENGTH_SHORT).show();
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onCustomerPaymentSuccess(InsurancePaymentResponse response) {
        // Unlike the failure callback, success closes the dialog directly on the calling thread
        // and shows no message.
        dismissAllowingStateLoss();
    }

    public void setInsuranceListener(InsurancePaymentCallBack insurancePaymentCallBack) {
        this.insuranceCallBack = insurancePaymentCallBack;
    }

    public void setListener(OnRetailerDialogCancelled listener) {
        this.listener = listener;
    }

    /**
     * Must be set before submit. Every request builder reads the customer number, product ids and
     * consent from it.
     */
    public void setRequestData(RequestData requestData) {
        this.requestData = requestData;
    }

    /**
     * The PID data captured earlier. Both request paths read it, either inside the Aadhaar details
     * or as JSON.
     */
    public void setPidBean(PIDDataClass mPidBean) {
        this.mPidBean = mPidBean;
    }
}
