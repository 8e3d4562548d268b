/*
 * A non-cancelable dialog reads the customer's mPIN and submits a payment for a request supplied
 * earlier through the setters. The request's flag picks one of two paths: the payment-hub task or
 * the executor-run payment task. Submission shows a loading dialog, and the result arrives as an
 * Otto bus event. Each event handler hides the loader, reports success or failure to its own
 * callback, then closes the dialog. The setters must run before the dialog is shown, because
 * submit, cancel and both handlers dereference those fields directly.
 */
package com.zalmevex.apblib.pmjjby.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.apy.callback.ICallBackPaymentHub;
import com.zalmevex.apblib.apy.dto.ApyInitiatePaymentDto;
import com.zalmevex.apblib.apy.event.InitiatePaymentEvent;
import com.zalmevex.apblib.apy.response.PaymentHubResponse;
import com.zalmevex.apblib.apy.task.ApyInitiatePaymentTask;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.pmjjby.InsuranceCallBack;
import com.zalmevex.apblib.pmjjby.dto.PmjjByPaymentRequestDTO;
import com.zalmevex.apblib.pmjjby.dto.RequestData;
import com.zalmevex.apblib.pmjjby.event.PmjjByPaymentEvent;
import com.zalmevex.apblib.pmjjby.response.APBPaymentResponse;
import com.zalmevex.apblib.pmjjby.task.PmjjbyPaymentTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.Objects;

import com.squareup.otto.Subscribe;
public class DialogPmjjbyMpin extends DialogFragment implements View.OnClickListener {
    private View mView;
    private PIDDataClass mPidBean;
    private OnPmjjByRegistrationResponseReceived listener;
    private TextInputLayout mpinLayout;
    private RequestData requestData;
    private ICallBackPaymentHub iCallBackPaymentHub;
    /**
     * Only the cancel button uses this callback. Payment outcomes go to insuranceCallBack or
     * iCallBackPaymentHub instead.
     */
    public interface OnPmjjByRegistrationResponseReceived {
        void onCancel();
    }


    /**
     * Receives the outcome of the non-payment-hub path through onFinalRequestComplete.
     */
    private InsuranceCallBack insuranceCallBack;
    public void setInsuranceListener(InsuranceCallBack bielLiteCallBack) {
        this.insuranceCallBack = bielLiteCallBack;
    }


