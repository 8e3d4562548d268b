/*
 * Lets JavaScript log analytics events under the module name RNFirebaseAnalyticsBridge. logEvent
 * copies the supplied map entry by entry into an Android Bundle, then passes it with the event
 * name to FirebaseUtil.logEvent.
 */
package com.zalmevex.apblib.reactnative.bridge;

import android.os.Bundle;

import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;

import kotlin.jvm.internal.Intrinsics;

public final class RNFirebaseAnalyticsBridge extends ReactContextBaseJavaModule {
    @Override
    public String getName() {
        return "RNFirebaseAnalyticsBridge";
    }

    public RNFirebaseAnalyticsBridge(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
        Intrinsics.checkNotNullParameter(reactApplicationContext, "reactApplicationContext");
    }

    @ReactMethod
    public final void logEvent(String eventName, ReadableMap eventData) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");

        Bundle bundle = new Bundle();
        // A null eventData still logs the event, with an empty Bundle.
        ReadableMapKeySetIterator iterator = eventData == null ? null : eventData.keySetIterator();
        if (iterator != null) {
            while (iterator.hasNextKey()) {
                String key = iterator.nextKey();
                // Numbers are stored as doubles and booleans as their string form; other values
                // are read with getString.
                ReadableType type = eventData.getType(key);
                if (type == ReadableType.Number) {
                    bundle.putDouble(key, eventData.getDouble(key));
                } else if (type == ReadableType.Boolean) {
                    bundle.putString(key, String.valueOf(eventData.getBoolean(key)));
                } else {
                    // Every remaining type, including nested maps, arrays and null entries, falls
                    // through to getString.
                    bundle.putString(key, eventData.getString(key));
                }
            }
        }

        FirebaseUtil.INSTANCE.logEvent(eventName, bundle);
    }
}
