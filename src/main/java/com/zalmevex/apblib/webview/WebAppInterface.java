/*
 * Gives scripts in a WebView a bridge object. Each @JavascriptInterface method does one of three
 * things: it forwards a page request to the CommonWebviewListener or ApyInterface, logs an
 * analytics event, or returns a value read from shared preferences. The constructor reads the
 * mobile number, parent id and balance once and caches them, so later preference changes reach the
 * page only through the setters. Methods without the annotation, such as the setters and
 * getListener, are not visible to page script. Android runs the annotated methods on a WebView
 * background thread, not the main thread.
 */
package com.zalmevex.apblib.webview;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;

import org.jetbrains.annotations.NotNull;

/**
 * Instantiate the interface and set the context
 */
public final class WebAppInterface {
    private Context mContext;
    private CommonWebviewListener listener;
    private ApyInterface listenerAPY;
    /**
     * Cached values handed to the page; each holds the stored preference, or an empty string when
     * Util.isValidString rejects it.
     */
    private String number;
    private String retParentNetlid;
    private String currentBalance;

    public WebAppInterface(@NotNull Context mContext, @NotNull CommonWebviewListener listener, ApyInterface listenerAPY) {
        super();
        this.mContext = mContext;
        this.listener = listener;
        this.listenerAPY = listenerAPY;
        number = Util.isValidString(APBSharedPrefrenceUtil.getString("mobileNo","")) ? APBSharedPrefrenceUtil.getString("mobileNo",""):"";
        retParentNetlid =Util.isValidString(APBSharedPrefrenceUtil.getString("disNumber","")) ? APBSharedPrefrenceUtil.getString("disNumber",""):"";
        currentBalance = Util.isValidString(APBSharedPrefrenceUtil.getString("Retailer Balance","")) ? APBSharedPrefrenceUtil.getString("Retailer Balance",""):"";
    }

    @JavascriptInterface
    public void markFirebaseEvent(String eventName,String status) {
        // Nothing is logged without an event name; an empty status is left out of the bundle
        // instead of being sent as an empty value.
        if (!StringUtils.isEmpty(eventName)) {
            Bundle bundle = new Bundle();
            if (!StringUtils.isEmpty(status)) {
                bundle.putString("status",status);
            }
            FirebaseUtil.INSTANCE.logEvent(eventName,bundle);
        }
    }

    /**
     * Called from webview
     */
    @JavascriptInterface
    public final void openCamera(@NotNull String callType) {
        // Sets the call type first so the listener knows the purpose of the capture when
        // openCamera runs.
        listener.setCameraCallTypeData(callType);
        listener.openCamera();
    }

    /**
     * Called from webview
     */
    @JavascriptInterface
    public final void scanBiometric(@NotNull String callType, @NotNull String delay) {
        // The delay from the page becomes the second argument of setCallTypeData before the scan
        // starts.
        listener.setCallTypeData(callType, delay);
        listener.scanBiometric(callType);
    }

    /**
     * Called from webview
     */
    @JavascriptInterface
    public final void scanFaceBiometric(@NotNull String callType, @NotNull String delay, @NotNull String trackData) {
        // Same ordering as scanBiometric, with trackData passed on to the face scan.
        listener.setCallTypeData(callType, delay);
        listener.scanFaceBiometric(callType, trackData);
    }


    @JavascriptInterface
    public final void updateBalance() {
        listener.fetchProfile();
    }

    @JavascriptInterface
    public final void deleteImage(@NotNull String uri) {
        listener.deleteImage(uri);
    }

    @JavascriptInterface
    public final String updateCircle() {
        return listener.fetchCircle();
    }

    @JavascriptInterface
    public final void closeCurrentSession() {
        // Alias for page scripts; behaves exactly like goBack.
        goBack();
    }

    @JavascriptInterface
    public final void goBack() {
        listener.goBack();
    }
    @JavascriptInterface
    public final void reloadWebPage() {
        listener.reloadPage();
    }

    @JavascriptInterface
    public final void openApy(@NotNull String label) {
        // Does nothing when no APY listener was given; otherwise the page label is the method and
        // the fixed string APY is the param.
        if (listenerAPY != null)
            listenerAPY.callAPYJourney(label, "APY");
    }

    @JavascriptInterface
    public final String getRetParentNetlid() {
        return retParentNetlid;
    }

    @JavascriptInterface
    public final String getCurrentBalance() {
        return currentBalance;
    }

    @JavascriptInterface
    public final void upgradeFaceAuthApp() {
        listener.upgradeFaceAuthApp();
    }

    @JavascriptInterface
    public final void openExternalBrowser(@NotNull String url) {
        listener.openExternalBrowser(url);
    }

    @JavascriptInterface
    public final String getLatLong() {
        // Joins the stored login coordinates with #, e.g. 12.97 and 77.59 give 12.97#77.59; a null
        // part appears as the text null.
        String latlong = "";
        String lat = APBSharedPrefrenceUtil.getLoginLocationLatitude();
        String lng = APBSharedPrefrenceUtil.getLoginLocationLongitude();
        latlong = lat + "#" + lng;
        return latlong;
    }

    @JavascriptInterface
    public final String getReKYCAccessKey() {
        // Looks up the REKYC preference with an empty-string default.
        return APBSharedPrefrenceUtil.getString("REKYC","");
    }
    @JavascriptInterface
    public final String hasToken(){
        // Returns the stored token itself to the page, not a yes/no flag.
        return APBSharedPrefrenceUtil.getToken();
    }

    /**
     * The accessors below are not annotated, so only native code can swap listeners or update the
     * cached values.
     */
    public final CommonWebviewListener getListener() {
        return listener;
    }

    public final void setListener(CommonWebviewListener listener) {
        this.listener = listener;
    }

    public final ApyInterface getListenerAPY() {
        return listenerAPY;
    }

    public final void setListenerAPY(ApyInterface listenerAPY) {
        this.listenerAPY = listenerAPY;
    }

    public final Context getMContext() {
        return mContext;
    }

    public final void setMContext(Context mContext) {
        this.mContext = mContext;
    }

    public final void setRetParentNetlid(String retParentNetlid) {
        this.retParentNetlid = retParentNetlid;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    @JavascriptInterface
    public final String getNumber(){
        return number;
    }

    public final void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }
}
