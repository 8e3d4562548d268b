/*
 * Runs the retailer eSign onboarding screen: the retailer accepts declarations, scans a
 * fingerprint, fetches eSign documents and has the signed documents validated. A fingerprint
 * capture arrives through sendData and goes to onSuccess, which sends an AUA request. The AUA
 * observer sets isAUADone and reveals the proceed button, whose tap calls getEsignDocs, and that
 * response switches the screen to Form 60 details. Signed XML results arrive as bus events in
 * onEsignXmlResponse, are appended as documents to the shared mRegisterRetailerRequestDto, and
 * checkLocation then sends that request for validation. Each step's response overwrites the
 * jwtToken preference, and every server step ends by dismissing the loading dialog its request
 * opened.
 */
package com.garnerex.retailer.feature.retonboarding.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.databinding.FragRetEsignRegisterBinding;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.onboarding.dto.GetEsignDocsRequestDto;
import com.zalmevex.apblib.onboarding.response.EsignXmlResponse;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.security.AESEncryption;
import com.zalmevex.apblib.task.EsignXmlResponseParseTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.TestUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.model.DeviceModel;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.retailer.feature.helpsupport.fragment.FragmentWebView;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDeviceDataResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.dto.RegisterRetailerRequestDTO;
import com.garnerex.retailer.feature.retonboarding.dto.RegisterRetailerResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.RetAUAOnBoardingRequestDTO;
import com.garnerex.retailer.feature.retonboarding.dto.RetESignDocsResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.RetailerAUAResponseDTO;
import com.garnerex.retailer.feature.retonboarding.model.RetailerErrorModel;
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel;
import com.garnerex.retailer.feature.retonboarding.viewmodel.GetEsignDocsViewModel;
import com.garnerex.retailer.feature.retonboarding.viewmodel.RetailerAUAViewModel;
import com.garnerex.retailer.feature.retonboarding.viewmodel.ValidateRetESignDocsViewModel;

import java.util.Calendar;
import java.util.Locale;

import javax.crypto.SecretKey;

import org.apache.commons.codec.binary.Base64;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.otto.Subscribe;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Retailer eSign registration: fingerprint authentication, eSign documents
 * and Form 60 details.
 */
