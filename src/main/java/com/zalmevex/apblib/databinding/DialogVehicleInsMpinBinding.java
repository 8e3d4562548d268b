/*
 * Gives typed access to the views of the dialog_vehicle_ins_mpin layout: cancel and submit
 * buttons, a SecureInputView, a TextInputLayout, a ProgressBar and a prompt TextView. inflate
 * creates the view tree from the layout and optionally adds it to a parent, then defers to bind,
 * which can also be used on an existing tree. bind resolves the six children in a fixed order. It
 * either returns a fully populated instance or throws a NullPointerException for the first id it
 * cannot resolve.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogVehicleInsMpinBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnDialogOnboardMpinCancel;

  public final Button btnDialogOnboardmpinSubmit;

  public final SecureInputView etDialogOnboardmpin;

  public final TextInputLayout inputLayoutDialogOnboardmpin;

  public final ProgressBar progressDialog;

  public final TextView tvPromptMessage;

  private DialogVehicleInsMpinBinding(RelativeLayout rootView,
      Button btnDialogOnboardMpinCancel, Button btnDialogOnboardmpinSubmit,
      SecureInputView etDialogOnboardmpin,
      TextInputLayout inputLayoutDialogOnboardmpin, ProgressBar progressDialog,
      TextView tvPromptMessage) {
    this.rootView = rootView;
    this.btnDialogOnboardMpinCancel = btnDialogOnboardMpinCancel;
    this.btnDialogOnboardmpinSubmit = btnDialogOnboardmpinSubmit;
    this.etDialogOnboardmpin = etDialogOnboardmpin;
    this.inputLayoutDialogOnboardmpin = inputLayoutDialogOnboardmpin;
    this.progressDialog = progressDialog;
    this.tvPromptMessage = tvPromptMessage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is left detached, so
   * the caller must place getRoot() itself.
   */
  public static DialogVehicleInsMpinBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogVehicleInsMpinBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root rather than the parent. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_vehicle_ins_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogVehicleInsMpinBinding bind(View rootView) {
    int id;
    // A null result breaks out of this block with id still set to the view that was not found.
    missingId: {
      id = R.id.btn_dialog_onboard_mpin_cancel;
      Button btnDialogOnboardMpinCancel = rootView.findViewById(id);
      if (btnDialogOnboardMpinCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_onboardmpin_submit;
      Button btnDialogOnboardmpinSubmit = rootView.findViewById(id);
      if (btnDialogOnboardmpinSubmit == null) {
        break missingId;
      }

      id = R.id.et_dialog_onboardmpin;
      SecureInputView etDialogOnboardmpin = rootView.findViewById(id);
      if (etDialogOnboardmpin == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_onboardmpin;
      TextInputLayout inputLayoutDialogOnboardmpin = rootView.findViewById(id);
      if (inputLayoutDialogOnboardmpin == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      ProgressBar progressDialog = rootView.findViewById(id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.tvPromptMessage;
      TextView tvPromptMessage = rootView.findViewById(id);
      if (tvPromptMessage == null) {
        break missingId;
      }

      return new DialogVehicleInsMpinBinding((RelativeLayout) rootView, btnDialogOnboardMpinCancel,
          btnDialogOnboardmpinSubmit, etDialogOnboardmpin, inputLayoutDialogOnboardmpin,
          progressDialog, tvPromptMessage);
    }
    // getResourceName yields the package:type/entry form, so a missing progress bar is reported
    // with a message ending in id/progress_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
