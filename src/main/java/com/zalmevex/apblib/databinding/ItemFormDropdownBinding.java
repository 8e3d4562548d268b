/*
 * Binds item_form_dropdown: a RelativeLayout root holding an AutoCompleteTextView and a
 * TextInputLayout. inflate inflates the layout detached, attaches it on request and calls bind.
 * bind resolves both ids and throws naming the first one missing. The root is also stored as
 * itemFormDropdownParent.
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

public final class ItemFormDropdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView itemFormDropdown;

  /**
   * Not looked up by id: bind assigns the root itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemFormDropdownParent;

  @NonNull
  public final TextInputLayout itemFormDropdownTextInputLayout;

  private ItemFormDropdownBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView itemFormDropdown,
      @NonNull RelativeLayout itemFormDropdownParent,
      @NonNull TextInputLayout itemFormDropdownTextInputLayout) {
    this.rootView = rootView;
    this.itemFormDropdown = itemFormDropdown;
    this.itemFormDropdownParent = itemFormDropdownParent;
    this.itemFormDropdownTextInputLayout = itemFormDropdownTextInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form_dropdown, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormDropdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Looked up before the text input layout, so if both are missing the message names
      // item_form_dropdown.
      id = R.id.item_form_dropdown;
      AutoCompleteTextView itemFormDropdown = rootView.findViewById(id);
      if (itemFormDropdown == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even when the text input layout is also missing.
      RelativeLayout itemFormDropdownParent = (RelativeLayout) rootView;

      id = R.id.item_form_dropdown_textInputLayout;
      TextInputLayout itemFormDropdownTextInputLayout = rootView.findViewById(id);
      if (itemFormDropdownTextInputLayout == null) {
        break missingId;
      }

      return new ItemFormDropdownBinding((RelativeLayout) rootView, itemFormDropdown,
          itemFormDropdownParent, itemFormDropdownTextInputLayout);
    }
    // id holds whichever of the two ids failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
