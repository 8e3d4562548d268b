package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialogs of the eCAF screens: the shared progress dialog (ProgressDialogUtils2), one-button
 * message dialogs that back press cannot dismiss, and a two-button dialog titled by its type.
 * Nothing is shown for an activity that is finishing or destroyed.
 */
public final class DialogUtils2 {

    private DialogUtils2() {
    }

    public static void showProgressDialog(Activity activity) {
        ProgressDialogUtils2.showProgressDialog(activity);
    }

    public static void showProgressDialogWithMessage(Activity activity, String message) {
        ProgressDialogUtils2.showProgressDialogWithMessage(activity, message);
    }

    public static void dismissProgressDialog(Activity activity) {
        ProgressDialogUtils2.dismissProgressDialog(activity);
    }

    /** A message with an OK button that only closes the dialog. */
    public static void showMessage(Activity activity, String message) {
        showMessageDialog(activity, message, null);
    }

    /** Same as showMessage. */
    public static void showAlert(Activity activity, String message) {
        showMessageDialog(activity, message, null);
    }

    /** Same as showMessageDialog. */
    public static void showAlert(Activity activity, String message, DialogInterface.OnClickListener okListener) {
        showMessageDialog(activity, message, okListener);
    }

    /** A message with an OK button that runs the listener (when there is one). */
    public static void showMessageDialog(Activity activity, String message, DialogInterface.OnClickListener okListener) {
        if (!AppUtils5.isActivityAlive(activity)) {
            return;
        }
        CapturingAlertDialogBuilder builder = new CapturingAlertDialogBuilder(activity);
        builder.setMessage(message);
        builder.setPositiveButton("OK", okListener);
        builder.setCancelable(false);
        builder.create().show();
    }

    /** A question with OK, which runs the listener, and Cancel, which only closes the dialog. */
    public static void showMessageWithListener(Activity activity, String message, DialogInterface.OnClickListener okListener) {
        if (!AppUtils5.isActivityAlive(activity)) {
            return;
        }
        CapturingAlertDialogBuilder builder = new CapturingAlertDialogBuilder(activity);
        builder.setMessage(message);
        builder.setPositiveButton("OK", okListener);
        builder.setNegativeButton("Cancel", null);
        builder.setCancelable(false);
        builder.create().show();
    }

    /** Type 1 is titled as information, type 2 as an error, any other type has no title. */
    public static void showTwoButtonDialog(Activity activity, int type, String message, String positiveText, String negativeText,
                                           DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        if (!AppUtils5.isActivityAlive(activity)) {
            return;
        }
        CapturingAlertDialogBuilder builder = new CapturingAlertDialogBuilder(activity);
        if (type == 1) {
            builder.setTitle(R.string.info);
        } else if (type == 2) {
            builder.setTitle(R.string.error);
        }
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, positiveListener);
        if (negativeText != null && negativeListener != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        builder.setCancelable(false);
        builder.create().show();
    }
    /** A message with an OK button and no listener. */
    public static void showMessageDialog(Activity activity, String message) {
        showMessageDialog(activity, message, null);
    }

    /** A message with an OK button that runs the listener. */
    public static void showDialog(Activity activity, String message, DialogInterface.OnClickListener okListener) {
        showMessageDialog(activity, message, okListener);
    }

    /** Same as showDialog. */
    public static void showAlertDialog(Activity activity, String message, DialogInterface.OnClickListener okListener) {
        showMessageDialog(activity, message, okListener);
    }

    /** Same as showDialog. */
    public static void showAlertWithAction(Activity activity, String message, DialogInterface.OnClickListener okListener) {
        showMessageDialog(activity, message, okListener);
    }

    /** A question with Yes, which runs the listener, and No, which only closes the dialog. */
    public static void showConfirmDialog(Activity activity, String message, DialogInterface.OnClickListener yesListener) {
        showConfirmDialog(activity, message, yesListener, null);
    }

    /** A question with Yes and No, each running its listener (when there is one). */
    public static void showConfirmDialog(Activity activity, String message, DialogInterface.OnClickListener yesListener,
                                         DialogInterface.OnClickListener noListener) {
        if (!AppUtils5.isActivityAlive(activity)) {
            return;
        }
        CapturingAlertDialogBuilder builder = new CapturingAlertDialogBuilder(activity);
        builder.setMessage(message);
        builder.setPositiveButton("Yes", yesListener);
        builder.setNegativeButton("No", noListener);
        builder.setCancelable(false);
        builder.create().show();
    }
}
