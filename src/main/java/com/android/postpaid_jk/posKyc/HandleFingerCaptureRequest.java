/*
 * Starts a finger capture through the finger capture SDK and turns the returned PID data into an
 * AadhaarRequestBean for the caller. executeFingerCaptureRequest checks the Aadhaar number length
 * when aadhaarType is 1, builds a KYC or AUTH PID request from type, and passes this object to the
 * SDK as its callback. The SDK answers through pidData, which moves to the main thread and shows a
 * strength indicator for three seconds. It then hands the built bean to
 * CallBackInterface.aadhaarRequest. Because aadhaarType starts at -1, setAadhaarType must be
 * called before executing for the length check to apply.
 */
package com.android.postpaid_jk.posKyc;

import com.android.postpaid_jk.R;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.calvetix.sdk.ekyc.fingercapture.fingerscan.FingerCapture;
import com.calvetix.sdk.ekyc.fingercapture.pidblock.PIDBean;
import com.calvetix.sdk.ekyc.fingercapture.pidblock.PIDRequestBean;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.posKyc.model.bean.ecaf.AadhaarRequestBean;
import com.android.postpaid_jk.beans.TransactionBean;

import unnamed.StringUtils2;

/**
 * HandleFingerCaptureRequest
 * This class is responsible for handling request of Finger Capturing
 */

public class HandleFingerCaptureRequest implements com.calvetix.sdk.ekyc.fingercapture.fingerscan.CallBackInterface {


    /**
     * The same strings are written into the request bean as its action in pidBlockCreator.
     */
    public final static String KYC = "KYC";
    public final static String AUTH = "AUTH";
    private final String CLASS_NAME = "AadhaarFingerCaptureReq";
    private Context mContext;
    private String mAadhaarNumber;
    private String mLapuNumber;
    /**
     * Expected to equal KYC or AUTH; any other value starts no capture and leaves the bean's
     * action unset.
     */
    private String type;
    private ImageView ivScanStrength;
    private CallBackInterface mCallBackInterface;
    /**
     * Set only by the second constructor, so the first leaves it false; copied into the bean's
     * agent KYC flag.
     */
    private boolean isAgent;
    private final boolean showClassLog = true;
    /**
     * Posted on the indicator with a delay and removed before each new success, so a quick second
     * scan restarts the three-second display instead of hiding it early.
     */
    private final Runnable hideScanStrength = new Runnable() {
        @Override
        public void run() {
            ivScanStrength.setVisibility(View.GONE);
        }
    };

    /**
     * Compared with the PID service type; on a match the request gets the terminal id "public".
     */
    private static final String AADHAAR_1 = "1";

    private static final String AADHAAR_2 = "2";

    public HandleFingerCaptureRequest(Context context, String mAadhaarNumber, String mLapuNumber, String type, ImageView ivScanStrength, CallBackInterface callBackInterface) {
        this.mContext = context;
        this.mAadhaarNumber = mAadhaarNumber;
        this.mLapuNumber = mLapuNumber;
        this.type = type;
        this.ivScanStrength = ivScanStrength;
        this.mCallBackInterface = callBackInterface;
    }

    // Aadhaar scenario; type 1 requires a full 12 digit Aadhaar number
    private int aadhaarType = -1;

    public HandleFingerCaptureRequest(Context context, String mAadhaarNumber, String mLapuNumber, String type, boolean isAgent, ImageView ivScanStrength, CallBackInterface callBackInterface) {
        this.mContext = context;
        this.mAadhaarNumber = mAadhaarNumber;
        this.mLapuNumber = mLapuNumber;
        this.type = type;
        this.isAgent = isAgent;
        this.ivScanStrength = ivScanStrength;
        this.mCallBackInterface = callBackInterface;
    }

    public int getAadhaarType() {
        return aadhaarType;
    }

