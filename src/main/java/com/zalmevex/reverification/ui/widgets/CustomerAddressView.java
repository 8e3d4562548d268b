/*
 * Shows one customer address form as either a permanent or a local address and turns its fields
 * into an AddressBeanList. The fields can be filled from several sources: a scanned QR record, OCR
 * attributes, an attribute list, a Konnect bean, a saved bean or an Address. Pin code entry and
 * city selection are reported to an AddressListener, which looks up cities and supplies the copied
 * address when the "same as" box is ticked. The pin code and city fields come in a numeric set and
 * an alpha set; only one set is shown at a time, and getData and validate read whichever set is
 * visible. setAddressType and setListener must be called before the view is used.
 */
package com.zalmevex.reverification.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.agilelab.ekyc.repo.model.Attributes;
import com.zalmevex.reverification.model.AadharGetPinCodeResponse;
import com.zalmevex.reverification.model.AddressBeanList;
import com.zalmevex.reverification.model.AddressValidationUtils;
import com.zalmevex.reverification.model.ClickToSelectStringItem;
import com.zalmevex.reverification.model.KonnectBean;
import com.zalmevex.reverification.model.ScannedAadhaarData;
import com.zalmevex.agilelabs.prepaid.model.ocr.Result;
import com.zalmevex.reverification.model.pincode.CityState;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.Address;
import unnamed.AppUtils4;
import unnamed.ResourceIds3;
import unnamed.LayoutResources;
import unnamed.ReverificationSession;
import unnamed.SpannableBuilder;
import unnamed.StringResources;
import unnamed.ValidationHelper;
import unnamed.StringResourceIds3;
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher;

