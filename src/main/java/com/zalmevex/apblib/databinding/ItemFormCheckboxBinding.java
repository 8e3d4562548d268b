/*
 * Binds item_form_checkbox, a RelativeLayout root holding one CheckBox. inflate inflates the
 * layout detached, adds it to the parent when asked and passes it to bind. bind needs only the
 * checkbox id and exposes the root both through getRoot and as itemFormCheckboxParent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFormCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemFormCheckboxCheckbox;

  /**
   * Same instance as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final RelativeLayout itemFormCheckboxParent;

  private ItemFormCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox itemFormCheckboxCheckbox, @NonNull RelativeLayout itemFormCheckboxParent) {
    this.rootView = rootView;
    this.itemFormCheckboxCheckbox = itemFormCheckboxCheckbox;
    this.itemFormCheckboxParent = itemFormCheckboxParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form_checkbox, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormCheckboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This is the only lookup, so the exception can only name item_form_checkbox_checkbox.
      id = R.id.item_form_checkbox_checkbox;
      CheckBox itemFormCheckboxCheckbox = rootView.findViewById(id);
      if (itemFormCheckboxCheckbox == null) {
        break missingId;
      }

      // The cast happens after the checkbox is found, so a root of another type throws
      // ClassCastException, not the missing-view exception.
      RelativeLayout itemFormCheckboxParent = (RelativeLayout) rootView;

      return new ItemFormCheckboxBinding((RelativeLayout) rootView, itemFormCheckboxCheckbox,
          itemFormCheckboxParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
