/*
 * Wraps the debit_trasaction_completed layout and holds typed references to its root
 * ConstraintLayout and to every view whose id is looked up in bind, so callers use fields instead
 * of calling findViewById themselves. Either inflate overload builds the view tree from that
 * layout and hands the root to bind. bind looks up each id in a fixed order and passes all results
 * to the private constructor. Callers that already hold an inflated root can call bind directly.
 * Once built, an instance only stores references and does no further lookups; if any id is absent,
 * bind throws and no instance exists.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

/**
 * Instances come only from bind, because the constructor is private, so every field holds a view
 * that was actually found under its id, and the fields are final and never reassigned.
 */
public final class DebitTrasactionCompletedBinding implements ViewBinding {
  /**
   * Holds the root bind received, exposed through getRoot; bind casts it to ConstraintLayout, so a
   * root of another type fails before reaching this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TondoCorpTextView accountBalanceLabel;

  @NonNull
  public final TondoCorpTextView accountBalanceValue;

  @NonNull
  public final TondoCorpTextView additionalMessageLabel;

  @NonNull
  public final TondoCorpTextView additionalMessageValue;

  @NonNull
  public final TondoCorpTextView availableBalanceLabel;

  @NonNull
  public final TondoCorpTextView availableBalanceValue;

  @NonNull
  public final TondoCorpTextView bankLabel;

  @NonNull
  public final TondoCorpTextView bankValue;

  /**
   * This is the only Button held. printReceiptTv and shareReceiptTv end in Tv but are typed as
   * ConstraintLayout, as are sharePrintLayout, topLayout and txnDetailsLayout.
   */
  @NonNull
  public final Button btnHome;

  @NonNull
  public final TondoCorpTextView cardNumberLabel;

  @NonNull
  public final TondoCorpTextView cardNumberValue;

  @NonNull
  public final TondoCorpTextView dateLabel;

  @NonNull
  public final TondoCorpTextView dateValue;

