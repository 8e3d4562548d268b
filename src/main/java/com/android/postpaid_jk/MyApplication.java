/*
 * Keeps one shared object for the postpaid flow, created on first use, holding the host activity,
 * fragment manager, result callback and request bean together with values that screens set and
 * read through getters and setters. startPosPaidFlow records the host objects, clears the CAF
 * number on TransactionEcafButterflyBean and saves the request bean through PostpaidSessionPrefs.
 * clearSession resets the per-flow fields and, outside the legacy path, also resets the
 * transaction beans and the saved data. getActivity and getAppContext return null until
 * startPosPaidFlow or setActivity has supplied an activity, and again after clearSession.
 */
package com.android.postpaid_jk;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.CountryDetailsBean;
import com.android.postpaid_jk.beans.FloatingBean;
import com.android.postpaid_jk.beans.ICallBackInterface;
import com.android.postpaid_jk.beans.OtherParameters;
import com.android.postpaid_jk.beans.PosPaidRequestBean;
import com.android.postpaid_jk.beans.TocDetailBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.beans.VisaDetailsBean;
import com.android.postpaid_jk.customForm.beans.MasterLov;
import com.android.postpaid_jk.other.MySharedPrefs;

import java.util.List;
import java.util.Map;

import unnamed.PostpaidSessionPrefs;
import unnamed.AppUtils;

public class MyApplication {

    /**
     * Held in a static field, so every caller of getInstance shares these fields for the life of
     * the process or until clearSession resets some of them.
     */
    private static MyApplication instance;

    /**
     * Neither list is touched by clearSession, so values from a finished flow remain visible to
     * the next one until they are replaced.
     */
    List<CommonLov> lovList, secondaryLovList;

    public String mobileNumber;

    public String requestId;

    public String caseId;

    public String applicationId;

    public boolean isEnabled;

    public boolean isVerified;

    public String accountId;

    private String cafNumber;

    private String customerName;

    public MasterLov masterLov;

    private Fragment currentFragment;

    private boolean pendingFlag;

    List<VisaDetailsBean> visaDetailsList;

    private String serviceType;

    private FragmentManager fragmentManager;

    private ICallBackInterface callBackInterface;

    private Activity activity;

    OtherParameters otherParameters;

    private PosPaidRequestBean posPaidRequest;

    private int requestCode;

    private String planId;

    Map<String, CountryDetailsBean> countryDetailsMap;

    private String referenceNumber;

    private String lastKnownValue;

    MySharedPrefs sharedPrefs;

    private String selectedMode;

    private String pinCode;

    private String simType;

    private String secondaryValue;

    private String lastMsisdn;

    private String emailId;

    /**
     * Creates the object on the first call and returns that same object on every later call.
     */
    public static MyApplication getInstance() {
        if (instance == null)
            instance = new MyApplication();
        return instance;
    }

    /**
     * Host objects are stored before the session is saved, so code reached from the save can
     * already read them through the getters.
     */
    public void startPosPaidFlow(int requestCode, Activity activity, FragmentManager fragmentManager, PosPaidRequestBean posPaidRequest, ICallBackInterface callBackInterface, String requestId, String referenceNumber) {
        this.posPaidRequest = posPaidRequest;
        this.requestCode = requestCode;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.callBackInterface = callBackInterface;
        this.requestId = requestId;

        // Clears the CAF number on that bean, so the new flow does not start with a number left
        // from an earlier one.
        TransactionEcafButterflyBean.getInstance().setCafNum(null);

        PostpaidSessionPrefs postpaidSessionPrefs = new PostpaidSessionPrefs();
        // Saves the request bean with the host activity as context; the bean saved is the one
        // stored just above.
        postpaidSessionPrefs.savePostpaidSession(this.posPaidRequest, activity);

    }

    /**
     * Only the per-flow fields are cleared; mobileNumber, accountId, customerName, emailId,
     * masterLov, the LOV lists and the flow settings further down keep their values.
     */
    public void clearSession(boolean isLegacyFlow) {
        // An exception in any reset skips every reset after it, but the activity is still set to
        // null after the catch.
        try {
            requestId = null;
            otherParameters = null;
            fragmentManager = null;
            posPaidRequest = null;
            callBackInterface = null;
            planId = null;
            currentFragment = null;
            referenceNumber = null;
            serviceType = null;
            secondaryValue = null;
            cafNumber = null;
            TransactionBean.getInstance().setParentConsentVerified(false);
            // The legacy path resets only the parent consent flag on TransactionBean; the other
            // path also resets the floating, transaction and TOC beans and the saved data.
            if (!isLegacyFlow) {
                FloatingBean.getInstance().resetAll();
                TransactionBean.getInstance().setConnectionType(null);
                TransactionBean.getInstance().setPlanType(null);
                TransactionBean.getInstance().resetAll();
                TransactionEcafButterflyBean.getInstance().resetAll();
                // Reads the activity before it is cleared below, so the saved data is cleared
                // against the host activity that is still held here.
                AppUtils.clearSavedData(getInstance().activity);
                TocDetailBean.INSTANCE.reset();
            }
        } catch (Exception ble) {
        }
        // Runs even when a reset above has thrown, so the host activity is not held after a
        // session ends.
        activity = null;
    }

