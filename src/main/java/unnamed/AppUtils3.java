/*
 * Static helpers shared across screens: blank-string checks, network checks, keyboard hiding,
 * toasts, and plan state held for the whole process. The feature flag, plan type and secondary
 * flag are static fields written by their setters and read by the plan predicates. Callers must
 * set them before asking isJk10Plan or isBudgetPostpaidPlan, which otherwise see the defaults
 * false and null. The keyboard and toast helpers catch their own exceptions and log them through
 * AppLogger3 instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zalmevex.agilelab.eCafCore.other.utils.PLAN_TYPE;

import java.util.HashMap;
import java.util.Map;

public class AppUtils3 {

    /**
     * Gates both plan predicates: while false they return false whatever planType holds.
     */
    private static boolean featureEnabled = false;
    /**
     * Held as a raw Enum and compared by identity against PLAN_TYPE constants; null until
     * setPlanType is called.
     */
    private static Enum planType;
    private static boolean secondaryFlag = false;

    public static boolean isBlank(String inputString) {
        // Whitespace-only input counts as blank, so "  " trims to "" and returns true; null
        // returns true before trim is reached.
        return inputString == null || inputString.trim().equals("");
    }

    public static boolean checkInternet(Context mContext) {
        // The result comes only from isNetworkConnected; any exception thrown there, such as a
        // failed system-service cast, is logged and treated as no connection.
        try {
            if (isNetworkConnected(mContext)) {
                AppLogger3.info("eCaf", "AppUtils >> Checking Server Internet", true);
                return true;
            }
        } catch (Exception e) {
            AppLogger3.error("eCaf", "AppUtils >> InterruptedException: " + e, true, e);
        }
        AppLogger3.info("eCaf", "AppUtils >> Internet not Present", true);
        return false;
    }

    public static void hideDialogKeyboard(Dialog dialog, Context mContext) {
        // The window token comes from the dialog's decor view, so this works while focus sits
        // inside the dialog; a dialog with no window throws NullPointerException, which the catch
        // logs.
        try {
            ((InputMethodManager) mContext.getSystemService(
                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    dialog.getWindow().getDecorView().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            AppLogger3.error("eCaf", "AppUtils >> hideDialogKeyboard >> Exception: " + e, true, e);
        }
    }

    public static void hideKeyboard(Context mContext) {
        try {
            // The cast requires an Activity context; any other Context throws ClassCastException,
            // which is caught and logged. When no view has focus, nothing is hidden.
            View view = ((Activity) mContext).getCurrentFocus();
            if (view != null) {
                ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(
                                view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            AppLogger3.error("eCaf", "AppUtils >> hideKeyboard >> Exception: " + e, true, e);
        }
    }

    public static boolean isNetworkConnected(Context mContext) {
        // Any non-null active NetworkInfo counts as connected; its state is not inspected, and
        // this method has no try/catch of its own.
        if (((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo() == null) {
            AppLogger3.info("eCaf", "AppUtils >> NoNetworkConnected", true);
            return false;
        } else {
            AppLogger3.info("eCaf", "AppUtils >> NetworkConnected", true);
            return true;
        }
    }

    private static Map<String, String> saleTypes = new HashMap<>();
    static {
        saleTypes.put("1", "retail_new");
        saleTypes.put("2", "retail_p2p");
        saleTypes.put("3", "retail_mnp");
        saleTypes.put("4", "retail_cyn");
        saleTypes.put("5", "coip_new");
        saleTypes.put("6", "coip_p2p");
        saleTypes.put("7", "coip_mnp");
        saleTypes.put("8", "sim_swap");
    }

    public static void showToast(Context mContext, String msg, int boxType, int duration) {
        try {
            Toast toast = Toast.makeText(mContext, msg, duration);
            // Gravity 17 is Gravity.CENTER and 80 is Gravity.BOTTOM. For case 3 the vertical
            // offset comes from an integer resource. Any boxType other than 2 or 3 keeps the
            // default toast placement.
            switch (boxType) {
                case 2:
                    toast.setGravity(17, 0, 0);
                    break;
                case 3:
                    toast.setGravity(80, 0, mContext.getResources().getInteger(DimensionIds.btr_toast_offset_y));
                    break;
            }
            toast.show();
        } catch (Exception e) {
            AppLogger3.error("eCaf", "AppUtils >> showToast >> Exception: " + e, true, e);
        }
    }

    public static Enum getPlanType() {
        return planType;
    }

    private static Map<String, String> planTypes = new HashMap<>();
    static {
        planTypes.put("1", "myplan");
        planTypes.put("2", "family_child");
        planTypes.put("3", "conventional");
    }

    public static boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isDestroyed();
    }

    public static boolean isJk10Plan() {
        // Example: with the feature enabled and planType IS_JK_10 this returns true; with planType
        // null or the feature disabled it returns false.
        return isFeatureEnabled() && planType != null && planType == PLAN_TYPE.IS_JK_10;
    }

    /**
     * The parameter planType shadows the static field, so only the argument is checked. The result
     * is false only when isJk10Plan is true and the plan is IS_JK_10 or IS_BUDGET_POSTPAID. For
     * example, (true, IS_BUDGET_POSTPAID) gives false, while (false, anything) and (true, null)
     * give true.
     */
    public static boolean isAllowedForPlan(boolean isJk10Plan, Enum planType) {
        return !isJk10Plan || planType == null ||
                (planType != PLAN_TYPE.IS_JK_10 && planType != PLAN_TYPE.IS_BUDGET_POSTPAID);
    }

    public static boolean isBudgetPostpaidPlan() {
        return isFeatureEnabled() && planType != null && planType == PLAN_TYPE.IS_BUDGET_POSTPAID;
    }

    public static void setFeatureEnabled(boolean featureEnabled) {
        AppUtils3.featureEnabled = featureEnabled;
    }

    /**
     * True while the secondary flag is set: the plan is then submitted without the booster screen.
     */
    public static boolean skipBoosterSelection() {
        return secondaryFlag;
    }

    public static void setSecondaryFlag(boolean flag) {
        AppUtils3.secondaryFlag = flag;
    }

    /**
     * Replaces the shared value read by getPlanType and both plan predicates; passing null clears
     * it.
     */
    public static void setPlanType(Enum plan) {
        AppUtils3.planType = plan;
    }
}
