/*
 * Runs the OTP step of a cash-remittance flow in one of four modes chosen by the
 * whichFragmentToLoad argument: customer registration (1), adding a beneficiary (2), sending money
 * (3) and verifying an APB-type beneficiary through SendMoneyIntraProvider (4). init copies that
 * mode's block from the arguments into fields. Resend and submit clicks pass a location check,
 * build a request DTO and hand it to a background task or the provider. Replies arrive as Otto bus
 * events, which this fragment receives between onCreateView and onDestroyView; each @Subscribe
 * handler either flags the OTP field or clears the back stack and opens a result screen. Sending
 * money walks sendMoneyBlock.txns one at a time with the shared index mCount, and polls a status
 * enquiry 3 seconds after any reply that asks for one.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.AddBeneficiaryBlock;
import com.zalmevex.apblib.sendmoney.dto.CustomerRegistrationBlock;
import com.zalmevex.apblib.sendmoney.dto.EnquirySendMoneyRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.EnquirySendMoneyResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.FetchFavouritesRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.FetchFavouritesResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.RegisterCustomerConfirmRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.RegisterCustomerRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.SendOtpRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeneIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeneIntraResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeniAccountRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyOtpAddFavRequestDTO;
import com.zalmevex.apblib.sendmoney.event.EnquirySendMoneyEvent;
import com.zalmevex.apblib.sendmoney.event.FetchFavouriteDataEvent;
import com.zalmevex.apblib.sendmoney.event.RegisterCustomerConfirmEvent;
import com.zalmevex.apblib.sendmoney.event.RegisterCustomerEvent;
import com.zalmevex.apblib.sendmoney.event.SendMoneyEvent;
import com.zalmevex.apblib.sendmoney.event.SendOTPIntraEvent;
import com.zalmevex.apblib.sendmoney.event.SendOtpEvent;
import com.zalmevex.apblib.sendmoney.event.VerifyBeneIntraEvent;
import com.zalmevex.apblib.sendmoney.event.VerifyBeniAccountEvent;
import com.zalmevex.apblib.sendmoney.event.VerifyOtpAddFavEvent;
import com.zalmevex.apblib.sendmoney.provider.SendMoneyIntraProvider;
import com.zalmevex.apblib.sendmoney.response.EnquirySendMoneyResponse;
import com.zalmevex.apblib.sendmoney.response.FetchFavouritesDataResponse;
import com.zalmevex.apblib.sendmoney.response.SendMoneyResponse;
import com.zalmevex.apblib.sendmoney.response.VerifyBeniAccountResponse;
import com.zalmevex.apblib.sendmoney.task.EnquirySendMoneyTask;
import com.zalmevex.apblib.sendmoney.task.FetchFavouriteDataTask;
import com.zalmevex.apblib.sendmoney.task.RegisterCustomerConfirmTask;
import com.zalmevex.apblib.sendmoney.task.RegisterCustomerTask;
import com.zalmevex.apblib.sendmoney.task.SendMoneyTask;
import com.zalmevex.apblib.sendmoney.task.SendOtpTask;
import com.zalmevex.apblib.sendmoney.task.VerifyBeniAccountTask;
import com.zalmevex.apblib.sendmoney.task.VerifyOtpAddFavTask;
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
import java.util.ArrayList;

import com.squareup.otto.Subscribe;
/**
 * Both the resend link and the submit button use this fragment as their click listener, so onClick
 * tells them apart by view id before it branches on the mode.
 */
public class FragmentSendMoneyVerifyOTP extends FragmentAPBBase implements View.OnClickListener {

    /**
     * Root view inflated in onCreateView; init and getAddBeneData find their widgets through it,
     * so they must run only after inflation.
     */
    private View mView;
    private TextInputLayout otpLayout;
    private Button submit;
    private TextView tvResendOTP;

    private CustomerRegistrationBlock registrationBlock;
    private SendMoneyBlock sendMoneyBlock;

    /**
     * Mode read from the arguments (-999 when the key is missing, 0 when there are no arguments);
     * onClick and doVerifyOtp switch on it, and a value outside 1 to 4 matches no case, so no
     * request is sent.
     */
    private int which;
    /**
     * Index into sendMoneyBlock.txns of the transaction now in flight; doSendMoney resets it to 0,
     * and the send and enquiry handlers advance it.
     */
    private int mCount = 0;
    /**
     * Mode 3 only: the "msg" argument (empty string if absent), sent as the mpin of every
     * transaction in the batch.
     */
    private String mPin;

    // For Add Beneficiary
    private AddBeneficiaryBlock addBeneficiaryBlock;
    /**
     * Mode 2 only: when true, submit runs verifyBeneficiary, which carries a transaction amount;
     * when false, it runs verifyAddFav.
     */
    private boolean isVerifyBeniAcc = false;

    private String customerId;
    private String customerFirstName;
    private String customerLastName;
    private String dateofBirth;
    private String address;
    private String pincode;

    private String beneficiaryName;
    private String beneficiaryContactNumber;
    private String ifscCode;
    private String bankAccountNumber;
    private String bankName;
    private String verificationToken;
    private String formattedDateTime;
    /**
     * Filled from the "msg" argument each time the OTP is submitted in modes 1, 2 and 4, then
     * passed to the request builder.
     */
    private String mpinText;
    /**
     * Set to SENDMONEY or ADDBENE just before an enquiry is scheduled; doEnquaryApiCall and
     * onEnquirySendMoneyDone read it to tell which flow the enquiry belongs to, and it starts at
     * 0.
     */
    private int wichScreen;
    /**
     * Transaction id from the latest send-money or beneficiary-verification reply;
     * doEnquaryApiCall sends it so the enquiry asks about that exact transaction.
     */
    private String voltTransId;

    private static final String ACTION = "getRemittanceServerTime";
    private static final String BASE_URL = APBLibApp.getBaseUrlDMT();
    /**
     * Static and built when the class is loaded, so the base URL is read once and the action name
     * is appended directly with no separator.
     */
    private static final String URL = BASE_URL+ACTION;
    private RequestQueue mRequestQueue;
    private StringRequest mStringRequest;
    private LocalDateTime tenSecondsLater;
    /**
     * Keeps the loading dialog from being shown again when doTransactions chains one transaction
     * after another; it is cleared only when an enquiry confirms the last transaction.
     */
    private boolean isShowing;
    /**
     * Number of transactions in the batch; it is set inside the delayed runnable in
     * onSendMoneyDone before the first enquiry, and doEnquarySendMoney compares mCount against it.
     */
    private int maxHit =0;
    /**
     * Counts status-2 enquiry replies for the current send-money transaction; at 0 one more
     * enquiry is allowed, and a status-0 reply resets it so the next transaction gets its own
     * retry.
     */
    private int timeOutCount = 0;
    /**
     * Same retry counter for the add-beneficiary enquiry; nothing in this class resets it, so only
     * the first status-2 reply in this fragment's life is retried.
     */
    private int timeOutCountAddBene = 0;
    /**
     * These two values are what wichScreen is set to; doEnquaryApiCall compares wichScreen with
     * the literal 1, which equals SENDMONEY.
     */
    private final int SENDMONEY =1;
    private final int ADDBENE =2;
    private LocalDateTime zdt;
    private LocalDateTime zdt1;

