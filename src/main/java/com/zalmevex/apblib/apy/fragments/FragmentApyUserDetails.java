/*
 * Shows a customer's name, gender and local and permanent addresses, prefilled from the fragment
 * arguments, and lets the customer pick one address and give consent before continuing. onAttach
 * finds the host callback, onCreateView inflates the layout, and onViewCreated calls initView,
 * which wires listeners and then setData. On submit, validateDataAndProceed checks consent, then
 * whether every field still matches the loaded data, then the blocking flag, then the name format.
 * If all pass, it sends a bundle to the host through onUserDetailsIntact; if a field was edited,
 * it calls onUserDetailChanged instead. The methods share mCustomerData, selectedAddress and
 * consentStatus.
 */
package com.zalmevex.apblib.apy.fragments;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.WebviewActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.apy.dto.ApyConsentDto;
import com.zalmevex.apblib.apy.dto.ApyCustomerValidateResponseDto;
import com.zalmevex.apblib.apy.dto.ApyProfileUpdateRequestDto;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.ActivityUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;


/**
 * This one instance serves as click, touch, radio-group and checkbox listener, so the overrides
 * below tell widgets apart by view id or by parameter type.
 */
public class FragmentApyUserDetails extends Fragment implements View.OnClickListener, View.OnTouchListener,
        RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Values for selectedAddress; proceedWithoutChanges picks the local address only for
     * LOCAL_ADD, and any other value picks the permanent one.
     */
    private static final String PERMANENT_ADD = "PERMANENT_ADD";
    private static final String LOCAL_ADD = "LOCAL_ADD";
    /**
     * openDatePicker builds a dialog only for this source value.
     */
    private static final int CUSTOMER_DATE_SOURCE = 1;
    boolean isNomineeMinor = false;
    private ScrollView scrollView;
    private TextInputLayout tilCustomerName, tilCustomerGender, tilLocalAddress, tilPermanentAddress;
    private EditText etCustomerName, etCustomerGender, etLocalAddress, etPermanentAddress;
    private RadioButton rbLocalAddress, rbPermanentAddress;
    private RadioGroup rg_address;
    /**
     * Null until a radio button is checked; setData checks the local radio, so after initView this
     * holds LOCAL_ADD.
     */
    private String selectedAddress = null;
    /**
     * Each validate method sets this to true when its field differs from the loaded value; nothing
     * in this class sets it back to false.
     */
    private boolean valueChanged = false;
    /**
     * Pattern used by openDatePicker to parse previousDate.
     */
    private String dateFormat = Resource.toString(R.string.date_format_2);
    private String customerMobileNo;
    /**
     * These baselines are copied from mCustomerData in setData; the name and gender validators
     * compare the edited text against them.
     */
    private String customerName = "";
    private String customerDob = "";
    private String customerGender = "";
    private String localAddress = "";
    private String permanentAddress = "";
    /**
     * Both come from the customer data; when blocked, submit shows this message instead of
     * proceeding.
     */
    private String blockingMessage = "";
    private boolean isRegistrationBlocked;
    private View mView;
    private Button proceedButton;
    /**
     * Resolved in onAttach from the parent fragment, or from the activity when there is no parent.
     */
    private ApyUserDetailCallback mApyUserDetailCallback;
    /**
     * Parcelable read from the arguments; it stays null when setData returns early on missing
     * arguments.
     */
    private ApyCustomerValidateResponseDto.Data mCustomerData;
    private CheckBox consentChkBox;
    private boolean consentStatus;
    private TextView knowMore;

    /**
     * The radio-group listener is registered before setData runs, so setData checking the local
     * radio also sets selectedAddress.
     */
    private void initView() {
        scrollView = mView.findViewById(R.id.scroll_container);
        tilCustomerName = mView.findViewById(R.id.til_customer_name);
        tilCustomerGender = mView.findViewById(R.id.til_customer_gender);
        etCustomerName = mView.findViewById(R.id.et_customer_name);
        etCustomerGender = mView.findViewById(R.id.et_customer_gender);
        etLocalAddress = mView.findViewById(R.id.et_local_address);
        etPermanentAddress = mView.findViewById(R.id.et_permanent_address);
        rbLocalAddress = mView.findViewById(R.id.rb_local_address);
        rbPermanentAddress = mView.findViewById(R.id.rb_permanent_address);
        rg_address = mView.findViewById(R.id.rg_address);
        proceedButton = mView.findViewById(R.id.btnSubmit);
        tilLocalAddress = mView.findViewById(R.id.til_local_add);
        tilPermanentAddress = mView.findViewById(R.id.til_permanent_add);
        consentChkBox = mView.findViewById(R.id.cbConsent);
        knowMore = mView.findViewById(R.id.ttv_apy_know_more);
        proceedButton.setOnClickListener(this);
        knowMore.setOnClickListener(this);
        consentChkBox.setOnCheckedChangeListener(this);
        etLocalAddress.setOnTouchListener(this);
        etPermanentAddress.setOnTouchListener(this);
        rg_address.setOnCheckedChangeListener(this);
        // Disabled until the consent checkbox is ticked; onCheckedChanged for the checkbox turns
        // it on and off.
        proceedButton.setEnabled(false);
        setData();
    }

    /**
     * The bundle must hold "mobile_no" and "customer_details", or setData shows an error toast and
     * leaves the fields empty.
     */
    public static FragmentApyUserDetails newInstance(Bundle bundle) {
        FragmentApyUserDetails fragmentApyUserDetails = new FragmentApyUserDetails();
        fragmentApyUserDetails.setArguments(bundle);
        return fragmentApyUserDetails;
    }

    /**
     * Util.getDate with the configured minimum age gives minimumAgeDate. The dialog opens on that
     * date's year, month and day, and the date also caps the picker.
     */
    private void openDatePicker(int source, String previousDate, DatePickerDialog.OnDateSetListener dateSetListener) {
        Calendar calendar = Calendar.getInstance();
        int minimumAge = Resource.toInt(R.integer.wallet_min_dob_age);
        long minimumAgeDate = Util.getDate(System.currentTimeMillis(), minimumAge);
        Calendar minimumAgeCalender = Util.getCalendar(minimumAgeDate);

        int minimumDay = minimumAgeCalender.get(Calendar.DAY_OF_MONTH);
        int minimumMonth = minimumAgeCalender.get(Calendar.MONTH);
        int minimumYear = minimumAgeCalender.get(Calendar.YEAR);
        long previousYearDate;
        // If previousDate fails to parse, the exception is swallowed and calendar keeps the
        // current time.
        if (previousDate != null && !previousDate.isEmpty()) {
            try {
                calendar.setTime(Util.getFromDate(previousDate, dateFormat));
            } catch (Exception e) {
            }
        } else {
            previousYearDate = Util.getDate(System.currentTimeMillis(), minimumAge);
            calendar.setTime(new Date(previousYearDate));
        }
        DatePickerDialog datePickerDialog = null;
        if (source == CUSTOMER_DATE_SOURCE) {
            datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, minimumYear, minimumMonth, minimumDay);
            // Dates after minimumAgeDate cannot be chosen, so any picked DOB meets the configured
            // minimum age.
            datePickerDialog.getDatePicker().setMaxDate(minimumAgeDate);
        }
        datePickerDialog.setTitle("Select DOB");
        datePickerDialog.show();

    }

    /**
     * Builds the hand-off bundle: the mobile number, the full customer data, its FATCA flag, a
     * consent with auth mode "OTP" whose description is the checkbox label, and the address object
     * that matches the radio choice. selectedAddress must be non-null here. The confirm event is
     * logged after the host callback returns.
     */
    private void proceedWithoutChanges() {
        Bundle bundle = new Bundle();
        bundle.putString("mobile_no", customerMobileNo);
        bundle.putParcelable("customer_details", mCustomerData);
        bundle.putBoolean("showFatcaOption", mCustomerData.isShowFatcaOption());
        ApyConsentDto apyConsentDto = new ApyConsentDto();
        apyConsentDto.setAuthMode("OTP");
        apyConsentDto.setDescription(consentChkBox.getText().toString());
        bundle.putParcelable("customer_consent", apyConsentDto);
        bundle.putParcelable("customer_address", (selectedAddress.equalsIgnoreCase(LOCAL_ADD)) ?
                mCustomerData.getLocalAddress() : mCustomerData.getPermanentAddress());
        mApyUserDetailCallback.onUserDetailsIntact(bundle);
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_Home_Confirm);
    }

    /**
     * Clearing the error text and then disabling the error also removes the space the layout
     * reserved for the message.
     */
    private void removeError(TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
    }

    /**
     * Fills an ApyProfileUpdateRequestDto from the loaded age and DOB, the mobile number and the
     * trimmed text of the gender field. It then calls proceedWithoutChanges, which builds the
     * bundle the host receives.
     */
    private void saveProfileData() {
        ApyProfileUpdateRequestDto requestDto = new ApyProfileUpdateRequestDto();
        requestDto.setAge(mCustomerData.getAge());
        requestDto.setMobileNumber(customerMobileNo);
        requestDto.setNomineeName(etCustomerGender.getText().toString().trim());
        requestDto.setNomineeDob(customerDob);
        proceedWithoutChanges();
    }

    /**
     * Any one of the three missing values stops the load with a toast; the fields then keep their
     * layout defaults.
     */
    private void setData() {

        if (getArguments() == null || getArguments().getString("mobile_no") == null
                || getArguments().getParcelable("customer_details") == null) {
            Util.showToastL(getString(R.string.apb_apy_customer_data_error));
            return;
        }

        customerMobileNo = getArguments().getString("mobile_no");
        mCustomerData = getArguments().getParcelable("customer_details");
        customerName = mCustomerData.getApplicantName();
        customerDob = mCustomerData.getCustomerDob();
        customerGender = mCustomerData.getGender();
        // getNotNullAddress supplies the text shown in each address field.
        localAddress = mCustomerData.getLocalAddress().getNotNullAddress();
        permanentAddress = mCustomerData.getPermanentAddress().getNotNullAddress();
        isRegistrationBlocked = mCustomerData.isBlockUserRegistration();
        blockingMessage = mCustomerData.getBlockingMessage();

        etCustomerName.setText("" + customerName);
        etCustomerGender.setText("" + customerGender);
        etLocalAddress.setText(localAddress);
        etPermanentAddress.setText(permanentAddress);
        // This fires the radio-group listener, which sets selectedAddress to LOCAL_ADD.
        rbLocalAddress.setChecked(true);
    }

    /**
     * isDataIntact runs the validators, so this call can show or clear field errors. A changed
     * field goes to the host first; otherwise a missing consent gets a toast, and intact data with
     * consent enables the button.
     */
    private void updateUi() {
        if (!isDataIntact()) {
            mApyUserDetailCallback.onUserDetailChanged();
        } else if (!ifConsentGiven()) {
            Util.showToastS(getString(R.string.apb_message_apy_customer_consent));
        } else if (ifConsentGiven() && isDataIntact()) {
            proceedButton.setEnabled(true);
        } else {
            mApyUserDetailCallback.onUserDetailChanged();
        }
    }

    /**
     * Three outcomes: an empty field shows an error and returns false; text that
     * Util.equalsIgnoreCaseSpace does not match to the loaded gender marks valueChanged and
     * returns false without an error; a match clears the error and returns true.
     */
    private boolean validateCustomerGender() {
        String gender = etCustomerGender.getText().toString().trim();
        if (!Util.isValidString(gender)) {
            Util.showError(R.string.apb_message_error_empty_customer_gender, scrollView, tilCustomerGender);
            return false;
        } else if (!Util.equalsIgnoreCaseSpace(gender, customerGender)) {
            valueChanged = true;
            return false;
        } else {
            removeError(tilCustomerGender);
            return true;
        }
    }

    /**
     * Lowercased before comparing, with the same three outcomes as validateCustomerGender.
     */
    private boolean validateCustomerName() {
        String name = etCustomerName.getText().toString().trim().toLowerCase();
        if (!Util.isValidString(name)) {
            Util.showError(R.string.apb_message_error_empty_customer_name, scrollView, tilCustomerName);
            return false;
        } else if (!Util.equalsIgnoreCaseSpace(name, customerName)) {
            valueChanged = true;
            return false;
        } else {
            removeError(tilCustomerName);
            return true;
        }
    }

    /**
     * The order of checks decides which message wins. With consent unticked, only the consent
     * toast shows, even if a field was edited. With consent given and the name edited, the host is
     * told and an event is logged. Only intact, unblocked data with a valid name format reaches
     * saveProfileData.
     */
    private void validateDataAndProceed() {
        if (!ifConsentGiven()) {
            Util.showToastS(getString(R.string.apb_message_apy_customer_consent));
        } else if (!isDataIntact()) {
            mApyUserDetailCallback.onUserDetailChanged();
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_KYC_DETAILS_CHANGE);
        } else if (isRegistrationBlocked) {
            Util.showToastS(blockingMessage);
        } else if (Util.isValidEnterName(etCustomerName.getText().toString())) {
            saveProfileData();
        } else {
            Util.setInputLayoutError(tilCustomerName, getString(R.string.message_error_valid_customer_name));
        }
    }

    /**
     * Compares against mCustomerData's address, not the localAddress field, so both always reflect
     * the same loaded object.
     */
    private boolean validateLocalAddress() {
        String customerLocalAddress = etLocalAddress.getText().toString().trim();
        String originalLocalAddress = mCustomerData.getLocalAddress().getNotNullAddress();
        if (!Util.isValidString(customerLocalAddress)) {
            Util.showError(R.string.apb_message_error_empty_local_address, scrollView, tilLocalAddress);
            return false;
        } else if (!Util.equalsIgnoreCaseSpace(customerLocalAddress, originalLocalAddress)) {
            valueChanged = true;
            return false;
        } else {
            removeError(tilLocalAddress);
            return true;
        }
    }

    /**
     * Same three outcomes as validateLocalAddress, against the permanent address.
     */
    private boolean validatePermanentAddress() {
        String customerPermanentAddress = etPermanentAddress.getText().toString().trim();
        String originalPermanentAddress = mCustomerData.getPermanentAddress().getNotNullAddress();
        if (!Util.isValidString(customerPermanentAddress)) {
            Util.showError(R.string.apb_message_error_empty_permanent_address, scrollView, tilPermanentAddress);
            return false;
        } else if (!Util.equalsIgnoreCaseSpace(customerPermanentAddress, originalPermanentAddress)) {
            valueChanged = true;
            return false;
        } else {
            removeError(tilPermanentAddress);
            return true;
        }
    }

    /**
     * The && chain stops at the first false result. If the name differs, the gender and address
     * validators do not run in that call, so their errors are neither shown nor cleared.
     */
    public boolean isDataIntact() {
        return validateCustomerName() && validateCustomerGender() && validateLocalAddress() && validatePermanentAddress();
    }

    /**
     * The callback is required. A parent fragment takes priority over the activity, and a host
     * that does not implement ApyUserDetailCallback makes attach fail with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null) {
            if (parent instanceof ApyUserDetailCallback) {
                mApyUserDetailCallback = (ApyUserDetailCallback) parent;
            } else {
                throw new RuntimeException("Parent fragment should implement " + "ProfileUpdateCallback");
            }
        } else {
            if (getActivity() instanceof ApyUserDetailCallback) {
                mApyUserDetailCallback = (ApyUserDetailCallback) getActivity();
            } else {
                throw new RuntimeException("Parent fragment should implement " + "ProfileUpdateCallback");
            }
        }
    }

    /**
     * Reads the group's checked id rather than checkedId; an id matching neither button leaves
     * selectedAddress unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_local_address) {
            selectedAddress = LOCAL_ADD;
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_permanent_address) {
            selectedAddress = PERMANENT_ADD;
        }
    }

    /**
     * On submit the click event is logged after validateDataAndProceed, so any events logged
     * inside it come first. "Know more" opens WebviewActivity with the URL from resources in the
     * "loadUrl" extra.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnSubmit) {
            validateDataAndProceed();
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_UserDetail_Btn_Click);
        } else if (id == R.id.ttv_apy_know_more) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            Bundle extras = new Bundle();
            extras.putString("loadUrl", getString(R.string.apy_info_url));
            intent.putExtras(extras);
            ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
        }
    }

    /**
     * Adjust-pan makes the keyboard pan the window instead of resizing it, which keeps the scroll
     * container's size fixed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_apb_apy_user_detail, container, false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return mView;
    }

    /**
     * While an address field has focus, the parent is told not to intercept touches, so dragging
     * scrolls the field's text instead of the outer ScrollView. A scroll action hands interception
     * back and is consumed. Returning false otherwise lets the EditText handle the touch as usual.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int id = view.getId();
        if (id == R.id.et_local_address || id == R.id.et_permanent_address) {
            if (view.hasFocus()) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * initView needs mView, which onCreateView has set by this point.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_Home_Land);
    }

    /**
     * Unticking disables the proceed button again, so the button's state always matches
     * consentStatus.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        boolean isChecked = compoundButton.isChecked();
        consentStatus = isChecked;
        proceedButton.setEnabled(isChecked);
    }

    private boolean ifConsentGiven() {
        return consentStatus;
    }

    /**
     * Posts updateUi to the main thread because GenericTextListener calls this from a Timer
     * thread, and updateUi touches views.
     */
    private void validateDataAndUpdateUi() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateUi();
            }
        });
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Debounces typing. Each change cancels the pending timer, and afterTextChanged schedules a
     * new one WAIT_DURATION ms ahead. For example, with keystrokes at 0, 500 and 900 ms, only the
     * task scheduled at 900 runs, at 2400 ms.
     */
    private class GenericTextListener implements TextWatcher {
        private final static long WAIT_DURATION = 1500;
        private final View view;
        private Timer timer;

        public GenericTextListener(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (timer != null)
                timer.cancel();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Only the four detail fields trigger validation; any other view lets the
                    // timer expire with no effect.
                    int id = view.getId();
                    if (id == R.id.et_customer_name || id == R.id.et_customer_gender
                            || id == R.id.et_local_address || id == R.id.et_permanent_address) {
                        validateDataAndUpdateUi();
                    }
                }
            };
            timer.schedule(timerTask, WAIT_DURATION);
        }
    }

    /**
     * Host contract: onUserDetailsIntact receives the bundle from proceedWithoutChanges, and
     * onUserDetailChanged reports that a shown detail was edited.
     */
    interface ApyUserDetailCallback {

        void onUserDetailsIntact(Bundle bundle);

        void onUserDetailChanged();
    }
}
