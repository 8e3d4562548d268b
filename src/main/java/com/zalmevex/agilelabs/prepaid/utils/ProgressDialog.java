/*
 * Shows a dialog using progress_dialog_layout and transparentDialogStyle. Both constructors
 * inflate the same layout and then call setProperty. The two-argument constructor first writes the
 * given text into the layout's message view.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalmevex.agilelabs.prepaid.R;

public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context, R.style.transparentDialogStyle);
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View v = inflater.inflate(R.layout.progress_dialog_layout, null);
        setContentView(v);
        setProperty();
    }

    /**
     * Blocks both back-key cancel and outside-touch dismissal, so the dialog stays open until code
     * dismisses it.
     */
    private void setProperty() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public ProgressDialog(Context context, String message) {
        super(context, R.style.transparentDialogStyle);
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View v = inflater.inflate(R.layout.progress_dialog_layout, null);
        // With a null message, the layout's own text for that view is left unchanged.
        if (message != null) {
            TextView txtMessage = v.findViewById(R.id.message);
            txtMessage.setText(message);
        }
        this.setContentView(v);
        this.setProperty();
    }
}
