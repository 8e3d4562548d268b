/*
 * Wraps the item_form_non_editable layout: a LinearLayout root with two TypefaceTextView children
 * for a label and a value. inflate creates the tree and passes it to bind. bind checks that both
 * children exist before building the immutable binding, and otherwise throws with the missing ID's
 * name.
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

import androidx.viewbinding.ViewBinding;

/**
 * The root view is exposed twice, through getRoot and through itemFormInputNonEditable, and both
 * refer to one object.
 */
public final class ItemFormNonEditableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemFormInputNonEditable;

  @NonNull
  public final TypefaceTextView itemFormNonEditableLabel;

  @NonNull
  public final TypefaceTextView itemFormNonEditableValue;

  private ItemFormNonEditableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemFormInputNonEditable,
      @NonNull TypefaceTextView itemFormNonEditableLabel,
      @NonNull TypefaceTextView itemFormNonEditableValue) {
    this.rootView = rootView;
    this.itemFormInputNonEditable = itemFormInputNonEditable;
    this.itemFormNonEditableLabel = itemFormNonEditableLabel;
    this.itemFormNonEditableValue = itemFormNonEditableValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormNonEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormNonEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. The parent only supplies
    // LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.item_form_non_editable, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormNonEditableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used as this field rather than searched for, so it needs no null check. It is
      // cast before id is assigned, so a non-LinearLayout root ends in ClassCastException, not the
      // missing-ID message.
      LinearLayout itemFormInputNonEditable = (LinearLayout) rootView;

      id = R.id.item_form_non_editable_label;
      TypefaceTextView itemFormNonEditableLabel = rootView.findViewById(id);
      if (itemFormNonEditableLabel == null) {
        break missingId;
      }

      id = R.id.item_form_non_editable_value;
      TypefaceTextView itemFormNonEditableValue = rootView.findViewById(id);
      if (itemFormNonEditableValue == null) {
        break missingId;
      }

      return new ItemFormNonEditableBinding((LinearLayout) rootView, itemFormInputNonEditable,
          itemFormNonEditableLabel, itemFormNonEditableValue);
    }
    // Only the label and value lookups can reach this point; id holds whichever of the two was
    // found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
