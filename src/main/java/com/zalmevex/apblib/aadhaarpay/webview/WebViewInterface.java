/*
 * Bridges a WebView page and its hosting native screen: the page calls the @JavascriptInterface
 * methods, and most of them forward straight to a callback object that the host registered earlier
 * through the matching setter. A few answer the page directly: getBasicParams builds a JSON string
 * of session, device and location values from shared preferences and device helpers,
 * isNetworkConnected reports connectivity, and getRetailerProfileData returns a string the host
 * stored. The back-navigation flag is the one piece of state that flows the other way: the page
 * writes it with allowBack and the host reads it with isBackAllowedForWebView. Each forwarding
 * method dereferences its callback field without a null check, so a page call that arrives while
 * that field is null throws NullPointerException.
 */
package com.zalmevex.apblib.aadhaarpay.webview;

import android.webkit.JavascriptInterface;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;
import com.google.gson.JsonObject;

/**
 * Android invokes the annotated methods on a background thread owned by the WebView rather than on
 * the main thread, so every callback reached from them runs on that thread too and any view work
 * must be posted to the main thread by the implementer.
 */
public class WebViewInterface {
    /**
     * One callback slot per page action; each stays null until something assigns it.
     */
    private AadhaarValidatedCallback mAadhaarValidatedCallback;
    private FetchBalanceCallback mFetchBalanceCallback;
    private OpenFaceAuthScreen mOpenFaceAuthScreen;
    private OpenFingerPrintScreen mOpenFingerPrintScreen;
    private HandleFingerPrintFromView mHandleFingerPrintFromView;
    private UpdateFaceRDApp mUpdateFaceRDApp;
    private PrintReceiptCallback mPrintReceiptCallback;
    private PrintReceiptCallbackWithData mPrintReceiptCallbackWithData;
    private ShareReceiptCallback mShareReceiptCallback;
    private ShareReceiptCallbackWithData mShareReceiptCallbackWithData;
    private LocationCheckCallback mLocationCheckCallback;
    private OpenBrowserUrlCallback mOpenBrowserUrlCallback;
    private HomeButtonCallback mHomeButtonCallback;
    private MerchantOnBoardedCallback mMerchantOnBoardedCallback;
    private CloseCurrentSession mCloseCurrentSession;
    /**
     * Opaque string handed to the page unchanged by getRetailerProfileData; it is null until
     * setRetailerProfileData runs.
     */
    private String mRetailerProfileData;
    private BannerClickCallback mBannerClickCallback;
    private ForceOpenKeyboard forceOpenKeyboard;
    private HandlePageReload reloadListeners;

    /**
     * Starts true, so back navigation is allowed until the page says otherwise.
     */
    private boolean mIsBackAllowed = true;