    public void executeFingerCaptureRequest() {
        try {
            int check = -1;
            if (aadhaarType == 1) {
                // Only a length floor: an 11-character number shows a toast and returns before any
                // capture, while 12 or more passes; digits are not checked.
                if (mAadhaarNumber.length() < 12) {
                    Toast.makeText(mContext, "Please enter 12 digit Aadhaar Number", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // A string switch matches exactly and case-sensitively against the two constants.
            switch (type) {
                case KYC:
                    check = 0;
                    break;
                case AUTH:
                    check = 1;
            }

            switch (check) {
                case 0:
                    boolean flag = true;
                    // Uses the configured biometric environment when present, otherwise "P"; KYC
                    // passes true and AUTH passes false as the first PIDRequestBean argument.
                    PIDRequestBean pidRequestBean = MyApplication.getInstance().getPosPaidRequest().getBiometricEnv() != null ?
                            new PIDRequestBean(flag, MyApplication.getInstance().getPosPaidRequest().getBiometricEnv()) : new PIDRequestBean(flag, "P");
                    pidRequestBean.setKYCVersion("2.5");
                    FingerCapture.getInstance().capture(mContext, this, pidRequestBean);
                    break;
                case 1:
                    pidRequestBean = new PIDRequestBean(false, MyApplication.getInstance().getPosPaidRequest().getBiometricEnv() != null ?
                            MyApplication.getInstance().getPosPaidRequest().getBiometricEnv() : "P");
                    pidRequestBean.setKYCVersion("2.5");
                    FingerCapture.getInstance().capture(mContext, this, pidRequestBean);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(mContext, "Please try again", Toast.LENGTH_SHORT).show();
        } catch (Error ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void pidData(final PIDBean pidBean, final int status, final String msg) {
        try {
            // Posting to the main looper keeps the view changes and toasts on the UI thread,
            // whatever thread calls pidData.
            android.os.Handler handler = new android.os.Handler(Looper
                    .getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Status 0 is the only success path; any other status shows the SDK's
                        // message and builds no request.
                        if (status == 0) {
                            ivScanStrength.removeCallbacks(hideScanStrength);
                            // The drawable is set only while the activity is running, but the view
                            // is shown either way; the cast means the context given to the
                            // constructor must be an Activity.
                            if (StringUtils2.isActivityRunning(((Activity) mContext))) {
                                ivScanStrength.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_strong));
                            }
                            ivScanStrength.setVisibility(View.VISIBLE);
                            ivScanStrength.postDelayed(hideScanStrength, 3000);
                            AadhaarRequestBean aadhaarRequestBean = pidBlockCreator(pidBean);
                            mCallBackInterface.aadhaarRequest(aadhaarRequestBean);
                        } else {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(mContext, "Please try again", Toast.LENGTH_SHORT).show();
                    } catch (Error e) {
                        Toast.makeText(mContext, "Please try again", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    public interface CallBackInterface {
        void aadhaarRequest(AadhaarRequestBean requestBean);
    }

    public void setAadhaarType(int aadhaarType) {
        this.aadhaarType = aadhaarType;
    }

    /**
     * Copies the PID fields and registered-device details from the SDK bean into a new
     * AadhaarRequestBean. It adds the Aadhaar number, agent flag and Lapu number held here. Only
     * KYC requests also take the activation type from TransactionBean's product type.
     */
    public AadhaarRequestBean pidBlockCreator(PIDBean pidBean) {
        TransactionBean transactionBean = TransactionBean.getInstance();
        AadhaarRequestBean requestBean = new AadhaarRequestBean();
        switch (type) {
            case KYC:
                requestBean.setAction(KYC);
                requestBean.setActivationType(transactionBean.getProductType());
                break;
            case AUTH:
                requestBean.setAction(AUTH);
                break;
        }
        requestBean.setUid(mAadhaarNumber);
        requestBean.setAgentKyc(isAgent);
        requestBean.setPid(pidBean.getPid());
        requestBean.setPidTs(pidBean.getPidTs());
        requestBean.setHmac(pidBean.getHmac());
        requestBean.setKey(pidBean.getSkey());
        requestBean.setUdc(pidBean.getUdc());
        requestBean.setCi(pidBean.getCi());
        requestBean.setServiceType(pidBean.getServiceType());
        requestBean.setSubType(pidBean.getSubType());
        if (AADHAAR_1.equals(pidBean.getServiceType()))
            requestBean.setTerminalId("public");

        requestBean.setRegisteredDeviceCode(pidBean.getRegisteredDeviceCode());
        requestBean.setRegisteredDeviceServiceVersion(pidBean.getRegisteredDeviceServiceVersion());
        requestBean.setRegisteredDeviceModelID(pidBean.getRegisteredDeviceModelID());
        requestBean.setRegisteredDeviceServiceID(pidBean.getRegisteredDeviceServiceID());
        requestBean.setRegisteredDeviceProviderCode(pidBean.getRegisteredDeviceProviderCode());
        requestBean.setRegisteredDevicePublicKeyCertificate(pidBean.getRegisteredDevicePublicKeyCertificate());
        requestBean.setLapuNumber(mLapuNumber);
        return requestBean;
    }

}
