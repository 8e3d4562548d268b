/*
 * Wraps the dialog_onboard_mpin layout: a RelativeLayout root with cancel and submit buttons, a
 * SecureInputView, its TextInputLayout slot and a message text view. Either inflate overload
 * inflates the tree and hands it to bind. bind looks up all five children by id and constructs the
 * object only when none is missing, so the public fields are set once and never null.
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
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogOnboardMpinBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Reachable only through bind; field names follow the ids, including the differing spellings
     * onboard_mpin and onboardmpin.
     */
    private DialogOnboardMpinBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnDialogOnboardMpinCancel, @NonNull Button btnDialogOnboardmpinSubmit,
            @NonNull SecureInputView etDialogOnboardmpin,
            @NonNull TextInputLayout inputLayoutDialogOnboardmpin,
            @NonNull TextView textViewMessage) {
        this.rootView = rootView;
        this.btnDialogOnboardMpinCancel = btnDialogOnboardMpinCancel;
        this.btnDialogOnboardmpinSubmit = btnDialogOnboardmpinSubmit;
        this.etDialogOnboardmpin = etDialogOnboardmpin;
        this.inputLayoutDialogOnboardmpin = inputLayoutDialogOnboardmpin;
        this.textViewMessage = textViewMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The ids mix btn_dialog_onboard_mpin_cancel with btn_dialog_onboardmpin_submit and
     * et_dialog_onboardmpin, so a layout change must keep those exact spellings or bind will break
     * out here. Lookups stop at the first null. The final cast needs a RelativeLayout root.
     */
    @NonNull
    public static DialogOnboardMpinBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            Button btnDialogOnboardMpinCancel = rootView.findViewById(R.id.btn_dialog_onboard_mpin_cancel);
            if (btnDialogOnboardMpinCancel == null) {
                id = R.id.btn_dialog_onboard_mpin_cancel;
                break missingId;
            }

            Button btnDialogOnboardmpinSubmit = rootView.findViewById(R.id.btn_dialog_onboardmpin_submit);
            if (btnDialogOnboardmpinSubmit == null) {
                id = R.id.btn_dialog_onboardmpin_submit;
                break missingId;
            }

            SecureInputView etDialogOnboardmpin = rootView.findViewById(R.id.et_dialog_onboardmpin);
            if (etDialogOnboardmpin == null) {
                id = R.id.et_dialog_onboardmpin;
                break missingId;
            }

            // The input layout is found by its own id, separately from the SecureInputView; bind
            // does not check that one contains the other.
            TextInputLayout inputLayoutDialogOnboardmpin = rootView.findViewById(R.id.input_layout_dialog_onboardmpin);
            if (inputLayoutDialogOnboardmpin == null) {
                id = R.id.input_layout_dialog_onboardmpin;
                break missingId;
            }

            TextView textViewMessage = rootView.findViewById(R.id.text_view_message);
            if (textViewMessage == null) {
                id = R.id.text_view_message;
                break missingId;
            }

            return new DialogOnboardMpinBinding((RelativeLayout) rootView, btnDialogOnboardMpinCancel,
                    btnDialogOnboardmpinSubmit, etDialogOnboardmpin, inputLayoutDialogOnboardmpin,
                    textViewMessage);
        }
        // Every path here comes from a break that first sets id, so the name resolved is always
        // that of the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogOnboardMpinBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied; pass a parent to the
        // other overload when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOnboardMpinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the RelativeLayout, not parent; the parent
        // still determines the LayoutParams type.
        View root = inflater.inflate(R.layout.dialog_onboard_mpin, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final Button btnDialogOnboardMpinCancel;

    @NonNull
    public final Button btnDialogOnboardmpinSubmit;

    @NonNull
    public final SecureInputView etDialogOnboardmpin;

    @NonNull
    public final TextInputLayout inputLayoutDialogOnboardmpin;

    @NonNull
    public final TextView textViewMessage;
}
