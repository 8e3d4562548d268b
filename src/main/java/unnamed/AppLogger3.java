package unnamed;

import android.util.Log;

/**
 * Log of the postpaid (butterfly) plan and form screens: each call names its tag and whether
 * logging is on for its caller.
 */
public final class AppLogger3 {

    private AppLogger3() {
    }

    public static void log(String tag, String message, boolean enabled) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    /** A message and, when there is one, the throwable behind it. */
    public static void log(String tag, String message, boolean enabled, Throwable throwable) {
        if (enabled) {
            Log.i(tag, message, throwable);
        }
    }

    public static void debug(String tag, String message, boolean enabled) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void info(String tag, String message, boolean enabled) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void logInfo(String tag, String message, boolean enabled) {
        info(tag, message, enabled);
    }

    public static void error(String tag, String message, boolean enabled, Throwable throwable) {
        if (enabled) {
            Log.e(tag, message, throwable);
        }
    }

    public static void logError(String tag, String message, boolean enabled, Throwable throwable) {
        error(tag, message, enabled, throwable);
    }
}