  /**
   * divider, dividerDetails and view are typed as plain View, so only View methods are reachable
   * on them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerDetails;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TondoCorpTextView mobileNumberLabel;

  @NonNull
  public final TondoCorpTextView mobileNumberValue;

  @NonNull
  public final ConstraintLayout printReceiptTv;

  @NonNull
  public final ImageView printerIcon;

  @NonNull
  public final TondoCorpTextView rrnNumberLabel;

  @NonNull
  public final TondoCorpTextView rrnNumberValue;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ConstraintLayout sharePrintLayout;

  @NonNull
  public final ConstraintLayout shareReceiptTv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TondoCorpTextView tvDeemedSuccess;

  @NonNull
  public final TondoCorpTextView tvRefid;

  @NonNull
  public final TondoCorpTextView tvTransactionStatus;

  @NonNull
  public final ConstraintLayout txnDetailsLayout;

  @NonNull
  public final TondoCorpTextView txnStatusLabel;

  @NonNull
  public final TondoCorpTextView txnStatusValue;

  @NonNull
  public final TondoCorpTextView txnSuccessFailureDesc;

  @NonNull
  public final TondoCorpTextView txnTypeLabel;

  @NonNull
  public final TondoCorpTextView txnTypeValue;

  @NonNull
  public final View view;

  /**
   * Stores each argument unchanged in the field of the same name. The argument order must match
   * the call at the end of bind; most parameters share one type, so a swapped pair would still
   * compile but bind the wrong view.
   */
  private DebitTrasactionCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TondoCorpTextView accountBalanceLabel, @NonNull TondoCorpTextView accountBalanceValue,
      @NonNull TondoCorpTextView additionalMessageLabel,
      @NonNull TondoCorpTextView additionalMessageValue,
      @NonNull TondoCorpTextView availableBalanceLabel,
      @NonNull TondoCorpTextView availableBalanceValue, @NonNull TondoCorpTextView bankLabel,
      @NonNull TondoCorpTextView bankValue, @NonNull Button btnHome,
      @NonNull TondoCorpTextView cardNumberLabel, @NonNull TondoCorpTextView cardNumberValue,
      @NonNull TondoCorpTextView dateLabel, @NonNull TondoCorpTextView dateValue,
      @NonNull View divider, @NonNull View dividerDetails, @NonNull ImageView imageView3,
      @NonNull TondoCorpTextView mobileNumberLabel,
      @NonNull TondoCorpTextView mobileNumberValue,
      @NonNull ConstraintLayout printReceiptTv, @NonNull ImageView printerIcon,
      @NonNull TondoCorpTextView rrnNumberLabel, @NonNull TondoCorpTextView rrnNumberValue,
      @NonNull ImageView shareIcon, @NonNull ConstraintLayout sharePrintLayout,
      @NonNull ConstraintLayout shareReceiptTv, @NonNull ConstraintLayout topLayout,
      @NonNull TondoCorpTextView tvDeemedSuccess, @NonNull TondoCorpTextView tvRefid,
      @NonNull TondoCorpTextView tvTransactionStatus,
      @NonNull ConstraintLayout txnDetailsLayout, @NonNull TondoCorpTextView txnStatusLabel,
      @NonNull TondoCorpTextView txnStatusValue,
      @NonNull TondoCorpTextView txnSuccessFailureDesc,
      @NonNull TondoCorpTextView txnTypeLabel, @NonNull TondoCorpTextView txnTypeValue,
      @NonNull View view) {
    this.rootView = rootView;
    this.accountBalanceLabel = accountBalanceLabel;
    this.accountBalanceValue = accountBalanceValue;
    this.additionalMessageLabel = additionalMessageLabel;
    this.additionalMessageValue = additionalMessageValue;
    this.availableBalanceLabel = availableBalanceLabel;
    this.availableBalanceValue = availableBalanceValue;
    this.bankLabel = bankLabel;
    this.bankValue = bankValue;
    this.btnHome = btnHome;
    this.cardNumberLabel = cardNumberLabel;
    this.cardNumberValue = cardNumberValue;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.divider = divider;
    this.dividerDetails = dividerDetails;
    this.imageView3 = imageView3;
    this.mobileNumberLabel = mobileNumberLabel;
    this.mobileNumberValue = mobileNumberValue;
    this.printReceiptTv = printReceiptTv;
    this.printerIcon = printerIcon;
    this.rrnNumberLabel = rrnNumberLabel;
    this.rrnNumberValue = rrnNumberValue;
    this.shareIcon = shareIcon;
    this.sharePrintLayout = sharePrintLayout;
    this.shareReceiptTv = shareReceiptTv;
    this.topLayout = topLayout;
    this.tvDeemedSuccess = tvDeemedSuccess;
    this.tvRefid = tvRefid;
    this.tvTransactionStatus = tvTransactionStatus;
    this.txnDetailsLayout = txnDetailsLayout;
    this.txnStatusLabel = txnStatusLabel;
    this.txnStatusValue = txnStatusValue;
    this.txnSuccessFailureDesc = txnSuccessFailureDesc;
    this.txnTypeLabel = txnTypeLabel;
    this.txnTypeValue = txnTypeValue;
    this.view = view;
  }

  /**
   * Returns the root bind received, typed as ConstraintLayout, which narrows the View return type
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params;
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static DebitTrasactionCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static DebitTrasactionCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses parent only to build the root's layout params and
    // returns the inflated root rather than parent; attaching, when asked, happens through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.debit_trasaction_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when an id is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Nothing here checks which layout rootView came from. Any tree with a ConstraintLayout root
   * that contains all these ids binds successfully.
   */
  @NonNull
  public static DebitTrasactionCompletedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each step sets id before its lookup, so on break id names the missing view; when several are
    // absent, only the first in this order is reported.
    missingId: {
      id = R.id.account_balance_label;
      // findViewById searches rootView and its descendants, so a view anywhere in the tree under
      // this id satisfies the check.
      TondoCorpTextView accountBalanceLabel = rootView.findViewById(id);
      if (accountBalanceLabel == null) {
        break missingId;
      }

      id = R.id.account_balance_value;
      TondoCorpTextView accountBalanceValue = rootView.findViewById(id);
      if (accountBalanceValue == null) {
        break missingId;
      }

      id = R.id.additional_message_label;
      TondoCorpTextView additionalMessageLabel = rootView.findViewById(id);
      if (additionalMessageLabel == null) {
        break missingId;
      }

      id = R.id.additional_message_value;
      TondoCorpTextView additionalMessageValue = rootView.findViewById(id);
      if (additionalMessageValue == null) {
        break missingId;
      }

      id = R.id.available_balance_label;
      TondoCorpTextView availableBalanceLabel = rootView.findViewById(id);
      if (availableBalanceLabel == null) {
        break missingId;
      }

      id = R.id.available_balance_value;
      TondoCorpTextView availableBalanceValue = rootView.findViewById(id);
      if (availableBalanceValue == null) {
        break missingId;
      }

      id = R.id.bank_label;
      TondoCorpTextView bankLabel = rootView.findViewById(id);
      if (bankLabel == null) {
        break missingId;
      }

      id = R.id.bank_value;
      TondoCorpTextView bankValue = rootView.findViewById(id);
      if (bankValue == null) {
        break missingId;
      }

      // The local's declared type must match the view's real class; a non-Button under btn_home
      // makes this assignment throw ClassCastException rather than take the null branch.
      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.card_number_label;
      TondoCorpTextView cardNumberLabel = rootView.findViewById(id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.card_number_value;
      TondoCorpTextView cardNumberValue = rootView.findViewById(id);
      if (cardNumberValue == null) {
        break missingId;
      }

      id = R.id.date_label;
      TondoCorpTextView dateLabel = rootView.findViewById(id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.date_value;
      TondoCorpTextView dateValue = rootView.findViewById(id);
      if (dateValue == null) {
        break missingId;
      }

      // Plain View lookups accept any view class, so they can fail only when the id is absent.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_details;
      View dividerDetails = rootView.findViewById(id);
      if (dividerDetails == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.mobile_number_label;
      TondoCorpTextView mobileNumberLabel = rootView.findViewById(id);
      if (mobileNumberLabel == null) {
        break missingId;
      }

      id = R.id.mobile_number_value;
      TondoCorpTextView mobileNumberValue = rootView.findViewById(id);
      if (mobileNumberValue == null) {
        break missingId;
      }

      id = R.id.print_receipt_tv;
      ConstraintLayout printReceiptTv = rootView.findViewById(id);
      if (printReceiptTv == null) {
        break missingId;
      }

      id = R.id.printer_icon;
      ImageView printerIcon = rootView.findViewById(id);
      if (printerIcon == null) {
        break missingId;
      }

      id = R.id.rrn_number_label;
      TondoCorpTextView rrnNumberLabel = rootView.findViewById(id);
      if (rrnNumberLabel == null) {
        break missingId;
      }

      id = R.id.rrn_number_value;
      TondoCorpTextView rrnNumberValue = rootView.findViewById(id);
      if (rrnNumberValue == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_print_layout;
      ConstraintLayout sharePrintLayout = rootView.findViewById(id);
      if (sharePrintLayout == null) {
        break missingId;
      }

      id = R.id.share_receipt_tv;
      ConstraintLayout shareReceiptTv = rootView.findViewById(id);
      if (shareReceiptTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_deemed_success;
      TondoCorpTextView tvDeemedSuccess = rootView.findViewById(id);
      if (tvDeemedSuccess == null) {
        break missingId;
      }

      id = R.id.tv_refid;
      TondoCorpTextView tvRefid = rootView.findViewById(id);
      if (tvRefid == null) {
        break missingId;
      }

      id = R.id.tv_transaction_status;
      TondoCorpTextView tvTransactionStatus = rootView.findViewById(id);
      if (tvTransactionStatus == null) {
        break missingId;
      }

      id = R.id.txn_details_layout;
      ConstraintLayout txnDetailsLayout = rootView.findViewById(id);
      if (txnDetailsLayout == null) {
        break missingId;
      }

      id = R.id.txn_status_label;
      TondoCorpTextView txnStatusLabel = rootView.findViewById(id);
      if (txnStatusLabel == null) {
        break missingId;
      }

      id = R.id.txn_status_value;
      TondoCorpTextView txnStatusValue = rootView.findViewById(id);
      if (txnStatusValue == null) {
        break missingId;
      }

      id = R.id.txn_success_failure_desc;
      TondoCorpTextView txnSuccessFailureDesc = rootView.findViewById(id);
      if (txnSuccessFailureDesc == null) {
        break missingId;
      }

      id = R.id.txn_type_label;
      TondoCorpTextView txnTypeLabel = rootView.findViewById(id);
      if (txnTypeLabel == null) {
        break missingId;
      }

      id = R.id.txn_type_value;
      TondoCorpTextView txnTypeValue = rootView.findViewById(id);
      if (txnTypeValue == null) {
        break missingId;
      }

      // Last check; reaching the return below means all 36 lookups found a view.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new DebitTrasactionCompletedBinding((ConstraintLayout) rootView, accountBalanceLabel,
          accountBalanceValue, additionalMessageLabel, additionalMessageValue,
          availableBalanceLabel, availableBalanceValue, bankLabel, bankValue, btnHome,
          cardNumberLabel, cardNumberValue, dateLabel, dateValue, divider, dividerDetails,
          imageView3, mobileNumberLabel, mobileNumberValue, printReceiptTv, printerIcon,
          rrnNumberLabel, rrnNumberValue, shareIcon, sharePrintLayout, shareReceiptTv, topLayout,
          tvDeemedSuccess, tvRefid, tvTransactionStatus, txnDetailsLayout, txnStatusLabel,
          txnStatusValue, txnSuccessFailureDesc, txnTypeLabel, txnTypeValue, view);
    }
    // Reached only through a break. For example, if the first seven views were found and
    // bank_value is absent, id equals R.id.bank_value and its full resource name is fetched here.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
