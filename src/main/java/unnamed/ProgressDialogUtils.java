/*
 * Shows and hides one app-wide, non-cancelable loading dialog whose icon spins. Dialog and
 * animator live in static fields, so a dismiss call closes whatever the last show opened; a show
 * while the dialog is visible is ignored, and each method returns early when the Activity is no
 * longer alive.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.TextView;

public class ProgressDialogUtils {

    private static Dialog progressDialog;
    private static TextView loadingView;
    private static ObjectAnimator loadingAnimator;

    /**
     * After the liveness check, a visible dialog is dismissed and the animator cancelled; any
     * exception in these steps is swallowed.
     */
    public static void dismissProgressDialog(Activity activity) {

        AppLogger3.log("eCaf", "ProgressDialogUtils >> dismissProgressDialog", true);
        try {

            if(!AppUtils3.isActivityAlive(activity)){
                return;
            }

            if (progressDialog != null && progressDialog.isShowing()) {
                AppLogger3.log("eCaf", "ProgressDialogUtils >> dismissProgressDialog >> Dismiss", true);
                progressDialog.dismiss();
            }

            if (loadingView != null) {
                loadingView.clearAnimation();
            }

            if (loadingAnimator != null) {
                loadingAnimator.cancel();
                // Cleared so the next show starts from a fresh animator reference.
                loadingAnimator = null;
            }

        } catch (Exception e) {
        }
    }

    public static void showProgressDialog(Activity activity) {

        AppLogger3.log("eCaf", "ProgressDialogUtils >> showProgressDialog", true);

        if(!AppUtils3.isActivityAlive(activity)){
            return;
        }

        // Guard against stacking: an already visible dialog stays, and this call does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }

        try {

            AppLogger3.log("eCaf", "ProgressDialogUtils >> showProgressDialog >> Show", true);

            progressDialog = new ProgressDialog(
                    activity, android.app.AlertDialog.THEME_TRADITIONAL
            );

            // Back press cannot close it; only dismissProgressDialog does.
            progressDialog.setCancelable(false);

            progressDialog.show();

            // setContentView comes after show() because ProgressDialog sets up its own layout when
            // first shown, which would replace a layout set earlier.
            progressDialog.setContentView(LayoutIds12.dialog_progress_ecaf_butterfly);

            // Handle animation
            ObjectAnimator anim = ObjectAnimator.ofFloat(progressDialog.findViewById(ViewIds9.loadicon), "rotationY", 360f)
                    .setDuration(1000);

            // The icon turns 360 degrees around the Y axis once per second, starting after 500 ms
            // and repeating until dismiss cancels it.
            anim.setStartDelay(500);

            anim.setRepeatCount(ValueAnimator.INFINITE);

            anim.start();
            loadingAnimator = anim;

        } catch (Exception e) {
            AppLogger3.logError("eCaf", "ProgressDialogUtils >> showProgressDialog >> Exception: "+e, true, e);
        }
    }

    /**
     * Same steps as showProgressDialog, plus the loadtext view shows msgText; if a dialog is
     * already visible, its text is not updated.
     */
    public static void showProgressDialogWithMessage(Activity activity, String msgText) {
        AppLogger3.log("eCaf", "ProgressDialogUtils >> showProgressDialog", true);

        if(!AppUtils3.isActivityAlive(activity)){
            return;
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }

        try {

            AppLogger3.log("eCaf", "ProgressDialogUtils >> showProgressDialog >> Show", true);

            progressDialog = new ProgressDialog(
                    activity, android.app.AlertDialog.THEME_TRADITIONAL
            );

            progressDialog.setCancelable(false);

            progressDialog.show();

            progressDialog.setContentView(LayoutIds12.dialog_progress_ecaf_butterfly);

            ((TextView) progressDialog.findViewById(ViewIds9.loadtext)).setText(msgText);

            // Handle animation
            ObjectAnimator anim = ObjectAnimator.ofFloat(progressDialog.findViewById(ViewIds9.loadicon), "rotationY", 360f)
                    .setDuration(1000);

            anim.setStartDelay(500);

            anim.setRepeatCount(ValueAnimator.INFINITE);

            anim.start();
            loadingAnimator = anim;

        } catch (Exception e) {
            AppLogger3.logError("eCaf", "ProgressDialogUtils >> showProgressDialog >> Exception: "+e, true, e);
        }

    }

}
