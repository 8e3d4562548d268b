/*
 * Binds the dialog_onboard_otp layout to a typed object: a RelativeLayout root with cancel and
 * submit buttons, a SecureInputView inside a TextInputLayout, a resend text view and a prompt text
 * view. inflate builds the tree and passes it to bind. bind fetches each of the six children by id
 * in a fixed order and calls the private constructor only when all six are found. The public final
 * fields then give callers direct, non-null access without further lookups.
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

public final class DialogOnboardOtpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private and unchecked; bind has already rejected any null child before calling it.
     */
    private DialogOnboardOtpBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnDialogOnboardOtpCancel, @NonNull Button btnDialogOnboardOtpSubmit,
            @NonNull SecureInputView etDialogOnboardOtp,
            @NonNull TextInputLayout inputLayoutDialogOnboardOtp,
            @NonNull TextView tvDialogOnboardOtpResend, @NonNull TextView tvDialogOnboardOtpText) {
        this.rootView = rootView;
        this.btnDialogOnboardOtpCancel = btnDialogOnboardOtpCancel;
        this.btnDialogOnboardOtpSubmit = btnDialogOnboardOtpSubmit;
        this.etDialogOnboardOtp = etDialogOnboardOtp;
        this.inputLayoutDialogOnboardOtp = inputLayoutDialogOnboardOtp;
        this.tvDialogOnboardOtpResend = tvDialogOnboardOtpResend;
        this.tvDialogOnboardOtpText = tvDialogOnboardOtpText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Order of checks: cancel, submit, input, input layout, resend, text. If both the input and
     * the resend view are missing, only et_dialog_onboard_otp is reported, because the first break
     * ends the block. A successful run returns inside the block. A root other than a
     * RelativeLayout fails at the cast.
     */
    @NonNull
    public static DialogOnboardOtpBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            Button btnDialogOnboardOtpCancel = rootView.findViewById(R.id.btn_dialog_onboard_otp_cancel);
            if (btnDialogOnboardOtpCancel == null) {
                id = R.id.btn_dialog_onboard_otp_cancel;
                break missingId;
            }

            Button btnDialogOnboardOtpSubmit = rootView.findViewById(R.id.btn_dialog_onboard_otp_submit);
            if (btnDialogOnboardOtpSubmit == null) {
                id = R.id.btn_dialog_onboard_otp_submit;
                break missingId;
            }

            SecureInputView etDialogOnboardOtp = rootView.findViewById(R.id.et_dialog_onboard_otp);
            if (etDialogOnboardOtp == null) {
                id = R.id.et_dialog_onboard_otp;
                break missingId;
            }

            TextInputLayout inputLayoutDialogOnboardOtp = rootView.findViewById(R.id.input_layout_dialog_onboard_otp);
            if (inputLayoutDialogOnboardOtp == null) {
                id = R.id.input_layout_dialog_onboard_otp;
                break missingId;
            }

            // Resend is bound as a plain TextView; bind only checks that it exists.
            TextView tvDialogOnboardOtpResend = rootView.findViewById(R.id.tv_dialog_onboard_otp_resend);
            if (tvDialogOnboardOtpResend == null) {
                id = R.id.tv_dialog_onboard_otp_resend;
                break missingId;
            }

            TextView tvDialogOnboardOtpText = rootView.findViewById(R.id.tv_dialog_onboard_otp_text);
            if (tvDialogOnboardOtpText == null) {
                id = R.id.tv_dialog_onboard_otp_text;
                break missingId;
            }

            return new DialogOnboardOtpBinding((RelativeLayout) rootView, btnDialogOnboardOtpCancel,
                    btnDialogOnboardOtpSubmit, etDialogOnboardOtp, inputLayoutDialogOnboardOtp,
                    tvDialogOnboardOtpResend, tvDialogOnboardOtpText);
        }
        // id is definitely assigned on this path since every break sets it. The resource name
        // gives the full package:type/entry form rather than the bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogOnboardOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing no parent and false, giving a detached root without a parent's
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOnboardOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the layout's RelativeLayout root; passing true would
        // return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.dialog_onboard_otp, parent, false);
        if (attachToParent) {
            // The caller must supply a parent whenever attachToParent is true; a null parent
            // throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final Button btnDialogOnboardOtpCancel;

    @NonNull
    public final Button btnDialogOnboardOtpSubmit;

    @NonNull
    public final SecureInputView etDialogOnboardOtp;

    @NonNull
    public final TextInputLayout inputLayoutDialogOnboardOtp;

    @NonNull
    public final TextView tvDialogOnboardOtpResend;

    @NonNull
    public final TextView tvDialogOnboardOtpText;
}
