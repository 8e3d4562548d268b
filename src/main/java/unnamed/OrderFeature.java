/*
 * Runs the hand-off that starts when another app launches this one with an order. The sequence is
 * silent login, then agent profile fetch, then routing, and for some launches an order fetch, an
 * eKYC status check, optional consent, and finally the home screen opened with the order's data.
 * Each step is asynchronous. Requests pass this object (or an inner callback) as listener, and
 * onWebServiceSuccess / onWebServiceFailed dispatch on the RequestConfig type to the matching
 * handle method, which starts the next step. State is shared two ways: through the
 * ParsedExternalAppResult.getValue() launch data, and through fields filled by one callback and
 * read by a later one. Most error paths end in a dialog whose dismissal either opens the devices
 * screen or reports a cafStatus map to OrderManager.sendCafResponse.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean;
import com.zalmevex.agilelab.eCafCore.beans.SelectedMyPlanBean;
import com.zalmevex.agilelab.eCafCore.beans.Status;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.AddressBean;
import com.zalmevex.agilelab.eactivation.beans.DynamicLobResponse;
import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean;
import com.zalmevex.agilelab.eactivation.beans.ResponseGlobalBean;
import com.zalmevex.agilelab.eactivation.beans.ResponseProfileBean;
import com.zalmevex.agilelab.eactivation.beans.ResponseSolvitec;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;
import com.zalmevex.agilelab.eactivation.login.beans.ParsedExternalAppResult;
import com.zalmevex.agilelab.eactivation.login.beans.ResponseLogin;
import com.zalmevex.agilelab.eactivation.order.beans.ConsentRespopnse;
import com.zalmevex.agilelab.eactivation.order.beans.FetchOrderDetails;
import com.zalmevex.agilelab.eactivation.order.beans.OrderAddressBean;
import com.zalmevex.agilelab.eactivation.order.beans.OrderBean;
import com.zalmevex.agilelab.eactivation.order.beans.ResponseOrderButterflyBean;
import com.android.postpaid_jk.beans.ICallBackInterface;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.ThirdAppLauncherController;
import com.android.postpaid_jk.other.db.AppDatabase;
import com.google.gson.Gson;
import com.solvitec.sdk.ekyc.callbacks.LenderEkycStatusCallback;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;

/**
 * Acts as listener for three kinds of callbacks: web service results, the lender eKYC status
 * (onLenderEkycResponse) and bundleData from ICallBackInterface. It passes itself as `this` to the
 * API clients and ThirdAppLauncherController, so their results re-enter through those methods.
 */
public class OrderFeature implements WebServiceCallback, LenderEkycStatusCallback, ICallBackInterface {

    private final String logTag = "OrderFeature";
    /**
     * Constant switch checked by processOrder, handleButterflyResponse and handleConsentResponse;
     * with it true those methods only depend on their input checks.
     */
    private final boolean enabled = true;
    private LocationPreferences prefs;
    /**
     * Kept as a string, not a boolean. launchAadhaarFlow compares it case-insensitively with
     * "true", so the default "false" leads to the normal home-screen path when no order has set
     * it.
     */
    private String reverification = "false";
    /**
     * jwtToken, b2bUrl, agentType, sfoCode and accessToken are filled by handleLoginResponse and
     * consumed by returnResult, which writes them to prefs or the launch data.
     */
    private String jwtToken;
    private String b2bUrl;
    private String agentType;
    private String sfoCode;
    private String accessToken;
    /**
     * Message text received in onLenderEkycResponse; it is shown later, in the dialog of a
     * successful status check.
     */
    private String solvitecMessage;
    private Activity activity;
    private OrderManager callback;
    private StoreLoginFeature loginHelper;
    private SelectedMyPlanBean selectedPlan;
    private PersonalDetailsBean personalDetails;
    private AddressBean address;
    private TransactionBean transaction;
    /**
     * noOperations, requireConsent, cafToken and consentMessage come from the order in
     * populateTransaction and are read only when the status-check dialog is dismissed.
     */
    private boolean noOperations;
    private boolean requireConsent;
    private String cafToken;
    private String consentMessage;
    private String alreadyLoggedInMessage;
    private String appUpdateUrl;
    /**
     * Set true by an ALREADY_LOGGED_IN login reply or by initiateSilentLogin(true); it selects the
     * confirmation branch of returnResult and is cleared on a successful login.
     */
    private boolean alreadyLoggedIn;

    /**
     * Opens the shared preferences named "eCaf_prefs" with mode 0. Creates the StoreLoginFeature
     * helper with the same activity and callback, so both report to one OrderManager.
     */
    public OrderFeature(Activity activity, OrderManager callback) {
        prefs = LocationPreferences.getInstance(activity, "eCaf_prefs", 0);
        this.activity = activity;
        this.callback = callback;
        loginHelper = new StoreLoginFeature(this.activity, callback);
    }

