/*
 * Holds typed references to the dialog_mpin layout: a CardView root, cancel and proceed buttons, a
 * SecureInputView inside a TextInputLayout slot, and a forget-MPIN text view. inflate creates the
 * tree and bind resolves each child by id, in a fixed order. Only after all five are found does
 * bind call the private constructor, so the public fields are never null once an instance exists.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogMpinBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Reachable only from bind, which has already checked every argument against null.
     */
    private DialogMpinBinding(@NonNull CardView rootView, @NonNull Button btnDialogMpinCancel,
            @NonNull Button btnDialogMpinProceed, @NonNull SecureInputView etDialogMpin,
            @NonNull TextInputLayout inputLayoutDialogMpin,
            @NonNull TextView tvDialogMpinForgetMpin) {
        this.rootView = rootView;
        this.btnDialogMpinCancel = btnDialogMpinCancel;
        this.btnDialogMpinProceed = btnDialogMpinProceed;
        this.etDialogMpin = etDialogMpin;
        this.inputLayoutDialogMpin = inputLayoutDialogMpin;
        this.tvDialogMpinForgetMpin = tvDialogMpinForgetMpin;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * The lookups run in declaration order, so when several views are absent, the error names
     * btn_dialog_mpin_cancel before any later id. Success returns inside the labeled block;
     * falling out of it means a break set id. The final cast requires the layout root to be a
     * CardView, or it throws ClassCastException.
     */
    @NonNull
    public static DialogMpinBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            Button btnDialogMpinCancel = rootView.findViewById(R.id.btn_dialog_mpin_cancel);
            if (btnDialogMpinCancel == null) {
                id = R.id.btn_dialog_mpin_cancel;
                break missingId;
            }

            Button btnDialogMpinProceed = rootView.findViewById(R.id.btn_dialog_mpin_proceed);
            if (btnDialogMpinProceed == null) {
                id = R.id.btn_dialog_mpin_proceed;
                break missingId;
            }

            SecureInputView etDialogMpin = rootView.findViewById(R.id.et_dialog_mpin);
            if (etDialogMpin == null) {
                id = R.id.et_dialog_mpin;
                break missingId;
            }

            // The input layout and the SecureInputView are looked up separately by their own ids;
            // bind does not check that one contains the other.
            TextInputLayout inputLayoutDialogMpin = rootView.findViewById(R.id.input_layout_dialog_mpin);
            if (inputLayoutDialogMpin == null) {
                id = R.id.input_layout_dialog_mpin;
                break missingId;
            }

            TextView tvDialogMpinForgetMpin = rootView.findViewById(R.id.tv_dialog_mpin_forget_mpin);
            if (tvDialogMpinForgetMpin == null) {
                id = R.id.tv_dialog_mpin_forget_mpin;
                break missingId;
            }

            return new DialogMpinBinding((CardView) rootView, btnDialogMpinCancel, btnDialogMpinProceed,
                    etDialogMpin, inputLayoutDialogMpin, tvDialogMpinForgetMpin);
        }
        // Reached only after a break, so id always holds the first missing child's id when the
        // name is resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogMpinBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): a detached root whose own layout_ attributes are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the CardView itself rather than parent.
        // parent, when given, still supplies LayoutParams.
        View root = inflater.inflate(R.layout.dialog_mpin, parent, false);
        if (attachToParent) {
            // Adding here instead of inside inflate keeps root pointing at the CardView. A true
            // flag with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final Button btnDialogMpinCancel;

    @NonNull
    public final Button btnDialogMpinProceed;

    @NonNull
    public final SecureInputView etDialogMpin;

    @NonNull
    public final TextInputLayout inputLayoutDialogMpin;

    @NonNull
    public final TextView tvDialogMpinForgetMpin;
}
