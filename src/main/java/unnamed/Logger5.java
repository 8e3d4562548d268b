package unnamed;

import android.util.Log;

public final class Logger5 {

    private static volatile boolean loggingEnabled = true;

    private static volatile boolean debugEnabled;

    /**
     * Debug output needs both debugEnabled and loggingEnabled, while the other levels need only
     * loggingEnabled.
     */
    public static void debug(String str, Object... msgArgs) {
        if (debugEnabled) {
            println(3, null, str, msgArgs);
        }
    }

    /**
     * The priority is an android.util.Log level, from 3 (debug) to 6 (error). Formatting runs only
     * when arguments are given, so with no arguments a literal % prints as is. With a throwable, a
     * null message falls back to the throwable's message, and the stack trace is added on a new
     * line.
     */
    private static void println(int i, Throwable th, String str, Object... objArr) {
        if (loggingEnabled) {
            if (objArr.length > 0) {
                str = String.format(str, objArr);
            }
            if (th != null) {
                if (str == null) {
                    str = th.getMessage();
                }
                str = String.format("%1$s\n%2$s", str, Log.getStackTraceString(th));
            }
            Log.println(i, LogConfig.TAG, str);
        }
    }

    public static void error(String str, Object... msgArgs) {
        println(6, null, str, msgArgs);
    }

    public static void logThrowable(Throwable th) {
        println(6, th, null);
    }

    public static void info(String str, Object... msgArgs) {
        println(4, null, str, msgArgs);
    }

    public static void warning(String str, Object... msgArgs) {
        println(5, null, str, msgArgs);
    }

    public static void setDebugEnabled(boolean z) {
        debugEnabled = z;
    }

    /** A debug line of the camera and scanner screens. */
    public static void log(String message) {
        if (debugEnabled) {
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