    /**
     * validates the entered mPIN and initiates the payment request
     */
    private void doAuthentication() {
        // Returns early when the mPIN field fails validation, with 4 passed as the required
        // length, so no request or loading dialog is started.
        if (!Util.isValidInputTextFieldValue(mpinLayout, "Enter mPIN", "Enter correct length mPIN",
                4)) {
            return;
        }

        // True sends the request through the payment hub, whose reply comes as
        // InitiatePaymentEvent. False sends it through PmjjbyPaymentTask, whose reply comes as
        // PmjjByPaymentEvent.
        if(requestData.getUsePHFlow()){
            Gson gson = new Gson();
            // This path hands the PID bean to the DTO as a JSON string, while the other path
            // passes the object together with the request's PID type.
            String strJsonPIDDataClass = gson.toJson(mPidBean, PIDDataClass.class);
            String custMsisdn = requestData.getCustMsisdn();
            EditText editText = mpinLayout.getEditText();
            // Throws NullPointerException when the layout has no EditText, before any request is
            // built.
            Objects.requireNonNull(editText);
            EditText et = editText;
            String customerAuthValue = editText.getText().toString();
            // The biometric type is read from shared preferences under "b_type", and both paths
            // fall back to an empty string.
            String bioSepcCode = APBSharedPrefrenceUtil.getString("b_type", "");
            String purposeRefNumber = requestData.getPurposeRefNumber();
            ApyInitiatePaymentDto apyInitiatePaymentDto = new ApyInitiatePaymentDto(strJsonPIDDataClass,
                    custMsisdn, customerAuthValue, bioSepcCode, purposeRefNumber);
            DialogUtil.showLoadingDialog(getActivity());
            ApyInitiatePaymentTask apyInitiatePaymentTask = new ApyInitiatePaymentTask(apyInitiatePaymentDto);
            apyInitiatePaymentTask.request();
        }else{
            PmjjByPaymentRequestDTO pmjjBYPaymentRequestDTO = new PmjjByPaymentRequestDTO();
            pmjjBYPaymentRequestDTO.setCustomerAuthValue(mpinLayout.getEditText().getText().toString());
            pmjjBYPaymentRequestDTO.setFeSessionId(Util.sessionId());
            pmjjBYPaymentRequestDTO.setVer(Constants.DEFAULT_VERSION);
            pmjjBYPaymentRequestDTO.setLangId("001");
            pmjjBYPaymentRequestDTO.setChannel("RAPP");
            pmjjBYPaymentRequestDTO.setTxnType("Aadhaar");
            pmjjBYPaymentRequestDTO.setCustMsisdn(requestData.getCustMsisdn());
            pmjjBYPaymentRequestDTO.setAmount(requestData.getAmount());
            pmjjBYPaymentRequestDTO.setPIDData(mPidBean,requestData.getPidType());
            pmjjBYPaymentRequestDTO.setBiometricType(APBSharedPrefrenceUtil.getString("b_type", ""));
            pmjjBYPaymentRequestDTO.setPrId(requestData.getPrId());
            pmjjBYPaymentRequestDTO.setPaymentMode("ACCOUNT");
            // The timestamp is the current epoch milliseconds written as a decimal string.
            pmjjBYPaymentRequestDTO.setTs(System.currentTimeMillis() + "");
            DialogUtil.showLoadingDialog(getActivity());
            // The task runs on the shared executor, so the dialog learns the result only from the
            // bus event handled in onFinalRequestComplete.
            ThreadUtils.getDefaultExecutorService().submit(new PmjjbyPaymentTask(pmjjBYPaymentRequestDTO));
        }
    }
    /**
     * initializes all the views
     */
    private void init() {
        final Typeface tfRegular = Util.getTondoRegularTypeFace(getContext());
        mpinLayout = mView.findViewById(R.id.input_layout_dialog_onboardmpin);
        Util.setInputLayouts(mpinLayout, tfRegular);
        TextView tvPromptMessage = mView.findViewById(R.id.tvPromptMessage);
        tvPromptMessage.setTypeface(tfRegular);
        Button btnSubmit = mView.findViewById(R.id.btn_dialog_onboardmpin_submit);
        btnSubmit.setTypeface(tfRegular);
        btnSubmit.setOnClickListener(this);
        Button btCancel = mView.findViewById(R.id.btn_dialog_onboard_mpin_cancel);
        btCancel.setTypeface(tfRegular);
        btCancel.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_onboardmpin_submit) {
            doAuthentication();
        } else if (v.getId() == R.id.btn_dialog_onboard_mpin_cancel) {
            // The listener from setListener must be set, or cancelling throws before the dialog is
            // dismissed.
            listener.onCancel();
            dismiss();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_pmjjby_mpin, null);
        // The no-title feature has to be requested here, before the dialog's content is installed,
        // because requestFeature fails once content exists.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // cancel button or a response handler.
        setCancelable(false);
        // Registration here pairs with unregistering in onDestroyView, so the handlers receive
        // events only while the view exists.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }
    @Subscribe
    public void onFinalRequestComplete(PmjjByPaymentEvent pmjjByPaymentEvent) {
        DialogUtil.dismissLoadingDialog();
        APBPaymentResponse apbPaymentResponse = pmjjByPaymentEvent.getResponse();

        // Success needs a non-null response, a non-null payment DTO and code 0. Anything else,
        // including a null response, is passed to onPaymentError as it is.
        if (apbPaymentResponse != null && apbPaymentResponse.pmjjByPaymentResponceDto() != null
                && apbPaymentResponse.getCode() ==0  ) {
            insuranceCallBack.onPaymentSuccess(apbPaymentResponse);
        } else {
            insuranceCallBack.onPaymentError(apbPaymentResponse);
        }
        // Closes the dialog after either outcome, so no second submission can come from this
        // instance.
        dismiss();
    }

    @Subscribe
    public void onPaymentHubResponse(InitiatePaymentEvent paymentStatusEvent) {
        DialogUtil.dismissLoadingDialog();
        PaymentHubResponse response=paymentStatusEvent.getPaymentHubResponse();
        // Same success rule as the other handler: non-null response, non-null data and status code
        // 0. The request data is passed back along with the response either way.
        if (response != null&& response.getData() != null && response.getStatusCode()==0 ) {
            iCallBackPaymentHub.onPaymentHubSuccess(requestData,response);
        } else {
            iCallBackPaymentHub.onPaymentHubFailed(requestData,response);
        }
        dismiss();

    }
    public void setListener(OnPmjjByRegistrationResponseReceived listener) {
        this.listener = listener;
    }
    public void setPidBean(PIDDataClass pidBean) {
        mPidBean = pidBean;
    }
    public void setRequestData(RequestData data){
        this.requestData=data;
    }

    public void setPaymentHubListener(ICallBackPaymentHub iCallBackPaymentHub) {
        this.iCallBackPaymentHub=iCallBackPaymentHub;
    }
}
