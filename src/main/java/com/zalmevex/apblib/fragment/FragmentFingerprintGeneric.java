/*
 * Shows a fingerprint capture card that puts a biometric scan behind location checks and a
 * declaration checkbox, then hands the captured PID data to listeners. A tap on the fingerprint
 * image detects the attached reader. For one vendor it first fetches an encrypted device password
 * through FetchDeviceDataViewModel and decrypts it with keys built from the reply's timestamp and
 * the serial number; the other listed vendors scan at once. FingerCapture reports back through
 * sendData, which publishes to pidLiveData and the result listener and shows a success or failure
 * image for three seconds. When biometrics are not required, a Proceed button publishes TestUtils
 * data instead.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.security.AESEncryption;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TestUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.model.DeviceModel;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDeviceDataResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.ObservableLiveData;

/**
 * Implements SendDataInterface so FingerCapture can deliver capture results to sendData.
 * onCreateView must run before any click or callback, because init, the observers and sendData all
 * rely on mView.
 */
public class FragmentFingerprintGeneric extends FragmentAPBBase implements View.OnClickListener, SendDataInterface {

    private static final String UNICODE_FORMAT = "UTF-8";
    private View mView;
    /**
     * Holds the latest captured PID block. It is set on success in sendData and by the Proceed
     * path, and hosts observe it through getPidLiveData.
     */
    private ObservableLiveData<PIDDataClass> pidLiveData = new ObservableLiveData<>();
    private SecretKey secretKey;
    private Cipher decipher;

    private TextView mTitleTV;
    private CheckBox checkDeclaration;
    private TextView mDeclarationTV;
    private Bundle previousBundle;
    private TextView errorView;
    private AESEncryption aesEncryption;
    private boolean singleSuccess;
    private int biometricAttempts;
    /**
     * Read only on the Proceed path: when true, an unchecked declaration blocks publishing.
     * onCreateView restores it from saved state.
     */
    private boolean isConsentMandatory = false;
    /**
     * Pending task that resets the fingerprint image three seconds after a result. It is kept so
     * that a later success can cancel it with removeCallbacks before scheduling its own.
     */
    private Runnable resetImageRunnable;


    CardView mCardView;
    /**
     * Set by onAttach when the host context implements the interface, or by
     * setFingerprintResultListener, whichever runs later. onDetach clears it.
     */
    private OnFingerprintFragmentResultListener mResultListener;
    /**
     * When set and its onFingerPrintViewClicked returns true, onClick returns before handling any
     * view.
     */
    private OnFingerPrintClickListener mClickListener;

    private FetchDeviceDataViewModel mfetchDeviceDataViewModel;

    /**
     * Serial number of the last detected reader of the vendor that needs a server password. The
     * fetch observer reads it later to build the decryption keys, so it must be set before
     * doFetchDeviceData is called.
     */
    String deviceSerialNumber;

    /********setup fragment************/

    public FragmentFingerprintGeneric() {

    }

