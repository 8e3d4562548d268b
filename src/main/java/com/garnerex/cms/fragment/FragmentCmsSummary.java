/*
 * Shows a read-only summary of a CMS payment built from fragment arguments, adding charge and
 * total rows when a CCM charges map is enabled, and then runs OTP verification. Confirm asks for
 * the depositor mobile number, then generateOTP builds an OTP request whose references come from
 * msgDataMap and submits GenerateCmsOtpTask; the result comes back over the event bus to
 * onGatewayOTPGenerated. For the "multiple" transaction type, an MPIN/OTP dialog calls onVerify,
 * which authenticates and then replaces the back stack with a result screen. Other types pass the
 * form data, maps and verification token on to EnterOTPDialog. formData, partnerId,
 * customerMobileNo and mVerificationToken carry state between these steps.
 */
package com.garnerex.cms.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.dto.CmsSendMoneyResponseDto;
import com.zalmevex.apblib.cms.event.GenerateCmsOtpEvent;
import com.zalmevex.apblib.cms.fragment.FragmentCMSResult;
import com.zalmevex.apblib.cms.fragment.FragmentCMSTransactionsResult;
import com.zalmevex.apblib.cms.response.GenerateInsOTPResponse;
import com.zalmevex.apblib.cms.task.CmsAuthenticateTask;
import com.zalmevex.apblib.cms.task.GenerateCmsOtpTask;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dialog.DialogMobileNo;
import com.zalmevex.apblib.dialog.EnterOTPDialog;
import com.zalmevex.apblib.dialog.MpinOtpCommonVerificationDialog;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.dto.TransactionDTO;
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.dto.GenerateOtpInsDto;
import com.android.volley.VolleyError;
import com.garnerex.cms.CMSConstants;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import com.squareup.otto.Subscribe;

