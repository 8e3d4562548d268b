/*
 * Shows payment options in a RecyclerView and runs a fingerprint capture from a row event.
 * onCreateView creates the device-data ViewModel, registers its observers and builds the adapter
 * around itemList. onActivityCreated then adds one RetailerPayData row and attaches the adapter.
 * An adapter event with a position calls onEvent, which detects the scanner, fetches a password
 * first for ValdaTor devices, and starts the scan. sendData receives the capture, and a non-null
 * PID block reaches fingerPrintDataCaptured, which opens the MPIN dialog.
 */
package com.zalmevex.apblib.payments;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.payments.Callbacks.InsurancePaymentCallBack;
import com.zalmevex.apblib.payments.dialog.DialogRetailerMpin;
import com.zalmevex.apblib.payments.genrerics.BaseModel;
import com.zalmevex.apblib.payments.genrerics.ClickCallback;
import com.zalmevex.apblib.payments.genrerics.PaymentType;
import com.zalmevex.apblib.payments.recylerview.RetailerPayData;
import com.zalmevex.apblib.payments.response.InsurancePaymentResponse;
import com.zalmevex.apblib.pmjjby.dto.RequestData;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel;

import java.util.ArrayList;
import java.util.List;


public class FragmentGenericList extends Fragment implements ClickCallback, DialogRetailerMpin.OnRetailerDialogCancelled, InsurancePaymentCallBack, PaymentOptionAdapter.EventListener, SendDataInterface {

    private static final String TAG = "FragmentGenericList";
    private TextView tvTitle;
    private View rootView;
    /**
     * The same list instance is given to the adapter and passed back to it through updateItems
     * after each capture.
     */
    List<BaseModel> itemList;
    private PaymentOptionAdapter optionsAdapter;
    private RecyclerView payOptionList;
    private FetchDeviceDataViewModel mfetchDeviceDataViewModel;
    private String deviceSerialNumber;
    /**
     * The row position of the event that started the current capture.
     */
    private int position;

    /**
     * Key under which getInstance stores its which argument.
     */
    private static final String WHICH = "which";

    public static FragmentGenericList getInstance(int which) {
        FragmentGenericList fragment = new FragmentGenericList();

        Bundle args = new Bundle();
        args.putInt(WHICH, which);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        tvTitle = rootView.findViewById(R.id.tvTitle);
        payOptionList = rootView.findViewById(R.id.rv_payment_options);
        itemList = new ArrayList<>();
        // This fragment is passed for both listener parameters, so adapter clicks and events come
        // back here.
        optionsAdapter = new PaymentOptionAdapter(getActivity(), itemList, this,this);
        payOptionList.invalidateItemDecorations();
        // The adapter is attached later, in onActivityCreated, after the row has been added.
        payOptionList.setLayoutManager(new LinearLayoutManager(getContext()));
        payOptionList.setNestedScrollingEnabled(false);
    }

