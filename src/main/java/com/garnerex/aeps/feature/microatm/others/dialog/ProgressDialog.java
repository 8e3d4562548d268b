/*
 * Creates a non-cancelable AlertDialog whose content is a spinner beside a message, built in code
 * without a layout file. The dialog and text view are kept in fields. After setProgressDialog the
 * caller can change the message through getTvText or dismiss the dialog through getDialog, and
 * each call replaces both fields. The method does not show the dialog, so the caller must call
 * show() on the result.
 */
package com.garnerex.aeps.feature.microatm.others.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

final public class ProgressDialog {
    /**
     * Null until setProgressDialog runs, so getDialog returns null before then.
     */
    private AlertDialog dialog;

    private TextView tvText;

    public final AlertDialog setProgressDialog(Context context, String message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        LinearLayout llPadding = new LinearLayout(context);
        // Horizontal, which puts the spinner to the left of the text.
        llPadding.setOrientation(LinearLayout.HORIZONTAL);
        // Padding values are in pixels, not dp, so the 30-pixel border looks smaller on denser
        // screens.
        llPadding.setPadding(30, 30, 30, 30);
        llPadding.setGravity(Gravity.CENTER);
        // This params object is shared by the container and the progress bar.
        LinearLayout.LayoutParams paramDialog = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramDialog.gravity = Gravity.CENTER;
        llPadding.setLayoutParams(paramDialog);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // The 30 pixels of right padding keep the spinner from touching the text.
        progressBar.setPadding(0, 0, 30, 0);
        progressBar.setLayoutParams(paramDialog);
        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llParam.gravity = Gravity.CENTER;
        this.tvText = new TextView(context);
        TextView textView = this.tvText;
        Intrinsics.checkNotNull(textView);
        textView.setText(message);
        TextView textView1 = this.tvText;
        Intrinsics.checkNotNull(textView1);
        textView1.setTextColor(Color.parseColor("#000000"));
        TextView textView2 = this.tvText;
        Intrinsics.checkNotNull(textView2);
        // A bare float size is read as scaled pixels, so 14 follows the user's font scale.
        textView2.setTextSize(14.0F);
        TextView textView3 = this.tvText;
        Intrinsics.checkNotNull(textView3);
        textView3.setLayoutParams(llParam);
        llPadding.addView(progressBar);
        llPadding.addView(this.tvText);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setView(llPadding);
        AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            // Set on the window before the dialog is shown, asking for full width and height.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Stored so getDialog and a later dismiss reach this dialog; a dialog from a previous call
        // is no longer referenced here.
        this.dialog = alertDialog;
        Intrinsics.checkNotNullExpressionValue(this.dialog, "dialog");
        return alertDialog;
    }

    public final AlertDialog getDialog() {
        return this.dialog;
    }

    public final TextView getTvText() {
        return this.tvText;
    }

    public final void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public final void setTvText(TextView tvText) {
        this.tvText = tvText;
    }
}
