/*
 * Binds the listview_item layout: a ConstraintLayout row with an image, a separator view, and
 * header and value TextView pairs for customer number, payment mode, payment status, RRN,
 * transaction date and transaction ID. The row also has a transaction-details label and a
 * resend-receipt text. inflate creates the row and passes its root to bind, which checks sixteen
 * children by id before calling the private constructor. The public final fields give direct
 * access to those views, and a layout lacking any required id fails at bind time with a
 * NullPointerException naming that id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view Binding object generated for the listview_item layout file.
 */
public final class ListviewItemBinding implements ViewBinding {
  /**
   * This is the row's root; clTxnDetails holds the same object, because bind assigns the root to
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * To display cl TxnDetails Constraint layout
   */
  @NonNull
  public final ConstraintLayout clTxnDetails;

  /**
   * Resolved from id image; the cast in bind throws ClassCastException if that id belongs to a
   * view that is not an ImageView.
   */
  @NonNull
  public final ImageView image;

  /**
   * To display line view
   */
  @NonNull
  public final View line2;

  /**
   * To display tv Customer No Header
   */
  @NonNull
  public final TextView tvCustomerNo;

  /**
   * To display tv Customer No Value
   */
  @NonNull
  public final TextView tvCustomerNoVal;

  /**
   * To display tv Payment Mode Header
   */
  @NonNull
  public final TextView tvPaymentMode;

  /**
   * To display tv Payment Mode Value
   */
  @NonNull
  public final TextView tvPaymentModeVal;

  /**
   * To display tv Payment Status Header
   */
  @NonNull
  public final TextView tvPaymentStatus;

  /**
   * To display tv Payment Status value
   */
  @NonNull
  public final TextView tvPaymentStatusVal;

  /**
   * To display tv RRN header
   */
  @NonNull
  public final TextView tvRRN;

  /**
   * To display tv RRN Value
   */
  @NonNull
  public final TextView tvRRNValue;

  /**
   * To display tv Resend
   */
  @NonNull
  public final TextView tvResendReceipt;

  /**
   * To display tv Txn date Header
   */
  @NonNull
  public final TextView tvTxnDate;

  /**
   * To display tv Txn date value
   */
  @NonNull
  public final TextView tvTxnDateValue;

  /**
   * To display tv Txn Details
   */
  @NonNull
  public final TextView tvTxnDetails;

  /**
   * To display tv Txn ID
   */
  @NonNull
  public final TextView tvTxnId;

  /**
   * To display tv Txn IDValue
   */
  @NonNull
  public final TextView tvTxnIdValue;

  /**
   * Takes the root first and then each child in the same order bind looks them up; clTxnDetails
   * arrives as the root itself.
   */
  private ListviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTxnDetails, @NonNull ImageView image, @NonNull View line2,
      @NonNull TextView tvCustomerNo, @NonNull TextView tvCustomerNoVal,
      @NonNull TextView tvPaymentMode, @NonNull TextView tvPaymentModeVal,
      @NonNull TextView tvPaymentStatus, @NonNull TextView tvPaymentStatusVal,
      @NonNull TextView tvRRN, @NonNull TextView tvRRNValue, @NonNull TextView tvResendReceipt,
      @NonNull TextView tvTxnDate, @NonNull TextView tvTxnDateValue, @NonNull TextView tvTxnDetails,
      @NonNull TextView tvTxnId, @NonNull TextView tvTxnIdValue) {
    this.rootView = rootView;
    this.clTxnDetails = clTxnDetails;
    this.image = image;
    this.line2 = line2;
    this.tvCustomerNo = tvCustomerNo;
    this.tvCustomerNoVal = tvCustomerNoVal;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPaymentModeVal = tvPaymentModeVal;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPaymentStatusVal = tvPaymentStatusVal;
    this.tvRRN = tvRRN;
    this.tvRRNValue = tvRRNValue;
    this.tvResendReceipt = tvResendReceipt;
    this.tvTxnDate = tvTxnDate;
    this.tvTxnDateValue = tvTxnDateValue;
    this.tvTxnDetails = tvTxnDetails;
    this.tvTxnId = tvTxnId;
    this.tvTxnIdValue = tvTxnIdValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent, so the row gets no container layout params. The
    // three-argument form with a real parent and attachToParent false keeps the layout_width and
    // layout_height the row declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the row, not the parent. If
    // attachToParent is true and the parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // There is no lookup here: the root serves as clTxnDetails, so this step cannot fail. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clTxnDetails = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line2;
      // There is no cast here, so any view type carrying id line2 is accepted.
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      // From here each TextView is checked in field order. A lookup that returns null jumps
      // straight to the exception with id still holding that view's id, so later views are not
      // examined. For example, if tvRRN and tvTxnId are both absent, only tvRRN is reported.
      id = R.id.tvCustomerNo;
      TextView tvCustomerNo = (TextView) rootView.findViewById(id);
      if (tvCustomerNo == null) {
        break missingId;
      }

      id = R.id.tvCustomerNoVal;
      TextView tvCustomerNoVal = (TextView) rootView.findViewById(id);
      if (tvCustomerNoVal == null) {
        break missingId;
      }

      id = R.id.tvPaymentMode;
      TextView tvPaymentMode = (TextView) rootView.findViewById(id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvPaymentModeVal;
      TextView tvPaymentModeVal = (TextView) rootView.findViewById(id);
      if (tvPaymentModeVal == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = (TextView) rootView.findViewById(id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatusVal;
      TextView tvPaymentStatusVal = (TextView) rootView.findViewById(id);
      if (tvPaymentStatusVal == null) {
        break missingId;
      }

      id = R.id.tvRRN;
      TextView tvRRN = (TextView) rootView.findViewById(id);
      if (tvRRN == null) {
        break missingId;
      }

      id = R.id.tvRRNValue;
      TextView tvRRNValue = (TextView) rootView.findViewById(id);
      if (tvRRNValue == null) {
        break missingId;
      }

      id = R.id.tvResendReceipt;
      TextView tvResendReceipt = (TextView) rootView.findViewById(id);
      if (tvResendReceipt == null) {
        break missingId;
      }

      id = R.id.tvTxnDate;
      TextView tvTxnDate = (TextView) rootView.findViewById(id);
      if (tvTxnDate == null) {
        break missingId;
      }

      id = R.id.tvTxnDateValue;
      TextView tvTxnDateValue = (TextView) rootView.findViewById(id);
      if (tvTxnDateValue == null) {
        break missingId;
      }

      id = R.id.tvTxnDetails;
      TextView tvTxnDetails = (TextView) rootView.findViewById(id);
      if (tvTxnDetails == null) {
        break missingId;
      }

      id = R.id.tvTxnId;
      TextView tvTxnId = (TextView) rootView.findViewById(id);
      if (tvTxnId == null) {
        break missingId;
      }

      id = R.id.tvTxnIdValue;
      TextView tvTxnIdValue = (TextView) rootView.findViewById(id);
      if (tvTxnIdValue == null) {
        break missingId;
      }

      return new ListviewItemBinding((ConstraintLayout) rootView, clTxnDetails, image, line2,
          tvCustomerNo, tvCustomerNoVal, tvPaymentMode, tvPaymentModeVal, tvPaymentStatus,
          tvPaymentStatusVal, tvRRN, tvRRNValue, tvResendReceipt, tvTxnDate, tvTxnDateValue,
          tvTxnDetails, tvTxnId, tvTxnIdValue);
    }
    // Here id is always one of the R.id values looked up above. getResourceName turns it back into
    // its full resource name for the message, such as one ending in id/tvRRN.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
