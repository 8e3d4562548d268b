/*
 * Drives the retailer Aadhaar KYC screen. executeKycRequest shows a progress dialog and sends the
 * request with this presenter as the listener. onWebServiceSuccess then accepts either of two
 * response shapes: on success it records the retailer's masked Aadhaar number, name, response code
 * and time in the shared TransactionBean, sets a new unique id, and tells the view to confirm and
 * move to the form; otherwise it shows the first line of the status message. It also masks typed
 * Aadhaar ids for display and relays terms text from TncHandler to the view.
 */
package com.android.postpaid_jk.posKyc.presentator;

import android.app.Activity;
import android.util.Base64;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AadhaarKYCBean;
import com.android.postpaid_jk.posKyc.model.bean.ecaf.AadhaarRequestBean;
import com.android.postpaid_jk.beans.KYCResponse;
import com.android.postpaid_jk.beans.ResponseAadhaarKYCBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.posKyc.PosKycContract;

import java.util.UUID;

import unnamed.CafRequestClient;
import unnamed.CardNumberFormatter;
import unnamed.DialogUtils6;
import unnamed.StringResources5;
import unnamed.StringUtils2;
import unnamed.TncHandler;
import unnamed.TncTextListener;
import unnamed.WebServiceListener2;

public class PosKycPresenter implements PosKycContract.presenter, TncTextListener, WebServiceListener2 {
    /**
     * Used to build dialogs, the request client, TncHandler and the shared preferences, so it must
     * stay a live Activity while requests are pending.
     */
    private Activity mActivity;
    /**
     * Holds the last id given to convertMaskedAadhaarID, whatever its length, and is returned by
     * getAadhaarID.
     */
    private String mAadhaarId;
    PosKycContract.View mPosView;


    public PosKycPresenter(PosKycContract.View posView, Activity activity) {
        this.mPosView = posView;
        this.mActivity = activity;



    }

