/*
 * Holds direct references to the views of the dialog_otp_verification layout: a RelativeLayout
 * root with two SecureInputView fields, each inside its own TextInputLayout, two AppCompatButton
 * actions, a header text view and a second text view. Callers either inflate the layout through
 * one of the inflate overloads, which both end in bind, or pass an already inflated root straight
 * to bind. bind looks up each id in turn and builds the object only when every view is found, so
 * every public field of a returned binding is non-null and stays fixed for its lifetime.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogOtpVerificationBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogCancel;

  @NonNull
  public final AppCompatButton btnDialogOk;

  /**
   * Despite the btn prefix this field is an AppCompatTextView, matching the type it is assigned
   * from in bind.
   */
  @NonNull
  public final AppCompatTextView btnDialogRegenrate;

  @NonNull
  public final SecureInputView etDialogTransMpin;

  @NonNull
  public final SecureInputView etDialogTransOtp;

  @NonNull
  public final TextInputLayout inputLayoutDialogMpin;

  @NonNull
  public final TextInputLayout inputLayoutDialogOtp;

  @NonNull
  public final AppCompatTextView tvDialogHeaderMsg;

  private DialogOtpVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDialogCancel, @NonNull AppCompatButton btnDialogOk,
      @NonNull AppCompatTextView btnDialogRegenrate, @NonNull SecureInputView etDialogTransMpin,
      @NonNull SecureInputView etDialogTransOtp, @NonNull TextInputLayout inputLayoutDialogMpin,
      @NonNull TextInputLayout inputLayoutDialogOtp,
      @NonNull AppCompatTextView tvDialogHeaderMsg) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogOk = btnDialogOk;
    this.btnDialogRegenrate = btnDialogRegenrate;
    this.etDialogTransMpin = etDialogTransMpin;
    this.etDialogTransOtp = etDialogTransOtp;
    this.inputLayoutDialogMpin = inputLayoutDialogMpin;
    this.inputLayoutDialogOtp = inputLayoutDialogOtp;
    this.tvDialogHeaderMsg = tvDialogHeaderMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived
    // LayoutParams and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the inflater returns
    // the layout's own root rather than the parent; a non-null parent is still used to build the
    // root's LayoutParams. When attachToParent is true, parent must be non-null because it is
    // dereferenced next.
    View root = inflater.inflate(R.layout.dialog_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpVerificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: each lookup that returns null breaks out
    // with id still holding the id that was not found, and only a complete set of views reaches
    // the constructor.
    missingId: {
      id = R.id.btn_dialog_cancel;
      AppCompatButton btnDialogCancel = rootView.findViewById(id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_ok;
      AppCompatButton btnDialogOk = rootView.findViewById(id);
      if (btnDialogOk == null) {
        break missingId;
      }

      id = R.id.btn_dialog_regenrate;
      AppCompatTextView btnDialogRegenrate = rootView.findViewById(id);
      if (btnDialogRegenrate == null) {
        break missingId;
      }

      id = R.id.et_dialog_trans_mpin;
      SecureInputView etDialogTransMpin = rootView.findViewById(id);
      if (etDialogTransMpin == null) {
        break missingId;
      }

      id = R.id.et_dialog_trans_otp;
      SecureInputView etDialogTransOtp = rootView.findViewById(id);
      if (etDialogTransOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_mpin;
      TextInputLayout inputLayoutDialogMpin = rootView.findViewById(id);
      if (inputLayoutDialogMpin == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_otp;
      TextInputLayout inputLayoutDialogOtp = rootView.findViewById(id);
      if (inputLayoutDialogOtp == null) {
        break missingId;
      }

      id = R.id.tv_dialog_header_msg;
      AppCompatTextView tvDialogHeaderMsg = rootView.findViewById(id);
      if (tvDialogHeaderMsg == null) {
        break missingId;
      }

      // The cast requires the passed view to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogOtpVerificationBinding((RelativeLayout) rootView, btnDialogCancel,
          btnDialogOk, btnDialogRegenrate, etDialogTransMpin, etDialogTransOtp,
          inputLayoutDialogMpin, inputLayoutDialogOtp, tvDialogHeaderMsg);
    }
    // Example: if btn_dialog_ok is absent, id stays at R.id.btn_dialog_ok, the later lookups are
    // skipped, and getResourceName turns the id into its full package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
