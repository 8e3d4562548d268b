/*
 * Holds direct references to the views of the frag_onboard_mobile_verification_old layout, whose
 * root must be a LinearLayout. inflate builds that layout and hands the root to bind, and bind can
 * also be called on a view that is already inflated. bind finds each required child once and
 * passes all of them to the private constructor. As a result, a finished binding never holds a
 * null field, and a layout that lacks a listed id fails at bind time instead of at first use.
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

public final class FragOnboardMobileVerificationOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMobileOldSubmit;

  @NonNull
  public final SecureInputView et1CustomerMobile;

  @NonNull
  public final TextInputLayout inputLayoutMobileOldCustomerMobile;

  @NonNull
  public final TextView tv1Required;

  @NonNull
  public final TextView tvFragMobileOldTitle;

  @NonNull
  public final TextView tvMobileOldHeading;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragOnboardMobileVerificationOldBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMobileOldSubmit, @NonNull SecureInputView et1CustomerMobile,
      @NonNull TextInputLayout inputLayoutMobileOldCustomerMobile, @NonNull TextView tv1Required,
      @NonNull TextView tvFragMobileOldTitle, @NonNull TextView tvMobileOldHeading) {
    this.rootView = rootView;
    this.btnMobileOldSubmit = btnMobileOldSubmit;
    this.et1CustomerMobile = et1CustomerMobile;
    this.inputLayoutMobileOldCustomerMobile = inputLayoutMobileOldCustomerMobile;
    this.tv1Required = tv1Required;
    this.tvFragMobileOldTitle = tvFragMobileOldTitle;
    this.tvMobileOldHeading = tvMobileOldHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardMobileVerificationOldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false, so the root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardMobileVerificationOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated root. With true, LayoutInflater
    // would return the parent and bind would search the wrong view. The parent is still passed so
    // the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.frag_onboard_mobile_verification_old, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and callers must then supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardMobileVerificationOldBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in alphabetical order of id names, so when several views are missing, the first
    // in that order is the one reported.
    missingId: {
      id = R.id.btn_mobile_old_submit;
      Button btnMobileOldSubmit = rootView.findViewById(id);
      if (btnMobileOldSubmit == null) {
        break missingId;
      }

      id = R.id.et_1_customer_mobile;
      SecureInputView et1CustomerMobile = rootView.findViewById(id);
      if (et1CustomerMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_mobile_old_customer_mobile;
      TextInputLayout inputLayoutMobileOldCustomerMobile = rootView.findViewById(id);
      if (inputLayoutMobileOldCustomerMobile == null) {
        break missingId;
      }

      id = R.id.tv_1_required;
      TextView tv1Required = rootView.findViewById(id);
      if (tv1Required == null) {
        break missingId;
      }

      id = R.id.tv_frag_mobile_old_title;
      TextView tvFragMobileOldTitle = rootView.findViewById(id);
      if (tvFragMobileOldTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile_old_heading;
      TextView tvMobileOldHeading = rootView.findViewById(id);
      if (tvMobileOldHeading == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragOnboardMobileVerificationOldBinding((LinearLayout) rootView,
          btnMobileOldSubmit, et1CustomerMobile, inputLayoutMobileOldCustomerMobile, tv1Required,
          tvFragMobileOldTitle, tvMobileOldHeading);
    }
    // getResourceName gives the package:type/name form, so a missing submit button yields a
    // message ending in id/btn_mobile_old_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
