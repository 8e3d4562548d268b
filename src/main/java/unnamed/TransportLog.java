/*
 * Logging helpers that prefix each tag with "TransportRuntime.". error writes the message and
 * throwable to the Android error log.
 */
package unnamed;

import android.util.Log;

public final class TransportLog {
    public static void debug(String logTag, String message, Object arg) {
        buildTag(logTag);
        String.format(message, arg);
    }

    public static void info(String logTag, String message, Object... args) {
        buildTag(logTag);
        String.format(message, args);
    }

    public static void error(String logTag, String message, Throwable exception) {
        Log.e(buildTag(logTag), message, exception);
    }

    public static void trace(String logTag, String message) {
        buildTag(logTag);
    }

    public static void warn(String logTag, String message, Object arg) {
        buildTag(logTag);
        String.format(message, arg);
    }

    private static String buildTag(String logTag) {
        // Example: tag "Upload" becomes "TransportRuntime.Upload".
        return "TransportRuntime." + logTag;
    }
}
