/*
 * Binds a header layout holding a FrameLayout and a RecyclerView under a RelativeLayout root.
 * inflate inflates the layout and delegates to bind. bind checks the frame first and the list
 * second and throws on the first one not found. The binding only holds references and configures
 * neither view, so setting an adapter or filling the frame happens elsewhere.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemApbRechargeHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragContainerRecharge;

  @NonNull
  public final RecyclerView rvRechargeCategoryItems;

  private ItemApbRechargeHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragContainerRecharge,
      @NonNull RecyclerView rvRechargeCategoryItems) {
    this.rootView = rootView;
    this.fragContainerRecharge = fragContainerRecharge;
    this.rvRechargeCategoryItems = rvRechargeCategoryItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApbRechargeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApbRechargeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the header root is returned. When requested, the addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_apb_recharge_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApbRechargeHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if frag_container_recharge is found but rv_recharge_category_items is not, id ends
    // as R.id.rv_recharge_category_items.
    missingId: {
      id = R.id.frag_container_recharge;
      FrameLayout fragContainerRecharge = rootView.findViewById(id);
      if (fragContainerRecharge == null) {
        break missingId;
      }

      id = R.id.rv_recharge_category_items;
      RecyclerView rvRechargeCategoryItems = rootView.findViewById(id);
      if (rvRechargeCategoryItems == null) {
        break missingId;
      }

      // Constructed only after both lookups succeed; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ItemApbRechargeHeaderBinding((RelativeLayout) rootView, fragContainerRecharge,
          rvRechargeCategoryItems);
    }
    // The message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
