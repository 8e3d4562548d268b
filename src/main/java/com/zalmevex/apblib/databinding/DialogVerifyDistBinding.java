/*
 * Exposes the views of the dialog_verify_dist layout as fields: a cancel and a submit button, a
 * SecureInputView, a TextInputLayout and a prompt TextView. Both inflate overloads create the tree
 * from that layout and delegate to bind, which can also wrap a tree inflated elsewhere. bind
 * fetches each child by id and throws a NullPointerException naming the first one it cannot find,
 * so a constructed instance never holds a null view.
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

public final class DialogVerifyDistBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnDialogOnboardDistCancel;

  public final Button btnDialogOnboardDistSubmit;

  public final SecureInputView etDialogOnboarddistNo;

  public final TextInputLayout inputLayoutDialogOnboarddistNo;

  public final TextView tvPromptMessage;

  private DialogVerifyDistBinding(RelativeLayout rootView,
      Button btnDialogOnboardDistCancel, Button btnDialogOnboardDistSubmit,
      SecureInputView etDialogOnboarddistNo,
      TextInputLayout inputLayoutDialogOnboarddistNo, TextView tvPromptMessage) {
    this.rootView = rootView;
    this.btnDialogOnboardDistCancel = btnDialogOnboardDistCancel;
    this.btnDialogOnboardDistSubmit = btnDialogOnboardDistSubmit;
    this.etDialogOnboarddistNo = etDialogOnboarddistNo;
    this.inputLayoutDialogOnboarddistNo = inputLayoutDialogOnboarddistNo;
    this.tvPromptMessage = tvPromptMessage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogVerifyDistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attach is false lets the inflater derive the root's layout parameters
   * from it and still return the layout root itself. The explicit addView then attaches the root
   * only if asked, and it requires a non-null parent.
   */
  public static DialogVerifyDistBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verify_dist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogVerifyDistBinding bind(View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path below, with
    // id still set to the view being sought.
    missingId: {
      id = R.id.btn_dialog_onboard_dist_cancel;
      Button btnDialogOnboardDistCancel = rootView.findViewById(id);
      if (btnDialogOnboardDistCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_onboard_dist_submit;
      Button btnDialogOnboardDistSubmit = rootView.findViewById(id);
      if (btnDialogOnboardDistSubmit == null) {
        break missingId;
      }

      id = R.id.et_dialog_onboarddist_no;
      SecureInputView etDialogOnboarddistNo = rootView.findViewById(id);
      if (etDialogOnboarddistNo == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_onboarddist_no;
      TextInputLayout inputLayoutDialogOnboarddistNo = rootView.findViewById(id);
      if (inputLayoutDialogOnboarddistNo == null) {
        break missingId;
      }

      id = R.id.tvPromptMessage;
      TextView tvPromptMessage = rootView.findViewById(id);
      if (tvPromptMessage == null) {
        break missingId;
      }

      return new DialogVerifyDistBinding((RelativeLayout) rootView, btnDialogOnboardDistCancel,
          btnDialogOnboardDistSubmit, etDialogOnboarddistNo, inputLayoutDialogOnboarddistNo,
          tvPromptMessage);
    }
    // getResourceName turns the integer id into its package:type/entry name; for example, a
    // missing submit button yields a message ending in id/btn_dialog_onboard_dist_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
