/*
 * Runs a fingerprint confirmation step for three customer flows, chosen by the
 * "whichFragmentToLoad" argument: 3001 resets the mPIN, 3002 fetches account details and 3003
 * sends a statement by SMS or email. A tap on the fingerprint image first passes location and
 * declaration checks, then detects the scanner. For VALDATOR scanners it fetches a password
 * through FetchDeviceDataViewModel before the scan starts. The scanner answers through sendData,
 * and a good capture goes to onSuccess, which builds the flow's request and submits a task on a
 * background executor. Each task's answer comes back as an Otto event on the bus registered in
 * onCreateView, and showResultScreen then swaps in FragmentResult.
 */
package com.zalmevex.apblib.fragment;

import android.Manifest;
import android.content.Context;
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.customer.dto.CustomerSOARequestDTO;
import com.zalmevex.apblib.customer.event.CustomerSOAEvent;
import com.zalmevex.apblib.customer.response.CustomerSOAResponse;
import com.zalmevex.apblib.customer.task.CustomerSOAEmailTask;
import com.zalmevex.apblib.dto.CustomerAccountDetailRequestDTO;
import com.zalmevex.apblib.dto.CustomerMPINResetRequestDTO;
import com.zalmevex.apblib.event.CustomerAccountDetailEvent;
import com.zalmevex.apblib.event.CustomerMPINResetEvent;
import com.zalmevex.apblib.response.CustomerAccountDetailResponse;
import com.zalmevex.apblib.response.CustomerMPINResetResponse;
import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.task.CustomerAccountDetailTask;
import com.zalmevex.apblib.task.CustomerMPINResetTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;

/**
 * Acts as both the click listener for the fingerprint image and the SendDataInterface callback
 * that FingerCapture calls with scan results.
 */
public class FragmentFingerprint extends FragmentAPBBase implements View.OnClickListener, SendDataInterface{

    /**
     * Holds the last capture accepted by onSuccess, and the do* request builders read it. It is
     * only written just before one of those builders runs.
     */
    private PIDDataClass pidBean;

    private View mView;
    TextView mDeclarationTV;

    private CheckBox checkDeclaration;
    /**
     * Flow code read from the arguments in init, either 3001, 3002 or 3003. onSuccess and
     * showResultScreen both switch on it, so any other value makes a capture do nothing and gives
     * a result bundle with only "code".
     */
    private int which;

    /**
     * Keeps the fragment arguments so that the 3003 request and its result bundle can read the
     * customer number, SMS flag, dates and email later.
     */
    private Bundle previousBundle;
    private String customerID;
    private TextView errorView;

    /**
     * Counts the retries granted by handleError. Only handleError changes it, raising it by one
     * each time up to 3.
     */
    private int biometricAttempts;

    /**
     * Set by the first accepted capture so that repeated scanner callbacks trigger only one
     * request. It is cleared again by a failed location check in onSuccess or by a retry in
     * handleError.
     */
    private boolean singleSuccess;
    /**
     * Written in onClick for VALDATOR scanners and read later by the device-data observer to build
     * both decryption keys, so the fetch must follow that assignment.
     */
    String deviceSerialNumber;
    private FetchDeviceDataViewModel mfetchDeviceDataViewModel;

    /**
     * Only the instance created with position 1 (the declaration checkbox) has an effect. Checking
     * the box swaps the image to the glow drawable, and unchecking restores the thumb drawable.
     */
    public class MyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        int position;

        public MyCheckedChangeListener(int pos) {
            position = pos;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if (position == 1) {
                setFingerPrintAnimation(isChecked);
            }

        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated before anything else, because init and every later findViewById
        // call read it from mView.
        mView = inflater.inflate(R.layout.frag_fingerverification, null);
        // Registering here and unregistering in onDestroyView ties the three @Subscribe handlers
        // to the view's lifetime.
        BusProvider.getInstance().register(this);
        mfetchDeviceDataViewModel = new ViewModelProvider(this).get(FetchDeviceDataViewModel.class);
        // Observers are attached once here, before any tap can start a device-data fetch, so a
        // response is never missed.
        observeFetchDeviceData();
        init();
        return mView;
    }

