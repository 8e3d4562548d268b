package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Checks of the web service responses and the one-button dialogs that report on them.
 * isNull, isErrorResponse, isValidResponse and isInvalidResponse all tell whether no response
 * arrived (a null one), under the names their callers use.
 */
public final class DialogUtils5 {

    private static final String RUPEE = "\u20B9";

    private DialogUtils5() {
    }

    public static boolean isNull(Object response) {
        return response == null;
    }

    public static boolean isErrorResponse(Object response) {
        return response == null;
    }

    public static boolean isValidResponse(Object response) {
        return response == null;
    }

    public static boolean isInvalidResponse(Object response) {
        return response == null;
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** The price as shown on a plan or booster: its price text, or its price point when it has none. */
    public static String formatPrice(int pricePoint, String price) {
        return RUPEE + " " + (isNotEmpty(price) ? price.trim() : String.valueOf(pricePoint));
    }

    public static String formatPriceText(int pricePoint, String price) {
        return formatPrice(pricePoint, price);
    }

    public static void showAlert(Activity activity, String message, DialogInterface.OnClickListener okListener) {
        DialogUtils2.showMessageDialog(activity, message, okListener);
    }

    public static void showErrorDialog(Activity activity, String message, DialogInterface.OnClickListener okListener) {
        DialogUtils2.showMessageDialog(activity, message, okListener);
    }

    public static void showMessage(Activity activity, String message, DialogInterface.OnClickListener okListener) {
        DialogUtils2.showMessageDialog(activity, message, okListener);
    }

    /** A status message with its code, as "message (code)"; code 1205 shows the message alone. */
    public static void showStatusDialog(Activity activity, String code, String message) {
        String text = (code == null || "1205".equalsIgnoreCase(code)) ? message : String.format("%s (%s)", message, code);
        DialogUtils2.showMessageDialog(activity, text, null);
    }
}