    /**
     * Same ValdaTor password flow as the customer screen, without the scan animation.
     */
    private void observeFetchDeviceData() {
        mfetchDeviceDataViewModel.getFetchDeviceDataLiveData().observe(
                getViewLifecycleOwner(),
                fetchDeviceDataResponseDTO -> {
                    DialogUtil.dismissLoadingDialog();
                    LogUtils.debugLog("devicedata", fetchDeviceDataResponseDTO.toString());
                    // As on the customer screen, an empty password shows the register-device toast
                    // instead of scanning.
                    if (fetchDeviceDataResponseDTO.getPass().length() > 0) {
                        String timestamp = fetchDeviceDataResponseDTO.getTimestamp();
                        String pass = fetchDeviceDataResponseDTO.getPass();
                        String key1 = AESCBCEncryption.generatekey(timestamp, deviceSerialNumber);
                        String key2 = AESCBCEncryption.generatekey(deviceSerialNumber, timestamp);

                        // If a key is null, the callback ends silently after the loading dialog
                        // has been dismissed.
                        if (key1 != null && key2 != null) {
                            String decPassword = null;
                            try {
                                decPassword = AESCBCEncryption.decrypt(pass, key1, key2);
                                FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, decPassword);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Here a decryption failure shows the fingerprint-error message
                                // through the application context.
                                Util.showToastS(APBLibApp.context, Resource.toString(R.string.message_fingerprint_error));
                            }
                        }
                    }else{
                        Util.showToastS(getString(R.string.register_device));
                    }
                }
        );
        mfetchDeviceDataViewModel.getErrorLiveData().observe(
                getViewLifecycleOwner(),
                message -> {
                    DialogUtil.dismissLoadingDialog();
                    // When the fetch fails, the scan still starts, with a null password.
                    FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, null);
                }
        );
    }

    public void fingerPrintDataCaptured(boolean isError, PIDDataClass pidBean) {
        // A failed capture returns without opening any dialog.
        if (isError) {
            return;
        }
        // The dialog receives a RequestData with no fields set by this class.
        RequestData requestData = new RequestData();

        try {
            // Type 0, unlike the customer screen, which chooses 100 or 102 by payment mode.
            DialogRetailerMpin dialogRetailerMpin = DialogRetailerMpin.newInstance(0);
            dialogRetailerMpin.setListener(this);
            dialogRetailerMpin.setInsuranceListener(this);
            dialogRetailerMpin.setPidBean(pidBean);
            dialogRetailerMpin.setRequestData(requestData);
            FragmentManager manager = null;
            manager = getActivity().getSupportFragmentManager();
            dialogRetailerMpin.show(manager, "RetailerMPIN");
        } catch (Exception e) {
            // Any exception while opening the dialog, such as a detached fragment, becomes a short
            // toast.
            Util.showToastS(getContext(),"Error!!");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Typeface tfTondoRegular = Util.getTondoRegularTypeFace(getActivity());
        // The title is set only when arguments exist; the row below is added either way.
        if (getArguments() != null) {
            String title = getArguments().getString("payment_title");
            tvTitle.setTypeface(tfTondoRegular);
            tvTitle.setText(title);
        }
        // A single fixed row with an amount of 450.0 is added on each onActivityCreated call.
        RetailerPayData mCashOption = new RetailerPayData("Sample Insurance", PaymentType.ItemViewType.RETAILER_MCASH.toString(),
                "Purpose123", "INS123", "Ref123567", "http://wwww.google.com", "http://wwww.google.com", 450.0,
                "testing list");
        itemList.add(mCashOption);
        // Attaching the adapter after the row is added means the first layout already includes it.
        payOptionList.setAdapter(optionsAdapter);
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_payment_options, container, false);
        // The ViewModel and its observers are set up before initViews, matching the customer
        // screen's order.
        mfetchDeviceDataViewModel = new ViewModelProvider(this).get(FetchDeviceDataViewModel.class);
        observeFetchDeviceData();
        initViews();
        return rootView;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onClick(View view, BaseModel baseModel) {

        // Only the proceed button reacts; clicks from other views are ignored.
        if (view.getId() == R.id.btn_proceed_pay) {
                Util.showToastS("Proceed Button Clicked");
        }
    }


    @Override
    public void proceedToPayClicked(BaseModel baseModel) {
        // The cast assumes every item is a RetailerPayData; any other BaseModel throws
        // ClassCastException.
        Util.showToastS("Clicked on proceedToPayClicked at " + ((RetailerPayData) baseModel).getPaymentBy());
    }

    @Override
    public void captureFingerPrint(BaseModel baseModel) {
        Util.showToastS("Finger print clicked");
    }

    /**
     * Remembers the tapped position, then dispatches by vendor. ValdaTor waits for the device-data
     * fetch, the other listed vendors scan at once, and any other vendor gets a toast.
     */
    @Override
    public void onEvent(int status, int position, PIDDataClass pidBean) {
        // Saved before detection so that the position is on hand when the capture completes.
        this.position = position;
        FingerCapture.Companion.getInstance().detectDevice(requireContext()).observe(
                getViewLifecycleOwner(),
                deviceModel -> {
                    GlobalSetting.Vendor scannerType = deviceModel.getDevice();
                    if (scannerType == GlobalSetting.Vendor.VALDATOR) {
                        // ValdaTor scanners are started only after their device password has been fetched
                        deviceSerialNumber = deviceModel.getDeviceSerialNumber();
                        FetchDevicedataRequestDTO requestDTO = new FetchDevicedataRequestDTO(deviceSerialNumber);
                        DialogUtil.showLoadingDialog(getActivity());
                        mfetchDeviceDataViewModel.doFetchDeviceData(requestDTO);
                    } else if (scannerType == GlobalSetting.Vendor.MANTRA || scannerType == GlobalSetting.Vendor.MORPHO || scannerType == GlobalSetting.Vendor.STARTEK
                    || scannerType == GlobalSetting.Vendor.PRECISION || scannerType == GlobalSetting.Vendor.ARATEK) {
                        // These vendors scan at once with a null password, and the result returns
                        // through sendData.
                        FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, null);
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.device_not_registered), Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    @Override
    public void onRetailerPaymentSuccess() {

    }

    @Override
    public void onCustomerPaymentSuccess() {

    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onPaymentError(InsurancePaymentResponse response) {
    }

    @Override
    public void sendData(PIDDataClass pidDataClass, String result, String errorCode, String url) {
        // The whole body sits inside a try block with an empty catch, so a null getView() after
        // the view is destroyed ends the callback silently.
        try {
            if (result.equalsIgnoreCase("0")) {
                // Both branches refresh the adapter with the same list before any message appears.
                optionsAdapter.updateItems(itemList);
                final PIDDataClass pidDataClass1 = pidDataClass;
                // The success toast appears 3 s later, while the MPIN dialog opens at once through
                // fingerPrintDataCaptured.
                getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Util.showToastS(APBLibApp.context, Resource.toString(R.string.message_fingerprint_));
                    }
                }, 3000);

                boolean captured = true;
                // A "0" result with a null PID block counts as an error: a toast is shown and
                // isError is passed as true, so no dialog opens.
                if (pidDataClass1 == null) {
                    captured = false;
                    Util.showToastS(APBLibApp.context, Resource.toString(R.string.message_fingerprint_error));
                }
                fingerPrintDataCaptured(!captured, pidDataClass1);
            } else {
                optionsAdapter.updateItems(itemList);
                final String errorCode1 = errorCode;
                // The scanner's error code is shown as a toast after 3 s, and the inner try
                // protects against the fragment being gone by then.
                getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Util.showToastS(APBLibApp.context, errorCode1);
                        } catch (Exception e) {
                        }
                    }
                }, 3000);
            }
        } catch (Exception e) {
        }
    }
}
