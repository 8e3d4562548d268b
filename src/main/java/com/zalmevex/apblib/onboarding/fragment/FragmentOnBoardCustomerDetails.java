/*
 * Shows an onboarding form filled in from an AadhaarBlock passed in the fragment arguments. The
 * user can correct name, gender, date of birth, care-of name, address, and either PAN or PAN
 * acknowledgement details. onCreate reads the block, and onCreateView inflates the layout and
 * calls init, which wires the fields and the PAN section through initPAN. The Next button runs
 * doDataCollection, which checks fields in page order, writes them back into the same block and
 * hands it to FragmentOnBoardCersaiDetails. Two date pickers constrain input: date of birth must
 * be at least 18 years back, and the PAN acknowledgement date must fall within the last two
 * months.
 */
package com.zalmevex.apblib.onboarding.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.dto.OVDTypeDef;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.CorrespondenceAddrView;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * Acts as its own click listener for the Next button and the PAN acknowledgement date field, as
 * the callback for its error dialog, and as the date-set listener for the date-of-birth picker.
 */
public class FragmentOnBoardCustomerDetails extends FragmentOnBoardBase implements View.OnClickListener, DialogGeneric.GenericDialogCallBack, DatePickerDialog.OnDateSetListener {

    /**
     * Used twice: it caps the date-of-birth picker and sets the cutoff in onDateSet, so both
     * limits move together if it changes.
     */
    private static final int MIN_ONBOARDING_AGE = 18;
    private View mView;
    private ScrollView mScrollView;
    private EditText mDobET, mGenderET;
    private DatePickerDialog mDatePicker;
    /**
     * Captured when the fragment is created and used only as the initial date of the PAN
     * acknowledgement picker.
     */
    private Calendar mCalendar = Calendar.getInstance();
    private int mGenderSelectedPos = 0;
    private TextInputLayout mOvdInputLayout, mOvdTypeInputLayout, mCustNameLayout, mDobInputLayout, mGenderInputLayout, mCareOfLayout,
            houseLayout, streetLayout, localityLayout, landmarkLayout, pinLayout, districtLayout, cityLayout, stateLayout;
    private String[] poaTypeId;
    private String poaType = null;
    private Spinner spIdType;
    private int imageNumber;
    /**
     * Set in onCreate and dereferenced throughout init, so it must exist before onCreateView runs;
     * doDataCollection edits this same object in place before passing it on.
     */
    private AadhaarBlock aadhaarBlock;
    private RelativeLayout panRelativeLayout;
    private TextInputLayout  panLayout;
    private CheckBox checkIsPanBox;
    private CheckBox checkIsDeclaration;
    private RadioGroup panAckRadioGroup;
    private RelativeLayout  panAckRadioRelativeLayout,panAckRelativeLayout,panAckDateRelativeLayout;
    private TextInputLayout  panAckLayout,panAckDateLayout;
    private DatePickerDialog panAckDatePicker;

    private Uri fileUri;
    /**
     * Shown and validated only for customer types accepted by AadhaarBlock.isCustTypeSBA.
     */
    CorrespondenceAddrView mCorrespondenceAddrView;

