package com.zalmevex.apblib.util;

import android.util.Log;

/**
 * Logging of the payments-bank screens, under the caller's tag.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void debugLog(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debugLog(String tag, String message, Throwable t) {
        Log.d(tag, String.valueOf(message), t);
    }

    public static void errorLog(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void errorLog(String tag, String message, Throwable t) {
        Log.e(tag, String.valueOf(message), t);
    }

    public static void infoLog(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void infoLog(String tag, String message, Throwable t) {
        Log.i(tag, String.valueOf(message), t);
    }

    public static void warnLog(String tag, String message, Throwable t) {
        Log.w(tag, String.valueOf(message), t);
    }

    public static void verboseLog(String tag, String message, Throwable t) {
        Log.v(tag, String.valueOf(message), t);
    }
}
