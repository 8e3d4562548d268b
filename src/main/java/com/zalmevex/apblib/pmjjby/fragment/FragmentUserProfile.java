/*
 * Shows the customer's profile read-only and collects nominee details, plus guardian details when
 * the nominee is a minor, then sends them as a ProfileUpdateRequestDto. initViews reads the
 * fragment arguments, binds views and listeners, and prefills the form through
 * updateUiWithProfileData. The isMinor flag, set from the nominee date of birth, decides whether
 * guardian fields are shown, validated and sent. Submit runs the validators in a fixed order;
 * callUserProfileUpdateApi then shows a loading dialog and submits an UpdateProfileTask to a
 * single-thread executor. The result is handled when an UpdateCustomerEvent reaches
 * onCustomerDataUpdated on the Otto bus, which passes a Bundle to the ProfileUpdateCallback found
 * in onAttach.
 */
package com.zalmevex.apblib.pmjjby.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.pmjjby.adapter.SpinnerAdapterRelation;
import com.zalmevex.apblib.pmjjby.dto.ProfileUpdateRequestDto;
import com.zalmevex.apblib.pmjjby.dto.ValidateCustResponseDto;
import com.zalmevex.apblib.pmjjby.event.UpdateCustomerEvent;
import com.zalmevex.apblib.pmjjby.response.UpdateCustomerResponse;
import com.zalmevex.apblib.pmjjby.task.UpdateProfileTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.squareup.otto.Subscribe;

/**
 * A {@link Fragment} subclass that shows the customer profile and collects nominee and guardian details.
 */
