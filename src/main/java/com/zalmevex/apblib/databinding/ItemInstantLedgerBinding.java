/*
 * Binds a ledger entry layout: a LinearLayout root holding a CardView, a LinearLayout and seven
 * TextViews. inflate builds the tree and passes its root to bind, which looks up nine children by
 * id in a fixed order. Either all nine are found and a binding with non-null fields is returned,
 * or the walk stops at the first missing id and throws a NullPointerException naming it. The views
 * are only held here, never filled; callers set their content through the public fields.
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

/**
 * Built only through bind, so the public fields are set once and never reassigned.
 */
public final class ItemInstantLedgerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardItemLedger;

  @NonNull
  public final LinearLayout llItemLedgerOc;

  @NonNull
  public final TextView tvItemLedgerAction;

  @NonNull
  public final TextView tvItemLedgerAmount;

  @NonNull
  public final TextView tvItemLedgerAmountClosing;

  @NonNull
  public final TextView tvItemLedgerAmountOpening;

  @NonNull
  public final TextView tvItemLedgerDate;

  @NonNull
  public final TextView tvItemLedgerTime;

  @NonNull
  public final TextView tvItemLedgerTxnid;

  private ItemInstantLedgerBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardItemLedger, @NonNull LinearLayout llItemLedgerOc,
      @NonNull TextView tvItemLedgerAction, @NonNull TextView tvItemLedgerAmount,
      @NonNull TextView tvItemLedgerAmountClosing, @NonNull TextView tvItemLedgerAmountOpening,
      @NonNull TextView tvItemLedgerDate, @NonNull TextView tvItemLedgerTime,
      @NonNull TextView tvItemLedgerTxnid) {
    this.rootView = rootView;
    this.cardItemLedger = cardItemLedger;
    this.llItemLedgerOc = llItemLedgerOc;
    this.tvItemLedgerAction = tvItemLedgerAction;
    this.tvItemLedgerAmount = tvItemLedgerAmount;
    this.tvItemLedgerAmountClosing = tvItemLedgerAmountClosing;
    this.tvItemLedgerAmountOpening = tvItemLedgerAmountOpening;
    this.tvItemLedgerDate = tvItemLedgerDate;
    this.tvItemLedgerTime = tvItemLedgerTime;
    this.tvItemLedgerTxnid = tvItemLedgerTxnid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstantLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstantLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; addView below attaches only when
    // asked, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_instant_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstantLedgerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup, and each break leaves id set to
    // the view just searched.
    missingId: {
      id = R.id.card_item_ledger;
      CardView cardItemLedger = (CardView) rootView.findViewById(id);
      if (cardItemLedger == null) {
        break missingId;
      }

      id = R.id.ll_item_ledger_oc;
      LinearLayout llItemLedgerOc = (LinearLayout) rootView.findViewById(id);
      if (llItemLedgerOc == null) {
        break missingId;
      }

      id = R.id.tv_item_ledger_action;
      TextView tvItemLedgerAction = (TextView) rootView.findViewById(id);
      if (tvItemLedgerAction == null) {
        break missingId;
      }

      // If card_item_ledger, ll_item_ledger_oc and tv_item_ledger_action are found but this one is
      // not, the exception names tv_item_ledger_amount and the five later lookups never run.
      id = R.id.tv_item_ledger_amount;
      TextView tvItemLedgerAmount = (TextView) rootView.findViewById(id);
      if (tvItemLedgerAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_ledger_amount_closing;
      TextView tvItemLedgerAmountClosing = (TextView) rootView.findViewById(id);
      if (tvItemLedgerAmountClosing == null) {
        break missingId;
      }

      id = R.id.tv_item_ledger_amount_opening;
      TextView tvItemLedgerAmountOpening = (TextView) rootView.findViewById(id);
      if (tvItemLedgerAmountOpening == null) {
        break missingId;
      }

      id = R.id.tv_item_ledger_date;
      TextView tvItemLedgerDate = (TextView) rootView.findViewById(id);
      if (tvItemLedgerDate == null) {
        break missingId;
      }

      id = R.id.tv_item_ledger_time;
      TextView tvItemLedgerTime = (TextView) rootView.findViewById(id);
      if (tvItemLedgerTime == null) {
        break missingId;
      }

      id = R.id.tv_item_ledger_txnid;
      TextView tvItemLedgerTxnid = (TextView) rootView.findViewById(id);
      if (tvItemLedgerTxnid == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only after every child has been found.
      return new ItemInstantLedgerBinding((LinearLayout) rootView, cardItemLedger, llItemLedgerOc,
          tvItemLedgerAction, tvItemLedgerAmount, tvItemLedgerAmountClosing,
          tvItemLedgerAmountOpening, tvItemLedgerDate, tvItemLedgerTime, tvItemLedgerTxnid);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
