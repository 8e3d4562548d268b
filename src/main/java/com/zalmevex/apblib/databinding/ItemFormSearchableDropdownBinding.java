/*
 * Wraps the item_form_searchable_dropdown layout: an InstantAutoComplete input inside a
 * TextInputLayout, under a RelativeLayout root. inflate creates the tree and passes it to bind.
 * bind finds both inner views, reuses the root as the parent field and returns the immutable
 * binding. It throws with the missing ID's name if either view is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.view.InstantAutoComplete;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemFormSearchableDropdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same ID names as ItemFormSanBinding but a different class. The view under
   * item_form_input_ssan in this layout must be an InstantAutoComplete, or the lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final InstantAutoComplete itemFormInputSsan;

  @NonNull
  public final TextInputLayout itemFormInputSsanTextInputLayout;

  @NonNull
  public final RelativeLayout itemFormSsanParent;

  private ItemFormSearchableDropdownBinding(@NonNull RelativeLayout rootView,
      @NonNull InstantAutoComplete itemFormInputSsan,
      @NonNull TextInputLayout itemFormInputSsanTextInputLayout,
      @NonNull RelativeLayout itemFormSsanParent) {
    this.rootView = rootView;
    this.itemFormInputSsan = itemFormInputSsan;
    this.itemFormInputSsanTextInputLayout = itemFormInputSsanTextInputLayout;
    this.itemFormSsanParent = itemFormSsanParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormSearchableDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormSearchableDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root that bind casts. Passing true
    // would return parent instead.
    View root = inflater.inflate(R.layout.item_form_searchable_dropdown, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormSearchableDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it naming the view that was not
      // found.
      id = R.id.item_form_input_ssan;
      InstantAutoComplete itemFormInputSsan = rootView.findViewById(id);
      if (itemFormInputSsan == null) {
        break missingId;
      }

      id = R.id.item_form_input_ssan_textInputLayout;
      TextInputLayout itemFormInputSsanTextInputLayout = rootView.findViewById(id);
      if (itemFormInputSsanTextInputLayout == null) {
        break missingId;
      }

      // The root doubles as the parent field, making itemFormSsanParent and getRoot() the same
      // object. A non-RelativeLayout root fails here with ClassCastException.
      RelativeLayout itemFormSsanParent = (RelativeLayout) rootView;

      return new ItemFormSearchableDropdownBinding((RelativeLayout) rootView, itemFormInputSsan,
          itemFormInputSsanTextInputLayout, itemFormSsanParent);
    }
    // Builds the message from the resource name of the first missing ID, then throws instead of
    // returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
