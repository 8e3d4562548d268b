/*
 * Builds a form view that collects a referee's name, mobile number, calling-party number, postal
 * address and, for one circle, four ID photos. Typing a six-digit pin code sends a lookup whose
 * reply, delivered back to this view as the web-service listener, fills the city spinner behind a
 * "Select City" placeholder. Picking a city then copies its state and district into the form. A
 * flag on the application's postpaid request, overridden by the pending flag, chooses between an
 * OTP-verified referee number widget and a plain number field. Photos and the OTP-verified flag
 * are kept in the TransactionBean singleton, where validOutstation reads them after checking
 * fields in a fixed order and stopping at the first failure.
 */
package com.android.postpaid_jk.customForm.customerKycDetailsForm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.AddressPKBean;
import com.android.postpaid_jk.beans.PINBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.customForm.adapter.PinButterflyAdapter;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.RefereeOtpViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PinCodeResponseBean;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.EcafApiClient2;
import unnamed.DebugLog;
import unnamed.DialogUtils6;
import unnamed.LayoutIds12;
import unnamed.ProgressDialogUtils;
import unnamed.ResponseChecker;
import unnamed.StringResources5;
import unnamed.UiUtils;
import unnamed.ValidationHelper;
import unnamed.ViewIds9;
import unnamed.AppUtils;
import unnamed.WebServiceListener2;

/**
 * Serves both as the receiver of pin-code lookup replies and as the city spinner's selection
 * listener, so both kinds of result update this same view.
 */