    /**
     * Returns false in every case.
     */
    public boolean isLegacyFlow() {
        return false;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public ICallBackInterface getCallBackInterface() {
        return callBackInterface;
    }

    public boolean isPendingFlag() {
        return pendingFlag;
    }

    /**
     * Reads the public isVerified field, which can also be written directly.
     */
    public boolean isVerifiedFlag() {
        return isVerified;
    }

    /**
     * Reads the public isEnabled field, which can also be written directly.
     */
    public boolean isEnabledFlag() {
        return isEnabled;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setPendingFlag(boolean pendingFlag) {
        this.pendingFlag = pendingFlag;
    }

    public void setCountryDetailsMap(Map<String, CountryDetailsBean> countryDetailsMap) {
        this.countryDetailsMap = countryDetailsMap;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMasterLov(MasterLov masterLov) {
        this.masterLov = masterLov;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setSharedPrefs(MySharedPrefs sharedPrefs) {
        this.sharedPrefs = sharedPrefs;
    }

    public void setSelectedMode(String selectedMode) {
        this.selectedMode = selectedMode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setOtherParameters(OtherParameters otherParameters) {
        this.otherParameters = otherParameters;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setSimType(String simType) {
        this.simType = simType;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setSecondaryValue(String secondaryValue) {
        this.secondaryValue = secondaryValue;
    }

    public void setSecondaryLovList(List<CommonLov> secondaryLovList) {
        this.secondaryLovList = secondaryLovList;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setLovList(List<CommonLov> lovList) {
        this.lovList = lovList;
    }

    public String getCafNumber() {
        return cafNumber;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setVisaDetailsList(List<VisaDetailsBean> visaDetailsList) {
        this.visaDetailsList = visaDetailsList;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public Map<String, CountryDetailsBean> getCountryDetailsMap() {
        return countryDetailsMap;
    }

    public void setLastMsisdn(String lastMsisdn) {
        this.lastMsisdn = lastMsisdn;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setCallBackInterface(ICallBackInterface callBackInterface) {
        this.callBackInterface = callBackInterface;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public MasterLov getMasterLov() {
        return masterLov;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getPinCode() {
        return pinCode;
    }

    public OtherParameters getOtherParameters() {
        return otherParameters;
    }

    public String getSimType() {
        return simType;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getSecondaryValue() {
        return secondaryValue;
    }

    public List<CommonLov> getSecondaryLovList() {
        return secondaryLovList;
    }

    public List<CommonLov> getLovList() {
        return lovList;
    }

    public String getLastKnownValue() {
        return lastKnownValue;
    }

    public PosPaidRequestBean getPosPaidRequest() {
        return posPaidRequest;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public List<VisaDetailsBean> getVisaDetailsList() {
        return visaDetailsList;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getLastMsisdn() {
        return lastMsisdn;
    }


    /*
     * Values the host sets for the flow (app type, API generation, recharge screen, the step being
     * edited); they keep their defaults (null, false) until set.
     */
    private String flowType;

    private String editModule;

    private String appType;

    private Fragment rechargeFragment;

    private boolean newApiEnabled;

    private boolean newApiFlow;

    private boolean newFlow;

    private boolean skipParentConnectionType;

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public String getEditModule() {
        return editModule;
    }

    public void setEditModule(String editModule) {
        this.editModule = editModule;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public Fragment getRechargeFragment() {
        return rechargeFragment;
    }

    public void setRechargeFragment(Fragment rechargeFragment) {
        this.rechargeFragment = rechargeFragment;
    }

    public boolean isNewApiEnabled() {
        return newApiEnabled;
    }

    public void setNewApiEnabled(boolean newApiEnabled) {
        this.newApiEnabled = newApiEnabled;
    }

    public boolean isNewApiFlow() {
        return newApiFlow;
    }

    public void setNewApiFlow(boolean newApiFlow) {
        this.newApiFlow = newApiFlow;
    }

    public boolean isNewFlow() {
        return newFlow;
    }

    public void setNewFlow(boolean newFlow) {
        this.newFlow = newFlow;
    }

    /**
     * Getter for the skipParentConnectionType flag; it has no "is" prefix, unlike the other
     * boolean getters.
     */
    public boolean skipParentConnectionType() {
        return skipParentConnectionType;
    }

    public void setSkipParentConnectionType(boolean skipParentConnectionType) {
        this.skipParentConnectionType = skipParentConnectionType;
    }

    /** The application context of the host activity, or null before a flow has started. */
    public android.content.Context getAppContext() {
        return activity != null ? activity.getApplicationContext() : null;
    }
}
