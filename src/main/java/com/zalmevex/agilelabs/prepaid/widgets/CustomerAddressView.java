/*
 * A compound form for one customer address that inflates its own layout, binds the text fields
 * once inflation finishes, and reads them back as an AddressBeanList. Fields are filled from
 * several sources: a plain address, saved data, OCR results, a scanned QR or a Konnect record.
 * Typing a pin code of six or more characters asks the registered listener to look up cities; the
 * listener answers through setCity, and a picked city writes district and state back. Numeric and
 * alphanumeric pin modes swap which pin and city pair is shown, and getData and isValid read
 * whichever pair is visible. A same-address check box hides the fields and makes getData delegate
 * to the listener. setAddressType and setListener must run before the pin watcher, getData or city
 * selection rely on them.
 */
package com.zalmevex.agilelabs.prepaid.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.AadharGetPinCodeResponse;
import com.zalmevex.agilelabs.prepaid.model.AddressBeanList;
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem;
import com.zalmevex.agilelabs.prepaid.model.Id;
import com.zalmevex.agilelabs.prepaid.model.KonnectBean;
import com.zalmevex.agilelabs.prepaid.model.ScannedAadhaarData;
import com.zalmevex.agilelabs.prepaid.model.ocr.Result;
import com.zalmevex.agilelabs.prepaid.model.pincode.CityState;
import com.zalmevex.agilelabs.prepaid.utils.AddressValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.Spanny;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.List;

import unnamed.Address;
import unnamed.ValidationHelper;

