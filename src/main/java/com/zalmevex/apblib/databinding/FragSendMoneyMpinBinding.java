/*
 * Wraps the send-money Mpin screen and exposes each child as a final field: a proceed button, a
 * skip checkbox, a SecureInputView inside a TextInputLayout, a nested LinearLayout and two titles,
 * all under a LinearLayout root. Callers either inflate the layout through an inflate overload or
 * pass an already inflated tree to bind. Both paths end in bind, which looks up every child by id
 * and then either builds the instance or throws. Once built, the object holds fixed references and
 * does no further lookups.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The constructor is private and is called only from bind, so every field of an instance is
 * non-null.
 */
public final class FragSendMoneyMpinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendmoneyVerifyMpinProceed;

  @NonNull
  public final CheckBox checkboxVerifyOtpSkip;

  @NonNull
  public final SecureInputView etSendmoneyVerifyMpin;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyVerifyMpin;

  @NonNull
  public final LinearLayout llFragVerifyMpinCheck;

  @NonNull
  public final TextView tvFragSendmoneyMpinTitle;

  @NonNull
  public final TextView tvFragVerifyOtpSkipTitle;

  private FragSendMoneyMpinBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendmoneyVerifyMpinProceed, @NonNull CheckBox checkboxVerifyOtpSkip,
      @NonNull SecureInputView etSendmoneyVerifyMpin,
      @NonNull TextInputLayout inputLayoutSendmoneyVerifyMpin,
      @NonNull LinearLayout llFragVerifyMpinCheck, @NonNull TextView tvFragSendmoneyMpinTitle,
      @NonNull TextView tvFragVerifyOtpSkipTitle) {
    this.rootView = rootView;
    this.btnSendmoneyVerifyMpinProceed = btnSendmoneyVerifyMpinProceed;
    this.checkboxVerifyOtpSkip = checkboxVerifyOtpSkip;
    this.etSendmoneyVerifyMpin = etSendmoneyVerifyMpin;
    this.inputLayoutSendmoneyVerifyMpin = inputLayoutSendmoneyVerifyMpin;
    this.llFragVerifyMpinCheck = llFragVerifyMpinCheck;
    this.tvFragSendmoneyMpinTitle = tvFragSendmoneyMpinTitle;
    this.tvFragVerifyOtpSkipTitle = tvFragVerifyOtpSkipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSendMoneyMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSendMoneyMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent and leaves attaching to the next step. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.frag_send_money_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each child. rootView itself must be a LinearLayout,
   * or the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static FragSendMoneyMpinBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // id always holds the id of the lookup just tried, so a break leaves the failing id there. For
    // example, if the button is found but the checkbox is not, id is R.id.checkbox_verify_otp_skip
    // and the message names that resource.
    missingId: {
      id = R.id.btn_sendmoney_verify_mpin_proceed;
      Button btnSendmoneyVerifyMpinProceed = rootView.findViewById(id);
      if (btnSendmoneyVerifyMpinProceed == null) {
        break missingId;
      }

      id = R.id.checkbox_verify_otp_skip;
      CheckBox checkboxVerifyOtpSkip = rootView.findViewById(id);
      if (checkboxVerifyOtpSkip == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_verify_mpin;
      SecureInputView etSendmoneyVerifyMpin = rootView.findViewById(id);
      if (etSendmoneyVerifyMpin == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_verify_mpin;
      TextInputLayout inputLayoutSendmoneyVerifyMpin = rootView.findViewById(id);
      if (inputLayoutSendmoneyVerifyMpin == null) {
        break missingId;
      }

      id = R.id.ll_frag_verify_mpin_check;
      LinearLayout llFragVerifyMpinCheck = rootView.findViewById(id);
      if (llFragVerifyMpinCheck == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_mpin_title;
      TextView tvFragSendmoneyMpinTitle = rootView.findViewById(id);
      if (tvFragSendmoneyMpinTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_verify_otp_skip_title;
      TextView tvFragVerifyOtpSkipTitle = rootView.findViewById(id);
      if (tvFragVerifyOtpSkipTitle == null) {
        break missingId;
      }

      return new FragSendMoneyMpinBinding((LinearLayout) rootView, btnSendmoneyVerifyMpinProceed,
          checkboxVerifyOtpSkip, etSendmoneyVerifyMpin, inputLayoutSendmoneyVerifyMpin,
          llFragVerifyMpinCheck, tvFragSendmoneyMpinTitle, tvFragVerifyOtpSkipTitle);
    }
    // Checks run in declaration order and stop at the first null, so only the first missing view
    // is reported even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
