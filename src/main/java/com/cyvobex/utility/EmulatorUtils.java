package com.cyvobex.utility;

import android.os.Build;

import kotlin.text.StringsKt;

import unnamed.RuntimeChecks;

/**
 * Guesses from android.os.Build fields whether the app runs on an emulator; a true result is a
 * heuristic match, not proof.
 */
public final class EmulatorUtils {

    public static final EmulatorUtils INSTANCE = new EmulatorUtils();

    private EmulatorUtils() {
    }

    /**
     * The substring check is case-sensitive, and "unknown" must match exactly; null always gives
     * false.
     */
    public final boolean isGenymotionEmulator(String oem) {
        return oem != null && (StringsKt.contains$default(oem, "Genymotion", false, 2, null) || RuntimeChecks.areEqual(oem, "unknown"));
    }

    /**
     * Checks run in order and return on the first match, so the product comparison at the end only
     * runs when nothing earlier matched.
     */
    public final boolean isProbablyRunningOnEmulator() {
        String fp = Build.FINGERPRINT;
        RuntimeChecks.checkNotNullExpressionValue(fp, "FINGERPRINT");

        // Newer Google emulator images report release-keys, so they are matched separately
        if (StringsKt.startsWith$default(fp, "google/sdk_gphone_", false, 2, null) &&
                StringsKt.endsWith$default(fp, ":user/release-keys", false, 2, null) &&
                RuntimeChecks.areEqual(Build.MANUFACTURER, "Google")) {
            // Product, brand and model are only read after fingerprint prefix, release-keys suffix
            // and manufacturer all match.
            String product = Build.PRODUCT;
            RuntimeChecks.checkNotNullExpressionValue(product, "PRODUCT");

            if (StringsKt.startsWith$default(product, "sdk_gphone_", false, 2, null) &&
                    RuntimeChecks.areEqual(Build.BRAND, "google")) {
                String model = Build.MODEL;
                RuntimeChecks.checkNotNullExpressionValue(model, "MODEL");

                if (StringsKt.startsWith$default(model, "sdk_gphone_", false, 2, null)) {
                    return true;
                }
            }
        }

        // Also reached when the sdk_gphone checks fail partway; a generic or unknown fingerprint
        // is enough on its own.
        if (StringsKt.startsWith$default(fp, "generic", false, 2, null) || StringsKt.startsWith$default(fp, "unknown", false, 2, null)) {
            return true;
        }

        String model = Build.MODEL;
        RuntimeChecks.checkNotNullExpressionValue(model, "MODEL");
        if (StringsKt.contains$default(model, "google_sdk", false, 2, null) ||
                StringsKt.contains$default(model, "Emulator", false, 2, null) ||
                StringsKt.contains$default(model, "Android SDK built for x86", false, 2, null)) {
            return true;
        }

        String manufacturer = Build.MANUFACTURER;
        RuntimeChecks.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
        if (StringsKt.contains$default(manufacturer, "Genymotion", false, 2, null)) {
            return true;
        }

        String brand = Build.BRAND;
        RuntimeChecks.checkNotNullExpressionValue(brand, "BRAND");
        // Brand and device must both start with "generic"; either one alone does not count.
        if (StringsKt.startsWith$default(brand, "generic", false, 2, null)) {
            String device = Build.DEVICE;
            RuntimeChecks.checkNotNullExpressionValue(device, "DEVICE");
            if (StringsKt.startsWith$default(device, "generic", false, 2, null)) {
                return true;
            }
        }

        return RuntimeChecks.areEqual(Build.PRODUCT, "google_sdk");
    }

    /**
     * Works on a passed-in model string; all matches are case-sensitive, and the "sdk" prefix also
     * covers models like "sdk_gphone_x86".
     */
    public final boolean buildModelContainsEmulatorHints(String buildModel) {
        RuntimeChecks.checkNotNullParameter(buildModel, "buildModel");
        return StringsKt.startsWith$default(buildModel, "sdk", false, 2, null) ||
                RuntimeChecks.areEqual("google_sdk", buildModel) ||
                StringsKt.contains$default(buildModel, "Emulator", false, 2, null) ||
                StringsKt.contains$default(buildModel, "Android SDK", false, 2, null);
    }

}