    private void init() {

        mDeclarationTV = mView.findViewById(R.id.tv_frag_verify_declaration);

        final Typeface regularFont = Util.getTondoRegularTypeFace(getContext());
        final Typeface boldFont = Util.getTondoBoldTypeFace(getContext());

        checkDeclaration = mView.findViewById(R.id.checkbox_finger_declaration);
        checkDeclaration.setOnCheckedChangeListener(new MyCheckedChangeListener(1));

        final TextView titleView = mView.findViewById(R.id.tv_frag_verify_title);
        titleView.setTypeface(boldFont);

        // The arguments are stored in previousBundle as well as read here. They must be present,
        // because several calls on them follow without a null check.
        Bundle bundle = previousBundle = getArguments();
        String customerText = bundle.getString("fingerprintContext");
        // This text is set before the switch. For flows 3001 and 3002 the helpers then replace it
        // with their own declaration string, so the argument is only shown for 3003.
        if (Util.isValidString(customerText))
            mDeclarationTV.setText(customerText);

        which = bundle.getInt("whichFragmentToLoad");
        switch (which) {
            case 3001:
                customerID = bundle.getString("customerNumber");
                setCustomerMpinResetView(regularFont);
                titleView.setText("Customer mPIN Reset");
                break;
            case 3002:
                customerID = bundle.getString("customerNumber");
                setCustomerDetailView(regularFont);
                titleView.setText("Customer Account Details");
                break;
            case 3003:
                bundle.getBoolean("tosendSMSCustomer");
                break;
        }

        // Typefaces are applied after the switch, which changes the declaration text but not its
        // font.
        mDeclarationTV.setTypeface(regularFont);

        final TextView txtAuthentication = mView.findViewById(R.id.tv_frag_verify_card_title);
        txtAuthentication.setTypeface(regularFont);

        errorView = mView.findViewById(R.id.tv_frag_finger_error);
        errorView.setTypeface(boldFont);

        mView.findViewById(R.id.imgView_finger_print).setOnClickListener(this);
    }

