/*
 * Binds the fragment_dbt_details layout, whose root is a ConstraintLayout, to ten typed child
 * references. Both inflate overloads end in bind, which looks up each child by id in a fixed order
 * and builds the object only when all are found. Otherwise bind throws a NullPointerException
 * naming the first id that was missing. Fields are final and set once, so the object always points
 * into the view tree it was built from.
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

public final class FragmentDbtDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDbtCustomerProceed;

  /**
   * Typed as TextView rather than Button. bind casts to TextView, so any TextView subclass
   * carrying this id passes, Button included.
   */
  @NonNull
  public final TextView btnGetOtp;

  @NonNull
  public final TextView btnResendOtp;

  @NonNull
  public final CardView cardDbtHome;

  /**
   * bind casts to SecureInputView, so the layout must use that class or a subclass for both input
   * ids.
   */
  @NonNull
  public final SecureInputView etDbtCustNum;

  @NonNull
  public final SecureInputView etEnterOtp;

  /**
   * These layouts are looked up separately from the inputs placed inside them, and bind requires
   * both the wrapper and the input to be present.
   */
  @NonNull
  public final TextInputLayout inputLayoutDbtCustNum;

  @NonNull
  public final TextInputLayout inputLayoutEnterOtp;

  @NonNull
  public final TextView textDbtDetailsInfo;

  @NonNull
  public final TextView tvFragDbtTitle;

  /**
   * Private, so instances only come from bind after every lookup has succeeded. The argument order
   * must match the call in bind.
   */
  private FragmentDbtDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDbtCustomerProceed, @NonNull TextView btnGetOtp,
      @NonNull TextView btnResendOtp, @NonNull CardView cardDbtHome,
      @NonNull SecureInputView etDbtCustNum, @NonNull SecureInputView etEnterOtp,
      @NonNull TextInputLayout inputLayoutDbtCustNum, @NonNull TextInputLayout inputLayoutEnterOtp,
      @NonNull TextView textDbtDetailsInfo, @NonNull TextView tvFragDbtTitle) {
    this.rootView = rootView;
    this.btnDbtCustomerProceed = btnDbtCustomerProceed;
    this.btnGetOtp = btnGetOtp;
    this.btnResendOtp = btnResendOtp;
    this.cardDbtHome = cardDbtHome;
    this.etDbtCustNum = etDbtCustNum;
    this.etEnterOtp = etEnterOtp;
    this.inputLayoutDbtCustNum = inputLayoutDbtCustNum;
    this.inputLayoutEnterOtp = inputLayoutEnterOtp;
    this.textDbtDetailsInfo = textDbtDetailsInfo;
    this.tvFragDbtTitle = tvFragDbtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDbtDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller is responsible for placing getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDbtDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dbt_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDbtDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the error code below with id still holding the failed lookup's id. Example:
    // if btn_dbt_customer_proceed is found but btn_get_otp is not, the message names btn_get_otp,
    // and the remaining eight ids are never checked.
    missingId: {
      id = R.id.btn_dbt_customer_proceed;
      Button btnDbtCustomerProceed = (Button) rootView.findViewById(id);
      if (btnDbtCustomerProceed == null) {
        break missingId;
      }

      id = R.id.btn_get_otp;
      TextView btnGetOtp = (TextView) rootView.findViewById(id);
      if (btnGetOtp == null) {
        break missingId;
      }

      id = R.id.btn_resend_otp;
      TextView btnResendOtp = (TextView) rootView.findViewById(id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.card_dbt_home;
      CardView cardDbtHome = (CardView) rootView.findViewById(id);
      if (cardDbtHome == null) {
        break missingId;
      }

      id = R.id.et_dbt_custNum;
      SecureInputView etDbtCustNum = (SecureInputView) rootView.findViewById(id);
      if (etDbtCustNum == null) {
        break missingId;
      }

      id = R.id.et_enter_otp;
      SecureInputView etEnterOtp = (SecureInputView) rootView.findViewById(id);
      if (etEnterOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_dbt_custNum;
      TextInputLayout inputLayoutDbtCustNum = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutDbtCustNum == null) {
        break missingId;
      }

      id = R.id.input_layout_enter_otp;
      TextInputLayout inputLayoutEnterOtp = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutEnterOtp == null) {
        break missingId;
      }

      id = R.id.text_dbt_details_info;
      TextView textDbtDetailsInfo = (TextView) rootView.findViewById(id);
      if (textDbtDetailsInfo == null) {
        break missingId;
      }

      id = R.id.tv_frag_dbt_title;
      TextView tvFragDbtTitle = (TextView) rootView.findViewById(id);
      if (tvFragDbtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new FragmentDbtDetailsBinding((ConstraintLayout) rootView, btnDbtCustomerProceed,
          btnGetOtp, btnResendOtp, cardDbtHome, etDbtCustNum, etEnterOtp, inputLayoutDbtCustNum,
          inputLayoutEnterOtp, textDbtDetailsInfo, tvFragDbtTitle);
    }
    // Resolves the numeric id into its resource name so the exception message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
