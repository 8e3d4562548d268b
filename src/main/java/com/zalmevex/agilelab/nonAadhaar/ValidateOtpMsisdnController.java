/*
 * Checks the device's phone number with a server call and, when the server replies 409, opens an
 * OTP entry dialog that an SMS broadcast can fill in. validateMsisdn asks for the phone-numbers
 * permission, then executeValidateMsisdnApi sends a new interaction id with the IMEI and IMSI. The
 * reply comes back through this object's own WebServiceCallback methods. The interaction id and
 * the OtpFragment are kept in fields so the reply handler and the broadcast receiver can reuse
 * them. The receiver does useful work only after registerReciver has been called and a 409 reply
 * has created the fragment.
 */
package com.zalmevex.agilelab.nonAadhaar;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.agilelab.eactivation.beans.ValidateOtpResponseBean;
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;
import com.zalmevex.agilelab.nonAadhaar.customView.OtpFragment;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import unnamed.AppUtils5;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.AlertDialogUtils;
import unnamed.EcafApiClient;
import unnamed.LocationPreferences;
import unnamed.MasterLovCache;
import unnamed.ProgressDialogUtils2;
import unnamed.StringUtils2;
import unnamed.WebServiceCallback;

public class ValidateOtpMsisdnController implements WebServiceCallback {


    /**
     * Supplied by the screen: onSuccess receives the number the server confirmed plus the
     * interaction id of that same request. invalidToken is called only after the user dismisses
     * the token error dialog.
     */
    public interface CallBackListner {
        void onSuccess(String registeredMsisdn, String interactionId);

        void invalidToken();

    }

    private Activity activity;
    private FragmentManager fragmentManager;
    private OtpFragment dialogFragment;
    private CallBackListner callBackListner;
    /**
     * Generated anew on each executeValidateMsisdnApi call and reused by the OtpFragment and the
     * success callback, so every step of one attempt shares one id.
     */
    private String interactionid;