public final class FragmentRetailerESignRegister extends FragmentBaseRetOnboard implements
        View.OnClickListener, SendDataInterface {

    /**
     * Assigned in onCreateView and read only through getBinding, which throws while it is null.
     */
    private FragRetEsignRegisterBinding _binding;
    /**
     * Set to true by the AUA success observer; once true, tapping the fingerprint image shows the
     * proceed-to-eSign toast instead of starting another capture.
     */
    private boolean isAUADone;
    private RetailerAUAViewModel mRetailerAUAViewModel;
    /**
     * Onboarding category read from the arguments in init and sent as the onboarding category of
     * the AUA request; null when the fragment has no arguments.
     */
    private String category;
    /**
     * Filled only when a VALDATOR device is detected, then used in observeFetchDeviceData to
     * derive both decryption keys for the device password.
     */
    private String deviceSerialNumber;
    private GetEsignDocsViewModel mESignDocViewModel;
    /**
     * Read in onEsignXmlResponse after a successful CAF eSign to decide whether a Form 60 document
     * still has to be signed.
     */
    private RetESignDocsResponseDTO.DataDTO mGetEsignDocsData;
    private ValidateRetESignDocsViewModel mValidateESignDocsViewModel;

    /**
     * Built once per fragment instance. addDocumentToResult appends one document per eSign result,
     * and makeRegisterRequest fills the identity and token fields before sending it.
     */
    private RegisterRetailerRequestDTO mRegisterRetailerRequestDto = new RegisterRetailerRequestDTO();
    /**
     * Holds the key whose Base64 form went out in the latest getEsignDocs request; each call to
     * getAESKeyAsString replaces it.
     */
    private SecretKey mSecretKey;
    /**
     * Created in init, so it exists only after the view has been created.
     */
    private AESEncryption mAesEncryption;

    private FetchDeviceDataViewModel mfetchDeviceDataViewModel;

    /**
     * Adds the fragment over this one in the login container and pushes it on the back stack under
     * the tag, so Back returns here. The result screens use replace without the back stack
     * instead.
     */
    private void addFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frag_container_login, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * Attaches three observers to the AUA view model with the fragment as lifecycle owner:
     * success, blacklisted retailer and plain error. It is called once from onCreate, so
     * recreating the view does not add duplicate observers.
     */
    private void observeAUAData() {

        RetailerAUAViewModel retailerAUAViewModel = mRetailerAUAViewModel;
        if (retailerAUAViewModel != null) {
            LiveData<RetailerAUAResponseDTO.DataDTO> retailerAUALiveData = retailerAUAViewModel.getRetailerAUALiveData();
            if (retailerAUALiveData != null)
                retailerAUALiveData.observe(this, (dataDTO) -> {
                    DialogUtil.dismissLoadingDialog();
                    // Stores the token returned by this step in the jwtToken preference, replacing
                    // the one from the previous step.
                    APBSharedPrefrenceUtil.putString("jwtToken", dataDTO.getMetaToken());
                    isAUADone = true;
                    // The proceed button first becomes visible here, only after a successful AUA.
                    // Its tap goes to getEsignDocs.
                    getBinding().btnOnboardEsignProceed.setVisibility(View.VISIBLE);
                });
        }

        RetailerAUAViewModel retailerAUAViewModel2 = mRetailerAUAViewModel;
        if (retailerAUAViewModel2 != null) {

            LiveData<RetailerErrorModel> retailerBlackListed = retailerAUAViewModel2.getRetailerBlackListed();
            if (retailerBlackListed != null)
                retailerBlackListed.observe(this, (retailerErrorModel) -> {
                    // A null error model gives a null flag, and checkNotNull then throws. A false
                    // flag leaves the screen unchanged, and only a true flag opens the error
                    // result screen.
                    Boolean isError = retailerErrorModel == null ? null : retailerErrorModel.isError();
                    Intrinsics.checkNotNull(isError);
                    if (isError) {
                        showErrorResultScreen(retailerErrorModel.getMsg());
                    }
                });

        }

        RetailerAUAViewModel retailerAUAViewModel3 = mRetailerAUAViewModel;
        if (retailerAUAViewModel3 != null) {
            LiveData<String> errorLiveData = retailerAUAViewModel3.getErrorLiveData();
            if (errorLiveData != null)
                errorLiveData.observe(this, (s) -> {
                    DialogUtil.dismissLoadingDialog();
                    Util.showToastS(s);
                });

        }
    }

    /**
     * Observes the eSign document fetch. A null data object is treated as completion and goes
     * straight to the success screen. Otherwise the token is saved, the Form 60 view is shown, and
     * the proceed button is hidden so the documents cannot be fetched a second time.
     */
    private void observerESignData() {

        GetEsignDocsViewModel getEsignDocsViewModel = mESignDocViewModel;
        if (getEsignDocsViewModel != null) {
            LiveData<RetESignDocsResponseDTO.DataDTO> eSignDocsLiveData = getEsignDocsViewModel.getESignDocsLiveData();
            if (eSignDocsLiveData != null)
                eSignDocsLiveData.observe(this, (dataDTO) -> {
                    DialogUtil.dismissLoadingDialog();
                    if (dataDTO == null) {
                        showSuccessScreen(getString(R.string.retailer_account_success_msg));
                    } else {

                        APBSharedPrefrenceUtil.putString("jwtToken", dataDTO.getMetaToken());
                        showForm60Details();
                        getBinding().btnOnboardEsignProceed.setVisibility(View.GONE);
                    }

                });


        }

        GetEsignDocsViewModel getEsignDocsViewModel3 = mESignDocViewModel;
        if (getEsignDocsViewModel3 != null) {
            LiveData<String> errorLiveData = getEsignDocsViewModel3.getErrorLiveData();
            if (errorLiveData != null)
                errorLiveData.observe(this, (s) -> {
                    DialogUtil.dismissLoadingDialog();
                    Util.showToastS(s);
                });

        }
    }

    /**
     * Replaces the container content with FragmentResult and code 0 plus the success message.
     * Because the transaction is not added to the back stack, Back does not return to this screen.
     */
    private void showSuccessScreen(String s) {

        Fragment resultFragment = new FragmentResult();
        Bundle resultBundle = new Bundle();
        resultBundle.putInt("whichFragmentToLoad", 30);
        resultBundle.putInt("code", 0);
        resultBundle.putString("onboardMsg", s);
        resultFragment.setArguments(resultBundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                FragmentTransaction fragTransaction = supportFragmentManager.beginTransaction();
                if (fragTransaction != null) {
                    FragmentTransaction transaction = fragTransaction.replace(R.id.frag_container_login, resultFragment);
                    if (transaction != null) {
                        transaction.commit();
                    }
                }
            }
        }


    }

    /**
     * Builds the same result screen as showErrorResultScreen but with code -2 in place of -1.
     * FragmentResult decides how each code is presented.
     */
    private void showResultScreenForRetry(String msg) {
        Fragment resultFragment = new FragmentResult();
        Bundle resultBundle = new Bundle();
        resultBundle.putInt("whichFragmentToLoad", 30);
        resultBundle.putInt("code", -2);
        resultBundle.putString("resultError", msg);
        resultFragment.setArguments(resultBundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                FragmentTransaction fragTransaction = supportFragmentManager.beginTransaction();
                if (fragTransaction != null) {
                    FragmentTransaction transaction = fragTransaction.replace(R.id.frag_container_login, resultFragment);
                    if (transaction != null) {
                        transaction.commit();
                    }
                }
            }
        }
    }


    /**
     * Switches the fingerprint image to the glow drawable and runs the alpha animation while a
     * scan is in progress. sendData later swaps the drawable to show the outcome.
     */
    private void startAnimation() {
        getBinding().imgVOnboardEsignFingerPrint.setImageResource(R.drawable.ic_glow);
        Animation alphaAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha);
        getBinding().imgVOnboardEsignFingerPrint.startAnimation(alphaAnim);

    }

    /**
     * Observes the final validation call. Success saves the token and opens the success screen
     * with the transaction reference. Unlike the other error observers, a failure here ends the
     * flow on the error result screen instead of a toast.
     */
    private void observeValidateESignDocsData() {

        ValidateRetESignDocsViewModel validateRetESignDocsViewModel = mValidateESignDocsViewModel;
        if (validateRetESignDocsViewModel != null) {
            LiveData<RegisterRetailerResponseDTO.DataDTO> validateRetESignDocsLiveData = validateRetESignDocsViewModel.getValidateRetESignDocsLiveData();
            if (validateRetESignDocsLiveData != null)
                validateRetESignDocsLiveData.observe(this, (dataDTO) -> {
                    DialogUtil.dismissLoadingDialog();
                    APBSharedPrefrenceUtil.putString("jwtToken", dataDTO.getMetaToken());
                    navigateToSuccess(dataDTO);
                });


        }

        ValidateRetESignDocsViewModel validateRetESignDocsViewModel3 = mValidateESignDocsViewModel;
        if (validateRetESignDocsViewModel3 != null) {

            LiveData<String> errorLiveData = validateRetESignDocsViewModel3.getErrorLiveData();
            if (errorLiveData != null)
                errorLiveData.observe(this, (s) -> {
                    DialogUtil.dismissLoadingDialog();
                    showErrorResultScreen(s);
                });

        }

    }

    /**
     * This is to show error Screen
     *
     * @param msg
     */
    private void showErrorResultScreen(String msg) {
        Fragment resultFragment = new FragmentResult();
        Bundle resultBundle = new Bundle();
        resultBundle.putInt("whichFragmentToLoad", 30);
        resultBundle.putInt("code", -1);
        resultBundle.putString("resultError", msg);
        resultFragment.setArguments(resultBundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                FragmentTransaction fragTransaction = supportFragmentManager.beginTransaction();
                if (fragTransaction != null) {
                    FragmentTransaction transaction = fragTransaction.replace(R.id.frag_container_login, resultFragment);
                    if (transaction != null) {
                        transaction.commit();
                    }
                }
            }
        }

    }

    /**
     * Handles the server response that VALDATOR devices need before scanning. A non-empty pass is
     * decrypted and handed to the scanner. An empty pass only shows the register-device toast, and
     * a decryption exception is printed with no scan started, after the loading dialog has already
     * closed.
     */
    private void observeFetchDeviceData() {


        FetchDeviceDataViewModel fetchDeviceDataViewModel = mfetchDeviceDataViewModel;
        if (fetchDeviceDataViewModel != null) {
            LiveData<FetchDeviceDataResponseDTO.DataDTO> fetchDeviceDataLiveData = fetchDeviceDataViewModel.getFetchDeviceDataLiveData();
            if (fetchDeviceDataLiveData != null)
                fetchDeviceDataLiveData.observe(this, (dataDTO) -> {
                    DialogUtil.dismissLoadingDialog();
                    LogUtils.debugLog("devicedata", dataDTO.toString());

                    // An empty string such as "" has length 0 and takes the register-device
                    // branch.
                    if (dataDTO.getPass().length() > 0) {
                        String timestamp = dataDTO.getTimestamp();
                        String encPass = dataDTO.getPass();

                        // Both keys come from the same two inputs in swapped order, so swapping
                        // the arguments of either call gives a different key and decryption fails.
                        // deviceSerialNumber here is the field stored when a VALDATOR device was
                        // detected, not a value from this response.
                        String key1 = AESCBCEncryption.generatekey(timestamp, deviceSerialNumber);
                        String key2 = AESCBCEncryption.generatekey(deviceSerialNumber, timestamp);

                        try {
                            String decPassword = AESCBCEncryption.decrypt(encPass, key1, key2);

                            // The decrypted password is the last argument to startFingerScan;
                            // every other call in this file passes null there.
                            FingerCapture instance = FingerCapture.Companion.getInstance();
                            Context context = this.requireContext();
                            instance.startFingerScan(context, false, this, decPassword);
                            startAnimation();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Util.showToastS(getString(R.string.register_device));
                    }
                });
        }

        FetchDeviceDataViewModel fetchDeviceDataViewModel2 = mfetchDeviceDataViewModel;
        if (fetchDeviceDataViewModel2 != null) {
            // When the device data call fails, capture still starts, with a null password, the
            // same way it does for the non-VALDATOR vendors.
            LiveData<String> errorLiveData = fetchDeviceDataViewModel2.getErrorLiveData();
            if (errorLiveData != null)
                errorLiveData.observe(this, (s) -> {
                    DialogUtil.dismissLoadingDialog();
                    FingerCapture instance = FingerCapture.Companion.getInstance();
                    Context context = this.requireContext();
                    instance.startFingerScan(context, false, this, null);
                    startAnimation();

                });
        }

    }

    /**
     * Opens the success result with the retailer MSISDN as customerID and the response's txnRefId
     * as reference, which is null when dataDTO is null.
     */
    private void navigateToSuccess(RegisterRetailerResponseDTO.DataDTO dataDTO) {
        Fragment resultFragment = new FragmentResult();
        Bundle resultBundle = new Bundle();
        resultBundle.putInt("whichFragmentToLoad", 30);
        resultBundle.putInt("code", 0);
        resultBundle.putString("customerID", FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getCustMsisdn());
        resultBundle.putString("refrenceOnBoard", dataDTO == null ? null : dataDTO.getTxnRefId());
        resultBundle.putString("onboardMsg", getString(R.string.retailer_account_success_msg));
        resultFragment.setArguments(resultBundle);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                FragmentTransaction fragTransaction = supportFragmentManager.beginTransaction();
                if (fragTransaction != null) {
                    FragmentTransaction transaction = fragTransaction.replace(R.id.frag_container_login, resultFragment);
                    if (transaction != null) {
                        transaction.commit();
                    }
                }
            }
        }
    }

    /**
     * Shows the authenticate button only while the first declaration checkbox is ticked. The
     * button's own click does nothing in onClick.
     */
    private void setEsignButton(boolean isChecked) {
        getBinding().btnOnboardEsignAuthenticate.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Reflects the second declaration checkbox: glow image when ticked, plain thumb icon when not.
     */
    private void setFingerPrintAnimation(boolean isChecked) {

        if (isChecked)
            getBinding().imgVOnboardEsignFingerPrint.setImageResource(R.drawable.ic_glow);
        else
            getBinding().imgVOnboardEsignFingerPrint.setImageResource(R.drawable.ic_thumb_scan);
    }

    /**
     * Binds click and checkbox listeners and fills the static texts. It must run after
     * onCreateView, because getBinding throws before the binding exists. The proceed button's text
     * is set here, but its visibility is left to the AUA and document observers.
     */
    private void init() {
        // The argument key is the literal text "Constants.WHICH", not a constant's value, so a
        // caller has to store the category under exactly that string.
        category = getArguments() == null ? null : getArguments().getString("Constants.WHICH");
        LogUtils.debugLog("ESIGN", Intrinsics.stringPlus("CAT", category));
        mAesEncryption = new AESEncryption();
        getBinding().imgVOnboardEsignFingerPrint.setOnClickListener(this);
        getBinding().btnOnboardEsignProceed.setOnClickListener(this);
        getBinding().btnOnboardEsignAuthenticate.setOnClickListener(this);
        getBinding().btnOnboardEsignNext.setOnClickListener(this);
        getBinding().btnProceed.setOnClickListener(this);
        getBinding().ilOnboardEsignAadhaar.setVisibility(View.GONE);
        setTermsConditionText();
        getBinding().btnOnboardEsignProceed.setText("PROCEED");
        // Position 1 and position 2 select which branch MyCheckedChangeListener runs for each
        // checkbox.
        getBinding().checkboxAadhaarEsignDeclaration.setOnCheckedChangeListener(new MyCheckedChangeListener(1));
        getBinding().cboxOnboardEsignDeclaration.setOnCheckedChangeListener(new MyCheckedChangeListener(2));
    }

    /**
     * A public no-argument constructor lets the FragmentManager recreate the fragment after
     * process or configuration changes.
     */
    public FragmentRetailerESignRegister() {
        //EMPTY Constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        mRetailerAUAViewModel = new ViewModelProvider(this).get(RetailerAUAViewModel.class);
        observeAUAData();
        mESignDocViewModel = new ViewModelProvider(this).get(GetEsignDocsViewModel.class);
        observerESignData();

        mValidateESignDocsViewModel = new ViewModelProvider(this).get(ValidateRetESignDocsViewModel.class);
        observeValidateESignDocsData();

        mfetchDeviceDataViewModel = new ViewModelProvider(this).get(FetchDeviceDataViewModel.class);
        observeFetchDeviceData();

    }


    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        BusProvider.getInstance().register(this);
        _binding = FragRetEsignRegisterBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Builds the declaration as first text, then the terms phrase made bold, underlined and
     * clickable, then second text. LinkMovementMethod is required for the ClickableSpan to receive
     * taps.
     */
    private void setTermsConditionText() {

        if (getBinding().tvOnboardEsignAuaDeclaration != null) {
            SpannableString termCondition = new SpannableString(Resource.toString(R.string.ret_term_cond));
            ClickableSpan termConditionClickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View textView) {
                    onTermsConditionClicked();
                }
            };
            // Spans cover the whole terms phrase from 0 to its length and keep their relative
            // place when appended. If the first text is 10 characters and the phrase 5, the
            // clickable region becomes characters 10 to 15 of the final text.
            termCondition.setSpan(
                    termConditionClickableSpan,
                    0,
                    termCondition.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            termCondition.setSpan(new UnderlineSpan(), 0, termCondition.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            termCondition.setSpan(new StyleSpan(Typeface.BOLD), 0, termCondition.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder str = new SpannableStringBuilder(Resource.toString(R.string.ret_aua_term_cond_1)).append(termCondition).append(Resource.toString(R.string.ret_aua_term_cond_2));
            getBinding().tvOnboardEsignAuaDeclaration.setText(str);
            getBinding().tvOnboardEsignAuaDeclaration.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    /**
     * Opens the terms URL string resource in FragmentWebView, added on the back stack so Back
     * returns to the declaration.
     */
    private void onTermsConditionClicked() {

        Fragment fragmentWebView = new FragmentWebView();
        Bundle bundle = new Bundle();
        bundle.putString("url", getString(R.string.ret_aua_terms_condition));
        fragmentWebView.setArguments(bundle);

        String tag = FragmentWebView.class.getSimpleName();
        addFragment(fragmentWebView, tag);
    }

    /**
     * Click listener
     */
    @Override
    public void onClick(View v) {
        if (v != null && v.getId() == R.id.imgV_onboard_esign_finger_print) {
            //capture finger

            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    && Util.isLocationEnabled(getActivity())) {

                // Continues only when both LocationUtil checks return true; any other combination
                // shows the latlon_not_match alert.
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    if (!isAUADone) {
                        if (getBinding().cboxOnboardEsignDeclaration.isChecked()) {
                            // Shows the device_reconnect message while detection runs. The
                            // detection observer hides it again as soon as a device model arrives.
                            getBinding().tvFragOnboardEsignError.setVisibility(View.VISIBLE);
                            getBinding().tvFragOnboardEsignError.setText(getString(R.string.device_reconnect));
                            // Outside production, device detection is skipped and test fingerprint
                            // data goes through onSuccess, which still applies the location checks
                            // and sends the AUA request.
                            if (APBLibApp.isProduction()) {
                                FingerCapture instance = FingerCapture.Companion.getInstance();
                                Context context = this.requireContext();
                                LiveData<DeviceModel> deviceModelLiveData = instance.detectDevice(context);
                                // Each tap calls detectDevice again and observes the LiveData it
                                // returns, with the fragment as lifecycle owner.
                                deviceModelLiveData.observe(this, it -> {
                                    getBinding().tvFragOnboardEsignError.setVisibility(View.GONE);
                                    GlobalSetting.Vendor device = it.getDevice();
                                    // Only VALDATOR needs a password from the server before
                                    // scanning, which is why the device data fetch and its own
                                    // loading dialog come first. The serial number is kept for key
                                    // derivation in observeFetchDeviceData.
                                    if (device == GlobalSetting.Vendor.VALDATOR) {
                                        DialogUtil.showLoadingDialog(getActivity());
                                        deviceSerialNumber = it.getDeviceSerialNumber();
                                        FetchDevicedataRequestDTO retailerRequestDto = new FetchDevicedataRequestDTO(deviceSerialNumber);
                                        FetchDeviceDataViewModel fetchDeviceDataViewModel = mfetchDeviceDataViewModel;
                                        if (fetchDeviceDataViewModel != null) {
                                            fetchDeviceDataViewModel.doFetchDeviceData(retailerRequestDto);
                                        }

                                    } else if (device == GlobalSetting.Vendor.MANTRA
                                            || device == GlobalSetting.Vendor.MORPHO
                                            || device == GlobalSetting.Vendor.STARTEK
                                            || device == GlobalSetting.Vendor.PRECISION
                                            || device == GlobalSetting.Vendor.ARATEK) {
                                        // These five vendors scan at once with a null password,
                                        // without the server round trip VALDATOR needs.
                                        FingerCapture instance2 = FingerCapture.Companion.getInstance();
                                        Context context2 = this.requireContext();
                                        instance2.startFingerScan(context2, false, this, null);
                                        startAnimation();
                                    } else {
                                        Toast.makeText(requireContext(), getString(R.string.device_not_registered), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                onSuccess(TestUtils.getFingerPrintData());
                            }

                        } else {
                            // The second declaration checkbox must be ticked before a capture can
                            // start.
                            Toast.makeText(getContext(), getResources().getString(R.string.message_accept_terms_condition), Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.apb_proceed_to_esign), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else if (v != null && v.getId() == R.id.btn_onboard_esign_proceed) {
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    && Util.isLocationEnabled(getActivity())) {

                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    getEsignDocs();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else if (v != null && v.getId() == R.id.btn_onboard_esign_authenticate) {
            // the authenticate button triggers no action here
        } else if (v != null && v.getId() == R.id.btn_onboard_esign_next) {
            // The next button sends the register request with whatever documents have been
            // collected so far.
            checkLocation();
        } else if (v != null && v.getId() == R.id.btn_proceed) {
            // This button acts only outside production, feeding test fingerprint data into
            // onSuccess.
            if (!APBLibApp.isProduction()) {
                onSuccess(TestUtils.getFingerPrintData());
            }
        }
    }

    /**
     * This is to call esignDocs api
     */
    private void getEsignDocs() {

        GetEsignDocsRequestDto retailerRequestDto = new GetEsignDocsRequestDto();
        retailerRequestDto.setRetailerNum(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getCustMsisdn());
        retailerRequestDto.setFeSessionId(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getFeSessionId());
        // getAESKeyAsString also stores the generated key in mSecretKey as a side effect. A
        // failure sends null as the key.
        retailerRequestDto.setAesKey(getAESKeyAsString());
        retailerRequestDto.setCustomerId(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getCustMsisdn());
        retailerRequestDto.setChannel("PAPP");
        retailerRequestDto.setVerToken(APBSharedPrefrenceUtil.getString("verToken", ""));
        retailerRequestDto.setAuthToken(APBSharedPrefrenceUtil.getString("authToken", ""));

        DialogUtil.showLoadingDialog(getActivity());

        if (mESignDocViewModel != null)
            mESignDocViewModel.getESignDocs(retailerRequestDto);

    }

    /**
     * Hides the main and Form 60 sections and shows the account-opening progress text. The AUA
     * scroll view and card visibility are left as they were.
     */
    private void showAccountOpeningProgress() {

        getBinding().llOnboardEsignMain.setVisibility(View.GONE);
        getBinding().tvOnboardEsignRegisterProgress.setText(R.string.account_opening_is_in_progress);
        getBinding().llOnboardEsignRegisterProgress.setVisibility(View.VISIBLE);
        getBinding().scrollOnboardEsignForm60.setVisibility(View.GONE);
    }

    /**
     * Switches the screen to Form 60 mode and fills it from the shared onboarding block. The PAN
     * acknowledgement rows and the date of birth row appear only when their values are non-empty.
     */
    private void showForm60Details() {

        getBinding().tvFragOnboardEsignTitle.setText("Form 60 detail");

        getBinding().svOnboardEsignAua.setVisibility(View.GONE);
        getBinding().llOnboardEsignMain.setVisibility(View.GONE);
        getBinding().llOnboardEsignRegisterProgress.setVisibility(View.GONE);
        getBinding().cvOnboardEsign.setVisibility(View.VISIBLE);
        getBinding().scrollOnboardEsignForm60.setVisibility(View.VISIBLE);
        getBinding().form60NameValue.setText(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getCustName());
        getBinding().form60TvAddressValue.setText(Util.getLocalAddress(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock()));
        getBinding().form60TvMobileNoValue.setText(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getCustMsisdn());
        // The Aadhaar number is shown through Util.getMaskedString with 4 as its second argument,
        // never in full.
        getBinding().form60TvAadhaarNoValue.setText(Util.getMaskedString(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getAadhaarId(), 4));

        // PAN status reads No only when both the acknowledgement number and date are empty. An
        // empty number with a non-empty date still reads Yes, with only the date row visible.
        if (TextUtils.isEmpty(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getPanAckNo()) && TextUtils.isEmpty(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getPanAckDate()))
            getBinding().form60TvPanStatusValue.setText(R.string.btn_no);
        else getBinding().form60TvPanStatusValue.setText(R.string.btn_yes);

        if (TextUtils.isEmpty(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getPanAckNo())) {
            getBinding().form60TvPanAckValue.setVisibility(View.GONE);
        } else {
            getBinding().form60TvPanAckValue.setText(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getPanAckNo());
            getBinding().form60TvPanAckValue.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getPanAckDate())) {
            getBinding().form60TvPanAckDateValue.setVisibility(View.GONE);
        } else {

            getBinding().form60TvPanAckDateValue.setText(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getPanAckDate());
            getBinding().form60TvPanAckDateValue.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getDob())) {
            getBinding().form60TvDobValue.setVisibility(View.GONE);
        } else {
            getBinding().form60TvDobValue.setVisibility(View.VISIBLE);
            getBinding().form60TvDobValue.setText(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getDob());
        }
        // Fills the declaration template with the customer name and today's date from getDate.
        getBinding().form60Declaration.setText(getString(R.string.before_signing_the, FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getCustName(), getDate()));
    }

    /**
     * Formats the current time as two-digit day, two-digit month and four-digit year joined by
     * hyphens, using a Calendar in the English locale.
     */
    private String getDate() {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(System.currentTimeMillis());
        return DateFormat.format("dd-MM-yyyy", cal).toString();
    }

    /**
     * Checks location permission and position, then sends the register request.
     */
    public void checkLocation() {

        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                && Util.isLocationEnabled(getActivity())) {

            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                makeRegisterRequest();
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else {
            initiateLocation(true);
        }
    }

    /**
     * Overwrites the identity, version, channel and token fields on each call, so a repeated call
     * resends the same document list with fresh tokens. The loading dialog is dismissed by the
     * validation observers.
     */
    private void makeRegisterRequest() {

        // The request already holds the signed documents that addDocumentToResult recorded.
        mRegisterRetailerRequestDto.setRetailerId(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getCustMsisdn());
        if (mRegisterRetailerRequestDto != null)
            mRegisterRetailerRequestDto.setFeSessionId(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getFeSessionId());
        if (mRegisterRetailerRequestDto != null) mRegisterRetailerRequestDto.setVer(Constants.DEFAULT_VERSION);
        if (mRegisterRetailerRequestDto != null) mRegisterRetailerRequestDto.setChannel("PAPP");
        if (mRegisterRetailerRequestDto != null)
            mRegisterRetailerRequestDto.setCustomerId(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getCustMsisdn());
        if (mRegisterRetailerRequestDto != null)
            mRegisterRetailerRequestDto.setVerToken(APBSharedPrefrenceUtil.getString("verToken", ""));
        if (mRegisterRetailerRequestDto != null)
            mRegisterRetailerRequestDto.setAuthToken(APBSharedPrefrenceUtil.getString("authToken", ""));

        DialogUtil.showLoadingDialog(getActivity());

        if (mValidateESignDocsViewModel != null)
            mValidateESignDocsViewModel.validateESignDocs(mRegisterRetailerRequestDto);

    }


    /**
     * Callback with the result of the fingerprint capture.
     */
    @Override
    public void sendData(PIDDataClass piddc, String errorCode, String errorMessage, String deviceSerialNumber) {
        requireActivity().runOnUiThread(() -> {
            try {
                // areEqual handles null, so a null error code takes the failure branch.
                if (Intrinsics.areEqual(errorCode, "0")) {
                    onSuccess(piddc);
                    getBinding().imgVOnboardEsignFingerPrint.removeCallbacks(null);
                    getBinding().imgVOnboardEsignFingerPrint.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.img_circle_strong));
                    getBinding().imgVOnboardEsignFingerPrint.setVisibility(View.VISIBLE);
                    // After 3000 ms the strong-capture circle reverts to the idle thumb icon.
                    getBinding().imgVOnboardEsignFingerPrint.postDelayed(() -> {
                        ImageView imgVOnboardEsignFingerPrint = getBinding().imgVOnboardEsignFingerPrint;
                        if (imgVOnboardEsignFingerPrint != null)
                            imgVOnboardEsignFingerPrint.setImageResource(R.drawable.ic_thumb_scan);
                    }, 3000);
                } else {
                    // On failure the device's error message is shown and a weak-capture circle is
                    // displayed for 3000 ms.
                    getBinding().tvFragOnboardEsignError.setVisibility(View.VISIBLE);
                    getBinding().tvFragOnboardEsignError.setText(errorMessage);
                    getBinding().imgVOnboardEsignFingerPrint.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.img_circle_weak));
                    getBinding().imgVOnboardEsignFingerPrint.postDelayed(() -> {
                        try {
                            // This catch covers a view or context that is gone by the time the
                            // delayed action runs.
                            getBinding().imgVOnboardEsignFingerPrint.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_thumb_scan));
                        } catch (Exception ignore) {

                        }

                    }, 3000);
                }
            } catch (Exception ex) {
                // Any exception while updating the views for the result is reported as a generic
                // toast.
                Toast.makeText(getContext(), getString(R.string.something_wrong), Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Turns PID data into an AUA request from the shared onboarding block, the stored biometric
     * type and the category. The location checks are repeated because this method is reached from
     * the capture callback and from the test-data buttons. A null PID only shows the
     * improper-fingerprint toast.
     */
    private void onSuccess(PIDDataClass piddc) {

        if (piddc != null) {
            RetAUAOnBoardingRequestDTO retailerRequestDto = new RetAUAOnBoardingRequestDTO();
            retailerRequestDto.setPidData(piddc);
            retailerRequestDto.setBiometricType(APBSharedPrefrenceUtil.getString("b_type", ""));
            retailerRequestDto.setFeSessionId(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getFeSessionId());
            retailerRequestDto.setRetailerId(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getCustMsisdn());
            retailerRequestDto.setUserIdentifier(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getAadhaarId());
            retailerRequestDto.setUserIdentifierType(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getAadhaarNumType());
            retailerRequestDto.setChannel("PAPP");
            retailerRequestDto.setVer(Constants.DEFAULT_VERSION);
            retailerRequestDto.setCustType(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getCustType());
            // The consent flag is whatever value the declaration checkboxes last wrote to the
            // onboarding block.
            retailerRequestDto.setConsentFlag(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getAuaConsent());
            retailerRequestDto.setOnboardingCategory(category);
            retailerRequestDto.setCustomerId(FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().getCustMsisdn());
            retailerRequestDto.setVerToken(APBSharedPrefrenceUtil.getString("verToken", ""));
            retailerRequestDto.setAuthToken(APBSharedPrefrenceUtil.getString("authToken", ""));


            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    && Util.isLocationEnabled(getActivity())) {

                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    // The AUA observers close this dialog on success or error. The blacklisted
                    // observer does not close it before opening the error screen.
                    DialogUtil.showLoadingDialog(getActivity());

                    if (mRetailerAUAViewModel != null)
                        mRetailerAUAViewModel.doRetailerAUA(retailerRequestDto);
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.apb_fingerprint_improper), Toast.LENGTH_SHORT).show();
        }
    }

    private void setSecretKey(SecretKey secretKey) {
        mSecretKey = secretKey;
    }

    /**
     * Asks AESEncryption for a key, keeps it in mSecretKey, and returns its encoded bytes as
     * Base64 text. Any exception, including one from a missing key, makes the method return null.
     */
    private String getAESKeyAsString() {
        try {
            SecretKey secretSessionKey = mAesEncryption == null ? null : mAesEncryption.getSecretAESKey();
            setSecretKey(secretSessionKey);
            final byte[] secKeyInByte = Base64.encodeBase64(secretSessionKey == null ? null : secretSessionKey.getEncoded());
            return new String(secKeyInByte, Charsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Bus handler for eSign results. Every result for the CAF or Form 60 mode is recorded as a
     * document together with its error flag, and registration is then sent through checkLocation.
     * The exception is a successful CAF when Form 60 XML is still present: Form 60 is shown and
     * the method returns early. The later Form 60 event then sends both documents together.
     */
    @Subscribe
    public final void onEsignXmlResponse(EsignXmlResponse esignXmlResponse) {

        EsignXmlResponseParseTask.UCID mode = esignXmlResponse.getMode();
        boolean success = esignXmlResponse.isSuccess();
        if (success) {
            if (mode == EsignXmlResponseParseTask.UCID.MODE_CAF) {

                String esign_caf_res = getString(R.string.esign_caf_res);
                String esignResponse = esignXmlResponse.getEsignResponse();
                String errorFlag = esignXmlResponse.getErrorFlag();
                addDocumentToResult(esign_caf_res, esignResponse, errorFlag);
                // An empty or missing Form 60 XML means nothing else needs signing, so the
                // progress view is shown and execution continues to the register request.
                if (Util.isEmpty(mGetEsignDocsData == null ? null : mGetEsignDocsData.getCafForm60Xml()))
                    showAccountOpeningProgress();
                else {
                    showForm60Details();
                    return;
                }

            } else if (mode == EsignXmlResponseParseTask.UCID.MODE_FORM60) {
                showAccountOpeningProgress();

                String esign_form60_res = getString(R.string.esign_form60_res);
                String esignResponse = esignXmlResponse.getEsignResponse();
                String errorFlag = esignXmlResponse.getErrorFlag();
                addDocumentToResult(esign_form60_res, esignResponse, errorFlag);

            }
        } else {

            // Failed signings are still recorded as documents with their error flag, and
            // registration is still attempted, with no separate error screen here.
            if (mode == EsignXmlResponseParseTask.UCID.MODE_CAF) {

                String esign_caf_res = getString(R.string.esign_caf_res);
                String esignResponse = esignXmlResponse.getEsignResponse();
                String errorFlag = esignXmlResponse.getErrorFlag();
                addDocumentToResult(esign_caf_res, esignResponse, errorFlag);
            } else if (mode == EsignXmlResponseParseTask.UCID.MODE_FORM60) {

                String esign_form60_res = getString(R.string.esign_form60_res);
                String esignResponse = esignXmlResponse.getEsignResponse();
                String errorFlag = esignXmlResponse.getErrorFlag();
                addDocumentToResult(esign_form60_res, esignResponse, errorFlag);
            }
        }

        // A mode other than CAF or Form 60 adds no document but still reaches this call.
        checkLocation();
    }

    /**
     * Does nothing while mRegisterRetailerRequestDto is null.
     */
    private void addDocumentToResult(String esignName, String esignResponse, String esignStatus) {
        // Each document carries the CAF or Form 60 resource name as its name, the response's error
        // flag, and the response XML in its request XML field.
        RegisterRetailerRequestDTO.Document document = mRegisterRetailerRequestDto == null ? null : new RegisterRetailerRequestDTO.Document();
        if (document != null)
            document.setDocumentName(esignName);
        if (document != null)
            document.setErrorFlag(esignStatus);
        if (document != null)
            document.setEsignRequestXml(esignResponse);
        if (mRegisterRetailerRequestDto != null) mRegisterRetailerRequestDto.addDocument(document);
    }

    /**
     * Central accessor for the binding. It throws when called before onCreateView, so helpers that
     * touch views are safe only while the view exists.
     */
    @NonNull
    private FragRetEsignRegisterBinding getBinding() {
        FragRetEsignRegisterBinding fragRetEsignRegisterBinding = _binding;
        Intrinsics.checkNotNull(fragRetEsignRegisterBinding);
        return fragRetEsignRegisterBinding;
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

    /**
     * Maps checkbox position 1 (Aadhaar eSign declaration) and position 2 (general declaration) to
     * their UI updates. Both positions write the same auaConsent flag, so the box toggled last
     * decides it. For example, ticking box 2 and then unticking box 1 leaves consent false.
     */
    public final class MyCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        private int position;

        public MyCheckedChangeListener(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Positions other than 1 and 2 change nothing.
            int i = position;
            if (i == 1) {
                FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().setAuaConsent(isChecked);
                setEsignButton(isChecked);
            } else if (i == 2) {
                FragmentBaseRetOnboard.Companion.getMRetailerOnBoardBlock().setAuaConsent(isChecked);
                setFingerPrintAnimation(isChecked);
            }
        }

        public final int getPosition() {
            return position;
        }

        /**
         * Changing the position at runtime switches which checkbox branch later events take.
         */
        public final void setPosition(int position) {
            this.position = position;
        }
    }
}
