/*
 * Gates error logging on ErrorCode.DEBUG and a per-call enabled flag.
 */
package unnamed;

import android.util.Log;

import com.calvetix.sdk.ekyc.fingercapture.fingerscan.ErrorCode;

public class LogUtil {
    public static void logIfEnabled(final String tag, final String message, final boolean enabled) {
        if (ErrorCode.DEBUG) {
            if (!enabled) {
                return;
            }
            // the message is built but never written
            new StringBuilder().append("").append(message);
        }
    }
    /**
     * Writes to Log.e only when DEBUG is on, enabled is true and message is non-null; the
     * throwable is not passed on, so no stack trace is logged.
     */
    public static void logError(final String tag, final String message, final boolean enabled, final Throwable t) {
        if (!ErrorCode.DEBUG) {
            return;
        }
        if (!enabled) {
            return;
        }
        if (message == null) {
            return;
        }
        Log.e(tag, "" + message);
    }
}
