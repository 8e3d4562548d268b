/*
 * Gives direct access to the views of the frag_otp layout, whose root must be a ConstraintLayout.
 * Either inflate overload inflates the layout and calls bind, which finds ten child views by ID
 * and hands them to the private constructor. The views include two SecureInputView fields and two
 * TextInputLayout fields. bind checks the views one at a time in declaration order and throws on
 * the first one that is absent, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGetOtp;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final TextView btnResendOtp;

  @NonNull
  public final CardView cardHome;

  /**
   * bind casts findViewById's result to SecureInputView on assignment, so an element of another
   * type with this ID fails there with ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final SecureInputView etCustNum;

  @NonNull
  public final SecureInputView etEnterOtp;

  @NonNull
  public final TextInputLayout inputLayoutCustNum;

  @NonNull
  public final TextInputLayout inputLayoutEnterOtp;

  @NonNull
  public final TextView textDetailsInfo;

  @NonNull
  public final TextView tvFragTitle;

  /**
   * Stores references only. Parameter order must match the argument order in bind, since several
   * parameters share a type and a swap would compile silently.
   */
  private FragOtpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGetOtp,
      @NonNull Button btnProceed, @NonNull TextView btnResendOtp, @NonNull CardView cardHome,
      @NonNull SecureInputView etCustNum, @NonNull SecureInputView etEnterOtp,
      @NonNull TextInputLayout inputLayoutCustNum, @NonNull TextInputLayout inputLayoutEnterOtp,
      @NonNull TextView textDetailsInfo, @NonNull TextView tvFragTitle) {
    this.rootView = rootView;
    this.btnGetOtp = btnGetOtp;
    this.btnProceed = btnProceed;
    this.btnResendOtp = btnResendOtp;
    this.cardHome = cardHome;
    this.etCustNum = etCustNum;
    this.etEnterOtp = etEnterOtp;
    this.inputLayoutCustNum = inputLayoutCustNum;
    this.inputLayoutEnterOtp = inputLayoutEnterOtp;
    this.textDetailsInfo = textDetailsInfo;
    this.tvFragTitle = tvFragTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens through addView, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.frag_otp, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOtpBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.btn_get_otp;
      TextView btnGetOtp = rootView.findViewById(id);
      if (btnGetOtp == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_resend_otp;
      TextView btnResendOtp = rootView.findViewById(id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.card_home;
      CardView cardHome = rootView.findViewById(id);
      if (cardHome == null) {
        break missingId;
      }

      id = R.id.et_custNum;
      SecureInputView etCustNum = rootView.findViewById(id);
      if (etCustNum == null) {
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

      id = R.id.text_details_info;
      TextView textDetailsInfo = rootView.findViewById(id);
      if (textDetailsInfo == null) {
        break missingId;
      }

      id = R.id.tv_frag_title;
      TextView tvFragTitle = rootView.findViewById(id);
      if (tvFragTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new FragOtpBinding((ConstraintLayout) rootView, btnGetOtp, btnProceed, btnResendOtp,
          cardHome, etCustNum, etEnterOtp, inputLayoutCustNum, inputLayoutEnterOtp, textDetailsInfo,
          tvFragTitle);
    }
    // For example, if et_enter_otp is the first missing view, id holds R.id.et_enter_otp at the
    // break, and its full resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
