/*
 * Collects an APY subscriber's profile (title, marital status, spouse, nominee, guardian, and
 * answers on other social schemes, income tax and FATCA) in one screen, prefilled from the
 * fragment arguments. Setup runs in lifecycle order: onAttach resolves the host callback,
 * onCreateView inflates the layout, and onViewCreated calls initView, which binds views and then
 * calls setData to fill them. On submit, isValidateData runs every local check in sequence and
 * stops at the first failure. validateJunkNameCheck then registers on the Otto bus and sends the
 * visible names to the server. onValidateJunkName receives the reply, and either marks the
 * rejected fields or builds the request in saveProfileData and passes it to the callback. The
 * selected spinner indices, isNomineeMinor and mCustomerData are shared state that the listeners,
 * validators and request builder all read.
 */
package com.zalmevex.apblib.apy.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.apy.dto.ApyAddressDto;
import com.zalmevex.apblib.apy.dto.ApyConsentDto;
import com.zalmevex.apblib.apy.dto.ApyCustomerValidateResponseDto;
import com.zalmevex.apblib.apy.dto.ApyJunkNameRequestDto;
import com.zalmevex.apblib.apy.dto.ApyJunkNameValidationResponseDto;
import com.zalmevex.apblib.apy.dto.ApyProfileUpdateRequestDto;
import com.zalmevex.apblib.apy.response.ApyJunkNameValidationResponse;
import com.zalmevex.apblib.apy.task.ApyJunkNameCheckTask;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.SpinnerView;
import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.squareup.otto.Subscribe;
/**
 * Acts as its own spinner-selection and click listener. It must be hosted by a parent fragment or
 * an activity that implements ApyProfileFilledCallback, or onAttach throws.
 */
