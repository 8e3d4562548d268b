/*
 * Shared helpers for the SDK. They build JSON result strings for the e-KYC, name/DOB and PKYC
 * flows and deliver messages to the host app through local broadcasts. They also build HTTP header
 * maps and OkHttp request bodies, format dates, check connectivity, and validate Aadhaar and year
 * input. Header building reads the token and environment flag through SharedPrefHelper.
 */
package com.solvitec.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateFormat;
import android.util.Base64;
import android.widget.Toast;

import com.solvitec.sdk.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class Utillities {

    /**
     * Matches exactly 12 digits whose first digit is 2 to 9, so "234567890123" passes and
     * "123456789012" fails.
     */
    private static String REGX_AADHAR = "^[2-9]{1}[0-9]{11}$";
    /**
     * Accepts four-digit years from 1900 through 2099. The check against the current year is done
     * separately, in validateYearOnly.
     */
    private static String REGX_YEAR_ONLY = "^(19\\d{2}|20\\d{2})$";

    /**
     * The action is fixed, so only receivers registered with LocalBroadcastManager in this process
     * for that action get the message. The activity finishes right after sending, and the other
     * two broadcast methods follow the same order.
     */
    public static void broadcastEkycTaskCompletionResponse(Activity activity, String message) {
        Intent intent = new Intent("com.solvitec.sdk.SolvitecSDK");
        intent.putExtra("EKYC_TASK_COMPLETION_RESPONSE_KEY", message);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        activity.finish();
    }

    public static void broadcastNameDobUpdateResponse(Activity activity, String message) {
        Intent intent = new Intent("com.solvitec.sdk.SolvitecSDK");
        intent.putExtra("NAME_DOB_UPDATE_KEY", message);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        activity.finish();
    }

    public static void broadcastPKYNameDobUpdateResponse(Activity activity, String message) {
        Intent intent = new Intent("com.solvitec.sdk.SolvitecSDK");
        intent.putExtra("PKYC_RESPONSE_KEY", message);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        activity.finish();
    }

    /**
     * A JSONException is swallowed, so the string holds whatever keys were added before it. A null
     * argument leaves its key out, because org.json's put removes the mapping for a null value.
     */
    public static String createEkycTaskCompletionResponse(String responseCode, String result, String token, String message) {
        JSONObject response = new JSONObject();
        try {
            response.put("EKYC_TASK_COMPLETION_RESPONSE_CODE", responseCode);
            response.put("EKYC_TASK_COMPLETION_STATUS", result);
            response.put("EKYC_TASK_COMPLETION_TOKEN", token);
            response.put("EKYC_TASK_COMPLETION_RESPONSE_MSG", message);
        } catch (JSONException e) {
        }
        return response.toString();
    }

    public static String createNameDobUpdateResponse(String responseCode, String result, String token, String message) {
        JSONObject response = new JSONObject();
        try {
            response.put("NAME_DOB_UPDATE_RESPONSE_CODE", responseCode);
            response.put("NAME_DOB_UPDATE_STATUS", result);
            response.put("NAME_DOB_UPDATE_EKYC_TOKEN", token);
            response.put("NAME_DOB_UPDATE_RESPONSE_MSG", message);
        } catch (JSONException e) {
        }
        return response.toString();
    }

    public static String createPKYCNameDobUpdateResponse(String responseCode, String result, String token, String message) {
        JSONObject response = new JSONObject();
        try {
            response.put("LENDER_NAME_DOB_PKYC_RESPONSE_CODE", responseCode);
            response.put("LENDER_PKYC_STATUS", result);
            response.put("LENDER_NAME_DOB_PKYC_TOKEN", token);
            response.put("LENDER_NAME_DOB_PKYC_RESPONSE_MSG", message);
        } catch (JSONException e) {
        }
        return response.toString();
    }

    public static String getDateString(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based: day 5 with month 0 formats as "05-01-" followed by the
        // year. Time fields keep the current clock values but are not part of the pattern.
        calendar.set(year, month, day);
        return DateFormat.format("dd-MM-yyyy", calendar).toString();
    }

    /**
     * Keys and the content type come from string resources. The token is whatever
     * getSolvitecSDKToken returns, including its UAT fallback.
     */
    public static Map getHeader(Context context) {
        Map header = new HashMap();
        header.put(context.getString(R.string.solvitec_sdk_content_type), context.getString(R.string.solvitec_sdk_application_json));
        header.put(context.getString(R.string.solvitec_sdk_authorization), SharedPrefHelper.getInstance(context).getSolvitecSDKToken());
        // The environment flag defaults to false, so unless production was set, requests carry the
        // test User-Agent.
        if (!SharedPrefHelper.getInstance(context).isSolvitecSDKEnvProd()) {
            header.put("User-Agent", "SDK Test Agent");
        }
        return header;
    }

    /**
     * Builds the same authorization and User-Agent entries as getHeader, but without the
     * content-type entry.
     */
    public static Map getHeaderMultiPart(Context context) {
        Map header = new HashMap();
        header.put(context.getString(R.string.solvitec_sdk_authorization), SharedPrefHelper.getInstance(context).getSolvitecSDKToken());
        if (!SharedPrefHelper.getInstance(context).isSolvitecSDKEnvProd()) {
            header.put("User-Agent", "SDK Test Agent");
        }
        return header;
    }

    public static String getPkycDateString(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return DateFormat.format("MM/dd/yyyy", calendar).toString();
    }

    /**
     * Maps in both directions, display labels to codes and codes back to labels, so one lookup
     * handles either form. The six keys are distinct, so no entry overwrites another.
     */
    public static Map<String, String> getPoaDocumentsMap() {
        Map<String, String> poaDocumentsMap = new HashMap<>();
        poaDocumentsMap.put("Passport", "PASSPORT");
        poaDocumentsMap.put("Voter ID", "VOTER_ID");
        poaDocumentsMap.put("Driver's License", "DRIVING_LICENSE");
        poaDocumentsMap.put("PASSPORT", "Passport");
        poaDocumentsMap.put("VOTER_ID", "Voter ID");
        poaDocumentsMap.put("DRIVING_LICENSE", "Driver's License");
        return poaDocumentsMap;
    }

    public static boolean isNetworkAvailable(Context context) {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. A null active network, for
        // example with no connection at all, gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static boolean validateAadhaar(String aadharNumber, Context context) {
        // Length is checked first so a wrong-length entry gets its own message. The regex then
        // rejects non-digits and a leading 0 or 1. Each failure shows a short toast and returns
        // false.
        if (aadharNumber.length() != 12) {
            Toast.makeText(context, context.getString(R.string.solvitec_sdk_error_aadhar_num_length), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!aadharNumber.matches(REGX_AADHAR)) {
            Toast.makeText(context, context.getString(R.string.solvitec_sdk_error_valid_aadhar_num), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static boolean validateYearOnly(String year) {
        // An empty string returns true.
        if (year.isEmpty()) {
            return year.isEmpty();
        }
        // Returns false only for a year from 1900 to 2099 that is not after the current year, and
        // true for any other text. For example, "1985" gives false, and "abcd" gives true without
        // reaching parseInt.
        return (year.matches(REGX_YEAR_ONLY) && Integer.parseInt(year) <= Calendar.getInstance().get(Calendar.YEAR)) ? false : true;
    }

    public static String decodeFromBase64(String base64) {
        if (base64 != null) {
            // The decoded bytes become a String in the platform default charset. Malformed input
            // makes Base64.decode throw IllegalArgumentException.
            return new String(Base64.decode(base64, Base64.DEFAULT));
        }
        return null;
    }

    public static RequestBody toRequestBody(String value) {
        // Wraps the value as a text/plain body.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public static RequestBody toRequestBodyMulti(String value) {
        // Same as toRequestBody, but the part's media type is multipart/form-data.
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }
}
