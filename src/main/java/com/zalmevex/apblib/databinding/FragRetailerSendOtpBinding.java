/*
 * Binds the views of the frag_retailer_send_otp layout to typed fields. Both inflate overloads end
 * in bind, which looks up thirteen required child views by id and passes them, with the root, to
 * the private constructor. If any lookup returns null, no binding is built and bind throws a
 * NullPointerException naming the missing id. After construction every field is final and holds
 * the view found at bind time.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root ConstraintLayout plus one reference per required child view, so callers read
 * views through fields instead of repeating findViewById calls.
 */
public final class FragRetailerSendOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCustomerProceed;

  @NonNull
  public final TextView btnGetOtp;

  @NonNull
  public final TextView btnResendOtp;

  @NonNull
  public final TextView btnTimerResendOtp;

  @NonNull
  public final CardView cardOnbrd;

  @NonNull
  public final SecureInputView etDbtCustNum;

  @NonNull
  public final SecureInputView etEnterOtp;

  @NonNull
  public final TextInputLayout inputLayoutCustNum;

  @NonNull
  public final TextInputLayout inputLayoutEnterOtp;

  @NonNull
  public final TextView tvOtpivr;

  @NonNull
  public final TextView tvOtpivrcall;

  @NonNull
  public final TextView tvRetOnbrdTitle;

  @NonNull
  public final LinearLayout xxx;

  /**
   * Private, so bind is the only path that creates an instance, and every argument has already
   * passed its null check there.
   */
  private FragRetailerSendOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCustomerProceed, @NonNull TextView btnGetOtp,
      @NonNull TextView btnResendOtp, @NonNull TextView btnTimerResendOtp,
      @NonNull CardView cardOnbrd, @NonNull SecureInputView etDbtCustNum,
      @NonNull SecureInputView etEnterOtp, @NonNull TextInputLayout inputLayoutCustNum,
      @NonNull TextInputLayout inputLayoutEnterOtp, @NonNull TextView tvOtpivr,
      @NonNull TextView tvOtpivrcall, @NonNull TextView tvRetOnbrdTitle,
      @NonNull LinearLayout xxx) {
    this.rootView = rootView;
    this.btnCustomerProceed = btnCustomerProceed;
    this.btnGetOtp = btnGetOtp;
    this.btnResendOtp = btnResendOtp;
    this.btnTimerResendOtp = btnTimerResendOtp;
    this.cardOnbrd = cardOnbrd;
    this.etDbtCustNum = etDbtCustNum;
    this.etEnterOtp = etEnterOtp;
    this.inputLayoutCustNum = inputLayoutCustNum;
    this.inputLayoutEnterOtp = inputLayoutEnterOtp;
    this.tvOtpivr = tvOtpivr;
    this.tvOtpivrcall = tvOtpivrcall;
    this.tvRetOnbrdTitle = tvRetOnbrdTitle;
    this.xxx = xxx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragRetailerSendOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root gets no layout params from a container;
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRetailerSendOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.frag_retailer_send_otp, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRetailerSendOtpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its resource id.
    int id;
    // Every break jumps past the return at the end of this block, so control reaches the throw
    // only when a lookup has failed.
    missingId: {
      // Lookups run in field order, so the first missing view in this sequence is the one
      // reported. For example, if only et_enter_otp is absent, the six earlier lookups succeed, id
      // is left as R.id.et_enter_otp, and that name appears in the exception.
      id = R.id.btn_customer_proceed;
      Button btnCustomerProceed = rootView.findViewById(id);
      if (btnCustomerProceed == null) {
        break missingId;
      }

      id = R.id.btn_get_otp;
      TextView btnGetOtp = rootView.findViewById(id);
      if (btnGetOtp == null) {
        break missingId;
      }

      id = R.id.btn_resend_otp;
      TextView btnResendOtp = rootView.findViewById(id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.btn_timer_resend_otp;
      TextView btnTimerResendOtp = rootView.findViewById(id);
      if (btnTimerResendOtp == null) {
        break missingId;
      }

      id = R.id.card_onbrd;
      CardView cardOnbrd = rootView.findViewById(id);
      if (cardOnbrd == null) {
        break missingId;
      }

      id = R.id.et_dbt_custNum;
      SecureInputView etDbtCustNum = rootView.findViewById(id);
      if (etDbtCustNum == null) {
        break missingId;
      }

      id = R.id.et_enter_otp;
      SecureInputView etEnterOtp = rootView.findViewById(id);
      if (etEnterOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_custNum;
      TextInputLayout inputLayoutCustNum = rootView.findViewById(id);
      if (inputLayoutCustNum == null) {
        break missingId;
      }

      id = R.id.input_layout_enter_otp;
      TextInputLayout inputLayoutEnterOtp = rootView.findViewById(id);
      if (inputLayoutEnterOtp == null) {
        break missingId;
      }

      id = R.id.tv_otpivr;
      TextView tvOtpivr = rootView.findViewById(id);
      if (tvOtpivr == null) {
        break missingId;
      }

      id = R.id.tv_otpivrcall;
      TextView tvOtpivrcall = rootView.findViewById(id);
      if (tvOtpivrcall == null) {
        break missingId;
      }

      id = R.id.tv_ret_onbrd_title;
      TextView tvRetOnbrdTitle = rootView.findViewById(id);
      if (tvRetOnbrdTitle == null) {
        break missingId;
      }

      id = R.id.xxx;
      LinearLayout xxx = rootView.findViewById(id);
      if (xxx == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new FragRetailerSendOtpBinding((ConstraintLayout) rootView, btnCustomerProceed,
          btnGetOtp, btnResendOtp, btnTimerResendOtp, cardOnbrd, etDbtCustNum, etEnterOtp,
          inputLayoutCustNum, inputLayoutEnterOtp, tvOtpivr, tvOtpivrcall, tvRetOnbrdTitle, xxx);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // identifies the view by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout that lacks a required id at bind time, so no caller ever sees a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
