/*
 * Keeps the library's session state in shared preferences: a token, retailer balance, mobile
 * number, encryption flag, end channel and location flag. init starts a fresh session by storing
 * the identifier and user type and then clearing the token and per-session keys.
 * setAPBTokenResponse parses a JSON server reply and, on success, passes its fields to
 * setAPBToken, which writes them all. hasToken reads the stored token back to tell whether a
 * usable session exists.
 */
package com.zalmevex.apblib.constants;

import android.app.Application;

import com.zalmevex.apblib.event.TokenEvent;
import com.zalmevex.apblib.response.TokenResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class APBInitials {
    private static Application mInstance;

    /**
     * False when the stored token is null, empty, or the literal "Error" in any letter case, so an
     * error marker saved as a token counts as no token.
     */
    public static boolean hasToken() {
        String apbToken = APBSharedPrefrenceUtil.getToken();
        return !(apbToken == null || apbToken.length() == 0 || apbToken.equalsIgnoreCase("Error"));
    }

    public static void setAPBTokenResponse(String response, String mMobileNo) {
        try {
            JSONObject jsonObj = new JSONObject(response);
            TokenEvent loginResponseEvent = new TokenEvent(new TokenResponse(jsonObj));
            // On an unsuccessful reply only the mobile number is saved, and any token already
            // stored is left as it was.
            if (loginResponseEvent.getResponse().isSuccessful()) {
                TokenResponse tokenResponse = loginResponseEvent.getResponse();
                LogUtils.debugLog("RETAILER_TYPE", "in setAPBTokenResponse:" + response);
                setAPBToken(tokenResponse.getResponseDTO().getToken(), tokenResponse.getResponseDTO().getCurrentBal(), mMobileNo, tokenResponse.getResponseDTO().isEnableEncryption(), tokenResponse.getResponseDTO().getEndChannel(), tokenResponse.getResponseDTO().getLatlongAvailable());

            } else APBSharedPrefrenceUtil.putString("mobileNo", mMobileNo);
        } catch (JSONException e) {
            // A reply that is not valid JSON is only logged, and no preference is written.
            LogUtils.errorLog("APBInitials", e.getMessage());
        }
    }

    public static void setAPBToken(String token, String _currentBal, String _mobileNo, boolean _enableEncryption, String endChannel, String latlongAvailable) {
        APBSharedPrefrenceUtil.putToken(token);
        APBSharedPrefrenceUtil.putString("Retailer Balance", _currentBal);
        APBSharedPrefrenceUtil.putString("mobileNo", _mobileNo);
        APBSharedPrefrenceUtil.putBoolean("enableEncryption", _enableEncryption);
        APBSharedPrefrenceUtil.putString("endChannel",endChannel);
        LogUtils.debugLog("RETAILER_TYPE","in setAPBToken:"+APBSharedPrefrenceUtil.getString("endChannel",""));
        // Only "1", compared without regard to case, turns the location flag on; "0", "true" or
        // any other string stores false.
        if(latlongAvailable.equalsIgnoreCase("1"))
            APBSharedPrefrenceUtil.putBoolean("Location Available", true);
            else
                APBSharedPrefrenceUtil.putBoolean("Location Available", false);
    }

    /**
     * The identifier and user type are written before the removals, and neither "mobileNo" nor
     * "isUser" is among the removed keys, so both survive while the token and the other session
     * keys are cleared.
     */
    public static void init(String identifier, String isRetailerApp, String baseUrl) {
        LogUtils.errorLog("", "Identifier = " + identifier + " : Retailer : " + isRetailerApp);
        APBSharedPrefrenceUtil.putString("mobileNo", identifier);
        APBSharedPrefrenceUtil.putString("isUser", isRetailerApp);
        APBInitials.flushToken();
        APBSharedPrefrenceUtil.removeKey("fetchMerchantProfile");
        APBSharedPrefrenceUtil.removeKey("Retailer Balance");
        APBSharedPrefrenceUtil.removeKey("enableEncryption");
        APBSharedPrefrenceUtil.removeKey("endChannel");
        APBSharedPrefrenceUtil.removeKey("mitra_app");
        APBSharedPrefrenceUtil.removeKey("Location Available");

        LogUtils.errorLog("", "token flushed");
    }

    /**
     * Removes only the "token" key; balance, channel and the other session values stay until init
     * clears them.
     */
    public static void flushToken() {
        APBSharedPrefrenceUtil.removeKey("token");
    }

    public static void setAPBUser(String isRetailerApp) {
        APBSharedPrefrenceUtil.putString("isUser", isRetailerApp);
    }
}