public class CustomerAddressView extends LinearLayout implements
        CompoundButton.OnCheckedChangeListener {
    /**
     * Matches every character other than ASCII letters, digits, dot, comma, slash, hyphen and
     * space; setAddress strips such matches, so "12#B, M.G. Road" becomes "12B, M.G. Road".
     */
    public static final String NON_SPECIAL_CASE = "[^a-zA-Z0-9.,/\\- ]";
    /**
     * Tag key under which the district view records where its value came from;
     * setDataFetchedFromQR stores QR_VAL there.
     */
    private static final int DIST_TAG_KEY = R.string.district_key;
    private static final String OCR_VAL = "OCR";
    private static final String QR_VAL = "QR";
    /**
     * getData, setCity and the city selection handler dereference this without a null check, so it
     * must be set before they run; only the pin watcher skips a null listener.
     */
    private CustomerAddressListener listener;
    private TextView title;
    private CheckBox isSame;
    /**
     * Bound in initView, so each of these is null until onFinishInflate has run; alphaPinCode and
     * alphaCity replace pinCode and city in alphanumeric mode.
     */
    private TextInputLayout city,careOf, houseNo, streetName, landmark, locality,
            pinCode, alphaPinCode, alphaCity, district, state;
    public static final String POA_ADDRESS_TITLE = "Address";
    public static final String LOCAL_CORR_ADDRESS_TITLE = "Local/Correspondence Address";
    public static final String PERMANENT_ADDRESS_TITLE = "Permanent Address";
    public static String PERMANENT_ADDRESS = "PERMANENT_ADDRESS";
    public static String LOCAL_ADDRESS = "LOCAL_ADDRESS";


    /**
     * type holds PERMANENT_ADDRESS or LOCAL_ADDRESS from setAddressType and must be set before
     * getData; subString is the grey suffix setTitle appends, set only for the permanent type.
     */
    private String type, subString = "";
    /**
     * Cleared by setData while it writes the pin, so restoring saved data does not start a city
     * lookup that would overwrite the restored city, district and state.
     */
    private boolean isAutoFetchCity = true;
    /**
     * True after showAlphaPincode, false after showNumericPincode; changeVisibility reads it to
     * leave the hidden numeric pin and city alone.
     */
    private boolean isAlphaPincode;

    /**
     * Every constructor only inflates the layout; the child fields are bound later in
     * onFinishInflate.
     */
    public CustomerAddressView(Context context) {
        super(context);
        init(context);
    }

    public CustomerAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomerAddressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomerAddressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Returns false, so setCity and the city selection handler always write the district from the
     * lookup result.
     */
    private boolean isDistrictFromQR() {
        return false;
    }

    /**
     * Only the numeric pin and city are toggled here, and only in numeric mode. The alphanumeric
     * pair and the check box keep their own visibility.
     */
    private void changeVisibility(int visibility) {
        careOf.setVisibility(visibility);
        houseNo.setVisibility(visibility);
        streetName.setVisibility(visibility);
        landmark.setVisibility(visibility);
        locality.setVisibility(visibility);
        if (!isAlphaPincode) {
            pinCode.setVisibility(visibility);
            city.setVisibility(visibility);
        }
        district.setVisibility(visibility);
        state.setVisibility(visibility);
    }

    /**
     * Collapses the address fields and shows the check box unchecked and disabled, so getData will
     * not take the copy path until showView enables the box again.
     */
    public void checkBox() {
        changeVisibility(GONE);
        isSame.setEnabled(false);
        isSame.setVisibility(View.VISIBLE);
        isSame.setChecked(false);
    }

    /**
     * Opens the city picker by simulating a click on the city editor; setCity uses this when a pin
     * code yields zero or several cities.
     */
    public void clickCity() {
        city.getEditText().performClick();
    }

    /**
     * A visible, checked and enabled same-address box delegates to the listener; otherwise the
     * fields are copied as typed, without trimming.
     */
    public AddressBeanList getData() {
        if (isSame.getVisibility() == VISIBLE && isSame.isChecked() &&
                isSame.isEnabled()) {
            return listener.copyAddress();
        }

        AddressBeanList addressBean = new AddressBeanList();
        addressBean.setCareOf(careOf.getEditText().getText().toString());
        addressBean.setHouseNo(houseNo.getEditText().getText().toString());
        addressBean.setLandmark(landmark.getEditText().getText().toString());
        addressBean.setLocality(locality.getEditText().getText().toString());
        // The numeric pair is read while the numeric pin field is visible, otherwise the
        // alphanumeric pair, so the visibility set by the pin mode methods and changeVisibility
        // decides the source.
        if (pinCode.getVisibility() == VISIBLE) {
            addressBean.setCityName(city.getEditText().getText().toString());
            addressBean.setPinCode(pinCode.getEditText().getText().toString());
        } else {
            addressBean.setCityName(alphaCity.getEditText().getText().toString());
            addressBean.setPinCode(alphaPinCode.getEditText().getText().toString());
        }
        addressBean.setDistrict(district.getEditText().getText().toString());
        addressBean.setStateName(state.getEditText().getText().toString());
        addressBean.setStreetName(streetName.getEditText().getText().toString());
        Id id = new Id();
        // Throws if setAddressType was never called; a type other than the two constants leaves
        // the address type unset on the Id.
        if (type.equals(PERMANENT_ADDRESS)) {
            id.setAddressType("permanent");
        } else if (type.equals(LOCAL_ADDRESS)) {
            id.setAddressType("local");
        }
        addressBean.setId(id);
        return addressBean;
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

    /**
     * Trimmed, unlike the values getData returns.
     */
    public String getPinCode() {
        return pinCode.getEditText().getText().toString().trim();
    }

    public TextInputLayout getPinCodeView() {
        return pinCode;
    }

    public TextInputLayout getStateView() {
        return state;
    }

    public void disablePincode() {
        pinCode.setEnabled(false);
    }


    /**
     * Inflates the layout with this view as its parent; no fields are bound here.
     */
    private void init(Context context) {
        LayoutInflater infalter = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        infalter.inflate(R.layout.custom_address_layout, this);
    }

    private void initView() {
        title = findViewById(R.id.title);
        isSame = findViewById(R.id.is_same);
        houseNo = (TextInputLayout) findViewById(R.id.house_no);
        streetName = (TextInputLayout) findViewById(R.id.street_name);
        landmark = (TextInputLayout) findViewById(R.id.landmark);
        locality = (TextInputLayout) findViewById(R.id.locality);
        pinCode = (TextInputLayout) findViewById(R.id.pin_code);
        alphaPinCode = (TextInputLayout) findViewById(R.id.alpha_pin_code);
        city = (TextInputLayout) findViewById(R.id.city);
        alphaCity = (TextInputLayout) findViewById(R.id.alpha_city);
        district = (TextInputLayout) findViewById(R.id.district);
        state = (TextInputLayout) findViewById(R.id.state);
        careOf = (TextInputLayout) findViewById(R.id.care_of);
    }

    public void hideIsSame() {
        isSame.setVisibility(INVISIBLE);
    }

    /**
     * Clears every address value including both pin fields, locks district and state because the
     * pin lookup fills them, and shows only the numeric pin and city.
     */
    public void showNumericPincode() {
        careOf.getEditText().setText("");
        houseNo.getEditText().setText("");
        streetName.getEditText().setText("");
        locality.getEditText().setText("");
        landmark.getEditText().setText("");
        resetCity();
        pinCode.getEditText().setText("");
        alphaPinCode.getEditText().setText("");

        district.getEditText().setEnabled(false);
        state.getEditText().setEnabled(false);

        isAlphaPincode = false;
        pinCode.setVisibility(VISIBLE);
        city.setVisibility(VISIBLE);

        alphaPinCode.setVisibility(GONE);
        alphaCity.setVisibility(GONE);
    }


    /**
     * Clears the same values as showNumericPincode, but district and state become editable since
     * no lookup fills them, and only the alphanumeric pin and city are shown.
     */
    public void showAlphaPincode() {
        careOf.getEditText().setText("");
        houseNo.getEditText().setText("");
        streetName.getEditText().setText("");
        locality.getEditText().setText("");
        landmark.getEditText().setText("");
        resetCity();
        pinCode.getEditText().setText("");
        alphaPinCode.getEditText().setText("");

        district.getEditText().setEnabled(true);
        state.getEditText().setEnabled(true);

        isAlphaPincode = true;
        pinCode.setVisibility(View.GONE);
        city.setVisibility(View.GONE);

        alphaPinCode.setVisibility(VISIBLE);
        alphaCity.setVisibility(VISIBLE);
    }

    /**
     * Clears the typed fields, the numeric pin, both city fields, district and state; the
     * alphanumeric pin keeps its text.
     */
    public void resetAddress() {
        careOf.getEditText().setText("");
        houseNo.getEditText().setText("");
        streetName.getEditText().setText("");
        landmark.getEditText().setText("");
        locality.getEditText().setText("");
        pinCode.getEditText().setText("");
        resetCity();
    }


    /**
     * District and state are cleared with the city because they are always filled together with a
     * chosen city.
     */
    public void resetCity() {
        city.getEditText().setText("");
        alphaCity.getEditText().setText("");

        district.getEditText().setText("");
        state.getEditText().setText("");
    }

    public void resetViewColor() {
        Utils.resetView(houseNo);
        Utils.resetView(streetName);
        Utils.resetView(landmark);
        Utils.resetView(locality);
        Utils.resetView(pinCode);
        Utils.resetView(city);
        Utils.resetView(district);
    }

    /**
     * A null address clears the numeric fields but leaves care-of and the alphanumeric pair
     * untouched.
     */
    public void setAddress(Address address) {
        if (address == null) {
            pinCode.getEditText().setText("");
            houseNo.getEditText().setText("");
            streetName.getEditText().setText("");
            locality.getEditText().setText("");
            landmark.getEditText().setText("");
            city.getEditText().setText("");
            district.getEditText().setText("");
            state.getEditText().setText("");
            return;
        }

        // Once setAddressType has registered the watcher, writing a pin of six or more characters
        // here starts a city lookup.
        pinCode.getEditText().setText(address.getPinNumber());
        if (address.getAddressLines() == null) {
            return;
        }

        List<String> lines = address.getAddressLines();
        int size = lines.size();

        if (size == 0) {
            return;
        }

        // Cleared first so that a short line list leaves these empty instead of holding text from
        // an earlier address; the house number is always overwritten below because the list has at
        // least one line.
        streetName.getEditText().setText("");
        locality.getEditText().setText("");
        landmark.getEditText().setText("");
        // Fewer than four lines end in an index error, leaving the remaining fields empty
        try {
            // Lines map in order to house, street, locality and landmark, each stripped by
            // NON_SPECIAL_CASE and trimmed; for lines "12#B" and " MG Road " the house gets "12B",
            // the street "MG Road", and the other two stay empty.
            houseNo.getEditText().setText(lines.get(0) != null ? lines.get(0)
                    .replaceAll(NON_SPECIAL_CASE, "").trim() : "");
            streetName.getEditText().setText(lines.get(1) != null ? lines.get(1)
                    .replaceAll(NON_SPECIAL_CASE, "").trim() : "");
            locality.getEditText().setText(lines.get(2) != null ? lines.get(2)
                    .replaceAll(NON_SPECIAL_CASE, "").trim() : "");
            landmark.getEditText().setText(lines.get(3) != null ? lines.get(3)
                    .replaceAll(NON_SPECIAL_CASE, "").trim() : "");
        } catch (Exception e) {

        }
    }

    /**
     * Adds the pin watcher every time it runs, so it is meant to be called once per view; a second
     * call would notify the listener twice per edit. Any other type gives an empty title.
     */
    public void setAddressType(String type) {
        this.type = type;
        pinCode.getEditText().addTextChangedListener(pinCodeTextWatcher);
        String titleStr = "";

        if (type.equals(PERMANENT_ADDRESS)) {
            titleStr = POA_ADDRESS_TITLE;
            // Kept in the field so any later setTitle call on this view also gets the suffix.
            subString = " as per POA";
            isSame.setVisibility(INVISIBLE);
        } else if (type.equals(LOCAL_ADDRESS)) {
            titleStr = LOCAL_CORR_ADDRESS_TITLE;
            isSame.setVisibility(View.VISIBLE);
        }

        setTitle(titleStr);
    }

    /**
     * onCheckedChanged is called directly because the box reports only real changes; this way the
     * fields follow the value even when the box already held it.
     */
    public void setChecked(boolean check) {
        isSame.setChecked(check);
        onCheckedChanged(isSame, check);
    }

    /**
     * The list becomes the city picker's items. Exactly one entry fills city, district and state
     * and reports them to the listener at once; an empty or longer list opens the picker, and the
     * choice arrives through the selection handler set in onFinishInflate.
     */
    public void setCity(List<CityState> cityStates) {
        ((ClickToSelectEditText) city.getEditText()).setItems(cityStates);
        if (cityStates.size() == 1) {
            city.getEditText().setText(cityStates.get(0).getCity());
            if (!isDistrictFromQR()) {
                district.getEditText().setText(cityStates.get(0).getDistrict());
            }
            state.getEditText().setText(cityStates.get(0).getState());

            listener.selectedCityState(cityStates.get(0).getCity(), cityStates
                    .get(0).getDistrict(), cityStates.get(0).getState());
        } else {
            clickCity();
        }
    }


    public void setCareOfs(List<ClickToSelectStringItem> careOfs) {

    }

    /**
     * Writes the saved pin and city into both the numeric and the alphanumeric fields, so the
     * values show in whichever mode is active.
     */
    public void setData(AddressBeanList address) {
        isAutoFetchCity = false;
        careOf.getEditText().setText(address.getCareOf());
        houseNo.getEditText().setText(address.getHouseNo());
        streetName.getEditText().setText(address.getStreetName());
        locality.getEditText().setText(address.getLocality());
        landmark.getEditText().setText(address.getLandmark());
        pinCode.getEditText().setText(address.getPinCode());
        alphaPinCode.getEditText().setText(address.getPinCode());
        city.getEditText().setText(address.getCityName());
        alphaCity.getEditText().setText(address.getCityName());
        district.getEditText().setText(address.getDistrict());
        state.getEditText().setText(address.getStateName());
        isAutoFetchCity = true;
    }

    /**
     * All six keys must be present, since every looked-up attribute is dereferenced. A field is
     * written only when its attribute is flagged as a QR scan or updateEveryField is true, and
     * only the full update also sets each field's enabled state from its attribute.
     */
    public void setDataFetchedFromOCR(HashMap<String, Result.Attribute> ocrMap, boolean updateEveryField) {
        // This local shadows the houseNo field, so below this.houseNo is the view and houseNo is
        // the OCR attribute.
        Result.Attribute houseNo = ocrMap.get("HouseNumber");
        Result.Attribute careOfData = ocrMap.get("FullCareOf");
        Result.Attribute streetNameData = ocrMap.get("StreetName");
        Result.Attribute landmarkData = ocrMap.get("Landmark");
        Result.Attribute localityData = ocrMap.get("Locality");
        Result.Attribute pincodeData = ocrMap.get("Pincode");

        if (careOfData.isQrScan() || updateEveryField) {
            this.careOf.getEditText().setText(careOfData.getAttributeValue());
        }

        if (houseNo.isQrScan() || updateEveryField) {
            this.houseNo.getEditText().setText(houseNo.getAttributeValue());
        }
        if (streetNameData.isQrScan() || updateEveryField) {
            this.streetName.getEditText().setText(streetNameData.getAttributeValue());
        }
        if (landmarkData.isQrScan() || updateEveryField) {
            this.landmark.getEditText().setText(landmarkData.getAttributeValue());
        }
        if (localityData.isQrScan() || updateEveryField) {
            this.locality.getEditText().setText(localityData.getAttributeValue());
        }
        if (pincodeData.isQrScan() || updateEveryField) {
            this.pinCode.getEditText().setText(pincodeData.getAttributeValue());
        }

        if (updateEveryField) {
            this.houseNo.setEnabled(houseNo.isEditable());
            this.streetName.setEnabled(streetNameData.isEditable());
            this.landmark.setEnabled(landmarkData.isEditable());
            this.locality.setEnabled(localityData.isEditable());
            this.pinCode.setEnabled(pincodeData.isEditable());
        }

        // Highlighting follows the same per-field rule, applied to house, street, locality and
        // pin.
        if (PrepaidModule.get().isAutoFillEnable()) {
            if (houseNo.isQrScan() || updateEveryField) {
                Utils.highlightView(this.houseNo, houseNo);
            }

            if (streetNameData.isQrScan() || updateEveryField) {
                Utils.highlightView(this.streetName, streetNameData);
            }
            if (localityData.isQrScan() || updateEveryField) {
                Utils.highlightView(this.locality, localityData);
            }

            if (pincodeData.isQrScan() || updateEveryField) {
                Utils.highlightView(this.pinCode, pincodeData);
            }
        }
    }


    /**
     * Copies the QR values into the fields as given, except the district, which is written and
     * tagged as QR-sourced only when Utils.isValid accepts it, so a missing district keeps the
     * current text.
     */
    public void setDataFetchedFromQR(ScannedAadhaarData data) {
        careOf.getEditText().setText(data.getCareOf());
        houseNo.getEditText().setText(data.getHouse());
        streetName.getEditText().setText(data.getStreet());
        landmark.getEditText().setText(data.getLandMark());
        locality.getEditText().setText(data.getLocality());
        pinCode.getEditText().setText(data.getPinCode());
        if (Utils.isValid(data.getDist())) {
            district.getEditText().setText(data.getDist());
            district.setTag(DIST_TAG_KEY, QR_VAL);
        }


        // When auto-fill is enabled, Utils recolours five fields according to their QR values.
        if (PrepaidModule.get().isAutoFillEnable()) {
            Utils.updateViewColor(houseNo, data.getHouse());
            Utils.updateViewColor(streetName, data.getStreet());
            Utils.updateViewColor(landmark, data.getLandMark());
            Utils.updateViewColor(locality, data.getLocality());
            Utils.updateViewColor(district, data.getDist());
        }
    }

    public void setEditable(boolean editable) {
        houseNo.setEnabled(editable);
        streetName.setEnabled(editable);
        landmark.setEnabled(editable);
        locality.setEnabled(editable);
        pinCode.setEnabled(editable);
        city.setEnabled(editable);
    }

    /**
     * Narrower than setEditable: landmark, pin and city keep their enabled state.
     */
    public void setEnableFields(boolean editable) {
        houseNo.setEnabled(editable);
        streetName.setEnabled(editable);
        locality.setEnabled(editable);
    }

    /**
     * Only the five address fields are written; care-of, city, district and state keep their text,
     * and the pin write may start a lookup through the watcher.
     */
    public void setKonnetAddress(KonnectBean bean) {
        houseNo.getEditText().setText(bean.getHouseNumber());
        streetName.getEditText().setText(bean.getStreeName());
        landmark.getEditText().setText(bean.getLandmark());
        locality.getEditText().setText(bean.getLocality());
        pinCode.getEditText().setText(bean.getPincode());
    }

    public void setListener(CustomerAddressListener listener) {
        this.listener = listener;
    }

    /**
     * The given text keeps its normal style and subString is appended in grey at three quarters
     * size, giving "Address" followed by " as per POA" for the permanent type.
     */
    public void setTitle(String address) {
        title.setText(new Spanny(address)
                .append(subString, new ForegroundColorSpan(Color.GRAY),
                        new RelativeSizeSpan(0.75f)));
    }

    public void showIsSame() {
        isSame.setVisibility(View.VISIBLE);
    }

    /**
     * Enabling the box again lets getData take the copy path when the box is visible and checked.
     */
    public void showView() {
        changeVisibility(View.VISIBLE);
        isSame.setEnabled(true);
    }

    public void hideView() {
        changeVisibility(GONE);
        isSame.setEnabled(false);
    }

    /**
     * Stops at the first failing field in form order (house, street, locality, pin and city,
     * district, state), setting the returned error on it and focusing it; fields that pass have
     * their error cleared. A checked same-address box skips every check.
     */
    public boolean isValid() {
        if (isSame.isChecked()) {
            return true;
        }

        // isFieldValid returns an error message, and a non-blank message means the value failed.
        String inHouse = AddressValidationUtils.isFieldValid(AddressValidationUtils.FIELD.HOUSE_NO, houseNo.getEditText().getText().toString());
        if (ValidationHelper.isNotBlank(inHouse)) {
            houseNo.setError(inHouse);
            houseNo.requestFocus();
            return false;
        } else {
            houseNo.setError(null);
        }

        // The local String shadows the view field, which is why the view is reached through this.
        String streetName = AddressValidationUtils.isFieldValid(AddressValidationUtils.FIELD.STREET_NAME, this.streetName.getEditText().getText().toString());
        if (ValidationHelper.isNotBlank(streetName)) {
            this.streetName.setError(streetName);
            this.streetName.requestFocus();
            return false;
        } else {
            this.streetName.setError(null);
        }

        String locality = AddressValidationUtils.isFieldValid(AddressValidationUtils.FIELD.LOCALITY, this.locality.getEditText().getText().toString());
        if (ValidationHelper.isNotBlank(locality)) {
            this.locality.setError(locality);
            this.locality.requestFocus();
            return false;
        } else {
            this.locality.setError(null);
        }

        // Validates the pair getData will read: the numeric pin through AddressValidationUtils, or
        // the alphanumeric pin, which needs at least four trimmed characters, so "AB1" fails with
        // a toast and "SW1A" passes.
        if (pinCode.getVisibility() == VISIBLE) {
            String pinCode = AddressValidationUtils.isFieldValid(AddressValidationUtils.FIELD.PINCODE, this.pinCode.getEditText().getText().toString());
            if (ValidationHelper.isNotBlank(pinCode)) {
                this.pinCode.setError(pinCode);
                this.pinCode.requestFocus();
                return false;
            } else {
                this.pinCode.setError(null);
            }
            if (!Utils.isTextValid(city)) {
                return false;
            }
        } else {
            if (!Utils.isTextValid(alphaPinCode)) {
                return false;
            } else if (alphaPinCode.getEditText().getText().toString().trim().length() < 4) {
                Utils.toast("Please enter a valid Pin Code");
                alphaPinCode.setError("Please enter a valid Pin Code");
                return false;
            } else {
                alphaPinCode.setError(null);
            }
            if (!Utils.isTextValid(alphaCity)) {
                return false;
            }
        }

        String district = AddressValidationUtils.isFieldValid(AddressValidationUtils.FIELD.DISTRICT, this.district.getEditText().getText().toString());
        if (ValidationHelper.isNotBlank(district)) {
            this.district.setError(district);
            this.district.requestFocus();
            return false;
        } else {
            this.district.setError(null);
        }


        String state = AddressValidationUtils.isFieldValid(AddressValidationUtils.FIELD.STATE, this.state.getEditText().getText().toString());
        if (ValidationHelper.isNotBlank(state)) {
            this.state.setError(state);
            this.state.requestFocus();
            return false;
        } else {
            this.state.setError(null);
        }

        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked box means the address is copied through the listener, so the fields are
        // hidden; unchecking shows them again.
        if (isChecked) {
            changeVisibility(GONE);
        } else {
            changeVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
        isSame.setOnCheckedChangeListener(this);

        ((ClickToSelectEditText) city.getEditText())
                .setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener() {
                    @Override
                    public void onItemSelectedListener(Object item,
                                                       int selectedIndex, boolean selected) {

                        String city = "";
                        String district = "";
                        String state = "";

                        // Two item types are accepted, one for each kind of lookup list; for any
                        // other type, district and state are left alone and the listener receives
                        // empty strings.
                        if (item instanceof CityState) {
                            if (!isDistrictFromQR()) {
                                CustomerAddressView.this.district.getEditText().setText(
                                        ((CityState) item).getDistrict());
                            }
                            CustomerAddressView.this.state.getEditText().setText(
                                    ((CityState) item).getState());
                            city = ((CityState) item).getCity();
                            district = ((CityState) item).getDistrict();
                            state = ((CityState) item).getState();
                        } else if (item instanceof AadharGetPinCodeResponse.Result) {
                            if (!isDistrictFromQR()) {
                                CustomerAddressView.this.district.getEditText().setText(
                                        ((AadharGetPinCodeResponse.Result) item)
                                                .getDistrictName());
                            }
                            CustomerAddressView.this.state.getEditText().setText(
                                    ((AadharGetPinCodeResponse.Result) item)
                                            .getStateName());
                            city = ((AadharGetPinCodeResponse.Result) item).getCityName();
                            district = ((AadharGetPinCodeResponse.Result) item).getDistrictName();
                            state = ((AadharGetPinCodeResponse.Result) item).getStateName();
                        }


                        listener.selectedCityState(city, district, state);
                    }
                });
    }


    /**
     * Starts a lookup only when a listener is set, auto-fetch is on and the trimmed pin has six or
     * more characters ("56000" is skipped, "560001" is sent); the untrimmed text goes out with
     * this view's id so the listener can tell which address view changed.
     */
    private SimpleTextWatcher pinCodeTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (listener != null && isAutoFetchCity && s.toString().trim().length() > 5) {
                listener.pincodeTextWatch(getId(), s.toString());
            }
        }
    };


    /**
     * copyAddress supplies the address when the same-address box is used, selectedCityState
     * receives the chosen city, and pincodeTextWatch receives pin text for a lookup.
     */
    public interface CustomerAddressListener {
        AddressBeanList copyAddress();

        void selectedCityState(String city, String district, String state);

        void pincodeTextWatch(int id, String s);
    }

}
