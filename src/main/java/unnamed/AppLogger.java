package unnamed;

import android.util.Log;

/**
 * Log of the eCAF screens: each call names its tag and, where it has one, whether logging is on
 * for its caller.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void log(String tag, String message, boolean enabled) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void debug(String tag, String message, boolean enabled) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, boolean enabled, Throwable error) {
        if (enabled) {
            Log.e(tag, message, error);
        }
    }

    public static void logError(String tag, String message, boolean enabled, Throwable error) {
        error(tag, message, enabled, error);
    }

    public static void logException(String tag, String message, boolean enabled, Throwable error) {
        error(tag, message, enabled, error);
    }
}