    /**
     * Parses a timestamp, measures its absolute distance from the device clock and moves the
     * timestamp forward by that distance. For example, fetched 10:00:00.000 with the device at
     * 10:00:05.000 gives a 5 s delta and returns 10:00:10.000; fetched 10:00:08.000 with the
     * device at 10:00:05.000 gives 3 s and returns 10:00:11.000.
     */
    public static String generate(String dateTimeString) throws InterruptedException {
        // The pattern needs exactly three millisecond digits and a literal T; input in any other
        // shape makes LocalDateTime.parse throw DateTimeParseException.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
        LocalDateTime fetchedDateTime = LocalDateTime.parse(dateTimeString, formatter);
        System.out.println(fetchedDateTime);
        LocalDateTime currentTime = LocalDateTime.now();
        // abs() makes the delta positive whichever side of the device clock the fetched time falls
        // on, so the result is never earlier than the fetched time.
        Duration delta = Duration.between(currentTime , fetchedDateTime).abs();
        LocalDateTime tenSecondsLater = fetchedDateTime.plus(delta);
        String formattedDateTime = formatter.format(tenSecondsLater);
        System.out.println(formattedDateTime);
        return formattedDateTime;

    }

    public FragmentSendMoneyVerifyOTP() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE goes on the host activity's window, so screenshots and non-secure displays
        // are blocked for the whole activity and not only for this fragment; nothing here clears
        // it again.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_send_money_verify_otp, container, false);
        // Registration has to happen before init and before any request is sent, otherwise the
        // @Subscribe handlers below would miss the replies; onDestroyView undoes it.
        BusProvider.getInstance().register(this);
        // Resize mode shrinks the window when the keyboard opens, so the OTP field and submit
        // button can stay visible above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        trackDeepLinkEvent("SM", FirebaseEventType.DEEPLINK_RemittanceTransaction.toString());
        init();