public class OustationPostpaidCustomViewBtr extends RelativeLayout implements
        WebServiceListener2, AdapterView.OnItemSelectedListener {
    /**
     * Assigned in initView and looked up again in setRtvWatchers; the getters and validation read
     * these references.
     */
    EditText etLocalRefNameField, etLocalRefNumField, etLocalRefCallingNumField,
            etHouseNo, etStreetName, etLocality, etLandMark, etDistrict, etPinCode, etState;
    android.widget.Spinner spinnerCity;
    TextInputLayout textInputLayout;
    /**
     * When this class builds the list, index 0 is always a "Select City" placeholder, and
     * onItemSelected relies on that.
     */
    private List<PINBean> pinPermList;
    /**
     * Passed to every DebugLog call as the switch for this class's logging.
     */
    private final boolean showClassLog = true;
    private String CLASS_NAME = OustationPostpaidCustomViewBtr.class.getName();

    private Activity mActivity;

    /**
     * Set only by the three-argument constructor from the referee address. When it is non-blank,
     * initView skips attaching the pin watcher and spinner listener, but setData attaches a pin
     * watcher anyway.
     */
    private String mPincode;
    /**
     * City name to preselect once a lookup fills the spinner; assigned in setData from the saved
     * referee address.
     */
    private String mCity;
    private String mProductType;
    /**
     * Receives an empty Message on each edit while RTV watchers are on. It is set only by the
     * three-argument constructor, and the watcher calls it without a null check, so it must be
     * non-null before setRtvWatchers(true).
     */
    Handler.Callback mCallBack;
    private RefereeOtpViewBtr refereeMobileNumber1;
    private TextInputLayout tilLocalRefNumField;
    private View refereeCallingPartyNumView;
    private MySharedPrefs prefs;
    /**
     * Remembered from disableRefereeDetails so a lookup reply arriving later keeps the pin field
     * locked instead of re-enabling it.
     */
    private boolean isRtvSuccess;

    // Shared so that a later call can remove the watcher added earlier
    private final RtvCallbackTextWatcher rtvWatcher = new RtvCallbackTextWatcher();

    /**
     * Per-view copies of the four referee photos and their URIs. Each bitmap is recycled before
     * being reloaded in setPhoto, and the TransactionBean singleton holds the copy that validation
     * checks.
     */
    private Uri upload_referee_back_poa_uri;
    private Bitmap upload_referee_back_poa_bitMap;
    private Bitmap upload_referee_front_poa_bitMap;
    private Bitmap upload_referee_front_poi_bitMap;
    private Bitmap upload_referee_back_poi_bitMap;
    private Uri upload_referee_front_poa_uri;
    private Uri upload_referee_front_poi_uri;
    private Uri upload_referee_back_poi_uri;

    /**
     * XML inflation path; mActivity and mCallBack stay null, so dialogs and lookups started from
     * this instance receive a null activity.
     */
    public OustationPostpaidCustomViewBtr(Context context, AttributeSet attrs,
                                          int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public OustationPostpaidCustomViewBtr(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Assigns the activity, callback and pin before initView, because initView reads mPincode and
     * updateRtvOtpView passes mActivity to the OTP widget.
     */
    public OustationPostpaidCustomViewBtr(Activity activity, Handler.Callback mCallBack, AddressBean refereeAddress) {
        super(activity);
        this.mCallBack = mCallBack;
        this.mActivity = activity;
        if (refereeAddress != null) {
            // Only stores the pin for the watcher decision in initView; it does not put it into
            // the pin field.
            this.setmPincode(refereeAddress.getPinCode());
        }
        initView();
    }

    private void initView() {
        // Preferences are read here for circle_name and later for store_id in updateRtvOtpView.
        prefs = MySharedPrefs.getInstance(getContext(), "eCaf_prefs", Context.MODE_PRIVATE);
        // Inflated without a root and then added, so the layout becomes this RelativeLayout's only
        // child.
        View view = View.inflate(getContext(), LayoutIds12.customview_refrence_details_butterfly, null);
        addView(view);

        etLocalRefNameField = (EditText) findViewById(ViewIds9.et_localRefNameField);
        etLocalRefNumField = (EditText) findViewById(ViewIds9.et_localRefNumField);
        refereeCallingPartyNumView = findViewById(ViewIds9.til_calling_party_num);
        etLocalRefCallingNumField = (EditText) findViewById(ViewIds9.et_calling_party_num);
        etHouseNo = (EditText) findViewById(ViewIds9.refrence_et_house_no);
        etStreetName = (EditText) findViewById(ViewIds9.refrence_et_street_name);
        etLocality = (EditText) findViewById(ViewIds9.refrence_et_locality);
        etLandMark = (EditText) findViewById(ViewIds9.refrence_et_landmark);
        etDistrict = (EditText) findViewById(ViewIds9.refrence_et_district);
        etPinCode = (EditText) findViewById(ViewIds9.refrence_et_pincode);
        etState = (EditText) findViewById(ViewIds9.refrence_et_state);
        spinnerCity = (Spinner) findViewById(ViewIds9.refrence_spinner_city);

        refereeMobileNumber1 = (RefereeOtpViewBtr) view.findViewById(ViewIds9.referee_mobile_number_1);
        tilLocalRefNumField = (TextInputLayout) view.findViewById(ViewIds9.til_localRefNumField);

        int spinnerId = ViewIds9.refrence_spinner_city;
        // District is locked because it is filled from the selected city rather than typed.
        view.findViewById(spinnerId).setEnabled(true);
        etDistrict.setEnabled(false);

        // The photo sections appear only when the stored circle name matches JK ignoring case;
        // validOutstation applies its photo checks under the same condition.
        if (prefs.getString("circle_name").equalsIgnoreCase("JK")) {
            findViewById(ViewIds9.linear_layout_referee_poa_image).setVisibility(VISIBLE);
            findViewById(ViewIds9.linear_layout_referee_poi_image).setVisibility(VISIBLE);
        } else {
            findViewById(ViewIds9.linear_layout_referee_poa_image).setVisibility(GONE);
            findViewById(ViewIds9.linear_layout_referee_poi_image).setVisibility(GONE);
        }

        // Lookup-driven behaviour is wired only when no pin came from the constructor; with a pin,
        // the user edits are not watched until setData runs.
        if (AppUtils.isBlank(this.getmPincode())) {
            etPinCode.addTextChangedListener(new PinCodeTextWatcher());
            ((Spinner) findViewById(spinnerId)).setOnItemSelectedListener(this);
        }

        // Called last because it needs the OTP widget, the number layout and the calling-number
        // view that were just looked up.
        updateRtvOtpView();
    }

    public String getLocalRefNameField() {
        return etLocalRefNameField.getText().toString();
    }

    /**
     * Always reads the OTP widget's number, whichever mode is active.
     */
    public String getLocalRefNumField1() {
        return refereeMobileNumber1.getEditText().getText().toString();
    }

    /**
     * In RTV mode the plain number field is hidden, so the OTP widget's number is returned
     * instead.
     */
    public String getLocalRefNumField() {
        if (isRTVEnabled()) {
            return getLocalRefNumField1();
        }

        return etLocalRefNumField.getText().toString();
    }

    /**
     * In RTV or pending mode the calling-number field is hidden by updateRtvOtpView, so the
     * subscriber number from the application's postpaid request is returned in its place.
     */
    public String getLocalRefCallingNumField() {
        return (isRTVEnabled() || AppUtils.getPendingFlag()) ?
                MyApplication.getInstance().getPosPaidRequest().getMsisdn() :
                etLocalRefCallingNumField.getText().toString();
    }

    /**
     * Reads the live pin field, unlike getmPincode, which returns the constructor value.
     */
    public String getPinCode() {
        return etPinCode.getText().toString();
    }

    public String getmPincode() {
        return mPincode;
    }

    public void setmPincode(String mPincode) {
        this.mPincode = mPincode;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // The item is fetched before the position check. Position 0 is the placeholder, whose only
        // value is a city name, so that branch clears the state and leaves the district as it was.
        PINBean pinBean = (PINBean) ((Spinner) findViewById(ViewIds9.refrence_spinner_city)).getAdapter().getItem(position);
        if (position != 0) {
            ((EditText) findViewById(ViewIds9.refrence_et_state)).setText(pinBean.getStateName());
            ((EditText) findViewById(ViewIds9.refrence_et_district)).setText(pinBean.getDistrict());
        } else {
            ((EditText) findViewById(ViewIds9.refrence_et_state)).setText("");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Runs on every pin text change. Only an exact length of 6 starts a request: typing "12345"
     * clears the state, and the sixth digit fires the lookup. The progress dialog shown here is
     * dismissed in onWebServiceSuccess or onWebServiceFailed, and any exception is logged and
     * swallowed.
     */
    private void executePinCode(String pinCode) {
        try {
            DebugLog.log("eCaf",
                    CLASS_NAME + " >> onTextChanged >> Pincode: " + pinCode, showClassLog);
            if (pinCode.length() == 6) {
                DebugLog.log("eCaf",
                        CLASS_NAME + " >> onTextChanged >> Pincode: " + pinCode, showClassLog);
                ProgressDialogUtils.showProgressDialog(this.mActivity);
                EcafApiClient2 ecafApiClient = new EcafApiClient2(this.mActivity);
                // Passing this view as the listener routes the reply to onWebServiceSuccess or
                // onWebServiceFailed below.
                ecafApiClient.requestPinCodeLookup(RequestConfig.PIN, OustationPostpaidCustomViewBtr.this,
                        pinCode, getContext());
            } else {
                etState.setText("");
            }
        } catch (Exception e) {
            DebugLog.logError("eCaf", CLASS_NAME
                    + " >> onTextChanged >> Exception: " + e, showClassLog, e);
        }
    }

    @Override
    public void onWebServiceSuccess(RequestConfig requestConfig, Object object) {
        // The pin field's enabled state is reapplied from the remembered RTV result each time a
        // reply arrives.
        if (isRtvSuccess) {
            etPinCode.setEnabled(false);
        } else {
            etPinCode.setEnabled(true);
        }
        ProgressDialogUtils.dismissProgressDialog(this.mActivity);
        // A null reply only closes the dialog; the spinner and state keep their previous contents.
        if (!UiUtils.isNull(object)) {
            PinCodeResponseBean pinCodeBean = (PinCodeResponseBean) object;
            if (ResponseChecker.isSuccess(pinCodeBean)) {
                // An outstation pin is rejected with a message and the spinner is left untouched,
                // so any earlier city list stays selectable.
                if (pinCodeBean.getSuccessResponse().isOutstation()) {
                    DialogUtils6.showMessage(mActivity, "Sorry! This is an outstation pincode. Please enter a local pincode.");
                    return;
                }
                // The server's list is reused and the placeholder is inserted at index 0, so
                // server entry i ends up at spinner position i+1.
                pinPermList = pinCodeBean.getSuccessResponse().getPinCodeList();
                PINBean bean = new PINBean();
                bean.setCityName("Select City");
                pinPermList.add(0, bean);
                PinButterflyAdapter arrayAdapter = new PinButterflyAdapter(
                        this.mActivity, android.R.layout.simple_spinner_item,
                        pinPermList);
                int spinnerId = ViewIds9.refrence_spinner_city;
                findViewById(spinnerId).setEnabled(true);
                ((Spinner) findViewById(spinnerId)).setAdapter(arrayAdapter);

                // Selects the first city whose name equals mCity ignoring case; when mCity is
                // blank, nothing is selected and the placeholder stays at position 0.
                for (int i = 0; i < pinPermList.size(); i++) {
                    if (ValidationHelper.isNotBlank(mCity) && (pinPermList.get(i).getCityName()).equalsIgnoreCase(mCity)) {
                        ((Spinner) findViewById(ViewIds9.refrence_spinner_city)).setSelection(i);
                        break;
                    }
                }
                ((Spinner) findViewById(ViewIds9.refrence_spinner_city)).setOnItemSelectedListener(this);
            } else {
                // A failed lookup shows the server's error description, and the previous spinner
                // contents stay as they were.
                String errorMsg = pinCodeBean.getErrorResponse().getDescription();
                UiUtils.showAlertDialog(this.mActivity, errorMsg, null);
            }
        }
    }

    /**
     * Replaces the city list with an empty adapter and disables the spinner, so a city can be
     * picked again only after a new successful lookup.
     */
    private void handleFailedPin() {
        PinButterflyAdapter pinBtrAdapter = new PinButterflyAdapter(mActivity, android.R.layout.simple_spinner_item, new ArrayList<PINBean>());
        int spinnerId = ViewIds9.refrence_spinner_city;
        ((Spinner) findViewById(spinnerId)).setAdapter(pinBtrAdapter);
        findViewById(spinnerId).setEnabled(false);
        ((EditText) findViewById(ViewIds9.refrence_et_state)).setText("");
    }

    @Override
    public void onWebServiceFailed(RequestConfig requestConfig, String errorCode,
                                   String message) {
        // The dialog opened in executePinCode must be closed here as well as on success, or it
        // stays on screen.
        ProgressDialogUtils.dismissProgressDialog(this.mActivity);
        handleFailedPin();
    }


    /**
     * Restores a saved referee. A null address returns without touching any field, and a non-null
     * address requires a non-null personal-details bean. If initView already attached a pin
     * watcher, setting the pin text here also starts a lookup whose successful reply replaces this
     * spinner's adapter.
     */
    public void setData(PersonalDetailsBean mPersonalDetailsBean, AddressBean mRefereeAddress) {
        if (mRefereeAddress == null) {
            return;
        }
        etHouseNo.setText(mRefereeAddress.getHouseNo());
        etStreetName.setText(mRefereeAddress.getStreetName());
        etLocality.setText(mRefereeAddress.getLocality());
        etLandMark.setText(mRefereeAddress.getLandmark());
        etDistrict.setText(mRefereeAddress.getDistrict());
        etPinCode.setText(mRefereeAddress.getPinCode());
        etLocalRefNameField.setText(mPersonalDetailsBean.getReferenceName());
        etLocalRefNumField.setText(mPersonalDetailsBean.getReferenceNumber());

        // The OTP widget is filled only in RTV mode with a non-blank primary number, and its
        // verified state is restored from TransactionBean so the user need not verify again.
        if (isRTVEnabled() && UiUtils.isNotBlank(mPersonalDetailsBean.getPrimaryReferenceNumber())) {
            refereeMobileNumber1.getEditText().setText(mPersonalDetailsBean.getPrimaryReferenceNumber());
            refereeMobileNumber1.setOtpVerified(TransactionBean.getInstance().isRtvOtpVerified());
        }

        etLocalRefCallingNumField.setText(mPersonalDetailsBean.getCallingPartyNumber());

        // A fresh two-entry list replaces any lookup result: the placeholder at 0 and the saved
        // city at 1.
        pinPermList = new ArrayList<>();
        PINBean bean1 = new PINBean();
        bean1.setCityName("Select City");
        pinPermList.add(0, bean1);

        mCity = mRefereeAddress.getCityName();
        PINBean bean = new PINBean();
        bean.setCityName(mRefereeAddress.getCityName());
        bean.setStateName(mRefereeAddress.getStateName());
        pinPermList.add(bean);
        PinButterflyAdapter arrayAdapter = new PinButterflyAdapter(mActivity, android.R.layout.simple_spinner_item, pinPermList);
        spinnerCity.setAdapter(arrayAdapter);
        ((Spinner) findViewById(ViewIds9.refrence_spinner_city)).setSelection(1);
        etState.setText(pinPermList.get(1).getStateName());

        etPinCode.addTextChangedListener(new PinCodeTextWatcher());
    }

    /**
     * Forwards the whole current pin text to executePinCode after every change.
     */
    private class PinCodeTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            executePinCode(s.toString());
        }
    }

    /**
     * Fills every text field with fixed sample values; setting the pin text also triggers a lookup
     * when a pin watcher is attached.
     */
    public void setDebugData() {
        etHouseNo.setText("rajiv chowk");
        etStreetName.setText("rajiv chowk1");
        etLocality.setText("rajiv chowk2");
        etLandMark.setText("srajiv chowke");
        etDistrict.setText("rajiv chowk5");
        etState.setText("rajiv chowk6");
        etPinCode.setText("431001");
        etLocalRefNameField.setText("rajiv chowksdasd");
        etLocalRefNumField.setText("9000000001");
        etLocalRefCallingNumField.setText("9000000002");
    }

    /**
     * Copies the four photos from TransactionBean into their image views, but only when a front
     * POA bitmap exists. Any exception leaves the images as they were.
     */
    public void setImage() {
        try {
            if (TransactionBean.getInstance().getUpload_referee_front_poa_bitMap() != null) {
                ((ImageView) findViewById(ViewIds9.img_referee_front_poa))
                        .setImageBitmap(TransactionBean.getInstance()
                                .getUpload_referee_front_poa_bitMap());

                ((ImageView) findViewById(ViewIds9.img_referee_back_poa))
                        .setImageBitmap(TransactionBean.getInstance()
                                .getUpload_referee_back_poa_back());

                ((ImageView) findViewById(ViewIds9.img_referee_front_poi))
                        .setImageBitmap(TransactionBean.getInstance()
                                .getUpload_referee_front_poi_bitMap());

                ((ImageView) findViewById(ViewIds9.img_referee_back_poi))
                        .setImageBitmap(TransactionBean.getInstance()
                                .getUpload_referee_back_poi_bitMap());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Picks which photo to reload from the request code: 306 front POA, 307 back POA, 308 front
     * POI, 309 back POI. The URI is taken from TransactionBean, not from the result intent, and
     * the bitmap is loaded within 256 by 256 and orientation-corrected. When the URI is null, the
     * previously held bitmap, possibly null, is stored and shown again.
     */
    public void setPhoto(int requestCode, int resultCode, Intent data) {
        if (requestCode == 306) {
            upload_referee_front_poa_uri = TransactionBean.getInstance()
                    .getUpload_referee_front_poa_uri();

            if (upload_referee_front_poa_uri != null) {
                // The old bitmap is recycled before being replaced; the same object is shown in
                // the ImageView, which is given the new bitmap a few lines later.
                AppUtils.recycleBitmap(upload_referee_front_poa_bitMap);
                upload_referee_front_poa_bitMap = AppUtils.loadBitmapFromUri(
                        upload_referee_front_poa_uri, 256, 256);

                upload_referee_front_poa_bitMap = AppUtils.fixBitmapOrientation(upload_referee_front_poa_bitMap);
            }
            // Stored in the singleton so validOutstation and setImage see the latest photo.
            TransactionBean.getInstance().setUpload_referee_front_poa_bitMap(upload_referee_front_poa_bitMap);

            ((ImageView) findViewById(ViewIds9.img_referee_front_poa))
                    .setImageBitmap(upload_referee_front_poa_bitMap);

        } else if (requestCode == 307) {
            // Same flow as 306 for the back POA; its TransactionBean setter and getter end in
            // "_back" rather than "_bitMap".
            upload_referee_back_poa_uri = TransactionBean.getInstance()
                    .getUpload_referee_back_poa_uri();

            if (upload_referee_back_poa_uri != null) {
                AppUtils.recycleBitmap(upload_referee_back_poa_bitMap);
                upload_referee_back_poa_bitMap = AppUtils.loadBitmapFromUri(
                        upload_referee_back_poa_uri, 256, 256);
                upload_referee_back_poa_bitMap = AppUtils.fixBitmapOrientation(upload_referee_back_poa_bitMap);
            }
            TransactionBean.getInstance().setUpload_referee_back_poa_back(upload_referee_back_poa_bitMap);


            ((ImageView) findViewById(ViewIds9.img_referee_back_poa))
                    .setImageBitmap(upload_referee_back_poa_bitMap);


        } else if (requestCode == 308) {
            // Same flow as 306 for the front POI photo.
            upload_referee_front_poi_uri = TransactionBean.getInstance()
                    .getUpload_referee_front_poi_uri();

            if (upload_referee_front_poi_uri != null) {
                AppUtils.recycleBitmap(upload_referee_front_poi_bitMap);
                upload_referee_front_poi_bitMap = AppUtils.loadBitmapFromUri(
                        upload_referee_front_poi_uri, 256, 256);
                upload_referee_front_poi_bitMap = AppUtils.fixBitmapOrientation(upload_referee_front_poi_bitMap);
            }
            TransactionBean.getInstance().setUpload_referee_front_poi_bitMap(upload_referee_front_poi_bitMap);

            ((ImageView) findViewById(ViewIds9.img_referee_front_poi))
                    .setImageBitmap(upload_referee_front_poi_bitMap);

        } else if (requestCode == 309) {
            // Same flow as 306 for the back POI photo.
            upload_referee_back_poi_uri = TransactionBean.getInstance()
                    .getUpload_referee_back_poi_uri();

            if (upload_referee_back_poi_uri != null) {
                AppUtils.recycleBitmap(upload_referee_back_poi_bitMap);
                upload_referee_back_poi_bitMap = AppUtils.loadBitmapFromUri(
                        upload_referee_back_poi_uri, 256, 256);
                upload_referee_back_poi_bitMap = AppUtils.fixBitmapOrientation(upload_referee_back_poi_bitMap);
            }

            TransactionBean.getInstance().setUpload_referee_back_poi_bitMap(upload_referee_back_poi_bitMap);

            ((ImageView) findViewById(ViewIds9.img_referee_back_poi))
                    .setImageBitmap(upload_referee_back_poi_bitMap);

        }
    }

    void setLocalDefaultData(AddressBean addressBean, PersonalDetailsBean mPersonalDetailsBean) {

    }

    public void setProductTypeOutstation(String productType) {
        this.mProductType = productType;
    }

    /**
     * Hands the customer name to the OTP widget.
     */
    public void setCutomerName(String customerName) {
        refereeMobileNumber1.setCustomerName(customerName);
    }

    /**
     * true locks every text field, the spinner and the four photo views; false unlocks them all
     * except district, which stays disabled as initView set it. The flag is also kept for later
     * lookup replies.
     */
    public void disableRefereeDetails(boolean isSuccess) {
        isRtvSuccess = isSuccess;
        if (isSuccess) {
            etLocalRefNameField.setEnabled(false);
            etLocalRefNumField.setEnabled(false);
            refereeMobileNumber1.setEnabled(false);
            etLocalRefCallingNumField.setEnabled(false);
            etHouseNo.setEnabled(false);
            etStreetName.setEnabled(false);
            etLocality.setEnabled(false);
            etLandMark.setEnabled(false);
            etDistrict.setEnabled(false);
            etPinCode.setEnabled(false);
            etState.setEnabled(false);
            spinnerCity.setEnabled(false);
            findViewById(ViewIds9.refrence_spinner_city).setEnabled(false);
            findViewById(ViewIds9.img_referee_front_poa).setEnabled(false);
            findViewById(ViewIds9.img_referee_back_poa).setEnabled(false);
            findViewById(ViewIds9.img_referee_front_poi).setEnabled(false);
            findViewById(ViewIds9.img_referee_back_poi).setEnabled(false);
        } else {
            etLocalRefNameField.setEnabled(true);
            etLocalRefNumField.setEnabled(true);
            refereeMobileNumber1.setEnabled(true);
            etLocalRefCallingNumField.setEnabled(true);
            etHouseNo.setEnabled(true);
            etStreetName.setEnabled(true);
            etLocality.setEnabled(true);
            etLandMark.setEnabled(true);
            etPinCode.setEnabled(true);
            etState.setEnabled(true);
            spinnerCity.setEnabled(true);
            findViewById(ViewIds9.refrence_spinner_city).setEnabled(true);
            findViewById(ViewIds9.img_referee_front_poa).setEnabled(true);
            findViewById(ViewIds9.img_referee_back_poa).setEnabled(true);
            findViewById(ViewIds9.img_referee_front_poi).setEnabled(true);
            findViewById(ViewIds9.img_referee_back_poi).setEnabled(true);
        }
    }

    /**
     * Looks up the field references again, then attaches or detaches the single shared watcher on
     * ten text fields. City selection and the OTP widget are not in the list, so changing them
     * sends no callback.
     */
    public void setRtvWatchers(boolean enable) {
        DebugLog.log("eCaf", CLASS_NAME + " >> setRtvWatchers >> Enable: " + enable, showClassLog);
        etLocalRefNameField = (EditText) findViewById(ViewIds9.et_localRefNameField);
        etLocalRefNumField = (EditText) findViewById(ViewIds9.et_localRefNumField);
        etLocalRefCallingNumField = (EditText) findViewById(ViewIds9.et_calling_party_num);
        etHouseNo = (EditText) findViewById(ViewIds9.refrence_et_house_no);
        etStreetName = (EditText) findViewById(ViewIds9.refrence_et_street_name);
        etLocality = (EditText) findViewById(ViewIds9.refrence_et_locality);
        etLandMark = (EditText) findViewById(ViewIds9.refrence_et_landmark);
        etDistrict = (EditText) findViewById(ViewIds9.refrence_et_district);
        etPinCode = (EditText) findViewById(ViewIds9.refrence_et_pincode);
        etState = (EditText) findViewById(ViewIds9.refrence_et_state);
        spinnerCity = (Spinner) findViewById(ViewIds9.refrence_spinner_city);
        Integer[] ids = new Integer[]{ViewIds9.et_localRefNameField, ViewIds9.et_localRefNumField,
                ViewIds9.et_calling_party_num, ViewIds9.refrence_et_house_no, ViewIds9.refrence_et_street_name,
                ViewIds9.refrence_et_locality, ViewIds9.refrence_et_landmark, ViewIds9.refrence_et_district,
                ViewIds9.refrence_et_pincode, ViewIds9.refrence_et_state};

        // Each field is cleared of this watcher before it is added, so repeated enable calls leave
        // one instance per field and one callback per edit.
        RtvCallbackTextWatcher watcher = rtvWatcher;
        if (enable) {
            for (Integer id : ids) {
                ((EditText) findViewById(id)).removeTextChangedListener(watcher);
                ((EditText) findViewById(id)).addTextChangedListener(watcher);
            }
        } else {
            for (Integer id : ids) {
                ((EditText) findViewById(id)).removeTextChangedListener(watcher);
            }
        }
    }


    /**
     * True only when the application's postpaid request has RTV on and the pending flag is off;
     * pending always wins.
     */
    private boolean isRTVEnabled() {
        return MyApplication.getInstance().getPosPaidRequest().isRtvEnabled() && !AppUtils.getPendingFlag();
    }

    /**
     * RTV mode shows the OTP widget and hides the plain number and calling-number fields;
     * otherwise the reverse. The pending flag forces RTV off through isRTVEnabled and then also
     * hides the calling number, leaving only the plain number visible.
     */
    public void updateRtvOtpView() {
        if (isRTVEnabled()) {
            refereeMobileNumber1.setTitle("Enter Referee number *");
            refereeMobileNumber1.setType(refereeMobileNumber1.getId());
            refereeMobileNumber1.setData(mActivity, TransactionBean.getInstance().getSelectedMSISDN(),
                    prefs.getString("store_id"), MyApplication.getInstance().getPosPaidRequest().getInteractionId());
            refereeMobileNumber1.setVisibility(VISIBLE);
            tilLocalRefNumField.setVisibility(GONE);
            refereeCallingPartyNumView.setVisibility(GONE);
        } else {
            refereeMobileNumber1.setVisibility(GONE);
            tilLocalRefNumField.setVisibility(VISIBLE);
            refereeCallingPartyNumView.setVisibility(VISIBLE);
        }
        if (AppUtils.getPendingFlag()) {
            refereeCallingPartyNumView.setVisibility(GONE);
        }
    }

    /**
     * Builds a new address bean from trimmed field text, with type and id both "refree". City is
     * copied only when the selected item is a PINBean with a non-null name, so a selected
     * placeholder contributes "Select City".
     */
    public AddressBean getAddressBean() {
        AddressBean bean = new AddressBean();
        bean.setAddressType("refree");
        bean.setId(new AddressPKBean("refree"));
        bean.setHouseNo(etHouseNo.getText().toString().trim());
        bean.setStreetName(etStreetName.getText().toString().trim());
        bean.setLocality(etLocality.getText().toString().trim());
        bean.setLandmark(etLandMark.getText().toString().trim());
        bean.setDistrict(etDistrict.getText().toString().trim());
        if (spinnerCity.getSelectedItem() != null && spinnerCity.getSelectedItem() instanceof PINBean &&
                ((PINBean) spinnerCity.getSelectedItem()).getCityName() != null) {

            bean.setCityName(((PINBean) spinnerCity.getSelectedItem()).getCityName().toString().trim());
        }
        bean.setStateName(etState.getText().toString().trim());
        bean.setPinCode(etPinCode.getText().toString().trim());
        return bean;
    }

    /**
     * Joins the non-blank address parts in form order with single spaces and trims the end; for
     * example, house "12", street "Main St" and pin "123456", with other parts blank, give "12
     * Main St 123456", which is 17 characters.
     */
    public String getFullRefrenceAddress() {
        StringBuilder refereeAddress = new StringBuilder();
        if (ValidationHelper.isNotBlank(etHouseNo.getText().toString())) {
            refereeAddress.append(etHouseNo.getText().toString().trim()).append(" ");
        }
        if (ValidationHelper.isNotBlank(etStreetName.getText().toString())) {
            refereeAddress.append(etStreetName.getText().toString().trim()).append(" ");
        }
        if (ValidationHelper.isNotBlank(etLocality.getText().toString())) {
            refereeAddress.append(etLocality.getText().toString().trim()).append(" ");
        }
        if (ValidationHelper.isNotBlank(etLandMark.getText().toString())) {
            refereeAddress.append(etLandMark.getText().toString().trim()).append(" ");
        }
        if (ValidationHelper.isNotBlank(etDistrict.getText().toString())) {
            refereeAddress.append(etDistrict.getText().toString().trim()).append(" ");
        }
        // Casts the selected spinner item, so a city list must be in place with an item selected
        // before this runs.
        if (ValidationHelper.isNotBlank(((PINBean) spinnerCity.getSelectedItem()).getCityName().toString())) {
            refereeAddress.append(((PINBean) spinnerCity.getSelectedItem()).getCityName().toString().trim()).append(" ");
        }
        if (ValidationHelper.isNotBlank(etState.getText().toString())) {
            refereeAddress.append(etState.getText().toString().trim()).append(" ");
        }
        if (ValidationHelper.isNotBlank(etPinCode.getText().toString())) {
            refereeAddress.append(etPinCode.getText().toString().trim());
        }
        return refereeAddress.toString().trim();
    }

    /**
     * Checks the form in a fixed order and stops at the first failure, marking that field's
     * layout, focusing it and returning false. Number checks depend on the mode, then the name is
     * compared against the customer, then address fields, pin, city and state, full address
     * length, and finally photos for the JK circle.
     */
    public boolean validOutstation(String customerName, String postPaidNumber, String productSubType, String productType) {
        // Only the layout flagged by the previous call is cleared, because the field holds just
        // the last one set.
        if (textInputLayout != null) {
            textInputLayout.setErrorEnabled(false);
            textInputLayout.setError(null);
        }

        if (isRTVEnabled()) {
            String error = OutstationValidateUtils.validateReferenceNumber(postPaidNumber, getLocalRefNumField1(),
                    productSubType, productType);
            if (!AppUtils.isBlank(error)) {
                refereeMobileNumber1.setError(error);
                return false;
            }
            boolean rtvStatus = refereeMobileNumber1.isValidationCompleted();
            // The OTP result is stored before it is tested, so TransactionBean reflects a failed
            // verification too.
            TransactionBean.getInstance().setRtvOtpVerified(rtvStatus);
            refereeMobileNumber1.getEditText().setError(null);
            if (!rtvStatus) {
                refereeMobileNumber1.setOtpError(ResourceUtils.getString(StringResources5.btr_no_verify_reference_msg));
                return false;
            } else {
                refereeMobileNumber1.setOtpError(null);
            }
        } else {
            // Without RTV, the reference number and then the calling-party number are checked
            // against the subscriber number.
            String error = OutstationValidateUtils.validateReferenceNumber(postPaidNumber, getLocalRefNumField(),
                    productSubType, productType);
            if (!AppUtils.isBlank(error)) {
                textInputLayout = ((TextInputLayout) findViewById(ViewIds9.til_localRefNumField));
                textInputLayout.setError(error);
                textInputLayout.requestFocus();
                return false;
            }

            error = OutstationValidateUtils.validateCallingPartyNumber(postPaidNumber, getLocalRefNumField(),
                    getLocalRefCallingNumField());
            if (!AppUtils.isBlank(error)) {
                textInputLayout = ((TextInputLayout) findViewById(ViewIds9.til_calling_party_num));
                textInputLayout.setError(error);
                textInputLayout.requestFocus();
                return false;
            }
        }

        // Runs in both modes, after the number checks.
        String error = OutstationValidateUtils.validateReferenceName(getLocalRefNameField(), customerName);
        if (!AppUtils.isBlank(error)) {
            textInputLayout = ((TextInputLayout) findViewById(ViewIds9.til_localRefNameField));
            textInputLayout.setError(error);
            textInputLayout.requestFocus();
            return false;
        }

        if (AppUtils.isBlank(etHouseNo.getText().toString())) {
            textInputLayout = ((TextInputLayout) findViewById(ViewIds9.til_refrence_house_no));
            textInputLayout.setError("Please enter referee  house number");
            textInputLayout.requestFocus();
            return false;
        }
        if (AppUtils.isBlank(etStreetName.getText().toString())) {
            textInputLayout = ((TextInputLayout) findViewById(ViewIds9.til_refrence_street_name));
            textInputLayout.setError("Please enter referee street name");
            textInputLayout.requestFocus();
            return false;
        }
        if (AppUtils.isBlank(etLocality.getText().toString())) {
            textInputLayout = ((TextInputLayout) findViewById(ViewIds9.refrence_til_locality));
            textInputLayout.setError("Please enter referee locality");
            textInputLayout.requestFocus();
            return false;
        }
        if (AppUtils.isBlank(etLandMark.getText().toString())) {
            textInputLayout = ((TextInputLayout) findViewById(ViewIds9.refrence_til_landmark));
            textInputLayout.setError("Please enter referee locality");
            textInputLayout.requestFocus();
            return false;
        }
        // Catches both blank and partial pins, since blank has length 0: "12345" fails here. The
        // next check then needs a selected city and a non-blank state.
        if (etPinCode.getText().toString().length() != 6) {
            textInputLayout = ((TextInputLayout) findViewById(ViewIds9.refrence_til_pincode));
            textInputLayout.setError("Please enter/correct address pin & select city.");
            textInputLayout.requestFocus();
            return false;
        }
        if (AppUtils.isBlank(etPinCode.getText().toString())
                || spinnerCity.getSelectedItem() == null
                || AppUtils.isBlank(spinnerCity.getSelectedItem().toString())
                || AppUtils.isBlank(etState.getText().toString())) {
            textInputLayout = ((TextInputLayout) findViewById(ViewIds9.refrence_til_pincode));
            textInputLayout.setError("Please enter/correct address pin & select city.");
            textInputLayout.requestFocus();
            return false;

        } else if (getFullRefrenceAddress().length() < 15) {
            Toast.makeText(getContext(), "Address should be greater then 15 character", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Circle name is read from preferences again, with the same key used in initView.
        String franchiseName = MySharedPrefs.getInstance(getContext(),
                "eCaf_prefs", Context.MODE_PRIVATE).getString("circle_name");

        // Photo checks are skipped once TransactionBean records RTV success, and they run in the
        // order front POA, back POA, front POI, back POI.
        if (franchiseName.equalsIgnoreCase("JK") && !TransactionBean.getInstance().isRtvSuccess()) {
            if (TransactionBean.getInstance().getUpload_referee_front_poa_bitMap() == null) {
                DialogUtils6.showMessage(mActivity, "Please upload Referee POA Front photo");
                return false;
            }

            if (TransactionBean.getInstance().getUpload_referee_back_poa_back() == null) {
                DialogUtils6.showMessage(mActivity, "Please upload Referee POA BACK photo");
                return false;
            }

            if (TransactionBean.getInstance().getUpload_referee_front_poi_bitMap() == null) {
                DialogUtils6.showMessage(mActivity, "Please upload Referee POI Front photo");
                return false;
            }

            if (TransactionBean.getInstance().getUpload_referee_back_poi_bitMap() == null) {
                DialogUtils6.showMessage(mActivity, "Please upload Referee POI BACK photo");
                return false;
            }
        }
        return true;
    }

    /**
     * Sends a new empty Message to mCallBack after each change, so the receiver gets no field
     * identity or text and must read the form itself.
     */
    private class RtvCallbackTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            Message msg = new Message();
            mCallBack.handleMessage(msg);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
