/*
 * Binds the dropdown item layout: a RelativeLayout root holding a TextInputLayout and an
 * AutoCompleteTextView. inflate produces the root and delegates to bind. bind looks up the two
 * children by id, treats the root itself as itemDropdownParent, and throws, naming the first id
 * not found. The resulting references are final.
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

public final class ItemDropdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView itemDropdownAutoCompleteTextView;

  /**
   * This is the same object as the root, because bind assigns the root view rather than searching
   * for it.
   */
  @NonNull
  public final RelativeLayout itemDropdownParent;

  @NonNull
  public final TextInputLayout itemDropdownTextInputLayut;

  private ItemDropdownBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView itemDropdownAutoCompleteTextView,
      @NonNull RelativeLayout itemDropdownParent,
      @NonNull TextInputLayout itemDropdownTextInputLayut) {
    this.rootView = rootView;
    this.itemDropdownAutoCompleteTextView = itemDropdownAutoCompleteTextView;
    this.itemDropdownParent = itemDropdownParent;
    this.itemDropdownTextInputLayut = itemDropdownTextInputLayut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so that bind
    // receives the dropdown root.
    View root = inflater.inflate(R.layout.item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_dropdown_autoCompleteTextView;
      AutoCompleteTextView itemDropdownAutoCompleteTextView = rootView.findViewById(id);
      if (itemDropdownAutoCompleteTextView == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view, so a non-RelativeLayout root throws
      // ClassCastException here, between the two id checks.
      RelativeLayout itemDropdownParent = (RelativeLayout) rootView;

      // id is reassigned before this lookup, so a miss here reports item_dropdown_textInputLayut
      // rather than the earlier id.
      id = R.id.item_dropdown_textInputLayut;
      TextInputLayout itemDropdownTextInputLayut = rootView.findViewById(id);
      if (itemDropdownTextInputLayut == null) {
        break missingId;
      }

      return new ItemDropdownBinding((RelativeLayout) rootView, itemDropdownAutoCompleteTextView,
          itemDropdownParent, itemDropdownTextInputLayut);
    }
    // Holds whichever of the two looked-up ids failed; the parent never reaches this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
