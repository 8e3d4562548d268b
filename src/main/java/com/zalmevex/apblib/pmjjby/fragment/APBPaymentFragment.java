/*
 * Gates a payment on a fingerprint capture, then hands the captured PID data to the MPIN dialog. A
 * tap on the fingerprint image, or onButtonPressed from the host, leads to captureFingerPrint.
 * That method either feeds test data straight to onSuccess or detects the reader; a ValdaTor
 * reader first needs device data from the view model, whose observers (set up in onCreateView)
 * start the scan. The scan library answers through sendData, and response code "0" leads to
 * onSuccess. onSuccess opens DialogPmjjbyMpin with the argument request data and the host
 * callbacks, and singleSuccess keeps it to one dialog until onCancel.
 */
package com.zalmevex.apblib.pmjjby.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.apy.callback.ICallBackPaymentHub;
import com.zalmevex.apblib.pmjjby.InsuranceCallBack;
import com.zalmevex.apblib.pmjjby.dialog.DialogPmjjbyMpin;
import com.zalmevex.apblib.pmjjby.dto.RequestData;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.TestUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel;


public class APBPaymentFragment extends Fragment implements
        View.OnClickListener,
        DialogPmjjbyMpin.OnPmjjByRegistrationResponseReceived,
        SendDataInterface{

    /**
     * Resolved in onAttach from the parent fragment or the host context, or replaced via
     * setInsuranceListener. It is cleared in onDetach and passed on to the MPIN dialog.
     */
    private InsuranceCallBack callBack;

    /**
     * Resolved in onAttach like callBack, cleared in onDetach, and passed to the MPIN dialog as
     * its payment hub listener.
     */
    private ICallBackPaymentHub iCallBackPaymentHub;
    private View mView;
    private PIDDataClass pidBean;
    private TextView errorView;
    private RequestData requestData;
    /**
     * singleSuccess becomes true once a dialog is scheduled and blocks later onSuccess calls until
     * onCancel or a failed show resets it. previousCondChecked records the last onButtonPressed
     * flag, and isStart is set when a real capture begins.
     */
    private boolean singleSuccess, previousCondChecked, isStart;
    private LinearLayout layoutDeclaration;
    private CheckBox checkDeclaration;
    private FragmentManager fm;
    public static final String KEY_SOURCE = "KEY_SOURCE";
    private String mSource;
    private String customerName;
    private FetchDeviceDataViewModel mfetchDeviceDataViewModel;
    private String deviceSerialNumber;
    /**
     * Policy type from the arguments; "RPMJJBY" or "PMJJBY", in any case, hides the declaration
     * block in init.
     */
    private String which;

    /**
     * When APBLibApp.IS_BIOMETRIC_REQUIRED is false, no reader is touched and TestUtils data goes
     * straight to onSuccess.
     */
    private void captureFingerPrint() {
        if (!APBLibApp.IS_BIOMETRIC_REQUIRED) {
            testPassKUA();
        } else {
            errorView.setVisibility(View.GONE);
            isStart = true;
            // The detection result is observed with the view lifecycle, so it stops being
            // delivered once the view is destroyed.
            FingerCapture.Companion.getInstance().detectDevice(requireContext()).observe(getViewLifecycleOwner(), deviceModel -> {
                errorView.setVisibility(View.GONE);
                GlobalSetting.Vendor deviceType = deviceModel.getDevice();
                // ValdaTor devices need device data fetched by serial number first; the scan then
                // starts from the observers in observeFetchDeviceData.
                if (deviceType == GlobalSetting.Vendor.VALDATOR) {
                    deviceSerialNumber = deviceModel.getDeviceSerialNumber();
                    final FetchDevicedataRequestDTO param = new FetchDevicedataRequestDTO(deviceSerialNumber);
                    DialogUtil.showLoadingDialog(getActivity());
                    // The loading dialog stays up until one of the observers in
                    // observeFetchDeviceData dismisses it, and that observer starts the scan.
                    mfetchDeviceDataViewModel.doFetchDeviceData(param);
                } else if (deviceType == GlobalSetting.Vendor.MANTRA || deviceType == GlobalSetting.Vendor.MORPHO || deviceType == GlobalSetting.Vendor.STARTEK || deviceType == GlobalSetting.Vendor.PRECISION || deviceType == GlobalSetting.Vendor.ARATEK) {
                    // These vendors scan at once with a null device password, and the image starts
                    // pulsing.
                    FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, null);
                    startAnimation();
                } else {
                    // Any other vendor value only gets a toast, and no scan starts.
                    Toast.makeText(requireContext(), getString(R.string.device_not_registered), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    public void setInsuranceListener(InsuranceCallBack callBack2) {
        this.callBack = callBack2;
    }
    /**
     * Index 1 is the one init attaches to the declaration checkbox: ticking shows the glow image
     * and unticking restores the thumb image. Any other index does nothing.
     */
    public class MyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        int position;
        public MyCheckedChangeListener(int pos) {
            this.position = pos;
        }
        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            if (position == 1)
                setFingerPrintAnimation(isChecked);
        }

    }
    /**
     * Runs from onViewCreated, after onCreateView has read the arguments, so mSource, customerName
     * and which are already set here.
     */
    private void init() {
        Typeface tondoRegularTypeFace = Util.getTondoRegularTypeFace(getContext());
        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());
        fm = getActivity().getSupportFragmentManager();
        checkDeclaration = (CheckBox) mView.findViewById(R.id.checkbox_finger_declaration);
        checkDeclaration.setOnCheckedChangeListener(new MyCheckedChangeListener(1));
        mView.findViewById(R.id.btn_frag_veri_authenticate).setOnClickListener(this);
        ImageView imgView = (ImageView) mView.findViewById(R.id.imgView_finger_print);
        imgView.setOnClickListener(this);
        layoutDeclaration = (LinearLayout) mView.findViewById(R.id.ll_frag_verify_declaration);
        errorView = (TextView) mView.findViewById(R.id.tv_frag_finger_error);
        errorView.setTypeface(tondoBoldTypeFace);
        TextView tvDeclaration = (TextView) mView.findViewById(R.id.tv_verify_declaration);
        tvDeclaration.setTypeface(tondoRegularTypeFace);
        // APY gets a fixed declaration text, and other sources get label_i + name + the PMJJBY
        // text. If customerName is not a valid string, the layout's own text stays.
        if ("APY".equalsIgnoreCase(mSource)) {
            tvDeclaration.setText(getString(R.string.apy_payment_declaration));
        } else if (Util.isValidString(customerName)) {
            tvDeclaration.setText(getString(R.string.label_i) + customerName + getString(R.string.pmjjby_aadhaar_declaration));
        }
        TextView textViewThumb = (TextView) mView.findViewById(R.id.tv_verify_thumb_title);
        textViewThumb.setTypeface(tondoRegularTypeFace);

        // For these policy types the declaration block is hidden and the glow image is shown, but
        // the checkbox itself is left unticked.
        if (null != which && (which.equalsIgnoreCase("RPMJJBY") || which.equalsIgnoreCase("PMJJBY"))) {
            layoutDeclaration.setVisibility(View.GONE);
            setFingerPrintAnimation(true);
        }
    }

    /**
     * Called once per onCreateView; both observers use the view lifecycle owner, so they are
     * dropped with the view.
     */
    private void observeFetchDeviceData() {
        mfetchDeviceDataViewModel.getFetchDeviceDataLiveData().observe(getViewLifecycleOwner(), fetchDeviceDataResponseDTO -> {
            DialogUtil.dismissLoadingDialog();
            LogUtils.debugLog("devicedata", fetchDeviceDataResponseDTO.toString());
            // An empty pass means no registered device data, so the user is told to register the
            // device and no scan starts.
            if (fetchDeviceDataResponseDTO.getPass().length() > 0) {
                String timestamp = fetchDeviceDataResponseDTO.getTimestamp();
                String encpassword = fetchDeviceDataResponseDTO.getPass();
                // Two keys are derived from the same timestamp and serial in opposite orders. If
                // either comes back null, nothing further happens: the dialog is already gone, and
                // there is no scan and no toast.
                String key1 = AESCBCEncryption.generatekey(timestamp, deviceSerialNumber);
                String key2 = AESCBCEncryption.generatekey(deviceSerialNumber, timestamp);
                if (key1 != null && key2 != null) {
                    try {
                        // the scan only starts if the password decrypts with the derived keys
                        AESCBCEncryption.decrypt(encpassword, key1, key2);
                        // The still-encrypted pass, not the decrypt result, is what goes to the
                        // scanner.
                        FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, fetchDeviceDataResponseDTO.getPass());
                        startAnimation();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        Util.showToastS(getString(R.string.register_device));
                    }
                }
            } else {
                Util.showToastS(getString(R.string.register_device));
            }
        });

        // If the fetch fails, the scan still starts, with a null device password, as for the other
        // vendors.
        mfetchDeviceDataViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), errorDTO -> {
            DialogUtil.dismissLoadingDialog();
            FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, null);
            startAnimation();
        });
    }

    /**
     * A null bean only shows the fingerprint error and leaves singleSuccess false, so the user can
     * retry. The dialog opens after 500 ms on the view's queue.
     */
    private void onSuccess(final PIDDataClass bean) {
        if (!singleSuccess) {
            if (bean != null) {
                singleSuccess = true;
                mView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DialogPmjjbyMpin pdia = new DialogPmjjbyMpin();
                            pdia.setListener(APBPaymentFragment.this);
                            pdia.setInsuranceListener(callBack);
                            pdia.setPaymentHubListener(iCallBackPaymentHub);
                            pdia.setPidBean(bean);
                            pdia.setRequestData(requestData);
                            // fm is the activity's support fragment manager, so the dialog belongs
                            // to the activity rather than to this fragment.
                            pdia.show(fm, "PaymentMPIN");
                            stopAnimation();
                        } catch (Exception e) {
                            // Reset so a later successful scan can try to open the dialog again.
                            singleSuccess = false;
                            Util.showToastS(getContext(), "Error!!");
                        }
                    }
                }, 500);
            } else
                Util.showToastS(getContext(),getString(R.string.message_fingerprint_error));
        }
    }
    /**
     * Only swaps the drawable; unlike startAnimation, it runs no animation.
     */
    private void setFingerPrintAnimation(boolean flag) {
        if (flag)
            ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_glow);
        else
            ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
    }
    private void showDeclarationError() {
        if ("APY".equalsIgnoreCase(mSource)) {
            Util.showToastS(getActivity(), getString(R.string.apy_message_declaration));
        } else {
            Util.showToastS(getActivity(), getString(R.string.message_declaration));
        }
    }
    /**
     * Shows the glow image and pulses it with anim_alpha while a scan runs; stopAnimation undoes
     * both.
     */
    private void startAnimation() {
        ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_glow);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha);
        mView.findViewById(R.id.imgView_finger_print).startAnimation(anim);
    }
    private void stopAnimation() {
        mView.findViewById(R.id.imgView_finger_print).clearAnimation();
        ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
        mView.findViewById(R.id.imgView_finger_print).setVisibility(View.VISIBLE);
    }
    /**
     * Path for when biometrics are not required: canned PID data goes through the same onSuccess
     * route as a real scan.
     */
    private void testPassKUA() {
        pidBean = TestUtils.getFingerPrintData();
        onSuccess(pidBean);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment wins over the host context for each callback. On the context branch,
        // the unconditional cast to ICallBackPaymentHub throws ClassCastException if the activity
        // lacks that interface.
        Fragment prev = this.getParentFragment();
        if (prev instanceof InsuranceCallBack) {
            callBack = (InsuranceCallBack) prev;
        } else if (context instanceof InsuranceCallBack) {
            callBack = (InsuranceCallBack) context;
            iCallBackPaymentHub = (ICallBackPaymentHub) context;
        } else {
            // Attaching without an InsuranceCallBack parent or host fails at once rather than
            // later on a null callback.
            throw new RuntimeException("Parent should implement InsuranceCallback");
        }
        if (prev instanceof ICallBackPaymentHub) {
            iCallBackPaymentHub = (ICallBackPaymentHub) prev;
        } else if (context instanceof ICallBackPaymentHub) {
            iCallBackPaymentHub = (ICallBackPaymentHub) context;
        } else {
            throw new RuntimeException("Parent should implement ICallBackPaymentHub");
        }
    }
    /**
     * Called by the host with its own readiness flag: true enables cardParent and, if the
     * declaration is ticked, starts capture, while false disables cardParent.
     */
    public void onButtonPressed(boolean flag) {
        previousCondChecked = flag;
        if (previousCondChecked) {
            mView.findViewById(R.id.cardParent).setClickable(true);
            mView.findViewById(R.id.cardParent).setEnabled(true);
            if (!checkDeclaration.isChecked()) {
                showDeclarationError();
                return;
            }
            captureFingerPrint();
        } else {
            mView.findViewById(R.id.cardParent).setClickable(false);
            mView.findViewById(R.id.cardParent).setEnabled(false);
        }
    }
    /**
     * Only the fingerprint image is handled here. For APY the host must allow payment and the
     * declaration must be ticked; other sources capture directly without checking the box.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgView_finger_print) {
            if (mSource.equalsIgnoreCase("APY")) {
                if (callBack.isPaymentAllowed()) {
                    if (!checkDeclaration.isChecked()) {
                        showDeclarationError();
                        return;
                    }
                    captureFingerPrint();
                }
            } else
                captureFingerPrint();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's root layout parameters are not applied
        // against the container.
        mView = inflater.inflate(R.layout.frag_pmjjby_finger_verification,
                null);
        // Matched by the unregister in onDestroyView.
        BusProvider.getInstance().register(this);
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Bundle bundle = getArguments();
        if (null != bundle) {
            requestData = bundle.getParcelable("payment_data");
            // customerName falls back to the label_i string when the key is absent.
            customerName = bundle.getString("customer_name", getString(R.string.label_i));
            mSource = bundle.getString(KEY_SOURCE, "");
            which = bundle.getString("PPJJBY_POLICY_TYPE");
        }
        // Scoped to this fragment, so the device data state lives as long as the fragment, not the
        // activity.
        ViewModelProvider mViewModelProvider = new ViewModelProvider(this);
            mfetchDeviceDataViewModel = mViewModelProvider.get(FetchDeviceDataViewModel.class);
        observeFetchDeviceData();
        return mView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        callBack = null;
        iCallBackPaymentHub = null;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
    /**
     * Called by DialogPmjjbyMpin when the user cancels; it reopens the path to a new dialog on the
     * next successful scan.
     */
    @Override
    public void onCancel() {
        singleSuccess = false;
    }
    @Override
    public void sendData(PIDDataClass arg, String responseCode, String msg, String errorSource) {
        final Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView imgScanStrength = mView
                        .findViewById(R.id.imgView_finger_print);
                try {
                    // "0" counts as a good capture: the strong-circle image shows for 3000 ms,
                    // then returns to the thumb. Any other code shows msg and the weak circle for
                    // 3000 ms.
                    if (responseCode.equals("0")) {
                        onSuccess(arg);
                        imgScanStrength.removeCallbacks(null);
                        imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_strong));
                        imgScanStrength.setVisibility(View.VISIBLE);
                        imgScanStrength.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                imgScanStrength.setImageResource(R.drawable.ic_thumb_scan);
                            }
                        }, 3000);
                    }
                    else {
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setText(msg);
                        imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_weak));
                        imgScanStrength.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.ic_thumb_scan));
                                } catch (Exception e) {
                                }
                            }
                        }, 3000);
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
