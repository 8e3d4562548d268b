/*
 * Collects a customer's Aadhaar number or virtual ID, optional PAN or PAN acknowledgement details
 * and a consent declaration, then captures a fingerprint and sends everything as a KUA onboarding
 * request. The result leads either to the customer details screen or to an error result screen.
 * The listeners set up in init fill the AadhaarBlock passed in the arguments, onClick checks the
 * declaration and location, and doAuthentication validates the input and gets the PID block from
 * test data or a detected scanner. For one vendor, the device-data ViewModel observer decrypts a
 * device password before scanning. Scan results reach sendData, doKUARequest submits a background
 * task, and the reply comes back over the event bus to onKUAOnBoardResponse.
 */
package com.zalmevex.apblib.onboarding.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.onboarding.dto.KUAOnBoardingRequestDto;
import com.zalmevex.apblib.onboarding.dto.KUAOnboardingResponseDto;
import com.zalmevex.apblib.onboarding.event.KUAOnBoardingEvent;
import com.zalmevex.apblib.onboarding.response.KUAOnBoardingResponse;
import com.zalmevex.apblib.onboarding.task.KUAOnBoardingTask;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TestUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.util.VerhoeffAlgorithm;
import com.garnerex.core.ActivityUtils;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.model.DeviceModel;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDeviceDataResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

import com.squareup.otto.Subscribe;
public class FragmentOnBoardKUAPan extends FragmentOnBoardBase implements View.OnClickListener, DialogGeneric.GenericDialogCallBack, CompoundButton.OnCheckedChangeListener, SendDataInterface {
    private View mView;
    private TextInputLayout aadharLayout;
    private RelativeLayout panRelativeLayout;
    /**
     * Guards against sending more than one KUA request for a single successful capture; onSuccess
     * sets it, and handleError and handleGenericError clear it so the user can scan again.
     */
    private boolean singleSuccess;
    private TextView errorView;
    private TextInputLayout panAckLayout;
    private TextInputLayout panAckDateLayout;
    private CheckBox checkIsPanBox;
    private CheckBox checkIsDeclaration;
    /**
     * PID block from the last successful capture, or test data when biometrics are not required;
     * doKUARequest copies it into the request.
     */
    private PIDDataClass pidBean;
    /**
     * Onboarding data received through the "aadhaarBlock" argument; this screen fills in its
     * Aadhaar, PAN and consent fields and passes it on to the customer details screen.
     */
    private AadhaarBlock aadhaarBlock;
    /**
     * Counts failures that allow a retry; handleError sends the user to the result screen on the
     * third one.
     */
    private int biometricAttempts = 0;
    /**
     * Supplies the date the PAN acknowledgement date picker opens on; it holds the moment the
     * fragment was created.
     */
    private Calendar mCalendar = Calendar.getInstance();
    private DatePickerDialog panAckDatePicker;
    private RelativeLayout panAckRadioRelativeLayout;
    private RelativeLayout panAckRelativeLayout;
    private RelativeLayout panAckDateRelativeLayout;
    private TextInputLayout panLayout;
    private RadioGroup panAckRadioGroup;
    private FetchDeviceDataViewModel mfetchDeviceDataViewModel;
    /**
     * Serial of the detected scanner, kept so the device-data observer can derive decryption keys
     * from it.
     */
    private String deviceSerialNumber;


    /**
     * Shared listener for two checkboxes: position 1 is the PAN checkbox and position 2 is the
     * declaration checkbox, as wired in init.
     */
    public class MyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        int position;

        public MyCheckedChangeListener(int position) {
            this.position = position;
        }

