/*
 * Wraps the dialog_common_mpinotp_verification layout, exposing nine children of its LinearLayout
 * root: two Buttons, two SecureInputView fields, two TextInputLayouts and three TextViews. inflate
 * builds the tree and passes it to bind. bind looks up every child in field order and constructs
 * the holder only when all nine are found, so an instance never has a null field.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogCommonMpinotpVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final SecureInputView etMpin;

  @NonNull
  public final SecureInputView etOTP;

  @NonNull
  public final TextInputLayout inputMpinLayout;

  @NonNull
  public final TextInputLayout inputOTPLayout;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonMpinotpVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnVerify, @NonNull SecureInputView etMpin,
      @NonNull SecureInputView etOTP, @NonNull TextInputLayout inputMpinLayout,
      @NonNull TextInputLayout inputOTPLayout, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvResendCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnVerify = btnVerify;
    this.etMpin = etMpin;
    this.etOTP = etOTP;
    this.inputMpinLayout = inputMpinLayout;
    this.inputOTPLayout = inputOTPLayout;
    this.tvErrorMessage = tvErrorMessage;
    this.tvResendCode = tvResendCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonMpinotpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped, so sizing falls to whatever
    // later hosts the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonMpinotpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's LinearLayout itself, which bind casts. When
    // attachToParent is true, a non-null parent must be supplied because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_common_mpinotp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonMpinotpVerificationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etMpin;
      // findViewById returns the SecureInputView through the assignment, so a view of a different
      // class under etMpin fails with ClassCastException rather than taking the missing-view path.
      SecureInputView etMpin = rootView.findViewById(id);
      if (etMpin == null) {
        break missingId;
      }

      id = R.id.etOTP;
      SecureInputView etOTP = rootView.findViewById(id);
      if (etOTP == null) {
        break missingId;
      }

      // The TextInputLayout lookups come after both input fields, so a layout missing both etOTP
      // and inputOTPLayout reports etOTP.
      id = R.id.inputMpinLayout;
      TextInputLayout inputMpinLayout = rootView.findViewById(id);
      if (inputMpinLayout == null) {
        break missingId;
      }

      id = R.id.inputOTPLayout;
      TextInputLayout inputOTPLayout = rootView.findViewById(id);
      if (inputOTPLayout == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      TextView tvResendCode = rootView.findViewById(id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCommonMpinotpVerificationBinding((LinearLayout) rootView, btnCancel,
          btnVerify, etMpin, etOTP, inputMpinLayout, inputOTPLayout, tvErrorMessage, tvResendCode,
          tvTitle);
    }
    // getResourceName turns the int id back into its package:id/name form for the message, and
    // NullPointerException is the exception used to signal the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
