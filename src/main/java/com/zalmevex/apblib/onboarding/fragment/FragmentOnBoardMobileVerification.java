/*
 * Runs the mobile-number verification step of onboarding. The user confirms Indian nationality,
 * enters a 10-digit number, requests an OTP and enters the 6-digit code; a verified code leads to
 * a customer-profile fetch whose result opens the KYC or non-KYC next screen, an error alert, or
 * an error result screen. OTP and profile requests run as tasks on a single-threaded executor and
 * their results come back through the Otto bus to the @Subscribe handlers, which is why the
 * fragment registers in onCreateView and unregisters in onDestroyView. The retailer circle is
 * fetched through an RxJava Single, cached in shared preferences once per day of the year, and
 * read back into the OTP and profile requests. The fields customerNo, txnId, verificationToken,
 * isOtpReceived and isOtpVerified carry the progress between clicks and bus callbacks.
 */
package com.zalmevex.apblib.onboarding.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.GenerateOtpRestRequestDto;
import com.zalmevex.apblib.dto.GenerateOtpRestResponseDto;
import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.zalmevex.apblib.dto.VerifyOtpRestRequestDto;
import com.zalmevex.apblib.event.GenerateOtpRestEvent;
import com.zalmevex.apblib.event.VerifyOtpRestEvent;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.onboarding.dialog.DialogNationalityErr;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.onboarding.dto.FetchProfileRequestDto;
import com.zalmevex.apblib.onboarding.dto.FetchProfileResponseDto;
import com.zalmevex.apblib.onboarding.dto.RetailerProfileResponseDto;
import com.zalmevex.apblib.onboarding.event.FetchProfileEvent;
import com.zalmevex.apblib.onboarding.provider.NewOnBoardingProvider;
import com.zalmevex.apblib.onboarding.response.FetchProfileResponse;
import com.zalmevex.apblib.onboarding.task.FetchProfileTask;
import com.zalmevex.apblib.onboarding.task.GenerateOtpRestTask;
import com.zalmevex.apblib.onboarding.task.VerifyOtpRestTask;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.response.GenerateOtpRestResponse;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.squareup.otto.Subscribe;
import io.reactivex.SingleObserver;
public class FragmentOnBoardMobileVerification extends FragmentAPBBase implements View.OnClickListener {

    /**
     * Created in onCreate, so it exists before init can call fetchRetailerProfile from
     * onCreateView.
     */
    private NewOnBoardingProvider mProvider;
    /**
     * Read from the fragment arguments in init, filled with profile data in openOnBoardingFlow,
     * and passed as the argument of the next fragment.
     */
    private AadhaarBlock aadhaarBlock;
    private View mView;
    /**
     * True once an OTP has been generated for customerNo and the typed number still matches it;
     * the OTP watcher only shows submit while this holds.
     */
    private boolean isOtpReceived;
    /**
     * Set only by a successful verify response; it makes the submit button skip verification and
     * go straight to the profile fetch.
     */
    private boolean isOtpVerified;
    private TextInputLayout customerLayout;
    private TextInputLayout otpLayout;
    /**
     * Trimmed number for which the last OTP was generated; null until then and reset to null at
     * the start of every send.
     */
    private String customerNo;
    /**
     * Transaction id and token from the OTP generation response; both are handed to the verify
     * request and cleared on each new send so a stale pair is never reused.
     */
    private String txnId;
    private String verificationToken;
    /**
     * Decides the IVR flag of the next OTP request; onReSendClick updates it only after it has
     * sent, so it affects the following resend.
     */
    private boolean isResendIVRButtonEnabled = false;
    /**
     * Copy of the service's IVR flag from the last successful generation, false when the response
     * leaves it null.
     */
    private boolean isIvrEnabledInService = false;
    /**
     * Only filled from the cached preference here; the requests read the preference directly
     * rather than this field.
     */
    private String mRetCircle;

