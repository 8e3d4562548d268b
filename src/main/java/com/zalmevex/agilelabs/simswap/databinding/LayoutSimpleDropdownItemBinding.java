/*
 * Binds a small list item layout made of a LinearLayout root, a divider and one text view. inflate
 * inflates the layout and calls bind, which looks up both children by id and throws, naming the
 * first one absent, before any binding is built.
 */
package com.zalmevex.agilelabs.simswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.agilelabs.simswap.R;
import com.cyvobex.ui_components.AirtelTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutSimpleDropdownItemBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final AirtelTextView tvText;

  private LayoutSimpleDropdownItemBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull AirtelTextView tvText) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root. If attachToParent is true,
    // it is added to parent, which then must be non-null.
    View root = inflater.inflate(R.layout.layout_simple_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleDropdownItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    missingId: {
      // divider1 is checked first, so a layout missing both children reports divider1.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.tvText;
      AirtelTextView tvText = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Both children exist at this point; the root cast is the last step that can fail.
      return new LayoutSimpleDropdownItemBinding((LinearLayout) rootView, divider1, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
