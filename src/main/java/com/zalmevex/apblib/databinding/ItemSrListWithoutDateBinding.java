/*
 * Binds item_sr_list_without_date, a CardView row that shows a number, a status and a time in
 * three TextViews. inflate builds the tree and calls bind. bind resolves the TextViews in that
 * order and throws on the first one absent. cardTransaction is the root itself, not a looked-up
 * child, so it and getRoot return the same CardView.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemSrListWithoutDateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardTransaction;

  @NonNull
  public final TextView tvItemSrNumber;

  @NonNull
  public final TextView tvItemSrStatus;

  @NonNull
  public final TextView tvItemSrTime;

  /**
   * Private; only bind creates instances, after every lookup succeeds.
   */
  private ItemSrListWithoutDateBinding(@NonNull CardView rootView,
      @NonNull CardView cardTransaction, @NonNull TextView tvItemSrNumber,
      @NonNull TextView tvItemSrStatus, @NonNull TextView tvItemSrTime) {
    this.rootView = rootView;
    this.cardTransaction = cardTransaction;
    this.tvItemSrNumber = tvItemSrNumber;
    this.tvItemSrStatus = tvItemSrStatus;
    this.tvItemSrTime = tvItemSrTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSrListWithoutDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the CardView root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSrListWithoutDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.item_sr_list_without_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSrListWithoutDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Taken from the root with no id check, so it cannot take the missing-view path; a root that
      // is not a CardView throws ClassCastException here.
      CardView cardTransaction = (CardView) rootView;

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

      // rootView is passed twice, as the root and as cardTransaction.
      return new ItemSrListWithoutDateBinding((CardView) rootView, cardTransaction, tvItemSrNumber,
          tvItemSrStatus, tvItemSrTime);
    }
    // The break leaves id at the failed lookup: with tv_item_sr_status absent, the time lookup is
    // skipped and the message names the status id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
