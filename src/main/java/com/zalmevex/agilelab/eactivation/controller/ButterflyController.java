/*
 * Starts the postpaid activation journey and receives its results through
 * ICallBackInterface.bundleData. executeMitraPostpaid stores the activity and preferences, then
 * resolves connectionType and planType. The first bundle-driven journey kind that matches wins,
 * and its details are copied into the TransactionBean and TransactionEcafButterflyBean singletons.
 * It stores the bundle, calls initData to start the flow with this object as callback, and writes
 * the final types back into the singletons and the bundle. Last, it returns a plan fragment built
 * by the factory. bundleData relies on mGetActivity and mySharedPrefs, which only
 * executeMitraPostpaid sets, so it must have run before any result arrives.
 */
package com.zalmevex.agilelab.eactivation.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.activities.HomeActivity;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.ICallBackInterface;
import com.android.postpaid_jk.beans.ReconnectionDetails;
import com.android.postpaid_jk.beans.TOCValidationDetails;
import com.android.postpaid_jk.beans.TocDetailBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.homes.model.SubOrderList;
import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper;

import java.util.HashMap;

import unnamed.AppUtils2;
import unnamed.AppUtils5;
import unnamed.FlowChecks;
import unnamed.LocationPreferences;
import unnamed.MasterLovCache;
import unnamed.PlanFragmentFactory;
import unnamed.StringUtils2;
import unnamed.TransactionFlowChecks;
import unnamed.UrlEndpoints;

public class ButterflyController implements ICallBackInterface {
    private LocationPreferences mySharedPrefs;
    private String mRegisteredMsisdn;
    /**
     * Set in executeMitraPostpaid; bundleData uses it for navigation and, on code 2002, casts it
     * to HomeActivity.
     */
    private Activity mGetActivity;
    /**
     * Must be set before initData runs, because initData reads the journey flags from it.
     */
    private Bundle mBundle;
    private FetchLocationWrapper fetchLocationWrapper;

    /**
     * Chooses the CAF number and interaction id by journey kind. Repush reuses both from the
     * butterfly bean, a TOC journey takes both from the bundle, and any other journey uses the
     * bundle's interactionId or a newly generated id when that value is blank or missing. It then
     * builds the request from the stored mobile number and JWT and starts the postpaid flow in the
     * container.
     */
    private void initData(Activity mActivity, FragmentManager childFragmentManager) {

        String mCAF = null, interactionId = null;
        if (mBundle.getBoolean("isRepush")) {
            mCAF = TransactionEcafButterflyBean.getInstance().getCafNum();
            interactionId = TransactionEcafButterflyBean.getInstance().getInteractionId();
        } else if (mBundle.getBoolean("isTocJourney")) {
            mCAF = mBundle.getString("cafnumber");
            interactionId = mBundle.getString("toc_interaction_id");
        } else {
            // For example, a bundle without "interactionId" gets a value from
            // AppUtils5.generateUniqueId().
            interactionId = mBundle == null || !StringUtils2.isNotBlankString(mBundle.getString("interactionId")) ? AppUtils5.generateUniqueId() : mBundle.getString("interactionId");
        }
        String mobileNumber = mySharedPrefs.getString("registration_mobile_msisdn");
        // Read at call time; bundleData's 401 branch sets this key to null, so a later start after
        // that reads null.
        String mToken = mySharedPrefs.getString("jwt_token");
        RequestBean requestBean = new RequestBean(mySharedPrefs, "ECAF", mToken,
                "55", "55", interactionId, mobileNumber, mActivity);
        MyApplication.getInstance().setCafNumber("Ecaf");
        // Passing this object as the callback is what routes the flow's results into bundleData.
        MyApplication.getInstance().startPosPaidFlow(R.id.apbContainer, mActivity, childFragmentManager, requestBean, this,
                "https://activation-server.example:9443/eActivate", UrlEndpoints.defaultConfig);

        // In the default branch mCAF is still null, so null is stored as the CAF number.
        TransactionEcafButterflyBean.getInstance().setCafNum(mCAF);

        MasterLovCache.getInstance().refreshLov();
    }