        private void changeVisibility(ViewGroup viewGroup, boolean visible) {
            if (visible) {
                viewGroup.setVisibility(View.VISIBLE);
            } else {
                viewGroup.setVisibility(View.GONE);
            }
        }


        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Reads the captured position, which is fixed when the listener is built.
            int position = this.position;
            // With the PAN box checked, the PAN field shows and every acknowledgement control
            // hides and is emptied; with it unchecked, the PAN field hides, the yes/no question
            // appears and is reset to yes, and both acknowledgement fields show.
            if (position == 1) {
                changeVisibility(panRelativeLayout, isChecked);
                panAckRadioRelativeLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                if (!isChecked) {
                    panAckRadioGroup.check(R.id.radio_frag_onboard_kuapan_yes);
                    panAckRelativeLayout.setVisibility(View.VISIBLE);
                    panAckDateRelativeLayout.setVisibility(View.VISIBLE);
                    return;
                }
                panAckRelativeLayout.setVisibility(View.GONE);
                panAckDateRelativeLayout.setVisibility(View.GONE);
                // Clearing the acknowledgement fields keeps stale values from being picked up if
                // the user switches back to the acknowledgement path.
                panAckLayout.getEditText().setText("");
                panAckDateLayout.getEditText().setText("");
            } else if (position == 2) {
                // Stores the consent on the block so doKUARequest sends it as the consent flag;
                // the fingerprint icon is only shown while consent is given.
                aadhaarBlock.kuaConsent = isChecked;
                setDeclarationChenges(isChecked);
            }
        }
    }

    /**
     * Validates the form, records the PAN choice and the Aadhaar identifier on aadhaarBlock, then
     * starts capture. Without a number field for its first line there is nothing more to note
     * there, but each branch below either returns early on bad input or leaves the block ready for
     * doKUARequest.
     */
    private void doAuthentication() {
        if (!Util.isValidAadhaarInputTextFieldValue(aadharLayout, "Enter Aadhar number", "Invalid Aadhaar number or Aadhaar virtual ID")) {
            return;
        }
        // An error is shown only when the value is exactly 12 characters and fails the Verhoeff
        // checksum; 16-character virtual IDs and any other length pass this check. For example, a
        // 12-digit number with a wrong check digit stops here.
        if (!(aadharLayout.getEditText().getText().toString().length() != 12 || VerhoeffAlgorithm.validateVerhoeff(aadharLayout.getEditText().getText().toString()) || aadharLayout.getEditText().getText().toString().length() == 16)) {
            aadharLayout.setErrorEnabled(true);
            aadharLayout.setError("Enter valid Aadhaar number");
            return;
        } else if (checkIsPanBox.isChecked()) {
            if (!Util.isValidInputTextFieldValue(panLayout, "Enter PAN number", "Enter 10 digit PAN number.", 10)) {
               return;
            }
            String panNumber = panLayout.getEditText().getText().toString().trim();
            if (!Util.isValidPANNumber(panNumber)) {
                panLayout.setErrorEnabled(true);
                panLayout.setError("Enter valid PAN number");
                return;
            }
            aadhaarBlock.pan = panNumber;
        } else if (panAckRadioGroup.getCheckedRadioButtonId() == R.id.radio_frag_onboard_kuapan_yes) {
            if (!Util.isValidInputTextFieldValue(panAckLayout, "Enter PAN acknowledgement number", "Enter 15 digit PAN acknowledgement number", 15)) {
                return;
            }
            if (!Util.isValidInputTextFieldValue(panAckDateLayout, "select PAN acknowledgement date")) {
                return;
            }
            aadhaarBlock.panAckNo = panAckLayout.getEditText().getText().toString().trim();
            aadhaarBlock.panAckDate =panAckDateLayout.getEditText().getText().toString().trim();
            // On the acknowledgement path the PAN is blanked so the request carries only the
            // acknowledgement number and date.
            aadhaarBlock.pan = "";
        } else {
            aadhaarBlock.panAckNo = "";
            aadhaarBlock.panAckDate = "";
            aadhaarBlock.pan = "";
        }
        String aadhaarId = aadharLayout.getEditText().getText().toString().trim();
        aadhaarBlock.aadhaarId = aadhaarId;
        // The identifier type is decided by length alone: 12 characters gives "A" and anything
        // else, such as a 16-character virtual ID, gives "V".
        aadhaarBlock.aadhaarNumType = aadhaarId.length() == 12 ? "A" : "V";
        // When biometrics are switched off for the app, canned fingerprint data replaces the
        // device capture.
        if (!APBLibApp.IS_BIOMETRIC_REQUIRED) {
            testPassKUA();
        } else {
            // The reconnect message stays visible until the device detection below reports a
            // device.
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(R.string.device_reconnect);

            // The observer is tied to the view lifecycle, so a detection result that arrives after
            // the view is destroyed is not delivered.
            FingerCapture.Companion.getInstance().detectDevice(requireContext()).observe(getViewLifecycleOwner(), deviceModel -> {
                errorView.setVisibility(View.GONE);
                // ValdaTor devices need their stored password fetched before scanning
                if (deviceModel.getDevice() == GlobalSetting.Vendor.VALDATOR) {
                    // The serial is saved before the fetch because the device-data observer needs
                    // it to build the decryption keys.
                    deviceSerialNumber=deviceModel.getDeviceSerialNumber();
                    FetchDevicedataRequestDTO fetchDevicedataRequestDTO = new FetchDevicedataRequestDTO(deviceSerialNumber);
                    DialogUtil.showLoadingDialog(getActivity());
                    mfetchDeviceDataViewModel.doFetchDeviceData(fetchDevicedataRequestDTO);
                } else if (deviceModel.getDevice() == GlobalSetting.Vendor.MANTRA ||
                        deviceModel.getDevice() == GlobalSetting.Vendor.MORPHO ||
                        deviceModel.getDevice() == GlobalSetting.Vendor.STARTEK ||
                        deviceModel.getDevice() == GlobalSetting.Vendor.PRECISION ||
                        deviceModel.getDevice() == GlobalSetting.Vendor.ARATEK) {
                    // Listed vendors scan right away with no password, and this fragment receives
                    // the result through sendData.
                    FingerCapture.Companion.getInstance().startFingerScan(requireContext(), true, this, null);
                    startAnimation();
                } else {
                    // Any other vendor cannot be used here, so no scan starts.
                    Toast.makeText(requireContext(), getString(R.string.device_not_registered), Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Builds the onboarding request from the session id, aadhaarBlock and pidBean, then runs it
     * off the UI thread. The reply arrives as a KUAOnBoardingEvent in onKUAOnBoardResponse, which
     * also dismisses the loading dialog shown here.
     */
    private void doKUARequest() {
        KUAOnBoardingRequestDto kUAOnBoardingRequestDto = new KUAOnBoardingRequestDto();
        kUAOnBoardingRequestDto.setFeSessionId(CustomerProfile.sessionId);
        kUAOnBoardingRequestDto.setConsentFlag(aadhaarBlock.kuaConsent);
        kUAOnBoardingRequestDto.setCustomerId(aadhaarBlock.custMsisdn);
        kUAOnBoardingRequestDto.setUserIdentifier(aadhaarBlock.aadhaarId);
        kUAOnBoardingRequestDto.setUserIdentifierType(aadhaarBlock.aadhaarNumType);
        kUAOnBoardingRequestDto.setPan(aadhaarBlock.pan);
        kUAOnBoardingRequestDto.setPanAckNo(aadhaarBlock.panAckNo);
        // The date picker stores dd/MM/yyyy, and the request expects yyyy-MM-dd, so "05/03/" plus
        // a year becomes that year followed by "-03-05".
        kUAOnBoardingRequestDto.setPanAckDate(Util.convertDate("dd/MM/yyyy", "yyyy-MM-dd", aadhaarBlock.panAckDate));
        kUAOnBoardingRequestDto.setCustType(aadhaarBlock.custType);
        kUAOnBoardingRequestDto.setVer(Constants.DEFAULT_VERSION);
        kUAOnBoardingRequestDto.setPidData(pidBean);
        // The scan animation is stopped before the loading dialog appears, so the icon goes back
        // to its idle image while the request is pending.
        stopAnimation();
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new KUAOnBoardingTask(kUAOnBoardingRequestDto));
    }

    /**
     * Handles failures that may be retried. Each call uses up one of three attempts: the first
     * failure shows "2" attempts left, the second shows "1", and the third opens the error result
     * screen.
     */
    private void handleError(final String message) {
        biometricAttempts++;
        if (biometricAttempts < 3) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(getString(R.string.apb_attempts_left, message, "" + (3 - biometricAttempts)));
            // Makes the input fields focusable again so the user can correct the numbers before
            // the next scan.
            panLayout.getEditText().setFocusable(true);
            aadharLayout.getEditText().setFocusable(true);
            // Clearing the flag lets the next successful capture send a new request.
            singleSuccess = false;
            return;
        }
        showErrorResultScreen(message);

    }

    /**
     * Shows a server message in place without using up an attempt or leaving the screen, and
     * allows a new request.
     */
    private void handleGenericError(final String message) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(message);
        singleSuccess = false;
    }

    /**
     * Looks up the views, wires their listeners and builds the date picker. It must run after
     * mView is inflated, and aadhaarBlock has to be read from the arguments before
     * setPreFilledData is called.
     */
    private void init() {
        Typeface tondoRegularTypeFace = Util.getTondoRegularTypeFace(getContext());
        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());
        TextView textView = (TextView) mView.findViewById(R.id.tv_frag_onboard_kuapan_title);
        textView.setTypeface(tondoBoldTypeFace);
        // The block comes from the "aadhaarBlock" parcelable argument and is the same object that
        // is later passed to the next screen.
        aadhaarBlock = (AadhaarBlock) getArguments().getParcelable("aadhaarBlock");
        textView.setText("Customer's Biometric Scan");
        ((TextView) mView.findViewById(R.id.tv_onboard_kuapan_declaration)).setTypeface(tondoRegularTypeFace);
        ((Button) mView.findViewById(R.id.btn_frag_onboard_kuapan_authenticate)).setTypeface(tondoRegularTypeFace);
        panRelativeLayout = (RelativeLayout) mView.findViewById(R.id.rr_frag_onboard_kuapan_pan_number);
        panAckRadioRelativeLayout = (RelativeLayout) mView.findViewById(R.id.rr_frag_onboard_kuapan_panack);
        panAckRelativeLayout = (RelativeLayout) mView.findViewById(R.id.rr_frag_onboard_kuapan_panack_number);
        panAckDateRelativeLayout = (RelativeLayout) mView.findViewById(R.id.rr_frag_onboard_kuapan_panack_date);
        aadharLayout = (TextInputLayout) mView.findViewById(R.id.il_onboard_kuapan_aadhaar);
        panAckLayout = (TextInputLayout) mView.findViewById(R.id.il_onboard_kuapan_panack_number);
        panAckDateLayout = (TextInputLayout) mView.findViewById(R.id.il_onboard_kuapan_panack_date);
        panLayout = (TextInputLayout) mView.findViewById(R.id.il_onboard_kuapan_pan_number);
        ((TextView) mView.findViewById(R.id.tvGenerateVID)).setText(Html.fromHtml(getActivity().getResources().getString(R.string.generate_vid)));
        mView.findViewById(R.id.tvGenerateVID).setOnClickListener(this);
        Util.setInputLayouts(aadharLayout, tondoRegularTypeFace);
        Util.setInputLayouts(panLayout, tondoRegularTypeFace);
        Util.setInputLayouts(panAckLayout, tondoRegularTypeFace);
        Util.setInputLayouts(panAckDateLayout, tondoRegularTypeFace);
        checkIsPanBox = (CheckBox) mView.findViewById(R.id.checkbox_onboard_kuapan_pan);
        checkIsDeclaration = (CheckBox) mView.findViewById(R.id.checkbox_onboard_kuapan_declaration);
        panAckRadioGroup = (RadioGroup) mView.findViewById(R.id.rg_frag_onboard_kuapan_panack);
        // Same visibility rule as the unchecked PAN checkbox: yes shows both acknowledgement
        // fields, and any other choice hides and empties them.
        panAckRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.radio_frag_onboard_kuapan_yes) {
                    panAckRelativeLayout.setVisibility(View.VISIBLE);
                    panAckDateRelativeLayout.setVisibility(View.VISIBLE);
                    return;
                }
                panAckRelativeLayout.setVisibility(View.GONE);
                panAckDateRelativeLayout.setVisibility(View.GONE);
                panAckLayout.getEditText().setText("");
                panAckDateLayout.getEditText().setText("");
            }
        });
        // Positions 1 and 2 select the PAN or the declaration behaviour in
        // MyCheckedChangeListener.
        checkIsPanBox.setOnCheckedChangeListener(new MyCheckedChangeListener(1));
        checkIsDeclaration.setOnCheckedChangeListener(new MyCheckedChangeListener(2));
        ((TextView) mView.findViewById(R.id.tv_frag_onboard_kuapan_pan_title)).setTypeface(tondoBoldTypeFace);
        mView.findViewById(R.id.btn_frag_onboard_kuapan_authenticate).setOnClickListener(this);
        mView.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print).setOnClickListener(this);
        errorView = (TextView) mView.findViewById(R.id.tv_frag_onboard_kuapan_error);
        errorView.setTypeface(tondoBoldTypeFace);
        aadharLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any edit clears the previous validation error so it does not linger while the
                // user types.
                aadharLayout.setErrorEnabled(false);
                aadharLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String aadhaarNumber = editable.toString();
                // Editing the number cancels any running scan animation and resets the icon.
                stopAnimation();
                ((ImageView) mView.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
                // The icon glows when exactly 12 characters are entered; a 16-character virtual ID
                // keeps the idle icon.
                if (aadhaarNumber.length() == 12) {
                    ((ImageView) mView.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print)).setImageResource(R.drawable.ic_glow);
                }
            }
        });
        panLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Errors are cleared on every keystroke, and afterTextChanged may set one again.
                panLayout.setError("");
                panLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String panNumber = editable.toString();
                // The format check only runs once 10 characters are entered, so partial input is
                // never flagged.
                if (panNumber.length() == 10 && !Util.isValidPANNumber(panNumber)) {
                    panLayout.setErrorEnabled(true);
                    panLayout.setError("invalid PAN format");
                }
            }
        });
        // Runs after the PAN checkbox listener is attached, so checking the box here also updates
        // the PAN layouts.
        setPreFilledData();
        panAckDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // Builds a zero-padded dd/MM/yyyy string. The picker's month is zero-based, so day
                // 5 with month index 2 produces "05/03/" followed by the year.
                StringBuilder sb = new StringBuilder("");
                if (dayOfMonth < 10) {
                    sb.append("0" + dayOfMonth);
                } else {
                    sb.append("" + dayOfMonth);
                }
                sb.append("/");
                int monthNumber = month + 1;
                if (monthNumber < 10) {
                    sb.append("0" + monthNumber);
                } else {
                    sb.append("" + monthNumber);
                }
                sb.append("/").append("" + year);
                panAckDateLayout.getEditText().setText(sb);
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        // The selectable range runs from two calendar months before now up to now, so future dates
        // are blocked.
        Calendar instance = Calendar.getInstance();
        panAckDatePicker.getDatePicker().setMaxDate(instance.getTimeInMillis());
        instance.add(Calendar.MONTH, -2);
        panAckDatePicker.getDatePicker().setMinDate(instance.getTimeInMillis());
        // The date field is not focusable, so the keyboard never opens for it; taps reach onClick,
        // which shows the picker.
        panAckDateLayout.getEditText().setOnClickListener(this);
        panAckDateLayout.getEditText().setFocusable(false);
    }

    /**
     * Observes the device-data fetch started for one vendor's scanner. Both the success and error
     * observers dismiss the loading dialog that doAuthentication opened.
     */
    private void observeFetchDeviceData() {
        mfetchDeviceDataViewModel.getFetchDeviceDataLiveData().observe(getViewLifecycleOwner(), fetchDeviceDataResponseDTO -> {
            DialogUtil.dismissLoadingDialog();

                LogUtils.debugLog("devicedata", fetchDeviceDataResponseDTO.toString());
                // A non-empty stored password means the device is registered; an empty one shows
                // the register-device toast and no scan starts.
                if (fetchDeviceDataResponseDTO.getPass().length() > 0) {
                    String timestamp=fetchDeviceDataResponseDTO.getTimestamp();
                    String filekey=fetchDeviceDataResponseDTO.getPass();
                    // Two keys are made from the same pair of values in opposite orders, timestamp
                    // with serial and serial with timestamp, and both are needed to decrypt. If
                    // either key is null, no scan starts.
                    String keys1 = AESCBCEncryption.generatekey(timestamp,deviceSerialNumber);
                    String keys2=AESCBCEncryption.generatekey(deviceSerialNumber,timestamp);
                    if (keys1!=null && keys2!=null) {
                        // If decryption fails, the stack trace is printed and scanning still
                        // starts with a null password, as it does when the fetch fails.
                        String decPassword = null;
                        try {
                            decPassword= AESCBCEncryption.decrypt(filekey,keys1,keys2);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // The decrypted password is handed to the scanner; the capture result
                        // comes back through sendData.
                        FingerCapture.Companion.getInstance().startFingerScan(requireContext(), true, this, decPassword);
                        startAnimation();
                    }
                } else {
                    Util.showToastS(getString(R.string.register_device));
                }
                });

        // When the fetch fails, scanning still goes ahead without a password instead of blocking
        // the user.
        mfetchDeviceDataViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), result -> {
            DialogUtil.dismissLoadingDialog();
            FingerCapture.Companion.getInstance().startFingerScan(requireContext(), true, this, null);
            startAnimation();
        });
    }

    /**
     * Only the first success after a reset is acted on; later callbacks are ignored until an error
     * handler clears singleSuccess.
     */
    private void onSuccess(PIDDataClass pIDDataClass) {
        if (!singleSuccess) {
            singleSuccess = true;
            pidBean = pIDDataClass;
            doKUARequest();
        }
    }

    /**
     * Shows the fingerprint icon only while the declaration is accepted, and puts it back in its
     * idle image when shown.
     */
    private void setDeclarationChenges(boolean checked) {
        if (checked) {
            mView.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print).setVisibility(View.VISIBLE);
            ((ImageView) mView.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
            return;
        }
        mView.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print).setVisibility(View.GONE);
    }

    /**
     * A non-empty Aadhaar id on the incoming block is cleared, and a non-empty PAN pre-checks the
     * PAN checkbox, which in turn reveals the PAN field through its listener.
     */
    private void setPreFilledData() {
        if (aadhaarBlock.aadhaarId.length() > 0) {
            aadhaarBlock.aadhaarId = "";
        }
        if (aadhaarBlock.pan.length() > 0) {
            checkIsPanBox.setChecked(true);
        }
    }

    /**
     * Opens FragmentResult with code -1 and the error text, after popping the whole back stack so
     * the user cannot return to this form.
     */
    private void showErrorResultScreen(String errorMessage) {
        Fragment resultFragment = new FragmentResult();
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 10);
        bundle.putInt("code", -1);
        bundle.putString("resultError", errorMessage);
        resultFragment.setArguments(bundle);
        // Flag 1 is POP_BACK_STACK_INCLUSIVE, so with a null name every entry on the back stack is
        // removed.
        getActivity().getSupportFragmentManager().popBackStack(null, 1);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, resultFragment).commit();
    }

    /**
     * Shows a dialog explaining how to get a virtual ID. Its link opens the generate-VID URL
     * resource through ActivityUtils, and the cross button just closes the dialog.
     */
    private void showGenerateVidDialog() {
        // "layout_inflater" is the system service name behind Context.LAYOUT_INFLATER_SERVICE.
        final View inflate = ((LayoutInflater) getActivity().getSystemService("layout_inflater")).inflate(R.layout.dialog_generate_vid, null);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setView(inflate);
        inflate.findViewById(R.id.tvClickHereAPB).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(getActivity().getResources().getString(R.string.generate_vid_link)));
                ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
            }
        });
        inflate.findViewById(R.id.ivCrossAPB).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Switches the fingerprint icon to its glowing image and pulses it while a scan is in
     * progress; stopAnimation undoes both.
     */
    private void startAnimation() {
        ((ImageView) mView.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print)).setImageResource(R.drawable.ic_glow);
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha);
        mView.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print).startAnimation(loadAnimation);
    }

    private void stopAnimation() {
        mView.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print).clearAnimation();
        ((ImageView) mView.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
    }

    /**
     * Uses canned fingerprint data from TestUtils and sends the request straight away, without a
     * device or the singleSuccess guard.
     */
    private void testPassKUA() {
        pidBean = TestUtils.getFingerPrintData();
        doKUARequest();
    }

    /**
     * Required by the implemented interface but left empty; the checkboxes use
     * MyCheckedChangeListener instances instead.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    }

    /**
     * Routes taps from three views. The fingerprint icon starts authentication only when the
     * declaration is checked, location permission is granted and location is on; the date field
     * opens the picker; the VID text opens the help dialog.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgv_frag_onboard_kuapan_finger_print) {
            if (checkIsDeclaration.isChecked()) {
                errorView.setVisibility(View.GONE);
                if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                    // Authentication goes ahead only when both LocationUtil checks return true; if
                    // either returns false, the location-mismatch alert is shown.
                    if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    } else {
                        doAuthentication();
                    }
                } else {
                    // Without permission or with location off, the base class's location setup is
                    // started, and the user has to tap again afterwards.
                    this.initiateLocation(true);
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.apb_check_declaration), Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.et_onboard_kuapan_panack_date) {
            panAckDatePicker.show();
        } else if (view.getId() == R.id.tvGenerateVID) {
            showGenerateVidDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Mode 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes when the keyboard opens and
        // the form stays reachable.
        getActivity().getWindow().setSoftInputMode(16);
        mView = layoutInflater.inflate(R.layout.frag_onboard_kua_pan, null);
        // Registration happens before any request can be sent so the response event is not missed;
        // onDestroyView unregisters.
        BusProvider.getInstance().register(this);
        mfetchDeviceDataViewModel = new ViewModelProvider(this).get(FetchDeviceDataViewModel.class);
        // The observers are attached before init so that a device fetch started later always has
        // listeners.
        observeFetchDeviceData();
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView so events stop reaching a fragment whose
        // view is gone.
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onKUAOnBoardResponse(KUAOnBoardingEvent kUAOnBoardingEvent) {
        DialogUtil.dismissLoadingDialog();
        KUAOnBoardingResponse response = kUAOnBoardingEvent.getResponse();
        // The request counts as failed when the call is unsuccessful, the DTO or its data is
        // missing, or the error code is SBA_4501.
        if (!response.isSuccessful() || response.getResponseDTO() == null || response.getResponseDTO().getData() == null || response.getErrorCode().equalsIgnoreCase("SBA_4501")) {
            // Codes SBA_4505 to SBA_4508 and SBA_4524 go to handleError and use up an attempt.
            // SBA_5900 or code 2 shows the message in place. Every other failure ends on the error
            // result screen.
            if (!response.getErrorCode().equalsIgnoreCase("SBA_4505") && !response.getErrorCode().equalsIgnoreCase("SBA_4506") && !response.getErrorCode().equalsIgnoreCase("SBA_4507") && !response.getErrorCode().equalsIgnoreCase("SBA_4508") && !response.getErrorCode().equalsIgnoreCase("SBA_4524")) {
                if (response.getErrorCode().equalsIgnoreCase("SBA_5900") || response.getCode() == 2) {
                    handleGenericError(response.getMessageText());
                    return;
                }
                showErrorResultScreen(response.getMessageText());
                return;
            }
            handleError(response.getMessageText());
            return;
        }
        // On success, each returned field is trimmed into the CustomerProfile singleton, and a
        // null field becomes an empty string.
        KUAOnboardingResponseDto.Data data = response.getResponseDTO().getData();
        CustomerProfile.getInstance().setCustName(data.getFullName() != null ? data.getFullName().trim() : "");
        CustomerProfile.getInstance().setCustDOB(data.getDateOfBirth() != null ? data.getDateOfBirth().trim() : "");
        CustomerProfile.getInstance().setCustGender(data.getGender() != null ? data.getGender().trim() : "");
        CustomerProfile.getInstance().setCustEmail(data.getEmail() != null ? data.getEmail().trim() : "");
        CustomerProfile.getInstance().setCustCareOf(data.getCareOf() != null ? data.getCareOf().trim() : "");
        CustomerProfile.getInstance().setCustHouse(data.getHouse() != null ? data.getHouse().trim() : "");
        CustomerProfile.getInstance().setCustStreet(data.getStreet() != null ? data.getStreet().trim() : "");
        CustomerProfile.getInstance().setCustLandmark(data.getLandMark() != null ? data.getLandMark().trim() : "");
        CustomerProfile.getInstance().setCustPostOffice(data.getPostOfficeName() != null ? data.getPostOfficeName().trim() : "");
        CustomerProfile.getInstance().setCustLocality(data.getLocality() != null ? data.getLocality().trim() : "");
        CustomerProfile.getInstance().setCustSubDistrict(data.getSubDistrict() != null ? data.getSubDistrict().trim() : "");
        CustomerProfile.getInstance().setCustVTC(data.getCity() != null ? data.getCity().trim() : "");
        CustomerProfile.getInstance().setAddressLine1(data.getAddressLine1() != null ? data.getAddressLine1().trim() : "");
        CustomerProfile.getInstance().setAddressLine2(data.getAddressLine2() != null ? data.getAddressLine2().trim() : "");
        CustomerProfile.getInstance().setAddressLine3(data.getAddressLine3() != null ? data.getAddressLine3().trim() : "");
        CustomerProfile.getInstance().setAddressLine4(data.getAddressLine4() != null ? data.getAddressLine4().trim() : "");
        CustomerProfile.getInstance().setCustDistrict(data.getDistrict() != null ? data.getDistrict().trim() : "");
        CustomerProfile.getInstance().setCustState(data.getState() != null ? data.getState().trim() : "");
        CustomerProfile.getInstance().setCustPincode(data.getPinCode() != null ? data.getPinCode().trim() : "");
        CustomerProfile.getInstance().setPhoto(data.getPhoto() != null ? data.getPhoto().trim() : "");
        aadhaarBlock.custName = data.getFullName();
        if (checkIsPanBox.isChecked()) {
            // The PAN is read from the field again only when the PAN box is checked; otherwise it
            // is blanked for the next screen.
            aadhaarBlock.pan = panLayout.getEditText().getText().toString();
        } else {
            aadhaarBlock.pan = "";
        }
        if (data.getGender() != null) {
            aadhaarBlock.gender = data.getGender().trim().toUpperCase();
        }
        // The identifier and its type are recomputed from the field, with the same rule as in
        // doAuthentication: 12 characters gives "A", anything else gives "V".
        aadhaarBlock.aadhaarId = aadharLayout.getEditText().getText().toString();
        AadhaarBlock block = aadhaarBlock;
        block.aadhaarNumType = block.aadhaarId.length() == 12 ? "A" : "V";
        // The permanent address fields are copied from the just-filled profile, so they carry the
        // trimmed, null-safe values.
        aadhaarBlock.perAddress1 = CustomerProfile.getInstance().getAddressLine1();
        aadhaarBlock.perAddress2 = CustomerProfile.getInstance().getAddressLine2();
        aadhaarBlock.perAddress3 = CustomerProfile.getInstance().getAddressLine3();
        aadhaarBlock.perAddress4 = CustomerProfile.getInstance().getAddressLine4();
        aadhaarBlock.perCity = CustomerProfile.getInstance().getCustVTC();
        aadhaarBlock.perDistrict = CustomerProfile.getInstance().getCustDistrict();
        aadhaarBlock.perState = CustomerProfile.getInstance().getCustState();
        aadhaarBlock.perPostalCode = CustomerProfile.getInstance().getCustPincode();
        Fragment onBoardKUACustomerDetailsFragment = new FragmentOnBoardKUACustomerDetails();
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadhaarBlock", aadhaarBlock);
        onBoardKUACustomerDetailsFragment.setArguments(bundle);
        // The whole back stack is cleared, and the details screen is added under the
        // "backRestrictFragmentsTag" tag, so back navigation cannot return to this form.
        getActivity().getSupportFragmentManager().popBackStack(null, 1);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("backRestrictFragmentsTag");
        transaction.replace(R.id.frag_container, onBoardKUACustomerDetailsFragment, "backRestrictFragmentsTag");
        transaction.commit();
    }

    /**
     * The first dialog button closes both the dialog and the hosting activity.
     */
    @Override
    public void oneFirstButtonClick(DialogGeneric dialogGeneric) {
        dialogGeneric.dismiss();
        getActivity().finish();
    }


    /**
     * Only passes the default creation extras through from the superclass.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * The second dialog button only closes the dialog and keeps the user on this screen.
     */
    @Override
    public void onSecondButtonClick(DialogGeneric dialogGeneric) {
        dialogGeneric.dismiss();
    }

    /**
     * Scanner callback. The work is moved to the UI thread, an error code of "0" counts as a
     * successful capture, and any other code shows the scanner's message.
     */
    @Override
    public void sendData(PIDDataClass pidDataClass, String errorCodeNew, String msg, String s2) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This is a separate scan-strength indicator from the main fingerprint icon: it
                // shows a strong or weak circle and returns to the idle image 3000 ms later.
                final ImageView imgScanStrength = (ImageView) mView.findViewById(R.id.imgView_finger_print);
                try {
                    if (errorCodeNew.equalsIgnoreCase("0")) {
                        // onSuccess runs before the indicator update, so the request is submitted
                        // even if the indicator code below throws.
                        onSuccess(pidDataClass);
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
                        // A failed capture does not change attempts or singleSuccess; the user can
                        // simply tap the icon again.
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setText(msg);
                        imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_weak));
                        imgScanStrength.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The delayed reset may run after the fragment has been
                                    // detached, and getResources then throws, which is why this
                                    // call has its own catch.
                                    imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.ic_thumb_scan));
                                } catch (Exception ignored) {
                                }
                            }
                        }, 3000);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }
}
