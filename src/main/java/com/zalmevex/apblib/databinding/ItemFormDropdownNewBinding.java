/*
 * Binds item_form_dropdown_new, a RelativeLayout root with a TextView label and an
 * AppCompatSpinner. inflate inflates the layout without attaching it, adds it to the parent when
 * asked and passes the root to bind. bind requires both ids and throws naming the first one
 * missing. Unlike ItemFormDropdownBinding, the root is not also exposed as a public field.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFormDropdownNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares the id item_form_input_text_label with ItemFormCheckbox2Binding, but here it is typed
   * as a plain TextView.
   */
  @NonNull
  public final TextView itemFormInputTextLabel;

  @NonNull
  public final AppCompatSpinner itemFormSpinner;

  private ItemFormDropdownNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemFormInputTextLabel, @NonNull AppCompatSpinner itemFormSpinner) {
    this.rootView = rootView;
    this.itemFormInputTextLabel = itemFormInputTextLabel;
    this.itemFormSpinner = itemFormSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormDropdownNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormDropdownNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the parent only supplies layout params; attachToParent true with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.item_form_dropdown_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormDropdownNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The label is checked first, so with both views missing the exception names
      // item_form_input_text_label.
      id = R.id.item_form_input_text_label;
      TextView itemFormInputTextLabel = rootView.findViewById(id);
      if (itemFormInputTextLabel == null) {
        break missingId;
      }

      id = R.id.item_form_spinner;
      AppCompatSpinner itemFormSpinner = rootView.findViewById(id);
      if (itemFormSpinner == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed, so another root type
      // throws ClassCastException.
      return new ItemFormDropdownNewBinding((RelativeLayout) rootView, itemFormInputTextLabel,
          itemFormSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
