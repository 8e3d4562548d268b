/*
 * Gives typed access to the views of the dialog_pan layout, whose root is a LinearLayout holding
 * one SecureInputView inside a TextInputLayout, a TextView and two Buttons. Both inflate overloads
 * end in bind, which resolves every id before constructing the object, so an instance exists only
 * when all five child views are present.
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

public final class DialogPanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogProceed;

  @NonNull
  public final SecureInputView etPan;

  @NonNull
  public final TextInputLayout inputLayoutDialogPan;

  @NonNull
  public final TextView tvNot;

  private DialogPanBinding(@NonNull LinearLayout rootView, @NonNull Button btnDialogCancel,
      @NonNull Button btnDialogProceed, @NonNull SecureInputView etPan,
      @NonNull TextInputLayout inputLayoutDialogPan, @NonNull TextView tvNot) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogProceed = btnDialogProceed;
    this.etPan = etPan;
    this.inputLayoutDialogPan = inputLayoutDialogPan;
    this.tvNot = tvNot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams for the root; attaching is done by hand
    // below so the returned view is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.dialog_pan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; later ids, such as R.id.tvNot when
    // etPan is missing, are never checked, so the error reports only the first absent view.
    missingId: {
      id = R.id.btn_dialog_cancel;
      Button btnDialogCancel = rootView.findViewById(id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_proceed;
      Button btnDialogProceed = rootView.findViewById(id);
      if (btnDialogProceed == null) {
        break missingId;
      }

      id = R.id.etPan;
      SecureInputView etPan = rootView.findViewById(id);
      if (etPan == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_pan;
      TextInputLayout inputLayoutDialogPan = rootView.findViewById(id);
      if (inputLayoutDialogPan == null) {
        break missingId;
      }

      id = R.id.tvNot;
      TextView tvNot = rootView.findViewById(id);
      if (tvNot == null) {
        break missingId;
      }

      // The root cast means dialog_pan must keep a LinearLayout at its top level.
      return new DialogPanBinding((LinearLayout) rootView, btnDialogCancel, btnDialogProceed,
          etPan, inputLayoutDialogPan, tvNot);
    }
    // The message uses the resource name rather than the raw int; the exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
