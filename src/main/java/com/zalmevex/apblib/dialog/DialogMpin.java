package com.zalmevex.apblib.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.DialogMpinBinding;

/**
 * Asks for the retailer's 4-digit MPIN to authorise a payment and hands it to the listener, then
 * closes; "Forgot MPIN" goes to the listener too. An error text given as "utilityMpinError" (the
 * server's message after a wrong MPIN) shows when the dialog opens.
 */
public class DialogMpin extends APBBaseDialogFragment implements View.OnClickListener {

    private static final int MPIN_LENGTH = 4;

    /** Hears the MPIN entered, or a tap on "Forgot MPIN". */
    public interface OnMpinDialogButtonClicked {
        void onProceedClick(String mpin);

        void onForgetMPinClick();
    }

    private DialogMpinBinding binding;
    private OnMpinDialogButtonClicked listener;

    public void setListener(OnMpinDialogButtonClicked listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogMpinBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String error = getArguments() == null ? null : getArguments().getString("utilityMpinError");
        if (error != null && !error.isEmpty()) {
            binding.inputLayoutDialogMpin.setError(error);
        }
        binding.btnDialogMpinCancel.setOnClickListener(this);
        binding.btnDialogMpinProceed.setOnClickListener(this);
        binding.tvDialogMpinForgetMpin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_dialog_mpin_cancel) {
            dismiss();
        } else if (id == R.id.tv_dialog_mpin_forget_mpin) {
            dismiss();
            if (listener != null) {
                listener.onForgetMPinClick();
            }
        } else if (id == R.id.btn_dialog_mpin_proceed) {
            String mpin = binding.etDialogMpin.getText() == null ? "" : binding.etDialogMpin.getText().toString().trim();
            if (mpin.length() != MPIN_LENGTH) {
                binding.inputLayoutDialogMpin.setError(getString(R.string.mpinError));
                return;
            }
            dismiss();
            if (listener != null) {
                listener.onProceedClick(mpin);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
