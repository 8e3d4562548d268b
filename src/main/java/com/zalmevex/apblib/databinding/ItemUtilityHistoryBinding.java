/*
 * Wraps one inflated list-item layout and keeps direct references to its card, root row and text
 * views, so callers can fill them in without repeated lookups. Both inflate overloads build the
 * view tree from R.layout.item_utility_history and pass its root to bind. bind resolves each child
 * by ID in a fixed order and builds the immutable holder only if every one is found. The first
 * absent ID stops binding with a NullPointerException that names that resource, so this class and
 * the layout must change together. No state is shared beyond the final view references, which the
 * constructor stores once.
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
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class ItemUtilityHistoryBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object here and in llyItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardItemTranxUtilHistory;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it is the same
   * instance as rootView.
   */
  @NonNull
  public final LinearLayout llyItem;

  @NonNull
  public final TextView tvItemUtilityAmount;

  @NonNull
  public final TextView tvItemUtilityConvFee;

  @NonNull
  public final TextView tvItemUtilityCustomerId;

  @NonNull
  public final TextView tvItemUtilityHistoryDate;

  @NonNull
  public final TextView tvItemUtilityStatus;

  @NonNull
  public final TextView tvUtilityBbpsTxnid;

  @NonNull
  public final TextView tvUtilityBbpsTxnidTitle;

  @NonNull
  public final TextView tvUtilityItemAccount;

  @NonNull
  public final TextView tvUtilityItemAccountTitle;

  @NonNull
  public final TextView tvUtilityItemBillAmount;

  @NonNull
  public final TextView tvUtilityItemBillAmountTitle;

  @NonNull
  public final TextView tvUtilityItemBillerName;

  @NonNull
  public final TextView tvUtilityItemConvTitle;

  @NonNull
  public final TextView tvUtilityItemCustmobTitle;

  @NonNull
  public final TextView tvUtilityItemRefundExpiry;

  @NonNull
  public final TextView tvUtilityItemRefundExpiryTitle;

  @NonNull
  public final TextView tvUtilityItemTxid;

  @NonNull
  public final TextView tvUtilityItemTxnTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * When adding a view, keep this parameter order matching the call in bind.
   */
  private ItemUtilityHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardItemTranxUtilHistory, @NonNull LinearLayout llyItem,
      @NonNull TextView tvItemUtilityAmount, @NonNull TextView tvItemUtilityConvFee,
      @NonNull TextView tvItemUtilityCustomerId, @NonNull TextView tvItemUtilityHistoryDate,
      @NonNull TextView tvItemUtilityStatus, @NonNull TextView tvUtilityBbpsTxnid,
      @NonNull TextView tvUtilityBbpsTxnidTitle, @NonNull TextView tvUtilityItemAccount,
      @NonNull TextView tvUtilityItemAccountTitle, @NonNull TextView tvUtilityItemBillAmount,
      @NonNull TextView tvUtilityItemBillAmountTitle, @NonNull TextView tvUtilityItemBillerName,
      @NonNull TextView tvUtilityItemConvTitle, @NonNull TextView tvUtilityItemCustmobTitle,
      @NonNull TextView tvUtilityItemRefundExpiry, @NonNull TextView tvUtilityItemRefundExpiryTitle,
      @NonNull TextView tvUtilityItemTxid, @NonNull TextView tvUtilityItemTxnTitle) {
    this.rootView = rootView;
    this.cardItemTranxUtilHistory = cardItemTranxUtilHistory;
    this.llyItem = llyItem;
    this.tvItemUtilityAmount = tvItemUtilityAmount;
    this.tvItemUtilityConvFee = tvItemUtilityConvFee;
    this.tvItemUtilityCustomerId = tvItemUtilityCustomerId;
    this.tvItemUtilityHistoryDate = tvItemUtilityHistoryDate;
    this.tvItemUtilityStatus = tvItemUtilityStatus;
    this.tvUtilityBbpsTxnid = tvUtilityBbpsTxnid;
    this.tvUtilityBbpsTxnidTitle = tvUtilityBbpsTxnidTitle;
    this.tvUtilityItemAccount = tvUtilityItemAccount;
    this.tvUtilityItemAccountTitle = tvUtilityItemAccountTitle;
    this.tvUtilityItemBillAmount = tvUtilityItemBillAmount;
    this.tvUtilityItemBillAmountTitle = tvUtilityItemBillAmountTitle;
    this.tvUtilityItemBillerName = tvUtilityItemBillerName;
    this.tvUtilityItemConvTitle = tvUtilityItemConvTitle;
    this.tvUtilityItemCustmobTitle = tvUtilityItemCustmobTitle;
    this.tvUtilityItemRefundExpiry = tvUtilityItemRefundExpiry;
    this.tvUtilityItemRefundExpiryTitle = tvUtilityItemRefundExpiryTitle;
    this.tvUtilityItemTxid = tvUtilityItemTxid;
    this.tvUtilityItemTxnTitle = tvUtilityItemTxnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemUtilityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUtilityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. attachToRoot is
    // false so that adding is done explicitly below, and bind always receives the item root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_utility_history, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the given view and its descendants, but the root casts below require
   * rootView itself to be a LinearLayout.
   */
  @NonNull
  public static ItemUtilityHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block used as a single exit: any null lookup breaks to the error path after the
    // block, while success returns from inside it.
    missingId: {
      id = R.id.card_item_tranx_util_history;
      CardView cardItemTranxUtilHistory = rootView.findViewById(id);
      if (cardItemTranxUtilHistory == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException before the
      // remaining lookups; the card check above still runs first.
      LinearLayout llyItem = (LinearLayout) rootView;

      id = R.id.tv_item_utility_amount;
      TextView tvItemUtilityAmount = rootView.findViewById(id);
      if (tvItemUtilityAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_utility_conv_fee;
      TextView tvItemUtilityConvFee = rootView.findViewById(id);
      if (tvItemUtilityConvFee == null) {
        break missingId;
      }

      id = R.id.tv_item_utility_customer_id;
      TextView tvItemUtilityCustomerId = rootView.findViewById(id);
      if (tvItemUtilityCustomerId == null) {
        break missingId;
      }

      id = R.id.tv_item_utility_history_date;
      TextView tvItemUtilityHistoryDate = rootView.findViewById(id);
      if (tvItemUtilityHistoryDate == null) {
        break missingId;
      }

      id = R.id.tv_item_utility_status;
      TextView tvItemUtilityStatus = rootView.findViewById(id);
      if (tvItemUtilityStatus == null) {
        break missingId;
      }

      id = R.id.tv_utility_bbps_txnid;
      TextView tvUtilityBbpsTxnid = rootView.findViewById(id);
      if (tvUtilityBbpsTxnid == null) {
        break missingId;
      }

      id = R.id.tv_utility_bbps_txnid_title;
      TextView tvUtilityBbpsTxnidTitle = rootView.findViewById(id);
      if (tvUtilityBbpsTxnidTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_account;
      TextView tvUtilityItemAccount = rootView.findViewById(id);
      if (tvUtilityItemAccount == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_account_title;
      TextView tvUtilityItemAccountTitle = rootView.findViewById(id);
      if (tvUtilityItemAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_bill_amount;
      TextView tvUtilityItemBillAmount = rootView.findViewById(id);
      if (tvUtilityItemBillAmount == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_bill_amount_title;
      TextView tvUtilityItemBillAmountTitle = rootView.findViewById(id);
      if (tvUtilityItemBillAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_biller_name;
      TextView tvUtilityItemBillerName = rootView.findViewById(id);
      if (tvUtilityItemBillerName == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_conv_title;
      TextView tvUtilityItemConvTitle = rootView.findViewById(id);
      if (tvUtilityItemConvTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_custmob_title;
      TextView tvUtilityItemCustmobTitle = rootView.findViewById(id);
      if (tvUtilityItemCustmobTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_refund_expiry;
      TextView tvUtilityItemRefundExpiry = rootView.findViewById(id);
      if (tvUtilityItemRefundExpiry == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_refund_expiry_title;
      TextView tvUtilityItemRefundExpiryTitle = rootView.findViewById(id);
      if (tvUtilityItemRefundExpiryTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_txid;
      TextView tvUtilityItemTxid = rootView.findViewById(id);
      if (tvUtilityItemTxid == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_txn_title;
      TextView tvUtilityItemTxnTitle = rootView.findViewById(id);
      if (tvUtilityItemTxnTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again for the private
      // rootView field.
      return new ItemUtilityHistoryBinding((LinearLayout) rootView, cardItemTranxUtilHistory,
          llyItem, tvItemUtilityAmount, tvItemUtilityConvFee, tvItemUtilityCustomerId,
          tvItemUtilityHistoryDate, tvItemUtilityStatus, tvUtilityBbpsTxnid,
          tvUtilityBbpsTxnidTitle, tvUtilityItemAccount, tvUtilityItemAccountTitle,
          tvUtilityItemBillAmount, tvUtilityItemBillAmountTitle, tvUtilityItemBillerName,
          tvUtilityItemConvTitle, tvUtilityItemCustmobTitle, tvUtilityItemRefundExpiry,
          tvUtilityItemRefundExpiryTitle, tvUtilityItemTxid, tvUtilityItemTxnTitle);
    }
    // getResourceName gives the full name in package:type/entry form, for example one ending in
    // id/tv_item_utility_status if that text view were absent, so the message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull return type. Only the first
    // missing view in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
