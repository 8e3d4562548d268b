/*
 * Shows a full-screen dialog built from the dialog_matm_download_firmware layout and returns it.
 * Before the dialog appears, the layout's progress bar, percentage text and status text are passed
 * to the listener. This is how callers get the views they update while the dialog is open. The
 * dialog is not cancelable, so the caller must dismiss the returned Dialog.
 */
package com.garnerex.aeps.feature.microatm.others.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.CircularProgressBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

final public class DownloadDialog {
    final public static Companion Companion = new Companion(null);

    public static Dialog showFullDownloadDialog(Activity context, GetDownloadTextAndProgressBar listener) {
        return Companion.showFullDownloadDialog(context, listener);
    }

    final public static class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Dialog showFullDownloadDialog(Activity context, GetDownloadTextAndProgressBar listener) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(listener, "listener");

            Dialog dialog = new Dialog(context);
            LayoutInflater inflater = context.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(inflater, "context.layoutInflater");
            View dialogView = inflater.inflate(R.layout.dialog_matm_download_firmware, null);
            Intrinsics.checkNotNullExpressionValue(dialogView, "inflater.inflate(R.layou…_download_firmware, null)");

            // Each lookup is null-checked, so a layout missing any of the three ids fails here
            // with an exception.
            CircularProgressBar progressBar = dialogView.findViewById(R.id.download_progress);
            Intrinsics.checkNotNullExpressionValue(progressBar, "dialogView.findViewById(R.id.download_progress)");
            TextView tvPercentage = dialogView.findViewById(R.id.tv_percentage);
            Intrinsics.checkNotNullExpressionValue(tvPercentage, "dialogView.findViewById(R.id.tv_percentage)");
            TextView tvStatus = dialogView.findViewById(R.id.tv_status);
            Intrinsics.checkNotNullExpressionValue(tvStatus, "dialogView.findViewById(R.id.tv_status)");

            // Called before setContentView and show(), so the listener gets the views while the
            // dialog is still hidden; it should keep references for later updates.
            listener.getTextAndProgressBar(progressBar, tvPercentage, tvStatus);
            dialog.setCancelable(false);
            dialog.setContentView(dialogView);
            Window window1 = dialog.getWindow();
            // Replaces the theme's window background, so only the inflated layout is drawn.
            if (window1 != null)
                window1.setBackgroundDrawableResource(android.R.color.transparent);
            Window window2 = dialog.getWindow();
            if (window2 != null)
                window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            dialog.show();
            return dialog;
        }
    }
}
