/*
 * Shows modal Android alert dialogs. showAlert picks a title from the dialog type, and
 * buildAndShowDialog assembles and shows the dialog. The two OK helpers are shorthands that pass
 * type 0 with a single OK button.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.zalmevex.agilelabs.prepaid.R;

public class AlertDialogUtils  {
	public static void showAlert(Activity mContext, int dialogType, String messageStr, String positiveButtonName,
                                 String negativeButtonName, DialogInterface.OnClickListener okButtonListener, DialogInterface.OnClickListener cancelButtonListener) {
		// Type 1 uses the info title and type 2 the error title. Any other type falls through to
		// the branch below.
		if (1 == dialogType) {
			buildAndShowDialog(mContext, mContext.getResources().getString(R.string.info), messageStr, positiveButtonName,
					negativeButtonName, okButtonListener, cancelButtonListener);
		} else if (2 == dialogType) {
			buildAndShowDialog(mContext, mContext.getResources().getString(R.string.error), messageStr,
					positiveButtonName, negativeButtonName, okButtonListener, cancelButtonListener);
		} else {
			// For any other type, a positive button whose label equals the repush string gets the
			// rejected-reason title. Every other label gets an empty title, which
			// buildAndShowDialog then leaves unset.
			if (positiveButtonName.equals(mContext.getResources().getString(com.zalmevex.agilelab.eactivation.R.string.repush)))
				buildAndShowDialog(mContext, mContext.getResources().getString(com.zalmevex.agilelab.eactivation.R.string.ev_rejected_reason), messageStr,
						positiveButtonName, negativeButtonName, okButtonListener, cancelButtonListener);
			else
				buildAndShowDialog(mContext, "", messageStr, positiveButtonName, negativeButtonName, okButtonListener,
						cancelButtonListener);
		}
	}

	public static void buildAndShowDialog(Activity context, String title, String messageStr, String positiveButtonName,
                                          String negativeButtonName, DialogInterface.OnClickListener okButtonListener,
                                          DialogInterface.OnClickListener cancelButtonListener) {
		CapturingAlertDialogBuilder alertDialog = new CapturingAlertDialogBuilder(context);

		// Blank title or message is skipped rather than set, so the dialog shows no empty title
		// bar or body.
		if (!AppUtils2.isBlank(title)) {
			alertDialog.setTitle(title);
		}
		if (!AppUtils2.isBlank(messageStr)) {
			alertDialog.setMessage(messageStr);
		}

		// Both branches add the positive button, so every dialog built here has one. A null
		// listener just leaves the button's click to the dialog.
		if (okButtonListener != null) {
			alertDialog.setPositiveButton(positiveButtonName, okButtonListener);
		} else {
			alertDialog.setPositiveButton(positiveButtonName, null);
		}

		// A negative button appears only when both its label and its listener are given.
		if (negativeButtonName != null && cancelButtonListener != null)
			alertDialog.setNegativeButton(negativeButtonName, cancelButtonListener);

		// Back press and outside taps can't dismiss the dialog, so it closes only through its
		// buttons.
		alertDialog.setCancelable(false);
		alertDialog.create().show();
	}

	public static void showOkDialog(Activity context, String message) {
		// Type 0 reaches the untitled branch of showAlert, unless the OK label happens to equal
		// the repush string.
		showAlert(context, 0, message, context.getResources().getString(R.string.ok), null, null, null);
	}

	public static void showOkDialogWithListener(Activity context, String message,
                                                DialogInterface.OnClickListener listener) {
		showAlert(context, 0, message, context.getResources().getString(R.string.ok), null, listener, null);
	}
}
