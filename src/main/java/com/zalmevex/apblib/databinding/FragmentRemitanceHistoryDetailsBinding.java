/*
 * Binds the fragment_remitance_history_details layout, a RelativeLayout root containing a CardView
 * and nine TextViews, to typed fields. Instances come from bind, either directly or through
 * inflate, which inflates the layout, optionally attaches it, and passes the root on. bind
 * resolves the ten children in a fixed order and stops at the first absent ID, so every binding it
 * returns has all fields non-null and no partial binding is ever returned.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentRemitanceHistoryDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that was given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAccNo;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFragSendmoneyDetailsTitle;

  @NonNull
  public final TextView tvMobNo;

  @NonNull
  public final TextView tvRrm;

  @NonNull
  public final TextView tvScCharges;

  @NonNull
  public final TextView tvTranId;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final CardView wuTranDetailCard;

  /**
   * Private, so the only route to an instance is bind, after all ten lookups have succeeded.
   */
  private FragmentRemitanceHistoryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAccNo, @NonNull TextView tvAmount,
      @NonNull TextView tvFragSendmoneyDetailsTitle, @NonNull TextView tvMobNo,
      @NonNull TextView tvRrm, @NonNull TextView tvScCharges, @NonNull TextView tvTranId,
      @NonNull TextView tvTransactionDate, @NonNull TextView tvType,
      @NonNull CardView wuTranDetailCard) {
    this.rootView = rootView;
    this.tvAccNo = tvAccNo;
    this.tvAmount = tvAmount;
    this.tvFragSendmoneyDetailsTitle = tvFragSendmoneyDetailsTitle;
    this.tvMobNo = tvMobNo;
    this.tvRrm = tvRrm;
    this.tvScCharges = tvScCharges;
    this.tvTranId = tvTranId;
    this.tvTransactionDate = tvTransactionDate;
    this.tvType = tvType;
    this.wuTranDetailCard = wuTranDetailCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemitanceHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemitanceHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; with true it would
    // return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_remitance_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemitanceHistoryDetailsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it names the view being searched for whenever a break
    // happens.
    int id;
    missingId: {
      // Lookups run in this order, and the order decides which ID is reported when several are
      // absent: if both tv_amount and tv_type are missing, only tv_amount appears in the error.
      id = R.id.tv_acc_no;
      TextView tvAccNo = rootView.findViewById(id);
      if (tvAccNo == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_details_title;
      TextView tvFragSendmoneyDetailsTitle = rootView.findViewById(id);
      if (tvFragSendmoneyDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_mob_no;
      TextView tvMobNo = rootView.findViewById(id);
      if (tvMobNo == null) {
        break missingId;
      }

      id = R.id.tv_rrm;
      TextView tvRrm = rootView.findViewById(id);
      if (tvRrm == null) {
        break missingId;
      }

      id = R.id.tv_sc_charges;
      TextView tvScCharges = rootView.findViewById(id);
      if (tvScCharges == null) {
        break missingId;
      }

      id = R.id.tv_tran_id;
      TextView tvTranId = rootView.findViewById(id);
      if (tvTranId == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date;
      TextView tvTransactionDate = rootView.findViewById(id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.wu_tran_detail_card;
      CardView wuTranDetailCard = rootView.findViewById(id);
      if (wuTranDetailCard == null) {
        break missingId;
      }

      return new FragmentRemitanceHistoryDetailsBinding((RelativeLayout) rootView, tvAccNo, tvAmount,
          tvFragSendmoneyDetailsTitle, tvMobNo, tvRrm, tvScCharges, tvTranId, tvTransactionDate,
          tvType, wuTranDetailCard);
    }
    // Reached only through a break; turns the stored ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