public class FragmentCmsSummary extends Fragment implements View.OnClickListener, EnterOTPDialog.FromTransDialogCallback,
        MpinOtpCommonVerificationDialog.MpinOTPCommonDialogListener {

    /**
     * Depositor number, taken from form data or typed into the dialog; used as the OTP customer id
     * and, in masked form, in the OTP prompt.
     */
    private String customerMobileNo;
    /**
     * Submitted form fields keyed by field name; forwarded unchanged to the next screens.
     */
    private HashMap<String, String> formData;
    /**
     * Each entry becomes a "key##value" segment of the OTP reference strings.
     */
    private HashMap<String, String> msgDataMap;
    /**
     * Label-to-value rows shown on screen; CCM charge rows are added into this map.
     */
    private HashMap<String, String> summaryDataMap;
    private String formSubmitUrl;
    private LinearLayout mListLayout;
    /**
     * Partner id sent with the OTP request; kept across regenerate and resend, and cleared only
     * when a new number is confirmed.
     */
    private String partnerId;
    /**
     * Stays empty unless the CCM_CHARGES argument is present; a non-empty map makes the OTP amount
     * come from its total.
     */
    private HashMap<String, String> ccmChargesResponse;

    /**
     * Passed unchanged to the OTP dialog and the result screen.
     */
    private String uniqueReference = "";

    /**
     * Inflates one summary row. The label loses its first "SELECT" and is title-cased, so "SELECT
     * BANK" is title-cased from "BANK". The value field has no background and ignores focus,
     * clicks and long presses, which keeps it read-only.
     */
    @SuppressLint("InflateParams")
    private void addDataView(String label, String input, Typeface tondoRegular) {
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listRow = inflater.inflate(R.layout.item_form_editable_2, null);

        TextView title = listRow.findViewById(R.id.item_form_input_text_label);
        EditText value = listRow.findViewById(R.id.item_form_input_text_editText);

        title.setText(FormBuilderUtils.toTitleCase(label.replaceFirst("SELECT", "").trim()));
        value.setText(input);
        value.setBackgroundDrawable(null);
        value.setFocusableInTouchMode(false);
        value.setFocusable(false);
        value.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label));
        value.setLongClickable(false);
        value.setClickable(false);
        mListLayout.addView(listRow);
    }

    /**
     * Must run after the view exists, because it looks up views through getView(). The maps start
     * empty, so later code still works when there are no arguments.
     */
    private void init()
    {
        Typeface tondoBold = Util.getTondoBoldTypeFace(getContext());
        Typeface tondoRegular = Util.getTondoRegularTypeFace(getContext());

        TextView tvTitle = this.getView().findViewById(R.id.tv_frag_cms_summary_title);
        tvTitle.setText("Summary");
        this.getView().findViewById(R.id.btn_summary_confirm_apb).setOnClickListener(this);
        this.getView().findViewById(R.id.btn_summary_edit_apb).setOnClickListener(this);
        mListLayout = this.getView().findViewById(R.id.ll_cms_summary_apb);

        formData = new HashMap<>();
        msgDataMap = new HashMap<>();
        summaryDataMap = new HashMap<>();
        partnerId = null;
        ccmChargesResponse = new HashMap<>();

        Bundle args = getArguments();
        if (args != null) {
            // Every other argument is read only when EXTRA_SUMMARY_DATA is present.
            if (args.containsKey("EXTRA_SUMMARY_DATA")) {
                formData = (HashMap<String, String>) args.getSerializable("EXTRA_SUMMARY_DATA");
                msgDataMap = (HashMap<String, String>) args.getSerializable("EXTRA_MSG_MAP");
                summaryDataMap = (HashMap<String, String>) args.getSerializable("EXTRA_CMS_SUMMARY");
                formSubmitUrl = args.getString("form_submit_url");
                uniqueReference = args.getString("EXTRA_UNIQUE_REFERENCE", "");
                // Keeps the submit entry out of the form data that is scanned here and forwarded
                // later.
                formData.remove("submit");

                if(args.containsKey(CMSConstants.CCM_CHARGES)) {
                    ccmChargesResponse = (HashMap<String, String>) args.getSerializable(CMSConstants.CCM_CHARGES);
                    // Boolean.valueOf gives false for null or any text other than "true", so a
                    // missing flag skips the charge rows.
                    boolean CCMstatus = Boolean.valueOf(ccmChargesResponse.get(CMSConstants.ccmEnabled));
                    if(CCMstatus) {
                        String serviceCharge = ccmChargesResponse.get(CMSConstants.SERVICE_CHARGE);
                        String totalAmount = ccmChargesResponse.get(CMSConstants.TOTAL_AMOUNT);
                        // The labelled block lets either break skip both rows when both values are
                        // missing, either as Java null or as the text "null".
                        field:
                        {
                            if (serviceCharge == null && totalAmount == null) {
                                break field;
                            }
                            if ("null".equalsIgnoreCase(serviceCharge) && "null".equalsIgnoreCase(totalAmount)) {
                                break field;
                            }
                            String chargesIdentifier = "";

                            // The label becomes the GST text as soon as any form value contains
                            // "DMI Finance"; otherwise it is SERVICE CHARGE. If formData is empty,
                            // the label stays the empty string.
                            for (Map.Entry<String, String> entry : formData.entrySet()) {
                                String value = entry.getValue();
                                if (value.contains(CMSConstants.DMIFINANCE)) {
                                    chargesIdentifier = CMSConstants.CHARGES_IDENTIFIER_WITH_GST;
                                    break;
                                }
                                chargesIdentifier = CMSConstants.SERVICE_CHARGE_IDENTIFIER;
                            }
                            // put replaces any existing row with the same label instead of adding
                            // a second row.
                            summaryDataMap.put(chargesIdentifier, serviceCharge);
                            summaryDataMap.put(CMSConstants.TOTAL_AMOUNT_IDENTIFIER, totalAmount);
                        }

                    }
                }

                // HashMap iteration order decides the row order, so rows do not follow insertion
                // order.
                for (Map.Entry<String, String> entry : summaryDataMap.entrySet()) {
                    addDataView(entry.getKey(), entry.getValue(), tondoRegular);
                }

            }
        }
    }

    /**
     * Builds the OTP request and submits it. If an exception is thrown while fields are being
     * filled, it is swallowed and the request is still sent with the fields set so far.
     */
    private void generateOTP() {
        GenerateOtpInsDto generateOtpRequest = new GenerateOtpInsDto();
        try {
            generateOtpRequest.setVer(Constants.DEFAULT_VERSION);
            // Prefers the session id carried in the form over the shared insurance session id.
            if(formData.containsKey("feSessionId"))
                generateOtpRequest.setFeSessionId(formData.get("feSessionId"));
            else
                generateOtpRequest.setFeSessionId(Util.getInsuranceSessionId());
            generateOtpRequest.setLanguageId("001");
            generateOtpRequest.setCustomerId(customerMobileNo);
            generateOtpRequest.setChannel("RAPP");
            if (formData.containsKey(CMSConstants.BILLER_IDENTIFIER))
                generateOtpRequest.setReference2(formData.get(CMSConstants.BILLER_IDENTIFIER));

            // When an email is present, it is sent along and the OTP is flagged for both channels.
            if (formData.containsKey("email")) {
                generateOtpRequest.setEmailId(formData.get("email"));
                generateOtpRequest.setSendOnBoth("true");
            }
            // Joins the msgDataMap entries as key##value with "#" between them, e.g. {A=1, B=2}
            // gives "A##1#B##2", in HashMap order.
            String referenceNumUrl = "";
            Iterator<Map.Entry<String, String>> iterator = msgDataMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if(TextUtils.isEmpty(referenceNumUrl)){
                    referenceNumUrl = getRefValue(entry.getKey(), entry.getValue());
                }else {
                    referenceNumUrl = referenceNumUrl+ "#"+getRefValue(entry.getKey(), entry.getValue());
                }
            }
            generateOtpRequest.setReference1(referenceNumUrl);
            // reference3 is the readable form of reference1, e.g. "A##1#B##2" becomes "A - 1, B -
            // 2".
            String newRef = getReference3(referenceNumUrl);
            generateOtpRequest.setReference3(newRef);
            //added partner with unique Id
            if (partnerId == null)
                partnerId = "CMS-" + UUID.randomUUID().toString();
            generateOtpRequest.setPartner(partnerId);
            generateOtpRequest.setRequestType("CMS");
            // tempDataModel is "amount|biller|reference3". For "multiple", the amount is the
            // summary row under the amount-to-be-paid label; with CCM charges, it is the CCM
            // total; otherwise it is the form's amount. equalsIgnoreCase on the literal also
            // handles a missing txnType.
            if ("multiple".equalsIgnoreCase(formData.get("txnType"))) {
                generateOtpRequest.setTempDataModel((String) (summaryDataMap.get(getString(R.string.apb_cms_amount_to_be_paid)) + "|" + formData.get(CMSConstants.BILLER_IDENTIFIER) + "|" + newRef));
            } else if(ccmChargesResponse.size()>0){
                generateOtpRequest.setTempDataModel(ccmChargesResponse.get(CMSConstants.TOTAL_AMOUNT) + "|" + formData.get(CMSConstants.BILLER_IDENTIFIER) + "|" + newRef);
            } else {
                generateOtpRequest.setTempDataModel(formData.get("amount") + "|" + formData.get("billerName") + "|" + newRef);
            }
        }
        catch (Exception sendM) { }
        // The loading dialog is dismissed when the OTP event or an error event arrives.
        DialogUtil.showLoadingDialog(getContext());
        // The task runs on a single background thread and reports back through the bus.
        ThreadUtils.getSingleThreadedExecutor().submit(new GenerateCmsOtpTask(generateOtpRequest));
    }

    /**
     * Pre-fills the dialog when the form has a usable depositor number; otherwise it opens an
     * empty dialog.
     */
    private void getUserMobileNoDialog() {
        DialogMobileNo dialogMobileNo;
        customerMobileNo = getDepositorNoFromData();
        if (customerMobileNo != null)
            dialogMobileNo = DialogMobileNo.newInstance(customerMobileNo, false, formData.get("depUnmask"));
        else
            dialogMobileNo = new DialogMobileNo();

        dialogMobileNo.setListener(number ->
        {
            customerMobileNo = number;
            // Rejects a number equal, case-insensitively, to the one stored under "mobileNo" in
            // shared preferences, and keeps the dialog open with an error.
            if(APBSharedPrefrenceUtil.getString("mobileNo", "").equalsIgnoreCase(customerMobileNo))
                dialogMobileNo.setErrorMessage(getString(R.string.depositor_number_cannot_be_same));
            else {
                dialogMobileNo.dismiss();
                // Clearing partnerId makes generateOTP create a fresh "CMS-" UUID for the new
                // number.
                partnerId = null;
                generateOTP();
            }
        });
        dialogMobileNo.show(requireActivity().getSupportFragmentManager(), "DialogMobile");
    }

    /**
     * Returns the last 10 characters of depositorNo when it is at least 10 long, e.g.
     * "+919876543210" gives "9876543210". Returns null when there are no arguments, the number is
     * missing or empty, or it is shorter than 10.
     */
    private String getDepositorNoFromData() {
        Bundle args = getArguments();
        if (args != null && formData != null && formData.containsKey("depositorNo")) {
            String lhs = formData.get("depositorNo");
            if (!TextUtils.isEmpty(lhs) && lhs.length() >= 10) {
                lhs = lhs.substring(lhs.length() - 10);
                return lhs;
            } else
                return null;
        } else
            return null;
    }

    /**
     * Shows msg in a dialog with the error colours and OK/Cancel buttons.
     */
    private void showErrorMessageDialog(String msg) {
        DialogGeneric dialogConfirm = new DialogGeneric();
        dialogConfirm.config(msg, getString(R.string.btn_ok), getString(R.string.btn_cancel), false, getResources().getColor(R.color.error_dialog_textcolor), getResources().getColor(R.color.error_dialog_bgcolor), null);
        dialogConfirm.show(getFragmentManager(), "GenericDialog");
    }

    @Override
    public void onClick(View view) {
        // Confirm starts number entry and OTP generation; edit goes back to the previous screen.
        if (view.getId() == R.id.btn_summary_confirm_apb) {
            getUserMobileNoDialog();
        } else if (view.getId() == R.id.btn_summary_edit_apb) {
            requireActivity().onBackPressed();
        }
    }

    /**
     * Kept so the async authenticate callbacks can set errors on the dialog or dismiss it; it is
     * created only on the "multiple" path.
     */
    private MpinOtpCommonVerificationDialog mpinOTPCommonVerificationDialog;
    /**
     * Token from the OTP response, sent back as verToken in onVerify.
     */
    private String mVerificationToken;

    /**
     * Bus handler for the OTP result. On code 0 with a response DTO, "multiple" transactions open
     * the MPIN/OTP dialog and others open EnterOTPDialog. On failure, an error dialog appears only
     * when errorCode is set and the message text is not "0"; otherwise nothing is shown.
     */
    @Subscribe
    public void onGatewayOTPGenerated(GenerateCmsOtpEvent event) {
        DialogUtil.dismissLoadingDialog();
        GenerateInsOTPResponse otpResponse = event.getResponse();
        if (otpResponse != null) {
            if (otpResponse.getCode() == 0 && otpResponse.getResponseDTO() != null) {
                if (formData.get("txnType") != null && formData.get("txnType").equalsIgnoreCase("multiple")) {
                    mVerificationToken = otpResponse.getResponseDTO().getVerificationToken();
                    // substring(6) of a 10-digit number keeps its last four digits, which are
                    // appended after the masking text.
                    mpinOTPCommonVerificationDialog = MpinOtpCommonVerificationDialog.newInstance(true, true, getString(R.string.we_have_just_sent_you) + getString(R.string.phone_mask_first_six) + customerMobileNo.substring(6) + getString(R.string.please_submit_the_otp));
                    mpinOTPCommonVerificationDialog.setMpinOTPCommonDialogListener(this);
                    mpinOTPCommonVerificationDialog.show(requireActivity().getSupportFragmentManager(),
                            "CmsOTPDialog");
                } else {
                    // This dialog calls back into this fragment for regenerate and gets, through
                    // its arguments, everything needed to finish the payment.
                    EnterOTPDialog dialog = new EnterOTPDialog();
                    dialog.setValues(this, "", "");
                    Bundle args = new Bundle();
                    args.putInt("whichFragmentToLoad", 1003);
                    args.putString("CMS.verificationToken", otpResponse.getResponseDTO().getVerificationToken());
                    args.putSerializable("EXTRA_FORM_DATA", formData);
                    args.putSerializable("EXTRA_MSG_MAP", msgDataMap);
                    args.putSerializable(CMSConstants.CCM_CHARGES,ccmChargesResponse);
                    args.putString("customer_mobile_no", customerMobileNo);
                    // Unlike the OTP request, this always sends Util.getInsuranceSessionId(), even
                    // when the form has its own feSessionId.
                    args.putString(CMSConstants.SESSION_ID, Util.getInsuranceSessionId());
                    args.putString("form_submit_url", formSubmitUrl);
                    args.putInt("ins_payment_type", 200);
                    args.putString("EXTRA_UNIQUE_REFERENCE", uniqueReference);
                    dialog.setArguments(args);
                    dialog.show(requireActivity().getSupportFragmentManager(), "FragmentCmsSummary");
                    Util.showToastS(getContext(), otpResponse.getMessageText());
                }
            } else {
                if (otpResponse.getErrorCode() != null && !otpResponse.getMessageText().equals("0"))
                    showErrorMessageDialog(otpResponse.getMessageText());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so bus events reach this fragment
        // only while its view exists.
        BusProvider.getInstance().register(this);
        return inflater.inflate(R.layout.fragment_summary_apbl, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init needs the inflated view, so it runs here rather than in onCreateView.
        this.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Dismisses any loading dialog before showing the error in a snackbar.
     */
    public void onFormBuilderShowError(String error) {
        DialogUtil.dismissLoadingDialog();
        Util.showSnackBar(getView(), error);
    }

    /**
     * Any String posted on the bus is treated as an error message.
     */
    @Subscribe
    public void onFormBuilderError(String error) {
        this.onFormBuilderShowError(error);
    }

    /**
     * Volley errors without a message are ignored.
     */
    @Subscribe
    public void onResponseError(VolleyError error) {
        if (error != null && error.getMessage() != null)
            this.onFormBuilderShowError(error.getMessage());
    }

    /**
     * Callback from EnterOTPDialog; partnerId is kept, so the new OTP uses the same partner id.
     */
    @Override
    public void doRegenerateOTP() {
        generateOTP();
    }
    /**
     * "##" must be replaced before "#"; in the other order each "##" would become two ", "
     * separators.
     */
    private String getReference3(String referenceNumUrl) {
        return referenceNumUrl.replaceAll("##", " - ").replaceAll("#", ", ");
    }

    @Override
    public void doTrancWork(TransactionDTO transactionDTO) {

    }

    /**
     * Builds one "key##value" segment of the reference string.
     */
    private String getRefValue(String key, String value) {
        StringBuilder refValue = new StringBuilder();
        refValue.append(key+"##");
        refValue.append(value);
        return refValue.toString();
    }


    /**
     * Runs the authenticate call and handles its result. Errors go to the MPIN/OTP dialog, using
     * the Volley error message when there is one.
     */
    private void doCmsAuthenticate(JsonObject requestObject) {
        CmsAuthenticateTask cmsAuthenticateTask = new CmsAuthenticateTask(requestObject);
        cmsAuthenticateTask.requestRx()
                .subscribe(new SingleObserver<CommonResponseDTO>() {

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissLoadingDialog();
                        if (e instanceof VolleyError) {
                            APBCommonRestResponse errorRepsonseDTO = new APBCommonRestResponse(((VolleyError) e));
                            mpinOTPCommonVerificationDialog.setError(errorRepsonseDTO.getErrorMessage());
                        } else
                            mpinOTPCommonVerificationDialog.setError(getString(R.string.server_error));
                    }

                    @Override
                    public void onSuccess(CommonResponseDTO cmsResponse) {
                        // Only the "multiple" path reaches this method, and the loading dialog is
                        // dismissed only inside this branch.
                        if (formData.get("txnType").equalsIgnoreCase("multiple")) {
                            DialogUtil.dismissLoadingDialog();
                            if (cmsResponse != null) {
                                // Meta code "-1" keeps the dialog open and shows the error so the
                                // user can retry.
                                if (cmsResponse.getMetaCode().equalsIgnoreCase("-1")) {
                                    mpinOTPCommonVerificationDialog.setError(cmsResponse.getErrorMessage());
                                } else if (cmsResponse.isSuccessful()) {
                                    Fragment fragment;
                                    Bundle args;
                                    args = new Bundle();
                                    args.putInt("EXTRA_CMS_RESULT_STATUS", cmsResponse.getMetaStatus());
                                    args.putSerializable("EXTRA_FORM_DATA", formData);
                                    args.putSerializable("EXTRA_MSG_MAP", msgDataMap);
                                    args.putString("customer_mobile_no", customerMobileNo);
                                    args.putInt("ins_payment_type", 200);
                                    args.putString("EXTRA_UNIQUE_REFERENCE", uniqueReference);
                                    fragment = new FragmentCMSTransactionsResult();

                                    fragment.setArguments(args);
                                    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                                    // Clears the whole back stack, so going back from the result
                                    // screen does not return to this summary.
                                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.replace(R.id.frag_container, fragment, "CmsResultFragment");
                                    fragmentTransaction.addToBackStack("CmsResultFragment");
                                    fragmentTransaction.commit();
                                    mpinOTPCommonVerificationDialog.dismiss();
                                } else {
                                    // A failure with no data and code MPIN_9019 ends the flow on a
                                    // result screen with a single "Oops!" row holding the error
                                    // message; other failures stay in the dialog.
                                    if (cmsResponse.getData() == null && cmsResponse.getMetaCode().equalsIgnoreCase("MPIN_9019")) {
                                        Fragment fragment;
                                        Bundle args;

                                        args = new Bundle();
                                        args.putInt("EXTRA_CMS_RESULT_STATUS", cmsResponse.getMetaStatus());
                                        CmsSendMoneyResponseDto cmsResultDto = new CmsSendMoneyResponseDto();
                                        List<CmsSendMoneyResponseDto.DataBean> dataList = new ArrayList<>();
                                        CmsSendMoneyResponseDto.DataBean model = new CmsSendMoneyResponseDto.DataBean();
                                        model.setLabel("Oops!");
                                        model.setValue(cmsResponse.getErrorMessage());
                                        dataList.add(model);
                                        cmsResultDto.setData(dataList);
                                        args.putParcelable("EXTRA_CMS_RESULT_FORM", cmsResultDto);
                                        fragment = new FragmentCMSResult();
                                        fragment.setArguments(args);
                                        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.replace(R.id.frag_container, fragment, "CmsResultFragment");
                                        fragmentTransaction.addToBackStack("CmsResultFragment");
                                        fragmentTransaction.commit();
                                        mpinOTPCommonVerificationDialog.dismiss();
                                    } else {
                                        mpinOTPCommonVerificationDialog.setError(cmsResponse.getErrorMessage());
                                    }
                                }
                            } else {
                                mpinOTPCommonVerificationDialog.setError(getString(R.string.server_error));

                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Sends the OTP or MPIN entered in the dialog for verification. customerId is the number
     * stored under "mobileNo", and assistCustId is the depositor number. verToken comes from the
     * earlier OTP response.
     */
    @Override
    public void onVerify(String authCode, String authType) {
        String customerId = APBSharedPrefrenceUtil.getString("mobileNo", "");

        JsonObject request = new JsonObject();
        try {
            request.addProperty("otpCode", authCode); //otp
            request.addProperty("ver", Constants.DEFAULT_VERSION);
            request.addProperty("channel", "RAPP");
            if(formData.containsKey("feSessionId"))
                request.addProperty("feSessionId", formData.get("feSessionId"));
            else
                request.addProperty("feSessionId", Util.getInsuranceSessionId());
            request.addProperty("verToken", mVerificationToken);
            request.addProperty("requestType", "CMS");
            request.addProperty("partnerId", "CMS");
            request.addProperty("tempDataModel", " ");
            request.addProperty("langId", "001");
            request.addProperty("customerId", customerId);
            request.addProperty("assistCustId", customerMobileNo);//mobile number
            request.addProperty("authValue", authType);
            request.addProperty("userSegment","SCM");

        } catch (Exception e) {
        }
        DialogUtil.showLoadingDialog(requireActivity());
        doCmsAuthenticate(request);
    }

    /**
     * Closes the current dialog; a new one opens when the next OTP event arrives, and partnerId is
     * kept.
     */
    @Override
    public void onResendOTP() {
        mpinOTPCommonVerificationDialog.dismiss();
        generateOTP();
    }

}
