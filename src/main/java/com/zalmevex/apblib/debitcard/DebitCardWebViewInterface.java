/*
 * Bridges JavaScript running in a WebView to the app for card and micro-ATM pages. Page scripts
 * can call the methods marked @JavascriptInterface once an instance is added to a WebView.
 * getBasicParams answers from shared preferences and device data, while the other bridge methods
 * forward to optional callbacks registered through the setters. An unset callback makes the
 * matching call a no-op, and locationCheckCall then returns null to the script. Each call from the
 * page uses whichever callback is set at that moment.
 */
package com.zalmevex.apblib.debitcard;

import android.webkit.JavascriptInterface;

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;
import com.google.gson.JsonObject;

public final class DebitCardWebViewInterface {

    /**
     * Only this callback returns a value to the page; the other callbacks return nothing.
     */
    public interface MAtmLocationCheckCallback {
        String locationCheckCall(String mobileNumber);
    }

    public interface MAtmFetchBalanceCallback {
        void fetchBalance(String mobileNumber);
    }

    public interface MAtmOpenBrowserUrlCallback {
        void openBrowserUrl(String url);
    }

    public interface MAtmCloseCurrentSession {
        void onCloseCurrentSession();
    }

    public interface MAtmPrintReceiptCallback {
        void printReceipt(String message);
    }

    public interface MAtmInvalidTokenCallback {
        void invalidToken();
    }

    private MAtmLocationCheckCallback mATMLocationCheckCallback;
    private MAtmFetchBalanceCallback mATMFetchBalanceCallback;
    private MAtmOpenBrowserUrlCallback mATMOpenBrowserUrlCallback;
    private MAtmCloseCurrentSession mATMCloseCurrentSession;
    private MAtmPrintReceiptCallback mATMPrintReceiptCallback;
    private MAtmInvalidTokenCallback mATMInvalidTokenCallback;
    /**
     * Final and true, so isBackAllowedForWebView always reports true.
     */
    private final boolean mIsBackAllowed = true;

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final String getBasicParams() {
        String olmId;

        JsonObject json = new JsonObject();
        json.addProperty("x-access-token", APBSharedPrefrenceUtil.getToken());
        json.addProperty("channel", "RAPP");
        json.addProperty("balance", APBSharedPrefrenceUtil.getString("Retailer Balance","0"));
        json.addProperty("retname", APBSharedPrefrenceUtil.getString("retname",""));

        String lat = APBSharedPrefrenceUtil.getLoginLocationLatitude();
        String lon = APBSharedPrefrenceUtil.getLoginLocationLongitude();
        json.addProperty("lat", lat);
        json.addProperty("long", lon);

        // Manufacturer and device name are handed to getSeparatedString with "/" as the separator.
        String deviceDetails = StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice());
        olmId = APBSharedPrefrenceUtil.getString("OLM_ID", "");

        json.addProperty("selectedOption", APBSharedPrefrenceUtil.getString("selectedOption", ""));
        json.addProperty("UUID", APBSharedPrefrenceUtil.getString("imei",""));
        json.addProperty("DEVICE-NAME", deviceDetails);
        json.addProperty("IPADDRESS", DeviceUtils.getIpAddress());
        json.addProperty("OSVERSION", DeviceUtils.getOSVersion());
        // Concatenating with "" makes the API level a JSON string, so 30 is sent as "30" rather
        // than the number 30.
        json.addProperty("OSAPILEVEL", "" + DeviceUtils.getOSVersionApiLevel());
        json.addProperty("APB-APPVERSION", DeviceUtils.getAPBVersionName());
        json.addProperty("feSessionId", Util.sessionId());
        json.addProperty("actorType","RET");
        json.addProperty("location-cap-time", APBSharedPrefrenceUtil.getLocationTime());
        json.addProperty("olm-id", olmId);

        return json.toString();
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final String locationCheckCall(String mobileNumber) {
        if (mATMLocationCheckCallback != null) {
            return mATMLocationCheckCallback.locationCheckCall(mobileNumber);
        }
        // Null reaches the script when no location callback is registered.
        return null;
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void fetchBalance(String mobileNumber) {
        if (mATMFetchBalanceCallback != null) {
            mATMFetchBalanceCallback.fetchBalance(mobileNumber);
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void openBrowserUrl(String url) {
        if (mATMOpenBrowserUrlCallback != null) {
            mATMOpenBrowserUrlCallback.openBrowserUrl(url);
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void closeCurrentSession() {
        if (mATMCloseCurrentSession != null) {
            mATMCloseCurrentSession.onCloseCurrentSession();
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void closeWebViewSession() {
        if (mATMCloseCurrentSession != null) {
            mATMCloseCurrentSession.onCloseCurrentSession();
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void printReceipt(String message) {
        if (mATMPrintReceiptCallback != null) {
            mATMPrintReceiptCallback.printReceipt(message);
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void invalidToken() {
        if (mATMInvalidTokenCallback != null) {
            mATMInvalidTokenCallback.invalidToken();
        }
    }

    public final boolean isBackAllowedForWebView() {
        return mIsBackAllowed;
    }

    /**
     * Each setter replaces any earlier callback; passing null turns the matching page call into a
     * no-op.
     */
    public final void setMAtmCloseCurrentSessionCallback(MAtmCloseCurrentSession closeCurrentSession) {
        this.mATMCloseCurrentSession = closeCurrentSession;
    }

    public final void setMAtmFetchBalanceCallback(MAtmFetchBalanceCallback fetchBalanceCallback) {
        this.mATMFetchBalanceCallback = fetchBalanceCallback;
    }

    public final void setMAtmInvalidTokenCallback(MAtmInvalidTokenCallback aTMInvalidTokenCallback) {
        this.mATMInvalidTokenCallback = aTMInvalidTokenCallback;
    }

    public final void setMAtmLocationCheckCallback(MAtmLocationCheckCallback locationCheckCallback) {
        this.mATMLocationCheckCallback = locationCheckCallback;
    }

    public final void setMAtmOpenBrowserUrlCallback(MAtmOpenBrowserUrlCallback openBrowserUrlCallback) {
        this.mATMOpenBrowserUrlCallback = openBrowserUrlCallback;
    }

    public final void setMAtmPrintReceiptCallback(MAtmPrintReceiptCallback printReceiptCallback) {
        this.mATMPrintReceiptCallback = printReceiptCallback;
    }
}
