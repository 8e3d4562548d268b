/*
 * Binds the instant_ledger_header layout. inflate builds the tree from
 * R.layout.instant_ledger_header and passes its root to bind, which resolves twenty-one child ids
 * in a fixed order and constructs the binding only when every one is found. The object keeps final
 * references to those views and to the RelativeLayout root, so code using it reads the fields
 * directly instead of searching the tree again. A root of another class, a child of the wrong
 * class or any absent id makes bind throw. A new field therefore needs an id in the layout, a
 * lookup step in bind and a constructor parameter in matching order.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class InstantLedgerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SecureInputView edtMobileNo;

  @NonNull
  public final SecureInputView etInstantLedgerHeader;

  @NonNull
  public final TextInputLayout inputLayoutMobileNo;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llHeaderInnerBottomButtons;

  @NonNull
  public final LinearLayout llHeaderInnerTopFields;

  @NonNull
  public final LinearLayout llHeaderOuter;

  @NonNull
  public final LinearLayout llSummaryContainer;

  @NonNull
  public final LinearLayout llTranStatus;

  @NonNull
  public final RelativeLayout rlHeaderInner;

  /**
   * rlHeaderInner and rlHeaderMain are both found by id; either could be the root itself if the
   * root carries that id, since findViewById also checks the view it is called on.
   */
  @NonNull
  public final RelativeLayout rlHeaderMain;

  @NonNull
  public final Spinner spnTrnsStatus;

  @NonNull
  public final Spinner spnTrnsType;

  /**
   * Declared as Button, as is tvSearch, unlike the other tv-prefixed fields, so the layout's
   * tv_cancel view must be a Button or subclass or bind fails with ClassCastException.
   */
  @NonNull
  public final Button tvCancel;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final Button tvSearch;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvToDate;

  /**
   * Parameter order must match the argument order in bind's constructor call; several neighbours
   * share a type, so a swap would still compile and bind the wrong view to a field.
   */
  private InstantLedgerHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull SecureInputView edtMobileNo, @NonNull SecureInputView etInstantLedgerHeader,
      @NonNull TextInputLayout inputLayoutMobileNo, @NonNull LinearLayout llCategory,
      @NonNull LinearLayout llHeaderInnerBottomButtons,
      @NonNull LinearLayout llHeaderInnerTopFields, @NonNull LinearLayout llHeaderOuter,
      @NonNull LinearLayout llSummaryContainer, @NonNull LinearLayout llTranStatus,
      @NonNull RelativeLayout rlHeaderInner, @NonNull RelativeLayout rlHeaderMain,
      @NonNull Spinner spnTrnsStatus, @NonNull Spinner spnTrnsType, @NonNull Button tvCancel,
      @NonNull TextView tvCategory, @NonNull TextView tvEmptyView, @NonNull TextView tvFromDate,
      @NonNull TextView tvModify, @NonNull Button tvSearch, @NonNull TextView tvSummary,
      @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.edtMobileNo = edtMobileNo;
    this.etInstantLedgerHeader = etInstantLedgerHeader;
    this.inputLayoutMobileNo = inputLayoutMobileNo;
    this.llCategory = llCategory;
    this.llHeaderInnerBottomButtons = llHeaderInnerBottomButtons;
    this.llHeaderInnerTopFields = llHeaderInnerTopFields;
    this.llHeaderOuter = llHeaderOuter;
    this.llSummaryContainer = llSummaryContainer;
    this.llTranStatus = llTranStatus;
    this.rlHeaderInner = rlHeaderInner;
    this.rlHeaderMain = rlHeaderMain;
    this.spnTrnsStatus = spnTrnsStatus;
    this.spnTrnsType = spnTrnsType;
    this.tvCancel = tvCancel;
    this.tvCategory = tvCategory;
    this.tvEmptyView = tvEmptyView;
    this.tvFromDate = tvFromDate;
    this.tvModify = tvModify;
    this.tvSearch = tvSearch;
    this.tvSummary = tvSummary;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstantLedgerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root's layout_ attributes get no parent to interpret them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstantLedgerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the root detached while giving it layout params of the
    // parent's type; the optional addView below then attaches it with those params.
    View root = inflater.inflate(R.layout.instant_ledger_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstantLedgerHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id naming the failed view; e.g.
    // if all views through ll_category are found but ll_header_inner_bottom_buttons is not, the
    // exception names that id and the remaining sixteen are skipped.
    missingId: {
      id = R.id.edt_mobile_no;
      // The result is cast to SecureInputView at assignment, so a view of another class under this
      // id throws ClassCastException instead of reaching the missing-id path.
      SecureInputView edtMobileNo = rootView.findViewById(id);
      if (edtMobileNo == null) {
        break missingId;
      }

      id = R.id.et_instant_ledger_header;
      SecureInputView etInstantLedgerHeader = rootView.findViewById(id);
      if (etInstantLedgerHeader == null) {
        break missingId;
      }

      id = R.id.input_layout_mobile_no;
      TextInputLayout inputLayoutMobileNo = rootView.findViewById(id);
      if (inputLayoutMobileNo == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = rootView.findViewById(id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_header_inner_bottom_buttons;
      LinearLayout llHeaderInnerBottomButtons = rootView.findViewById(id);
      if (llHeaderInnerBottomButtons == null) {
        break missingId;
      }

      id = R.id.ll_header_inner_top_fields;
      LinearLayout llHeaderInnerTopFields = rootView.findViewById(id);
      if (llHeaderInnerTopFields == null) {
        break missingId;
      }

      id = R.id.ll_header_outer;
      LinearLayout llHeaderOuter = rootView.findViewById(id);
      if (llHeaderOuter == null) {
        break missingId;
      }

      id = R.id.ll_summary_container;
      LinearLayout llSummaryContainer = rootView.findViewById(id);
      if (llSummaryContainer == null) {
        break missingId;
      }

      id = R.id.ll_tran_status;
      LinearLayout llTranStatus = rootView.findViewById(id);
      if (llTranStatus == null) {
        break missingId;
      }

      id = R.id.rl_header_inner;
      RelativeLayout rlHeaderInner = rootView.findViewById(id);
      if (rlHeaderInner == null) {
        break missingId;
      }

      id = R.id.rl_header_main;
      RelativeLayout rlHeaderMain = rootView.findViewById(id);
      if (rlHeaderMain == null) {
        break missingId;
      }

      id = R.id.spn_trns_status;
      Spinner spnTrnsStatus = rootView.findViewById(id);
      if (spnTrnsStatus == null) {
        break missingId;
      }

      id = R.id.spn_trns_type;
      Spinner spnTrnsType = rootView.findViewById(id);
      if (spnTrnsType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      Button tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = rootView.findViewById(id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = rootView.findViewById(id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_search;
      // tv_search, like tv_cancel, is cast to Button here, so a plain TextView under this id
      // fails.
      Button tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = rootView.findViewById(id);
      if (tvToDate == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all twenty-one lookups succeed, so a root of
      // the wrong class fails here with ClassCastException, not with the missing-view message.
      return new InstantLedgerHeaderBinding((RelativeLayout) rootView, edtMobileNo,
          etInstantLedgerHeader, inputLayoutMobileNo, llCategory, llHeaderInnerBottomButtons,
          llHeaderInnerTopFields, llHeaderOuter, llSummaryContainer, llTranStatus, rlHeaderInner,
          rlHeaderMain, spnTrnsStatus, spnTrnsType, tvCancel, tvCategory, tvEmptyView, tvFromDate,
          tvModify, tvSearch, tvSummary, tvToDate);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
