/*
 * Shows a renewal summary for an insurance policy, collects three consent checkboxes, requests an
 * OTP and hands the result to the host screen once consent is saved. onCreateView inflates the
 * layout, registers with the event bus and calls initViews, which copies the arguments into fields
 * and fills the views; onViewCreated then makes the terms text clickable. Proceed checks the boxes
 * and calls generateOTP, which runs a task on a background executor. Its GenerateOtpEvent arrives
 * in onOTPGenerated, which opens an OTP dialog that takes this fragment as its callback. When
 * onSaveConsentSuccess fires, the same argument fields are packed into a bundle for the host.
 */
package com.zalmevex.apblib.pmjjby.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.apy.response.ApyCustomerValidateResponse;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.pmjjby.dialog.OtpVerificationDialog;
import com.zalmevex.apblib.pmjjby.dto.GenerateOtpDto;
import com.zalmevex.apblib.pmjjby.dto.ValidateCustResponseDto;
import com.zalmevex.apblib.pmjjby.event.GenerateOtpEvent;
import com.zalmevex.apblib.pmjjby.event.SaveConsentEvent;
import com.zalmevex.apblib.pmjjby.event.ValidateCustomerEvent;
import com.zalmevex.apblib.pmjjby.response.GenerateOTPResponse;
import com.zalmevex.apblib.pmjjby.task.GenerateOtpTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.fragment.FragmentWebView;

import java.util.ArrayList;

import com.squareup.otto.Subscribe;

/**
 * The host, either the parent fragment or the activity, must implement saveConsentCallback, or
 * onAttach throws. This fragment is also the callback object handed to OtpVerificationDialog.
 */
public class FragmentRenewalSummary extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, OtpVerificationDialog.FromTransDialogCallback<ApyCustomerValidateResponse> {



    /**
     * Holds the checked state last passed to onButtonPressed. A failed Proceed also sets it to
     * false.
     */
    private boolean previousCondChecked;


    private View mView;

    /**
     * Set in onAttach, which throws instead of leaving it null, so it is non-null once the
     * fragment is attached.
     */
    private saveConsentCallback mOtpCallback;

    /**
     * Product selector read from the "whichFragmentToLoad" argument. It chooses the OTP request
     * type in generateOTP and the dialog message in onOTPGenerated.
     */
    private String which;
    private String customerNumber;
    /**
     * purposeCode, purposeRefNumber and amount are copied from insuranceDetails in initViews. They
     * stay null when no insurance details were passed, and are forwarded unchanged in
     * onSaveConsentSuccess.
     */
    private String purposeCode;
    private String purposeRefNumber;
    private String amount;

    private ValidateCustResponseDto.DataBean.CustomerDetailsBean customerDetails;
    private ValidateCustResponseDto.DataBean.EnquiryRenewalBean renewalDetails;
    private ValidateCustResponseDto.DataBean.InsuranceDetailsBean insuranceDetails;

    /**
     * Raw lists taken from the arguments and passed on to the next step without being read here.
     */
    private ArrayList paymentConfigArray;
    private ArrayList insuranceConfigArray;

    /**
     * The OTP dialog gets the current text of these three views as the consent wording, so
     * updateUiWithProfileData and setTermsCondition must have filled them before the OTP response
     * arrives.
     */
    private TextView consentSI;
    private TextView consentTNC;
    private TextView consentAaddaar;


    public FragmentRenewalSummary() {
    }


