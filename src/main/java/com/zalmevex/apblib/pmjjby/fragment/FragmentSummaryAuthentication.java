/*
 * Shows a summary of the customer's personal, nominee, guardian and insurance details from the
 * fragment arguments, and collects three consent checkboxes before starting OTP verification.
 * Proceed checks the consents in order and calls generateOTP, which submits a background task; its
 * result comes back over the Otto bus to onOTPGenerated, which opens an OtpVerificationDialog with
 * this fragment as its callback. When the dialog reports saved consent, onSaveConsentSuccess
 * repackages the arguments and hands them to the host resolved in onAttach. Bus registration lasts
 * from onCreateView to onDestroyView, so results only arrive while the view exists.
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
import android.widget.LinearLayout;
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
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.fragment.FragmentWebView;

import java.util.ArrayList;

import com.squareup.otto.Subscribe;
/**
 * Acts as its own click, checkbox and OTP-dialog listener, so every handler reads the same fields
 * filled from the arguments in initViews.
 */
public class FragmentSummaryAuthentication extends Fragment implements View.OnClickListener,CompoundButton.OnCheckedChangeListener, OtpVerificationDialog.FromTransDialogCallback<ApyCustomerValidateResponse>{

    /**
     * Root of the inflated layout; every view lookup and text update goes through it, so it must
     * be set before initViews or setTermsCondition run.
     */
    private View mView;

    /**
     * Records the latest state passed to onButtonPressed; the Proceed check reads the checkboxes
     * directly instead.
     */
    private boolean previousCondChecked;

    /**
     * The first four come from the arguments and are passed on unchanged in onSaveConsentSuccess;
     * which is fixed to "PMJJBY" by the constructor and selects the policy type and OTP message.
     */
    private String customerNumber,amount,purposeCode,purposeRefNumber,which,prId;
    private ValidateCustResponseDto.DataBean.CustomerDetailsBean customerDetails;
    private ValidateCustResponseDto.DataBean.InsuranceDetailsBean insuranceDetails;
    /**
     * Raw lists read back with getSerializable and only forwarded to the next screen, so their
     * element type is never checked here.
     */
    private ArrayList insuranceConfigArray,paymentConfigArray;
    /**
     * Kept so the exact consent texts shown on screen can be sent to the OTP dialog as si_consent,
     * tnc_consent and aadhaar_consent.
     */
    private TextView consentSI, consentTNC,consentAaddaar;
    /**
     * Host that receives the bundle once consent is saved; set in onAttach before any view exists.
     */
    private FragmentRenewalSummary.saveConsentCallback mOtpCallback;

    public FragmentSummaryAuthentication() {
        which = "PMJJBY";
    }

