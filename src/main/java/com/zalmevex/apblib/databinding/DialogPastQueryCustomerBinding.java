/*
 * Binds the views of dialog_past_query_customer, a RelativeLayout with two SecureInputView fields
 * wrapped in TextInputLayouts, three Buttons, a nested RelativeLayout and a TextView. The two
 * inflate overloads inflate the layout and hand the root to bind, and bind can also be called on a
 * root inflated elsewhere. Nine lookups must all succeed before the private constructor runs, so
 * every field of a returned binding refers to a view inside the same root.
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

public final class DialogPastQueryCustomerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogCustomerCancel;

  @NonNull
  public final Button btnDialogCustomerProceed;

  @NonNull
  public final Button btnDialogCustomerVerify;

  @NonNull
  public final SecureInputView etDialogCustomerMobile;

  @NonNull
  public final SecureInputView etDialogOnboardOtp;

  @NonNull
  public final TextInputLayout inputLayoutDialogCustomerMobile;

  @NonNull
  public final TextInputLayout inputLayoutDialogCustomerOtp;

  /**
   * A nested container, distinct from rootView; findViewById's generic result is assigned to
   * RelativeLayout in bind, so the view with this id must be of that type or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rrDialogCustomerOtp;

  @NonNull
  public final TextView tvDialogCustomerOtpResend;

  private DialogPastQueryCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogCustomerCancel, @NonNull Button btnDialogCustomerProceed,
      @NonNull Button btnDialogCustomerVerify, @NonNull SecureInputView etDialogCustomerMobile,
      @NonNull SecureInputView etDialogOnboardOtp,
      @NonNull TextInputLayout inputLayoutDialogCustomerMobile,
      @NonNull TextInputLayout inputLayoutDialogCustomerOtp,
      @NonNull RelativeLayout rrDialogCustomerOtp, @NonNull TextView tvDialogCustomerOtpResend) {
    this.rootView = rootView;
    this.btnDialogCustomerCancel = btnDialogCustomerCancel;
    this.btnDialogCustomerProceed = btnDialogCustomerProceed;
    this.btnDialogCustomerVerify = btnDialogCustomerVerify;
    this.etDialogCustomerMobile = etDialogCustomerMobile;
    this.etDialogOnboardOtp = etDialogOnboardOtp;
    this.inputLayoutDialogCustomerMobile = inputLayoutDialogCustomerMobile;
    this.inputLayoutDialogCustomerOtp = inputLayoutDialogCustomerOtp;
    this.rrDialogCustomerOtp = rrDialogCustomerOtp;
    this.tvDialogCustomerOtpResend = tvDialogCustomerOtpResend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPastQueryCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root receives no parent-derived LayoutParams
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPastQueryCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the inflater returns the root itself; when
    // attachToParent is true it is added afterward with addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_past_query_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPastQueryCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the missing view's id; control
    // cannot fall off the end of the block because it ends in a return.
    missingId: {
      id = R.id.btn_dialog_customer_cancel;
      Button btnDialogCustomerCancel = rootView.findViewById(id);
      if (btnDialogCustomerCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_customer_proceed;
      Button btnDialogCustomerProceed = rootView.findViewById(id);
      if (btnDialogCustomerProceed == null) {
        break missingId;
      }

      id = R.id.btn_dialog_customer_verify;
      Button btnDialogCustomerVerify = rootView.findViewById(id);
      if (btnDialogCustomerVerify == null) {
        break missingId;
      }

      id = R.id.et_dialog_customer_mobile;
      SecureInputView etDialogCustomerMobile = rootView.findViewById(id);
      if (etDialogCustomerMobile == null) {
        break missingId;
      }

      id = R.id.et_dialog_onboard_otp;
      SecureInputView etDialogOnboardOtp = rootView.findViewById(id);
      if (etDialogOnboardOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_customer_mobile;
      TextInputLayout inputLayoutDialogCustomerMobile = rootView.findViewById(id);
      if (inputLayoutDialogCustomerMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_customer_otp;
      TextInputLayout inputLayoutDialogCustomerOtp = rootView.findViewById(id);
      if (inputLayoutDialogCustomerOtp == null) {
        break missingId;
      }

      id = R.id.rr_dialog_customer_otp;
      RelativeLayout rrDialogCustomerOtp = rootView.findViewById(id);
      if (rrDialogCustomerOtp == null) {
        break missingId;
      }

      id = R.id.tv_dialog_customer_otp_resend;
      TextView tvDialogCustomerOtpResend = rootView.findViewById(id);
      if (tvDialogCustomerOtpResend == null) {
        break missingId;
      }

      // Reached only with all nine views non-null; the root must also be a RelativeLayout for the
      // cast to succeed.
      return new DialogPastQueryCustomerBinding((RelativeLayout) rootView, btnDialogCustomerCancel,
          btnDialogCustomerProceed, btnDialogCustomerVerify, etDialogCustomerMobile,
          etDialogOnboardOtp, inputLayoutDialogCustomerMobile, inputLayoutDialogCustomerOtp,
          rrDialogCustomerOtp, tvDialogCustomerOtpResend);
    }
    // Example: with et_dialog_onboard_otp absent, the first four lookups pass, the fifth returns
    // null, and the exception names that id; the remaining four ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
