/*
 * Binds a text-input item whose root is itself a Material TextInputLayout containing an
 * AutoCompleteTextView. bind looks up the text field by id, reuses the root as refInputTextIl, and
 * throws NullPointerException naming ref_input_text_et if the field is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemInputTextBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final AutoCompleteTextView refInputTextEt;

  /**
   * Aliases rootView; both refer to the TextInputLayout root.
   */
  @NonNull
  public final TextInputLayout refInputTextIl;

  private ItemInputTextBinding(@NonNull TextInputLayout rootView,
      @NonNull AutoCompleteTextView refInputTextEt, @NonNull TextInputLayout refInputTextIl) {
    this.rootView = rootView;
    this.refInputTextEt = refInputTextEt;
    this.refInputTextIl = refInputTextIl;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so nothing is attached and no parent layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.item_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ref_input_text_et;
      AutoCompleteTextView refInputTextEt = (AutoCompleteTextView) rootView.findViewById(id);
      if (refInputTextEt == null) {
        break missingId;
      }

      // No lookup is needed since the input layout is the root; a root of another type fails at
      // this cast.
      TextInputLayout refInputTextIl = (TextInputLayout) rootView;

      return new ItemInputTextBinding((TextInputLayout) rootView, refInputTextEt, refInputTextIl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
