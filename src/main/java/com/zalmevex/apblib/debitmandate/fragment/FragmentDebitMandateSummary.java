/*
 * Shows a read-only summary of a debit mandate form, then runs a two-step submission: confirming
 * requests an OTP, and the OTP and MPIN entered in the verification dialog are sent with the form
 * fields to formSubmitUrl. All form maps, the mobile number and the unique reference are loaded
 * once in init from the fragment arguments and reused by every later step. Server replies arrive
 * as Otto bus events, so the fragment registers when its view is created and unregisters when the
 * view is destroyed. mVerificationToken and mpinOTPCommonVerificationDialog are set only after a
 * successful OTP reply, so onVerify, onResendOTP and onDMWorkComplete depend on
 * onGatewayOTPGenerated having run first. A code 0 or error code 109 reply clears the back stack
 * and replaces this screen with the fingerprint or result fragment.
 */
package com.zalmevex.apblib.debitmandate.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.event.GenerateCmsOtpEvent;
import com.zalmevex.apblib.cms.event.GetHtmlDebitMandateEvent;
import com.zalmevex.apblib.cms.response.GenerateInsOTPResponse;
import com.zalmevex.apblib.cms.task.GenerateCmsOtpTask;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.debitmandate.task.GetHtmlDebitMandateTask;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dialog.MpinOtpCommonVerificationDialog;
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.dto.GenerateOtpInsDto;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.squareup.otto.Subscribe;
/**
 * Acts as the listener for its own OTP dialog, which calls back onVerify when the user submits and
 * onResendOTP when another code is requested.
 */
public class FragmentDebitMandateSummary extends Fragment implements View.OnClickListener, MpinOtpCommonVerificationDialog.MpinOTPCommonDialogListener {

    /**
     * Container that addDataView appends one label and value row to for each summary entry.
     */
    private LinearLayout mListLayout;
    /**
     * Taken from the "mobile" form field; used as the OTP customer id and, from index 6 on, in the
     * masked dialog text and tempDataModel.
     */
    private String customerMobileNo;
    /**
     * Form fields that onVerify copies into the submit request, minus the "submit" key removed in
     * init.
     */
    private HashMap<String, String> formData;
    /**
     * Each entry becomes one "key##value" part of reference1 in generateOTP.
     */
    private HashMap<String, String> msgDataMap;
    /**
     * Verification token from the OTP reply, sent as verToken by onVerify.
     */
    private String mVerificationToken;
    /**
     * Recreated on every successful OTP reply; later callbacks use whichever dialog was created
     * last.
     */
    private MpinOtpCommonVerificationDialog mpinOTPCommonVerificationDialog;
    private HashMap<String, String> summaryDataMap;
    private String formSubmitUrl;
    /**
     * Defaults to empty and is the last pipe-separated field of tempDataModel.
     */
    private String uniqueReference = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init reads views through getView, which is only non-null once the view exists, so it
        // runs here rather than in onCreateView.
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered on every view creation and paired with the unregister in onDestroyView, so
        // events reach this fragment only while its view exists.
        BusProvider.getInstance().register(this);
        return inflater.inflate(R.layout.fragment_summary_apbl, container, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }


    private void init() {
        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());
        Typeface tondoRegularTypeFace = Util.getTondoRegularTypeFace(getContext());
        ((TextView) getView().findViewById(R.id.tv_frag_cms_summary_title)).setTypeface(tondoBoldTypeFace);
        ((TextView) getView().findViewById(R.id.tv_frag_cms_summary_title)).setText("Summary");
        ((Button) getView().findViewById(R.id.btn_summary_confirm_apb)).setTypeface(tondoBoldTypeFace);
        getView().findViewById(R.id.btn_summary_confirm_apb).setOnClickListener(this);
        getView().findViewById(R.id.btn_summary_edit_apb).setOnClickListener(this);
        mListLayout = getView().findViewById(R.id.ll_cms_summary_apb);
        // Empty maps are the state when no summary arguments are passed; the branch below replaces
        // them with the passed maps.
        formData = new HashMap<>();
        msgDataMap = new HashMap<>();
        summaryDataMap = new HashMap<>();
        Bundle bundle = this.getArguments();

