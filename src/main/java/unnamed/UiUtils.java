/*
 * Static UI helpers for activities: alert and titled-message dialogs, hiding the soft keyboard,
 * blank and null checks, and a response status check.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

public class UiUtils {

    public static void showAlertDialog(Activity activity, String msg, DialogInterface.OnClickListener okClickListener) {
        // Shows nothing for a null activity or for a null, empty or whitespace-only message.
        if(isNull(activity) || isNull(msg) || msg.trim().length() == 0) {
            return;
        }
        Dialog dialog = new CapturingAlertDialogBuilder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Ok", okClickListener)
                .create();
        if(!isNull(dialog)) {
            dialog.show();
        }
    }

    /**
     * Returns value when it is not blank, otherwise defaultValue as text. For example, (5, "abc")
     * gives "abc".
     */
    public static String valueOrDefault(int defaultValue, String value) {
        if (ValidationHelper.isNotBlank(value)) {
            return value;
        }
        return String.valueOf(defaultValue);
    }

    public static void hideKeyboard(View currentFocus, Context c) {
        // Does nothing when no view has focus. Otherwise it hides the keyboard for that view's
        // window.
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    public static void showTitledMessage(Activity activity, String name, String title) {
        // The format puts a space before ")", so title T and name n give "T (n )".
        DialogUtils.showMessageDialog(activity, String.format("%s%s%s %s", title, " (", name, ")"));
    }

    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }

    public static boolean isNull(Object o) {
        return (o == null || o.equals(null));
    }

    public static boolean hasValidStatus(BaseESLResponse response) {
        // True only when the response, its status and the status code are all non-null.
        return response != null && (response.getStatus() != null && response.getStatus().getCode() != null);
    }
}
