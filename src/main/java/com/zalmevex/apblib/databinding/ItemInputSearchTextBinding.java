/*
 * Binds a search-input item: a RelativeLayout root holding a Material TextInputLayout and an
 * AutoCompleteTextView. inflate creates the tree and passes it to bind. bind takes the root as
 * itemDropdownParent, then finds the autocomplete field and the input layout by id, throwing
 * NullPointerException that names the first one absent. Every field of a returned binding is
 * therefore non-null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemInputSearchTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout itemDropdownParent;

  /**
   * Found by id anywhere under the root, not only among its direct children.
   */
  @NonNull
  public final AutoCompleteTextView refInputSearchTextAutoCompleteTextView;

  @NonNull
  public final TextInputLayout refInputSearchTextTextInputLayout;

  private ItemInputSearchTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemDropdownParent,
      @NonNull AutoCompleteTextView refInputSearchTextAutoCompleteTextView,
      @NonNull TextInputLayout refInputSearchTextTextInputLayout) {
    this.rootView = rootView;
    this.itemDropdownParent = itemDropdownParent;
    this.refInputSearchTextAutoCompleteTextView = refInputSearchTextAutoCompleteTextView;
    this.refInputSearchTextTextInputLayout = refInputSearchTextTextInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputSearchTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputSearchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_input_search_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputSearchTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // even if the children exist.
      RelativeLayout itemDropdownParent = (RelativeLayout) rootView;

      // Checked before the input layout, so if both are missing the message names this id.
      id = R.id.ref_input_search_text_AutoCompleteTextView;
      AutoCompleteTextView refInputSearchTextAutoCompleteTextView = (AutoCompleteTextView) rootView.findViewById(id);
      if (refInputSearchTextAutoCompleteTextView == null) {
        break missingId;
      }

      // Looked up on its own, apart from the autocomplete field; bind does not check that one
      // contains the other.
      id = R.id.ref_input_search_text_TextInputLayout;
      TextInputLayout refInputSearchTextTextInputLayout = (TextInputLayout) rootView.findViewById(id);
      if (refInputSearchTextTextInputLayout == null) {
        break missingId;
      }

      return new ItemInputSearchTextBinding((RelativeLayout) rootView, itemDropdownParent,
          refInputSearchTextAutoCompleteTextView, refInputSearchTextTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
