package unnamed;

import android.util.Log;

/**
 * Every method logs nothing and returns -1 while enabled is false; otherwise it returns Log's
 * result. debug, error and info also skip a null tag object or message.
 */
public class BtLog {
    public static boolean enabled = false;
    private static String TAG = "btCommLib";

    public static int debug(Object obj, String str) {
        if (!enabled || obj == null || str == null) {
            return -1;
        }
        return Log.d(tagOf(obj), str);
    }

    private static String tagOf(Object obj) {
        if (obj == null) {
            return TAG;
        }
        // A String is used as the tag itself; any other object gives its simple class name.
        return obj instanceof String ? (String) obj : obj.getClass().getSimpleName();
    }

    public static int error(Object obj, String str) {
        if (!enabled || obj == null || str == null) {
            return -1;
        }
        return Log.e(tagOf(obj), str);
    }

    /**
     * The tag string may be null here; only the message is checked.
     */
    public static int errorWithThrowable(String str, String str2, Throwable th) {
        if (!enabled || str2 == null) {
            return -1;
        }
        return Log.e(str, str2, th);
    }

    public static int info(Object obj, String str) {
        if (!enabled || obj == null || str == null) {
            return -1;
        }
        return Log.i(tagOf(obj), str);
    }

    public static int infoWithThrowable(String str, String str2, Throwable th) {
        if (!enabled || str2 == null) {
            return -1;
        }
        return Log.i(str, str2, th);
    }
}
