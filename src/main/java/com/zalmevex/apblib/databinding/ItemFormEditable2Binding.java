/*
 * Wraps one inflated form row whose root is a LinearLayout, holding its secure input, its label,
 * an inner LinearLayout and a divider view. Both inflate overloads end in bind, and bind can also
 * be called on a view that is already inflated. bind resolves each child once by ID and throws
 * with the missing resource name, so a returned binding holds four non-null children besides the
 * root.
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

public final class ItemFormEditable2Binding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecureInputView itemFormInputTextEditText;

  @NonNull
  public final TypefaceTextView itemFormInputTextLabel;

  @NonNull
  public final LinearLayout llEditable2;

  @NonNull
  public final View vwDivider;

  private ItemFormEditable2Binding(@NonNull LinearLayout rootView,
      @NonNull SecureInputView itemFormInputTextEditText,
      @NonNull TypefaceTextView itemFormInputTextLabel, @NonNull LinearLayout llEditable2,
      @NonNull View vwDivider) {
    this.rootView = rootView;
    this.itemFormInputTextEditText = itemFormInputTextEditText;
    this.itemFormInputTextLabel = itemFormInputTextLabel;
    this.llEditable2 = llEditable2;
    this.vwDivider = vwDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormEditable2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormEditable2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than the
    // parent; when attachToParent is set the root is added by hand afterwards, so bind receives
    // the layout root in both cases.
    View root = inflater.inflate(R.layout.item_form_editable_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormEditable2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor, and the throw
    // below names whichever id was assigned last.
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

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new ItemFormEditable2Binding((LinearLayout) rootView, itemFormInputTextEditText,
          itemFormInputTextLabel, llEditable2, vwDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
