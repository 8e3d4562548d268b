/*
 * Wraps a numeric input row whose RelativeLayout root holds a Material TextInputLayout and a
 * secure input field. The inflate overloads inflate the layout and bind its root. bind looks up
 * the input and the TextInputLayout by ID and exposes the root twice, as getRoot and as
 * itemFormInputNumberParent. Failing either lookup throws with the missing resource name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemFormInputNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SecureInputView itemFormInputNumberEditText;

  /**
   * Same object as the root, since bind fills it with the root view rather than with a looked-up
   * child.
   */
  @NonNull
  public final RelativeLayout itemFormInputNumberParent;

  @NonNull
  public final TextInputLayout itemFormInputNumberTextInputLayout;

  private ItemFormInputNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull SecureInputView itemFormInputNumberEditText,
      @NonNull RelativeLayout itemFormInputNumberParent,
      @NonNull TextInputLayout itemFormInputNumberTextInputLayout) {
    this.rootView = rootView;
    this.itemFormInputNumberEditText = itemFormInputNumberEditText;
    this.itemFormInputNumberParent = itemFormInputNumberParent;
    this.itemFormInputNumberTextInputLayout = itemFormInputNumberTextInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormInputNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done by hand afterwards, so bind
    // receives the RelativeLayout root.
    View root = inflater.inflate(R.layout.item_form_input_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormInputNumberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // A break here skips the constructor; id still holds the lookup that failed, which the throw
    // below names.
    missingId: {
      id = R.id.item_form_input_number_editText;
      SecureInputView itemFormInputNumberEditText = rootView.findViewById(id);
      if (itemFormInputNumberEditText == null) {
        break missingId;
      }

      // Unlike the lookups around it, this cast cannot break out of the block; a root that is not
      // a RelativeLayout throws ClassCastException instead of the named-ID message.
      RelativeLayout itemFormInputNumberParent = (RelativeLayout) rootView;

      // Only reached once the input was found, so a missing TextInputLayout is reported under its
      // own ID.
      id = R.id.item_form_input_number_textInputLayout;
      TextInputLayout itemFormInputNumberTextInputLayout = rootView.findViewById(id);
      if (itemFormInputNumberTextInputLayout == null) {
        break missingId;
      }

      return new ItemFormInputNumberBinding((RelativeLayout) rootView,
          itemFormInputNumberEditText, itemFormInputNumberParent,
          itemFormInputNumberTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