    /**
     * Builds a fresh JSON object on every call, so the page sees the values currently stored
     * rather than a snapshot from construction time. Missing preferences fall back to empty
     * strings, except the balance, which defaults to "0".
     */
    @JavascriptInterface
    public String getBasicParams(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("retailer_num", APBSharedPrefrenceUtil.getString("mobileNo", ""));
        jsonObject.addProperty("x-access-token", APBSharedPrefrenceUtil.getToken());
        jsonObject.addProperty("channel", "RAPP");
        jsonObject.addProperty("balance", APBSharedPrefrenceUtil.getString("Retailer Balance","0"));
        jsonObject.addProperty("retname", APBSharedPrefrenceUtil.getString("retname", ""));
        jsonObject.addProperty("lat", APBSharedPrefrenceUtil.getLoginLocationLatitude());
        jsonObject.addProperty("long", APBSharedPrefrenceUtil.getLoginLocationLongitude());
        jsonObject.addProperty("selectedOption", APBSharedPrefrenceUtil.getString("selectedOption",""));
        jsonObject.addProperty("UUID", APBSharedPrefrenceUtil.getString("imei", ""));
        jsonObject.addProperty("DEVICE-NAME", StringUtils.getSeparatedString("/",DeviceUtils.getDeviceManufacturerName(),DeviceUtils.getDevice()));
        jsonObject.addProperty("IPADDRESS", DeviceUtils.getIpAddress());
        jsonObject.addProperty("OSVERSION", DeviceUtils.getOSVersion());
        // Concatenating with an empty string makes the API level a string property, so an API
        // level of 30 is sent as "30" rather than the number 30.
        jsonObject.addProperty("OSAPILEVEL", "" + DeviceUtils.getOSVersionApiLevel());
        jsonObject.addProperty("APB-APPVERSION", DeviceUtils.getAPBVersionName());
        jsonObject.addProperty("feSessionId", Util.sessionId());
        jsonObject.addProperty("actorType", "RET");
        jsonObject.addProperty("location-cap-time", APBSharedPrefrenceUtil.getLocationTime());
        jsonObject.addProperty("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID",""));
        jsonObject.addProperty("biometricType", APBSharedPrefrenceUtil.getString("b_type",""));
        jsonObject.addProperty("aeps_biometricType",APBSharedPrefrenceUtil.getString("aeps_bType",""));
        jsonObject.addProperty("app_version", APBLibApp.versionName);
        return jsonObject.toString();
    }

    /**
     * Reports false without consulting NetworkUtils while APBLibApp.context is still null, so the
     * page reads an unset application context as offline.
     */
    @JavascriptInterface
    public boolean isNetworkConnected() {
        boolean isConnected = false;
        if (APBLibApp.context != null) {
            isConnected = NetworkUtils.isConnected();
        }
        return isConnected;
    }

    /**
     * Whatever string the registered callback produces goes straight back to the page as its
     * JavaScript return value.
     */
    @JavascriptInterface
    public String aadhaarValidatedCallback() {
        return mAadhaarValidatedCallback.isAadhaarValidatedCall();
    }

    /**
     * The host learns of the change only when it next calls isBackAllowedForWebView; nothing is
     * pushed to it.
     */
    @JavascriptInterface
    public void allowBack(boolean allow) {
        mIsBackAllowed = allow;
    }

    @JavascriptInterface
    public void bannerClick(String id, String title) {
        mBannerClickCallback.onBannerClick(id, title);
    }

    /**
     * The URL from the page reaches the face-auth callback unchanged.
     */
    @JavascriptInterface
    public void captureFaceData(String url) {
        mOpenFaceAuthScreen.onFaceAuthScreen(url);
    }

    /**
     * Ending the session is left entirely to the host callback.
     */
    @JavascriptInterface
    public void closeWebViewSession() {
        mCloseCurrentSession.onCloseCurrentSession();
    }

    /**
     * The host performs the fetch for the given URL; nothing is returned to the page from this
     * call.
     */
    @JavascriptInterface
    public void fetchBalance(String url) {
        mFetchBalanceCallback.fetchBalance(url);
    }

    @JavascriptInterface
    public void forceOpenKeyboardCallback() {
        forceOpenKeyboard.forceOpenKeyboard();
    }

    @JavascriptInterface
    public String getRetailerProfileData() {
        return mRetailerProfileData;
    }

    @JavascriptInterface
    public void handleFingerPrintFromView() {
        mHandleFingerPrintFromView.handleFingerPrintFromView();
    }

    @JavascriptInterface
    public void homeClicked() {
        mHomeButtonCallback.homeButtonClicked();
    }

    /**
     * Image printing uses its own callback, separate from printReceipt, so a page that uses both
     * print paths needs both callbacks registered.
     */
    @JavascriptInterface
    public void invokePrintReceiptWithImage(String printData) {
        mPrintReceiptCallbackWithData.invokePrintReceiptWithImage(printData);
    }

    /**
     * Image sharing likewise has its own callback, separate from shareReceipt.
     */
    @JavascriptInterface
    public void invokeShareReceiptWithImage(String data) {
        mShareReceiptCallbackWithData.invokeShareReceiptWithImage(data);
    }

    /**
     * Not annotated, so the page cannot call it; this is the native side's read of the flag the
     * page sets through allowBack.
     */
    public boolean isBackAllowedForWebView() {
        return mIsBackAllowed;
    }

    @JavascriptInterface
    public String locationCheckCallback() {
        return mLocationCheckCallback.locationCheckCall();
    }

    @JavascriptInterface
    public void merchantOnBoarded(boolean isOK) {
        mMerchantOnBoardedCallback.merchantOnBoarded(isOK);
    }

    @JavascriptInterface
    public void openBrowserUrl(String url) {
        mOpenBrowserUrlCallback.openBrowserUrl(url);
    }

    @JavascriptInterface
    public void printReceipt(String data) {
        mPrintReceiptCallback.printReceipt(data);
    }

    /**
     * Reloading is delegated to the host, since this class holds no reference to the WebView
     * itself.
     */
    @JavascriptInterface
    public void reloadPage() {
        reloadListeners.reloadPage();
    }

    /**
     * The setters below store a reference that later page calls use; replacing one redirects those
     * calls, and passing null makes the matching page call throw.
     */
    public void setAadhaarValidatedCallback(AadhaarValidatedCallback mAadhaarValidatedCallback) {
        this.mAadhaarValidatedCallback = mAadhaarValidatedCallback;
    }

    public void setBannerClickCallback(BannerClickCallback mBannerClickCallback) {
          this.mBannerClickCallback = mBannerClickCallback;
    }

    public void setFaceAuthCallback(OpenFaceAuthScreen mOpenFaceAuthScreen) {
        this.mOpenFaceAuthScreen = mOpenFaceAuthScreen;
    }

    public void setFetchBalanceCallback(FetchBalanceCallback mFetchBalanceCallback) {
        this.mFetchBalanceCallback = mFetchBalanceCallback;
    }
    public void setForceOpenKeyboard(ForceOpenKeyboard forceOpenKeyboard){

    }

    public void setFingerPrintCallback(OpenFingerPrintScreen mOpenFingerPrintScreen) {
        this.mOpenFingerPrintScreen = mOpenFingerPrintScreen;
    }

    public void setHandleFingerPrintFromView(HandleFingerPrintFromView mHandleFingerPrintFromView) {
        this.mHandleFingerPrintFromView = mHandleFingerPrintFromView;
    }

    public void setHomeButtonCallback(HomeButtonCallback mHomeButtonCallback) {
        this.mHomeButtonCallback = mHomeButtonCallback;
    }

    public void setLocationCheckCallback(LocationCheckCallback mLocationCheckCallback) {
        this.mLocationCheckCallback = mLocationCheckCallback;
    }

    public void setMerchantOnBoardedCallback(MerchantOnBoardedCallback mMerchantOnBoardedCallback) {
        this.mMerchantOnBoardedCallback = mMerchantOnBoardedCallback;
    }

    public void setOpenBrowserUrlCallback(OpenBrowserUrlCallback mOpenBrowserUrlCallback) {
        this.mOpenBrowserUrlCallback = mOpenBrowserUrlCallback;
    }


    public void setPageReloadCallback(HandlePageReload reloadListeners) {
        this.reloadListeners = reloadListeners;
    }


    public void setPrintReceiptCallback(PrintReceiptCallback mPrintReceiptCallback) {
        this.mPrintReceiptCallback = mPrintReceiptCallback;
    }

    public void setPrintReceiptCallbackWIthData(PrintReceiptCallbackWithData mPrintReceiptCallbackWithData) {
        this.mPrintReceiptCallbackWithData = mPrintReceiptCallbackWithData;
    }
    public void setRetailerProfileData(String mRetailerProfileData) {
        this.mRetailerProfileData = mRetailerProfileData;
    }

    public void setSessionCloseCallback(CloseCurrentSession mCloseCurrentSession) {
        this.mCloseCurrentSession = mCloseCurrentSession;
    }

    public void setShareReceiptCallback(ShareReceiptCallback mShareReceiptCallback) {
        this.mShareReceiptCallback = mShareReceiptCallback;
    }

    public void setShareReceiptCallbackWIthData(ShareReceiptCallbackWithData mShareReceiptCallbackWithData) {
        this.mShareReceiptCallbackWithData = mShareReceiptCallbackWithData;
    }

    public void setUpdateFaceRDAppCallback(UpdateFaceRDApp mUpdateFaceRDApp) {
        this.mUpdateFaceRDApp = mUpdateFaceRDApp;
    }

    @JavascriptInterface
    public void shareReceipt(String data) {
        mShareReceiptCallback.shareReceipt(data);
    }

    @JavascriptInterface
    public void takeFingerPrint() {
        mOpenFingerPrintScreen.onOpenFingerPrintScreen();
    }

    @JavascriptInterface
    public void updateFaceRDApp() {
        mUpdateFaceRDApp.updateFaceRDApp();
    }

    /**
     * LocationCheckCallback and AadhaarValidatedCallback are the only callbacks that return a
     * value, and that value goes back to the page; every other callback returns nothing to the
     * page.
     */
    public interface LocationCheckCallback {
        String locationCheckCall();
    }

    public interface AadhaarValidatedCallback {
        String isAadhaarValidatedCall();
    }

    public interface BannerClickCallback {
        void onBannerClick(String bannerId, String bannerTitle);
    }

    public interface OpenBrowserUrlCallback {
        void openBrowserUrl(String url);
    }

    public interface MerchantOnBoardedCallback {
        void merchantOnBoarded(boolean isOk);
    }

    public interface FetchBalanceCallback {
        void fetchBalance(String url);
    }

    public interface HomeButtonCallback {
        void homeButtonClicked();
    }

    public interface ShareReceiptCallbackWithData {
        void invokeShareReceiptWithImage(String data);
    }

    public interface PrintReceiptCallbackWithData {
        void invokePrintReceiptWithImage(String printData);
    }

    public interface ShareReceiptCallback {
        void shareReceipt(String data);
    }


    public interface PrintReceiptCallback {
        void printReceipt(String printData);
    }

    public interface UpdateFaceRDApp {
        void updateFaceRDApp();
    }

    public interface OpenFaceAuthScreen {
        void onFaceAuthScreen(String url);
    }

    public interface OpenFingerPrintScreen {
        void onOpenFingerPrintScreen();
    }

    public interface HandleFingerPrintFromView {
        void handleFingerPrintFromView();
    }

    public interface HandlePageReload {
        void reloadPage();
    }

    public interface CloseCurrentSession {
        void onCloseCurrentSession();
    }

    public interface ForceOpenKeyboard{
        void forceOpenKeyboard();
    }
}
