/*
 * Binds the item_transactionhistory layout: a LinearLayout root and eleven child views, covering a
 * card, a date strip, a divider and several TextViews for ids, captions, time and an indicator.
 * Both inflate overloads send the inflated tree to bind. bind looks up the eleven ids one by one,
 * in a fixed order. Any null ends the search and throws with the failing id's name; the binding is
 * built only if all eleven are found.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemTransactionhistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardTransaction;

  @NonNull
  public final TextView imageTransactionIcon;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RelativeLayout llCardItemTranxHistoryFirst;

  @NonNull
  public final LinearLayout llTransactionDate;

  @NonNull
  public final TextView tvCardItemTranxIndicator;

  @NonNull
  public final TextView tvTapnpayCaption;

  @NonNull
  public final TextView tvTapnpayShortDetail;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTransactionTime;

  /**
   * Private, so every instance comes from bind, after all eleven lookups returned non-null views.
   */
  private ItemTransactionhistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardTransaction, @NonNull TextView imageTransactionIcon,
      @NonNull View lineTop, @NonNull RelativeLayout llCardItemTranxHistoryFirst,
      @NonNull LinearLayout llTransactionDate, @NonNull TextView tvCardItemTranxIndicator,
      @NonNull TextView tvTapnpayCaption, @NonNull TextView tvTapnpayShortDetail,
      @NonNull TextView tvTransactionDate, @NonNull TextView tvTransactionId,
      @NonNull TextView tvTransactionTime) {
    this.rootView = rootView;
    this.cardTransaction = cardTransaction;
    this.imageTransactionIcon = imageTransactionIcon;
    this.lineTop = lineTop;
    this.llCardItemTranxHistoryFirst = llCardItemTranxHistoryFirst;
    this.llTransactionDate = llTransactionDate;
    this.tvCardItemTranxIndicator = tvCardItemTranxIndicator;
    this.tvTapnpayCaption = tvTapnpayCaption;
    this.tvTapnpayShortDetail = tvTapnpayShortDetail;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionId = tvTransactionId;
    this.tvTransactionTime = tvTransactionTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and with no layout params taken from a container; the caller
    // must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params for
    // parent; the explicit addView below does the single attach.
    View root = inflater.inflate(R.layout.item_transactionhistory, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionhistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.card_transaction;
      // A null from findViewById, which searches rootView's whole subtree, breaks out with id
      // still set to R.id.card_transaction.
      CardView cardTransaction = (CardView) rootView.findViewById(id);
      if (cardTransaction == null) {
        break missingId;
      }

      id = R.id.image_transaction_icon;
      // Whatever sits under image_transaction_icon must be a TextView, because the result is cast
      // to TextView; any other view class throws ClassCastException instead of the missing-view
      // error.
      TextView imageTransactionIcon = (TextView) rootView.findViewById(id);
      if (imageTransactionIcon == null) {
        break missingId;
      }

      id = R.id.line_top;
      // No cast here, so any view class under line_top is accepted; only its absence fails.
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_card_item_tranx_history_first;
      // Unlike the other containers, this one must be a RelativeLayout for the cast to hold.
      RelativeLayout llCardItemTranxHistoryFirst = (RelativeLayout) rootView.findViewById(id);
      if (llCardItemTranxHistoryFirst == null) {
        break missingId;
      }

      id = R.id.ll_transaction_date;
      LinearLayout llTransactionDate = (LinearLayout) rootView.findViewById(id);
      if (llTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_card_item_tranx_indicator;
      TextView tvCardItemTranxIndicator = (TextView) rootView.findViewById(id);
      if (tvCardItemTranxIndicator == null) {
        break missingId;
      }

      id = R.id.tv_tapnpay_caption;
      TextView tvTapnpayCaption = (TextView) rootView.findViewById(id);
      if (tvTapnpayCaption == null) {
        break missingId;
      }

      id = R.id.tv_tapnpay_short_detail;
      TextView tvTapnpayShortDetail = (TextView) rootView.findViewById(id);
      if (tvTapnpayShortDetail == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date;
      TextView tvTransactionDate = (TextView) rootView.findViewById(id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = (TextView) rootView.findViewById(id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tv_transaction_time;
      TextView tvTransactionTime = (TextView) rootView.findViewById(id);
      if (tvTransactionTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; rootView must itself be a LinearLayout.
      return new ItemTransactionhistoryBinding((LinearLayout) rootView, cardTransaction,
          imageTransactionIcon, lineTop, llCardItemTranxHistoryFirst, llTransactionDate,
          tvCardItemTranxIndicator, tvTapnpayCaption, tvTapnpayShortDetail, tvTransactionDate,
          tvTransactionId, tvTransactionTime);
    }
    // The lookups run in a fixed order, so the first missing view is the one named. For example,
    // if everything up to tv_transaction_date is present and tv_transaction_id is not, id holds
    // R.id.tv_transaction_id and the message names it. Any later lookups are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
