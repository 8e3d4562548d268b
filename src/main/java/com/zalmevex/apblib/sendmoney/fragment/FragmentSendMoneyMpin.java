/*
 * Collects a 4-digit mPIN and starts one of four remittance flows, chosen by the
 * "whichFragmentToLoad" argument. Flows 1 and 2 only pass the mPIN on to
 * FragmentSendMoneyVerifyOTP. Flow 4 asks the intra provider for an OTP before opening that
 * screen. Flow 3 sends money: it makes an intra transfer, sends each transaction in
 * sendMoneyBlock.txns one after another, or first requests an OTP. Results come back as Otto
 * events, which are handled by the @Subscribe methods while the view is registered on the bus.
 * Those handlers advance the shared mCount index, poll enquiries after 3-second delays and finish
 * on the result screen.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.AddBeneficiaryBlock;
import com.zalmevex.apblib.sendmoney.dto.EnquirySendMoneyRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.EnquirySendMoneyResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyIntraResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.SendOtpRequestDTO;
import com.zalmevex.apblib.sendmoney.event.EnquirySendMoneyEvent;
import com.zalmevex.apblib.sendmoney.event.SendMoneyEvent;
import com.zalmevex.apblib.sendmoney.event.SendMoneyIntraEvent;
import com.zalmevex.apblib.sendmoney.event.SendOTPIntraEvent;
import com.zalmevex.apblib.sendmoney.event.SendOtpEvent;
import com.zalmevex.apblib.sendmoney.provider.SendMoneyIntraProvider;
import com.zalmevex.apblib.sendmoney.response.EnquirySendMoneyResponse;
import com.zalmevex.apblib.sendmoney.response.SendMoneyIntraResponse;
import com.zalmevex.apblib.sendmoney.response.SendMoneyResponse;
import com.zalmevex.apblib.sendmoney.task.EnquirySendMoneyTask;
import com.zalmevex.apblib.sendmoney.task.SendMoneyIntraTask;
import com.zalmevex.apblib.sendmoney.task.SendMoneyTask;
import com.zalmevex.apblib.sendmoney.task.SendOtpTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import com.squareup.otto.Subscribe;
/**
 * Listens for its own button clicks, checkbox changes and error-dialog buttons, so its fields
 * carry state from the first tap through to the later bus events.
 */
public class FragmentSendMoneyMpin extends FragmentAPBBase implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, DialogGeneric.GenericDialogCallBack {

