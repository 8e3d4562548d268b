/*
 * Collects six views of the dialog_trans_withdrawal layout, rooted in a RelativeLayout: an ok
 * button, two SecureInputView fields, two TextInputLayout views and a header text. Each inflate
 * overload builds the tree and passes it to bind. bind resolves the six ids in field order and
 * either calls the private constructor or throws for the first missing id. The class keeps no
 * other state, and getRoot just returns the stored root.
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

public final class DialogTransWithdrawalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogWithdrawalOk;

  @NonNull
  public final SecureInputView etDialogWithdrawalMpin;

  @NonNull
  public final SecureInputView etDialogWithdrawalOtp;

  @NonNull
  public final TextInputLayout inputLayoutDialogWithdrawMpin;

  @NonNull
  public final TextInputLayout inputLayoutDialogWithdrawOtp;

  /**
   * Uses the same id name, tv_dialog_trns_header, as the deposit dialog binding. The two lookups
   * never clash, because each bind searches only the root it is given.
   */
  @NonNull
  public final TextView tvDialogTrnsHeader;

  private DialogTransWithdrawalBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogWithdrawalOk, @NonNull SecureInputView etDialogWithdrawalMpin,
      @NonNull SecureInputView etDialogWithdrawalOtp,
      @NonNull TextInputLayout inputLayoutDialogWithdrawMpin,
      @NonNull TextInputLayout inputLayoutDialogWithdrawOtp, @NonNull TextView tvDialogTrnsHeader) {
    this.rootView = rootView;
    this.btnDialogWithdrawalOk = btnDialogWithdrawalOk;
    this.etDialogWithdrawalMpin = etDialogWithdrawalMpin;
    this.etDialogWithdrawalOtp = etDialogWithdrawalOtp;
    this.inputLayoutDialogWithdrawMpin = inputLayoutDialogWithdrawMpin;
    this.inputLayoutDialogWithdrawOtp = inputLayoutDialogWithdrawOtp;
    this.tvDialogTrnsHeader = tvDialogTrnsHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, so it returns the layout's root, which bind
    // requires. A given parent is still used for layout params.
    View root = inflater.inflate(R.layout.dialog_trans_withdrawal, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransWithdrawalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_dialog_withdrawal_ok;
      Button btnDialogWithdrawalOk = rootView.findViewById(id);
      if (btnDialogWithdrawalOk == null) {
        break missingId;
      }

      id = R.id.et_dialog_withdrawal_mpin;
      // The found view is cast to SecureInputView on assignment. A view of another class under
      // this id throws ClassCastException here instead of reaching the missing-id path.
      SecureInputView etDialogWithdrawalMpin = rootView.findViewById(id);
      if (etDialogWithdrawalMpin == null) {
        break missingId;
      }

      id = R.id.et_dialog_withdrawal_otp;
      SecureInputView etDialogWithdrawalOtp = rootView.findViewById(id);
      if (etDialogWithdrawalOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_withdraw_mpin;
      TextInputLayout inputLayoutDialogWithdrawMpin = rootView.findViewById(id);
      if (inputLayoutDialogWithdrawMpin == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_withdraw_otp;
      TextInputLayout inputLayoutDialogWithdrawOtp = rootView.findViewById(id);
      if (inputLayoutDialogWithdrawOtp == null) {
        break missingId;
      }

      id = R.id.tv_dialog_trns_header;
      TextView tvDialogTrnsHeader = rootView.findViewById(id);
      if (tvDialogTrnsHeader == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new DialogTransWithdrawalBinding((RelativeLayout) rootView, btnDialogWithdrawalOk,
          etDialogWithdrawalMpin, etDialogWithdrawalOtp, inputLayoutDialogWithdrawMpin,
          inputLayoutDialogWithdrawOtp, tvDialogTrnsHeader);
    }
    // Example: the button and the mpin field are found but R.id.et_dialog_withdrawal_otp is not,
    // so id holds that otp id and its resource name ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
