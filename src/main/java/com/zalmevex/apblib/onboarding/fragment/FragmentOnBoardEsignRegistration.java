/*
 * Runs the last step of customer onboarding on one screen: a fingerprint authentication (AUA) step
 * for SBA customer types, a correspondence address upload when it is still pending, and then the
 * registration request, ending on a result screen or a DBT consent screen. All customer data comes
 * from the AadhaarBlock passed in the arguments under "aadhaarBlock". The flags isAUADone,
 * isCorrespondenceDone and singleSuccess record how far the flow has got between taps and
 * callbacks. Requests go out as background tasks on the ThreadUtils executor, whose events reach
 * the Subscribe handlers through the bus, or as an RxJava Single from the provider held in the
 * CompositeDisposable. Each network action first needs location permission, enabled location and
 * both LocationUtil checks returning true.
 */
package com.zalmevex.apblib.onboarding.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.onboarding.dbtConsent.dto.DbtBlock;
import com.zalmevex.apblib.onboarding.dto.AUAOnBoardingRequestDto;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.dto.CustomerDetailRequestDto;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.onboarding.dto.RegisterCustomerRequestDto;
import com.zalmevex.apblib.onboarding.dto.RegisterCustomerResponseDto;
import com.zalmevex.apblib.onboarding.ekyc.dto.CorrespondAddrDataDTO;
import com.zalmevex.apblib.onboarding.ekyc.dto.CorrespondAddrResponseDTO;
import com.zalmevex.apblib.onboarding.event.AUAOnBoardingEvent;
import com.zalmevex.apblib.onboarding.event.CustomerDetailEvent;
import com.zalmevex.apblib.onboarding.event.RegisterCustomerEvent;
import com.zalmevex.apblib.onboarding.provider.NewOnBoardingProvider;
import com.zalmevex.apblib.onboarding.response.RegisterCustomerResponse;
import com.zalmevex.apblib.onboarding.task.AUAOnBoardingTask;
import com.zalmevex.apblib.onboarding.task.CustomerDetailTask;
import com.zalmevex.apblib.onboarding.task.RegisterCustomerTask;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TestUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.WebViewClientPayment;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.squareup.otto.Subscribe;
import io.reactivex.SingleObserver;
import unnamed.ViewClicks;

/**
 * Implements SendDataInterface so the fragment can pass itself to FingerCapture.startFingerScan
 * and receive each capture result in sendData.
 */
public class FragmentOnBoardEsignRegistration extends FragmentOnBoardBase implements SendDataInterface {

