/*
 * Runs one screen for updating a customer profile. It has collapsible sections for nominee, other
 * details, income, PAN and correspondence address, each prefilled from the EsignBlock passed in
 * the fragment arguments. Each section's Proceed button validates its fields and writes them back
 * into that same block, which is the state shared by every step. Submit rechecks the parent names
 * and the location, then reveals the fingerprint area; a successful scan sends the block, the PID
 * data and an AES key on a background executor. Replies come back as Otto bus events to the
 * @Subscribe methods, and an encrypted e-sign request in the reply is decrypted, signed in the
 * external e-sign activity, parsed and submitted before the result screen is shown.
 */
package com.zalmevex.apblib.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dto.EsignBlock;
import com.zalmevex.apblib.dto.EsignDocsSubmitRequestDTO;
import com.zalmevex.apblib.dto.EsignRequestDTO;
import com.zalmevex.apblib.dto.NomineeResponseDataDTO;
import com.zalmevex.apblib.dto.UpdateProfileDocumentsResponseDTO;
import com.zalmevex.apblib.dto.UpdateProfileMetaResponseDTO;
import com.zalmevex.apblib.event.EsignDocsSubmitEvent;
import com.zalmevex.apblib.event.EsignEvent;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.onboarding.response.EsignXmlResponse;
import com.zalmevex.apblib.response.EsignResponse;
import com.zalmevex.apblib.response.NomineeResponse;
import com.zalmevex.apblib.response.UpdateProfileResponse;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.security.AESEncryption;
import com.zalmevex.apblib.task.EsignDocsSubmitTask;
import com.zalmevex.apblib.task.EsignTask;
import com.zalmevex.apblib.task.EsignXmlResponseParseTask;
import com.zalmevex.apblib.task.GetNomineeDetailTask;
import com.zalmevex.apblib.task.UpdateProfileTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ImageUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.nsdl.egov.esignaar.NsdlEsignActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.crypto.SecretKey;

import org.apache.commons.codec.binary.Base64;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;

/**
 * All Update profile screen actions carried out here.
 * update the profile , esign the profile and capture image of correspondence and doing fingerprint for update profile.
 */
