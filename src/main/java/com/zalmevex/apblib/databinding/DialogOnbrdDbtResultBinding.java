/*
 * Holds typed references to the dialog_onbrd_dbt_result layout: a RelativeLayout root, a proceed
 * button and a result-message text view. inflate creates the tree and bind looks up both children
 * by id, constructing the object only when both exist.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class DialogOnbrdDbtResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private; bind passes both children after its null checks.
     */
    private DialogOnbrdDbtResultBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnDialogDbtProceed, @NonNull TextView tvDialogDbtResultMsg) {
        this.rootView = rootView;
        this.btnDialogDbtProceed = btnDialogDbtProceed;
        this.tvDialogDbtResultMsg = tvDialogDbtResultMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The button is checked before the message, so when both are absent the error names
     * btn_dialog_dbt_proceed. The final cast needs a RelativeLayout root.
     */
    @NonNull
    public static DialogOnbrdDbtResultBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            Button btnDialogDbtProceed = rootView.findViewById(R.id.btn_dialog_dbt_proceed);
            if (btnDialogDbtProceed == null) {
                id = R.id.btn_dialog_dbt_proceed;
                break missingId;
            }

            TextView tvDialogDbtResultMsg = rootView.findViewById(R.id.tv_dialog_dbt_result_msg);
            if (tvDialogDbtResultMsg == null) {
                id = R.id.tv_dialog_dbt_result_msg;
                break missingId;
            }

            return new DialogOnbrdDbtResultBinding((RelativeLayout) rootView, btnDialogDbtProceed,
                    tvDialogDbtResultMsg);
        }
        // Reached only after a break, so id always holds the missing child's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogOnbrdDbtResultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOnbrdDbtResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the RelativeLayout root itself for bind. A parent, when given, still
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.dialog_onbrd_dbt_result, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final Button btnDialogDbtProceed;

    @NonNull
    public final TextView tvDialogDbtResultMsg;
}
