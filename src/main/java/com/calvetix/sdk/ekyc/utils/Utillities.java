/*
 * Static helpers for the eKYC screens: reporting a final status to the host app by local broadcast
 * and closing the screen, building the four-key JSON result, checking connectivity, and validating
 * Aadhaar and virtual ID input, with a toast on the first failed check.
 */
package com.calvetix.sdk.ekyc.utils;

import static com.calvetix.sdk.ekyc.utils.Constants.EKYC_ACK_RESPONSE_KEY;
import static com.calvetix.sdk.ekyc.utils.Constants.FINGER_CAPTURE_ERROR_CODE_KEY;
import static com.calvetix.sdk.ekyc.utils.Constants.FINGER_CAPTURE_MSG_KEY;
import static com.calvetix.sdk.ekyc.utils.Constants.FINGER_CAPTURE_STATUS_KEY;
import static com.calvetix.sdk.ekyc.utils.Constants.FINGER_CAPTURE_TXN_ID_KEY;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.calvetix.sdk.ekyc.R;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class Utillities {

    /**
     * Exactly twelve digits with a first digit from 2 to 9: "234567890123" matches, "123456789012"
     * does not.
     */
    private static String REGX_AADHAAR = "^[2-9]{1}[0-9]{11}$";
    private static String REGX_AADHAAR_VIRTUAL_NUMBER = "^[0-9]{16}$";

    /**
     * Receivers see the status under EKYC_ACK_RESPONSE_KEY only if they are registered with
     * LocalBroadcastManager in this process for this action; the activity is finished afterwards,
     * so it must be the eKYC screen that is being closed.
     */
    public static void broadcastEkycAcknowledgment(Activity context, String responseStatus) {
        Intent intent = new Intent("com.calvetix.sdk.ekyc.FederalSDK");
        intent.putExtra(EKYC_ACK_RESPONSE_KEY, responseStatus);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        context.finish();
    }

    /**
     * A null argument removes that key rather than storing null, as JSONObject.put does with null
     * values; these constant keys and String values cannot raise JSONException, so the empty catch
     * only satisfies the checked exception.
     */
    public static JSONObject createEkycResponseJson(String status, String errorCode, String transactionId, String msg) {
        JSONObject object = new JSONObject();
        try {
            object.put(FINGER_CAPTURE_STATUS_KEY, status);
            object.put(FINGER_CAPTURE_ERROR_CODE_KEY, errorCode);
            object.put(FINGER_CAPTURE_TXN_ID_KEY, transactionId);
            object.put(FINGER_CAPTURE_MSG_KEY, msg);
        } catch (JSONException ignore) {
        }
        return object;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network; a network that is
        // still connecting also counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static boolean validateAadhaar(String aadhaar, Context context) {
        // Length is checked before the pattern only to pick the more specific message; a null
        // argument throws NullPointerException here.
        if (aadhaar.length() != 12) {
            Toast.makeText(context, context.getString(R.string.federal_sdk_error_aadhar_num_length), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!aadhaar.matches(REGX_AADHAAR)) {
            Toast.makeText(context, context.getString(R.string.federal_sdk_error_valid_aadhar_num), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static boolean validateAadhaarVirtualNumber(String virtualNumber, Context context) {
        if (virtualNumber.length() != 16) {
            Toast.makeText(context, context.getString(R.string.federal_sdk_error_aadhar_vid_num_length), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!virtualNumber.matches(REGX_AADHAAR_VIRTUAL_NUMBER)) {
            Toast.makeText(context, context.getString(R.string.federal_sdk_error_valid_aadhar_virtual_num), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