    private View mView;
    private TextInputLayout mpinLayout;
    private CheckBox checkBoxOTP;
    private Button btnSubmit;
    private SendMoneyBlock sendMoneyBlock;
    private AddBeneficiaryBlock addBeneficiaryBlock;
    /**
     * Index into sendMoneyBlock.txns of the transaction now in flight; a send-money tap resets it
     * to 0 and the result handlers advance it.
     */
    private int mCount = 0;
    /**
     * Keeps the loading dialog from being shown again when doTransactions runs for each
     * transaction in a chain; only a fully successful enquiry chain sets it back to false.
     */
    private boolean isShowing;
    /**
     * Read once in init from the arguments; it picks both the screen setup and the onClick branch,
     * and the Retry button repeats the OTP request only when it is 3.
     */
    private int which;
    /**
     * Last non-null voltTxnId from a send-money response; doEnquaryApiCall sends it so the server
     * can report that transaction's status.
     */
    private String voltTransId;
    private SendMoneyIntraProvider mSendMoneyIntraProvider;
    //variable Used for Enquiry
    private int maxHit;
    /**
     * Allows a status "2" enquiry answer to be retried once; it is reset to 0 only after a
     * successful ("0") enquiry.
     */
    private int timeOutCount;
    private static final String ACTION = "getRemittanceServerTime";
    /**
     * Static, so getBaseUrlDMT is evaluated once, when the class is initialised.
     */
    private static final String BASE_URL = APBLibApp.getBaseUrlDMT();
    private static final String URL = BASE_URL + ACTION;
    private StringRequest mStringRequest;
    String formattedDateTime;
    private LocalDateTime zdt, zdt1,tenSecondsLater;
    private String strDate, format;
    private RequestQueue mRequestQueue;
    private static String newfinal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets FLAG_SECURE on the host activity's window, which blocks screenshots and insecure
        // display while the mPIN is on screen. The flag belongs to the activity, not to this
        // fragment.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_send_money_mpin, container, false);
        // Registers before init so the @Subscribe handlers can receive task results; onDestroyView
        // unregisters, and after that events are no longer delivered here.
        BusProvider.getInstance().register(this);
        trackDeepLinkEvent("SM", FirebaseEventType.DEEPLINK_RemittanceTransaction.toString());
        init();
        return mView;

    }

    /**
     * Flow 1 makes no network call here: once the mPIN passes the check, it goes with the
     * customerRegistrationBlock argument to the OTP screen, flagged 1.
     */
    private void doCustomerRegistration() {
        // Util.isValidInputTextFieldValue gets the two error texts and the length 4; when it
        // returns false, nothing is forwarded.
        if (!Util.isValidInputTextFieldValue(mpinLayout, "Enter mPIN", "Enter 4 digit mPIN", 4))
            return;

        Fragment fragment = new FragmentSendMoneyVerifyOTP();
        Bundle bundle = new Bundle();
        // Needs non-null arguments; the registration block is passed on unchanged.
        bundle.putParcelable("customerRegistrationBlock", getArguments().getParcelable("customerRegistrationBlock"));
        bundle.putString("msg", mpinLayout.getEditText().getText().toString().trim());
        bundle.putInt("whichFragmentToLoad", 1);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = (getActivity()).getSupportFragmentManager().beginTransaction();
        // Added to the back stack, so Back from the OTP screen returns to this mPIN screen.
        fragmentTransaction.addToBackStack("Cash Remittance - Verify OTP");
        fragmentTransaction.replace(R.id.frag_container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Flow 2 works like flow 1 but forwards addBeneBlock and the verify_bene_account flag, with
     * whichFragmentToLoad 2.
     */
    private void doAddBeneficiary() {
        if (!Util.isValidInputTextFieldValue(mpinLayout, "Enter mPIN", "Enter 4 digit mPIN", 4))
            return;

        Fragment fragment = new FragmentSendMoneyVerifyOTP();
        Bundle bundle = new Bundle();
        bundle.putParcelable("addBeneBlock", getArguments().getParcelable("addBeneBlock"));
        bundle.putString("msg", mpinLayout.getEditText().getText().toString().trim());
        bundle.putBoolean("verify_bene_account", getArguments().getBoolean("verify_bene_account"));
        bundle.putInt("whichFragmentToLoad", 2);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = (getActivity()).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack("Cash Remittance - Verify OTP");
        fragmentTransaction.replace(R.id.frag_container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Binds the views, sets fonts and, based on which, sets the title and whether the skip-OTP row
     * is visible.
     */
    private void init() {
        FirebaseUtil.INSTANCE.logScreenEvent(getActivity(), FirebaseScreenName.SendMoney_Enter_Mpin_Screen);
        Typeface typeface = Util.getTondoBoldTypeFace(getContext());
        Typeface typefaceRegular = Util.getTondoRegularTypeFace(getContext());
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_mpin_title)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tv_frag_verify_otp_skip_title)).setTypeface(typefaceRegular);
        mpinLayout = mView.findViewById(R.id.input_layout_sendmoney_verify_mpin);
        checkBoxOTP = mView.findViewById(R.id.checkbox_verify_otp_skip);
        // The proceed button is the only view given this click listener; it is also kept as
        // btnSubmit so doTransactions can disable it while a transfer is in flight.
        mView.findViewById(R.id.btn_sendmoney_verify_mpin_proceed).setOnClickListener(this);
        btnSubmit = mView.findViewById(R.id.btn_sendmoney_verify_mpin_proceed);
        mSendMoneyIntraProvider = new SendMoneyIntraProvider();

        // getInt returns 0 when the key is missing; no case matches 0, so the default layout stays
        // and onClick does nothing.
        which = getArguments().getInt("whichFragmentToLoad");
        switch (which) {
            case 1:
                mView.findViewById(R.id.ll_frag_verify_mpin_check).setVisibility(View.GONE);
                ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_mpin_title)).setText("Cash Remittance - Customer Registration");
                break;
            case 2:
                mView.findViewById(R.id.ll_frag_verify_mpin_check).setVisibility(View.GONE);
                ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_mpin_title)).setText("Cash Remittance - Add Beneficiary");
                break;
            case 3:
                // sendMoneyBlock is only set in flow 3, and every send-money method and event
                // handler that reads it depends on this.
                sendMoneyBlock = (SendMoneyBlock) getArguments().getParcelable("sendMoneyBlock");
                ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_mpin_title)).setText("Cash Remittance");
                // APB beneficiaries never see the skip-OTP checkbox. For the others the row is
                // shown and the checkbox listener is attached, so onCheckedChanged runs only in
                // that case.
                if (sendMoneyBlock.isAPBBene()) {
                    mView.findViewById(R.id.ll_frag_verify_mpin_check).setVisibility(View.GONE);
                } else {
                    mView.findViewById(R.id.ll_frag_verify_mpin_check).setVisibility(View.VISIBLE);
                    checkBoxOTP = mView.findViewById(R.id.checkbox_verify_otp_skip);
                    checkBoxOTP.setOnCheckedChangeListener(this);
                }
                break;
            case 4:
                mView.findViewById(R.id.ll_frag_verify_mpin_check).setVisibility(View.GONE);
                ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_mpin_title)).setText("Cash Remittance - Add Beneficiary");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sendmoney_verify_mpin_proceed) {
            switch (which) {
                case 1:
                    FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_mpin_customer_registeration);
                    doCustomerRegistration();
                    break;
                case 2:
                    FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_mpin_add_bene);
                    doAddBeneficiary();
                    break;
                case 3:
                    FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_mpin_send_money);
                    // Restarting at 0 makes each tap begin again with the first transaction of the
                    // block.
                    mCount = 0;
                    // Needs both the fine-location permission and device location turned on.
                    // Otherwise initiateLocation(true) runs and no transfer starts, so the user
                    // must tap again.
                    if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) &&
                            Util.isLocationEnabled(getActivity())) {
                        // The transfer goes ahead only when both LocationUtil checks return true;
                        // otherwise the latlon_not_match alert is shown.
                        if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                            doSendMoneyTask();
                        } else {
                            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                        }
                    } else {
                        initiateLocation(true);
                    }
                    break;
                case 4:
                    FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_mpin_add_bene_APB);
                    generateOTPIntra();
                    break;
            }
        }
    }

    /**
     * Picks one of three send routes after the same 4-digit mPIN check used by the other flows.
     */
    private void doSendMoneyTask() {
        if (!Util.isValidInputTextFieldValue(mpinLayout, "Enter mPIN", "Enter 4 digit mPIN", 4))
            return;
        // Util.isIntraAPBSendMoney decides from the beneficiary's IFSC code and bank name; a true
        // result sends the whole amount in one intra request.
        if (Util.isIntraAPBSendMoney(sendMoneyBlock.mFav.getBeneIfscCode(), sendMoneyBlock.mFav.getBeneBankName()))
            sendMoneyIntra();
        else {
            // A checked box skips the OTP and starts the transaction chain at once. An unchecked
            // box requests an OTP, and the flow continues on the OTP screen through onOtpReceived.
            if (checkBoxOTP.isChecked())
                doTransactions();
            else
                generateOTP();
        }

    }

    /**
     * Builds a status enquiry for the transaction identified by voltTransId and queues it on the
     * single-threaded executor. The answer arrives as EnquirySendMoneyEvent.
     */
    private void doEnquaryApiCall() {
        EnquirySendMoneyRequestDTO requestDTO = new EnquirySendMoneyRequestDTO();
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setChannel("RAPP");
        requestDTO.setLangId("001");
        requestDTO.setCustomerId(sendMoneyBlock.customerID);
        requestDTO.setVer(DeviceUtil.getAppVersionName(requireContext()));
        requestDTO.setOrigFeSessionId("");
        requestDTO.setOrigUcId("IMPS");
        requestDTO.setVoltTxnId(voltTransId);
        ThreadUtils.getSingleThreadedExecutor().submit(new EnquirySendMoneyTask(requestDTO));
    }

    /**
     * Sends the single transaction at index mCount; the event handlers call it again for each
     * later index until the block is done.
     */
    private void doTransactions() {
        if (isShowing == false) {
            DialogUtil.showLoadingDialog(getContext());
            isShowing = true;
        }
        SendMoneyRequestDTO requestDTO = new SendMoneyRequestDTO();
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setChannel("RAPP");
        requestDTO.setAppVersion(DeviceUtil.getAppVersionName(requireContext()));
        requestDTO.setLangId("001");
        requestDTO.setCustomerId(sendMoneyBlock.customerID);
        requestDTO.setMerchantId("REP_merchantId");
        requestDTO.setReference1(sendMoneyBlock.mFav.getBeneId());
        requestDTO.setBeneToken(sendMoneyBlock.mFav.getBeneToken());
        requestDTO.setMerchantUserName("PORTAL");
        requestDTO.setRetailerId("");
        requestDTO.setBeneMobNo("");
        requestDTO.setBeneAccNo("");
        // The IFSC is sent only for KYC customers, read from shared preferences; otherwise it
        // stays blank.
        boolean iskycCustomer = APBSharedPrefrenceUtil.getBoolean("isKycCustomer", false);
        requestDTO.setIfsc("");
        if (iskycCustomer)
            requestDTO.setIfsc(sendMoneyBlock.mFav.getBeneIfscCode());
        requestDTO.setBeneName("");
        requestDTO.setBankName("");
        // Drops a trailing ".0" only, so "500.0" becomes "500" while "500.50" stays unchanged.
        requestDTO.setAmount(sendMoneyBlock.txns.get(mCount).getTxnAmount().replaceAll("\\.0$", ""));
        // The load amount is the amount plus the charge, added as Float values and converted to
        // text. For example, "500.0" and "5.0" give "505.0". Text that is not a number throws
        // NumberFormatException.
        Float fAmount = Float.parseFloat(sendMoneyBlock.txns.get(mCount).getTxnAmount());
        Float fCharges = Float.parseFloat(sendMoneyBlock.txns.get(mCount).getTxnCharge());
        requestDTO.setLoadAmount("" + (fAmount + fCharges));
        requestDTO.setMpin(mpinLayout.getEditText().getText().toString().trim());
        requestDTO.setRefVoltTxnId("");
        requestDTO.setReqType("NEW");
        requestDTO.setTxnType(sendMoneyBlock.impsStatus);
        requestDTO.setRetryFlag("");
        requestDTO.setTxnCharges(sendMoneyBlock.txns.get(mCount).getTxnCharge());
        // The total for the whole block is computed the same way, so "1000" and "10" give
        // "1010.0".
        Float FtotalAmt = Float.parseFloat(sendMoneyBlock.amount);
        Float FtotaltxnCharge = Float.parseFloat(sendMoneyBlock.totalTxnCharge);
        requestDTO.setTotalTxnAmt("" + (FtotalAmt + FtotaltxnCharge));
        requestDTO.setMode("C2A");
        requestDTO.setOtp("");
        requestDTO.setOtpReq("N");
        requestDTO.setProductTxnId("");
        requestDTO.setConsent("false");
        ThreadUtils.getSingleThreadedExecutor().submit(new SendMoneyTask(requestDTO));
        // Disabled after submission so the same mPIN is not sent twice; onSendMoneyDone enables it
        // again after every response.
        btnSubmit.setEnabled(false);
    }

    /**
     * Requests a "sendmoney" OTP for the customer, naming the beneficiary. The answer arrives in
     * onOtpReceived, and the error dialog's Retry button calls this again.
     */
    private void generateOTP() {
        SendOtpRequestDTO otpRequestDTO = new SendOtpRequestDTO();
        otpRequestDTO.setVer(Constants.DEFAULT_VERSION);
        otpRequestDTO.setFeSessionId(Util.sessionId());
        otpRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(requireContext()));
        otpRequestDTO.setLanguageId("001");
        otpRequestDTO.setChannel("RAPP");
        otpRequestDTO.setCustomerId(sendMoneyBlock.customerID);
        otpRequestDTO.setOtpReqFor("sendmoney");
        otpRequestDTO.setFName(sendMoneyBlock.mFav.getBeneName());
        otpRequestDTO.setLName("");
        otpRequestDTO.setBankName("");
        otpRequestDTO.setAccountNo("");
        otpRequestDTO.setShopName(APBSharedPrefrenceUtil.getString("retShopName", ""));
        otpRequestDTO.setTxnId("");
        otpRequestDTO.setAmount("");
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getDefaultExecutorService().submit(new SendOtpTask(otpRequestDTO));
    }

    /**
     * Sends the whole block amount as one intra transfer, with the beneficiary account as
     * reference1 and the customer ID as reference2; the answer arrives in onSendMoneyIntraDone.
     */
    private void sendMoneyIntra() {
        SendMoneyIntraRequestDTO requestDTO = new SendMoneyIntraRequestDTO();
        requestDTO.setVersion(Constants.DEFAULT_VERSION);
        requestDTO.setAmount(sendMoneyBlock.amount);
        requestDTO.setFeSessionId(Util.getFeSessionId());
        requestDTO.setChannel("RAPP");
        requestDTO.setReference1(sendMoneyBlock.mFav.getBeneAccount());
        requestDTO.setmPin(mpinLayout.getEditText().getText().toString().trim());
        requestDTO.setPartnerId("RETAPP");
        requestDTO.setReference2(sendMoneyBlock.customerID);
        requestDTO.setType("TRANSACTION");
        requestDTO.setTranType("SENDMONEY");
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getDefaultExecutorService().submit(new SendMoneyIntraTask(requestDTO));

    }

    /**
     * Flow 4 does nothing when there are no arguments. The block is kept in a field because
     * onOTPIntraGenerated later writes the verification token onto it.
     */
    private void generateOTPIntra() {
        if (this.getArguments() != null) {
            addBeneficiaryBlock = this.getArguments().getParcelable("addBeneBlock");
            SendOTPIntraRequestDTO otpRequestDTO = new SendOTPIntraRequestDTO();
            otpRequestDTO.setVer(Constants.DEFAULT_VERSION);
            otpRequestDTO.setChannel("RAPP");
            otpRequestDTO.setFeSessionId(Util.getFeSessionId());
            otpRequestDTO.setLanguageId("001");
            otpRequestDTO.setRequestType("ZCVERIFY");
            otpRequestDTO.setCustomerId(addBeneficiaryBlock.customerId);
            // Joins the bank name and the account number from character index 6 onward, for
            // example "ABC" and "123456789012" give "ABC|789012". An account number shorter than 6
            // characters throws StringIndexOutOfBoundsException.
            otpRequestDTO.setTempDataModel(addBeneficiaryBlock.bankName + "|" + addBeneficiaryBlock.bankAccountNumber.substring(6));
            DialogUtil.showLoadingDialog(getActivity());
            mSendMoneyIntraProvider.sendOTPIntra(otpRequestDTO);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Opens the OTP screen for flow 3 with the block and the entered mPIN, so that screen can
     * finish the transfer.
     */
    private void openOtpVerifyFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 3);
        bundle.putParcelable("sendMoneyBlock", sendMoneyBlock);
        bundle.putString("msg", mpinLayout.getEditText().getText().toString().trim());
        Fragment TransactionOTPFrag = new FragmentSendMoneyVerifyOTP();
        TransactionOTPFrag.setArguments(bundle);
        FragmentTransaction fragmentTransaction = (getActivity()).getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack("Cash Remittance - Verify OTP");
        fragmentTransaction.replace(R.id.frag_container, TransactionOTPFrag);
        // commitAllowingStateLoss lets the transaction go through even if the activity has already
        // saved its state, which can happen when the OTP event arrives while the app is in the
        // background.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows the result screen with the block, whose txn statuses have by now been updated by the
     * handlers, together with the error text and code.
     */
    private void openResultFragment(String error, String errorCode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("sendMoneyBlock", sendMoneyBlock);
        bundle.putString("sendMoneyError", error);
        bundle.putString("txnCode", errorCode);
        Fragment fragment = new FragmentSendMoneyDetailResult();
        fragment.setArguments(bundle);
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, so Back from the
        // result screen cannot return to the mPIN or OTP screens.
        requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack("Result");
        fragmentTransaction.replace(R.id.frag_container, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        // No journey or screen name is reported to analytics through these overrides.
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Sets status 3 on every entry from currentTxn to the end. Callers pass ++mCount, so the entry
     * that stopped the chain keeps its own status. For example, with 3 transactions and a failure
     * at index 0, index 0 gets -1 and indexes 1 and 2 get 3. Nothing changes when currentTxn is at
     * or past the size.
     */
    private void setTxnStatusForLeftTransactions(int currentTxn) {
        for (int i = currentTxn; i < sendMoneyBlock.txns.size(); i++) {
            sendMoneyBlock.txns.get(i).setTxnStatus(3);
        }
    }

    /**
     * Takes a 1-based count and marks index currentTxn - 1. Callers pass ++mCount or txns.size(),
     * so ++mCount from 0 marks index 0.
     */
    private void makeSuccessfulTransactions(int currentTxn) {
        sendMoneyBlock.txns.get(currentTxn - 1).setTxnStatus(0);

    }

    /**
     * Unlike makeSuccessfulTransactions, this and makeTimeOutTransactions use currentTxn directly
     * as the index.
     */
    private void makeFailTransactions(int currentTxn) {
        sendMoneyBlock.txns.get(currentTxn).setTxnStatus(-1);

    }

    private void makeTimeOutTransactions(int currentTxn) {
        sendMoneyBlock.txns.get(currentTxn).setTxnStatus(2);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The label tells the user whether the tap sends money at once (checked) or goes on to the
        // OTP step.
        if (isChecked) {
            ((Button) mView.findViewById(R.id.btn_sendmoney_verify_mpin_proceed)).setText(getString(R.string.btn_send_money));
        } else {
            ((Button) mView.findViewById(R.id.btn_sendmoney_verify_mpin_proceed)).setText(getString(R.string.btn_proceed));
        }
    }

    @Override
    public void oneFirstButtonClick(DialogGeneric dialog) {
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialog) {
        // "Retry" requests a new OTP only in flow 3; in flow 4 it just closes the dialog.
        if (which == 3) {
            generateOTP();
        }
        dialog.dismissAllowingStateLoss();
    }

    @Subscribe
    public void onSendMoneyIntraDone(SendMoneyIntraEvent event) {
        DialogUtil.dismissLoadingDialog();
        SendMoneyIntraResponse mResponse = event.getResponse();
        if (mResponse.isSuccessful()) {
            SendMoneyIntraResponseDTO responseDTO = mResponse.getResponseDTO();
            APBSharedPrefrenceUtil.putToken(responseDTO.getToken());
            sendMoneyBlock.txns.get(0).setTxnID(responseDTO.getTranId());
            makeSuccessfulTransactions(sendMoneyBlock.txns.size());
            openResultFragment("", "");
        } else if (mResponse.isMPINError()) {
            mpinLayout.getEditText().setError(mResponse.getMessageText());
        } else {
            makeFailTransactions(mCount);
            openResultFragment(getString(R.string.mpinError), "");
        }
    }

    @Subscribe
    public void onSendMoneyDone(SendMoneyEvent event) {
        SendMoneyResponse mResponse = event.getResponse();
        SendMoneyResponseDTO responseDTO = mResponse.getResponseDTO();
        if (responseDTO.getVoltTxnId() != null) {
            trackDeepLinkEvent("SM", FirebaseEventType.DEEPLINK_RemittanceTransactnDone.toString());
            voltTransId = responseDTO.getVoltTxnId();
        }
        sendMoneyBlock.txns.get(mCount).setTxnID(responseDTO.getVoltTxnId());
        sendMoneyBlock.txns.get(mCount).setTxnStatus(mResponse.getCode());
        // Enquiry flag "Y", on success or on a volt time-out, means the final status is unknown.
        // After 3 seconds an enquiry is sent, and onEnquirySendMoneyDone carries the chain on.
        if ((mResponse.isSuccessful() || mResponse.isVoltRequestTimeOut()) && responseDTO.getEnquiryFlag() != null && (responseDTO.getEnquiryFlag().equalsIgnoreCase("Y"))) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    maxHit = sendMoneyBlock.txns.size();
                    if (mCount < maxHit) {
                        doEnquaryApiCall();
                    } else {
                        DialogUtil.dismissLoadingDialog();
                        // The result screen opens only when both the message and the error code
                        // are present; otherwise the dialog closes and the user stays on this
                        // screen.
                        if (mResponse != null && mResponse.getMessageText() != null && mResponse.getErrorCode() != null) {
                            openResultFragment(mResponse.getMessageText(), mResponse.getErrorCode());
                        }
                    }
                }
            }, 3000);
        } else if (mResponse.isSuccessful() && responseDTO.getEnquiryFlag() != null && responseDTO.getEnquiryFlag().equalsIgnoreCase("N")) {
            mCount++;

            int count = sendMoneyBlock.txns.size();
            if (mCount < count) {
                doTransactions();
            } else {
                DialogUtil.dismissLoadingDialog();
                if (mResponse.getMessageText() != null && mResponse.getErrorCode() != null) {
                    openResultFragment(mResponse.getMessageText(), mResponse.getErrorCode());
                }
            }
        } else {
            // Every other outcome, including a missing enquiry flag, marks the current entry
            // failed and the rest as not attempted, then shows the result with the server message
            // or somthingError.
            DialogUtil.dismissLoadingDialog();
            makeFailTransactions(mCount);

            setTxnStatusForLeftTransactions(++mCount);
            openResultFragment(mResponse.getMessageText() != null ? mResponse.getMessageText() : getString(R.string.somthingError), "");
        }
        btnSubmit.setEnabled(true);

    }

    @Subscribe
    public void onEnquirySendMoneyDone(EnquirySendMoneyEvent event) {
        EnquirySendMoneyResponse mResponse = event.getResponse();
        EnquirySendMoneyResponseDTO mResponseDTO = mResponse.getResponseDTO();
        //Success Transactions.

        if (mResponse.isSuccessful() && mResponseDTO.getTxn_status().equalsIgnoreCase("0")) {
            // After a success, another "2" later in the chain again gets its single retry.
            timeOutCount = 0;
            // Pre-increment moves to the next index and, through the 1-based helper, marks the
            // entry just confirmed. For example, mCount 0 becomes 1 and index 0 is marked.
            makeSuccessfulTransactions(++mCount);
            if (mCount < maxHit) {
                doTransactions();
            } else {
                // Clearing isShowing lets the next chain show the loading dialog again.
                isShowing = false;
                DialogUtil.dismissLoadingDialog();
                openResultFragment("", mResponseDTO.getTxn_status());
            }

        }//Fail Transactions
        else if (mResponse.isSuccessful() && mResponseDTO.getTxn_status().equalsIgnoreCase("1")) {
            DialogUtil.dismissLoadingDialog();
            makeFailTransactions(mCount);

            setTxnStatusForLeftTransactions(++mCount);
            if (mResponseDTO.getMessageText() != null && mResponseDTO.getTxn_status() != null) {
                openResultFragment(mResponseDTO.getMessageText() != null ? mResponseDTO.getMessageText() : getString(R.string.somthingError), mResponseDTO.getTxn_status());
            }

        } else if (mResponse.isSuccessful() && mResponseDTO.getTxn_status().equalsIgnoreCase("2") && timeOutCount == 0) {

            // A second "2" for the same transaction skips this branch and falls through to the
            // time-out handling below.
            timeOutCount = timeOutCount + 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doEnquaryApiCall();
                }
            }, 3000);
        } else {
            // Reached for unsuccessful responses, a repeated "2" or any other status. The current
            // entry is marked timed out and the rest as not attempted. The two branches differ
            // only in which message they pass: response code 1 prefers the response-level text,
            // and other codes prefer the DTO's text.
            DialogUtil.dismissLoadingDialog();
            if (mResponse.getCode() == 1) {
                makeTimeOutTransactions(mCount);
                setTxnStatusForLeftTransactions(++mCount);
                if (mResponseDTO != null && mResponseDTO.getMessageText() != null && mResponseDTO.getTxn_status() != null) {
                    openResultFragment(mResponse.getMessageText() != null ? mResponse.getMessageText() : getString(R.string.somthingError), mResponseDTO.getTxn_status());
                }
            } else {
                makeTimeOutTransactions(mCount);
                setTxnStatusForLeftTransactions(++mCount);
                if (mResponseDTO != null && mResponseDTO.getMessageText() != null && mResponseDTO.getTxn_status() != null) {
                    openResultFragment(mResponseDTO.getMessageText() != null ? mResponseDTO.getMessageText() : getString(R.string.somthingError), mResponseDTO.getTxn_status());
                }
            }
        }
    }

    @Subscribe
    public void onOtpReceived(SendOtpEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBResponse otpResponse = event.getResponse();
        if (otpResponse.getCode() == 0)
            openOtpVerifyFragment();
        else
            showErrorDialog(otpResponse.getMessageText());
    }

    @Subscribe
    public void onOTPIntraGenerated(SendOTPIntraEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBCommonResponse mResponse = event.getResponse();
        if (mResponse.isSuccessful()) {
            SendOTPIntraResponseDTO.DataDTO dataDTO = (SendOTPIntraResponseDTO.DataDTO) mResponse.getData();
            addBeneficiaryBlock.verificationToken = dataDTO.getVerificationToken();
            Fragment fragment = new FragmentSendMoneyVerifyOTP();
            Bundle bundle = new Bundle();
            bundle.putParcelable("addBeneBlock", addBeneficiaryBlock);
            bundle.putString("msg", mpinLayout.getEditText().getText().toString().trim());
            bundle.putInt("whichFragmentToLoad", 4);
            fragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = (getActivity()).getSupportFragmentManager().beginTransaction();
            fragmentTransaction.addToBackStack("Cash Remittance - Verify OTP");
            fragmentTransaction.replace(R.id.frag_container, fragment);
            fragmentTransaction.commit();
        } else {
            showErrorDialog(mResponse.getErrorMessage());
        }
    }

    /**
     * A null or empty message is replaced with somthingError. The dialog reports back to this
     * fragment, whose second button retries.
     */
    private void showErrorDialog(String message) {
        DialogGeneric dialog = new DialogGeneric();
        dialog.config(message == null || message.length() <= 0 ? getString(R.string.somthingError) : message,
                "Cancel", "Retry", true, getActivity().getResources().getColor(R.color.error_dialog_textcolor),
                getActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
        dialog.show(getActivity().getSupportFragmentManager(), "TransOTPGenerate");
    }

    // Shifts the parsed time forward by its distance from the current time.
    public static String generate(String date) throws InterruptedException {
        // The input must match this pattern, with a literal T and milliseconds; otherwise parse
        // throws DateTimeParseException.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
        LocalDateTime strTime=LocalDateTime.parse(date, formatter);
        System.out.println(strTime);

        // The absolute gap is always added. A time 10 minutes before now comes out at about now,
        // and a time 10 minutes after now comes out about 20 minutes after now.
        strTime = strTime.plus(Duration.between(LocalDateTime.now(), strTime).abs());

        String formattedTime = strTime.format(formatter);
        // Both the parsed value and the result are printed to standard output as well as returned.
        System.out.println(formattedTime);
        return formattedTime;
    }
}
