/*
 * Collects parents' names, marital status, occupation, annual income, employer choice and optional
 * nominee and guardian details into the AadhaarBlock from the fragment arguments, then passes that
 * block to the next onboarding screen. Spinner listeners chain the choices: marital status
 * rebuilds the occupation list, and occupation rebuilds the income list and toggles the
 * salary-account section. Saved values are restored through prefill helpers, flags and delayed
 * posts so the chained listeners keep them, and for the customer channel they appear read-only.
 * Next runs location checks, then doDataCollection validates, writes the block and replaces this
 * fragment. Employer names arrive from a background task through the event bus.
 */
package com.zalmevex.apblib.onboarding.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.onboarding.event.SmeTagEvent;
import com.zalmevex.apblib.onboarding.response.SmeTagResponse;
import com.zalmevex.apblib.onboarding.task.SmeTagTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.SpinnerView;
import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import com.squareup.otto.Subscribe;
/**
 * Acts as click listener for the Next button and for read-only prefilled date fields, and as the
 * one checked-change listener for the nominee box and both "same as customer" address boxes, which
 * it tells apart by view id.
 */
public class FragmentOnBoardCersaiDetails extends FragmentAPBBase implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    // Selection marker for values shown read-only when coming from the customer channel
    private static final int ALREADY_FILLED = 999999;
    /**
     * Root view inflated in onCreateView; every view lookup and both delayed prefill posts go
     * through it, so it must be set before init runs.
     */
    private View mView;
    /**
     * annualIncomeSpinner is assigned only in initSBAViews, so it stays null for other customer
     * types; that is why the income code checks it for null before each use.
     */
    private SpinnerView relationSpinner, guardianRelationSpinner, occupationSpinner, maritalStatusSpinner, annualIncomeSpinner, corporateSpinner;
    private CheckBox nomineeCheckBox, nomineeCorrespondenceCheckBox, guardianCorrespondenceCheckBox;
    private TextInputLayout fatherLayout, motherLayout;

    /**
     * The nominee and guardian name, date and address layouts are looked up only in initSBAViews,
     * so code touching them runs inside SBA-only branches or behind the visible nominee checkbox
     * layout.
     */
    private TextInputLayout nomineeFLayout;
    private TextInputLayout nomineeMLayout;
    private TextInputLayout nomineeLLayout;
    private TextInputLayout nomineeHouseLayout, nomineeStreetLayout, nomineeLocalityLayout, nomineeLandmarkLayout,
            nomineePinLayout, nomineeDistrictLayout, nomineeCityLayout, nomineeStateLayout, nomineeDOBLayout;

    private TextInputLayout guardianFLayout;
    private TextInputLayout guardianMLayout;
    private TextInputLayout guardianLLayout;
    private TextInputLayout guardianHouseLayout, guardianStreetLayout, guardianLocalityLayout, guardianLandmarkLayout,
            guardianPinLayout, guardianDistrictLayout, guardianCityLayout, guardianStateLayout, guardianDOBLayout;

    /**
     * correspondenceLayout and guardianCorrespondenceLayout hold the typed address fields and are
     * hidden while their "same as customer" box is checked; mGuardianFormLayout is shown for a
     * minor nominee.
     */
    private LinearLayout correspondenceLayout, guardianCorrespondenceLayout, mGuardianFormLayout, mNomineeCheckBoxLayout,
            mNomineeFormLayout;
    private ScrollView scrollView;
    /**
     * True when the block carries a 10-character PAN; setAnnualIncomeSpinnerData then offers the
     * whole income list instead of only its first entry.
     */
    private boolean isPanAvailable = false;
    /**
     * Rebuilt in onCorporationsFetched from the list stored in CustomerProfile, so spinner
     * positions line up with the indexes doDataCollection uses to pick msme.
     */
    private ArrayAdapter<String> corporateAdapter;

    /**
     * incomeList stays null until setAnnualIncomeSpinnerData runs with a non-null spinner;
     * getIndex treats a null list as no match, so the delayed income prefill then selects nothing.
     */
    private List<String> maritalStatusList, incomeList;
    private AadhaarBlock aadhaarBlock;
    /**
     * Built from the resource array with the husband or wife entry removed according to the
     * customer's gender; relationSelect and the relation spinner index into this filtered list.
     */
    private List<String> nomineeRelationList;
    /**
     * Unfiltered copy of the guardian relation array; guardianRelationSelect indexes it.
     */
    private List<String> guardianRelationList;
    private RadioGroup radioGroupSalAcc;
    /**
     * Keeps the last accepted nominee date so the picker reopens on it; it is created only in the
     * SBA branch of init, which is also the only place the date field gets its picker.
     */
    private Calendar nomineeCalender;
    /**
     * Set to the picked date when the guardian date is accepted and set back to null when the pick
     * is rejected as a minor.
     */
    private Calendar guardianCalender;

    /**
     * Each flag makes the matching spinner listener swallow one selection event that comes from
     * prefilling, so restoring a saved marital status does not reset the occupation choice and
     * restoring an occupation does not reset income. setPreFilledSpinnerData raises them for
     * request codes 10001 and 10002.
     */
    private boolean isMaritalStatusPrefilled = false;
    private boolean isOccupationPrefilled = false;

    /**
     * -1 means nothing chosen and stops doDataCollection; ALREADY_FILLED means the value was shown
     * read-only and the block keeps what it already holds; any other value is an index into the
     * matching list.
     */
    private int occupationSelect = -1, incomeSelect = -1, relationSelect = -1, corporateSelect = -1, guardianRelationSelect = -1, maritalStatusSelect = -1;
    /**
     * Starts empty so nothing can be looked up before a marital status exists;
     * setOccupationSpinnerData replaces it with a filtered mutable list.
     */
    private List<String> occupationList = Collections.emptyList();

    /**
     * Copies the block's guardian address into the eight guardian fields; setFilledData skips
     * empty values, so such fields keep whatever text they had. init calls it only while restoring
     * a minor nominee's guardian.
     */
    private void autoFillGuradianAddress() {
        setFilledData(guardianHouseLayout, new String(aadhaarBlock.guardianAddress1));
        setFilledData(guardianStreetLayout, new String(aadhaarBlock.guardianAddress2));
        setFilledData(guardianLandmarkLayout, new String(aadhaarBlock.guardianAddress3));
        setFilledData(guardianLocalityLayout, new String(aadhaarBlock.guardianAddress4));
        setFilledData(guardianPinLayout, new String(aadhaarBlock.guardianPostalCode));
        setFilledData(guardianDistrictLayout, new String(aadhaarBlock.guardianDistrict));
        setFilledData(guardianCityLayout, new String(aadhaarBlock.guardianCity));
        setFilledData(guardianStateLayout, new String(aadhaarBlock.guardianState));
    }

    /**
     * Same as the guardian version for the nominee address fields; init calls it when the saved
     * nominee address was typed by hand or differs from the customer's.
     */
    private void autoFillNomineeAddress() {
        setFilledData(nomineeHouseLayout, new String(aadhaarBlock.nomineelocalAddress1));
        setFilledData(nomineeStreetLayout, new String(aadhaarBlock.nomineelocalAddress2));
        setFilledData(nomineeLandmarkLayout, new String(aadhaarBlock.nomineelocalAddress3));
        setFilledData(nomineeLocalityLayout, new String(aadhaarBlock.nomineelocalAddress4));
        setFilledData(nomineePinLayout, new String(aadhaarBlock.nomineelocalPostalCode));
        setFilledData(nomineeDistrictLayout, new String(aadhaarBlock.nomineelocalDistrict));
        setFilledData(nomineeCityLayout, new String(aadhaarBlock.nomineelocalCity));
        setFilledData(nomineeStateLayout, new String(aadhaarBlock.nomineelocalState));
    }

    /**
     * Runs on Next. Validates in screen order and returns at the first failure after setting an
     * error and usually scrolling to the field, so a failed run may already have written some
     * values into the block, such as msme, marital status, occupation, income or nominee data.
     * Only a full pass stores the parents' names and income index and opens the next screen.
     */
    private void doDataCollection() {

        // Clearing first means that when the nominee is unticked or turns out to be an adult, no
        // earlier nominee address or guardian data travels on. Only the nominee address is cleared
        // here; nominee names, date and relationship keep earlier values unless overwritten below.
        clearAadhaarBlockNomineeDetails();
        clearAadhaarBlockGuardianDetails();

        // Passed messages for invalid, empty and too-short input with 3 as the minimum length; the
        // mother's check below has the same shape.
        if (!Util.isValidOnBoardingNameInputTextField(fatherLayout, "Enter valid father's name", "Enter father's name",
                "Enter at least 3 characters in father name", 3)) {
            scrollView.smoothScrollTo(0, fatherLayout.getTop());
            return;
        }

        String fatherName = fatherLayout.getEditText().getText().toString().trim();
        // Compared after trimming and ignoring case, so "a b" typed as father's name for a
        // customer named "A B" is rejected.
        if (fatherName.equalsIgnoreCase(aadhaarBlock.custName)) {
            Util.setInputLayoutError(fatherLayout, "customer name and father's name cannot be same");
            scrollView.smoothScrollTo(0, fatherLayout.getTop());
            return;
        }
        if (!Util.isValidOnBoardingNameInputTextField(motherLayout, "Enter valid mother's name", "Enter mother's name",
                "Enter at least 3 characters in mother name", 3)) {
            scrollView.smoothScrollTo(0, motherLayout.getTop());
            return;
        }
        String motherName = motherLayout.getEditText().getText().toString().trim();
        if (motherName.equalsIgnoreCase(aadhaarBlock.custName)) {
            Util.setInputLayoutError(motherLayout, "customer name and mother's name cannot be same");
            scrollView.smoothScrollTo(0, motherLayout.getTop());
            return;
        }

        // Both fields get the error, and the scroll goes to the father field because it sits above
        // the mother field.
        if (motherName.equalsIgnoreCase(fatherName)) {
            Util.setInputLayoutError(fatherLayout, "father's name and mother's name cannot be same");
            Util.setInputLayoutError(motherLayout, "father's name and mother's name cannot be same");
            scrollView.smoothScrollTo(0, fatherLayout.getTop());
            return;
        }

        // Marital status is checked before occupation because the occupation list is only built
        // once a status is chosen.
        if (maritalStatusSelect == -1) {
            maritalStatusSpinner.setError("select marital status");
            scrollView.smoothScrollTo(0, maritalStatusSpinner.getTop());
            return;
        }

        if (occupationSelect == -1) {
            occupationSpinner.setError("select occupation");
            scrollView.smoothScrollTo(0, occupationSpinner.getTop());
            return;
        }

        // Income is required only where its spinner exists, which is the SBA customer type.
        if (annualIncomeSpinner != null) {
            if (incomeSelect == -1) {
                annualIncomeSpinner.setError("select annual income");
                scrollView.smoothScrollTo(0, annualIncomeSpinner.getTop());
                return;
            }
        }


        // The section's visibility is driven by the occupation listener. With Yes checked an
        // employer must be chosen; in every other case msme is blanked so an earlier choice is not
        // carried over.
        if (mView.findViewById(R.id.linLay_onboard3_sal_acc).getVisibility() == View.VISIBLE) {
            if (radioGroupSalAcc.getCheckedRadioButtonId() == R.id.radioBtnYes && corporateSelect == -1) {
                corporateSpinner.setError("select corporation");
                scrollView.smoothScrollTo(0, corporateSpinner.getTop());
                return;

            } else if (radioGroupSalAcc.getCheckedRadioButtonId() == R.id.radioBtnYes) {
                // corporateSelect indexes CustomerProfile's corporate list directly, the same list
                // that backs corporateAdapter.
                aadhaarBlock.msme = CustomerProfile.getInstance().getCorporateList().get(corporateSelect);
            } else {
                aadhaarBlock.msme = "";
            }
        } else {
            aadhaarBlock.msme = "";
        }

        // Values shown read-only keep what the block already holds; chosen values are looked up in
        // the lists built for the current spinners.
        if (maritalStatusSelect != ALREADY_FILLED && maritalStatusSelect != -1) {
            aadhaarBlock.maritalStatus = maritalStatusList.get(maritalStatusSelect);
        }

        if (occupationSelect != ALREADY_FILLED && occupationSelect != -1) {
            aadhaarBlock.occupation = occupationList.get(occupationSelect);
        }
        if (incomeSelect != ALREADY_FILLED && incomeSelect != -1) {
            aadhaarBlock.annualIncome = incomeList.get(incomeSelect);
        }

        // Splits the customer name on single spaces: "A B C" gives first name "A" and last name
        // "C", while a one-word name becomes the first name with an empty last name. These two
        // parts are used to stop the nominee or guardian from repeating the customer's name.
        String firstName = "";
        String lastName = "";

        if (aadhaarBlock.custName.length() > 0) {
            String[] names = aadhaarBlock.custName.split(" ");

            if (names.length > 1) {
                lastName = names[names.length - 1].trim();
                firstName = names[0].trim();
            } else {
                firstName = aadhaarBlock.custName.trim();
            }
        }

        // The nominee checkbox layout is made visible only by initSBAViews, so other customer
        // types skip every nominee and guardian check.
        if (Util.isViewVisible(mNomineeCheckBoxLayout)) {
            if (nomineeCheckBox.isChecked()) {

                if (!Util.isValidOnBoardingNameInputTextField(nomineeFLayout, "Enter valid nominee first name", "Enter nominee first name")) {
                    scrollView.smoothScrollTo((int) mNomineeFormLayout.getX(), (int) mNomineeFormLayout.getY());
                    return;
                } else {

                    // The middle name is optional; an empty value is stored as empty, and any
                    // other value must pass Util.isValidName.
                    String middleName = nomineeMLayout.getEditText().getText().toString().trim();

                    if (Util.isValidString(middleName)) {
                        if (!Util.isValidName(middleName)) {
                            Util.setInputLayoutError(nomineeMLayout, "Enter valid middle name");
                            scrollView.smoothScrollTo((int) mNomineeFormLayout.getX(), (int) mNomineeFormLayout.getY());
                            return;
                        }
                        // Stored in the block at once because the full-name length check and the
                        // middle-name comparisons below read it from there.
                        aadhaarBlock.nomineeMname = middleName;
                    } else {
                        aadhaarBlock.nomineeMname = "";
                    }

                    if (!Util.isValidOnBoardingNameInputTextField(nomineeLLayout, "Enter valid nominee last name", "Enter nominee last name")) {
                        scrollView.smoothScrollTo((int) mNomineeFormLayout.getX(), (int) mNomineeFormLayout.getY());
                        return;
                    } else {

                        // Joined without separators, so first "Ab", no middle name and last "Cd"
                        // gives "AbCd", 4 characters, which fails the minimum of 5.
                        String nomineeFullname = nomineeFLayout.getEditText().getText().toString().trim() + aadhaarBlock.nomineeMname
                                + nomineeLLayout.getEditText().getText().toString().trim();

                        if (nomineeFullname.length() < 5) {
                            Util.setInputLayoutError(nomineeFLayout, "total characters in Nominee's full name should not be less than 5 characters");
                            scrollView.smoothScrollTo((int) mNomineeFormLayout.getX(), (int) mNomineeFormLayout.getY());
                            return;
                        }
                        // Clears any earlier error on the first-name field before the remaining
                        // checks may set a new one.
                        nomineeFLayout.setError("");
                        nomineeFLayout.setErrorEnabled(false);

                        // On failure all three name fields are emptied, so the nominee name must
                        // be typed again.
                        if (!Util.vowelCharacterCheck(nomineeFullname)) {
                            nomineeFLayout.getEditText().setText("");
                            nomineeMLayout.getEditText().setText("");
                            nomineeLLayout.getEditText().setText("");
                            Util.setInputLayoutError(nomineeFLayout, "Enter valid nominee name");
                            scrollView.smoothScrollTo(0, nomineeFLayout.getTop());
                            return;
                        }


                        // Compared after trimming and ignoring case; the middle-name comparisons
                        // below run only when a middle name was given.
                        if (nomineeFLayout.getEditText().getText().toString().trim().equalsIgnoreCase(nomineeLLayout.getEditText().getText().toString().trim())) {

                            Util.setInputLayoutError(nomineeLLayout, "Nominee First name and Last name cannot be same");
                            scrollView.smoothScrollTo((int) mNomineeFormLayout.getX(), (int) mNomineeFormLayout.getY());
                            return;

                        }
                        if (aadhaarBlock.nomineeMname.length() > 0) {

                            if (nomineeFLayout.getEditText().getText().toString().trim().equalsIgnoreCase(aadhaarBlock.nomineeMname)) {

                                Util.setInputLayoutError(nomineeFLayout, "Nominee First name and Middle name cannot be same");
                                scrollView.smoothScrollTo((int) mNomineeFormLayout.getX(), (int) mNomineeFormLayout.getY());
                                return;
                            } else if (nomineeLLayout.getEditText().getText().toString().trim().equalsIgnoreCase(aadhaarBlock.nomineeMname)) {

                                Util.setInputLayoutError(nomineeLLayout, "Nominee Middle name and Last name cannot be same");
                                scrollView.smoothScrollTo((int) mNomineeFormLayout.getX(), (int) mNomineeFormLayout.getY());
                                return;
                            }
                        }
                        // Both parts must match for a rejection: customer "A B C" with nominee
                        // first "a" and last "c" is rejected, while nominee "A D" passes.
                        if (nomineeFLayout.getEditText().getText().toString().trim().equalsIgnoreCase(firstName) &&
                                nomineeLLayout.getEditText().getText().toString().trim().equalsIgnoreCase(lastName)) {

                            Util.setInputLayoutError(nomineeFLayout, "Customer name and nominee name cannot be the same");
                            nomineeFLayout.requestFocus();
                            scrollView.smoothScrollTo((int) mNomineeFormLayout.getX(), (int) mNomineeFormLayout.getY());
                            return;
                        }


                        // Only presence is checked here; the date value itself was screened by the
                        // nominee date picker and relation listener.
                        if (!Util.isValidString(nomineeDOBLayout.getEditText().getText().toString().trim())) {
                            Util.setInputLayoutError(nomineeDOBLayout, "Enter nominee date of birth");
                            nomineeDOBLayout.requestFocus();
                            scrollView.smoothScrollTo((int) mNomineeFormLayout.getX(), (int) mNomineeFormLayout.getY());
                            return;
                        }

                        // -1 also results when the relation spinner was reset because no date was
                        // set; ALREADY_FILLED skips the list lookup and keeps the block's
                        // relationship.
                        if (relationSelect == -1) {
                            relationSpinner.setError("select nominee relation");
                            scrollView.smoothScrollTo((int) mNomineeFormLayout.getX(), (int) mNomineeFormLayout.getY());
                            return;
                        }
                        if (relationSelect != ALREADY_FILLED && relationSelect != -1) {
                            aadhaarBlock.nomineeRelationship = nomineeRelationList.get(relationSelect);
                        }

                        // Written only after every nominee name check has passed; the middle name
                        // is read again from its field so the block holds the trimmed text.
                        aadhaarBlock.nomineeFname = nomineeFLayout.getEditText().getText().toString().trim();
                        aadhaarBlock.nomineeLname = nomineeLLayout.getEditText().getText().toString().trim();
                        aadhaarBlock.nomineeMname = nomineeMLayout.getEditText().getText().toString().trim();

                        aadhaarBlock.nomineeDob = nomineeDOBLayout.getEditText().getText().toString().trim();

                        // With the box checked the nominee gets the customer's local address and
                        // the flag records that no separate address was typed; init later turns
                        // this flag back into the checkbox state.
                        if (nomineeCorrespondenceCheckBox.isChecked()) {
                            aadhaarBlock.nomineelocalState = aadhaarBlock.localState;
                            aadhaarBlock.nomineelocalDistrict = aadhaarBlock.localDistrict;
                            aadhaarBlock.nomineelocalAddress1 = aadhaarBlock.localAddress1;
                            aadhaarBlock.nomineelocalAddress2 = aadhaarBlock.localAddress2;
                            aadhaarBlock.nomineelocalAddress3 = aadhaarBlock.localAddress3;
                            aadhaarBlock.nomineelocalAddress4 = aadhaarBlock.localAddress4;
                            aadhaarBlock.nomineelocalCity = aadhaarBlock.localCity;
                            aadhaarBlock.nomineelocalPostalCode = aadhaarBlock.localPostalCode;

                            aadhaarBlock.isNomineeCorrespondanceAddressTaken = false;


                        } else {
                            // Validates house, street, 6-digit PIN, district, city and state in
                            // that order, returning at the first failure; landmark and locality
                            // are optional.
                            if (!Util.isValidInputTextFieldValue(nomineeHouseLayout, "Enter house number")) {
                                return;
                            }
                            if (!Util.isValidInputTextFieldValue(nomineeStreetLayout, "Enter street name")) {
                                return;
                            }
                            if (!Util.isValidInputTextFieldValue(nomineePinLayout, "Enter PIN code", "Enter 6 digit PIN code", 6)) {
                                return;
                            }
                            if (!Util.isValidInputTextFieldValue(nomineeDistrictLayout, "Enter district name")) {
                                return;
                            }
                            if (!Util.isValidInputTextFieldValue(nomineeCityLayout, "Enter city name")) {
                                return;
                            }
                            if (!Util.isValidInputTextFieldValue(nomineeStateLayout, "Enter state Name")) {
                                return;
                            }

                            // Stored as typed, without trimming.
                            aadhaarBlock.nomineelocalAddress1 = nomineeHouseLayout.getEditText().getText().toString();
                            aadhaarBlock.nomineelocalAddress2 = nomineeStreetLayout.getEditText().getText().toString();
                            aadhaarBlock.nomineelocalAddress3 = nomineeLandmarkLayout.getEditText().getText().toString();
                            aadhaarBlock.nomineelocalAddress4 = nomineeLocalityLayout.getEditText().getText().toString();
                            aadhaarBlock.nomineelocalPostalCode = nomineePinLayout.getEditText().getText().toString();
                            aadhaarBlock.nomineelocalDistrict = nomineeDistrictLayout.getEditText().getText().toString();
                            aadhaarBlock.nomineelocalCity = nomineeCityLayout.getEditText().getText().toString();
                            aadhaarBlock.nomineelocalState = nomineeStateLayout.getEditText().getText().toString();

                            aadhaarBlock.isNomineeCorrespondanceAddressTaken = true;
                        }


                        // A minor nominee, as judged by Util.isMinor on the date text, makes the
                        // guardian section mandatory; for an adult the guardian data stays as
                        // cleared at the start.
                        if (Util.isMinor(nomineeDOBLayout.getEditText().getText().toString().trim())) {

                            if (!Util.isValidOnBoardingNameInputTextField(guardianFLayout, "Enter valid guardian first name",
                                    "Enter guardian first name")) {
                                scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                                return;
                            }

                            String gmiddleName = guardianMLayout.getEditText().getText().toString().trim();

                            if (Util.isValidString(gmiddleName)) {
                                if (!Util.isValidName(gmiddleName)) {
                                    Util.setInputLayoutError(guardianMLayout, "Enter valid middle name");
                                    scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                                    return;
                                }
                                aadhaarBlock.gaurdianMname = gmiddleName;
                            } else {
                                aadhaarBlock.gaurdianMname = "";
                            }
                            if (!Util.isValidOnBoardingNameInputTextField(guardianLLayout, "Enter valid guardian last name",
                                    "Enter guardian last name")) {
                                scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                                return;
                            }

                            // Only first and last names count here, so "Ab" and "Cd" make "AbCd"
                            // of 4 characters and fail the minimum of 5; unlike the nominee path,
                            // the vowel check runs before this length check.
                            String guardianfullName = guardianFLayout.getEditText().getText().toString().trim() + guardianLLayout.getEditText().getText().toString().trim();

                            if (!Util.vowelCharacterCheck(guardianfullName)) {
                                guardianFLayout.getEditText().setText("");
                                guardianMLayout.getEditText().setText("");
                                guardianLLayout.getEditText().setText("");
                                Util.setInputLayoutError(guardianFLayout, "Enter valid guardian name");
                                scrollView.smoothScrollTo(0, guardianFLayout.getTop());
                                return;
                            }

                            if (guardianfullName.length() < 5) {

                                Util.setInputLayoutError(guardianFLayout, "total character's in Guardian full name should not be less than 5 characters");
                                scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                                return;
                            }
                            guardianFLayout.setError("");
                            guardianFLayout.setErrorEnabled(false);

                            if (guardianFLayout.getEditText().getText().toString().trim().equalsIgnoreCase(guardianLLayout.getEditText().getText().toString().trim())) {

                                Util.setInputLayoutError(guardianLLayout, "Guardian First name and Last name cannot be same");
                                scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                                return;

                            }
                            if (aadhaarBlock.gaurdianMname.length() > 0) {

                                if (guardianFLayout.getEditText().getText().toString().trim().equalsIgnoreCase(aadhaarBlock.gaurdianMname)) {

                                    Util.setInputLayoutError(guardianFLayout, "Guardian First name and Middle name cannot be same");
                                    scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                                    return;
                                } else if (guardianLLayout.getEditText().getText().toString().trim().equalsIgnoreCase(aadhaarBlock.gaurdianMname)) {

                                    Util.setInputLayoutError(guardianLLayout, "Guardian Middle name and Last name cannot be same");
                                    scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                                    return;
                                }
                            }
                            if (guardianFLayout.getEditText().getText().toString().trim().equalsIgnoreCase(firstName) &&
                                    guardianLLayout.getEditText().getText().toString().trim().equalsIgnoreCase(lastName)) {

                                Util.setInputLayoutError(guardianFLayout, "Customer name and guardian name cannot be same");
                                scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                                return;
                            }
                            // The nominee names were written to the block a few steps above, so
                            // this compares the guardian with the names just accepted for the
                            // nominee.
                            if (guardianFLayout.getEditText().getText().toString().trim().equalsIgnoreCase(aadhaarBlock.nomineeFname)
                                    && guardianLLayout.getEditText().getText().toString().trim().equalsIgnoreCase(aadhaarBlock.nomineeLname)) {


                                Util.setInputLayoutError(guardianFLayout, "Nominee name and guardian name cannot be same");
                                scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                                return;
                            }
                            if (guardianFLayout.getEditText().getText().toString().trim().equalsIgnoreCase(nomineeFLayout.getEditText().getText().toString().trim())
                                    && guardianLLayout.getEditText().getText().toString().trim().equalsIgnoreCase(nomineeLLayout.getEditText().getText().toString().trim())) {

                                Util.setInputLayoutError(guardianFLayout, "Guardian name and nominee name cannot be same");
                                scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                                return;
                            }


                            // The guardian picker refuses dates under 18 years, so only presence
                            // is checked here.
                            if (!Util.isValidInputTextFieldValue(guardianDOBLayout, "Enter guardian date Of birth")) {
                                scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                                return;
                            }
                            if (guardianRelationSelect == -1) {
                                guardianRelationSpinner.setError("select guardian relation");
                                scrollView.smoothScrollTo((int) mGuardianFormLayout.getX(), (int) mGuardianFormLayout.getY());
                                return;
                            }

                            // Mirrors the nominee address handling: the box copies the customer's
                            // local address, otherwise the typed fields are validated, stored and
                            // the address-typed flag is set.
                            if (guardianCorrespondenceCheckBox.isChecked()) {

                                aadhaarBlock.guardianAddress1 = aadhaarBlock.localAddress1;
                                aadhaarBlock.guardianAddress2 = aadhaarBlock.localAddress2;
                                aadhaarBlock.guardianAddress3 = aadhaarBlock.localAddress3;
                                aadhaarBlock.guardianAddress4 = aadhaarBlock.localAddress4;
                                aadhaarBlock.guardianCity = aadhaarBlock.localCity;
                                aadhaarBlock.guardianDistrict = aadhaarBlock.localDistrict;
                                aadhaarBlock.guardianPostalCode = aadhaarBlock.localPostalCode;
                                aadhaarBlock.guardianState = aadhaarBlock.localState;
                                aadhaarBlock.isGuardianCorrespondanceAddressTaken = false;
                            } else {
                                if (!Util.isValidInputTextFieldValue(guardianHouseLayout, "Enter house number")) {
                                    return;
                                }
                                if (!Util.isValidInputTextFieldValue(guardianStreetLayout, "Enter street name")) {
                                    return;
                                }
                                if (!Util.isValidInputTextFieldValue(guardianPinLayout, "Enter PIN code", "Enter 6 digit PIN code", 6)) {
                                    return;
                                }
                                if (!Util.isValidInputTextFieldValue(guardianDistrictLayout, "Enter district name")) {
                                    return;
                                }
                                if (!Util.isValidInputTextFieldValue(guardianCityLayout, "Enter city name")) {
                                    return;
                                }
                                if (!Util.isValidInputTextFieldValue(guardianStateLayout, "Enter state Name")) {
                                    return;
                                }

                                aadhaarBlock.guardianAddress1 = guardianHouseLayout.getEditText().getText().toString();
                                aadhaarBlock.guardianAddress2 = guardianStreetLayout.getEditText().getText().toString();
                                aadhaarBlock.guardianAddress3 = guardianLandmarkLayout.getEditText().getText().toString();
                                aadhaarBlock.guardianAddress4 = guardianLocalityLayout.getEditText().getText().toString();
                                aadhaarBlock.guardianPostalCode = guardianPinLayout.getEditText().getText().toString();
                                aadhaarBlock.guardianDistrict = guardianDistrictLayout.getEditText().getText().toString();
                                aadhaarBlock.guardianCity = guardianCityLayout.getEditText().getText().toString();
                                aadhaarBlock.guardianState = guardianStateLayout.getEditText().getText().toString();
                                aadhaarBlock.isGuardianCorrespondanceAddressTaken = true;
                            }


                            // Stored only after every guardian check has passed; the relationship
                            // is looked up unless it was shown read-only.
                            aadhaarBlock.gaurdianFname = guardianFLayout.getEditText().getText().toString().trim();
                            aadhaarBlock.gaurdianMname = guardianMLayout.getEditText().getText().toString().trim();
                            aadhaarBlock.gaurdianLname = guardianLLayout.getEditText().getText().toString().trim();
                            aadhaarBlock.gaurdianDob = guardianDOBLayout.getEditText().getText().toString();

                            if (guardianRelationSelect != ALREADY_FILLED && guardianRelationSelect != -1) {
                                aadhaarBlock.guardianRelationship = guardianRelationList.get(guardianRelationSelect);
                            }
                        }
                    }
                }
            }

        }

        // Outside the customer channel, with neither a 10-character PAN nor a 15-character PAN
        // acknowledgement, any occupation other than "AGRICULTURE" needs income index 0. For
        // example, choosing occupation index 1 without a PAN offers the full income list, and any
        // pick above index 0 is stopped here.
        if (annualIncomeSpinner != null) {
            if (!Util.isFromCustomerChannel(aadhaarBlock.channel) && aadhaarBlock.pan.length() != 10 && aadhaarBlock.panAckNo.length() != 15
                    && !aadhaarBlock.occupation.equals("AGRICULTURE") && incomeSelect != 0) {
                annualIncomeSpinner.setError("PAN Card is mandatory for annual income greater than 2.5 Lacs, if occupation is not Agriculture");
                scrollView.smoothScrollTo(0, annualIncomeSpinner.getTop());
                return;
            }
        }

        // Written last so the block holds the parents' names and income index only once all checks
        // pass.
        aadhaarBlock.fatherName = fatherName;
        aadhaarBlock.motherMaidenName = motherName;
        aadhaarBlock.annualIncomeIndex = incomeSelect;

        Fragment fragment;

        // SBA customers go to FragmentOnBoardAccountType when travellerPack or reward123 is set
        // and to FragmentOnBoardForm60FCI otherwise; every other customer type goes to
        // FragmentOnBoardSummary.
        if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            if (aadhaarBlock.travellerPack || aadhaarBlock.reward123) {
                fragment = new FragmentOnBoardAccountType();
            } else {
                fragment = new FragmentOnBoardForm60FCI();
            }
        } else {
            fragment = new FragmentOnBoardSummary();
        }

        // Passed under the same "aadhaarBlock" key that init reads from this fragment's arguments.
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadhaarBlock", aadhaarBlock);
        fragment.setArguments(bundle);

        // Added to the back stack under "AAdhaar4", so Back returns to this screen, where
        // onCreateView runs init again.
        FragmentTransaction trans = getActivity().getSupportFragmentManager().beginTransaction();
        trans.addToBackStack("AAdhaar4");
        trans.replace(R.id.frag_container, fragment);
        trans.commit();

    }

    /**
     * Shows a loading dialog and runs SmeTagTask on the shared executor; the dialog is dismissed
     * in onCorporationsFetched when the task's event arrives.
     */
    private void fetchCorporations() {
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new SmeTagTask());
    }

    /**
     * Returns the index of the first entry equal to the string after trimming both and ignoring
     * case, so " single" matches "Single "; a null or empty list or no match gives -1.
     */
    private int getIndex(String comparingStr, List<String> listItems) {

        if (listItems != null && listItems.size() > 0) {
            for (int i = 0; i < listItems.size(); i++) {
                if (comparingStr.trim().equalsIgnoreCase(listItems.get(i).trim())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Order matters: the block must be read before initView, which branches on its customer type;
     * spinner listeners are attached before prefill so prefilled selections reach them, and the
     * checkbox and radio listeners come last.
     */
    private void init() {

        // Code here calls length() and equalsIgnoreCase on the block's string fields directly, so
        // each must hold a string, possibly empty.
        aadhaarBlock = getArguments().getParcelable("aadhaarBlock");

        if (aadhaarBlock.pan.length() == 10) {
            isPanAvailable = true;
        }

        initView();

        // Typing in either parent field clears the errors on both, since the "same name" error is
        // set on both fields at once.
        fatherLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                fatherLayout.setError("");
                fatherLayout.setErrorEnabled(false);
                motherLayout.setError("");
                motherLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        motherLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                fatherLayout.setError("");
                fatherLayout.setErrorEnabled(false);
                motherLayout.setError("");
                motherLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // A user choice rebuilds the occupation list for that status and clears the occupation
        // choice; the first selection after a prefill only lowers the flag, so the restored
        // occupation survives.
        maritalStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                maritalStatusSelect = position;

                if (position >= 0 && !isMaritalStatusPrefilled) {
                    occupationSelect = -1;
                    setOccupationSpinnerData(maritalStatusList.get(position));
                } else if (position >= 0 && isMaritalStatusPrefilled) {
                    isMaritalStatusPrefilled = false;
                } else {
                    occupationSelect = -1;
                    occupationSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item));
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                maritalStatusSelect = -1;
                occupationSelect = -1;
                occupationSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item));
            }
        });

        // For SBA customers a user choice shows or hides the salary-account section and rebuilds
        // the income list; other customer types only record the index.
        occupationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                occupationSelect = position;

                if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
                    if (position >= 0 && !isOccupationPrefilled) {

                        // Occupation indexes 0 and 2 show the salary-account question; any other
                        // index hides the question and the employer spinner and resets them to No,
                        // the first employer and an empty msme.
                        if (position == 0 || position == 2) {
                            mView.findViewById(R.id.linLay_onboard3_sal_acc).setVisibility(View.VISIBLE);
                        } else {
                            mView.findViewById(R.id.linLay_onboard3_sal_acc).setVisibility(View.GONE);
                            mView.findViewById(R.id.rr_onboard3_corporate_spinner).setVisibility(View.GONE);
                            aadhaarBlock.msme = "";
                            radioGroupSalAcc.check(R.id.radioBtnNo);
                            corporateSpinner.setSelection(0);
                        }
                        // The income choice is cleared because the offered income list depends on
                        // the occupation index.
                        incomeSelect = -1;
                        setAnnualIncomeSpinnerData();
                    } else if (position >= 0 && isOccupationPrefilled) {
                        isOccupationPrefilled = false;
                    } else {
                        incomeSelect = -1;
                        if (annualIncomeSpinner != null) {
                            annualIncomeSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item));
                        }
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                occupationSelect = -1;
                incomeSelect = -1;
                if (annualIncomeSpinner != null) {
                    annualIncomeSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item));
                }
            }
        });

        // Saved parent names are put back; for the customer channel non-empty ones become
        // read-only.
        setPreFilledData(motherLayout, aadhaarBlock.motherMaidenName);
        setPreFilledData(fatherLayout, aadhaarBlock.fatherName);

        // When a status was saved, setOccupationSpinnerData runs here even if the status is not
        // found, so the occupation spinner gets a list built from the saved status.
        if (aadhaarBlock.maritalStatus.length() > 0) {
            maritalStatusSelect = setPreFilledSpinnerData(maritalStatusSpinner, maritalStatusList, aadhaarBlock.maritalStatus, R.id.input_layout_onboard_aadhaar3_marital, 10001);
            if (maritalStatusSelect != -1) {
                isMaritalStatusPrefilled = true;
            }
            setOccupationSpinnerData(aadhaarBlock.maritalStatus);
        }

        // Runs 200 ms later, after the occupation list has been set above; it restores the saved
        // occupation and then builds the income list for it.
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (aadhaarBlock.occupation.length() > 0) {
                    occupationSelect = setPreFilledSpinnerData(occupationSpinner, occupationList, aadhaarBlock.occupation, R.id.input_layout_onboard_aadhaar3_occupation, 10002);
                    setAnnualIncomeSpinnerData();
                }
            }
        }, 200);

        // Runs at 400 ms, after the 200 ms post has built incomeList; without that list getIndex
        // finds nothing and income stays unchosen.
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (aadhaarBlock.annualIncome.length() > 0) {
                    setPreFilledIncomeSpinner(aadhaarBlock.annualIncome);
                }
            }
        }, 400);

        // Everything in this branch uses views that only initSBAViews looks up.
        if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {

            nomineeCalender = Calendar.getInstance();

            annualIncomeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    incomeSelect = position;


                }

                public void onNothingSelected(AdapterView<?> parent) {
                    incomeSelect = -1;
                }
            });

            // The "same as customer" boxes are the inverse of the saved address-typed flags; the
            // boxes are set from them only when a nominee was saved.
            aadhaarBlock.nomineeAddressChecked = !aadhaarBlock.isNomineeCorrespondanceAddressTaken;
            aadhaarBlock.guardianAddressChecked = !aadhaarBlock.isGuardianCorrespondanceAddressTaken;

            nomineeCheckBox.setChecked(aadhaarBlock.nomineeIsChecked);
            if (aadhaarBlock.nomineeIsChecked) {
                nomineeCorrespondenceCheckBox.setChecked(aadhaarBlock.nomineeAddressChecked);
                guardianCorrespondenceCheckBox.setChecked(aadhaarBlock.guardianAddressChecked);
            }

            // Visibility is set from the restored box states directly because the checked-change
            // listener is not attached yet.
            mNomineeFormLayout.setVisibility(nomineeCheckBox.isChecked() ? View.VISIBLE : View.GONE);
            correspondenceLayout.setVisibility(nomineeCorrespondenceCheckBox.isChecked() ? View.GONE : View.VISIBLE);
            guardianCorrespondenceLayout.setVisibility(guardianCorrespondenceCheckBox.isChecked() ? View.GONE : View.VISIBLE);

            // Must run before setFilledDataClickable below, which for the customer channel
            // replaces the date field's picker listener with this fragment's onClick, so a
            // prefilled date can no longer be changed.
            setDOBLayouts();

            // The relation list is emptied while the date text is empty and refilled whenever it
            // has text, so a relation can only be chosen after a date; each change gives the
            // relation spinner a new adapter.
            nomineeDOBLayout.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {


                    if(editable.toString().length()==0){
                        relationSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item));
                    } else {
                        relationSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_item, nomineeRelationList));
                    }

                }
            });

            // A pick is rejected when no date is set, or when the relation is in
            // Constants.MAJOR_NOMINEES and Util.getAge gives under 18; in that case a
            // non-cancellable dialog opens and the spinner goes back to position 0.
            relationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                    if (position >= 0) {

                        String dob = nomineeDOBLayout.getEditText().getText().toString();

                        if (Util.isValidString(dob)) {

                            String currNomineeRelationSelect = nomineeRelationList.get(position);

                            if (isNomineeMajorSelected(currNomineeRelationSelect)) {
                                int age = Util.getAge(dob);
                                if (age < 18) {
                                    showErrorDialog(getString(R.string.nominee_dob_relation_error), nomineeDOBRelationCallback, false);
                                    relationSpinner.setSelection(0);
                                    return;
                                }
                            }
                        } else {

                            // Without a date the field gets an error, the relation list is emptied
                            // and relationSelect goes to -1, so doDataCollection cannot proceed.
                            nomineeDOBLayout.getEditText().setText("");
                            Util.setInputLayoutError(nomineeDOBLayout,getString(R.string.set_nominee_age));

                            relationSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item));
                            relationSelect = -1;
                            return;
                        }
                        // Recorded only after the checks pass; a rejected pick returns before this
                        // and leaves the earlier value.
                        relationSelect = position;

                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {
                    relationSelect = -1;
                }
            });


            // Records the employer position, which doDataCollection uses to index
            // CustomerProfile's corporate list.
            corporateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    corporateSelect = position;
                }

                public void onNothingSelected(AdapterView<?> parent) {
                    corporateSelect = -1;
                }
            });

            guardianRelationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    guardianRelationSelect = position;
                }

                public void onNothingSelected(AdapterView<?> parent) {
                    guardianRelationSelect = -1;
                }
            });

            // Saved nominee names and date are restored only when the nominee box was saved as
            // checked.
            if (aadhaarBlock.nomineeIsChecked) {
                setFilledData(nomineeFLayout, aadhaarBlock.nomineeFname);
                setFilledData(nomineeMLayout, aadhaarBlock.nomineeMname);
                setFilledData(nomineeLLayout, aadhaarBlock.nomineeLname);

                setFilledDataClickable(nomineeDOBLayout, aadhaarBlock.nomineeDob);

            }

            // Address restore order: an address typed earlier is filled in; one equal to the
            // customer's ticks the box; any other complete saved address unticks the box and fills
            // the fields.
            if (aadhaarBlock.isNomineeCorrespondanceAddressTaken) {

                autoFillNomineeAddress();
            } else if (isNomineeAndCustomerAddressSame()) {
                nomineeCorrespondenceCheckBox.setChecked(true);
            } else if (isNomineeAddressPresent()) {
                nomineeCorrespondenceCheckBox.setChecked(false);
                autoFillNomineeAddress();
            }

            boolean isMinor = false;

            // The guardian section is restored only for a saved nominee whose date makes them a
            // minor, following the same three address rules as the nominee.
            if (aadhaarBlock.nomineeDob.length() > 0) {
                if (aadhaarBlock.nomineeIsChecked) {

                    isMinor = Util.isMinor(aadhaarBlock.nomineeDob);
                    if (isMinor) {
                        mGuardianFormLayout.setVisibility(View.VISIBLE);
                        setFilledData(guardianFLayout, aadhaarBlock.gaurdianFname);
                        setFilledData(guardianMLayout, aadhaarBlock.gaurdianMname);
                        setFilledData(guardianLLayout, aadhaarBlock.gaurdianLname);

                        setFilledDataClickable(guardianDOBLayout, aadhaarBlock.gaurdianDob);

                        if (aadhaarBlock.isGuardianCorrespondanceAddressTaken) {
                            guardianCorrespondenceCheckBox.setChecked(false);
                            autoFillGuradianAddress();
                        } else if (isGurdianAndCustomerAddressSame()) {
                            guardianCorrespondenceCheckBox.setChecked(true);
                        } else if (isGuardianAddressPresent()) {
                            guardianCorrespondenceCheckBox.setChecked(false);
                            autoFillGuradianAddress();
                        }
                    }
                }
            }

            // Relations are restored after names and dates; the guardian relation only for a minor
            // nominee. Codes 10004 and 10005 raise no prefill flag.
            if (aadhaarBlock.nomineeIsChecked && aadhaarBlock.nomineeRelationship.length() > 0) {
                relationSelect = setPreFilledSpinnerData(relationSpinner, nomineeRelationList, aadhaarBlock.nomineeRelationship, R.id.input_layout_onboard_aadhaar3_relation, 10004);
            }
            if (isMinor && aadhaarBlock.guardianRelationship.length() > 0) {
                guardianRelationSelect = setPreFilledSpinnerData(guardianRelationSpinner, guardianRelationList, aadhaarBlock.guardianRelationship, R.id.input_layout_onboard_aadhaar3_guardian_relation, 10005);
            }

            // Attached only now, so the programmatic setChecked calls above do not reach
            // onCheckedChanged, which would clear the nominee fields or open the nominee dialog.
            nomineeCheckBox.setOnCheckedChangeListener(this);
            nomineeCorrespondenceCheckBox.setOnCheckedChangeListener(this);
            guardianCorrespondenceCheckBox.setOnCheckedChangeListener(this);

            // Attached last for the same reason, so restoring state cannot start an employer
            // fetch.
            radioGroupSalAcc.setOnCheckedChangeListener(onradioChangeListner);

        }
    }

    /**
     * Shows the income row and nominee section and looks up every nominee and guardian field;
     * initView calls it for SBA customers only, before any of these fields is used.
     */
    private void initSBAViews() {
        annualIncomeSpinner = (SpinnerView) mView.findViewById(R.id.spinner_income);
        mView.findViewById(R.id.rl_onboard3_annual_income).setVisibility(View.VISIBLE);

        mView.findViewById(R.id.nominee_checkbox_layout).setVisibility(View.VISIBLE);
        mNomineeCheckBoxLayout.setVisibility(View.VISIBLE);
        mNomineeFormLayout.setVisibility(View.VISIBLE);

        nomineeFLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_nominee_Fname);
        nomineeMLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_nominee_Mname);
        nomineeLLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_nominee_Lname);
        nomineeDOBLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_nominee_dob);

        guardianFLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_Fname);
        guardianMLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_Mname);
        guardianLLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_Lname);
        guardianDOBLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_dob);

        nomineeHouseLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_house);
        nomineeStreetLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_street);
        nomineeLocalityLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_locality);
        nomineeLandmarkLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_landmark);
        nomineePinLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_pin);
        nomineeDistrictLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_distrit);
        nomineeCityLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_city);
        nomineeStateLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_state);

        guardianHouseLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_house);
        guardianStreetLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_street);
        guardianLocalityLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_locality);
        guardianLandmarkLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_landmark);
        guardianPinLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_pin);
        guardianDistrictLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_distrit);
        guardianCityLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_city);
        guardianStateLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_guardian_state);

        Typeface tf = Util.getTondoRegularTypeFace(getContext());
        Util.setInputLayouts(nomineeFLayout, tf);
        Util.setInputLayouts(nomineeMLayout, tf);
        Util.setInputLayouts(nomineeLLayout, tf);
        Util.setInputLayouts(nomineeDOBLayout, tf);

        Util.setInputLayouts(guardianFLayout, tf);
        Util.setInputLayouts(guardianMLayout, tf);
        Util.setInputLayouts(guardianLLayout, tf);
        Util.setInputLayouts(guardianDOBLayout, tf);

        // PIN layouts get only the font, no character filter.
        Util.setInputLayouts(nomineePinLayout, tf);
        Util.setInputLayouts(guardianPinLayout, tf);

        // Each address field gets an input filter built from the same pattern, whose character
        // class admits letters, digits, space and the range from comma to slash, that is comma,
        // hyphen, full stop and slash.
        Util.setFilteredInputLayouts(nomineeHouseLayout, tf, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(nomineeStreetLayout, tf, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(nomineeLandmarkLayout, tf, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(nomineeLocalityLayout, tf, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(nomineeDistrictLayout, tf, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(nomineeCityLayout, tf, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(nomineeStateLayout, tf, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});

        Util.setFilteredInputLayouts(guardianHouseLayout, tf, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(guardianStreetLayout, tf, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(guardianLandmarkLayout, tf, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(guardianLocalityLayout, tf, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(guardianDistrictLayout, tf, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(guardianCityLayout, tf, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
        Util.setFilteredInputLayouts(guardianStateLayout, tf, new InputFilter[]{Util.getRequiredInputFilter("[a-zA-Z0-9 ,-\\/]+")});
    }

    /**
     * Looks up shared views, applies fonts, fills the fixed lists and wires Next. The marital
     * status list must exist before init prefills it; the occupation and income spinners start
     * with empty adapters until a choice feeds them.
     */
    private void initView() {
        Typeface tf = Util.getTondoRegularTypeFace(getContext());
        Typeface tfBold = Util.getTondoBoldTypeFace(getContext());
        TextView tv = (TextView) mView.findViewById(R.id.tv_frag_aadhaar3_title);
        tv.setTypeface(tfBold);

        ((TextView) mView.findViewById(R.id.tv_frag_onboard_3_salaried)).setTypeface(tf);
        ((TextView) mView.findViewById(R.id.tv_frag_aadhaar3_nominee_mandatory)).setTypeface(tfBold);

        tv.setText("Confirm Details");
        fatherLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_father);
        motherLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_aadhaar3_mother);

        maritalStatusSpinner = (SpinnerView) mView.findViewById(R.id.spinner_maritial);
        occupationSpinner = (SpinnerView) mView.findViewById(R.id.spinner_occupation);
        relationSpinner = (SpinnerView) mView.findViewById(R.id.spinner_nominee_relation);
        guardianRelationSpinner = (SpinnerView) mView.findViewById(R.id.spinner_guardian_relation);
        corporateSpinner = (SpinnerView) mView.findViewById(R.id.spinner_corporate);
        radioGroupSalAcc = (RadioGroup) mView.findViewById(R.id.radioGroupSalAcc);

        nomineeCheckBox = (CheckBox) mView.findViewById(R.id.checkbox_onboard_aadhaar3_nominee);
        nomineeCorrespondenceCheckBox = (CheckBox) mView.findViewById(R.id.checkbox_onboard_aadhaar3_correspondence);
        guardianCorrespondenceCheckBox = (CheckBox) mView.findViewById(R.id.checkbox_onboard_aadhaar3_guardian_correspondence);

        correspondenceLayout = (LinearLayout) mView.findViewById(R.id.ll_frag_aadhaar3_correspondance);
        guardianCorrespondenceLayout = (LinearLayout) mView.findViewById(R.id.ll_frag_aadhaar3_guardian_correspondance);
        mGuardianFormLayout = (LinearLayout) mView.findViewById(R.id.ll_frag_aadhaar3_guardian);
        mNomineeCheckBoxLayout = (LinearLayout) mView.findViewById(R.id.nominee_checkbox_layout);
        mNomineeFormLayout = (LinearLayout) mView.findViewById(R.id.linLay_onboard3_nominee);
        scrollView = (ScrollView) mView.findViewById(R.id.scroll_frag_onboard3);

        Util.setInputLayouts(motherLayout, tf);
        Util.setInputLayouts(fatherLayout, tf);

        // Must come before the list setup below so the income spinner exists when it gets its
        // empty adapter.
        if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            initSBAViews();
        }

        maritalStatusList = Arrays.asList(getResources().getStringArray(R.array.spinner_marital_status));
        ArrayAdapter<String> maritalStatusAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, maritalStatusList);
        maritalStatusSpinner.setAdapter(maritalStatusAdapter);

        occupationSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item));

        if (annualIncomeSpinner != null) {
            annualIncomeSpinner.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.spinner_item));
        }

        // The nominee relation list reads the customer's gender from the block, which init has
        // already loaded.
        setNomineeRelationSpinnerData();
        setGuardianRelationSpinnerData();
        // Uses whatever corporate list CustomerProfile already holds, so an earlier fetch is
        // reused; onCorporationsFetched replaces the adapter when a new list arrives.
        corporateAdapter = new ArrayAdapter(getContext(), R.layout.spinner_item, CustomerProfile.getInstance().getCorporateList());
        corporateSpinner.setAdapter(corporateAdapter);

        Button nextButton = (Button) mView.findViewById(R.id.btn_frag_onboard_aadhaar3_next);
        nextButton.setTypeface(tf);
        nextButton.setOnClickListener(this);
    }

    private boolean isGuardianAddressPresent() {
        return !(Util.isEmpty(aadhaarBlock.guardianAddress1) || Util.isEmpty(aadhaarBlock.guardianAddress2) || Util.isEmpty(aadhaarBlock.guardianPostalCode)
                || Util.isEmpty(aadhaarBlock.guardianDistrict) || Util.isEmpty(aadhaarBlock.guardianState));
    }

    /**
     * All seven fields must match ignoring case; city is not compared. Reads the block only, not
     * the on-screen fields.
     */
    private boolean isGurdianAndCustomerAddressSame() {
        return aadhaarBlock.guardianAddress1.equalsIgnoreCase(aadhaarBlock.localAddress1) && aadhaarBlock.guardianAddress2.equalsIgnoreCase(aadhaarBlock.localAddress2)
                && aadhaarBlock.guardianAddress3.equalsIgnoreCase(aadhaarBlock.localAddress3) && aadhaarBlock.guardianAddress4.equalsIgnoreCase(aadhaarBlock.localAddress4)
                && aadhaarBlock.guardianPostalCode.equalsIgnoreCase(aadhaarBlock.localPostalCode) && aadhaarBlock.guardianDistrict.equalsIgnoreCase(aadhaarBlock.localDistrict)
                && aadhaarBlock.guardianState.equalsIgnoreCase(aadhaarBlock.localState);
    }

    private boolean isNomineeAddressPresent() {
        return !(Util.isEmpty(aadhaarBlock.nomineelocalAddress1) || Util.isEmpty(aadhaarBlock.nomineelocalAddress2) || Util.isEmpty(aadhaarBlock.nomineelocalPostalCode)
                || Util.isEmpty(aadhaarBlock.nomineelocalDistrict) || Util.isEmpty(aadhaarBlock.nomineelocalState));
    }

    /**
     * Same seven-field comparison for the nominee; two empty values compare equal, so an empty
     * nominee address matches an empty customer address.
     */
    private boolean isNomineeAndCustomerAddressSame() {
        return aadhaarBlock.nomineelocalAddress1.equalsIgnoreCase(aadhaarBlock.localAddress1) && aadhaarBlock.nomineelocalAddress2.equalsIgnoreCase(aadhaarBlock.localAddress2)
                && aadhaarBlock.nomineelocalAddress3.equalsIgnoreCase(aadhaarBlock.localAddress3) && aadhaarBlock.nomineelocalAddress4.equalsIgnoreCase(aadhaarBlock.localAddress4)
                && aadhaarBlock.nomineelocalPostalCode.equalsIgnoreCase(aadhaarBlock.localPostalCode) && aadhaarBlock.nomineelocalDistrict.equalsIgnoreCase(aadhaarBlock.localDistrict)
                && aadhaarBlock.nomineelocalState.equalsIgnoreCase(aadhaarBlock.localState);
    }

    /**
     * Offers the whole income array when a PAN is present or occupation index 1 is chosen,
     * otherwise a one-entry list with only the first item; so without a PAN, occupation index 0
     * leaves only income index 0 to pick.
     */
    private void setAnnualIncomeSpinnerData() {
        if (annualIncomeSpinner != null) {
            if (isPanAvailable || occupationSelect == 1) {
                incomeList = Arrays.asList(getResources().getStringArray(R.array.spinner_nominee_income));
            } else {
                incomeList = Arrays.asList(getResources().getStringArray(R.array.spinner_nominee_income)[0]);
            }

            ArrayAdapter<String> incomeAdapter = new ArrayAdapter<>(
                    getContext(), R.layout.spinner_item, incomeList);
            annualIncomeSpinner.setAdapter(incomeAdapter);
        }
    }

    /**
     * Both date fields are made non-focusable so a tap opens a picker instead of the keyboard.
     */
    private void setDOBLayouts() {
        nomineeDOBLayout.getEditText().setFocusable(false);
        nomineeDOBLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.hideSoftKeyPad(getActivity());
                // The picker opens on nomineeCalender, which starts as now and later holds the
                // last accepted date; setMaxDate at the current time blocks future dates.
                DatePickerDialog mDatePickerDialog = new DatePickerDialog(getActivity(),
                        nomineeDate,
                        nomineeCalender
                                .get(Calendar.YEAR),
                        nomineeCalender.get(Calendar.MONTH),
                        nomineeCalender.get(Calendar.DAY_OF_MONTH));
                mDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                mDatePickerDialog.show();
            }
        });

        guardianDOBLayout.getEditText().setFocusable(false);
        guardianDOBLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.hideSoftKeyPad(getActivity());

                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(System.currentTimeMillis());

                // The guardian picker opens 18 years back from today, and setMaxDate blocks
                // anything after today's date 18 years ago, so only dates of adults can be picked.
                DatePickerDialog mDatePickerDialog = new DatePickerDialog(getActivity(),
                        guardianDate, c.get(Calendar.YEAR) - 18, c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));

                Calendar minCal = Calendar.getInstance();
                minCal.set(Calendar.YEAR, c.get(Calendar.YEAR) - 18);

                mDatePickerDialog.getDatePicker().setMaxDate(minCal.getTimeInMillis());
                mDatePickerDialog.show();
            }
        });
    }

    /**
     * Empty values leave the field as it is; otherwise the text is set and the cursor moved to its
     * end.
     */
    private void setFilledData(TextInputLayout layout, String filledStr) {
        if (filledStr.length() > 0) {
            layout.getEditText().setText(filledStr);
            layout.getEditText().setSelection(layout.getEditText().getText().length());
        }
    }

    /**
     * Like setFilledData, but for the customer channel a non-empty field also becomes
     * non-focusable and its taps go to onClick, which reacts only to the Next button, so the value
     * stays read-only.
     */
    private void setFilledDataClickable(TextInputLayout layout, String filledStr) {
        if (filledStr.length() > 0) {
            layout.getEditText().setText(filledStr);
            layout.getEditText().setSelection(filledStr.length());
        }
        if (Util.isFromCustomerChannel(aadhaarBlock.channel)) {
            if (filledStr.length() > 0) {
                layout.getEditText().setFocusable(false);
                layout.getEditText().setOnClickListener(this);
            }
        }
    }

    /**
     * guardianRelationList is a mutable copy of the array, indexed by guardianRelationSelect and
     * by the prefill lookup.
     */
    private void setGuardianRelationSpinnerData() {
        guardianRelationList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.spinner_guardian_relation)));
        ArrayAdapter<String> adapterRelation = new ArrayAdapter<>(
                getContext(), R.layout.spinner_item, guardianRelationList);
        guardianRelationSpinner.setAdapter(adapterRelation);
    }

    /**
     * Drops "husband" from the relation list for a male customer and "wife" for a female one,
     * matching gender against either the short or long string resource, ignoring case.
     */
    private void setNomineeRelationSpinnerData() {

        nomineeRelationList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.spinner_nominee_relation)));
        if (aadhaarBlock.gender.equalsIgnoreCase(getString(R.string.apb_gender_m)) || aadhaarBlock.gender.equalsIgnoreCase(getString(R.string.apb_gender_male))) {
            if (nomineeRelationList.size() > 0 && nomineeRelationList.contains(getString(R.string.apb_nominee_relation_husband))) {
                nomineeRelationList.remove(getString(R.string.apb_nominee_relation_husband));
            }
        } else if (aadhaarBlock.gender.equalsIgnoreCase(getString(R.string.apb_gender_f)) || aadhaarBlock.gender.equalsIgnoreCase(getString(R.string.apb_gender_female))) {
            if (nomineeRelationList.size() > 0 && nomineeRelationList.contains(getString(R.string.apb_nominee_relation_wife))) {
                nomineeRelationList.remove(getString(R.string.apb_nominee_relation_wife));
            }

        }

        ArrayAdapter<String> adapterRelation = new ArrayAdapter<>(
                getContext(), R.layout.spinner_item, nomineeRelationList);
        relationSpinner.setAdapter(adapterRelation);
    }

    /**
     * Builds the occupation list for a marital status together with the block's gender and age,
     * then sets it on the spinner.
     */
    private void setOccupationSpinnerData(String maritalStatusSelected) {

        occupationList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.spinner_occupation)));
        // Housewife is removed for every male customer and for a female customer whose status is
        // unmarried; any other gender keeps it.
        if (((aadhaarBlock.gender.equalsIgnoreCase(getString(R.string.apb_gender_f)) || aadhaarBlock.gender.equalsIgnoreCase(getString(R.string.apb_gender_female)))
                && maritalStatusSelected.equalsIgnoreCase(getString(R.string.apb_marital_unmarried))) || aadhaarBlock.gender.equalsIgnoreCase(getString(R.string.apb_gender_m))
                || aadhaarBlock.gender.equalsIgnoreCase(getString(R.string.apb_gender_male))) {
            if (occupationList.size() > 0 && occupationList.contains(getString(R.string.apb_occupation_housewife))) {
                occupationList.remove(getString(R.string.apb_occupation_housewife));
            }
        }
        // Student is dropped above 35 and retired below 40, so at 38 both are dropped, at 30 only
        // retired and at 45 only student.
        if (aadhaarBlock.age > 35) {
            occupationList.remove(getString(R.string.apb_occupation_student));
        }
        if (aadhaarBlock.age < 40) {
            occupationList.remove(getString(R.string.apb_occupation_retired));
        }

        ArrayAdapter<String> occupationAdapter = new ArrayAdapter<String>(
                getContext(), R.layout.spinner_item, occupationList);
        occupationSpinner.setAdapter(occupationAdapter);

        // Re-selects occupationSelect + 1 when the stored index is still inside the new list;
        // callers that reset the choice set it to -1 first, which skips this.
        if (occupationSelect >= 0 && occupationList.size() > occupationSelect) {
            occupationSpinner.setSelection(occupationSelect + 1);
        }
    }

    /**
     * Restores saved text; an empty value leaves the field editable, and for the customer channel
     * a non-empty value becomes read-only.
     */
    private void setPreFilledData(TextInputLayout textInputLayout, String txt) {

        if (txt.length() > 0) {
            textInputLayout.getEditText().setText(txt);
            textInputLayout.getEditText().setSelection(txt.length());
        }
        if (txt.trim().length() == 0) {
            textInputLayout.getEditText().setFocusable(true);
        } else if (Util.isFromCustomerChannel(aadhaarBlock.channel)) {
            textInputLayout.getEditText().setFocusable(false);
        }
    }

    /**
     * Looks up the saved income in incomeList and selects it at index + 1; when not found
     * incomeSelect becomes -1 and the user must choose again.
     */
    private void setPreFilledIncomeSpinner(String comparingStr) {
        incomeSelect = getIndex(comparingStr, incomeList);
        if (incomeSelect != -1) {
            annualIncomeSpinner.setAdapter(new ArrayAdapter<String>(getContext(),
                    R.layout.spinner_item, incomeList));
            annualIncomeSpinner.setSelection(incomeSelect + 1);
        }
    }

    /**
     * Restores a spinner from a saved string and returns the selection value the caller stores.
     */
    private int setPreFilledSpinnerData(SpinnerView spinner, List<String> listItems,
                                        String comparingStr, int layoutId, int requestCode) {

        int selectedValue;
        // For the customer channel the spinner is hidden and the value shown in the read-only text
        // field with layoutId; the returned ALREADY_FILLED tells doDataCollection to keep the
        // block's value.
        if (Util.isFromCustomerChannel(aadhaarBlock.channel)) {
            selectedValue = ALREADY_FILLED;

            spinner.setVisibility(View.GONE);

            mView.findViewById(layoutId).setVisibility(View.VISIBLE);
            TextInputLayout textInputLayout = (TextInputLayout) mView.findViewById(layoutId);
            textInputLayout.getEditText().setText(comparingStr);
            textInputLayout.getEditText().setFocusable(false);
        } else {
            // Otherwise the saved value is matched in the list, the spinner gets a new adapter at
            // position index + 1 and the plain index is returned; a miss returns -1 and leaves the
            // spinner untouched.
            selectedValue = getIndex(comparingStr, listItems);
            if (selectedValue != -1) {
                spinner.setAdapter(new ArrayAdapter<String>(getContext(),
                        R.layout.spinner_item, listItems));
                spinner.setSelection(selectedValue + 1);

                // Only marital status (10001) and occupation (10002) raise prefill flags, because
                // only their listeners rebuild a dependent list.
                switch (requestCode) {
                    case 10001:
                        isMaritalStatusPrefilled = true;
                        break;
                    case 10002:
                        isOccupationPrefilled = true;
                        break;

                }
            }
        }

        return selectedValue;
    }

    /**
     * Short form that always opens a cancellable dialog.
     */
    private void showErrorDialog(String errMsg, DialogGeneric.GenericDialogCallBack callback) {
        showErrorDialog(errMsg, callback, true);
    }

    /**
     * Writes the date as dd-MM-yyyy, the same pattern the nominee picker uses to parse the
     * customer's date of birth.
     */
    private void updateLabel(TextInputLayout textInputLayout, Calendar calendar) {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        textInputLayout.getEditText().setText(sdf.format(calendar.getTime()));
    }

    /**
     * Rejects a guardian date that Util.isMinor flags, clearing the field and showing both a
     * dialog and a field error; otherwise keeps the date and writes it as text.
     */
    private DatePickerDialog.OnDateSetListener guardianDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            if (Util.isMinor(year, monthOfYear, dayOfMonth)) {

                showErrorDialog("Guardian cannot be minor", null);
                guardianCalender = null;
                Util.setInputLayoutError(guardianDOBLayout,"Guardian cannot be minor");
                guardianDOBLayout.getEditText().setText("");
            } else {
                guardianCalender = Calendar.getInstance();
                guardianCalender.set(Calendar.YEAR, year);
                guardianCalender.set(Calendar.MONTH, monthOfYear);
                guardianCalender.set(Calendar.DAY_OF_MONTH,
                        dayOfMonth);
                updateLabel(guardianDOBLayout, guardianCalender);
            }

        }

    };

    /**
     * Resets every guardian value in the block, including the relationship and the address-typed
     * flag; doDataCollection calls it first so a nominee who is no longer a minor leaves no
     * guardian data behind.
     */
    public void clearAadhaarBlockGuardianDetails() {

        aadhaarBlock.gaurdianAge = "";
        aadhaarBlock.gaurdianDob = "";
        aadhaarBlock.gaurdianFname = "";
        aadhaarBlock.gaurdianMname = "";
        aadhaarBlock.gaurdianLname = "";
        aadhaarBlock.guardianAddress1 = "";
        aadhaarBlock.guardianAddress2 = "";
        aadhaarBlock.guardianAddress3 = "";
        aadhaarBlock.guardianAddress4 = "";
        aadhaarBlock.guardianPostalCode = "";
        aadhaarBlock.guardianDistrict = "";
        aadhaarBlock.guardianCity = "";
        aadhaarBlock.guardianState = "";
        aadhaarBlock.isGuardianCorrespondanceAddressTaken = false;
        aadhaarBlock.guardianRelationship = "";
    }

    /**
     * Clears only the nominee address; names, date and relationship are not touched here.
     */
    public void clearAadhaarBlockNomineeDetails() {
        aadhaarBlock.nomineelocalAddress1 = "";
        aadhaarBlock.nomineelocalAddress2 = "";
        aadhaarBlock.nomineelocalAddress3 = "";
        aadhaarBlock.nomineelocalAddress4 = "";
        aadhaarBlock.nomineelocalPostalCode = "";
        aadhaarBlock.nomineelocalDistrict = "";
        aadhaarBlock.nomineelocalCity = "";
        aadhaarBlock.nomineelocalState = "";
    }

    /**
     * Rejects today and the customer's own date of birth, then stores the date and, for a minor,
     * asks for guardian details.
     */
    private DatePickerDialog.OnDateSetListener nomineeDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            boolean isTodaysDate = false;
            Calendar today = Calendar.getInstance();

            // DatePicker months are zero-based like Calendar.MONTH, so the two compare directly.
            if (today.get(Calendar.YEAR) == year) {
                if (today.get(Calendar.MONTH) == monthOfYear) {
                    if (today.get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
                        isTodaysDate = true;
                    }
                }
            }

            if (isTodaysDate) {

                Toast.makeText(getContext(), getString(R.string.err_nominee_today_date), Toast.LENGTH_SHORT).show();
                nomineeDOBLayout.getEditText().setText("");
                Util.setInputLayoutError(nomineeDOBLayout, getString(R.string.err_nominee_today_date));
                return;
            } else {

                // The customer's date is parsed as dd-MM-yyyy; if parsing fails the same-date
                // check is skipped and the picked date is accepted.
                Calendar dobCalendar = Calendar.getInstance();
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    dobCalendar.setTime(sdf.parse(aadhaarBlock.dob));

                    if (dobCalendar.get(Calendar.YEAR) == year) {
                        if (dobCalendar.get(Calendar.MONTH) == monthOfYear) {
                            if (dobCalendar.get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
                                Toast.makeText(getContext(), getString(R.string.err_nominee_customer_same_dob), Toast.LENGTH_SHORT).show();
                                nomineeDOBLayout.getEditText().setText("");
                                Util.setInputLayoutError(nomineeDOBLayout, getString(R.string.err_nominee_customer_same_dob));
                                return;
                            }
                        }
                    }
                } catch (ParseException e) {
                }
            }

            // nomineeCalender keeps the pick so the next opening of the picker starts there.
            nomineeCalender.set(Calendar.YEAR, year);
            nomineeCalender.set(Calendar.MONTH, monthOfYear);
            nomineeCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // The label is written in both cases; for a minor the dialog's first button shows the
            // guardian form and its second clears the date again.
            if (Util.isMinor(year, monthOfYear, dayOfMonth)) {
                showErrorDialog("Since the nominee is a minor, guardian details are required.", nomineeMinorCallback);
                updateLabel(nomineeDOBLayout, nomineeCalender);

            } else {
                mGuardianFormLayout.setVisibility(View.GONE);
                updateLabel(nomineeDOBLayout, nomineeCalender);
            }
        }

    };


    /**
     * Dispatches on view id; each address box hides its typed-address layout while checked and
     * records its state in the block.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton.getId() == R.id.checkbox_onboard_aadhaar3_nominee) {
            aadhaarBlock.nomineeIsChecked = b;

            // Unticking the nominee opens a dialog listing nomination benefits; its second button
            // ticks the box again and its first hides the nominee and guardian forms.
            if (!b) {
                showErrorDialog("The benefits of providing a nominee for your account are:\n1. Avail Free Accidental Insurance of INR 1 Lakh.\n2. In case of death of Account Holder, the account proceeds will go to the nominee.\n",
                        nomineeOptionalCallback);
            } else {
                // Ticking shows the form with empty name and date fields and ticks the nominee's
                // "same as customer" address box.
                mNomineeFormLayout.setVisibility(b ? View.VISIBLE : View.GONE);
                nomineeDOBLayout.getEditText().setText("");
                nomineeFLayout.getEditText().setText("");
                nomineeLLayout.getEditText().setText("");
                nomineeMLayout.getEditText().setText("");
                if (b) {
                    nomineeCorrespondenceCheckBox.setChecked(true);
                    aadhaarBlock.nomineeAddressChecked = b;
                }
            }
        } else if (compoundButton.getId() == R.id.checkbox_onboard_aadhaar3_correspondence) {
            aadhaarBlock.nomineeAddressChecked = b;
            correspondenceLayout.setVisibility(b ? View.GONE : View.VISIBLE);
        } else if (compoundButton.getId() == R.id.checkbox_onboard_aadhaar3_guardian_correspondence) {
            aadhaarBlock.guardianAddressChecked = b;
            guardianCorrespondenceLayout.setVisibility(b ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Next proceeds only when fine location permission is granted and location is on; otherwise
     * initiateLocation(true) from the base class runs.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_frag_onboard_aadhaar3_next) {
            if (PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION")
                    && Util.isLocationEnabled(getActivity())
            ) {
                // Both LocationUtil checks must return true; otherwise an alert with
                // latlon_not_match appears and nothing is validated.
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    doDataCollection();
                    Util.hideSoftKeyPad(getActivity());
                }else{
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        }
    }


    /**
     * Called through the event bus with the SmeTagTask result; it dismisses the loading dialog
     * before anything else.
     */
    @Subscribe
    public void onCorporationsFetched(SmeTagEvent event) {
        DialogUtil.dismissLoadingDialog();
        SmeTagResponse response = event.getResponse();
        // Success needs code 0 and non-null data; a non-empty organisation list replaces
        // CustomerProfile's list and the employer spinner shows it. A successful reply with no
        // organisations changes nothing else.
        if (response.getCode() == 0 && response.getResponseDTO() != null && response.getResponseDTO().getData() != null) {
            if (response.getResponseDTO().getData().getOrganizations() != null
                    && response.getResponseDTO().getData().getOrganizations().size() > 0) {
                CustomerProfile.getInstance().setCorporateList(response.getResponseDTO().getData().getOrganizations());
                mView.findViewById(R.id.rr_onboard3_corporate_spinner).setVisibility(View.VISIBLE);

                corporateAdapter = new ArrayAdapter(getContext(), R.layout.spinner_item, CustomerProfile.getInstance().getCorporateList());
                corporateSpinner.setAdapter(corporateAdapter);
            }
        } else {
            // On failure the employer spinner hides, its choice is cleared and the answer goes
            // back to No.
            mView.findViewById(R.id.rr_onboard3_corporate_spinner).setVisibility(View.GONE);
            corporateSelect = -1;
            // The listener is detached around check(radioBtnNo) so the reset does not reach
            // onradioChangeListner, then attached again.
            radioGroupSalAcc.setOnCheckedChangeListener(null);
            radioGroupSalAcc.check(R.id.radioBtnNo);
            radioGroupSalAcc.setOnCheckedChangeListener(onradioChangeListner);

            // Shows the server's message text when it is non-empty, otherwise the generic error
            // string.
            String errormsgText = response.getMessageText() != null && response.getMessageText().length() > 0 ? response.getMessageText() :
                    getString(R.string.apb_generic_err_msg);
            Toast.makeText(getContext(), errormsgText, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inflates without a parent, registers for bus events and runs init before returning the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.frag_onboard_cersai_details, null);
        // Paired with the unregister in onDestroyView, so fetch results are delivered only while
        // the view exists.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Builds a DialogGeneric with OK and Cancel labels in that order, error colours and the given
     * callback, and shows it under the tag "ErrDialog"; the guardian date check passes a null
     * callback.
     */
    private void showErrorDialog(String errMsg, DialogGeneric.GenericDialogCallBack callback, boolean isCancellable) {

        DialogGeneric dialog = new DialogGeneric();
        dialog.config(
                errMsg,
                getString(R.string.btn_ok),
                getString(R.string.btn_cancel),
                isCancellable,
                getContext().getResources().getColor(R.color.error_dialog_textcolor),
                getContext().getResources().getColor(R.color.error_dialog_bgcolor),
                callback);
        dialog.show(getActivity().getSupportFragmentManager(),
                "ErrDialog");
    }

    /**
     * Used when the nominee box is unticked: the second button ticks it again, which runs
     * onCheckedChanged and clears the form, while the first hides the nominee and guardian forms
     * and leaves it unticked.
     */
    private DialogGeneric.GenericDialogCallBack nomineeOptionalCallback = new DialogGeneric.GenericDialogCallBack() {
        @Override
        public void onSecondButtonClick(DialogGeneric dialog) {
            dialog.dismiss();
            mNomineeFormLayout.setVisibility(View.VISIBLE);
            nomineeCheckBox.setChecked(true);
        }

        @Override
        public void oneFirstButtonClick(DialogGeneric dialog) {
            dialog.dismiss();

            mNomineeFormLayout.setVisibility(View.GONE);
            mGuardianFormLayout.setVisibility(View.GONE);
        }
    };

    /**
     * Used after a minor nominee date: the first button shows the guardian form, the second clears
     * the date, which also empties the relation list through the date watcher.
     */
    private DialogGeneric.GenericDialogCallBack nomineeMinorCallback = new DialogGeneric.GenericDialogCallBack() {
        @Override
        public void onSecondButtonClick(DialogGeneric dialog) {
            dialog.dismiss();
            dialog.dismiss();
            nomineeDOBLayout.getEditText().setText("");
        }

        @Override
        public void oneFirstButtonClick(DialogGeneric dialog) {
            dialog.dismiss();
            mGuardianFormLayout.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Matches the relation in upper case against Constants.MAJOR_NOMINEES; the relation listener
     * requires a nominee aged at least 18 for these.
     */
    private boolean isNomineeMajorSelected(String currNomineeRelationSelect) {
        return Constants.MAJOR_NOMINEES.contains(currNomineeRelationSelect.toUpperCase());
    }

    /**
     * Yes shows the employer spinner when CustomerProfile already has a list and otherwise fetches
     * one behind the same location checks as Next; No hides it and clears the choice.
     */
    private RadioGroup.OnCheckedChangeListener onradioChangeListner = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

            if (checkedId == R.id.radioBtnYes) {
                if (CustomerProfile.getInstance().getCorporateList().size() > 0) {
                    mView.findViewById(R.id.rr_onboard3_corporate_spinner).setVisibility(View.VISIBLE);
                } else {
                    if (PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION")
                            && Util.isLocationEnabled(getActivity())
                    ) {
                        if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                            fetchCorporations();
                        }else{
                            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                        }
                    } else {
                        initiateLocation(true);
                    }
                }
            } else if (checkedId == R.id.radioBtnNo) {
                mView.findViewById(R.id.rr_onboard3_corporate_spinner).setVisibility(View.GONE);
                corporateSelect = -1;
            }
        }
    };


    /**
     * Used when a relation needs an adult nominee but the date gives under 18: the first button
     * clears the date and hides the guardian form, the second only closes the dialog.
     */
    private DialogGeneric.GenericDialogCallBack nomineeDOBRelationCallback = new DialogGeneric.GenericDialogCallBack() {
        @Override
        public void oneFirstButtonClick(DialogGeneric dialog) {
            dialog.dismiss();
            nomineeDOBLayout.getEditText().setText("");
            mGuardianFormLayout.setVisibility(View.GONE);

        }

        @Override
        public void onSecondButtonClick(DialogGeneric dialog) {
            dialog.dismiss();
        }
    };

    /**
     * Returns the base implementation's result unchanged.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Both analytics name hooks return null for this screen.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
