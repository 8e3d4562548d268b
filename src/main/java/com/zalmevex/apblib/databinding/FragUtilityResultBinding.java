/*
 * Binds the views of the frag_utility_result layout to typed final fields, so callers reach each
 * view without their own lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and hands the root to bind, or from bind directly with a root they already
 * inflated. bind looks up 37 child views by id in a fixed order. The first absent view aborts the
 * whole bind with a NullPointerException naming its id, so an instance exists only when every view
 * was found. The root must be a LinearLayout, since bind casts it to one, and each field is set
 * once in the private constructor.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one reference per required view; because the constructor is private, instances come only
 * from bind, whose null checks ensure no field is null.
 */
public final class FragUtilityResultBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to LinearLayout; getRoot hands it out so callers can
   * attach or display the whole layout.
   */
  private final LinearLayout rootView;

  public final Button btnUtilityResultHome;

  public final ImageView imgUtilityBbpsResult;

  public final ImageView imgUtilityResult;

  public final LinearLayout llUtilitiesResultCcf;

  public final LinearLayout llUtilitiesResultDirectPay;

  public final LinearLayout llUtilitiesResultTotal;

  public final RelativeLayout rlImgUtilityBbpsResult;

  public final TextView tvBillerCcfTitle;

  public final TextView tvBillerCcfValue;

  public final TextView tvCustomerName;

  public final TextView tvCutomerNameTitle;

  public final TextView tvFragUtilityResultBillerName;

  public final TextView tvFragUtilityResultErrMsg;

  public final TextView tvFragUtilityResultStatus;

  public final TextView tvFragUtilityResultTitle;

  public final TextView tvResultBillerAmount;

  public final TextView tvResultBillerAmountTitle;

  public final TextView tvResultBillerCustomerNumber;

  public final TextView tvResultBillerCustomerNumberTitle;

  public final TextView tvResultBillerOnboardingText;

  public final TextView tvResultBillerRef1;

  public final TextView tvResultBillerRef1Title;

  public final TextView tvResultBillerRef2;

  public final TextView tvResultBillerRef2Title;

  public final TextView tvResultBillerRef3;

  public final TextView tvResultBillerRef3Title;

  public final TextView tvResultBillerRef4;

  public final TextView tvResultBillerRef4Title;

  public final TextView tvResultBillerRef5;

  public final TextView tvResultBillerRef5Title;

  public final TextView tvResultBillerTotalAmount;

  public final TextView tvResultBillerTotalAmountTitle;

  public final TextView tvResultBillerTxn;

  public final TextView tvResultBillerTxnTitle;

  public final TextView tvResultBillerTxntime;

  public final TextView tvResultBillerTxntimeTitle;

  /**
   * Declared as plain View, so any view type carrying the view_ccf id is accepted; the other
   * lookups assign to specific types and throw ClassCastException if the layout's view has another
   * type.
   */
  public final View viewCcf;

  /**
   * Takes the root plus the 37 views in the order bind passes them; it stores references without
   * checking, so the non-null guarantee rests on bind being its only caller.
   */
  private FragUtilityResultBinding(LinearLayout rootView,
      Button btnUtilityResultHome, ImageView imgUtilityBbpsResult,
      ImageView imgUtilityResult, LinearLayout llUtilitiesResultCcf,
      LinearLayout llUtilitiesResultDirectPay, LinearLayout llUtilitiesResultTotal,
      RelativeLayout rlImgUtilityBbpsResult, TextView tvBillerCcfTitle,
      TextView tvBillerCcfValue, TextView tvCustomerName,
      TextView tvCutomerNameTitle, TextView tvFragUtilityResultBillerName,
      TextView tvFragUtilityResultErrMsg, TextView tvFragUtilityResultStatus,
      TextView tvFragUtilityResultTitle, TextView tvResultBillerAmount,
      TextView tvResultBillerAmountTitle, TextView tvResultBillerCustomerNumber,
      TextView tvResultBillerCustomerNumberTitle,
      TextView tvResultBillerOnboardingText, TextView tvResultBillerRef1,
      TextView tvResultBillerRef1Title, TextView tvResultBillerRef2,
      TextView tvResultBillerRef2Title, TextView tvResultBillerRef3,
      TextView tvResultBillerRef3Title, TextView tvResultBillerRef4,
      TextView tvResultBillerRef4Title, TextView tvResultBillerRef5,
      TextView tvResultBillerRef5Title, TextView tvResultBillerTotalAmount,
      TextView tvResultBillerTotalAmountTitle, TextView tvResultBillerTxn,
      TextView tvResultBillerTxnTitle, TextView tvResultBillerTxntime,
      TextView tvResultBillerTxntimeTitle, View viewCcf) {
    this.rootView = rootView;
    this.btnUtilityResultHome = btnUtilityResultHome;
    this.imgUtilityBbpsResult = imgUtilityBbpsResult;
    this.imgUtilityResult = imgUtilityResult;
    this.llUtilitiesResultCcf = llUtilitiesResultCcf;
    this.llUtilitiesResultDirectPay = llUtilitiesResultDirectPay;
    this.llUtilitiesResultTotal = llUtilitiesResultTotal;
    this.rlImgUtilityBbpsResult = rlImgUtilityBbpsResult;
    this.tvBillerCcfTitle = tvBillerCcfTitle;
    this.tvBillerCcfValue = tvBillerCcfValue;
    this.tvCustomerName = tvCustomerName;
    this.tvCutomerNameTitle = tvCutomerNameTitle;
    this.tvFragUtilityResultBillerName = tvFragUtilityResultBillerName;
    this.tvFragUtilityResultErrMsg = tvFragUtilityResultErrMsg;
    this.tvFragUtilityResultStatus = tvFragUtilityResultStatus;
    this.tvFragUtilityResultTitle = tvFragUtilityResultTitle;
    this.tvResultBillerAmount = tvResultBillerAmount;
    this.tvResultBillerAmountTitle = tvResultBillerAmountTitle;
    this.tvResultBillerCustomerNumber = tvResultBillerCustomerNumber;
    this.tvResultBillerCustomerNumberTitle = tvResultBillerCustomerNumberTitle;
    this.tvResultBillerOnboardingText = tvResultBillerOnboardingText;
    this.tvResultBillerRef1 = tvResultBillerRef1;
    this.tvResultBillerRef1Title = tvResultBillerRef1Title;
    this.tvResultBillerRef2 = tvResultBillerRef2;
    this.tvResultBillerRef2Title = tvResultBillerRef2Title;
    this.tvResultBillerRef3 = tvResultBillerRef3;
    this.tvResultBillerRef3Title = tvResultBillerRef3Title;
    this.tvResultBillerRef4 = tvResultBillerRef4;
    this.tvResultBillerRef4Title = tvResultBillerRef4Title;
    this.tvResultBillerRef5 = tvResultBillerRef5;
    this.tvResultBillerRef5Title = tvResultBillerRef5Title;
    this.tvResultBillerTotalAmount = tvResultBillerTotalAmount;
    this.tvResultBillerTotalAmountTitle = tvResultBillerTotalAmountTitle;
    this.tvResultBillerTxn = tvResultBillerTxn;
    this.tvResultBillerTxnTitle = tvResultBillerTxnTitle;
    this.tvResultBillerTxntime = tvResultBillerTxntime;
    this.tvResultBillerTxntimeTitle = tvResultBillerTxntimeTitle;
    this.viewCcf = viewCcf;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no LayoutParams are built from a container and the root is returned
   * detached for the caller to place.
   */
  public static FragUtilityResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent may be null and only shapes the root's LayoutParams.
   */
  public static FragUtilityResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater build LayoutParams suited to that parent without
    // attaching; attaching separately below means the returned root is always the layout's own
    // root, not the parent, which a true flag here would return.
    View root = inflater.inflate(R.layout.frag_utility_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the root is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any root that contains these ids, including one inflated elsewhere; findViewById
   * searches rootView and all its descendants, so the views may be nested at any depth.
   */
  public static FragUtilityResultBinding bind(View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    // The labelled block lets each failed lookup skip the return with a single break and land on
    // the shared error path after the block; only a run where every lookup succeeds reaches the
    // constructor.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // first one in this sequence, which need not be the first in the layout.
      id = R.id.btn_utility_result_home;
      Button btnUtilityResultHome = rootView.findViewById(id);
      if (btnUtilityResultHome == null) {
        break missingId;
      }

      id = R.id.img_utility_bbps_result;
      ImageView imgUtilityBbpsResult = rootView.findViewById(id);
      if (imgUtilityBbpsResult == null) {
        break missingId;
      }

      id = R.id.img_utility_result;
      ImageView imgUtilityResult = rootView.findViewById(id);
      if (imgUtilityResult == null) {
        break missingId;
      }

      id = R.id.ll_utilities_result_ccf;
      LinearLayout llUtilitiesResultCcf = rootView.findViewById(id);
      if (llUtilitiesResultCcf == null) {
        break missingId;
      }

      id = R.id.ll_utilities_result_direct_pay;
      LinearLayout llUtilitiesResultDirectPay = rootView.findViewById(id);
      if (llUtilitiesResultDirectPay == null) {
        break missingId;
      }

      id = R.id.ll_utilities_result_total;
      LinearLayout llUtilitiesResultTotal = rootView.findViewById(id);
      if (llUtilitiesResultTotal == null) {
        break missingId;
      }

      id = R.id.rl_img_utility_bbps_result;
      RelativeLayout rlImgUtilityBbpsResult = rootView.findViewById(id);
      if (rlImgUtilityBbpsResult == null) {
        break missingId;
      }

      id = R.id.tv_biller_ccf_title;
      TextView tvBillerCcfTitle = rootView.findViewById(id);
      if (tvBillerCcfTitle == null) {
        break missingId;
      }

      id = R.id.tv_biller_ccf_value;
      TextView tvBillerCcfValue = rootView.findViewById(id);
      if (tvBillerCcfValue == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_cutomer_name_title;
      TextView tvCutomerNameTitle = rootView.findViewById(id);
      if (tvCutomerNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_utility_result_biller_name;
      TextView tvFragUtilityResultBillerName = rootView.findViewById(id);
      if (tvFragUtilityResultBillerName == null) {
        break missingId;
      }

      id = R.id.tv_frag_utility_result_errMsg;
      TextView tvFragUtilityResultErrMsg = rootView.findViewById(id);
      if (tvFragUtilityResultErrMsg == null) {
        break missingId;
      }

      id = R.id.tv_frag_utility_result_status;
      TextView tvFragUtilityResultStatus = rootView.findViewById(id);
      if (tvFragUtilityResultStatus == null) {
        break missingId;
      }

      id = R.id.tv_frag_utility_result_title;
      TextView tvFragUtilityResultTitle = rootView.findViewById(id);
      if (tvFragUtilityResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_amount;
      TextView tvResultBillerAmount = rootView.findViewById(id);
      if (tvResultBillerAmount == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_amount_title;
      TextView tvResultBillerAmountTitle = rootView.findViewById(id);
      if (tvResultBillerAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_customer_number;
      TextView tvResultBillerCustomerNumber = rootView.findViewById(id);
      if (tvResultBillerCustomerNumber == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_customer_number_title;
      TextView tvResultBillerCustomerNumberTitle = rootView.findViewById(id);
      if (tvResultBillerCustomerNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_onboarding_text;
      TextView tvResultBillerOnboardingText = rootView.findViewById(id);
      if (tvResultBillerOnboardingText == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_ref1;
      TextView tvResultBillerRef1 = rootView.findViewById(id);
      if (tvResultBillerRef1 == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_ref1_title;
      TextView tvResultBillerRef1Title = rootView.findViewById(id);
      if (tvResultBillerRef1Title == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_ref2;
      TextView tvResultBillerRef2 = rootView.findViewById(id);
      if (tvResultBillerRef2 == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_ref2_title;
      TextView tvResultBillerRef2Title = rootView.findViewById(id);
      if (tvResultBillerRef2Title == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_ref3;
      TextView tvResultBillerRef3 = rootView.findViewById(id);
      if (tvResultBillerRef3 == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_ref3_title;
      TextView tvResultBillerRef3Title = rootView.findViewById(id);
      if (tvResultBillerRef3Title == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_ref4;
      TextView tvResultBillerRef4 = rootView.findViewById(id);
      if (tvResultBillerRef4 == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_ref4_title;
      TextView tvResultBillerRef4Title = rootView.findViewById(id);
      if (tvResultBillerRef4Title == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_ref5;
      TextView tvResultBillerRef5 = rootView.findViewById(id);
      if (tvResultBillerRef5 == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_ref5_title;
      TextView tvResultBillerRef5Title = rootView.findViewById(id);
      if (tvResultBillerRef5Title == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_total_amount;
      TextView tvResultBillerTotalAmount = rootView.findViewById(id);
      if (tvResultBillerTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_total_amount_title;
      TextView tvResultBillerTotalAmountTitle = rootView.findViewById(id);
      if (tvResultBillerTotalAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_txn;
      TextView tvResultBillerTxn = rootView.findViewById(id);
      if (tvResultBillerTxn == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_txn_title;
      TextView tvResultBillerTxnTitle = rootView.findViewById(id);
      if (tvResultBillerTxnTitle == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_txntime;
      TextView tvResultBillerTxntime = rootView.findViewById(id);
      if (tvResultBillerTxntime == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_txntime_title;
      TextView tvResultBillerTxntimeTitle = rootView.findViewById(id);
      if (tvResultBillerTxntimeTitle == null) {
        break missingId;
      }

      // Last of the 37 lookups; getting past this check means every view was found.
      id = R.id.view_ccf;
      View viewCcf = rootView.findViewById(id);
      if (viewCcf == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, a failure separate
      // from the missing-view path. Many arguments share the TextView type, so swapping two would
      // still compile but bind the wrong views; the order must match the constructor exactly.
      return new FragUtilityResultBinding((LinearLayout) rootView, btnUtilityResultHome,
          imgUtilityBbpsResult, imgUtilityResult, llUtilitiesResultCcf, llUtilitiesResultDirectPay,
          llUtilitiesResultTotal, rlImgUtilityBbpsResult, tvBillerCcfTitle, tvBillerCcfValue,
          tvCustomerName, tvCutomerNameTitle, tvFragUtilityResultBillerName,
          tvFragUtilityResultErrMsg, tvFragUtilityResultStatus, tvFragUtilityResultTitle,
          tvResultBillerAmount, tvResultBillerAmountTitle, tvResultBillerCustomerNumber,
          tvResultBillerCustomerNumberTitle, tvResultBillerOnboardingText, tvResultBillerRef1,
          tvResultBillerRef1Title, tvResultBillerRef2, tvResultBillerRef2Title, tvResultBillerRef3,
          tvResultBillerRef3Title, tvResultBillerRef4, tvResultBillerRef4Title, tvResultBillerRef5,
          tvResultBillerRef5Title, tvResultBillerTotalAmount, tvResultBillerTotalAmountTitle,
          tvResultBillerTxn, tvResultBillerTxnTitle, tvResultBillerTxntime,
          tvResultBillerTxntimeTitle, viewCcf);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null. For
    // example, if tv_customer_name is absent, nine lookups succeed, the tenth fails, and
    // getResourceName yields a name in package:id/tv_customer_name form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals that the layout and this class disagree; the message relies on id
    // still holding the failing value, so nothing may reassign id between a break and this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
