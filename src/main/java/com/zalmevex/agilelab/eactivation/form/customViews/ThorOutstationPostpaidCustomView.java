/*
 * Inflates a referee-details form (name, number, calling number, address, city spinner and proof
 * photos), then fills it, validates it and reads it back. Callers pass an activity and data
 * through setData or setRefreePinDetails, which build the city spinner. validateRefereeDetails
 * checks fields in a fixed order and stops at the first failure, and getAddressBean and the
 * getters read the values out. isOtpMode, re-read on each call, decides whether the referee number
 * lives in refereeOtpView or in the plain field. Proof photos are shared through the FloatingBean
 * singleton: setPhoto writes them, setImage redraws them and validation checks them for the JK
 * circle.
 */
package com.zalmevex.agilelab.eactivation.form.customViews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.AddressBean;
import com.zalmevex.agilelab.eactivation.beans.AddressPKBean;
import com.zalmevex.agilelab.eactivation.beans.FloatingBean;
import com.zalmevex.agilelab.eactivation.beans.PINBean;
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.android.postpaid_jk.nonadhaarbutterfly.RefereeOtpViewBtr;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogUtils2;
import unnamed.PinBeanAdapter;
import unnamed.CallingNumberValidator;
import unnamed.LocationPreferences;
import unnamed.ValidationHelper;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ResourceStrings;

public class ThorOutstationPostpaidCustomView extends RelativeLayout implements AdapterView.OnItemSelectedListener {

    /**
     * These input views are bound in initViews from the inflated referee layout and stay
     * package-private, unlike the fields further down.
     */
    EditText refNameField;
    EditText refNumField;
    EditText callingNumField;
    EditText houseNoField;
    EditText streetNameField;
    EditText localityField;
    EditText landmarkField;
    EditText districtField;
    EditText pincodeField;
    EditText stateField;
    Spinner citySpinner;
    /**
     * Points at whichever input layout last received an error, so the next validateRefereeDetails
     * run can clear it before checking again.
     */
    TextInputLayout errorLayout;
    /**
     * City name from the address last given to setData. setRefreePinDetails uses it to reselect
     * that city once a full list is loaded.
     */
    private String cityName;
    /**
     * Two-entry list built by setData: a "Select City" placeholder at index 0 and the saved city
     * at index 1.
     */
    private List<PINBean> pinList;
    /**
     * The "eCaf_prefs" store, read for store_id, pos_number and circle_name.
     */
    private LocationPreferences prefs;
    /**
     * Set by setData, setRefereeOtpViewData or setRefreePinDetails. Until one of them runs it is
     * null, and setRefereeOtpData does nothing.
     */
    private Activity activity;
    private TextInputLayout refNumLayout;
    private TextInputLayout callingNumLayout;
    private RefereeOtpViewBtr refereeOtpView;
    /**
     * Remembered so that setRefreePinDetails, which installs a new spinner adapter, can keep the
     * spinner's enabled state matching the last setFieldsDisabled call.
     */
    private boolean fieldsDisabled;
    /**
     * Latest decoded proof image for each slot. setPhoto recycles the old bitmap before decoding
     * its replacement.
     */
    private Bitmap frontPoaBitmap, backPoaBitmap, backPoiBitmap, frontPoiBitmap;
    private Uri frontPoaUri, backPoaUri, backPoiUri, frontPoiUri;

    /**
     * Both constructors bind the child views at once through initViews, so the fields are set
     * before any public method can be called.
     */
    public ThorOutstationPostpaidCustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public ThorOutstationPostpaidCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    // The referee number is verified by OTP only when RTV is on and the pending flag is off
    private boolean isOtpMode() {
        // Evaluated afresh on every call, so a change in either flag switches which number field
        // and calling number later calls use.
        return AppUtils2.isRtvEnabled() && !AppUtils.getPendingFlag();
    }

    /**
     * Passes the selected MSISDN, the stored store_id and the interaction id to the OTP view. It
     * is skipped while activity is null, so it must run again once an activity is known.
     */
    private void setRefereeOtpData() {
        if (activity != null) {
            refereeOtpView.setData(activity, TransactionBean.getInstance().getSelectedMSISDN(), prefs.getString("store_id"), TransactionBean.getInstance().getInteractionId());
        }
    }