        // Only EXTRA_SUMMARY_DATA is checked; the other extras are read as given.
        if (bundle != null && bundle.containsKey("EXTRA_SUMMARY_DATA")) {
            formData = (HashMap<String, String>) bundle.getSerializable("EXTRA_SUMMARY_DATA");
            msgDataMap = (HashMap<String, String>) bundle.getSerializable("EXTRA_MSG_MAP");
            summaryDataMap = (HashMap<String, String>) bundle.getSerializable("EXTRA_CMS_SUMMARY");
            formSubmitUrl = bundle.getString("form_submit_url");
            uniqueReference = bundle.getString("EXTRA_UNIQUE_REFERENCE", "");
            customerMobileNo = formData.get("mobile");
            // Removing "submit" keeps it out of the properties onVerify adds to the request.
            formData.remove("submit");
            // HashMap iteration order decides row order, so rows need not follow the order the
            // entries were put in.
            for (Map.Entry<String, String> entry : summaryDataMap.entrySet()) {
                addDataView(entry.getKey(), entry.getValue(), tondoRegularTypeFace);
            }
        }

    }


    /**
     * add Details view
     */
    private void addDataView(String key, String value, Typeface tondoRegularTypeFace) {
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, then attached by addView at the end of this method.
        View view = inflater.inflate(R.layout.item_form_editable_2, null);
        TextView textLabel = view.findViewById(R.id.item_form_input_text_label);
        EditText editText = view.findViewById(R.id.item_form_input_text_editText);
        // A key such as "SELECT purpose" loses its first "SELECT" and the surrounding spaces,
        // leaving "purpose" before title-casing.
        textLabel.setText(FormBuilderUtils.toTitleCase(key.replaceFirst("SELECT", "").trim()));
        editText.setText(value);
        // Together with the following calls, this makes the EditText display-only: no background,
        // no focus, no clicks or long presses.
        editText.setBackgroundDrawable(null);
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
        editText.setTextColor(ContextCompat.getColor(APBLibApp.context,R.color.text_label));
        editText.setLongClickable(false);
        editText.setClickable(false);
        mListLayout.addView(view);
    }

    @Override
    public void onClick(View view) {

        // Confirm starts OTP generation; Edit goes back to the previous screen.
        if (view.getId() == R.id.btn_summary_confirm_apb) {
            generateOTP();
        } else if (view.getId() == R.id.btn_summary_edit_apb) {
            getActivity().onBackPressed();
        }
    }

    private void showErrorMessageDialog(String msg) {
        DialogGeneric dialog = new DialogGeneric();
        dialog.config(msg, getString(R.string.btn_ok), getString(R.string.btn_cancel)
                , false, getResources().getColor(R.color.error_dialog_textcolor), getResources().getColor(R.color.error_dialog_bgcolor), null);
        dialog.show(getFragmentManager(), "GenericDialog");
    }


    /**
     * generate otp call
     */
    private void generateOTP() {
        // Any exception thrown while filling the DTO stops the remaining setters, but the request
        // below is still submitted.
        GenerateOtpInsDto mOTPDto = new GenerateOtpInsDto();
        try {
            mOTPDto.setVer("1.0");
            mOTPDto.setFeSessionId(Util.getInsuranceSessionId());
            mOTPDto.setLanguageId("001");
            mOTPDto.setCustomerId(customerMobileNo);
            mOTPDto.setChannel("RAPP");

            // reference2 is only set when the form has a billerName field.
            if (formData.containsKey("billerName")) {
                mOTPDto.setReference2(formData.get("billerName"));
            }
            String finalRef1 = "";
            String finalRef2 = "";

            // Joins every message entry as key##value with a single # between entries, e.g. {a=1,
            // b=2} gives "a##1#b##2" in HashMap order.
            Iterator<Map.Entry<String, String>> it = msgDataMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                if (TextUtils.isEmpty(finalRef1)) {
                    finalRef1 = getRefValue(entry.getKey(), entry.getValue());
                } else {
                    finalRef1 = finalRef1 + "#" + getRefValue(entry.getKey(), entry.getValue());
                }
            }
            mOTPDto.setReference1(finalRef1);
            // Despite its name, this value is sent as reference3; it is a readable form of
            // reference1.
            finalRef2 = getReference3(finalRef1);
            mOTPDto.setReference3(finalRef2);
            mOTPDto.setPartner("DEBIT_MANDATE");
            mOTPDto.setRequestType("DEBIT_MANDATE");
            // Pipe-joined; for "9876543210" the first field is "3210", and a missing form key
            // appears as the text "null".
            mOTPDto.setTempDataModel(customerMobileNo.substring(6) + "|" + formData.get("amount") + "|" + formData.get("purpose") +
                    "|" + formData.get("billerName") + "|" + formData.get("startDate")+  "|" + formData.get("endDate") +
                    "|" + uniqueReference);
        } catch (Exception e) {
            //do nothing
        }

        // This loader is dismissed by onGatewayOTPGenerated, or through onFormBuilderShowError by
        // the error handlers.
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new GenerateCmsOtpTask(mOTPDto));
    }

    private String getRefValue(String key, String value) {
        // For key "a" and value "1" the result is "a##1".
        String tmp = key + "##";
        return tmp + value;
    }

    private String getReference3(String reference) {
        String ref3 = "";
        // "##" must be replaced before "#", otherwise each "##" would become ", , "; "a##1#b##2"
        // becomes "a - 1#b - 2" and then "a - 1, b - 2".
        ref3 = reference.replaceAll("##", " - ");
        ref3 = ref3.replaceAll("#", ", ");
        return ref3;
    }

    /**
     * Shared by both bus error handlers: dismisses any loader and shows the message in a snackbar.
     */
    public void onFormBuilderShowError(String message) {
        DialogUtil.dismissLoadingDialog();
        Util.showSnackBar(getView(), message);
    }

    /**
     * Receives any String posted on the bus while registered and treats it as an error message.
     */
    @Subscribe
    public void onFormBuilderError(String message) {
        onFormBuilderShowError(message);
    }


    @Subscribe
    public void onGatewayOTPGenerated(GenerateCmsOtpEvent event) {
        DialogUtil.dismissLoadingDialog();

        GenerateInsOTPResponse response = event.getResponse();
        if (response != null) {
            // Success needs both code 0 and a response DTO; anything else falls to the error
            // branch.
            if (response.getCode() == 0 && response.getResponseDTO() != null) {
                mVerificationToken = response.getResponseDTO().getVerificationToken();
                // The text shows the phone_mask_first_six resource followed by the number from
                // index 6 on.
                mpinOTPCommonVerificationDialog = MpinOtpCommonVerificationDialog.newInstance(true, true, getString(R.string.we_have_just_sent_you) + getString(R.string.phone_mask_first_six) + customerMobileNo.substring(6) + getString(R.string.please_submit_the_otp));
                // Listener is attached before show so that verify and resend reach this fragment.
                mpinOTPCommonVerificationDialog.setMpinOTPCommonDialogListener(FragmentDebitMandateSummary.this);
                mpinOTPCommonVerificationDialog.show(getActivity().getSupportFragmentManager(), "DebitMandateOTPDialog");
            } else {
                // An error dialog appears only when an error code exists and the message is not
                // "0"; otherwise the user only sees the loader close.
                if (response.getErrorCode() != null && !response.getMessageText().equals("0")) {
                    showErrorMessageDialog(response.getMessageText());
                }
            }
        }

    }

    @Subscribe
    public void onResponseError(VolleyError error) {
        // Any error dismisses the loading dialog and shows a snackbar, using its message when present.
        if (null != error && null != error.getMessage()) {
            onFormBuilderShowError(error.getMessage());
        } else {
            onFormBuilderShowError(getString(R.string.server_error));
        }
    }

    @Override
    public void onResendOTP() {
        // The old dialog is closed here; a successful new OTP reply creates a fresh one.
        mpinOTPCommonVerificationDialog.dismiss();
        generateOTP();
    }

    @Override
    public void onVerify(String otp, String mpin) {

        // Fixed request properties go in first; form fields added afterwards replace any property
        // with the same key, since addProperty overwrites an existing member.
        JsonObject mDebitMandateDetailHtmlRequestDto = new JsonObject();
        try {
            mDebitMandateDetailHtmlRequestDto.addProperty("otpCode", otp);
            mDebitMandateDetailHtmlRequestDto.addProperty("ver", Constants.DEFAULT_VERSION);
            mDebitMandateDetailHtmlRequestDto.addProperty("channel", "RAPP");
            mDebitMandateDetailHtmlRequestDto.addProperty("feSessionId",Util.getInsuranceSessionId());
            mDebitMandateDetailHtmlRequestDto.addProperty("verToken", mVerificationToken);
            // This request uses "CMS" for requestType and partnerId, whereas the OTP request uses
            // "DEBIT_MANDATE".
            mDebitMandateDetailHtmlRequestDto.addProperty("requestType", "CMS");
            mDebitMandateDetailHtmlRequestDto.addProperty("partnerId", "CMS");
            mDebitMandateDetailHtmlRequestDto.addProperty("tempDataModel", " ");
            mDebitMandateDetailHtmlRequestDto.addProperty("langId", "001");
            mDebitMandateDetailHtmlRequestDto.addProperty("assistCustId", formData.get("mobile"));
            mDebitMandateDetailHtmlRequestDto.addProperty("custAuthValue", mpin);

            for (Map.Entry<String, String> entry : formData.entrySet()) {
                // Fields with empty values are left out of the request.
                if (entry.getValue().isEmpty()) continue;
                mDebitMandateDetailHtmlRequestDto.addProperty(entry.getKey(), entry.getValue());
            }

        } catch (Exception ex) {
            // Do nothing
        }
        DialogUtil.showLoadingDialog(getActivity());
        // Unlike generateOTP, this task goes to the default executor and posts to formSubmitUrl
        // taken from the arguments.
        ThreadUtils.getDefaultExecutorService().submit(new GetHtmlDebitMandateTask(mDebitMandateDetailHtmlRequestDto, formSubmitUrl));

    }

    @Subscribe
    public void onDMWorkComplete(GetHtmlDebitMandateEvent getHtmlDebitMandateEvent) {
        // Dismissed first so that every branch below leaves no loader showing.
        DialogUtil.dismissLoadingDialog();

        // set the error if any
        if (getHtmlDebitMandateEvent.getResponse() != null) {
            // Code -1 and unrecognised errors keep the OTP dialog open with a message. Code 0
            // moves to fingerprint verification. Error code 109 moves to the result screen. Any
            // other code with a null responseDTO keeps the OTP dialog open with a message.
            if (getHtmlDebitMandateEvent.getResponse().getCode() == -1) {
                mpinOTPCommonVerificationDialog.setError(getHtmlDebitMandateEvent.getResponse().getMessageText());
            } else if (getHtmlDebitMandateEvent.getResponse().getCode() == 0) {
                Bundle bundle = new Bundle();
                // The HTML for the next screen is the value of the first item in the response data
                // list.
                bundle.putString("htmlData", getHtmlDebitMandateEvent.getResponse().getResponseDTO().getData().get(0).getValue());
                bundle.putSerializable("EXTRA_FORM_DATA", formData);
                bundle.putSerializable("EXTRA_MSG_MAP", msgDataMap);
                bundle.putSerializable("EXTRA_SUMMARY_DATA", summaryDataMap);
                bundle.putString("customer_mobile_no", customerMobileNo);
                bundle.putString("EXTRA_UNIQUE_REFERENCE", uniqueReference);

                Fragment fragment = new FragmentDebitMandateFingerprintVerification();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // Popping every back stack entry makes the new fragment the only entry, named
                // "CustomerDebitMandate", so Back cannot return to this summary.
                fragmentManager.popBackStack(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frag_container, fragment, "CustomerDebitMandate");
                fragmentTransaction.addToBackStack("CustomerDebitMandate");
                fragmentTransaction.commit();
                // The OTP dialog stays open until navigation is committed, so it closes only in
                // the branches that leave this screen.
                mpinOTPCommonVerificationDialog.dismiss();
            } else if (getHtmlDebitMandateEvent.getResponse().getResponseDTO() != null) {
                if ("109".equals(getHtmlDebitMandateEvent.getResponse().getErrorCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("finalScreenErrorMessage", getHtmlDebitMandateEvent.getResponse().getMessageText());
                    // The reply's code is passed on as the result status for the result screen.
                    bundle.putInt("EXTRA_DEBIT_MANDATE_RESULT_STATUS", getHtmlDebitMandateEvent.getResponse().getCode());
                    Fragment fragment = new FragmentDebitMandateResult();
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    fragmentManager.popBackStack(null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frag_container, fragment, "CustomerDebitMandate");
                    fragmentTransaction.addToBackStack("CustomerDebitMandate");
                    fragmentTransaction.commit();
                    mpinOTPCommonVerificationDialog.dismiss();
                } else {
                    // A response DTO with any other error code keeps the user on the OTP dialog
                    // with the server message.
                    mpinOTPCommonVerificationDialog.setError(getHtmlDebitMandateEvent.getResponse().getMessageText());
                }
            } else {
                String messageText = getHtmlDebitMandateEvent.getResponse().getMessageText();
                // Falls back to the generic server_error text when the reply has no message.
                mpinOTPCommonVerificationDialog.setError(TextUtils.isEmpty(messageText) ? getString(R.string.server_error) : messageText);
            }
        } else {
            // A null response is treated as a server error on the OTP dialog.
            mpinOTPCommonVerificationDialog.setError(getString(R.string.server_error));
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns the Fragment default unchanged.
        return super.getDefaultViewModelCreationExtras();
    }
}