    private void setFingerPrintAnimation(boolean isAnimate) {
        if (isAnimate) {
            ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_glow);
        } else {
            ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
        }
    }

    /**
     * Shows the charges header with the mPIN-reset heading and declaration. The typeface parameter
     * is not read.
     */
    private void setCustomerMpinResetView(final Typeface regularFont) {
        TextView mCustomerHeader = mView.findViewById(R.id.tv_frag_verify_charges);
        mCustomerHeader.setVisibility(View.VISIBLE);
        mCustomerHeader.setText(getString(R.string.customer_mpin_reset));
        mDeclarationTV.setText(getString(R.string.customer_mpin_declaration));
    }

    /**
     * Same as the mPIN view, but with the account-detail heading and declaration strings.
     */
    private void setCustomerDetailView(final Typeface regularFont) {
        TextView mCustomerHeader = mView.findViewById(R.id.tv_frag_verify_charges);
        mCustomerHeader.setVisibility(View.VISIBLE);
        mCustomerHeader.setText(getString(R.string.customer_account_detail));
        mDeclarationTV.setText(getString(R.string.customer_account_declaration));
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgView_finger_print) {

            // The checks run in a fixed order: location permission and service, then coordinates,
            // then the declaration checkbox. The first one that fails stops the tap.
            if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(getActivity())) {
                initiateLocation(true);
                return;
            }

            // The alert is shown unless both isLatLongNegative and isLatLongOutOfRangeIndia return
            // true.
            if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                return;
            }

            if (checkDeclaration == null || !checkDeclaration.isChecked()) {
                Toast.makeText(getContext(), getString(R.string.apb_check_declaration), Toast.LENGTH_SHORT).show();
                return;
            }

            errorView.setVisibility(View.GONE);

            // detectDevice returns LiveData observed with the view's lifecycle. Each emission
            // re-runs the vendor check below, and the observer stops when the view is destroyed.
            FingerCapture.Companion.getInstance().detectDevice(requireContext()).observe(getViewLifecycleOwner(), deviceModel -> {
                errorView.setVisibility(View.GONE);
                GlobalSetting.Vendor vendor = deviceModel.getDevice();

                // VALDATOR devices need a password fetched from the server before capture. The
                // serial is kept in a field because the observer uses it later to derive the keys.
                if (vendor == GlobalSetting.Vendor.VALDATOR) {
                    deviceSerialNumber = deviceModel.getDeviceSerialNumber();

                    FetchDevicedataRequestDTO fetchDevicedataRequestDTO =
                            new FetchDevicedataRequestDTO(deviceSerialNumber);

                    DialogUtil.showLoadingDialog(getActivity());

                    mfetchDeviceDataViewModel.doFetchDeviceData(fetchDevicedataRequestDTO);
                } else if (vendor == GlobalSetting.Vendor.MANTRA || vendor == GlobalSetting.Vendor.MORPHO ||
                        vendor == GlobalSetting.Vendor.STARTEK || vendor == GlobalSetting.Vendor.PRECISION ||
                        vendor == GlobalSetting.Vendor.ARATEK) {
                    // The last argument is the scan password, which is null for these vendors.
                    // Passing this registers sendData as the result callback.
                    FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, null);
                    startAnimation();
                } else {
                    // Unlisted vendors get only a toast, and no scan or animation starts.
                    Toast.makeText(requireContext(), getString(R.string.device_not_registered), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Shows the glow drawable and runs the alpha animation while a scan is in progress.
     * stopAnimation undoes both once a request is submitted.
     */
    private void startAnimation() {
        ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_glow);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha);
        mView.findViewById(R.id.imgView_finger_print).startAnimation(anim);
    }

    private void stopAnimation() {
        mView.findViewById(R.id.imgView_finger_print).clearAnimation();
        ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
    }

    /**
     * Attaches the success and error observers for the VALDATOR password fetch. Both dismiss the
     * loading dialog that onClick showed.
     */
    private void observeFetchDeviceData() {
        mfetchDeviceDataViewModel.getFetchDeviceDataLiveData().observe(getViewLifecycleOwner(), fetchDeviceDataResponseDTO -> {
            DialogUtil.dismissLoadingDialog();

            LogUtils.debugLog("devicedata", fetchDeviceDataResponseDTO.toString());

            // An empty password means the device is not registered, so only a toast is shown and
            // no scan starts.
            if (fetchDeviceDataResponseDTO.getPass().length() > 0) {
                String time = fetchDeviceDataResponseDTO.getTimestamp();
                String password = fetchDeviceDataResponseDTO.getPass();
                // The two keys come from the same two values in opposite argument order: the
                // timestamp first for key1, the serial first for key2.
                String key1 = AESCBCEncryption.generatekey(time, deviceSerialNumber);

                String key2 = AESCBCEncryption.generatekey(deviceSerialNumber, time);

                // If either key is missing the observer returns with no message and no scan. The
                // loading dialog has already been dismissed at this point.
                if (key1 == null || key2 == null)
                    return;

                try {
                    String decPassword = AESCBCEncryption.decrypt(password, key1, key2);

                    FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, decPassword);
                    startAnimation();
                } catch (Exception e) {
                    // If decryption fails, the stack trace is printed and no scan starts, with
                    // nothing shown to the user.
                    e.printStackTrace();
                }
            } else {
                Util.showToastS(getString(R.string.register_device));
            }

        });

        // A failed device-data fetch still starts the scan, but with no password, the same as the
        // non-VALDATOR path.
        mfetchDeviceDataViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), s -> {
            DialogUtil.dismissLoadingDialog();

            FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, null);
            startAnimation();
        });
    }

    /**
     * Guards against handling more than one successful capture. Once set, later captures are
     * ignored until handleError or a failed location check clears the flag.
     */
    private void onSuccess(PIDDataClass databean) {
        // sendData can report success more than once for one tap. Only the first report reaches
        // the switch below.
        if (singleSuccess) {
            return;
        }

        singleSuccess = true;
        // The capture is stored before the location checks, so a later retry after a location
        // failure replaces it.
        this.pidBean = databean;
        // Each flow repeats the location checks from onClick, because location may have changed
        // during the scan. An early return clears singleSuccess.
        switch (which) {
            case 3001:

                if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(getActivity())) {
                    singleSuccess = false;
                    initiateLocation(true);
                    return;
                }

                if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                    singleSuccess = false;
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    return;
                }

                doChangeMpin();

                break;

            case 3002:

                if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(getActivity())) {
                    singleSuccess = false;
                    initiateLocation(true);
                    return;
                }

                if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                    singleSuccess = false;
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    return;
                }

                doCustomerAccountDetail();

                break;

            case 3003:

                if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(getActivity())) {
                    singleSuccess = false;
                    initiateLocation(true);
                    return;
                }

                if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                    singleSuccess = false;
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    return;
                }

                doCustomerSOA();

                break;
        }
    }
    /**
     * Builds the mPIN reset request from customerID, the session id, the stored capture and the
     * "b_type" preference (empty if unset). It then submits the request off the UI thread, and the
     * answer arrives as CustomerMPINResetEvent.
     */
    private void doChangeMpin() {
        CustomerMPINResetRequestDTO requestDTO = new CustomerMPINResetRequestDTO();
        requestDTO.setCustMsisdn(customerID);
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setLangId("001");
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setTxnType("dummy");
        requestDTO.setChannel("RAPP");
        requestDTO.setPIDData(pidBean, 3000);
        requestDTO.setBiometricType(APBSharedPrefrenceUtil.getString("b_type", ""));

        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new CustomerMPINResetTask(requestDTO));
        // The animation stops once the request is queued, while the loading dialog stays until the
        // event handler dismisses it.
        stopAnimation();
    }

    /**
     * Like doChangeMpin, but with no transaction type or biometric type. The answer comes back as
     * CustomerAccountDetailEvent.
     */
    private void doCustomerAccountDetail() {
        CustomerAccountDetailRequestDTO requestDTO = new CustomerAccountDetailRequestDTO();
        requestDTO.setCustMsisdn(customerID);
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setLangId("001");
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setChannel("RAPP");
        requestDTO.setPIDData(pidBean, 3000);

        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new CustomerAccountDetailTask(requestDTO));
        stopAnimation();
    }

    /**
     * Builds the statement request from the saved arguments. SMS mode sends only the customer and
     * session, while email mode also adds the from date, to date and address. The answer arrives
     * as CustomerSOAEvent.
     */
    private void doCustomerSOA() {
        CustomerSOARequestDTO requestDTO = new CustomerSOARequestDTO();
        requestDTO.setChannel("RAPP");
        requestDTO.setCustomerid(previousBundle.getString("customerNumber"));
        requestDTO.setFeSessionId(Util.sessionId());

        boolean tosendSmsCustomer = previousBundle.getBoolean("tosendSMSCustomer");
        if (tosendSmsCustomer)
            requestDTO.setMode("sms");
        else {
            requestDTO.setMode("email");
            requestDTO.setFromDate(previousBundle.getString("fromTimeCustomer"));
            requestDTO.setToDate(previousBundle.getString("toTimeCustomer"));
            requestDTO.setEmail(previousBundle.getString("emailCustomer"));
        }

        // This flow passes 3002 to setPIDData, while the other two flows pass 3000.
        requestDTO.setPIDData(pidBean, 3002);

        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new CustomerSOAEmailTask(requestDTO));
        stopAnimation();
    }

    /**
     * The mPIN reset's answer (CustomerMPINResetTask posts it): the result screen of flow 3001,
     * telling the success or the server's message.
     */
    @Subscribe
    public void onCustomerMPINReset(CustomerMPINResetEvent event) {
        DialogUtil.dismissLoadingDialog();
        CustomerMPINResetResponse resp = event.getResponse();
        // Success needs a non-null response with code 0. A null response falls back to a generic
        // message.
        if (resp != null && resp.getCode() == 0) {
            showResultScreen(0, resp.getMessageText(), "");
        } else {
            showResultScreen(-1, "", resp == null ? "Something went wrong!" : resp.getMessageText());
        }
    }

    /**
     * The account details' answer (CustomerAccountDetailTask posts it): the result screen of flow
     * 3002, telling the success or the server's message.
     */
    @Subscribe
    public void onCustomerAccountDetail(CustomerAccountDetailEvent event) {
        DialogUtil.dismissLoadingDialog();
        CustomerAccountDetailResponse resp = event.getResponse();
        // Unlike the mPIN handler, success also needs a nested response DTO, and its message is
        // the one shown. The failure path reads the outer message.
        if (resp != null && resp.getCode() == 0 && resp.getResponseDTO() != null) {
            showResultScreen(0, resp.getResponseDTO().getMessageText(), "");
        } else {
            showResultScreen(-1, "", resp == null ? "Something went wrong!" : resp.getMessageText());
        }
    }

    /**
     * Handles the statement task's answer. Code 0 with a body shows success. Code 2 with one of
     * the listed error codes goes to handleError for a retry on the same screen. Any other answer,
     * including code 0 without a body, shows the failure result.
     */
    @Subscribe
    public void onCustomerSOASent(CustomerSOAEvent event) {

        DialogUtil.dismissLoadingDialog();
        CustomerSOAResponse resp = event.getResponse();

        if (resp != null && resp.getCode() == 0) { // request successful
            GenericResponseDTO responseDTO = resp.getResponseDTO();

            if (responseDTO != null) {
                showResultScreen(resp.getCode(), responseDTO.getMessageText(), "");
                return;
            }
        }

        if (resp != null && resp.getCode() == 2) {
            String errorCode = resp.getErrorCode();
            // These three codes share the time-out message. "3501-E" gets the mismatch advice
            // below, and any other code-2 error falls through to the failure screen.
            if (errorCode != null && (errorCode.equalsIgnoreCase("4501-V") || errorCode.equalsIgnoreCase("2502-F") || errorCode.equalsIgnoreCase("2501-F"))) {
                String errorMsg = "Request has been timed out. Please try again.";
                handleError(errorMsg);
                return;
            }

            if (errorCode != null && errorCode.equalsIgnoreCase("3501-E")) {
                String errorMsg = "Aadhaar number and biometric scan did not match. Please Try again. Please clean device surface. Inform customer to clean hands or try different finger.";
                handleError(errorMsg);
                return;
            }
        }

        showResultScreen(-1, "", resp == null ? "Something went wrong!" : resp.getMessageText());

    }


    /**
     * Allows three retries before giving up. With the counter at 0 the first error raises it to 1
     * and shows "2 Attempt left", the third shows "0 Attempt left", and a fourth error goes to the
     * failure result screen.
     */
    private void handleError(String msg) {
        if (biometricAttempts < 3) {
            biometricAttempts += 1;

            errorView.setVisibility(View.VISIBLE);
            errorView.setText(msg + "\n" + (3 - biometricAttempts) + " Attempt left");

            // The capture guard is cleared and the animation restarted only while the declaration
            // is still checked. Otherwise the next scan result would still be ignored.
            if (checkDeclaration.isChecked()) {
                singleSuccess = false;
                startAnimation();
            }
        } else {
            showResultScreen(-1, "", msg);
        }
    }

    /**
     * Builds the FragmentResult arguments for the current flow. Flow 3001 maps to code 20, while
     * 3002 and 3003 keep their own numbers. "code" is always added, whatever the flow.
     */
    private void showResultScreen(int code, String message, String errorMsg) {
        Fragment fragment = new FragmentResult();
        Bundle bundle = new Bundle();
        switch (which) {

            case 3001:
                bundle.putInt("whichFragmentToLoad", 20);
                bundle.putString("customerNumber", customerID);
                bundle.putString("customerErr", errorMsg);
                break;
            case 3002:
                bundle.putInt("whichFragmentToLoad", 3002);
                bundle.putString("customerNumber", customerID);
                bundle.putString("customerErr", errorMsg);
                break;
            case 3003:
                bundle.putInt("whichFragmentToLoad", 3003);
                bundle.putString("customerNumber", previousBundle.getString("customerNumber"));
                bundle.putBoolean("tosendSMSCustomer", previousBundle.getBoolean("tosendSMSCustomer"));
                bundle.putString("emailCustomer", previousBundle.getString("emailCustomer"));

                boolean tosendSmsCustomer = previousBundle.getBoolean("tosendSMSCustomer");
                if (!tosendSmsCustomer) {
                    String start = previousBundle.getString("fromTimeCustomer");
                    String end = previousBundle.getString("toTimeCustomer");
                    // The saved dates are expected as yyyy-MM-dd and are shown as dd-MMM-yyyy.
                    // This line is only reached in email mode, since the SMS request carries no
                    // dates.
                    String rangeMessage = "Statement from " + TextUtils.getFormattedDateString("yyyy-MM-dd", "dd-MMM-yyyy", start) + " to " + TextUtils.getFormattedDateString("yyyy-MM-dd", "dd-MMM-yyyy", end);
                    bundle.putString("succcessDateRangeText", rangeMessage);
                }

                break;
        }
        bundle.putInt("code", code);
        fragment.setArguments(bundle);

        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so with a null name every back-stack
        // entry is popped before the result screen is pushed under the name "Result".
        requireActivity().getSupportFragmentManager().popBackStack(null, 1);
        requireActivity().getSupportFragmentManager().beginTransaction().
                addToBackStack("Result").replace(R.id.frag_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in onCreateView, so no bus event reaches the fragment
        // after its view is gone.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void sendData(PIDDataClass databean, String error_code, String error_message, String certificateIdentifier) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView imgScanStrength = mView.findViewById(R.id.imgView_finger_print);

                try {
                    if (error_code.equalsIgnoreCase("0")) {
                        onSuccess(databean);

                        // On success the image briefly shows the strong-signal ring and returns to
                        // the thumb drawable 3000 ms later.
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

                        errorView.setVisibility(View.VISIBLE);
                        errorView.setText(error_message);
                        // A failed capture shows the weak-signal ring for 3000 ms. It neither
                        // clears singleSuccess nor counts toward biometricAttempts.
                        imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_weak));
                        imgScanStrength.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.ic_thumb_scan));

                                } catch (Exception ex) {
                                }
                            }
                        }, 3000);
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Neither analytics getter names a journey or screen, and both return null to the base class.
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
