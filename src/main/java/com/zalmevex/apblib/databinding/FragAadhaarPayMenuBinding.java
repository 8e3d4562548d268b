/*
 * Holds the five child views of the frag_aadhaar_pay_menu layout, including a RecyclerView and a
 * NestedScrollView, under a RelativeLayout root. inflate turns the layout resource into a view
 * tree and hands it to bind. bind must find every id before the constructor runs, so a holder
 * exists only when all five views do. Callers then work with the views through the public fields
 * and attach the tree through getRoot.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragAadhaarPayMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the view reference is held. Nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView apRecyclerMenu;

  @NonNull
  public final CardView cardAp;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvTitle;

  private FragAadhaarPayMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView apRecyclerMenu, @NonNull CardView cardAp, @NonNull ImageView ivIcon,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.apRecyclerMenu = apRecyclerMenu;
    this.cardAp = cardAp;
    this.ivIcon = ivIcon;
    this.nestedScrollView = nestedScrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAadhaarPayMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAadhaarPayMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params, while attachToRoot false keeps root as the
    // inflated layout root.
    View root = inflater.inflate(R.layout.frag_aadhaar_pay_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAadhaarPayMenuBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.ap_recycler_menu;
      // findViewById searches the root and all its descendants, so this finds the list even when
      // it sits inside the scroll view.
      RecyclerView apRecyclerMenu = rootView.findViewById(id);
      if (apRecyclerMenu == null) {
        break missingId;
      }

      id = R.id.card_ap;
      CardView cardAp = rootView.findViewById(id);
      if (cardAp == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if bind is handed the root of a
      // different layout that holds these ids.
      return new FragAadhaarPayMenuBinding((RelativeLayout) rootView, apRecyclerMenu, cardAp,
          ivIcon, nestedScrollView, tvTitle);
    }
    // id still holds the value set just before the failed lookup. For example, a missing card_ap
    // reports that name, and iv_icon and later ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