    public ValidateOtpMsisdnController(Activity activity, FragmentManager fragmentManager, CallBackListner callBackListner) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.callBackListner = callBackListner;
    }


    private BroadcastReceiver otpReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


            if (activity == null) {
                return;
            }

            try {

                // Before a 409 reply has created the fragment, dialogFragment is still null, so
                // this throws and the catch below discards the broadcast.
                String msisdn = dialogFragment.getMsisdn();

                // The SMS text arrives in the "OTP" extra. getOTP returns an empty string when the
                // text does not match the template, and that empty value is still passed to
                // setOtp.
                String otp = getOTP(intent.getExtras().getString("OTP"), MasterLovCache.getInstance().getSmsTemplateValidateMsisdn(), msisdn);

                dialogFragment.setOtp(otp);

            } catch (Exception ignore) {
            }

        }
    };


    // The first six characters are the OTP; the rest of the message must match the SMS template.
    public static String getOTP(String message, String smsTemplate, String registeredMsisdn) {


        {


            // A message shorter than six characters throws here, which the receiver's catch
            // absorbs. Example: "123456 is your code for 9876543210" with template "{otp} is your
            // code for {registeredMsisdn}" gives otp "123456" and template "is your code for
            // 9876543210". The trimmed remainder contains that template, so "123456" is returned.
            String otp = message.substring(0, 6);


            // Removing the {otp} placeholder instead of filling it lets the template match the
            // text after the code. Lowercasing both sides makes the comparison ignore case.
            smsTemplate = smsTemplate.replace("{registeredMsisdn}", registeredMsisdn).replace("{otp}", "");


            smsTemplate = smsTemplate.toLowerCase().trim();
            message = message.substring(6).toLowerCase().trim();


            if (message.contains(smsTemplate)) {

                try {
                    // Parsing only checks that the six characters form a number; the original
                    // string is returned, so leading zeros are kept.
                    Integer.parseInt(otp);
                    return otp;
                } catch (Exception e) {
                    return "";
                }

            } else {
                return "";
            }

        }
    }


    void executeValidateMsisdnApi() {
        try {

            // Stored before the call so onWebServiceSuccess and the OTP fragment use the same id
            // as the request.
            interactionid = getInteractionId();

            ProgressDialogUtils2.showProgressDialog(activity);
            EcafApiClient apiClient = new EcafApiClient(activity);
            // Passing this as the callback routes the reply to onWebServiceSuccess or
            // onWebServiceFailed, and both of them dismiss the progress dialog shown above.
            apiClient.validateOtp(RequestConfig.VALIDATE_MSISN, getImei(), getImsi(), interactionid, this);

        } catch (Exception ignore) {
            // Reached only if building or sending the request throws; it shows the same message as
            // a failed call.
            ProgressDialogUtils2.dismissProgressDialog(activity);
            StringUtils2.showMessageDialog(activity, "invalid Response from server", null);
        }

    }

    public String getImei() {
        TelephonyManager mTelephonyMgr = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        int checkSelfPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
        // Without READ_PHONE_STATE the identifier is sent as an empty string instead of being read
        // from the TelephonyManager.
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        return mTelephonyMgr.getDeviceId().toString();
    }

    public String getImsi() {
        TelephonyManager mTelephonyMgr = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        int checkSelfPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        return mTelephonyMgr.getSubscriberId().toString();
    }


    @Override
    public void onWebServiceFailed(RequestConfig requestConfigUrl, Object failureMessage, String code, String ecafMessage) {
        ProgressDialogUtils2.dismissProgressDialog(activity);
        StringUtils2.showMessageDialog(activity, "invalid Response from server", null);
    }

    @Override
    public void onWebServiceSuccess(RequestConfig requestUrl, Object object) {
        ProgressDialogUtils2.dismissProgressDialog(activity);
        // Only replies to VALIDATE_MSISN are handled; any other request type just has its progress
        // dialog dismissed.
        if (requestUrl == RequestConfig.VALIDATE_MSISN) {
            ValidateOtpResponseBean responseBean = (ValidateOtpResponseBean) object;
            if (responseBean == null || responseBean.getStatus() == null) {
                StringUtils2.showMessageDialog(activity, "invalid Response from server", null);
                return;
            } else if (StringUtils2.isNotBlankString(responseBean.getStatus().getCode()) && responseBean.getStatus().getCode().equalsIgnoreCase("409")) {

                LocationPreferences preferences = LocationPreferences.getInstance(activity, "eCaf_prefs", Context.MODE_PRIVATE);

                Bundle b = new Bundle();
                b.putString("imei", getImei());
                b.putString("imsi", getImsi());
                dialogFragment = new OtpFragment();
                dialogFragment.setCancelable(false);
                dialogFragment.setArguments(b);
                dialogFragment.setData(activity, getImsi(), getImei(), interactionid, preferences.getBoolean("disable_autoread_validatemsisdn"), preferences);
                dialogFragment.setListner(callBackListner);
                dialogFragment.show(fragmentManager, "orderId_Dialog");

            } else if (StringUtils2.isNotBlankString(responseBean.getStatus().getCode()) && !responseBean.getStatus().getCode().equalsIgnoreCase("200") && !responseBean.getStatus().getCode().equalsIgnoreCase("CMS_1003")) {
                StringUtils2.showMessageDialog(activity, responseBean.getStatus().getMessage(), null);
            } else if (StringUtils2.isNotBlankString(responseBean.getStatus().getCode()) && responseBean.getStatus().getCode().equalsIgnoreCase("CMS_1003")) {

                invalidToken(responseBean.getStatus().getMessage());


            } else if (StringUtils2.isNotBlankString(responseBean.getStatus().getCode()) && responseBean.getStatus().getCode().equalsIgnoreCase("200")) {

                Gson gson = new Gson();
                // Converting the result to JSON and back yields a typed Result whatever object
                // type getResult returns.
                String json = gson.toJson(responseBean.getResult());
                ValidateOtpResponseBean.Result resultBean = gson.fromJson(json, ValidateOtpResponseBean.Result.class);


                callBackListner.onSuccess(resultBean.getRegisteredMsisdn(), interactionid);


            }

        }
    }


    public void validateMsisdn() {

        // Only the granted path starts the server call. A denial shows a dialog whose OK button
        // opens this app's details settings page so the permission can be turned on there.
        Dexter.withActivity(activity).withPermission(Manifest.permission.READ_PHONE_NUMBERS).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                executeValidateMsisdnApi();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                AlertDialogUtils.showOkDialogWithListener(activity, "Please provide permission for SMS to run app normally", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent();
                        i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        i.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(i);
                    }
                });


            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                // Cancelling the token ends the request without showing any rationale to the user.
                permissionToken.cancelPermissionRequest();
            }
        }).check();


    }


    public String getInteractionId() {
        return AppUtils5.generateUniqueId();

    }

    void invalidToken(String message) {
        AlertDialogUtils.showOkDialogWithListener(activity, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callBackListner.invalidToken();

            }
        });


    }


    /**
     * Must be paired with unregisterReciver. The receiver hears only local broadcasts with the
     * OTP_BROADCAST_ACTION_POSTPAID action, not system-wide ones.
     */
    public void registerReciver() {
        LocalBroadcastManager.getInstance(activity).registerReceiver(otpReciever, new IntentFilter("OTP_BROADCAST_ACTION_POSTPAID"));
    }

    public void unregisterReciver() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(otpReciever);
    }
}
