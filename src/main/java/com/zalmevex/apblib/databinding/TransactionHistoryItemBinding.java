/*
 * Binds the transaction_history_item layout, whose CardView root holds four TextViews. inflate
 * creates the tree unattached and hands it to bind, which looks each TextView up by id and throws
 * on the first one that is missing.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class TransactionHistoryItemBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView amountText;

  public final TextView commissionText;

  /**
   * This is the root object itself. bind takes it from the root view by a cast, not by a lookup,
   * so this field and getRoot return the same CardView.
   */
  public final CardView transactionLinear;

  public final TextView txnIdText;

  public final TextView txnTypeText;

  private TransactionHistoryItemBinding(CardView rootView, TextView amountText,
      TextView commissionText, CardView transactionLinear,
      TextView txnIdText, TextView txnTypeText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.commissionText = commissionText;
    this.transactionLinear = transactionLinear;
    this.txnIdText = txnIdText;
    this.txnTypeText = txnTypeText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static TransactionHistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TransactionHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TransactionHistoryItemBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.amount_text;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.commission_text;
      TextView commissionText = rootView.findViewById(id);
      if (commissionText == null) {
        break missingId;
      }

      // No lookup happens here and id is not changed. If the root is not a CardView, the cast
      // throws ClassCastException before any later lookup runs.
      CardView transactionLinear = (CardView) rootView;

      id = R.id.txn_id_text;
      TextView txnIdText = rootView.findViewById(id);
      if (txnIdText == null) {
        break missingId;
      }

      id = R.id.txn_type_text;
      TextView txnTypeText = rootView.findViewById(id);
      if (txnTypeText == null) {
        break missingId;
      }

      return new TransactionHistoryItemBinding((CardView) rootView, amountText, commissionText,
          transactionLinear, txnIdText, txnTypeText);
    }
    // Example: with the first three TextViews present but txn_type_text absent, the fourth check
    // breaks with id at R.id.txn_type_text. That id's resource name then goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
