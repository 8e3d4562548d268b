/*
 * Gives typed access to the frag_recharges_result layout's button, images, containers and text
 * views, so callers need no repeated lookups. Callers get an instance from inflate, which builds
 * the view tree, or from bind, which takes an existing tree; inflate always ends by calling bind.
 * bind looks up 23 child views by id in a fixed order and calls the private constructor only after
 * every lookup succeeds, so each public field of a returned instance is non-null. All fields are
 * final and set once, so a binding keeps the views found at bind time.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragRechargesResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRechargeResultHome;

  @NonNull
  public final ImageView imgBbpsResult;

  @NonNull
  public final ImageView imgRechargeResult;

  @NonNull
  public final LinearLayout llRechargeResultCcf;

  @NonNull
  public final LinearLayout llRechargeResultDirectPay;

  @NonNull
  public final RelativeLayout rlImgRechargeBbpsResult;

  @NonNull
  public final TextView tvRechargeResultAmount;

  @NonNull
  public final TextView tvRechargeResultAmountTitle;

  @NonNull
  public final TextView tvRechargeResultBillerName;

  @NonNull
  public final TextView tvRechargeResultCcfTitle;

  @NonNull
  public final TextView tvRechargeResultCcfValue;

  @NonNull
  public final TextView tvRechargeResultErrMsg;

  @NonNull
  public final TextView tvRechargeResultName;

  @NonNull
  public final TextView tvRechargeResultNameTitle;

  @NonNull
  public final TextView tvRechargeResultStatus;

  @NonNull
  public final TextView tvRechargeResultTitle;

  @NonNull
  public final TextView tvRechargeResultTxndate;

  @NonNull
  public final TextView tvRechargeResultTxndateTitle;

  @NonNull
  public final TextView tvRechargeResultTxnid;

  @NonNull
  public final TextView tvRechargeResultTxnidTitle;

  @NonNull
  public final TextView tvRechargeResultType;

  @NonNull
  public final TextView tvRechargeResultTypeTitle;

  /**
   * Typed as plain View, so bind accepts whatever view class carries view_ccf, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View viewCcf;

  private FragRechargesResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRechargeResultHome, @NonNull ImageView imgBbpsResult,
      @NonNull ImageView imgRechargeResult, @NonNull LinearLayout llRechargeResultCcf,
      @NonNull LinearLayout llRechargeResultDirectPay,
      @NonNull RelativeLayout rlImgRechargeBbpsResult, @NonNull TextView tvRechargeResultAmount,
      @NonNull TextView tvRechargeResultAmountTitle, @NonNull TextView tvRechargeResultBillerName,
      @NonNull TextView tvRechargeResultCcfTitle, @NonNull TextView tvRechargeResultCcfValue,
      @NonNull TextView tvRechargeResultErrMsg, @NonNull TextView tvRechargeResultName,
      @NonNull TextView tvRechargeResultNameTitle, @NonNull TextView tvRechargeResultStatus,
      @NonNull TextView tvRechargeResultTitle, @NonNull TextView tvRechargeResultTxndate,
      @NonNull TextView tvRechargeResultTxndateTitle, @NonNull TextView tvRechargeResultTxnid,
      @NonNull TextView tvRechargeResultTxnidTitle, @NonNull TextView tvRechargeResultType,
      @NonNull TextView tvRechargeResultTypeTitle, @NonNull View viewCcf) {
    this.rootView = rootView;
    this.btnRechargeResultHome = btnRechargeResultHome;
    this.imgBbpsResult = imgBbpsResult;
    this.imgRechargeResult = imgRechargeResult;
    this.llRechargeResultCcf = llRechargeResultCcf;
    this.llRechargeResultDirectPay = llRechargeResultDirectPay;
    this.rlImgRechargeBbpsResult = rlImgRechargeBbpsResult;
    this.tvRechargeResultAmount = tvRechargeResultAmount;
    this.tvRechargeResultAmountTitle = tvRechargeResultAmountTitle;
    this.tvRechargeResultBillerName = tvRechargeResultBillerName;
    this.tvRechargeResultCcfTitle = tvRechargeResultCcfTitle;
    this.tvRechargeResultCcfValue = tvRechargeResultCcfValue;
    this.tvRechargeResultErrMsg = tvRechargeResultErrMsg;
    this.tvRechargeResultName = tvRechargeResultName;
    this.tvRechargeResultNameTitle = tvRechargeResultNameTitle;
    this.tvRechargeResultStatus = tvRechargeResultStatus;
    this.tvRechargeResultTitle = tvRechargeResultTitle;
    this.tvRechargeResultTxndate = tvRechargeResultTxndate;
    this.tvRechargeResultTxndateTitle = tvRechargeResultTxndateTitle;
    this.tvRechargeResultTxnid = tvRechargeResultTxnid;
    this.tvRechargeResultTxnidTitle = tvRechargeResultTxnidTitle;
    this.tvRechargeResultType = tvRechargeResultType;
    this.tvRechargeResultTypeTitle = tvRechargeResultTypeTitle;
    this.viewCcf = viewCcf;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout and returns the same object that was
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the tree is built without a parent
   * and is not attached anywhere; without a parent, LayoutInflater creates no layout params for
   * the root.
   */
  @NonNull
  public static FragRechargesResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRechargesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but parent is still passed so it can create root
    // layout params that suit the parent's type; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.frag_recharges_result, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. addView runs before bind, so if bind then throws, the root has already been added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a LinearLayout whose subtree holds all 23 ids. findViewById searches
   * the view and its descendants, and its generic result is cast to the local variable's type, so
   * a view with the right id but the wrong class throws ClassCastException instead of being
   * reported missing.
   */
  @NonNull
  public static FragRechargesResultBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the failure path can name it.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; success returns from
    // inside the block, so the code after it runs only on failure.
    missingId: {
      // The lookup order decides which id is reported. For example, if tv_recharge_result_name and
      // view_ccf are both absent, the loop stops at the name lookup, id holds
      // R.id.tv_recharge_result_name, and view_ccf is never checked.
      id = R.id.btn_recharge_result_home;
      Button btnRechargeResultHome = rootView.findViewById(id);
      if (btnRechargeResultHome == null) {
        break missingId;
      }

      id = R.id.img_bbps_result;
      ImageView imgBbpsResult = rootView.findViewById(id);
      if (imgBbpsResult == null) {
        break missingId;
      }

      id = R.id.img_recharge_result;
      ImageView imgRechargeResult = rootView.findViewById(id);
      if (imgRechargeResult == null) {
        break missingId;
      }

      id = R.id.ll_recharge_result_ccf;
      LinearLayout llRechargeResultCcf = rootView.findViewById(id);
      if (llRechargeResultCcf == null) {
        break missingId;
      }

      id = R.id.ll_recharge_result_direct_pay;
      LinearLayout llRechargeResultDirectPay = rootView.findViewById(id);
      if (llRechargeResultDirectPay == null) {
        break missingId;
      }

      id = R.id.rl_img_recharge_bbps_result;
      RelativeLayout rlImgRechargeBbpsResult = rootView.findViewById(id);
      if (rlImgRechargeBbpsResult == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_amount;
      TextView tvRechargeResultAmount = rootView.findViewById(id);
      if (tvRechargeResultAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_amount_title;
      TextView tvRechargeResultAmountTitle = rootView.findViewById(id);
      if (tvRechargeResultAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_biller_name;
      TextView tvRechargeResultBillerName = rootView.findViewById(id);
      if (tvRechargeResultBillerName == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_ccf_title;
      TextView tvRechargeResultCcfTitle = rootView.findViewById(id);
      if (tvRechargeResultCcfTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_ccf_value;
      TextView tvRechargeResultCcfValue = rootView.findViewById(id);
      if (tvRechargeResultCcfValue == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_errMsg;
      TextView tvRechargeResultErrMsg = rootView.findViewById(id);
      if (tvRechargeResultErrMsg == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_name;
      TextView tvRechargeResultName = rootView.findViewById(id);
      if (tvRechargeResultName == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_name_title;
      TextView tvRechargeResultNameTitle = rootView.findViewById(id);
      if (tvRechargeResultNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_status;
      TextView tvRechargeResultStatus = rootView.findViewById(id);
      if (tvRechargeResultStatus == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_title;
      TextView tvRechargeResultTitle = rootView.findViewById(id);
      if (tvRechargeResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_txndate;
      TextView tvRechargeResultTxndate = rootView.findViewById(id);
      if (tvRechargeResultTxndate == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_txndate_title;
      TextView tvRechargeResultTxndateTitle = rootView.findViewById(id);
      if (tvRechargeResultTxndateTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_txnid;
      TextView tvRechargeResultTxnid = rootView.findViewById(id);
      if (tvRechargeResultTxnid == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_txnid_title;
      TextView tvRechargeResultTxnidTitle = rootView.findViewById(id);
      if (tvRechargeResultTxnidTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_type;
      TextView tvRechargeResultType = rootView.findViewById(id);
      if (tvRechargeResultType == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_type_title;
      TextView tvRechargeResultTypeTitle = rootView.findViewById(id);
      if (tvRechargeResultTypeTitle == null) {
        break missingId;
      }

      id = R.id.view_ccf;
      View viewCcf = rootView.findViewById(id);
      if (viewCcf == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout but
      // has all its children fails here with ClassCastException, not with the missing-view
      // message.
      return new FragRechargesResultBinding((LinearLayout) rootView, btnRechargeResultHome,
          imgBbpsResult, imgRechargeResult, llRechargeResultCcf, llRechargeResultDirectPay,
          rlImgRechargeBbpsResult, tvRechargeResultAmount, tvRechargeResultAmountTitle,
          tvRechargeResultBillerName, tvRechargeResultCcfTitle, tvRechargeResultCcfValue,
          tvRechargeResultErrMsg, tvRechargeResultName, tvRechargeResultNameTitle,
          tvRechargeResultStatus, tvRechargeResultTitle, tvRechargeResultTxndate,
          tvRechargeResultTxndateTitle, tvRechargeResultTxnid, tvRechargeResultTxnidTitle,
          tvRechargeResultType, tvRechargeResultTypeTitle, viewCcf);
    }
    // getResourceName turns the int id into its full "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view in lookup order, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