    @Override
    public void bundleData(int resultCodeKey, Bundle extras) {

        try {
            if (401 == resultCodeKey) {
                // Unauthorized: drop the stored tokens and return to login
                LocationPreferences sharedPrefs = LocationPreferences.getInstance(mGetActivity, "eCaf_prefs", Context.MODE_PRIVATE);
                // Both stored tokens are set to null before leaving for login, so the next start
                // cannot reuse them.
                sharedPrefs.putString("access_token", null);
                sharedPrefs.putString("jwt_token", null);
                try {
                    // A failure while clearing session data is ignored so that the login screen
                    // still opens.
                    AppUtils2.clearSessionData();
                } catch (Exception ignored) {
                }
                AppUtils2.openLogin(mGetActivity);
            } else if (2001 == resultCodeKey) {

                if (mySharedPrefs.getBoolean("isSilentLogin") && TransactionFlowChecks.isSpecialOrAesFlow()) {
                    HashMap<String, String> cafDetails = new HashMap<>();

                    // With extras, the CAF number and status come from the flow. Without extras,
                    // only the fixed biometric-failure status is sent.
                    if (extras != null) {
                        cafDetails.put("cafNumber", extras.getString("cafNumber"));
                        cafDetails.put("cafStatus", extras.getString("cafStatus"));
                    } else {
                        cafDetails.put("cafStatus", "Customer Authentic Biometric Failed");
                    }


                    AppUtils2.navigateToFlow(mGetActivity, cafDetails);
                } else {
                    AppUtils2.openDevicesFragment(mGetActivity);
                }
            } else if (2002 == resultCodeKey) {
                // Code 2002 moves to a combined journey: it clears the session, marks the flow as
                // pending, and loads flow id, MSISDN and account id from extras.
                AppUtils2.clearSession(mGetActivity);
                MyApplication.getInstance().setPendingFlag(true);
                TransactionBean transactionBean = TransactionBean.getInstance();
                transactionBean.setCombinedJourney(true);
                FlowManager.getInstance().setFlowType(extras.getInt("flowId"));
                FlowManager.getInstance().setMsisdn(extras.getString("parentMsisdn"));
                // Sets the SIM type only when parentConnectionType is not blank, so a blank value
                // keeps the current SIM type.
                if (StringUtils2.isNotBlankString(extras.getString("parentConnectionType")))
                    MyApplication.getInstance().setSimType(extras.getString("parentConnectionType"));
                MyApplication.getInstance().setAccountId(extras.getString("parentMsisdn"));
                FlowManager.getInstance().setButterflyMigrated(true);
                ((HomeActivity) mGetActivity).proceedToNextStep(extras);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * The bundle must not be null, since it is read before any null check. When no journey branch
     * matches, the connectionType and planType passed by the caller are used unchanged.
     */
    public Fragment executeMitraPostpaid(Activity mActivity, String connectionType, String planType,

                                         FragmentManager childFragmentManager, Bundle bundle) {
        mGetActivity = mActivity;
        mySharedPrefs = LocationPreferences.getInstance(mGetActivity, "eCaf_prefs", Context.MODE_PRIVATE);
        fetchLocationWrapper = new FetchLocationWrapper(mActivity);
        // Third-party launches ignore the passed types and reuse those already in TransactionBean,
        // and also reset the address-checked flag.
        if (bundle.getBoolean("thirdPartyApp")) {
            planType = TransactionBean.getInstance().getPlanType();
            connectionType = TransactionBean.getInstance().getConnectionType();
            TransactionEcafButterflyBean.getInstance().setAddressChecked(false);
        } else if (FlowChecks.isRetailCreateFlow()) {
            planType = bundle.getString("plan_type");
            connectionType = bundle.getString("connectionType");
            TransactionBean.getInstance().setFlowType("retail_create");
        } else if (bundle.getBoolean("isTocJourney")) {
            TransactionEcafButterflyBean.getInstance().setTocJourney(true);
            connectionType = bundle.getString("connectionType");
            planType = bundle.getString("plan_type");
        } else if (bundle.getBoolean("isReconnectionJourney")) {
            TransactionEcafButterflyBean.getInstance().setFlowType("Reconnection");
            connectionType = bundle.getString("connectionType");
            planType = bundle.getString("plan_type");
            // The NPIT parcel is optional; without it only the butterfly bean's flow type marks
            // the reconnection.
            ReconnectionDetails npitDetails = bundle.getParcelable("NPIT_DATA");
            if (npitDetails != null) {
                TransactionBean.getInstance().setFlowType("Reconnection");
                TransactionBean.getInstance().setSelectedMSISDN(npitDetails.getMsisdn());
                TocDetailBean.INSTANCE.setReconnectionResult(npitDetails);
            }
        } else if (FlowChecks.isRetailHomesFlow()) {
            planType = bundle.getString("plan_type");
            connectionType = bundle.getString("connectionType");
            TransactionBean.getInstance().setFlowType("retail_homes");
            TransactionBean.getInstance().setHomesParentOrderId(bundle.getString("extra_homes_order_id"));
            TransactionBean.getInstance().setCreateTxnId(bundle.getString("extra_homes_sub_order_id"));
            if (bundle.containsKey("homes_selected_msisdn"))
                TransactionBean.getInstance().setSelectedMSISDN(bundle.getString("homes_selected_msisdn"));
            TransactionBean.getInstance().setSubOrderList((SubOrderList) bundle.getSerializable("homes_selected_order"));
        } else if (StringUtils2.isNotBlankString(bundle.getString("channel")) && (bundle.getString("channel").equalsIgnoreCase("konnect") || (bundle.getString("channel").equalsIgnoreCase("mobility")))) {
            planType = bundle.getString("plan_type");
            connectionType = bundle.getString("connectionType");
            TransactionBean.getInstance().setFlowType(bundle.getString("channel"));
            TransactionBean.getInstance().setHomesParentOrderId(bundle.getString("extra_homes_order_id"));
            TransactionBean.getInstance().setCreateTxnId(bundle.getString("extra_homes_sub_order_id"));
            if (bundle.containsKey("homes_selected_msisdn"))
                TransactionBean.getInstance().setSelectedMSISDN(bundle.getString("homes_selected_msisdn"));
            TransactionBean.getInstance().setCustomerName(bundle.getString("extra_homes_customer_name"));
            TransactionBean.getInstance().setAlternateNumber(bundle.getString("extra_homes_alternate_number"));
            TransactionBean.getInstance().setEmailId(bundle.getString("extra_homes_email_id"));
            SubOrderList subListSelectedObj = (SubOrderList) bundle.getSerializable("homes_selected_order");
            TransactionBean.getInstance().setSubOrderList(subListSelectedObj);
            // Builds an address only when the sub-order, its attributes and its address are all
            // present, mapping the street field to streetName.
            if (subListSelectedObj != null && subListSelectedObj.getSubOrderAttributes() != null && subListSelectedObj.getSubOrderAttributes().getAddress() != null) {
                AddressBean addressBean = new AddressBean();
                addressBean.setHouseNo(subListSelectedObj.getSubOrderAttributes().getAddress().getHouseNo());
                addressBean.setLocality(subListSelectedObj.getSubOrderAttributes().getAddress().getLocality());
                addressBean.setLandmark(subListSelectedObj.getSubOrderAttributes().getAddress().getLandmark());
                addressBean.setStreetName(subListSelectedObj.getSubOrderAttributes().getAddress().getStreet());
                addressBean.setPinCode(subListSelectedObj.getSubOrderAttributes().getAddress().getPinCode());
                TransactionBean.getInstance().setAddressBean(addressBean);
            }
        } else if (StringUtils2.isNotBlankString(bundle.getString("saWatchId"))) {
            TransactionBean.getInstance().setFlowType("sawatch");
            TransactionBean.getInstance().setSaWatchId(bundle.getString("saWatchId"));
            TransactionBean.getInstance().setIccid(bundle.getString("iccid"));
            TransactionBean.getInstance().setAlternateNumber(bundle.getString("alternateNumber"));
        }
        // Reads the flag from the bean, not from the bundle, so it covers the TOC branch above and
        // also any true value the bean already held. A null value counts as false.
        Boolean isTocJourney = TransactionEcafButterflyBean.getInstance().isTocJourney();
        if (isTocJourney != null && isTocJourney) {
            TOCValidationDetails tocValidationResult = bundle.getParcelable("toc_details");

            if (tocValidationResult != null) {
                TransactionBean.getInstance().setFlowType("toc_flow");
                TransactionBean.getInstance().setSelectedMSISDN(tocValidationResult.getInputMsisdn());
                TocDetailBean.INSTANCE.setTocValidationDetails(tocValidationResult);
            }
        }

        mBundle = bundle;

        initData(mActivity, childFragmentManager);


        // The final connectionType goes back into the bundle, which becomes the plan fragment's
        // arguments, so that fragment sees the resolved value.
        bundle.putString("connectionType", connectionType);
        TransactionBean.getInstance().setPlanType(planType);
        TransactionBean.getInstance().setConnectionType(connectionType);
        TransactionBean.getInstance().setProductType("Postpaid");
        TransactionBean.getInstance().setAadhaar(true);
        MyApplication.getInstance().setVerified(false);
        MasterLovCache.getInstance().refreshLov();
        // The factory picks the plan screen from the product, which is always "Postpaid" here, and
        // the resolved connectionType.
        Fragment postpaidPlan = PlanFragmentFactory.createFragment("Postpaid", connectionType);
        postpaidPlan.setArguments(bundle);


        return postpaidPlan;
    }
}