    /**
     * mAuaLayout is the fingerprint section, shown only for SBA customer types and hidden when
     * registration starts; mOvdCard is revealed by makeRegisterRequest.
     */
    private View mView, mAuaLayout, mOvdCard;
    private WebView webView;
    private TextInputLayout aadhaarLayout, ovdLayout;
    private FrameLayout tcLayout;
    /**
     * Holds the last error alert from the correspondence upload so onPause can dismiss it.
     */
    private AlertDialog alertDialog;
    private CheckBox auaCheckDeclaration, checkDeclaration;
    private TextView mTVErrorView;
    /**
     * isAUADone turns true after a successful AUA response. isCorrespondenceDone turns true after
     * a successful address upload, or starts true when the block says both addresses match.
     * singleSuccess blocks a second AUA request while one is pending and is cleared on every
     * failure path.
     */
    private boolean isAUADone, isCustomerDetailsDone, isCorrespondenceDone, singleSuccess;
    private LinearLayout mainLayout, progressLayout, errorLayout;
    private AadhaarBlock aadhaarBlock;
    private FetchDeviceDataViewModel mfetchDeviceDataViewModel;
    /**
     * Serial number of the detected reader. It is saved before the device data fetch because the
     * result arrives in a separate observer that derives its decryption keys from it.
     */
    private String deviceSerialNumber;
    /**
     * Counts the failures that handleError treats as retryable. Nothing here resets it, so the
     * limit of three covers the whole life of this fragment instance.
     */
    private int biometricAttemptCount = 0;
    private NewOnBoardingProvider mProvider;
    /**
     * Holds the upload subscription. Clearing it in onDestroyView disposes a pending upload so its
     * callbacks do not run against views that no longer exist.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than onCreateView, so one provider serves every view this
        // fragment instance inflates.
        mProvider = new NewOnBoardingProvider();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the root view's layout parameters from the XML are not applied
        // against the container.
        mView = inflater.inflate(R.layout.frag_onboard_esign_register, null);
        // Event handlers marked with Subscribe receive background task results from this bus.
        // Registering here and unregistering in onDestroyView limits delivery to the time the view
        // exists.
        BusProvider.getInstance().register(this);
        // Scoped to this fragment, so the view model and its LiveData last as long as the
        // fragment, not just the current view.
        mfetchDeviceDataViewModel = new ViewModelProvider(this).get(FetchDeviceDataViewModel.class);
        // The observers must be attached before any fingerprint tap can call doFetchDeviceData, so
        // this runs before init wires the click handlers.
        observeFetchDeviceData();
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        BusProvider.getInstance().unregister(this);
        // Drops a pending correspondence upload so neither its success path nor its error alert
        // reaches a destroyed view.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps an error alert from outliving the paused screen. Clearing the field stops a later
        // pause from dismissing the same dialog again.
        if (alertDialog != null) alertDialog.dismiss();
        alertDialog = null;
    }

    private void init() {
        // Both typefaces are fetched once and reused for every label and button below.
        Typeface robotoPlanBook = Util.getTondoRegularTypeFace(getContext());
        Typeface robotoBold = Util.getTondoBoldTypeFace(getContext());
        // The arguments bundle and its aadhaarBlock entry must be present. Every request this
        // fragment builds reads its fields from this block.
        aadhaarBlock = getArguments().getParcelable("aadhaarBlock");
        mAuaLayout = mView.findViewById(R.id.sv_onboard_esign_aua);
        mOvdCard = mView.findViewById(R.id.cv_onboard_esign);
        ovdLayout = mView.findViewById(R.id.input_layout_frag_onboard_esign_ovd);
        aadhaarLayout = mView.findViewById(R.id.il_onboard_esign_aadhaar);
        Util.setInputLayouts(ovdLayout, robotoPlanBook);
        Util.setInputLayouts(aadhaarLayout, robotoPlanBook);
        mainLayout = mView.findViewById(R.id.ll_onboard_esign_main);
        progressLayout = mView.findViewById(R.id.ll_onboard_esign_register_progress);
        errorLayout = mView.findViewById(R.id.ll_onboard_esign_account_opening_error);
        mTVErrorView = mView.findViewById(R.id.tv_frag_onboard_esign_error);
        ((TextView) mView.findViewById(R.id.tv_frag_onboard_esign_title)).setTypeface(robotoBold);
        ((TextView) mView.findViewById(R.id.tv_frag_onboard_esign_title)).setText("Customer E-sign");
        ((TextView) mView.findViewById(R.id.tv_aadhaar_esign_declaration)).setTypeface(robotoPlanBook);
        ((TextView) mView.findViewById(R.id.tv_onboard_esign_aua_declaration)).setTypeface(robotoPlanBook);
        ((TextView) mView.findViewById(R.id.tv_frag_onboard_esign_error)).setTypeface(robotoPlanBook);
        ((TextView) mView.findViewById(R.id.tv_onboard_esign_register_progress)).setTypeface(robotoBold);
        ((TextView) mView.findViewById(R.id.tv_frag_onboard_esign_error)).setTypeface(robotoPlanBook);
        Button btnAuthenticate = mView.findViewById(R.id.btn_onboard_esign_authenticate);
        Button btnCloseTC = mView.findViewById(R.id.btn_onboard_esign_tc_close);
        Button btnProceed = mView.findViewById(R.id.btn_onboard_esign_proceed);
        ImageView imgV_onboard_esign_finger_print = mView.findViewById(R.id.imgV_onboard_esign_finger_print);
        btnAuthenticate.setTypeface(robotoBold);
        btnProceed.setTypeface(robotoBold);
        // throttleFirst passes the first click and drops further clicks for 500 ms, so a double
        // tap does not start two submissions. The same throttle is used on every clickable below.
        ViewClicks.clicks(btnAuthenticate)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> doSubmitTask());
        ViewClicks.clicks(btnCloseTC)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Hiding the overlay and loading about:blank clears the terms page, so the
                    // next link tap loads it fresh through loadWebView.
                    tcLayout.setVisibility(View.GONE);
                    webView.loadUrl("about:blank");
                });
        ViewClicks.clicks(btnProceed)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Proceed uploads the correspondence address while it is still pending. Once
                    // isCorrespondenceDone is true it goes straight to registration. Both branches
                    // repeat the location checks from doSubmitTask.
                    if (!isCorrespondenceDone) {
                        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                                putCorrespondenceAddressTask();
                            } else {
                                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                            }
                        } else {
                            initiateLocation(true);
                        }
                    } else {
                        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                                makeRegisterRequest();
                            } else {
                                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                            }
                        } else {
                            initiateLocation(true);
                        }
                    }
                });
        ViewClicks.clicks(imgV_onboard_esign_finger_print)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // The fingerprint icon acts only before AUA succeeds. After that, a toast
                    // points the user to the e-sign step instead.
                    if (!isAUADone) {
                        if (!auaCheckDeclaration.isChecked()) {
                            Toast.makeText(getContext(), getResources().getString(R.string.message_accept_terms_condition), Toast.LENGTH_SHORT).show();
                        } else {
                            mTVErrorView.setVisibility(View.GONE);
                            // When APBLibApp.IS_BIOMETRIC_REQUIRED is false, no reader is touched
                            // and the fixed PID data from TestUtils goes straight into onSuccess.
                            if (!APBLibApp.IS_BIOMETRIC_REQUIRED) {
                                testPassAua();
                            } else if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                                    // detectDevice returns LiveData observed with the view
                                    // lifecycle owner. The vendor check runs when the detection
                                    // result arrives and stops with the view.
                                    FingerCapture.Companion.getInstance().detectDevice(requireContext()).observe(getViewLifecycleOwner(), detectDeviceModel -> {

                                        GlobalSetting.Vendor vendor = detectDeviceModel.getDevice();
                                        // VALDATOR readers need a value fetched from the backend by
                                        // serial number, so the scan starts from
                                        // observeFetchDeviceData. The listed vendors scan
                                        // directly. Any other vendor is refused.
                                        if(vendor == GlobalSetting.Vendor.VALDATOR){
                                            // Stored in the field because observeFetchDeviceData
                                            // needs the same serial to build its keys once the
                                            // fetch returns.
                                            deviceSerialNumber = detectDeviceModel.getDeviceSerialNumber();
                                            FetchDevicedataRequestDTO fetchDevicedataRequestDTO = new FetchDevicedataRequestDTO(deviceSerialNumber);
                                            // Either observer in observeFetchDeviceData dismisses
                                            // this dialog, whichever result arrives.
                                            DialogUtil.showLoadingDialog(getActivity());
                                            mfetchDeviceDataViewModel.doFetchDeviceData(fetchDevicedataRequestDTO);
                                        } else if(vendor == GlobalSetting.Vendor.MANTRA
                                                || vendor == GlobalSetting.Vendor.MORPHO
                                                || vendor == GlobalSetting.Vendor.STARTEK
                                                || vendor == GlobalSetting.Vendor.PRECISION
                                                || vendor == GlobalSetting.Vendor.ARATEK){
                                            // Passing null as the last argument starts the scan
                                            // without a decrypted value. The capture comes back
                                            // through sendData on this fragment.
                                            FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, null);
                                            startAnimation();
                                        } else {
                                            Toast.makeText(requireContext(), getString(R.string.device_not_registered), Toast.LENGTH_SHORT).show();
                                        }
                                    });

                                } else
                                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                            } else {
                                initiateLocation(true);
                            }
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.apb_proceed_to_esign), Toast.LENGTH_SHORT).show();
                    }
                });
        // The OVD field shows the identifier as returned by Util.getMaskedString with 4 as its
        // second argument.
        ovdLayout.getEditText().setText(Util.getMaskedString(aadhaarBlock.aadhaarId, 4));
        checkDeclaration = mView.findViewById(R.id.checkbox_aadhaar_esign_declaration);
        // Position 1 ties the e-sign declaration to the visibility of the Authenticate button.
        checkDeclaration.setOnCheckedChangeListener(new MyCheckedChangeListener(1));
        // Starting true when the block says the correspondence address equals the permanent one
        // skips the address upload entirely.
        isCorrespondenceDone = aadhaarBlock.isCrrAddrSameAsPerAddr;
        webView = mView.findViewById(R.id.webView_onboard_esign_tandc);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled for the terms page that loadWebView loads. Overview mode fits that
        // page to the view's width.
        if (webSettings != null) {
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setJavaScriptEnabled(true);
        }
        tcLayout = mView.findViewById(R.id.framelayout_onboard_esign_register);
        tcLayout.setVisibility(View.GONE);
        setTandC();
        // Only SBA customer types see the AUA section. auaCheckDeclaration is assigned only inside
        // this branch.
        if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            mAuaLayout.setVisibility(View.VISIBLE);
            // Masking keeps the original length. A 12 digit number becomes 8 X plus its last 4
            // digits, so 123456789012 shows as XXXXXXXX9012. A 16 digit VID becomes 12 X plus its
            // last 4. Any other length leaves the field as the layout set it.
            if (aadhaarBlock.aadhaarId.length() == 12) {
                aadhaarLayout.getEditText().setHint(getResources().getString(R.string.apb_aadhaar_number));
                aadhaarLayout.getEditText().setText("XXXXXXXX" + aadhaarBlock.aadhaarId.substring(aadhaarBlock.aadhaarId.length() - 4));
            } else if (aadhaarBlock.aadhaarId.length() == 16) {
                aadhaarLayout.getEditText().setHint(getResources().getString(R.string.apb_vid_number));
                aadhaarLayout.getEditText().setText("XXXXXXXXXXXX" + aadhaarBlock.aadhaarId.substring(aadhaarBlock.aadhaarId.length() - 4));
            }
            // Making the edit text non editable
            aadhaarLayout.getEditText().setFocusable(false);
            auaCheckDeclaration = mView.findViewById(R.id.cbox_onboard_esign_declaration);
            // Position 2 ties the AUA declaration to the fingerprint icon image.
            auaCheckDeclaration.setOnCheckedChangeListener(new MyCheckedChangeListener(2));
        }
    }

    /**
     * Shared entry for the Authenticate button and for resuming after a successful correspondence
     * upload. It opens the loading dialog before branching, and the response handlers and the
     * upload's doFinally dismiss it.
     */
    private void doSubmitTask() {
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
            // Both LocationUtil methods must return true. Otherwise the latlon_not_match alert is
            // shown and no request is sent.
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                DialogUtil.showLoadingDialog(getContext());
                // SBA customers go through correspondence upload and then registration. Other
                // types send the full customer detail request first (onCustomerDetail registers).
                if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
                    if (isCorrespondenceDone) {
                        makeRegisterRequest();
                    } else {
                        putCorrespondenceAddressTask();
                    }
                } else {
                    putCustomerDetail();
                }
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else {
            // Without permission or with location switched off, nothing is submitted and
            // initiateLocation is called with true instead.
            initiateLocation(true);
        }
    }

    /**
     * Maps each declaration checkbox to its UI effect by the position given at construction. Both
     * positions write the same auaConsent flag, so the flag holds the state of whichever box
     * changed last.
     */
    public class MyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        int position;

        public MyCheckedChangeListener(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Any position other than 1 or 2 does nothing.
            switch (position) {
                case 1:
                    aadhaarBlock.auaConsent = isChecked;
                    setEsignButton(isChecked);
                    break;
                case 2:
                    aadhaarBlock.auaConsent = isChecked;
                    setFingerPrintAnimation(isChecked);
                    break;
            }
        }
    }

    /**
     * Turns the last 18 characters of the declaration string into a bold, underlined link that
     * opens the terms overlay. The bounds count back from the end: for a 100 character string they
     * span indices 82 to 99. The string must be at least 18 characters long, or setSpan throws on
     * the negative start.
     */
    private void setTandC() {
        String aadhaarEsignD = getString(R.string.i_authorize_airtel_payments_bank);
        SpannableString spannableStringaadhaar = new SpannableString(aadhaarEsignD);
        ClickableSpan clickableSpanmini = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                tcLayout.setVisibility(View.VISIBLE);
                loadWebView();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super still applies the link colour. Only the default underline is turned off
                // here, and the UnderlineSpan set on the same range draws it again.
                ds.setUnderlineText(false);
            }
        };
        spannableStringaadhaar.setSpan(clickableSpanmini, aadhaarEsignD.length() - 18, aadhaarEsignD.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringaadhaar.setSpan(new UnderlineSpan(), aadhaarEsignD.length() - 18, aadhaarEsignD.length(), 0);
        spannableStringaadhaar.setSpan(new StyleSpan(Typeface.BOLD), aadhaarEsignD.length() - 18, aadhaarEsignD.length(), 0);
        TextView textView = mView.findViewById(R.id.tv_aadhaar_esign_declaration);
        textView.setText(spannableStringaadhaar);
        // LinkMovementMethod routes taps to the ClickableSpan. The transparent highlight hides the
        // selection flash when the link is tapped.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Sets a fresh client each time the link is tapped, then loads the terms URL from APBLibApp.
     * On a load error the dialog offers two buttons: OK hides the overlay, and Retry reloads the
     * same URL through the same client, which can raise the dialog again.
     */
    private void loadWebView() {
        webView.setWebViewClient(new WebViewClientPayment(getActivity(), true, "Terms & Conditions", "Loading...") {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                new android.app.AlertDialog.Builder(getContext())
                        .setTitle(getString(R.string.apb_error))
                        .setMessage(description)
                        .setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                tcLayout.setVisibility(View.GONE);
                            }
                        })
                        .setNegativeButton(R.string.btn_retry,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int which) {
                                        webView.loadUrl(APBLibApp.getTCUrlBank());
                                    }
                                }).show();
            }
        });
        webView.loadUrl(APBLibApp.getTCUrlBank());
    }

    /**
     * Replaces the whole back stack with FragmentResult. popBackStack with null and
     * POP_BACK_STACK_INCLUSIVE removes every entry, so back cannot return into this flow. code 0
     * marks success, and the reference id falls back to an empty string when the response has no
     * data.
     */
    private void navigateToSuccess(RegisterCustomerResponseDto registerCustomerResponse) {
        Fragment mFragment = new FragmentResult();
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 10);
        bundle.putInt("code", 0);
        bundle.putBoolean("traveller_pack", aadhaarBlock.travellerPack);
        bundle.putString("customerID", aadhaarBlock.custMsisdn);
        bundle.putString("refrenceOnBoard", registerCustomerResponse.getData() != null ? registerCustomerResponse.getData().getTxnRefId() : "");
        mFragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Result")
                .replace(R.id.frag_container, mFragment)
                .commit();
    }

    /**
     * Switches the icon between the glow image and the plain thumb image as the AUA declaration is
     * checked or cleared. No animation is started here.
     */
    private void setFingerPrintAnimation(boolean isChecked) {
        if (isChecked)
            ((ImageView) mView.findViewById(R.id.imgV_onboard_esign_finger_print)).setImageResource(R.drawable.ic_glow);
        else
            ((ImageView) mView.findViewById(R.id.imgV_onboard_esign_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
    }

    /**
     * The Authenticate button is visible only while the e-sign declaration is checked.
     */
    private void setEsignButton(boolean isChecked) {
        mView.findViewById(R.id.btn_onboard_esign_authenticate).setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Formats the current time as day-month-year with two-digit day and month, using a calendar
     * created for the English locale.
     */
    private String getDate() {
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        c.setTimeInMillis(System.currentTimeMillis());
        return DateFormat.format("dd-MM-yyyy", c).toString();
    }

    /**
     * Sets the glow image and runs anim_alpha on it. It is called when a scan starts and again
     * after a failure that allows another try.
     */
    private void startAnimation() {
        ((ImageView) mView.findViewById(R.id.imgV_onboard_esign_finger_print)).setImageResource(R.drawable.ic_glow);
        Animation animAlpha = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha);
        mView.findViewById(R.id.imgV_onboard_esign_finger_print).startAnimation(animAlpha);
    }

    /**
     * Counts a retryable failure against a limit of three. Traced: the first failure sets the
     * count to 1 and shows 2 attempts left; the second sets it to 2 and shows 1 left; the third
     * reaches 3 and replaces the screen with the error result.
     */
    private void handleError(String responseMessage) {
        biometricAttemptCount = ++biometricAttemptCount;
        if (biometricAttemptCount < 3) {
            mTVErrorView.setVisibility(View.VISIBLE);
            // The attempts string receives the server message and the remaining count as text, for
            // example "2" after the first failure.
            mTVErrorView.setText(getString(R.string.apb_attempts_left, responseMessage, (3 - biometricAttemptCount) + ""));
            singleSuccess = false;
            // The glow animation restarts only while the e-sign declaration is still checked.
            if (checkDeclaration.isChecked()) startAnimation();
        } else {
            showErrorResultScreen(responseMessage);
        }
    }

    /**
     * Shows the message and allows another AUA request without counting an attempt against the
     * limit.
     */
    private void handleGenericError(String responseMessage) {
        mTVErrorView.setVisibility(View.VISIBLE);
        mTVErrorView.setText(responseMessage);
        singleSuccess = false;
        if (checkDeclaration.isChecked()) startAnimation();
    }

    /**
     * Uses the same back stack replacement as navigateToSuccess, with code -1 and the message
     * under resultError.
     */
    private void showErrorResultScreen(String responseMessage) {
        Fragment mFragment = new FragmentResult();
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 10);
        bundle.putInt("code", -1);
        bundle.putString("resultError", responseMessage);
        mFragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Result")
                .replace(R.id.frag_container, mFragment)
                .commit();
    }

    /**
     * Same as showErrorResultScreen, except that the bundle carries code -2.
     */
    private void showResultScreenForRetry(String responseMessage) {
        Fragment mFragment = new FragmentResult();
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 10);
        bundle.putInt("code", -2);
        bundle.putString("resultError", responseMessage);
        mFragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Result")
                .replace(R.id.frag_container, mFragment)
                .commit();
    }

    /**
     * Handles the device data fetch started for the VALDATOR vendor. A non-empty pass is decrypted
     * with two keys built from the timestamp and the saved serial, and the plain value is handed
     * to startFingerScan. An empty pass shows the register_device toast and no scan starts. If the
     * fetch fails, the error observer starts the scan anyway with null, just as for the other
     * listed vendors.
     */
    private void observeFetchDeviceData() {
        mfetchDeviceDataViewModel.getFetchDeviceDataLiveData().observe(getViewLifecycleOwner(), fetchDevicedataResponseDTO -> {
            DialogUtil.dismissLoadingDialog();

            LogUtils.debugLog("devicedata", fetchDevicedataResponseDTO.toString());

            // getPass must not be null here. Length zero means no value was returned, and the flow
            // stops with a toast.
            if (fetchDevicedataResponseDTO.getPass().length() > 0) {
                String timeStamp = fetchDevicedataResponseDTO.getTimestamp();
                String encryptedPassword = fetchDevicedataResponseDTO.getPass();

                // The two keys use the same inputs in swapped order, and decrypt needs both of
                // them.
                String key1 = AESCBCEncryption.generatekey(timeStamp, deviceSerialNumber);

                String key2 = AESCBCEncryption.generatekey(deviceSerialNumber, timeStamp);

                // If either key is null, nothing further happens: the dialog is already gone, and
                // no scan or message follows.
                if (key1 != null && key2 != null) {
                    try {
                        // If decryption throws, the exception is printed, an error is shown and
                        // the scan does not start.
                        String decPassword = AESCBCEncryption.decrypt(encryptedPassword, key1, key2);

                        FingerCapture.Companion.getInstance().startFingerScan(requireContext(),false,this,decPassword);
                        startAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.showToastS(getString(R.string.something_wrong));
                    }
                }

            } else {
                Util.showToastS(getString(R.string.register_device));
            }
        });

        mfetchDeviceDataViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), retError -> {
            DialogUtil.dismissLoadingDialog();
            FingerCapture.Companion.getInstance().startFingerScan(requireContext(),false,this,null);
            startAnimation();
        });
    }

    /**
     * Used when biometrics are not required. It feeds fixed PID data through the same onSuccess
     * path that a real capture takes.
     */
    private void testPassAua() {
        onSuccess(TestUtils.getFingerPrintData());
    }

    /**
     * Builds and submits the AUA request for one capture. singleSuccess stays true from submission
     * until onAUAResponse reports a failure, so any capture arriving in between is ignored. A null
     * capture only shows a toast and leaves the flag unchanged.
     */
    private void onSuccess(PIDDataClass pidData) {
        if (singleSuccess) return;
        if (pidData != null) {
            singleSuccess = true;
            AUAOnBoardingRequestDto auaOnBoardingRequestDto = new AUAOnBoardingRequestDto();
            auaOnBoardingRequestDto.setPidData(pidData);
            auaOnBoardingRequestDto.setFeSessionId(CustomerProfile.sessionId);
            auaOnBoardingRequestDto.setCustomerId(aadhaarBlock.custMsisdn);
            auaOnBoardingRequestDto.setUserIdentifier(aadhaarBlock.aadhaarId);
            auaOnBoardingRequestDto.setUserIdentifierType(aadhaarBlock.aadhaarNumType);
            auaOnBoardingRequestDto.setChannel("RAPP");
            auaOnBoardingRequestDto.setVer(Constants.DEFAULT_VERSION);
            auaOnBoardingRequestDto.setCustType(aadhaarBlock.custType);
            // The consent sent here is the shared flag last written by either declaration
            // checkbox.
            auaOnBoardingRequestDto.setConsentFlag(aadhaarBlock.auaConsent);
            DialogUtil.showLoadingDialog(getActivity());
            // onAUAResponse is the handler here for the AUAOnBoardingEvent that carries this
            // request's result.
            ThreadUtils.getSingleThreadedExecutor().submit(new AUAOnBoardingTask(auaOnBoardingRequestDto));
        } else
            Toast.makeText(getContext(), getString(R.string.apb_fingerprint_improper), Toast.LENGTH_SHORT).show();
    }

    /**
     * On success it unlocks Proceed and makes the fingerprint icon and the AUA checkbox
     * unclickable, so authentication cannot be repeated. On failure it sorts the error: four codes
     * count against the three-attempt limit in handleError; three codes plus a numeric code of 2
     * show the message without counting; any other failure ends on the error result screen.
     */
    @Subscribe
    public void onAUAResponse(AUAOnBoardingEvent auaOnBoardingEvent) {
        DialogUtil.dismissLoadingDialog();
        MetaResponse metaResponse = auaOnBoardingEvent.getResponse();
        if (metaResponse.isSuccessful()) {
            isAUADone = true;
            mView.findViewById(R.id.btn_onboard_esign_proceed).setVisibility(View.VISIBLE);
            // setSelected changes the selected state, not the checked state, so the box stays
            // checked.
            auaCheckDeclaration.setSelected(false);
            mView.findViewById(R.id.imgV_onboard_esign_finger_print).setClickable(false);
            auaCheckDeclaration.setClickable(false);
            mTVErrorView.setVisibility(View.INVISIBLE);
            // With matching addresses no correspondence upload is needed, so the next Proceed tap
            // goes straight to registration.
            if (aadhaarBlock.isCrrAddrSameAsPerAddr) {
                isCorrespondenceDone = true;
            }
        } else {
            // Cleared before the branches so that a later capture can submit again, whichever
            // branch runs.
            singleSuccess = false;
            // getErrorCode must not be null here, since equalsIgnoreCase is called on it directly.
            if (metaResponse.getErrorCode().equalsIgnoreCase("SBA_4902") || metaResponse.getErrorCode().equalsIgnoreCase("SBA_4903") || metaResponse.getErrorCode().equalsIgnoreCase("SBA_4904") || metaResponse.getErrorCode().equalsIgnoreCase("SBA_4907")) {
                handleError(metaResponse.getMessageText());
            } else if (metaResponse.getErrorCode().equalsIgnoreCase("SBA_4906") || metaResponse.getErrorCode().equalsIgnoreCase("SBA_4905") || metaResponse.getCode() == 2 || metaResponse.getErrorCode().equalsIgnoreCase("SBA_5900")) {
                handleGenericError(metaResponse.getMessageText());
            } else {
                showErrorResultScreen(metaResponse.getMessageText());
            }
        }
    }

    /**
     * Receives the result of putCustomerDetail for non-SBA types. Success continues to
     * registration, and failure ends on the error result screen.
     */
    @Subscribe
    public void onCustomerDetail(CustomerDetailEvent event) {
        DialogUtil.dismissLoadingDialog();
        if (event.getResponse().isSuccessful()) makeRegisterRequest();
        else onFailRegistration(event.getResponse().getMessageText());
    }

    /**
     * Swaps the form for the progress view and hides Proceed before submitting, so Proceed cannot
     * be tapped while registration runs. onRegistrationSuccess restores the form for the failures
     * that allow a retry.
     */
    private void makeRegisterRequest() {
        mAuaLayout.setVisibility(View.GONE);
        mOvdCard.setVisibility(View.VISIBLE);
        showAccountOpeningProgress();
        mView.findViewById(R.id.btn_onboard_esign_proceed).setVisibility(View.GONE);

        // make api call for registering the customer
        RegisterCustomerRequestDto registerCustomerRequestDto = new RegisterCustomerRequestDto();
        registerCustomerRequestDto.setCustomerId(aadhaarBlock.custMsisdn);
        registerCustomerRequestDto.setCustType(aadhaarBlock.custType);
        registerCustomerRequestDto.setFeSessionId(CustomerProfile.sessionId);
        registerCustomerRequestDto.setChannel("RAPP");
        registerCustomerRequestDto.setVer(Constants.DEFAULT_VERSION);

        registerCustomerRequestDto.setPurchases(aadhaarBlock.purchases);

        // onRegistrationSuccess is the handler here for the RegisterCustomerEvent that carries
        // this request's result.
        ThreadUtils.getSingleThreadedExecutor().submit(new RegisterCustomerTask(registerCustomerRequestDto));
    }

    /**
     * Hides the whole form and shows the progress layout with the account-opening text.
     */
    private void showAccountOpeningProgress() {
        mainLayout.setVisibility(View.GONE);
        ((TextView) mView.findViewById(R.id.tv_onboard_esign_register_progress)).setText(R.string.account_opening_is_in_progress);
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Handles every registration result, despite its name. Success needs both isSuccessful and a
     * non-null response DTO. The customer image is then deleted, and the DBT flag in the block
     * picks which screen comes next.
     */
    @Subscribe
    public void onRegistrationSuccess(RegisterCustomerEvent registerCustomerEvent) {
        DialogUtil.dismissLoadingDialog();
        RegisterCustomerResponse registerCustomerResponse = registerCustomerEvent.getResponse();
        if (registerCustomerResponse.isSuccessful() && registerCustomerResponse.getResponseDTO() != null) {
            deleteCutomerImage();
            if (aadhaarBlock.isDbtLinkingFlowEnabled) {
                openDbtLinkingFragment(registerCustomerResponse.getResponseDTO());
            } else {
                navigateToSuccess(registerCustomerResponse.getResponseDTO());
            }
        } else {
            // SBA_5101, code 2 and SBA_5900 keep the user on this screen with a toast and the
            // form shown again, and the customer image is kept. Every other failure deletes the
            // image and shows the error result screen.
            if (registerCustomerResponse.getErrorCode().equalsIgnoreCase("SBA_5101") || registerCustomerResponse.getCode() == 2 || registerCustomerResponse.getErrorCode().equalsIgnoreCase("SBA_5900")) {
                Toast.makeText(getContext(), registerCustomerResponse.getMessageText(), Toast.LENGTH_SHORT).show();
                progressLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                // Proceed comes back only if AUA had succeeded, which matches the state before
                // makeRegisterRequest hid it.
                if (isAUADone) mView.findViewById(R.id.btn_onboard_esign_proceed).setVisibility(View.VISIBLE);
            } else {
                deleteCutomerImage();
                onFailRegistration(registerCustomerResponse.getMessageText());
            }
        }
    }

    /**
     * Removes the customer image file once registration reaches a final outcome. Empty paths and
     * missing files are skipped, and the result of delete is not checked.
     */
    private void deleteCutomerImage() {
        if (!TextUtils.isEmpty(aadhaarBlock.customerImagePath)) {
            File imgCustomer = new File(aadhaarBlock.customerImagePath);
            if (imgCustomer.exists())
                imgCustomer.delete();
        }
    }

    /**
     * Clears the back stack the same way navigateToSuccess does, then opens
     * FragmentOnBoardDBTConcern. Its DbtBlock holds a formatted result line, the identifier and
     * its type, the customer number and the reference id, which is empty when the response has no
     * data. The new entry uses a different back stack name from the result screens.
     */
    private void openDbtLinkingFragment(RegisterCustomerResponseDto registerCustomerResponse) {
        Fragment fragment = new FragmentOnBoardDBTConcern();
        Bundle bundle = new Bundle();
        DbtBlock dbtBlock = new DbtBlock(getString(R.string.result_onboard_line4, aadhaarBlock.custMsisdn), aadhaarBlock.aadhaarId, aadhaarBlock.aadhaarNumType, aadhaarBlock.custMsisdn, registerCustomerResponse.getData() != null ? registerCustomerResponse.getData().getTxnRefId() : "");
        bundle.putParcelable("aadhaarBlock", dbtBlock);
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("backRestrictFragmentsTag").replace(R.id.frag_container, fragment).commit();
    }

    /**
     * Every call ends on the error result screen showing the given message.
     */
    public void onFailRegistration(String message) {
        showErrorResultScreen(message);
    }

    /**
     * Uploads the local address and up to three proof-of-address photos; a blank photo path
     * becomes a null file. On success it marks the address done and reruns doSubmitTask, which now
     * leads to makeRegisterRequest for SBA types and to putCustomerDetail for others, and then
     * deletes the photos. On a failed response or an error it keeps the alert in alertDialog and
     * leaves the flag false, so Proceed tries the upload again.
     */
    private void putCorrespondenceAddressTask() {
        CorrespondAddrDataDTO correspondAddrDataDTO = new CorrespondAddrDataDTO();
        correspondAddrDataDTO.setLine1(aadhaarBlock.localAddress1);
        correspondAddrDataDTO.setLine2(aadhaarBlock.localAddress2);
        correspondAddrDataDTO.setLine3(aadhaarBlock.localAddress3);
        correspondAddrDataDTO.setLine4(aadhaarBlock.localAddress4);
        correspondAddrDataDTO.setCity(aadhaarBlock.localCity);
        correspondAddrDataDTO.setDistrict(aadhaarBlock.localDistrict);
        correspondAddrDataDTO.setState(aadhaarBlock.localState);
        correspondAddrDataDTO.setZip(aadhaarBlock.localPostalCode);

        File image1 = !TextUtils.isEmpty(aadhaarBlock.poaTypePhoto1) ? new File(aadhaarBlock.poaTypePhoto1) : null;
        File image2 = !TextUtils.isEmpty(aadhaarBlock.poaTypePhoto2) ? new File(aadhaarBlock.poaTypePhoto2) : null;
        File image3 = !TextUtils.isEmpty(aadhaarBlock.poaTypePhoto3) ? new File(aadhaarBlock.poaTypePhoto3) : null;


        mProvider.uploadCorrespondAddrObv(aadhaarBlock.custMsisdn, aadhaarBlock.custType,
                        image1, image2, image3, correspondAddrDataDTO, aadhaarBlock.poaType)
                .doFinally(() -> DialogUtil.dismissLoadingDialog())
                .subscribe(new SingleObserver<APBCommonResponse<CorrespondAddrResponseDTO.DataDTO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the disposable lets onDestroyView cancel the upload. The loading
                        // dialog opens at subscription time.
                        mCompositeDisposable.add(d);
                        DialogUtil.showLoadingDialog(getContext());
                    }

                    @Override
                    public void onSuccess(APBCommonResponse<CorrespondAddrResponseDTO.DataDTO> obBResponse) {
                        if (obBResponse.isSuccessful()) {
                            isCorrespondenceDone = true;
                            doSubmitTask();
                            // Photos are deleted only after doSubmitTask has sent its next
                            // request, and neither request it can send reads these files.
                            deleteCorrespondenceFiles();
                        } else {
                            alertDialog = Util.showErrorAlert(getContext(), obBResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog = Util.showErrorAlert(getContext(), getString(R.string.something_wrong));
                    }
                });
    }

    /**
     * Deletes each non-empty photo path that still exists. The path fields in the block keep their
     * values.
     */
    private void deleteCorrespondenceFiles() {
        if (!TextUtils.isEmpty(aadhaarBlock.poaTypePhoto1)) {
            File file = new File(aadhaarBlock.poaTypePhoto1);
            if (file.exists())
                file.delete();
        }
        if (!TextUtils.isEmpty(aadhaarBlock.poaTypePhoto2)) {
            File file = new File(aadhaarBlock.poaTypePhoto2);
            if (file.exists())
                file.delete();
        }
        if (!TextUtils.isEmpty(aadhaarBlock.poaTypePhoto3)) {
            File file = new File(aadhaarBlock.poaTypePhoto3);
            if (file.exists())
                file.delete();
        }
    }

    /**
     * Copies the customer, permanent address, nominee and guardian fields from the block into one
     * request. Each date goes through Util.convertDate from dd-MM-yyyy to yyyy-MM-dd, so a value
     * stored in day-month-year order is sent year first. onCustomerDetail handles the
     * CustomerDetailEvent for this request.
     */
    private void putCustomerDetail() {
        CustomerDetailRequestDto customerDetail = new CustomerDetailRequestDto();
        customerDetail.setCustType(aadhaarBlock.custType);
        customerDetail.setFeSessionId(CustomerProfile.sessionId);
        customerDetail.setVer(Constants.DEFAULT_VERSION);
        customerDetail.setChannel("RAPP");
        customerDetail.setName(aadhaarBlock.custName);
        customerDetail.setCustomerId(aadhaarBlock.custMsisdn);
        customerDetail.setMaritalStatus(aadhaarBlock.maritalStatus);
        customerDetail.setFatherName(aadhaarBlock.fatherName);
        customerDetail.setMotherMaidenName(aadhaarBlock.motherMaidenName);
        customerDetail.setOccupation(aadhaarBlock.occupation);
        customerDetail.setAnnualIncome(aadhaarBlock.annualIncome);
        customerDetail.setAmount(aadhaarBlock.amount);
        customerDetail.setEmail(aadhaarBlock.emailId);
        customerDetail.setAgriculturalIncome(aadhaarBlock.agriculturalIncome);
        customerDetail.setNonAgriculturalIncome(aadhaarBlock.nonAgriculturalIncome);
        customerDetail.setPan(aadhaarBlock.pan);
        customerDetail.setPanAckDate(Util.convertDate("dd-MM-yyyy", "yyyy-MM-dd", aadhaarBlock.panAckDate));
        customerDetail.setPanAckNo(aadhaarBlock.panAckNo);
        customerDetail.setMsme(aadhaarBlock.msme);
        customerDetail.setDob(Util.convertDate("dd-MM-yyyy", "yyyy-MM-dd", aadhaarBlock.dob));
        customerDetail.setGender(aadhaarBlock.gender);
        customerDetail.setDbtConsent(aadhaarBlock.dbtConsent);
        customerDetail.setCurrAddressSameAsPerAddress(aadhaarBlock.isCrrAddrSameAsPerAddr);

        // Address, NomineeDetails and GuardianDetails are inner classes, so each instance is
        // created through the request object.
        CustomerDetailRequestDto.Address perAddress = customerDetail.new Address();
        perAddress.setLine1(aadhaarBlock.perAddress1);
        perAddress.setLine2(aadhaarBlock.perAddress2);
        perAddress.setLine3(aadhaarBlock.perAddress3);
        perAddress.setLine4(aadhaarBlock.perAddress4);
        perAddress.setCity(aadhaarBlock.perCity);
        perAddress.setState(aadhaarBlock.perState);
        perAddress.setDistrict(aadhaarBlock.perDistrict);
        perAddress.setZip(aadhaarBlock.perPostalCode);
        customerDetail.setPermanentAddress(perAddress);

        CustomerDetailRequestDto.NomineeDetails nomineeDetails = customerDetail.new NomineeDetails();
        nomineeDetails.setNomineeFname(aadhaarBlock.nomineeFname);
        nomineeDetails.setNomineeMname(aadhaarBlock.nomineeMname);
        nomineeDetails.setNomineeLname(aadhaarBlock.nomineeLname);
        nomineeDetails.setNomineedateOfBirth(Util.convertDate("dd-MM-yyyy", "yyyy-MM-dd", aadhaarBlock.nomineeDob));
        nomineeDetails.setNomineeRelationship(aadhaarBlock.nomineeRelationship);
        nomineeDetails.setNomineeAddress1(aadhaarBlock.nomineelocalAddress1);
        nomineeDetails.setNomineeAddress2(aadhaarBlock.nomineelocalAddress2);
        nomineeDetails.setNomineeAddress3(aadhaarBlock.nomineelocalAddress3);
        nomineeDetails.setNomineeAddress4(aadhaarBlock.nomineelocalAddress4);
        nomineeDetails.setNomineeZip(aadhaarBlock.nomineelocalPostalCode);
        nomineeDetails.setNomineeDistrict(aadhaarBlock.nomineelocalDistrict);
        nomineeDetails.setNomineeCity(aadhaarBlock.nomineelocalCity);
        nomineeDetails.setNomineeState(aadhaarBlock.nomineelocalState);
        customerDetail.setNomineeDetails(nomineeDetails);

        CustomerDetailRequestDto.GuardianDetails guardianDetails = customerDetail.new GuardianDetails();
        guardianDetails.setGuardianFname(aadhaarBlock.gaurdianFname);
        guardianDetails.setGuardianMname(aadhaarBlock.gaurdianMname);
        guardianDetails.setGuardianLname(aadhaarBlock.gaurdianLname);
        guardianDetails.setGuardianDateOfBirth(Util.convertDate("dd-MM-yyyy", "yyyy-MM-dd", aadhaarBlock.gaurdianDob));
        guardianDetails.setGuardianRelationship(aadhaarBlock.guardianRelationship);
        guardianDetails.setGuardianAddress1(aadhaarBlock.guardianAddress1);
        guardianDetails.setGuardianAddress2(aadhaarBlock.guardianAddress2);
        guardianDetails.setGuardianAddress3(aadhaarBlock.guardianAddress3);
        guardianDetails.setGuardianAddress4(aadhaarBlock.guardianAddress4);
        guardianDetails.setGuardianZip(aadhaarBlock.guardianPostalCode);
        guardianDetails.setGuardianDistrict(aadhaarBlock.guardianDistrict);
        guardianDetails.setGuardianCity(aadhaarBlock.guardianCity);
        guardianDetails.setGuardianState(aadhaarBlock.guardianState);
        customerDetail.setGuardianDetails(guardianDetails);

        ThreadUtils.getSingleThreadedExecutor().submit(new CustomerDetailTask(customerDetail));
    }

    /**
     * Returns the default extras unchanged, so ViewModelProvider(this) gets the same extras it
     * would get without this method.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Callback from startFingerScan. Handling moves to the UI thread because it changes views and
     * may start the AUA request. An errorCode equal to "0" (ignoring case) passes the PID data to
     * onSuccess and shows the strong image for 3000 ms before the thumb image returns. Any other
     * code shows errDesc in the error view and the weak image for the same 3000 ms.
     */
    @Override
    public void sendData(PIDDataClass pidBean, String errorCode, String errDesc, String ccbinfo) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView imgScanStrength = mView.findViewById(R.id.imgV_onboard_esign_finger_print);
                try {
                    if (errorCode.equalsIgnoreCase("0")) {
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
                        mTVErrorView.setVisibility(View.VISIBLE);
                        mTVErrorView.setText(errDesc);
                        imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_weak));
                        imgScanStrength.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // This inner catch keeps the delayed reset from throwing, for
                                // example when getResources fails after the fragment has been
                                // detached.
                                try {
                                    imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.ic_thumb_scan));
                                } catch (Exception e) {

                                }
                            }
                        }, 3000);
                    }
                } catch (Exception e) {
                    // Any exception in the handling, such as a null errorCode, ends in a generic
                    // toast instead of a crash.
                    Toast.makeText(getContext(), getString(R.string.something_wrong), Toast.LENGTH_LONG).show();
                }

            }
        });
    }
}
