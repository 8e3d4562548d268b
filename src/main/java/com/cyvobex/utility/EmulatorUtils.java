/*
 * Guesses whether the app runs on an emulator by matching fields of android.os.Build against fixed
 * literals, and checks single strings for similar hints. The class holds no state and is reached
 * through its INSTANCE singleton. Every match is case-sensitive because each StringsKt call passes
 * false for ignoreCase.
 */
package com.cyvobex.utility;

import android.os.Build;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class EmulatorUtils {

    public static final EmulatorUtils INSTANCE = new EmulatorUtils();

    private EmulatorUtils() {
    }

    /**
     * Returns false for null. Returns true when the value contains the first literal or is exactly
     * "unknown", so "Unknown" does not match.
     */
    public final boolean isGenymotionEmulator(String oem) {
        return oem != null && (StringsKt.contains(oem, "Genymotion", false) || Intrinsics.areEqual(oem, "unknown"));
    }

    /**
     * The tests run in order and the first hit returns true. Only when every test misses does the
     * result come from the final PRODUCT comparison.
     */
    public final boolean isProbablyRunningOnEmulator() {
        String fp = Build.FINGERPRINT;
        Intrinsics.checkNotNullExpressionValue(fp, "FINGERPRINT");

        // Newer Google emulator images report release-keys, so they are matched separately
        if (StringsKt.startsWith(fp, "google/sdk_gphone_", false) &&
                StringsKt.endsWith(fp, ":user/release-keys", false) &&
                Intrinsics.areEqual(Build.MANUFACTURER, "Google")) {
            String product = Build.PRODUCT;
            Intrinsics.checkNotNullExpressionValue(product, "PRODUCT");

            if (StringsKt.startsWith(product, "sdk_gphone_", false) &&
                    Intrinsics.areEqual(Build.BRAND, "google")) {
                String model = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(model, "MODEL");

                if (StringsKt.startsWith(model, "sdk_gphone_", false)) {
                    return true;
                }
            }
        }

        // Also reached when the first block matched only partly, e.g. a matching fingerprint with
        // a non-matching MODEL, so that block never returns false on its own.
        if (StringsKt.startsWith(fp, "generic", false) || StringsKt.startsWith(fp, "unknown", false)) {
            return true;
        }

        String model = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(model, "MODEL");
        if (StringsKt.contains(model, "google_sdk", false) ||
                StringsKt.contains(model, "Emulator", false) ||
                StringsKt.contains(model, "Android SDK built for x86", false)) {
            return true;
        }

        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
        if (StringsKt.contains(manufacturer, "Genymotion", false)) {
            return true;
        }

        String brand = Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
        // BRAND and DEVICE must both start with "generic"; a generic BRAND alone is not enough.
        if (StringsKt.startsWith(brand, "generic", false)) {
            String device = Build.DEVICE;
            Intrinsics.checkNotNullExpressionValue(device, "DEVICE");
            if (StringsKt.startsWith(device, "generic", false)) {
                return true;
            }
        }

        return Intrinsics.areEqual(Build.PRODUCT, "google_sdk");
    }

    public final boolean buildModelContainsEmulatorHints(String buildModel) {
        Intrinsics.checkNotNullParameter(buildModel, "buildModel");
        // Any one hint is enough, e.g. "sdk_gphone_x86" passes the first test. A null argument
        // throws before any test runs.
        return StringsKt.startsWith(buildModel, "sdk", false) ||
                Intrinsics.areEqual("google_sdk", buildModel) ||
                StringsKt.contains(buildModel, "Emulator", false) ||
                StringsKt.contains(buildModel, "Android SDK", false);
    }

}
