/*
 * Binds the frag_tranx_history layout, a LinearLayout root containing a ListView and a title
 * TextView, to final fields. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up lv_transaction_history and then tv_frag_TXHistory_title, returning a binding only
 * when both exist and otherwise throwing with the name of the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragTranxHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvTransactionHistory;

  @NonNull
  public final TextView tvFragTXHistoryTitle;

  /**
   * Private, so instances are built only by bind once both views have been found.
   */
  private FragTranxHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvTransactionHistory, @NonNull TextView tvFragTXHistoryTitle) {
    this.rootView = rootView;
    this.lvTransactionHistory = lvTransactionHistory;
    this.tvFragTXHistoryTitle = tvFragTXHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTranxHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTranxHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using a non-null parent for
    // layout params; the explicit addView below does the attaching and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.frag_tranx_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTranxHistoryBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // Worked case: if only the title is missing, the ListView lookup passes, id becomes
    // tv_frag_TXHistory_title, the second check breaks out, and that name appears in the exception
    // message.
    missingId: {
      id = R.id.lv_transaction_history;
      ListView lvTransactionHistory = rootView.findViewById(id);
      if (lvTransactionHistory == null) {
        break missingId;
      }

      id = R.id.tv_frag_TXHistory_title;
      TextView tvFragTXHistoryTitle = rootView.findViewById(id);
      if (tvFragTXHistoryTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new FragTranxHistoryBinding((LinearLayout) rootView, lvTransactionHistory,
          tvFragTXHistoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
