package com.garnerex.aeps.feature.microatm.view.webview;

import android.webkit.JavascriptInterface;

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants;
import com.google.gson.JsonObject;

/**
 * WebInterface which provides the callbacks from the Webview wherever javascript code is calling to interact with the app
 *
 */
public final class MAtmWebViewInterface {

    private final boolean mIsBackAllowed = true;
    private MAtmCloseCurrentSession mATMCloseCurrentSession;
    private MAtmFetchBalanceCallback mATMFetchBalanceCallback;
    private MAtmInvalidTokenCallback mATMInvalidTokenCallback;
    private MAtmLocationCheckCallback mATMLocationCheckCallback;
    private MAtmOpenBrowserUrlCallback mATMOpenBrowserUrlCallback;
    private MAtmPrintReceiptCallback mATMPrintReceiptCallback;

    /**
     * Method to provide the basic json params to the webview like userId appVersion etc
     *
     * @return jsonObject string
     */
    @JavascriptInterface
    public final String getBasicParams() {

        JsonObject object = new JsonObject();

        object.addProperty("retailer_num", APBSharedPrefrenceUtil.getString("mobileNo", ""));

        String tokenTwoFA = "Bearer " + APBSharedPrefrenceUtil.getMatmString(MAtmConstants.Companion.getTWO_FACTOR_AUTHENTICATION_TOKEN(), "");

        object.addProperty(MAtmConstants.Companion.getMATM_AUTH_TOKEN(), tokenTwoFA);
        object.addProperty("x-access-token", APBSharedPrefrenceUtil.getToken());

        object.addProperty("channel", "RAPP");
        object.addProperty("balance", APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
        object.addProperty("retname", APBSharedPrefrenceUtil.getString("retname", ""));

        object.addProperty("lat", APBSharedPrefrenceUtil.getLoginLocationLatitude());
        object.addProperty("long", APBSharedPrefrenceUtil.getLoginLocationLongitude());
        object.addProperty("selectedOption", APBSharedPrefrenceUtil.getString("selectedOption", ""));
        object.addProperty("UUID", APBSharedPrefrenceUtil.getString("imei", ""));

        object.addProperty("DEVICE-NAME",
                StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice()));
        object.addProperty("IPADDRESS", DeviceUtils.getIpAddress());
        object.addProperty("OSVERSION", DeviceUtils.getOSVersion());
        object.addProperty("OSAPILEVEL", "" + DeviceUtils.getOSVersionApiLevel());
        object.addProperty("APB-APPVERSION", DeviceUtils.getAPBVersionName());
        object.addProperty("feSessionId", Util.sessionId());
        object.addProperty("actorType", "RET");
        object.addProperty("location-cap-time", APBSharedPrefrenceUtil.getLocationTime());
        object.addProperty("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID", ""));
        return object.toString();
    }

    /**
     * Call from javascript to notify the app that the token is invalid
     */
    @JavascriptInterface
    public final void invalidToken() {

        if (mATMInvalidTokenCallback != null) {
            mATMInvalidTokenCallback.invalidToken();
        }
    }

    /**
     * Call from javascript to hand the receipt over to the app for printing
     *
     * @param byteArray : byteArray format of receipt
     */
    @JavascriptInterface
    public final void printReceipt(String byteArray) {
        if (mATMPrintReceiptCallback != null) {
            mATMPrintReceiptCallback.printReceipt(byteArray);
        }
    }

    /**
     * Call from javascript to fetch the balance of the mATM user
     */
    @JavascriptInterface
    public final void fetchBalance(String callBackUrl) {
        if (mATMFetchBalanceCallback != null) {
            mATMFetchBalanceCallback.fetchBalance(callBackUrl);
        }
    }

    /**
     * Checks whether back navigation is allowed for the webview
     *
     * @return true if back is allowed
     */
    public final boolean isBackAllowedForWebView() {
        return mIsBackAllowed;
    }

    /**
     * Method to provide the location to the webview
     *
     * @return result of the location check callback, or null if none is set
     */
    @JavascriptInterface
    public final String locationCheckCall(String callBackUrl) {

        return mATMLocationCheckCallback == null ? null : mATMLocationCheckCallback.locationCheckCall(callBackUrl);
    }

    /**
     * Method to open the browser
     *
     */
    @JavascriptInterface
    public final void openBrowserUrl(String url) {
        if (mATMOpenBrowserUrlCallback != null) {
            mATMOpenBrowserUrlCallback.openBrowserUrl(url);
        }
    }

    /**
     * Method to close the current session from webview
     *
     */
    @JavascriptInterface
    public final void closeWebViewSession() {
        if (mATMCloseCurrentSession != null) {
            mATMCloseCurrentSession.onCloseCurrentSession();
        }
    }

    public final void setMAtmCloseCurrentSessionCallback(MAtmCloseCurrentSession closeCurrentSession) {
        this.mATMCloseCurrentSession = closeCurrentSession;
    }

    public final void setMAtmFetchBalanceCallback(MAtmFetchBalanceCallback fetchBalanceCallback) {
        this.mATMFetchBalanceCallback = fetchBalanceCallback;
    }

    public final void setMAtmInvalidTokenCallback(MAtmInvalidTokenCallback mATMInvalidTokenCallback) {
        this.mATMInvalidTokenCallback = mATMInvalidTokenCallback;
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

    public interface MAtmInvalidTokenCallback {
        void invalidToken();
    }

    public interface MAtmFetchBalanceCallback {
        void fetchBalance(String callBackUrl);
    }

    public interface MAtmPrintReceiptCallback {
        void printReceipt(String byteArray);
    }

    public interface MAtmLocationCheckCallback {
        String locationCheckCall(String callBackUrl);
    }

    public interface MAtmCloseCurrentSession {
        void onCloseCurrentSession();
    }

    public interface MAtmOpenBrowserUrlCallback {
        void openBrowserUrl(String url);
    }
}