        return mView;
    }

    /**
     * Sets fonts and click listeners, then copies the data for the current mode out of the
     * arguments into fields that the request builders read later.
     */
    private void init() {
        Typeface tfBold = Util.getTondoBoldTypeFace(getContext());
        Typeface tfRegular = Util.getTondoRegularTypeFace(getContext());

        TextView mTvTitle = mView.findViewById(R.id.tv_frag_sendmoney_otp_title);
        mTvTitle.setTypeface(tfBold);

        tvResendOTP = mView.findViewById(R.id.tvResendOTP);
        tvResendOTP.setOnClickListener(this);
        tvResendOTP.setTypeface(tfBold);

        submit = mView.findViewById(R.id.btn_sendmoney_otp_submit);
        submit.setOnClickListener(this);
        submit.setTypeface(tfBold);

        otpLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_sendmoney_verify_otp);
        Util.setInputLayouts(otpLayout, tfRegular);

        // Without arguments which stays 0, so every switch in onClick and doVerifyOtp finds no
        // matching case and no request is ever sent.
        if (getArguments() != null) {
            which = getArguments().getInt("whichFragmentToLoad", -999);
            switch (which) {
                // Registration data is copied field by field because both
                // resendOTPCustomerRegistration and registerCustomer build their requests from
                // these fields.
                case 1:
                    registrationBlock = getArguments().getParcelable("customerRegistrationBlock");
                    customerId = registrationBlock.customerId;
                    customerFirstName = registrationBlock.customerFirstName;
                    customerLastName = registrationBlock.customerLastName;
                    dateofBirth = registrationBlock.dateofBirth;
                    address = registrationBlock.address;
                    pincode = registrationBlock.pincode;

                    mTvTitle.setText("Cash Remittance - Customer Registration");
                    break;
                case 2:
                    getAddBeneData();
                    // Read here once; doVerifyOtp uses it to choose between account verification
                    // and saving a favourite.
                    isVerifyBeniAcc = getArguments().getBoolean("verify_bene_account", false);


                    break;

                case 3:
                    mTvTitle.setText("Cash Remittance - Send Money");
                    sendMoneyBlock = getArguments().getParcelable("sendMoneyBlock");
                    // The default keeps mPin non-null, so doTransactions always sends a string.
                    mPin = getArguments().getString("msg", "");
                    submit.setText(getString(R.string.btn_send_money));
                    break;

                case 4:
                    // Mode 4 shares the beneficiary field copy with mode 2, and only this mode
                    // also keeps the token.
                    getAddBeneData();
                    // Copied when the view is built and refreshed when a new OTP is issued.
                    // verifyIntraBeneficiary sends this field.
                    verificationToken = addBeneficiaryBlock.verificationToken;
                    break;
            }

        }

    }

    /**
     * Shared by modes 2 and 4; it sets the title and copies the beneficiary fields, while the
     * whole block stays in addBeneficiaryBlock because later requests read its txns and
     * newCustomer and the result screens receive it.
     */
    private void getAddBeneData() {

        TextView mTvTitle = mView.findViewById(R.id.tv_frag_sendmoney_otp_title);
        mTvTitle.setText("Cash Remittance - Add Beneficiary");

        addBeneficiaryBlock = getArguments().getParcelable("addBeneBlock");
        customerId = addBeneficiaryBlock.customerId;
        beneficiaryContactNumber = addBeneficiaryBlock.beneficiaryContactNumber;
        ifscCode = addBeneficiaryBlock.ifscCode;
        bankAccountNumber = addBeneficiaryBlock.bankAccountNumber;
        bankName = addBeneficiaryBlock.bankName;
        beneficiaryName = addBeneficiaryBlock.beneficiaryName;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * Every action goes through the same gate: fine-location permission and device location must
     * both be on, otherwise initiateLocation(true) runs; after that, isLatLongNegative and
     * isLatLongOutOfRangeIndia must both return true, otherwise the latlon_not_match alert shows
     * and nothing is sent.
     */
    @Override
    public void onClick(View view) {
        // Resend issues a new OTP through a different request for each mode; the replies land in
        // onCustomerRegistration, onOTPGenerated or onOTPIntraGenerated.
        if (view.getId() == R.id.tvResendOTP) {
            switch (which) {
                case 1:
                    FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_otp_customer_registeration);

                    if(PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)&& Util.isLocationEnabled(getActivity())){
                        if(LocationUtil.isLatLongNegative()&&LocationUtil.isLatLongOutOfRangeIndia())
                            resendOTPCustomerRegistration();
                        else
                            Util.showErrorAlert(getContext(),getString(R.string.latlon_not_match));
                    }else initiateLocation(true);

                    break;
                case 2:
                    FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_otp_add_bene);

                    if(PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)&& Util.isLocationEnabled(getActivity())){
                        if(LocationUtil.isLatLongNegative()&&LocationUtil.isLatLongOutOfRangeIndia())
                            resendOTPAddBeneficiary();
                        else
                            Util.showErrorAlert(getContext(),getString(R.string.latlon_not_match));
                    }else initiateLocation(true);
                    break;

                case 3:
                    FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_otp_send_money);
                    if(PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)&& Util.isLocationEnabled(getActivity())){
                        if(LocationUtil.isLatLongNegative()&&LocationUtil.isLatLongOutOfRangeIndia())
                            generateOTP();
                        else
                            Util.showErrorAlert(getContext(),getString(R.string.latlon_not_match));
                    }else initiateLocation(true);


                    break;
                case 4:
                    FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_otp_add_bene_apb);
                    if(PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)&& Util.isLocationEnabled(getActivity())){
                        if(LocationUtil.isLatLongNegative()&&LocationUtil.isLatLongOutOfRangeIndia())
                            generateOTPIntra();
                        else
                            Util.showErrorAlert(getContext(),getString(R.string.latlon_not_match));
                    }else initiateLocation(true);
                    break;
            }

        } else if (view.getId() == R.id.btn_sendmoney_otp_submit) {
            // In mode 3 the OTP goes with the money transfer itself through doSendMoney; every
            // other mode verifies the OTP first through doVerifyOtp.
            if(which==3){
                if(PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)&& Util.isLocationEnabled(getActivity())){
                    if(LocationUtil.isLatLongNegative()&&LocationUtil.isLatLongOutOfRangeIndia())
                        doSendMoney();
                    else
                        Util.showErrorAlert(getContext(),getString(R.string.latlon_not_match));
                }else initiateLocation(true);
            }else{
                if(PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)&& Util.isLocationEnabled(getActivity())){
                    if(LocationUtil.isLatLongNegative()&&LocationUtil.isLatLongOutOfRangeIndia())
                        doVerifyOtp();
                    else
                        Util.showErrorAlert(getContext(),getString(R.string.latlon_not_match));
                }else initiateLocation(true);
            }

        }
    }

    /**
     * Resends the registration request built from the copied customer fields; the reply is handled
     * by onCustomerRegistration.
     */
    private void resendOTPCustomerRegistration() {
        RegisterCustomerRequestDTO dto = new RegisterCustomerRequestDTO();
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setFeSessionId(Util.sessionId());
        dto.setChannel("RAPP");
        dto.setAppVersion("" + DeviceUtil.getAppVersionName(getActivity()));

        dto.setCustomerId(customerId);
        dto.setFName(customerFirstName);
        dto.setLName(customerLastName);
        dto.setDob(dateofBirth);

        dto.setLatitude("");
        dto.setLongitude("");
        dto.setShopName(APBSharedPrefrenceUtil.getString("retShopName",""));

        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new RegisterCustomerTask(dto));
    }

    /**
     * Requests a new OTP tagged "addBene" for the beneficiary's account; the reply is handled by
     * onOTPGenerated.
     */
    private void resendOTPAddBeneficiary() {
        SendOtpRequestDTO dto = new SendOtpRequestDTO();
        dto.setChannel("RAPP");
        dto.setLanguageId("001");
        dto.setFeSessionId(Util.sessionId());
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setAppVersion("" + DeviceUtil.getAppVersionName(getActivity()));
        dto.setCustomerId(customerId);

        dto.setFName(beneficiaryName);
        dto.setLName("");
        dto.setShopName(APBSharedPrefrenceUtil.getString("retShopName",""));
        dto.setTxnId("");
        dto.setAmount("");
        dto.setAccountNo(bankAccountNumber);
        dto.setBankName(bankName);
        dto.setOtpReqFor("addBene");
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new SendOtpTask(dto));
    }




    /**
     * Requests a new OTP tagged "sendmoney", using the selected favourite's name; it shares
     * onOTPGenerated with the add-beneficiary resend.
     */
    private void generateOTP() {
        SendOtpRequestDTO dto = new SendOtpRequestDTO();
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setFeSessionId(Util.sessionId());
        dto.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        dto.setLanguageId("001");
        dto.setChannel("RAPP");


        dto.setCustomerId(sendMoneyBlock.customerID);
        dto.setOtpReqFor("sendmoney");
        dto.setFName(sendMoneyBlock.mFav.getBeneName());

        dto.setLName("");
        dto.setBankName("");
        dto.setAccountNo("");
        dto.setShopName(APBSharedPrefrenceUtil.getString("retShopName", ""));
        dto.setTxnId("");
        dto.setAmount("");

        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getDefaultExecutorService().submit(new SendOtpTask(dto));
    }


    /**
     * Mode 4 resend: it reloads addBeneficiaryBlock from the arguments and sends the request
     * through the provider, whose reply arrives as SendOTPIntraEvent; when there are no arguments
     * nothing is sent and no dialog is shown.
     */
    private void generateOTPIntra(){
        SendMoneyIntraProvider sendMoneyIntraProvider = new SendMoneyIntraProvider();
        if (getArguments() != null) {
            addBeneficiaryBlock = getArguments().getParcelable("addBeneBlock");

            SendOTPIntraRequestDTO sendOTPIntraRequestDTO = new SendOTPIntraRequestDTO();
            sendOTPIntraRequestDTO.setVer(Constants.DEFAULT_VERSION);
            sendOTPIntraRequestDTO.setChannel("RAPP");
            sendOTPIntraRequestDTO.setFeSessionId(Util.getFeSessionId());
            sendOTPIntraRequestDTO.setLanguageId("001");
            sendOTPIntraRequestDTO.setRequestType("ZCVERIFY");
            sendOTPIntraRequestDTO.setCustomerId(addBeneficiaryBlock.customerId);
            // substring(6) drops the first six characters of the account number, so "123456789012"
            // is sent as "BankName|789012"; an account number shorter than six characters throws
            // StringIndexOutOfBoundsException.
            sendOTPIntraRequestDTO.setTempDataModel(addBeneficiaryBlock.bankName+"|"+addBeneficiaryBlock.bankAccountNumber.substring(6));
            DialogUtil.showLoadingDialog(getActivity());
            sendMoneyIntraProvider.sendOTPIntra(sendOTPIntraRequestDTO);
        }
    }


    /**
     * Checks that the OTP field holds six characters and then sends the verification request for
     * the current mode.
     */
    private void doVerifyOtp() {


        // When validation fails the helper is expected to put the error on the field, and the
        // method returns before any request or dialog starts.
        if (!Util.isValidInputTextFieldValue(otpLayout, "Enter OTP", "Enter 6 digits OTP", 6)) {
            return;
        }

        String otpText = otpLayout.getEditText().getText().toString();
        switch (which) {
            case 1:
                mpinText = getArguments().getString("msg");
                registerCustomer(otpText, mpinText);
                break;

            case 2:
                mpinText = getArguments().getString("msg");
                if (isVerifyBeniAcc) {
                    verifyBeneficiary(otpText, mpinText);
                } else {
                    verifyAddFav(otpText);
                }

                break;

            case 3:
                // Empty because onClick sends mode 3 submits to doSendMoney and never reaches this
                // path.
                break;
            case 4:
                mpinText = getArguments().getString("msg");
                verifyIntraBeneficiary(otpText, mpinText);

                break;
        }
    }
    /**
     * Confirms registration with the OTP; the retailer's "msg" value goes in retailerAuthValue
     * while the mpin fields stay empty, and onCustomerRegistrationConfirm handles the reply.
     */
    private void registerCustomer(String otp, String mpinText) {

        RegisterCustomerConfirmRequestDTO dto = new RegisterCustomerConfirmRequestDTO();

        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setFeSessionId(Util.sessionId());
        dto.setChannel("RAPP");
        dto.setAppVersion("" + DeviceUtil.getAppVersionName(getActivity()));

        dto.setFname(customerFirstName);
        dto.setLname(customerLastName);
        dto.setDob(dateofBirth);

        dto.setCustAddress(address);
        dto.setCustPinCode(pincode);
        dto.setCustomerId(customerId);
        dto.setLatitude("");
        dto.setLongitude("");
        dto.setOtp(otp);
        dto.setMpin("");
        dto.setConfirmMpin("");
        dto.setEmail("");
        dto.setImei("");
        dto.setRetailerAuthValue(mpinText);
        dto.setRetailerId("");

        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new RegisterCustomerConfirmTask(dto));

    }


    /**
     * Verifies the beneficiary account together with the first pending transaction;
     * onVerifyBeneficiary handles the reply and may start a status enquiry.
     */
    private void verifyBeneficiary(String otpText, String mpinText) {

        VerifyBeniAccountRequestDTO dto = new VerifyBeniAccountRequestDTO();

        dto.setChannel("RAPP");
        dto.setAppVersion(DeviceUtil.getAppVersionName(getActivity()));
        dto.setFeSessionId(Util.sessionId());
        dto.setLanguageId("001");
        dto.setCustomerId(customerId);

        dto.setBeneMobNo(beneficiaryContactNumber);
        dto.setBeneAccNo(bankAccountNumber);
        dto.setIfsc(ifscCode);
        dto.setBeneName(beneficiaryName);
        dto.setBankName(bankName);
        // Only txns[0] is used, so the list must not be empty and its amount and charge must parse
        // as floats, or parseFloat throws NumberFormatException.
        dto.setAmount(addBeneficiaryBlock.txns.get(0).getTxnAmount());
        float txnAmount = Float.parseFloat(addBeneficiaryBlock.txns.get(0).getTxnAmount());
        float txnCharge = Float.parseFloat(addBeneficiaryBlock.txns.get(0).getTxnCharge());
        // loadAmount is amount plus charge, so "1000" and "5" give "1005.0"; totalTxnAmt below
        // sends the amount alone, "1000.0".
        float loadedAmount = txnAmount + txnCharge;
        dto.setLoadAmount("" + loadedAmount);
        dto.setMpin(mpinText);
        dto.setReqType("New");
        dto.setTxnType("imps");
        dto.setTxnCharges(txnCharge + "");
        dto.setTotalTxnAmt("" + txnAmount);
        dto.setMode("C2A");

        dto.setOtp(otpText);
        dto.setOtpReq("Y");

        dto.setNewCustomer(addBeneficiaryBlock.newCustomer);
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new VerifyBeniAccountTask(dto));

    }


    /**
     * Verifies a mode 4 beneficiary with the OTP and the latest verificationToken; the account
     * number is also passed to the provider on its own, and the reply arrives as
     * VerifyBeneIntraEvent.
     */
    private void verifyIntraBeneficiary(String otpText, String mpinText) {
        SendMoneyIntraProvider sendMoneyIntraProvider = new SendMoneyIntraProvider();
        VerifyBeneIntraRequestDTO dto = new VerifyBeneIntraRequestDTO();

        dto.setBeneType("APB");
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setBeneMobNo(beneficiaryContactNumber);
        dto.setChannel("RAPP");
        dto.setOtpCode(otpText);
        dto.setVerToken(verificationToken);
        dto.setBankName(bankName);
        dto.setFeSessionId(Util.getFeSessionId());
        dto.setCustomerId(customerId);
        dto.setBeneAccNo(bankAccountNumber);
        dto.setmPin(mpinText);
        dto.setNewCustomer(addBeneficiaryBlock.newCustomer);
        dto.setLangId("001");
        dto.setIfsc(ifscCode);

        DialogUtil.showLoadingDialog(getActivity());
        sendMoneyIntraProvider.verifyOTPIntra(dto,bankAccountNumber);
    }

    /**
     * Saves the beneficiary as a P2B favourite without a money transfer; the references carry
     * IFSC, account number, name and bank in that order, and onSaveBeneficiary handles the reply.
     */
    private void verifyAddFav(String otpText) {
        VerifyOtpAddFavRequestDTO dto = new VerifyOtpAddFavRequestDTO();

        dto.setChannel("RAPP");
        dto.setFeSessionId(Util.sessionId());
        dto.setAppVersion(DeviceUtil.getAppVersionName(getActivity()));
        dto.setLanguageId("001");
        dto.setCustomerId(customerId);

        dto.setMode("ACTIVE");
        dto.setCategory("P2B");
        dto.setBiller(beneficiaryContactNumber);

        dto.setReference1(ifscCode);
        dto.setReference2(bankAccountNumber);
        dto.setReference3(beneficiaryName);
        dto.setReference4(bankName);
        dto.setReference5("100");
        dto.setReference16("0");

        dto.setOtp(otpText);
        dto.setOtpReq("Y");

        dto.setNewCustomer(addBeneficiaryBlock.newCustomer);

        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new VerifyOtpAddFavTask(dto));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops handlers that use otpLayout and getActivity() from running after the
        // view is gone.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * A successful reply only closes the dialog and leaves the user on this screen to enter the
     * OTP; any other reply shows the server text or a generic error.
     */
    @Subscribe
    public void onCustomerRegistration(RegisterCustomerEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBResponse response = event.getResponse();
        if (response.getCode() == 0) {


        } else {
            // The server message is shown only when it is non-null and non-empty; otherwise the
            // somthingError string is used.
            Toast.makeText(
                    getContext(),
                    response.getMessageText() != null && response.getMessageText().length() > 0 ? response.getMessageText() : getString(R.string.somthingError), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives the replies to both SendOtpTask resends (modes 2 and 3); on success the server text
     * is shown as it is.
     */
    @Subscribe
    public void onOTPGenerated(SendOtpEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBResponse response = event.getResponse();
        if (response.getCode() == 0) {

            Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(
                    getContext(),
                    response.getMessageText() != null && response.getMessageText().length() > 0 ? response.getMessageText() : getString(R.string.somthingError), Toast.LENGTH_SHORT).show();
        }

    }

    @Subscribe
    public void onOTPIntraGenerated(SendOTPIntraEvent event) {
        DialogUtil.dismissLoadingDialog();

        // The intra provider returns a different response wrapper, so success is tested with
        // isSuccessful() instead of code 0.
        APBCommonResponse<SendOTPIntraResponseDTO.DataDTO> response = event.getResponse();
        if (response.isSuccessful()) {
            // The new token is written both to the block and to the field, so the next
            // verifyIntraBeneficiary sends it and the block passed to the result screen carries it
            // too.
            addBeneficiaryBlock.verificationToken = response.getData().getVerificationToken();
            verificationToken = addBeneficiaryBlock.verificationToken;
            Toast.makeText(getContext(), response.getSuccessMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(
                    getContext(),
                    response.getErrorMessage() != null && response.getErrorMessage().length() > 0 ? response.getErrorMessage() : getString(R.string.somthingError), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Mode 2 account-verification outcome: the result goes on the block as isVerifyBeniSuccess and
     * the block is forwarded under mode 2.
     */
    private void doVerificationResult(boolean isSuccess) {

        addBeneficiaryBlock.isVerifyBeniSuccess = isSuccess;
        Bundle args = new Bundle();
        args.putInt("whichFragmentToLoad", 2);
        args.putParcelable("addBeneBlock", addBeneficiaryBlock);
        openFragmentSendMoneyResult(args, "Cash Remittance - Result");
    }

    /**
     * Mode 4 outcome: same as doVerificationResult but under mode 4, and the server message goes
     * along as INTRA_VERIFY_BENE_MSG.
     */
    private void showIntraVerificationResult(boolean isSuccess, String message) {

        addBeneficiaryBlock.isVerifyBeniSuccess = isSuccess;
        Bundle args = new Bundle();
        args.putInt("whichFragmentToLoad", 4);
        args.putParcelable("addBeneBlock", addBeneficiaryBlock);
        args.putString("INTRA_VERIFY_BENE_MSG", message);
        openFragmentSendMoneyResult(args, "Cash Remittance - Result");
    }

    /**
     * Shared navigation to FragmentSendMoneyResult; clearing the stack means Back from the result
     * does not return to this OTP screen.
     */
    private void openFragmentSendMoneyResult(Bundle args, String title) {
        FragmentSendMoneyResult fragment = new FragmentSendMoneyResult();
        fragment.setArguments(args);
        // popBackStack(null, POP_BACK_STACK_INCLUSIVE) removes every entry; the pop and the
        // replace are queued on the same FragmentManager in this order, so the pop runs first.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(title).replace(R.id.frag_container, fragment).commit();
    }

    /**
     * The loading dialog is closed in each branch rather than at the top, because the enquiry
     * branch keeps it up until the enquiry finishes.
     */
    @Subscribe
    public void onVerifyBeneficiary(VerifyBeniAccountEvent event) {
        VerifyBeniAccountResponse response = event.getResponse();

        // Codes 0 and 2 are handled alike; an enquiry flag of "Y" means the outcome is not final
        // yet and must be polled.
        if (response.getCode() == 0 || response.getCode() == 2) {
            if (response.getResponseDTO().getEnquiryFlag().equalsIgnoreCase("Y")) {
                wichScreen = ADDBENE;
                voltTransId = response.getResponseDTO().getVoltTxnId();
                Handler handler = new Handler();
                // The no-argument Handler posts to the Looper of the thread this handler runs on,
                // and the enquiry starts 3000 ms later; its reply goes through
                // onEnquirySendMoneyDone to doEnguaryAddBene.
                handler.postDelayed(() -> doEnquaryApiCall(), 3000);

            } else {
                DialogUtil.dismissLoadingDialog();
                addBeneficiaryBlock.beneNameFromAPI = response.getResponseDTO().getBeneName();
                doVerificationResult(true);
            }
        }else if (response.getCode() == 1 && response.getResponseDTO().getErrorCode().equalsIgnoreCase("78045")) {
            // this error code leaves the screen as it is
            DialogUtil.dismissLoadingDialog();

            } else {
            // Error code 4444 means a wrong OTP: only the field is flagged so the user can retry,
            // and any other error ends on the failure result.
            if (response.getErrorCode().equalsIgnoreCase("4444")) {
                DialogUtil.dismissLoadingDialog();
                Util.setInputLayoutError(otpLayout, "Enter correct Otp");
            } else {
                DialogUtil.dismissLoadingDialog();
                doVerificationResult(false);
            }
        }

    }

    /**
     * Success saves the returned token in shared preferences before opening the result; a wrong
     * OTP marks the field; an MPIN error pops just this screen off the back stack and shows the
     * message; anything else opens the failure result.
     */
    @Subscribe
    public void onVerifyBeneIntraResponse(VerifyBeneIntraEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBCommonResponse<VerifyBeneIntraResponseDTO.DataDTO> response = event.getResponse();
        if (response.isSuccessful()) {
            APBSharedPrefrenceUtil.putToken(response.getData().getToken());
            addBeneficiaryBlock.beneNameFromAPI = response.getData().getBeneName();
            showIntraVerificationResult(true, response.getSuccessMessage());
        } else if (response.isWrongOTPError()) {
            Util.setInputLayoutError(otpLayout, response.getErrorMessage());
        } else if (response.isMPINError()) {
            getActivity().getSupportFragmentManager().popBackStack();
            Util.showToastL(response.getErrorMessage());
        } else {
            showIntraVerificationResult(false, response.getErrorMessage());
        }
    }

    /**
     * A 4444 error code keeps the user here to re-enter the OTP; success or any other error opens
     * the registration result with the matching flag.
     */
    @Subscribe
    public void onCustomerRegistrationConfirm(RegisterCustomerConfirmEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBResponse response = event.getResponse();
        if (response.getCode() == 0) {
            doCustomerRegistrationResult(true);
        } else if (response.getErrorCode().equalsIgnoreCase("4444")) {
            Util.setInputLayoutError(otpLayout, "Enter correct Otp");
        } else {
            doCustomerRegistrationResult(false);
        }
    }

    /**
     * Sends the customer id and a boolean outcome to the result screen under mode 1.
     */
    private void doCustomerRegistrationResult(boolean isSuccess) {
        Bundle args = new Bundle();
        args.putString("sendMoneyCustomerID", customerId);
        args.putInt("whichFragmentToLoad", 1);
        args.putBoolean("customerRegistrationResult", isSuccess);
        openFragmentSendMoneyResult(args, "Cash Remittance - Result");
    }

    /**
     * Replaces the whole stack with the add-beneficiary screen, passing only the customer id.
     */
    private void openBeneficiaryFragment(){
        Bundle args = new Bundle();
        args.putString("sendMoneyCustomerID", customerId);
        Fragment fragment = new FragmentAddBeneficiary();
        fragment.setArguments(args);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Cash Remittance - Add Beneficiary").replace(R.id.frag_container, fragment).commit();
    }

    /**
     * Asks for the customer's full P2B favourites list with a fixed "4.0" version rather than
     * Constants.DEFAULT_VERSION; the reply goes to onFavouritesFetched.
     */
    private void doFetchFavouritesForCustomer() {
        FetchFavouritesRequestDTO dto = new FetchFavouritesRequestDTO();
        dto.setFeSessionId(Util.sessionId());
        dto.setChannel("RAPP");
        dto.setLangId("001");
        dto.setAppVersion("" + DeviceUtil.getAppVersionName(getActivity()));
        dto.setCustomerId(customerId);
        dto.setVer("4.0");
        dto.setCategory("P2B");
        dto.setCount("");
        dto.setFavoriteId("");
        dto.setSignature("");
        dto.setMode("FULL");

        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new FetchFavouriteDataTask(dto));
    }

    /**
     * Routes the customer on from the favourites reply: a registered customer goes to favourites
     * or to add-beneficiary, an unregistered one to registration, and anything else gets a toast.
     */
    @Subscribe
    public void onFavouritesFetched(FetchFavouriteDataEvent event) {
        DialogUtil.dismissLoadingDialog();

        FetchFavouritesDataResponse response = event.getResponse();
        Bundle args = new Bundle();
        if (response.getCode() == 0) {
            // Even with code 0, error codes 2202 and 2203 are treated as a registered customer
            // with no favourites and lead straight to add-beneficiary.
            if("2202".equalsIgnoreCase(response.getErrorCode())||"2203".equalsIgnoreCase(response.getErrorCode())){
                Toast.makeText(
                        getContext(),
                        "Customer Registered redirected to add beneficiary",
                        Toast.LENGTH_SHORT
                ).show();
                openBeneficiaryFragment();
            }else{

                Toast.makeText(
                        getContext(),
                        "Customer Registered",
                        Toast.LENGTH_SHORT
                ).show();
                FetchFavouritesResponseDTO favouritesResponseDTO = response.getResponseDTO();
                if (favouritesResponseDTO != null && favouritesResponseDTO.getFavoritelist() != null) {
                    ArrayList<FetchFavouritesResponseDTO.Favorite> mList = favouritesResponseDTO.getFavoritelist().getFavorite();
                    if (mList != null) {
                        // Size can't be negative, so these two tests cover every non-null list: a
                        // non-empty list opens favourites and an empty one opens add-beneficiary.
                        if (mList.size() > 0) {
                            openFavouriteFragment(mList);
                        } else if (mList.size() == 0) {
                            openBeneficiaryFragment();
                        }
                    } else {
                        Toast.makeText(
                                getContext(),
                                response.getMessageText() != null && response.getMessageText().length() > 0 ? response.getMessageText() : getString(R.string.somthingError), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(
                            getContext(),
                            response.getMessageText() != null && response.getMessageText().length() > 0 ? response.getMessageText() : getString(R.string.somthingError), Toast.LENGTH_SHORT).show();
                }
            }

        } else if (response.getCode() == 1&&"65006".equalsIgnoreCase(response.getErrorCode())||response.getCode() == 3&&"2203".equalsIgnoreCase(response.getErrorCode())) {
            Toast.makeText(
                    getContext(),
                    "Customer Not Registered",
                    Toast.LENGTH_SHORT
            ).show();
            Fragment fragment = new FragmentCustomerRegistration();
            args.putString("sendMoneyCustomerID", customerId);
            fragment.setArguments(args);
            openFragment(fragment, "Cash Remittance - Customer Registration");


        } else {
            Toast.makeText(
                    getContext(),
                    response.getMessageText() != null && response.getMessageText().length() > 0 ? response.getMessageText() : getString(R.string.somthingError), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same pop-then-replace as the other navigation helpers, but the title is also used as the
     * fragment's tag.
     */
    private void openFragment(Fragment fragment, String title) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(title);
        fragmentTransaction.replace(R.id.frag_container, fragment, title);
        fragmentTransaction.commit();
    }

    /**
     * Passes the fetched list and the customer id to FragmentFavourites after clearing the stack.
     */
    private void openFavouriteFragment(ArrayList<FetchFavouritesResponseDTO.Favorite> mList){
        Bundle args = new Bundle();
        args.putParcelableArrayList("sendMoneyFavList", mList);
        args.putString("sendMoneyCustomerID", customerId);
        Fragment fragment = new FragmentFavourites();
        fragment.setArguments(args);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Cash Remittance - Select Beneficiary").replace(R.id.frag_container, fragment).commit();
    }
    /**
     * Reply to verifyAddFav: a 4444 error code keeps the user here to retry, and everything else
     * opens the result screen.
     */
    @Subscribe
    public void onSaveBeneficiary(VerifyOtpAddFavEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBResponse response = event.getResponse();
        if (response.getCode() == 0) {
            doSaveBeneResult(true);
        } else if (response.getErrorCode().equalsIgnoreCase("4444")) {

            Util.setInputLayoutError(otpLayout, "Enter correct Otp");

        } else {
            doSaveBeneResult(false);
        }

    }

    /**
     * Reports the save-favourite outcome as addBeneficiaryResult, whereas doVerificationResult
     * sets isVerifyBeniSuccess on the block instead.
     */
    private void doSaveBeneResult(boolean isSuccess) {
        Bundle args = new Bundle();
        args.putInt("whichFragmentToLoad", 2);
        args.putParcelable("addBeneBlock", addBeneficiaryBlock);
        args.putBoolean("addBeneficiaryResult", isSuccess);
        openFragmentSendMoneyResult(args, "Cash Remittance - Result");
    }

    // SEND MONEY
    private void doSendMoney() {

        // The six-character check runs before any transaction starts; on failure nothing is sent.
        if (!Util.isValidInputTextFieldValue(otpLayout, "Enter OTP", "Enter 6 digit OTP", 6)) {
            return;
        }
        // Resetting to 0 starts the batch from the first transaction, and doTransactions uses that
        // 0 to send otpReq "Y".
        mCount = 0;
        doTransactions();


    }
    /**
     * Asks for the final status of the transaction with id voltTransId; wichScreen picks the
     * customer id source, sendMoneyBlock for send money and the copied field otherwise.
     */
    private void doEnquaryApiCall() {
        EnquirySendMoneyRequestDTO enquirySendMoneyRequestDTO = new EnquirySendMoneyRequestDTO();
        enquirySendMoneyRequestDTO.setFeSessionId(Util.sessionId());
        enquirySendMoneyRequestDTO.setChannel("RAPP");
        enquirySendMoneyRequestDTO.setLangId("001");
        if(wichScreen==1){
            enquirySendMoneyRequestDTO.setCustomerId(sendMoneyBlock.customerID);
        }else{
            enquirySendMoneyRequestDTO.setCustomerId(customerId);
        }

        // The version sent here is the app version name, unlike the other requests that send
        // Constants.DEFAULT_VERSION.
        enquirySendMoneyRequestDTO.setVer(DeviceUtil.getAppVersionName(getContext()));
        enquirySendMoneyRequestDTO.setOrigFeSessionId("");
        enquirySendMoneyRequestDTO.setOrigUcId("IMPS");
        enquirySendMoneyRequestDTO.setVoltTxnId(voltTransId);

       ThreadUtils.getSingleThreadedExecutor().submit(new EnquirySendMoneyTask(enquirySendMoneyRequestDTO));
    }
    /**
     * Sends the transaction at index mCount; onSendMoneyDone and doEnquarySendMoney call it again
     * to move through the batch.
     */
    private void doTransactions() {
        // Shows the dialog only for the first transaction of a chain, so back-to-back calls don't
        // stack dialogs.
        if(!isShowing){
            DialogUtil.showLoadingDialog(getContext());
            isShowing = true;
        }

        SendMoneyRequestDTO request = new SendMoneyRequestDTO();
        request.setFeSessionId(Util.sessionId());
        request.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        request.setChannel("RAPP");
        request.setLangId("001");

        request.setCustomerId(sendMoneyBlock.customerID);
        request.setMerchantId("REP_merchantId");
        request.setReference1(sendMoneyBlock.mFav.getBeneId());
        request.setBeneToken(sendMoneyBlock.mFav.getBeneToken());
        request.setMerchantUserName("PORTAL");

        request.setRetailerId("");
        request.setBeneMobNo("");
        request.setBeneAccNo("");
        request.setIfsc("");
        request.setBeneName("");
        request.setBankName("");
        // Amount and charge come from the current transaction; with amount "2000" and charge "10"
        // the load amount is "2010.0".
        request.setAmount(sendMoneyBlock.txns.get(mCount).getTxnAmount());
        float txnAmount = Float.parseFloat(sendMoneyBlock.txns.get(mCount).getTxnAmount());
        float txnCharge = Float.parseFloat(sendMoneyBlock.txns.get(mCount).getTxnCharge());
        float loadedAmount = txnAmount + txnCharge;
        request.setLoadAmount(""+loadedAmount);
        request.setMpin(mPin);

        request.setRefVoltTxnId("");
        request.setReqType("NEW");
        request.setTxnType(sendMoneyBlock.impsStatus);
        request.setRetryFlag("");
        request.setTxnCharges(sendMoneyBlock.txns.get(mCount).getTxnCharge());
        // Total is the whole batch (block amount plus block total charge), so every transaction
        // sends the same value: "5000" and "50" give "5050.0".
        request.setTotalTxnAmt(""+(Float.parseFloat(sendMoneyBlock.amount)+Float.parseFloat(sendMoneyBlock.totalTxnCharge)));

        request.setMode("C2A");
        // The same OTP text is sent for every transaction, and otpReq is "Y" only for the first
        // one (mCount 0).
        request.setOtp(otpLayout.getEditText().getText().toString().trim());
        if (mCount == 0)
            request.setOtpReq("Y");
        else
            request.setOtpReq("N");

       ThreadUtils.getSingleThreadedExecutor().submit(new SendMoneyTask(request));
        // The button stays disabled while the batch runs and is enabled again only at the end of
        // doEnquarySendMoney.
        submit.setEnabled(false);
    }




    /**
     * Records the result for txns[mCount], then either polls an enquiry, sends the next
     * transaction or ends on the result screen.
     */
    @Subscribe
    public void onSendMoneyDone(SendMoneyEvent event) {

        SendMoneyResponse response = event.getResponse();
        SendMoneyResponseDTO responseDTO = response.getResponseDTO();
        // voltTransId is replaced only by a non-null id, so a later enquiry still has the last id
        // received.
        if(responseDTO.getVoltTxnId()!=null) {
            trackDeepLinkEvent("SM", FirebaseEventType.DEEPLINK_RemittanceTransactnDone.toString());
            voltTransId = responseDTO.getVoltTxnId();
        }
        sendMoneyBlock.txns.get(mCount).setTxnID(responseDTO.getVoltTxnId());
        // The raw response code is stored as the status here; the enquiry and failure paths
        // overwrite it later with 0, -1, 2 or 3.
        sendMoneyBlock.txns.get(mCount).setTxnStatus(response.getCode());

        // A success or a timeout reply that carries enquiry flag "Y" needs polling; a success with
        // flag "N" is final; every other combination, including a null flag, counts as a failure.
        if(((response.isSuccessful()|| response.isVoltRequestTimeOut())&&responseDTO.getEnquiryFlag()!=null&&responseDTO.getEnquiryFlag().equalsIgnoreCase("Y")))
        {

            wichScreen = SENDMONEY;
            // query the transaction status after a short delay
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                // maxHit is set here, before the first enquiry, because doEnquarySendMoney needs
                // it to decide whether more transactions remain.
                maxHit = sendMoneyBlock.txns.size();
                if ((mCount < maxHit))
                    doEnquaryApiCall();
                else {
                    DialogUtil.dismissLoadingDialog();

                    openResultFragment("", "");
                }
            }, 3000);

        }else if(response.isSuccessful()&&responseDTO.getEnquiryFlag()!=null&&responseDTO.getEnquiryFlag().equalsIgnoreCase("N"))
        {

            // Flag "N" moves on to the next transaction right away with no enquiry; for example,
            // with three transactions the third success opens the result screen.
            mCount++;
            int size = sendMoneyBlock.txns.size();
            if (mCount < size)
                doTransactions();
            else {
                DialogUtil.dismissLoadingDialog();
                openResultFragment("", "");
            }
        }
        else {
            // On failure the current transaction is set to -1 and every later one to 3; with three
            // transactions failing at index 1, index 1 becomes -1, index 2 becomes 3, and index 0
            // keeps its status.
            DialogUtil.dismissLoadingDialog();
            makeFailTransactions(mCount);
            mCount++;
            setTxnStatusForLeftTransactions(mCount);
            openResultFragment(response.getMessageText() != null ? response.getMessageText() : getString(R.string.somthingError), "");
        }

    }


    /**
     * Opens the detail result with the updated block; txnCode is empty on the direct path and
     * holds the enquiry status string otherwise.
     */
    private void openResultFragment(String errorMsg, String txnCode) {
        Bundle args = new Bundle();
        args.putParcelable("sendMoneyBlock", sendMoneyBlock);
        args.putString("sendMoneyError", errorMsg);
        args.putString("txnCode", txnCode);
        Fragment fragment = new FragmentSendMoneyDetailResult();
        fragment.setArguments(args);

        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, fragment).commit();
    }


    private void makeTimeOutTransactions(int forIndex) {
        sendMoneyBlock.txns.get(forIndex).setTxnStatus(2);
    }

    private void makeFailTransactions(int forIndex) {
        sendMoneyBlock.txns.get(forIndex).setTxnStatus(-1);
    }

    /**
     * Writes to forIndex - 1 because callers pass the already-incremented mCount: ++mCount from 0
     * gives 1, which marks txns[0].
     */
    private void makeSuccessfulTransactions( int forIndex) {
        sendMoneyBlock.txns.get(forIndex-1).setTxnStatus(0);
    }

    /**
     * Sets status 3 from forIndex to the end; when forIndex equals the list size the loop doesn't
     * run, so after the last transaction nothing changes.
     */
    private void setTxnStatusForLeftTransactions(int forIndex) {
        for (int i = forIndex; i < sendMoneyBlock.txns.size(); i++) {
            sendMoneyBlock.txns.get(i).setTxnStatus(3);

        }

    }

    /**
     * wichScreen chooses the handler; any value other than SENDMONEY, including the initial 0,
     * goes to the add-beneficiary branch.
     */
    @Subscribe
    public void onEnquirySendMoneyDone(EnquirySendMoneyEvent event) {
        if(wichScreen==SENDMONEY){
            doEnquarySendMoney(event);
        }else {
            doEnguaryAddBene(event);
        }
    }

    private void doEnguaryAddBene(EnquirySendMoneyEvent event) {
        EnquirySendMoneyResponse response = event.getResponse();
        EnquirySendMoneyResponseDTO responseDTO = response.getResponseDTO();
        // Status "0" ends with success and the bank-returned name, and status "1" ends with
        // failure.
        if(response.isSuccessful()&&responseDTO.getTxn_status().equalsIgnoreCase("0")){
            DialogUtil.dismissLoadingDialog();
            addBeneficiaryBlock.beneNameFromAPI = responseDTO.getBeneName();
            doVerificationResult(true);
        }else if(response.isSuccessful()&& responseDTO.getTxn_status().equalsIgnoreCase("1")){
            DialogUtil.dismissLoadingDialog();
            doVerificationResult(false);
        }else if(response.isSuccessful()&&responseDTO.getTxn_status().equalsIgnoreCase("2")){

            // The first status "2" schedules one more enquiry after 3 s while the dialog stays up;
            // a second one ends with failure.
            if(timeOutCountAddBene ==0){
                timeOutCountAddBene++;
                Handler handler = new Handler();
                handler.postDelayed(() -> doEnquaryApiCall(), 3000);
            }else {
                DialogUtil.dismissLoadingDialog();
                // Both branches open the same failure result, whatever the response code.
                if(response.getCode()==1){
                    doVerificationResult(false);
                }else {

                    doVerificationResult(false);
                }

            }

        } else {
            // An unsuccessful response or any other status also ends with failure.
            DialogUtil.dismissLoadingDialog();
            doVerificationResult(false);
        }
    }

    /**
     * Applies the enquiry result to txns[mCount], then either sends the next transaction or closes
     * the batch on the result screen.
     */
    private void doEnquarySendMoney(EnquirySendMoneyEvent event) {
        EnquirySendMoneyResponse response = event.getResponse();
        EnquirySendMoneyResponseDTO responseDTO = response.getResponseDTO();
        if(response.isSuccessful()&&responseDTO.getTxn_status().equalsIgnoreCase("0")){
            // Reset so the next transaction gets its own status-2 retry.
            timeOutCount = 0;
            makeSuccessfulTransactions(++mCount);
            // The early return skips re-enabling the button, because doTransactions disables it
            // again for the next transaction.
            if (mCount < maxHit) {
                doTransactions();
                return;
            } else {
                isShowing = false;
                DialogUtil.dismissLoadingDialog();
                openResultFragment("", responseDTO.getTxn_status());
            }

        }else if(response.isSuccessful()&& responseDTO.getTxn_status().equalsIgnoreCase("1")){
            DialogUtil.dismissLoadingDialog();
            makeFailTransactions(mCount);
            // Pre-increment marks every transaction after the failed one as 3, while the failed
            // one gets -1 from makeFailTransactions.
            setTxnStatusForLeftTransactions(++mCount);
            openResultFragment(responseDTO.getMessageText()!=null?responseDTO.getMessageText():getString(R.string.somthingError),responseDTO.getTxn_status());
        }else if(response.isSuccessful()&&responseDTO.getTxn_status().equalsIgnoreCase("2")){

            // Only the first status "2" for this transaction is retried after 3 s; on the second
            // one the current transaction is marked 2 and the rest 3.
            if(timeOutCount ==0){
                timeOutCount++;
                Handler handler = new Handler();
                handler.postDelayed(() -> doEnquaryApiCall(), 3000);
            }else {
                DialogUtil.dismissLoadingDialog();
                // The outcome is the same either way; only the message source differs, the
                // response's text for code 1 and the DTO's text otherwise.
                if(response.getCode()==1){
                    makeTimeOutTransactions(mCount);
                    setTxnStatusForLeftTransactions(++mCount);
                    openResultFragment(response.getMessageText()!=null?response.getMessageText():getString(R.string.somthingError),responseDTO.getTxn_status());
                }else {
                    makeTimeOutTransactions(mCount);
                    setTxnStatusForLeftTransactions(++mCount);
                    openResultFragment(responseDTO.getMessageText()!=null?responseDTO.getMessageText():getString(R.string.somthingError),responseDTO.getTxn_status());
                }

            }

        } else {
            DialogUtil.dismissLoadingDialog();
            if(response.getCode()==1){
                makeTimeOutTransactions(mCount);
                setTxnStatusForLeftTransactions(++mCount);
                openResultFragment(response.getMessageText()!=null?response.getMessageText():getString(R.string.somthingError),responseDTO.getTxn_status());
            }else {
                makeTimeOutTransactions(mCount);
                setTxnStatusForLeftTransactions(++mCount);
                openResultFragment(responseDTO.getMessageText()!=null?responseDTO.getMessageText():getString(R.string.somthingError),responseDTO.getTxn_status());
            }
        }

         // Reached after every branch that ends the batch or schedules a retry, so the button is
         // usable again once the result screen replaces this one or while the retry is pending.
         submit.setEnabled(true);
        }

}