    /**
     * In OTP mode the number goes to the OTP view together with the verified flag saved by the
     * last validateRefereeDetails run; otherwise it goes into the plain field. A null
     * personalDetails leaves both untouched.
     */
    private void setReferenceNumbers(PersonalDetailsBean personalDetails) {
        if (personalDetails != null) {
            if (isOtpMode()) {
                refereeOtpView.setReferenceNumber(personalDetails.getReferenceNumber());
                refereeOtpView.setOtpVerified(FloatingBean.getInstance().isRtvOtpVerified());
            } else {
                refNumField.setText(personalDetails.getReferenceNumber());
            }
        }
    }

    /**
     * Stores the flag and toggles every input, including the OTP view and the city spinner.
     * onItemSelected may later lock or unlock the district field by itself, whatever this flag
     * says.
     */
    public void setFieldsDisabled(boolean disabled) {
        fieldsDisabled = disabled;
        if (disabled) {
            refNameField.setEnabled(false);
            refNumField.setEnabled(false);
            refereeOtpView.setEnabled(false);
            callingNumField.setEnabled(false);
            houseNoField.setEnabled(false);
            streetNameField.setEnabled(false);
            localityField.setEnabled(false);
            landmarkField.setEnabled(false);
            districtField.setEnabled(false);
            pincodeField.setEnabled(false);
            stateField.setEnabled(false);
            citySpinner.setEnabled(false);
        } else {
            refNameField.setEnabled(true);
            refNumField.setEnabled(true);
            refereeOtpView.setEnabled(true);
            callingNumField.setEnabled(true);
            houseNoField.setEnabled(true);
            streetNameField.setEnabled(true);
            localityField.setEnabled(true);
            landmarkField.setEnabled(true);
            districtField.setEnabled(true);
            pincodeField.setEnabled(true);
            stateField.setEnabled(true);
            citySpinner.setEnabled(true);
        }
    }