    /**
     * Checks fields top to bottom and stops at the first failure, scrolling the form to that
     * field's layout so the shown error is visible. For example, a valid name with an empty gender
     * scrolls to the gender field, and nothing after it is checked or stored.
     */
    private void doDataCollection() {
        if (!Util.isValidOnboardingNameAllRulesNew(mCustNameLayout, "Enter valid customer's name", "Enter customer's name",
                "Enter at least 3 characters in customer name", null, null, 3)) {
            mScrollView.smoothScrollTo(0, mCustNameLayout.getTop());
            return;
        }

        if (!Util.isValidInputTextFieldValue(mGenderInputLayout, getString(R.string.error_gender))) {
            mScrollView.smoothScrollTo(0, mGenderInputLayout.getTop());
            return;
        }

        if (!Util.isValidInputTextFieldValue(mDobInputLayout, getString(R.string.error_dob_entry))) {
            mScrollView.smoothScrollTo(0, mDobInputLayout.getTop());
            return;
        }

        if (!TextUtils.isEmpty(Util.getInputLayoutText(mCareOfLayout))) {
            // The comparison uses the name currently typed in the customer name field.
            if (!Util.isValidOnboardingNameAllRules(mCareOfLayout, "Enter the valid name", "Enter the name",
                    "Enter at least 3 characters in name",
                    "Careof name and customer's name cannot be same", Util.getInputLayoutText(mCustNameLayout))) {
                mScrollView.smoothScrollTo(0, mCareOfLayout.getTop());
                return;
            }
        }
        //Address Data Collection
        if (!Util.isValidInputTextFieldValue(houseLayout, "Enter house number")) {
            mScrollView.smoothScrollTo(0, houseLayout.getTop());
            return;
        }
        if (!Util.isValidInputTextFieldValue(streetLayout, "Enter street name")) {
            mScrollView.smoothScrollTo(0, streetLayout.getTop());
            return;
        }
        // The extra arguments make Util also enforce a length, and the messages state it as 6
        // digits.
        if (!Util.isValidInputTextFieldValue(pinLayout, "Enter PIN code", "Enter 6 digit PIN code", 6)) {
            mScrollView.smoothScrollTo(0, pinLayout.getTop());
            return;
        }
        // District is mandatory only for these customer types, matching the mandatory marker that
        // init hides for the others.
        if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            if (!Util.isValidInputTextFieldValue(districtLayout, "Enter district name")) {
                mScrollView.smoothScrollTo(0, districtLayout.getTop());
                return;
            }
        }
        if (!Util.isValidInputTextFieldValue(cityLayout, "Enter city name")) {
            mScrollView.smoothScrollTo(0, cityLayout.getTop());
            return;
        }
        if (!Util.isValidInputTextFieldValue(stateLayout, "Enter state Name")) {
            mScrollView.smoothScrollTo(0, stateLayout.getTop());
            return;
        }

        // Unlike the fields above, PAN failures return without scrolling; the error appears on the
        // PAN layouts themselves.
        if (checkIsPanBox.isChecked()) {
            if (!Util.isValidInputTextFieldValue(panLayout, "Enter PAN number", "Enter 10 digit PAN number.", 10)) {
                return;
            }

            // Trimmed and upper-cased before both the format check and storage, so typing
            // "abcde1234f" stores "ABCDE1234F".
            String strPanNO = panLayout.getEditText().getText().toString().trim().toUpperCase();
            if (!Util.isValidPANNumber(strPanNO)) {
                panLayout.setErrorEnabled(true);
                panLayout.setError("Enter valid PAN number");
                return;
            }

            aadhaarBlock.pan = strPanNO;
        } else {
            // Without a PAN, acknowledgement number (15 characters) and date are required only
            // when Yes is chosen; otherwise both are blanked so earlier values do not travel on.
            if (panAckRadioGroup.getCheckedRadioButtonId() == R.id.radio_frag_onboard_kuapan_yes) {
                if (!Util.isValidInputTextFieldValue(panAckLayout, "Enter PAN acknowledgement number", "Enter 15 digit PAN acknowledgement number", 15)) {
                    return;
                }

                if (!Util.isValidInputTextFieldValue(panAckDateLayout, "select PAN acknowledgement date")) {
                    return;
                }


                aadhaarBlock.panAckNo = panAckLayout.getEditText().getText().toString().trim();
                aadhaarBlock.panAckDate = panAckDateLayout.getEditText().getText().toString().trim();
            }else {
                aadhaarBlock.panAckNo = "";
                aadhaarBlock.panAckDate = "";
            }
            // PAN is cleared whenever the box is unchecked, so a prefilled PAN is dropped if the
            // user unticks it.
            aadhaarBlock.pan = "";
        }

        //Collect data in entity class
        aadhaarBlock.setGender(getContext(), Util.getInputLayoutText(mGenderInputLayout));
        aadhaarBlock.custName = Util.getInputLayoutText(mCustNameLayout);
        aadhaarBlock.dob = Util.getInputLayoutText(mDobInputLayout);
        // Age is recomputed from the date-of-birth text each time, rather than kept from the
        // incoming block.
        aadhaarBlock.age = Util.getAge(aadhaarBlock.dob);
        aadhaarBlock.careof = Util.getInputLayoutText(mCareOfLayout);
        //Current Address Data Collection
        aadhaarBlock.perAddress1 = Util.getInputLayoutText(houseLayout);
        aadhaarBlock.perAddress2 = Util.getInputLayoutText(streetLayout);
        aadhaarBlock.perAddress3 = Util.getInputLayoutText(localityLayout);
        aadhaarBlock.perAddress4 = Util.getInputLayoutText(landmarkLayout);
        aadhaarBlock.perPostalCode = Util.getInputLayoutText(pinLayout);
        aadhaarBlock.perDistrict = Util.getInputLayoutText(districtLayout);

