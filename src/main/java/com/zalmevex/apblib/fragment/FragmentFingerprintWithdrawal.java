/*
 * Runs an Aadhaar fingerprint cash withdrawal. The fingerprint screen opens inside this fragment.
 * The captured PID data then goes either through a sweep-in request first or straight to a
 * timestamp fetch, and from there into a transaction request whose outcome opens the result
 * screen. Network work runs on executors and reports back as event-bus events, so the subscriber
 * methods fire only while the view exists and the fragment is registered. The flag mSweepInFlow is
 * shared state: init sets it when the sweep-in amount is positive, and the sweep-in success
 * observer clears it after starting the timestamp fetch.
 */
package com.zalmevex.apblib.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.zalmevex.apblib.FingerprintHandler;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.RetTransactionRequestDTO;
import com.zalmevex.apblib.dto.RetTransactionResponseDTO;
import com.zalmevex.apblib.event.CashoutTimeStampEvent;
import com.zalmevex.apblib.event.RetTransactionEvent;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.response.RetTransactionResponse;
import com.zalmevex.apblib.sweepin.dto.SweepInResponseDTO;
import com.zalmevex.apblib.sweepin.viewmodel.SweepInViewModel;
import com.zalmevex.apblib.task.CashoutTimeStampTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.retailer.feature.cashwithdrawal.RetTransactionTask;
import com.garnerex.retailer.feature.login.response.TimeStampResponse;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.Observer;
import com.squareup.otto.Subscribe;

/**
 * Implements the fingerprint listener so the capture screen opened in init hands back either PID
 * data or an error message to this fragment.
 */
public class FragmentFingerprintWithdrawal extends Fragment implements FragmentFingerprintGeneric.OnFingerprintFragmentResultListener {
    private View mView;
    private FingerprintHandler mFingerprintHandler;
    /**
     * Filled from the arguments in onCreate. mSweepInAmount is parsed as a double in init to
     * choose the flow.
     */
    private String mAmountToWithdraw, mWithDrawalCharges, mCustomerId, mSweepInAmount;
    private int lenCharge;
    /**
     * True from init until the sweep-in succeeds. It picks the branch in onFingerprintResult and
     * stops getTimeStamp from showing a second loading dialog.
     */
    private boolean mSweepInFlow;
    private SweepInViewModel mSweepInViewModel;
    private boolean mNewLibBio = false;


    /**
     * Packs all four strings into the arguments, and onCreate reads them back under the same keys.
     * The whichFragmentToLoad value of 2 is stored but not read in this class.
     */
    public static FragmentFingerprintWithdrawal newInstance(String charges, String amountToWithdraw, String customerID, String sweepInAmount) {
        Bundle bundle = new Bundle();
        bundle.putString("charges", charges);
        bundle.putString("amount", amountToWithdraw);
        bundle.putString("customerID", customerID);
        bundle.putInt("whichFragmentToLoad", 2);
        bundle.putString("sweepInAmount", sweepInAmount);
        FragmentFingerprintWithdrawal fragment = new FragmentFingerprintWithdrawal();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAmountToWithdraw = getArguments().getString("amount");
            mWithDrawalCharges = getArguments().getString("charges");
            mCustomerId = getArguments().getString("customerID");
            mSweepInAmount = getArguments().getString("sweepInAmount");
        }

