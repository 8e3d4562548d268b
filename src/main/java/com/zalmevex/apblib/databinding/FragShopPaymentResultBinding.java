/*
 * Holds typed references to the twenty-one child views of the frag_shop_payment_result layout, so
 * callers reach them without their own lookups. Both inflate methods build the view tree and pass
 * it to bind. You can also call bind directly on a tree that already exists. bind finds each view
 * by id and passes them, with the root, to the private constructor, and the resulting object only
 * stores final references set once. If the tree lacks any listed id, or its root is not a
 * RelativeLayout, an exception is thrown instead of returning a binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragShopPaymentResultBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot. It is the same object bind
   * received, cast to RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final Button btnHome;

  public final CardView cardFailure;

  public final CardView cardSuccess;

  public final TextView labelEndDate;

  public final TextView labelPolicyNumber;

  public final TextView labelPolicyStatus;

  public final TextView labelStartDate;

  public final TextView labelTotalAmount;

  public final TextView labelTransactionId;

  public final LinearLayout llParentContainer;

  public final LinearLayout llSummaryList;

  public final ProgressBar progressDialog;

  public final TextView tvEndDate;

  public final TextView tvErrorMessage;

  public final TextView tvFragVerifyTitle;

  public final TextView tvPolicyNumber;

  public final TextView tvPolicyStatus;

  public final TextView tvStartDate;

  public final TextView tvTotalPremium;

  public final TextView tvTransactionId;

  public final TextView txvPolicyIssued;

  /**
   * Private, so instances come only from bind, which has already checked every view for null. The
   * constructor itself does no checks and just copies each argument into its field.
   */
  private FragShopPaymentResultBinding(RelativeLayout rootView, Button btnHome,
      CardView cardFailure, CardView cardSuccess, TextView labelEndDate,
      TextView labelPolicyNumber, TextView labelPolicyStatus,
      TextView labelStartDate, TextView labelTotalAmount,
      TextView labelTransactionId, LinearLayout llParentContainer,
      LinearLayout llSummaryList, ProgressBar progressDialog,
      TextView tvEndDate, TextView tvErrorMessage,
      TextView tvFragVerifyTitle, TextView tvPolicyNumber,
      TextView tvPolicyStatus, TextView tvStartDate,
      TextView tvTotalPremium, TextView tvTransactionId,
      TextView txvPolicyIssued) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.cardFailure = cardFailure;
    this.cardSuccess = cardSuccess;
    this.labelEndDate = labelEndDate;
    this.labelPolicyNumber = labelPolicyNumber;
    this.labelPolicyStatus = labelPolicyStatus;
    this.labelStartDate = labelStartDate;
    this.labelTotalAmount = labelTotalAmount;
    this.labelTransactionId = labelTransactionId;
    this.llParentContainer = llParentContainer;
    this.llSummaryList = llSummaryList;
    this.progressDialog = progressDialog;
    this.tvEndDate = tvEndDate;
    this.tvErrorMessage = tvErrorMessage;
    this.tvFragVerifyTitle = tvFragVerifyTitle;
    this.tvPolicyNumber = tvPolicyNumber;
    this.tvPolicyStatus = tvPolicyStatus;
    this.tvStartDate = tvStartDate;
    this.tvTotalPremium = tvTotalPremium;
    this.tvTransactionId = tvTransactionId;
    this.txvPolicyIssued = txvPolicyIssued;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container. Use the three-argument form when the parent is known.
   */
  public static FragShopPaymentResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragShopPaymentResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Passing parent still lets the
    // inflater build layout parameters suited to it, and attaching by hand below keeps root as the
    // layout's own view rather than the parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.frag_shop_payment_result, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before the lookups, so if bind throws for a missing id, the inflated tree
    // is already inside parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so bind works on any tree built from this
   * layout, wherever it was inflated.
   */
  public static FragShopPaymentResultBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labelled block is a single error exit. A full pass returns from inside it, so the code
    // after it runs only after a break, and id then still holds the id that was not found.
    // Example: if tv_policyStatus is present but tv_startDate is absent, the lookups run through
    // tv_startDate, the break leaves with that id, and the views already found are dropped.
    missingId: {
      id = R.id.btn_home;
      // Each cast assumes the view under that id has the listed class. A view of another class
      // makes the cast throw ClassCastException before the null check is reached.
      Button btnHome = (Button) rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.cardFailure;
      CardView cardFailure = (CardView) rootView.findViewById(id);
      if (cardFailure == null) {
        break missingId;
      }

      id = R.id.cardSuccess;
      CardView cardSuccess = (CardView) rootView.findViewById(id);
      if (cardSuccess == null) {
        break missingId;
      }

      id = R.id.label_end_date;
      TextView labelEndDate = (TextView) rootView.findViewById(id);
      if (labelEndDate == null) {
        break missingId;
      }

      id = R.id.label_policy_number;
      TextView labelPolicyNumber = (TextView) rootView.findViewById(id);
      if (labelPolicyNumber == null) {
        break missingId;
      }

      id = R.id.label_policy_status;
      TextView labelPolicyStatus = (TextView) rootView.findViewById(id);
      if (labelPolicyStatus == null) {
        break missingId;
      }

      id = R.id.label_start_date;
      TextView labelStartDate = (TextView) rootView.findViewById(id);
      if (labelStartDate == null) {
        break missingId;
      }

      id = R.id.label_total_amount;
      TextView labelTotalAmount = (TextView) rootView.findViewById(id);
      if (labelTotalAmount == null) {
        break missingId;
      }

      id = R.id.label_transaction_id;
      TextView labelTransactionId = (TextView) rootView.findViewById(id);
      if (labelTransactionId == null) {
        break missingId;
      }

      id = R.id.llParentContainer;
      LinearLayout llParentContainer = (LinearLayout) rootView.findViewById(id);
      if (llParentContainer == null) {
        break missingId;
      }

      id = R.id.llSummaryList;
      LinearLayout llSummaryList = (LinearLayout) rootView.findViewById(id);
      if (llSummaryList == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      ProgressBar progressDialog = (ProgressBar) rootView.findViewById(id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.tv_endDate;
      TextView tvEndDate = (TextView) rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = (TextView) rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_frag_verify_title;
      TextView tvFragVerifyTitle = (TextView) rootView.findViewById(id);
      if (tvFragVerifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_policyNumber;
      TextView tvPolicyNumber = (TextView) rootView.findViewById(id);
      if (tvPolicyNumber == null) {
        break missingId;
      }

      id = R.id.tv_policyStatus;
      TextView tvPolicyStatus = (TextView) rootView.findViewById(id);
      if (tvPolicyStatus == null) {
        break missingId;
      }

      id = R.id.tv_startDate;
      TextView tvStartDate = (TextView) rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_totalPremium;
      TextView tvTotalPremium = (TextView) rootView.findViewById(id);
      if (tvTotalPremium == null) {
        break missingId;
      }

      id = R.id.tv_transactionId;
      TextView tvTransactionId = (TextView) rootView.findViewById(id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.txv_policy_issued;
      TextView txvPolicyIssued = (TextView) rootView.findViewById(id);
      if (txvPolicyIssued == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view, so every argument is non-null. The
      // cast of rootView still throws if the root is not a RelativeLayout.
      return new FragShopPaymentResultBinding((RelativeLayout) rootView, btnHome, cardFailure,
          cardSuccess, labelEndDate, labelPolicyNumber, labelPolicyStatus, labelStartDate,
          labelTotalAmount, labelTransactionId, llParentContainer, llSummaryList, progressDialog,
          tvEndDate, tvErrorMessage, tvFragVerifyTitle, tvPolicyNumber, tvPolicyStatus,
          tvStartDate, tvTotalPremium, tvTransactionId, txvPolicyIssued);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable. When several views are missing, the lookup order decides which one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with empty
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
