/*
 * Wraps a form row whose LinearLayout root carries a label and a secure input field. The inflate
 * overloads inflate the layout and pass its root to bind, which finds the two children by ID. The
 * root is exposed twice, as getRoot and as itemFormInputNonEditable, so only the two child lookups
 * can fail.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;

import androidx.viewbinding.ViewBinding;

public final class ItemFormEditableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView itemFormEditableLabel;

  @NonNull
  public final SecureInputView itemFormEditableValue;

  /**
   * Holds the root view itself, not a child, so it is always the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemFormInputNonEditable;

  private ItemFormEditableBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView itemFormEditableLabel,
      @NonNull SecureInputView itemFormEditableValue,
      @NonNull LinearLayout itemFormInputNonEditable) {
    this.rootView = rootView;
    this.itemFormEditableLabel = itemFormEditableLabel;
    this.itemFormEditableValue = itemFormEditableValue;
    this.itemFormInputNonEditable = itemFormInputNonEditable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below so that bind
    // always gets the layout root.
    View root = inflater.inflate(R.layout.item_form_editable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormEditableBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // Breaking out of this block leaves id on the lookup that returned null; a label missing from
    // the layout yields a message naming item_form_editable_label.
    missingId: {
      id = R.id.item_form_editable_label;
      TypefaceTextView itemFormEditableLabel = rootView.findViewById(id);
      if (itemFormEditableLabel == null) {
        break missingId;
      }

      id = R.id.item_form_editable_value;
      SecureInputView itemFormEditableValue = rootView.findViewById(id);
      if (itemFormEditableValue == null) {
        break missingId;
      }

      // No lookup is needed because this ID belongs to the root, so there is no null check; the
      // cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout itemFormInputNonEditable = (LinearLayout) rootView;

      return new ItemFormEditableBinding((LinearLayout) rootView, itemFormEditableLabel,
          itemFormEditableValue, itemFormInputNonEditable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
