/*
 * Binds the item_sr_log layout to typed references: its root LinearLayout plus seven child views,
 * held in final fields so callers reach them without repeated lookups. Both inflate overloads end
 * in bind. bind looks up each required id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. Once built, an instance never changes, and
 * getRoot returns the same LinearLayout that bind received.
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

public final class ItemSrLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardTransaction;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llTransactionDate;

  @NonNull
  public final TextView tvItemSrNumber;

  @NonNull
  public final TextView tvItemSrStatus;

  @NonNull
  public final TextView tvItemSrTime;

  @NonNull
  public final TextView tvTransactionDate;

  private ItemSrLogBinding(@NonNull LinearLayout rootView, @NonNull CardView cardTransaction,
      @NonNull View lineTop, @NonNull LinearLayout llTransactionDate,
      @NonNull TextView tvItemSrNumber, @NonNull TextView tvItemSrStatus,
      @NonNull TextView tvItemSrTime, @NonNull TextView tvTransactionDate) {
    this.rootView = rootView;
    this.cardTransaction = cardTransaction;
    this.lineTop = lineTop;
    this.llTransactionDate = llTransactionDate;
    this.tvItemSrNumber = tvItemSrNumber;
    this.tvItemSrStatus = tvItemSrStatus;
    this.tvItemSrTime = tvItemSrTime;
    this.tvTransactionDate = tvTransactionDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSrLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build the root's layout params from, so the
    // caller must attach the view and supply params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSrLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root's layout params for
    // parent without adding it. The explicit addView below then does the attaching, so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.item_sr_log, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSrLogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.card_transaction;
      // findViewById searches rootView and its descendants. A null result breaks out of the block
      // with id still set to this view's id.
      CardView cardTransaction = (CardView) rootView.findViewById(id);
      if (cardTransaction == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_transaction_date;
      LinearLayout llTransactionDate = (LinearLayout) rootView.findViewById(id);
      if (llTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_item_sr_number;
      TextView tvItemSrNumber = (TextView) rootView.findViewById(id);
      if (tvItemSrNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_sr_status;
      TextView tvItemSrStatus = (TextView) rootView.findViewById(id);
      if (tvItemSrStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_sr_time;
      TextView tvItemSrTime = (TextView) rootView.findViewById(id);
      if (tvItemSrTime == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date;
      TextView tvTransactionDate = (TextView) rootView.findViewById(id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires rootView itself to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new ItemSrLogBinding((LinearLayout) rootView, cardTransaction, lineTop,
          llTransactionDate, tvItemSrNumber, tvItemSrStatus, tvItemSrTime, tvTransactionDate);
    }
    // Only a break reaches this line. For example, if card_transaction is found but line_top is
    // not, id still equals R.id.line_top, so the message carries line_top's qualified resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
