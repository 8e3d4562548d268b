/*
 * Holds typed references to the nine views of the dashboard transaction item layout, whose
 * LinearLayout root contains a card, a divider view, a date row and several text views. Callers
 * create it with an inflate overload, which inflates the layout and passes its root to bind. bind
 * resolves every child by id in field order and either returns a fully filled binding or throws,
 * naming the first id it could not find. Once built, every reference is final.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the element with this id must be a TextView or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnMerDashboardRefund;

  @NonNull
  public final CardView cardTransaction;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llTransactionDate;

  @NonNull
  public final TextView tvItemDashboardAmount;

  @NonNull
  public final TextView tvItemDashboardDate;

  @NonNull
  public final TextView tvItemDashboardMobileNo;

  @NonNull
  public final TextView tvItemDashboardTxid;

  @NonNull
  public final TextView tvTransactionDate;

  private ItemDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMerDashboardRefund, @NonNull CardView cardTransaction,
      @NonNull View lineTop, @NonNull LinearLayout llTransactionDate,
      @NonNull TextView tvItemDashboardAmount, @NonNull TextView tvItemDashboardDate,
      @NonNull TextView tvItemDashboardMobileNo, @NonNull TextView tvItemDashboardTxid,
      @NonNull TextView tvTransactionDate) {
    this.rootView = rootView;
    this.btnMerDashboardRefund = btnMerDashboardRefund;
    this.cardTransaction = cardTransaction;
    this.lineTop = lineTop;
    this.llTransactionDate = llTransactionDate;
    this.tvItemDashboardAmount = tvItemDashboardAmount;
    this.tvItemDashboardDate = tvItemDashboardDate;
    this.tvItemDashboardMobileNo = tvItemDashboardMobileNo;
    this.tvItemDashboardTxid = tvItemDashboardTxid;
    this.tvTransactionDate = tvTransactionDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the returned root
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the item view rather than the parent. The
    // parent is still used to produce layout params, and the view is added by hand afterwards only
    // when asked.
    View root = inflater.inflate(R.layout.item_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup searches the root and its descendants. The first miss breaks out of the block,
    // so later ids are not checked and only one missing view is ever reported.
    missingId: {
      id = R.id.btn_mer_dashboard_refund;
      TextView btnMerDashboardRefund = rootView.findViewById(id);
      if (btnMerDashboardRefund == null) {
        break missingId;
      }

      id = R.id.card_transaction;
      CardView cardTransaction = rootView.findViewById(id);
      if (cardTransaction == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_transaction_date;
      LinearLayout llTransactionDate = rootView.findViewById(id);
      if (llTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_item_dashboard_amount;
      TextView tvItemDashboardAmount = rootView.findViewById(id);
      if (tvItemDashboardAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_dashboard_date;
      TextView tvItemDashboardDate = rootView.findViewById(id);
      if (tvItemDashboardDate == null) {
        break missingId;
      }

      id = R.id.tv_item_dashboard_mobile_no;
      TextView tvItemDashboardMobileNo = rootView.findViewById(id);
      if (tvItemDashboardMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_item_dashboard_txid;
      TextView tvItemDashboardTxid = rootView.findViewById(id);
      if (tvItemDashboardTxid == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date;
      TextView tvTransactionDate = rootView.findViewById(id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      // The root cast happens only after all nine children are found, so a layout whose root is
      // not a LinearLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new ItemDashboardBinding((LinearLayout) rootView, btnMerDashboardRefund, cardTransaction,
          lineTop, llTransactionDate, tvItemDashboardAmount, tvItemDashboardDate,
          tvItemDashboardMobileNo, tvItemDashboardTxid, tvTransactionDate);
    }
    // For example, if the first four views resolve but tv_item_dashboard_amount does not, id still
    // holds that resource, and the exception text ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
