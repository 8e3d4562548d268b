/*
 * Collects the seventeen required child views of the frag_onboard_nonaadhaar layout into one
 * object whose root must be a LinearLayout. inflate creates the layout and forwards its root to
 * bind. bind can also be called directly on a view that was inflated elsewhere, such as one handed
 * to a fragment. bind looks up every child before constructing anything, so the constructor only
 * ever receives non-null views. If any id is absent from the inflated layout, bind throws a
 * NullPointerException that names that id, and no binding is created. Field access is then a plain
 * read, with no repeated view searches.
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

/**
 * All fields are final and set once in the constructor. The views a binding points to never
 * change, even if the caller later replaces children in the hierarchy; a fresh bind is needed to
 * pick up new views.
 */
public final class FragOnboardNonaadhaarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFragOnboardNonaadhaarSubmit;

  @NonNull
  public final Button btnNonaadhaar100;

  @NonNull
  public final Button btnNonaadhaar1000;

  @NonNull
  public final Button btnNonaadhaar200;

  @NonNull
  public final Button btnNonaadhaar500;

  @NonNull
  public final Button btnNonaadhaarOther;

  @NonNull
  public final SecureInputView etOnboardNonaadhaarAmount;

  @NonNull
  public final SecureInputView etOnboardNonaadhaarCustomerDob;

  @NonNull
  public final SecureInputView etOnboardNonaadhaarCustomerF;

  @NonNull
  public final SecureInputView etOnboardNonaadhaarCustomerL;

  @NonNull
  public final SecureInputView etOnboardNonaadhaarCustomerM;

  @NonNull
  public final TextInputLayout inputLayoutOnboardNonaadhaarAmount;

  @NonNull
  public final TextInputLayout inputLayoutOnboardNonaadhaarCustomerDob;

  @NonNull
  public final TextInputLayout inputLayoutOnboardNonaadhaarCustomerF;

  @NonNull
  public final TextInputLayout inputLayoutOnboardNonaadhaarCustomerL;

  @NonNull
  public final TextInputLayout inputLayoutOnboardNonaadhaarCustomerM;

  @NonNull
  public final TextView tvFragNonaadhaarTitle;

  /**
   * Private so only bind can construct it. The six Button, five SecureInputView and five
   * TextInputLayout parameters are each grouped by type. This order must match the call in bind
   * exactly, because swapping two parameters of the same type compiles without error and silently
   * cross-wires the fields.
   */
  private FragOnboardNonaadhaarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFragOnboardNonaadhaarSubmit, @NonNull Button btnNonaadhaar100,
      @NonNull Button btnNonaadhaar1000, @NonNull Button btnNonaadhaar200,
      @NonNull Button btnNonaadhaar500, @NonNull Button btnNonaadhaarOther,
      @NonNull SecureInputView etOnboardNonaadhaarAmount,
      @NonNull SecureInputView etOnboardNonaadhaarCustomerDob,
      @NonNull SecureInputView etOnboardNonaadhaarCustomerF,
      @NonNull SecureInputView etOnboardNonaadhaarCustomerL,
      @NonNull SecureInputView etOnboardNonaadhaarCustomerM,
      @NonNull TextInputLayout inputLayoutOnboardNonaadhaarAmount,
      @NonNull TextInputLayout inputLayoutOnboardNonaadhaarCustomerDob,
      @NonNull TextInputLayout inputLayoutOnboardNonaadhaarCustomerF,
      @NonNull TextInputLayout inputLayoutOnboardNonaadhaarCustomerL,
      @NonNull TextInputLayout inputLayoutOnboardNonaadhaarCustomerM,
      @NonNull TextView tvFragNonaadhaarTitle) {
    this.rootView = rootView;
    this.btnFragOnboardNonaadhaarSubmit = btnFragOnboardNonaadhaarSubmit;
    this.btnNonaadhaar100 = btnNonaadhaar100;
    this.btnNonaadhaar1000 = btnNonaadhaar1000;
    this.btnNonaadhaar200 = btnNonaadhaar200;
    this.btnNonaadhaar500 = btnNonaadhaar500;
    this.btnNonaadhaarOther = btnNonaadhaarOther;
    this.etOnboardNonaadhaarAmount = etOnboardNonaadhaarAmount;
    this.etOnboardNonaadhaarCustomerDob = etOnboardNonaadhaarCustomerDob;
    this.etOnboardNonaadhaarCustomerF = etOnboardNonaadhaarCustomerF;
    this.etOnboardNonaadhaarCustomerL = etOnboardNonaadhaarCustomerL;
    this.etOnboardNonaadhaarCustomerM = etOnboardNonaadhaarCustomerM;
    this.inputLayoutOnboardNonaadhaarAmount = inputLayoutOnboardNonaadhaarAmount;
    this.inputLayoutOnboardNonaadhaarCustomerDob = inputLayoutOnboardNonaadhaarCustomerDob;
    this.inputLayoutOnboardNonaadhaarCustomerF = inputLayoutOnboardNonaadhaarCustomerF;
    this.inputLayoutOnboardNonaadhaarCustomerL = inputLayoutOnboardNonaadhaarCustomerL;
    this.inputLayoutOnboardNonaadhaarCustomerM = inputLayoutOnboardNonaadhaarCustomerM;
    this.tvFragNonaadhaarTitle = tvFragNonaadhaarTitle;
  }

  /**
   * Returns the same root passed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardNonaadhaarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root has no parent layout params and is not
    // added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardNonaadhaarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so the returned view is always the inflated root. Had
    // it been true, LayoutInflater would return the parent and bind would search from there. The
    // parent is still given so the root gets matching layout params.
    View root = inflater.inflate(R.layout.frag_onboard_nonaadhaar, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and requires a non-null parent when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardNonaadhaarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups follow alphabetical id order, not screen order. For example, btn_nonaadhaar_1000 is
    // checked before btn_nonaadhaar_200 because the character 0 sorts before the semicolon-free
    // suffix 200 compares at its second character. When several views are missing, only the first
    // in this order is reported.
    missingId: {
      id = R.id.btn_frag_onboard_nonaadhaar_submit;
      Button btnFragOnboardNonaadhaarSubmit = rootView.findViewById(id);
      if (btnFragOnboardNonaadhaarSubmit == null) {
        break missingId;
      }

      id = R.id.btn_nonaadhaar_100;
      Button btnNonaadhaar100 = rootView.findViewById(id);
      if (btnNonaadhaar100 == null) {
        break missingId;
      }

      id = R.id.btn_nonaadhaar_1000;
      Button btnNonaadhaar1000 = rootView.findViewById(id);
      if (btnNonaadhaar1000 == null) {
        break missingId;
      }

      id = R.id.btn_nonaadhaar_200;
      Button btnNonaadhaar200 = rootView.findViewById(id);
      if (btnNonaadhaar200 == null) {
        break missingId;
      }

      id = R.id.btn_nonaadhaar_500;
      Button btnNonaadhaar500 = rootView.findViewById(id);
      if (btnNonaadhaar500 == null) {
        break missingId;
      }

      id = R.id.btn_nonaadhaar_other;
      Button btnNonaadhaarOther = rootView.findViewById(id);
      if (btnNonaadhaarOther == null) {
        break missingId;
      }

      // The five SecureInputView lookups come before the five TextInputLayout lookups. If a
      // SecureInputView and its surrounding layout are both missing, the SecureInputView id
      // appears in the error.
      id = R.id.et_onboard_nonaadhaar_amount;
      SecureInputView etOnboardNonaadhaarAmount = rootView.findViewById(id);
      if (etOnboardNonaadhaarAmount == null) {
        break missingId;
      }

      id = R.id.et_onboard_nonaadhaar_customer_dob;
      SecureInputView etOnboardNonaadhaarCustomerDob = rootView.findViewById(id);
      if (etOnboardNonaadhaarCustomerDob == null) {
        break missingId;
      }

      id = R.id.et_onboard_nonaadhaar_customer_f;
      SecureInputView etOnboardNonaadhaarCustomerF = rootView.findViewById(id);
      if (etOnboardNonaadhaarCustomerF == null) {
        break missingId;
      }

      id = R.id.et_onboard_nonaadhaar_customer_l;
      SecureInputView etOnboardNonaadhaarCustomerL = rootView.findViewById(id);
      if (etOnboardNonaadhaarCustomerL == null) {
        break missingId;
      }

      id = R.id.et_onboard_nonaadhaar_customer_m;
      SecureInputView etOnboardNonaadhaarCustomerM = rootView.findViewById(id);
      if (etOnboardNonaadhaarCustomerM == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_nonaadhaar_amount;
      TextInputLayout inputLayoutOnboardNonaadhaarAmount = rootView.findViewById(id);
      if (inputLayoutOnboardNonaadhaarAmount == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_nonaadhaar_customer_dob;
      TextInputLayout inputLayoutOnboardNonaadhaarCustomerDob = rootView.findViewById(id);
      if (inputLayoutOnboardNonaadhaarCustomerDob == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_nonaadhaar_customer_f;
      TextInputLayout inputLayoutOnboardNonaadhaarCustomerF = rootView.findViewById(id);
      if (inputLayoutOnboardNonaadhaarCustomerF == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_nonaadhaar_customer_l;
      TextInputLayout inputLayoutOnboardNonaadhaarCustomerL = rootView.findViewById(id);
      if (inputLayoutOnboardNonaadhaarCustomerL == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_nonaadhaar_customer_m;
      TextInputLayout inputLayoutOnboardNonaadhaarCustomerM = rootView.findViewById(id);
      if (inputLayoutOnboardNonaadhaarCustomerM == null) {
        break missingId;
      }

      id = R.id.tv_frag_nonaadhaar_title;
      TextView tvFragNonaadhaarTitle = rootView.findViewById(id);
      if (tvFragNonaadhaarTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // here even though all seventeen children were found.
      return new FragOnboardNonaadhaarBinding((LinearLayout) rootView,
          btnFragOnboardNonaadhaarSubmit, btnNonaadhaar100, btnNonaadhaar1000, btnNonaadhaar200,
          btnNonaadhaar500, btnNonaadhaarOther, etOnboardNonaadhaarAmount,
          etOnboardNonaadhaarCustomerDob, etOnboardNonaadhaarCustomerF, etOnboardNonaadhaarCustomerL,
          etOnboardNonaadhaarCustomerM, inputLayoutOnboardNonaadhaarAmount,
          inputLayoutOnboardNonaadhaarCustomerDob, inputLayoutOnboardNonaadhaarCustomerF,
          inputLayoutOnboardNonaadhaarCustomerL, inputLayoutOnboardNonaadhaarCustomerM,
          tvFragNonaadhaarTitle);
    }
    // Reached only through a break, so id is the lookup that returned null. getResourceName
    // renders it as package:type/name; for example, a missing title ends the message with
    // id/tv_frag_nonaadhaar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
