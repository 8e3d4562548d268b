/*
 * Shows non-cancelable alert dialogs through a CapturingAlertDialogBuilder. showTypedDialog picks
 * a title from a type code, and showDialog sets only a non-blank title and message plus the
 * buttons. showMessageDialog and showMessage both lead to an untitled dialog with a single OK
 * button.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {
    public static void showTypedDialog(Context context, int type, String message, String buttonPositive, String buttonNegative,
                                       final DialogInterface.OnClickListener positiveButtonListener, final DialogInterface.OnClickListener negativeButtonListener) {
        // Type 1 uses the info string as the title, type 2 the error string, and any other value
        // an empty title that showDialog leaves unset. For example, type 0 from showMessageDialog
        // gives no title.
        if (1 == type) {
            showDialog(context, context.getResources().getString(R.string.info), message, buttonPositive, buttonNegative, positiveButtonListener, negativeButtonListener);
        } else if (2 == type) {
            showDialog(context, context.getResources().getString(R.string.error), message, buttonPositive, buttonNegative, positiveButtonListener, negativeButtonListener);
        } else {
            showDialog(context, "", message, buttonPositive, buttonNegative, positiveButtonListener, negativeButtonListener);
        }
    }

    public static void showDialog(Context context, String title, String message, String buttonPositive, String buttonNegative,
                                  final DialogInterface.OnClickListener positiveButtonListener, final DialogInterface.OnClickListener negativeButtonListener) {
        CapturingAlertDialogBuilder mBuilder;
        mBuilder = new CapturingAlertDialogBuilder(context);
        // A blank or whitespace-only title or message is skipped rather than set as empty text.
        if (!isEmpty(title)) {
            mBuilder.setTitle(title);
        }
        if (!isEmpty(message)) {
            mBuilder.setMessage(message);
        }
        // The positive button is always added. With a null listener, pressing it only dismisses
        // the dialog.
        if (positiveButtonListener != null) {
            mBuilder.setPositiveButton(buttonPositive, positiveButtonListener);
        } else {
            mBuilder.setPositiveButton(buttonPositive, null);
        }

        // The negative button needs both a label and a listener. showMessageDialog passes nulls
        // for both, so its dialog has one button.
        if (buttonNegative != null && negativeButtonListener != null) {
            mBuilder.setNegativeButton(buttonNegative, negativeButtonListener);
        }
        mBuilder.setCancelable(false);
        mBuilder.create().show();
    }

    /**
     * True for null or for text that is empty after trimming, so "  " counts as empty.
     */
    public static boolean isEmpty(String string) {
        return string == null || (string.trim().equals(""));
    }

    public static void showMessageDialog(Context context, String message) {
        showTypedDialog(context, 0, message, context.getResources().getString(R.string.ok),
                null, null, null);
    }

    /**
     * The message in an untitled dialog with a single OK button.
     */
    public static void showMessage(Context context, String message) {
        showMessageDialog(context, message);
    }
}
