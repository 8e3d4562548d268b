/*
 * Wraps the completed-transaction layout in an object that holds a typed reference to each of its
 * 36 named child views plus the root. The views are found once, so later code can read and set
 * them without searching the tree again. Either inflate overload builds the view tree from the
 * layout resource and passes its root to bind. bind looks up every ID in a fixed order and then
 * calls the private constructor with the results. All fields are final and set only there, so an
 * instance is either complete or never exists: the first ID bind cannot find makes it throw
 * instead.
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
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing which
 * concrete layout it holds.
 */
public final class MatmFragmentTransactionCompletedBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which returns it typed as
   * ConstraintLayout.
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
   * The only field typed as a Button; the text fields around it use the custom text view type
   * instead.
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
   * divider, dividerDetails and view are held as plain View, so only View methods are available on
   * them without a cast.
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

  /**
   * A ConstraintLayout container despite the Tv suffix, so text view methods are not available on
   * it.
   */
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

  /**
   * Like printReceiptTv, a ConstraintLayout container rather than a text view.
   */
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
   * Private, so bind is the only caller; it stores each reference without checking, relying on
   * bind having already ruled out null for every argument. The argument order must match bind's
   * call, because most arguments share one type and a swap would still compile.
   */
  private MatmFragmentTransactionCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TondoCorpTextView accountBalanceLabel, @NonNull TondoCorpTextView accountBalanceValue,
      @NonNull TondoCorpTextView additionalMessageLabel,
      @NonNull TondoCorpTextView additionalMessageValue,
      @NonNull TondoCorpTextView availableBalanceLabel,
      @NonNull TondoCorpTextView availableBalanceValue, @NonNull TondoCorpTextView bankLabel,
      @NonNull TondoCorpTextView bankValue, @NonNull Button btnHome,
      @NonNull TondoCorpTextView cardNumberLabel, @NonNull TondoCorpTextView cardNumberValue,
      @NonNull TondoCorpTextView dateLabel, @NonNull TondoCorpTextView dateValue,
      @NonNull View divider, @NonNull View dividerDetails, @NonNull ImageView imageView3,
      @NonNull TondoCorpTextView mobileNumberLabel, @NonNull TondoCorpTextView mobileNumberValue,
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
   * Returns the same root that was passed to bind; the return type narrows ViewBinding's View to
   * ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching; the root comes back
   * detached and must be added to a container by the caller.
   */
  @NonNull
  public static MatmFragmentTransactionCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatmFragmentTransactionCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attaching, so the parent only supplies layout params
    // for the root; attaching, when asked for, happens separately just below.
    View root = inflater.inflate(R.layout.matm_fragment_transaction_completed, parent, false);
    // With attachToParent true the parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so if a required ID is missing, the exception comes after
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required ID in turn with findViewById, which searches rootView and its
   * descendants. It returns a fully populated binding only when all 36 are found. rootView must be
   * a ConstraintLayout, or the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static MatmFragmentTransactionCompletedBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so after a break it still holds the ID that failed,
    // which the error path then turns into a name.
    int id;
    // Labeled block used as a forward jump: any break skips the return and lands on the error path
    // after the block, while passing every check returns from inside it.
    missingId: {
      // Lookups run in field order, so when several IDs are missing only the first is reported;
      // for example, a layout missing both bank_label and view fails on bank_label.
      id = R.id.account_balance_label;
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

      id = R.id.btn_home;
      // findViewById is generic, so the declared variable type sets the cast; a view with this ID
      // that is not a Button throws ClassCastException here rather than returning null.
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

      // The root cast is checked only at run time: a root of any other type throws
      // ClassCastException here, even after every lookup succeeded.
      return new MatmFragmentTransactionCompletedBinding((ConstraintLayout) rootView,
          accountBalanceLabel, accountBalanceValue, additionalMessageLabel, additionalMessageValue,
          availableBalanceLabel, availableBalanceValue, bankLabel, bankValue, btnHome,
          cardNumberLabel, cardNumberValue, dateLabel, dateValue, divider, dividerDetails,
          imageView3, mobileNumberLabel, mobileNumberValue, printReceiptTv, printerIcon,
          rrnNumberLabel, rrnNumberValue, shareIcon, sharePrintLayout, shareReceiptTv, topLayout,
          tvDeemedSuccess, tvRefid, tvTransactionStatus, txnDetailsLayout, txnStatusLabel,
          txnStatusValue, txnSuccessFailureDesc, txnTypeLabel, txnTypeValue, view);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing share_icon is
    // reported with an id/share_icon ending rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the null that findViewById returned for that ID; the
    // message carries the name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