    /**
     * Adds the fragment on top of frag_container rather than replacing this one, and records it on
     * the back stack under the same tag, so Back returns to this summary.
     */
    private void addFragment(Fragment fragment,String fragmentTAG){
        FragmentTransaction fragmentTransaction=getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frag_container,fragment,fragmentTAG);
        fragmentTransaction.addToBackStack(fragmentTAG);
        fragmentTransaction.commit();
    }

    /**
     * Builds the OTP request for customerNumber. Any exception thrown by the setters is swallowed,
     * and the request is still submitted with whatever fields were set. The loading dialog shown
     * here is dismissed in onOTPGenerated.
     */
    private void generateOTP() {
        GenerateOtpDto generateOtpDto = new GenerateOtpDto();
        try {
            generateOtpDto.setVer("1.0");
            generateOtpDto.setFeSessionId(Util.sessionId());
            generateOtpDto.setLanguageId("001");
            generateOtpDto.setCustomerId(customerNumber);
            generateOtpDto.setRequestType("PMJJBY");
            generateOtpDto.setChannelId("RAPP");


        } catch (Exception e) {
        }
        // The request type is left at -1 unless which matches. "PMJJBY" and "RPMJJBY" both give
        // 100, and "APY" gives 101.
        int requestType = -1;
        DialogUtil.showLoadingDialog(getContext());

        if ("PMJJBY".equals(which)) {
            requestType = 100;

        } else if ("RPMJJBY".equals(which)) {
            requestType = 100;
        } else if ("APY".equals(which)) {
            requestType = 101;
        }

        // The task runs on a single-threaded executor, so repeated requests run one after another.
        // Its result comes back on the bus as a GenerateOtpEvent.
        ThreadUtils.getSingleThreadedExecutor().submit(new GenerateOtpTask(generateOtpDto, requestType));

    }

    /**
     * Reads the arguments into fields, wires the Proceed button and the consent boxes, applies the
     * label typeface, makes the layout visible and fills it. Without arguments every field stays
     * null and updateUiWithProfileData leaves the views as inflated.
     */
    private void initViews() {
        if (getArguments() != null) {

            // The default "" matches none of the product branches in generateOTP or
            // onOTPGenerated.
            which = getArguments().getString("whichFragmentToLoad","");

            customerNumber = getArguments().getString("mobile_no");
            customerDetails = (ValidateCustResponseDto.DataBean.CustomerDetailsBean) getArguments().getParcelable("customer_details");
            insuranceDetails = (ValidateCustResponseDto.DataBean.InsuranceDetailsBean) getArguments().getParcelable("insurance_details");
            renewalDetails = (ValidateCustResponseDto.DataBean.EnquiryRenewalBean) getArguments().getParcelable("enquiry_renewal_details");
            insuranceConfigArray =(ArrayList) getArguments().getSerializable("insurance_enquiry_config");
            paymentConfigArray =(ArrayList) getArguments().getSerializable("payment_enquiry_config");

            // The purpose fields depend only on insuranceDetails, not on the renewal details.
            if (insuranceDetails != null) {
                purposeRefNumber = insuranceDetails.getInsuranceId();
                purposeCode = insuranceDetails.getPurposeCode();
                amount = String.valueOf(insuranceDetails.getAmount());
            }

        }
        mView.findViewById(R.id.btnProceed).setOnClickListener(this);

        ((CheckBox) mView.findViewById(R.id.cbTermCondConsent)).setOnCheckedChangeListener(this);
        ((CheckBox) mView.findViewById(R.id.cbPaymentConsent)).setOnCheckedChangeListener(this);
        ((CheckBox) mView.findViewById(R.id.cbBiometricConsent)).setOnCheckedChangeListener(this);

        consentSI= mView.findViewById(R.id.tvPaymentDescription);

        consentTNC= mView.findViewById(R.id.tvTermCondDescription);

        consentAaddaar= mView.findViewById(R.id.tvBioConDescription);

        //Form Label
        Typeface typeface = Util.getTondoRegularTypeFace(getContext());
        ((TextView) mView.findViewById(R.id.tvLabelName)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelCoiNumber)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelInsCover)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelRequiredPremium)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelCustMobile)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelNomineeName)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelNomineeDob)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelNomineeRel)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelNomineeAddr)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelGuardianName)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelGuardianDob)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelGuardianRel)).setTypeface(typeface);
        ((Button) mView.findViewById(R.id.btnProceed)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvError)).setTypeface(typeface);

        //Show view after view creation
        mView.findViewById(R.id.rlPmjjbySummaryParent).setVisibility(View.VISIBLE);

        updateUiWithProfileData();
    }


    // Factory method
    public static FragmentRenewalSummary newInstance(Bundle bundle, String which) {
        FragmentRenewalSummary fragment = new FragmentRenewalSummary();

        bundle.putString("whichFragmentToLoad",which);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Spans a fixed 20-character run, the length of "Terms and Conditions", starting at the first
     * "Terms" in the string resource. If "Terms" sits at index 12, the span covers 12 to 32. The
     * resource must therefore contain "Terms" with at least 15 more characters after it for
     * setSpan to accept the range.
     */
    private void setTermsCondition() {
        String termCond = getString(R.string.label_pmjjby_terms_conditions);
        SpannableString fullMent = new SpannableString(termCond);

        fullMent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the terms URL in a web view stacked above this fragment through
                // addFragment.
                FragmentWebView fragmentWebView = new FragmentWebView();
                Bundle bundle = new Bundle();
                bundle.putString("url", getString(R.string.term_condition_url));
                fragmentWebView.setArguments(bundle);
                addFragment(fragmentWebView,FragmentWebView.class.getSimpleName());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the underline drawn on the link text in addition to the link styling from
                // the superclass.
                ds.setUnderlineText(true);
            }
        }, termCond.indexOf("Terms"), termCond.indexOf("Terms") + "Terms and Conditions".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The same range also gets an underline and bold style, with flags 0.
        fullMent.setSpan(new UnderlineSpan(), termCond.indexOf("Terms"), termCond.indexOf("Terms") + "Terms and Conditions".length(), 0);
        fullMent.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), termCond.indexOf("Terms"), termCond.indexOf("Terms") + "Terms and Conditions".length(), 0);

        TextView tvDescription = (TextView) mView.findViewById(R.id.tvTermCondDescription);
        tvDescription.setText(fullMent);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod. The
        // transparent highlight hides the colored box that would otherwise flash on the tapped
        // text.
        tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
        tvDescription.setHighlightColor(Color.TRANSPARENT);
    }

    private void setText(int resId, String text, Typeface typeface) {
        ((TextView) mView.findViewById(resId)).setText(text);
        ((TextView) mView.findViewById(resId)).setTypeface(typeface);

    }

    /**
     * GONE removes the view from layout entirely, so hidden rows take no space.
     */
    private void setVisibility(int resId, boolean isVisible) {
        if (isVisible) {
            mView.findViewById(resId).setVisibility(View.VISIBLE);
        } else {
            mView.findViewById(resId).setVisibility(View.GONE);
        }

    }

    /**
     * Runs only when renewal details were passed. It then also reads customerDetails and
     * insuranceDetails without checking them, so those must be present whenever renewal details
     * are. A view whose value fails its check keeps its layout text.
     */
    private void updateUiWithProfileData() {
        if (renewalDetails != null) {
            Typeface typeface = Util.getTondoRegularTypeFace(getContext());

            setText(R.id.tvName, Util.isValidData(renewalDetails.getCustomerName()) ? renewalDetails.getCustomerName() : "", typeface);

            String address = "";
            if (Util.isValidData(customerDetails.getAddress().getLine1())) {
                address = address + " " + customerDetails.getAddress().getLine1();
            }
            if (Util.isValidData(customerDetails.getAddress().getLine2())) {
                address = address + " " + customerDetails.getAddress().getLine2();
            }
            if (Util.isValidData(customerDetails.getAddress().getLine3())) {
                address = address + " " + customerDetails.getAddress().getLine3();
            }
            if (Util.isValidData(customerDetails.getAddress().getLine4())) {
                address = address + " " + customerDetails.getAddress().getLine4();
            }
            if (Util.isValidData(customerDetails.getAddress().getCity())) {
                if (Util.isValidString(address)) {
                    address += "\n" + customerDetails.getAddress().getCity();
                } else {
                    address = customerDetails.getAddress().getCity();
                }
            }
            if (Util.isValidData(customerDetails.getAddress().getState())) {
                address += " " + customerDetails.getAddress().getState();
            }
            if (Util.isValidData(customerDetails.getAddress().getZip())) {

                address += " " + customerDetails.getAddress().getZip();
            }

            if (Util.isValidString(renewalDetails.getCoiNumber())) {
                setText(R.id.tvCoiNumber, renewalDetails.getCoiNumber(), typeface);
            }
            if (Util.isValidString(insuranceDetails.getSumAssured())) {
                setText(R.id.tvInsCover, insuranceDetails.getSumAssured(), typeface);
            }

            // The premium is shown as the rupee symbol followed by String.valueOf of the amount.
            // The commission line is shown only in this branch and hidden otherwise.
            if (Util.isValidDouble(insuranceDetails.getPremiumAmount())) {
                setText(R.id.tvRequiredPremium, Resource.toString(R.string.rupee_symbol) + String.valueOf(insuranceDetails.getPremiumAmount()), typeface);
                String commisionInfo=getString(R.string.label_commission_1)+insuranceDetails.getCommission()+getString(R.string.label_commission_2);
                setText(R.id.tvPremiumCommission, commisionInfo , typeface);
                mView.findViewById(R.id.tvPremiumCommission).setVisibility(View.VISIBLE);
            }else{
                mView.findViewById(R.id.tvPremiumCommission).setVisibility(View.GONE);
            }

            if (Util.isValidString(renewalDetails.getAirtelMobileNo())) {
                setText(R.id.tvCustomerMobile, renewalDetails.getAirtelMobileNo(), typeface);
            }
            if (Util.isValidData(renewalDetails.getNomineName())) {
                setText(R.id.tvNomineeName, renewalDetails.getNomineName(), typeface);
            }
            if (Util.isValidData(renewalDetails.getNomineDOB())) {
                String nomineeDob = renewalDetails.getNomineDOB();


                // Converts the nominee date of birth from the date_format_8 pattern to the
                // date_format_2 pattern before display.
                nomineeDob = Util.convertDate(Resource.toString(R.string.date_format_8), Resource.toString(R.string.date_format_2), nomineeDob);


                setText(R.id.tvNomineeDob, nomineeDob, typeface);
            }
            if (Util.isValidData(renewalDetails.getNomineRelationship())) {
                setText(R.id.tvNomineeRelation, renewalDetails.getNomineRelationship(), typeface);
            }

            // The nominee address is always set: trimmed when valid and empty otherwise, so stale
            // text cannot remain.
            String nomineeAddress = Util.isValidData(renewalDetails.getNomineeAddress()) ? renewalDetails.getNomineeAddress().trim() : "";
            setText(R.id.tvNomineeAddress, nomineeAddress, typeface);

            // The guardian block appears only for a non-null, non-empty appointee name. Inside it,
            // the name row also depends on Util.isValidString.
            if (renewalDetails.getAppointeeName() != null && !renewalDetails.getAppointeeName().equalsIgnoreCase("")) {
                setVisibility(R.id.llGuardianConstainer, true);

                if (Util.isValidString(renewalDetails.getAppointeeName())) {
                    setText(R.id.tvGuardianName, renewalDetails.getAppointeeName(), typeface);
                    setVisibility(R.id.llGuardianName, true);
                } else {
                    setVisibility(R.id.llGuardianName, false);
                }

            } else {
                setVisibility(R.id.llGuardianConstainer, false);
            }


            // The premium amount and the SI amount are joined between three string resources. This
            // text is later sent to the dialog as "si_consent".
            String description = getString(R.string.label_payment_authorisation_1)+insuranceDetails.getPremiumAmount()+getString(R.string.label_payment_authorisation_2)+String.valueOf(insuranceDetails.getSiAmount())+getString(R.string.label_payment_authorisation_3);

            setText(R.id.tvPaymentDescription, description, typeface);

            // The Aadhaar declaration embeds the renewal customer name. Its trimmed text becomes
            // "aadhaar_consent".
            String bioConDesc=getString(R.string.label_i)+ renewalDetails.getCustomerName()+getString(R.string.pmjjby_aadhaar_declaration);

            setText(R.id.tvBioConDescription, bioConDesc, typeface);

        }
    }

    /**
     * A parent fragment takes precedence: if one exists it must implement the callback, even when
     * the activity does. The activity is used only when there is no parent fragment. Either
     * failure throws at attach time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (!(parentFragment instanceof saveConsentCallback)) {
                throw new RuntimeException("Parent fragment should implement OtpCallback");
            }
            mOtpCallback = (saveConsentCallback) parentFragment;
        } else {
            if (getActivity() instanceof saveConsentCallback) {
                mOtpCallback = (saveConsentCallback) getActivity();
            } else {
                throw new RuntimeException("Parent fragment should implement OtpCallback");
            }
        }

    }


    /**
     * Unchecking a box shows the declaration toast at once. Checking a box only records the state.
     */
    public void onButtonPressed(boolean isSetChecked) {
        this.previousCondChecked = isSetChecked;
        if (!isSetChecked)
            showDeclarationError();
    }

    /**
     * All three consent boxes share the same handling, and the box's id only filters out other
     * buttons.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cbPaymentConsent) {
            onButtonPressed(isChecked);
        } else if (buttonView.getId() == R.id.cbTermCondConsent) {
            onButtonPressed(isChecked);
        } else if (buttonView.getId() == R.id.cbBiometricConsent) {
            onButtonPressed(isChecked);
        }
    }

    /**
     * The boxes are checked in a fixed order: payment, then terms, then biometric. The first
     * unchecked box produces the declaration toast and its own message, and Proceed stops there.
     * An OTP is requested only when all three are checked.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnProceed) {

            if (!((CheckBox) mView.findViewById(R.id.cbPaymentConsent)).isChecked()) {
                onButtonPressed(false);
                Util.showToastS(getActivity(), getString(R.string.message_payment_consent));
                return;
            } else if (!((CheckBox) mView.findViewById(R.id.cbTermCondConsent)).isChecked()) {
                onButtonPressed(false);
                Util.showToastS(getActivity(), getString(R.string.message_accept_terms_condition));
                return;
            } else if (!((CheckBox) mView.findViewById(R.id.cbBiometricConsent)).isChecked()) {
                onButtonPressed(false);
                Util.showToastS(getActivity(), getString(R.string.message_consent));
                return;
            } else {
                generateOTP();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The bus is registered here and unregistered in onDestroyView, so events are received
        // only while the view exists.
        mView = inflater.inflate(R.layout.frag_pmjjby_renew_summary_auth, container, false);
        BusProvider.getInstance().register(this);
        // Keeps the soft keyboard hidden while this screen is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //Hide view until view creation is complete.
        mView.findViewById(R.id.rlPmjjbySummaryParent).setVisibility(View.GONE);

        // initViews needs mView, so it must run after the inflate above.
        initViews();

        // Setting even a null listener makes the root clickable in Android. The root then consumes
        // taps instead of passing them to views of the fragment beneath it.
        mView.setOnClickListener(null);

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Otto delivers the result of GenerateOtpTask here. Success requires a response DTO and code
     * 0, and the else-if condition is the exact opposite, so exactly one branch runs. On failure
     * the toast shows the message text when it is non-empty. Otherwise it shows the fallback
     * string, the error code and an empty tail; for example, a null message with error code E
     * shows fallback + "E ".
     */
    @Subscribe
    public void onOTPGenerated(GenerateOtpEvent otpEvent) {
        DialogUtil.dismissLoadingDialog();

        GenerateOTPResponse generateOTPResponse = otpEvent.getResponse();

        if (generateOTPResponse.getResponseDTO() != null && generateOTPResponse.getCode() == 0) {
            OtpVerificationDialog otpVerificationDialog = new OtpVerificationDialog();
            // The dialog receives this fragment as its callback, the verification token from the
            // response and the customer number.
            otpVerificationDialog.setValues(FragmentRenewalSummary.this, generateOTPResponse.getResponseDTO().getData().getVerificationToken(), customerNumber);
            Bundle bundle = new Bundle();
            bundle.putParcelable("customer_details", customerDetails);
            bundle.putParcelable("insurance_details", insuranceDetails);
            bundle.putParcelable("enquiry_renewal_details", renewalDetails);
            bundle.putString("whichFragmentToLoad",which);
            bundle.putString("si_consent",consentSI.getText().toString().trim());
            bundle.putString("tnc_consent",consentTNC.getText().toString().trim());
            bundle.putString("aadhaar_consent",consentAaddaar.getText().toString().trim());
            //Following string value we will get for dialog display message
            String msg="";
            // The message follows which: the PMJJBY text for "PMJJBY" and "RPMJJBY", the APY text
            // for "APY", and "" for anything else.
            if ("PMJJBY".equals(which)) {
                msg=getString(R.string.message_pmjjby_code);
            } else if ("APY".equals(which)) {
                msg=getString(R.string.message_apy_code);

            }else if ("RPMJJBY".equals(which)) {
                msg=getString(R.string.message_pmjjby_code);
            }
            bundle.putString("message",msg);
            otpVerificationDialog.setArguments(bundle);
            otpVerificationDialog.show(getActivity().getSupportFragmentManager(), "PMJJBYOTPDialog");


        } else if (generateOTPResponse.getResponseDTO() == null || generateOTPResponse.getCode() != 0) {
            Util.showToastS(getContext(), generateOTPResponse.getMessageText() != null && generateOTPResponse.getMessageText().length() > 0 ? generateOTPResponse.getMessageText() : getString(R.string.message_server_reponse_empty) + generateOTPResponse.getErrorCode() + " " + (generateOTPResponse.getMessageText() != null ? generateOTPResponse.getMessageText() : ""));
        }

    }

    @Override
    public void onApyVerificationSuccess(BusEvent<ApyCustomerValidateResponse> response) {
        //Not in used

    }
    /**
     * Left empty; the dialog interface requires it, but this screen acts only on saved consent.
     */
    @Override
    public void onOTPValidationSuccess(BusEvent<ApyCustomerValidateResponse> busEvent) {

    }


    /**
     * Acts only when the event carries a response. The bundle uses new keys for the customer
     * number and purpose fields, and it carries the original details and config lists forward. The
     * literal "PPJJBY_POLICY_TYPE" is passed as policyType and is also the key holding which.
     */
    @Override
    public void onSaveConsentSuccess(SaveConsentEvent verificationSuccess) {
        if (verificationSuccess.getResponse() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("custMsisdn", customerNumber);
            bundle.putString("purposeCode", purposeCode);
            bundle.putString("purposeRefNumber", purposeRefNumber);
            bundle.putString("amount", amount);
            bundle.putString("PPJJBY_POLICY_TYPE", which);
            bundle.putParcelable("customer_details", customerDetails);
            bundle.putParcelable("insurance_details", insuranceDetails);
            bundle.putParcelable("enquiry_renewal_details", renewalDetails);
            bundle.putSerializable("insurance_enquiry_config", insuranceConfigArray);
            bundle.putSerializable("payment_enquiry_config", paymentConfigArray);

            mOtpCallback.saveConsentSuccess(bundle, "PPJJBY_POLICY_TYPE");


        }
    }

    /**
     * Left empty because customer validation is not part of this screen's flow.
     */
    @Override
    public void onVerificationSuccess(ValidateCustomerEvent verificationSuccess) {



    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * setTermsCondition runs here because it needs mView, which onCreateView assigned.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTermsCondition();
    }

    /**
     * The contract the host must implement. It receives the bundle built in onSaveConsentSuccess
     * and the key under which the policy type is stored.
     */
    public interface saveConsentCallback {
        void saveConsentSuccess(Bundle bundle, String policyType);

    }

    private void showDeclarationError() {
        Util.showToastS(getActivity(), getString(R.string.message_declaration));
    }

    /**
     * The dialog's resend path repeats the full request. It shows the loading dialog again, and
     * the new response is handled by onOTPGenerated, which opens another dialog.
     */
    @Override
    public void doRegenerateOTP() {
        generateOTP();
    }
}
