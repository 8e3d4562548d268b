/*
 * Binds the retailer MPIN dialog layout to typed view references. inflate builds the view tree and
 * hands its root to bind. bind looks up five required child views by ID and passes them, with the
 * root, to the private constructor. A binding is created only when every lookup succeeds, so
 * callers can read each public field without null checks. Otherwise bind throws, and no binding is
 * returned.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogRetailerMpinBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogInsPayCancel;

  @NonNull
  public final Button btnDialogInsPaySubmit;

  @NonNull
  public final SecureInputView etDialogOnboardmpin;

  @NonNull
  public final TextInputLayout inputLayoutDialogInsPay;

  @NonNull
  public final TextView tvPromptMessage;

  /**
   * Only bind calls this, after every lookup has returned non-null and the root has already been
   * cast.
   */
  private DialogRetailerMpinBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogInsPayCancel, @NonNull Button btnDialogInsPaySubmit,
      @NonNull SecureInputView etDialogOnboardmpin,
      @NonNull TextInputLayout inputLayoutDialogInsPay, @NonNull TextView tvPromptMessage) {
    this.rootView = rootView;
    this.btnDialogInsPayCancel = btnDialogInsPayCancel;
    this.btnDialogInsPaySubmit = btnDialogInsPaySubmit;
    this.etDialogOnboardmpin = etDialogOnboardmpin;
    this.inputLayoutDialogInsPay = inputLayoutDialogInsPay;
    this.tvPromptMessage = tvPromptMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetailerMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetailerMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params that match it; the root is
    // never attached here, because attaching happens explicitly below.
    View root = inflater.inflate(R.layout.dialog_retailer_mpin, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetailerMpinBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so the code after
    // the block runs only while id still holds the view that was not found.
    missingId: {
      id = R.id.btn_dialog_ins_pay_cancel;
      Button btnDialogInsPayCancel = rootView.findViewById(id);
      if (btnDialogInsPayCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_ins_pay_submit;
      Button btnDialogInsPaySubmit = rootView.findViewById(id);
      if (btnDialogInsPaySubmit == null) {
        break missingId;
      }

      id = R.id.et_dialog_onboardmpin;
      SecureInputView etDialogOnboardmpin = rootView.findViewById(id);
      if (etDialogOnboardmpin == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_ins_pay;
      TextInputLayout inputLayoutDialogInsPay = rootView.findViewById(id);
      if (inputLayoutDialogInsPay == null) {
        break missingId;
      }

      id = R.id.tvPromptMessage;
      TextView tvPromptMessage = rootView.findViewById(id);
      if (tvPromptMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogRetailerMpinBinding((RelativeLayout) rootView, btnDialogInsPayCancel,
          btnDialogInsPaySubmit, etDialogOnboardmpin, inputLayoutDialogInsPay, tvPromptMessage);
    }
    // getResourceName returns the full name, so a missing tvPromptMessage gives a message ending
    // in ":id/tvPromptMessage", with the package before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
