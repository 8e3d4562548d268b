/*
 * Static Android logging helpers gated by the public enabled flag, which starts false. Each method
 * returns -1 without logging when logging is disabled or message is null; the non-throwable
 * variants also do this when tagSource is null. Otherwise each returns the result of the
 * android.util.Log call.
 */
package unnamed;

import android.util.Log;

public class BtLog {
    public static boolean enabled = false;
    private static String TAG = "btCommLib";

    public static int debug(Object tagSource, String message) {
        if (!enabled || tagSource == null || message == null) {
            return -1;
        }
        return Log.d(tagOf(tagSource), message);
    }

    private static String tagOf(Object tagSource) {
        if (tagSource == null) {
            return TAG;
        }
        // A String is used as the tag unchanged. Any other object supplies its class's simple
        // name, so an ArrayList gives "ArrayList".
        return tagSource instanceof String ? (String) tagSource : tagSource.getClass().getSimpleName();
    }

    public static int error(Object tagSource, String message) {
        if (!enabled || tagSource == null || message == null) {
            return -1;
        }
        return Log.e(tagOf(tagSource), message);
    }

    /**
     * The tag is passed straight to Log.e, with no tagOf lookup and no null check on it.
     */
    public static int errorWithThrowable(String tag, String message, Throwable throwable) {
        if (!enabled || message == null) {
            return -1;
        }
        return Log.e(tag, message, throwable);
    }

    public static int info(Object tagSource, String message) {
        if (!enabled || tagSource == null || message == null) {
            return -1;
        }
        return Log.i(tagOf(tagSource), message);
    }

    public static int infoWithThrowable(String tag, String message, Throwable throwable) {
        if (!enabled || message == null) {
            return -1;
        }
        return Log.i(tag, message, throwable);
    }
}
