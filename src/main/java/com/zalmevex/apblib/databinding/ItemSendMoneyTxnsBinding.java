/*
 * Binds item_send_money_txns, a LinearLayout row with a transaction label TextView and its value
 * TextView. Both inflate overloads build the tree and call bind. bind finds each child by id under
 * the root and either returns the holder or throws naming the first missing id.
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

public final class ItemSendMoneyTxnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemSendMoneyTxn;

  @NonNull
  public final TextView tvItemSendMoneyTxnValue;

  /**
   * Private, so every instance comes from bind with both TextViews present.
   */
  private ItemSendMoneyTxnsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemSendMoneyTxn, @NonNull TextView tvItemSendMoneyTxnValue) {
    this.rootView = rootView;
    this.tvItemSendMoneyTxn = tvItemSendMoneyTxn;
    this.tvItemSendMoneyTxnValue = tvItemSendMoneyTxnValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendMoneyTxnsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendMoneyTxnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; the conditional addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_send_money_txns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendMoneyTxnsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.tv_item_send_money_txn;
      // findViewById searches the root and every descendant, so the TextViews need not be direct
      // children.
      TextView tvItemSendMoneyTxn = (TextView) rootView.findViewById(id);
      if (tvItemSendMoneyTxn == null) {
        break missingId;
      }

      id = R.id.tv_item_send_money_txn_value;
      TextView tvItemSendMoneyTxnValue = (TextView) rootView.findViewById(id);
      if (tvItemSendMoneyTxnValue == null) {
        break missingId;
      }

      return new ItemSendMoneyTxnsBinding((LinearLayout) rootView, tvItemSendMoneyTxn,
          tvItemSendMoneyTxnValue);
    }
    // If tv_item_send_money_txn is absent, the value lookup never runs and the message names the
    // txn id, converted to package:id/entry form by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
