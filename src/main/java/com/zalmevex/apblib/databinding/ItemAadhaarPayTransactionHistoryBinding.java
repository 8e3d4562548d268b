/*
 * Binds one transaction history row whose root is a ConstraintLayout and exposes its five
 * TypefaceTextViews. Either inflate overload inflates the layout and delegates to bind. bind looks
 * the views up in field order: tvAmt, tvDateTime, tvTxnId, tvTxnStatus, then tvType. It builds the
 * binding only if all five are found; otherwise it throws a NullPointerException naming the first
 * one missing.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemAadhaarPayTransactionHistoryBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot returns it without a cast; bind does the cast once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceTextView tvAmt;

  @NonNull
  public final TypefaceTextView tvDateTime;

  @NonNull
  public final TypefaceTextView tvTxnId;

  @NonNull
  public final TypefaceTextView tvTxnStatus;

  @NonNull
  public final TypefaceTextView tvType;

  private ItemAadhaarPayTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceTextView tvAmt, @NonNull TypefaceTextView tvDateTime,
      @NonNull TypefaceTextView tvTxnId, @NonNull TypefaceTextView tvTxnStatus,
      @NonNull TypefaceTextView tvType) {
    this.rootView = rootView;
    this.tvAmt = tvAmt;
    this.tvDateTime = tvDateTime;
    this.tvTxnId = tvTxnId;
    this.tvTxnStatus = tvTxnStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAadhaarPayTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; the caller has to add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAadhaarPayTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the call returns the row root. When attachToParent is true,
    // the row is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_aadhaar_pay_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAadhaarPayTransactionHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if tv_amt and tv_date_time exist but tv_txn_id does not, the block exits at the
    // third lookup with id equal to R.id.tv_txn_id, and tv_txn_status and tv_type are never
    // searched.
    missingId: {
      id = R.id.tv_amt;
      TypefaceTextView tvAmt = rootView.findViewById(id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TypefaceTextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_txn_id;
      TypefaceTextView tvTxnId = rootView.findViewById(id);
      if (tvTxnId == null) {
        break missingId;
      }

      id = R.id.tv_txn_status;
      TypefaceTextView tvTxnStatus = rootView.findViewById(id);
      if (tvTxnStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TypefaceTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Even when all five views were found, this cast throws ClassCastException if the root is
      // some other layout type.
      return new ItemAadhaarPayTransactionHistoryBinding((ConstraintLayout) rootView, tvAmt,
          tvDateTime, tvTxnId, tvTxnStatus, tvType);
    }
    // Converts the failed id to its full resource name so the message identifies the view, not
    // just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
