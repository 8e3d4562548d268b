/*
 * Registers the RNUtilsRetailer module, whose one JavaScript method, finishActivity, closes the
 * activity currently hosting React Native and does nothing when none is attached.
 */
package com.zalmevex.apblib.reactnative.bridge;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import kotlin.jvm.internal.Intrinsics;

public final class RNUtilsBridge extends ReactContextBaseJavaModule {
    private final ReactApplicationContext mContext;

    public RNUtilsBridge(ReactApplicationContext mContext) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.mContext = mContext;
    }

    @Override
    public String getName() {
        return "RNUtilsRetailer";
    }

    public final ReactApplicationContext getMContext() {
        return mContext;
    }

    @ReactMethod
    public final void finishActivity() {
        // getCurrentActivity can return null when no activity is attached, so the check avoids
        // calling finish on null.
        Activity activity = getCurrentActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