public class FragmentUserProfile extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Read once per instance from an integer resource. datePicker passes it with the current time
     * to Util.getDate, and the resulting date seeds the guardian picker when that field is empty.
     */
    private final int MIN_USER_AGE = Resource.toInt(R.integer.wallet_min_dob_age);
    /**
     * Also passed to Util.getDate with the current time; the result becomes the earliest
     * selectable date in the nominee picker.
     */
    private final int MIN_YEAR_RANGE = Resource.toInt(R.integer.date_picker_apy_year);
    /**
     * Pattern used to show and parse both date-of-birth fields, in the pickers, in the minor
     * checks and in the guardian validator. callUserProfileUpdateApi converts from this pattern
     * (date_format_2) to date_format_8 for the request.
     */
    private String dateFormat = Resource.toString(R.string.date_format_2);
    /**
     * Taken from the insurance_details argument. It is sent as the insurance id in the request and
     * as purposeRefNumber in the success bundle, and stays null when that argument is missing.
     */
    private String insuranceId;
    private String purposeCode;
    private Button btnSubmit;
    private View mView;
    /**
     * Mobile number from the mobile_no argument, defaulting to empty; it is passed on as
     * custMsisdn.
     */
    private String customerMoible;
    /**
     * String form of the insurance amount, passed on under the amount key; it stays null if no
     * insurance details were given.
     */
    private String amount;
    private double totalAmount;
    /**
     * Holds "true" or "false" once a nominee date of birth has been parsed, and null before that.
     * The guardian validators and callUserProfileUpdateApi compare it case-insensitively with
     * "true", so a null value means no guardian is required or sent.
     */
    private String isMinor;
    /**
     * Set in onAttach from the parent fragment or the activity; it receives the Bundle built after
     * a successful update.
     */
    private ProfileUpdateCallback mProfileValidationCallback;
    private Spinner spinnerNomineeRel, spinnerGaurdianRel;
    private TextView tvFirstName, tvMiddleName, tvLastName, tvCustomerDob, tvCustomerMobile, tvGender, tvUserAddress, tvSpinnerNomineeHint,
            tvSpinnerHintGuardian, tvNomineeRelError, tvGuaurdianRelError;
    /**
     * Last result of Util.isMinor on the nominee date. It keeps its previous value when parsing
     * the field text fails, and is copied into isMinor as text.
     */
    private boolean isMinorEnabled;
    private EditText etNomineeName, etNomineeDob, etNomineeAddress, etNomineePin, etNomineeCity, etNomineeState, etGuardianName, etGuardianDob;
    private LinearLayout llNomineeAddressSelection;
    /**
     * Parcelable from the customer_details argument. When it is null, updateUiWithProfileData
     * prefills nothing and the validators skip their customer-name comparisons.
     */
    private ValidateCustResponseDto.DataBean.CustomerDetailsBean customerDetails;
    /**
     * Parcelable from the insurance_details argument, read once in initViews for the id, purpose
     * code and amount.
     */
    private ValidateCustResponseDto.DataBean.InsuranceDetailsBean insuranceDetails;

    /**
     * Holds the two address radios; its change listener is this fragment's onCheckedChanged.
     */
    private RadioGroup rgEditAddress;
    private RadioButton rbNewAddress, rbSameAsCustomer;
    /**
     * Writes the picked date into etNomineeDob in dateFormat, then derives the minor status again
     * from that text, so the guardian section and isMinor follow the last picked date.
     */
    private DatePickerDialog.OnDateSetListener nomineeDobPickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            final String selectedYear = String.valueOf(year);
            final String selectedMonth = String.valueOf(month + 1);
            final String selectedDay = String.valueOf(day);
            // Each setText fires GenericTextWatcher, which runs validateNomineeDOB. Clearing first
            // shows the empty-date error, and writing the date on the next line clears it again.
            etNomineeDob.setText("");
            etNomineeDob.setHintTextColor(getActivity().getResources().getColor(R.color.text_hint_green));
            etNomineeDob.setText(Util.getDate(dateFormat, Util.getTimeStamp(year, month, day)));
            try {
                // Parses the text just written with the same pattern. If parsing throws, the trace
                // is printed and isMinorEnabled keeps its earlier value.
                isMinorEnabled = Util.isMinor(new SimpleDateFormat(dateFormat).parse(etNomineeDob.getText().toString().trim()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Shows the guardian container only for a minor nominee. Hiding it leaves typed
            // guardian values in place, but with isMinor "false" they are neither validated nor
            // sent.
            mView.findViewById(R.id.llGuardianAddContainer).setVisibility(isMinorEnabled ? View.VISIBLE : View.GONE);
            isMinor = String.valueOf(isMinorEnabled);
        }
    };
    /**
     * Writes the picked guardian date in dateFormat. Unlike the nominee picker it runs no minor
     * check here; that check happens in validateGuardianDOB.
     */
    private DatePickerDialog.OnDateSetListener gaurdianDobPickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            etGuardianDob.setText("");
            etGuardianDob.setHintTextColor(Color.GREEN);
            // Fires GenericTextWatcher, which runs validateGuardianDOB with the current isMinor.
            etGuardianDob.setText(Util.getDate(dateFormat, Util.getTimeStamp(year, month, day)));
        }
    };


    /**
     * @return A new instance of fragment.
     */
    public static FragmentUserProfile newInstance(Bundle bundle) {
        // initViews later reads these arguments under the keys mobile_no, customer_details and
        // insurance_details.
        FragmentUserProfile fragment = new FragmentUserProfile();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Attaches one watcher per editable field so each field is validated again on every text
     * change. initViews calls this before updateUiWithProfileData, so prefilled values are
     * validated as they are written and can show errors at once.
     */
    private void addTextChangeListener() {
        etNomineeName.addTextChangedListener(new GenericTextWatcher(etNomineeName));
        etNomineeDob.addTextChangedListener(new GenericTextWatcher(etNomineeDob));
        etNomineeAddress.addTextChangedListener(new GenericTextWatcher(etNomineeAddress));
        etNomineePin.addTextChangedListener(new GenericTextWatcher(etNomineePin));
        etNomineeCity.addTextChangedListener(new GenericTextWatcher(etNomineeCity));
        etNomineeState.addTextChangedListener(new GenericTextWatcher(etNomineeState));
        etGuardianName.addTextChangedListener(new GenericTextWatcher(etGuardianName));
        etGuardianDob.addTextChangedListener(new GenericTextWatcher(etGuardianDob));
    }

    /**
     * Reads the form, builds a ProfileUpdateRequestDto and starts the update off the main thread.
     * It is reached only from validateUserInputs after validateFormData passes, so the field
     * contents have already been checked.
     */
    private void callUserProfileUpdateApi() {
        Util.hideSoftKeyPad(getActivity());
        String nomineeName = etNomineeName.getText().toString().trim();
        String nomineeDob = etNomineeDob.getText().toString().trim();
        // A spinner entry equal to "select", in any case, is sent as an empty relationship; the
        // guardian spinner is handled the same way below.
        String nomineeRelation = spinnerNomineeRel.getSelectedItem().toString().equalsIgnoreCase("select") ? "" : spinnerNomineeRel.getSelectedItem().toString();
        String nomineeAddress = etNomineeAddress.getText().toString().trim();
        String nomineeCity = etNomineeCity.getText().toString().trim();
        String nomineeState = etNomineeState.getText().toString().trim();
        String nomineePin = etNomineePin.getText().toString().trim();
        String gaurdianName = etGuardianName.getText().toString().trim();
        String gaurdianDob = etGuardianDob.getText().toString().trim();
        String gaurdianRelation = spinnerGaurdianRel.getSelectedItem().toString().equalsIgnoreCase("select") ? "" : spinnerGaurdianRel.getSelectedItem().toString();

        ProfileUpdateRequestDto.CustomerDetailsBean.NomineeBean nomineeBean = new ProfileUpdateRequestDto.CustomerDetailsBean.NomineeBean();
        nomineeBean.setNomineeName(nomineeName);
        // The date text becomes a timestamp through date_format_2, the same pattern the picker
        // writes, and is then formatted with date_format_8 for the request.
        nomineeBean.setNomineedateOfBirth(Util.getDate(Resource.toString(R.string.date_format_8), Util.getTimeStamp(nomineeDob, new SimpleDateFormat(Resource.toString(R.string.date_format_2)))));
        nomineeBean.setNomineeRelationship(nomineeRelation);
        nomineeBean.setNomineeAddress1(nomineeAddress);
        nomineeBean.setNomineeCity(nomineeCity);
        nomineeBean.setNomineeState(nomineeState);
        nomineeBean.setNomineeZip(nomineePin);
        ProfileUpdateRequestDto.CustomerDetailsBean.GuardianBean guardianBean = new ProfileUpdateRequestDto.CustomerDetailsBean.GuardianBean();
        guardianBean.setGuardianName(gaurdianName);
        // The guardian date is converted the same way even for an adult nominee; the bean is
        // attached below only when isMinor is "true".
        guardianBean.setGuardianDob(Util.getDate(Resource.toString(R.string.date_format_8), Util.getTimeStamp(gaurdianDob, new SimpleDateFormat(Resource.toString(R.string.date_format_2)))));
        guardianBean.setGuardianRelationship(gaurdianRelation);

        ProfileUpdateRequestDto.InsuranceDetailsBean insuranceDetailsBean = new ProfileUpdateRequestDto.InsuranceDetailsBean();
        insuranceDetailsBean.setInsuranceId(insuranceId);
        insuranceDetailsBean.setPurposeCode(purposeCode);

        ProfileUpdateRequestDto.CustomerDetailsBean customerDetailsBean = new ProfileUpdateRequestDto.CustomerDetailsBean();
        customerDetailsBean.setNominee(nomineeBean);
        // An isMinor of null, "false" or any other text leaves the guardian out of the request.
        if (Util.isValidString(isMinor) && isMinor.equalsIgnoreCase("true")) {
            customerDetailsBean.setGuardian(guardianBean);
        }

        ProfileUpdateRequestDto requestDto = new ProfileUpdateRequestDto();
        requestDto.setCustomerDetails(customerDetailsBean);
        requestDto.setInsuranceDetails(insuranceDetailsBean);

        // The loading dialog stays up until onCustomerDataUpdated dismisses it on receiving an
        // UpdateCustomerEvent.
        DialogUtil.showLoadingDialog(getContext());
        // The shared single-thread executor runs submitted tasks one after another.
        ThreadUtils.getSingleThreadedExecutor().submit(new UpdateProfileTask(requestDto, 100));
    }

    /**
     * Opens a date picker for v, which onClick passes as either etNomineeDob or etGuardianDob.
     * When the field has text the picker starts at the parsed date. When it is empty, the nominee
     * picker starts at today and the guardian picker starts at the date derived from MIN_USER_AGE.
     */
    private void datePicker(EditText v, String date) {
        DatePickerDialog datePickerDialog = null;
        Calendar c = Calendar.getInstance();
        int year, month, day;
        // Both bounds come from Util.getDate applied to the current time with the resource
        // offsets. maxCal seeds an empty guardian picker and minCal bounds the nominee picker.
        long maxDate = Util.getDate(System.currentTimeMillis(), MIN_USER_AGE);
        long minDate = Util.getDate(System.currentTimeMillis(), MIN_YEAR_RANGE);
        Calendar maxCal = Util.getCalendar(maxDate);
        Calendar minCal = Util.getCalendar(minDate);
        year = maxCal.get(Calendar.YEAR);
        month = maxCal.get(Calendar.MONTH);
        day = maxCal.get(Calendar.DAY_OF_MONTH);

        // Text that fails to parse leaves c at the current time, because the exception is
        // swallowed.
        try {
            if (date != null && !date.isEmpty())
                c.setTime(Util.getFromDate(date, dateFormat));
        } catch (Exception e) {
        }

        // Nominee dates run from minCal up to one second before now, so no future date can be
        // picked.
        if (v.equals(etNomineeDob)) {
            datePickerDialog = new DatePickerDialog(getActivity(), nomineeDobPickerListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
            DatePicker datePicker = datePickerDialog.getDatePicker();
            datePicker.setMinDate(minCal.getTimeInMillis());
            datePicker.setMaxDate(System.currentTimeMillis() - 1000);
        } else if (v.equals(etGuardianDob) && !Util.isValidString(date)) {
            datePickerDialog = new DatePickerDialog(getActivity(), gaurdianDobPickerListener, year, month, day);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        } else if (v.equals(etGuardianDob) && Util.isValidString(date)) {
            datePickerDialog = new DatePickerDialog(getActivity(), gaurdianDobPickerListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        }
        datePickerDialog.setTitle("Select DOB");
        datePickerDialog.show();
    }

    /**
     * Copies the customer's address into the nominee address fields when the same-as-customer
     * radio is checked. Each line is added with a leading space, so "Flat 4" and "Hill Road" give
     * " Flat 4 Hill Road"; validateNomineeAddress trims before its emptiness check. getAddress()
     * must be non-null. A missing zip, city or state becomes empty text, and the fields'
     * focusability is left as it was.
     */
    private void fillAsCustomerAddress() {
        String address = "";
        if (customerDetails != null) {
            if (Util.isValidData(customerDetails.getAddress().getLine1()))
                address = address + " " + customerDetails.getAddress().getLine1();
            if (Util.isValidData(customerDetails.getAddress().getLine2()))
                address = address + " " + customerDetails.getAddress().getLine2();
            if (Util.isValidData(customerDetails.getAddress().getLine3()))
                address = address + " " + customerDetails.getAddress().getLine3();
            if (Util.isValidData(customerDetails.getAddress().getLine4()))
                address = address + " " + customerDetails.getAddress().getLine4();

            etNomineeAddress.setText(address);
            etNomineePin.setText(Util.isValidData(customerDetails.getAddress().getZip()) ? customerDetails.getAddress().getZip() : "");
            etNomineeCity.setText(Util.isValidData(customerDetails.getAddress().getCity()) ? customerDetails.getAddress().getCity() : "");
            etNomineeState.setText(Util.isValidData(customerDetails.getAddress().getState()) ? customerDetails.getAddress().getState() : "");
        }
    }

    /**
     * Joins the first, middle and last names with single spaces, trimming each part;
     * customerDetails and its name must be non-null. First "Ab", no middle and last "Ef" give "Ab
     * Ef". No first name, middle "Cd" and last "Ef" give " Cd Ef", and the name comparisons remove
     * that leading space by stripping all spaces.
     */
    private String getCustomerFullName() {
        String fullName = "";
        if (Util.isValidData(customerDetails.getName().getFirstName())) {
            fullName = customerDetails.getName().getFirstName().trim();
        }

        if (Util.isValidData(customerDetails.getName().getMidName())) {
            fullName = fullName + " " + customerDetails.getName().getMidName().trim();
        }

        if (Util.isValidData(customerDetails.getName().getLastName())) {
            fullName = fullName + " " + customerDetails.getName().getLastName().trim();
        }
        return fullName;
    }

    /**
     * Must run after mView is inflated. It reads the arguments, binds every view, applies the
     * font, wires listeners and adapters, and prefills the form last. Listeners are attached
     * before updateUiWithProfileData, so the prefill drives the same watchers and radio handler
     * that user input does.
     */
    private void initViews() {
        if (getArguments() != null) {
            customerMoible = getArguments().getString("mobile_no", "");
            customerDetails = getArguments().getParcelable("customer_details");
            insuranceDetails = getArguments().getParcelable("insurance_details");

            // Without insurance details, insuranceId, purposeCode and amount stay null and are
            // sent or passed on as null.
            if (insuranceDetails != null) {
                insuranceId = insuranceDetails.getInsuranceId();
                purposeCode = insuranceDetails.getPurposeCode();
                amount = String.valueOf(insuranceDetails.getAmount());
            }
        }

        final Typeface tondoRegular = Util.getTondoRegularTypeFace(getContext());
        spinnerNomineeRel = mView.findViewById(R.id.spNomineeRelationship);
        spinnerNomineeRel.setLongClickable(false);
        spinnerGaurdianRel = mView.findViewById(R.id.spGuardianRelationship);
        spinnerGaurdianRel.setLongClickable(false);

        tvFirstName = mView.findViewById(R.id.tvFName);
        tvCustomerDob = mView.findViewById(R.id.tvCustomerDOB);
        tvCustomerMobile = mView.findViewById(R.id.tvCustomerMobile);
        tvGender = mView.findViewById(R.id.tvGender);
        tvUserAddress = mView.findViewById(R.id.tvUserAddress);
        etNomineeName = mView.findViewById(R.id.etNomineeName);
        etNomineeDob = mView.findViewById(R.id.etNomineeDob);
        tvSpinnerNomineeHint = mView.findViewById(R.id.tvSpinnerNomineeHint);
        etNomineeAddress = mView.findViewById(R.id.etNomineeAddress);
        etNomineePin = mView.findViewById(R.id.etNomineePin);
        etNomineeCity = mView.findViewById(R.id.etNomineeCity);
        etNomineeState = mView.findViewById(R.id.etNomineeState);
        llNomineeAddressSelection = mView.findViewById(R.id.llNomineeAddressSelection);
        // Hidden until updateUiWithProfileData or the edit link shows it.
        llNomineeAddressSelection.setVisibility(View.GONE);
        etGuardianName = mView.findViewById(R.id.etGuardianName);
        etGuardianDob = mView.findViewById(R.id.etGuardianDob);
        tvSpinnerHintGuardian = mView.findViewById(R.id.tvSpinnerHintGuardian);
        btnSubmit = mView.findViewById(R.id.btnSubmit);
        tvNomineeRelError = mView.findViewById(R.id.tvNomineeError);
        tvGuaurdianRelError = mView.findViewById(R.id.tvGaurdianError);

        rgEditAddress = mView.findViewById(R.id.rgEditAddress);
        rbNewAddress = mView.findViewById(R.id.rbNewAddress);
        rbSameAsCustomer = mView.findViewById(R.id.rbSameAsCustomer);

        tvFirstName.setTypeface(tondoRegular);
        tvCustomerMobile.setTypeface(tondoRegular);
        tvGender.setTypeface(tondoRegular);
        tvUserAddress.setTypeface(tondoRegular);
        etNomineeName.setTypeface(tondoRegular);
        Util.setInputLayouts((TextInputLayout) mView.findViewById(R.id.il_nominee_name), tondoRegular);
        etNomineeDob.setTypeface(tondoRegular);
        Util.setInputLayouts((TextInputLayout) mView.findViewById(R.id.il_nominee_dob), tondoRegular);
        tvSpinnerNomineeHint.setTypeface(tondoRegular);
        etNomineeAddress.setTypeface(tondoRegular);
        Util.setInputLayouts((TextInputLayout) mView.findViewById(R.id.il_nominee_address), tondoRegular);
        etNomineePin.setTypeface(tondoRegular);
        Util.setInputLayouts((TextInputLayout) mView.findViewById(R.id.il_nominee_pin), tondoRegular);
        etNomineeCity.setTypeface(tondoRegular);
        Util.setInputLayouts((TextInputLayout) mView.findViewById(R.id.il_nominee_city), tondoRegular);
        etNomineeState.setTypeface(tondoRegular);
        Util.setInputLayouts((TextInputLayout) mView.findViewById(R.id.il_nominee_state), tondoRegular);
        etGuardianName.setTypeface(tondoRegular);
        Util.setInputLayouts((TextInputLayout) mView.findViewById(R.id.il_guardian_name), tondoRegular);
        etGuardianDob.setTypeface(tondoRegular);
        Util.setInputLayouts((TextInputLayout) mView.findViewById(R.id.il_guardian_dob), tondoRegular);
        tvSpinnerHintGuardian.setTypeface(tondoRegular);
        btnSubmit.setTypeface(tondoRegular);
        tvNomineeRelError.setTypeface(tondoRegular);
        tvGuaurdianRelError.setTypeface(tondoRegular);
        rbNewAddress.setTypeface(tondoRegular);
        rbSameAsCustomer.setTypeface(tondoRegular);

        //customer & nominee labels
        ((TextView) mView.findViewById(R.id.tvLabelCustName)).setTypeface(tondoRegular);
        ((TextView) mView.findViewById(R.id.tvLabelFName)).setTypeface(tondoRegular);
        ((TextView) mView.findViewById(R.id.tvLabelCustMobile)).setTypeface(tondoRegular);
        ((TextView) mView.findViewById(R.id.tvLabelGender)).setTypeface(tondoRegular);
        ((TextView) mView.findViewById(R.id.tvLabelAddress)).setTypeface(tondoRegular);
        ((TextView) mView.findViewById(R.id.tvLabelNomAddress)).setTypeface(tondoRegular);
        ((TextView) mView.findViewById(R.id.tvNomEditAddress)).setTypeface(tondoRegular);

        // The date fields are not typed into: they cannot take focus by touch, have no key
        // listener and no long-press menu, and a tap reaches onClick, which opens the picker.
        etNomineeDob.setOnKeyListener(null);
        etNomineeDob.setFocusableInTouchMode(false);
        etNomineeDob.setOnClickListener(this);
        etNomineeDob.setLongClickable(false);

        etGuardianDob.setOnKeyListener(null);
        etGuardianDob.setOnClickListener(this);
        etGuardianDob.setFocusableInTouchMode(false);
        etGuardianDob.setLongClickable(false);

        btnSubmit.setOnClickListener(this);
        // The relationship hint labels start hidden and appear in onItemSelected.
        tvSpinnerNomineeHint.setVisibility(View.GONE);

        // Each string's index in this array is its spinner position, which setNomineeRelationship
        // relies on when prefilling.
        String[] items = getResources().getStringArray(R.array.relationShipArray);
        ArrayAdapter<String> adapter = new SpinnerAdapterRelation(getActivity(), items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerNomineeRel.setAdapter(adapter);
        spinnerNomineeRel.setOnItemSelectedListener(this);

        // Tapping the edit link shows the address choice and hides the link; see onClick.
        mView.findViewById(R.id.tvNomEditAddress).setOnClickListener(this);
        tvSpinnerHintGuardian.setVisibility(View.GONE);
        String[] gaurdianRelArray = getResources().getStringArray(R.array.gaurdianRelArray);
        ArrayAdapter<String> gaurdianAdapter = new SpinnerAdapterRelation(getActivity(), gaurdianRelArray);
        gaurdianAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGaurdianRel.setAdapter(gaurdianAdapter);
        spinnerGaurdianRel.setOnItemSelectedListener(this);

        // The guardian section starts hidden and appears once a nominee date marks the nominee as
        // a minor.
        mView.findViewById(R.id.llGuardianAddContainer).setVisibility(View.GONE);
        addTextChangeListener();
        rgEditAddress.setOnCheckedChangeListener(this);
        // Runs last so the spinner adapters and all listeners are in place when the prefilled
        // values are set.
        updateUiWithProfileData(items, gaurdianRelArray);

        // Each edit icon opens showPopup, whose Yes button finishes the activity.
        ImageView img_name = mView.findViewById(R.id.img_name);
        img_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup();
            }
        });

        ImageView img_dob = mView.findViewById(R.id.img_dob);
        img_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup();
            }
        });

        ImageView img_address = mView.findViewById(R.id.img_address);
        img_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup();
            }
        });
    }

    /**
     * When the view takes focus, the soft input state of the activity window is set to always
     * visible. onCreateView also sets a soft input mode on this same window.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Runs when the new-address radio is checked. It empties the four nominee address fields,
     * makes them typeable again after updateUiWithProfileData locked them, and moves focus to the
     * address field. Each setText("") fires the watchers, so the empty-field errors appear at
     * once.
     */
    private void resetNomineeAddress() {
        etNomineeAddress.setText("");
        etNomineePin.setText("");
        etNomineeCity.setText("");
        etNomineeState.setText("");
        etNomineePin.setFocusableInTouchMode(true);
        etNomineeCity.setFocusableInTouchMode(true);
        etNomineeState.setFocusableInTouchMode(true);
        etNomineeAddress.setFocusableInTouchMode(true);
        etNomineeAddress.requestFocus();
    }

    /**
     * Selects the spinner position whose entry equals the stored relationship, ignoring case. The
     * loop does not stop at a match, so with duplicate entries the last one wins, and with no
     * match the selection stays unchanged. If entry 1 is "Father", a stored "FATHER" selects
     * position 1.
     */
    private void setGuardianRelationship(String[] relationship, String guardianRelationship) {
        for (int i = 0; i < relationship.length; i++) {
            if (relationship[i].equalsIgnoreCase(guardianRelationship)) {
                spinnerGaurdianRel.setSelection(i);
            }
        }
    }

    /**
     * Uses the same matching as setGuardianRelationship, applied to the nominee spinner.
     */
    private void setNomineeRelationship(String[] relationship, String nomineeRelationship) {
        for (int i = 0; i < relationship.length; i++) {
            if (relationship[i].equalsIgnoreCase(nomineeRelationship)) {
                spinnerNomineeRel.setSelection(i);
            }
        }
    }

    /**
     * Only a true argument has an effect. It shows the address choice and checks the new-address
     * radio; if that radio was not already checked, this fires onCheckedChanged, which clears the
     * address fields.
     */
    private void showEditAddressSection(boolean showEditAddress) {
        if (showEditAddress) {
            llNomineeAddressSelection.setVisibility(View.VISIBLE);
            rbNewAddress.setChecked(true);
        }
    }

    /**
     * Asked when an edit icon is tapped; the dialog can't be dismissed by back or outside taps,
     * Yes finishes through getActivity() and No just closes.
     */
    private void showPopup() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_cust_details);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        Button btnYes = dialog.findViewById(R.id.btn_dialog_update_yes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getActivity().finish();
            }
        });

        Button btnNo = dialog.findViewById(R.id.btn_dialog_update_no);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
    }

    private void skipToNextFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("amount", "" + totalAmount);
        bundle.putString("custMsisdn", customerMoible);
        bundle.putString("purposeCode", purposeCode);
        bundle.putString("purposeRefNumber", insuranceId);
        bundle.putString("amount", amount);
        mProfileValidationCallback.onProfileUpdateSuccess(bundle);
    }

    /**
     * Prefills the screen from customerDetails and does nothing when it is null. It locks the
     * nominee address fields, fills the read-only customer views, chooses between the address
     * choice and the edit link from the nominee's address, then fills the nominee and guardian
     * fields. Because the watchers are already attached, each setText here also runs a validator.
     */
    private void updateUiWithProfileData(String[] relationShipArray, String[] guardianRelArray) {
        if (customerDetails != null) {
            etNomineeAddress.setFocusableInTouchMode(false);
            etNomineePin.setFocusableInTouchMode(false);
            etNomineeCity.setFocusableInTouchMode(false);
            etNomineeState.setFocusableInTouchMode(false);

            tvFirstName.setText(Util.isValidData(getCustomerFullName()) ? getCustomerFullName() : "");
            tvCustomerMobile.setText(Util.isValidData(customerDetails.getMobileNumber()) ? customerDetails.getMobileNumber() : "");
            tvGender.setText(Util.isValidData(customerDetails.getSex()) ? customerDetails.getSex() : "");

            // The DOB edit icon shows only when the customer has a usable date of birth.
            mView.findViewById(R.id.img_dob).setVisibility(View.GONE);
            if (Util.isValidData(customerDetails.getDob())) {
                mView.findViewById(R.id.img_dob).setVisibility(View.VISIBLE);
            }
            // The stored date is read as yyyy-MM-dd and shown as dd-MM-yyyy, so "1990-05-17"
            // displays as "17-05-1990". A value that fails to parse leaves the view's text
            // unchanged.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
            if (customerDetails.getDob() != null) {
                try {
                    Date date = input.parse(customerDetails.getDob());
                    SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy");
                    tvCustomerDob.setText(Util.isValidData(customerDetails.getDob()) ? output.format(date) : "");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Builds a multi-line address. The street lines are joined by spaces, the city starts
            // a new line (or starts the text when there is no street line), and the state, country
            // and zip follow with spaces. "Flat 4", "Hill Road", city "Town", state "ST" and zip
            // "123456" give "Flat 4 Hill Road\nTown ST 123456".
            String address = "";
            if (Util.isValidData(customerDetails.getAddress().getLine1())) {
                address = address + customerDetails.getAddress().getLine1().trim();
            }
            if (Util.isValidData(customerDetails.getAddress().getLine2())) {
                address = address + " " + customerDetails.getAddress().getLine2().trim();
            }
            if (Util.isValidData(customerDetails.getAddress().getLine3())) {
                address = address + " " + customerDetails.getAddress().getLine3().trim();
            }
            if (Util.isValidData(customerDetails.getAddress().getLine4())) {
                address = address + " " + customerDetails.getAddress().getLine4().trim();
            }

            if (Util.isValidData(customerDetails.getAddress().getCity())) {
                if (Util.isValidString(address)) {
                    address = address + "\n" + customerDetails.getAddress().getCity();
                } else {
                    address = customerDetails.getAddress().getCity();
                }
            }
            if (Util.isValidData(customerDetails.getAddress().getState())) {
                address = address + " " + customerDetails.getAddress().getState();
            }
            if (Util.isValidData(customerDetails.getAddress().getCountry())) {
                address = address + " " + customerDetails.getAddress().getCountry();
            }
            if (Util.isValidData(customerDetails.getAddress().getZip())) {
                address = address + " " + customerDetails.getAddress().getZip();
            }
            tvUserAddress.setText(address);

            if (customerDetails.getNominee() != null) {
                // The cast requires llNomineeAddressSelection to sit inside a LinearLayout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llNomineeAddressSelection.getLayoutParams();
                // Without a valid nominee address, the edit-link row is hidden and the address
                // choice is shown at once, with margins from two dimension resources.
                // showEditAddressSection(true) checks the new-address radio, which clears and
                // unlocks the fields; any address parts in the nominee data are written back
                // further down.
                if (!customerDetails.getNominee().hasValidAddress()) {
                    mView.findViewById(R.id.rlEditAddress).setVisibility(View.GONE);

                    int leftMargin = 0;
                    int topMargin = (int) getActivity().getResources().getDimension(R.dimen.spinner_margin_top);
                    int bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.progress_bar_height);
                    lp.setMargins(leftMargin, topMargin, 0, bottomMargin);
                    llNomineeAddressSelection.setLayoutParams(lp);
                    showEditAddressSection(true);
                } else {
                    // With a valid address, the link row stays visible and the choice stays
                    // hidden, with zero margins, until the link is tapped.
                    mView.findViewById(R.id.rlEditAddress).setVisibility(View.VISIBLE);

                    llNomineeAddressSelection.setVisibility(View.GONE);
                    int leftMargin = 0;
                    int topMargin = 0;
                    int bottomMargin = 0;
                    int rightMargin = 0;
                    lp.setMargins(leftMargin, topMargin, rightMargin, 0);
                    llNomineeAddressSelection.setLayoutParams(lp);
                }

                if (Util.isValidData(customerDetails.getNominee().getNomineeName())) {
                    etNomineeName.setText(customerDetails.getNominee().getNomineeName());
                }
                // The stored nominee date is parsed with dateFormat, and this sets the guardian
                // section and isMinor just as a picked date does. A parse failure is ignored; on a
                // first run that leaves isMinorEnabled false, so isMinor becomes "false".
                if (Util.isValidData(customerDetails.getNominee().getNomineedateOfBirth())) {
                    etNomineeDob.setText(customerDetails.getNominee().getNomineedateOfBirth());
                    try {
                        isMinorEnabled = Util.isMinor(new SimpleDateFormat(dateFormat).parse(etNomineeDob.getText().toString().trim()));
                    } catch (ParseException e) {
                    }
                    mView.findViewById(R.id.llGuardianAddContainer).setVisibility(isMinorEnabled ? View.VISIBLE : View.GONE);
                    isMinor = String.valueOf(isMinorEnabled);
                }
                if (Util.isValidData(customerDetails.getNominee().getNomineeRelationship())) {
                    setNomineeRelationship(relationShipArray, customerDetails.getNominee().getNomineeRelationship());
                }
                // These writes go into fields locked above, unless showEditAddressSection has just
                // unlocked them.
                if (Util.isValidData(customerDetails.getNominee().getNomineeAddress1())) {
                    etNomineeAddress.setText(customerDetails.getNominee().getNomineeAddress1());
                }

                if (Util.isValidData(customerDetails.getNominee().getNomineeZip())) {
                    etNomineePin.setText(customerDetails.getNominee().getNomineeZip());
                }

                if (Util.isValidData(customerDetails.getNominee().getNomineeCity())) {
                    etNomineeCity.setText(customerDetails.getNominee().getNomineeCity());

                }

                if (Util.isValidData(customerDetails.getNominee().getNomineeState())) {
                    etNomineeState.setText(customerDetails.getNominee().getNomineeState());

                }
            }
            // The guardian date is not prefilled here; only the name and relationship are.
            if (customerDetails.getGuardian() != null) {

                if (Util.isValidString(customerDetails.getGuardian().getGuardianName())) {
                    etGuardianName.setText(customerDetails.getGuardian().getGuardianName());
                }

                if (Util.isValidString(customerDetails.getGuardian().getGuardianRelationship())) {
                    setGuardianRelationship(guardianRelArray, customerDetails.getGuardian().getGuardianRelationship());
                }
            }
            mView.findViewById(R.id.parentCardView).setFocusable(true);
        }
    }

    /**
     * City must be non-empty after trimming and pass Util.isValidName. The first failing check
     * sets its message on the layout, asks for focus and returns false; otherwise the error is
     * cleared. The other single-field validators follow the same shape.
     */
    private boolean validateCity() {
        TextInputLayout inputLayout = mView.findViewById(R.id.il_nominee_city);
        if (!Util.isValidString(etNomineeCity.getText().toString().trim())) {
            inputLayout.setError(getResources().getString(R.string.message_error_empty_nominee_city));
            requestFocus(inputLayout);
            return false;
        } else if (!Util.isValidName(etNomineeCity.getText().toString().trim())) {
            inputLayout.setError(getResources().getString(R.string.message_error_valid_nominee_city));
            requestFocus(inputLayout);
            return false;
        }
        inputLayout.setError(null);
        return true;
    }

    /**
     * Runs the checks in screen order and stops at the first failure, so only that field shows an
     * error and takes focus. The three guardian checks pass at once unless isMinor is "true". Only
     * submit calls this; the watchers call the single validators directly.
     */
    private boolean validateFormData() {
        if (!validateNomineeName()) {
            return false;
        }
        if (!validateNomineeDOB()) {
            return false;
        }
        if (!validateNomineeRelationShip()) {
            return false;
        }
        if (!validateNomineeAddress(isMinor)) {
            return false;
        }
        if (!validatePinCode()) {
            return false;
        }
        if (!validateCity()) {
            return false;
        }
        if (!validateState()) {
            return false;
        }
        if (!validateGuardianName(isMinor)) {
            return false;
        }
        if (!validateGuardianDOB(isMinor)) {
            return false;
        }
        if (!validateGuardianRelationship()) {
            return false;
        }

        return true;
    }

    /**
     * For a minor nominee, a guardian date is required, and a date that Util.isMinor marks as a
     * minor is rejected; the date is parsed with dateFormat. For any other isMinor value the error
     * is cleared and true is returned.
     */
    private boolean validateGuardianDOB(String isMinor) {
        TextInputLayout inputLayout = mView.findViewById(R.id.il_guardian_dob);
        if (Util.isValidString(isMinor)) {
            if (isMinor.equalsIgnoreCase("true")) {
                try {
                    if (!Util.isValidString(etGuardianDob.getText().toString().trim())) {
                        inputLayout.setError(getResources().getString(R.string.message_error_empty_guardian_dob));
                        requestFocus(inputLayout);
                        return false;
                    } else {
                        if (Util.isMinor(new SimpleDateFormat(dateFormat).parse(etGuardianDob.getText().toString().trim()))) {
                            inputLayout.setError(getResources().getString(R.string.message_error_empty_guardian_minor));
                            requestFocus(inputLayout);
                            return false;
                        }
                    }
                } catch (ParseException e) {
                }
            }
        }
        inputLayout.setError(null);
        return true;
    }

    /**
     * Applies only to a minor nominee. The checks run in this order: non-empty, Util.isValidName,
     * not the customer's full name, not the nominee name, not the name stored under "retname" in
     * shared preferences. Every comparison drops spaces and ignores case, so "ab cd" equals
     * "AbCd".
     */
    private boolean validateGuardianName(String isMinor) {
        TextInputLayout inputLayout = mView.findViewById(R.id.il_guardian_name);
        if (Util.isValidString(isMinor)) {
            if (isMinor.equalsIgnoreCase("true")) {
                if (!Util.isValidString(etGuardianName.getText().toString().trim())) {
                    inputLayout.setError(getResources().getString(R.string.message_error_empty_guardian_name));
                    requestFocus(inputLayout);
                    return false;
                } else if (!Util.isValidName(etGuardianName.getText().toString().trim())) {
                    inputLayout.setError(getResources().getString(R.string.message_error_valid_guardian_name));
                    requestFocus(inputLayout);
                    return false;
                } else if (customerDetails != null && customerDetails.getName() != null && getCustomerFullName().replaceAll(" ", "").replaceAll(" ", "").equalsIgnoreCase(etGuardianName.getText().toString().replaceAll(" ", ""))) {
                    inputLayout.setError(getResources().getString(R.string.message_error_identical_guardian_customer_name));
                    requestFocus(inputLayout);
                    return false;
                } else if (etGuardianName.getText().toString().replaceAll(" ", "").equalsIgnoreCase(etNomineeName.getText().toString().replaceAll(" ", ""))) {
                    inputLayout.setError(getResources().getString(R.string.message_error_identical_guardian_nominee_name));
                    requestFocus(inputLayout);
                    return false;
                } else if (etGuardianName.getText().toString().replaceAll(" ", "").equalsIgnoreCase(APBSharedPrefrenceUtil.getString("retname","").replaceAll(" ", ""))) {
                    inputLayout.setError(getResources().getString(R.string.message_error_identical_guardian_retailer_name));
                    requestFocus(inputLayout);
                    return false;
                }
            }
        }
        inputLayout.setError(null);
        return true;
    }

    /**
     * Reads the isMinor field rather than a parameter. For a minor nominee, the selected entry
     * must pass Util.isValidRelationShip. Errors appear in a separate TextView rather than a
     * TextInputLayout and are hidden again on success.
     */
    private boolean validateGuardianRelationship() {
        if (Util.isValidString(isMinor)) {
            if (isMinor.equalsIgnoreCase("true")) {
                if (!Util.isValidRelationShip(spinnerGaurdianRel.getSelectedItem().toString().trim())) {
                    tvGuaurdianRelError.setText(getResources().getString(R.string.message_error_valid_guardian_relation));
                    tvGuaurdianRelError.setVisibility(View.VISIBLE);
                    requestFocus(spinnerGaurdianRel);
                    return false;
                }
            }
        }
        tvGuaurdianRelError.setText(null);
        tvGuaurdianRelError.setVisibility(View.GONE);
        return true;
    }

    /**
     * Only emptiness after trimming is checked.
     */
    private boolean validateNomineeAddress(String isMinor) {
        TextInputLayout inputLayout = mView.findViewById(R.id.il_nominee_address);
        if (!Util.isValidString(etNomineeAddress.getText().toString().trim())) {
            inputLayout.setError(getResources().getString(R.string.message_error_empty_nominee_address));
            requestFocus(inputLayout);
            return false;
        }
        inputLayout.setError(null);
        return true;
    }

    /**
     * Only presence is checked; the picker fills this text rather than the keyboard.
     */
    private boolean validateNomineeDOB() {
        TextInputLayout inputLayout = mView.findViewById(R.id.il_nominee_dob);
        if (!Util.isValidString(etNomineeDob.getText().toString().trim())) {
            inputLayout.setError(getResources().getString(R.string.message_error_empty_nominee_dob));
            requestFocus(inputLayout);
            return false;
        }
        inputLayout.setError(null);
        return true;
    }

    /**
     * The checks run in this order: non-empty, Util.isValidName, Util.vowelCharacterCheck (same
     * message as the previous check), Util.isValidNameLength, and inequality with the
     * shared-preference "retname" value. After that the customer's own name is rejected: first
     * "Ab", middle "Cd" and last "Ef" give "AbCdEf", so a nominee typed as "ab cd ef" becomes
     * "abcdef" and matches when case is ignored.
     */
    private boolean validateNomineeName() {
        TextInputLayout inputLayout = mView.findViewById(R.id.il_nominee_name);
        if (!Util.isValidString(etNomineeName.getText().toString().trim())) {
            inputLayout.setError(getResources().getString(R.string.message_error_empty_nominee_name));
            requestFocus(inputLayout);
            return false;
        } else if (!Util.isValidName(etNomineeName.getText().toString().trim())) {
            inputLayout.setError(getResources().getString(R.string.message_error_valid_nominee_name));
            requestFocus(inputLayout);
            return false;
        } else if (!Util.vowelCharacterCheck(etNomineeName.getText().toString().trim())) {
            inputLayout.setError(getResources().getString(R.string.message_error_valid_nominee_name));
            requestFocus(inputLayout);
            return false;
        } else if (!Util.isValidNameLength(etNomineeName.getText().toString().trim())) {
            inputLayout.setError(getResources().getString(R.string.message_error_valid_name_length));
            requestFocus(inputLayout);
            return false;
        } else if (etNomineeName.getText().toString().replaceAll(" ", "").equalsIgnoreCase(APBSharedPrefrenceUtil.getString("retname","").replaceAll(" ", ""))) {
            inputLayout.setError(getResources().getString(R.string.message_error_identical_nominee_retailer_name));
            requestFocus(inputLayout);
            return false;
        }

        // Stays empty when there is no customer name, which skips the last comparison.
        String customerFullName = "";
        if (customerDetails != null && customerDetails.getName() != null) {
            customerFullName = getCustomerFullName().replaceAll(" ", "");
        }
        if (Util.isValidString(customerFullName)) {
            if (etNomineeName.getText().toString().replaceAll(" ", "").toUpperCase().equalsIgnoreCase(customerFullName)) {
                inputLayout.setError(getResources().getString(R.string.message_error_identical_nominee_customer_name));
                requestFocus(inputLayout);
                return false;
            }
        }
        inputLayout.setError(null);
        return true;
    }

    /**
     * Always required, unlike the guardian relationship.
     */
    private boolean validateNomineeRelationShip() {
        if (!Util.isValidRelationShip(spinnerNomineeRel.getSelectedItem().toString().trim())) {
            tvNomineeRelError.setText(getResources().getString(R.string.message_error_valid_nominee_relation));
            tvNomineeRelError.setVisibility(View.VISIBLE);
            requestFocus(spinnerNomineeRel);
            return false;
        }
        tvNomineeRelError.setText(null);
        tvNomineeRelError.setVisibility(View.GONE);
        return true;
    }

    /**
     * Requires a non-empty pin that passes Util.isValidFieldLength with 6. A length failure goes
     * through Util.setInputLayoutError rather than setError.
     */
    private boolean validatePinCode() {
        TextInputLayout inputLayout = mView.findViewById(R.id.il_nominee_pin);
        if (!Util.isValidString(etNomineePin.getText().toString().trim())) {
            inputLayout.setError(getResources().getString(R.string.message_error_empty_nominee_pin));
            requestFocus(inputLayout);
            return false;
        }
        if (!Util.isValidFieldLength(etNomineePin.getText().toString().trim(), 6)) {
            Util.setInputLayoutError(inputLayout, getResources().getString(R.string.message_error_valid_nominee_pin));
            requestFocus(inputLayout);
            return false;
        }
        inputLayout.setError(null);
        return true;
    }

    /**
     * State must be non-empty after trimming and pass Util.isValidStateName.
     */
    private boolean validateState() {
        TextInputLayout inputLayout = mView.findViewById(R.id.il_nominee_state);
        if (!Util.isValidString(etNomineeState.getText().toString().trim())) {
            inputLayout.setError(getResources().getString(R.string.message_error_empty_nominee_state));
            requestFocus(inputLayout);
            return false;
        } else if (!Util.isValidStateName(etNomineeState.getText().toString().trim())) {
            inputLayout.setError(getResources().getString(R.string.message_error_valid_nominee_state));
            requestFocus(inputLayout);
            return false;
        }
        inputLayout.setError(null);
        return true;
    }


    /**
     * Entry point for the submit button: the request is sent only if every check in
     * validateFormData passes.
     */
    private void validateUserInputs() {
        if (validateFormData()) {
            callUserProfileUpdateApi();
        }
    }

    /**
     * The callback comes from the parent fragment when nested, otherwise from getActivity(); either must
     * implement ProfileUpdateCallback or attaching throws.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null) {
            if (!(parent instanceof ProfileUpdateCallback)) {
                throw new RuntimeException("Parent fragment should implement ProfileUpdateCallback");
            }
            mProfileValidationCallback = (ProfileUpdateCallback) parent;
        } else {
            if (!(getActivity() instanceof ProfileUpdateCallback)) {
                throw new RuntimeException("Parent fragment should implement ProfileUpdateCallback");
            }
            mProfileValidationCallback = (ProfileUpdateCallback) getActivity();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's current checked id rather than checkedId. New address clears the
        // fields, and same-as-customer copies the customer's address into them.
        if (group.getCheckedRadioButtonId() == R.id.rbNewAddress) {
            resetNomineeAddress();
        } else if (group.getCheckedRadioButtonId() == R.id.rbSameAsCustomer) {
            fillAsCustomerAddress();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the two date fields, the submit button and the edit-address
        // link. The date fields pass their current text so the picker opens on that date.
        if (v.getId() == R.id.etNomineeDob) {
            datePicker(etNomineeDob, etNomineeDob.getText().toString().trim());
        } else if (v.getId() == R.id.etGuardianDob) {
            datePicker(etGuardianDob, etGuardianDob.getText().toString().trim());
        } else if (v.getId() == R.id.btnSubmit) {
            validateUserInputs();
        } else if (v.getId() == R.id.tvNomEditAddress) {
            // The link is hidden once used, leaving the radio choice visible with the new-address
            // option checked.
            showEditAddressSection(true);
            mView.findViewById(R.id.tvNomEditAddress).setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_pmjjby_get_profile, container, false);
        // Paired with the unregister in onDestroyView, so bus events are handled only while this
        // view exists.
        BusProvider.getInstance().register(this);
        // Sets pan mode on the activity window, which this fragment shares with its host and with
        // requestFocus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Setting a listener, even null, makes the root clickable, so taps on empty parts of this
        // screen are consumed instead of reaching views underneath.
        mView.setOnClickListener(null);
        initViews();
        return mView;
    }

    @Subscribe
    public void onCustomerDataUpdated(UpdateCustomerEvent event) {
        // Dismissed first so the dialog closes on every path, including a null response.
        DialogUtil.dismissLoadingDialog();
        UpdateCustomerResponse response = event.getResponse();
        if (response != null) {
            // Success needs code 0 and returned customer details. The Bundle then carries
            // custMsisdn, purposeCode, purposeRefNumber, amount, the returned customer and
            // insurance details and, when an app config exists, the two enquiry-duration values.
            if (response.getCode() == 0 && response.getResponseDTO().getData().getCustomerDetails() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("custMsisdn", customerMoible);
                bundle.putString("purposeCode", purposeCode);
                bundle.putString("purposeRefNumber", insuranceId);
                bundle.putString("amount", amount);
                bundle.putParcelable("customer_details", response.getResponseDTO().getData().getCustomerDetails());
                bundle.putParcelable("insurance_details", response.getResponseDTO().getData().getInsuranceDetails());

                if (response.getResponseDTO().getData().getAppConfig() != null) {
                    bundle.putSerializable("insurance_enquiry_config", response.getResponseDTO().getData().getAppConfig().getInsuranceEnquiryDurations());
                    bundle.putSerializable("payment_enquiry_config", response.getResponseDTO().getData().getAppConfig().getPaymentEnquiryDurations());
                }

                mProfileValidationCallback.onProfileUpdateSuccess(bundle);
            } else if (response.getErrorCode().equalsIgnoreCase("INS_ERR_102")) {
                showErrorDialog(response.getMessageText(), false);
            } else {
                // Any other outcome shows a toast with the server message, falling back to the
                // server_error string when that message is null or empty.
                Util.showToastS(getContext(), response.getMessageText() != null && response.getMessageText().length() > 0 ? response.getMessageText() : getResources().getString(R.string.server_error));
            }
        }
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

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // For whichever spinner changed, shows its relationship label in the hint colour and
        // clears its error text.
        if (parent.getId() == R.id.spNomineeRelationship) {
            spinnerNomineeRel.setSelection(position);
            tvSpinnerNomineeHint.setHintTextColor(getActivity().getResources().getColor(R.color.text_hint_green));
            tvSpinnerNomineeHint.setVisibility(View.VISIBLE);
            tvNomineeRelError.setText("");
            tvNomineeRelError.setVisibility(View.GONE);
        } else if (parent.getId() == R.id.spGuardianRelationship) {
            spinnerGaurdianRel.setSelection(position);
            tvSpinnerHintGuardian.setHintTextColor(getActivity().getResources().getColor(R.color.text_hint_green));
            tvSpinnerHintGuardian.setVisibility(View.VISIBLE);
            tvGuaurdianRelError.setText("");
            tvGuaurdianRelError.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keyboard is hidden when the view is created; the date fields cannot take focus by
        // touch anyway.
        Util.hideSoftKeyPad(getActivity());
    }

    /**
     * msg is rendered as HTML. With showGoToHome the extra button is shown and only closes the
     * dialog, while Home closes it and finishes through getActivity().
     */
    public void showErrorDialog(String msg, boolean showGoToHome) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(back);
        dialog.setContentView(R.layout.dialog_bal_error);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        Button btnLoadCash = dialog.findViewById(R.id.btnLoadCash);
        Button btnLater = dialog.findViewById(R.id.btnHome);
        btnLoadCash.setVisibility(View.GONE);

        // An empty or invalid msg leaves the layout's default text in place.
        if (Util.isValidString(msg))
            tvMessage.setText(Html.fromHtml(msg));

        if (showGoToHome) {
            btnLoadCash.setVisibility(View.VISIBLE);
            // When the extra button is shown, the Home button takes the primary colour.
            btnLater.setBackgroundColor(getResources().getColor(R.color.primary_color));
        } else {
            btnLoadCash.setVisibility(View.GONE);
        }
        btnLoadCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
            }
        });

        dialog.show();
    }

    /**
     * Implemented by the parent fragment or the host activity, which onAttach checks. The Bundle
     * carries the keys set in onCustomerDataUpdated.
     */
    interface ProfileUpdateCallback {
        void onProfileUpdateSuccess(Bundle bundle);
    }

    /**
     * Validates one field again after each edit, choosing the validator by the id of the view the
     * watcher was built with. The guardian checks use the current isMinor, so they pass silently
     * for an adult nominee.
     */
    private class GenericTextWatcher implements TextWatcher {

        /**
         * The field whose id selects the validator in afterTextChanged.
         */
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            if (view.getId() == R.id.etNomineeName) {
                validateNomineeName();
            } else if (view.getId() == R.id.etNomineeDob) {
                validateNomineeDOB();
            } else if (view.getId() == R.id.etNomineeAddress) {
                // The address check is called with null here, while validateFormData passes
                // isMinor.
                validateNomineeAddress(null);
            } else if (view.getId() == R.id.etNomineePin) {
                validatePinCode();
            } else if (view.getId() == R.id.etNomineeCity) {
                validateCity();
            } else if (view.getId() == R.id.etNomineeState) {
                validateState();
            } else if (view.getId() == R.id.etGuardianName) {
                validateGuardianName(isMinor);
            } else if (view.getId() == R.id.etGuardianDob) {
                validateGuardianDOB(isMinor);
            }
        }
    }
}
