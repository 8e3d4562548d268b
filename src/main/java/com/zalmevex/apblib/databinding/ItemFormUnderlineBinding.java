/*
 * Binds a layout whose only bound view is its LinearLayout root, so bind needs no id lookups and
 * never reports a missing child.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFormUnderlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases rootView; both fields refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout itemFormUnderlineParent;

  private ItemFormUnderlineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemFormUnderlineParent) {
    this.rootView = rootView;
    this.itemFormUnderlineParent = itemFormUnderlineParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormUnderlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormUnderlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate feeds the new tree straight to bind, so on this path bind always gets a non-null
    // root.
    View root = inflater.inflate(R.layout.item_form_underline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormUnderlineBinding bind(@NonNull View rootView) {
    // This explicit check throws NullPointerException with the message rootView before the cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    LinearLayout itemFormUnderlineParent = (LinearLayout) rootView;

    return new ItemFormUnderlineBinding((LinearLayout) rootView, itemFormUnderlineParent);
  }
}
