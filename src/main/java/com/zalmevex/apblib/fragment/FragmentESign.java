/*
 * Collects a customer's mobile number, requests an OTP for it, and verifies that OTP to fetch the
 * customer's profile, which it then hands to FragmentEsignFinger. Network work runs as
 * GenerateOTPTask and EsignProfileTask on a shared executor behind a loading dialog. Results come
 * back as GenerateOTPEvent and EsignProfileEvent to the Otto subscriber methods, which is why the
 * fragment stays registered on the bus for the life of its view. The OTP request is kept in a
 * field so that retry and resend send it again. The verification token travels from the OTP
 * response to the profile request through shared preferences. Location permission, enabled
 * location and both LocationUtil checks must all pass before an OTP is requested and again before
 * it is verified.
 */
package com.zalmevex.apblib.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dto.EsignBlock;
import com.zalmevex.apblib.dto.EsignProfileRequestDTO;
import com.zalmevex.apblib.dto.EsignProfileResponseDTO;
import com.zalmevex.apblib.dto.GenerateOTPRequestDTO;
import com.zalmevex.apblib.dto.GenerateOTPResponseDTO;
import com.zalmevex.apblib.event.EsignProfileEvent;
import com.zalmevex.apblib.event.GenerateOTPEvent;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.response.EsignProfileResponse;
import com.zalmevex.apblib.response.GenerateOTPResponse;
import com.zalmevex.apblib.task.EsignProfileTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.cashdeposit.GenerateOTPTask;
import com.google.android.material.textfield.TextInputLayout;

import com.squareup.otto.Subscribe;

/**
 * Also acts as the callback for the error dialogs built in onOTPGenerated: the first button only
 * closes the dialog, and the second resends the OTP request.
 */
public class FragmentESign extends FragmentAPBBase implements View.OnClickListener, DialogGeneric.GenericDialogCallBack {
    private View mView;
    private TextInputLayout mobileNumberLayout;
    /**
     * The entered mobile number, set on each valid proceed and later copied into the EsignBlock
     * and CustomerProfile.
     */
    private String customerID;
    /**
     * The last OTP request built; makeOTPRequest sends it, so retry and resend reuse the same
     * values, its session id included.
     */
    private GenerateOTPRequestDTO dto;
    /**
     * The OTP dialog currently on screen; showOTPDialog reassigns it on every call, and the
     * dialog's button listeners dismiss through this field.
     */
    private AlertDialog otpDialog;
    /**
     * Counts the failed profile fetches that reopen the OTP dialog; only showOTPDialog changes it.
     */
    private int retryCount = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // False because the fragment manager attaches the view to the container itself.
        mView = inflater.inflate(R.layout.frag_esign, container,false);
        // Registration lets the @Subscribe methods below receive events; onDestroyView
        // unregisters, so events arriving after the view is gone are not delivered here.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    private void init() {
        Typeface tf = Util.getTondoRegularTypeFace(getContext());
        Typeface tfBold = Util.getTondoBoldTypeFace(getContext());

        ((TextView)mView.findViewById(R.id.tv_frag_esign_title)).setText("Update Customer Profile");
        ((TextView)mView.findViewById(R.id.tv_frag_esign_title)).setTypeface(tfBold);

        mobileNumberLayout = mView.findViewById(R.id.input_layout_esign_mobile);
        Util.setInputNumberLayout(mobileNumberLayout,
                tf);

        ((Button)mView.findViewById(R.id.btn_esign_proceed)).setTypeface(tfBold);
        ((Button)mView.findViewById(R.id.btn_esign_confirm)).setTypeface(tfBold);
        ((TextView)mView.findViewById(R.id.tv_esign_top)).setTypeface(tf);

        // Both buttons route to onClick.
        mView.findViewById(R.id.btn_esign_proceed).setOnClickListener(this);
        mView.findViewById(R.id.btn_esign_confirm).setOnClickListener(this);

