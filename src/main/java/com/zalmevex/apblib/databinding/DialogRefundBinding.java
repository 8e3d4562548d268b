/*
 * Provides typed references into the dialog_refund layout, which has a CardView root containing
 * two TextViews, one SecureInputView inside a TextInputLayout and two Buttons. The inflate
 * overloads and bind form one path: inflate builds the view tree and optionally adds it to a
 * parent, then bind checks six ids in order and only then constructs the binding with all fields
 * non-null.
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

public final class DialogRefundBinding implements ViewBinding {
  /**
   * Typed as CardView, unlike the RelativeLayout and LinearLayout roots of the other dialog
   * bindings, so getRoot returns a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnRefundCancel;

  @NonNull
  public final Button btnRefundVerify;

  @NonNull
  public final SecureInputView etRefundOtp;

  @NonNull
  public final TextInputLayout inputLayoutRefundOtp;

  @NonNull
  public final TextView tvDialogRefundText;

  @NonNull
  public final TextView tvDialogRefundTitle;

  private DialogRefundBinding(@NonNull CardView rootView, @NonNull Button btnRefundCancel,
      @NonNull Button btnRefundVerify, @NonNull SecureInputView etRefundOtp,
      @NonNull TextInputLayout inputLayoutRefundOtp, @NonNull TextView tvDialogRefundText,
      @NonNull TextView tvDialogRefundTitle) {
    this.rootView = rootView;
    this.btnRefundCancel = btnRefundCancel;
    this.btnRefundVerify = btnRefundVerify;
    this.etRefundOtp = etRefundOtp;
    this.inputLayoutRefundOtp = inputLayoutRefundOtp;
    this.tvDialogRefundText = tvDialogRefundText;
    this.tvDialogRefundTitle = tvDialogRefundTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent is used for LayoutParams and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the CardView root; the attachToParent branch
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order; with the two text views last, a missing title id is reported
      // only if all five earlier views exist.
      id = R.id.btn_refund_cancel;
      Button btnRefundCancel = rootView.findViewById(id);
      if (btnRefundCancel == null) {
        break missingId;
      }

      id = R.id.btn_refund_verify;
      Button btnRefundVerify = rootView.findViewById(id);
      if (btnRefundVerify == null) {
        break missingId;
      }

      id = R.id.et_refund_otp;
      SecureInputView etRefundOtp = rootView.findViewById(id);
      if (etRefundOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_refund_otp;
      TextInputLayout inputLayoutRefundOtp = rootView.findViewById(id);
      if (inputLayoutRefundOtp == null) {
        break missingId;
      }

      id = R.id.tv_dialog_refund_text;
      TextView tvDialogRefundText = rootView.findViewById(id);
      if (tvDialogRefundText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_refund_title;
      TextView tvDialogRefundTitle = rootView.findViewById(id);
      if (tvDialogRefundTitle == null) {
        break missingId;
      }

      // A root that is not a CardView fails the cast here even though every child was found.
      return new DialogRefundBinding((CardView) rootView, btnRefundCancel, btnRefundVerify,
          etRefundOtp, inputLayoutRefundOtp, tvDialogRefundText, tvDialogRefundTitle);
    }
    // The exception message joins a fixed prefix with the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
