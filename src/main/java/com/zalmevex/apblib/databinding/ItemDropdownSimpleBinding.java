/*
 * Binds a layout that consists of a single TextView. That view serves both as the root and as
 * tvDropdown, so bind needs no id lookup, only a null check and a cast.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDropdownSimpleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDropdown;

  private ItemDropdownSimpleBinding(@NonNull TextView rootView, @NonNull TextView tvDropdown) {
    this.rootView = rootView;
    this.tvDropdown = tvDropdown;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated TextView rather than the parent relies on attachToRoot being false;
    // it is added to the parent only on request.
    View root = inflater.inflate(R.layout.item_dropdown_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownSimpleBinding bind(@NonNull View rootView) {
    // Explicit check because no findViewById call would otherwise fail on a null root; without it
    // the cast would pass null through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type.
    TextView tvDropdown = (TextView) rootView;

    return new ItemDropdownSimpleBinding((TextView) rootView, tvDropdown);
  }
}
