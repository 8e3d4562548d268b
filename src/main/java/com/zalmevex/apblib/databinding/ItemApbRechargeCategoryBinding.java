/*
 * Binds a category row: a RelativeLayout root with one required TextView, obtained by inflating
 * the layout or by binding an existing view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemApbRechargeCategoryBinding implements ViewBinding {
  /**
   * Holds the root passed to bind after a cast to RelativeLayout, and is returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRechargeCatgName;

  private ItemApbRechargeCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRechargeCatgName) {
    this.rootView = rootView;
    this.tvRechargeCatgName = tvRechargeCatgName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApbRechargeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApbRechargeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; the addView below attaches the root and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_apb_recharge_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApbRechargeCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Only one required view, so an early exit always leaves id as R.id.tv_recharge_catg_name.
    missingId: {
      id = R.id.tv_recharge_catg_name;
      TextView tvRechargeCatgName = rootView.findViewById(id);
      if (tvRechargeCatgName == null) {
        break missingId;
      }

      // ClassCastException if the root of the given view is not a RelativeLayout.
      return new ItemApbRechargeCategoryBinding((RelativeLayout) rootView, tvRechargeCatgName);
    }
    // Reports the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
