/*
 * The view binding exists only from onCreateView to onDestroyView, and newInstance's arguments are
 * read only in onViewCreated, so each method that touches the view first checks binding. A hint
 * set before the view exists waits in pendingHint until onViewCreated, while an error message set
 * then is dropped. On proceed, a locked preset number is passed on unchecked; typed input must
 * first pass Util.isValidMobileNumber.
 */
package com.zalmevex.apblib.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.DialogMobileNoBinding;
import com.zalmevex.apblib.util.Util;

/**
 * Asks for the customer's (depositor's) mobile number and hands a valid one to the listener; the
 * caller dismisses the dialog, or keeps it open with setErrorMessage. newInstance fills in a known
 * number: editable or not, and shown in full only when "depUnmask" is "Y" (else all but the last
 * four digits are hidden). An error text given as "utilityMpinError" shows when the dialog opens.
 */
public class DialogMobileNo extends APBBaseDialogFragment implements View.OnClickListener {

    /**
     * These keys are shared by newInstance and onViewCreated, so both must use the same constants.
     */
    private static final String KEY_MOBILE = "KEY_MOBILE";
    private static final String KEY_EDITABLE = "KEY_EDITABLE";
    private static final String KEY_UNMASK = "KEY_UNMASK";

    /** Hears the number the retailer confirmed. */
    public interface OnMobileDialogButtonClicked {
        void onProceedClick(String mobileNo);
    }

    private DialogMobileNoBinding binding;
    private OnMobileDialogButtonClicked listener;
    private String presetMobileNo;
    /**
     * True by default, so a dialog without arguments takes typed input.
     */
    private boolean editable = true;
    /**
     * Never cleared, so it is applied again if the view is recreated.
     */
    private String pendingHint;

    public static DialogMobileNo newInstance(String mobileNo, boolean isEditable, String depUnmask) {
        DialogMobileNo dialog = new DialogMobileNo();
        Bundle args = new Bundle();
        args.putString(KEY_MOBILE, mobileNo);
        args.putBoolean(KEY_EDITABLE, isEditable);
        args.putString(KEY_UNMASK, depUnmask);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(OnMobileDialogButtonClicked listener) {
        this.listener = listener;
    }

    /** The hint of the number field. */
    public void setHint(String hint) {
        if (binding != null) {
            binding.inputLayoutDialogMobile.setHint(hint);
        } else {
            pendingHint = hint;
        }
    }

    /** Shows the error under the number and keeps the dialog open. */
    public void setErrorMessage(String message) {
        // Unlike setHint, a message given before the view exists is not kept.
        if (binding != null) {
            binding.inputLayoutDialogMobile.setError(message);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogMobileNoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            presetMobileNo = args.getString(KEY_MOBILE);
            editable = args.getBoolean(KEY_EDITABLE, true);
            if (presetMobileNo != null) {
                // Called on the literal, so a missing depUnmask is null-safe and counts as masked.
                boolean unmask = "Y".equalsIgnoreCase(args.getString(KEY_UNMASK));
                // Only a locked number without "Y" is masked: 9876543210, not editable, "N" shows
                // XXXXXX3210. An editable field always shows the number whole.
                binding.etDialogMobile.setText(unmask || editable ? presetMobileNo : mask(presetMobileNo));
                binding.etDialogMobile.setEnabled(editable);
            }
            String error = args.getString("utilityMpinError");
            if (error != null && !error.isEmpty()) {
                binding.inputLayoutDialogMobile.setError(error);
            }
        }
        // This sits outside the arguments check, so a pending hint applies even without arguments.
        if (pendingHint != null) {
            binding.inputLayoutDialogMobile.setHint(pendingHint);
        }
        binding.btnDialogCancel.setOnClickListener(this);
        binding.btnDialogProceed.setOnClickListener(this);
    }

    private static String mask(String number) {
        // Numbers of four digits or fewer are shown whole, as nothing would be hidden.
        if (number.length() <= 4) {
            return number;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < number.length() - 4; i++) {
            masked.append('X');
        }
        return masked.append(number.substring(number.length() - 4)).toString();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_cancel) {
            dismiss();
        } else if (v.getId() == R.id.btn_dialog_proceed) {
            String mobileNo;
            // The masked text in the field is never read here; the unmasked preset goes out
            // without validation.
            if (presetMobileNo != null && !editable) {
                mobileNo = presetMobileNo;
            } else {
                // Invalid input returns before the listener is called, leaving the dialog open.
                if (!Util.isValidMobileNumber(binding.inputLayoutDialogMobile, getString(R.string.enter_valid_mobile_num))) {
                    return;
                }
                mobileNo = binding.etDialogMobile.getText() == null ? "" : binding.etDialogMobile.getText().toString().trim();
            }
            // Proceed never dismisses; the listener closes the dialog or calls setErrorMessage.
            if (listener != null) {
                listener.onProceedClick(mobileNo);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so no dead view is held; later setHint calls park the hint, and setErrorMessage
        // calls do nothing.
        binding = null;
    }
}
