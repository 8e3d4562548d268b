/*
 * Runs the consent step of a mandate. It shows a declaration received as HTML and opens
 * fingerprint capture through FingerprintHandler. When a capture arrives, it builds a
 * SubmitConsentMandateRequestDto from the form and summary maps passed in the arguments and
 * submits a SubmitConsentMandateTask on the shared executor. The outcome comes back as an Otto
 * SubmitConsentMandateEvent. That handler then opens the result screen, reopens capture with an
 * error message, or shows error text. The fragment listens on the bus only between onCreateView
 * and onDestroyView.
 */
package com.zalmevex.apblib.debitmandate.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.FingerprintHandler;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.event.SubmitConsentMandateEvent;
import com.zalmevex.apblib.debitmandate.dto.SubmitConsentMandateRequestDto;
import com.zalmevex.apblib.debitmandate.task.SubmitConsentMandateTask;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

import java.util.HashMap;

import com.squareup.otto.Subscribe;
public class FragmentDebitMandateFingerprintVerification extends Fragment implements FragmentFingerprintGeneric.OnFingerprintFragmentResultListener, FragmentFingerprintGeneric.OnFingerPrintClickListener, View.OnClickListener {

    protected View mView;
    private FingerprintHandler fingerprintHandler;
    private TextView mHtmlLoader;
    private String mHtml;

    /**
     * Latest capture from the fingerprint screen, set just before the request is built.
     */
    private PIDDataClass mFingerPrintResult;
    /**
     * formData supplies mobile, endDate, amount, startDate, purpose, purposeCode, billerName,
     * displayFormat and maxAmount; summaryDataMap supplies only FREQUENCY.
     */
    private HashMap<String, String> formData, summaryDataMap;
    SubmitConsentMandateRequestDto submitConsentMandateRequestDto;
    private String formPostURL;

    private TextView tvErrorMessage;
    /**
     * Last submission outcome, kept so a later fingerprint error can still open the result screen.
     */
    private SubmitConsentMandateEvent submitConsentMandateEvent;
    private String customerMobileNo;
    /**
     * Falls back to "" when the arguments carry no EXTRA_UNIQUE_REFERENCE.
     */
    private String uniqueReference="";

    private void initView() {
        // Capture is hosted in a child container of this fragment, so its callbacks come back to
        // this fragment.
        fingerprintHandler = new FingerprintHandler(R.id.fragment_fingerprint_container, getChildFragmentManager());
        mHtmlLoader = mView.findViewById(R.id.tv_frag_verify_declaration);
        tvErrorMessage = mView.findViewById(R.id.tvErrorMessage);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            mHtml = arguments.getString("htmlData");
            formData = new HashMap<>();
            // When arguments exist they must include EXTRA_FORM_DATA, since the mobile number is
            // read from it two lines below.
            formData = (HashMap<String, String>) arguments.getSerializable("EXTRA_FORM_DATA");
            summaryDataMap = (HashMap<String, String>) arguments.getSerializable("EXTRA_SUMMARY_DATA");
            uniqueReference=arguments.getString("EXTRA_UNIQUE_REFERENCE","");
            customerMobileNo = formData.get("mobile");
        }

