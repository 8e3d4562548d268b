/*
 * Binds the item_pay_section_title layout, whose root is itself the single TypefaceTextView, so
 * bind does no lookups and only casts the given view. inflate builds that view and optionally adds
 * it to a parent before calling bind.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemPaySectionTitleBinding implements ViewBinding {
  @NonNull
  private final TypefaceTextView rootView;

  @NonNull
  public final TypefaceTextView payItemTv1;

  private ItemPaySectionTitleBinding(@NonNull TypefaceTextView rootView,
      @NonNull TypefaceTextView payItemTv1) {
    this.rootView = rootView;
    this.payItemTv1 = payItemTv1;
  }

  @Override
  @NonNull
  public TypefaceTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaySectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaySectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_pay_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaySectionTitleBinding bind(@NonNull View rootView) {
    // Checks explicitly because no findViewById call would otherwise reject a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here; payItemTv1 and getRoot end up as
    // the same object.
    TypefaceTextView payItemTv1 = (TypefaceTextView) rootView;

    return new ItemPaySectionTitleBinding((TypefaceTextView) rootView, payItemTv1);
  }
}
