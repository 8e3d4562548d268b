/*
 * Wraps a three-column form row on a LinearLayout root: a label, a text view showing a separate
 * value, a secure input, and an inner LinearLayout. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up the four children in a fixed order and stops at the first
 * one missing, reporting its resource name. A returned binding therefore has every field non-null.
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

public final class ItemFormEditableThreeColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecureInputView itemFormInputTextEditText;

  @NonNull
  public final TypefaceTextView itemFormInputTextLabel;

  /**
   * Separate TypefaceTextView bound to item_form_text_original_value, distinct from the editable
   * input above.
   */
  @NonNull
  public final TypefaceTextView itemFormTextOriginalValue;

  @NonNull
  public final LinearLayout llEditable2;

  private ItemFormEditableThreeColumnBinding(@NonNull LinearLayout rootView,
      @NonNull SecureInputView itemFormInputTextEditText,
      @NonNull TypefaceTextView itemFormInputTextLabel,
      @NonNull TypefaceTextView itemFormTextOriginalValue, @NonNull LinearLayout llEditable2) {
    this.rootView = rootView;
    this.itemFormInputTextEditText = itemFormInputTextEditText;
    this.itemFormInputTextLabel = itemFormInputTextLabel;
    this.itemFormTextOriginalValue = itemFormTextOriginalValue;
    this.llEditable2 = llEditable2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormEditableThreeColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormEditableThreeColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root; the parent is used only for
    // layout params, and attaching happens after.
    View root = inflater.inflate(R.layout.item_form_editable_three_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormEditableThreeColumnBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // Lookups run in the order written, so the error names the first absent ID; if both the label
    // and llEditable2 are missing, the message names item_form_input_text_label.
    missingId: {
      id = R.id.item_form_input_text_editText;
      SecureInputView itemFormInputTextEditText = rootView.findViewById(id);
      if (itemFormInputTextEditText == null) {
        break missingId;
      }

      id = R.id.item_form_input_text_label;
      TypefaceTextView itemFormInputTextLabel = rootView.findViewById(id);
      if (itemFormInputTextLabel == null) {
        break missingId;
      }

      id = R.id.item_form_text_original_value;
      TypefaceTextView itemFormTextOriginalValue = rootView.findViewById(id);
      if (itemFormTextOriginalValue == null) {
        break missingId;
      }

      id = R.id.llEditable2;
      LinearLayout llEditable2 = rootView.findViewById(id);
      if (llEditable2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException if the layout root
      // has a different type.
      return new ItemFormEditableThreeColumnBinding((LinearLayout) rootView,
          itemFormInputTextEditText, itemFormInputTextLabel, itemFormTextOriginalValue,
          llEditable2);
    }
    // getResourceName converts the numeric id into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