    /**
     * Handles a KYCResponse with the same steps as the ResponseAadhaarKYCBean branch of
     * onWebServiceSuccess, except that the payload comes from getResult().getAadhaarKYCBean(). The
     * caller has already dismissed the dialog.
     */
    private void handleAgentKycDetails(KYCResponse kycResponse) {
        try {
            if (kycResponse.getStatus().getCode().equalsIgnoreCase("Success")) {
                // A success code with no result shows the parsing error instead of treating the
                // retailer as authenticated.
                if (kycResponse.getResult() == null) {
                    DialogUtils6.showMessage(mActivity, mActivity.getString(StringResources5.parsing_err_msg));
                } else {
                    AadhaarKYCBean aadhaarKycBean = kycResponse.getResult().getAadhaarKYCBean();
                    // These writes go into process-wide singletons, so they replace any earlier
                    // retailer's values for the rest of the transaction.
                    TransactionBean.getInstance().setPosAadharNumber(aadhaarKycBean.getMaskedAadhaarNumber());
                    TransactionBean.getInstance().setPosAgentName(aadhaarKycBean.getName());
                    TransactionBean.getInstance().setPosResponseCode(aadhaarKycBean.getResponseCode());
                    TransactionBean.getInstance().setPosDateTime(aadhaarKycBean.getResponseTime());
                    TransactionBean.getInstance().setRequestor(MyApplication.getInstance().getPosPaidRequest().getLapuNumber());
                    TransactionEcafButterflyBean.getInstance().setUniqueId(generateUniqueId());
                    // The view is told about success before it is asked to navigate. The masked
                    // number is then saved under "agent_aadhaar" in the "eCaf_prefs" file, so it
                    // outlasts this screen.
                    mPosView.ShowAadhaarKycSuccess( "Retailer has been successfully authenticated", "",true);
                    mPosView.navigateTOFormScreen();
                    MySharedPrefs mySharedPref = MySharedPrefs.getInstance(mActivity,
                            "eCaf_prefs", 0);
                    mySharedPref.putString( "agent_aadhaar",
                            aadhaarKycBean.getMaskedAadhaarNumber());
                }
            } else {
                String  status_msg = "";
                if (StringUtils2.isNotBlankString(kycResponse.getStatus().getMessage())) {

                    // Only the part before the first newline is shown. For example, "Auth
                    // failed\nXYZ" splits into two parts and shows "Auth failed", and a message
                    // with no newline is shown whole.
                    String[] msgarray = kycResponse.getStatus().getMessage().split("\n");
                    if (msgarray.length == 2) {

                        status_msg=msgarray[0];
                        try {
                            byte[] data = android.util.Base64.decode(msgarray[1], Base64.DEFAULT);
                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                    else
                        status_msg=msgarray[0];
                }
                // When the message is blank or missing, nothing is shown and the user gets no
                // feedback from this branch.
                if (StringUtils2.isNotBlankString(status_msg))
                    mPosView.ShowAadhaarKycSuccess(status_msg, "",false);
            }
        } catch (Exception e) {
            // Any exception, such as a null status or a null result bean, is only printed, so the
            // screen stays where it was.
            e.printStackTrace();
        }
    }

    @Override
    public void convertMaskedAadhaarID(String aadhaarId) {
        mAadhaarId = aadhaarId;
        if(aadhaarId!=null) {
            if ((aadhaarId.length() == 12)
                    || (aadhaarId.length() == 16))
                mPosView.showMaskedAadhaarId(CardNumberFormatter.maskAndFormat(aadhaarId));
        }

    }

    @Override
    public void executeKycRequest(AadhaarRequestBean aadhaarRequestBean) {
        // The dialog shown here is dismissed by onWebServiceSuccess, by the three-argument
        // onWebServiceFailed, or by the catch below if sending throws.
        mPosView.showDialog();
        try {
            // Recorded before the request is sent, so the device code is set in TransactionBean
            // even if the request later fails.
            TransactionBean.getInstance().setUniqueDeviceCode(aadhaarRequestBean.getRegisteredDeviceCode());
            CafRequestClient cafRequestClient = new CafRequestClient(mActivity);
            // Passing this registers the presenter as the listener, so the result arrives through
            // onWebServiceSuccess or onWebServiceFailed.
            cafRequestClient.requestAadhaarKyc(RequestConfig.AGENT_KYC, this, aadhaarRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
            mPosView.dismissDialog();
        }
    }

    @Override
    public void getTncText(String productType) {
        // This presenter is the TncTextListener, so loaded text comes back through showTncText.
        new TncHandler(mActivity, this).showTnc(productType);
    }

    @Override
    public void onWebServiceSuccess(RequestConfig requestConfig, Object object) {
        // The dialog is dismissed before the response type is checked, so it closes even when the
        // object matches neither response class.
        mPosView.dismissDialog();
        // The two response shapes are checked in order. An object of any other type is ignored
        // after the dismissal.
        if (object instanceof ResponseAadhaarKYCBean) {
            ResponseAadhaarKYCBean responseAadhaarKYCBean = (ResponseAadhaarKYCBean) object;
            try {
                if (responseAadhaarKYCBean.getStatus().getCode().equalsIgnoreCase("Success")) {
                    // Unlike handleAgentKycDetails, this path reads the payload through
                    // getResult().getKycResponse(); a null result throws and is caught below.
                    if (responseAadhaarKYCBean.getResult().getKycResponse() == null) {
                        DialogUtils6.showMessage(mActivity, mActivity.getString(StringResources5.parsing_err_msg));
                    } else {
                        AadhaarKYCBean aadhaarKycBean = responseAadhaarKYCBean.getResult().getKycResponse();
                        TransactionBean.getInstance().setPosAadharNumber(aadhaarKycBean.getMaskedAadhaarNumber());
                        TransactionBean.getInstance().setPosAgentName(aadhaarKycBean.getName());
                        TransactionBean.getInstance().setPosResponseCode(aadhaarKycBean.getResponseCode());
                        TransactionBean.getInstance().setPosDateTime(aadhaarKycBean.getResponseTime());
                        TransactionBean.getInstance().setRequestor(MyApplication.getInstance().getPosPaidRequest().getLapuNumber());
                        TransactionEcafButterflyBean.getInstance().setUniqueId(generateUniqueId());
                        mPosView.ShowAadhaarKycSuccess( "Retailer has been successfully authenticated", "",true);
                        mPosView.navigateTOFormScreen();
                        MySharedPrefs mySharedPref = MySharedPrefs.getInstance(mActivity,
                                "eCaf_prefs", 0);
                        mySharedPref.putString( "agent_aadhaar",
                                aadhaarKycBean.getMaskedAadhaarNumber());
                    }
                } else {
                    String  status_msg = "";
                    if (StringUtils2.isNotBlankString(responseAadhaarKYCBean.getStatus().getMessage())) {

                        String[] msgarray = responseAadhaarKYCBean.getStatus().getMessage().split("\n");
                        if (msgarray.length == 2) {

                            status_msg=msgarray[0];
                            try {
                                byte[] data = android.util.Base64.decode(msgarray[1], Base64.DEFAULT);
                            } catch (IllegalArgumentException ignored) {
                            }
                        }
                        else
                            status_msg=msgarray[0];
                    }
                    if (StringUtils2.isNotBlankString(status_msg))
                        mPosView.ShowAadhaarKycSuccess(status_msg, "",false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if(object instanceof KYCResponse){
            KYCResponse kycResponse=(KYCResponse)object;
            handleAgentKycDetails(kycResponse);
        }
    }

    private String generateUniqueId() {
        // Joins a random UUID string with the current epoch milliseconds and no separator, giving
        // the 36-character UUID followed by the digits of the time.
        return UUID.randomUUID().toString() + System.currentTimeMillis();
    }

    /**
     * Does nothing, leaving any shown dialog in place; only the three-argument overload dismisses
     * it.
     */
    public void onWebServiceFailed(RequestConfig requestConfig, String s, String s1, Object object) {
    }

    @Override
    public void onWebServiceFailed(RequestConfig requestConfig, String s, String s1) {
        // Only dismisses the dialog; the error code and text are not shown to the user.
        mPosView.dismissDialog();
    }

    @Override
    public void showTncText(String termsAndconditionsText) {
        mPosView.showTncText(termsAndconditionsText);
    }

    /**
     * Returns the last id passed to convertMaskedAadhaarID, which may be null or of a length that
     * was never shown.
     */
    public String getAadhaarID() {
        return mAadhaarId;
    }
}
