/*
 * Gives typed access to three children of the transaction_history_dated_item layout: a
 * LinearLayout, a TextView and a RecyclerView under a LinearLayout root. inflate builds the tree
 * and passes it to bind, which resolves each child by id or throws, naming the first id it cannot
 * find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class TransactionHistoryDatedItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so bind throws ClassCastException if the view under filter_image is of
   * another type.
   */
  public final LinearLayout filterImage;

  public final TextView transactionDateText;

  public final RecyclerView transactionMainRecycler;

  private TransactionHistoryDatedItemBinding(LinearLayout rootView,
      LinearLayout filterImage, TextView transactionDateText,
      RecyclerView transactionMainRecycler) {
    this.rootView = rootView;
    this.filterImage = filterImage;
    this.transactionDateText = transactionDateText;
    this.transactionMainRecycler = transactionMainRecycler;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TransactionHistoryDatedItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TransactionHistoryDatedItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root bind expects. Attaching, if
    // asked for, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.transaction_history_dated_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TransactionHistoryDatedItemBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.filter_image;
      LinearLayout filterImage = rootView.findViewById(id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.transaction_date_text;
      TextView transactionDateText = rootView.findViewById(id);
      if (transactionDateText == null) {
        break missingId;
      }

      id = R.id.transaction_main_recycler;
      RecyclerView transactionMainRecycler = rootView.findViewById(id);
      if (transactionMainRecycler == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all three lookups succeed.
      return new TransactionHistoryDatedItemBinding((LinearLayout) rootView, filterImage,
          transactionDateText, transactionMainRecycler);
    }
    // Example: if transaction_main_recycler is missing, the first two lookups pass, id keeps the
    // recycler's id, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
