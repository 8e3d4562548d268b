/*
 * Wraps the send-money result detail screen and exposes each child as a final field: a done
 * button, two CardViews, a banner image, four LinearLayout groups, an ExpandableHeightListView and
 * eleven TextViews, all under a LinearLayout root. Both inflate overloads lead into bind, which
 * resolves all twenty children by id in a fixed order. bind then either constructs the binding or
 * throws, naming the first absent id. Label and value TextViews are separate fields, and the class
 * only holds them: it sets no text, visibility or data.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.custom.ExpandableHeightListView;

import androidx.viewbinding.ViewBinding;

/**
 * The private constructor is called only from bind, so a caller holding an instance can rely on
 * all twenty fields being non-null views from one tree.
 */
public final class FragSendMoneyResultDetailBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it with the narrower LinearLayout type, which the ViewBinding
   * interface permits as a covariant return.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendmoneyResdelDone;

  @NonNull
  public final CardView cvBannerCommission;

  @NonNull
  public final CardView cvTransDetails;

  @NonNull
  public final ImageView ivBannerCommision;

  @NonNull
  public final LinearLayout linearAmountLayout;

  @NonNull
  public final LinearLayout llSendMoneyResdelAmounts;

  @NonNull
  public final LinearLayout llSendMoneyResdelAmtnottxn;

  @NonNull
  public final LinearLayout llSendMoneyResdelTotalamount;

  @NonNull
  public final ExpandableHeightListView lvSendMoneyResdelTxns;

  @NonNull
  public final TextView tvFragSendmoneyResdelTitle;

  @NonNull
  public final TextView tvSendMoneyResdelAmountpaid;

  @NonNull
  public final TextView tvSendMoneyResdelAmountpaidValue;

  @NonNull
  public final TextView tvSendMoneyResdelAmtnottxn;

  @NonNull
  public final TextView tvSendMoneyResdelAmtnottxnValue;

  @NonNull
  public final TextView tvSendMoneyResdelBoldLine;

  @NonNull
  public final TextView tvSendMoneyResdelError;

  @NonNull
  public final TextView tvSendMoneyResdelTitle;

  @NonNull
  public final TextView tvSendMoneyResdelTotalamount;

  @NonNull
  public final TextView tvSendMoneyResdelTotalamountValue;

  @NonNull
  public final TextView tvSendMoneyResdelTxns;

  /**
   * Takes the views in the same order bind resolves them. Swapping two arguments of the same type,
   * such as two TextViews, would still compile but would tie fields to the wrong views.
   */
  private FragSendMoneyResultDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendmoneyResdelDone, @NonNull CardView cvBannerCommission,
      @NonNull CardView cvTransDetails, @NonNull ImageView ivBannerCommision,
      @NonNull LinearLayout linearAmountLayout, @NonNull LinearLayout llSendMoneyResdelAmounts,
      @NonNull LinearLayout llSendMoneyResdelAmtnottxn,
      @NonNull LinearLayout llSendMoneyResdelTotalamount,
      @NonNull ExpandableHeightListView lvSendMoneyResdelTxns,
      @NonNull TextView tvFragSendmoneyResdelTitle, @NonNull TextView tvSendMoneyResdelAmountpaid,
      @NonNull TextView tvSendMoneyResdelAmountpaidValue,
      @NonNull TextView tvSendMoneyResdelAmtnottxn,
      @NonNull TextView tvSendMoneyResdelAmtnottxnValue,
      @NonNull TextView tvSendMoneyResdelBoldLine, @NonNull TextView tvSendMoneyResdelError,
      @NonNull TextView tvSendMoneyResdelTitle, @NonNull TextView tvSendMoneyResdelTotalamount,
      @NonNull TextView tvSendMoneyResdelTotalamountValue,
      @NonNull TextView tvSendMoneyResdelTxns) {
    this.rootView = rootView;
    this.btnSendmoneyResdelDone = btnSendmoneyResdelDone;
    this.cvBannerCommission = cvBannerCommission;
    this.cvTransDetails = cvTransDetails;
    this.ivBannerCommision = ivBannerCommision;
    this.linearAmountLayout = linearAmountLayout;
    this.llSendMoneyResdelAmounts = llSendMoneyResdelAmounts;
    this.llSendMoneyResdelAmtnottxn = llSendMoneyResdelAmtnottxn;
    this.llSendMoneyResdelTotalamount = llSendMoneyResdelTotalamount;
    this.lvSendMoneyResdelTxns = lvSendMoneyResdelTxns;
    this.tvFragSendmoneyResdelTitle = tvFragSendmoneyResdelTitle;
    this.tvSendMoneyResdelAmountpaid = tvSendMoneyResdelAmountpaid;
    this.tvSendMoneyResdelAmountpaidValue = tvSendMoneyResdelAmountpaidValue;
    this.tvSendMoneyResdelAmtnottxn = tvSendMoneyResdelAmtnottxn;
    this.tvSendMoneyResdelAmtnottxnValue = tvSendMoneyResdelAmtnottxnValue;
    this.tvSendMoneyResdelBoldLine = tvSendMoneyResdelBoldLine;
    this.tvSendMoneyResdelError = tvSendMoneyResdelError;
    this.tvSendMoneyResdelTitle = tvSendMoneyResdelTitle;
    this.tvSendMoneyResdelTotalamount = tvSendMoneyResdelTotalamount;
    this.tvSendMoneyResdelTotalamountValue = tvSendMoneyResdelTotalamountValue;
    this.tvSendMoneyResdelTxns = tvSendMoneyResdelTxns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was passed to bind, typed as LinearLayout, so callers can add it to a
    // container or use it as content.
    return rootView;
  }

  @NonNull
  public static FragSendMoneyResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and without container layout params, for
    // callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSendMoneyResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params. The explicit
    // addView attaches the root when asked, and bind then runs on the returned root either way.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.frag_send_money_result_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that is a LinearLayout and contains every id below. A tree missing any one of
   * them is rejected with an exception, not a partial binding.
   */
  @NonNull
  public static FragSendMoneyResultDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Each step sets id before its lookup, so a break from anywhere in the block carries the
    // failing id to the code after it.
    missingId: {
      id = R.id.btn_sendmoney_resdel_done;
      Button btnSendmoneyResdelDone = rootView.findViewById(id);
      if (btnSendmoneyResdelDone == null) {
        break missingId;
      }

      id = R.id.cv_banner_commission;
      CardView cvBannerCommission = rootView.findViewById(id);
      if (cvBannerCommission == null) {
        break missingId;
      }

      id = R.id.cv_trans_details;
      CardView cvTransDetails = rootView.findViewById(id);
      if (cvTransDetails == null) {
        break missingId;
      }

      id = R.id.iv_banner_commision;
      ImageView ivBannerCommision = rootView.findViewById(id);
      if (ivBannerCommision == null) {
        break missingId;
      }

      id = R.id.linear_amount_layout;
      LinearLayout linearAmountLayout = rootView.findViewById(id);
      if (linearAmountLayout == null) {
        break missingId;
      }

      id = R.id.ll_send_money_resdel_amounts;
      LinearLayout llSendMoneyResdelAmounts = rootView.findViewById(id);
      if (llSendMoneyResdelAmounts == null) {
        break missingId;
      }

      id = R.id.ll_send_money_resdel_amtnottxn;
      LinearLayout llSendMoneyResdelAmtnottxn = rootView.findViewById(id);
      if (llSendMoneyResdelAmtnottxn == null) {
        break missingId;
      }

      id = R.id.ll_send_money_resdel_totalamount;
      LinearLayout llSendMoneyResdelTotalamount = rootView.findViewById(id);
      if (llSendMoneyResdelTotalamount == null) {
        break missingId;
      }

      // The assignment casts the found view to ExpandableHeightListView. A view with this id of
      // another class throws ClassCastException here instead of reaching the null check.
      id = R.id.lv_send_money_resdel_txns;
      ExpandableHeightListView lvSendMoneyResdelTxns = rootView.findViewById(id);
      if (lvSendMoneyResdelTxns == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_resdel_title;
      TextView tvFragSendmoneyResdelTitle = rootView.findViewById(id);
      if (tvFragSendmoneyResdelTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_money_resdel_amountpaid;
      TextView tvSendMoneyResdelAmountpaid = rootView.findViewById(id);
      if (tvSendMoneyResdelAmountpaid == null) {
        break missingId;
      }

      id = R.id.tv_send_money_resdel_amountpaid_value;
      TextView tvSendMoneyResdelAmountpaidValue = rootView.findViewById(id);
      if (tvSendMoneyResdelAmountpaidValue == null) {
        break missingId;
      }

      id = R.id.tv_send_money_resdel_amtnottxn;
      TextView tvSendMoneyResdelAmtnottxn = rootView.findViewById(id);
      if (tvSendMoneyResdelAmtnottxn == null) {
        break missingId;
      }

      id = R.id.tv_send_money_resdel_amtnottxn_value;
      TextView tvSendMoneyResdelAmtnottxnValue = rootView.findViewById(id);
      if (tvSendMoneyResdelAmtnottxnValue == null) {
        break missingId;
      }

      id = R.id.tv_send_money_resdel_bold_line;
      TextView tvSendMoneyResdelBoldLine = rootView.findViewById(id);
      if (tvSendMoneyResdelBoldLine == null) {
        break missingId;
      }

      id = R.id.tv_send_money_resdel_error;
      TextView tvSendMoneyResdelError = rootView.findViewById(id);
      if (tvSendMoneyResdelError == null) {
        break missingId;
      }

      id = R.id.tv_send_money_resdel_title;
      TextView tvSendMoneyResdelTitle = rootView.findViewById(id);
      if (tvSendMoneyResdelTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_money_resdel_totalamount;
      TextView tvSendMoneyResdelTotalamount = rootView.findViewById(id);
      if (tvSendMoneyResdelTotalamount == null) {
        break missingId;
      }

      id = R.id.tv_send_money_resdel_totalamount_value;
      TextView tvSendMoneyResdelTotalamountValue = rootView.findViewById(id);
      if (tvSendMoneyResdelTotalamountValue == null) {
        break missingId;
      }

      id = R.id.tv_send_money_resdel_txns;
      TextView tvSendMoneyResdelTxns = rootView.findViewById(id);
      if (tvSendMoneyResdelTxns == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The root's type is not checked
      // until this cast, so a root that is not a LinearLayout passes every lookup and then throws
      // ClassCastException.
      return new FragSendMoneyResultDetailBinding((LinearLayout) rootView, btnSendmoneyResdelDone,
          cvBannerCommission, cvTransDetails, ivBannerCommision, linearAmountLayout,
          llSendMoneyResdelAmounts, llSendMoneyResdelAmtnottxn, llSendMoneyResdelTotalamount,
          lvSendMoneyResdelTxns, tvFragSendmoneyResdelTitle, tvSendMoneyResdelAmountpaid,
          tvSendMoneyResdelAmountpaidValue, tvSendMoneyResdelAmtnottxn,
          tvSendMoneyResdelAmtnottxnValue, tvSendMoneyResdelBoldLine, tvSendMoneyResdelError,
          tvSendMoneyResdelTitle, tvSendMoneyResdelTotalamount, tvSendMoneyResdelTotalamountValue,
          tvSendMoneyResdelTxns);
    }
    // For example, if the first nineteen views exist but tv_send_money_resdel_txns does not, the
    // last break leaves that id in place and the NullPointerException message ends with its full
    // resource name. A gap earlier in the list stops the scan sooner, so only one missing id is
    // ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
