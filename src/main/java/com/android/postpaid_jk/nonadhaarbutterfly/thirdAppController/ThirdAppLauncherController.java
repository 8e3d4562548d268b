/*
 * Holds the launch parameters of a third-party start and the order data that comes back, in one
 * lazily created shared instance. init records the caller's activity, identifiers and callback and
 * marks the launch as third-party. executeOrderAPI then passes those values to a new
 * OrderFeatureApi, which writes the bill plan code, address, personal details and selected plan
 * back here for later readers.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController;

import android.app.Activity;

import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.ICallBackInterface;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;

public class ThirdAppLauncherController {

    /**
     * Shared instance, created on the first getInstance call and kept for as long as the class
     * stays loaded.
     */
    private static ThirdAppLauncherController getInstance;
    private ICallBackInterface mCallBackInterface;
    private Activity activity;
    private String token;
    /**
     * Only init sets userId, orderId, appId and submittingChannel. billPlanCode and appName also
     * have setters, and OrderFeatureApi overwrites billPlanCode with the order's plan ID.
     */
    private String userId, appName, orderId, appId, billPlanCode, submittingChannel;
    private SelectedMyPlanBean orderSelectedMyPlanBean;
    /**
     * Stays false until init or setThiryPartyLaunch sets it.
     */
    private boolean isThiryPartyLaunch;
    private PersonalDetailsBean personalDetails;
    private AddressBean corrAddress;

    public static ThirdAppLauncherController getInstance() {
        if (getInstance == null) {
            getInstance = new ThirdAppLauncherController();
        }
        return getInstance;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public SelectedMyPlanBean getOrderSelectedMyPlanBean() {
        return orderSelectedMyPlanBean;
    }

    public void setOrderSelectedMyPlanBean(SelectedMyPlanBean orderSelectedMyPlanBean) {
        this.orderSelectedMyPlanBean = orderSelectedMyPlanBean;
    }

    public String getBillPlanCode() {
        return billPlanCode;
    }

    public void setBillPlanCode(String billPlanCode) {
        this.billPlanCode = billPlanCode;
    }

    public PersonalDetailsBean getPersonalDetails() {
        return personalDetails;
    }

    public void setPersonalDetails(PersonalDetailsBean personalDetails) {
        this.personalDetails = personalDetails;
    }

    public AddressBean getCorrAddress() {
        return corrAddress;
    }

    public void setCorrAddress(AddressBean corrAddress) {
        this.corrAddress = corrAddress;
    }

    public ICallBackInterface getmCallBackInterface() {
        return mCallBackInterface;
    }

    public void setmCallBackInterface(ICallBackInterface mCallBackInterface) {
        this.mCallBackInterface = mCallBackInterface;
    }

    public String getSubmittingChannel() {
        return submittingChannel;
    }

    public boolean isThiryPartyLaunch() {
        return isThiryPartyLaunch;
    }

    public void setThiryPartyLaunch(boolean thiryPartyLaunch) {
        isThiryPartyLaunch = thiryPartyLaunch;
    }

    /**
     * Call after init, since the activity, app name, order ID, channel and callback passed on here
     * come from it; each call starts a fresh request.
     */
    public void executeOrderAPI() {
        OrderFeatureApi mOrderFeatureApi = new OrderFeatureApi();
        mOrderFeatureApi.initiateButterflyOrderTask(activity, appName, orderId, submittingChannel, mCallBackInterface);
    }

    /**
     * Token, user ID and app ID are only stored for their getters; the other values feed
     * executeOrderAPI.
     */
    public void init(Activity activity, String token, String userId, String appName, String orderId, String appId, String billPlanCode, String submittingChannel, ICallBackInterface mCallBackInterface) {
        this.activity = activity;
        this.token = token;
        this.userId = userId;
        this.appName = appName;
        this.orderId = orderId;
        this.appId = appId;
        this.billPlanCode = billPlanCode;
        this.submittingChannel = submittingChannel;
        this.mCallBackInterface = mCallBackInterface;
        this.isThiryPartyLaunch = true;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getAppId() {
        return appId;
    }

    public String getOrderId() {
        return orderId;
    }

}
