/*
 * Runs the biometric step of debit card issuance. Once the view exists, it registers on the event
 * bus and opens a fingerprint screen with consent text, and the captured PID data comes back
 * through onFingerprintResult. That data is combined with the mobile number, feSessionId and
 * sessionToken read from the arguments in onCreateView. The result is serialized into an
 * AuthRequestData and submitted on a single-threaded executor. A successful AuthDetailResponse
 * from the bus replaces this screen with DebitCardAuthFragment, passing the order id in the same
 * arguments bundle.
 */
package com.zalmevex.apblib.debitcard.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.FingerprintHandler;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.debitcard.dto.Auth.AuthDetailResponse;
import com.zalmevex.apblib.debitcard.dto.AuthRequestData;
import com.zalmevex.apblib.debitcard.task.AuthenDebitTask;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.jetbrains.annotations.NotNull;

import com.squareup.otto.Subscribe;

public final class DebitAuthenticationFragment extends FragmentAPBBase implements FragmentFingerprintGeneric.OnFingerprintFragmentResultListener {
    private int mRetryCount;
    /**
     * Filled from the argument keys "sessionToken", "Mobile_No" and "feSessionId" in onCreateView;
     * value holds the mobile number as text and must parse as a long before authentication can be
     * sent.
     */
    private String sessionToken, value, feSessionId;
    private FingerprintHandler mFingerprintHandler;

    /**
     * The customer number is parsed from the value field, so a null or non-numeric mobile number
     * throws NumberFormatException here, which handleFingerPrintData catches and shows as a
     * generic error on the fingerprint screen.
     */
    private void authenticateDebit(String feSessionId, String customerNumber, String sessionToken, PIDDataClass pidData, String biometricType) {
        long userMobileNo = Long.parseLong(value);
        System.out.println(userMobileNo);
        ObjectMapper mapper = new ObjectMapper();
        String pidJson = null;
        // If Jackson cannot serialize the PID data, the stack trace is printed and the request
        // still goes out with null biometric data.
        try {
            pidJson = mapper.writeValueAsString(pidData);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        AuthRequestData authRequestData = new AuthRequestData();
        authRequestData.setFeSessionId(feSessionId);
        authRequestData.setCustomerNumber(userMobileNo);
        authRequestData.setSessionToken(sessionToken);
        authRequestData.setBioMetricData(pidJson);
        // The biometric type sent is read from shared preferences under "b_type", falling back to
        // "FMR,FIR" when nothing is stored there.
        authRequestData.setBiometricType(APBSharedPrefrenceUtil.getString("b_type", "FMR,FIR"));
        // The call returns as soon as the task is queued, without waiting for it to run.
        ThreadUtils.getSingleThreadedExecutor().submit(new AuthenDebitTask(authRequestData));
    }

    /**
     * Must run after the view is created, because the fingerprint screen is added through the
     * child fragment manager into R.id.frag_container. This fragment passes itself as the
     * listener, so capture results reach onFingerprintResult or onFingerprintError.
     */
    private void init() {
        mFingerprintHandler = new FingerprintHandler(R.id.frag_container, getChildFragmentManager());
        String termCondition = "I agree to use my own Aadhaar number as a customer for the payment of issuance of Physical Debit Card. Contoso Money has informed me that my biometric authentication will be used to verify my identity and deduct issuance charges from my account.";
        mFingerprintHandler.openFingerprintScreen(termCondition, false, this);
    }

    /**
     * Authentication is sent only when location permission is granted, location is enabled and
     * both LocationUtil checks return true. A failed LocationUtil check shows the latlon_not_match
     * alert, while missing permission or disabled location does nothing. Any exception is shown on
     * the fingerprint screen as something_went_wrong.
     */
    public final void handleFingerPrintData(@NotNull PIDDataClass pidData) {
        try {
            if (PermissionUtil.checkPermission(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    String biometricType;
                    biometricType = APBSharedPrefrenceUtil.getString("b_type", "");
                    authenticateDebit(feSessionId, value, sessionToken, pidData, biometricType);
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            }
        } catch (Exception e) {
            mFingerprintHandler.showError(getString(R.string.something_went_wrong));
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getArguments();
        // requireArguments throws IllegalStateException when no bundle was set; a missing key
        // leaves its field null.
        value = requireArguments().getString("Mobile_No");
        feSessionId = requireArguments().getString("feSessionId");
        sessionToken = requireArguments().getString("sessionToken");
        return inflater.inflate(R.layout.fragment_auth_fragment, container, false);
    }

    /**
     * Receives AuthDetailResponse events posted on the bus while registered, from onViewCreated to
     * onDestroyView. Status 0 pops the current back stack entry and replaces frag_container with
     * DebitCardAuthFragment. A non-zero or null status does nothing, and only a missing
     * responseDTO or meta shows a toast.
     */
    @Subscribe
    public void onDebitCardEnquerySuccess(@NotNull AuthDetailResponse response) {
        if (response.getResponseDTO() != null && response.getResponseDTO().getMeta() != null) {
            Integer status = response.getResponseDTO().getMeta().getStatus();
            if (status != null && status == 0) {
                if (requireActivity() != null) {
                    requireActivity().getSupportFragmentManager().popBackStack();
                }
                String orderId = response.getResponseDTO().getData().getOrderId();
                // The same arguments bundle is reused, so Mobile_No, feSessionId and sessionToken
                // travel on together with the new orderId key.
                Bundle bundle = requireArguments();
                bundle.putString("orderId", orderId);
                Fragment fragment = new DebitCardAuthFragment();
                FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                fragment.setArguments(bundle);
                transaction.replace(R.id.frag_container, fragment);
                transaction.commit();
            }
        } else {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so bus events stop reaching this fragment
        // once its view is gone.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onFingerprintError(String message) {
        // The message from the fingerprint screen is not shown; a fixed
        // apb_dbt_status_error_proceed string is used instead.
        mRetryCount = 3;
        Toast.makeText(getContext(), getString(R.string.apb_dbt_status_error_proceed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens before init opens the fingerprint screen, so the fragment is
        // already subscribed when a request can first be sent.
        BusProvider.getInstance().register(this);
        init();
    }

    @Override
    @NotNull
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.DEBIT_CARD;
    }

    @Override
    @NotNull
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.BIOMETRIC_AUTH;
    }

    @Override
    public void onFingerprintResult(PIDDataClass pidData) {
        handleFingerPrintData(pidData);
    }
}
