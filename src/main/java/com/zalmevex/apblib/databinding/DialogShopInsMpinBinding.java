/*
 * Binds the shop MPIN dialog layout, whose root is a RelativeLayout, to six typed view references.
 * inflate builds the tree and calls bind. bind looks up each required view by ID and constructs
 * the binding only when all six are found, so every public field is non-null. If any view is
 * absent, bind throws instead of returning a partial binding.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogShopInsMpinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogOnboardMpinCancel;

  @NonNull
  public final Button btnDialogOnboardmpinSubmit;

  /**
   * R.id.et_dialog_onboardmpin and R.id.tvPromptMessage are the same ID constants that
   * DialogRetailerMpinBinding uses, but bind searches only this layout's tree.
   */
  @NonNull
  public final SecureInputView etDialogOnboardmpin;

  @NonNull
  public final TextInputLayout inputLayoutDialogOnboardmpin;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final TextView tvPromptMessage;

  /**
   * Only bind calls this, passing the already-cast root and the six views in lookup order.
   */
  private DialogShopInsMpinBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogOnboardMpinCancel, @NonNull Button btnDialogOnboardmpinSubmit,
      @NonNull SecureInputView etDialogOnboardmpin,
      @NonNull TextInputLayout inputLayoutDialogOnboardmpin, @NonNull ProgressBar progressDialog,
      @NonNull TextView tvPromptMessage) {
    this.rootView = rootView;
    this.btnDialogOnboardMpinCancel = btnDialogOnboardMpinCancel;
    this.btnDialogOnboardmpinSubmit = btnDialogOnboardmpinSubmit;
    this.etDialogOnboardmpin = etDialogOnboardmpin;
    this.inputLayoutDialogOnboardmpin = inputLayoutDialogOnboardmpin;
    this.progressDialog = progressDialog;
    this.tvPromptMessage = tvPromptMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopInsMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopInsMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; the inflated root stays detached until the
    // check below.
    View root = inflater.inflate(R.layout.dialog_shop_ins_mpin, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so callers
    // must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopInsMpinBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this block, skipping the return; id then still holds the ID that
    // was not found, and the throw below reports it.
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

      // findViewById casts its result to ProgressBar, so a view with this ID but another type
      // throws ClassCastException instead of the missing-view error.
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

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogShopInsMpinBinding((RelativeLayout) rootView, btnDialogOnboardMpinCancel,
          btnDialogOnboardmpinSubmit, etDialogOnboardmpin, inputLayoutDialogOnboardmpin,
          progressDialog, tvPromptMessage);
    }
    // The message carries the full resource name, so a missing progress_dialog ends in
    // ":id/progress_dialog".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
