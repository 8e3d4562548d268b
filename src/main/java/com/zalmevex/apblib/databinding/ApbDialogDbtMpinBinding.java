/*
 * Binds the apb_dialog_dbt_mpin layout, rooted in a RelativeLayout. It exposes two buttons, a
 * SecureInputView, its TextInputLayout and a prompt TextView. inflate and bind build the object in
 * the same way as the other holders in this package. bind checks the five ids in the order listed
 * and throws, naming the first one that is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ApbDialogDbtMpinBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * The cancel and submit buttons are separate fields. No click handling is set up here, so the
   * dialog's caller must wire both.
   */
  public final Button btnDialogDbtMpinCancel;

  public final Button btnDialogDbtMpinSubmit;

  public final SecureInputView etDialogDbt;

  public final TextInputLayout inputLayoutDialogDbt;

  public final TextView tvPromptMessage;

  /**
   * Private. bind passes only non-null views, so no field is ever null.
   */
  private ApbDialogDbtMpinBinding(RelativeLayout rootView, Button btnDialogDbtMpinCancel,
      Button btnDialogDbtMpinSubmit, SecureInputView etDialogDbt,
      TextInputLayout inputLayoutDialogDbt, TextView tvPromptMessage) {
    this.rootView = rootView;
    this.btnDialogDbtMpinCancel = btnDialogDbtMpinCancel;
    this.btnDialogDbtMpinSubmit = btnDialogDbtMpinSubmit;
    this.etDialogDbt = etDialogDbt;
    this.inputLayoutDialogDbt = inputLayoutDialogDbt;
    this.tvPromptMessage = tvPromptMessage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ApbDialogDbtMpinBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ApbDialogDbtMpinBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false. When attachToParent is true, addView on the next
    // line attaches the root, which fails if parent is null.
    View root = inflater.inflate(R.layout.apb_dialog_dbt_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ApbDialogDbtMpinBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_dialog_dbt_mpin_cancel;
      Button btnDialogDbtMpinCancel = rootView.findViewById(id);
      if (btnDialogDbtMpinCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_dbt_mpin_submit;
      Button btnDialogDbtMpinSubmit = rootView.findViewById(id);
      if (btnDialogDbtMpinSubmit == null) {
        break missingId;
      }

      id = R.id.et_dialog_dbt;
      SecureInputView etDialogDbt = rootView.findViewById(id);
      if (etDialogDbt == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_dbt;
      TextInputLayout inputLayoutDialogDbt = rootView.findViewById(id);
      if (inputLayoutDialogDbt == null) {
        break missingId;
      }

      // This id is in camelCase, so its constant is R.id.tvPromptMessage and not a snake_case
      // name.
      id = R.id.tvPromptMessage;
      TextView tvPromptMessage = rootView.findViewById(id);
      if (tvPromptMessage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ApbDialogDbtMpinBinding((RelativeLayout) rootView, btnDialogDbtMpinCancel,
          btnDialogDbtMpinSubmit, etDialogDbt, inputLayoutDialogDbt, tvPromptMessage);
    }
    // If the submit button were missing, id would still hold R.id.btn_dialog_dbt_mpin_submit, and
    // the message would end in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
