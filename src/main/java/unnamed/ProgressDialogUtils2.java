/*
 * Shows and hides one app-wide, non-cancelable loading dialog with a spinning icon, optionally
 * with a message. The dialog lives in a static field, so a show call while a dialog is showing
 * does nothing. Every call first checks that the activity is still alive and logs each step.
 * Failures while building the dialog are logged instead of thrown.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

public class ProgressDialogUtils2 {
    /**
     * Shared by all callers. Each show that finds no dialog showing replaces it with a new one,
     * and dismiss does not clear it.
     */
    private static Dialog progressDialog;
    private static TextView progressText;

    public static void showProgressDialog(Activity activity) {
        AppLogger.log("AndroidUtils", "ProgressDialogUtils >> showProgressDialog", true);
        if (AppUtils5.isActivityAlive(activity)) {
            Dialog dialog = progressDialog;
            // Proceeds when no dialog exists yet or the last one has already been dismissed.
            if (dialog == null || !dialog.isShowing()) {
                try {
                    AppLogger.log("AndroidUtils", "ProgressDialogUtils >> showProgressDialog >> Show", true);
                    Dialog dialog2 = new ProgressDialog(activity, 1);
                    progressDialog = dialog2;
                    // The back key cannot close it; only dismissProgressDialog does.
                    dialog2.setCancelable(false);
                    progressDialog.show();
                    // The layout is set after show(), and it replaces the dialog's own content
                    // with the custom layout.
                    progressDialog.setContentView(R.layout.dialog_progress_ecaf);
                    // Spins the icon one full turn around its Y axis every 1000 ms after a 500 ms
                    // delay, repeating without end because -1 means infinite.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(progressDialog.findViewById(R.id.loadicon), "rotationY", new float[]{360.0f}).setDuration(1000);
                    animator.setStartDelay(500);
                    animator.setRepeatCount(-1);
                    animator.start();
                } catch (Exception e) {
                    AppLogger.logError("AndroidUtils", "ProgressDialogUtils >> showProgressDialog >> Exception: " + e, true, e);
                }
            }
        }
    }

    public static void dismissProgressDialog(Activity activity) {
        AppLogger.log("AndroidUtils", "ProgressDialogUtils >> dismissProgressDialog", true);
        // When the activity is no longer alive, nothing is dismissed and the dialog stays
        // referenced.
        if (AppUtils5.isActivityAlive(activity)) {
            Dialog dialog = progressDialog;
            if (dialog != null && dialog.isShowing()) {
                AppLogger.log("AndroidUtils", "ProgressDialogUtils >> dismissProgressDialog >> Dismiss", true);
                progressDialog.dismiss();
            }
            View view = progressText;
            if (view != null) {
                view.clearAnimation();
            }
        }
    }

    public static void showProgressDialogWithMessage(Activity activity, String message) {
        AppLogger.log("AndroidUtils", "ProgressDialogUtils >> showProgressDialog", true);
        if (AppUtils5.isActivityAlive(activity)) {
            Dialog dialog = progressDialog;
            if (dialog == null || !dialog.isShowing()) {
                try {
                    AppLogger.log("AndroidUtils", "ProgressDialogUtils >> showProgressDialog >> Show", true);
                    Dialog dialog2 = new ProgressDialog(activity, 1);
                    progressDialog = dialog2;
                    dialog2.setCancelable(false);
                    progressDialog.show();
                    progressDialog.setContentView(R.layout.dialog_progress_ecaf);
                    ((TextView) progressDialog.findViewById(R.id.loadtext)).setText(message);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(progressDialog.findViewById(R.id.loadicon), "rotationY", new float[]{360.0f}).setDuration(1000);
                    animator.setStartDelay(500);
                    animator.setRepeatCount(-1);
                    animator.start();
                } catch (Exception e) {
                    AppLogger.logError("AndroidUtils", "ProgressDialogUtils >> showProgressDialog >> Exception: " + e, true, e);
                }
            }
        }
    }
}
