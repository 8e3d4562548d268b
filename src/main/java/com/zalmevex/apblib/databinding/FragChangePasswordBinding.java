/*
 * Holds the change-password screen's views: a title, a submit button, and three SecureInputView
 * fields for current, new and confirm, each paired with a TextInputLayout. The inflate overloads
 * produce the frag_change_password tree and pass it to bind. bind resolves all eight children by
 * id in a fixed order and throws if any is missing. The resulting object is immutable and exposes
 * the LinearLayout root through getRoot.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragChangePasswordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnChangePasswordSubmit;

  public final SecureInputView etChangePasswordConfirm;

  public final SecureInputView etChangePasswordCurrent;

  public final SecureInputView etChangePasswordNew;

  public final TextInputLayout inputLayoutChangePasswordConfirm;

  public final TextInputLayout inputLayoutChangePasswordCurrent;

  public final TextInputLayout inputLayoutChangePasswordNew;

  public final TextView tvFragChangePasswordTitle;

  private FragChangePasswordBinding(LinearLayout rootView, Button btnChangePasswordSubmit,
      SecureInputView etChangePasswordConfirm, SecureInputView etChangePasswordCurrent,
      SecureInputView etChangePasswordNew, TextInputLayout inputLayoutChangePasswordConfirm,
      TextInputLayout inputLayoutChangePasswordCurrent,
      TextInputLayout inputLayoutChangePasswordNew, TextView tvFragChangePasswordTitle) {
    this.rootView = rootView;
    this.btnChangePasswordSubmit = btnChangePasswordSubmit;
    this.etChangePasswordConfirm = etChangePasswordConfirm;
    this.etChangePasswordCurrent = etChangePasswordCurrent;
    this.etChangePasswordNew = etChangePasswordNew;
    this.inputLayoutChangePasswordConfirm = inputLayoutChangePasswordConfirm;
    this.inputLayoutChangePasswordCurrent = inputLayoutChangePasswordCurrent;
    this.inputLayoutChangePasswordNew = inputLayoutChangePasswordNew;
    this.tvFragChangePasswordTitle = tvFragChangePasswordTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the inflated root gets no parent-derived layout params and is not
   * attached anywhere, so the caller must add getRoot() to a container itself.
   */
  public static FragChangePasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, and the view is added by hand
    // afterwards, so bind always receives the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.frag_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose top view is a LinearLayout containing these ids. findViewById searches
   * the root and its descendants, so nesting depth does not matter, but the order of checks
   * decides which id is reported when several are missing.
   */
  public static FragChangePasswordBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_change_password_submit;
      Button btnChangePasswordSubmit = rootView.findViewById(id);
      if (btnChangePasswordSubmit == null) {
        break missingId;
      }

      // The three input fields are checked in the order confirm, current, new, so if both the
      // confirm and new fields were absent the error would name et_change_password_confirm.
      id = R.id.et_change_password_confirm;
      SecureInputView etChangePasswordConfirm = rootView.findViewById(id);
      if (etChangePasswordConfirm == null) {
        break missingId;
      }

      id = R.id.et_change_password_current;
      SecureInputView etChangePasswordCurrent = rootView.findViewById(id);
      if (etChangePasswordCurrent == null) {
        break missingId;
      }

      id = R.id.et_change_password_new;
      SecureInputView etChangePasswordNew = rootView.findViewById(id);
      if (etChangePasswordNew == null) {
        break missingId;
      }

      id = R.id.input_layout_change_password_confirm;
      TextInputLayout inputLayoutChangePasswordConfirm = rootView.findViewById(id);
      if (inputLayoutChangePasswordConfirm == null) {
        break missingId;
      }

      id = R.id.input_layout_change_password_current;
      TextInputLayout inputLayoutChangePasswordCurrent = rootView.findViewById(id);
      if (inputLayoutChangePasswordCurrent == null) {
        break missingId;
      }

      id = R.id.input_layout_change_password_new;
      TextInputLayout inputLayoutChangePasswordNew = rootView.findViewById(id);
      if (inputLayoutChangePasswordNew == null) {
        break missingId;
      }

      id = R.id.tv_frag_change_password_title;
      TextView tvFragChangePasswordTitle = rootView.findViewById(id);
      if (tvFragChangePasswordTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so no field of the binding is ever
      // null.
      return new FragChangePasswordBinding((LinearLayout) rootView, btnChangePasswordSubmit,
          etChangePasswordConfirm, etChangePasswordCurrent, etChangePasswordNew,
          inputLayoutChangePasswordConfirm, inputLayoutChangePasswordCurrent,
          inputLayoutChangePasswordNew, tvFragChangePasswordTitle);
    }
    // getResourceName gives the full package:type/entry name of the failed id, and that string is
    // appended to the message, so the exception names the layout id that must be restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
