/*
 * Builds and shows a non-cancelable alert dialog on an activity, with a title, a message, a
 * positive button and an optional negative button.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class AlertDialogHelper {
    public static void showAlertDialog(final Activity activity, String title, String message,
                                       String positiveBtn, String negativeBtn,
                                       DialogInterface.OnClickListener positiveButtonListener,
                                       DialogInterface.OnClickListener negativeButtonListener) {

        // Returns without showing anything when the activity is already finishing.
        if (activity.isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        if (positiveButtonListener != null) {
            builder.setPositiveButton(positiveBtn, positiveButtonListener);
        } else {
            // The positive button is always added. With a null listener, pressing it just
            // dismisses the dialog.
            builder.setPositiveButton(positiveBtn, null);
        }

        // The negative button appears only when both its label and its listener are non-null.
        if (negativeBtn != null && negativeButtonListener != null) {
            builder.setNegativeButton(negativeBtn, negativeButtonListener);
        }
        // Back presses and outside taps cannot dismiss the dialog, so the user has to press a
        // button.
        builder.setCancelable(false);

        builder.show();
    }
}