        aadhaarBlock.perCity = Util.getInputLayoutText(cityLayout);
        aadhaarBlock.perState = Util.getInputLayoutText(stateLayout);

        // The correspondence view validates and stores its own fields; a false result stops here,
        // before navigation.
        if (mCorrespondenceAddrView.getVisibility() == View.VISIBLE) {
            if (!mCorrespondenceAddrView.doDataCollection())
                return;
        }

        openNextFragment();
    }

    /**
     * Binds every view, fills it from aadhaarBlock, and sets filters and listeners; it needs mView
     * to be inflated first.
     */
    private void init() {
        Typeface regularTypeFace = Util.getTondoRegularTypeFace(getContext());
        Typeface boldTypeFace = Util.getTondoBoldTypeFace(getContext());

        TextView tvTitle = mView.findViewById(R.id.tv_frag_aadhaar2_title);
        tvTitle.setTypeface(boldTypeFace);
        tvTitle.setText(AadhaarBlock.getTitleForOnboarding(aadhaarBlock.custType));
        mScrollView = mView.findViewById(R.id.scroll_view_cust_details);

        mOvdTypeInputLayout = mView.findViewById(R.id.input_layout_ovd_type);
        // The stored POI type id is turned into its display name for the read-only OVD type field.
        OVDTypeDef ovdTypeDef = OVDTypeDef.getOVDTypeForID(aadhaarBlock.poiType);
        Util.setInputLayoutText(mOvdTypeInputLayout, ovdTypeDef.getOvdTypeName());

        mOvdInputLayout = mView.findViewById(R.id.input_layout_ovd_number);
        // Only the masked form is displayed; the unmasked aadhaarId stays in the block.
        String maskOvdNumber = Util.getMaskedString(aadhaarBlock.aadhaarId, 4);
        Util.setInputLayoutText(mOvdInputLayout, maskOvdNumber);

        mCustNameLayout = mView.findViewById(R.id.input_layout_customer_name);
        Util.setInputLayoutText(mCustNameLayout, aadhaarBlock.custName);

        mGenderInputLayout = mView.findViewById(R.id.input_layout_gender);
        mGenderET = mView.findViewById(R.id.et_gender);
        // Gender is chosen from a list dialog instead of typed, so its value always comes from the
        // gender string array or from the block.
        mGenderET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGenderSelectDialog();
            }
        });

        String selectedGender = aadhaarBlock.getGenderString(getContext());
        if (selectedGender != null) {
            mGenderET.setText(selectedGender);
        }

        mDobInputLayout = mView.findViewById(R.id.input_layout_dob);
        mDobET = mView.findViewById(R.id.et_onboard_dob);
        mDobET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDatePickerDialog();
            }
        });

        Util.setInputLayoutText(mDobInputLayout, aadhaarBlock.dob);

        mCareOfLayout = mView.findViewById(R.id.input_layout_care_of);
        Util.setInputLayoutText(mCareOfLayout, aadhaarBlock.careof);

        houseLayout = mView.findViewById(R.id.input_layout_onboard_local_house);
        streetLayout = mView.findViewById(R.id.input_layout_onboard_local_street);
        localityLayout = mView.findViewById(R.id.input_layout_onboard_local_locality);
        landmarkLayout = mView.findViewById(R.id.input_layout_onboard_local_landmark);
        pinLayout = mView.findViewById(R.id.input_layout_onboard_local_pin);
        districtLayout = mView.findViewById(R.id.input_layout_onboard_local_district);
        stateLayout = mView.findViewById(R.id.input_layout_onboard_local_state);
        cityLayout = mView.findViewById(R.id.input_layout_onboard_local_city);

        // Every address field shares the same character filter, but only house number also gets a
        // 25-character length cap.
        Util.setFilteredInputLayouts(houseLayout, regularTypeFace, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+"), new InputFilter.LengthFilter(25)});
        Util.setFilteredInputLayouts(streetLayout, regularTypeFace, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(localityLayout, regularTypeFace, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(landmarkLayout, regularTypeFace, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(districtLayout, regularTypeFace, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(cityLayout, regularTypeFace, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(stateLayout, regularTypeFace, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});

        Util.setInputLayoutText(houseLayout, aadhaarBlock.perAddress1);
        Util.setInputLayoutText(streetLayout, aadhaarBlock.perAddress2);
        Util.setInputLayoutText(localityLayout, aadhaarBlock.perAddress3);
        Util.setInputLayoutText(landmarkLayout, aadhaarBlock.perAddress4);
        Util.setInputLayoutText(pinLayout, aadhaarBlock.perPostalCode);
        Util.setInputLayoutText(districtLayout, aadhaarBlock.perDistrict);
        Util.setInputLayoutText(stateLayout, aadhaarBlock.perState);

        Util.setInputLayoutText(cityLayout, aadhaarBlock.perCity);

        // Runs after the main fields are bound, because its prefill step reads aadhaarBlock.pan
        // and may toggle the PAN checkbox.
        initPAN();

        mCorrespondenceAddrView = mView.findViewById(R.id.layout_correspondence);
        // The view stays in its layout-defined state for other customer types, which also decides
        // whether doDataCollection consults it.
        if(AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            mCorrespondenceAddrView.setVisibility(View.VISIBLE);
            mCorrespondenceAddrView.setAadhaarBlockAndFillData(aadhaarBlock);
        }

        if (!TextUtils.isEmpty(aadhaarBlock.customerImagePath))
            setCustImage(aadhaarBlock.customerImagePath);

        TextView btnTakePic = mView.findViewById(R.id.tv_frag_aadhaar2_correspondence_title);
        btnTakePic.setTypeface(regularTypeFace);

        Button btnNext = mView.findViewById(R.id.btn_frag_onboard_aadhaar2_next);
        btnNext.setOnClickListener(this);
        btnNext.setTypeface(regularTypeFace);

        // Care-of is hidden for these customer types, so its field keeps the block's prefilled
        // value and doDataCollection validates it only if that value is non-empty.
        if (!AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType))  {
            mCareOfLayout.setVisibility(View.GONE);
            mView.findViewById(R.id.tv_onboard_cust_dtl_dstrct_mndtry).setVisibility(View.GONE);
        }
    }

    /**
     * Binds the PAN and PAN-acknowledgement views and attaches their listeners before prefilling.
     * The order matters: checking the box in setPreFilledData fires MyCheckedChangeListener, which
     * needs the layouts bound above.
     */
    private void initPAN(){
        panRelativeLayout = (RelativeLayout) mView.findViewById(R.id.rr_frag_onboard_kuapan_pan_number);
        panAckRadioRelativeLayout = (RelativeLayout) mView.findViewById(R.id.rr_frag_onboard_kuapan_panack);
        panAckRelativeLayout = (RelativeLayout) mView.findViewById(R.id.rr_frag_onboard_kuapan_panack_number);
        panAckDateRelativeLayout = (RelativeLayout) mView.findViewById(R.id.rr_frag_onboard_kuapan_panack_date);
        panAckLayout = mView.findViewById(R.id.il_onboard_kuapan_panack_number);
        panAckDateLayout = mView.findViewById(R.id.il_onboard_kuapan_panack_date);
        panLayout = mView.findViewById(R.id.il_onboard_kuapan_pan_number);

        checkIsPanBox = (CheckBox) mView.findViewById(R.id.checkbox_onboard_kuapan_pan);

        // When hidden, the box can still become checked through setPreFilledData, so its state
        // then comes only from the prefilled PAN.
        if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            checkIsPanBox.setVisibility(View.GONE);
        }

        checkIsDeclaration = (CheckBox) mView.findViewById(R.id.checkbox_onboard_kuapan_declaration);

        panAckRadioGroup = (RadioGroup) mView.findViewById(R.id.rg_frag_onboard_kuapan_panack);

        // Choosing anything other than Yes hides both acknowledgement fields and empties them, so
        // hidden fields never keep text.
        panAckRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.radio_frag_onboard_kuapan_yes) {
                    panAckRelativeLayout.setVisibility(View.VISIBLE);
                    panAckDateRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    panAckRelativeLayout.setVisibility(View.GONE);
                    panAckDateRelativeLayout.setVisibility(View.GONE);
                    panAckLayout.getEditText().setText("");
                    panAckDateLayout.getEditText().setText("");
                }
            }
        });

        checkIsPanBox.setOnCheckedChangeListener(new MyCheckedChangeListener());

        // Clears the error on every edit, then checks the format once exactly 10 characters are
        // present. This check sees the raw text, without the trimming and upper-casing that
        // doDataCollection applies.
        panLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                panLayout.setError("");
                panLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String strPanNo = s.toString();
                if (strPanNo.length() == 10)
                    if (!Util.isValidPANNumber(strPanNo)) {
                        panLayout.setErrorEnabled(true);
                        panLayout.setError("invalid PAN format");
                    }
            }
        });

        // Called after both listeners are attached so that a prefilled PAN also sets the matching
        // section visibility.
        setPreFilledData();


        panAckDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                Util.setInputLayoutText(panAckDateLayout, Util.getDOBDateString("dd-MM-yyyy", year, month, dayOfMonth));
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

        // The picker allows dates from the same day two months back up to the current moment.
        Calendar calc = Calendar.getInstance();
        panAckDatePicker.getDatePicker().setMaxDate(calc.getTimeInMillis());

        calc.add(Calendar.MONTH, -2);
        panAckDatePicker.getDatePicker().setMinDate(calc.getTimeInMillis());

        // Not focusable, so a tap reaches onClick and opens the picker instead of the keyboard;
        // the date can only be set through the picker.
        panAckDateLayout.getEditText().setOnClickListener(this);
        panAckDateLayout.getEditText().setFocusable(false);

    }

    /**
     * Ticked: shows the PAN number block and hides and empties the acknowledgement section.
     * Unticked: shows the acknowledgement radio group, forces it to Yes, and shows both
     * acknowledgement fields.
     */
    public class MyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        private void changeVisibility(ViewGroup aViewGroup, boolean isCheck) {
            if (isCheck) {
                aViewGroup.setVisibility(View.VISIBLE);
            } else {
                aViewGroup.setVisibility(View.GONE);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
            changeVisibility(panRelativeLayout, isCheck);
            panAckRadioRelativeLayout.setVisibility(isCheck ? View.GONE : View.VISIBLE);
            if (!isCheck) {
                // Checking Yes also triggers the radio group listener, which sets the same two
                // fields visible.
                panAckRadioGroup.check(R.id.radio_frag_onboard_kuapan_yes);
                panAckRelativeLayout.setVisibility(View.VISIBLE);
                panAckDateRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                panAckRelativeLayout.setVisibility(View.GONE);
                panAckDateRelativeLayout.setVisibility(View.GONE);
                panAckLayout.getEditText().setText("");
                panAckDateLayout.getEditText().setText("");
            }
        }
    }

    /**
     * Creates a fresh picker each time, opening on today's day and month 18 years back. The
     * maximum date is set to that same moment, so younger birth dates cannot be picked.
     */
    private void openDatePickerDialog() {
        Calendar now = Calendar.getInstance();
        mDatePicker = new DatePickerDialog(getActivity(), this, now.get(Calendar.YEAR) - MIN_ONBOARDING_AGE, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        now.add(Calendar.YEAR, -MIN_ONBOARDING_AGE);
        mDatePicker.getDatePicker().setMaxDate(now.getTimeInMillis());

        mDatePicker.show();
    }

    /**
     * Opens with no item preselected; a pick writes the label into the gender field, clears its
     * error and closes the dialog.
     */
    private void openGenderSelectDialog() {
        AlertDialog.Builder genderDialog = new AlertDialog.Builder(getContext());
        final String[] genderArray = getResources().getStringArray(R.array.gender);
        genderDialog.setTitle(getString(R.string.label_gender));

        genderDialog.setSingleChoiceItems(genderArray, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int pos) {
                mGenderET.setText(genderArray[pos]);
                mGenderInputLayout.setError(null);
                dialogInterface.dismiss();
            }
        });

        genderDialog.show();
    }

    /**
     * Passes the edited block under the same "aadhaarBlock" key that onCreate reads. The
     * transaction goes on the back stack, so Back returns to this form.
     */
    private void openNextFragment() {

        FragmentOnBoardCersaiDetails fragmentOnBoardCersaiDetails = new FragmentOnBoardCersaiDetails();
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadhaarBlock", aadhaarBlock);
        fragmentOnBoardCersaiDetails.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack("AAdhaar3");
        fragmentTransaction.replace(R.id.frag_container, fragmentOnBoardCersaiDetails);
        fragmentTransaction.commit();
    }

    /**
     * Skips silently when the file is missing. Otherwise it decodes the whole file at full size
     * into the customer image view.
     */
    private void setCustImage(String aPath) {
        File file = new File(aPath);

        if (file.exists()) {
            Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
            ImageView imageView = mView.findViewById(R.id.imgView_frag_aadhaar2_customer);
            imageView.setImageBitmap(bmp);
        }
    }

    /**
     * Ticks the PAN box when the block already holds a PAN; this needs aadhaarBlock.pan to be
     * non-null.
     */
    private void setPreFilledData()
    {
        if(aadhaarBlock.pan.length()>0) {

            checkIsPanBox.setChecked(true);
        }
    }

    /**
     * Puts the cursor at the end of the inserted text; empty text leaves the field unchanged.
     */
    private void setPreFilledData(TextInputLayout aInputLayout, String aText)
    {
        if(aText.length()>0) {
            aInputLayout.getEditText().setText(aText);
            aInputLayout.getEditText().setSelection(aText.length());
        }
    }

    /**
     * Offers only an OK button, and passes this fragment as callback so oneFirstButtonClick closes
     * the dialog.
     */
    private void showErrorDialog(String message) {
        DialogGeneric dlgErr = new DialogGeneric();
        dlgErr.config(message, "OK", "", false, getContext().getResources().getColor(R.color.error_dialog_textcolor),
                getContext().getResources().getColor(R.color.error_dialog_bgcolor), this);
        dlgErr.show(getActivity().getSupportFragmentManager(), "ErrDialog");
    }

    /**
     * Dispatches by view id, because the Next button and the acknowledgement date field both use
     * this fragment as their listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_frag_onboard_aadhaar2_next) {
            doDataCollection();
        } else if (v.getId() == R.id.et_onboard_kuapan_panack_date) {
            panAckDatePicker.show();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Assumes the arguments bundle exists and contains the block under "aadhaarBlock".
        aadhaarBlock = bundle.getParcelable("aadhaarBlock");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent view; init then runs on the fresh hierarchy before it is
        // returned.
        mView = inflater.inflate(R.layout.frag_onboard_cust_details, null);
        init();
        return mView;
    }

    /**
     * Builds a cutoff of now minus 18 years, then copies its full time into dobCal and overwrites
     * only year, month and day. Both calendars therefore share a time of day, and only the date
     * decides the comparison. A birthday exactly 18 years ago compares equal and is accepted; the
     * next day compares later and is rejected with an error dialog and a cleared field.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Locale defLocale = Locale.US;
        Calendar now = Calendar.getInstance(defLocale);
        now.set(Calendar.YEAR, now.get(Calendar.YEAR) - MIN_ONBOARDING_AGE);
        Calendar dobCal = Calendar.getInstance(defLocale);
        dobCal.setTimeInMillis(now.getTimeInMillis());
        dobCal.set(year, month, dayOfMonth);
        int result = dobCal.compareTo(now);
        if (result == 1) {
            mDatePicker.dismiss();
            mDobET.setText("");
            showErrorDialog("Customer needs to be 18 years or older to continue.");

            return;
        }
        mDatePicker.dismiss();
        mDobET.setText(Util.getDOBDateString("dd-MM-yyyy", year, month, dayOfMonth));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only request code 105. When granted, it creates a media file URI and starts
        // image capture with request code 104. When denied, it records true in shared preferences
        // under the first permission's name.
        if (requestCode == 105) {

            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                fileUri = Util.getOutputMediaFileUri(1);
                Util.captureImage(getActivity(), fileUri, 104);
            } else {
                if(permissions.length > 0)
                    APBSharedPrefrenceUtil.putBoolean(permissions[0], true);
            }
        }
    }

    /**
     * Returns whether the device reports the camera system feature.
     */
    private boolean isDeviceSupportCamera() {
        if(getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)){
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * The OK button of the error dialog just closes it.
     */
    @Override
    public void oneFirstButtonClick(DialogGeneric aDialog) {
        aDialog.dismiss();
    }

    @Override
    public void onSecondButtonClick(DialogGeneric aDialog) {

    }
}