public class FragmentEsignFinger extends FragmentAPBBase implements View.OnClickListener, BackPressHandler, CompoundButton.OnCheckedChangeListener, SendDataInterface {
    /**
     * Intent extra keys for the external e-sign activity: MSG, ENV and RETURNURL go into the
     * launch intent in startNsdlApk, and SIGNEDRESPONSE is read from its result in
     * onActivityResult.
     */
    private static final String MSG = "msg";
    private static final String ENV = "env";
    private static final String RETURNURL = "returnUrl";
    private static final String SIGNEDRESPONSE = "signedResponse";
    private static final String ACTION_ESIGNRESPONSE = "com.nsdl.egov.esign.rdservice.fp.CAPTURE";
    /**
     * Root view inflated in onCreateView; every findViewById in this class goes through it, so no
     * helper here may run before onCreateView has assigned it.
     */
    private View mView;
    /**
     * Expandable bodies of the sections. setDetailsVisibilityGone collapses all of them, so
     * opening one section from its header closes the others.
     */
    private LinearLayout llNomination, llEsign, llOtherDetails, llIncomeDetails, llPanDetails;
    /**
     * Tappable section headers; onClick toggles the matching body and swaps the header arrow
     * between icon_arrow and down_arrow.
     */
    private RelativeLayout rlNomination, rlOtherDetail, rlIncomeDetails, rlPanDetails, correspondenceLayout;
    private Spinner spGuardianRelation, spNominationRelation, spMaritalStatus, spOccupation, spAnnualIncome, spAgricultureIncome, spNonAgricultueIncome, spIdType;
    private ImageView ivNomination, ivOtherDetail, ivIncomeDetails, ivPanDetails, ivCorrespondenceArrow;
    private TextInputLayout guardianDOBLayout, nomineeDOBLayout, houseLayout, streetLayout, pinLayout, districtLayout, cityLayout, stateLayout, localityLayout, landmarkLayout;
    /**
     * Dates picked in the date dialogs; guardianCalender is reset to null when a minor date is
     * chosen for the guardian.
     */
    private Calendar guardianCalender, nomineeCalender;
    /**
     * PID data from the last successful fingerprint capture, stored by onSuccess just before the
     * profile update is submitted; doEsign also reads it.
     */
    private PIDDataClass pidBean;
    /**
     * Nominee data from the server. While it is null, getNomineeDetail starts a fetch;
     * onNomineeDetail sets it to the single returned record, or to an empty object when the server
     * reports a status of 1 with code "1045". Once it is non-null, no further fetch is started.
     */
    private NomineeResponseDataDTO nomineeResponseDataDTO;
    private List<String> nomineeRelations;
    private List<String> guardianRelations;
    /**
     * Position chosen in the marital-status spinner. It is restored from the block in init, and
     * addOtherDetail rejects position 0.
     */
    private int selectedMaritalStatus;
    private List<String> maritalStatus;
    private List<String> income;
    /**
     * Position chosen in the annual-income spinner. addIncomeDetail uses positions 0 to 3 to pick
     * the income range the entered amounts must fall in.
     */
    private int selectedAnnualIncome;
    /**
     * Set in init when the stored PAN has 10 or 15 characters. It hides both income-source pickers
     * and makes addIncomeDetail skip the amount checks.
     */
    boolean isPanAvailable = false;
    /**
     * Values parallel to the id_types display array. The id-type spinner's position indexes this
     * array to set poaType, so both arrays must have the same length and order.
     */
    private String[] poaTypeId;
    private LinearLayout updateCorrespondenceLayout, updatedCorrespondenceLayout;
    private TextView mErrorView, errorView;
    private ImageButton btnCapture1, btnCapture2, btnCapture3, btnCapture4, btnCapture5;
    /**
     * Created in init. getAESKeyAsString takes a key from it, and onUpdateProfile uses it to
     * decrypt the e-sign request XML.
     */
    private AESEncryption aesEncryption;
    /**
     * Key stored by getAESKeyAsString when the update request is built. The encrypted XML in that
     * request's reply is decrypted with it, so it must not change between request and reply.
     */
    private SecretKey secretKey;
    /**
     * Documents list from the last update reply; only its first entry is used to start e-sign.
     */
    private List<UpdateProfileDocumentsResponseDTO> updateProfileDocuments;
    /**
     * Profile data read from the "esignblock" argument in init. It prefills every form field, each
     * add method writes validated input back into it, and UpdateProfileTask submits it.
     */
    private EsignBlock esignBlock;
    /**
     * Description from the successful update reply. It is shown on the result screen after the
     * signed document is submitted, or in the partial-success dialog when parsing fails.
     */
    private String successMessage;
    /**
     * Created in onUpdateProfile with the customer id. onEsignXmlResponse appends the signed
     * document to it before updateEsign sends it.
     */
    private EsignDocsSubmitRequestDTO esignDocumentRequestDTO;
    /**
     * Holds the response document. Its name is derived from the request document's name, and its
     * XML is the signed reply once parsing succeeds.
     */
    private UpdateProfileDocumentsResponseDTO responseDocument;
    /**
     * Count of failed biometric matches reported by the server. handleError allows retries while
     * the count is below 3 and shows the failure result on the third failure.
     */
    private int biometricAttempts;
    /**
     * Declaration checkbox. It must be ticked before a scan starts, and its listener swaps the
     * fingerprint image.
     */
    private CheckBox checkDeclaration;
    /**
     * Scoped to this fragment in onCreateView. It fetches the device data that
     * observeFetchDeviceData decrypts.
     */
    private FetchDeviceDataViewModel mfetchDeviceDataViewModel;
    /**
     * Serial of the last detected VALDATOR device, needed to derive the keys for its password.
     */
    private String deviceSerialNumber;
    /**
     * Consent checkbox for the address change. Its listener is attached in onResume and removed in
     * onPause, so isConsentChecked updates only while the fragment is resumed.
     */
    private CheckBox checkboxConsent;
    /**
     * Location the camera writes the photo to. It is set in captureImage and read back in
     * onActivityResult for request 104.
     */
    private Uri fileUri;
    /**
     * Which capture slot, 1 to 5, the last camera tap came from. onActivityResult stores the photo
     * path in the matching poaTypePhoto field.
     */
    private int imageNumber;
    /**
     * Mirror of the consent checkbox, required by addCorrespondenceDetails when the address
     * changed.
     */
    private boolean isConsentChecked;
    /**
     * Set true by any successful photo capture and false by any failed one. A failure after an
     * earlier success therefore clears it, even though the earlier slot keeps its path.
     */
    private boolean isImageCaptureDone;
    /**
     * Value from poaTypeId for the selected id type, or null when the spinner reports nothing
     * selected. It is copied into the block with the new address.
     */
    private String poaType = null;
    /**
     * Paths of the proof-of-address photos, one per capture slot. A slot that was never captured
     * stays null, and onResume redraws the thumbnails from these paths.
     */
    private String poaTypePhoto1;
    private String poaTypePhoto2;
    private String poaTypePhoto3;
    private String poaTypePhoto4;
    private String poaTypePhoto5;
    /**
     * Receives the guardian date picker's choice. The month is zero-based, as DatePicker and
     * Calendar use it, and it is passed unchanged to setGuardianDOB.
     */
    DatePickerDialog.OnDateSetListener guardianDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            setGuardianDOB(year, month, dayOfMonth);

        }
    };
    /**
     * Receives the nominee date picker's choice and forwards it to setNomineeDOB, which also
     * decides whether the guardian section is shown.
     */
    DatePickerDialog.OnDateSetListener nomineeDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            setNomineeDOB(year, month, dayOfMonth);
        }
    };

    /**
     * Compares each of the eight address fields, trimmed and ignoring case, with the block's
     * stored local address. If any differs, it validates the fields, requires a photo and consent,
     * then writes the new address, id type and photo paths into the block. If nothing differs, all
     * checks are skipped. Either way the summary views show the block's address and the method
     * returns true. Example: changing only the PIN triggers every check, including the photo.
     */
    private boolean addCorrespondenceDetails() {
        String houseNumber = houseLayout.getEditText().getText().toString().trim();
        String street = streetLayout.getEditText().getText().toString().trim();
        String locality = localityLayout.getEditText().getText().toString().trim();
        String landmark = landmarkLayout.getEditText().getText().toString().trim();
        String pin = pinLayout.getEditText().getText().toString().trim();
        String district = districtLayout.getEditText().getText().toString().trim();
        String city = cityLayout.getEditText().getText().toString().trim();
        String state = stateLayout.getEditText().getText().toString().trim();

        if (!(houseNumber.equalsIgnoreCase(esignBlock.getLocalAddress1())) ||
                !(street.equalsIgnoreCase(esignBlock.getLocalAddress2())) ||
                !(locality.equalsIgnoreCase(esignBlock.getLocalAddress3())) ||
                !(landmark.equalsIgnoreCase(esignBlock.getLocalAddress4())) ||
                !(pin.equalsIgnoreCase(esignBlock.getLocalPostalCode())) ||
                !(city.equalsIgnoreCase(esignBlock.getLocalCity())) ||
                !(district.equalsIgnoreCase(esignBlock.getLocalDistrict())) ||
                !(state.equalsIgnoreCase(esignBlock.getLocalState()))) {
            // Locality and landmark are never validated, so they may be left empty; house, street,
            // PIN, district, city and state are required.
            if (!Util.isValidInputTextFieldValue(houseLayout, "Enter house number")) {
                return false;
            }
            if (!Util.isValidInputTextFieldValue(streetLayout, "Enter street name")) {
                return false;
            }

            // The PIN check gets both an empty-field message and a length message with 6 as the
            // required digit count.
            if (!Util.isValidInputTextFieldValue(pinLayout, "Enter PIN code", "enter 6 digit PIN code", 6)) {
                return false;
            }

            if (!Util.isValidInputTextFieldValue(districtLayout, "Enter district name")) {
                return false;
            }

            if (!Util.isValidInputTextFieldValue(cityLayout, "Enter city name")) {
                return false;
            }
            if (!Util.isValidInputTextFieldValue(stateLayout, "Enter state Name")) {
                return false;
            }

            // Any one captured photo satisfies this check; it does not matter which of the five
            // slots it was taken in.
            if (!isImageCaptureDone) {
                mErrorView.setText("You are required to upload a photograph of a valid proof of address.");
                mErrorView.setTextColor(getResources().getColor(R.color.red_dashboard_text));
                return false;
            }
            // Consent is checked after the photo, so a missing photo is reported first.
            if (!isConsentChecked) {
                Toast.makeText(getActivity(), R.string.you_need_to_mandatorily_see, Toast.LENGTH_LONG).show();
                return false;
            }
            // The camera message is cleared only after every check passed, just before the new
            // values are written into the block.
            mErrorView.setText("");
            esignBlock.setLocalState(state);
            esignBlock.setLocalCity(city);
            esignBlock.setLocalPostalCode(pin);
            esignBlock.setLocalDistrict(district);
            esignBlock.setLocalAddress1(houseNumber);
            esignBlock.setLocalAddress2(street);
            esignBlock.setLocalAddress3(locality);
            esignBlock.setLocalAddress4(landmark);
            // All five photo paths are copied, so slots the user never filled reach the block as
            // null.
            esignBlock.setPoaType(poaType);

            esignBlock.setPoaTypePhoto1(poaTypePhoto1);
            esignBlock.setPoaTypePhoto2(poaTypePhoto2);
            esignBlock.setPoaTypePhoto3(poaTypePhoto3);
            esignBlock.setPoaTypePhoto4(poaTypePhoto4);
            esignBlock.setPoaTypePhoto5(poaTypePhoto5);


        }

        ((TextView) mView.findViewById(R.id.tvCorrespondenceHouse)).setText(esignBlock.getLocalAddress1());
        ((TextView) mView.findViewById(R.id.tvCorrespondenceStreet)).setText(esignBlock.getLocalAddress2());
        ((TextView) mView.findViewById(R.id.tvCorrespondenceLocality)).setText(esignBlock.getLocalAddress3());
        ((TextView) mView.findViewById(R.id.tvCorrespondenceLandMark)).setText(esignBlock.getLocalAddress4());
        ((TextView) mView.findViewById(R.id.tvCorrespondencePin)).setText(esignBlock.getLocalPostalCode());
        ((TextView) mView.findViewById(R.id.tvCorrespondenceCity)).setText(esignBlock.getLocalCity());
        ((TextView) mView.findViewById(R.id.tvCorrespondenceDistrict)).setText(esignBlock.getLocalDistrict());
        ((TextView) mView.findViewById(R.id.tvCorrespondenceState)).setText(esignBlock.getLocalState());
        // Reaches here both after saving a changed address and when the address was left
        // unchanged.
        return true;
    }

    /**
     * Validates the income section and saves occupation and annual income to the block. Without a
     * PAN, the agricultural and non-agricultural amounts come from their spinners with commas
     * removed, or from the free-text field when it is visible. Their sum must then fall inside the
     * range of the chosen annual-income position.
     */
    private boolean addIncomeDetail() {

        String occupation = (String) spOccupation.getSelectedItem();
        String anIncome = (String) spAnnualIncome.getSelectedItem();
        if (!isPanAvailable) {
            String agriIncome = (String) spAgricultureIncome.getSelectedItem();
            String NonagriIncome = (String) spNonAgricultueIncome.getSelectedItem();
            // Commas are removed so the spinner text can pass the numeric check and be parsed as a
            // double, for example "2,50,000" becomes "250000".
            String aIncome = agriIncome.replace(",", "");
            String aNonIncome = NonagriIncome.replace(",", "");

            // The free-text field is shown only when spinner position 8 is chosen, and then its
            // text replaces the spinner value unchanged.
            if (mView.findViewById(R.id.tilAgricultureIncome).getVisibility() == View.VISIBLE) {
                aIncome = ((TextInputLayout) mView.findViewById(R.id.tilAgricultureIncome)).getEditText().getText().toString();

            }

            if (mView.findViewById(R.id.tilNonAgricultureIncome).getVisibility() == View.VISIBLE) {
                aNonIncome = ((TextInputLayout) mView.findViewById(R.id.tilNonAgricultureIncome)).getEditText().getText().toString();
            }
            // Both amounts must be numeric before any range check runs; an empty free-text field
            // fails here.
            if (!Util.isNumeric(aIncome) || !Util.isNumeric(aNonIncome)) {
                Toast.makeText(getActivity(), getString(R.string.enter_valid_income), Toast.LENGTH_SHORT).show();
                return false;
            } else {

                // For any occupation other than AGRICULTURE, only annual-income position 0 is
                // accepted, whatever the amounts are.
                if (!occupation.equalsIgnoreCase("AGRICULTURE")) {
                    if (selectedAnnualIncome != 0) {
                        Toast.makeText(getContext(), getString(R.string.err_invalid_income_bracket_selected),
                                Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }

                double dAgricultureIncome = Util.getParseDouble(aIncome);
                double dNonAgricultureIncome = Util.getParseDouble(aNonIncome);

                // For AGRICULTURE, a position above 0 is allowed only when the non-agricultural
                // amount is zero.
                if (occupation.equalsIgnoreCase("AGRICULTURE") && selectedAnnualIncome != 0 && dNonAgricultureIncome > 0) {
                    Toast.makeText(getContext(), getString(R.string.err_invalid_non_agriculture_income_selected),
                            Toast.LENGTH_SHORT).show();
                    return false;
                }

                // Example: agricultural 200000 plus non-agricultural 100000 gives 300000. That
                // passes position 1, which requires more than 250000 and at most 500000, and fails
                // position 0, whose cap is 250000.
                double dTotalIncome = dAgricultureIncome + dNonAgricultureIncome;
                // Ranges by position: 0 allows 0 to 250000, 1 allows above 250000 up to 500000, 2
                // allows above 500000 up to 1000000, and 3 allows 1000000 or more. Positions above
                // 3 are not range-checked.
                switch (selectedAnnualIncome) {
                    case 0:
                        if (dTotalIncome < 0 || dTotalIncome > 250000) {
                            Toast.makeText(getActivity(), getString(R.string.income_in_range), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        break;
                    case 1:
                        if (dTotalIncome <= 250000 || dTotalIncome > 500000) {
                            Toast.makeText(getActivity(), getString(R.string.income_in_range), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        break;
                    case 2:
                        if (dTotalIncome <= 500000 || dTotalIncome > 1000000) {
                            Toast.makeText(getActivity(), getString(R.string.income_in_range), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        break;
                    case 3:
                        if (dTotalIncome < 1000000) {
                            Toast.makeText(getActivity(), getString(R.string.income_in_range), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        break;
                }
                // The amounts are saved as strings, and spinner values have their commas removed
                // by this point.
                esignBlock.setAgriculturalIncome(aIncome);
                esignBlock.setNonAgriculturalIncome(aNonIncome);
                ((TextView) mView.findViewById(R.id.tvAgricultueIncome)).setText(aIncome);
                ((TextView) mView.findViewById(R.id.tvNonAgricultureIncome)).setText(aNonIncome);
            }
        } else {
            // With a PAN, only the income label row is hidden; occupation and annual income are
            // still saved below.
            mView.findViewById(R.id.ll_label_form_income).setVisibility(View.GONE);
        }

        esignBlock.setOccupation(occupation);
        esignBlock.setAnnualIncome(anIncome);
        ((TextView) mView.findViewById(R.id.tvAnnualIncome)).setText(anIncome);
        ((TextView) mView.findViewById(R.id.tvOccupation)).setText(occupation);

        return true;
    }

    /**
     * Validates the nominee, and the guardian when that section is visible, then writes every
     * field into the block and switches the section to its summary rows. Name checks run only when
     * the typed name differs, ignoring case, from the name already in the block, so an unchanged
     * name from the server is accepted as it is.
     */
    private boolean addNomineeDetail() {

        TextInputLayout tilName = (TextInputLayout) mView.findViewById(R.id.tilNominationName);
        String nominationName = tilName.getEditText().getText().toString();
        if (nominationName.equalsIgnoreCase(esignBlock.getNomineeName()) == false) {
            if (!(Util.isValidOnBoardingNameInputTextField(tilName, getString(R.string.not_valid_name), getString(R.string.enter_name)))) {
                return false;
            }
            if (!(Util.isValidFieldValue(tilName, getString(R.string.enter_name), getString(R.string.name_least_char), 3))) {
                return false;
            }
            // The name is split on single spaces and compared word by word with the customer's
            // first, middle and last names. The expected word count depends on whether the
            // customer has a middle name. Example: a customer with first name X, last name Y and
            // no middle name, and a nominee typed as "x y", gives two matching words and is
            // rejected. A different word count skips this comparison.
            String[] nomineeNames = nominationName.split(" ");
            if (nomineeNames.length == 2 && esignBlock.custMname.length() == 0) {
                if ((nomineeNames[0].equalsIgnoreCase(esignBlock.custFname)) && (nomineeNames[1].equalsIgnoreCase(esignBlock.custLname))) {
                    Util.setInputLayoutError(tilName, getString(R.string.nominee_same_as_customer));
                    return false;
                }
            } else if (nomineeNames.length == 3 && esignBlock.custMname.length() > 0) {
                if ((nomineeNames[0].equalsIgnoreCase(esignBlock.custFname)) && (nomineeNames[1].equalsIgnoreCase(esignBlock.custMname)) && (nomineeNames[2].equalsIgnoreCase(esignBlock.custLname))) {
                    Util.setInputLayoutError(tilName, getString(R.string.nominee_same_as_customer));
                    return false;
                }
            } else if (nomineeNames.length == 1 && esignBlock.custMname.length() == 0 && esignBlock.custLname.length() == 0) {
                if ((nomineeNames[0].equalsIgnoreCase(esignBlock.custFname))) {
                    Util.setInputLayoutError(tilName, getString(R.string.nominee_same_as_customer));
                    return false;
                }
            }
            // Util.vowelCharacterCheck runs last, after the same-as-customer comparison.
            if (Util.vowelCharacterCheck(nominationName) == false) {
                Util.setInputLayoutError(tilName, getString(R.string.not_valid_name));
                return false;
            }
        }
        // The date field is not focusable and is filled only by the date picker, so this check
        // only asks that a date was picked.
        if (!(Util.isValidString(nomineeDOBLayout, getString(R.string.nominee_dob_required)))) {
            return false;
        }
        // One TextInputLayout variable is reused for each address field. House number and PIN only
        // have to be non-empty, while district, city and state must pass the alphabet check.
        // Street, locality and landmark are not checked.
        TextInputLayout houseNumber = (TextInputLayout) mView.findViewById(R.id.tilNomineeHouseNumber);
        if (!(Util.isValidString(houseNumber, getString(R.string.address_one_empty)))) {
            return false;
        }
        houseNumber = (TextInputLayout) mView.findViewById(R.id.tilNomineePIN);
        if (!(Util.isValidString(houseNumber, getString(R.string.pin_empty)))) {
            return false;
        }

        houseNumber = (TextInputLayout) mView.findViewById(R.id.tilNomineeDistrict);
        if (!(Util.isValidAlphabet(houseNumber, getString(R.string.district_empty), getString(R.string.valid_district_name)))) {
            return false;
        }

        houseNumber = (TextInputLayout) mView.findViewById(R.id.tilNomineeCity);
        if (!(Util.isValidAlphabet(houseNumber, getString(R.string.city_empty), getString(R.string.valid_city_name)))) {
            return false;
        }
        houseNumber = (TextInputLayout) mView.findViewById(R.id.tilNomineeState);
        if (!(Util.isValidAlphabet(houseNumber, getString(R.string.state_empty), getString(R.string.valid_state_name)))) {
            return false;
        }

        String guardName = "";
        // The guardian section is shown by setNomineeDOB only when the nominee's date of birth is
        // that of a minor, so its visibility decides whether guardian data is required.
        if (mView.findViewById(R.id.llGuardianDetail).getVisibility() == View.VISIBLE) {
            TextInputLayout tilGName = (TextInputLayout) mView.findViewById(R.id.tilGuardianName);
            guardName = tilGName.getEditText().getText().toString();
            if (guardName.equalsIgnoreCase(esignBlock.getGuardianName()) == false) {
                if (!(Util.isValidOnBoardingNameInputTextField(tilGName, getString(R.string.not_valid_name), getString(R.string.enter_name)))) {
                    return false;
                }
                if (!(Util.isValidFieldValue(tilGName, getString(R.string.enter_name), getString(R.string.name_least_char), 3))) {
                    return false;
                }
                String[] guardianNames = guardName.split(" ");
                if (guardianNames.length == 2 && esignBlock.custMname.length() == 0) {
                    if ((guardianNames[0].equalsIgnoreCase(esignBlock.custFname)) && (guardianNames[1].equalsIgnoreCase(esignBlock.custLname))) {
                        Util.setInputLayoutError(tilGName, getString(R.string.guardian_same_as_customer));
                        return false;
                    }
                } else if (guardianNames.length == 3 && esignBlock.custMname.length() > 0) {
                    if ((guardianNames[0].equalsIgnoreCase(esignBlock.custFname)) && (guardianNames[1].equalsIgnoreCase(esignBlock.custMname)) && (guardianNames[2].equalsIgnoreCase(esignBlock.custLname))) {
                        Util.setInputLayoutError(tilGName, getString(R.string.guardian_same_as_customer));
                        return false;
                    }
                } else if (guardianNames.length == 1 && esignBlock.custMname.length() == 0 && esignBlock.custLname.length() == 0) {
                    if ((guardianNames[0].equalsIgnoreCase(esignBlock.custFname))) {
                        Util.setInputLayoutError(tilGName, getString(R.string.guardian_same_as_customer));
                        return false;
                    }
                }
                // The guardian must also differ from the nominee, compared as whole strings
                // ignoring case.
                if (guardName.equalsIgnoreCase(nominationName)) {
                    Util.setInputLayoutError(tilGName, getString(R.string.guardian_same_as_nominee));
                    return false;
                }
                if (Util.vowelCharacterCheck(guardName) == false) {
                    Util.setInputLayoutError(tilGName, getString(R.string.not_valid_name));
                    return false;
                }
            }

            // tilName is reused here for the guardian date of birth, after the nominee name is no
            // longer needed.
            tilName = guardianDOBLayout;
            if (!(Util.isValidString(tilName, getString(R.string.guardian_dob_requred)))) {
                return false;
            }

            houseNumber = (TextInputLayout) mView.findViewById(R.id.tilGuardianHouseNumber);
            if (!(Util.isValidString(houseNumber, getString(R.string.address_one_empty)))) {
                return false;
            }
            houseNumber = (TextInputLayout) mView.findViewById(R.id.tilGuardianPIN);
            if (!(Util.isValidString(houseNumber, getString(R.string.pin_empty)))) {
                return false;
            }

            houseNumber = (TextInputLayout) mView.findViewById(R.id.tilGuardianDistrict);
            if (!(Util.isValidAlphabet(houseNumber, getString(R.string.district_empty), getString(R.string.valid_district_name)))) {
                return false;
            }

            houseNumber = (TextInputLayout) mView.findViewById(R.id.tilGuardianCity);
            if (!(Util.isValidAlphabet(houseNumber, getString(R.string.city_empty), getString(R.string.valid_city_name)))) {
                return false;
            }
            houseNumber = (TextInputLayout) mView.findViewById(R.id.tilGuardianState);
            if (!(Util.isValidAlphabet(houseNumber, getString(R.string.state_empty), getString(R.string.valid_state_name)))) {
                return false;
            }


            // Shows the guardian summary rows that the else branch hides when there is no
            // guardian.
            mView.findViewById(R.id.tvGuardianAddress).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.tvGuardianName).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.tvGuardianDOB).setVisibility(View.VISIBLE);

            mView.findViewById(R.id.tvGuardianAddressText).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.tvGuardianNameText).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.tvGuardianDOBText).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.tvGuardianRelationShipText).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.tvGuardianRelationShip).setVisibility(View.VISIBLE);

            esignBlock.setGuardianName(guardName);
            esignBlock.setGuardianDob(guardianDOBLayout.getEditText().getText().toString());
            // Landmark is stored as address 3 and locality as address 4, the same mapping
            // setUIElement uses to fill these fields.
            esignBlock.setGuardianAddress3(((EditText) mView.findViewById(R.id.etGuardianLandmark)).getText().toString());
            esignBlock.setGuardianAddress4(((EditText) mView.findViewById(R.id.etGuardianLocality)).getText().toString());
            esignBlock.setGuardianAddress1(((EditText) mView.findViewById(R.id.etGuardianHouseNumber)).getText().toString());
            esignBlock.setGuardianAddress2(((EditText) mView.findViewById(R.id.etGuardianStreetName)).getText().toString());
            esignBlock.setGuardianZip(((EditText) mView.findViewById(R.id.etGuardianPIN)).getText().toString());
            esignBlock.setGuardianDistrict(((EditText) mView.findViewById(R.id.etGuardianDistrict)).getText().toString());
            esignBlock.setGuardianState(((EditText) mView.findViewById(R.id.etGuardianState)).getText().toString());
            esignBlock.setGuardianCity(((EditText) mView.findViewById(R.id.etGuardianCity)).getText().toString());
            esignBlock.setGuardianRelation((String) spGuardianRelation.getSelectedItem());
        } else {
            mView.findViewById(R.id.tvGuardianAddress).setVisibility(View.GONE);
            mView.findViewById(R.id.tvGuardianName).setVisibility(View.GONE);
            mView.findViewById(R.id.tvGuardianDOB).setVisibility(View.GONE);
            mView.findViewById(R.id.tvGuardianAddressText).setVisibility(View.GONE);
            mView.findViewById(R.id.tvGuardianNameText).setVisibility(View.GONE);
            mView.findViewById(R.id.tvGuardianDOBText).setVisibility(View.GONE);
            mView.findViewById(R.id.tvGuardianRelationShipText).setVisibility(View.GONE);
            mView.findViewById(R.id.tvGuardianRelationShip).setVisibility(View.GONE);
        }

        // The nominee fields are written only after every check passed, so a failed check leaves
        // the block unchanged.
        esignBlock.setNomineeName(nominationName);
        esignBlock.setNomineeDob(nomineeDOBLayout.getEditText().getText().toString());
        esignBlock.setNomineeRelationship((String) spNominationRelation.getSelectedItem());
        // Landmark goes to address 3 and locality to address 4, matching setUIElement.
        esignBlock.setNomineeAddress3(((EditText) mView.findViewById(R.id.etNominationLandmark)).getText().toString());
        esignBlock.setNomineeAddress4(((EditText) mView.findViewById(R.id.etNominationLocality)).getText().toString());
        esignBlock.setNomineeAddress2(((EditText) mView.findViewById(R.id.etNewNominationStreetName)).getText().toString());
        esignBlock.setNomineeAddress1(((EditText) mView.findViewById(R.id.etNewNominationHouseNumber)).getText().toString());
        esignBlock.setNomineeZip(((EditText) mView.findViewById(R.id.etNominationPIN)).getText().toString());
        esignBlock.setNomineeDistrict(((EditText) mView.findViewById(R.id.etNominationDistrict)).getText().toString());
        esignBlock.setNomineeState(((EditText) mView.findViewById(R.id.etNominationState)).getText().toString());
        esignBlock.setNomineeCity(((EditText) mView.findViewById(R.id.etNominationCity)).getText().toString());

        // Builds the summary text as "address1 address2 address3, address4, district, city-zip",
        // for example "12 Main Road Near Park, Block B, Central, Metro-400001".
        String nomineeAddress = esignBlock.getNomineeAddress1() + " " + esignBlock.getNomineeAddress2() + " " + esignBlock.getNomineeAddress3() + ", " +
                esignBlock.getNomineeAddress4() + ", " + esignBlock.getNomineeDistrict() + ", " + esignBlock.getNomineeCity() + "-" + esignBlock.getNomineeZip();
        // Built from the block's guardian fields even when no guardian is required; the guardian
        // rows that would show it are hidden in that case.
        String guardianAddress = esignBlock.getGuardianAddress1() + " " + esignBlock.getGuardianAddress2() + " " + esignBlock.getGuardianAddress3() + ", " +
                esignBlock.getGuardianAddress4() + ", " + esignBlock.getGuardianDistrict() + ", " + esignBlock.getGuardianCity() + "-" + esignBlock.getGuardianZip();
        // Switches the section from its edit form to its summary rows; doNomineeProceed repeats
        // this after the method returns true.
        mView.findViewById(R.id.llNomination).setVisibility(View.GONE);
        mView.findViewById(R.id.llNominationCheck).setVisibility(View.VISIBLE);
        ((TextView) mView.findViewById(R.id.tvNominationName)).setText(esignBlock.getNomineeName());
        ((TextView) mView.findViewById(R.id.tvNominationRelationShip)).setText(esignBlock.getNomineeRelationship());
        ((TextView) mView.findViewById(R.id.tvNominationDOB)).setText(esignBlock.getNomineeDob());
        ((TextView) mView.findViewById(R.id.tvNominationAddress)).setText(nomineeAddress);
        ((TextView) mView.findViewById(R.id.tvGuardianName)).setText(esignBlock.getGuardianName());
        ((TextView) mView.findViewById(R.id.tvGuardianDOB)).setText(esignBlock.getGuardianDob());
        ((TextView) mView.findViewById(R.id.tvGuardianAddress)).setText(guardianAddress);
        ((TextView) mView.findViewById(R.id.tvGuardianRelationShip)).setText(esignBlock.getGuardianRelation());
        return true;
    }

    /**
     * Validates father and mother names and marital status, then saves them and fills the summary
     * rows. As with the nominee, each name is checked only when it differs, ignoring case, from
     * the name stored in the block.
     */
    private boolean addOtherDetail() {

        TextInputLayout tilFName = (TextInputLayout) mView.findViewById(R.id.tilFatherName);
        String fatherName = tilFName.getEditText().getText().toString();
        if (fatherName.equalsIgnoreCase(esignBlock.getFatherName()) == false) {
            if (!(Util.isValidOnBoardingNameInputTextField(tilFName, getString(R.string.not_valid_name), getString(R.string.enter_father_name)))) {
                return false;
            }
            if (!(Util.isValidFieldValue(tilFName, getString(R.string.enter_father_name), getString(R.string.name_least_char), 3))) {
                return false;
            }

            // The same word-by-word comparison with the customer's name as the nominee check,
            // rejecting a father name that matches the customer.
            String[] names = fatherName.split(" ");
            if (names.length == 2 && esignBlock.custMname.length() == 0) {
                if ((names[0].equalsIgnoreCase(esignBlock.custFname)) && (names[1].equalsIgnoreCase(esignBlock.custLname))) {
                    Util.setInputLayoutError(tilFName, getString(R.string.father_same_as_customer));
                    return false;
                }
            } else if (names.length == 3 && esignBlock.custMname.length() > 0) {
                if ((names[0].equalsIgnoreCase(esignBlock.custFname)) && (names[1].equalsIgnoreCase(esignBlock.custMname)) && (names[2].equalsIgnoreCase(esignBlock.custLname))) {
                    Util.setInputLayoutError(tilFName, getString(R.string.father_same_as_customer));
                    return false;
                }
            } else if (names.length == 1 && esignBlock.custMname.length() == 0 && esignBlock.custLname.length() == 0) {
                if ((names[0].equalsIgnoreCase(esignBlock.custFname))) {
                    Util.setInputLayoutError(tilFName, getString(R.string.father_same_as_customer));
                    return false;
                }
            }
            if (Util.vowelCharacterCheck(fatherName) == false) {
                Util.setInputLayoutError(tilFName, getString(R.string.not_valid_name));
                return false;
            }
        }

        // tilFName is reused for the mother's name field from here on.
        tilFName = (TextInputLayout) mView.findViewById(R.id.tilMotherName);
        String motherName = tilFName.getEditText().getText().toString();
        if (motherName.equalsIgnoreCase(esignBlock.getMotherName()) == false) {
            if (!(Util.isValidOnBoardingNameInputTextField(tilFName, getString(R.string.not_valid_name), getString(R.string.enter_mother_name)))) {
                return false;
            }
            if (!(Util.isValidFieldValue(tilFName, getString(R.string.enter_mother_name), getString(R.string.name_least_char), 3))) {
                return false;
            }
            String[] mNames = motherName.split(" ");
            if (mNames.length == 2 && esignBlock.custMname.length() == 0) {
                if ((mNames[0].equalsIgnoreCase(esignBlock.custFname)) && (mNames[1].equalsIgnoreCase(esignBlock.custLname))) {
                    Util.setInputLayoutError(tilFName, getString(R.string.mother_same_as_customer));
                    return false;
                }
            } else if (mNames.length == 3 && esignBlock.custMname.length() > 0) {
                if ((mNames[0].equalsIgnoreCase(esignBlock.custFname)) && (mNames[1].equalsIgnoreCase(esignBlock.custMname)) && (mNames[2].equalsIgnoreCase(esignBlock.custLname))) {
                    Util.setInputLayoutError(tilFName, getString(R.string.mother_same_as_customer));
                    return false;
                }
            } else if (mNames.length == 1 && esignBlock.custMname.length() == 0 && esignBlock.custLname.length() == 0) {
                if ((mNames[0].equalsIgnoreCase(esignBlock.custFname))) {
                    Util.setInputLayoutError(tilFName, getString(R.string.mother_same_as_customer));
                    return false;
                }
            }
            if (Util.vowelCharacterCheck(motherName) == false) {
                Util.setInputLayoutError(tilFName, getString(R.string.not_valid_name));
                return false;
            }
            // The father-equals-mother check sits inside the changed-mother-name branch, so it
            // runs only when the mother name was edited.
            if (fatherName.equalsIgnoreCase(motherName)) {
                tilFName = (TextInputLayout) mView.findViewById(R.id.tilFatherName);
                Util.setInputLayoutError(tilFName, getString(R.string.father_same_as_mother));
                tilFName = (TextInputLayout) mView.findViewById(R.id.tilMotherName);
                Util.setInputLayoutError(tilFName, getString(R.string.father_same_as_mother));
                return false;
            }
        }
        // Position 0 or an empty item text is treated as no marital status chosen.
        if (selectedMaritalStatus == 0 || "".equalsIgnoreCase((String) spMaritalStatus.getSelectedItem())) {
            Toast.makeText(getActivity(), getString(R.string.select_marital_status), Toast.LENGTH_SHORT).show();
            return false;
        }

        // The names are read again from the EditTexts inside the validated layouts and saved
        // unchanged.
        esignBlock.setFatherName(((EditText) mView.findViewById(R.id.etFatherName)).getText().toString());
        esignBlock.setMotherName(((EditText) mView.findViewById(R.id.etMotherName)).getText().toString());
        esignBlock.setMaritalStatus((String) spMaritalStatus.getSelectedItem());

        ((TextView) mView.findViewById(R.id.tvFatherName)).setText(esignBlock.getFatherName());
        ((TextView) mView.findViewById(R.id.tvMotherName)).setText(esignBlock.getMotherName());
        ((TextView) mView.findViewById(R.id.tvMaritalStatus)).setText((String) spMaritalStatus.getSelectedItem());

        return true;
    }

    /**
     * Validates the PAN format and stores it in the block. It then shows the summary row;
     * btPanProceed in onClick sets the PAN flag afterwards.
     */
    private boolean addPanDetail() {

        if (!(Util.isValidPANNumber((TextInputLayout) mView.findViewById(R.id.tilPanNumber), getString(R.string.err_invalid_pan), getString(R.string.err_empty_pan)))) {
            return false;
        }

        esignBlock.setPan(((EditText) mView.findViewById(R.id.etPanNumber)).getText().toString());

        mView.findViewById(R.id.llPanDetails).setVisibility(View.GONE);
        mView.findViewById(R.id.llPanDetailsCheck).setVisibility(View.VISIBLE);
        ((TextView) mView.findViewById(R.id.tvPanNumber)).setText(esignBlock.getPan());
        return true;
    }

    /**
     * Starts the camera with EXTRA_OUTPUT so the full image is written to fileUri. Request code
     * 104 routes the result back to the photo branch of onActivityResult.
     */
    private void captureImage() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fileUri = Util.getOutputMediaFileUri(1);
        i.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(i, 104);
    }

    /**
     * Marks the address for update and shows its summary only when addCorrespondenceDetails
     * returns true, which includes the case where the address was left unchanged.
     */
    private void doCorrespondenceDetailProceed() {

        if (addCorrespondenceDetails()) {
            esignBlock.setCorrespondaceRequired(true);
            updatedCorrespondenceLayout.setVisibility(View.VISIBLE);
            updateCorrespondenceLayout.setVisibility(View.GONE);

        }

    }

    /**
     * Builds an e-sign request from the customer number and the last captured PID data and submits
     * EsignTask. The reply comes back as an EsignEvent to onEsigncomplete, which closes the
     * loading dialog shown here.
     */
    private void doEsign() {

        EsignRequestDTO esignRequestDTO = new EsignRequestDTO();

        esignRequestDTO.setVer(Constants.DEFAULT_VERSION);
        esignRequestDTO.setChannel("RAPP");
        esignRequestDTO.setFeSessionId(Util.sessionId());
        esignRequestDTO.setLangId("001");
        esignRequestDTO.setCustMsisdn(esignBlock.custMsisdn);
        esignRequestDTO.setPIDData(pidBean, 3000);
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new EsignTask(esignRequestDTO));

    }

    /**
     * The block's income flag is set only when validation passes; a failure leaves the form open
     * with its error shown.
     */
    private void doIncomeProceed() {

        if (addIncomeDetail()) {
            esignBlock.setIncomeRequired(true);
            mView.findViewById(R.id.llIncomeDetailsCheck).setVisibility(View.VISIBLE);
            llIncomeDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the nominee flag and switches to the summary only after addNomineeDetail has stored
     * every field.
     */
    private void doNomineeProceed() {

        if (addNomineeDetail()) {
            esignBlock.setNomineeRequired(true);
            mView.findViewById(R.id.llNominationCheck).setVisibility(View.VISIBLE);
            llNomination.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the other-details flag and shows the summary after addOtherDetail has saved the names
     * and marital status.
     */
    private void doOtherDetailProceed() {
        if (addOtherDetail()) {
            esignBlock.setOtherRequired(true);
            mView.findViewById(R.id.llOtherDetailsCheck).setVisibility(View.VISIBLE);
            llOtherDetails.setVisibility(View.GONE);


        }
    }

    /**
     * Gets a key from AESEncryption and stores it in secretKey for decrypting the reply. It
     * returns the key's raw bytes Base64-encoded as text. Any exception returns null, and
     * UpdateProfileTask then receives that null.
     */
    private String getAESKeyAsString() {
        try {
            SecretKey secret = this.aesEncryption.getSecretAESKey();
            setSecretKey(secret);
            byte[] keyByte = Base64.encodeBase64(secret.getEncoded());
            return new String(keyByte);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Parses a date using the date_format_15 pattern, the same pattern updateLabel writes, so
     * dates saved from the picker read back unchanged. On a parse failure the error is only
     * printed.
     */
    private Calendar getCalendar(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.date_format_15));
        Date dobDate = null;
        try {
            dobDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(dobDate);
        return c;
    }

    /**
     * Fetches nominee data for the block's account number only while none has been loaded. The
     * reply arrives as a NomineeResponse on the bus, and onNomineeDetail closes the loading
     * dialog.
     */
    private void getNomineeDetail() {

        if (nomineeResponseDataDTO == null) {
            DialogUtil.showLoadingDialog(getActivity());
            ThreadUtils.getDefaultExecutorService().submit(new GetNomineeDetailTask(esignBlock.getAccountNumber()));
        }

    }

    /**
     * Counts a failed biometric match. Example: the first failure shows the message with "2
     * Attempt(s) left", the second with "1 Attempt(s) left", and the third replaces the screen
     * with a failure result (code -1). The scroll is posted so it runs after the error text has
     * been laid out.
     */
    private void handleError(String errMessage) {

        biometricAttempts++;

        if (biometricAttempts < 3) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(errMessage + "\n" + (3 - biometricAttempts) + " Attempt(s) left");
            final ScrollView scrollView = (ScrollView) mView.findViewById(R.id.svUpdateProfile);

            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });

            // Restarts the fingerprint glow only while the declaration is still ticked, since
            // scanning needs it.
            if (checkDeclaration.isChecked()) {
                startAnimation();
            }

        } else {
            showResultScreen(-1, "", "", errMessage);
        }

    }

    /**
     * Reads the block from the arguments first, because most of the setup below fills widgets from
     * it, then looks up views, sets adapters and listeners, and finally fills the fields through
     * setUIElement.
     */
    private void init() {

        esignBlock = (EsignBlock) getArguments().getParcelable("esignblock");
        Typeface tfRegular = Util.getTondoRegularTypeFace(getContext());
        Typeface tfBold = Util.getTondoBoldTypeFace(getContext());

        errorView = mView.findViewById(R.id.tv_frag_finger_error);
        errorView.setTypeface(tfBold);
        checkDeclaration = mView.findViewById(R.id.checkbox_esign_declaration);
        // Listener with position 1, which makes the declaration checkbox switch the fingerprint
        // image between glow and plain.
        checkDeclaration.setOnCheckedChangeListener(new MyCheckedChangeListener(1));

        ((TextView) mView.findViewById(R.id.tv_frag_esign_title)).setText("Update Customer Profile");
        ((TextView) mView.findViewById(R.id.tv_frag_esign_title)).setTypeface(tfBold);

        llNomination = (LinearLayout) mView.findViewById(R.id.llNomination);
        llOtherDetails = (LinearLayout) mView.findViewById(R.id.llOtherDetails);
        llIncomeDetails = (LinearLayout) mView.findViewById(R.id.llIncomeDetails);
        llPanDetails = (LinearLayout) mView.findViewById(R.id.llPanDetails);

        ivNomination = (ImageView) mView.findViewById(R.id.ivNomineeArraow);
        ivOtherDetail = (ImageView) mView.findViewById(R.id.ivOtherDetailsArraow);
        ivIncomeDetails = (ImageView) mView.findViewById(R.id.ivIncomeDetailsArraow);
        ivPanDetails = (ImageView) mView.findViewById(R.id.ivPanDetailsArraow);
        rlNomination = (RelativeLayout) mView.findViewById(R.id.rlNomineeDetail);
        rlOtherDetail = (RelativeLayout) mView.findViewById(R.id.rlOtherDetail);
        rlIncomeDetails = (RelativeLayout) mView.findViewById(R.id.rlIncomeDetail);
        rlPanDetails = (RelativeLayout) mView.findViewById(R.id.rlPanDetail);
        guardianDOBLayout = (TextInputLayout) mView.findViewById(R.id.tilGuardianDOB);
        nomineeDOBLayout = (TextInputLayout) mView.findViewById(R.id.tilNominationDOB);
        llEsign = (LinearLayout) mView.findViewById(R.id.llEsign);
        correspondenceLayout = (RelativeLayout) mView.findViewById(R.id.rlCorrespondenceDetail);
        updateCorrespondenceLayout = (LinearLayout) mView.findViewById(R.id.ll_update_correspondence);
        updatedCorrespondenceLayout = (LinearLayout) mView.findViewById(R.id.llCorrespondenceCheck);
        ivCorrespondenceArrow = (ImageView) mView.findViewById(R.id.ivCorrespondenceDetailsArrow);
        houseLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_update_house);
        streetLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_update_street);
        localityLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_update_locality);
        landmarkLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_update_landmark);
        pinLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_update_pin);
        districtLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_update_distrit);
        stateLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_update_state);
        cityLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_update_city);

        // Applies the regular typeface to each correspondence address field.
        Util.setInputLayouts(houseLayout, tfRegular);
        Util.setInputLayouts(streetLayout, tfRegular);
        Util.setInputLayouts(localityLayout, tfRegular);
        Util.setInputLayouts(landmarkLayout, tfRegular);
        Util.setInputLayouts(pinLayout, tfRegular);
        Util.setInputLayouts(districtLayout, tfRegular);
        Util.setInputLayouts(stateLayout, tfRegular);
        Util.setInputLayouts(cityLayout, tfRegular);

        btnCapture1 = (ImageButton) mView.findViewById(R.id.btn_camera1);
        btnCapture2 = (ImageButton) mView.findViewById(R.id.btn_camera2);
        btnCapture3 = (ImageButton) mView.findViewById(R.id.btn_camera3);
        btnCapture4 = (ImageButton) mView.findViewById(R.id.btn_camera4);
        btnCapture5 = (ImageButton) mView.findViewById(R.id.btn_camera5);
        mErrorView = (TextView) mView.findViewById(R.id.tvCameraMessage);
        checkboxConsent = (CheckBox) mView.findViewById(R.id.checkbox_consent);


        // setAdapter also fills poaTypeId, so the array exists before the selection listener below
        // can index it.
        spIdType = (Spinner) mView.findViewById(R.id.spIdType);
        spIdType.setAdapter(setAdapter());


        // Android calls onItemSelected for the initial selection once the spinner is laid out, so
        // poaType usually holds the first id type's value before the user picks one.
        spIdType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                poaType = poaTypeId[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                poaType = null;
            }
        });


        // One click handler, onClick, serves the Proceed buttons, section headers, Submit, the
        // date fields and the fingerprint icon, choosing the action by view id.
        mView.findViewById(R.id.btIncomeProceed).setOnClickListener(this);
        mView.findViewById(R.id.btPanProceed).setOnClickListener(this);
        mView.findViewById(R.id.btNomineeProceed).setOnClickListener(this);
        mView.findViewById(R.id.btOtherProceed).setOnClickListener(this);
        mView.findViewById(R.id.btCorrespondenceProceed).setOnClickListener(this);
        rlNomination.setOnClickListener(this);
        rlOtherDetail.setOnClickListener(this);
        rlIncomeDetails.setOnClickListener(this);
        rlPanDetails.setOnClickListener(this);
        correspondenceLayout.setOnClickListener(this);
        mView.findViewById(R.id.btSubmit).setOnClickListener(this);


        // The date fields cannot take focus, so tapping them reaches onClick and opens a date
        // picker instead of the keyboard.
        nomineeDOBLayout.getEditText().setFocusable(false);
        guardianDOBLayout.getEditText().setFocusable(false);
        nomineeDOBLayout.getEditText().setOnClickListener(this);
        guardianDOBLayout.getEditText().setOnClickListener(this);

        spNominationRelation = (Spinner) mView.findViewById(R.id.spNominationRelation);
        nomineeRelations = Arrays.asList(getResources().getStringArray(R.array.spinner_nominee_relation));
        spNominationRelation.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, nomineeRelations));

        spGuardianRelation = (Spinner) mView.findViewById(R.id.spGuardianRelation);
        guardianRelations = Arrays.asList(getResources().getStringArray(R.array.spinner_guardian_relation));
        spGuardianRelation.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, guardianRelations));

        spMaritalStatus = (Spinner) mView.findViewById(R.id.spMaritalStatus);
        maritalStatus = Arrays.asList(getResources().getStringArray(R.array.spinner_marital_status_update));
        // The index is computed before the adapter is set, and the saved status is restored only
        // when it exists in the array. Otherwise selectedMaritalStatus stays 0, which
        // addOtherDetail rejects.
        int index = maritalStatus.indexOf(esignBlock.getMaritalStatus());
        spMaritalStatus.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.spinner_marital_status_update)));
        if (index >= 0 && index < maritalStatus.size()) {
            spMaritalStatus.setSelection(index);
            selectedMaritalStatus = index;
        }
        spMaritalStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedMaritalStatus = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spOccupation = (Spinner) mView.findViewById(R.id.spOccupation);
        // Copied into an ArrayList because the list returned by Arrays.asList has a fixed size,
        // and the remove calls below would throw on it.
        List<String> occupationOptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.spinner_occupation)));
        // Example: a male customer aged 30 loses the housewife option; 30 is not above 35, so
        // student stays; 30 is below 40, so retired is removed.
        if ("M".equalsIgnoreCase(esignBlock.getCustGender())) {
            occupationOptions.remove(getString(R.string.apb_occupation_housewife));
        }
        int age = Util.getAge(esignBlock.getCustDOB());
        if (age > 35) {
            occupationOptions.remove(getString(R.string.apb_occupation_student));
        }

        if (age < 40) {
            occupationOptions.remove(getString(R.string.apb_occupation_retired));
        }

        spOccupation.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, occupationOptions));
        // Restores the saved occupation only if it is still in the filtered list; otherwise the
        // spinner keeps its first item.
        int index1 = occupationOptions.indexOf(esignBlock.getOccupation());
        if (index1 >= 0 && index1 < occupationOptions.size()) {
            spOccupation.setSelection(index1);
        }

        spAnnualIncome = (Spinner) mView.findViewById(R.id.spAnnualIncome);
        // The adapter and the lookup list are both built from spinner_nominee_income, so a saved
        // annual income matched here keeps its position.
        spAnnualIncome.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.spinner_nominee_income)));

        List<String> annualIncome = Arrays.asList(getResources().getStringArray(R.array.spinner_nominee_income));
        int iAnnualIncomeIndex = annualIncome.indexOf(esignBlock.getAnnualIncome());
        if (iAnnualIncomeIndex >= 0 && iAnnualIncomeIndex < annualIncome.size()) {
            spAnnualIncome.setSelection(iAnnualIncomeIndex);
            selectedAnnualIncome = iAnnualIncomeIndex;
        }
        spAnnualIncome.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedAnnualIncome = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The amounts are kept without commas so they can match saved amounts, which are stored
        // without commas; the spinners still display the comma form.
        String[] item_income_list = getResources().getStringArray(R.array.spinner_income);
        income = new ArrayList<>();
        for (String anItem_income_list : item_income_list) {
            income.add(anItem_income_list.replace(",", ""));
        }

        spAgricultureIncome = (Spinner) mView.findViewById(R.id.spAgricultureIncome);
        spNonAgricultueIncome = (Spinner) mView.findViewById(R.id.spNonAgricultureIncome);
        // A PAN of 10 or 15 characters counts as available. Any other length, including empty,
        // leaves the income-source pickers and their checks active.
        if ((esignBlock.getPan().length() == 10) ||
                (esignBlock.getPan().length() == 15)) {
            isPanAvailable = true;
            spAgricultureIncome.setVisibility(View.GONE);
            spNonAgricultueIncome.setVisibility(View.GONE);
            mView.findViewById(R.id.tv_esign_nonagricultural_income).setVisibility(View.GONE);
            mView.findViewById(R.id.tv_esign_agricultural_income).setVisibility(View.GONE);

        } else {
            spAgricultureIncome.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.spinner_income)));
            // If the saved amount is not one of the list values, position 8 is selected and the
            // free-text field is shown holding the saved amount.
            int index2 = income.indexOf(esignBlock.getAgriculturalIncome());
            if (index2 >= 0 && index2 < income.size()) {
                spAgricultureIncome.setSelection(index2);
            } else {
                spAgricultureIncome.setSelection(8);
                mView.findViewById(R.id.tilAgricultureIncome).setVisibility(View.VISIBLE);
                ((TextInputLayout) mView.findViewById(R.id.tilAgricultureIncome)).getEditText().setText(esignBlock.getAgriculturalIncome());
            }

            spAgricultureIncome.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 8 shows the free-text amount field and any other position hides it,
                    // which is what addIncomeDetail checks to decide which value to use.
                    if (position == 8) {
                        mView.findViewById(R.id.tilAgricultureIncome).setVisibility(View.VISIBLE);
                    } else {
                        mView.findViewById(R.id.tilAgricultureIncome).setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spNonAgricultueIncome.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.spinner_income)));
            index2 = income.indexOf(esignBlock.getNonAgriculturalIncome());
            if (index2 >= 0 && index2 < income.size()) {
                spNonAgricultueIncome.setSelection(index2);
            } else {
                spNonAgricultueIncome.setSelection(8);
                mView.findViewById(R.id.tilNonAgricultureIncome).setVisibility(View.VISIBLE);
                ((TextInputLayout) mView.findViewById(R.id.tilNonAgricultureIncome)).getEditText().setText(esignBlock.getNonAgriculturalIncome());
            }
            spNonAgricultueIncome.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The same position-8 rule applies to the non-agricultural picker.
                    if (position == 8) {
                        mView.findViewById(R.id.tilNonAgricultureIncome).setVisibility(View.VISIBLE);
                    } else {
                        mView.findViewById(R.id.tilNonAgricultureIncome).setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // A PAN already on record is shown but made non-editable, and its hint label is hidden.
        EditText etPan = (EditText) mView.findViewById(R.id.etPanNumber);
        if(!TextUtils.isEmpty(esignBlock.getPan())) {
            mView.findViewById(R.id.tvPanNumberText).setVisibility(View.GONE);
            etPan.setFocusable(false);
            etPan.setClickable(false);
        }

        // The fingerprint icon starts device detection through onClick when tapped.
        mView.findViewById(R.id.imgView_finger_print).setOnClickListener(this);
        // Must exist before any update is sent, because getAESKeyAsString takes its key from this
        // object.
        aesEncryption = new AESEncryption();
        // Runs last because it selects spinner items from nomineeRelations and guardianRelations,
        // which are filled above.
        setUIElement();
    }

    /**
     * Continues a VALDATOR scan once the device data fetch returns. The password arrives encrypted.
     * The two keys are derived from the timestamp and the device serial number in both orders, so
     * deviceSerialNumber must already hold the serial of the detected device. An empty pass asks
     * the user to register the device, and no scan starts. If either key is null or decryption
     * throws, nothing more happens after the loading dialog closes.
     */
    private void observeFetchDeviceData() {
        mfetchDeviceDataViewModel.getFetchDeviceDataLiveData().observe(getViewLifecycleOwner(), dataDTO -> {
            // Closes the loading dialog opened in onClick before the fetch.
            DialogUtil.dismissLoadingDialog();
            LogUtils.debugLog("devicedata", dataDTO.toString());
            if (dataDTO.getPass().length() > 0) {
                String timestamp = dataDTO.getTimestamp();
                String pass = dataDTO.getPass();
                String key1 = AESCBCEncryption.generatekey(timestamp, deviceSerialNumber);
                String key2 = AESCBCEncryption.generatekey(deviceSerialNumber, timestamp);
                if (key1 != null && key2 != null) {
                    try {
                        String decPassword = AESCBCEncryption.decrypt(pass, key1, key2);
                        // Passes this fragment as the SendDataInterface, so the capture result
                        // arrives in sendData.
                        FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, decPassword);
                        startAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Util.showToastS(getString(R.string.register_device));
            }
        });
        // If the device data fetch fails, the scan still starts, with a null password instead of a
        // decrypted one.
        mfetchDeviceDataViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), error -> {
            DialogUtil.dismissLoadingDialog();
            FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, null);
            startAnimation();
        });
    }

    /**
     * Keeps the capture for doEsign and immediately submits the profile update with it.
     */
    private void onSuccess(PIDDataClass pidBean) {
        this.pidBean = pidBean;
        updateProfile(pidBean);
    }

    /**
     * Loads the values array alongside the display adapter; the two arrays are read from separate
     * resources and must stay the same length.
     */
    private ArrayAdapter<String> setAdapter() {
        poaTypeId = getResources().getStringArray(R.array.id_types_value);
        return new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.id_types));
    }

    /**
     * Collapses every section body and summary row and resets every header arrow. Callers then
     * open just one section, and the e-sign area (llEsign) is hidden too.
     */
    private void setDetailsVisibilityGone() {
        llIncomeDetails.setVisibility(View.GONE);
        llPanDetails.setVisibility(View.GONE);
        llOtherDetails.setVisibility(View.GONE);
        llNomination.setVisibility(View.GONE);
        llEsign.setVisibility(View.GONE);
        updateCorrespondenceLayout.setVisibility(View.GONE);
        ivNomination.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));
        ivPanDetails.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));
        ivIncomeDetails.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));
        ivOtherDetail.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));
        ivCorrespondenceArrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));
        mView.findViewById(R.id.llIncomeDetailsCheck).setVisibility(View.GONE);
        mView.findViewById(R.id.llPanDetailsCheck).setVisibility(View.GONE);
        mView.findViewById(R.id.llOtherDetailsCheck).setVisibility(View.GONE);
        mView.findViewById(R.id.llNominationCheck).setVisibility(View.GONE);
        updatedCorrespondenceLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the glow image when the declaration is ticked and the plain thumb image when it is
     * unticked, without starting the animation.
     */
    private void setFingerPrintAnimation(boolean isChecked) {
        if (isChecked) {
            ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_glow);
        } else {
            ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
        }
    }

    /**
     * Rejects a minor: it shows a dialog, marks the field with an error, clears the text and drops
     * guardianCalender. Otherwise it stores the date and writes it to the field through
     * updateLabel.
     */
    private void setGuardianDOB(int year, int month, int dayOfMonth) {
        if (Util.isMinor(year, month, dayOfMonth)) {
            showErrorDialog("Guardian cannot be minor", null);
            guardianCalender = null;
            Util.setInputLayoutError(guardianDOBLayout, "Guardian cannot be minor");
            guardianDOBLayout.getEditText().setText("");
        } else {
            guardianCalender = Calendar.getInstance();
            guardianCalender.set(Calendar.YEAR, year);
            guardianCalender.set(Calendar.MONTH, month);
            guardianCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel(guardianDOBLayout, guardianCalender);
        }
    }

    /**
     * Stores the date and shows the guardian section only when the nominee is a minor, then writes
     * the label. addNomineeDetail later uses that visibility to decide whether a guardian is
     * required.
     */
    private void setNomineeDOB(int year, int month, int dayOfMonth) {
        nomineeCalender = Calendar.getInstance();
        nomineeCalender.set(Calendar.YEAR, year);
        nomineeCalender.set(Calendar.MONTH, month);
        nomineeCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (Util.isMinor(year, month, dayOfMonth)) {
            mView.findViewById(R.id.llGuardianDetail).setVisibility(View.VISIBLE);
        } else {
            mView.findViewById(R.id.llGuardianDetail).setVisibility(View.GONE);
        }
        updateLabel(nomineeDOBLayout, nomineeCalender);
    }

    /**
     * Copies the block's values into every form field. It is called from init and again after
     * nominee data arrives from the server. For the nominee and guardian, landmark maps to address
     * 3 and locality to address 4; the correspondence fields below map locality to address 3 and
     * landmark to address 4.
     */
    private void setUIElement() {

        ((EditText) mView.findViewById(R.id.etNominationName)).setText(esignBlock.getNomineeName());
        ((EditText) mView.findViewById(R.id.etNewNominationHouseNumber)).setText(esignBlock.getNomineeAddress1());
        ((EditText) mView.findViewById(R.id.etNewNominationStreetName)).setText(esignBlock.getNomineeAddress2());
        ((EditText) mView.findViewById(R.id.etNominationLocality)).setText(esignBlock.getNomineeAddress4());
        ((EditText) mView.findViewById(R.id.etNominationLandmark)).setText(esignBlock.getNomineeAddress3());
        ((EditText) mView.findViewById(R.id.etNominationDistrict)).setText(esignBlock.getNomineeDistrict());
        ((EditText) mView.findViewById(R.id.etNominationCity)).setText(esignBlock.getNomineeCity());
        ((EditText) mView.findViewById(R.id.etNominationPIN)).setText(esignBlock.getNomineeZip());
        ((EditText) mView.findViewById(R.id.etNominationState)).setText(esignBlock.getNomineeState());

        ((EditText) mView.findViewById(R.id.etGuardianName)).setText(esignBlock.getGuardianName());
        ((EditText) mView.findViewById(R.id.etGuardianStreetName)).setText(esignBlock.getGuardianAddress2());
        ((EditText) mView.findViewById(R.id.etGuardianHouseNumber)).setText(esignBlock.getGuardianAddress1());
        ((EditText) mView.findViewById(R.id.etGuardianLocality)).setText(esignBlock.getGuardianAddress4());
        ((EditText) mView.findViewById(R.id.etGuardianLandmark)).setText(esignBlock.getGuardianAddress3());
        ((EditText) mView.findViewById(R.id.etGuardianPIN)).setText(esignBlock.getGuardianZip());
        ((EditText) mView.findViewById(R.id.etGuardianDistrict)).setText(esignBlock.getGuardianDistrict());
        ((EditText) mView.findViewById(R.id.etGuardianCity)).setText(esignBlock.getGuardianCity());
        ((EditText) mView.findViewById(R.id.etGuardianState)).setText(esignBlock.getGuardianState());

        ((EditText) mView.findViewById(R.id.etFatherName)).setText(esignBlock.fatherName);
        ((EditText) mView.findViewById(R.id.etPanNumber)).setText(esignBlock.getPan());

        ((EditText) mView.findViewById(R.id.etMotherName)).setText(esignBlock.getMotherName());

        // The correspondence fields are filled here through their layouts, and the et_update_
        // EditTexts are set again at the end of the method.
        houseLayout.getEditText().setText(esignBlock.getLocalAddress1());
        streetLayout.getEditText().setText(esignBlock.getLocalAddress2());
        localityLayout.getEditText().setText(esignBlock.getLocalAddress3());
        landmarkLayout.getEditText().setText(esignBlock.getLocalAddress4());
        pinLayout.getEditText().setText(esignBlock.getLocalPostalCode());
        cityLayout.getEditText().setText(esignBlock.getLocalCity());
        districtLayout.getEditText().setText(esignBlock.getLocalDistrict());
        stateLayout.getEditText().setText(esignBlock.getLocalState());

        // Selects the saved relationship only when it is found in the array; otherwise the spinner
        // keeps its first item.
        int index = nomineeRelations.indexOf(esignBlock.getNomineeRelationship());
        if (index >= 0 && index < nomineeRelations.size()) {
            spNominationRelation.setSelection(nomineeRelations.indexOf(esignBlock.getNomineeRelationship()));
        }
        index = guardianRelations.indexOf(esignBlock.getGuardianRelation());
        if (index >= 0 && index < guardianRelations.size()) {
            spGuardianRelation.setSelection(guardianRelations.indexOf(esignBlock.getGuardianRelation()));
        }

        // The saved nominee date goes through setNomineeDOB, so the guardian section's visibility
        // is recomputed from it. An empty or blank date is skipped.
        if (esignBlock.getNomineeDob() != null && !"".equalsIgnoreCase(esignBlock.getNomineeDob().trim())) {
            Calendar c = getCalendar(esignBlock.getNomineeDob());
            setNomineeDOB(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
        // The saved guardian date goes through setGuardianDOB, so a minor guardian date brings up
        // the same dialog and cleared field as picking it would.
        if (esignBlock.getGuardianDob() != null && !"".equalsIgnoreCase(esignBlock.getGuardianDob().trim())) {
            Calendar c = getCalendar(esignBlock.getGuardianDob());
            setGuardianDOB(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }

        ((EditText) mView.findViewById(R.id.et_update_house)).setText(esignBlock.getLocalAddress1());
        ((EditText) mView.findViewById(R.id.et_update_street)).setText(esignBlock.getLocalAddress2());
        ((EditText) mView.findViewById(R.id.et_update_locality)).setText(esignBlock.getLocalAddress3());
        ((EditText) mView.findViewById(R.id.et_update_landmark)).setText(esignBlock.getLocalAddress4());
        ((EditText) mView.findViewById(R.id.et_update_pin)).setText(esignBlock.getLocalPostalCode());
        ((EditText) mView.findViewById(R.id.et_update_city)).setText(esignBlock.getLocalCity());
        ((EditText) mView.findViewById(R.id.et_update_district)).setText(esignBlock.getLocalDistrict());
        ((EditText) mView.findViewById(R.id.et_update_state)).setText(esignBlock.getLocalState());

    }

    /**
     * Error dialog with Cancel and Retry buttons. The first button, Cancel, finishes the host
     * activity, and Retry has no action.
     */
    private void showErrorDialog(String msg) {

        DialogGeneric dialogGeneric = new DialogGeneric();
        dialogGeneric.config(msg, "Cancel", "Retry", true, getActivity().getResources().getColor(R.color.error_dialog_textcolor),
                getActivity().getResources().getColor(R.color.error_dialog_bgcolor), new DialogGeneric.GenericDialogCallBack() {
                    @Override
                    public void onSecondButtonClick(DialogGeneric dialogGeneric) {

                    }

                    @Override
                    public void oneFirstButtonClick(DialogGeneric dialogGeneric) {
                        getActivity().finish();
                    }
                });
        dialogGeneric.show(getActivity().getSupportFragmentManager(), "UpdateFinger");

    }

    /**
     * Shown when the signed reply could not be parsed. It joins the update's success message with
     * the error_nsdl text, and OK only closes the dialog.
     */
    private void showPartialSuccessDialog() {
        DialogGeneric dialogGeneric = new DialogGeneric();
        dialogGeneric.config(successMessage + " \n " + getString(R.string.error_nsdl), "OK", "Retry", false, getActivity().getResources().getColor(R.color.normal_dialog_textcolor),
                getActivity().getResources().getColor(R.color.normal_dialog_bgcolor), new DialogGeneric.GenericDialogCallBack() {
                    @Override
                    public void onSecondButtonClick(DialogGeneric dialogGeneric) {

                    }

                    @Override
                    public void oneFirstButtonClick(DialogGeneric dialogGeneric) {
                        dialogGeneric.dismiss();
                    }
                });
        dialogGeneric.show(getActivity().getSupportFragmentManager(), "Partial Success");
    }

    /**
     * Pops the whole back stack, then replaces frag_container with FragmentResult added under
     * "Result", so going back from the result does not return to this screen. The code is 0 on
     * success, -1 on failure, and 1 when submitting the signed document fails.
     */
    private void showResultScreen(int code, String msg, String esignTxnID, String errMsg) {
        Fragment fragment = new FragmentResult();
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putInt("whichFragmentToLoad", 21);
        bundle.putString("esignCustomerID", esignBlock.custMsisdn);
        bundle.putString("esignMsg", msg);
        bundle.putString("esignTxnID", esignTxnID);
        bundle.putString("esignErrMsg", errMsg);
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, fragment).commit();
    }

    /**
     * Shows the glow image and runs anim_alpha on the fingerprint icon while a scan is in
     * progress.
     */
    private void startAnimation() {
        ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_glow);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha);
        mView.findViewById(R.id.imgView_finger_print).startAnimation(animation);
    }

    /**
     * Launches the e-sign activity with the request XML, the environment from APBLibApp and the
     * return package name. reqCode, 101 or 102, tells onActivityResult which parse mode to use on
     * the signed reply.
     */
    private void startNsdlApk(String xml, int reqCode) {

        Intent esignIntent = new Intent(getContext(), NsdlEsignActivity.class);

        esignIntent.putExtra(MSG, xml);
        esignIntent.putExtra(ENV, APBLibApp.getEnvForNSDL());
        esignIntent.putExtra(RETURNURL, "com.zalmevex.apblib");

        startActivityForResult(esignIntent, reqCode);

    }

    /**
     * Clears the fingerprint animation and restores the plain thumb image.
     */
    private void stopAnimation() {
        mView.findViewById(R.id.imgView_finger_print).clearAnimation();
        ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
    }

    /**
     * Submits the request with the signed document on the default executor. The reply comes back
     * as EsignDocsSubmitEvent to onEsignedDocumentSubmitComplete, which closes the loading dialog.
     */
    private void updateEsign() {
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new EsignDocsSubmitTask(esignDocumentRequestDTO));
    }

    /**
     * Writes the calendar's date into the field using date_format_15, the pattern getCalendar
     * parses.
     */
    private void updateLabel(TextInputLayout inputLayout, Calendar myCalendar) {
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.date_format_15));
        inputLayout.getEditText().setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Copies the fetched nominee and guardian into the block, keeping the same address-field
     * numbering, then refreshes the form through setUIElement. Both getNominee() and getGuardian()
     * are dereferenced directly, so the fetched record must contain both.
     */
    private void updateNomineeDetail() {

        esignBlock.setAccountNumber(nomineeResponseDataDTO.getAccountNumber());
        esignBlock.setNomineeId(nomineeResponseDataDTO.getNominee().getNomineeId());
        esignBlock.setNomineeAddress1(nomineeResponseDataDTO.getNominee().getNomineeAddress1());
        esignBlock.setNomineeAddress2(nomineeResponseDataDTO.getNominee().getNomineeAddress2());
        esignBlock.setNomineeAddress3(nomineeResponseDataDTO.getNominee().getNomineeAddress3());
        esignBlock.setNomineeAddress4(nomineeResponseDataDTO.getNominee().getNomineeAddress4());
        esignBlock.setNomineeCity(nomineeResponseDataDTO.getNominee().getNomineeCity());
        esignBlock.setNomineeDistrict(nomineeResponseDataDTO.getNominee().getNomineeDistrict());
        esignBlock.setNomineeState(nomineeResponseDataDTO.getNominee().getNomineeState());
        esignBlock.setNomineeZip(nomineeResponseDataDTO.getNominee().getNomineeZip());
        esignBlock.setNomineeName(nomineeResponseDataDTO.getNominee().getNomineeName());
        esignBlock.setNomineeDob(nomineeResponseDataDTO.getNominee().getNomineedateOfBirth());
        esignBlock.setNomineeRelationship(nomineeResponseDataDTO.getNominee().getNomineeRelationship());

        esignBlock.setGuardianAddress1(nomineeResponseDataDTO.getGuardian().getGuardianAddress1());
        esignBlock.setGuardianAddress2(nomineeResponseDataDTO.getGuardian().getGuardianAddress2());
        esignBlock.setGuardianAddress3(nomineeResponseDataDTO.getGuardian().getGuardianAddress3());
        esignBlock.setGuardianAddress4(nomineeResponseDataDTO.getGuardian().getGuardianAddress4());
        esignBlock.setGuardianCity(nomineeResponseDataDTO.getGuardian().getGuardianCity());
        esignBlock.setGuardianDistrict(nomineeResponseDataDTO.getGuardian().getGuardianDistrict());
        esignBlock.setGuardianState(nomineeResponseDataDTO.getGuardian().getGuardianState());
        esignBlock.setGuardianZip(nomineeResponseDataDTO.getGuardian().getGuardianZip());
        esignBlock.setGuardianName(nomineeResponseDataDTO.getGuardian().getGuardianName());
        esignBlock.setGuardianDob(nomineeResponseDataDTO.getGuardian().getGuardianDateOfBirth());
        esignBlock.setGuardianRelation(nomineeResponseDataDTO.getGuardian().getGuardianRelationship());
        setUIElement();

    }

    /**
     * Gets the key string right before submitting, so secretKey is the key sent with this request.
     * The reply comes back as an UpdateProfileResponse to onUpdateProfile.
     */
    private void updateProfile(PIDDataClass pidBean) {

        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new UpdateProfileTask(esignBlock, pidBean, getAESKeyAsString()));

    }

    /**
     * Runs before the e-sign area opens. It rechecks the father and mother fields and the names
     * stored in the block. On any failure it collapses all sections, opens Other details and
     * returns false.
     */
    private boolean validateRequiredField() {
        TextInputLayout inputLayout = (TextInputLayout) mView.findViewById(R.id.tilFatherName);
        if (!(Util.isValidOnBoardingNameInputTextField(inputLayout, getString(R.string.not_valid_name), getString(R.string.enter_name)))) {
            setDetailsVisibilityGone();
            llOtherDetails.setVisibility(View.VISIBLE);
            ivOtherDetail.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
            return false;
        }
        inputLayout = (TextInputLayout) mView.findViewById(R.id.tilFatherName);
        String reqChar = "";
        // An empty string is passed as the empty-field message because the first check above
        // already reports an empty name.
        if (!(Util.isValidFieldValue(inputLayout, reqChar, getString(R.string.name_least_char), 3))) {
            setDetailsVisibilityGone();
            llOtherDetails.setVisibility(View.VISIBLE);
            ivOtherDetail.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
            return false;
        }
        inputLayout = (TextInputLayout) mView.findViewById(R.id.tilMotherName);
        if (!(Util.isValidOnBoardingNameInputTextField(inputLayout, getString(R.string.not_valid_name), getString(R.string.enter_name)))) {
            setDetailsVisibilityGone();
            llOtherDetails.setVisibility(View.VISIBLE);
            ivOtherDetail.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
            return false;
        }
        inputLayout = (TextInputLayout) mView.findViewById(R.id.tilMotherName);
        if (!(Util.isValidFieldValue(inputLayout, "", getString(R.string.name_least_char), 3))) {
            setDetailsVisibilityGone();
            llOtherDetails.setVisibility(View.VISIBLE);
            ivOtherDetail.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
            return false;
        }

        // This checks the block's stored names, not the fields, so a name typed but never saved
        // with Proceed does not satisfy it.
        if (esignBlock.getFatherName().length() < 3) {
            Util.setInputLayoutError((TextInputLayout) mView.findViewById(R.id.tilFatherName), getString(R.string.name_least_char));
            setDetailsVisibilityGone();
            llOtherDetails.setVisibility(View.VISIBLE);
            ivOtherDetail.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
            return false;
        }
        if (esignBlock.getMotherName().length() < 3) {
            Util.setInputLayoutError((TextInputLayout) mView.findViewById(R.id.tilMotherName), getString(R.string.name_least_char));
            setDetailsVisibilityGone();
            llOtherDetails.setVisibility(View.VISIBLE);
            ivOtherDetail.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
            return false;
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, except for a camera result, which gets a
        // toast.
        if (resultCode == Activity.RESULT_OK) {
            // Both signed replies are parsed on the single-thread executor with a mode chosen by
            // request code (101 for CAF, 102 for FORM60). The parse result arrives as an
            // EsignXmlResponse to onEsignXmlResponse.
            if (requestCode == 101) {
                String result = data.getStringExtra(SIGNEDRESPONSE);
                EsignXmlResponseParseTask task = new EsignXmlResponseParseTask(result, EsignXmlResponseParseTask.UCID.MODE_CAF);
                ThreadUtils.getSingleThreadedExecutor().submit(task);
            } else if (requestCode == 102) {
                String result = data.getStringExtra(SIGNEDRESPONSE);
                EsignXmlResponseParseTask task = new EsignXmlResponseParseTask(result, EsignXmlResponseParseTask.UCID.MODE_FORM60);
                ThreadUtils.getSingleThreadedExecutor().submit(task);
            } else if (requestCode == 104) {
                // The flag and the green message are set before the slot switch, so they update
                // even if imageNumber is not between 1 and 5.
                isImageCaptureDone = true;
                mErrorView.setText("Image uploaded");
                mErrorView.setTextColor(getResources().getColor(R.color.tranx_green));
                switch (imageNumber) {
                    case 1:
                        // Keeps the file path for upload and sets a thumbnail built by
                        // ImageUtil.compressBitmap with 200 as its size argument.
                        poaTypePhoto1 = fileUri.getPath();
                        btnCapture1.setImageBitmap(ImageUtil.compressBitmap(fileUri.getPath(), 200));
                        break;
                    case 2:
                        poaTypePhoto2 = fileUri.getPath();
                        btnCapture2.setImageBitmap(ImageUtil.compressBitmap((fileUri.getPath()), 200));
                        break;
                    case 3:
                        poaTypePhoto3 = fileUri.getPath();
                        btnCapture3.setImageBitmap(ImageUtil.compressBitmap(fileUri.getPath(), 200));
                        break;
                    case 4:
                        poaTypePhoto4 = fileUri.getPath();
                        btnCapture4.setImageBitmap(ImageUtil.compressBitmap(fileUri.getPath(), 200));
                        break;
                    case 5:
                        poaTypePhoto5 = fileUri.getPath();
                        btnCapture5.setImageBitmap(ImageUtil.compressBitmap(fileUri.getPath(), 200));
                        break;
                }
            }
        } else {
            // A cancelled or failed capture clears isImageCaptureDone even when an earlier slot
            // already holds a photo.
            if (requestCode == 104) {
                Toast.makeText(getActivity(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
                isImageCaptureDone = false;
            }
        }

    }

    @Override
    public boolean onBackPress() {

        // The first branch makes Submit visible again and falls through to return false, leaving
        // the back press to the host. The later branches reopen the first summarised section
        // found, in the order nominee, other details, PAN, income, address, and consume the press.
        if (mView.findViewById(R.id.btSubmit).getVisibility() == View.GONE) {
            mView.findViewById(R.id.btSubmit).setVisibility(View.VISIBLE);
        } else if (mView.findViewById(R.id.llNominationCheck).getVisibility() == View.VISIBLE) {
            mView.findViewById(R.id.llNominationCheck).setVisibility(View.GONE);
            mView.findViewById(R.id.llNomination).setVisibility(View.VISIBLE);
            return true;
        } else if (mView.findViewById(R.id.llOtherDetailsCheck).getVisibility() == View.VISIBLE) {
            mView.findViewById(R.id.llOtherDetailsCheck).setVisibility(View.GONE);
            mView.findViewById(R.id.llOtherDetails).setVisibility(View.VISIBLE);
            return true;
        } else if (mView.findViewById(R.id.llPanDetailsCheck).getVisibility() == View.VISIBLE) {
            mView.findViewById(R.id.llPanDetailsCheck).setVisibility(View.GONE);
            mView.findViewById(R.id.llPanDetails).setVisibility(View.VISIBLE);
            return true;
        } else if (mView.findViewById(R.id.llIncomeDetailsCheck).getVisibility() == View.VISIBLE) {

            mView.findViewById(R.id.llIncomeDetailsCheck).setVisibility(View.GONE);
            mView.findViewById(R.id.llIncomeDetails).setVisibility(View.VISIBLE);
            return true;
        }
        else if (mView.findViewById(R.id.llCorrespondenceCheck).getVisibility() == View.VISIBLE) {
            mView.findViewById(R.id.llCorrespondenceCheck).setVisibility(View.GONE);
            mView.findViewById(R.id.ll_update_correspondence).setVisibility(View.VISIBLE);
            return true;
        }

        // No summary was open, so the host handles the back press.
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the consent checkbox updates state here; the declaration checkbox has its own
        // MyCheckedChangeListener.
        if (buttonView.getId() == R.id.checkbox_consent) {
            this.isConsentChecked = isChecked;
        }

    }

    @Override
    public void onClick(View v) {

        // Every click first makes Submit visible; the fingerprint branch hides it again.
        mView.findViewById(R.id.btSubmit).setVisibility(View.VISIBLE);
        if (v.getId() == R.id.imgView_finger_print) {
            mView.findViewById(R.id.btSubmit).setVisibility(View.GONE);

            // Without the declaration ticked, no device detection runs and only a toast is shown.
            if (checkDeclaration != null && checkDeclaration.isChecked()) {

                errorView.setVisibility(View.VISIBLE);
                // Shows the reconnect hint while detection runs; it is hidden once a device model
                // arrives.
                errorView.setText(R.string.device_reconnect);
                // Scanning requires the declaration checkbox to be ticked. The device is detected
                // first. VALDATOR goes through a server fetch of its password (see
                // observeFetchDeviceData). MANTRA, MORPHO, STARTEK, PRECISION and ARATEK scan at
                // once with no password. Any other vendor is refused with a toast.
                FingerCapture.Companion.getInstance().detectDevice(requireContext()).observe(getViewLifecycleOwner(), deviceModel -> {
                    errorView.setVisibility(View.GONE);
                    GlobalSetting.Vendor device = deviceModel.getDevice();

                    if (device == GlobalSetting.Vendor.VALDATOR) {
                        // ValdaTor devices need their password fetched from the server before scanning
                        deviceSerialNumber = deviceModel.getDeviceSerialNumber();
                        // The serial number is saved before the fetch because
                        // observeFetchDeviceData derives the decryption keys from it.
                        FetchDevicedataRequestDTO fetchDevicedataRequestDTO = new FetchDevicedataRequestDTO(deviceSerialNumber);
                        DialogUtil.showLoadingDialog(getActivity());
                        mfetchDeviceDataViewModel.doFetchDeviceData(fetchDevicedataRequestDTO);
                    } else if (device != GlobalSetting.Vendor.MANTRA && device != GlobalSetting.Vendor.MORPHO
                            && device != GlobalSetting.Vendor.STARTEK && device != GlobalSetting.Vendor.PRECISION
                            && device != GlobalSetting.Vendor.ARATEK) {
                        Toast.makeText(requireContext(), getString(R.string.device_not_registered), Toast.LENGTH_SHORT).show();
                    } else {
                        FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, FragmentEsignFinger.this, null);
                        startAnimation();
                    }
                });

            } else {
                Toast.makeText(getContext(), getString(R.string.apb_check_declaration), Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.rlNomineeDetail) {
            // Opening a section first collapses all others through setDetailsVisibilityGone, and
            // tapping an open section closes only that one.
            if (llNomination.getVisibility() == View.GONE) {
                setDetailsVisibilityGone();
                llNomination.setVisibility(View.VISIBLE);
                ivNomination.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
            } else {
                llNomination.setVisibility(View.GONE);
                ivNomination.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));
            }
        } else if (v.getId() == R.id.btNomineeProceed) {
            doNomineeProceed();
        } else if (v.getId() == R.id.rlOtherDetail) {
            if (llOtherDetails.getVisibility() == View.GONE) {
                setDetailsVisibilityGone();
                llOtherDetails.setVisibility(View.VISIBLE);
                ivOtherDetail.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
            } else {
                llOtherDetails.setVisibility(View.GONE);
                ivOtherDetail.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));
            }
        } else if (v.getId() == R.id.btIncomeProceed) {
            doIncomeProceed();
        } else if (v.getId() == R.id.rlPanDetail) {
            if (llPanDetails.getVisibility() == View.GONE) {
                setDetailsVisibilityGone();
                llPanDetails.setVisibility(View.VISIBLE);
                ivPanDetails.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
            } else {
                llPanDetails.setVisibility(View.GONE);
                ivPanDetails.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));
            }
        } else if (v.getId() == R.id.btOtherProceed) {
            doOtherDetailProceed();
        } else if (v.getId() == R.id.rlIncomeDetail) {
            if (llIncomeDetails.getVisibility() == View.GONE) {
                setDetailsVisibilityGone();
                llIncomeDetails.setVisibility(View.VISIBLE);
                ivIncomeDetails.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
            } else {
                llIncomeDetails.setVisibility(View.GONE);
                ivIncomeDetails.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));
            }
        } else if (v.getId() == R.id.btPanProceed) {
            // The PAN flag is set and the summary shown only after addPanDetail accepts the
            // number.
            if (addPanDetail()) {
                esignBlock.setPanRequired(true);
                mView.findViewById(R.id.llPanDetailsCheck).setVisibility(View.VISIBLE);
                llPanDetails.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.etNominationDOB) {
            Util.hideSoftKeyPad(getActivity());
            // The nominee picker opens on today's date, and future dates are blocked; any past
            // date is accepted, and a minor date reveals the guardian section.
            Calendar c = Calendar.getInstance();
            Util.hideSoftKeyPad(getActivity());
            DatePickerDialog datePicker = new DatePickerDialog(
                    getActivity(), nomineeDate,
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH));
            datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePicker.show();
        } else if (v.getId() == R.id.etGuardianDOB) {
            Util.hideSoftKeyPad(getActivity());
            // The guardian picker opens 18 years back from today with today as its latest date.
            // The minor check itself happens in setGuardianDOB after a date is picked.
            Calendar minorLimit = Calendar.getInstance();
            minorLimit.setTimeInMillis(System.currentTimeMillis());
            DatePickerDialog datePicker = new DatePickerDialog(
                    getActivity(), guardianDate,
                    minorLimit.get(Calendar.YEAR) - 18,
                    minorLimit.get(Calendar.MONTH),
                    minorLimit.get(Calendar.DAY_OF_MONTH));
            Calendar limitDate = Calendar.getInstance();
            limitDate.set(Calendar.YEAR, minorLimit.get(Calendar.YEAR) - 18);
            datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePicker.show();
        } else if (v.getId() == R.id.btSubmit) {

            if (validateRequiredField()) {
                // Without location permission or with location turned off, it asks for location
                // through initiateLocation and stops; the user must tap Submit again afterwards.
                if ((!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) || (!Util.isLocationEnabled(getActivity()))) {
                    initiateLocation(true);
                } else {
                    // The e-sign area opens only when both LocationUtil checks return true;
                    // otherwise the latlon_not_match alert is shown.
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        setDetailsVisibilityGone();
                        mView.findViewById(R.id.btSubmit).setVisibility(View.GONE);
                        llEsign.setVisibility(View.VISIBLE);
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                }
            }
        } else if (v.getId() == R.id.btn_camera1 || v.getId() == R.id.btn_camera2 || v.getId() == R.id.btn_camera3
                || v.getId() == R.id.btn_camera4 || v.getId() == R.id.btn_camera5) {
            // Records which slot was tapped so onActivityResult can store the photo in that slot.
            if (v.getId() == R.id.btn_camera1) {
                imageNumber = 1;
            } else if (v.getId() == R.id.btn_camera2) {
                imageNumber = 2;
            } else if (v.getId() == R.id.btn_camera3) {
                imageNumber = 3;
            } else if (v.getId() == R.id.btn_camera4) {
                imageNumber = 4;
            } else if (v.getId() == R.id.btn_camera5) {
                imageNumber = 5;
            }

            // Storage permission is needed before capturing. onRequestPermissionsResult starts the
            // capture when request code 105 is granted.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                captureImage();
            } else {
                PermissionUtil.getPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, getActivity().getString(R.string.explain_location_permission));
            }
        } else if (v.getId() == R.id.rlCorrespondenceDetail) {
            // Toggles the correspondence form the same way the other headers toggle their
            // sections.
            if (updateCorrespondenceLayout.getVisibility() == View.GONE) {
                setDetailsVisibilityGone();
                updateCorrespondenceLayout.setVisibility(View.VISIBLE);
                ivCorrespondenceArrow.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
            } else {

                updateCorrespondenceLayout.setVisibility(View.GONE);
                ivCorrespondenceArrow.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));
            }

        } else if (v.getId() == R.id.btCorrespondenceProceed) {
            doCorrespondenceDetailProceed();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Registers on the bus before anything can post a reply. Observers are set up before init,
        // so a device-data reply is handled even if it arrives early.
        mView = inflater.inflate(R.layout.fragment_update_customer_profile_apb, null);
        BusProvider.getInstance().register(this);
        // The ViewModel is scoped to this fragment, so it is kept across configuration changes.
        mfetchDeviceDataViewModel = new ViewModelProvider(this).get(FetchDeviceDataViewModel.class);

        observeFetchDeviceData();
        init();


        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops bus events from reaching this fragment after its view is gone.
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onEsignUpdate(UpdateProfileMetaResponseDTO esignMetaResponse) {
        // Only status 0 leads anywhere; any other status is ignored and the screen stays as it is.
        if (esignMetaResponse.getStatus() == 0) {

            showResultScreen(0, successMessage, "", "");
        }
    }

    @Subscribe
    public void onEsignXmlResponse(EsignXmlResponse esignXmlResponse) {
        // On success, the signed XML goes into the response document, which is appended to the
        // submit request and sent. On failure, the partial-success dialog is shown and nothing is
        // submitted.
        if (esignXmlResponse.isSuccess()) {
            responseDocument.setEsignResponseXml(esignXmlResponse.getEsignResponse());
            esignDocumentRequestDTO.getEsignDocuments().add(responseDocument);
            updateEsign();
        } else {
            showPartialSuccessDialog();
        }
    }

    @Subscribe
    public void onEsigncomplete(EsignEvent esignEvent) {

        // The loading dialog from doEsign is closed first. A null response and a non-zero code
        // both lead to the failure result, with a generic message for null.
        DialogUtil.dismissLoadingDialog();
        EsignResponse response = esignEvent.getResponse();
        if (response != null) {
            if (response.getCode() == 0) {

                showResultScreen(0, response.getMessageText(), response.getResponseDTO() != null ? response.getResponseDTO().getTxnId() : "", "");
            } else {
                showResultScreen(-1, "", "", response.getMessageText());
            }
        } else {
            showResultScreen(-1, "", "", getString(R.string.something_wrong));
        }
    }

    @Subscribe
    public void onEsignedDocumentSubmitComplete(EsignDocsSubmitEvent esignDocsSubmitEvent) {
        DialogUtil.dismissLoadingDialog();
        MetaResponse response = esignDocsSubmitEvent.getResponse();
        // Success passes "000" as the transaction id; failure uses code 1 and the server's
        // message.
        if (response.isSuccessful()) {

            showResultScreen(0, successMessage, "000", "");
        } else {
            showResultScreen(1, "", "0", response.getMessageText());
        }
    }

    @Subscribe
    public void onNomineeDetail(NomineeResponse nomineeResponse) {
        DialogUtil.dismissLoadingDialog();
        // With data and status 0, exactly one record fills and opens the nominee form, while
        // several records are refused with a toast. With no data, status 1 with code "1045" opens
        // an empty form and marks the fetch done. Every other case falls through to the toast
        // below.
        if ((nomineeResponse != null) && (nomineeResponse.getResponseDTO() != null) && (nomineeResponse.getResponseDTO().getMeta() != null)) {
            if ((nomineeResponse.getResponseDTO().getData() != null)) {
                if ((nomineeResponse.getResponseDTO().getMeta().getStatus() == 0) && (nomineeResponse.getResponseDTO().getData().size() == 1)) {
                    nomineeResponseDataDTO = nomineeResponse.getResponseDTO().getData().get(0);
                    updateNomineeDetail();
                    setDetailsVisibilityGone();
                    llNomination.setVisibility(View.VISIBLE);
                    ivNomination.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
                    return;
                } else if (nomineeResponse.getResponseDTO().getData().size() > 1) {
                    Toast.makeText(getActivity(), getString(R.string.more_nominee), Toast.LENGTH_SHORT).show();
                    llNomination.setVisibility(View.GONE);
                    ivNomination.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));
                    return;
                }
            } else if (nomineeResponse.getResponseDTO().getMeta().getStatus() == 1 && "1045".equalsIgnoreCase(nomineeResponse.getResponseDTO().getMeta().getCode())) {
                llNomination.setVisibility(View.VISIBLE);
                ivNomination.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
                nomineeResponseDataDTO = new NomineeResponseDataDTO();

                return;
            }
        }
        // The toast uses the server description when one exists, else the generic message, and
        // closes the nominee section.
        Toast.makeText(getActivity(), (nomineeResponse.getResponseDTO() != null && nomineeResponse.getResponseDTO().getMeta() != null && nomineeResponse.getResponseDTO().getMeta().getDescription() != null)
                ? nomineeResponse.getResponseDTO().getMeta().getDescription() : getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
        llNomination.setVisibility(View.GONE);
        ivNomination.setImageDrawable(getResources().getDrawable(R.drawable.icon_arrow));


    }

    @Override
    public void onPause() {
        // Listeners are removed on pause and added back in onResume, so the camera buttons and
        // consent box react only while the fragment is resumed.
        super.onPause();
        // Removing listeners
        btnCapture1.setOnClickListener(null);
        btnCapture2.setOnClickListener(null);
        btnCapture3.setOnClickListener(null);
        btnCapture4.setOnClickListener(null);
        btnCapture5.setOnClickListener(null);
        checkboxConsent.setOnCheckedChangeListener(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On denial, the permission name is saved as true in shared preferences; no capture
        // starts.
        if (requestCode == 105) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                captureImage();
            } else if (permissions.length > 0) {
                APBSharedPrefrenceUtil.putBoolean(permissions[0], true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Attaching listeners
        btnCapture1.setOnClickListener(this);
        btnCapture2.setOnClickListener(this);
        btnCapture3.setOnClickListener(this);
        btnCapture4.setOnClickListener(this);
        btnCapture5.setOnClickListener(this);
        checkboxConsent.setOnCheckedChangeListener(this);


        // Redraws thumbnails from the saved paths, so photos taken earlier show again when the
        // fragment resumes.
        if (!TextUtils.isEmpty(poaTypePhoto1)) {
            btnCapture1.setImageBitmap(ImageUtil.compressBitmap(poaTypePhoto1, 200));
        }
        if (!TextUtils.isEmpty(poaTypePhoto2)) {
            btnCapture2.setImageBitmap(ImageUtil.compressBitmap(poaTypePhoto2, 200));
        }

        if (!TextUtils.isEmpty(poaTypePhoto3)) {
            btnCapture3.setImageBitmap(ImageUtil.compressBitmap(poaTypePhoto3, 200));
        }

        if (!TextUtils.isEmpty(poaTypePhoto4)) {
            btnCapture4.setImageBitmap(ImageUtil.compressBitmap(poaTypePhoto4, 200));
        }

        if (!TextUtils.isEmpty(poaTypePhoto5)) {
            btnCapture5.setImageBitmap(ImageUtil.compressBitmap(poaTypePhoto5, 200));
        }

    }

    @Subscribe
    public void onUpdateProfile(UpdateProfileResponse updateProfileResponse) {
        DialogUtil.dismissLoadingDialog();
        // A missing response, body or meta shows a generic toast and leaves the screen open for
        // another try.
        if ((updateProfileResponse == null) || (updateProfileResponse.getResponseDTO() == null) || (updateProfileResponse.getResponseDTO().getMeta() == null)) {
            Toast.makeText(getActivity(), getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        if (updateProfileResponse.getResponseDTO().getMeta().getStatus() != 0) {
            String responseCode = updateProfileResponse.getResponseDTO().getMeta().getCode();
            // Codes "2110" and "2111" go to handleError, which counts attempts and allows a
            // rescan. Any other non-zero status shows the error dialog, whose Cancel closes the
            // activity.
            if ((responseCode != null) && (responseCode.equalsIgnoreCase("2110") || responseCode.equalsIgnoreCase("2111"))) {
                handleError("Aadhaar number and biometric scan did not match. Please Try again. Please clean device surface. Inform customer to clean hands or try different finger.");
                return;
            }
            showErrorDialog(updateProfileResponse.getResponseDTO().getMeta().getDescription());
            return;
        }

        // When the block's eSign value is ESIGN_YES, a successful update goes straight to the
        // result screen and no document signing starts.
        if (updateProfileResponse.getResponseDTO().getMeta().getStatus() == 0 && "ESIGN_YES".equalsIgnoreCase(esignBlock.geteSign())) {
            showResultScreen(0, updateProfileResponse.getResponseDTO().getMeta().getDescription(), "" + updateProfileResponse.getResponseDTO().getMeta().getStatus(), "");
            return;
        }

        esignDocumentRequestDTO = new EsignDocsSubmitRequestDTO();
        esignDocumentRequestDTO.setCustomerId(esignBlock.getCustMsisdn());
        if ((updateProfileResponse.getResponseDTO().getData() != null) && (updateProfileResponse.getResponseDTO().getMeta().getStatus() == 0)) {

            // Only an ESIGN_NO reply with at least one document starts signing, and only the first
            // document is used; anything else shows the success result.
            if ((updateProfileResponse.getResponseDTO().getData() != null) && ("ESIGN_NO".equalsIgnoreCase(updateProfileResponse.getResponseDTO().getData().getEsignStatus()))) {
                if ((updateProfileResponse.getResponseDTO().getData().getEsignDocuments() != null) && (updateProfileResponse.getResponseDTO().getData().getEsignDocuments().size() > 0)) {
                    updateProfileDocuments = updateProfileResponse.getResponseDTO().getData().getEsignDocuments();
                    successMessage = updateProfileResponse.getResponseDTO().getMeta().getDescription();
                    UpdateProfileDocumentsResponseDTO data = updateProfileDocuments.get(0);
                    responseDocument = new UpdateProfileDocumentsResponseDTO();
                    // The response name swaps "Req" for "Res", for example cafFormEsignReqXML
                    // becomes cafFormEsignResXML.
                    responseDocument.setDocumentName(data.getDocumentName().replace("Req", "Res"));
                    String xml = data.getEsignRequestXml();
                    // The XML arrives Base64-encoded and AES-encrypted with secretKey. If decoding
                    // or decryption throws, the exception is swallowed and xml keeps the encoded
                    // text it arrived with.
                    if (!Util.isEmpty(xml)) {
                        try {
                            byte[] encBase64String = xml.getBytes();
                            byte[] encryptedXml = Base64.decodeBase64(encBase64String);
                            xml = aesEncryption.decrypt(encryptedXml, secretKey);
                        } catch (Exception ignore) {
                        }
                    }
                    int reqCode;
                    // The document name picks the request code; an unknown name ends the flow on
                    // the success result without signing.
                    if ("cafFormEsignReqXML".equalsIgnoreCase(data.getDocumentName())) reqCode = 101;
                    else if ("form60EsignReqXML".equalsIgnoreCase(data.getDocumentName()))
                        reqCode = 102;
                    else {
                        showResultScreen(0, successMessage, "" + updateProfileResponse.getResponseDTO().getMeta().getStatus(), "");
                        return;
                    }

                    startNsdlApk(xml, reqCode);
                    return;
                }
            }
            showResultScreen(0, updateProfileResponse.getResponseDTO().getMeta().getDescription(), "" + updateProfileResponse.getResponseDTO().getMeta().getStatus(), "");
            return;

        } else {
            showResultScreen(0, updateProfileResponse.getResponseDTO().getMeta().getDescription(), "" + updateProfileResponse.getResponseDTO().getMeta().getStatus(), "");
        }

    }

    /**
     * Generic error dialog with OK and Cancel, whose button actions come from the given callback;
     * setGuardianDOB passes null.
     */
    private void showErrorDialog(String msg, DialogGeneric.GenericDialogCallBack listener) {

        DialogGeneric dialogGeneric = new DialogGeneric();
        dialogGeneric.config(msg, "OK", "Cancel", true, getContext().getResources().getColor(R.color.error_dialog_textcolor),
                getContext().getResources().getColor(R.color.error_dialog_bgcolor), listener);
        dialogGeneric.show(getActivity().getSupportFragmentManager(), "ErrDialog");

    }

    /**
     * Called only from getAESKeyAsString, which keeps the stored key in step with the key string
     * sent to the server.
     */
    private void setSecretKey(SecretKey secret) {
        this.secretKey = secret;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public void sendData(PIDDataClass pidBean, String errorCodeNew, String msg, String captureType) {


        // Moves the work to the UI thread before touching any views, since this callback may
        // arrive on another thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final ImageView imgScanStrength = (ImageView) mView.findViewById(R.id.imgView_finger_print);
                try {
                    // Error code "0" means success: the profile update is submitted first, then
                    // the strong-scan image shows for 3 seconds before reverting to the thumb
                    // image.
                    if (errorCodeNew.equalsIgnoreCase("0")) {
                        onSuccess(pidBean);
                        imgScanStrength.removeCallbacks(null);
                        imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_strong));
                        imgScanStrength.setVisibility(View.VISIBLE);

                        imgScanStrength.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                imgScanStrength.setImageResource(R.drawable.ic_thumb_scan);

                            }
                        }, 3000);
                    } else {
                        // Any other code shows the returned message and the weak-scan image for 3
                        // seconds; no update is sent and the user can tap to scan again.
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setText(msg);
                        imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_weak));
                        imgScanStrength.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.ic_thumb_scan));
                                } catch (Exception ignore) {

                                }
                            }
                        }, 3000);

                    }
                } catch (Exception ignore) {

                }
            }
        });

    }


    /**
     * Checkbox listener keyed by a position. Only position 1, used for the declaration checkbox,
     * has an action, which switches the fingerprint image.
     */
    public class MyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        int position;

        public MyCheckedChangeListener(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            switch (position) {
                case 1:
                    setFingerPrintAnimation(isChecked);
                    break;
            }
        }
    }
}
