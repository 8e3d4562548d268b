/*
 * Gives typed access to the dialog_onboard_back layout: a RelativeLayout root with yes and no
 * buttons and two text views. bind resolves the four children by id and builds the instance only
 * when all are present. The inflate overloads create the tree and pass it to bind, so any instance
 * they return is fully populated.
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

public final class DialogOnboardBackBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private; bind supplies every argument after its null checks.
     */
    private DialogOnboardBackBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnDialogOnboardBackNo, @NonNull Button btnDialogOnboardBackYes,
            @NonNull TextView tvDialogOnboardBack, @NonNull TextView tvDialogOnboardBackAlert) {
        this.rootView = rootView;
        this.btnDialogOnboardBackNo = btnDialogOnboardBackNo;
        this.btnDialogOnboardBackYes = btnDialogOnboardBackYes;
        this.tvDialogOnboardBack = tvDialogOnboardBack;
        this.tvDialogOnboardBackAlert = tvDialogOnboardBackAlert;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Checks run no, yes, text, alert. The first null breaks out with its id, and the later ids
     * are not looked up. A root other than a RelativeLayout fails at the cast with
     * ClassCastException.
     */
    @NonNull
    public static DialogOnboardBackBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            Button btnDialogOnboardBackNo = rootView.findViewById(R.id.btn_dialog_onboard_back_no);
            if (btnDialogOnboardBackNo == null) {
                id = R.id.btn_dialog_onboard_back_no;
                break missingId;
            }

            Button btnDialogOnboardBackYes = rootView.findViewById(R.id.btn_dialog_onboard_back_yes);
            if (btnDialogOnboardBackYes == null) {
                id = R.id.btn_dialog_onboard_back_yes;
                break missingId;
            }

            TextView tvDialogOnboardBack = rootView.findViewById(R.id.tv_dialog_onboard_back);
            if (tvDialogOnboardBack == null) {
                id = R.id.tv_dialog_onboard_back;
                break missingId;
            }

            TextView tvDialogOnboardBackAlert = rootView.findViewById(R.id.tv_dialog_onboard_back_alert);
            if (tvDialogOnboardBackAlert == null) {
                id = R.id.tv_dialog_onboard_back_alert;
                break missingId;
            }

            return new DialogOnboardBackBinding((RelativeLayout) rootView, btnDialogOnboardBackNo,
                    btnDialogOnboardBackYes, tvDialogOnboardBack, tvDialogOnboardBackAlert);
        }
        // Only reached through a break, so id is always set to the missing view's id before its
        // name is resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogOnboardBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root keeps no layout_ parameters from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOnboardBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the RelativeLayout rather than parent; a given parent still
        // shapes the LayoutParams.
        View root = inflater.inflate(R.layout.dialog_onboard_back, parent, false);
        if (attachToParent) {
            // Attaching manually keeps root as the layout's own view. A true flag needs a non-null
            // parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final Button btnDialogOnboardBackNo;

    @NonNull
    public final Button btnDialogOnboardBackYes;

    @NonNull
    public final TextView tvDialogOnboardBack;

    @NonNull
    public final TextView tvDialogOnboardBackAlert;
}