        // The ViewModel is scoped to this fragment, and both observers are tied to its lifecycle,
        // so they stop delivering once it is destroyed.
        mSweepInViewModel = ViewModelProviders.of(this).get(SweepInViewModel.class);
        if (mSweepInViewModel.getSweepInLiveData() != null) {
            mSweepInViewModel.getSweepInLiveData().observe(this, new Observer<SweepInResponseDTO.DataDTO>() {
                @Override
                public void onChanged(SweepInResponseDTO.DataDTO dataDTO) {
                    // Calls getTimeStamp while mSweepInFlow is still true, so the loading dialog
                    // shown by sweepInAmount is reused rather than shown again. The withdrawal
                    // then continues with the same stored PID data.
                    getTimeStamp();
                    mSweepInFlow = false;
                }
            });
        }
        // A sweep-in error closes the dialog and only shows a toast; it does not open the result
        // screen.
        mSweepInViewModel.getSweepInErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(s);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_fingerprint_withdrawal, container, false);
        // Registering here and unregistering in onDestroyView limits timestamp and transaction
        // events to the time the view exists.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    private void init() {
        Typeface TondoBold = Util.getTondoBoldTypeFace(getContext());
        TextView tvWithdrawHeader = (TextView) mView.findViewById(R.id.tv_frag_withdraw_fingerprint_title);
        tvWithdrawHeader.setTypeface(TondoBold);
        // The handler puts the fingerprint UI into frame_container through the child fragment
        // manager, so the capture screen lives inside this fragment's layout.
        mFingerprintHandler = new FingerprintHandler(R.id.frame_container, getChildFragmentManager());
        String HereByDeclare = getString(R.string.aadhaar_declaration);
        // A null amount or one like "0" takes the plain flow, while "250.00" turns on the sweep-in
        // flow with its own declaration text. A non-numeric value makes parseDouble throw
        // NumberFormatException.
        if (mSweepInAmount != null && Double.parseDouble(mSweepInAmount) > 0) {
            mSweepInFlow = true;
            HereByDeclare = getString(R.string.aadhaar_declaration_sweep_cashwithdrawal);
            mFingerprintHandler.openFingerprintScreen(HereByDeclare, true,this);
        }
        else {
            mFingerprintHandler.openFingerprintScreen(HereByDeclare, true,this);
        }
    }

    /*
     * Shows the amount and charges text with both values in bold.
     * */
    private void setChargesText() {
        TextView tvChargeMessage = (TextView) mView.findViewById(R.id.tv_withdrawal_charges);
        tvChargeMessage.setVisibility(View.VISIBLE);
        String title = getString(R.string.charges, mAmountToWithdraw, mWithDrawalCharges);
        int lenAmount = 1;
        if (mAmountToWithdraw != null) {
            lenAmount = mAmountToWithdraw.length();
            if (mWithDrawalCharges != null) {
                lenCharge = mWithDrawalCharges.length();
            }
            SpannableString spannableString = new SpannableString(title);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 20, 22 + lenAmount, 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 22 + lenAmount + 9, 22 + lenAmount + 11 + lenCharge, 0);
            spannableString.setSpan(new RelativeSizeSpan(1.2f), 20, 22 + lenAmount, 0);
            spannableString.setSpan(new RelativeSizeSpan(1.2f), 22 + lenAmount + 9, 22 + lenAmount + 11 + lenCharge, 0);
            tvChargeMessage.setText(spannableString);
        }
        tvChargeMessage.setTypeface(Util.getTondoBoldTypeFace(getContext()));
    }

    @Override
    public void onFingerprintResult(PIDDataClass pidDataClass) {
        // Stored before branching because doAuthentication reads it later, after the asynchronous
        // timestamp arrives.
        mFingerPrintResult = pidDataClass;
        if(mSweepInFlow) {
            sweepInAmount(pidDataClass);
        } else {
            getTimeStamp();
        }
    }

    private void sweepInAmount(PIDDataClass pidDataClass){
        DialogUtil.showLoadingDialog(getContext());
        // The sweep-in request carries the here_by_declare text, not the declaration shown on
        // screen. Its result reaches the observers set up in onCreate.
        mSweepInViewModel.sweepInAmount(mCustomerId,
                getString(R.string.here_by_declare), mSweepInAmount, pidDataClass);
    }

    @Override
    public void onFingerprintError(String message) {
        // A capture error skips all network calls and goes straight to a failed result, with code
        // -1 and an empty transaction id.
        showResultScreen(-1,"", message);
    }

    private PIDDataClass mFingerPrintResult;

    /**
     * The loading dialog is shown only outside the sweep-in flow, because sweepInAmount already
     * opened one. The task's answer arrives as a CashoutTimeStampEvent in onTimeStampReceived.
     */
    private void getTimeStamp() {
        if(!mSweepInFlow) {
            DialogUtil.showLoadingDialog(getActivity());
        }
        CashoutTimeStampTask task = new CashoutTimeStampTask();
        ThreadUtils.getSingleThreadedExecutor().submit(task);
    }

    /**
     * Builds the withdrawal request from the argument values, the stored PID data and the server
     * timestamp. Its result arrives as a RetTransactionEvent in onCashWithdrawalComplete.
     */
    private void doAuthentication(final String timeStamp) {

        RetTransactionRequestDTO requestDTO = new RetTransactionRequestDTO();
        requestDTO.setAmount(mAmountToWithdraw);
        requestDTO.setCustMsisdn(mCustomerId);
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setChannel("RAPP");
        requestDTO.setLangId("001");
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setTxnType("Aadhaar");
        // The biometric type comes from shared preferences and is empty when nothing was saved
        // under that key.
        requestDTO.setBiometricType(APBSharedPrefrenceUtil.getString("b_type", ""));
        requestDTO.setPIDData(mFingerPrintResult, 3001);
        requestDTO.setTimestamp(timeStamp);

        RetTransactionTask transactionTask = new RetTransactionTask(requestDTO);
        ThreadUtils.getDefaultExecutorService().submit(transactionTask);
    }

    @Subscribe
    public void onTimeStampReceived(CashoutTimeStampEvent event){
        TimeStampResponse response = event.getResponse();

        // Proceeds only when the response, its payload and the timestamp string are all present
        // and valid. Anything else ends the flow as a failure.
        if (response != null && response.getResponseDTO() != null && Util.isValidString(response.getResponseDTO().getTimestamp())) {
            doAuthentication(response.getResponseDTO().getTimestamp());
        }else{
            DialogUtil.dismissLoadingDialog();
            // With no response at all, a generic connection message is shown; otherwise the
            // server's own message text is shown.
            showResultScreen(-1,"", response == null ? getString(R.string.unable_to_connect_servers) : response.getMessageText());
        }

    }

    @Subscribe
    public void onCashWithdrawalComplete(RetTransactionEvent event) {
        // Dismissed first, so the dialog is closed on every outcome below, including the retry
        // paths.
        DialogUtil.dismissLoadingDialog();
        RetTransactionResponse responseDTO = event.getResponse();
        // Success needs code 0 and a payload. Code 0 with a null payload falls through to the
        // final failure branch.
        if ((responseDTO != null) && (responseDTO.getCode() == 0) && (responseDTO.getResponseDTO() != null)) {
            RetTransactionResponseDTO retTransactionResponseDTO = responseDTO.getResponseDTO();
            showResultScreen(responseDTO.getCode(), retTransactionResponseDTO.getTxnId(), "");
        } else if (responseDTO != null && responseDTO.getCode() == 2) {
            String errorCode = responseDTO.getErrorCode();
            if (errorCode != null && ( errorCode.equalsIgnoreCase("4501-V") ||
                                       errorCode.equalsIgnoreCase("2502-F") ||
                                       errorCode.equalsIgnoreCase("2501-F") )) {
                mFingerprintHandler.biometricError("Request has been timed out. Please try again.", getString(R.string.aadhaar_declaration), this);
            } else if (errorCode != null && errorCode.equalsIgnoreCase("3501-E")) {
                mFingerprintHandler.biometricError("Aadhaar number and biometric scan did not match. Please Try again. Please clean device surface. Inform customer to clean hands or try different finger.",
                        getString(R.string.aadhaar_declaration), this);
            } else {
                showResultScreen(-1,"",responseDTO == null ? getString(R.string.something_went_wrong) : responseDTO.getMessageText());
            }
        }else {
            showResultScreen(-1,"",responseDTO == null ? getString(R.string.something_went_wrong) : responseDTO.getMessageText());
        }
    }

    /**
     * Opens FragmentResult with the customer id, amount, transaction id, code and error message.
     * Callers pass 0 with a transaction id for success, and -1 with a message for failure.
     */
    public void showResultScreen(int resultCode, String transactionId, String errorMessage) {
        // Skips everything if the fragment is detached or the activity is finishing, since the
        // activity's fragment manager is needed below.
        if (getActivity() != null && isAdded() && !getActivity().isFinishing()) {
            FragmentResult fragmentResult = new FragmentResult();
            Bundle bundle = new Bundle();
            bundle.putInt("whichFragmentToLoad", 2);
            bundle.putString("withdrawalCustomerID", mCustomerId);
            bundle.putString("withdrawalamount", mAmountToWithdraw);
            bundle.putString("withdrawalTxnID", transactionId);
            bundle.putString("withdrawalType", "aadhaar");
            bundle.putInt("code", resultCode);
            bundle.putString("withdrawalErrMsg", errorMessage);
            bundle.putInt("code", resultCode);

            fragmentResult.setArguments(bundle);

            try {
                // Clears the whole back stack, so Back from the result does not return to the
                // capture screens. A RuntimeException here is printed and the replace still
                // proceeds.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
            // commitAllowingStateLoss lets the result screen open even when the event arrives
            // after the activity saved its state.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .addToBackStack("Result")
                    .replace(R.id.frag_container, fragmentResult)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}