public class FragmentApyProfile extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Root view inflated in onCreateView. initView, the validators and onItemSelected look up
     * child views through it, so it must be set before onViewCreated runs.
     */
    private View mView;
    private SpinnerView mMaritalStatusSpinner;
    private SpinnerView mNomineeRelationshipSpinner;
    private SpinnerView titleSpinnerView;
    /**
     * Typed by the enum, so onItemSelected can compare the selected item by identity with MARRIED
     * and saveProfileData can cast it back.
     */
    private ArrayAdapter<Constants.MARITAL_STATUS> maritalStatusAdapter;
    private ArrayAdapter<String> nomineeRelationAdapter;
    private ArrayAdapter<String> titleSpinnerAdapter;
    private Button proceedButton;
    private ScrollView scrollView;
    private TextInputLayout nomineeNameTil, nomineeDobTil, spouseNameTil, guardianNameTil, guardianDobTil;
    private TextView fatcaInfo;
    /**
     * -1 means no marital status chosen yet. isMaritalStatusSelected rejects that value, and later
     * validators in the chain rely on it being a real position.
     */
    private int selectedMaritalIndex = -1;
    private int selectedNomineeRelationIndex = -1;
    private EditText spouseNameEt, nomineeNameEt, nomineeDobEt, guardianNameEt, guardianDobEt;
    /**
     * One pattern serves two jobs: it formats the dates written by the pickers, and it parses
     * those same texts and the stored customer and nominee dates in the validators. Both sides
     * must keep using the same pattern.
     */
    private String dateFormat = Resource.toString(R.string.date_format_2);
    /**
     * Drives guardian field visibility, whether guardian name and DOB are validated, and the
     * "Y"/"N" nominee-minor flag in the request. It is set by the nominee picker listener and by
     * setData.
     */
    boolean isNomineeMinor = false;
    private RadioGroup incomeTaxRg, fatCaRg, otherSocialSchemeRg;
    private int selectedTitleIndex = -1;
    private TextView accountNoView, applicantNameView, applicantAgeView;
    private LinearLayout fatcaContaier;
    /**
     * Read from the "showFatcaOption" argument. It controls whether the FATCA container is shown,
     * which in turn decides whether validateFatca checks anything.
     */
    private boolean isShowFatcaOption;
    /**
     * True only between registering in validateJunkNameCheck and the reply in onValidateJunkName.
     * onDestroyView uses it to unregister only when a registration is pending, because Otto's bus
     * rejects unregistering an object that is not registered.
     */
    private boolean isBusRegistered;


    /**
     * Shared OK handler for the FATCA blocker dialog and the FATCA info dialog. It dismisses only
     * while the host activity is still present and not finishing.
     */
    private DialogInterface.OnClickListener okButtonClickListenerDetailsUpdate = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (getActivity() != null && !getActivity().isFinishing())
                dialog.dismiss();

        }
    };
    /**
     * Clears the text, then writes the picked date in dateFormat. It recomputes minor status from
     * the raw picker parts, where the month is zero-based as DatePicker reports it; for example, 5
     * March 2015 arrives as 2015, 2, 5. Guardian fields are shown for a minor and hidden
     * otherwise. Their text is not cleared, but hidden guardian fields are left out of both the
     * junk-name request and the saved profile.
     */
    private DatePickerDialog.OnDateSetListener nomineeDobPickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            nomineeDobEt.setText("");

            Calendar birthday = Calendar.getInstance();
            birthday.set(year, month, day);
            nomineeDobEt.setText(Util.getDate(dateFormat, birthday.getTimeInMillis()));
            isNomineeMinor = Util.isMinor(year, month, day);
            guardianNameTil.setVisibility(isNomineeMinor ? View.VISIBLE : View.GONE);
            guardianDobTil.setVisibility(isNomineeMinor ? View.VISIBLE : View.GONE);
        }
    };
    /**
     * Only writes the formatted date. The rule that a guardian cannot be a minor is enforced
     * later, in validateGuardianDOB.
     */
    private DatePickerDialog.OnDateSetListener guardianDobPickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            guardianDobEt.setText(Util.getDate(dateFormat, Util.getTimeStamp(year, month, day)));
        }
    };
    /**
     * Codes passed to openDatePicker to choose which date limits apply: the nominee may pick any
     * past date, while the guardian is capped at the minimum-age date.
     */
    private static final int NOMINEE_DATE_SOURCE = 1;
    private static final int GUARDIAN_DATE_SOURCE = 2;
    /**
     * Resolved in onAttach from the parent fragment or activity. saveProfileData hands it the
     * finished request.
     */
    private ApyProfileFilledCallback mProfileValidationCallback;

    /**
     * Looks up the name already stored in customer data for the chosen relation label. A non-empty
     * stored name is filled in and the field is locked, since it is known; an empty one leaves the
     * field editable for typing. The caller has already cleared the text. When the name list is
     * null or the label matches none of the six relations, the enabled state is left as the
     * previous selection set it.
     */
    private void getNomineenameFromDB(int position) {
        if (mCustomerData.getNomineeNameList() != null) {
            // The match is case-insensitive on the item's toString, so list entries in any letter
            // case still find their stored name.
            if ("FATHER".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(position).toString())) {
                if (!TextUtils.isEmpty(mCustomerData.getNomineeNameList().getFATHERName())) {
                    nomineeNameEt.setText(mCustomerData.getNomineeNameList().getFATHERName());
                    nomineeNameEt.setEnabled(false);
                } else {
                    nomineeNameEt.setEnabled(true);
                }

            } else if ("MOTHER".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(position).toString())) {
                if (!TextUtils.isEmpty(mCustomerData.getNomineeNameList().getMOTHERName())) {
                    nomineeNameEt.setText(mCustomerData.getNomineeNameList().getMOTHERName());
                    nomineeNameEt.setEnabled(false);
                } else {
                    nomineeNameEt.setEnabled(true);
                }
            } else if ("BROTHER".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(position).toString())) {
                if (!TextUtils.isEmpty(mCustomerData.getNomineeNameList().getBROTHERname())) {
                    nomineeNameEt.setText(mCustomerData.getNomineeNameList().getBROTHERname());
                    nomineeNameEt.setEnabled(false);
                } else {
                    nomineeNameEt.setEnabled(true);
                }
            } else if ("SISTER".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(position).toString())) {
                if (!TextUtils.isEmpty(mCustomerData.getNomineeNameList().getSISTERName())) {
                    nomineeNameEt.setText(mCustomerData.getNomineeNameList().getSISTERName());
                    nomineeNameEt.setEnabled(false);
                } else {
                    nomineeNameEt.setEnabled(true);
                }
            } else if ("DAUGHTER".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(position).toString())) {
                if (!TextUtils.isEmpty(mCustomerData.getNomineeNameList().getDAUGHTERNAME())) {
                    nomineeNameEt.setText(mCustomerData.getNomineeNameList().getDAUGHTERNAME());
                    nomineeNameEt.setEnabled(false);
                } else {
                    nomineeNameEt.setEnabled(true);
                }
            } else if ("SON".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(position).toString())) {
                if (!TextUtils.isEmpty(mCustomerData.getNomineeNameList().getSONNAME())) {
                    nomineeNameEt.setText(mCustomerData.getNomineeNameList().getSONNAME());
                    nomineeNameEt.setEnabled(false);
                } else {
                    nomineeNameEt.setEnabled(true);
                }
            }
        }
    }

    /**
     * Binds every view used by the fragment, then makes both DOB fields picker-only before filling
     * data.
     */
    private void initView() {
        fatcaContaier = mView.findViewById(R.id.ll_fatca_container);
        scrollView = mView.findViewById(R.id.scroll_container);
        accountNoView = mView.findViewById(R.id.tv_account_no);
        applicantNameView = mView.findViewById(R.id.tv_customer_name);
        applicantAgeView = mView.findViewById(R.id.tv_customer_age);
        fatcaInfo = mView.findViewById(R.id.tv_fatca_info);
        spouseNameTil = mView.findViewById(R.id.til_spouse);
        spouseNameEt = mView.findViewById(R.id.et_spouse);
        nomineeNameTil = mView.findViewById(R.id.til_nominee_name);
        nomineeNameEt = mView.findViewById(R.id.et_nominee_name);
        mNomineeRelationshipSpinner = mView.findViewById(R.id.sp_nominee_relation);
        nomineeDobTil = mView.findViewById(R.id.til_nominee_dob);
        nomineeDobEt = mView.findViewById(R.id.et_nominee_dob);
        guardianNameTil = mView.findViewById(R.id.til_guardian_name);
        guardianNameEt = mView.findViewById(R.id.et_guardian_name);
        guardianDobTil = mView.findViewById(R.id.til_guardian_dob);
        guardianDobEt = mView.findViewById(R.id.et_guardian_dob);
        otherSocialSchemeRg = mView.findViewById(R.id.rg_other_social_scheme);
        incomeTaxRg = mView.findViewById(R.id.rg_income_tax);
        fatCaRg = mView.findViewById(R.id.rg_fatca);
        mMaritalStatusSpinner = mView.findViewById(R.id.sp_marital_status);
        titleSpinnerView = mView.findViewById(R.id.sp_customer_title);
        proceedButton = mView.findViewById(R.id.btnSubmit);
        // Removing the key listener, touch focus and long-press stops the keyboard and paste from
        // editing the date. A tap reaches onClick, which opens the date picker, so the text can
        // only come from the picker's formatted output.
        nomineeDobEt.setOnKeyListener(null);
        nomineeDobEt.setFocusableInTouchMode(false);
        nomineeDobEt.setOnClickListener(this);
        nomineeDobEt.setLongClickable(false);
        guardianDobEt.setOnKeyListener(null);
        guardianDobEt.setOnClickListener(this);
        guardianDobEt.setFocusableInTouchMode(false);
        guardianDobEt.setLongClickable(false);
        proceedButton.setOnClickListener(this);
        fatcaInfo.setOnClickListener(this);
        // Must come after all lookups above, because setData writes into these views and attaches
        // their adapters and listeners.
        setData();
    }

    /**
     * Shows the error through Util.showError, which is given the scroll view and the spinner. A
     * valid choice clears any earlier error on the spinner.
     */
    private boolean isMaritalStatusSelected() {
        if (selectedMaritalIndex == -1) {
            Util.showError(R.string.error_message_marital_status, scrollView, mMaritalStatusSpinner);
            return false;
        } else {
            mMaritalStatusSpinner.setError(null);
            return true;
        }
    }


    /**
     * Same contract as the marital check, but for the nominee relation. Passing this check is what
     * lets validateNomineeName and saveProfileData read the spinner at
     * selectedNomineeRelationIndex.
     */
    private boolean isNomineeRelationSelected() {
        if (selectedNomineeRelationIndex == -1) {
            Util.showError(R.string.message_error_valid_nominee_relation, scrollView, mNomineeRelationshipSpinner);
            return false;
        } else {
            mNomineeRelationshipSpinner.setError(null);
            return true;
        }
    }

    /**
     * Customer record taken from the "customer_details" argument. It supplies the prefilled
     * fields, the relation list, the stored relative names, the customer DOB and age, and the
     * applicant name that the name validators compare against.
     */
    private ApyCustomerValidateResponseDto.Data mCustomerData;
    private String customerMobileNo;
    private ApyConsentDto customerConsent;
    private ApyAddressDto customerSelectedAddress;
    /**
     * Built fresh in setData with auth mode "OTP" and the consent text from resources. It is
     * always attached to the request, whether or not the FATCA section is shown.
     */
    private ApyConsentDto fatcaConsent;

    /**
     * The arguments must carry "mobile_no" and "customer_details", or setData shows a toast and
     * fills nothing. "customer_address", "customer_consent" and "showFatcaOption" are read too;
     * the boolean defaults to false when absent.
     */
    public static FragmentApyProfile newInstance(Bundle args) {
        FragmentApyProfile fragmentApyProfile = new FragmentApyProfile();
        fragmentApyProfile.setArguments(args);
        return fragmentApyProfile;
    }

    /**
     * Chooses the dialog's starting date. For empty text it starts at the current time shifted by
     * the wallet_min_dob_age integer through Util.getDate; otherwise it parses the field text with
     * dateFormat. The source code then sets the upper limit for the dialog.
     */
    private void openDatePicker(final int source, final String currentDate, DatePickerDialog.OnDateSetListener
            pickerListener) {
        Calendar mbirthday = Calendar.getInstance();
        if (currentDate == null || currentDate.isEmpty()) {
            int minAge = Resource.toInt(R.integer.wallet_min_dob_age);
            long timestamp = Util.getDate(System.currentTimeMillis(), minAge);
            mbirthday.setTime(new Date(timestamp));
        } else {
            try {
                mbirthday.setTime(Util.getFromDate(currentDate, dateFormat));
            } catch (Exception e) {
            }
        }
        DatePickerDialog dialog = null;
        if (source == NOMINEE_DATE_SOURCE) {
            dialog = new DatePickerDialog(getActivity(), pickerListener, mbirthday.get(Calendar.YEAR), mbirthday.get(Calendar.MONTH), mbirthday.get(Calendar.DAY_OF_MONTH));
            // The nominee's latest allowed date is one second before now, so only past dates can
            // be picked.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        } else if (source == GUARDIAN_DATE_SOURCE) {
            // For the guardian, both the starting date and the maximum date are the minimum-age
            // timestamp. This replaces anything parsed above, so the field text never moves the
            // starting point, and no date after the minimum-age cutoff can be chosen.
            int minAge = Resource.toInt(R.integer.wallet_min_dob_age);
            long timestamp = Util.getDate(System.currentTimeMillis(), minAge);
            mbirthday.setTime(new Date(timestamp));
            dialog = new DatePickerDialog(getActivity(), pickerListener, mbirthday.get(Calendar.YEAR), mbirthday.get(Calendar.MONTH), mbirthday
                    .get(Calendar.DAY_OF_MONTH));
            dialog.getDatePicker().setMaxDate(timestamp);
        }

        dialog.setTitle("Select DOB");
        dialog.show();
    }

    /**
     * Clears the message and also disables the error state, so the layout drops the space reserved
     * for the error line.
     */
    private void removeError(TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
    }


    /**
     * Reached only from onValidateJunkName after the server reported no junk names. Local
     * validation has passed by then, so every selected index is a real position and the radio
     * groups have answers. It reads current view text rather than stored data, so user edits win.
     */
    private void saveProfileData() {
        ApyProfileUpdateRequestDto reqDto = new ApyProfileUpdateRequestDto();
        reqDto.setApplicantName(applicantNameView.getText().toString().trim());
        reqDto.setCustomerDob(mCustomerData.getCustomerDob());
        reqDto.setAge(mCustomerData.getAge());
        reqDto.setBankAccountNumber(accountNoView.getText().toString().trim());
        reqDto.setMobileNumber(customerMobileNo);
        reqDto.setNomineeName(nomineeNameEt.getText().toString().trim());
        reqDto.setNomineeDob(nomineeDobEt.getText().toString().trim());
        // Depends on isNomineeRelationSelected having passed earlier in isValidateData; a -1 index
        // here would not point at a list item.
        reqDto.setNomineeRelation(mNomineeRelationshipSpinner.getItemAtPosition(selectedNomineeRelationIndex).toString());
        reqDto.setCustomerTitle(titleSpinnerView.getItemAtPosition(selectedTitleIndex).toString());
        if (isNomineeMinor) {
            reqDto.setNomineeMinor("Y");
        } else {
            reqDto.setNomineeMinor("N");
        }

        // Guardian name and DOB are set only for a minor nominee. Text left in hidden guardian
        // fields is not sent.
        if (isNomineeMinor) {
            reqDto.setGuardianName(guardianNameEt.getText().toString());
            reqDto.setGuardianDob(guardianDobEt.getText().toString());
        }
        // The cast matches the enum adapter attached in setData.
        Constants.MARITAL_STATUS selectedMaritalStatus = (Constants.MARITAL_STATUS) mMaritalStatusSpinner
                .getItemAtPosition(selectedMaritalIndex);

        // Only MARRIED sends the spouse name, with marital status "Y"; every other status sends
        // "N" and no spouse name.
        if (Constants.MARITAL_STATUS.MARRIED.equals(selectedMaritalStatus)) {
            reqDto.setSpouseName(spouseNameEt.getText().toString());
            reqDto.setMaritalStatus("Y");
        } else {
            reqDto.setMaritalStatus("N");
        }

        // Any checked button other than the "no" button yields "Y". validateOtherSocialScheme has
        // already ensured that one button is checked.
        if (otherSocialSchemeRg.getCheckedRadioButtonId() == R.id.rb_other_social_scheme_no) {
            reqDto.setOtherSchemes("N");
        } else {
            reqDto.setOtherSchemes("Y");
        }

        if (incomeTaxRg.getCheckedRadioButtonId() == R.id.rb_income_tax_no) {
            reqDto.setIncomeTaxPayer("N");
        } else {
            reqDto.setIncomeTaxPayer("Y");
        }
        // Only "N" is ever assigned here. When the FATCA section is hidden nothing is checked and
        // the field stays unset, and a "yes" answer never reaches this point because validateFatca
        // blocks it.
        if (fatCaRg.getCheckedRadioButtonId() == R.id.rb_fatca_no)
            reqDto.setFatcaApplicable("N");
        reqDto.setAddress(customerSelectedAddress);
        reqDto.setConsent(customerConsent);
        reqDto.setFatcaConsent(fatcaConsent);
        reqDto.setAppVersion(Constants.DEFAULT_VERSION_CODE);
        // The FATCA timestamp comes from the location time saved in shared preferences, not from
        // the moment of submission.
        reqDto.setFatcaTimestamp(APBSharedPrefrenceUtil.getLocationTime());
        mProfileValidationCallback.onProfileFilled(reqDto);
    }

    /**
     * Without the mobile number or customer details, it shows a toast and returns early. In that
     * case the spinners get no adapters, mCustomerData stays null, and the FATCA container keeps
     * its layout visibility.
     */
    private void setData() {
        if (getArguments() == null || getArguments().getString("mobile_no") == null || getArguments().getParcelable("customer_details") == null) {
            Util.showToastL("Something went wrong.Customer data not received");
            return;

        }

        customerMobileNo = getArguments().getString("mobile_no");
        mCustomerData = getArguments().getParcelable("customer_details");
        customerSelectedAddress = getArguments().getParcelable("customer_address");
        customerConsent = getArguments().getParcelable("customer_consent");
        // getBoolean returns false when the key is missing, so FATCA stays hidden by default.
        isShowFatcaOption = getArguments().getBoolean("showFatcaOption");
        fatcaConsent = new ApyConsentDto();
        fatcaConsent.setAuthMode("OTP");
        fatcaConsent.setDescription(getResources().getString(R.string.apb_label_apy_customer_fatca_consent));
        if (isShowFatcaOption) {
            fatcaContaier.setVisibility(View.VISIBLE);
        } else {
            fatcaContaier.setVisibility(View.GONE);
        }

        accountNoView.setText(mCustomerData.getBankAccountNumber());
        applicantNameView.setText(mCustomerData.getApplicantName());
        String gender = mCustomerData.getGender();
        // Titles follow gender: "M" gives the male titles and "F" the female ones, matched
        // case-insensitively. Any other value, or an empty gender, gives both lists with male
        // titles first; for example, "f" shows only female titles, while "X" shows both.
        List<String> customerTitleList = new ArrayList<String>();
        if (!TextUtils.isEmpty(mCustomerData.getGender())) {
            if (gender.equalsIgnoreCase("M")) {
                Collections.addAll(customerTitleList, Resource.toStringArray(R.array.apy_title_male_array));
            } else if (gender.equalsIgnoreCase("F")) {
                Collections.addAll(customerTitleList, Resource.toStringArray(R.array.apy_title_female_array));
            } else {
                Collections.addAll(customerTitleList, Resource.toStringArray(R.array.apy_title_male_array));
                Collections.addAll(customerTitleList, Resource.toStringArray(R.array.apy_title_female_array));
            }
        } else {
            Collections.addAll(customerTitleList, Resource.toStringArray(R.array.apy_title_male_array));
            Collections.addAll(customerTitleList, Resource.toStringArray(R.array.apy_title_female_array));
        }
        titleSpinnerAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, customerTitleList);
        titleSpinnerView.setAdapter(titleSpinnerAdapter);
        titleSpinnerView.setOnItemSelectedListener(this);
        // Age is shown as a number followed by " Years", for example "35 Years".
        applicantAgeView.setText(mCustomerData.getAge() + " Years");
        if (mCustomerData.getSpouseName() == null && TextUtils.isEmpty(mCustomerData.getSpouseName())) {
            spouseNameEt.setText("");
        } else {
            spouseNameEt.setText(mCustomerData.getSpouseName());
        }
        nomineeNameEt.setText(mCustomerData.getNomineeName());
        nomineeDobEt.setText(mCustomerData.getNomineeDob());

        // For an existing nominee, minor status is recomputed from the stored DOB parsed in
        // dateFormat, and the guardian fields are shown. With no stored DOB, isNomineeMinor keeps
        // its false value and the guardian fields keep their layout visibility.
        if (mCustomerData.getNomineeDob() != null && Util.isMinor(Util.getFromDate(mCustomerData.getNomineeDob(), dateFormat))) {
            isNomineeMinor = true;
            guardianNameTil.setVisibility(View.VISIBLE);
            guardianDobTil.setVisibility(View.VISIBLE);
        }
        // Guardian values are prefilled even when the fields stay hidden. They only matter if the
        // nominee turns out to be a minor.
        if (mCustomerData.getGuardianName() != null) {
            guardianNameEt.setText(mCustomerData.getGuardianName());
        }
        if (mCustomerData.getGuardianDob() != null) {
            guardianDobEt.setText(mCustomerData.getGuardianDob());
        }
        maritalStatusAdapter = new ArrayAdapter<Constants.MARITAL_STATUS>(getActivity(), R.layout.spinner_item, Constants.MARITAL_STATUS_LIST);
        mMaritalStatusSpinner.setAdapter(maritalStatusAdapter);
        mMaritalStatusSpinner.setOnItemSelectedListener(this);
        // A stored status preselects the spinner. MARRIED is matched case-insensitively and
        // anything else counts as not married. selectedMaritalIndex is assigned here and again by
        // onItemSelected whenever the spinner reports a selection.
        if (!TextUtils.isEmpty(mCustomerData.getMaritalStatus())) {
            if (Constants.MARITAL_STATUS.MARRIED.toString().equalsIgnoreCase(mCustomerData.getMaritalStatus())) {
                selectedMaritalIndex = 1;
            } else {
                selectedMaritalIndex = 0;
            }
            mMaritalStatusSpinner.setSelection(Constants.MARITAL_STATUS.MARRIED.toString().equalsIgnoreCase(mCustomerData.getMaritalStatus()) ? 1 : 2);
        }


        // The relation spinner is backed directly by the relation list from customer data. That
        // same list decides which labels getNomineenameFromDB and the validators compare.
        nomineeRelationAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, mCustomerData.getNomineeRelationshipList());
        mNomineeRelationshipSpinner.setAdapter(nomineeRelationAdapter);
        mNomineeRelationshipSpinner.setOnItemSelectedListener(this);

        // The stored relation is upper-cased before the lookup, so the list entries are matched in
        // upper case. The spinner is set to the found index plus one; for example, if "MOTHER"
        // sits at list index 1, position 2 is selected. A relation not in the list selects
        // nothing.
        if (!TextUtils.isEmpty(mCustomerData.getNomineeRelation()) && mCustomerData.getNomineeRelationshipList() != null) {
            int index = mCustomerData.getNomineeRelationshipList().indexOf(mCustomerData.getNomineeRelation().toUpperCase());
            if (index != -1) {
                mNomineeRelationshipSpinner.setSelection(index + 1);
            }
        }


    }


    /**
     * Runs last in isValidateData, so validateNomineeDob has already required a non-empty nominee
     * DOB. When the relation is FATHER or MOTHER, the years between the nominee's DOB and the
     * customer's stored DOB, as Util.getYearsDifference computes them, must be at least 10. Any
     * other relation only needs a non-empty date.
     */
    private boolean validate10YearDiffBtwFatherNMother() {

        if (Util.isValidString(nomineeDobEt.getText().toString().trim())) {

            Date fromDate = Util.getFromDate(nomineeDobEt.getText().toString().trim(), dateFormat);
            Date subscriberDOB = Util.getFromDate(mCustomerData.getCustomerDob(), dateFormat);
            if (selectedNomineeRelationIndex != -1) {
                String relation = mNomineeRelationshipSpinner.getItemAtPosition(selectedNomineeRelationIndex).toString();
                if ("FATHER".equalsIgnoreCase(relation) || "MOTHER".equalsIgnoreCase(relation)) {
                    // For example, a difference of 9 shows the age-gap error on the nominee DOB
                    // field, while 10 passes.
                    if (Util.getYearsDifference(fromDate, subscriberDOB) < 10) {
                        Util.showError(R.string.meesage_error_nominee_age_greater_10, scrollView, nomineeDobTil);
                        return false;
                    }
                }

            }

            nomineeDobTil.setError(null);
            return true;

        } else {

            Util.showError(R.string.message_error_empty_nominee_dob, scrollView, nomineeDobTil);
            return false;
        }
    }


    /**
     * Checks only when the FATCA container is visible. No answer puts the error on the container.
     * "Yes" shows a non-cancelable blocking dialog and returns false, so the profile cannot go on
     * with that answer. "No" passes. A hidden container always passes.
     */
    private boolean validateFatca() {
        if (fatcaContaier.getVisibility() == View.VISIBLE) {

            if (fatCaRg.getCheckedRadioButtonId() == -1) {
                Util.showError(R.string.apy_error_fatca_rb_error_message, scrollView, mView.findViewById(R.id.ll_fatca_container));
                return false;
            } else if (fatCaRg.getCheckedRadioButtonId() == R.id.rb_fatca_yes) {
                DialogUtil.showDialogWithOneTitleIcon(getActivity(), R.drawable.apb_vector_error, false, getString(R.string.apy_error_fatca_blocker_message),
                        okButtonClickListenerDetailsUpdate);

                return false;
            } else {
                return true;
            }

        } else {

            return true;
        }
    }

    /**
     * For a minor nominee, the guardian DOB must be present and must not itself be a minor. A date
     * that fails to parse skips both checks and falls through to the clearing step below. For an
     * adult nominee the guardian fields are ignored and any old error is cleared.
     */
    private boolean validateGuardianDOB() {
        if (isNomineeMinor) {
            //Nominee is Minor then validate Guardian Date of Birth
            SimpleDateFormat dateFormatParsing = new SimpleDateFormat(dateFormat);
            try {
                if (Util.isValidString(guardianDobEt.getText().toString().trim())) {
                    Date guardianDob = dateFormatParsing.parse(guardianDobEt.getText().toString().trim());
                    // Guardian can not be minor
                    if (Util.isMinor(guardianDob)) {
                        Util.showError(R.string.message_error_empty_guardian_minor, scrollView, guardianDobTil);
                        return false;
                    }
                } else {
                    Util.showError(R.string.message_error_empty_guardian_dob, scrollView, guardianDobTil);
                    return false;
                }
            } catch (ParseException e) {
                // Date not parsed
            }
        }
        guardianDobTil.setError(null);
        return true;
    }


    /**
     * Applies only to a minor nominee and returns true otherwise. The trimmed, lower-cased name
     * must be non-empty and pass Util.isValidEnterName. It must also differ, ignoring case and
     * spaces, from the displayed applicant name, the nominee name, the retailer name stored under
     * "retname", and the applicant's first word. The first failing check chooses the message.
     */
    private boolean validateGuardianName() {
        String name = "";
        int errorMessage = 0;
        boolean isError = false;

        if (isNomineeMinor) {
            name = guardianNameEt.getText().toString().trim().toLowerCase();
            if (!Util.isValidString(name)) {
                isError = true;
                errorMessage = R.string.message_error_empty_guardian_name;
            } else if ((!Util.isValidEnterName(name))) {
                isError = true;
                errorMessage = R.string.message_error_valid_guardian_name;
            } else if (mCustomerData != null) {

                String applicantName = mCustomerData.getApplicantName();
                // Splits on single spaces, so the first token is the part before the first space.
                // For an applicant named "X Y", a guardian named "x" is rejected as identical to
                // the subscriber.
                String[] subsNameArray = applicantName.split(" ");

                if (Util.equalsIgnoreCaseSpace(name, applicantNameView.getText().toString().trim().toLowerCase())) {
                    isError = true;
                    errorMessage = R.string.message_error_identical_guardian_subscriber_name;
                }
                // Check with Nominee Name
                else if (Util.equalsIgnoreCaseSpace(name, nomineeNameEt.getText().toString())) {
                    isError = true;
                    errorMessage = R.string.message_error_identical_guardian_nominee_name;
                }
                // Check with Retailer Name
                else if (Util.equalsIgnoreCaseSpace(name, APBSharedPrefrenceUtil.getString("retname", ""))) {
                    isError = true;
                    errorMessage = R.string.message_error_identical_guardian_retailer_name;
                } else if (Util.isValidString(subsNameArray[0]) && Util.equalsIgnoreCaseSpace(name, subsNameArray[0])) {
                    isError = true;
                    errorMessage = R.string.message_error_identical_guardian_subscriber_name;
                }
            }

            if (isError) {
                Util.showError(errorMessage, scrollView, guardianNameTil);
                return false;
            } else {
                guardianNameTil.setError(null);
            }
        }

        return !isError;
    }

    /**
     * -1 from getCheckedRadioButtonId means neither button is checked. The error is shown on the
     * surrounding container rather than the group.
     */
    private boolean validateIncomeTax() {
        if (incomeTaxRg.getCheckedRadioButtonId() == -1) {
            Util.showError(R.string.apy_error_income_tax_rb_error_message, scrollView, mView.findViewById(R.id.ll_income_tax_container));
            return false;
        }

        return true;
    }

    /**
     * Registers on the bus before sending the request, so the reply event reaches
     * onValidateJunkName. Only visible name fields are added, which leaves out the guardian for an
     * adult nominee and the spouse when not married. The loading dialog shown here is dismissed by
     * the reply handler or by onDestroyView.
     */
    private void validateJunkNameCheck() {
        BusProvider.getInstance().register(this);
        isBusRegistered = true;
        ApyJunkNameRequestDto apyJunkNameRequestDto = new ApyJunkNameRequestDto();
        if (nomineeNameTil.getVisibility() == View.VISIBLE) {
            apyJunkNameRequestDto.setNomineeName(nomineeNameEt.getText().toString());
        }
        if (guardianNameTil.getVisibility() == View.VISIBLE) {
            apyJunkNameRequestDto.setGuardianName(guardianNameEt.getText().toString());
        }
        if (spouseNameTil.getVisibility() == View.VISIBLE) {
            apyJunkNameRequestDto.setSpouseName(spouseNameEt.getText().toString());
        }

        DialogUtil.showLoadingDialog(getContext());
        ApyJunkNameCheckTask request = new ApyJunkNameCheckTask(apyJunkNameRequestDto);
        request.request();

    }

    /**
     * Requires a nominee DOB. When the relation is FATHER or MOTHER, that date must not belong to
     * a minor; other relations may be minors, in which case the guardian checks apply.
     */
    private boolean validateNomineeDob() {
        if (Util.isValidString(nomineeDobEt.getText().toString().trim())) {
            Date fromDate = Util.getFromDate(nomineeDobEt.getText().toString().trim(), dateFormat);
            // Father or mother nominee can not be minor
            if (selectedNomineeRelationIndex != -1) {
                String relation = mNomineeRelationshipSpinner.getItemAtPosition(selectedNomineeRelationIndex).toString();
                if ("FATHER".equalsIgnoreCase(relation) || "MOTHER".equalsIgnoreCase(relation)) {
                    if (Util.isMinor(fromDate)) {
                        Util.showError(R.string.message_error_nominee_minor, scrollView, nomineeDobTil);
                        return false;
                    }
                }

            }

            nomineeDobTil.setError(null);
            return true;

        } else {

            Util.showError(R.string.message_error_empty_nominee_dob, scrollView, nomineeDobTil);
            return false;
        }
    }


    /**
     * Checks run in order and the first failure chooses the message. The trimmed, lower-cased name
     * must be non-empty, pass Util.isValidEnterName, and differ from the retailer name, the
     * applicant's full name and first word, and the spouse text. The relation-specific branches
     * below apply only when customer data holds no stored name for the chosen relation, which
     * means the user typed it.
     */
    private boolean validateNomineeName() {
        String name = "";
        int errorMessage = 0;
        boolean isError = false;
        name = nomineeNameEt.getText().toString().trim().toLowerCase();

        if (!Util.isValidString(name)) {
            isError = true;
            errorMessage = R.string.message_error_empty_nominee_name;
        } else if ((!Util.isValidEnterName(name))) {
            isError = true;
            errorMessage = R.string.message_error_valid_nominee_name;

        } else if (Util.equalsIgnoreCaseSpace(name, APBSharedPrefrenceUtil.getString("retname", ""))) {
            isError = true;
            errorMessage = R.string.message_error_identical_nominee_retailer_name;

        } else if (mCustomerData != null) {

            String applicantName = mCustomerData.getApplicantName();
            String[] subsNameArray = applicantName.split(" ");

            if (Util.isValidString(applicantName) && Util.equalsIgnoreCaseSpace(name, applicantName)) {
                isError = true;
                errorMessage = R.string.message_error_identical_nominee_customer_name;
            } else if (Util.isValidString(subsNameArray[0]) && Util.equalsIgnoreCaseSpace(name, subsNameArray[0])) {
                isError = true;
                errorMessage = R.string.message_error_identical_nominee_customer_name;
            } else if (Util.equalsIgnoreCaseSpace(name, spouseNameEt.getText().toString())) {
                isError = true;
                errorMessage = R.string.message_error_identical_nominee_spouse_name;
            } else if ("FATHER".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(selectedNomineeRelationIndex).toString())) {
                if (mCustomerData.getNomineeNameList() != null && TextUtils.isEmpty(mCustomerData.getNomineeNameList().getFATHERName())) {
                    String fatherName = nomineeNameEt.getText().toString();
                    if (fatherName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getMOTHERName())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Father_Mother_name;
                    } else if (fatherName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getBROTHERname())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Father_Brother_name;
                    } else if (fatherName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getSISTERName())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Father_Sister_name;
                    } else if (fatherName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getDAUGHTERNAME())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Father_Daughter_name;
                    } else if (fatherName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getSONNAME())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Father_Son_name;
                    }
                }
            } else if ("MOTHER".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(selectedNomineeRelationIndex).toString())) {
                if (mCustomerData.getNomineeNameList() != null && TextUtils.isEmpty(mCustomerData.getNomineeNameList().getMOTHERName())) {
                    String motherName = nomineeNameEt.getText().toString();

                    if (motherName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getFATHERName())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Mother_Father_name;
                    } else if (motherName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getBROTHERname())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Mother_Brother_name;
                    } else if (motherName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getSISTERName())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Mother_Sister_name;
                    } else if (motherName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getDAUGHTERNAME())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Mother_Daughter_name;
                    } else if (motherName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getSONNAME())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Mother_Son_name;
                    }
                }
            } else if ("BROTHER".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(selectedNomineeRelationIndex).toString())) {
                if (mCustomerData.getNomineeNameList() != null && TextUtils.isEmpty(mCustomerData.getNomineeNameList().getBROTHERname())) {
                    String brotherName = nomineeNameEt.getText().toString();

                    if (brotherName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getFATHERName())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Brother_Father_name;
                    } else if (brotherName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getMOTHERName())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Brother_Mother_name;
                    } else if (brotherName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getSISTERName())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Brother_Sister_name;
                    } else if (brotherName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getDAUGHTERNAME())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Brother_Daughter_name;
                    } else if (brotherName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getSONNAME())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Brother_Son_name;
                    }
                }
            } else if ("SISTER".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(selectedNomineeRelationIndex).toString())) {
                if (mCustomerData.getNomineeNameList() != null && TextUtils.isEmpty(mCustomerData.getNomineeNameList().getSISTERName())) {
                    String sisterName = nomineeNameEt.getText().toString();

                    if (sisterName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getFATHERName())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Sister_Father_name;
                    } else if (sisterName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getBROTHERname())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Sister_Brother_name;
                    } else if (sisterName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getMOTHERName())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Sister_Mother_name;
                    } else if (sisterName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getDAUGHTERNAME())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Sister_Daughter_name;
                    } else if (sisterName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getSONNAME())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Sister_Son_name;
                    }
                }
            } else if ("DAUGHTER".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(selectedNomineeRelationIndex).toString())) {
                if (mCustomerData.getNomineeNameList() != null && TextUtils.isEmpty(mCustomerData.getNomineeNameList().getDAUGHTERNAME())) {
                    String daughterName = nomineeNameEt.getText().toString();

                    if (daughterName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getFATHERName())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Daughter_Father_name;
                    } else if (daughterName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getBROTHERname())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Daughter_Brother_name;
                    } else if (daughterName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getSISTERName())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Daughter_Sister_name;
                    } else if (daughterName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getMOTHERName())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Daughter_Mother_name;
                    } else if (daughterName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getSONNAME())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Daughter_Son_name;
                    }
                }
            } else if ("SON".equalsIgnoreCase(mNomineeRelationshipSpinner.getItemAtPosition(selectedNomineeRelationIndex).toString())) {
                if (mCustomerData.getNomineeNameList() != null && TextUtils.isEmpty(mCustomerData.getNomineeNameList().getSONNAME())) {
                    String sonName = nomineeNameEt.getText().toString();
                    if (sonName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getFATHERName())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Son_Father_name;
                    } else if (sonName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getBROTHERname())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Son_Brother_name;
                    } else if (sonName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getSISTERName())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Son_Sister_name;
                    } else if (sonName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getDAUGHTERNAME())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Son_Daughter_name;
                    } else if (sonName.equalsIgnoreCase(mCustomerData.getNomineeNameList().getMOTHERName())) {
                        isError = true;
                        errorMessage = R.string.message_error_identical_nominee_Son_Mother_name;
                    }
                }
            }

        }
        // The one place where the chosen message is shown. Every branch above only records the
        // error, so exactly one message appears per failed check.
        if (isError) {
            Util.showError(errorMessage, scrollView, nomineeNameTil);
            return false;
        } else {
            nomineeNameTil.setError(null);
        }
        return true;
    }

    /**
     * Same no-selection test as the income-tax check, with the error placed on the other-scheme
     * container.
     */
    private boolean validateOtherSocialScheme() {

        if (otherSocialSchemeRg.getCheckedRadioButtonId() == -1) {
            Util.showError(R.string.apy_error_sss_rb_error_message, scrollView, mView.findViewById(R.id.ll_other_scheme_container));
            return false;
        }

        return true;
    }

    /**
     * Runs after isMaritalStatusSelected in the chain, so the selected index is a real position.
     * Only SINGLE skips the checks. Any other status needs a non-empty, well-formed spouse name
     * that differs from the retailer name and from the applicant's full name and first word.
     */
    private boolean validateSpouseName() {
        String name = "";
        int errorMessage;
        if ((Constants.MARITAL_STATUS) mMaritalStatusSpinner.getItemAtPosition(selectedMaritalIndex) == Constants.MARITAL_STATUS.SINGLE) {
            removeError(spouseNameTil);
            return true;
        } else {
            name = spouseNameEt.getText().toString().trim().toLowerCase();
            if (!Util.isValidString(name)) {
                errorMessage = R.string.message_error_empty_spouse_name;
                Util.showError(errorMessage, scrollView, spouseNameTil);
                return false;
            } else if ((!Util.isValidEnterName(name))) {
                errorMessage = R.string.message_error_valid_spouse_name;
                Util.showError(errorMessage, scrollView, spouseNameTil);
                return false;
            } else if (Util.equalsIgnoreCaseSpace(name, APBSharedPrefrenceUtil.getString("retname", ""))) {
                errorMessage = R.string.message_error_identical_spouse_retailer_name;
                Util.showError(errorMessage, scrollView, spouseNameTil);
                return false;
            } else if (mCustomerData != null && !TextUtils.isEmpty(mCustomerData.getApplicantName())) {

                String applicantName = mCustomerData.getApplicantName();
                String[] subsNameArray = applicantName.split(" ");

                if (Util.equalsIgnoreCaseSpace(applicantName, name)) {
                    errorMessage = R.string.message_error_identical_spouse_customer_name;
                    Util.showError(errorMessage, scrollView, spouseNameTil);
                    return false;
                } else if (Util.isValidString(subsNameArray[0]) && Util.equalsIgnoreCaseSpace(name, subsNameArray[0])) {
                    errorMessage = R.string.message_error_identical_spouse_customer_name;
                    Util.showError(errorMessage, scrollView, spouseNameTil);
                    return false;
                }
            }

            removeError(spouseNameTil);
            return true;
        }
    }

    /**
     * Public, so a host can check the title alone. A -1 index means the spinner never reported a
     * selection.
     */
    public boolean isCustomerTitleSelected() {
        if (selectedTitleIndex == -1) {
            Util.showError(R.string.error_title_not_selected, scrollView, titleSpinnerView);
            return false;
        } else {
            titleSpinnerView.setError(null);
            return true;
        }
    }

    /**
     * The && chain stops at the first failing check, so each submit shows at most one new error.
     * Later checks also rely on earlier ones: the spouse, nominee and 10-year checks read selected
     * spinner positions that the earlier selection checks guarantee. Reordering the terms can make
     * those reads run with a -1 index.
     */
    public boolean isValidateData() {

        return isCustomerTitleSelected() && isMaritalStatusSelected()
                && validateSpouseName() && isNomineeRelationSelected() && validateNomineeName()
                && validateNomineeDob() && validateGuardianName() && validateGuardianDOB() && validateOtherSocialScheme()
                && validateIncomeTax() && validateFatca() && validate10YearDiffBtwFatherNMother();
    }

    /**
     * A parent fragment takes priority over the activity as the callback target. A host that lacks
     * ApyProfileFilledCallback fails here at attach time with a RuntimeException, rather than when
     * the profile is submitted.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (!(parentFragment instanceof ApyProfileFilledCallback)) {
                throw new RuntimeException("Parent fragment should implement ProfileUpdateCallback");
            }
            mProfileValidationCallback = (ApyProfileFilledCallback) parentFragment;
        } else {
            if (!(getActivity() instanceof ApyProfileFilledCallback)) {
                throw new RuntimeException("Parent fragment should implement ProfileUpdateCallback");
            }
            mProfileValidationCallback = (ApyProfileFilledCallback) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Submit runs local validation and, only if it passes, the server junk-name check. The DOB
     * fields open their pickers seeded with the current text. The info label opens a cancelable
     * dialog whose title is parsed as HTML.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSubmit) {
            if (isValidateData()) {
                validateJunkNameCheck();
            }
        } else if (id == R.id.et_nominee_dob) {
            openDatePicker(NOMINEE_DATE_SOURCE, nomineeDobEt.getText().toString(), nomineeDobPickerListener);
        } else if (id == R.id.et_guardian_dob) {
            openDatePicker(GUARDIAN_DATE_SOURCE, guardianDobEt
                    .getText().toString(), guardianDobPickerListener);
        } else if (id == R.id.tv_fatca_info) {
            DialogUtil.showStandardCancelableDialog(getActivity(), true, Html.fromHtml(getString(R.string.apy_fatca_info_title)),
                    getString(R.string.apy_fatca_info_message), getString(R.string.btn_ok), "", okButtonClickListenerDetailsUpdate, null);
        }

    }

    /**
     * Inflates without attaching to the container, as fragments require. Pan mode shifts the
     * window instead of resizing it when the keyboard opens. View binding waits until
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_apb_apy_profile, container, false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return mView;
    }

    /**
     * Dispatches on the spinner id. For marital status, MARRIED shows the spouse field and note,
     * and any other status clears, un-flags and hides them. For the nominee relation, the old name
     * and error are cleared before the known name is looked up. For the title, only the position
     * is stored.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

        if (adapterView.getId() == R.id.sp_marital_status) {
            if (pos >= 0) {
                selectedMaritalIndex = pos;
                if (maritalStatusAdapter.getItem(pos) == Constants.MARITAL_STATUS.MARRIED) {
                    spouseNameTil.setVisibility(View.VISIBLE);
                    // A spouse name that already holds text, such as one prefilled by setData, is
                    // locked. An empty field stays editable.
                    if (spouseNameEt.getText().toString() != "" && !TextUtils.isEmpty(spouseNameEt.getText().toString())) {
                        spouseNameEt.setEnabled(false);

                    } else {
                        spouseNameEt.setEnabled(true);
                    }

                    mView.findViewById(R.id.tv_spouse_note).setVisibility(View.VISIBLE);
                } else {
                    // Clearing the text means a later switch back to MARRIED finds it empty and
                    // leaves it editable. It also keeps validateNomineeName's spouse comparison
                    // from matching stale text.
                    removeError(spouseNameTil);
                    spouseNameEt.setText("");
                    spouseNameTil.setVisibility(View.GONE);
                    mView.findViewById(R.id.tv_spouse_note).setVisibility(View.GONE);
                }
            } else {
                selectedMaritalIndex = pos;
                spouseNameEt.setText("");
                removeError(spouseNameTil);
            }
        } else if (adapterView.getId() == R.id.sp_nominee_relation) {
            if (pos >= 0) {
                selectedNomineeRelationIndex = pos;
                // Clearing first keeps a name from the previously chosen relation from staying in
                // the field when the new relation has no stored name.
                nomineeNameEt.setText("");
                removeError(nomineeNameTil);
                getNomineenameFromDB(selectedNomineeRelationIndex);

            } else {
                selectedNomineeRelationIndex = pos;
                nomineeNameEt.setText("");
                removeError(nomineeNameTil);
            }
        } else if (adapterView.getId() == R.id.sp_customer_title) {
            if (pos >= 0) {
                selectedTitleIndex = pos;
            }
        }
    }

    /**
     * Left empty, so the selected indices keep their last values when a spinner loses its
     * selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Unregisters first so that only one reply is handled per submit, then dismisses the loading
     * dialog. On success, an empty junk list saves the profile and logs the click event. A
     * non-empty list marks each field named by its key, and unknown keys are ignored. A failed
     * response only shows its error message as a long toast, leaving the form as it is.
     */
    @Subscribe
    public void onValidateJunkName(BusEvent<ApyJunkNameValidationResponse> busEvent) {
        BusProvider.getInstance().unregister(this);
        isBusRegistered = false;
        APBCommonResponse<ApyJunkNameValidationResponseDto.Data> response = busEvent.getResponse();
        DialogUtil.dismissLoadingDialog();
        if (response.isSuccessful()) {
            // Each returned entry marks its own field, so several fields can show server errors at
            // once. Saving happens only when the list is empty.
            if (!response.getData().getJunkNameValuesArrayList().isEmpty()) {
                for (ApyJunkNameValidationResponseDto.JunkNameValues mModel : response.getData().getJunkNameValuesArrayList()) {

                    switch (mModel.getKey()) {
                        case "nomineeName":
                            Util.showError(mModel.getErrorMessage(), scrollView, nomineeNameTil);
                            break;
                        case "guardianName":
                            Util.showError(mModel.getErrorMessage(), scrollView, guardianNameTil);
                            break;
                        case "spouseName":
                            Util.showError(mModel.getErrorMessage(), scrollView, spouseNameTil);
                            break;
                    }

                }
            } else {

                saveProfileData();
                FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_Profile_Btn_Click);
            }
        } else {

            Toast.makeText(getActivity(), response.getErrorMessage(), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * initView needs the inflated view, so binding and data filling happen here rather than in
     * onCreateView. The landing event is logged after the view is ready.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_EnterDetails_Land);
    }

    /**
     * If a junk-name reply is still pending, this unregisters from the bus and dismisses the
     * loading dialog. A late reply then no longer reaches a fragment whose views are gone.
     */
    @Override
    public void onDestroyView() {
        if (isBusRegistered) {
            BusProvider.getInstance().unregister(this);
            isBusRegistered = false;
            DialogUtil.dismissLoadingDialog();
        }
        super.onDestroyView();
    }

    /**
     * Package-private contract for the host. onProfileFilled receives the fully built request once
     * both local and server name checks have passed.
     */
    interface ApyProfileFilledCallback {
        void onProfileFilled(ApyProfileUpdateRequestDto profileUpdateRequestDto);
    }
}
