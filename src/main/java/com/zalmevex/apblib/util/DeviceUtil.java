package com.zalmevex.apblib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The host app's version as the request DTOs send it (appVersion).
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * The versionName of the app that the context belongs to, or "1.0" when it can't be read.
     */
    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "1.0";
    }

    /**
     * The versionCode of the app that the context belongs to, or 0 when it can't be read.
     */
    public static int getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    private static PackageInfo packageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
