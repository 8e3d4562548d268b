/*
 * Registers the RNUtils module, which gives JavaScript a small set of helpers. finishActivity
 * closes the current activity, and isDebuggable reports synchronously whether the app carries the
 * debuggable flag. Several other methods answer with fixed values through their callbacks. A
 * private nested Keys interface holds a second set of key names, separate from the package-level
 * Keys.
 */
package com.zalmevex.apblib.reactnative.bridge;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class RNUtilsBridgeMerchant extends ReactContextBaseJavaModule {
    private final ReactApplicationContext mContext;

    public RNUtilsBridgeMerchant(ReactApplicationContext mContext) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.mContext = mContext;
    }

    @Override
    public String getName() {
        return "RNUtils";
    }

    public final ReactApplicationContext getMContext() {
        return mContext;
    }

    @ReactMethod
    public final void finishActivity() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * isBlockingSynchronousMethod makes the boolean a direct return value in JavaScript rather
     * than a promise or callback, and the JS thread waits until this returns. The bitwise test is
     * nonzero only when FLAG_DEBUGGABLE is set in the application flags.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public final boolean isDebuggable() {
        return (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @ReactMethod
    public final void getDimension(Callback dimensionCallback) {
        Intrinsics.checkNotNullParameter(dimensionCallback, "dimensionCallback");
        // Wrapping null in an Object array passes one null argument. Passing a bare null to the
        // varargs invoke would instead pass a null array.
        dimensionCallback.invoke(new Object[]{null});
    }

    @ReactMethod
    public final void hasNavBar(Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Always reports false, whatever the device.
        callback.invoke(false);
    }

    @ReactMethod
    public final void openUrlWith(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
    }

    @ReactMethod
    public final void openWebView(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
    }

    @ReactMethod
    public final void getFileSizeBytes(String filePath, Callback callback) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // As in getDimension, the callback receives a single null argument; filePath is not read.
        callback.invoke(new Object[]{null});
    }

    /**
     * Private and nested, so it is visible only inside this class and does not clash with the
     * package-level Keys.
     */
    private interface Keys {
        Companion companion = Companion.INSTANCE;

        final class Companion {
            /**
             * msisdn and siNumber both hold "siNumber", so getMsisdn and getSiNumber return equal
             * keys and address the same entry.
             */
            private static final String msisdn = "siNumber";
            /**
             * Unlike the package-level Keys, these fields have literal initialisers, so they are
             * compile-time constants and already set when INSTANCE is built, whatever their order.
             */
            static final Companion INSTANCE = new Companion();
            private static final String address = "address";
            private static final String pincode = "pincode";
            private static final String houseNumber = "houseNumber";
            private static final String customerName = "customerName";
            private static final String feSessionId = "feSessionId";
            private static final String customerId = "customerId";
            private static final String actorId = "actorId";
            private static final String imei = "imei";
            private static final String adsHeader = "adsHeader";
            /**
             * Holds a host name rather than a key name like its neighbours.
             */
            private static final String google_url = "google.com";
            private static final String myAirtelApp = "myAirtelApp";
            private static final String channel = "channel";
            private static final String walletType = "walletType";
            private static final String isInitiatedFromBank = "isInitiatedFromBank";
            private static final String fetchVirtualChild = "fetchVirtualChild";
            private static final String fetchChildInfo = "fetchChildInfo";
            private static final String leadType = "leadType";
            private static final String isLeadQualified = "isLeadQualified";
            private static final String listView = "listView";
            private static final String personalDetails = "personalDetails";
            private static final String request = "request";
            private static final String siNumber = "siNumber";
            private static final String packId = "packId";
            /**
             * The text is all lowercase, "packprice", so it differs in case from the field name
             * packPrice.
             */
            private static final String packPrice = "packprice";
            private static final String lob = "lob";
            private static final String MNP = "MNP";
            private static final String userName = "userName";

            private Companion() {
            }

            public final String getMsisdn() {
                return msisdn;
            }

            public final String getAddress() {
                return address;
            }

            public final String getPincode() {
                return pincode;
            }

            public final String getHouseNumber() {
                return houseNumber;
            }

            public final String getCustomerName() {
                return customerName;
            }

            public final String getFeSessionId() {
                return feSessionId;
            }

            public final String getCustomerId() {
                return customerId;
            }

            public final String getActorId() {
                return actorId;
            }

            public final String getImei() {
                return imei;
            }

            public final String getAdsHeader() {
                return adsHeader;
            }

            public final String getGoogle_url() {
                return google_url;
            }

            public final String getMyAirtelApp() {
                return myAirtelApp;
            }

            public final String getChannel() {
                return channel;
            }

            public final String getWalletType() {
                return walletType;
            }

            /**
             * Like isLeadQualified, this returns key text, not a boolean.
             */
            public final String isInitiatedFromBank() {
                return isInitiatedFromBank;
            }

            public final String getFetchVirtualChild() {
                return fetchVirtualChild;
            }

            public final String getFetchChildInfo() {
                return fetchChildInfo;
            }

            public final String getLeadType() {
                return leadType;
            }

            public final String isLeadQualified() {
                return isLeadQualified;
            }

            public final String getListView() {
                return listView;
            }

            public final String getPersonalDetails() {
                return personalDetails;
            }

            public final String getRequest() {
                return request;
            }

            public final String getSiNumber() {
                return siNumber;
            }

            public final String getPackId() {
                return packId;
            }

            public final String getPackPrice() {
                return packPrice;
            }

            public final String getLob() {
                return lob;
            }

            public final String getMNP() {
                return MNP;
            }

            public final String getUserName() {
                return userName;
            }
        }
    }
}