    /**
     * Null orders are ignored. populateTransaction must run before launchAadhaarFlow, because
     * launchAadhaarFlow reads transaction, personalDetails, selectedPlan and address, which are
     * filled there.
     */
    private void processOrder(OrderBean data) {
        if (enabled && data != null) {
            populateTransaction(data);
            reverification = data.getReverification();
            launchAadhaarFlow();
        }
    }

    /**
     * Copies an order into the shared TransactionBean instance and into this object's fields; it
     * also writes the bill plan code back into the launch data.
     */
    private void populateTransaction(OrderBean result) {
        transaction = TransactionBean.getInstance();
        if (result != null) {
            // channel
            if ("ecaf".equalsIgnoreCase(ParsedExternalAppResult.getValue().getAppName())) {
                transaction.setFlowType(ParsedExternalAppResult.getValue().getSubmittingChannel());
            } else {
                transaction.setFlowType(ParsedExternalAppResult.getValue().getAppName());
            }

            // A non-null consumer name overrides both.
            if (result.getConsumerName() != null) {
                transaction.setFlowType(result.getConsumerName());
            }
            transaction.setCreateTxnId(ParsedExternalAppResult.getValue().getOrderId());
            noOperations = result.isNoOperations();
            requireConsent = result.isRequireConsent();
            cafToken = result.getCafToken();
            consentMessage = result.getConsentMessage();
            ParsedExternalAppResult.getValue().setBillPlanCode(result.getBillPlanCode());

            // Connection To Plan Selection
            if (result.getConnection() != null) {
                transaction.setProductType(result.getConnection().getProductType());
                transaction.setConnectionType(result.getConnection().getConnectionType());
                transaction.setPlanType(result.getConnection().getPlanType());
                // With a MyOp bean, the plan is mapped from it. Its transaction id, when present,
                // replaces the bill plan's code.
                if (result.getConnection().getCreateTableMyOpBean() != null) {
                    selectedPlan = SelectedPlanMapper.toSelectedPlan(result.getConnection().getCreateTableMyOpBean());

                    if (result.getConnection() != null
                            && result.getConnection().getCreateTableMyOpBean() != null
                            && result.getConnection().getCreateTableMyOpBean().getTransactionId() != null) {
                        selectedPlan.getBillPlan().setPlanCode(result.getConnection().getCreateTableMyOpBean().getTransactionId());
                    }

                } else {
                    // Without a MyOp bean, an empty plan is made that carries only the
                    // connection's plan id as its myop id.
                    selectedPlan = new SelectedMyPlanBean(null, null, null);
                    selectedPlan.setMyopId(result.getConnection().getPlanId());
                }
                // The plan selection date is stamped only when the order has a connection; orders
                // without one leave the earlier value in the shared TransactionBean.
                transaction.setMyPlanSelectionDate(AppUtils2.formatDate(System.currentTimeMillis(), 3));
            }

            // Reservenumbers
            if (result.getReserveNumber() != null) {
                transaction.setSelectedMSISDN(result.getReserveNumber().getNumber());
                transaction.setNumberAmountEncrypted(PbeStringCipher.encrypt(String.valueOf(0), transaction.getSelectedMSISDN()));
                transaction.setReserved(true);
                if (!AppUtils2.isBlank(result.getReserveNumber().getNumberType())) {
                    transaction.setNumberType(result.getReserveNumber().getNumberType().toUpperCase());
                }
                transaction.setNumberSelectionDate(AppUtils2.formatDate(System.currentTimeMillis(), 3));
            }


            // Email, Alternate
            personalDetails = new PersonalDetailsBean();
            PersonalDetailsResetter.clearPersonalDetails(personalDetails);
            personalDetails.setEmail(result.getEmailId());
            personalDetails.setAlternateNumber(result.getAlternateNumber());

            //CorrespondanceAddress
            if (result.getAddress() != null) {
                OrderAddressBean corrAddress = result.getAddress();
                address = new AddressBean();
                address.setHouseNo(corrAddress.getHouseNumber());
                address.setStreetName(corrAddress.getStreetName());
                address.setLocality(corrAddress.getLocality());
                address.setLandmark(corrAddress.getLandmark());
                address.setPinCode(corrAddress.getPincode());
                address.setCityName(corrAddress.getCity());
                address.setStateName(corrAddress.getState());
            }
        }
    }

