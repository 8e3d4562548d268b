/*
 * Binds the aadhaar_pay_date_to_from_view layout, whose root is a CardView, to typed fields for
 * its date, mobile-number, filter and spinner views. Both inflate overloads end in bind(), which
 * looks up each required view by id and builds the immutable holder, and getRoot() returns the
 * inflated card. A missing required view ends binding with a NullPointerException naming that id,
 * so a layout edit that drops or renames one of these ids breaks every caller at runtime.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class AadhaarPayDateToFromViewBinding implements ViewBinding {
  private final CardView rootView;

  public final Button btnGo;

  public final CardView cvDate;

  public final SecureInputView edtMobileNo;

  public final TextInputLayout inputLayoutMobileNo;

  public final ImageView ivFilter;

  public final LinearLayout llHeaderInnerTopFields;

  public final LinearLayout llTranStatus;

  public final LinearLayout llTransType;

  public final RelativeLayout rlHeaderInner;

  public final Spinner spnStatusType;

  public final Spinner spnTxnType;

  public final TextView tvFromDate;

  public final TextView tvToDate;

  /**
   * Private so instances come only from bind(), after every lookup has succeeded.
   */
  private AadhaarPayDateToFromViewBinding(CardView rootView, Button btnGo, CardView cvDate,
      SecureInputView edtMobileNo, TextInputLayout inputLayoutMobileNo, ImageView ivFilter,
      LinearLayout llHeaderInnerTopFields, LinearLayout llTranStatus, LinearLayout llTransType,
      RelativeLayout rlHeaderInner, Spinner spnStatusType, Spinner spnTxnType, TextView tvFromDate,
      TextView tvToDate) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.cvDate = cvDate;
    this.edtMobileNo = edtMobileNo;
    this.inputLayoutMobileNo = inputLayoutMobileNo;
    this.ivFilter = ivFilter;
    this.llHeaderInnerTopFields = llHeaderInnerTopFields;
    this.llTranStatus = llTranStatus;
    this.llTransType = llTransType;
    this.rlHeaderInner = rlHeaderInner;
    this.spnStatusType = spnStatusType;
    this.spnTxnType = spnTxnType;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static AadhaarPayDateToFromViewBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  public static AadhaarPayDateToFromViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds the view manually when asked; attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.aadhaar_pay_date_to_from_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AadhaarPayDateToFromViewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_go;
      // Lookups run in a fixed order, so when several ids are missing the exception names the
      // first one in this sequence, starting with btn_go.
      Button btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      // The root itself is the cvDate view and is not searched for; a root that is not a CardView
      // fails here with ClassCastException rather than the missing-view error.
      CardView cvDate = (CardView) rootView;

      id = R.id.edt_mobile_no;
      SecureInputView edtMobileNo = rootView.findViewById(id);
      if (edtMobileNo == null) {
        break missingId;
      }

      id = R.id.input_layout_mobile_no;
      TextInputLayout inputLayoutMobileNo = rootView.findViewById(id);
      if (inputLayoutMobileNo == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_header_inner_top_fields;
      LinearLayout llHeaderInnerTopFields = rootView.findViewById(id);
      if (llHeaderInnerTopFields == null) {
        break missingId;
      }

      id = R.id.ll_tran_status;
      LinearLayout llTranStatus = rootView.findViewById(id);
      if (llTranStatus == null) {
        break missingId;
      }

      id = R.id.ll_trans_type;
      LinearLayout llTransType = rootView.findViewById(id);
      if (llTransType == null) {
        break missingId;
      }

      id = R.id.rl_header_inner;
      RelativeLayout rlHeaderInner = rootView.findViewById(id);
      if (rlHeaderInner == null) {
        break missingId;
      }

      id = R.id.spn_status_type;
      Spinner spnStatusType = rootView.findViewById(id);
      if (spnStatusType == null) {
        break missingId;
      }

      id = R.id.spn_txn_type;
      Spinner spnTxnType = rootView.findViewById(id);
      if (spnTxnType == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = rootView.findViewById(id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = rootView.findViewById(id);
      if (tvToDate == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new AadhaarPayDateToFromViewBinding((CardView) rootView, btnGo, cvDate, edtMobileNo,
          inputLayoutMobileNo, ivFilter, llHeaderInnerTopFields, llTranStatus, llTransType,
          rlHeaderInner, spnStatusType, spnTxnType, tvFromDate, tvToDate);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The name has the package:type/entry form, for example "Missing required view with ID:
    // com.zalmevex.apblib:id/btn_go".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