public class CustomerAddressView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    /**
     * Compared with equals against the value passed to setAddressType; these fields are not final,
     * so any reassignment changes which branch getData and setAddressType take.
     */
    public static String permanentAddressType = "PERMANENT_ADDRESS";
    public static String localAddressType = "LOCAL_ADDRESS";
    /**
     * Resource id used as a view-tag key on the district field to record where its value came
     * from.
     */
    private static final int districtTagKey = StringResourceIds3.district_key;
    private TextView title;
    private CheckBox isSame;
    private TextInputLayout careOf;
    private TextInputLayout houseNo;
    private TextInputLayout street;
    private TextInputLayout landmark;
    private TextInputLayout locality;
    private TextInputLayout pinCode;
    private TextInputLayout alphaPinCode;
    private TextInputLayout city;
    private TextInputLayout alphaCity;
    private TextInputLayout district;
    private TextInputLayout state;
    private String addressType;
    /**
     * Grey, smaller suffix appended to every title; it is set only for the permanent type and
     * otherwise stays empty.
     */
    private String addressTypeSuffix = "";
    private AddressListener listener;
    /**
     * Cleared while values are written in code, so that filling the pin code does not trigger a
     * lookup through the listener.
     */
    private boolean pinCodeWatchEnabled = true;
    /**
     * True while the alpha pin code and city are in use; it stops setFieldsVisibility from
     * revealing the numeric pair.
     */
    private boolean alphaLocationFields;

    /**
     * The pin code is forwarded only once its trimmed text is longer than five characters. For
     * example, "56001" is ignored and "560012" is sent; the untrimmed text is what gets passed.
     */
    private SimpleTextWatcher pinCodeWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (listener == null || !pinCodeWatchEnabled) return;
            if (s.toString().trim().length() > 5) {
                listener.pincodeTextWatch(getId(), s.toString());
            }
        }
    };

    public CustomerAddressView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public CustomerAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public CustomerAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    /**
     * Changes only the numeric pin code and city fields, and not while the alpha ones are in use.
     * The alpha pin code and city keep the visibility set by showAlphaLocationFields or
     * showNumericLocationFields.
     */
    private void setFieldsVisibility(int visibility) {
        careOf.setVisibility(visibility);
        houseNo.setVisibility(visibility);
        street.setVisibility(visibility);
        landmark.setVisibility(visibility);
        locality.setVisibility(visibility);
        if (!alphaLocationFields) {
            pinCode.setVisibility(visibility);
            city.setVisibility(visibility);
        }
        district.setVisibility(visibility);
        state.setVisibility(visibility);
    }

    private void bindViews() {
        title = findViewById(ResourceIds3.title);
        isSame = findViewById(ResourceIds3.is_same);
        houseNo = findViewById(ResourceIds3.house_no);
        street = findViewById(ResourceIds3.street_name);
        landmark = findViewById(ResourceIds3.landmark);
        locality = findViewById(ResourceIds3.locality);
        pinCode = findViewById(ResourceIds3.pin_code);
        alphaPinCode = findViewById(ResourceIds3.alpha_pin_code);
        city = findViewById(ResourceIds3.city);
        alphaCity = findViewById(ResourceIds3.alpha_city);
        district = findViewById(ResourceIds3.district);
        state = findViewById(ResourceIds3.state);
        careOf = findViewById(ResourceIds3.care_of);
    }

    /**
     * Hides the address fields and leaves the checkbox visible, unticked and disabled, so the user
     * cannot toggle it until enableAddressFields runs.
     */
    public void resetSameAsState() {
        setFieldsVisibility(GONE);
        isSame.setEnabled(false);
        isSame.setVisibility(VISIBLE);
        isSame.setChecked(false);
    }

    /**
     * Returns the listener's copied address only when the checkbox is visible, ticked and enabled;
     * a ticked but disabled box still reads the form fields.
     */
    public AddressBeanList getData() {
        if (isSame.getVisibility() == VISIBLE && isSame.isChecked() && isSame.isEnabled()) {
            return listener.copyAddress();
        }
        AddressBeanList addressBeanList = new AddressBeanList();
        addressBeanList.setCareOf(careOf.getEditText().getText().toString());
        addressBeanList.setHouseNo(houseNo.getEditText().getText().toString());
        addressBeanList.setLandmark(landmark.getEditText().getText().toString());
        addressBeanList.setLocality(locality.getEditText().getText().toString());
        // The visible pin code field decides which pair is read. When the numeric pin code is
        // gone, both pin code and city come from the alpha fields.
        if (pinCode.getVisibility() == VISIBLE) {
            addressBeanList.setCityName(city.getEditText().getText().toString());
            addressBeanList.setPinCode(pinCode.getEditText().getText().toString());
        } else {
            addressBeanList.setCityName(alphaCity.getEditText().getText().toString());
            addressBeanList.setPinCode(alphaPinCode.getEditText().getText().toString());
        }
        addressBeanList.setDistrict(district.getEditText().getText().toString());
        addressBeanList.setStateName(state.getEditText().getText().toString());
        addressBeanList.setStreetName(street.getEditText().getText().toString());

        // addressType must be set by setAddressType first. Any other value leaves the bean's
        // address type unset.
        if (addressType.equals(permanentAddressType)) {
            addressBeanList.setAddressType(getContext().getString(StringResourceIds3.permanent).toUpperCase(Locale.ROOT));
        } else if (addressType.equals(localAddressType)) {
            addressBeanList.setAddressType(getContext().getString(StringResourceIds3.local).toUpperCase(Locale.ROOT));
        }
        return addressBeanList;
    }

    /**
     * Returns false, so every city selection and setCity also overwrite the district.
     */
    private boolean isDistrictFromCity() {
        return false;
    }

    public TextInputLayout getCityView() {
        return city;
    }

    public TextInputLayout getDistrictView() {
        return district;
    }

    public CheckBox getIsSameCheckBox() {
        return isSame;
    }

    public String getPinCode() {
        return pinCode.getEditText().getText().toString().trim();
    }

    public TextInputLayout getPinCodeView() {
        return pinCode;
    }

    public TextInputLayout getStateView() {
        return state;
    }

    public void disableAddressFields() {
        setFieldsVisibility(GONE);
        isSame.setEnabled(false);
    }

    /**
     * Checks the fields top to bottom and stops at the first failure, which gets its error shown
     * and takes focus. Fields that pass have their old error cleared. A ticked checkbox skips
     * every check, whether or not it is enabled.
     */
    public boolean validate() {
        String error;
        if (isSame.isChecked()) return true;
        error = AddressValidationUtils.isFieldValid(AddressValidationUtils.FIELD.HOUSE_NO, houseNo.getEditText().getText().toString());
        if (ValidationHelper.isNotBlank(error)) {
            houseNo.setError(error);
            houseNo.requestFocus();
            return false;
        }
        houseNo.setError(null);

        error = AddressValidationUtils.isFieldValid(AddressValidationUtils.FIELD.STREET_NAME, street.getEditText().getText().toString());
        if (ValidationHelper.isNotBlank(error)) {
            street.setError(error);
            street.requestFocus();
            return false;
        }
        street.setError(null);

        error = AddressValidationUtils.isFieldValid(AddressValidationUtils.FIELD.LOCALITY, locality.getEditText().getText().toString());
        if (ValidationHelper.isNotBlank(error)) {
            locality.setError(error);
            locality.requestFocus();
            return false;
        }
        locality.setError(null);

        if (pinCode.getVisibility() == VISIBLE) {
            error = AddressValidationUtils.isFieldValid(AddressValidationUtils.FIELD.PINCODE, pinCode.getEditText().getText().toString());
            if (ValidationHelper.isNotBlank(error)) {
                pinCode.setError(error);
                pinCode.requestFocus();
                return false;
            }
            pinCode.setError(null);

            if (!AppUtils4.validateRequiredField(city))
                return false;
        } else {
            if (!AppUtils4.validateRequiredField(alphaPinCode))
                return false;
            // The alpha pin code only needs four or more trimmed characters. "123" fails here,
            // while "1234" passes.
            if (alphaPinCode.getEditText().getText().toString().trim().length() < 4) {
                AppUtils4.showLongToast("Please enter a valid Pin Code");
                alphaPinCode.setError("Please enter a valid Pin Code");
                return false;
            }
            alphaPinCode.setError(null);

            if (!AppUtils4.validateRequiredField(alphaCity))
                return false;
        }

        error = AddressValidationUtils.isFieldValid(AddressValidationUtils.FIELD.DISTRICT, district.getEditText().getText().toString());
        if (ValidationHelper.isNotBlank(error)) {
            district.setError(error);
            district.requestFocus();
            return false;
        }
        district.setError(null);
        error = AddressValidationUtils.isFieldValid(AddressValidationUtils.FIELD.STATE, state.getEditText().getText().toString());
        if (ValidationHelper.isNotBlank(error)) {
            state.setError(error);
            state.requestFocus();
            return false;
        }
        state.setError(null);
        return true;
    }

    /**
     * Clears the numeric pin code but leaves the alpha pin code as it is; the city, district and
     * state are cleared through clearCityFields.
     */
    public void clearBasicFields() {
        careOf.getEditText().setText("");
        houseNo.getEditText().setText("");
        street.getEditText().setText("");
        landmark.getEditText().setText("");
        locality.getEditText().setText("");
        pinCode.getEditText().setText("");
        clearCityFields();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) setFieldsVisibility(GONE);
        else setFieldsVisibility(VISIBLE);
    }

    private void inflateLayout(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(LayoutResources.custom_address_layout_reverification, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        isSame.setOnCheckedChangeListener(this);
        // The city layout's edit text must be a ClickToSelectEditTextReverification, or this cast
        // throws.
        ClickToSelectEditTextReverification cityEditText = (ClickToSelectEditTextReverification) city.getEditText();
        cityEditText.setOnItemSelectedListener(new ClickToSelectEditTextReverification.ItemSelectedListener() {
            @Override
            public void onItemSelectedListener(Object selectedItem, int position, boolean isFromUser) {
                String cityText = "";
                String districtText = "";
                String stateText = "";
                // Accepts either of two item types from the city picker. Any other item leaves all
                // three strings empty, and those empty strings are still sent to the listener,
                // which must already be set.
                if (selectedItem instanceof CityState) {
                    if (!isDistrictFromCity())
                        district.getEditText().setText(((CityState) selectedItem).getDistrict());
                    state.getEditText().setText(((CityState) selectedItem).getState());
                    cityText = ((CityState) selectedItem).getCity();
                    districtText = ((CityState) selectedItem).getDistrict();
                    stateText = ((CityState) selectedItem).getState();
                } else if (selectedItem instanceof AadharGetPinCodeResponse.Result) {
                    if (!isDistrictFromCity())
                        district.getEditText().setText(((AadharGetPinCodeResponse.Result) selectedItem).getDistrictName());
                    state.getEditText().setText(((AadharGetPinCodeResponse.Result) selectedItem).getStateName());
                    cityText = ((AadharGetPinCodeResponse.Result) selectedItem).getCityName();
                    districtText = ((AadharGetPinCodeResponse.Result) selectedItem).getDistrictName();
                    stateText = ((AadharGetPinCodeResponse.Result) selectedItem).getStateName();
                }
                listener.selectedCityState(cityText, districtText, stateText);
            }
        });
    }

    public void clearCityFields() {
        city.getEditText().setText("");
        alphaCity.getEditText().setText("");
        district.getEditText().setText("");
        state.getEditText().setText("");
    }

    /**
     * Switches to free-text entry. All fields are cleared, and district and state become editable
     * because no city lookup fills them. Clearing the numeric pin code does not reach the
     * listener, since empty text is below the watcher's length threshold.
     */
    public void showAlphaLocationFields() {
        careOf.getEditText().setText("");
        houseNo.getEditText().setText("");
        street.getEditText().setText("");
        locality.getEditText().setText("");
        landmark.getEditText().setText("");
        clearCityFields();
        pinCode.getEditText().setText("");
        alphaPinCode.getEditText().setText("");
        district.getEditText().setEnabled(true);
        state.getEditText().setEnabled(true);
        alphaLocationFields = true;
        pinCode.setVisibility(GONE);
        city.setVisibility(GONE);
        alphaPinCode.setVisibility(VISIBLE);
        alphaCity.setVisibility(VISIBLE);
    }

    /**
     * Switches back to the looked-up flow. District and state are locked, because a city selection
     * fills them.
     */
    public void showNumericLocationFields() {
        careOf.getEditText().setText("");
        houseNo.getEditText().setText("");
        street.getEditText().setText("");
        locality.getEditText().setText("");
        landmark.getEditText().setText("");
        clearCityFields();
        pinCode.getEditText().setText("");
        alphaPinCode.getEditText().setText("");
        district.getEditText().setEnabled(false);
        state.getEditText().setEnabled(false);
        alphaLocationFields = false;
        pinCode.setVisibility(VISIBLE);
        city.setVisibility(VISIBLE);
        alphaPinCode.setVisibility(GONE);
        alphaCity.setVisibility(GONE);
    }

    /**
     * A null address clears the numeric fields, but care-of and the alpha fields are left
     * untouched.
     */
    public void setAddress(Address address) {
        if (address == null) {
            pinCode.getEditText().setText("");
            houseNo.getEditText().setText("");
            street.getEditText().setText("");
            locality.getEditText().setText("");
            landmark.getEditText().setText("");
            city.getEditText().setText("");
            district.getEditText().setText("");
            state.getEditText().setText("");
            return;
        }
        pinCode.getEditText().setText(address.getPinNumber());

        // Without address lines, only the pin code is written.
        if (address.getAddressLines() == null) return;
        List<String> lines = address.getAddressLines();

        // Lines map in order to house, street, locality and landmark. Characters other than
        // letters, digits, space and ". , / -" are stripped. With two lines, locality and landmark
        // are left empty.
        if (lines.size() == 0) return;
        street.getEditText().setText("");
        locality.getEditText().setText("");
        landmark.getEditText().setText("");
        try {
            houseNo.getEditText().setText(lines.get(0) != null ? lines.get(0).replaceAll("[^a-zA-Z0-9.,/\\- ]", "").trim() : "");
            street.getEditText().setText(lines.get(1) != null ? lines.get(1).replaceAll("[^a-zA-Z0-9.,/\\- ]", "").trim() : "");
            locality.getEditText().setText(lines.get(2) != null ? lines.get(2).replaceAll("[^a-zA-Z0-9.,/\\- ]", "").trim() : "");
            landmark.getEditText().setText(lines.get(3) != null ? lines.get(3).replaceAll("[^a-zA-Z0-9.,/\\- ]", "").trim() : "");
        } catch (Exception e) {
            // fewer address lines than fields: keep what was filled so far
        }

    }

    /**
     * The pin code watcher is attached here, so no lookups reach the listener before this call.
     * The permanent type hides the checkbox with INVISIBLE, which keeps its space in the layout.
     */
    public void setAddressType(String addressType) {
        this.addressType = addressType;
        pinCode.getEditText().addTextChangedListener(pinCodeWatcher);
        String titleString = "";
        if (addressType.equals(permanentAddressType)) {
            addressTypeSuffix = " as per POA";
            isSame.setVisibility(INVISIBLE);
            titleString = "Address";
        } else if (addressType.equals(localAddressType)) {
            isSame.setVisibility(VISIBLE);
            titleString = "Local/Correspondence Address";
        }
        // The title is the base text followed by the suffix in grey at 75% size; with an empty
        // suffix, only the base text shows.
        title.setText(new SpannableBuilder(titleString)
                .appendWithSpans(addressTypeSuffix, new ForegroundColorSpan(Color.GRAY), new RelativeSizeSpan(0.75f)));
    }

    /**
     * CompoundButton only notifies its listener when the checked state actually changes, so
     * onCheckedChanged is also called directly. This applies the matching visibility even when the
     * box already had that state.
     */
    public void setChecked(boolean isChecked) {
        isSame.setChecked(isChecked);
        onCheckedChanged(isSame, isChecked);
    }

    /**
     * The list is handed to the picker first. With exactly one city, that city, its district and
     * its state are filled in and reported to the listener. With zero or several, the picker is
     * opened so the user can choose.
     */
    public void setCity(List<CityState> newCities) {
        ClickToSelectEditTextReverification cityEditText = (ClickToSelectEditTextReverification) city.getEditText();
        cityEditText.setItems(newCities);
        if (newCities.size() == 1) {
            city.getEditText().setText(newCities.get(0).getCity());
            if (!isDistrictFromCity())
                district.getEditText().setText(newCities.get(0).getDistrict());
            state.getEditText().setText(newCities.get(0).getState());
            listener.selectedCityState(newCities.get(0).getCity(), newCities.get(0).getDistrict(), newCities.get(0).getState());
        } else
            openCitySelector();
    }

    public void setCareOfs(List<ClickToSelectStringItem> careOf) {

    }

    public void openCitySelector() {
        // Simulates a tap on the city field, which opens its selection list.
        city.getEditText().performClick();
    }

    /**
     * The watcher is switched off while the pin code is written so that restoring saved data
     * triggers no lookup. Both the numeric and the alpha pin code and city receive the same
     * values.
     */
    public void setData(AddressBeanList addressBeanList) {
        pinCodeWatchEnabled = false;
        careOf.getEditText().setText(addressBeanList.getCareOf());
        houseNo.getEditText().setText(addressBeanList.getHouseNo());
        street.getEditText().setText(addressBeanList.getStreetName());
        locality.getEditText().setText(addressBeanList.getLocality());
        landmark.getEditText().setText(addressBeanList.getLandmark());
        pinCode.getEditText().setText(addressBeanList.getPinCode());
        alphaPinCode.getEditText().setText(addressBeanList.getPinCode());
        city.getEditText().setText(addressBeanList.getCityName());
        alphaCity.getEditText().setText(addressBeanList.getCityName());
        district.getEditText().setText(addressBeanList.getDistrict());
        state.getEditText().setText(addressBeanList.getStateName());
        pinCodeWatchEnabled = true;
    }


    /**
     * Each of the six keys must be present in the map. A field is overwritten only when its
     * attribute came from a QR scan or isToForceUpdate is true.
     */
    public void setDataFetchedFromOCR(HashMap<String, Result.Attribute> hashMap, boolean isToForceUpdate) {
        Result.Attribute houseNo = hashMap.get("HouseNumber");
        Result.Attribute careOf = hashMap.get("FullCareOf");
        Result.Attribute streetName = hashMap.get("StreetName");
        Result.Attribute landmark = hashMap.get("Landmark");
        Result.Attribute locality = hashMap.get("Locality");
        Result.Attribute pinCode = hashMap.get("Pincode");

        if(careOf.isQrScan() || isToForceUpdate)this.careOf.getEditText().setText(careOf.getAttributeValue());

        if (houseNo.isQrScan() || isToForceUpdate)
            this.houseNo.getEditText().setText(houseNo.getAttributeValue());
        if (streetName.isQrScan() || isToForceUpdate) {
            this.street.getEditText().setText(streetName.getAttributeValue());
        }
        if (landmark.isQrScan() || isToForceUpdate) {
            this.landmark.getEditText().setText(landmark.getAttributeValue());
        }
        if (locality.isQrScan() || isToForceUpdate) {
            this.locality.getEditText().setText(locality.getAttributeValue());
        }
        if (pinCode.isQrScan()||isToForceUpdate) {
            this.pinCode.getEditText().setText(pinCode.getAttributeValue());
        }

        // Editability from the attributes is applied only on a forced update. Care-of is written
        // but its enabled state is never changed here.
        if(isToForceUpdate){
            this.houseNo.setEnabled(houseNo.isEditable());
            this.street.setEnabled(streetName.isEditable());
            this.landmark.setEnabled(landmark.isEditable());
            this.locality.setEnabled(locality.isEditable());
            this.pinCode.setEnabled(pinCode.isEditable());
        }

        // After biometric authentication, the fields that were just written are checked against
        // their OCR attributes; landmark and care-of are not checked.
        if (ReverificationSession.Companion.getBioAuthDone()) {
            if (houseNo.isQrScan() || isToForceUpdate)
                AppUtils4.validateOcrAttributes(this.houseNo, houseNo);
            if (streetName.isQrScan() || isToForceUpdate)
                AppUtils4.validateOcrAttributes(this.street, streetName);
            if (locality.isQrScan() || isToForceUpdate)
                AppUtils4.validateOcrAttributes(this.locality, locality);
            if (pinCode.isQrScan() || isToForceUpdate)
                AppUtils4.validateOcrAttributes(this.pinCode, pinCode);

        }
    }

    public void setDataFetchedFromQR(ScannedAadhaarData scannedAadhaarData) {
        careOf.getEditText().setText(scannedAadhaarData.getCareOf());
        houseNo.getEditText().setText(scannedAadhaarData.getHouse());
        street.getEditText().setText(scannedAadhaarData.getStreet());
        landmark.getEditText().setText(scannedAadhaarData.getLandMark());
        locality.getEditText().setText(scannedAadhaarData.getLocality());
        pinCode.getEditText().setText(scannedAadhaarData.getPinCode());
        // The district is replaced only when the scan has one, and it is then tagged as coming
        // from the QR scan.
        if (AppUtils4.isNotEmpty(scannedAadhaarData.getDist())) {
            district.getEditText().setText(scannedAadhaarData.getDist());
            district.setTag(districtTagKey, "QR");
        }
        if (ReverificationSession.Companion.getBioAuthDone()) {
            AppUtils4.setValidationBackground(houseNo, scannedAadhaarData.getHouse());
            AppUtils4.setValidationBackground(street, scannedAadhaarData.getStreet());
            AppUtils4.setValidationBackground(landmark, scannedAadhaarData.getLandMark());
            AppUtils4.setValidationBackground(locality, scannedAadhaarData.getLocality());
            AppUtils4.setValidationBackground(district, scannedAadhaarData.getDist());
        }
    }

    /**
     * Covers house, street, landmark, locality, numeric pin code and city. Care-of, district,
     * state and the alpha fields are not affected.
     */
    public void setEditable(boolean enable) {
        houseNo.setEnabled(enable);
        street.setEnabled(enable);
        landmark.setEnabled(enable);
        locality.setEnabled(enable);
        pinCode.setEnabled(enable);
        city.setEnabled(enable);
    }

    /**
     * Like setAddressType's title, the current suffix is kept and the checkbox is made visible,
     * but addressType is not changed.
     */
    public void setEkycTitle() {
        isSame.setVisibility(VISIBLE);
        title.setText(new SpannableBuilder("Local Address")
                .appendWithSpans(addressTypeSuffix, new ForegroundColorSpan(Color.GRAY), new RelativeSizeSpan(0.75f)));
    }

    public void setEnableFields(boolean enable) {
        houseNo.setEnabled(enable);
        street.setEnabled(enable);
        locality.setEnabled(enable);
    }

    public void setKonnetAddress(KonnectBean konnetBeanList) {
        houseNo.getEditText().setText(konnetBeanList.getHouseNumber());
        street.getEditText().setText(konnetBeanList.getStreeName());
        landmark.getEditText().setText(konnetBeanList.getLandmark());
        locality.getEditText().setText(konnetBeanList.getLocality());
        pinCode.getEditText().setText(konnetBeanList.getPincode());
    }

    public void setListener(AddressListener listener) {
        this.listener = listener;
    }

    public void setTitle(String modifiedTitle) {
        title.setText(new SpannableBuilder(modifiedTitle)
                .appendWithSpans(addressTypeSuffix, new ForegroundColorSpan(Color.GRAY), new RelativeSizeSpan(0.75f)));
    }

    public void enableAddressFields() {
        setFieldsVisibility(VISIBLE);
        isSame.setEnabled(true);
    }

    /**
     * Attribute names are matched ignoring case, and only visible attributes are applied; the pin
     * code name is trimmed first. The final setEditable(false) disables six of the fields whatever
     * their attribute said, so the per-attribute editable flag lasts only for care-of, district
     * and state.
     */
    public void fillFromAttributes(ArrayList<Attributes> attrList) {
        for (int i = 0; i < attrList.size(); i++) {
            Attributes attributeObj = attrList.get(i);
            if (attributeObj.getName().equalsIgnoreCase("HOUSE") && attributeObj.getVisible()) {
                houseNo.getEditText().setText(attributeObj.getValue());
                houseNo.setEnabled(attributeObj.getEditable());
            }
            if (attributeObj.getName().equalsIgnoreCase("STREET") && attributeObj.getVisible()) {
                street.getEditText().setText(attributeObj.getValue());
                street.setEnabled(attributeObj.getEditable());
            }
            if (attributeObj.getName().equalsIgnoreCase("LAND MARK") && attributeObj.getVisible()) {
                landmark.getEditText().setText(attributeObj.getValue());
                landmark.setEnabled(attributeObj.getEditable());
            }
            if (attributeObj.getName().equalsIgnoreCase("LOCALITY") && attributeObj.getVisible()) {
                locality.getEditText().setText(attributeObj.getValue());
                locality.setEnabled(attributeObj.getEditable());
            }
            if (attributeObj.getName().equalsIgnoreCase("CITY") && attributeObj.getVisible()) {
                city.getEditText().setText(attributeObj.getValue());
                city.setEnabled(attributeObj.getEditable());
            }
            if (attributeObj.getName().equalsIgnoreCase("DISTRICT") && attributeObj.getVisible()) {
                district.getEditText().setText(attributeObj.getValue());
                district.setEnabled(attributeObj.getEditable());
            }
            if (attributeObj.getName().equalsIgnoreCase("STATE") && attributeObj.getVisible()) {
                state.getEditText().setText(attributeObj.getValue());
                state.setEnabled(attributeObj.getEditable());
            }
            if (attributeObj.getName().trim().equalsIgnoreCase("PIN CODE") && attributeObj.getVisible()) {
                // Suppresses the lookup that writing the pin code would otherwise trigger.
                pinCodeWatchEnabled = false;
                pinCode.getEditText().setText(attributeObj.getValue());
                pinCode.setEnabled(attributeObj.getEditable());
                pinCodeWatchEnabled = true;
            }
            if (attributeObj.getName().equalsIgnoreCase("CARE OF") && attributeObj.getVisible()) {
                careOf.getEditText().setText(attributeObj.getValue());
                careOf.setEnabled(attributeObj.getEditable());
            }
        }
        setEditable(false);
    }

    /**
     * INVISIBLE keeps the checkbox's space in the layout, while showSameAsCheckBox makes it
     * visible again.
     */
    public void hideSameAsCheckBox() {
        isSame.setVisibility(INVISIBLE);
    }

    public void showSameAsCheckBox() {
        isSame.setVisibility(VISIBLE);
    }

    public interface AddressListener {
        void selectedCityState(String city, String district, String state);

        void pincodeTextWatch(int viewId, String pincode);

        AddressBeanList copyAddress();
    }
}
