/*
 * Validation and dialog utilities: blank checks, regex replacement, a lazily created shared
 * instance, an error dialog and a message dialog, and password rules that reject three repeated
 * letters or four consecutive ascending or descending characters.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class ValidationHelper {

    private static ValidationHelper instance;
    /**
     * Matches one letter followed by two more copies of it, for example "aaa".
     */
    private static String repeatPattern = "([a-zA-Z])\\1{2}";

    /**
     * For example, "404" gives "(Http:  404)", with two spaces, because the prefix already ends in
     * a space and the format adds one more.
     */
    public String formatHttpError(String errorMessage) {
        return String.format("%s %s%s", "(Http: ", errorMessage, ")");
    }

    /**
     * Returns false for a whitespace-only string as well as for null and empty input.
     */
    public static boolean isNotBlank(String text) {
        return text != null && text.trim().length() > 0;
    }

    /**
     * Blank input returns an empty string, not null and not the input. Otherwise every regex match
     * is replaced by rep.
     */
    public static String replaceRegex(String text, String regex, char rep) {
        String ret = "";
        if (isNotBlank(text)) {
            ret = text.replaceAll(regex, String.valueOf(rep));
        }
        return ret;
    }

    /**
     * Created on first call and reused afterwards.
     */
    public static ValidationHelper getInstance() {
        if (instance == null) {
            instance = new ValidationHelper();
        }
        return instance;
    }

    /**
     * The context must be an Activity because of the cast below. The dialog is shown only while
     * that activity is not finishing.
     */
    public static void showErrorDialog(Context context) {
        CapturingAlertDialogBuilder alertDialogBuilder =
                new CapturingAlertDialogBuilder(context);
        alertDialogBuilder.setTitle("Error");
        alertDialogBuilder.setMessage("Please check internet connectivity").setCancelable(false).setPositiveButton("ok", new Dialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.cancel();

            }

        });
        Dialog dialog = alertDialogBuilder.create();
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * A null context returns without showing anything. When OK is pressed, the dialog is dismissed
     * first and the listener receives a null view.
     */
    public static void showMessageDialog(Context context, String msg, final View.OnClickListener onOkClickListener) {
        if (context == null) {
            return;
        }
        CapturingAlertDialogBuilder alertDialogBuilder = new CapturingAlertDialogBuilder(context);
        alertDialogBuilder.setMessage(msg);

        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (onOkClickListener != null) {
                    onOkClickListener.onClick(null);
                }
            }
        });
        alertDialogBuilder.setCancelable(false);
        Dialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    // return true if new password is valid else return false
    public static boolean isValidPassword(String password) {
        // The password must not be null. It is trimmed and lowercased first, so "AAa" counts as a
        // repeat.
        char psw[];
        password = password.trim().toLowerCase();
        psw = password.toCharArray();
        // Checks every three-character window. For example, "xaaay" fails on "aaa".
        for (int i = 0; i < password.length() - 2; i++) {
            String str = password.substring(i, i + 3);
            if (str.matches(repeatPattern)) {
                return false;
            }
        }
        // Checks every four-character window for a run of consecutive character codes. "abcd" and
        // "4321" fail, while a run of three such as "abc" passes.
        for (int i = 0; i < password.length() - 3; i++) {
            char c1 = psw[i];
            char c2 = psw[i + 1];
            // Ascending case: each next character code is one higher than the last.
            if (c1 + 1 == c2) {
                if (psw[i + 2] - 1 == psw[i + 1] && psw[i + 3] - 1 == psw[i + 2]) {
                    return false;
                }
            }
            // Descending case: each next character code is one lower than the last, for example
            // "dcba".
            if (c1 - 1 == c2) {
                if (psw[i + 2] + 1 == psw[i + 1] && psw[i + 3] + 1 == psw[i + 2]) {
                    return false;
                }
            }
        }
        return true;
    }
}