    /**
     * Holds the retailer-profile subscription so onDestroyView can dispose it; clear keeps the
     * container usable if the view is created again.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    // Refresh the cached retailer circle once per day
    private void checkForRetailerCircle() {
        // The stored day-of-year is compared with today's: for example a cached 45 against today's
        // 46 triggers a fetch, while a match reuses the cached circle unless it is empty.
        int date = APBSharedPrefrenceUtil.getInteger("chachedRetailerCircleDay", -1);
        int cday = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (date != cday) {
            fetchRetailerProfile();
        } else {
            mRetCircle = APBSharedPrefrenceUtil.getString("catchedRetailerCircle", "");
            if (mRetCircle.isEmpty()) {
                fetchRetailerProfile();
            }
        }
    }

    /**
     * Builds the verify request from the number the OTP was generated for, the trimmed OTP text
     * and the token from generation; txnId goes to the task separately. The result arrives in
     * onOtpVerified.
     */
    private void doVerifyOtpTask() {
        VerifyOtpRestRequestDto verifydto = new VerifyOtpRestRequestDto();
        verifydto.setCustType(aadhaarBlock.custType);
        verifydto.setVer(Constants.DEFAULT_VERSION);
        verifydto.setFeSessionId(CustomerProfile.sessionId);
        verifydto.setLanguageId("001");
        verifydto.setCustomerId(customerNo);
        verifydto.setOtpCode(otpLayout.getEditText().getText().toString().trim());
        verifydto.setVerificationToken(verificationToken);
        verifydto.setDbtConsent(aadhaarBlock.dbtConsent);
        VerifyOtpRestTask verifyOtpRestTask = new VerifyOtpRestTask(verifydto, txnId);
        // The loading dialog is shown here and dismissed in onOtpVerified on failure, or in
        // onCustomerProfileFetched after a successful verification leads to the profile fetch.
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getSingleThreadedExecutor().submit(verifyOtpRestTask);
    }

    /**
     * Requests the profile of customerNo with the cached circle. It shows no dialog itself, so
     * callers show one and onCustomerProfileFetched dismisses it.
     */
    private void fetchCustomerProfile() {
        FetchProfileRequestDto dto = new FetchProfileRequestDto();
        dto.setCustType(aadhaarBlock.custType);
        dto.setCustomerId(customerNo);
        dto.setLanguageId("001");
        dto.setFeSessionId(CustomerProfile.sessionId);
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setCircle(APBSharedPrefrenceUtil.getString("catchedRetailerCircle", ""));
        FetchProfileTask fetchProfileTask = new FetchProfileTask(dto);
        ThreadUtils.getSingleThreadedExecutor().submit(fetchProfileTask);
    }

