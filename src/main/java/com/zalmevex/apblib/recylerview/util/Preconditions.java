/*
 * Helpers for runtime checks. checkMainThread is the only one that throws. The null and condition
 * checks only log an error through LogUtils and hand their input back unchanged, so callers must
 * still deal with a null or false result themselves.
 */
package com.zalmevex.apblib.recylerview.util;

import android.os.Looper;

import com.zalmevex.apblib.util.LogUtils;

public class Preconditions {

    private static final String LOG_TAG = "Preconditions";


    public static void checkMainThread() {
        // A thread with no Looper has a null myLooper, so it also fails this check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in applications main thread");
        }
    }


    /**
     * Logs under the class's own tag with a fixed message and returns the instance, so the call
     * can sit inline in an assignment.
     */
    public static <T> T checkNotNull(T instance) {
        if (instance == null) {
            LogUtils.errorLog(LOG_TAG, "Null reference found");
        }
        return instance;
    }


    public static <T> T checkNotNull(T instance, String message) {
        return checkNotNull(instance, LOG_TAG, message);
    }


    public static <T> T checkNotNull(T instance, String tag, String message) {
        if (instance == null) {
            LogUtils.errorLog(tag, message);
        }
        return instance;
    }


    /**
     * Returns the condition itself, so callers can write if (checkCondition(...)) and have the
     * failure logged as a side effect.
     */
    public static boolean checkCondition(boolean condition, String tag, String errorMessage) {
        if (!condition) {
            LogUtils.errorLog(tag, errorMessage);
        }
        return condition;
    }
}