    /**
     * Final step after login, with three branches. A pending already-logged-in state asks for
     * confirmation. A B2B journey opens home with the JWT. Any other journey logs out, saves the
     * new session in prefs and starts the store login, then continues to fetchProfile.
     */
    private void returnResult() {
        try {
            if (alreadyLoggedIn) {
                // The flag is cleared before the dialog. The OK button calls
                // initiateSilentLogin(true), which sets it again for the retry request; Cancel
                // only closes the dialog.
                alreadyLoggedIn = false;
                AlertDialogUtils.showAlert(activity, 0, alreadyLoggedInMessage, "Ok",
                        "Cancel", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                initiateSilentLogin(true);

                            }
                        }, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                            }
                        });
            } else if (AppUtils2.isB2bJourney()) {
                Bundle extra = new Bundle();
                // The token and URL are stored in the shared launch data before home opens, so
                // later screens can read them after this activity finishes.
                ParsedExternalAppResult.getValue().setJwtToken(jwtToken);
                ParsedExternalAppResult.getValue().setB2bUrl(b2bUrl);
                extra.putString("jwt_token", jwtToken);
                AppUtils2.openHomeWithBundleFlags(activity, extra);
                activity.finish();
            } else {
                // The preference writes follow the logout call, so anything logout resets does not
                // remove them. The JWT and user id are stored only when a JWT was received.
                AppUtils2.logout(activity);
                prefs.putString("agent_type", agentType);
                prefs.putString("access_token", accessToken);
                prefs.putString("sfo_code", sfoCode);
                prefs.putBoolean("isSilentLogin", true);
                prefs.putString("appName", ParsedExternalAppResult.getValue().getAppId());
                if (!AppUtils2.isBlank(jwtToken)) {
                    prefs.putString("jwt_token", jwtToken);
                    prefs.putString("olm_id", ParsedExternalAppResult.getValue().getUserId());
                }
                ProgressDialogUtils2.showProgressDialog(activity);
                loginHelper.startLogin(new ResultCallback3<String, String>() {

                    // Only a result equal to "success", ignoring case, moves on to the profile
                    // fetch; any other string shows the generic error dialog.
                    @Override
                    public void onResult(String result) {
                        if (result.equalsIgnoreCase("success")) {
                            fetchProfile();
                        } else {
                            showErrorDialog("Error", "Something went wrong, please try again");
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions are reported and not rethrown, so the flow stops without a dialog.
            ExceptionReporter.reportError("eCaf", logTag + " >> returnResult >> Exception: " + e, true, e);
        }
    }

    /**
     * Uses its own inner callback instead of `this`, so its result does not pass through
     * onWebServiceSuccess. The progress dialog is dismissed on both success and failure.
     */
    private void fetchProfile() {
        ProgressDialogUtils2.showProgressDialogWithMessage(activity, "Please wait...");
        new EcafApiService2(activity).fetchAgentProfile(RequestConfig.FETCH_PROFILE, new WebServiceCallback() {
            @Override
            public void onWebServiceFailed(RequestConfig type, Object request, String errorCode, String errorMessage) {
                ProgressDialogUtils2.dismissProgressDialog(activity);
                showErrorDialog(errorCode, errorMessage == null ? "Something went wrong. Please try again." : errorMessage);
            }

            @Override
            public void onWebServiceSuccess(RequestConfig type, Object result) {
                ProgressDialogUtils2.dismissProgressDialog(activity);
                ResponseProfileBean responseProfile = (ResponseProfileBean) result;
                // The incomplete-store-address case shows a dialog but does not return, so the
                // status check below still runs.
                if (responseProfile.getStatus() != null
                        && responseProfile.getStatus().getCode().equalsIgnoreCase("POS_ERROR")
                        && responseProfile.getStatus().getMessage().equalsIgnoreCase("Store address is incomplete")) {
                    showErrorDialog("Error", "Store address is incomplete");
                }
                // Routing continues only with a non-empty agent eKYC profile status. The
                // interaction id saved is the eKYC one, or the general one when the eKYC one is
                // empty.
                if (responseProfile.getResult() != null
                        && responseProfile.getResult().getEkycagentProfileStatus() != null
                        && !responseProfile.getResult().getEkycagentProfileStatus().isEmpty()) {
                    prefs.putString("postpaid_pos_agent_ekyc_profile_status", responseProfile.getResult().getEkycagentProfileStatus());
                    prefs.putString(" pos_interaction_id", TextUtils.isEmpty(responseProfile.getResult().getEkycInteractionId()) ? responseProfile.getResult().getInteractionId() : responseProfile.getResult().getEkycInteractionId());
                    navigateNext();
                } else {
                    showErrorDialog("Error", "Something went wrong, please try again");
                }
            }
        });
    }

    /**
     * Returns the ten characters after the last colon, or "" for a blank message. For example,
     * "CAF created:1234567890" gives "1234567890". With no colon, lastIndexOf gives -1 and the
     * first ten characters are taken; the message must have at least ten characters after that
     * point.
     */
    private String extractCafNumber(String message) {
        String result = "";
        if (!AppUtils2.isBlank(message)) {
            int index = message.lastIndexOf(":");
            result = message.substring(index + 1, index + 11);
        }


        return result;
    }


    /**
     * The request id is the stored access token, then "$$", then the current time in milliseconds,
     * for example "abc$$<millis>". The reply comes back to onWebServiceSuccess as SOLVITEC_STATUS,
     * where the progress dialog shown here is dismissed.
     */
    private void initiateSolvitecTask(String appName, String txnId, String status) {

        String accessRequestID = prefs.getString("access_token") + "$$" + System.currentTimeMillis();
        try {
            ProgressDialogUtils2.showProgressDialog(activity);
            new EcafApiClient(activity).checkSolvitecStatus(RequestConfig.SOLVITEC_STATUS, this, accessRequestID, appName, txnId, status);

        } catch (JSONException e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> initiateSolvitecTask >> Exception: " + e, true, e);
        }

    }

    /**
     * Routes after the profile check. An app name of "safo" with an order id fetches the order,
     * either through the third-app controller on a butterfly circle or through the order-details
     * API. The INBOX feature for the matching app id opens the inbox. That app id with an order id
     * opens a screen chosen by role. Everything else opens home. The activity is finished only in
     * the last two cases.
     */
    private void navigateNext() {
        if (ParsedExternalAppResult.getValue() != null && "safo".equalsIgnoreCase(ParsedExternalAppResult.getValue().getAppName()) &&
                ValidationHelper.isNotBlank(ParsedExternalAppResult.getValue().getOrderId())) {
            if (AppUtils2.isButterflyCircle()) {
                initiateOrderTask();
            } else {
                // The session switch is turned on before the order-details fetch, and turned off
                // in the generic home branch further down.
                SessionConfig.getInstance().setEnabled(true);
                initiateOrderDetailsTask();
            }
        } else if (ParsedExternalAppResult.getValue() != null && Objects.equals(ParsedExternalAppResult.getValue().getFeature(), "INBOX") &&
                "AIRTEL_WORK".equalsIgnoreCase(ParsedExternalAppResult.getValue().getAppId())) {
            AppUtils2.openInbox(activity, ParsedExternalAppResult.getValue().getAppId(), ParsedExternalAppResult.getValue().getFeature());
        } else {
            if ((ParsedExternalAppResult.getValue() != null && "AIRTEL_WORK".equalsIgnoreCase(ParsedExternalAppResult.getValue().getAppId()) && ValidationHelper.isNotBlank(ParsedExternalAppResult.getValue().getOrderId()))) {

                String leadList = ParsedExternalAppResult.getValue().getLeadProduct();
                // For this app the JWT stored at login replaces the access token in prefs, so
                // later requests built from "access_token" use it.
                prefs.putString("access_token", prefs.getString("jwt_token"));
                LegacyRoleHelper legacyRoleHelper = new LegacyRoleHelper();
                int leadProductTemp = legacyRoleHelper.getRoleProfileType(activity, leadList);
                // A blank lead list, or a role profile type of 0, falls through to the generic
                // bundle branch. Type 1 opens the cart. Otherwise only the lead "B2BPostpaid"
                // opens home with a bundle, and anything else opens the home menu.
                if (ValidationHelper.isNotBlank(leadList) && leadProductTemp != 0) {
                    if (leadProductTemp == 1) {
                        AppUtils2.openCartMain(activity, ParsedExternalAppResult.getValue().getAppId(), ParsedExternalAppResult.getValue().getOrderId());
                    } else if (ValidationHelper.isNotBlank(leadList) && leadList.equalsIgnoreCase("B2BPostpaid")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("appName", "Konnect");
                        bundle.putString("appId", ParsedExternalAppResult.getValue().getAppId());
                        bundle.putString("orderId", ParsedExternalAppResult.getValue().getOrderId());
                        bundle.putString("leadProduct", leadList);
                        bundle.putString("konnectid", ParsedExternalAppResult.getValue().getKonnectId());
                        bundle.putString("taskId", ParsedExternalAppResult.getValue().getTaskId());
                        // The journey is set to "cocp" before it is read into the bundle, so the
                        // bundle carries the updated value.
                        if (leadList.equalsIgnoreCase("B2BPostpaid"))
                            ParsedExternalAppResult.getValue().setJourney("cocp");

                        bundle.putString("journey", ParsedExternalAppResult.getValue().getJourney());
                        AppUtils2.openHomeWithBundle(activity, bundle);
                    } else {
                        AppUtils2.openHomeMenu(activity);
                    }

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("appName", "Konnect");
                    bundle.putString("appId", ParsedExternalAppResult.getValue().getAppId());
                    bundle.putString("orderId", ParsedExternalAppResult.getValue().getOrderId());
                    bundle.putString("konnectid", ParsedExternalAppResult.getValue().getKonnectId());
                    bundle.putString("leadProduct", leadList);
                    bundle.putString("taskId", ParsedExternalAppResult.getValue().getTaskId());

                    // Besides the lead list, the launch data's product field can also select the
                    // "cocp" journey. For example, a blank lead with product "B2BPostpaid" still
                    // sets it.
                    if ("B2BPostpaid".equalsIgnoreCase(leadList)
                            || ParsedExternalAppResult.getValue().getProduct() != null && "B2BPostpaid".equalsIgnoreCase(ParsedExternalAppResult.getValue().getProduct())) {
                        ParsedExternalAppResult.getValue().setJourney("cocp");
                    }
                    bundle.putString("journey", ParsedExternalAppResult.getValue().getJourney());
                    AppUtils2.openHomeWithBundle(activity, bundle);
                }
            } else {
                SessionConfig.getInstance().setEnabled(false);

                Bundle bundle = new Bundle();
                // Launch details are added only for prepaid, postpaid or cocp journeys; other
                // journeys open home with an empty bundle.
                if (AppUtils2.isPrepaidJourney() || AppUtils2.isPostpaidJourney() || AppUtils2.isCocpJourney()) {
                    bundle.putString("appName", "Konnect");
                    bundle.putString("orderId", ParsedExternalAppResult.getValue().getOrderId());
                    bundle.putString("journey", ParsedExternalAppResult.getValue().getJourney());
                    bundle.putString("taskId", ParsedExternalAppResult.getValue().getTaskId());
                    bundle.putString("konnectid", ParsedExternalAppResult.getValue().getKonnectId());
                    bundle.putString("billingAccountNumber", ParsedExternalAppResult.getValue().getBillingAccountNumber());
                    bundle.putString("agencyName", ParsedExternalAppResult.getValue().getAgencyName());
                }
                AppUtils2.openHomeWithBundle(activity, bundle);
            }
            activity.finish();
        }
    }

    /**
     * The order is processed only when DialogUtils5.isValidResponse returns false.
     * EslResponseChecker then decides between processing the success body and showing the error
     * code and description.
     */
    private void handleButterflyResponse(ResponseOrderButterflyBean data) {
        if (enabled) {
            if (!DialogUtils5.isValidResponse(data)) {
                if (EslResponseChecker.isSuccessful(data)) {
                    processOrder(data.getSuccessResponse());
                } else {
                    showErrorDialog(String.valueOf(data.getErrorResponse().getCode()), data.getErrorResponse().getDescription());
                }
            }
        }
    }

    /**
     * The progress dialog is dismissed first, so it closes on every outcome. A result body means
     * consent was recorded: the "ecaf" app returns to the devices screen, and other apps receive a
     * success cafStatus.
     */
    private void handleConsentResponse(ConsentRespopnse result) {
        ProgressDialogUtils2.dismissProgressDialog(activity);
        try {
            if (enabled) {
                if (result != null && result.getResult() != null) {
                    if ("ecaf".equalsIgnoreCase(ParsedExternalAppResult.getValue().getAppName())) {
                        AppUtils2.openDevicesFragment(activity);
                    } else {
                        HashMap<String, String> out = new HashMap<>();
                        out.put("cafStatus", "Aadhaar CAF Created Successfully");
                        callback.sendCafResponse(out);
                    }
                } else {
                    handleFailure(result, result.getStatus().getCode(), result.getStatus().getMessage());
                }
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> handleConsentResponse >> Exception: " + e, true, e);
        }
    }

    /**
     * Prefers the status carried inside the response object when it has a code, and otherwise uses
     * the code and message passed in. For example, a null response shows errorCode/message. The
     * object must be a BaseResponseBean or null for the cast to succeed.
     */
    private void handleFailure(Object result, String errorCode, String message) {
        BaseResponseBean response;
        ProgressDialogUtils2.dismissProgressDialog(activity);
        response = (BaseResponseBean) result;
        if (response != null && response != null && response.getStatus() != null && response.getStatus().getCode() != null) {
            showErrorDialog(response.getStatus().getCode(), response.getStatus().getMessage());
        } else {
            showErrorDialog(errorCode, message);
        }
    }

    private void handleOrderDetailsResponse(FetchOrderDetails data) {
        try {
            // Only a status code of "Success", ignoring case, continues to processOrder; any other
            // code is shown through handleFailure.
            if ("Success".equalsIgnoreCase(data.getStatus().getCode())) {
                processOrder(data.getResult());
            } else {
                handleFailure(data, data.getStatus().getCode(), data.getStatus().getMessage());
            }
        } catch (Exception e) {
            // The progress dialog is dismissed here because an exception would otherwise leave it
            // up after initiateOrderDetailsTask showed it.
            ProgressDialogUtils2.dismissProgressDialog(activity);
            ExceptionReporter.reportError("eCaf", logTag + " >> handleOrderDetailsResponse >> Exception: " + e, true, e);
        }
    }

    /**
     * A successful status check with a true status shows the message saved in
     * onLenderEkycResponse. A false status shows its own code and message. A Success reply with no
     * result body only dismisses the progress dialog.
     */
    private void handleSolvitecStatusResponse(ResponseSolvitec data) {
        ProgressDialogUtils2.dismissProgressDialog(activity);
        try {
            if (data.getStatus().getCode().equalsIgnoreCase("Success")) {
                if (data.getResult() != null) {
                    if (data.getResult().getSolvitecStatus()) {

                        DialogUtils2.showDialog(activity, solvitecMessage, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Branch order matters: noOperations is checked before
                                // requireConsent, so an order with both set reports the
                                // no-operation status and never asks for consent. The consent
                                // dialog's positive and negative buttons send true and false with
                                // the same cafToken.
                                if (noOperations) {
                                    HashMap<String, String> out = new HashMap<>();
                                    out.put("cafStatus", "This is a no operation case");
                                    callback.sendCafResponse(out);
                                } else if (requireConsent) {
                                    DialogUtils2.showConfirmDialog(activity, consentMessage,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    initiateConsentTask(cafToken, true);
                                                }
                                            }
                                            , new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    initiateConsentTask(cafToken, false);
                                                }
                                            });
                                } else {
                                    launchAadhaarFlow();
                                }
                            }
                        });

                    } else {
                        showErrorDialog(data.getResult().getSolvitecCode(), data.getResult().getSolvitecMessage());
                    }
                }
            } else {
                handleFailure(data, data.getStatus().getCode(), data.getStatus().getMessage());
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> handleSolvitecStatusResponse >> Exception: " + e, true, e);
        }
    }

    /**
     * Handles the silent-login reply by its error code: "Success", "INVALID_VERSION",
     * "ALREADY_LOGGED_IN" or anything else. A success is converted to ResponseLogin with a Gson
     * round trip, from object to JSON and back, so its fields can be read as that type.
     */
    private void handleLoginResponse(ResponseGlobalBean data) {
        ProgressDialogUtils2.dismissProgressDialog(activity);
        Gson gson = new Gson();
        if (data.getError().getErrorCode().equalsIgnoreCase("Success")) {
            ResponseLogin responseGlobalBean = gson.fromJson(gson.toJson(data), ResponseLogin.class);
            // The token's access_token is preferred; its value field is used further down only
            // when no access token was set here or kept from an earlier login.
            if (responseGlobalBean.getResult() != null && responseGlobalBean.getResult().getToken() != null) {
                if (ValidationHelper.isNotBlank(responseGlobalBean.getResult().getToken().getAccess_token())) {
                    accessToken = responseGlobalBean.getResult().getToken().getAccess_token();
                }
            }
            // Roles are saved under "dynamicRoles" wrapped with status code "200". Any exception
            // while saving is dropped so the login can still finish.
            try {
                DynamicLobResponse dynamicLoadRoles = new DynamicLobResponse();
                Status status = new Status();
                status.setCode("200");
                dynamicLoadRoles.setStatus(status);
                dynamicLoadRoles.setDynamicLobData(responseGlobalBean.getResult().getRoles());
                AppDatabase.getInstance(activity).saveUser(new Gson().toJson(dynamicLoadRoles), "dynamicRoles");
            } catch (Exception e) {
                // ignored
            }

            // agent sfoCode
            sfoCode = responseGlobalBean.getResult().getPostpaidSfoCode();

            // accessToken
            if (AppUtils2.isBlank(accessToken)) {
                if (responseGlobalBean.getResult() != null && responseGlobalBean.getResult().getToken() != null) {
                    accessToken = responseGlobalBean.getResult().getToken().getValue();
                }
            }

            // jwtToken
            if (responseGlobalBean.getResult().getJwtTokenResponse() != null) {
                jwtToken = responseGlobalBean.getResult().getJwtTokenResponse().getToken();
            }

            // b2b Url
            b2bUrl = responseGlobalBean.getResult().getB2bUrl();
            if (ValidationHelper.isNotBlank(responseGlobalBean.getResult().getLapuNumber())) {
                prefs.putString("lapu_number", responseGlobalBean.getResult().getLapuNumber());
            }

            prefs.putString("jwt_token", jwtToken);
            agentType = responseGlobalBean.getResult().getAgentType();
            // The flag is cleared so returnResult takes the B2B or store-login branch instead of
            // the confirmation dialog.
            alreadyLoggedIn = false;
            ExceptionReporter.logDebug("eCaf", logTag + " >>JWT Token: [redacted]", true);
            ExceptionReporter.logDebug("eCaf", logTag + " >> Auth Token: [redacted]", true);
            returnResult();

        } else if ("INVALID_VERSION".equals(data.getError().getErrorCode())) {
            // The reply's result object, as a string, becomes the URL that downloadApp opens.
            appUpdateUrl = data.getResult().toString();
            alreadyLoggedIn = false;
            downloadApp();

        } else if ("ALREADY_LOGGED_IN".equals(data.getError().getErrorCode())) {
            // returnResult sees the flag set and shows this message with an OK button that retries
            // the login.
            alreadyLoggedIn = true;
            alreadyLoggedInMessage = data.getError().getErrorMessage();
            returnResult();
        } else {
            // Any other error code ends the flow: after the dialog the caller receives a "Customer
            // Biometric Failed" status.
            DialogUtils2.showDialog(activity, data.getError().getErrorMessage(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    HashMap<String, String> out = new HashMap<>();
                    out.put("cafStatus", "Customer Biometric Failed");
                    callback.sendCafResponse(out);
                }
            });
        }
    }

    /**
     * Stores the flag, reads the app's version code and name, and picks between two login
     * requests. The b2c variant, which also sends the version name, is used for app id "app2",
     * cocp, prepaid or postpaid journeys, or the work app. All others send encrypted credentials.
     * Both reply to the SILENT_LOGIN case.
     */
    public void initiateSilentLogin(boolean alreadyLoggedIn) {
        try {
            this.alreadyLoggedIn = alreadyLoggedIn;
            int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            if ((ParsedExternalAppResult.getValue() != null && ParsedExternalAppResult.getValue().getAppId() != null
                    && ParsedExternalAppResult.getValue().getAppId().equalsIgnoreCase("app2"))
                    || AppUtils2.isCocpJourney()
                    || AppUtils2.isPrepaidJourney() || AppUtils2.isPostpaidJourney() || AppUtils2.isAirtelWorkApp()) {
                new EcafApiService2(activity).loginWithExternalApp(RequestConfig.SILENT_LOGIN, ParsedExternalAppResult.getValue(),
                        String.valueOf(versionCode), versionName, String.valueOf(this.alreadyLoggedIn), this, "https://login.example:9443/cms/api/v1/silentLogin/b2c");
            } else
                new EcafApiService2(activity).sendEncryptedAppCredentials(RequestConfig.SILENT_LOGIN, ParsedExternalAppResult.getValue(),
                        String.valueOf(versionCode), String.valueOf(this.alreadyLoggedIn),
                        this, "https://login.example:9443/cms/api/v1/silentLogin");
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> initiateSilentLogin >> Exception: " + e, true, e);
        }
    }

    /**
     * When reverification is "true", only an informational dialog with no action is shown.
     * Otherwise the order data from populateTransaction is packed into extras, home is opened and
     * this activity finishes.
     */
    public void launchAadhaarFlow() {
        if ("true".equalsIgnoreCase(reverification)) {
            DialogUtils2.showDialog(activity, "Reverification flow is not present", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        } else {
            Bundle extra = new Bundle();
            extra.putString("aadhaar_number", personalDetails.getAdharNumber());
            extra.putString("customer_number", transaction.getSelectedMSISDN());
            extra.putSerializable("selectedplan", selectedPlan);
            extra.putSerializable("personaldetails", personalDetails);
            extra.putSerializable("correspondenceaddrdetails", address);
            extra.putString("isReverification", reverification);
            extra.putString("homeIntent", "homeIntentValue");
            AppUtils2.openHomeWithBundle(activity, extra);
            activity.finish();
        }
    }


    @Override
    public void onLenderEkycResponse(int status, String message) {
        try {
            solvitecMessage = message;
            initiateSolvitecTask(ParsedExternalAppResult.getValue().getAppName(), ParsedExternalAppResult.getValue().getOrderId(), String.valueOf(status));
        } catch (Exception e) {
            initiateSolvitecTask(ParsedExternalAppResult.getValue().getAppName(), ParsedExternalAppResult.getValue().getOrderId(), "");
        }

    }

    /**
     * Failure dispatch. Order-details and status-check failures go to handleFailure with the
     * request object. Login failures prefer the server's error message and report a biometric
     * failure. Consent failures report the error message, or return "ecaf" to the devices screen.
     * Other types are ignored.
     */
    @Override
    public void onWebServiceFailed(RequestConfig type, Object request, String errorCode, String errorMessage) {

        try {
            switch (type) {
                case ORDER_DETAILS:
                    handleFailure(request, errorCode, errorMessage);
                    break;
                case SILENT_LOGIN: {
                    String errorMsg = errorMessage;
                    // The instanceof check also excludes null, so errorMessage is kept unless the
                    // object is a ResponseGlobalBean with an error.
                    if (request != null && request instanceof ResponseGlobalBean) {
                        ResponseGlobalBean globalBean = (ResponseGlobalBean) request;
                        if (globalBean.getError() != null) {
                            errorMsg = globalBean.getError().getErrorMessage();
                        }
                    }
                    DialogUtils2.showDialog(activity, errorMsg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            HashMap<String, String> out = new HashMap<>();
                            out.put("cafStatus", "Customer Biometric Failed");
                            callback.sendCafResponse(out);
                        }
                    });
                    break;
                }
                case ORDER_CONSENT: {
                    DialogUtils2.showDialog(activity, errorMessage, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if ("ecaf".equalsIgnoreCase(ParsedExternalAppResult.getValue().getAppName())) {
                                AppUtils2.openDevicesFragment(activity);
                            } else {
                                HashMap<String, String> out = new HashMap<>();
                                out.put("cafStatus", errorMessage);
                                callback.sendCafResponse(out);
                            }
                        }
                    });
                    break;
                }
                case SOLVITEC_STATUS:
                    handleFailure(request, errorCode, errorMessage);
                    break;
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> onWebServiceFailed >> Exception: " + e, true, e);
        }
    }

    /**
     * Success dispatch by request type. ORDER_DETAILS can carry either reply shape, so its runtime
     * type decides the handler. A wrong cast in any case is caught and reported below.
     */
    @Override
    public void onWebServiceSuccess(RequestConfig type, Object result) {
        try {
            switch (type) {
                case ORDER_DETAILS:
                    if (result instanceof FetchOrderDetails) {
                        handleOrderDetailsResponse((FetchOrderDetails) result);
                    } else {
                        handleButterflyResponse((ResponseOrderButterflyBean) result);
                    }
                    break;
                case SILENT_LOGIN:
                    handleLoginResponse((ResponseGlobalBean) result);
                    break;
                case ORDER_CONSENT:
                    handleConsentResponse((ConsentRespopnse) result);
                    break;
                case SOLVITEC_STATUS:
                    handleSolvitecStatusResponse((ResponseSolvitec) result);
                    break;

            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> onWebServiceSuccess >> Exception: " + e, true, e);

        }
    }

    /**
     * Passes the launch data and this object as listener to the shared controller, then starts its
     * order call. init must come before executeOrderAPI, since both use the same instance.
     */
    public void initiateOrderTask() {
        try {
            ThirdAppLauncherController.getInstance().init(activity,
                    ParsedExternalAppResult.getValue().getToken(),
                    ParsedExternalAppResult.getValue().getUserId(),
                    ParsedExternalAppResult.getValue().getAppName(),
                    ParsedExternalAppResult.getValue().getOrderId(),
                    ParsedExternalAppResult.getValue().getAppId(),
                    ParsedExternalAppResult.getValue().getBillPlanCode(),
                    ParsedExternalAppResult.getValue().getSubmittingChannel(),
                    this);
            ThirdAppLauncherController.getInstance().executeOrderAPI();
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> initiateOrderTask >> Exception: " + e, true, e);

        }
    }

    /**
     * isConsent is true from the dialog's positive button and false from its negative one. The
     * request id is built as in initiateSolvitecTask, and the reply arrives as ORDER_CONSENT.
     */
    public void initiateConsentTask(String token, boolean isConsent) {
        try {
            ProgressDialogUtils2.showProgressDialog(activity);
            String accessRequestID = prefs.getString("access_token") + "$$" + System.currentTimeMillis();
            new EcafApiClient(activity).submitOrderConsent(RequestConfig.ORDER_CONSENT, this, accessRequestID, ParsedExternalAppResult.getValue().getAppName(),
                    ParsedExternalAppResult.getValue().getOrderId(), isConsent, token
            );

        } catch (JSONException e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> initiateConsentTask >> Exception: " + e, true, e);
        }
    }

    /**
     * The reply arrives as ORDER_DETAILS and is handled by handleOrderDetailsResponse, which
     * dismisses the progress dialog shown here only on failure or exception.
     */
    public void initiateOrderDetailsTask() {
        try {
            ProgressDialogUtils2.showProgressDialog(activity);
            String accessRequestID = prefs.getString("access_token") + "$$" + System.currentTimeMillis();
            new EcafApiClient(activity).fetchOrderDetails(RequestConfig.ORDER_DETAILS, this, accessRequestID, ParsedExternalAppResult.getValue().getAppName(),
                    ParsedExternalAppResult.getValue().getOrderId()
            );

        } catch (JSONException e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> initiateOrderTask >> Exception: " + e, true, e);
        }
    }

    /**
     * After the user closes the dialog, the "ecaf" app returns to the devices screen. For other
     * apps, a code of "Forward" or one containing "4191" is reported as a successful CAF with the
     * number from extractCafNumber. For example, code "ERR4191" with message "...:1234567890"
     * gives cafNumber "1234567890". Any other code reports the message as cafStatus.
     */
    private void showErrorDialog(String errorCode, String errorMessage) {
        DialogUtils2.showDialog(activity, errorMessage, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if ("ecaf".equalsIgnoreCase(ParsedExternalAppResult.getValue().getAppName())) {
                    AppUtils2.openDevicesFragment(activity);
                } else {
                    HashMap<String, String> out = new HashMap<>();
                    if ("Forward".equalsIgnoreCase(errorCode) || errorCode.contains("4191")) {
                        out.put("cafStatus", "Aadhaar CAF Created Successfully");
                        out.put("cafNumber", extractCafNumber(errorMessage));
                    } else {
                        out.put("cafStatus", errorMessage);
                    }
                    callback.sendCafResponse(out);
                }
            }
        });
    }

    /**
     * Only result code 200 opens home with the returned bundle; other codes are ignored.
     */
    @Override
    public void bundleData(int resultCode, Bundle bundle) {

        if (resultCode == 200) {
            AppUtils2.openHomeWithBundle(activity, bundle);
        }
    }

    /**
     * The OK button finishes this activity, then opens appUpdateUrl in a view intent. A failure
     * such as an unparsable URL or no app to open it is reported.
     */
    public void downloadApp() {
        AlertDialogUtils.showOkDialogWithListener(activity, activity.getResources().getString(R.string.app_update), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                try {
                    activity.finish();
                    Intent browserIntent =
                            new Intent(Intent.ACTION_VIEW, Uri.parse(appUpdateUrl));
                    activity.startActivity(browserIntent);
                    arg0.dismiss();
                } catch (Exception e) {
                    ExceptionReporter.reportError("eCaf", logTag + " >> downloadApp >> ok(onClick) >> Exception: " + e, true, e);
                }
            }
        });

    }
}