    /**
     * Fetches the retailer profile asynchronously and, when the response carries a circle, stores
     * it together with today's day-of-year, which is what checkForRetailerCircle compares against.
     */
    private void fetchRetailerProfile() {
        GenericRequestDTO dto = new GenericRequestDTO();

        dto.setChannel("RAPP");
        dto.setCustType(aadhaarBlock.custType);
        dto.setFeSessionId(Util.sessionId());
        dto.setLangId("001");
        dto.setVer(Constants.DEFAULT_VERSION);
        mProvider.fetchRetailerProfile(dto)
                .doFinally(() -> DialogUtil.dismissLoadingDialog())
                .subscribe(new SingleObserver<APBCommonResponse<RetailerProfileResponseDto.DataDto>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is added before the dialog is shown so clearing it in
                        // onDestroyView cancels the call; doFinally then dismisses the dialog
                        // whether the call succeeds, fails or is disposed.
                        mCompositeDisposable.add(d);
                        DialogUtil.showLoadingDialog(getContext());
                    }

                    @Override
                    public void onSuccess(APBCommonResponse<RetailerProfileResponseDto.DataDto> response) {
                        // A successful response without a circle is treated as a failure, so the
                        // cache day is not updated and the next check fetches again.
                        if (response.isSuccessful() && response.getData() != null && response.getData().getCircle() != null) {
                            APBSharedPrefrenceUtil.putString("catchedRetailerCircle", response.getData().getCircle());
                            APBSharedPrefrenceUtil.putInteger("chachedRetailerCircleDay", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                        } else {
                            // Both failure paths open the non-cancelable retry dialog, which
                            // fetches again on Retry.
                            showErrorDialog(response.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorDialog(getString(R.string.something_wrong));
                    }
                });
    }

    /**
     * Wires up the screen after onCreateView has inflated mView. The arguments must be present and
     * hold "aadhaarBlock", because its custType is read at once for the title.
     */
    private void init() {
        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());
        Typeface tondoRegularTypeFace = Util.getTondoRegularTypeFace(getContext());

        Bundle bundle = getArguments();
        aadhaarBlock = bundle.getParcelable("aadhaarBlock");
        // Referrer details are stored in static CustomerProfile fields; openKYCOnBoardingFlow
        // later clears them if the user changes the number away from the referrer's.
        CustomerProfile.referer = bundle.getString("referrer", "");
        CustomerProfile.refererCustNo = bundle.getString("customerMobileNum", "");

        TextView tvTitle = mView.findViewById(R.id.tv_frag_mobile_old_title);
        tvTitle.setTypeface(tondoBoldTypeFace);
        tvTitle.setText(AadhaarBlock.getTitleForOnboarding(aadhaarBlock.custType));

        ((Button) mView.findViewById(R.id.btn_onboard_submit)).setTypeface(tondoBoldTypeFace);
        ((TextView)mView.findViewById(R.id.tv_onboard_send_otp)).setTypeface(tondoBoldTypeFace);
        ((TextView)mView.findViewById(R.id.tv_onboard_resend_otp)).setTypeface(tondoBoldTypeFace);
        // Assigned here rather than at its declaration; onClick depends on it through
        // isIndianNationalChecked, so it must be set before any click.
        mRGNationality = (RadioGroup) mView.findViewById(R.id.rg_mobile_verification);

        customerLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_mobile_old_customer_mobile);
        otpLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_onboard_otp);
        Util.setInputNumberLayout(customerLayout, tondoRegularTypeFace);
        Util.setInputLayouts(otpLayout, tondoRegularTypeFace);

        // Prefills the number when a referrer number was passed, so the user can send an OTP to it
        // directly.
        if (Util.isValidString(CustomerProfile.refererCustNo)) {
            customerLayout.getEditText().setText(CustomerProfile.refererCustNo);
        }

        mView.findViewById(R.id.btn_onboard_submit).setOnClickListener(this);
        mView.findViewById(R.id.tv_onboard_send_otp).setOnClickListener(this);
        mView.findViewById(R.id.tv_onboard_resend_otp).setOnClickListener(this);

        customerLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence customerNumber, int start, int before, int count) {
                // Does nothing until an OTP has been generated. Retyping exactly the 10-digit
                // number that received the OTP brings the OTP block back; any other text hides it,
                // and only a different number drops isOtpReceived.
                if (customerNo != null) {
                    // Example: OTP sent to 9876543210; deleting the last digit gives 9 characters,
                    // hiding the block with isOtpReceived still cleared because the text differs;
                    // typing the 0 again restores both.
                    if (customerNumber.length() == 10 && customerNo.equalsIgnoreCase(customerNumber.toString())) {
                        isOtpReceived = true;
                        setOtpLayoutVisibility(true);
                    } else {
                        setOtpLayoutVisibility(false);
                        if (!customerNo.equalsIgnoreCase(customerNumber.toString())) {
                            isOtpReceived = false;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        otpLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence otpText, int start, int before, int count) {
                // Submit appears only for exactly 6 trimmed characters after an OTP was received;
                // any other length hides it again.
                if (isOtpReceived && otpText.toString().trim().length() == 6) {
                    mView.findViewById(R.id.btn_onboard_submit).setVisibility(View.VISIBLE);
                    Util.hideSoftKeyPad(getActivity());
                } else {
                    mView.findViewById(R.id.btn_onboard_submit).setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        customerLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // When the field loses focus still holding the number the OTP was sent to, it is
                // locked so the number cannot change under a pending OTP, and submit follows the
                // verification state.
                if (!b && isOtpReceived && customerLayout.getEditText().getText().toString().trim().equalsIgnoreCase(customerNo)) {
                    EditText et = customerLayout.getEditText();
                    et.setClickable(false);
                    et.setLongClickable(false);
                    et.setEnabled(false);

                    if (isOtpVerified) {
                        mView.findViewById(R.id.btn_onboard_submit).setVisibility(View.VISIBLE);
                    } else {
                        mView.findViewById(R.id.btn_onboard_submit).setVisibility(View.GONE);
                    }
                }
            }
        });

        // Choosing "no" opens the error dialog right away; onClick also blocks every button while
        // "yes" is not checked.
        mRGNationality.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.radio_mobile_verification_no) {
                openNationalityErrorDialog();
            }
        });

        // The circle is refreshed only when the fine-location permission is granted, location is
        // on, and both LocationUtil checks return true; the same gate guards every network action
        // in onClick.
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                && Util.isLocationEnabled(getActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                checkForRetailerCircle();
            } else {
                Util.showErrorAlert(getContext(),
                        getString(R.string.latlon_not_match));
            }
        } else {
            // Without permission or with location off, the base class's initiateLocation is called
            // and the circle is not fetched yet.
            initiateLocation(true);
        }
    }

    /**
     * Unlocks the mobile field so the user can change the number; reached from the send button
     * while it reads as the change action.
     */
    private void onEditClicked() {
        EditText et = customerLayout.getEditText();
        et.setClickable(true);
        et.setEnabled(true);
        et.setLongClickable(true);
    }

    /**
     * Resends with the IVR flag as it stands, then sets the flag for the next resend. Example: the
     * service reports IVR enabled; the first resend goes with IVR false and relabels the button
     * for IVR, the second goes with IVR true.
     */
    private void onReSendClick() {
        setOtpLayoutVisibility(false);
        onSendOtpClicked();
        // These run right after the request is submitted and before its response, so the screen
        // shows no stale verification while the new OTP is pending.
        isOtpVerified = false;
        otpLayout.getEditText().setText("");

        if (isIvrEnabledInService) {
            ((TextView)mView.findViewById(R.id.tv_onboard_resend_otp)).setText(R.string.text_receive_otp_ivr);
            isResendIVRButtonEnabled = true;
        } else {
            ((TextView)mView.findViewById(R.id.tv_onboard_resend_otp)).setText(R.string.text_resend_otp);
            isResendIVRButtonEnabled = false;
        }
    }

    /**
     * Validates the field as a 10-digit mobile number and stops at the first failing check, which
     * sets its own error on the layout.
     */
    private void onSendOtpClicked() {
        if (!Util.isValidInputTextFieldValue(customerLayout, "Enter Customer Mobile Number", "Enter 10 digit Customer Mobile Number", 10)) {
            return;
        }

        customerLayout.setError("");
        customerLayout.setErrorEnabled(false);

        String mobile = customerLayout.getEditText().getText().toString();

        if (!Util.isValidMobileNumber(customerLayout, getString(R.string.apb_invalid_number))) {
            return;
        }

        // All OTP state from an earlier number is cleared before the request so a late answer
        // cannot be paired with an old txnId or token; onOtpGenerated fills them again.
        customerNo = null;
        txnId = null;
        verificationToken = null;

        isOtpReceived = false;
        isOtpVerified = false;

        otpLayout.getEditText().setText("");

        // The untrimmed text goes into the request and CustomerProfile, while customerNo is later
        // set from the trimmed text.
        CustomerProfile.customerID = mobile;

        GenerateOtpRestRequestDto otpREstDto = new GenerateOtpRestRequestDto();
        otpREstDto.setCustType(aadhaarBlock.custType);
        otpREstDto.setCustomerId(mobile);
        otpREstDto.setVer(Constants.DEFAULT_VERSION);
        otpREstDto.setFeSessionId(CustomerProfile.sessionId);
        otpREstDto.setLanguageId("001");
        otpREstDto.setCircle(APBSharedPrefrenceUtil.getString("catchedRetailerCircle", ""));
        // The request type follows the customer type: "ONBOARDING" for SBA customers, "ONB_WALLET"
        // for all others.
        if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            otpREstDto.setRequestType("ONBOARDING");
        } else {
            otpREstDto.setRequestType("ONB_WALLET");
        }
        if(isResendIVRButtonEnabled) {
            otpREstDto.setIVR(true);
        }
        else{
            otpREstDto.setIVR(false);
        }

        // The response reaches onOtpGenerated on the bus, which dismisses the dialog shown here.
        GenerateOtpRestTask generateOtpTask = new GenerateOtpRestTask(otpREstDto, mobile);
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getSingleThreadedExecutor().submit(generateOtpTask);
    }

    private void openKYCOnBoardingFlow() {
        // Referrer data is kept only while the verified number still equals the referrer's number;
        // otherwise both fields are nulled so the referral is not carried to another customer.
        if (!customerLayout.getEditText().getText().toString().equalsIgnoreCase(CustomerProfile.refererCustNo)) {
            CustomerProfile.referer = null;
            CustomerProfile.refererCustNo = null;
        }
        openSuccessResultFragment(new FragmentOnBoardPOIType());
    }

    @Override
    public void onClick(View view) {
        // Nationality is checked first, so no button does anything until "yes" is selected,
        // including when nothing is checked.
        if (!isIndianNationalChecked()) {
            openNationalityErrorDialog();
            return;
        }

        if (view.getId() == R.id.tv_onboard_send_otp) {
            // While an OTP is outstanding this button is labelled as a change action (see
            // setOtpLayoutVisibility), so it unlocks the number instead of sending.
            if (isOtpReceived) {
                onEditClicked();
            } else {
                if (PermissionUtil.checkPermission(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        && Util.isLocationEnabled(getActivity())) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        onSendOtpClicked();
                    } else {
                        Util.showErrorAlert(getContext(),
                                getString(R.string.latlon_not_match));
                    }
                } else {
                    initiateLocation(true);
                }
            }
        } else if (view.getId() == R.id.tv_onboard_resend_otp) {
            if (PermissionUtil.checkPermission(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    onReSendClick();
                } else {
                    Util.showErrorAlert(getContext(),
                            getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else if (view.getId() == R.id.btn_onboard_submit) {
            // After a successful verification the submit button only repeats the profile fetch;
            // otherwise it sends the typed OTP for verification.
            if (isOtpVerified) {
                if (PermissionUtil.checkPermission(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        && Util.isLocationEnabled(getActivity())) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        // fetchCustomerProfile shows no dialog of its own, so it is shown here and
                        // dismissed in onCustomerProfileFetched.
                        DialogUtil.showLoadingDialog(getContext());
                        doProceedTask();
                    } else {
                        Util.showErrorAlert(getContext(),
                                getString(R.string.latlon_not_match));
                    }
                } else {
                    initiateLocation(true);
                }
            } else {
                if (PermissionUtil.checkPermission(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        && Util.isLocationEnabled(getActivity())) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        doVerifyOtpTask();
                    } else {
                        Util.showErrorAlert(getContext(),
                                getString(R.string.latlon_not_match));
                    }
                } else {
                    initiateLocation(true);
                }
            }
        }
    }

    private void openNationalityErrorDialog() {
        DialogNationalityErr dialog = DialogNationalityErr.Companion.getInstance();
        dialog.show(getFragmentManager(), DialogNationalityErr.class.getCanonicalName());
    }

    private void openNonEKYCOnBoardingFlow() {
        openSuccessResultFragment(new FragmentOnBoardNoKycPOI());
    }

    /**
     * Copies the profile data into aadhaarBlock before moving on. The offer flags are written only
     * when true, so a false offer leaves any earlier value in place.
     */
    private void openOnBoardingFlow(FetchProfileResponseDto.Data responseDto) {
        if(responseDto.getOffers() !=null) {

            if (responseDto.getOffers().isRewards123()) {
                aadhaarBlock.reward123 = responseDto.getOffers().isRewards123();
            }
            if (responseDto.getOffers().isTravellerPack()) {
                aadhaarBlock.travellerPack = responseDto.getOffers().isTravellerPack();
            }
        }
        aadhaarBlock.custMsisdn = customerNo;
        aadhaarBlock.sweepOutConcentText = (responseDto.getSweepOutConsentText() != null) ?
                responseDto.getSweepOutConsentText() :
                getContext().getString(R.string.default_sweep_out_consent);
        aadhaarBlock.isSweepEnabled = responseDto.isSweepEnabled();
        aadhaarBlock.activationAlertText = responseDto.getActivationChargeText();
        // Missing or invalid values fall back to defaults: minFciAmount becomes "0" and the two
        // amount lists take the values from Constants.
        if (Util.isValidString(responseDto.getMinFCIAmount())) {
            aadhaarBlock.minFciAmount = responseDto.getMinFCIAmount();
        } else {
            aadhaarBlock.minFciAmount = "0";
        }

        if (responseDto.getFcivalues() != null) {
            aadhaarBlock.fciAmountList = responseDto.getFcivalues();
        } else {
            aadhaarBlock.fciAmountList = Constants.DEFAULT_FCI_VALUES;
        }

        if (responseDto.getActivationChargesvalues() != null) {
            aadhaarBlock.activationAmountList = responseDto.getActivationChargesvalues();
        } else {
            aadhaarBlock.activationAmountList = Constants.DEFAULT_ACTIVATION_VALUES;
        }
        // SBA customers continue to the KYC screen, all other customer types to the non-KYC
        // screen.
        if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            openKYCOnBoardingFlow();
        } else {
            openNonEKYCOnBoardingFlow();
        }
    }

    /**
     * Clears the whole back stack and replaces the container with the next fragment, carrying
     * aadhaarBlock in its arguments.
     */
    private void openSuccessResultFragment(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadhaarBlock", aadhaarBlock);
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().
                beginTransaction().addToBackStack("backRestrictFragmentsTag").replace(R.id.frag_container, fragment)
                .commit();
    }

    /**
     * Opens the result screen with only the given selector; unlike the String overload it sets no
     * code or message.
     */
    private void processErrorScenerio(int whichFragmentToLoad) {
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", whichFragmentToLoad);
        showErrorResultScreen(bundle);
    }

    /**
     * Turns the OTP field's touch and input on or off together, locking it after a successful
     * verification and unlocking it for a retry.
     */
    private void setOtpEditTextSelective(boolean selector) {
        EditText et = otpLayout.getEditText();
        et.setClickable(selector);
        et.setLongClickable(selector);
        et.setEnabled(selector);
    }

    /**
     * Submit is always hidden first; it only reappears through the OTP watcher or the focus
     * listener. Showing the block clears the OTP, relabels send as change and locks the number;
     * hiding it restores the send label and unlocks the number.
     */
    private void setOtpLayoutVisibility(boolean visible) {
        mView.findViewById(R.id.btn_onboard_submit).setVisibility(View.GONE);

        EditText et = customerLayout.getEditText();
        if (visible) {
            mView.findViewById(R.id.rl_onboard_otp).setVisibility(View.VISIBLE);
            otpLayout.getEditText().setText("");
            ((TextView) mView.findViewById(R.id.tv_onboard_send_otp)).setText(R.string.text_change);

            et.setClickable(false);
            et.setLongClickable(false);
            et.setEnabled(false);
            setOtpEditTextSelective(true);
        } else {
            mView.findViewById(R.id.rl_onboard_otp).setVisibility(View.GONE);
            ((TextView) mView.findViewById(R.id.tv_onboard_send_otp)).setText(R.string.text_send_otp);
            et.setClickable(true);
            et.setLongClickable(true);
            et.setEnabled(true);
        }
    }

    /**
     * The dialog cannot be cancelled, so Retry, which calls fetchRetailerProfile again, is its
     * only way out.
     */
    private void showErrorDialog(String errorMessage) {
        AlertDialog alert = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.error))
                .setMessage(errorMessage)
                .setCancelable(false)
                .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fetchRetailerProfile();
                        dialog.dismiss();
                    }
                })
                .create();
        alert.show();
    }

    /**
     * commitAllowingStateLoss lets the switch go through even when the activity state was already
     * saved, which can happen because bus callbacks arrive asynchronously.
     */
    private void showErrorResultScreen(Bundle bundle) {
        Fragment fragment = new FragmentResult();
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().
                beginTransaction()
                .addToBackStack("Show no DBT msg")
                .replace(R.id.frag_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProvider = new NewOnBoardingProvider();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mView is set before init, which looks up every view through it.
        mView = inflater.inflate(R.layout.frag_onboard_mobile_verification, null);
        // Registering here and unregistering in onDestroyView confines bus callbacks to the time
        // the view exists, since every handler touches mView or the layouts.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        BusProvider.getInstance().unregister(this);
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    /**
     * On success the token, txnId and trimmed number are stored and the OTP block is shown. On
     * failure an exhausted OTP limit opens the error result screen, and any other error is shown
     * on the number field.
     */
    @Subscribe
    public void onOtpGenerated(GenerateOtpRestEvent event) {
        DialogUtil.dismissLoadingDialog();
        GenerateOtpRestResponse response = event.getResponse();
        if (response.isSuccessful() && response.getResponseDTO() != null && response.getResponseDTO().getData() != null) {
            Util.showToastS(getString(R.string.apb_otp_generated));
            GenerateOtpRestResponseDto responseDto = response.getResponseDTO();
            verificationToken = responseDto.getData().getVerificationToken();
            txnId = responseDto.getData().getTxnId();
            customerNo = customerLayout.getEditText().getText().toString().trim();

            isOtpReceived = true;
            setOtpLayoutVisibility(true);

            // The IVR flag is nullable in the response; null counts as disabled.
            if (responseDto.getData().isIvrEnabled() != null) {
                isIvrEnabledInService = responseDto.getData().isIvrEnabled();
            } else {
                isIvrEnabledInService = false;
            }
        } else {
            isOtpReceived = false;
            if (response.isOTPExhaust()) {
                processErrorScenerio(response.getMessageText());
            } else {
                Util.setInputLayoutError(customerLayout, response.getMessageText());
            }
        }
    }

    /**
     * On success the OTP field and both OTP buttons are locked away and the profile fetch starts
     * with the loading dialog still open. On failure the dialog closes, the OTP is cleared and the
     * error goes under the OTP field.
     */
    @Subscribe
    public void onOtpVerified(VerifyOtpRestEvent event) {
        MetaResponse response = event.getResponse();
        if (response.isSuccessful()) {
            isOtpVerified = true;
            setOtpEditTextSelective(false);
            mView.findViewById(R.id.tv_onboard_send_otp).setVisibility(View.GONE);
            mView.findViewById(R.id.tv_onboard_resend_otp).setVisibility(View.GONE);
            doProceedTask();
        } else {
            DialogUtil.dismissLoadingDialog();
            otpLayout.getEditText().setText("");
            setOtpEditTextSelective(true);
            Util.setInputLayoutError(otpLayout, response.getMessageText());
        }
    }

    /**
     * The result screen selector is 10 for SBA customers and 99 for others, with code -1 and the
     * message passed as resultError.
     */
    private void processErrorScenerio(String errorMessage) {
        Bundle bundle = new Bundle();
        if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            bundle.putInt("whichFragmentToLoad", 10);
        } else {
            bundle.putInt("whichFragmentToLoad", 99);
        }

        bundle.putInt("code", -1);
        bundle.putString("resultError", errorMessage);
        showErrorResultScreen(bundle);
    }

    /**
     * The single step after verification; both the verify callback and the submit button go
     * through it.
     */
    private void doProceedTask() {
        fetchCustomerProfile();
    }

    /**
     * A successful response with error code "000" and complete customer details leads to the error
     * screen if the customer already has type "SBA", otherwise to onboarding; an incomplete chain
     * shows an alert. A successful response with any other error code goes straight to onboarding.
     */
    @Subscribe
    public void onCustomerProfileFetched(FetchProfileEvent event) {
        DialogUtil.dismissLoadingDialog();
        FetchProfileResponse fetchProfileResponse = event.getResponse();
        if (fetchProfileResponse.isSuccessful()) {
            if (fetchProfileResponse.getErrorCode().equalsIgnoreCase("000")) {
                if (fetchProfileResponse.getResponseDTO() != null &&
                        fetchProfileResponse.getResponseDTO().getData() != null &&
                        fetchProfileResponse.getResponseDTO().getData().getProfileInfo() != null &&
                        fetchProfileResponse.getResponseDTO().getData().getProfileInfo().getCustDetails() != null) {

                    if (fetchProfileResponse.getResponseDTO().getData().getProfileInfo().getCustDetails().getCustomerType().equalsIgnoreCase("SBA")) {
                        processErrorScenerio("Customer is already having Savings Account");
                    } else {
                        openOnBoardingFlow(fetchProfileResponse.getResponseDTO().getData());
                    }
                } else {
                    Util.showErrorAlert(getContext(), fetchProfileResponse.getMessageText());
                }
            } else {
                openOnBoardingFlow(fetchProfileResponse.getResponseDTO().getData());
            }
        } else {
            // Failed responses are routed by error code: the first six codes still continue to
            // onboarding, the next group, or code 2, shows an alert and stays here, and every
            // other code opens the error result screen.
            if (fetchProfileResponse.getErrorCode().equalsIgnoreCase("SBA_4303") ||
                    fetchProfileResponse.getErrorCode().equalsIgnoreCase("SBA_4317") ||
                    fetchProfileResponse.getErrorCode().equalsIgnoreCase("SBA_4318") ||
                    fetchProfileResponse.getErrorCode().equalsIgnoreCase("SBA_4319") ||
                    fetchProfileResponse.getErrorCode().equalsIgnoreCase("SBA_4301") ||
                    fetchProfileResponse.getErrorCode().equalsIgnoreCase("SBA_4302")) {
                openOnBoardingFlow(fetchProfileResponse.getResponseDTO().getData());
            } else if (fetchProfileResponse.getErrorCode().equalsIgnoreCase("SBA_4304") ||
                    fetchProfileResponse.getErrorCode().equalsIgnoreCase("SBA_4305") ||
                    fetchProfileResponse.getErrorCode().equalsIgnoreCase("SBA_4316") ||
                    fetchProfileResponse.getCode() == 2 ||
                    fetchProfileResponse.getErrorCode().equalsIgnoreCase("SBA_5900")) {
                Util.showErrorAlert(getContext(), fetchProfileResponse.getMessageText());
            } else if (fetchProfileResponse.getErrorCode().equals("WLT_4323") ||
                    fetchProfileResponse.getErrorCode().equals("WLT_ 4324") ||
                    fetchProfileResponse.getErrorCode().equals("WLT_ 4325") ||
                    fetchProfileResponse.getErrorCode().equals("WLT_ 4327") ||
                    fetchProfileResponse.getErrorCode().equals("WLT_ 4328")) {
                processErrorScenerio(fetchProfileResponse.getMessageText());
            } else {
                processErrorScenerio(fetchProfileResponse.getMessageText());
            }
        }
    }

    private RadioGroup mRGNationality;

    /**
     * Returns false when no radio button is checked, since getCheckedRadioButtonId then returns
     * -1.
     */
    private boolean isIndianNationalChecked() {
        return mRGNationality.getCheckedRadioButtonId() == R.id.radio_mobile_verification_yes;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Both analytics names are returned as null, so this screen supplies no journey or screen name
     * to the base class.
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
