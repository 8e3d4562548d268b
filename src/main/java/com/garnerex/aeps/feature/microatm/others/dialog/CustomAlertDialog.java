/*
 * Builds, shows and widens an alert dialog from an AlertDialogData, and reports which button was
 * pressed to an optional listener. The static method only forwards to Companion, so both entry
 * points behave the same. Header, message and button1 must be set before the call, because their
 * getters throw otherwise. CustomAlertDialogBuilder.build checks exactly these three.
 */
package com.garnerex.aeps.feature.microatm.others.dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

final public class CustomAlertDialog {
    final public static Companion Companion = new Companion(null);

    public static AlertDialog showAlertDialogButtonClicked(Context context, AlertDialogData alertDialogData, CustomDialogClickListener onClickListener) {
        return Companion.showAlertDialogButtonClicked(context, alertDialogData, onClickListener);
    }

    final public static class Companion {

        private Companion() {
        }

        public /* synthetic */Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AlertDialog showAlertDialogButtonClicked(Context context, AlertDialogData alertDialogData, CustomDialogClickListener onClickListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(alertDialogData, "alertDialogData");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(alertDialogData.getHeader());
            builder.setMessage(alertDialogData.getMessage());
            // Each button handler dismisses the dialog first, then passes One, Two or Three to the
            // listener; with a null listener the button only closes the dialog.
            builder.setPositiveButton(alertDialogData.getButton1(), (dialog, which) -> {
                dialog.dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(AlertButtonClicked.One);
                }
            });

            // Negative and neutral buttons are added only when their labels are non-null, so the
            // dialog has one, two or three buttons.
            if (alertDialogData.getButton2() != null)
                builder.setNegativeButton(alertDialogData.getButton2(), (dialog, which) -> {
                    dialog.dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(AlertButtonClicked.Two);
                    }
                });

            if (alertDialogData.getButton3() != null)
                builder.setNeutralButton(alertDialogData.getButton3(), (dialog, which) -> {
                    dialog.dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick(AlertButtonClicked.Three);
                    }
                });
            AlertDialog alertDialog = builder.create();
            Intrinsics.checkNotNullExpressionValue(alertDialog, "builder.create()");
            // The window is resized after show(). The params start as a copy of the current
            // attributes, so only width and height change.
            alertDialog.show();
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            Window window = alertDialog.getWindow();
            Intrinsics.checkNotNull(window);
            layoutParams.copyFrom(window.getAttributes());
            // Width becomes the full screen width in pixels, for example 1080 on a 1080-pixel-wide
            // display, while height wraps the content.
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            Window window1 = alertDialog.getWindow();
            if (window1 != null) window1.setAttributes(layoutParams);
            return alertDialog;
        }
    }
}
