/*
 * Device and app facts for diagnostics or reporting. These cover display density and size, RAM,
 * Wi-Fi IP, date format, OS and app versions. Every method reads through the static
 * APBLibApp.context. The static fields are filled once when the class is first used, so that
 * context must already be set at that moment. Values that change at runtime are read on each call.
 * The exception is deviceParams, which is a snapshot.
 */
package com.zalmevex.apblib.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;

import java.text.SimpleDateFormat;

public class DeviceUtils {

    private static final String LOG_TAG = "DEVICE_UTILS";
    public static final String WEBVIEW_PACKAGE_NAME = "com.google.android.webview";
    private static final String FILE_EXTENSION = ".apk";

    /**
     * Fallback status bar heights, indexed by density bucket.
     */
    private static final int LOW_DPI_STATUS_BAR_HEIGHT = 19;
    private static final int MEDIUM_DPI_STATUS_BAR_HEIGHT = 25;
    private static final int HIGH_DPI_STATUS_BAR_HEIGHT = 38;
    /**
     * Initialised on first use of the class. A null APBLibApp.context at that moment fails class
     * initialisation.
     */
    static WindowManager windowManager = (WindowManager) APBLibApp.context.getSystemService(Context.WINDOW_SERVICE);
    static Display defaultDisplay = windowManager.getDefaultDisplay();
    static int deviceDensityDpi;
    static float scaledDensity;
    /**
     * Width and height in pixels at class-load time. They are not refreshed after rotation, unlike
     * getResolution.
     */
    public static Point deviceParams;

    static {
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        deviceDensityDpi = metrics.densityDpi;
        scaledDensity = metrics.scaledDensity;
        deviceParams = new Point();
        deviceParams.x = metrics.widthPixels;
        deviceParams.y = metrics.heightPixels;
    }

    public static String getDeviceDateFormat() {
        String datePattern = Settings.System.getString(APBLibApp.context.getContentResolver(),
                Settings.System.DATE_FORMAT);

        //Format date according to device's date format. If not found, use the medium date format.
        SimpleDateFormat dateFormat = android.text.TextUtils.isEmpty(datePattern) ? (SimpleDateFormat) DateFormat.getMediumDateFormat(APBLibApp.context) :
                new SimpleDateFormat(datePattern);
        // Returns the pattern string, not a formatted date. A pattern from settings is built with
        // the default locale.
        return dateFormat.toPattern();
    }

    /**
     * Only exact bucket values match. Intermediate densities such as 420 dpi fall through to the
     * xxhigh name.
     */
    public static String getDeviceDensityName() {
        switch (getDeviceDensity()) {
            case DisplayMetrics.DENSITY_LOW:
                return APBLibApp.context.getText(R.string.density_low).toString();

            case DisplayMetrics.DENSITY_MEDIUM:
                return APBLibApp.context.getText(R.string.density_medium).toString();

            case DisplayMetrics.DENSITY_HIGH:
                return APBLibApp.context.getText(R.string.density_high).toString();

            case DisplayMetrics.DENSITY_XHIGH:
                return APBLibApp.context.getText(R.string.density_xhigh).toString();

            case DisplayMetrics.DENSITY_XXHIGH:
                return APBLibApp.context.getText(R.string.density_xxhigh).toString();

            case DisplayMetrics.DENSITY_XXXHIGH:
                return APBLibApp.context.getText(R.string.density_xxxhigh).toString();
        }
        return APBLibApp.context.getText(R.string.density_xxhigh).toString();
    }

    public static String getDeviceRAM() {
        ActivityManager activityManager = (ActivityManager) APBLibApp.context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        // Integer division by 1073741824 truncates, so 3.7 GiB of total memory reports "3GB" and
        // under 1 GiB reports "0GB".
        return String.valueOf(memoryInfo.totalMem / (1024 * 1024 * 1024)) + "GB";
    }

    public static String getIpAddress() {
        WifiManager wifiManager = (WifiManager) APBLibApp.context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wInfo = wifiManager.getConnectionInfo();
            return Formatter.formatIpAddress(wInfo.getIpAddress());
        } else {
            return "";
        }
    }

    /**
     * Reads the metrics fresh through the given context on each call, as {width, height} in
     * pixels.
     */
    public static int[] getResolution(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};

    }

    public static String getAPBVersionName() {
        return "23.12.12.1";
    }

    public static String getAppVersionName() {
        PackageInfo pInfo = null;
        try {
            pInfo = APBLibApp.context.getPackageManager().getPackageInfo(APBLibApp.context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to "1.0" when the package manager cannot find this package.
            return "1.0";
        }
    }

    public static String getDevice() {
        return Build.MODEL;
    }

    public static int getDeviceDensity() {
        return APBLibApp.context.getResources().getDisplayMetrics().densityDpi;
    }

    public static String getDeviceManufacturerName() {
        return Build.MANUFACTURER;
    }

    /**
     * Only the low, medium and high buckets have their own heights, so xhigh and above use the
     * medium value.
     */
    private static int getFallbackStatusBarHeight() {
        switch (getDeviceDensity()) {
            case DisplayMetrics.DENSITY_LOW:
                return LOW_DPI_STATUS_BAR_HEIGHT;
            case DisplayMetrics.DENSITY_MEDIUM:
                return MEDIUM_DPI_STATUS_BAR_HEIGHT;
            case DisplayMetrics.DENSITY_HIGH:
                return HIGH_DPI_STATUS_BAR_HEIGHT;
        }
        //for any unknown density we use medium density status bar size.
        return MEDIUM_DPI_STATUS_BAR_HEIGHT;
    }


    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getOSVersionApiLevel() {
        return Build.VERSION.SDK_INT;
    }

}
