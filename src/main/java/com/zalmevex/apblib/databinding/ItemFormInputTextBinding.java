/*
 * Wraps a text input row on a RelativeLayout root with a Material TextInputLayout and a secure
 * input field. Callers inflate through either overload, which passes the inflated root to bind, or
 * bind an existing view directly. bind finds the input first, then the TextInputLayout, and keeps
 * the root both as getRoot and as itemFormInputTextParent. The first lookup that fails ends
 * binding with a NullPointerException naming that ID.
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

public final class ItemFormInputTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SecureInputView itemFormInputTextEditText;

  /**
   * Holds the root view itself, so it always equals what getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemFormInputTextParent;

  @NonNull
  public final TextInputLayout itemFormInputTextTextInputLayout;

  private ItemFormInputTextBinding(@NonNull RelativeLayout rootView,
      @NonNull SecureInputView itemFormInputTextEditText,
      @NonNull RelativeLayout itemFormInputTextParent,
      @NonNull TextInputLayout itemFormInputTextTextInputLayout) {
    this.rootView = rootView;
    this.itemFormInputTextEditText = itemFormInputTextEditText;
    this.itemFormInputTextParent = itemFormInputTextParent;
    this.itemFormInputTextTextInputLayout = itemFormInputTextTextInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; when attachToParent is true the root is
    // then added to the parent explicitly.
    View root = inflater.inflate(R.layout.item_form_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormInputTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // If both children are missing, only item_form_input_text_editText is reported, because it is
    // looked up first.
    missingId: {
      id = R.id.item_form_input_text_editText;
      SecureInputView itemFormInputTextEditText = rootView.findViewById(id);
      if (itemFormInputTextEditText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step has no null check and throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout itemFormInputTextParent = (RelativeLayout) rootView;

      id = R.id.item_form_input_text_textInputLayout;
      TextInputLayout itemFormInputTextTextInputLayout = rootView.findViewById(id);
      if (itemFormInputTextTextInputLayout == null) {
        break missingId;
      }

      return new ItemFormInputTextBinding((RelativeLayout) rootView, itemFormInputTextEditText,
          itemFormInputTextParent, itemFormInputTextTextInputLayout);
    }
    // getResourceName builds the readable package:type/name form of the id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