    /**
     * Arguments must carry custMsisdn, purposeCode, purposeRefNumber, amount, the two parcelable
     * detail objects and the two config lists read in initViews.
     */
    public static FragmentSummaryAuthentication newInstance(Bundle bundle) {
        FragmentSummaryAuthentication fragment = new FragmentSummaryAuthentication();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Prefers the parent fragment as host and falls back to the activity only when there is no
        // parent; a parent or activity that lacks saveConsentCallback fails at attach time with a
        // RuntimeException rather than later when consent is saved.
        super.onAttach(context);
        // Get the parent fragment
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof FragmentRenewalSummary.saveConsentCallback) {
                mOtpCallback = (FragmentRenewalSummary.saveConsentCallback) parentFragment;
            } else {
                throw new RuntimeException("Parent fragment should implement OtpCallback");
            }
        } else if (getActivity() instanceof FragmentRenewalSummary.saveConsentCallback)
            mOtpCallback = (FragmentRenewalSummary.saveConsentCallback) getActivity();
        else throw new RuntimeException("Parent fragment should implement OtpCallback");

    }

    /**
     * Called with false both on unticking a box and when Proceed finds a missing consent, so the
     * declaration toast can appear alongside a more specific one.
     */
    public void onButtonPressed(boolean checked) {
        previousCondChecked = checked;
        if (!checked) {
            showDeclarationError();
        }
    }

    private void showDeclarationError() {
        Util.showToastS(getActivity(), getString(R.string.message_declaration));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // All three consent boxes behave the same: ticking only stores the state, unticking shows
        // the declaration message.
        if (buttonView.getId() == R.id.cbPaymentConsent) {
            onButtonPressed(isChecked);
        }
        else if(buttonView.getId() == R.id.cbTermCondConsent) {
            onButtonPressed(isChecked);
        }
        else if(buttonView.getId() == R.id.cbBiometricConsent) {
            onButtonPressed(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        // Consents are checked in a fixed order (payment, terms, biometric) and only the first
        // missing one is reported; OTP generation starts only when all three are ticked.
        if (v.getId() == R.id.btnProceed) {
            if (!((CheckBox) mView.findViewById(R.id.cbPaymentConsent)).isChecked()) {
                onButtonPressed(false);
                Util.showToastS(getActivity(), getString(R.string.message_payment_consent));
            }
            else if (!((CheckBox) mView.findViewById(R.id.cbTermCondConsent)).isChecked()) {
                onButtonPressed(false);
                Util.showToastS(getActivity(), getString(R.string.message_accept_terms_condition));
            }
            else if (!((CheckBox) mView.findViewById(R.id.cbBiometricConsent)).isChecked()) {
                onButtonPressed(false);
                Util.showToastS(getActivity(), getString(R.string.message_consent));
            }else {
                generateOTP();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers on the bus here, paired with the unregister in onDestroyView, so a recreated
        // view registers once per view lifetime.
        mView = inflater.inflate(R.layout.frag_pmjjby_summary_authenticate, container, false);
        BusProvider.getInstance().register(this);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The content is hidden until initViews has filled it and made it visible again.
        mView.findViewById(R.id.rlPmjjbySummaryParent).setVisibility(View.GONE);
        initViews();
        // Passing null still makes the root clickable, so taps on empty areas are consumed and do
        // not reach views beneath this fragment in the same container.
        mView.setOnClickListener(null);
        return mView;
    }

    private void initViews() {

        // Without arguments the fields stay null and updateUiWithProfileData shows nothing, since
        // it requires customerDetails.
        if (getArguments() != null) {
            customerNumber = getArguments().getString("custMsisdn");
            purposeCode = getArguments().getString("purposeCode");
            purposeRefNumber = getArguments().getString("purposeRefNumber");
            amount = getArguments().getString("amount");
            customerDetails = getArguments().getParcelable("customer_details");
            insuranceDetails = getArguments().getParcelable("insurance_details");
            insuranceConfigArray = (java.util.ArrayList) getArguments().getSerializable("insurance_enquiry_config");
            paymentConfigArray = (java.util.ArrayList) getArguments().getSerializable("payment_enquiry_config");
        }

        // The fragment itself is used for both listener types; onCheckedChanged and onClick tell
        // the sources apart by view id.
        mView.findViewById(R.id.btnProceed).setOnClickListener(this);
        ((CheckBox) mView.findViewById(R.id.cbTermCondConsent)).setOnCheckedChangeListener(FragmentSummaryAuthentication.this);
        ((CheckBox) mView.findViewById(R.id.cbPaymentConsent)).setOnCheckedChangeListener(FragmentSummaryAuthentication.this);
        ((CheckBox) mView.findViewById(R.id.cbBiometricConsent)).setOnCheckedChangeListener(FragmentSummaryAuthentication.this);

        consentSI = mView.findViewById(R.id.tvPaymentDescription);
        consentTNC = mView.findViewById(R.id.tvTermCondDescription);
        consentAaddaar = mView.findViewById(R.id.tvBioConDescription);

        //for fonts
        Typeface typeface = Util.getTondoRegularTypeFace(getContext());
        ((TextView) mView.findViewById(R.id.tvLabelCustName)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelFName)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelMName)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelLName)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelCustMobile)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelGender)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelAddress)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelNomineeName)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelNomineeDob)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelNomineeRel)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelNomineeAddr)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelGuardianName)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelGuardianDob)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelGuardianRel)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelInsurancePeriod)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelSumAssured)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvLabelPreAmount)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvTermCondDescription)).setTypeface(typeface);
        ((Button) mView.findViewById(R.id.btnProceed)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvError)).setTypeface(typeface);

        mView.findViewById(R.id.rlPmjjbySummaryParent).setVisibility(View.VISIBLE);

        // Runs last so the typeface set on the labels above is also applied to every value text
        // through setText.
        updateUiWithProfileData();
    }

    private void updateUiWithProfileData() {

        // Everything below depends on customerDetails; the insurance block, the payment text and
        // the full name also read insuranceDetails and the name object.
        if (customerDetails != null) {

            Typeface typeface = Util.getTondoRegularTypeFace(getContext());

            //fetch from customer info
            setText(R.id.tvFName, Util.isValidData(customerDetails.getName().getFirstName()) ? customerDetails.getName().getFirstName() : "", typeface);
            setText(R.id.tvMName, Util.isValidData(customerDetails.getName().getMidName()) ? customerDetails.getName().getMidName() : "", typeface);
            setText(R.id.tvLName, Util.isValidData(customerDetails.getName().getLastName()) ? customerDetails.getName().getLastName() : "", typeface);
            setText(R.id.tvCustomerMobile, Util.isValidData(customerDetails.getMobileNumber()) ? customerDetails.getMobileNumber() : "", typeface);
            setText(R.id.tvGender, Util.isValidData(customerDetails.getSex()) ? customerDetails.getSex() : "", typeface);

            // Each present address line is prefixed with a space, and the city starts a new line
            // only when something came before it; for example line1 "12 Main", city "Pune", state
            // "MH", zip "411001" gives " 12 Main\nPune MH 411001".
            String address = "";
            if (Util.isValidData(customerDetails.getAddress().getLine1()))
                address += " " + customerDetails.getAddress().getLine1();
            if (Util.isValidData(customerDetails.getAddress().getLine2()))
                address += " " + customerDetails.getAddress().getLine2();
            if (Util.isValidData(customerDetails.getAddress().getLine3()))
                address += " " + customerDetails.getAddress().getLine3();
            if (Util.isValidData(customerDetails.getAddress().getLine4()))
                address += " " + customerDetails.getAddress().getLine4();
            if (Util.isValidData(customerDetails.getAddress().getCity())) {
                if (Util.isValidString(address))
                    address += "\n" + customerDetails.getAddress().getCity();
                else address = customerDetails.getAddress().getCity();
            }
            if (Util.isValidData(customerDetails.getAddress().getState()))
                address += " " + customerDetails.getAddress().getState();
            if (Util.isValidData(customerDetails.getAddress().getZip()))
                address += " " + customerDetails.getAddress().getZip();
            setText(R.id.tvUserAddress, address, typeface);

            if (Util.isValidString(customerDetails.getMobileNumber()))
                setText(R.id.tvCustomerMobile, customerDetails.getMobileNumber(), typeface);

            //fetched from insurance enquiry
            if (customerDetails.getNominee() != null) {
                if (Util.isValidData(customerDetails.getNominee().getNomineeName()))
                    setText(R.id.tvNomineeName, customerDetails.getNominee().getNomineeName(), typeface);
                // Dates arrive in the date_format_8 pattern and are shown reformatted as
                // date_format_2 through Util.convertDate.
                if (Util.isValidData(customerDetails.getNominee().getNomineedateOfBirth()))
                    setText(R.id.tvNomineeDob, Util.convertDate(Resource.toString(R.string.date_format_8), Resource.toString(R.string.date_format_2), customerDetails.getNominee().getNomineedateOfBirth()), typeface);
                if (Util.isValidData(customerDetails.getNominee().getNomineeRelationship()))
                    setText(R.id.tvNomineeRelation, customerDetails.getNominee().getNomineeRelationship(), typeface);
                // Built like the customer address but from one trimmed line, so it has no leading
                // space; with no address line the city starts the text.
                String nomineeAddress = "";

                if (Util.isValidData(customerDetails.getNominee().getNomineeAddress1()))
                    nomineeAddress += customerDetails.getNominee().getNomineeAddress1().trim();
                if (Util.isValidData(customerDetails.getNominee().getNomineeCity())) {
                    if (Util.isValidString(nomineeAddress))
                        nomineeAddress += "\n" + customerDetails.getNominee().getNomineeCity();
                    else nomineeAddress = customerDetails.getNominee().getNomineeCity();
                }
                if (Util.isValidData(customerDetails.getNominee().getNomineeState()))
                    nomineeAddress += " " + customerDetails.getNominee().getNomineeState();
                if (Util.isValidData(customerDetails.getNominee().getNomineeZip()))
                    nomineeAddress += " " + customerDetails.getNominee().getNomineeZip();
                setText(R.id.tvNomineeAddress, nomineeAddress, typeface);

            }

            // The guardian block is shown only when a guardian object exists, and each of its rows
            // is then shown or hidden on its own depending on whether its value is present.
            if (customerDetails.getGuardian() != null) {
                setVisibility(R.id.llGuardianConstainer, true);
                if (Util.isValidString(customerDetails.getGuardian().getGuardianName())) {
                    setText(R.id.tvGuardianName, customerDetails.getGuardian().getGuardianName(), typeface);
                    setVisibility(R.id.llGuardianName, true);
                }
                else {
                    setVisibility(R.id.llGuardianName, false);
                }

                if (Util.isValidString(customerDetails.getGuardian().getGuardianDob())) {
                    setText(R.id.tvGuardianDob, Util.convertDate(Resource.toString(R.string.date_format_8), Resource.toString(R.string.date_format_2), customerDetails.getGuardian().getGuardianDob()), typeface);
                    setVisibility(R.id.llGuardianDob, true);
                }
                else {
                    setVisibility(R.id.llGuardianDob, false);
                }

                if (Util.isValidString(customerDetails.getGuardian().getGuardianRelationship())) {
                    setText(R.id.tvGuardianRelationship, customerDetails.getGuardian().getGuardianRelationship(), typeface);
                    setVisibility(R.id.llGuardianRelationShip, true);
                }
                else {
                    setVisibility(R.id.llGuardianRelationShip, false);
                }

            }
            else {
                setVisibility(R.id.llGuardianConstainer, false);
            }

            //fetch from insurance info
            if (insuranceDetails != null) {
                if (Util.isValidString(insuranceDetails.getPeriodOfInsurance()))
                    setText(R.id.tvInsurancePeriod, insuranceDetails.getPeriodOfInsurance(), typeface);
                if (Util.isValidString(insuranceDetails.getSumAssured()))
                    setText(R.id.tvSumAssured, insuranceDetails.getSumAssured(), typeface);
                // The premium and the commission line go together: with a valid premium both are
                // filled and the commission becomes visible, otherwise the commission line is
                // hidden and the premium text keeps its layout value.
                if (Util.isValidDouble(insuranceDetails.getPremiumAmount())) {
                    setText(R.id.tvPremiumAmount, Resource.toString(R.string.rupee_symbol) + String.valueOf(insuranceDetails.getPremiumAmount()), typeface);
                    String commissionStr = getString(R.string.label_commission_1) + insuranceDetails.getCommission() + getString(R.string.label_commission_2);
                    setText(R.id.tvPremiumCommission, commissionStr, typeface);
                    mView.findViewById(R.id.tvPremiumCommission).setVisibility(View.VISIBLE);
                }
                else
                    mView.findViewById(R.id.tvPremiumCommission).setVisibility(View.GONE);
            }

            // The payment consent text inserts the premium and the standing-instruction amount
            // between three string resources; the same text is later sent to the OTP dialog as
            // si_consent.
            String desc1 = getString(R.string.label_payment_authorisation_1) + insuranceDetails.getPremiumAmount() + getString(R.string.label_payment_authorisation_2) + String.valueOf(insuranceDetails.getSiAmount()) + getString(R.string.label_payment_authorisation_3);
            setText(R.id.tvPaymentDescription, desc1, typeface);

            //consent 3
            String desc3;
            // Falls back to the raw first name when the joined full name is not a valid string per
            // Util.isValidString.
            String customerFullName = Util.isValidString(getCustomerFullName()) ? getCustomerFullName() : customerDetails.getName().getFirstName();
            desc3 = getString(R.string.label_i) + customerFullName + getString(R.string.pmjjby_aadhaar_declaration);
            setText(R.id.tvBioConDescription, desc3, typeface);

        }
    }

    /**
     * Sets both text and typeface on the view with the given id; the cast means the id must refer
     * to a TextView.
     */
    private void setText(int id, String value, Typeface fontRegular) {
        ((TextView) mView.findViewById(id)).setText(value);
        ((TextView) mView.findViewById(id)).setTypeface(fontRegular);
    }

    /**
     * Only for LinearLayout containers; the guardian rows and container are all passed through
     * here.
     */
    private void setVisibility(int id, boolean visibilty) {
        if (visibilty)
            ((LinearLayout) mView.findViewById(id)).setVisibility(View.VISIBLE);
        else
            ((LinearLayout) mView.findViewById(id)).setVisibility(View.GONE);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so mView and tvTermCondDescription already exist when the link
        // span is attached.
        super.onViewCreated(view, savedInstanceState);
        setTermsCondition();
    }

    private void setTermsCondition() {
        String text = getString(R.string.label_pmjjby_terms_conditions);
        // Tapping the linked phrase opens the terms URL in a FragmentWebView added on top of this
        // screen.
        ClickableSpan termCondition = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                FragmentWebView fragment = new FragmentWebView();
                Bundle bundle = new Bundle();
                bundle.putString("url", getString(R.string.term_condition_url));
                fragment.setArguments(bundle);
                addFragment(fragment, FragmentWebView.class.getSimpleName());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(termCondition, text.indexOf("Terms"), text.indexOf("Terms") + "Terms and Conditions".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), text.indexOf("Terms"), text.indexOf("Terms") + "Terms and Conditions".length(), 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf("Terms"), text.indexOf("Terms") + "Terms and Conditions".length(), 0);

        TextView termConditionText = ((TextView) mView.findViewById(R.id.tvTermCondDescription));
        termConditionText.setText(spannableString);
        // LinkMovementMethod is what makes the ClickableSpan respond to taps; the transparent
        // highlight hides the selection color while pressing.
        termConditionText.setMovementMethod(LinkMovementMethod.getInstance());
        termConditionText.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Joins the trimmed first, middle and last names with single spaces; when the first name is
     * missing the result begins with a space, and with no valid parts it is empty.
     */
    private String getCustomerFullName() {
        String name = "";
        if (Util.isValidData(customerDetails.getName().getFirstName())) {
            name = customerDetails.getName().getFirstName().trim();
        }
        if (Util.isValidData(customerDetails.getName().getMidName())) {
            name += " " + customerDetails.getName().getMidName().trim();
        }
        if (Util.isValidData(customerDetails.getName().getLastName())) {
            name += " " + customerDetails.getName().getLastName().trim();
        }
        return name;
    }

    /**
     * Builds the OTP request, shows a loading dialog and submits GenerateOtpTask; the loading
     * dialog is dismissed in onOTPGenerated when the task's GenerateOtpEvent arrives on the bus.
     */
    private void generateOTP() {
        GenerateOtpDto generateOtpDto = new GenerateOtpDto();
        try {
            generateOtpDto.setVer("1.0");
            generateOtpDto.setFeSessionId(Util.sessionId());
            generateOtpDto.setLanguageId("001");
            generateOtpDto.setCustomerId(customerNumber);
            generateOtpDto.setRequestType("PMJJBY_LI");
            generateOtpDto.setChannelId("RAPP");
            // Seven pipe-separated values: full name, premium, retailer name from shared
            // preferences, customer date of birth, and nominee name, date of birth and
            // relationship.
            generateOtpDto.setTempDataModel(getCustomerFullName() + "|" + insuranceDetails.getPremiumAmount() + "|" + APBSharedPrefrenceUtil.getString("retname", "") + "|" + customerDetails.getDob() + "|" + customerDetails.getNominee().getNomineeName() + "|" + customerDetails.getNominee().getNomineedateOfBirth() + "|" + customerDetails.getNominee().getNomineeRelationship());
        } catch (Exception e) {
        }

        DialogUtil.showLoadingDialog(getContext());
        int policyType = -1;
        // which is only ever the "PMJJBY" literal assigned in the constructor, and identical
        // literals are the same interned object, so this branch matches and the policy type is
        // 100.
        if (which == "PMJJBY")
            policyType = 100;
        else if (which == "APY")
            policyType = 101;
        else if (which == "RPMJJBY")
            policyType = 100;
        // The single-threaded executor runs OTP requests one at a time, off the main thread.
        ThreadUtils.getSingleThreadedExecutor().submit(new GenerateOtpTask(generateOtpDto, policyType));

    }
    /**
     * Adds rather than replaces and records the tag on the back stack, so Back removes the web
     * view and shows this summary again unchanged.
     */
    private void addFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frag_container, fragment, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    /**
     * Otto calls this for each GenerateOtpEvent posted while the fragment is registered; the
     * loading dialog is dismissed first on every outcome.
     */
    @Subscribe
    public void onOTPGenerated(GenerateOtpEvent event) {
        DialogUtil.dismissLoadingDialog();
        GenerateOTPResponse response = event.getResponse();
        // Success needs both a response body and code 0; then the verification token from the
        // response and the customer number go to the dialog, with this fragment as its callback.
        if (response.getResponseDTO() != null && response.getCode() == 0) {
            OtpVerificationDialog otpVerficationDialog = new OtpVerificationDialog();
            otpVerficationDialog.setValues(this, response.getResponseDTO().getData().getVerificationToken(), customerNumber);
            Bundle bundle = new Bundle();
            bundle.putParcelable("customer_details", customerDetails);
            bundle.putParcelable("insurance_details", insuranceDetails);
            // The dialog is always told to load the RPMJJBY flow, whatever value which holds.
            bundle.putString("whichFragmentToLoad", "RPMJJBY");

            bundle.putString("si_consent", consentSI.getText().toString().trim());
            bundle.putString("tnc_consent", consentTNC.getText().toString().trim());
            bundle.putString("aadhaar_consent", consentAaddaar.getText().toString().trim());

            // Chooses the message by the same comparisons as generateOTP, so with which fixed to
            // "PMJJBY" the PMJJBY message is used.
            String msg = "";
            if (which == "PMJJBY")
                msg = getString(R.string.message_pmjjby_code);
            else if (which == "APY")
                msg = getString(R.string.message_apy_code);
            else if (which == "RPMJJBY")
                msg = getString(R.string.message_pmjjby_code);

            bundle.putString("message", msg);
            otpVerficationDialog.setArguments(bundle);
            otpVerficationDialog.show(getActivity().getSupportFragmentManager(), "PMJJBYOTPDialog");
        } else if (response.getResponseDTO() != null && response.getCode() != 0) {
            Util.showToastS(getContext(), ((response.getMessageText() != null && response.getMessageText().length() > 0) ? response.getMessageText() : getString(R.string.message_server_reponse_empty) + response.getErrorCode() + " " + response.getMessageText()));
        } else {
            Util.showToastS(getContext(), ((response.getMessageText() != null && response.getMessageText().length() > 0) ? response.getMessageText() : getString(R.string.message_server_reponse_empty) + response.getErrorCode() + " " + response.getMessageText()));
        }
    }


    //Callback
    @Override
    public void onApyVerificationSuccess(BusEvent<ApyCustomerValidateResponse> event) {

    }

    /**
     * No action here; in this fragment only onSaveConsentSuccess moves the flow on.
     */
    @Override
    public void onOTPValidationSuccess(BusEvent<ApyCustomerValidateResponse> event) {

    }

    @Override
    public void onVerificationSuccess(ValidateCustomerEvent event) {

    }

    /**
     * A null response ends the flow here with no feedback; otherwise the original arguments plus
     * the policy type are handed to the host.
     */
    @Override
    public void onSaveConsentSuccess(SaveConsentEvent responseEvent) {
        if (responseEvent.getResponse() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("custMsisdn", customerNumber);
            bundle.putString("purposeCode", purposeCode);
            bundle.putString("purposeRefNumber", purposeRefNumber);
            bundle.putString("amount", amount);
            // The host receives the key name as its second argument, so it can read the policy
            // type from the bundle under that key.
            bundle.putString("PPJJBY_POLICY_TYPE", which);
            bundle.putParcelable("customer_details", customerDetails);
            bundle.putParcelable("insurance_details", insuranceDetails);
            bundle.putSerializable("insurance_enquiry_config", insuranceConfigArray);
            bundle.putSerializable("payment_enquiry_config", paymentConfigArray);

            mOtpCallback.saveConsentSuccess(bundle, "PPJJBY_POLICY_TYPE");
        }

    }

    /**
     * No action is taken when the dialog asks for a new OTP from this fragment.
     */
    @Override
    public void doRegenerateOTP() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters after the view is gone so late GenerateOtpEvents cannot touch the destroyed
        // view or show a dialog for it.
        BusProvider.getInstance().unregister(this);
    }
}
