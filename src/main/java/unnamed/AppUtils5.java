/*
 * Static Android helpers for toasts, activity liveness, connectivity checks, keyboard hiding, ID
 * generation and blank-string tests, plus static state for a plan type that one caller sets and
 * others read. Each helper that touches the UI or the keyboard service catches its own exceptions
 * and reports them through AppLogger instead of throwing. isServerReachable builds on
 * isNetworkConnected, and isPlanAllowed decides against fixed PLAN_TYPE constants.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zalmevex.agilelab.eCafCore.other.utils.PLAN_TYPE;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AppUtils5 {

    private static boolean isDebugEnabled = false;
    /**
     * Lookup tables filled once in the static block, keyed by numeric strings ("1" to "8" for
     * journeys, "1" to "3" for plan categories).
     */
    private static Map<String, String> journeyTypes;
    private static Map<String, String> planCategories;
    /**
     * Holds the value last passed to setPlanType; null until it is first set.
     */
    private static Enum pT;

    static {
        journeyTypes = new HashMap<>();
        journeyTypes.put("1", "retail_new");
        journeyTypes.put("2", "retail_p2p");
        journeyTypes.put("3", "retail_mnp");
        journeyTypes.put("4", "retail_cyn");
        journeyTypes.put("5", "coip_new");
        journeyTypes.put("6", "coip_p2p");
        journeyTypes.put("7", "coip_mnp");
        journeyTypes.put("8", "sim_swap");

        planCategories = new HashMap<>();
        planCategories.put("1", "myplan");
        planCategories.put("2", "family_child");
        planCategories.put("3", "conventional");
    }

    // position 2 shows the toast centered, position 3 at the bottom with the configured offset
    public static void showToast(Context context, String message, int position, int duration) {
        try {
            Toast toast = Toast.makeText(context, message, duration);
            // Any position other than 2 or 3 leaves the toast at its default gravity.
            switch (position) {
                case 2:
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    break;
                case 3:
                    int yOffset = context.getResources().getInteger(UiResources.toast_offset_y);
                    toast.setGravity(Gravity.BOTTOM, 0, yOffset);
                    break;
            }
            toast.show();
        } catch (Exception e) {
            // Exceptions, such as a missing resource, are logged and not rethrown, so the caller
            // never sees one.
            AppLogger.error("AndroidUtils", "AppUtils >> showToast >> Exception: " + e, true, e);
        }
    }

    /**
     * A null activity counts as not alive; otherwise it is alive until isDestroyed reports true.
     */
    public static boolean isActivityAlive(Activity activity) {
        boolean alive = false;
        if (activity != null) {
            alive = !activity.isDestroyed();
        }
        return alive;
    }

    /**
     * Returns the same answer as isNetworkConnected, and no request is sent. Any exception it
     * throws, such as a missing connectivity service, is logged and yields false.
     */
    public static boolean isServerReachable(Context context) {
        boolean networkConnected = false;
        try {
            if (isNetworkConnected(context)) {
                AppLogger.debug("AndroidUtils", "AppUtils >> Checking Server Internet", true);
                AppLogger.debug("AndroidUtils", "AppUtils >> Server is Ok", true);
                networkConnected = true;
            }
        } catch (Exception e) {
            AppLogger.error("AndroidUtils", "AppUtils >> InterruptedException: " + e, true, e);
            AppLogger.debug("AndroidUtils", "AppUtils >> Internet not Present", true);
        }
        return networkConnected;
    }

    /**
     * Any active network counts as connected, whatever its connection state. Exceptions are not
     * caught here, unlike in isServerReachable.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            AppLogger.debug("AndroidUtils", "AppUtils >> NoNetworkConnected", true);
        } else {
            isConnected = true;
            AppLogger.debug("AndroidUtils", "AppUtils >> NetworkConnected", true);
        }
        return isConnected;
    }

    /**
     * Works only when the context is an Activity; any other Context fails the cast, and the
     * exception is logged. With no focused view nothing happens.
     */
    public static void hideKeyboard(Context context) {
        try {
            View v = ((Activity) (context)).getCurrentFocus();
            if (v != null) {
                InputMethodManager keyboard = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                keyboard.hideSoftInputFromWindow(v.getWindowToken(), 2);
            }
        } catch (Exception e) {
            AppLogger.error("AndroidUtils", "AppUtils >> hideKeyboard >> Exception: " + e, true, e);
        }
    }

    /**
     * Uses the token of the dialog window's decor view rather than a focused view; a dialog
     * without a window throws inside the try and is logged.
     */
    public static void hideDialogKeyboard(Dialog dialog, Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(), 2);
        } catch (Exception e) {
            AppLogger.error("AndroidUtils", "AppUtils >> hideDialogKeyboard >> Exception: " + e, true, e);
        }
    }

    /**
     * Appends the current epoch milliseconds straight after a random 36-character UUID with no
     * separator, so the result is the UUID followed by a run of digits.
     */
    public static String generateUniqueId() {
        String uniqueString = UUID.randomUUID().toString();
        long timestamp = System.currentTimeMillis();
        return uniqueString + timestamp;
    }

    /**
     * True for null, empty or whitespace-only input; "  a " gives false because trimming leaves
     * "a".
     */
    public static boolean isBlank(String editTextValue) {
        boolean isEmpty = false;
        if (editTextValue == null || editTextValue.trim().equals("")) {
            isEmpty = true;
        }
        return isEmpty;
    }


    // SETTER
    public static void setDebugEnabled(boolean debugEnabled) {
        isDebugEnabled = debugEnabled;
    }

    public static void setPlanType(Enum planType) {
        pT = planType;
    }


    // GETTER
    public static Enum getPlanType() {
        return pT;
    }

    /**
     * False only when suggested plans are shown and planType is IS_JK_10 or IS_BUDGET_POSTPAID.
     * Every other combination returns true, including a null planType or showSuggestedPlans false.
     */
    public static boolean isPlanAllowed(boolean showSuggestedPlans, Enum planType) {
        if (showSuggestedPlans && planType != null &&
                (planType == PLAN_TYPE.IS_JK_10 || planType == PLAN_TYPE.IS_BUDGET_POSTPAID)) {
            return false;
        }
        return true;
    }
}
