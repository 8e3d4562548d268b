/*
 * Static logging helpers that write to Android's log under LogConfig.TAG with priorities 3 to 6
 * (DEBUG, INFO, WARN, ERROR), plus small text checks and a toast helper. Every log method goes
 * through println, which is gated by loggingEnabled. debug and log are also gated by debugEnabled,
 * which stays off until setDebugEnabled(true) is called.
 */
package unnamed;

import android.util.Log;

public final class Logger5 {

    /**
     * Both flags are volatile so a change made on one thread is seen by logging calls on others.
     */
    private static volatile boolean loggingEnabled = true;

    private static volatile boolean debugEnabled;

    public static void debug(String message, Object... msgArgs) {
        if (debugEnabled) {
            println(3, null, message, msgArgs);
        }
    }

    private static void println(int priority, Throwable throwable, String message, Object... args) {
        if (loggingEnabled) {
            // The message is formatted only when arguments are given, so a message holding % with
            // no arguments is logged as written.
            if (args.length > 0) {
                message = String.format(message, args);
            }
            if (throwable != null) {
                // logThrowable passes a null message, which falls back to the throwable's own
                // message before the stack trace is appended on a new line.
                if (message == null) {
                    message = throwable.getMessage();
                }
                message = String.format("%1$s\n%2$s", message, Log.getStackTraceString(throwable));
            }
            Log.println(priority, LogConfig.TAG, message);
        }
    }

    public static void error(String message, Object... msgArgs) {
        println(6, null, message, msgArgs);
    }

    public static void logThrowable(Throwable throwable) {
        println(6, throwable, null);
    }

    public static void info(String message, Object... msgArgs) {
        println(4, null, message, msgArgs);
    }

    public static void warning(String message, Object... msgArgs) {
        println(5, null, message, msgArgs);
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /** A debug line of the camera and scanner screens. */
    public static void log(String message) {
        if (debugEnabled) {
            // Calls println with no arguments, so the message is never run through String.format.
            println(3, null, message);
        }
    }

    public static void showToast(android.content.Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Text that is there: not null and not only blanks. */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isValid(String text) {
        return isNotEmpty(text);
    }

    /** A scanned code that carries a value. */
    public static boolean isValidCode(String code) {
        return isNotEmpty(code);
    }

    /** Recognised text that carries a value. */
    public static boolean isValidText(String text) {
        return isNotEmpty(text);
    }
}
