/*
 * Holds the views of dialog_pmjjby_mpin: a RelativeLayout root with one SecureInputView in a
 * TextInputLayout, a TextView and two Buttons. Inflating through either overload and binding an
 * existing root lead to the same bind step, which either returns a binding with all five children
 * set or throws naming the first view it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogPmjjbyMpinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogOnboardMpinCancel;

  /**
   * The lowercase mpin matches the id R.id.btn_dialog_onboardmpin_submit, while the cancel field
   * follows btn_dialog_onboard_mpin_cancel; each field name mirrors its layout id as spelled.
   */
  @NonNull
  public final Button btnDialogOnboardmpinSubmit;

  @NonNull
  public final SecureInputView etDialogOnboardmpin;

  @NonNull
  public final TextInputLayout inputLayoutDialogOnboardmpin;

  @NonNull
  public final TextView tvPromptMessage;

  private DialogPmjjbyMpinBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogOnboardMpinCancel, @NonNull Button btnDialogOnboardmpinSubmit,
      @NonNull SecureInputView etDialogOnboardmpin,
      @NonNull TextInputLayout inputLayoutDialogOnboardmpin, @NonNull TextView tvPromptMessage) {
    this.rootView = rootView;
    this.btnDialogOnboardMpinCancel = btnDialogOnboardMpinCancel;
    this.btnDialogOnboardmpinSubmit = btnDialogOnboardmpinSubmit;
    this.etDialogOnboardmpin = etDialogOnboardmpin;
    this.inputLayoutDialogOnboardmpin = inputLayoutDialogOnboardmpin;
    this.tvPromptMessage = tvPromptMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPmjjbyMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPmjjbyMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root LayoutParams from the
    // parent without adding it; addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.dialog_pmjjby_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPmjjbyMpinBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so its last assigned value survives the break and reaches
    // the error path.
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

      id = R.id.tvPromptMessage;
      TextView tvPromptMessage = rootView.findViewById(id);
      if (tvPromptMessage == null) {
        break missingId;
      }

      // The root cast ties this binding to a RelativeLayout at the top of dialog_pmjjby_mpin.
      return new DialogPmjjbyMpinBinding((RelativeLayout) rootView, btnDialogOnboardMpinCancel,
          btnDialogOnboardmpinSubmit, etDialogOnboardmpin, inputLayoutDialogOnboardmpin,
          tvPromptMessage);
    }
    // getResourceName resolves against the root's Resources and itself throws
    // Resources.NotFoundException if the id is unknown there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
