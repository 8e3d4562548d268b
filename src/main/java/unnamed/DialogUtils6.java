package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Message and confirmation dialogs of the postpaid (butterfly) screens. Every dialog can only be
 * closed through its buttons. The int type of some forms chooses the title as in
 * DialogUtils.showTypedDialog: 1 info, 2 error, any other value none. Nothing is shown for an
 * activity that is finishing or destroyed.
 */
public final class DialogUtils6 {

    private DialogUtils6() {
    }

    /** A message with an OK button that only closes the dialog. */
    public static void showMessage(Context context, String message) {
        showDialog(context, 0, message, null);
    }

    /** Same as showMessage. */
    public static void showAlert(Context context, String message) {
        showDialog(context, 0, message, null);
    }

    /** Same as showMessage. */
    public static void showDialog(Context context, String message) {
        showDialog(context, 0, message, null);
    }

    /** A message with an OK button that runs the listener (when there is one). */
    public static void showDialog(Context context, String message, DialogInterface.OnClickListener okListener) {
        showDialog(context, 0, message, okListener);
    }

    /** A message of the given type with an OK button that runs the listener. */
    public static void showDialog(Context context, int type, String message, DialogInterface.OnClickListener okListener) {
        if (!canShow(context)) {
            return;
        }
        DialogUtils.showTypedDialog(context, type, message, context.getResources().getString(R.string.ok),
                null, okListener, null);
    }

    public static void showMessageDialog(Context context, String message, DialogInterface.OnClickListener okListener) {
        showDialog(context, 0, message, okListener);
    }

    public static void showMessageWithAction(Context context, String message, DialogInterface.OnClickListener okListener) {
        showDialog(context, 0, message, okListener);
    }

    public static void showAlertDialog(Context context, String message, DialogInterface.OnClickListener okListener) {
        showDialog(context, 0, message, okListener);
    }

    public static void showAlertDialog(Context context, int type, String message, DialogInterface.OnClickListener okListener) {
        showDialog(context, type, message, okListener);
    }

    /** A question with OK, which runs the listener, and Cancel, which only closes the dialog. */
    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener okListener) {
        if (!canShow(context)) {
            return;
        }
        CapturingAlertDialogBuilder builder = new CapturingAlertDialogBuilder(context);
        builder.setMessage(message);
        builder.setPositiveButton(context.getResources().getString(R.string.ok), okListener);
        builder.setNegativeButton(context.getResources().getString(R.string.cancel), null);
        builder.setCancelable(false);
        builder.create().show();
    }

    /** A typed question with two named buttons, each running its listener. */
    public static void showConfirmDialog(Context context, int type, String message, String positiveText, String negativeText,
                                         DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        if (!canShow(context)) {
            return;
        }
        DialogUtils.showTypedDialog(context, type, message, positiveText, negativeText, positiveListener, negativeListener);
    }

    /** A titled question with two named buttons; a blank title is left out. */
    public static void showChoiceDialog(Context context, String title, String message, String positiveText, String negativeText,
                                        DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        if (!canShow(context)) {
            return;
        }
        DialogUtils.showDialog(context, title, message, positiveText, negativeText, positiveListener, negativeListener);
    }

    private static boolean canShow(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return AppUtils5.isActivityAlive(activity) && !activity.isFinishing();
        }
        return true;
    }
}
