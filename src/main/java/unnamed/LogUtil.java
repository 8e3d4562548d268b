package unnamed;

import android.util.Log;

public class LogUtil {
    public static void logIfEnabled(final String tag, final String message, final boolean enabled) {
        if (BuildFlags.loggingEnabled) {
            if (!enabled) {
                return;
            }
            // the message is built but never written
            new StringBuilder().append("").append(message);
        }
    }
    /**
     * Writes only when the build flag and enabled are both on and message is non-null; t is not
     * passed to Log.e.
     */
    public static void logError(final String tag, final String message, final boolean enabled, final Throwable t) {
        if (!BuildFlags.loggingEnabled) {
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
