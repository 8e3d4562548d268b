/*
 * Shows a non-cancelable message dialog with one or two buttons, custom text and background
 * colours, and a single click listener, and lets the caller dismiss it or fetch it later. The
 * Dialog is created on the first call and reused by every later one.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.agilelabs.prepaid.R;

public class DialogUtil {

    private Dialog dialog;

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showDialog(final Context context, String message, String firstBtnText, String secondBtnText, boolean secondButtonVisibility, int textColor, int dialogBackgroundColor, final View.OnClickListener listener) {
        // The context must be an Activity, since the cast is needed to skip showing on a finishing
        // activity.
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(context);
        }
        // While the dialog is visible, a new call changes nothing, so the message and buttons stay
        // those of the earlier call.
        if (dialog.isShowing()) {
            return;
        }
        try {
            // requestWindowFeature throws once content has been set, which is the case on every
            // reuse after the first setContentView, so the failure is ignored.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ex) {
        }
        dialog.setContentView(R.layout.mpin_reset_dialog_view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        RelativeLayout buttonsContainer = (RelativeLayout) dialog
                .findViewById(R.id.containerMessage);
        TextView errorMessage = (TextView) dialog
                .findViewById(R.id.tvErrorMessage);
        TextView textTermNCondition = (TextView) dialog
                .findViewById(R.id.tvTermNCondition);
        Button btnFirst = dialog.findViewById(R.id.btnFirst);
        Button btnSecond = dialog.findViewById(R.id.btnSecond);

        errorMessage.setTextColor(Utils.getColorWrapper(textColor));
        buttonsContainer.setBackgroundColor(Utils.getColorWrapper(dialogBackgroundColor));
        textTermNCondition.setVisibility(View.GONE);
        textTermNCondition.setTextColor(Utils.getColorWrapper(textColor));

        errorMessage.setText(message);
        btnFirst.setText(firstBtnText);
        if (secondButtonVisibility) {
            btnSecond.setText(secondBtnText);
            btnSecond.setVisibility(View.VISIBLE);
        } else {
            btnSecond.setVisibility(View.GONE);
        }

        // On listener
        btnFirst.setOnClickListener(listener);
        // Both buttons share one listener, which has to tell them apart by the clicked view.
        btnSecond.setOnClickListener(listener);

        // Checked again just before show, since the activity may have started finishing while the
        // dialog was being built.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
            Utils.sendEventDialog(message, "Mitra", "unknown");
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

}
