/*
 * Maps the item_cms_transaction layout to eleven public view fields: one CardView, one ImageView,
 * two LinearLayouts and seven TextViews. inflate produces the view tree and hands it to bind,
 * which walks ten ids in a fixed order and then builds the binding. The root is both rootView and
 * llyItem, so changes through either field act on the same view. Any absent id stops construction
 * with a NullPointerException naming it, so a live instance never holds a null field.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class ItemCmsTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardItemTranxUtilHistory;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * This is not a child: bind assigns the root itself here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llyItem;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvReferenceId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeHistory;

  @NonNull
  public final TextView tvTransDate;

  @NonNull
  public final TextView tvTransId;

  private ItemCmsTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardItemTranxUtilHistory, @NonNull ImageView imgEmail,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llyItem, @NonNull TextView tvAmount,
      @NonNull TextView tvDetails, @NonNull TextView tvReferenceId, @NonNull TextView tvStatus,
      @NonNull TextView tvTimeHistory, @NonNull TextView tvTransDate, @NonNull TextView tvTransId) {
    this.rootView = rootView;
    this.cardItemTranxUtilHistory = cardItemTranxUtilHistory;
    this.imgEmail = imgEmail;
    this.llStatus = llStatus;
    this.llyItem = llyItem;
    this.tvAmount = tvAmount;
    this.tvDetails = tvDetails;
    this.tvReferenceId = tvReferenceId;
    this.tvStatus = tvStatus;
    this.tvTimeHistory = tvTimeHistory;
    this.tvTransDate = tvTransDate;
    this.tvTransId = tvTransId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCmsTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCmsTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns this layout's root instead of the parent. The addView below
    // attaches it when requested, and requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_cms_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCmsTransactionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup so that, at a break, it names exactly the view that
    // returned null.
    missingId: {
      id = R.id.card_item_tranx_util_history;
      CardView cardItemTranxUtilHistory = rootView.findViewById(id);
      if (cardItemTranxUtilHistory == null) {
        break missingId;
      }

      id = R.id.imgEmail;
      ImageView imgEmail = rootView.findViewById(id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      // Taken without a lookup, so it can never trigger the break. The cast runs before the text
      // lookups, so a non-LinearLayout root throws ClassCastException here even when a later child
      // is also absent.
      LinearLayout llyItem = (LinearLayout) rootView;

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvReferenceId;
      TextView tvReferenceId = rootView.findViewById(id);
      if (tvReferenceId == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimeHistory;
      TextView tvTimeHistory = rootView.findViewById(id);
      if (tvTimeHistory == null) {
        break missingId;
      }

      id = R.id.tvTransDate;
      TextView tvTransDate = rootView.findViewById(id);
      if (tvTransDate == null) {
        break missingId;
      }

      id = R.id.tvTransId;
      TextView tvTransId = rootView.findViewById(id);
      if (tvTransId == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The same root object is passed twice, as
      // rootView and as llyItem.
      return new ItemCmsTransactionBinding((LinearLayout) rootView, cardItemTranxUtilHistory,
          imgEmail, llStatus, llyItem, tvAmount, tvDetails, tvReferenceId, tvStatus, tvTimeHistory,
          tvTransDate, tvTransId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first absent view by name, so a layout edit that drops or renames one of these
    // ids surfaces when the item is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
