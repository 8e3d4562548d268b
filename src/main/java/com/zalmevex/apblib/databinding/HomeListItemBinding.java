/*
 * Holds typed references to the home_list_item layout: a LinearLayout root with a CardView, two
 * ImageViews, a RelativeLayout and a TextView found by ID. Both inflate overloads finish in bind,
 * which finds the five child IDs in a fixed order and constructs the binding only when all exist.
 * Otherwise bind throws a NullPointerException naming the first missing ID.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class HomeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardDeposit;

  @NonNull
  public final ImageView homeArrow;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final RelativeLayout rlListItem;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private HomeListItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardDeposit,
      @NonNull ImageView homeArrow, @NonNull ImageView homeIcon,
      @NonNull RelativeLayout rlListItem, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.cardDeposit = cardDeposit;
    this.homeArrow = homeArrow;
    this.homeIcon = homeIcon;
    this.rlListItem = rlListItem;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value, so bind searches this item's own tree
    // rather than parent's; attaching it afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.home_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // On a null lookup, control leaves this block with id on the missing ID. For example, if
    // rl_listItem is missing, the three lookups before it pass and the message names rl_listItem.
    missingId: {
      id = R.id.card_deposit;
      CardView cardDeposit = rootView.findViewById(id);
      if (cardDeposit == null) {
        break missingId;
      }

      id = R.id.home_arrow;
      ImageView homeArrow = rootView.findViewById(id);
      if (homeArrow == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = rootView.findViewById(id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.rl_listItem;
      RelativeLayout rlListItem = rootView.findViewById(id);
      if (rlListItem == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new HomeListItemBinding((LinearLayout) rootView, cardDeposit, homeArrow, homeIcon,
          rlListItem, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
