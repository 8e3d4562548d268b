/*
 * Fetches a third-party order by ID and hands its contents to the app's normal activation flow, or
 * reports failure back to the launching app. initiateButterflyOrderTask sends the ORDER_DETAILS
 * request with this object as listener. A successful reply is copied into the shared
 * TransactionBean and this object's fields by organiseOrderData, then startNormalFLow packs them
 * into a Bundle for the callback and the ThirdAppLauncherController. An error reply shows a dialog
 * whose button either signals the host app or returns a CAF status result to the caller.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.ICallBackInterface;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.customForm.beans.StatusBean;
import com.android.postpaid_jk.network.RequestConfig;
import com.zalmevex.agilelab.eactivation.order.beans.CafBean;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans.OrderAddressBean;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans.OrderBean;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans.ResponseCafStatusBean;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans.ResponseOrderButterflyBean;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;

import unnamed.PbeStringCipher;
import unnamed.AppUtils;
import unnamed.DialogUtils6;
import unnamed.EcafApiClient2;
import unnamed.PersonalDetailsHelper;
import unnamed.ProgressDialogUtils;
import unnamed.ResponseChecker;
import unnamed.TransactionFlowChecks;
import unnamed.UiUtils;
import unnamed.WebServiceListener2;

public class OrderFeatureApi implements WebServiceListener2 {

    /**
     * Receives the result bundle; it is set by initiateButterflyOrderTask, so that must run before
     * any response is handled.
     */
    ICallBackInterface mCallBackInterface;
    private Activity mActivity;
    private SelectedMyPlanBean orderSelectedMyPlanBean;
    private PersonalDetailsBean personalDetails;
    private AddressBean corrAddress;
    private TransactionBean txn;
    private String mAppName;
    private String mOrderId;
    private String mSubmittingChannel;
    /**
     * These four fields are copied from the order in organiseOrderData.
     */
    private boolean noOperations;
    private boolean isRequireConsent;
    private String orderCafNumber;
    private String consentMessage;

    /**
     * Returns up to 10 characters after the last colon, e.g. "ref:ABCDE12345" gives "ABCDE12345".
     * With no colon, lastIndexOf is -1, so the first 10 characters are taken. A blank message
     * gives "".
     */
    private String extractCafNumber(String message) {

        if (!AppUtils.isBlank(message)) {
            int start = message.lastIndexOf(":");

            int end = Math.min(start + 11, message.length());
            return message.substring(start + 1, end);
        }
        return "";

    }


    @Override
    public void onWebServiceFailed(RequestConfig request, String error_code, String message) {

    }

    @Override
    public void onWebServiceSuccess(RequestConfig request, Object response) {
        try {
            // Only ORDER_DETAILS replies are handled; other request types fall through.
            switch (request) {
                case ORDER_DETAILS:
                    handleButterflyOrderDetailsResponse((ResponseOrderButterflyBean) response);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * A null response does nothing; a failed one shows its error code and description in a dialog.
     */
    private void handleButterflyOrderDetailsResponse(ResponseOrderButterflyBean response) {
        if (!UiUtils.isNull(response)) {
            if (ResponseChecker.isSuccessful(response)) {
                navigateOrderFlow(response.getSuccessResponse());
            } else {
                showDialog(String.valueOf(response.getErrorResponse().getCode()), response.getErrorResponse().getDescription());

            }
        }
    }


    private void navigateOrderFlow(OrderBean data) {

        if (data != null) {
            organiseOrderData(data);
            startNormalFLow();
        }
    }

    /**
     * Clears the TransactionBean singleton and refills it from the order, so any earlier
     * transaction data in it is lost.
     */
    private void organiseOrderData(OrderBean order) {
        TransactionBean.getInstance().setConnectionType(null);
        TransactionBean.getInstance().setPlanType(null);
        TransactionBean.getInstance().resetAll();
        txn = TransactionBean.getInstance();
        if (order != null) {
            // Flow type is the submitting channel for the "ecaf" app and the app name otherwise; a
            // non-null consumer name below overrides either.
            if ("ecaf".equalsIgnoreCase(mAppName)) {
                txn.setFlowType(mSubmittingChannel);
            } else {
                txn.setFlowType(mAppName);
            }
            if (order != null && order.getConsumerName() != null) {
                txn.setFlowType(order.getConsumerName());
            }
            txn.setCreateTxnId(mOrderId);
            noOperations = order.isNoOperations();
            isRequireConsent = order.isRequireConsent();
            orderCafNumber = order.getCafToken();
            consentMessage = order.getConsentMessage();

            if (order.getConnection() != null) {
                // The plan ID is stored on the launcher controller as the bill plan code, and it
                // also becomes the plan code or identifier of the selected plan.
                ThirdAppLauncherController.getInstance().setBillPlanCode(order.getConnection().getPlanId());
                txn.setProductType(order.getConnection().getProductType());
                txn.setConnectionType(order.getConnection().getConnectionType());
                txn.setPlanType(order.getConnection().getPlanType());


                if (order.getConnection().getCreateTableMyOpBean() != null) {
                    orderSelectedMyPlanBean = CoreMyPlanUtils.createPlanBean(order.getConnection().getCreateTableMyOpBean(), order.getConnection().getPlanId());
                } else {
                    // Without detailed plan data, an empty plan is built whose identifier is just
                    // the plan ID.
                    orderSelectedMyPlanBean = new SelectedMyPlanBean(null, null, null);
                    orderSelectedMyPlanBean.setMyopId(order.getConnection().getPlanId());
                }
                txn.setMyPlanSelectionDate(AppUtils.formatDate(System.currentTimeMillis(), 3));


            }

            if (order.getReserveNumber() != null) {
                txn.setSelectedMSISDN(order.getReserveNumber().getNumber());
                // A reserved number carries an amount string of "0", encrypted with
                // PbeStringCipher together with the number.
                txn.setNumberAmountEncrypted(PbeStringCipher.encrypt("" + 0, txn.getSelectedMSISDN()));
                txn.setReserved(true);
                if (!AppUtils.isBlank(order.getReserveNumber().getNumberType())) {
                    txn.setNumberType(order.getReserveNumber().getNumberType().toUpperCase());
                }

                txn.setNumberSelectionDate(AppUtils.formatDate(System.currentTimeMillis(), 3));


            }

            // Personal details are always created and hold only the email and alternate number
            // from the order. The address is built only when the order has one, so on a fresh
            // instance corrAddress otherwise stays null.
            personalDetails = new PersonalDetailsBean();
            PersonalDetailsHelper.savePersonalDetails(personalDetails);
            personalDetails.setEmail(order.getEmailId());
            personalDetails.setAlternateNumber(order.getAlternateNumber());
            if (order.getAddress() != null) {

                OrderAddressBean address = order.getAddress();
                corrAddress = new AddressBean();
                corrAddress.setHouseNo(address.getHouseNumber());
                corrAddress.setStreetName(address.getStreetName());
                corrAddress.setLocality(address.getLocality());
                corrAddress.setLandmark(address.getLandmark());
                corrAddress.setPinCode(address.getPincode());
                corrAddress.setCityName(address.getCity());
                corrAddress.setStateName(address.getState());

            }
        }
    }

    /**
     * Stores the launch arguments for the response handlers, shows a progress dialog and sends the
     * request; the reply arrives through onWebServiceSuccess.
     */
    public void initiateButterflyOrderTask(Activity mActivity, String mAppName, String orderId, String submittingChannel, ICallBackInterface mCallBackInterface) {
        try {
            this.mActivity = mActivity;
            this.mAppName = mAppName;
            this.mOrderId = orderId;
            this.mSubmittingChannel = submittingChannel;
            this.mCallBackInterface = mCallBackInterface;
            ProgressDialogUtils.showProgressDialog(mActivity);
            EcafApiClient2 mClient = new EcafApiClient2(mActivity);
            mClient.requestButterflyOrder(RequestConfig.ORDER_DETAILS, OrderFeatureApi.this, mAppName, orderId, submittingChannel);
        } catch (JSONException e) {

        }

    }

    /**
     * Reads "cafStatus" from the map; a success message yields a Success StatusBean and, when
     * "cafNumber" is present, a CafBean. The activity result is RESULT_OK either way, with the
     * status code in the "cafStatus" extra and both beans as JSON in "cafResponse", and the
     * activity then finishes.
     */
    public void sendResultToLauncherApp(HashMap<String, String> map) {

        String cafStatus = map.get("cafStatus");
        CafBean cafBean = null;
        StatusBean statusBean;
        if (TransactionFlowChecks.isCafSuccessMessage(cafStatus)) {
            statusBean = new StatusBean("Success", cafStatus);
            if (map.containsKey("cafNumber")) {
                cafBean = new CafBean(map.get("cafNumber"));
            }
        } else {
            statusBean = new StatusBean("Failure", cafStatus);
        }
        ResponseCafStatusBean mCafStatusBean = new ResponseCafStatusBean(statusBean, cafBean);
        Intent BackIntent = new Intent();
        Gson gson = new Gson();
        BackIntent.putExtra("cafStatus", statusBean.getStatusCode());
        BackIntent.putExtra("cafResponse", gson.toJson(mCafStatusBean));
        mActivity.setResult(Activity.RESULT_OK, BackIntent);
        mActivity.finish();

    }

    /**
     * Needs organiseOrderData to have run first, since txn is read here. Result code 200 goes to
     * the callback with the number, plan, details and address, and the last three objects are also
     * kept on the launcher controller after the activity finishes.
     */
    public void startNormalFLow() {
        Bundle bundle = new Bundle();
        bundle.putString("customer_number", txn.getSelectedMSISDN());
        bundle.putSerializable("selectedplan", orderSelectedMyPlanBean);
        bundle.putSerializable("personaldetails", personalDetails);
        bundle.putSerializable("correspondenceaddrdetails", corrAddress);
        bundle.putString("homeIntent", "homeIntentValue");
        bundle.putBoolean("thirdPartyApp", true);
        mCallBackInterface.bundleData(200, bundle);
        mActivity.finish();
        ThirdAppLauncherController.getInstance().setCorrAddress(corrAddress);
        ThirdAppLauncherController.getInstance().setPersonalDetails(personalDetails);
        ThirdAppLauncherController.getInstance().setOrderSelectedMyPlanBean(orderSelectedMyPlanBean);
    }

    private void showDialog(final String responseCode, String message) {
        DialogUtils6.showAlertDialog(mActivity, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // For the "ecaf" app, the app-level callback gets code 2001 with no data;
                // otherwise a status map is sent back to the launching app.
                if ("ecaf".equalsIgnoreCase(mAppName)) {
                    MyApplication.getInstance().getCallBackInterface().bundleData(2001, null);
                } else {
                    HashMap<String, String> cafStatusMap = new HashMap<>();

                    // A "Forward" code, or one containing "4191", is reported as a created CAF
                    // with the number taken from the message; any other code reports the message
                    // itself as the status.
                    if (("Forward".equalsIgnoreCase(responseCode)) || (responseCode.contains("4191"))) {
                        cafStatusMap.put("cafStatus", "Aadhaar CAF Created Successfully");
                        cafStatusMap.put("cafNumber", extractCafNumber(message));
                    } else {
                        cafStatusMap.put("cafStatus", message);
                    }
                    sendResultToLauncherApp(cafStatusMap);
                }
            }
        });
    }
}
