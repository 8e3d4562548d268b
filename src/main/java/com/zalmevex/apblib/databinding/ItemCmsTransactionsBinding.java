/*
 * Wraps the item_cms_transactions layout, whose children include a CheckBox, a ProgressView from
 * this library, two inner LinearLayouts and three TextViews. inflate creates the tree and
 * delegates to bind. bind looks up seven ids in order and builds the binding, or throws naming the
 * first id not found. Every field is final and set once in the private constructor, so a binding
 * keeps pointing at the views it was bound to.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.ProgressView;

public final class ItemCmsTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed as the library's ProgressView, so when bind assigns the findViewById result, the
   * layout's dotsProgressBar must be that class or a subclass; any other type throws
   * ClassCastException.
   */
  @NonNull
  public final ProgressView dotsProgressBar;

  @NonNull
  public final LinearLayout llSendMoneyResdelAmtnottxn;

  @NonNull
  public final LinearLayout llstatusImage;

  @NonNull
  public final TextView tvItemLabel;

  @NonNull
  public final TextView tvItemState;

  @NonNull
  public final TextView tvItemTxnId;

  private ItemCmsTransactionsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ProgressView dotsProgressBar, @NonNull LinearLayout llSendMoneyResdelAmtnottxn,
      @NonNull LinearLayout llstatusImage, @NonNull TextView tvItemLabel,
      @NonNull TextView tvItemState, @NonNull TextView tvItemTxnId) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dotsProgressBar = dotsProgressBar;
    this.llSendMoneyResdelAmtnottxn = llSendMoneyResdelAmtnottxn;
    this.llstatusImage = llstatusImage;
    this.tvItemLabel = tvItemLabel;
    this.tvItemState = tvItemState;
    this.tvItemTxnId = tvItemTxnId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCmsTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCmsTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false here. Attaching afterward through
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cms_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCmsTransactionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // There are seven lookups in declared order. For example, if only tv_item_state and
    // tv_item_txnId are missing, the first five pass and the error names tv_item_state.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.dotsProgressBar;
      ProgressView dotsProgressBar = rootView.findViewById(id);
      if (dotsProgressBar == null) {
        break missingId;
      }

      id = R.id.ll_send_money_resdel_amtnottxn;
      LinearLayout llSendMoneyResdelAmtnottxn = rootView.findViewById(id);
      if (llSendMoneyResdelAmtnottxn == null) {
        break missingId;
      }

      id = R.id.llstatusImage;
      LinearLayout llstatusImage = rootView.findViewById(id);
      if (llstatusImage == null) {
        break missingId;
      }

      id = R.id.tv_item_label;
      TextView tvItemLabel = rootView.findViewById(id);
      if (tvItemLabel == null) {
        break missingId;
      }

      id = R.id.tv_item_state;
      TextView tvItemState = rootView.findViewById(id);
      if (tvItemState == null) {
        break missingId;
      }

      id = R.id.tv_item_txnId;
      TextView tvItemTxnId = rootView.findViewById(id);
      if (tvItemTxnId == null) {
        break missingId;
      }

      // All seven children are present here. The root must be a LinearLayout, or the cast throws.
      return new ItemCmsTransactionsBinding((LinearLayout) rootView, checkBox, dotsProgressBar,
          llSendMoneyResdelAmtnottxn, llstatusImage, tvItemLabel, tvItemState, tvItemTxnId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
