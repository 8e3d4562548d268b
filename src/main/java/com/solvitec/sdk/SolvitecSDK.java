/*
 * Runs one lender KYC flow for a loan case from a single shared instance that holds the context,
 * loan case, server client and loan/event info. initialize stores the environment and tokens,
 * picks an identifier and requests loan details, and that response leads to a pKYC screen, the
 * Federal eKYC SDK, the task screen or an immediate result. Federal results come back through
 * onFederalEkycResponse, are uploaded to the server and, on success, verified; a match error may
 * open the name/DOB update screen. Screens answer through local broadcasts that share one action,
 * and retryable errors show an alert whose OK restarts the Federal SDK. Outcomes reach the lender
 * through four helpers that also dismiss dialogs and clear preferences.
 */
package com.solvitec.sdk;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calvetix.sdk.ekyc.FederalSDK;
import com.calvetix.sdk.ekyc.callbacks.FederalEkycStatusCallback;
import com.google.gson.Gson;
import com.solvitec.sdk.ekyc.activities.EkycTasksActivity;
import com.solvitec.sdk.ekyc.activities.NameDobUpdateActivity;
import com.solvitec.sdk.ekyc.callbacks.LenderEkycStatusCallback;
import com.solvitec.sdk.pkyc.activities.PkycTasksActivity;
import com.solvitec.sdk.utils.LenderErrorCodes;
import com.solvitec.sdk.utils.LoanCaseDetails;
import com.solvitec.sdk.utils.SharedPrefHelper;
import com.solvitec.sdk.utils.Utillities;
import com.solvitec.sdk.webservice.SolvitecSdkApiCallSingleton;
import com.solvitec.sdk.webservice.parser.CommonParser;
import com.solvitec.sdk.webservice.parser.GetLoanParser;
import com.solvitec.sdk.webservice.parser.KycStatusDetails;
import com.solvitec.sdk.webservice.parser.VerifyEkycParser;
import com.solvitec.sdk.webservice.parser.VerifyKycDetails;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SolvitecSDK implements FederalEkycStatusCallback, DialogInterface.OnClickListener {
    private static final String TAG = SolvitecSDK.class.getSimpleName();
    /**
     * Action string for all three receivers registered in this class. Any receiver registered at
     * the moment a broadcast with this action is sent will get it.
     */
    public static final String INTENT_FILTER_NAME = "com.solvitec.sdk.SolvitecSDK";
    /**
     * Passed in by the caller and then changed in place by the loan details response, which sets
     * the lender code, lender name, customer name, date of birth and ADF number on it.
     */
    private LoanCaseDetails loanCaseDetails;
    private Context context;
    /**
     * One dialog per kind of request. Each request makes a new dialog and stores it here, and only
     * the dialog currently in the field is dismissed by its callback or by closeProgressDialogs.
     */
    private ProgressDialog progressDialogLoan, progressDialogLog, progressDialogMatch;
    private LocalBroadcastManager localBroadcastManager;
    private LenderEkycStatusCallback lenderEkycStatusCallback;

    /**
     * The single instance returned by getInstance. Because it is static, the context, callbacks
     * and flow state from the latest initialize live as long as the class does.
     */
    private static SolvitecSDK solvitecSDK;
    private SolvitecSdkApiCallSingleton serviceCallSingleton;
    /**
     * Retry budget for retryable errors. initialize sets it to 3, and checkForRetryAndProceed
     * lowers it by one for each retry alert it shows.
     */
    private int numberOfRetries;
    /**
     * Set by checkForRetryAndProceed to the error being handled and cleared when a retry is
     * offered. It picks the failure message once retries are used up.
     */
    private String lastErrorCode;
    private GetLoanParser.LoanInfo loanInfo;
    private GetLoanParser.EventInfo eventInfo;
    /**
     * The Federal TransactionId from the latest successful eKYC result. It is passed to the
     * name/DOB update screen as EKYC_TOKEN.
     */
    private String ekycToken;

    static {
        // Loads the native library when the class is first used. The four native token getters
        // below are resolved from it, so calling them before this would fail.
        System.loadLibrary("resources");
    }

    private SolvitecSDK() {
    }

    /**
     * returns Federal SDK Production token
     */
    public static native String getFederalSdkProdToken();

    /**
     * returns Federal SDK UAT token
     */
    public static native String getFederalSdkUATToken();

    /**
     * returns LS Services Production token
     */
    public static native String getLsServicesProdToken();

    /**
     * returns LS Services UAT token
     */
    public static native String getLsServicesUATToken();


    /**
     * Method to initialize call to server for loan details
     *
     * @param singleton
     * @param id
     * @param idType
     */
    private void getLoanDetails(SolvitecSdkApiCallSingleton singleton, String id, String idType) {
        // Sends the loan details request. The result goes to loanParserCallback, which then
        // chooses the lender flow.
        loanDetails(singleton, loanParserCallback, id, idType);
    }

    /**
     * Method to send kyc status to server
     *
     * @param singleton
     * @param kycStatus
     * @param action
     */
    private void logkycStatus(SolvitecSdkApiCallSingleton singleton, KycStatusDetails kycStatus, String action) {
        // Uploads a KYC outcome. ekycStatusCallback only dismisses the dialog, so the calling flow
        // goes on right away and does not wait for this upload.
        KycStatus(singleton, kycStatus, ekycStatusCallback, action);
    }

    /**
     * Shared pattern of the three request helpers: check the network, show a dialog the user
     * cannot cancel, then queue the Retrofit call. With no network only a toast is shown and no
     * callback runs, so the flow stops without a lender result.
     */
    private void KycStatus(SolvitecSdkApiCallSingleton singleton, KycStatusDetails kycStatus, Callback<ResponseBody> ekycStatusCallback, String action) {
        if (Utillities.isNetworkAvailable(context)) {
            progressDialogLog = new ProgressDialog(context);
            progressDialogLog.setMessage("Loading...");
            progressDialogLog.show();
            progressDialogLog.setCancelable(false);

            // The upload is keyed by the ADF number, which the loan details response has already
            // replaced with the server's loan_ref_id.
            Call<ResponseBody> call = singleton.getExploreService().uploadkycStatus(loanCaseDetails.getAdfNumber(), action, kycStatus, Utillities.getHeader(context));
            call.enqueue(ekycStatusCallback);
        } else {
            Toast.makeText(context, R.string.solvitec_sdk_error_network_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /***
     * Method to verify eKYC status from server
     * @param singleton
     * @param verifyKycDetails
     */

    private void verifyEkycDetails(SolvitecSdkApiCallSingleton singleton, VerifyKycDetails verifyKycDetails) {
        verifyEKyc(singleton, verifyEkycCallback, verifyKycDetails);
    }

    /**
     * Asks the server to match the eKYC transaction against the loan. The answer goes to
     * verifyEkycCallback.
     */
    private void verifyEKyc(SolvitecSdkApiCallSingleton singleton, Callback<VerifyEkycParser> verifyEkycCallback, VerifyKycDetails verifyKycDetails) {
        if (Utillities.isNetworkAvailable(context)) {
            progressDialogMatch = new ProgressDialog(context);
            progressDialogMatch.setMessage("Performing checks...");
            progressDialogMatch.show();
            progressDialogMatch.setCancelable(false);
            // Only the TransactionId is sent, wrapped in VerifyKycDetails, together with the
            // current ADF number.
            Call<VerifyEkycParser> call = singleton.getExploreService().verifyKycStatus(loanCaseDetails.getAdfNumber(), verifyKycDetails, Utillities.getHeader(context));

            call.enqueue(verifyEkycCallback);
        } else {
            Toast.makeText(context, R.string.solvitec_sdk_error_network_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * First network step of each flow. idType tells the server which kind of identifier id is
     * (PO_ID, LOAN_REF_ID or MSISDN).
     */
    private void loanDetails(SolvitecSdkApiCallSingleton singleton, Callback<GetLoanParser> loanParser, String id, String idType) {
        if (Utillities.isNetworkAvailable(context)) {
            progressDialogLoan = new ProgressDialog(context);
            progressDialogLoan.setMessage("Identifying Lender...");
            progressDialogLoan.show();
            progressDialogLoan.setCancelable(false);

            Call<GetLoanParser> call = singleton.getExploreService().getLoanDetails(id, idType, Utillities.getHeader(context));
            call.enqueue(loanParser);
        } else {
            Toast.makeText(context, R.string.solvitec_sdk_error_network_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates the instance lazily on the first call and returns the same object after that. Each
     * call to initialize overwrites its state.
     */
    public static SolvitecSDK getInstance() {
        try {
            if (solvitecSDK == null)
                solvitecSDK = new SolvitecSDK();
        } catch (Exception ex) {
        }
        return solvitecSDK;
    }

    /**
     * Method to prepare data to send request to server
     *
     * @param context
     * @param lenderEkycStatusCallback
     * @param loanCaseDetails
     * @param isProd
     */
    public void initialize(Context context, LenderEkycStatusCallback lenderEkycStatusCallback,
                           LoanCaseDetails loanCaseDetails, boolean isProd) {
        // Entry point. It stores the caller's objects, saves the environment and tokens, checks
        // the inputs, resets the retry budget and starts the loan details request.
        this.context = context;
        this.lenderEkycStatusCallback = lenderEkycStatusCallback;
        this.loanCaseDetails = loanCaseDetails;

        // The environment flag and tokens go into SharedPrefHelper, where later code reads them
        // back, for example getFederalSDKToken when starting the Federal SDK.
        SharedPrefHelper.getInstance(context).setSolvitecSDKEnv(isProd);
        if(isProd){
            SharedPrefHelper.getInstance(context).setSolvitecSDKToken(getLsServicesProdToken());
            SharedPrefHelper.getInstance(context).setFederalSDKToken(getFederalSdkProdToken());
        }else {
            SharedPrefHelper.getInstance(context).setSolvitecSDKToken(getLsServicesUATToken());
            SharedPrefHelper.getInstance(context).setFederalSDKToken(getFederalSdkProdToken());
        }


        // Each of the three inputs must be non-null. The first missing one throws a
        // RuntimeException, and in that case no request is made.
        if (null == context) {
            throw new RuntimeException("SolvitecSDK must have context");
        } else if (null == lenderEkycStatusCallback) {
            throw new RuntimeException("SolvitecSDK must have EkycResponseCallback");
        } else if (null == loanCaseDetails) {
            throw new RuntimeException("SolvitecSDK must have valid LoanCaseDetails object");
        }

        serviceCallSingleton = SolvitecSdkApiCallSingleton.getInstance(context);
        // A fresh budget of 3 for each initialize. Example: three retryable errors in a row lower
        // it 3→2→1→0 and each shows a retry alert, and a fourth ends the flow with a failure.
        numberOfRetries = 3;
        getLoanCaseDetails();
    }

    /**
     * Api call for loan and customer details
     */
    private void getLoanCaseDetails() {
        // Identifier priority: order id, then ADF number, then mobile number. Example: order id
        // null and ADF "X" gives getLoanDetails(X, "LOAN_REF_ID"). If all three are null a
        // RuntimeException is thrown, which propagates out of initialize.
        if (null != loanCaseDetails.getOrderId()) {
            getLoanDetails(serviceCallSingleton, loanCaseDetails.getOrderId(), "PO_ID");
        } else if (null != loanCaseDetails.getAdfNumber()) {
            getLoanDetails(serviceCallSingleton, loanCaseDetails.getAdfNumber(), "LOAN_REF_ID");
        } else if (null != loanCaseDetails.getMobileNumber()) {
            getLoanDetails(serviceCallSingleton, loanCaseDetails.getMobileNumber(), "MSISDN");
        } else {
            throw new RuntimeException("Loan Case Details missing");
        }
    }

    /**
     * Response from server for loan details
     */
    Callback<GetLoanParser> loanParserCallback = new Callback<GetLoanParser>() {
        // Handles the loan details answer. On HTTP 200 it fills the loan case, stores the info
        // objects and starts the lender flow. Otherwise it maps the server error code to a result.
        @Override
        public void onResponse(Call<GetLoanParser> call, Response<GetLoanParser> response) {
            if (null != progressDialogLoan) {
                progressDialogLoan.dismiss();
            }
            try {
                if (response.code() == 200) {
                    // Any null part of the body, such as lender_info, throws here. The catch below
                    // turns that into a technical error failure.
                    loanCaseDetails.setLenderCode(response.body().lender_info.getLender_code());
                    loanCaseDetails.setLenderName(response.body().lender_info.getLender_name());
                    loanCaseDetails.setCustomerName(response.body().user_info.getName());
                    loanCaseDetails.setCustomerDOB(response.body().user_info.getDate_of_birth());
                    loanCaseDetails.setAdfNumber(response.body().loan_info.getLoan_ref_id());

                    // These fields are needed later: initiateEkycTaskList reads eventInfo to
                    // decide whether the task screen applies.
                    eventInfo = response.body().event_info;
                    loanInfo = response.body().loan_info;

                    // Lender code, ADF number and the info objects are saved as JSON so
                    // initiateEkycTaskList can rebuild them. Every terminal helper clears them
                    // again.
                    SharedPrefHelper spHelper = SharedPrefHelper.getInstance(context);
                    spHelper.saveLenderCode(loanCaseDetails.getLenderCode());
                    spHelper.saveAdfNumber(loanCaseDetails.getAdfNumber());
                    spHelper.saveEventInfoObject(new Gson().toJson(eventInfo));
                    spHelper.saveLoanInfoObject(new Gson().toJson(loanInfo));


                    initLenderEkycSDK(response.body().lender_info.getLender_code(), context, loanInfo, eventInfo);
                } else {
                    Gson gson = new Gson();
                    // Non-200 answers carry a CommonParser JSON error body. If it is missing or
                    // cannot be parsed, the exception goes to the catch below.
                    CommonParser commonParser = gson.fromJson(response.errorBody().string(), CommonParser.class);
                    String errorCode = commonParser.getCode();
                    // E002 means eKYC does not apply (result code 79). E003 and EL02 are failures
                    // with a message from LenderErrorCodes. Any other code is reported as a
                    // technical error.
                    switch (errorCode) {
                        case "E002":
                            lenderEycNotApplicable(LenderErrorCodes.getFederalErrorCodes(context, "E002"));
                            break;
                        case "E003":
                            lenderKycFailure("Lender eKYC was FAILURE.",
                                    LenderErrorCodes.getFederalErrorCodes(context, "E003"));
                            break;
                        case "EL02":
                            lenderKycFailure("Lender eKYC was FAILURE.",
                                    LenderErrorCodes.getFederalErrorCodes(context, "EL02"));
                            break;
                        default:
                            lenderKycFailure("Lender eKYC was FAILURE.",
                                    context.getString(R.string.solvitec_sdk_loan_details_technical_error));
                            break;
                    }
                }
            } catch (Exception e) {
                e.getMessage();
                // Any exception in this handler, including a null lender code reaching the switch
                // in initLenderEkycSDK, is reported to the lender as a technical error failure.
                lenderKycFailure("Lender eKYC was FAILURE.",
                        context.getString(R.string.solvitec_sdk_loan_details_technical_error));
            }
        }

        // Transport errors (no response at all) end the flow with the network error message.
        @Override
        public void onFailure(Call<GetLoanParser> call, Throwable t) {
            if (null != progressDialogLoan) {
                progressDialogLoan.dismiss();
            }
            lenderKycFailure("Lender eKYC was FAILURE.",
                    context.getString(R.string.solvitec_sdk_loan_details_network_error));
        }
    };

    /**
     * Method to start the lender eKYC/pKYC flow based on the lender code
     */
    private void initLenderEkycSDK(String lenderCode, Context context, GetLoanParser.LoanInfo loanInfo, GetLoanParser.EventInfo eventInfo) {
        // The broadcast manager is kept in a field because every receiver uses it to unregister
        // itself, and verifyEkycCallback registers with it.
        localBroadcastManager = LocalBroadcastManager.getInstance(context);

        // Only the two lender codes below have a flow. Any other code, for example an unlisted
        // lender, is reported as not applicable.
        switch (lenderCode) {
            case "LENDER_CLIX_AIRTEL":
                // pKYC lender: a pKYC that already succeeded is reported as success straight away.
                // Otherwise the pKYC screen opens only if the flow is enabled, or else the case is
                // reported as not applicable.
                if (loanInfo.is_pkyc_success()) {
                    lenderEycSuccess("Lender pKYC was SUCCESS.", context.getString(R.string.solvitec_sdk_pkyc_already_success));

                } else if (loanInfo.is_flow_enabled()) {
                    // The receiver is registered before the screen starts, so it is listening when
                    // the screen broadcasts its result.
                    localBroadcastManager.registerReceiver(mBroadcastReceiverPKYC, new IntentFilter(INTENT_FILTER_NAME));

                    Intent i = new Intent(context, PkycTasksActivity.class);
                    i.putExtra("ADF_NUMBER", loanCaseDetails.getAdfNumber());
                    i.putExtra("LOAN_INFO_KEY", loanInfo);
                    i.putExtra("EVENT_INFO_KEY", eventInfo);
                    context.startActivity(i);
                } else {
                    lenderEycNotApplicable(context.getString(R.string.solvitec_sdk_ekyc_not_applicable));
                }
                break;
            case "LENDER_FEDERAL_AIRTEL":
                // Federal lender: if eKYC already succeeded, capture is skipped and the task list
                // check runs. Otherwise the Federal SDK starts with this object as its status
                // callback.
                if (loanInfo.is_ekyc_success()) {
                    initiateEkycTaskList();
                } else {
                    FederalSDK.getInstance().initialize(context, this,
                            SharedPrefHelper.getInstance(context).getFederalSDKToken(),
                            context.getString(R.string.solvitec_sdk_federal_disclaimer),
                            context.getString(R.string.solvitec_sdk_federal_agreement));
                }
                break;
            default:
                lenderEycNotApplicable(context.getString(R.string.solvitec_sdk_ekyc_not_applicable));
                break;
        }
    }

    /**
     * Federal response to SolvitecSDK
     *
     * @param resultJsonData
     */
    @Override
    public void onFederalEkycResponse(String resultJsonData) {
        try {
            // Federal results are JSON with a Status field. An empty or blank string is uploaded
            // as ERROR_LENDER_SDK and goes through the retry check.
            if (resultJsonData.trim().isEmpty()) {
                KycStatusDetails kycStatusDetails = new KycStatusDetails("ERROR_LENDER_SDK",
                        null, "FAILURE", context.getString(R.string.solvitec_sdk_error_empty_response),
                        loanCaseDetails.getDeviceId(), loanCaseDetails.getDeliveryAgentId(), loanCaseDetails.getDeviceIp());
                logkycStatus(serviceCallSingleton, kycStatusDetails, "ekyc");

                checkForRetryAndProceed("ERROR_LENDER_SDK");
            } else {
                JSONObject obj = new JSONObject(resultJsonData);
                // Each branch uploads the outcome before acting on it. A missing key in any
                // getString throws JSONException and ends up in the ERROR_LENDER_SDK handling at
                // the bottom.
                switch (obj.getString("Status")) {
                    // Success: the TransactionId is uploaded, kept as ekycToken, and sent for
                    // server verification.
                    case "Y":
                        KycStatusDetails kycStatusDetails = new KycStatusDetails(null,
                                obj.getString("TransactionId"), "SUCCESS",
                                null, loanCaseDetails.getDeviceId(), loanCaseDetails.getDeliveryAgentId(),
                                loanCaseDetails.getDeviceIp());
                        logkycStatus(serviceCallSingleton, kycStatusDetails, "ekyc");

                        ekycToken = obj.getString("TransactionId");
                        VerifyKycDetails verifyKycDetails = new VerifyKycDetails(obj.getString("TransactionId"));
                        verifyEkycDetails(serviceCallSingleton, verifyKycDetails);
                        break;
                    // Failure "N": the upload message comes from mapping ErrorCode through
                    // LenderErrorCodes, and that same code decides whether a retry is offered.
                    case "N":
                        kycStatusDetails = new KycStatusDetails(obj.getString("ErrorCode"),
                                obj.getString("TransactionId"), "FAILURE",
                                LenderErrorCodes.getFederalErrorCodes(context, obj.getString("ErrorCode")),
                                loanCaseDetails.getDeviceId(), loanCaseDetails.getDeliveryAgentId(), loanCaseDetails.getDeviceIp());
                        logkycStatus(serviceCallSingleton, kycStatusDetails, "ekyc");
                        checkForRetryAndProceed(obj.getString("ErrorCode"));
                        break;
                    // For these three failure statuses the Federal message Msg is uploaded as it
                    // is, and ErrorCode goes through the retry check.
                    case "EKYC_RESPONSE_FAILURE_STATUS":
                        kycStatusDetails = new KycStatusDetails(obj.getString("ErrorCode"),
                                obj.getString("TransactionId"), "FAILURE",
                                obj.getString("Msg"),
                                loanCaseDetails.getDeviceId(), loanCaseDetails.getDeliveryAgentId(), loanCaseDetails.getDeviceIp());
                        logkycStatus(serviceCallSingleton, kycStatusDetails, "ekyc");
                        checkForRetryAndProceed(obj.getString("ErrorCode"));
                        break;

                    case "FINGER_CAPTURE_FAILURE_STATUS":
                        kycStatusDetails = new KycStatusDetails(obj.getString("ErrorCode"),
                                obj.getString("TransactionId"), "FAILURE",
                                obj.getString("Msg"),
                                loanCaseDetails.getDeviceId(), loanCaseDetails.getDeliveryAgentId(), loanCaseDetails.getDeviceIp());
                        logkycStatus(serviceCallSingleton, kycStatusDetails, "ekyc");
                        checkForRetryAndProceed(obj.getString("ErrorCode"));
                        break;
                    case "EKYC_UNSUPPORTED_RESPONSE_STATUS":
                        kycStatusDetails = new KycStatusDetails(obj.getString("ErrorCode"),
                                obj.getString("TransactionId"), "FAILURE",
                                obj.getString("Msg"),
                                loanCaseDetails.getDeviceId(), loanCaseDetails.getDeliveryAgentId(), loanCaseDetails.getDeviceIp());
                        logkycStatus(serviceCallSingleton, kycStatusDetails, "ekyc");
                        checkForRetryAndProceed(obj.getString("ErrorCode"));

                        break;
                    // A manual exit is not offered a retry. It ends at once with the mapped
                    // failure message.
                    case "EKYC_PROCESS_EXITED_MANUALLY_STATUS":
                        kycStatusDetails = new KycStatusDetails(obj.getString("ErrorCode"),
                                obj.getString("TransactionId"), "FAILURE",
                                obj.getString("Msg"),
                                loanCaseDetails.getDeviceId(), loanCaseDetails.getDeliveryAgentId(), loanCaseDetails.getDeviceIp());
                        logkycStatus(serviceCallSingleton, kycStatusDetails, "ekyc");
                        lenderKycFailure("Lender eKYC was FAILURE.",
                                LenderErrorCodes.getFederalErrorCodes(context, obj.getString("ErrorCode")));
                        break;
                    // An unknown Status value is handled like an empty result: it is uploaded as
                    // ERROR_LENDER_SDK and goes to the retry check.
                    default:
                        kycStatusDetails = new KycStatusDetails("ERROR_LENDER_SDK",
                                null, "FAILURE",
                                "ERROR_LENDER_SDK",
                                loanCaseDetails.getDeviceId(), loanCaseDetails.getDeliveryAgentId(), loanCaseDetails.getDeviceIp());
                        logkycStatus(serviceCallSingleton, kycStatusDetails, "ekyc");
                        checkForRetryAndProceed("ERROR_LENDER_SDK");
                        break;
                }
            }
        } catch (JSONException e) {
            // Invalid JSON or a missing key lands here, with the same handling as an unknown
            // status.
            KycStatusDetails kycStatusDetails = new KycStatusDetails("ERROR_LENDER_SDK",
                    null, "FAILURE",
                    "ERROR_LENDER_SDK",
                    loanCaseDetails.getDeviceId(), loanCaseDetails.getDeliveryAgentId(), loanCaseDetails.getDeviceIp());
            logkycStatus(serviceCallSingleton, kycStatusDetails, "ekyc");

            checkForRetryAndProceed("ERROR_LENDER_SDK");
        }
    }

    /**
     * Builds the suffix added to failure, not-applicable and retry messages. Example: order id
     * "A1" and ADF "B2" give " \nOderId: A1\nApplicationId: B2". With both null it gives an empty
     * string.
     */
    private String getBasicInformation() {
        String data = "";
        if (null != loanCaseDetails.getOrderId()) {
            data = " \nOderId: " + loanCaseDetails.getOrderId();
        }
        if (null != loanCaseDetails.getAdfNumber()) {
            data += "\nApplicationId: " + loanCaseDetails.getAdfNumber();
        }
        return data;
    }

    /***
     * Server response for log kyc status
     */
    Callback<ResponseBody> ekycStatusCallback = new Callback<ResponseBody>() {
        // The status upload's answer only dismisses its dialog. Neither the 201 result nor the
        // parsed error code changes the flow.
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (null != progressDialogLog) {
                progressDialogLog.dismiss();
            }
            try {
                if (response.code() == 201) {

                } else {
                    Gson gson = new Gson();
                    CommonParser commonParser = gson.fromJson(response.errorBody().string(), CommonParser.class);

                    switch (commonParser.getCode()) {
                        case "E002":

                            break;
                        case "EK01":

                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {

            }
        }

        // A failed upload is also ignored apart from dismissing the dialog.
        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            if (null != progressDialogLog) {
                progressDialogLog.dismiss();
            }
        }
    };

    /***
     * Server response for eKYC verification
     */
    Callback<VerifyEkycParser> verifyEkycCallback = new Callback<VerifyEkycParser>() {
        @Override
        public void onResponse(Call<VerifyEkycParser> call, Response<VerifyEkycParser> response) {
            // Handles the verification answer. HTTP 201 moves on to the task list check. Other
            // answers are matched on the CommonParser error code.
            if (null != progressDialogMatch) {
                progressDialogMatch.dismiss();
            }
            try {
                if (response.code() == 201) {
                    initiateEkycTaskList();
                } else {
                    Gson gson = new Gson();
                    // The error body also carries is_override_enabled, which decides whether a
                    // name/DOB mismatch can be fixed on the update screen.
                    CommonParser commonParser = gson.fromJson(response.errorBody().string(), CommonParser.class);
                    // The intent is built before the switch but only started for EM01 to EM03 when
                    // updates are allowed. It carries the ADF number and the eKYC token.
                    Intent matchIntent = new Intent(context, NameDobUpdateActivity.class);

                    matchIntent.putExtra("ADF_NUMBER", loanCaseDetails.getAdfNumber());
                    matchIntent.putExtra("EKYC_TOKEN", ekycToken);
                    // Registered only in the branches that start the update screen, just before it
                    // starts, so the receiver is already in place before it can send its result.


                    boolean isNameAndDOBAllowedToUpdate = commonParser.getIs_override_enabled();

                    // EM01 to EM03 go to the update screen if allowed, otherwise they fail. EM04
                    // to EM06 fail with their mapped message. EM99 goes to the retry check, and
                    // any other code fails with the unknown match error.
                    switch (commonParser.getCode()) {
                        case "EM01":
                            if (isNameAndDOBAllowedToUpdate) {
                                localBroadcastManager.registerReceiver(mBroadcastReceiver, new IntentFilter(INTENT_FILTER_NAME));
                                context.startActivity(matchIntent);
                            } else {
                                lenderKycFailure("Lender eKYC was FAILURE.",
                                        LenderErrorCodes.getFederalErrorCodes(context, "EM01"));

                            }
                            break;
                        case "EM02":
                            if (isNameAndDOBAllowedToUpdate) {
                                localBroadcastManager.registerReceiver(mBroadcastReceiver, new IntentFilter(INTENT_FILTER_NAME));
                                context.startActivity(matchIntent);
                            } else {
                                lenderKycFailure("Lender eKYC was FAILURE.",
                                        LenderErrorCodes.getFederalErrorCodes(context, "EM02"));

                            }
                            break;
                        case "EM03":
                            if (isNameAndDOBAllowedToUpdate) {
                                localBroadcastManager.registerReceiver(mBroadcastReceiver, new IntentFilter(INTENT_FILTER_NAME));
                                context.startActivity(matchIntent);
                            } else {
                                lenderKycFailure("Lender eKYC was FAILURE.",
                                        LenderErrorCodes.getFederalErrorCodes(context, "EM03"));
                            }
                            break;
                        case "EM04":
                            lenderKycFailure("Lender eKYC was FAILURE.",
                                    LenderErrorCodes.getFederalErrorCodes(context, "EM04"));

                            break;
                        case "EM05":
                            lenderKycFailure("Lender eKYC was FAILURE.",
                                    LenderErrorCodes.getFederalErrorCodes(context, "EM05"));

                            break;
                        case "EM06":
                            lenderKycFailure("Lender eKYC was FAILURE.",
                                    LenderErrorCodes.getFederalErrorCodes(context, "EM06"));
                            break;
                        case "EM99":
                            checkForRetryAndProceed(commonParser.getCode());
                            break;
                        default:
                            lenderKycFailure("Lender eKYC was FAILURE.",
                                    context.getString(R.string.solvitec_sdk_ekyc_match_unknown_error));
                            break;
                    }
                }
            } catch (Exception e) {
                // A missing or unreadable error body, or any other exception here, is reported as
                // the unknown match error.
                lenderKycFailure("Lender eKYC was FAILURE.",
                        context.getString(R.string.solvitec_sdk_ekyc_match_unknown_error));
            }
        }

        // No answer from the server ends the flow with the match network failure message.
        @Override
        public void onFailure(Call<VerifyEkycParser> call, Throwable t) {
            if (null != progressDialogMatch) {
                progressDialogMatch.dismiss();
            }
            lenderKycFailure("Lender eKYC was FAILURE.",
                    context.getString(R.string.solvitec_sdk_ekyc_match_network_failure));

        }
    };

    /***
     * Broadcaster After finishing NameAndDobMatch Screen
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // Gets the update screen's result. It unregisters first, so only one result is handled per
        // registration.
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle nameDobMatchBundle = intent.getExtras();
            localBroadcastManager.unregisterReceiver(mBroadcastReceiver);

            // The result is a JSON string under NAME_DOB_UPDATE_KEY. A missing bundle or key
            // throws before the try, while a bad or missing JSON field goes to the catch.
            String response = nameDobMatchBundle.getString("NAME_DOB_UPDATE_KEY");
            try {
                JSONObject obj = new JSONObject(response);
                String status = obj.getString("NAME_DOB_UPDATE_STATUS");
                // MATCH_SUCCESS is uploaded and moves on to the task list check. FAILURE and
                // EXITED are uploaded and end with the screen's own message. Any other status
                // fails without an upload.
                switch (status) {
                    case "NAME_DOB_UPDATE_MATCH_SUCCESS":
                        KycStatusDetails kycStatusDetails = new KycStatusDetails(obj.getString("NAME_DOB_UPDATE_RESPONSE_CODE"),
                                obj.getString("NAME_DOB_UPDATE_EKYC_TOKEN"), "SUCCESS",
                                obj.getString("NAME_DOB_UPDATE_RESPONSE_MSG"),loanCaseDetails.getDeviceId(),
                                loanCaseDetails.getDeliveryAgentId(),loanCaseDetails.getDeviceIp());
                        logkycStatus(serviceCallSingleton, kycStatusDetails, "ekyc");
                        initiateEkycTaskList();
                        break;
                    case "NAME_DOB_UPDATE_MATCH_FAILURE":
                        kycStatusDetails = new KycStatusDetails(obj.getString("NAME_DOB_UPDATE_RESPONSE_CODE"),
                                obj.getString("NAME_DOB_UPDATE_EKYC_TOKEN"), "FAILURE",
                                obj.getString("NAME_DOB_UPDATE_RESPONSE_MSG"), loanCaseDetails.getDeviceId(),
                                loanCaseDetails.getDeliveryAgentId(),loanCaseDetails.getDeviceIp());
                        logkycStatus(serviceCallSingleton, kycStatusDetails, "ekyc");
                        lenderKycFailure("Lender eKYC was FAILURE.",
                                obj.getString("NAME_DOB_UPDATE_RESPONSE_MSG"));
                        break;
                    case "NAME_DOB_UPDATE_MATCH_EXITED":
                        kycStatusDetails = new KycStatusDetails(obj.getString("NAME_DOB_UPDATE_RESPONSE_CODE"),
                                obj.getString("NAME_DOB_UPDATE_EKYC_TOKEN"), "FAILURE", obj.getString("NAME_DOB_UPDATE_RESPONSE_MSG"),
                                loanCaseDetails.getDeviceId(), loanCaseDetails.getDeliveryAgentId(),loanCaseDetails.getDeviceIp());

                        logkycStatus(serviceCallSingleton, kycStatusDetails, "ekyc");
                        lenderKycFailure("Lender eKYC was FAILURE.",
                                obj.getString("NAME_DOB_UPDATE_RESPONSE_MSG"));
                        break;
                    default:
                        lenderKycFailure("Lender eKYC was FAILURE.",
                                context.getString(R.string.solvitec_sdk_ekyc_name_dob_update_unknown_error));
                        break;
                }
            } catch (JSONException e) {
                lenderKycFailure("Lender eKYC was FAILURE.",
                        context.getString(R.string.solvitec_sdk_ekyc_name_dob_update_unknown_error));
            }
        }
    };


    /**
     * Decides the last step. If NACH or POA upload is applicable, the task screen opens and
     * broadcastReceiverEkycTasks waits for its result. Otherwise success is reported at once.
     */
    private void initiateEkycTaskList() {
        // Reads the eventInfo field, so the loan details response must have succeeded first. Both
        // nach_upload and poa_upload must be non-null.
        if (eventInfo.nach_upload.isApplicable() || eventInfo.poa_upload.isApplicable()) {
            localBroadcastManager = LocalBroadcastManager.getInstance(context);
            localBroadcastManager.registerReceiver(broadcastReceiverEkycTasks, new IntentFilter(SolvitecSDK.INTENT_FILTER_NAME));

            SharedPrefHelper spHelper = SharedPrefHelper.getInstance(context);
            Gson gson = new Gson();
            // These locals shadow the fields. The objects passed to the screen are rebuilt from
            // the JSON saved in preferences, and so is the ADF number.
            GetLoanParser.EventInfo eventInfo = gson.fromJson(spHelper.getEventInfoObject(), GetLoanParser.EventInfo.class);
            GetLoanParser.LoanInfo loanInfo = gson.fromJson(spHelper.getLoanInfoObject(), GetLoanParser.LoanInfo.class);
            String adfNumber = spHelper.getAdfNumber();

            Intent intent = new Intent(context, EkycTasksActivity.class);
            intent.putExtra("ADF_NUMBER", adfNumber);
            intent.putExtra("EVENT_INFO_KEY", eventInfo);
            intent.putExtra("LOAN_INFO_KEY", loanInfo);
            context.startActivity(intent);
        } else {
            lenderEycSuccess("Lender eKYC was SUCCESS.", context.getString(R.string.solvitec_sdk_ekyc_already_success));
        }
    }

    /**
     * Removes everything SharedPrefHelper stores, including the tokens and environment set in
     * initialize, so a new flow needs a new initialize call.
     */
    private void clearSharedPref() {
        SharedPrefHelper.getInstance(context).clearAll();
    }

    /**
     * Broadcaster after finishing eKYC tasks
     */
    private BroadcastReceiver broadcastReceiverEkycTasks = new BroadcastReceiver() {
        // Gets the task screen's result. It unregisters first, then uploads and reports.
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle eKYCBundle = intent.getExtras();
            localBroadcastManager.unregisterReceiver(broadcastReceiverEkycTasks);

            String response = eKYCBundle.getString("EKYC_TASK_COMPLETION_RESPONSE_KEY");
            try {
                // A valid result is uploaded as SUCCESS with the screen's code and message, and
                // that message is reported through lenderEKycTaskSuccess (result code 77).
                JSONObject obj = new JSONObject(response);

                KycStatusDetails kycStatusDetails = new KycStatusDetails(obj.getString("EKYC_TASK_COMPLETION_RESPONSE_CODE"),
                        "", "SUCCESS",
                        obj.getString("EKYC_TASK_COMPLETION_RESPONSE_MSG"),
                        loanCaseDetails.getDeviceId(), loanCaseDetails.getDeliveryAgentId(),loanCaseDetails.getDeviceIp());
                logkycStatus(serviceCallSingleton, kycStatusDetails, "ekyc");

                lenderEKycTaskSuccess(obj.getString("EKYC_TASK_COMPLETION_RESPONSE_MSG"));
            } catch (JSONException e) {
                // If the result JSON cannot be read, a FAILURE is uploaded with action "pkyc", and
                // the task failure text is still reported through lenderEKycTaskSuccess.
                KycStatusDetails kycStatusDetails = new KycStatusDetails("EKYC_TASK_SUCCESS_NACH_POA_FAILURE",
                        "", "FAILURE",
                        "EKYC_TASK_SUCCESS_NACH_POA_FAILURE",
                        loanCaseDetails.getDeviceId(), loanCaseDetails.getDeliveryAgentId(),loanCaseDetails.getDeviceIp());
                logkycStatus(serviceCallSingleton, kycStatusDetails, "pkyc");
                lenderEKycTaskSuccess(context.getString(R.string.solvitec_sdk_ekyc_task_failure));
            }
        }
    };

    /***
     * Decrements the remaining number of retries
     */

    private void decrementNumberOfRetries() {
        // Stops at zero, so the count never goes negative.
        if (numberOfRetries > 0) {
            numberOfRetries--;
        }
    }

    private void checkForRetryAndProceed(String errorCode) {
        // Example: a retryable code with 2 retries left clears lastErrorCode, lowers the count to
        // 1 and shows the alert. With 0 left, lastErrorCode still holds this code, so the failure
        // uses its mapped message.
        lastErrorCode = errorCode;
        // Codes that LenderErrorCodes does not mark as retryable end the flow at once with their
        // mapped message, whatever retries are left.
        if (LenderErrorCodes.isRetryRequired(errorCode)) {
            if (numberOfRetries > 0) {
                lastErrorCode = null;
                decrementNumberOfRetries();
                // The retry text comes from LenderErrorCodes. If there is none, the generic error
                // text is used instead, and the basic information suffix is added either way.
                String message = LenderErrorCodes.errorRetryMsg(context, errorCode);
                if (null != message) {
                    message += getBasicInformation();
                    showRetryAlert(context, message);
                } else {
                    message = getBasicInformation();
                    showRetryAlert(context, context.getString(R.string.solvitec_sdk_generic_error_msg) + message);
                }
            } else {
                // When retries are used up, the exhausted message shows only if lastErrorCode is
                // null. That happens only when errorCode itself was null.
                if (null != lastErrorCode) {
                    lenderKycFailure("Lender eKYC was FAILURE.",
                            LenderErrorCodes.getFederalErrorCodes(context, lastErrorCode));
                } else {
                    lenderKycFailure("Lender eKYC was FAILURE.",
                            context.getString(R.string.solvitec_sdk_retry_attempts_exhausted));
                }
            }
        } else {
            lenderKycFailure("Lender eKYC was FAILURE.",
                    LenderErrorCodes.getFederalErrorCodes(context, errorCode));
        }
    }

    /**
     * The alert's single OK button has this object as its listener, so pressing it runs onClick
     * below.
     */
    private void showRetryAlert(Context context, String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(context.getString(R.string.solvitec_sdk_error_occurred));
        alertDialog.setMessage(msg);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                this);
        alertDialog.show();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Retry: it starts the Federal SDK again with the stored token, and the new result comes
        // back through onFederalEkycResponse.
        FederalSDK.getInstance().initialize(context, this,
                SharedPrefHelper.getInstance(context).getFederalSDKToken(),
                context.getString(R.string.solvitec_sdk_federal_disclaimer),
                context.getString(R.string.solvitec_sdk_federal_agreement));
    }

    /***
     *  Pkyc Status Handler after completing all pkyc tasks
     */


    private BroadcastReceiver mBroadcastReceiverPKYC = new BroadcastReceiver() {
        // Gets the pKYC screen's result under PKYC_RESPONSE_KEY. It unregisters first, so each
        // registration handles one result.
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle nameDobUpdateBundle = intent.getExtras();
            localBroadcastManager.unregisterReceiver(mBroadcastReceiverPKYC);

            String dataJSON = nameDobUpdateBundle.getString("PKYC_RESPONSE_KEY");
            try {
                JSONObject obj = new JSONObject(dataJSON);
                // SUCCESS and LENDER_PKYC_UPLOAD_SUCCESS upload a success and report the screen's
                // message. The other statuses upload a failure and report either the screen's
                // message (FAILURE) or a fixed pKYC error string.
                switch (obj.getString("LENDER_PKYC_STATUS")) {
                    case "SUCCESS":
                        KycStatusDetails kycStatusDetails = new KycStatusDetails(obj.getString("LENDER_NAME_DOB_PKYC_RESPONSE_CODE"),
                                obj.getString("LENDER_NAME_DOB_PKYC_TOKEN"), "SUCCESS",
                                obj.getString("LENDER_NAME_DOB_PKYC_RESPONSE_MSG"),loanCaseDetails.getDeviceId(),
                                loanCaseDetails.getDeliveryAgentId(),loanCaseDetails.getDeviceIp());
                        logkycStatus(serviceCallSingleton, kycStatusDetails, "pkyc");
                        lenderEycSuccess("Lender pKYC was SUCCESS.", obj.getString("LENDER_NAME_DOB_PKYC_RESPONSE_MSG"));
                        break;
                    case "FAILURE":
                        kycStatusDetails = new KycStatusDetails(obj.getString("LENDER_NAME_DOB_PKYC_RESPONSE_CODE"),
                                obj.getString("LENDER_NAME_DOB_PKYC_TOKEN"), "FAILURE",
                                obj.getString("LENDER_NAME_DOB_PKYC_RESPONSE_MSG"),loanCaseDetails.getDeviceId(),
                                loanCaseDetails.getDeliveryAgentId(),loanCaseDetails.getDeviceIp());
                        logkycStatus(serviceCallSingleton, kycStatusDetails, "pkyc");
                        lenderKycFailure("Lender pKYC was FAILURE.", obj.getString("LENDER_NAME_DOB_PKYC_RESPONSE_MSG"));
                        break;
                    case "LENDER_PKYC_UPLOAD_SUCCESS":
                        kycStatusDetails = new KycStatusDetails(obj.getString("LENDER_NAME_DOB_PKYC_RESPONSE_CODE"),
                                obj.getString("LENDER_NAME_DOB_PKYC_TOKEN"), "SUCCESS",
                                obj.getString("LENDER_NAME_DOB_PKYC_RESPONSE_MSG"),loanCaseDetails.getDeviceId(),
                                loanCaseDetails.getDeliveryAgentId(),loanCaseDetails.getDeviceIp());
                        logkycStatus(serviceCallSingleton, kycStatusDetails, "pkyc");
                        lenderEycSuccess("Lender pKYC was SUCCESS.", obj.getString("LENDER_NAME_DOB_PKYC_RESPONSE_MSG"));
                        break;
                    case "LENDER_PKYC_UPLOAD_SUCCESS_BUT_FAILURE":
                        kycStatusDetails = new KycStatusDetails(obj.getString("LENDER_NAME_DOB_PKYC_RESPONSE_CODE"),
                                obj.getString("LENDER_NAME_DOB_PKYC_TOKEN"), "FAILURE",
                                obj.getString("LENDER_NAME_DOB_PKYC_RESPONSE_MSG"),loanCaseDetails.getDeviceId(),
                                loanCaseDetails.getDeliveryAgentId(),loanCaseDetails.getDeviceIp());
                        logkycStatus(serviceCallSingleton, kycStatusDetails, "pkyc");
                        lenderKycFailure("Lender pKYC was FAILURE.",
                                context.getString(R.string.solvitec_sdk_pkyc_verification_failed));
                        break;
                    case "LENDER_PKYC_UPLOAD_FAILED":
                        kycStatusDetails = new KycStatusDetails(obj.getString("LENDER_NAME_DOB_PKYC_RESPONSE_CODE"),
                                obj.getString("LENDER_NAME_DOB_PKYC_TOKEN"), "FAILURE",
                                obj.getString("LENDER_NAME_DOB_PKYC_RESPONSE_MSG"), loanCaseDetails.getDeviceId(),
                                loanCaseDetails.getDeliveryAgentId(),loanCaseDetails.getDeviceIp());
                        logkycStatus(serviceCallSingleton, kycStatusDetails, "pkyc");
                        lenderKycFailure("Lender pKYC was FAILURE.",
                                context.getString(R.string.solvitec_sdk_pkyc_upload_failed));
                        break;
                    default:
                        kycStatusDetails = new KycStatusDetails(obj.getString("LENDER_NAME_DOB_PKYC_RESPONSE_CODE"),
                                obj.getString("LENDER_NAME_DOB_PKYC_TOKEN"), "FAILURE",
                                obj.getString("LENDER_NAME_DOB_PKYC_RESPONSE_MSG"),loanCaseDetails.getDeviceId(),
                                loanCaseDetails.getDeliveryAgentId(),loanCaseDetails.getDeviceIp());
                        logkycStatus(serviceCallSingleton, kycStatusDetails, "pkyc");
                        lenderKycFailure("Lender pKYC was FAILURE.",
                                context.getString(R.string.solvitec_sdk_pkyc_name_dob_unknown_error));
                        break;
                }
            } catch (JSONException e) {
                // A result that cannot be parsed, or is missing any key used above, is uploaded as
                // LENDER_PKYC_UNKNOWN_ERROR and reported as an unknown pKYC failure.
                KycStatusDetails kycStatusDetails = new KycStatusDetails("LENDER_PKYC_UNKNOWN_ERROR",
                        "", "FAILURE",
                        "LENDER_PKYC_UNKNOWN_ERROR",
                        loanCaseDetails.getDeviceId(), loanCaseDetails.getDeliveryAgentId(),loanCaseDetails.getDeviceIp());
                logkycStatus(serviceCallSingleton, kycStatusDetails, "pkyc");
                lenderKycFailure("Lender pKYC was FAILURE.",
                        context.getString(R.string.solvitec_sdk_pkyc_name_dob_unknown_error));
            }
        }
    };

    /**
     * Dismisses whichever request dialogs are still in the fields. Each terminal helper calls it,
     * so no dialog is left showing when the lender gets a result.
     */
    private void closeProgressDialogs() {
        if (null != progressDialogLoan) {
            progressDialogLoan.dismiss();
        }

        if (null != progressDialogLog) {
            progressDialogLog.dismiss();
        }

        if (null != progressDialogMatch) {
            progressDialogMatch.dismiss();
        }
    }

    /***
     * Callbacks to the lender eKYC status listener
     */
    private void lenderEycSuccess(String statusMsg, String message) {
        // Success result with code 77: the status text and message are joined with a space. Like
        // the other three helpers, it clears preferences after the callback.
        closeProgressDialogs();
        lenderEkycStatusCallback.onLenderEkycResponse(77, statusMsg + " " + message);
        clearSharedPref();
    }

    /**
     * Also code 77, but the message is passed through with no status prefix.
     */
    private void lenderEKycTaskSuccess(String message) {
        closeProgressDialogs();
        lenderEkycStatusCallback.onLenderEkycResponse(77, message);
        clearSharedPref();
    }

    /**
     * Code 79, for loans where eKYC/pKYC does not apply. The basic information suffix is added to
     * the message.
     */
    private void lenderEycNotApplicable(String message) {
        closeProgressDialogs();
        lenderEkycStatusCallback.onLenderEkycResponse(79, "Lender eKYC/pKYC is NOT APPLICABLE. " + message + getBasicInformation());
        clearSharedPref();
    }

    /**
     * Code 78. Example: status "Lender eKYC was FAILURE." and message "M" with ADF "B2" give
     * "Lender eKYC was FAILURE. M\nApplicationId: B2".
     */
    private void lenderKycFailure(String statusMsg, String message) {
        closeProgressDialogs();
        lenderEkycStatusCallback.onLenderEkycResponse(78, statusMsg + " " + message + getBasicInformation());
        clearSharedPref();
    }
}
