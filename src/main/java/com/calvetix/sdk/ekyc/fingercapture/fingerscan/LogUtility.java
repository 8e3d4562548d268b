/*
 * Logging helpers gated by ErrorCode.DEBUG and a per-call show flag.
 */
package com.calvetix.sdk.ekyc.fingercapture.fingerscan;

import android.util.Log;

public class LogUtility {

    public static void logD(String tag, String message, boolean show) {
        if (ErrorCode.DEBUG && show) {
            new StringBuilder().append("").append(message);
        }
    }

    /**
     * Logs only when DEBUG and show are true and the message is non-null; the throwable itself is
     * not logged.
     */
    public static void logE(String tag, String message, boolean show, Throwable throwable) {
        if (ErrorCode.DEBUG && show && message != null) {
            Log.e(tag, "" + message);
        }
    }

}
