/*
 * Shows modal alert dialogs and a single progress dialog on the given context, and titles flow
 * messages after the current reverification flow type. Every alert method funnels into
 * showAlertDialog, which builds a non-cancelable AlertDialog and silently drops any exception
 * raised while building or showing it. showProgress and dismissProgress share the progressDialog
 * field. Showing creates a dialog only when none is on screen, and dismissing clears the field so
 * the next show builds a fresh one.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

public final class DialogHelper {
    private final Context context;
    private ProgressDialog progressDialog;

    public DialogHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
    /**
     * Maps the session flow type to a localized title: "customer_reverification" gives the
     * reverification string, "cocp_end_user_kyc" gives the end-user KYC string, and any other
     * value gives an empty title.
     */
    public final String getFlowTitle() {
        String flowType = ReverificationSession.Companion.getFlowType();
        String title = "";
        Context context;

        if (Intrinsics.areEqual(flowType, "customer_reverification")) {
            context = this.context;
            title = context.getString(R.string.reverification);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.reverification)");
        } else if (Intrinsics.areEqual(flowType, "cocp_end_user_kyc")) {
            context = this.context;
            title = context.getString(R.string.end_user_kyc);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.end_user_kyc)");
        }
        return title;
    }


    public final void showAlertWithButton(String title, String message, String positiveButtonText,
                                          final DialogInterface.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(positiveButtonText, "positiveButtonText");
        showAlertDialog(title, message, positiveButtonText, listener, null, null);
    }

    public final void showFlowMessage(String message) {
        showTitledMessage(getFlowTitle(), message);
    }

    public final void showMessageWithListener(String message, DialogInterface.OnClickListener listener) {
        showAlertWithButton(null, message, "OK", listener);
    }

    public final void showTitledMessage(String title, String message) {
        showAlertWithButton(title, message, "OK", null);
    }

    /**
     * Only a response code of exactly -1 wires the OK button to dismiss the dialog and then
     * trigger the activity's back navigation. A null code or any other value shows a plain OK
     * dialog whose button only closes it.
     */
    public final void showAlertWithBackOnOk(String title, String message, Integer responseCode, final FragmentActivity activity) {
        if (responseCode != null && responseCode == -1) {
            showAlertWithButton(title, message, "OK", (dialog, which) -> {
                dialog.dismiss();
                if (activity != null) {
                    activity.onBackPressed();
                }
            });
        } else {
            showAlertWithButton(title, message, "OK", null);
        }
    }

    /**
     * Because the dialog cannot be canceled by back press or an outside touch, the user has to
     * press one of its buttons to leave it.
     */
    public final void showAlertDialog(String title, String message, String positiveButtonText,
                                      DialogInterface.OnClickListener positive, String negativButtonText, DialogInterface.OnClickListener negative) {
        Intrinsics.checkNotNullParameter(positiveButtonText, "positiveButtonText");
        try {
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positiveButtonText, positive)
                    .setNegativeButton(negativButtonText, negative)
                    .setCancelable(false)
                    .show();
        } catch (Exception ignored) {
        }
    }


    public final void showProgress(String title, String message) {
        try {
            // A new dialog is built only when none exists or the previous one is no longer
            // showing. Repeated calls while a dialog is visible therefore keep the first title and
            // message.
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setCancelable(false);
                if (progressDialog != null)
                    progressDialog.setCanceledOnTouchOutside(false);
                if (progressDialog != null)
                    progressDialog.setTitle(title);
                if (progressDialog != null)
                    progressDialog.setMessage(message);
                if (progressDialog != null)
                    progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showProgressWithMessage(String message) {
        showProgress(getFlowTitle(), message);
    }

    public final void dismissProgress() {
        try {
            if (progressDialog != null) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Clearing the field lets the next showProgress build a new dialog instead of
                // looking at the dismissed one.
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
