/*
 * Runs a customer's biometric payment: it shows the payable amount and a consent checkbox, and
 * once consent is ticked a tap on the fingerprint image starts a capture. When biometrics are not
 * required, canned test data is used instead of a scanner. The scanner library reports back
 * through sendData, and a result of "0" passes the PID block to onSuccess, which opens the
 * retailer MPIN dialog half a second later with the RequestData built from the arguments. The
 * singleSuccess flag is shared by the capture, cancel and error paths so that only one dialog
 * opens per accepted capture. Arguments must be set before onCreateView, because initViews reads
 * them there.
 */
package com.zalmevex.apblib.payments;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.payments.Callbacks.CustomerBiometricListener;
import com.zalmevex.apblib.payments.Callbacks.InsurancePaymentCallBack;
import com.zalmevex.apblib.payments.dialog.DialogRetailerMpin;
import com.zalmevex.apblib.payments.dto.PaymentInitiationDto;
import com.zalmevex.apblib.payments.response.InsurancePaymentResponse;
import com.zalmevex.apblib.pmjjby.dto.RequestData;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.TestUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel;


public class FragmentCustomerPayment extends Fragment
        implements View.OnClickListener, SendDataInterface, DialogRetailerMpin.OnRetailerDialogCancelled, InsurancePaymentCallBack,CustomerBiometricListener, CompoundButton.OnCheckedChangeListener {

    public static final String TAG = "FragmentCustomerPayment";

    private View rootView;
    private TextView tvTitle, tvPaymentFor, tvPayableAmt,tvFingerprintError;
    /**
     * Read from the "pay_option_data" argument; its fields are copied into requestData and shown
     * on screen.
     */
    private PaymentInitiationDto initiationDto;
    /**
     * Built once in initViews and handed to each MPIN dialog; it stays null when the fragment has
     * no arguments.
     */
    private RequestData requestData;
    private FetchDeviceDataViewModel mfetchDeviceDataViewModel;
    /**
     * Written by the detect callback for ValdaTor devices and read later by the fetch observer to
     * derive the decryption keys, so detection must happen before the fetch result arrives.
     */
    private String deviceSerialNumber;
    /**
     * Compared with equalsIgnoreCase in openMpinDialog, so it must be non-null by the time a
     * capture succeeds.
     */
    private String paymentMode;
    private PIDDataClass pidBean;
    /**
     * True from the moment a non-null capture is accepted until a cancel, an error or a failed
     * dialog open resets it; while true, onSuccess ignores further captures.
     */
    private boolean singleSuccess;

    /**
     * True means the consent text is collapsed and the next tap on txtViewMore expands it.
     */
    private boolean viewMoreClicked = true;

    /**
     * Returns the state that onCheckedChanged records from the checkbox.
     */
    private boolean ifConsentGiven() {
       return consentStatus;
    }

    /**
     * When biometrics are not required, canned test data goes straight to onSuccess. Otherwise
     * ValdaTor scanners wait for the device-data fetch handled in observeFetchDeviceData, the other
     * listed vendors scan at once with no password, and any other vendor only gets a toast.
     */
    private void captureFingerPrint() {
        if (!APBLibApp.IS_BIOMETRIC_REQUIRED) {
            testPassKUA();
        } else {
            tvFingerprintError.setVisibility(View.GONE);//to hide existing error
            // The LiveData is observed with the view's lifecycle, so its callback stops once the
            // view is destroyed.
            FingerCapture.Companion.getInstance().detectDevice(requireContext()).observe(
                    getViewLifecycleOwner(),
                    deviceModel -> {
                        GlobalSetting.Vendor scannerType = deviceModel.getDevice();
                        if (scannerType == GlobalSetting.Vendor.VALDATOR) {
                            // ValdaTor scanners are started only after their device password has been fetched
                            deviceSerialNumber = deviceModel.getDeviceSerialNumber();
                            FetchDevicedataRequestDTO requestDTO = new FetchDevicedataRequestDTO(deviceSerialNumber);
                            DialogUtil.showLoadingDialog(getActivity());
                            // The answer comes back through the observers registered in
                            // observeFetchDeviceData, which also dismiss this loading dialog.
                            mfetchDeviceDataViewModel.doFetchDeviceData(requestDTO);
                        } else if (scannerType == GlobalSetting.Vendor.MANTRA || scannerType == GlobalSetting.Vendor.MORPHO || scannerType == GlobalSetting.Vendor.STARTEK
                                || scannerType == GlobalSetting.Vendor.PRECISION || scannerType == GlobalSetting.Vendor.ARATEK) {
                            // These vendors get a null password; passing this means the capture
                            // result comes back through sendData.
                            FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, null);
                            startAnimation();
                        } else {
                            Toast.makeText(requireContext(), getString(R.string.device_not_registered), Toast.LENGTH_SHORT).show();
                        }
                    }
            );
        }
    }



    @Override
    public void onCustomerPaymentBiometricError(InsurancePaymentResponse response, int attempts) {
        String RequestTimeout = Resource.toString(R.string.apb_msg_request_timeout);
        // Stored so that handleError can work out how many tries remain.
        biometricAttempts = attempts ;
        handleError(RequestTimeout);
    }

    private void handleError(String message){
        tvFingerprintError.setVisibility(View.VISIBLE);//to show error
        // Remaining tries are counted from 3, so attempts = 1 shows "2 Attempt left".
        tvFingerprintError.setText(message+"\n"+(3-biometricAttempts)+" Attempt left");
        // Cleared so that a later capture can open the MPIN dialog again.
        singleSuccess = false;
        startAnimation();
    }

    private void initViews() {

        Typeface tfTondoRegular = Util.getTondoRegularTypeFace(getActivity());
        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvPaymentFor = rootView.findViewById(R.id.tvPaymentFor);
        tvPayableAmt = rootView.findViewById(R.id.tvPayableAmt);
        tvFingerprintError = rootView.findViewById(R.id.tv_fingerprint_error);
        ivFingerPrint = rootView.findViewById(R.id.iv_finger_print);
        consentChkBox = rootView.findViewById(R.id.cbConsent);
        txtViewMore = rootView.findViewById(R.id.txtViewMore);
        tvTitle.setTypeface(tfTondoRegular);
        tvPaymentFor.setTypeface(tfTondoRegular);
        tvPayableAmt.setTypeface(tfTondoRegular);
        tvFingerprintError.setTypeface(tfTondoRegular);
        consentChkBox.setOnCheckedChangeListener(this);
        ivFingerPrint.setOnClickListener(this);

        txtViewMore.setOnClickListener(this);

        // Without arguments nothing below runs: the labels stay empty and requestData stays null.
        if (getArguments() != null) {
            String title = getArguments().getString("payment_title");
            enquiryUrl = getArguments().getString("payment_enquiry_url");
            initiationDto = getArguments().getParcelable("pay_option_data");
            paymentMode = getArguments().getString("paymentMode");
            consentStr = getArguments().getString("biometricConsent");
            tvTitle.setText(title);
            // initiationDto is assumed non-null whenever arguments are present.
            tvPayableAmt.setText(Resource.toString(R.string.amount_with_rupee, initiationDto.getPremiumAmt()));
            tvPaymentFor.setText(initiationDto.getPaymentFor());
            consentChkBox.setText(consentStr);

            // Falls back to "" when the stored number fails the isValidString check.
            String retailerMobileNo = Util.isValidString(APBSharedPrefrenceUtil.getString("mobileNo", "")) ? APBSharedPrefrenceUtil.getString("mobileNo", "") : "";

            requestData = new RequestData();
            requestData.setCustMsisdn(initiationDto.getCustomerId());
            requestData.setAmount(initiationDto.getPremiumAmt());
            requestData.setRetailer(retailerMobileNo);
            requestData.setPurposeCode(initiationDto.getPurposeCode());
            requestData.setPrId(initiationDto.getInsuranceId());
            requestData.setPidType(3001);
            // setConsentStr is called twice; the later call, using the "biometricConsent"
            // argument, is the value that stays.
            requestData.setConsentStr(initiationDto.getBiometricConsent());
            requestData.setPaymentMode(initiationDto.getPaymentMode());
            requestData.setPaymentType(initiationDto.getPaymentBy());
            requestData.setInsuranceProductId(initiationDto.getInsuranceProductId());
            requestData.setConsentStr(consentStr);

        }
    }

    /**
     * Registered once per view from onCreateView. Both observers dismiss the loading dialog shown
     * for the ValdaTor fetch.
     */
    private void observeFetchDeviceData() {
        mfetchDeviceDataViewModel.getFetchDeviceDataLiveData().observe(
                getViewLifecycleOwner(),
                fetchDeviceDataResponseDTO -> {
                    DialogUtil.dismissLoadingDialog();
                    LogUtils.debugLog("devicedata", fetchDeviceDataResponseDTO.toString());
                    // An empty password means the device is treated as unregistered, and a toast
                    // replaces the scan.
                    if (fetchDeviceDataResponseDTO.getPass().length() > 0) {
                        String timestamp = fetchDeviceDataResponseDTO.getTimestamp();
                        String pass = fetchDeviceDataResponseDTO.getPass();
                        // Two keys are derived from the same timestamp and serial number in
                        // swapped order, and both are needed to decrypt.
                        String key1 = AESCBCEncryption.generatekey(timestamp, deviceSerialNumber);
                        String key2 = AESCBCEncryption.generatekey(deviceSerialNumber, timestamp);

                        // If either key is null, nothing further happens: no toast and no scan,
                        // though the loading dialog is already gone.
                        if (key1 != null && key2 != null) {
                            String decPassword = null;
                            try {
                                decPassword = AESCBCEncryption.decrypt(pass, key1, key2);
                                // The scan starts only after decryption succeeds; a decryption
                                // failure just shows a toast.
                                FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, decPassword);
                                startAnimation();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Util.showToastS(getContext(),"Error!!");
                            }
                        }
                    }else {
                        Util.showToastS(getString(R.string.register_device));
                    }
                }
        );
        mfetchDeviceDataViewModel.getErrorLiveData().observe(
                getViewLifecycleOwner(),
                message -> {
                    DialogUtil.dismissLoadingDialog();
                    // When the fetch fails, the scan still starts, with no password.
                    FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, null);
                    startAnimation();
                }
        );
    }
    private ImageView ivFingerPrint;
    private String enquiryUrl;
    private String consentStr;
    private CheckBox consentChkBox;
    private boolean consentStatus;
    private TextView txtViewMore;
    private int biometricAttempts;

    private void onSuccess(final PIDDataClass pidDataClass){
        // The flag is set before the 500 ms delay, so a second success callback inside that window
        // is ignored.
        if (singleSuccess)
            return;
        if (pidDataClass != null) {
            singleSuccess = true;
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        openMpinDialog(pidDataClass);
                    } catch (Exception e) {
                        // Reset when the dialog cannot be opened, so the user can scan again.
                        singleSuccess = false;
                        Util.showToastS(getContext(),"Error!!");
                    }
                }
            },500);
        } else {
            // A null PID block leaves singleSuccess false, so another scan is allowed.
            Util.showToastS(getContext(),getString(R.string.message_fingerprint_error));
        }
    }

    @Override
    public void onPaymentError(InsurancePaymentResponse response) {

    }

    @Override
    public void onCustomerPaymentSuccess() {
    }

    @Override
    public void onRetailerPaymentSuccess() {

    }

    private void startAnimation()
    {


        // The glow image with the alpha animation shows a scan in progress; stopAnimation restores
        // the thumb icon once the dialog is shown.
        ivFingerPrint.setImageResource(R.drawable.ic_glow);
        Animation myFadeInAnimation = AnimationUtils.loadAnimation(APBLibApp.context, R.anim.anim_alpha);
        ivFingerPrint.startAnimation(myFadeInAnimation);
    }

    private void stopAnimation(){

        ivFingerPrint.clearAnimation();
        ivFingerPrint.setImageResource(R.drawable.ic_thumb_scan);
        ivFingerPrint.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMpinDialogCancel() {
        // Both dialog-cancel callbacks clear the flag so that a new capture can open the dialog.
        singleSuccess = false;
    }

    @Override
    public void onCancel() {
        singleSuccess = false;
        Util.showToastS("User cancel mpin dailog");
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_finger_print) {

                // No capture starts until the consent checkbox is ticked.
                if(ifConsentGiven()) {
                    captureFingerPrint();
                }
                else{
                    Util.showToastS(getString(R.string.apb_message_apy_customer_consent));
                }

        } else if (viewId == R.id.txtViewMore) {
                if(viewMoreClicked)
                {
                    txtViewMore.setText("View Less");
                    // Using the text length as a line cap gives at least one line per character,
                    // enough to show the whole consent text; for example, a 300-character string
                    // allows 300 lines.
                    consentChkBox.setMaxLines(consentStr.length());
                    viewMoreClicked =false;
                }else
                {
                    txtViewMore.setText("View More");
                    // Collapses the consent text back to two lines.
                    consentChkBox.setMaxLines(2);
                    viewMoreClicked =true;
                }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_customer_payment, container, false);
        // Paired with the unregister call in onDestroyView, so each registration lasts for one
        // view.
        BusProvider.getInstance().register(this);
        // The ViewModel is scoped to the fragment, but the observers are tied to the view
        // lifecycle, so they are registered again each time a view is created.
        mfetchDeviceDataViewModel = new ViewModelProvider(this).get(FetchDeviceDataViewModel.class);
        observeFetchDeviceData();
        initViews();

        // Android marks a view clickable even when the listener is null, so the root view absorbs
        // taps instead of passing them to views beneath it.
        rootView.setOnClickListener(null);

        return rootView;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    public void openMpinDialog(PIDDataClass pidBean) {

        DialogRetailerMpin dialogRetailerMpin;

        // A paymentMode of "FT" (any case) selects dialog type 102; any other value selects 100.
        if (paymentMode.equalsIgnoreCase("FT")) {
            dialogRetailerMpin = DialogRetailerMpin.newInstance(102);
        } else {
            dialogRetailerMpin = DialogRetailerMpin.newInstance(100);
        }
        dialogRetailerMpin.setListener(this);
        dialogRetailerMpin.setInsuranceListener(this);
        dialogRetailerMpin.setPidBean(pidBean);
        dialogRetailerMpin.setRequestData(requestData);
        FragmentManager manager = null;
        // Assumes the fragment is attached; when called from onSuccess, an exception here is
        // caught there and resets the flag.
        manager = getActivity().getSupportFragmentManager();
        dialogRetailerMpin.show(manager, "CustomerPaymentMPIN");
        stopAnimation();
    }

    @Override
    public void sendData(PIDDataClass pidDataClass, String result, String errorCode, String url) {
        final ImageView imgScanStrength = (ImageView) rootView.findViewById(R.id.iv_finger_print);
        // Only the result "0" counts as a capture; any other value shows the raw errorCode.
        if (result.equalsIgnoreCase("0")) {
            onSuccess(pidDataClass);
            imgScanStrength.removeCallbacks(null);
            imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_strong));
            imgScanStrength.setVisibility(View.VISIBLE);
            // The strong-scan image reverts to the thumb icon after 3 s, while onSuccess opens the
            // dialog after 500 ms.
            imgScanStrength.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgScanStrength.setImageResource(R.drawable.ic_thumb_scan);
                }
            }, 3000);
        } else {
            // This failure path does not change biometricAttempts or singleSuccess.
            tvFingerprintError.setVisibility(View.VISIBLE);
            tvFingerprintError.setText(errorCode);
            imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_weak));

            imgScanStrength.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // getResources throws once the fragment is detached, which can happen during
                    // the 3 s delay, so the exception is swallowed.
                    try {
                        imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.ic_thumb_scan));
                    } catch (Exception ignored) {
                    }
                }
            }, 3000);
        }
    }

    private void testPassKUA(){
        // Skips the scanner entirely and feeds fixed data from TestUtils through the same
        // onSuccess path.
        pidBean = TestUtils.getFingerPrintData();
        onSuccess(pidBean);
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Reads isChecked from the button, which matches the b argument.
        consentStatus = compoundButton.isChecked();
    }
}
