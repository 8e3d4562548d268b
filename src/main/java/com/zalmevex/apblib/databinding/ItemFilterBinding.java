/*
 * Binds the filter item layout, a LinearLayout root with one CheckBox. inflate builds the root and
 * passes it to bind, which finds the checkbox by id and throws, naming that id, when it is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox filterItemCheckbox;

  private ItemFilterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox filterItemCheckbox) {
    this.rootView = rootView;
    this.filterItemCheckbox = filterItemCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the LinearLayout root that bind expects,
    // even when a parent is given.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The only lookup, so this id is always the one reported when binding fails.
      id = R.id.filter_item_checkbox;
      CheckBox filterItemCheckbox = rootView.findViewById(id);
      if (filterItemCheckbox == null) {
        break missingId;
      }

      // The root cast runs after the checkbox is found and throws ClassCastException for a root
      // that is not a LinearLayout.
      return new ItemFilterBinding((LinearLayout) rootView, filterItemCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