        if (!Util.isEmpty(mHtml)) {
            // The two-argument fromHtml with a mode flag exists only from API 24; older devices
            // use the one-argument form.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mHtmlLoader.setText(Html.fromHtml(mHtml, Html.FROM_HTML_MODE_COMPACT));
            } else {
                mHtmlLoader.setText(Html.fromHtml(mHtml));
            }
        }
        // Capture opens as soon as the view is built, showing the declaration text; this fragment
        // is passed as the listener for results and errors.
        fingerprintHandler.openFingerprintScreen("I hereby declare that whatever has been stated above is true and correct and no information has been concealed therefrom", true, this);
        formPostURL = "/auasubmit";
    }

    private void showResult(SubmitConsentMandateEvent submitConsentMandateEvent) {
        Bundle bundle = new Bundle();
        // The response's meta status must parse as an int; a non-numeric status throws
        // NumberFormatException here.
        bundle.putParcelable("EXTRA_DEBIT_MANDATE_RESULT_FORM", submitConsentMandateEvent.getResponse().getResponseDTO());
        bundle.putInt("EXTRA_DEBIT_MANDATE_RESULT_STATUS", Integer.parseInt(submitConsentMandateEvent.getResponse().getResponseDTO().getMeta().getStatus()));
        Fragment fragment = new FragmentDebitMandateResult();
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears the whole back stack, so
        // Back from the result does not return to the form or capture; the result then becomes the
        // only entry.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.frag_container, fragment, "DebitMandateResultFragment");
        ft.addToBackStack("DebitMandateResultFragment");
        ft.commit();

    }

    private void startSubmitConsentTask(PIDDataClass pidData){
        // If any step inside the try throws, for example a null summaryDataMap, the remaining
        // setters are skipped and the partly filled request is still submitted below.
        try {
            submitConsentMandateRequestDto = new SubmitConsentMandateRequestDto();
            // onFingerprintResult stores the capture in mFingerPrintResult before calling this, so
            // the field and pidData are the same object.
            submitConsentMandateRequestDto.setPIDData(mFingerPrintResult);
            submitConsentMandateRequestDto.setAuthMode("MPIN");
            submitConsentMandateRequestDto.setFeSessionId(Util.sessionId());
            submitConsentMandateRequestDto.setChannel("RAPP");
            submitConsentMandateRequestDto.setSourceId("WUReceive");
            submitConsentMandateRequestDto.setCustomerId(customerMobileNo);
            submitConsentMandateRequestDto.setExpiryDate(formData.get("endDate"));
            submitConsentMandateRequestDto.setFrequency(summaryDataMap.get("FREQUENCY"));
            submitConsentMandateRequestDto.setAmount(formData.get("amount"));
            submitConsentMandateRequestDto.setStartDate(formData.get("startDate"));
            submitConsentMandateRequestDto.setUniqueId(uniqueReference);
            submitConsentMandateRequestDto.setPurpose(formData.get("purpose"));
            submitConsentMandateRequestDto.setPurposeCode(formData.get("purposeCode"));
            submitConsentMandateRequestDto.setBillerName(formData.get("billerName"));
            submitConsentMandateRequestDto.setDisplayFormat(formData.get("displayFormat"));
            submitConsentMandateRequestDto.setMaxAmount(formData.get("maxAmount"));
        }catch (Exception e){
        }

        // The loading dialog is dismissed in onSubmitConsentTaskComplete when the task's event
        // arrives.
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService()
                .submit(new SubmitConsentMandateTask(submitConsentMandateRequestDto, formPostURL));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_debit_mandate_fingerprint_verification, container, false);
        // Registering here and unregistering in onDestroyView ties event delivery to the view's
        // lifetime; an event posted after the view is gone does not reach this fragment.
        BusProvider.getInstance().register(this);
        initView();
        return mView;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }


    @Override
    public void onFingerprintError(String errorMessage) {
        // If an earlier submission already produced an outcome, a capture error sends the user to
        // that result rather than showing the generic server error.
        if (submitConsentMandateEvent != null) {
            showResult(submitConsentMandateEvent);
        } else {
            tvErrorMessage.setText(getString(R.string.server_error));
            tvErrorMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFingerprintResult(PIDDataClass result) {
        mFingerPrintResult = result;
        startSubmitConsentTask(mFingerPrintResult);
    }

    @Override
    public boolean onFingerPrintViewClicked() {
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sets the window's soft-input mode to adjust-nothing whenever the fragment stops.
        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Subscribe
    public void onSubmitConsentTaskComplete(SubmitConsentMandateEvent submitConsentMandateEvent) {
        // Runs on every outcome: meta code "0" or "-1" opens the result screen. Error codes
        // 4501-V, 2502-F, 2501-F and 110 reopen capture with a timeout message. Codes 3501-E,
        // 3503-E and 3504-E reopen it with a mismatch message. Any other or empty error code opens
        // the result screen. For example, code "5" with errorCode "3503-E" shows the mismatch text
        // and waits for a new scan.
        DialogUtil.dismissLoadingDialog();
        this.submitConsentMandateEvent = submitConsentMandateEvent;
        if (submitConsentMandateEvent.getResponse() != null) {
            if (submitConsentMandateEvent.getResponse().getResponseDTO() != null) {
                if (submitConsentMandateEvent.getResponse().getResponseDTO().getMeta().getCode().equalsIgnoreCase("0") || submitConsentMandateEvent.getResponse().getResponseDTO().getMeta().getCode().equalsIgnoreCase("-1")) {
                    showResult(submitConsentMandateEvent);
                } else {
                    if (!TextUtils.isEmpty(submitConsentMandateEvent.getResponse().getErrorCode())) {
                        String errCode = submitConsentMandateEvent.getResponse().getErrorCode();
                        if (errCode.equalsIgnoreCase("4501-V") || errCode.equalsIgnoreCase("2502-F") || errCode.equalsIgnoreCase("2501-F")) {
                            fingerprintHandler.biometricError("Request has been timed out. Please try again.", "I hereby declare that whatever has been stated above is true and correct and no information has been concealed therefrom", this);
                        } else if (errCode.equalsIgnoreCase("3501-E") || errCode.equalsIgnoreCase("3503-E") || errCode.equalsIgnoreCase("3504-E")) {
                            fingerprintHandler.biometricError("Aadhaar number and biometric scan did not match. Please Try again. Please clean device surface. Inform customer to clean hands or try different finger.", "I hereby declare that whatever has been stated above is true and correct and no information has been concealed therefrom", this);
                        } else if(errCode.equalsIgnoreCase("110")){
                            fingerprintHandler.biometricError("Request has been timed out. Please try again.", "I hereby declare that whatever has been stated above is true and correct and no information has been concealed therefrom", this);
                        } else {
                            showResult(submitConsentMandateEvent);
                        }
                    } else {
                        showResult(submitConsentMandateEvent);
                    }

                }
            } else {
                // A response without a ResponseDTO shows the response's own message text and stays
                // on this screen.
                tvErrorMessage.setText(submitConsentMandateEvent.getResponse().getMessageText());
                tvErrorMessage.setVisibility(View.VISIBLE);
            }
        } else {
            // A missing response shows the generic server error and stays on this screen.
            tvErrorMessage.setText(getString(R.string.server_error));
            tvErrorMessage.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Only delegates to the Fragment default.
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onClick(View view) {

    }
}