        // Starts in mobile-entry mode: proceed button visible, confirm button hidden, number field
        // editable.
        setESignView(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Only the proceed button has a branch here.
        if (v.getId() == R.id.btn_esign_proceed) {
            // Without the fine location permission, or with location services off,
            // initiateLocation(true) from the base class takes over and this click requests
            // nothing; the user has to press proceed again.
            if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(getActivity())) {
                initiateLocation(true);
                return;
            }
            // Both LocationUtil checks must return true to continue; if either is false, the
            // latlon_not_match alert is shown instead.
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                doProceedOTPGenerate();
            }else{
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        }
    }

    private void doProceedOTPGenerate() {
        // Validates the field against a length of 10 and sets one of the two messages on the
        // layout when it fails; any failure stops here.
        if (!Util.isValidInputTextFieldValue(mobileNumberLayout, "Enter Customer Mobile Number", "Enter 10 digit Customer Mobile Number", 10)) {
            return;
        }
        customerID = mobileNumberLayout.getEditText().getText().toString();
        // The number must start with 6, 7, 8 or 9: 9876543210 passes, while 5876543210 gets the
        // invalid mobile number error and stops.
        if (customerID.startsWith("6") || customerID.startsWith("7") || customerID.startsWith("8") || customerID.startsWith("9")) {
        } else {
            Util.setInputLayoutError(mobileNumberLayout, "invalid mobile number");
            return;
        }
        // A fresh request is built on each valid proceed; all values are fixed except the customer
        // id and the session id, which is taken once here.
        dto = new GenerateOTPRequestDTO();
        dto.setVer("1.0");
        dto.setFeSessionId(Util.sessionId());
        dto.setChannel("RAPP");
        dto.setCustomerId(customerID);
        dto.setPartnerId("RETAPP");
        dto.setUcid("ESIGN");
        makeOTPRequest();
    }

    private void makeOTPRequest() {
        // The loading dialog stays up until a subscriber method dismisses it when the matching
        // event arrives.
        DialogUtil.showLoadingDialog(getActivity());
        // Submitted to the shared executor, so the network call runs off the main thread.
        ThreadUtils.getDefaultExecutorService().submit(new GenerateOTPTask(dto));
    }

    /**
     * Switches between mobile-entry mode (true) and OTP mode (false): it swaps the top text, shows
     * only the matching button, and unlocks or locks the number field. Locking saves the field's
     * KeyListener in its tag and clears it, so typing stops. Unlocking restores the saved
     * listener, or, when the tag holds none, stores the current listener for later.
     */
    private void setESignView(boolean isTopView) {
        ((TextView)mView.findViewById(R.id.tv_esign_top)).setText(isTopView ? R.string.text_esign_top_mobile : R.string.text_esign_top_otp);
        mView.findViewById(R.id.btn_esign_proceed).setVisibility(isTopView ? View.VISIBLE:View.GONE);
        mView.findViewById(R.id.btn_esign_confirm).setVisibility(isTopView ? View.GONE:View.VISIBLE);

        EditText editText = mobileNumberLayout.getEditText();
        if (isTopView) {
            Object object = editText.getTag();
            if (object == null || !(object instanceof KeyListener)) {
                editText.setTag(editText.getKeyListener());
                editText.setKeyListener(editText.getKeyListener());
            } else {
                editText.setKeyListener((KeyListener) object);
            }
        }else{
            editText.setTag(editText.getKeyListener());
            editText.setKeyListener(null);
        }
    }

    @Subscribe
    public void onOTPGenerated(GenerateOTPEvent event) {
        // Closes the loading dialog from makeOTPRequest before any branch runs.
        DialogUtil.dismissLoadingDialog();
        GenerateOTPResponse response = event.getResponse();
        GenerateOTPResponseDTO responseDTO = response.getResponseDTO();
        DialogGeneric dialogGeneric = new DialogGeneric();
        if (responseDTO != null) {
            // Success is the string code "0", compared ignoring case; a null code or any other
            // code shows the server message with a Retry button.
            if (responseDTO.getCode() != null && responseDTO.getCode().equalsIgnoreCase("0")) {
                // The token is stored under otpToken for doOTPConfirmTask, and a later successful
                // OTP overwrites it.
                APBSharedPrefrenceUtil.putString("otpToken", responseDTO.getVerificationToken());
                // A first display, not a retry, so no error text is shown and retryCount is
                // untouched.
                showOTPDialog(false, "");
            } else {
                // Retry leads to onSecondButtonClick and the negative button to
                // oneFirstButtonClick, because this fragment is passed as the callback.
                dialogGeneric.config(response.getMessageText(),
                        getString(R.string.btn_name_negative),
                        getString(R.string.btn_retry), false,
                        getActivity().getResources().getColor(R.color.error_dialog_textcolor),
                        getActivity().getResources().getColor(R.color.error_dialog_bgcolor),
                        this);
                dialogGeneric.show(getActivity().getSupportFragmentManager(), getString(R.string.EsignOTP));
            }
        } else {
            // Without a response body, the message starts with Something Went Wrong. and appends
            // the server text only when it is non-null.
            dialogGeneric.config("Something Went Wrong.\n" + ((response.getMessageText() != null) ? response.getMessageText() : ""),
                    "Cancel",
                    "Retry", false,
                    getActivity().getResources().getColor(R.color.error_dialog_textcolor),
                    getActivity().getResources().getColor(R.color.error_dialog_bgcolor),
                    this);
            dialogGeneric.show(getActivity().getSupportFragmentManager(), getString(R.string.EsignOTP));
        }
    }

    @Override
    public void oneFirstButtonClick(DialogGeneric dialog) {
        // Cancel only closes the dialog, so the screen stays in mobile-entry mode for another
        // attempt.
        dialog.dismiss();
    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialog) {
        dialog.dismiss();
        // Sends the stored dto again, with its original session id.
        makeOTPRequest();
    }

    @Subscribe
    public void onEsignProfileFetched(EsignProfileEvent esignProfileEvent) {
        // Closes the loading dialog from doOTPConfirmTask.
        DialogUtil.dismissLoadingDialog();
        EsignProfileResponse response = esignProfileEvent.getResponse();
        // Navigation needs a zero code plus a non-null response body, profile info and customer
        // details. Every other case reopens the OTP dialog as a retry with the server message. For
        // example, code 0 with a body whose profile info is null reaches a showOTPDialog(true,
        // ...) call and raises retryCount by one.
        if (response.getCode() == 0) {
            EsignProfileResponseDTO esignProfileResponseDTO = response.getResponseDTO();
            if (esignProfileResponseDTO == null) {
                showOTPDialog(true, response.getMessageText());
            } else if (esignProfileResponseDTO.getProfileInfo() != null) {
                EsignProfileResponseDTO.ProfileInfo profileInfo = esignProfileResponseDTO.getProfileInfo();
                if (profileInfo.getCustDetails() != null) {
                    EsignProfileResponseDTO.CustDetails custDetails = profileInfo.getCustDetails();
                    Fragment fragment = new FragmentEsignFinger();
                    Bundle bundle = new Bundle();

                    // The profile is flattened into a parcelable EsignBlock, which the next
                    // fragment receives as its argument under the esignblock key.
                    EsignBlock esignBlock = converToEsignBlock(profileInfo, custDetails);

                    bundle.putParcelable("esignblock", esignBlock);
                    fragment.setArguments(bundle);

                    // These are static fields, so the values outlive this fragment; the session id
                    // comes from sessionIdSba, not from the sessionId used in this fragment's
                    // requests.
                    CustomerProfile.sessionId = Util.sessionIdSba();
                    CustomerProfile.customerID = customerID;

                    // Pops every back stack entry, so pressing back from the finger screen does
                    // not return to this flow. It then adds the replace under eSIGNFinger; both
                    // operations are queued on the same manager and run in that order.
                    getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.frag_container, fragment)
                            .addToBackStack("eSIGNFinger")
                            .commit();
                } else {
                    showOTPDialog(true, response.getMessageText());
                }
            } else {
                showOTPDialog(true, response.getMessageText());
            }
        } else {
            showOTPDialog(true, response.getMessageText());
        }
    }

    /**
     * Copies profile info and customer details into an EsignBlock, using the entered number as the
     * msisdn rather than a value from the response. Middle and last names, Aadhaar id, PAN, father
     * name and both incomes become "" when null. The first name and the other setter-filled fields
     * pass through unchanged, null included.
     */
    private EsignBlock converToEsignBlock(EsignProfileResponseDTO.ProfileInfo profileInfo, EsignProfileResponseDTO.CustDetails custDetails) {
        EsignBlock esignBlock = new EsignBlock();
        esignBlock.custMsisdn = customerID;

        esignBlock.custFname = profileInfo.getCUST_FIRST_NAME();
        esignBlock.custMname = profileInfo.getCUST_MIDDLE_NAME() != null ? profileInfo.getCUST_MIDDLE_NAME() : "";
        esignBlock.custLname = profileInfo.getCUST_LAST_NAME() != null ? profileInfo.getCUST_LAST_NAME() : "";

        esignBlock.aadhaarId = custDetails.getAadhaarId() != null ? custDetails.getAadhaarId() : "";
        esignBlock.pan = custDetails.getPan() != null ? custDetails.getPan() : "";
        esignBlock.fatherName = custDetails.getFatherName() != null ? custDetails.getFatherName() : "";
        esignBlock.agriculturalIncome = custDetails.getAgriculturalIncome() != null ? custDetails.getAgriculturalIncome() : "";
        esignBlock.nonAgriculturalIncome = custDetails.getNonAgriculturalIncome() != null ? custDetails.getNonAgriculturalIncome() : "";

        esignBlock.setAccountNumber(custDetails.getAccountNumber());
        esignBlock.setUidToken(custDetails.getUidToken());
        esignBlock.setRegStatus(custDetails.getRegStatus());
        esignBlock.setOccupation(custDetails.getOccupation());
        esignBlock.setAnnualIncome(custDetails.getAnnualIncome());
        esignBlock.setPanStatus(custDetails.getPanStatus());
        // The mother's maiden name goes into the motherName field.
        esignBlock.setMotherName(custDetails.getMotherMaidenName());
        esignBlock.setPermanentAddress1(custDetails.getPermanentAddress1());
        esignBlock.setPermanentAddress2(custDetails.getPermanentAddress2());
        esignBlock.setPermanentAddress3(custDetails.getPermanentAddress3());
        esignBlock.setPermanentAddress4(custDetails.getPermanentAddress4());
        esignBlock.setPermanentPostalCode(custDetails.getPermanentPostalCode());
        esignBlock.setPermanentDistrict(custDetails.getPermanentDistrict());
        esignBlock.setPermanentState(custDetails.getPermanentState());
        esignBlock.setPermanentCity(custDetails.getPermanentCity());
        esignBlock.seteSign(custDetails.geteSign());

        // The incomes are set through both the public fields above and these setters, each with
        // the same empty-string default.
        esignBlock.setAgriculturalIncome(custDetails.getAgriculturalIncome() != null ? custDetails.getAgriculturalIncome() : "");
        esignBlock.setNonAgriculturalIncome(custDetails.getNonAgriculturalIncome() != null ? custDetails.getNonAgriculturalIncome() : "");

        esignBlock.setCustDOB(custDetails.getDateOfBirth());
        esignBlock.setCustGender(custDetails.getCustGender());
        esignBlock.setMaritalStatus(custDetails.getMaritalStatus());
        esignBlock.setLocalAddress1(custDetails.getLocalAddress1());
        esignBlock.setLocalAddress2(custDetails.getLocalAddress2());
        esignBlock.setLocalAddress3(custDetails.getLocalAddress3());
        esignBlock.setLocalAddress4(custDetails.getLocalAddress4());
        esignBlock.setLocalCity(custDetails.getLocalCity());
        esignBlock.setLocalDistrict(custDetails.getLocalDistrict());
        esignBlock.setLocalPostalCode(custDetails.getLocalPostalCode());
        esignBlock.setLocalState(custDetails.getLocalState());

        // For nominee and guardian, only the first names are carried over as the names.
        esignBlock.setNomineeName(custDetails.getNomineeFname());
        esignBlock.setNomineeId(custDetails.getNomineeId());
        esignBlock.setNomineeDob(custDetails.getNomineeDob());
        esignBlock.setNomineeRelationship(custDetails.getNomineeRelationship());
        esignBlock.setNomineeAddress1(custDetails.getNomineeAddress1());
        esignBlock.setNomineeAddress2(custDetails.getNomineeAddress2());
        esignBlock.setNomineeAddress3(custDetails.getNomineeAddress3());
        esignBlock.setNomineeAddress4(custDetails.getNomineeAddress4());
        esignBlock.setNomineeCity(custDetails.getNomineeCity());
        esignBlock.setNomineeDistrict(custDetails.getNomineeDistrict());
        esignBlock.setNomineeState(custDetails.getNomineeState());
        esignBlock.setNomineeZip(custDetails.getNomineeZip());

        esignBlock.setGuardianName(custDetails.getGuardianFname());
        esignBlock.setGuardianDob(custDetails.getGuardianDateOfBirth());
        esignBlock.setGuardianRelation(custDetails.getGuardianRelationship());
        esignBlock.setGuardianAddress1(custDetails.getGuardianAddress1());
        esignBlock.setGuardianAddress2(custDetails.getGuardianAddress2());
        esignBlock.setGuardianAddress3(custDetails.getGuardianAddress3());
        esignBlock.setGuardianAddress4(custDetails.getGuardianAddress4());
        esignBlock.setGuardianCity(custDetails.getGuardianCity());
        esignBlock.setGuardianDistrict(custDetails.getGuardianDistrict());
        esignBlock.setGuardianState(custDetails.getGuardianState());
        esignBlock.setGuardianZip(custDetails.getGuardianZip());
        return esignBlock;
    }

    /**
     * Builds a new OTP dialog from a freshly inflated view on each call. When isRetry is true, the
     * counter rises first and the message becomes the OTP field's error. The count is only
     * compared for equality with 3, so retry counts 1, 2, 4 and above still show the dialog.
     */
    private void showOTPDialog(boolean isRetry, String message) {

        LayoutInflater        li         = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view          = li.inflate(R.layout.update_profile_otp_dialog_apb, null);
        if (isRetry) {
            retryCount++;
            // the third failed attempt shows no dialog
            if (retryCount == 3) {
                return;
            }
            TextInputLayout otpInputLayout = view.findViewById(R.id.input_layout_esign_otp);
            Util.setInputLayoutError(otpInputLayout, message);
        }
        AlertDialog.Builder AlertBuilder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so only its Cancel, Verify and resend controls close it.
        AlertBuilder.setCancelable(false);
        AlertBuilder.setView(view);
        otpDialog = AlertBuilder.show();

        view.findViewById(R.id.btCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses through the field, which at this point refers to the dialog shown
                // above.
                otpDialog.dismiss();
            }
        });
        view.findViewById(R.id.btVerify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a length of 6; both failure cases show the same message, and the dialog
                // stays open.
                if (!Util.isValidInputTextFieldValue((TextInputLayout) view.findViewById(R.id.input_layout_esign_otp), "Please input correct OTP or try regenerating the OTP", "Please input correct OTP or try regenerating the OTP", 6)) {
                    return;
                }

                // Applies the same location checks as the proceed button; on failure, the dialog
                // stays open.
                if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(getActivity())) {
                    initiateLocation(true);
                    return;
                }
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    // The dialog closes before the confirm task starts, and a failed fetch opens a
                    // new one through onEsignProfileFetched.
                    otpDialog.dismiss();
                    doOTPConfirmTask(((TextInputLayout) view.findViewById(R.id.input_layout_esign_otp)).getEditText().getText().toString());
                }else{
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            }
        });
        view.findViewById(R.id.tv_esign_otp_resend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otpDialog.dismiss();
                // Resends the stored request; if that succeeds, onOTPGenerated stores a new token
                // and opens a new dialog.
                doResendOTP();
            }
        });
    }

    /**
     * Sends the OTP with the token stored by onOTPGenerated, or "" when none was stored. Unlike
     * the OTP request, it uses Constants.DEFAULT_VERSION and a session id taken at the time of the
     * call.
     */
    private void doOTPConfirmTask(String otp) {
        EsignProfileRequestDTO esignProfileRequestDTO = new EsignProfileRequestDTO();
        esignProfileRequestDTO.setChannel("RAPP");
        esignProfileRequestDTO.setFeSessionId(Util.sessionId());
        esignProfileRequestDTO.setVer(Constants.DEFAULT_VERSION);
        esignProfileRequestDTO.setPartnerId("RETAPP");
        esignProfileRequestDTO.setOtp(otp);
        esignProfileRequestDTO.setVerificationToken(APBSharedPrefrenceUtil.getString("otpToken", ""));

        // onEsignProfileFetched dismisses this loading dialog when the EsignProfileEvent arrives.
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new EsignProfileTask(esignProfileRequestDTO));
    }

    private void doResendOTP() {
        makeOTPRequest();
    }

    @Nullable
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Nullable
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
