/*
 * Gives typed, final access to the views of the dialog_input layout: two buttons, a
 * SecureInputView and a TextInputLayout, under a CardView root. inflate hands the new tree to
 * bind, which resolves the four children by id in order. bind builds the binding only when none is
 * missing; otherwise it throws with the missing view's resource name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogInputBinding implements ViewBinding {
  /**
   * bind casts the given view to CardView, so bind only works on a root of that type.
   */
  private final CardView rootView;

  public final Button btnDialogInputCancel;

  public final Button btnDialogInputProceed;

  public final SecureInputView etDialogInput;

  public final TextInputLayout inputLayoutDialogInput;

  private DialogInputBinding(CardView rootView, Button btnDialogInputCancel,
      Button btnDialogInputProceed, SecureInputView etDialogInput,
      TextInputLayout inputLayoutDialogInput) {
    this.rootView = rootView;
    this.btnDialogInputCancel = btnDialogInputCancel;
    this.btnDialogInputProceed = btnDialogInputProceed;
    this.etDialogInput = etDialogInput;
    this.inputLayoutDialogInput = inputLayoutDialogInput;
  }

  @Override
  public CardView getRoot() {
    // Returns the CardView itself, not a child, so adding it to a container adds the whole
    // inflated tree.
    return rootView;
  }

  public static DialogInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses parent, which may be null here, only for layout params; addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogInputBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_dialog_input_cancel;
      Button btnDialogInputCancel = (Button) rootView.findViewById(id);
      if (btnDialogInputCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_input_proceed;
      Button btnDialogInputProceed = (Button) rootView.findViewById(id);
      if (btnDialogInputProceed == null) {
        break missingId;
      }

      id = R.id.et_dialog_input;
      // The cast checks only the class: a view under this id of another class throws
      // ClassCastException, not the missing-view exception.
      SecureInputView etDialogInput = (SecureInputView) rootView.findViewById(id);
      if (etDialogInput == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_input;
      TextInputLayout inputLayoutDialogInput = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutDialogInput == null) {
        break missingId;
      }

      return new DialogInputBinding((CardView) rootView, btnDialogInputCancel, btnDialogInputProceed,
          etDialogInput, inputLayoutDialogInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
