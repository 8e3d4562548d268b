/*
 * Binds the mobile number dialog layout inside a CardView: cancel and proceed buttons, a
 * SecureInputView for the number and the TextInputLayout around it. inflate builds the tree and
 * hands the root to bind. bind requires all four ids to resolve, in the order cancel, proceed,
 * input, input layout. The first failure throws a NullPointerException with that id's resource
 * name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogMobileNoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogProceed;

  /**
   * Assigned as SecureInputView; the holder keeps only the reference and reads no text from it.
   */
  @NonNull
  public final SecureInputView etDialogMobile;

  /**
   * Found by its own id rather than taken from etDialogMobile's parent, so both ids must exist in
   * the layout.
   */
  @NonNull
  public final TextInputLayout inputLayoutDialogMobile;

  private DialogMobileNoBinding(@NonNull CardView rootView, @NonNull Button btnDialogCancel,
      @NonNull Button btnDialogProceed, @NonNull SecureInputView etDialogMobile,
      @NonNull TextInputLayout inputLayoutDialogMobile) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogProceed = btnDialogProceed;
    this.etDialogMobile = etDialogMobile;
    this.inputLayoutDialogMobile = inputLayoutDialogMobile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMobileNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobileNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using the optional parent only for layout params. The root is added to
    // the parent only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_mobile_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobileNoBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.et_dialog_mobile;
      SecureInputView etDialogMobile = rootView.findViewById(id);
      if (etDialogMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_mobile;
      TextInputLayout inputLayoutDialogMobile = rootView.findViewById(id);
      if (inputLayoutDialogMobile == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views. The root must itself be a
      // CardView, or this cast throws.
      return new DialogMobileNoBinding((CardView) rootView, btnDialogCancel, btnDialogProceed,
          etDialogMobile, inputLayoutDialogMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
