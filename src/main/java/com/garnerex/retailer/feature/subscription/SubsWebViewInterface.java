/*
 * Bridges a WebView page to the app. The @JavascriptInterface methods are what page script can
 * call. One returns a JSON string of session, retailer and device values, and the rest forward an
 * event to a callback that the host sets. Each forwarding method delegates to one field, so its
 * setter must run before the page calls it, or the call meets a null field and throws
 * NullPointerException. WebView runs these methods on its own background thread rather than the
 * main thread, so callbacks that touch views must post to the main thread.
 */
package com.garnerex.retailer.feature.subscription;

import android.webkit.JavascriptInterface;

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;
import com.google.gson.JsonObject;

public final class SubsWebViewInterface {

    public interface LocationCheckCallback {
        String locationCheckCall(String str);
    }

    public interface CloseCurrentSession {
        void onCloseCurrentSession();
    }

    public interface SubsFetchBalanceCallback {
        void fetchBalance(String str);
    }

    public interface SubsInvalidTokenCallback {
        void invalidToken();
    }

    public interface SubsOpenBrowserUrlCallback {
        void openBrowserUrl(String url);
    }

    /**
     * Fixed at true and never reassigned, so isBackAllowedForWebView always returns true.
     */
    private final boolean mIsBackAllowed = true;

    private CloseCurrentSession mSubsCloseCurrentSession;

    private SubsFetchBalanceCallback mSubsFetchBalanceCallback;

    private SubsInvalidTokenCallback mSubsInvalidTokenCallback;

    private LocationCheckCallback mSubsLocationCheckCallback;

    private SubsOpenBrowserUrlCallback mSubsOpenBrowserUrlCallback;

    @JavascriptInterface
    public final String getBasicParams() {
        // Every value is read fresh on each call, so the page sees the current token, balance and
        // location. Missing preference entries fall back to empty strings, except balance, which
        // falls back to "0".
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("retailer_num", APBSharedPrefrenceUtil.getString("mobileNo", ""));
        jsonObject.addProperty("x-access-token", APBSharedPrefrenceUtil.getToken());
        jsonObject.addProperty("channel", "RAPP");
        jsonObject.addProperty("balance", APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
        jsonObject.addProperty("retname", APBSharedPrefrenceUtil.getString("retname", ""));
        jsonObject.addProperty("lat", APBSharedPrefrenceUtil.getLoginLocationLatitude());
        jsonObject.addProperty("long", APBSharedPrefrenceUtil.getLoginLocationLongitude());
        jsonObject.addProperty("selectedOption", APBSharedPrefrenceUtil.getString("selectedOption", ""));
        jsonObject.addProperty("UUID", APBSharedPrefrenceUtil.getString("imei", ""));
        // Built by StringUtils.getSeparatedString with "/" as the first argument, followed by the
        // manufacturer and device values.
        jsonObject.addProperty("DEVICE-NAME", StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice()));
        jsonObject.addProperty("IPADDRESS", DeviceUtils.getIpAddress());
        jsonObject.addProperty("OSVERSION", DeviceUtils.getOSVersion());
        // Concatenated onto an empty string so the API level goes into the JSON as a string, not a
        // number.
        jsonObject.addProperty("OSAPILEVEL", "" + DeviceUtils.getOSVersionApiLevel());
        jsonObject.addProperty("APB-APPVERSION", DeviceUtils.getAPBVersionName());
        jsonObject.addProperty("feSessionId", Util.sessionId());
        jsonObject.addProperty("actorType", "RET");
        jsonObject.addProperty("location-cap-time", APBSharedPrefrenceUtil.getLocationTime());
        jsonObject.addProperty("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID", ""));
        // The page receives this as a plain string and must parse it as JSON itself.
        return jsonObject.toString();
    }

    @JavascriptInterface
    public final void closeWebViewSession() {
        // Delegates straight to the host callback, and nothing here closes the WebView itself.
        mSubsCloseCurrentSession.onCloseCurrentSession();
    }

    @JavascriptInterface
    public final void fetchBalance(String str) {
        // Passes the page's string through unchanged, and its format is not checked here.
        mSubsFetchBalanceCallback.fetchBalance(str);
    }

    @JavascriptInterface
    public final void invalidToken() {
        mSubsInvalidTokenCallback.invalidToken();
    }

    /**
     * Not annotated, so page script cannot call it; only app code reads this flag.
     */
    public final boolean isBackAllowedForWebView() {
        return mIsBackAllowed;
    }

    @JavascriptInterface
    public final String locationCheckCall(String str) {
        // The only forwarding method with a result: whatever the callback returns goes back
        // synchronously to the calling script.
        return mSubsLocationCheckCallback.locationCheckCall(str);
    }

    @JavascriptInterface
    public final void openBrowserUrl(String url) {
        // Opening the URL is left entirely to the callback, and the URL is not checked here.
        mSubsOpenBrowserUrlCallback.openBrowserUrl(url);
    }

    /**
     * The setters are plain assignments with no null check, so passing null restores the unset
     * state.
     */
    public final void setSessionCloseCallback(CloseCurrentSession closeCurrentSession) {
        mSubsCloseCurrentSession = closeCurrentSession;
    }

    public final void setSubsFetchBalanceCallback(SubsFetchBalanceCallback subsFetchBalanceCallback) {
        mSubsFetchBalanceCallback = subsFetchBalanceCallback;
    }

    public final void setSubsInvalidTokenCallback(SubsInvalidTokenCallback subsInvalidTokenCallback) {
        mSubsInvalidTokenCallback = subsInvalidTokenCallback;
    }

    public final void setSubsLocationCheckCallback(LocationCheckCallback locationCheckCallback) {
        mSubsLocationCheckCallback = locationCheckCallback;
    }

    public final void setSubsOpenBrowserUrlCallback(SubsOpenBrowserUrlCallback subsOpenBrowserUrlCallback) {
        mSubsOpenBrowserUrlCallback = subsOpenBrowserUrlCallback;
    }
}