    /**
     * Shows either the OTP view or the plain number and calling-number layouts, depending on
     * isOtpMode.
     */
    public void updateRefereeVisibility() {
        if (isOtpMode()) {
            refereeOtpView.setTitle("Enter Referee number *");
            // The OTP view is given its own view id as its type.
            refereeOtpView.setType(refereeOtpView.getId());
            setRefereeOtpData();
            refereeOtpView.setVisibility(View.VISIBLE);
            refNumLayout.setVisibility(View.GONE);
            callingNumLayout.setVisibility(View.GONE);
        } else {
            refereeOtpView.setVisibility(View.GONE);
            refNumLayout.setVisibility(View.VISIBLE);
            callingNumLayout.setVisibility(View.VISIBLE);
        }
        // Checked after the branch because the pending flag alone turns OTP mode off. In that case
        // the else branch just made the calling-number layout visible, and this hides it again.
        if (AppUtils.getPendingFlag()) {
            callingNumLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the referee layout into this view and binds the fields. The OTP view and two number
     * layouts are looked up on the inflated child; the rest are found through this view, which
     * searches the same children once added.
     */
    public void initViews() {
        prefs = LocationPreferences.getInstance(getContext(), "eCaf_prefs", Context.MODE_PRIVATE);
        View refrenceDetails = View.inflate(getContext(), R.layout.customview_refrence_details, null);
        addView(refrenceDetails);

        refNameField = findViewById(R.id.et_localRefNameField);
        refNumField = findViewById(R.id.et_localRefNumField);
        refereeOtpView = refrenceDetails.findViewById(R.id.referee_mobile_number_1);
        refNumLayout = refrenceDetails.findViewById(R.id.til_localRefNumField);
        callingNumLayout = refrenceDetails.findViewById(R.id.til_calling_party_num);
        callingNumField = findViewById(R.id.et_calling_party_num);
        houseNoField = findViewById(R.id.refrence_et_house_no);
        streetNameField = findViewById(R.id.refrence_et_street_name);
        localityField = findViewById(R.id.refrence_et_locality);
        landmarkField = findViewById(R.id.refrence_et_landmark);
        districtField = findViewById(R.id.refrence_et_district);
        pincodeField = findViewById(R.id.refrence_et_pincode);
        stateField = findViewById(R.id.refrence_et_state);
        citySpinner = findViewById(R.id.refrence_spinner_city);

        // spin is the same spinner as citySpinner. Its selections are handled by this view's
        // onItemSelected.
        Spinner spin = findViewById(R.id.refrence_spinner_city);
        spin.setOnItemSelectedListener(this);

        // This runs before any activity is set, so the setRefereeOtpData call inside it has no
        // effect here.
        updateRefereeVisibility();
    }

    /**
     * Returns false at the first failing check, showing the message on that field's layout or in a
     * toast or dialog. It returns true only when every check passes. The relation arguments are
     * handed on to CallingNumberValidator unchanged.
     */
    public boolean validateRefereeDetails(String refRelation, String refNumberRelation, String callingRealtion, String otherRealtionName) {
        String fieldError = null;

        // Clears the error left by the previous run. errorLayout is null on the very first call.
        if (errorLayout != null) {
            errorLayout.setErrorEnabled(false);
            errorLayout.setError(null);
        }

        fieldError = CallingNumberValidator.validateReferenceName(getLocalRefNameField(), refRelation);
        if (!AppUtils2.isBlank(fieldError)) {
            errorLayout = findViewById(R.id.til_localRefNameField);
            errorLayout.setError(fieldError);
            errorLayout.requestFocus();
            return false;
        }

        // In OTP mode the number is read from the OTP view and no calling-number validation runs.
        // fieldError then holds the blank number result, so the calling-number check below passes.
        if (isOtpMode()) {
            fieldError = CallingNumberValidator.validateReferenceNumber(refNumberRelation, getLocalRefNumField1(), callingRealtion, otherRealtionName);
            if (!AppUtils2.isBlank(fieldError)) {
                refereeOtpView.setError(fieldError);
                return false;
            }

            refereeOtpView.getEditText().setError(null);
            boolean isVerified = refereeOtpView.isValidationCompleted();
            // Saved in FloatingBean before branching, so a failed check also records false.
            // setReferenceNumbers later restores this flag into the OTP view.
            FloatingBean.getInstance().setRtvOtpVerified(isVerified);

            if (!isVerified) {
                refereeOtpView.setOtpError(ResourceStrings.getString(R.string.btr_no_verify_reference_msg));
                return false;
            } else {
                refereeOtpView.setOtpError(null);
            }
        } else {
            // A separate variable keeps fieldError free for the calling-number result that is
            // checked after this block.
            String numberError = CallingNumberValidator.validateReferenceNumber(refNumberRelation, getLocalRefNumField(), callingRealtion, otherRealtionName);
            if (!AppUtils2.isBlank(numberError)) {
                errorLayout = findViewById(R.id.til_localRefNumField);
                errorLayout.setError(numberError);
                errorLayout.requestFocus();
                return false;
            }

            // With the pending flag on, getLocalRefCallingNumField returns the stored pos_number
            // instead of the typed calling number.
            fieldError = CallingNumberValidator.validateCallingNumber(refNumberRelation, getLocalRefNumField(), getLocalRefCallingNumField(), otherRealtionName);
        }

        if (!AppUtils2.isBlank(fieldError)) {
            errorLayout = findViewById(R.id.til_calling_party_num);
            errorLayout.setError(fieldError);
            errorLayout.requestFocus();
            return false;
        }

        // House number, street and locality must each be non-blank; landmark and district are not
        // required here.
        if (houseNoField.getText() == null || AppUtils2.isBlank(houseNoField.getText().toString())) {
            errorLayout = findViewById(R.id.til_refrence_house_no);
            errorLayout.setError("Please enter referee  house number");
            errorLayout.requestFocus();
            return false;
        }
        if (streetNameField.getText() == null || AppUtils2.isBlank(streetNameField.getText().toString())) {
            errorLayout = findViewById(R.id.til_refrence_street_name);
            errorLayout.setError("Please enter referee street name");
            errorLayout.requestFocus();
            return false;
        }
        if (localityField.getText() == null || AppUtils2.isBlank(localityField.getText().toString())) {
            errorLayout = findViewById(R.id.refrence_til_locality);
            errorLayout.setError("Please enter referee locality");
            errorLayout.requestFocus();
            return false;
        }
        // Pin code, state and the spinner's selected item are checked together and share a single
        // error on the pin layout.
        if ((pincodeField.getText() == null || AppUtils2.isBlank(pincodeField.getText().toString())) ||
                (citySpinner.getSelectedItem() == null || AppUtils2.isBlank(citySpinner.getSelectedItem().toString())) ||
                (stateField.getText() == null || AppUtils2.isBlank(stateField.getText().toString()))) {
            errorLayout = findViewById(R.id.refrence_til_pincode);
            errorLayout.setError("Please enter/correct address pin & select city.");
            errorLayout.requestFocus();
            return false;
        }

        // Commas count toward the limit. For example, house "1", street "A", locality "B", city
        // "X", state "Y" and pin "1234" join to "1,A,B,X,Y,1234", which is 14 characters and
        // fails.
        if (getFullRefrenceAddress().length() < 15) {
            Toast.makeText(getContext(), "Address should be greater then 15 character", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Only when circle_name is JK must all four referee proof photos be present in
        // FloatingBean. They are checked in the order POA front, POA back, POI front, POI back.
        if (prefs.getString("circle_name").equalsIgnoreCase("JK")) {
            if (FloatingBean.getInstance().getUpload_referee_front_poa_bitMap() == null) {
                DialogUtils2.showMessage(activity, "Please upload Referee POA Front photo");
                return false;
            }
            if (FloatingBean.getInstance().getUpload_referee_back_poa_bitMap() == null) {
                DialogUtils2.showMessage(activity, "Please upload Referee POA BACK photo");
                return false;
            }
            if (FloatingBean.getInstance().getUpload_referee_front_poi_bitMap() == null) {
                DialogUtils2.showMessage(activity, "Please upload Referee POI Front photo");
                return false;
            }
            if (FloatingBean.getInstance().getUpload_referee_back_poi_bitMap() == null) {
                DialogUtils2.showMessage(activity, "Please upload Referee POI BACK photo");
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the referee address from the fields, trimming each value. A field whose view or text
     * is null is left unset in the bean. The city is taken from the selected PINBean's city name,
     * not from the spinner's text.
     */
    public AddressBean getAddressBean() {
        AddressBean bean = new AddressBean();
        bean.setAddressType("refree");
        AddressPKBean refereeAddressPK = new AddressPKBean("refree");
        bean.setId(refereeAddressPK);

        if (houseNoField != null && houseNoField.getText() != null) {
            bean.setHouseNo(houseNoField.getText().toString().trim());
        }
        if (streetNameField != null && streetNameField.getText() != null) {
            bean.setStreetName(streetNameField.getText().toString().trim());
        }
        if (localityField != null && localityField.getText() != null) {
            bean.setLocality(localityField.getText().toString().trim());
        }
        if (landmarkField != null && landmarkField.getText() != null) {
            bean.setLandmark(landmarkField.getText().toString().trim());
        }
        if (districtField != null && districtField.getText() != null) {
            bean.setDistrict(districtField.getText().toString().trim());
        }
        if (citySpinner.getSelectedItem() != null && citySpinner.getSelectedItem() instanceof com.zalmevex.agilelab.eactivation.beans.PINBean) {
            bean.setCityName(((com.zalmevex.agilelab.eactivation.beans.PINBean) citySpinner.getSelectedItem()).getCityName().toString().trim());
        }
        if (stateField != null && stateField.getText() != null) {
            bean.setStateName(stateField.getText().toString().trim());
        }
        if (pincodeField != null && pincodeField.getText() != null) {
            bean.setPinCode(pincodeField.getText().toString().trim());
        }

        return bean;
    }

    /**
     * Joins the non-blank parts in the order house, street, locality, landmark, district, city,
     * state, pin, each trimmed and followed by a comma except the pin. With a blank pin the result
     * keeps a trailing comma, because the final trim removes only whitespace: for example "12,MG
     * Rd,".
     */
    public String getFullRefrenceAddress() {
        StringBuilder addBuilder = new StringBuilder();
        if (ValidationHelper.isNotBlank(houseNoField.getText().toString())) {
            addBuilder.append(houseNoField.getText().toString().trim()).append(",");
        }
        if (ValidationHelper.isNotBlank(streetNameField.getText().toString())) {
            addBuilder.append(streetNameField.getText().toString().trim()).append(",");
        }
        if (ValidationHelper.isNotBlank(localityField.getText().toString())) {
            addBuilder.append(localityField.getText().toString().trim()).append(",");
        }
        if (ValidationHelper.isNotBlank(landmarkField.getText().toString())) {
            addBuilder.append(landmarkField.getText().toString().trim()).append(",");
        }
        if (ValidationHelper.isNotBlank(districtField.getText().toString())) {
            addBuilder.append(districtField.getText().toString().trim()).append(",");
        }
        if ((com.zalmevex.agilelab.eactivation.beans.PINBean) citySpinner.getSelectedItem() != null && ValidationHelper.isNotBlank(((PINBean) citySpinner.getSelectedItem()).getCityName().toString())) {
            addBuilder.append(((PINBean) citySpinner.getSelectedItem()).getCityName().toString().trim()).append(",");
        }
        if (ValidationHelper.isNotBlank(stateField.getText().toString())) {
            addBuilder.append(stateField.getText().toString().trim()).append(",");
        }
        if (ValidationHelper.isNotBlank(pincodeField.getText().toString())) {
            addBuilder.append(pincodeField.getText().toString().trim());
        }
        return addBuilder.toString().trim();
    }

    /**
     * In OTP mode, or with the pending flag on, the stored pos_number replaces the typed value.
     * These are the same cases in which updateRefereeVisibility hides the calling-number layout.
     */
    public String getLocalRefCallingNumField() {
        if (isOtpMode() || AppUtils.getPendingFlag()) {
            return prefs.getString("pos_number");
        }
        return (callingNumField.getText() != null) ? callingNumField.getText().toString() : "";
    }

    public String getLocalRefNameField() {
        return (refNameField.getText() != null) ? refNameField.getText().toString() : "";
    }

    /**
     * Number from the plain field, used outside OTP mode. getLocalRefNumField1 reads the OTP
     * view's text instead.
     */
    public String getLocalRefNumField() {
        return (refNumField != null && refNumField.getText() != null) ? refNumField.getText().toString() : "";
    }

    /**
     * Number typed into the OTP view, used only when isOtpMode is true.
     */
    public String getLocalRefNumField1() {
        return refereeOtpView.getEditText().getText().toString();
    }

    public String getPinCode() {
        return pincodeField.getText().toString();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Looks up the item by position in the spinner's current adapter, which holds pinList
        // after setData or postList after setRefreePinDetails.
        PINBean bean = (PINBean) ((Spinner) findViewById(R.id.refrence_spinner_city)).getAdapter().getItem(position);
        // Position 0 is treated as the placeholder and clears only the state; the district keeps
        // its text and enabled state. Any other entry fills the state and either locks in the
        // bean's district or clears the district and leaves it editable.
        if (position != 0) {
            ((EditText) findViewById(R.id.refrence_et_state)).setText(bean.getStateName());
            if (ValidationHelper.isNotBlank(bean.getDistrict())) {
                districtField.setText(bean.getDistrict());
                districtField.setEnabled(false);
            } else {
                districtField.setText("");
                districtField.setEnabled(true);
            }
        } else {
            ((EditText) findViewById(R.id.refrence_et_state)).setText("");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * The activity is stored before the null check, so it is kept even when address is null and
     * the method returns early.
     */
    public void setData(PersonalDetailsBean personalDetails, AddressBean address, Activity activity) {
        this.activity = activity;

        if (address == null) {
            return;
        }
        houseNoField.setText(address.getHouseNo());
        streetNameField.setText(address.getStreetName());
        localityField.setText(address.getLocality());
        landmarkField.setText(address.getLandmark());
        districtField.setText(address.getDistrict());
        pincodeField.setText(address.getPinCode());
        refNameField.setText(personalDetails.getReferenceName());

        setReferenceNumbers(personalDetails);

        callingNumField.setText(personalDetails.getCallingPartyNumber());

        // Builds a two-entry list and selects index 1, so the saved city shows until
        // setRefreePinDetails installs a full list.
        pinList = new ArrayList<>();
        PINBean initialCity = new PINBean();
        initialCity.setCityName("Select City");
        pinList.add(0, initialCity);

        // Second entry is rebuilt from the saved address so that its city, state and district are
        // on hand before any pin list is loaded.
        PINBean availableCity = new PINBean();
        availableCity.setCityName(address.getCityName());
        availableCity.setStateName(address.getStateName());
        availableCity.setDistrict(address.getDistrict());
        pinList.add(availableCity);
        cityName = address.getCityName();

        PinBeanAdapter adapter = new PinBeanAdapter(this.activity, android.R.layout.simple_spinner_item, pinList);
        citySpinner.setAdapter(adapter);

        ((Spinner) findViewById(R.id.refrence_spinner_city)).setSelection(1);
        // State is also set here directly from the saved city; onItemSelected writes the same
        // value for index 1.
        stateField.setText(pinList.get(1).getStateName());
    }

    /**
     * Redraws each referee proof image held in FloatingBean into its ImageView and skips empty
     * slots. Any exception ends the method silently, leaving the later slots undrawn.
     */
    public void setImage() {
        try {
            if (FloatingBean.getInstance().getUpload_referee_front_poa_bitMap() != null) {
                ((ImageView) findViewById(R.id.referee_img_front_poa)).setImageBitmap(FloatingBean.getInstance().getUpload_referee_front_poa_bitMap());
            }
            if (FloatingBean.getInstance().getUpload_referee_back_poa_bitMap() != null) {
                ((ImageView) findViewById(R.id.referee_img_back_poa)).setImageBitmap(FloatingBean.getInstance().getUpload_referee_back_poa_bitMap());
            }

            if (FloatingBean.getInstance().getUpload_referee_front_poi_bitMap() != null) {
                ((ImageView) findViewById(R.id.referee_img_front_poi)).setImageBitmap(FloatingBean.getInstance().getUpload_referee_front_poi_bitMap());
            }
            if (FloatingBean.getInstance().getUpload_referee_back_poi_bitMap() != null) {
                ((ImageView) findViewById(R.id.referee_img_back_poi)).setImageBitmap(FloatingBean.getInstance().getUpload_referee_back_poi_bitMap());
            }
        } catch (Exception e) {}
    }

    // Request codes: 403/404 referee POA front/back, 401/402 referee POI front/back
    public void setPhoto(int requestCode, int resultCode, Intent data) {
        // Each branch reads the "image" Uri extra. With a Uri it recycles the slot's previous
        // bitmap, decodes the new one with 256, 256 and passes it through rotateBitmapAuto;
        // without one, the previous bitmap stays. Either way that bitmap is stored in FloatingBean
        // and shown. Other request codes are ignored.
        if (requestCode == 403) {
            frontPoaUri = data.getParcelableExtra("image");
            if (frontPoaUri != null) {
                AppUtils2.recycleBitmap(frontPoaBitmap);
                frontPoaBitmap = AppUtils2.decodeBitmapFromUri(frontPoaUri, 256, 256);
                frontPoaBitmap = AppUtils2.rotateBitmapAuto(frontPoaBitmap);
            }
            FloatingBean.getInstance().setUpload_referee_front_poa_bitMap(frontPoaBitmap);
            ((ImageView) findViewById(R.id.referee_img_front_poa)).setImageBitmap(frontPoaBitmap);
        } else if (requestCode == 404) {
            backPoaUri = data.getParcelableExtra("image");
            if (backPoaUri != null) {
                AppUtils2.recycleBitmap(backPoaBitmap);
                backPoaBitmap = AppUtils2.decodeBitmapFromUri(backPoaUri, 256, 256);
                backPoaBitmap = AppUtils2.rotateBitmapAuto(backPoaBitmap);
            }
            FloatingBean.getInstance().setUpload_referee_back_poa_bitMap(backPoaBitmap);
            ((ImageView) findViewById(R.id.referee_img_back_poa)).setImageBitmap(backPoaBitmap);
        } else if (requestCode == 401) {
            frontPoiUri = data.getParcelableExtra("image");
            if (frontPoiUri != null) {
                AppUtils2.recycleBitmap(frontPoiBitmap);
                frontPoiBitmap = AppUtils2.decodeBitmapFromUri(frontPoiUri, 256, 256);
                frontPoiBitmap = AppUtils2.rotateBitmapAuto(frontPoiBitmap);
            }
            FloatingBean.getInstance().setUpload_referee_front_poi_bitMap(frontPoiBitmap);
            ((ImageView) findViewById(R.id.referee_img_front_poi)).setImageBitmap(frontPoiBitmap);
        } else if (requestCode == 402) {
            backPoiUri = data.getParcelableExtra("image");
            if (backPoiUri != null) {
                AppUtils2.recycleBitmap(backPoiBitmap);
                backPoiBitmap = AppUtils2.decodeBitmapFromUri(backPoiUri, 256, 256);
                backPoiBitmap = AppUtils2.rotateBitmapAuto(backPoiBitmap);
            }
            FloatingBean.getInstance().setUpload_referee_back_poi_bitMap(backPoiBitmap);
            ((ImageView) findViewById(R.id.referee_img_back_poi)).setImageBitmap(backPoiBitmap);
        }
    }

    /**
     * Selects the first entry whose city name matches refereeCity, ignoring case, or index 0 when
     * none matches. It only moves the selection, so the spinner's adapter must already hold this
     * same list for the index to line up.
     */
    public void setRefereeCity(ArrayList<PINBean> postList, String refereeCity) {
        int currentPosition = 0;
        for (int selectedCity = 0; selectedCity < postList.size(); selectedCity++) {
            String city = postList.get(selectedCity).getCityName();
            if (refereeCity.equalsIgnoreCase(city)) {
                currentPosition = selectedCity;
                break;
            }
        }

        ((Spinner) findViewById(R.id.refrence_spinner_city)).setSelection(currentPosition);
    }

    /**
     * For callers that have an activity before setData runs. It stores the activity and pushes the
     * OTP data that initViews could not send.
     */
    public void setRefereeOtpViewData(Activity activity) {
        this.activity = activity;
        setRefereeOtpData();
    }

    /**
     * Keeps the spinner's enabled state matching setFieldsDisabled, installs postList as the new
     * adapter, then reselects the city saved by setData, matching the name without regard to case.
     */
    public void setRefreePinDetails(ArrayList<PINBean> postList, Activity activity) {
        this.activity = activity;

        if (fieldsDisabled) {
            findViewById(R.id.refrence_spinner_city).setEnabled(false);
        } else {
            findViewById(R.id.refrence_spinner_city).setEnabled(true);
        }

        // The new adapter replaces setData's two-entry list, so onItemSelected positions now refer
        // to postList.
        PinBeanAdapter adapter = new PinBeanAdapter(this.activity, android.R.layout.simple_spinner_item, postList);
        ((Spinner) findViewById(R.id.refrence_spinner_city)).setAdapter(adapter);

        for (int selectedPosition = 0; selectedPosition < postList.size(); selectedPosition++) {
            // cityName is tested inside the loop, so a blank name walks the whole list without
            // changing the selection. An unmatched name likewise leaves the spinner's default
            // selection.
            if (ValidationHelper.isNotBlank(cityName)) {
                String city = postList.get(selectedPosition).getCityName();

                if (city.equalsIgnoreCase(cityName)) {
                    ((Spinner) findViewById(R.id.refrence_spinner_city)).setSelection(selectedPosition);
                    break;
                }
            }
        }

        ((Spinner) findViewById(R.id.refrence_spinner_city)).setOnItemSelectedListener(ThorOutstationPostpaidCustomView.this);
    }

    /**
     * Forwards the customer name to the OTP view.
     */
    public void setCutomerName(String name) {
        refereeOtpView.setCustomerName(name);
    }
}
