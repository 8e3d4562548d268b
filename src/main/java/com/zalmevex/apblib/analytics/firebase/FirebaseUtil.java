/*
 * Sends analytics to Firebase through one shared INSTANCE. Every logEvent overload ends in
 * logEvent(String, Bundle), which rewrites spaces in the name, tags the bundle, and sets the user
 * id and user property from the stored mobile number before logging. Screen views go separately
 * through setCurrentScreen and leave the user id alone.
 */
package com.zalmevex.apblib.analytics.firebase;

import android.app.Activity;
import android.os.Bundle;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseUtil {

    public static final FirebaseUtil INSTANCE = new FirebaseUtil();

    private FirebaseUtil() {
        // singleTon
    }

    /**
     * Shifts each character up by the code of '1' (49), wrapping within the char range, so the
     * digits '0' to '9' become 'a' to 'j'; for example "12" becomes "bc". An empty string comes
     * back empty.
     */
    private final String getEncryptedSiNumber(String str) {
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            c += '1';
            chars[i] = c;
        }
        return new String(chars);
    }

    public final void logEvent(String eventName, Bundle bundle) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Regex regex = new Regex(" ");
        // Each space becomes an underscore, so "send money" is logged as send_money; all other
        // characters pass through unchanged.
        eventName = regex.replace(eventName, "_");

        // A null bundle is passed on to Firebase without the version tag.
        if (bundle != null) {
            bundle.putString("versionName", "23.12.12.1");
        }
        // This runs on every event and reads mobileNo again each time, so a change to the stored
        // number takes effect from the next event.
        FirebaseAnalytics.getInstance(APBLibApp.context).setUserId(getEncryptedSiNumber(APBSharedPrefrenceUtil.getString("mobileNo", "")));
        FirebaseAnalytics.getInstance(APBLibApp.context).setUserProperty("encSiNumber", getEncryptedSiNumber(APBSharedPrefrenceUtil.getString("mobileNo", "")));

        FirebaseAnalytics.getInstance(APBLibApp.context).logEvent(eventName, bundle);
    }

    public final void logScreenEvent(Activity activity, FirebaseScreenName screenName) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        if (screenName.name().length() > 0) {
            logScreenEvent(activity, screenName.toString());
        }
    }

    public final void logScreenEvent(Activity activity, String screenName) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        // The null argument leaves the screen class override unset.
        FirebaseAnalytics.getInstance(APBLibApp.context).setCurrentScreen(activity, (String) null, screenName);
    }

    public final void logEvent(String eventType) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Bundle bundle = new Bundle();
        logEvent(eventType, bundle);
    }

    public final void logEvent(String eventName, String key, String value) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        logEvent(eventName, bundle);
    }

    public final void logEvent(FirebaseEventType eventType, Bundle bundle) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        // Unlike logEvent(String, Bundle), this overload throws on a null bundle instead of
        // passing it on.
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        logEvent(eventType.name(), bundle);
    }

    public final void logEvent(FirebaseEventType eventType) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        logEvent(eventType.name(), new Bundle());
    }
}
