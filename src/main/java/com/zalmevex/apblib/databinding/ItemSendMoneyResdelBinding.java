/*
 * Wraps item_send_money_resdel, with amount, status and transaction id TextViews under a
 * LinearLayout root. inflate builds the tree and hands it to bind, which resolves the three
 * TextViews in that order and throws on the first one absent. llSendMoneyResdelAmtnottxn is the
 * root itself rather than a looked-up child, so it and getRoot return the same object.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemSendMoneyResdelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSendMoneyResdelAmtnottxn;

  @NonNull
  public final TextView tvItemSendMoneyAmount;

  @NonNull
  public final TextView tvItemSendMoneyStatus;

  @NonNull
  public final TextView tvItemSendMoneyTnxid;

  /**
   * Private; only bind creates instances, after all lookups succeed.
   */
  private ItemSendMoneyResdelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSendMoneyResdelAmtnottxn,
      @NonNull TextView tvItemSendMoneyAmount, @NonNull TextView tvItemSendMoneyStatus,
      @NonNull TextView tvItemSendMoneyTnxid) {
    this.rootView = rootView;
    this.llSendMoneyResdelAmtnottxn = llSendMoneyResdelAmtnottxn;
    this.tvItemSendMoneyAmount = tvItemSendMoneyAmount;
    this.tvItemSendMoneyStatus = tvItemSendMoneyStatus;
    this.tvItemSendMoneyTnxid = tvItemSendMoneyTnxid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendMoneyResdelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendMoneyResdelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; addView below attaches the root only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_send_money_resdel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendMoneyResdelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Taken before any id is assigned and without a lookup, so it cannot take the missing-view
      // path; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llSendMoneyResdelAmtnottxn = (LinearLayout) rootView;

      id = R.id.tv_item_send_money_amount;
      // findViewById searches the root and its whole subtree, so the TextViews may be nested at
      // any depth.
      TextView tvItemSendMoneyAmount = (TextView) rootView.findViewById(id);
      if (tvItemSendMoneyAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_send_money_status;
      TextView tvItemSendMoneyStatus = (TextView) rootView.findViewById(id);
      if (tvItemSendMoneyStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_send_money_tnxid;
      TextView tvItemSendMoneyTnxid = (TextView) rootView.findViewById(id);
      if (tvItemSendMoneyTnxid == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llSendMoneyResdelAmtnottxn.
      return new ItemSendMoneyResdelBinding((LinearLayout) rootView, llSendMoneyResdelAmtnottxn,
          tvItemSendMoneyAmount, tvItemSendMoneyStatus, tvItemSendMoneyTnxid);
    }
    // id names the first lookup that failed; with the amount view absent, neither the status nor
    // the tnxid lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