    /**
     * Without saved state, the no-argument constructor leaves this flag false, so
     * onSaveInstanceState stores the value to keep it across recreation.
     */
    public FragmentFingerprintGeneric(boolean isConsentMandatory) {
        this.isConsentMandatory = isConsentMandatory;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * Binds views, fills the title and declaration from the arguments and wires the click
     * listeners. It relies on mView being inflated first.
     */
    private void init() {

        mCardView = mView.findViewById(R.id.card_view_finger_print);
        mDeclarationTV = mView.findViewById(R.id.tv_frag_verify_declaration);
        mTitleTV = mView.findViewById(R.id.tv_frag_verify_card_title);


        Typeface fontTypefaceRegular = Util.getTondoRegularTypeFace(getContext());
        Typeface fontTypefaceBold = Util.getTondoBoldTypeFace(getContext());

        checkDeclaration = mView.findViewById(R.id.checkbox_finger_declaration);
        checkDeclaration.setOnCheckedChangeListener(new MyCheckedChangeListener(1));

        // Arguments must be present here, because the getString calls below dereference the bundle
        // directly.
        previousBundle = getArguments();

        // The keys fingerprintContext and fingerprintHeader replace the layout's texts only when
        // Util.isValidString accepts them.
        String declaration = previousBundle.getString("fingerprintContext");
        if (Util.isValidString(declaration)) {
            mDeclarationTV.setText(declaration);

        }

        String title = previousBundle.getString("fingerprintHeader");
        if (Util.isValidString(title)) {
            mTitleTV.setText(title);

        }

        mDeclarationTV.setTypeface(fontTypefaceRegular);
        mTitleTV.setTypeface(fontTypefaceBold);
        // titleTV is the same view as mTitleTV, so the title ends up with the regular typeface set
        // here rather than the bold one.
        TextView titleTV = mView.findViewById(R.id.tv_frag_verify_card_title);
        titleTV.setTypeface(fontTypefaceRegular);

        errorView = mView.findViewById(R.id.tv_frag_finger_error);
        errorView.setTypeface(fontTypefaceBold);


        mCardView.setOnClickListener(this);
        mView.findViewById(R.id.imgView_finger_print).setOnClickListener(this);

        Button btnProceed = mView.findViewById(R.id.btn_proceed);

        // The Proceed button is visible only when APBLibApp.IS_BIOMETRIC_REQUIRED is false;
        // otherwise a scan can be started only from the fingerprint image.
        if (!APBLibApp.IS_BIOMETRIC_REQUIRED) {
            btnProceed.setVisibility(View.VISIBLE);
        } else {
            btnProceed.setVisibility(View.GONE);
        }

        btnProceed.setOnClickListener(this);
    }

    /**
     * Registers the observers for the device-password fetch, once per view, tied to the view
     * lifecycle. Each outcome dismisses the loading dialog opened in onClick.
     */
    private void observeFetchDeviceData() {

        mfetchDeviceDataViewModel.getFetchDeviceDataLiveData().observe(getViewLifecycleOwner(), fetchDeviceDataResponseDTO -> {

            DialogUtil.dismissLoadingDialog();
            LogUtils.debugLog("devicedata", fetchDeviceDataResponseDTO.toString());

            // A non-empty pass leads to decryption and a scan. An empty one shows the
            // register-device toast, and no scan starts.
            if (fetchDeviceDataResponseDTO.getPass().length() > 0) {

                String password = fetchDeviceDataResponseDTO.getPass();
                String ts = fetchDeviceDataResponseDTO.getTimestamp();

                // Both decryption keys are derived from the timestamp and the device serial number
                String salt1 = AESCBCEncryption.generatekey(ts, deviceSerialNumber);
                // With timestamp T and serial S, salt1 is generatekey(T, S) and salt2 is
                // generatekey(S, T). The same call with its arguments swapped gives the second
                // key.
                String salt2 = AESCBCEncryption.generatekey(deviceSerialNumber, ts);

                // If either key is null, nothing further happens: no scan starts and no animation
                // plays.
                if (salt1 != null && salt2 != null) {
                    try {

                        String decPassword = AESCBCEncryption.decrypt(password, salt1, salt2);

                        FingerCapture.Companion.getInstance().startFingerScan(this.requireContext(), false, this, decPassword);
                        startAnimation();

                    } catch (Exception e) {
                        // A decryption failure still starts the scan, just with a null password.
                        e.printStackTrace();
                        FingerCapture.Companion.getInstance().startFingerScan(this.requireContext(), false, this, null);
                        startAnimation();
                    }

                }
            } else {
                Util.showToastS(getString(R.string.register_device));
            }
        });

        // A failed fetch takes the same fallback as a decryption failure: scan with a null
        // password.
        mfetchDeviceDataViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), errorCode -> {

            DialogUtil.dismissLoadingDialog();

            FingerCapture.Companion.getInstance().startFingerScan(this.requireContext(), false, this, null);
            startAnimation();
        });
    }


    /**
     * Shows a host-supplied error under the card. It works only after onCreateView has set
     * errorView.
     */
    public void setFingerError(String error) {
        errorView.setText(error);
        errorView.setVisibility(View.VISIBLE);

    }


    @Override
    public void onClick(View view) {

        // The external click listener runs first. It can consume the click by returning true,
        // which skips the permission, location and declaration checks.
        if (mClickListener != null && mClickListener.onFingerPrintViewClicked()) {
            return;
        }

        if (view.getId() == R.id.imgView_finger_print) {

            // Missing fine-location permission or disabled location services start location setup
            // through initiateLocation and end this click, so a new tap is needed afterwards.
            if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    || !Util.isLocationEnabled(getActivity())) {
                initiateLocation(true);
                return;
            }

            // The scan continues only when isLatLongNegative and isLatLongOutOfRangeIndia both
            // return true; otherwise the mismatch alert is shown.
            if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                return;
            }

            if (checkDeclaration != null && checkDeclaration.isChecked()) {

                // Shows the reconnect hint while detection runs. The observer below hides the
                // error view once a device model arrives.
                errorView.setText("");
                errorView.setVisibility(View.VISIBLE);
                errorView.setText(getString(R.string.device_reconnect));

                FingerCapture.Companion.getInstance().detectDevice(this.requireContext()).observe(this.
                        getViewLifecycleOwner(), deviceModel -> {

                    errorView.setVisibility(View.GONE);

                    // Vendor branch: one vendor waits for the server fetch, whose observer starts
                    // the scan. The five listed vendors scan at once with no password. Any other
                    // vendor hides the hint and starts nothing.
                    if (deviceModel.getDevice() == GlobalSetting.Vendor.VALDATOR) {
                        // ValdaTor devices need a password fetched from the server before scanning
                        deviceSerialNumber = deviceModel.getDeviceSerialNumber();

                        FetchDevicedataRequestDTO fetchDevicedataRequestDTO =
                                new FetchDevicedataRequestDTO(deviceSerialNumber);

                        DialogUtil.showLoadingDialog(getActivity());
                        mfetchDeviceDataViewModel.doFetchDeviceData(fetchDevicedataRequestDTO);

                    } else if (deviceModel.getDevice() == GlobalSetting.Vendor.MANTRA
                            || deviceModel.getDevice() == GlobalSetting.Vendor.MORPHO
                            || deviceModel.getDevice() == GlobalSetting.Vendor.STARTEK
                            || deviceModel.getDevice() == GlobalSetting.Vendor.PRECISION
                            || deviceModel.getDevice() == GlobalSetting.Vendor.ARATEK) {

                        FingerCapture.Companion.getInstance().startFingerScan(this.requireContext(), false, this, null);
                        startAnimation();
                    }
                });

            } else {
                // If the declaration is not checked, only a toast is shown and no detection runs.
                Toast.makeText(getContext(), getString(R.string.apb_check_declaration), Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.btn_proceed) {

            // Proceed button is only shown when biometric capture is not required

            if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    || !Util.isLocationEnabled(getActivity())) {
                initiateLocation(true);
                return;
            }

            if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                return;
            }

            // A checked declaration always publishes. An unchecked one publishes only when consent
            // is not mandatory. Each publish calls TestUtils.getFingerPrintData twice, once for
            // pidLiveData and once for the listener.
            if (checkDeclaration != null && checkDeclaration.isChecked()) {
                pidLiveData.setValue(TestUtils.getFingerPrintData());

                if (mResultListener != null) {
                    mResultListener.onFingerprintResult(TestUtils.getFingerPrintData());
                }
            } else {

                if (isConsentMandatory) {
                    Toast.makeText(getContext(), "Please Check Declaration First", Toast.LENGTH_SHORT).show();
                } else {
                    pidLiveData.setValue(TestUtils.getFingerPrintData());

                    if (mResultListener != null) {
                        mResultListener.onFingerprintResult(TestUtils.getFingerPrintData());
                    }
                }
            }
        }
    }

    /**
     * Mirrors the declaration checkbox by switching between the glow and plain scan icons, without
     * playing any animation.
     */
    private void setFingerPrintAnimation(boolean isChecked) {

        if (isChecked) {
            ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_glow);
        } else {
            ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
        }

    }

    /**
     * Called right after startFingerScan on every scan path. It shows the glow image and plays
     * anim_alpha on the fingerprint view.
     */
    private void startAnimation() {

        ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_glow);
        Animation myFadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha);
        mView.findViewById(R.id.imgView_finger_print).startAnimation(myFadeInAnimation);

    }

    private void stopAnimation() {

        mView.findViewById(R.id.imgView_finger_print).clearAnimation();
        ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_thumb_scan);

    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    /**
     * Adopts the host context as the result listener only when it implements the interface;
     * otherwise setFingerprintResultListener must supply one.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnFingerprintFragmentResultListener) {
            mResultListener = (OnFingerprintFragmentResultListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A saved flag wins over the field's current value, which is kept as the fallback when the
        // key is absent.
        if (savedInstanceState != null) {
            isConsentMandatory = savedInstanceState.getBoolean("isConsentMandatory", isConsentMandatory);
        }
        // Order matters: mView must exist before init, and the view model must exist before
        // observeFetchDeviceData registers its observers.
        mView = inflater.inflate(R.layout.frag_fingerverification_generic, null);
        // Registers with the event bus here and unregisters in onDestroyView, so registration
        // follows the view's lifetime.
        BusProvider.getInstance().register(this);

        // Scoped to this fragment, so the view model and its LiveData outlive configuration
        // changes of the fragment.
        mfetchDeviceDataViewModel = new ViewModelProvider(this).get(FetchDeviceDataViewModel.class);
        observeFetchDeviceData();
        init();

        aesEncryption = new AESEncryption();


        return mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isConsentMandatory", isConsentMandatory);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mResultListener = null;
    }


    public ObservableLiveData<PIDDataClass> getPidLiveData() {
        return pidLiveData;
    }

    @Override
    public void sendData(PIDDataClass deviceData, String errorCode, String errorMessage, String errorCol) {

        // The result may arrive off the main thread, so all view work is posted to the UI thread.
        // An errorCode of "0" means success.
        requireActivity().runOnUiThread(() -> {
            ImageView progressView = mView.findViewById(R.id.imgView_finger_print);

            if (errorCode.equalsIgnoreCase("0")) {

                pidLiveData.setValue(deviceData);

                if (mResultListener != null) {
                    mResultListener.onFingerprintResult(deviceData);
                }

                // Cancels a pending reset from an earlier result, so it cannot replace this
                // success image before the new three-second window ends.
                progressView.removeCallbacks(resetImageRunnable);

                progressView.setImageDrawable(progressView.getResources().getDrawable(R.drawable.img_circle_strong));
                progressView.setVisibility(View.VISIBLE);

                resetImageRunnable = () -> progressView.setImageResource(R.drawable.ic_thumb_scan);
                // After 3000 ms, the image returns to the scan icon.
                progressView.postDelayed(resetImageRunnable, 3000);

            } else {

                errorView.setVisibility(View.VISIBLE);
                errorView.setText(errorMessage);
                progressView.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_weak));

                // The try guards getResources, which throws if the fragment is no longer attached
                // when the delayed task runs.
                progressView.postDelayed(resetImageRunnable = () -> {

                    try {
                        progressView.setImageDrawable(getResources().getDrawable(R.drawable.ic_thumb_scan));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }, 3000);


            }

        });
    }


    /******************Setup Interfaces *****************/
    public void setFingerprintClickListener(OnFingerPrintClickListener listener) {
        mClickListener = listener;
    }

    public void setFingerprintResultListener(OnFingerprintFragmentResultListener listener) {
        mResultListener = listener;
    }

    /**
     * Receives PID data on a successful capture or from the Proceed button.
     */
    public interface OnFingerprintFragmentResultListener {
        void onFingerprintResult(PIDDataClass fingerData);

        void onFingerprintError(String errorCode);
    }

    /**
     * Returning true takes over the click and stops the fragment's own handling.
     */
    public interface OnFingerPrintClickListener {
        boolean onFingerPrintViewClicked();
    }


    /**
     * The position value selects the behaviour. Only position 1, used for the declaration
     * checkbox, drives the fingerprint image.
     */
    public class MyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        int position;

        public MyCheckedChangeListener(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

            if (position == 1) {
                setFingerPrintAnimation(isChecked);
            }

        }
    }
}
