/*
 * Binds the fragment_order_debit_detail layout, whose root is a LinearLayoutCompat holding a
 * ConstraintLayout, a separator view and thirteen text views. The inflate overloads produce a
 * detached or manually attached root and pass it to bind. bind resolves each of the fifteen
 * children in a fixed order and builds the immutable binding only when all exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentOrderDebitDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat so getRoot can return that type; bind casts the incoming root to
   * it.
   */
  private final LinearLayoutCompat rootView;

  public final ConstraintLayout clTxnDetails;

  public final View line2;

  public final TextView tvCustomerNo;

  public final TextView tvCustomerNoVal;

  public final TextView tvDialogGstCaptureTitle;

  public final TextView tvName;

  public final TextView tvPaymentMode;

  public final TextView tvPaymentModeVal;

  public final TextView tvRRN;

  public final TextView tvRRNValue;

  public final TextView tvTxnDate;

  public final TextView tvTxnDetails;

  public final TextView tvTxnId;

  public final TextView tvTxnIdValue;

  public final TextView tvamount;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private FragmentOrderDebitDetailBinding(LinearLayoutCompat rootView,
      ConstraintLayout clTxnDetails, View line2, TextView tvCustomerNo,
      TextView tvCustomerNoVal, TextView tvDialogGstCaptureTitle,
      TextView tvName, TextView tvPaymentMode, TextView tvPaymentModeVal,
      TextView tvRRN, TextView tvRRNValue, TextView tvTxnDate,
      TextView tvTxnDetails, TextView tvTxnId, TextView tvTxnIdValue,
      TextView tvamount) {
    this.rootView = rootView;
    this.clTxnDetails = clTxnDetails;
    this.line2 = line2;
    this.tvCustomerNo = tvCustomerNo;
    this.tvCustomerNoVal = tvCustomerNoVal;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
    this.tvName = tvName;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPaymentModeVal = tvPaymentModeVal;
    this.tvRRN = tvRRN;
    this.tvRRNValue = tvRRNValue;
    this.tvTxnDate = tvTxnDate;
    this.tvTxnDetails = tvTxnDetails;
    this.tvTxnId = tvTxnId;
    this.tvTxnIdValue = tvTxnIdValue;
    this.tvamount = tvamount;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are not applied and the caller must attach
   * getRoot().
   */
  public static FragmentOrderDebitDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOrderDebitDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself, which bind needs; parent still
    // shapes the layout params. Manual attaching requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_debit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree rooted at a LinearLayoutCompat that contains all fifteen ids, at any nesting
   * depth.
   */
  public static FragmentOrderDebitDetailBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup; if cl_txn_details and line2 are found but tvCustomerNo is
      // not, the block is left with id equal to R.id.tvCustomerNo, and no later id is checked.
      id = R.id.cl_txn_details;
      ConstraintLayout clTxnDetails = rootView.findViewById(id);
      if (clTxnDetails == null) {
        break missingId;
      }

      id = R.id.line2;
      // Typed as plain View, so any view class under this id is accepted.
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvCustomerNo;
      TextView tvCustomerNo = rootView.findViewById(id);
      if (tvCustomerNo == null) {
        break missingId;
      }

      id = R.id.tvCustomerNoVal;
      TextView tvCustomerNoVal = rootView.findViewById(id);
      if (tvCustomerNoVal == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = rootView.findViewById(id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPaymentMode;
      TextView tvPaymentMode = rootView.findViewById(id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tvPaymentModeVal;
      TextView tvPaymentModeVal = rootView.findViewById(id);
      if (tvPaymentModeVal == null) {
        break missingId;
      }

      id = R.id.tvRRN;
      TextView tvRRN = rootView.findViewById(id);
      if (tvRRN == null) {
        break missingId;
      }

      id = R.id.tvRRNValue;
      TextView tvRRNValue = rootView.findViewById(id);
      if (tvRRNValue == null) {
        break missingId;
      }

      id = R.id.tvTxnDate;
      TextView tvTxnDate = rootView.findViewById(id);
      if (tvTxnDate == null) {
        break missingId;
      }

      id = R.id.tvTxnDetails;
      TextView tvTxnDetails = rootView.findViewById(id);
      if (tvTxnDetails == null) {
        break missingId;
      }

      id = R.id.tvTxnId;
      TextView tvTxnId = rootView.findViewById(id);
      if (tvTxnId == null) {
        break missingId;
      }

      id = R.id.tvTxnIdValue;
      TextView tvTxnIdValue = rootView.findViewById(id);
      if (tvTxnIdValue == null) {
        break missingId;
      }

      id = R.id.tvamount;
      TextView tvamount = rootView.findViewById(id);
      if (tvamount == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; a root of another type fails this cast
      // with ClassCastException.
      return new FragmentOrderDebitDetailBinding((LinearLayoutCompat) rootView, clTxnDetails, line2,
          tvCustomerNo, tvCustomerNoVal, tvDialogGstCaptureTitle, tvName, tvPaymentMode,
          tvPaymentModeVal, tvRRN, tvRRNValue, tvTxnDate, tvTxnDetails, tvTxnId, tvTxnIdValue,
          tvamount);
    }
    // Reached only through a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
