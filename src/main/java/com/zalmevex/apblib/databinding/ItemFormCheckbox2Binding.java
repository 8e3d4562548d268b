/*
 * Binds item_form_checkbox_2: a LinearLayout root with two TypefaceTextView texts, an inner
 * LinearLayout and a plain divider view. Inflation goes through the three-argument inflate, which
 * inflates the layout detached, attaches it when asked and delegates to bind. bind resolves the
 * four ids in order and throws naming the first one absent, so a returned binding always has every
 * field set.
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

public final class ItemFormCheckbox2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView itemFormInputTextLabel;

  @NonNull
  public final TypefaceTextView itemFormInputTextValue;

  @NonNull
  public final LinearLayout llEditable2;

  /**
   * Declared as a plain View, so a view of any class under vwDivider is accepted without a cast
   * failure.
   */
  @NonNull
  public final View vwDivider;

  /**
   * Private; only bind calls it, and only once all four views have been found.
   */
  private ItemFormCheckbox2Binding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView itemFormInputTextLabel,
      @NonNull TypefaceTextView itemFormInputTextValue, @NonNull LinearLayout llEditable2,
      @NonNull View vwDivider) {
    this.rootView = rootView;
    this.itemFormInputTextLabel = itemFormInputTextLabel;
    this.itemFormInputTextValue = itemFormInputTextValue;
    this.llEditable2 = llEditable2;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormCheckbox2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormCheckbox2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is item_form_checkbox_2, with an underscore before the digit, while the
    // class name has none.
    View root = inflater.inflate(R.layout.item_form_checkbox_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormCheckbox2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // These label and value ids are also used in ItemFormDropdownNewBinding, which looks up
      // item_form_input_text_label as a plain TextView.
      id = R.id.item_form_input_text_label;
      TypefaceTextView itemFormInputTextLabel = rootView.findViewById(id);
      if (itemFormInputTextLabel == null) {
        break missingId;
      }

      id = R.id.item_form_input_text_value;
      TypefaceTextView itemFormInputTextValue = rootView.findViewById(id);
      if (itemFormInputTextValue == null) {
        break missingId;
      }

      id = R.id.llEditable2;
      LinearLayout llEditable2 = rootView.findViewById(id);
      if (llEditable2 == null) {
        break missingId;
      }

      id = R.id.vwDivider;
      View vwDivider = rootView.findViewById(id);
      if (vwDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups pass.
      return new ItemFormCheckbox2Binding((LinearLayout) rootView, itemFormInputTextLabel,
          itemFormInputTextValue, llEditable2, vwDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
