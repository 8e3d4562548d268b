/*
 * Holds direct references to every widget of a scrollable recharge form layout, so callers reach
 * each one without repeated lookups. Both inflate methods create the layout and hand its root to
 * bind. Callers can also pass an already inflated root straight to bind. bind looks up each
 * required view by ID in a fixed order. It either builds the binding from all of them or throws,
 * naming the first ID it could not find. A built instance never changes, and getRoot returns the
 * ScrollView at the top of the tree.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class CardRechargeDthDatacardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same View object that bind received, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRechargeDth;

  @NonNull
  public final SecureInputView etDepositerMobileNumber;

  @NonNull
  public final SecureInputView etDthIdName;

  @NonNull
  public final SecureInputView etRechargeAmountDth;

  @NonNull
  public final LinearLayout featureStatusGroup;

  @NonNull
  public final ImageView imgRechargeDthBbps;

  @NonNull
  public final TextInputLayout inputLayoutRechargeAmountDth;

  @NonNull
  public final TextInputLayout inputLayoutRechargeDepositerMobile;

  @NonNull
  public final TextInputLayout inputLayoutRechargeDthId;

  @NonNull
  public final ImageView ivFeatureStatus;

  @NonNull
  public final LinearLayout llRechargesDthConvenience;

  @NonNull
  public final CardView rechargeLayoutGroup;

  @NonNull
  public final SpinnerView spinnerOperator;

  @NonNull
  public final TextView tvBrowsePlans;

  @NonNull
  public final TextView tvRechargeConvenienceText;

  @NonNull
  public final TextView tvRechargeDthConvenienceAmount;

  @NonNull
  public final TextView tvRechargeDthError;

  @NonNull
  public final TextView tvRechargeFeatureStatus;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor does nothing but store each reference.
   */
  private CardRechargeDthDatacardBinding(@NonNull ScrollView rootView,
      @NonNull Button btnRechargeDth, @NonNull SecureInputView etDepositerMobileNumber,
      @NonNull SecureInputView etDthIdName, @NonNull SecureInputView etRechargeAmountDth,
      @NonNull LinearLayout featureStatusGroup, @NonNull ImageView imgRechargeDthBbps,
      @NonNull TextInputLayout inputLayoutRechargeAmountDth,
      @NonNull TextInputLayout inputLayoutRechargeDepositerMobile,
      @NonNull TextInputLayout inputLayoutRechargeDthId, @NonNull ImageView ivFeatureStatus,
      @NonNull LinearLayout llRechargesDthConvenience, @NonNull CardView rechargeLayoutGroup,
      @NonNull SpinnerView spinnerOperator, @NonNull TextView tvBrowsePlans,
      @NonNull TextView tvRechargeConvenienceText,
      @NonNull TextView tvRechargeDthConvenienceAmount, @NonNull TextView tvRechargeDthError,
      @NonNull TextView tvRechargeFeatureStatus) {
    this.rootView = rootView;
    this.btnRechargeDth = btnRechargeDth;
    this.etDepositerMobileNumber = etDepositerMobileNumber;
    this.etDthIdName = etDthIdName;
    this.etRechargeAmountDth = etRechargeAmountDth;
    this.featureStatusGroup = featureStatusGroup;
    this.imgRechargeDthBbps = imgRechargeDthBbps;
    this.inputLayoutRechargeAmountDth = inputLayoutRechargeAmountDth;
    this.inputLayoutRechargeDepositerMobile = inputLayoutRechargeDepositerMobile;
    this.inputLayoutRechargeDthId = inputLayoutRechargeDthId;
    this.ivFeatureStatus = ivFeatureStatus;
    this.llRechargesDthConvenience = llRechargesDthConvenience;
    this.rechargeLayoutGroup = rechargeLayoutGroup;
    this.spinnerOperator = spinnerOperator;
    this.tvBrowsePlans = tvBrowsePlans;
    this.tvRechargeConvenienceText = tvRechargeConvenienceText;
    this.tvRechargeDthConvenienceAmount = tvRechargeDthConvenienceAmount;
    this.tvRechargeDthError = tvRechargeDthError;
    this.tvRechargeFeatureStatus = tvRechargeFeatureStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRechargeDthDatacardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are produced from a container and the view stays
    // detached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because attaching is done afterwards
   * with parent.addView and a null parent throws NullPointerException there.
   */
  @NonNull
  public static CardRechargeDthDatacardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching. The returned View is therefore the layout's own root rather than parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.card_recharge_dth_datacard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * The root must itself be a ScrollView, since it is cast at the end. A root of another type
   * fails with ClassCastException only after every lookup has succeeded.
   */
  @NonNull
  public static CardRechargeDthDatacardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block is a single exit. Each step stores its ID in id before searching, so a
    // break leaves id naming the view that was absent. The order of the checks decides which ID is
    // reported when several are missing, starting with btn_recharge_dth.
    missingId: {
      id = R.id.btn_recharge_dth;
      // findViewById searches rootView and its descendants. The result is assigned to the declared
      // widget type, so a view that has the right ID but a different class fails with
      // ClassCastException instead of the missing-view error.
      Button btnRechargeDth = rootView.findViewById(id);
      if (btnRechargeDth == null) {
        break missingId;
      }

      id = R.id.et_depositer_mobile_number;
      SecureInputView etDepositerMobileNumber = rootView.findViewById(id);
      if (etDepositerMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_dth_id_name;
      SecureInputView etDthIdName = rootView.findViewById(id);
      if (etDthIdName == null) {
        break missingId;
      }

      id = R.id.et_recharge_amount_dth;
      SecureInputView etRechargeAmountDth = rootView.findViewById(id);
      if (etRechargeAmountDth == null) {
        break missingId;
      }

      id = R.id.feature_status_group;
      LinearLayout featureStatusGroup = rootView.findViewById(id);
      if (featureStatusGroup == null) {
        break missingId;
      }

      id = R.id.img_recharge_dth_bbps;
      ImageView imgRechargeDthBbps = rootView.findViewById(id);
      if (imgRechargeDthBbps == null) {
        break missingId;
      }

      id = R.id.input_layout_recharge_amount_dth;
      TextInputLayout inputLayoutRechargeAmountDth = rootView.findViewById(id);
      if (inputLayoutRechargeAmountDth == null) {
        break missingId;
      }

      id = R.id.input_layout_recharge_depositer_mobile;
      TextInputLayout inputLayoutRechargeDepositerMobile = rootView.findViewById(id);
      if (inputLayoutRechargeDepositerMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_recharge_dth_id;
      TextInputLayout inputLayoutRechargeDthId = rootView.findViewById(id);
      if (inputLayoutRechargeDthId == null) {
        break missingId;
      }

      id = R.id.iv_feature_status;
      ImageView ivFeatureStatus = rootView.findViewById(id);
      if (ivFeatureStatus == null) {
        break missingId;
      }

      id = R.id.ll_recharges_dth_convenience;
      LinearLayout llRechargesDthConvenience = rootView.findViewById(id);
      if (llRechargesDthConvenience == null) {
        break missingId;
      }

      id = R.id.recharge_layout_group;
      CardView rechargeLayoutGroup = rootView.findViewById(id);
      if (rechargeLayoutGroup == null) {
        break missingId;
      }

      id = R.id.spinner_operator;
      SpinnerView spinnerOperator = rootView.findViewById(id);
      if (spinnerOperator == null) {
        break missingId;
      }

      id = R.id.tv_browse_plans;
      TextView tvBrowsePlans = rootView.findViewById(id);
      if (tvBrowsePlans == null) {
        break missingId;
      }

      id = R.id.tv_recharge_convenience_text;
      TextView tvRechargeConvenienceText = rootView.findViewById(id);
      if (tvRechargeConvenienceText == null) {
        break missingId;
      }

      id = R.id.tv_recharge_dth_convenience_amount;
      TextView tvRechargeDthConvenienceAmount = rootView.findViewById(id);
      if (tvRechargeDthConvenienceAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_dth_error;
      TextView tvRechargeDthError = rootView.findViewById(id);
      if (tvRechargeDthError == null) {
        break missingId;
      }

      id = R.id.tv_rechargeFeatureStatus;
      TextView tvRechargeFeatureStatus = rootView.findViewById(id);
      if (tvRechargeFeatureStatus == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view, so no field of the new binding is
      // null.
      return new CardRechargeDthDatacardBinding((ScrollView) rootView, btnRechargeDth,
          etDepositerMobileNumber, etDthIdName, etRechargeAmountDth, featureStatusGroup,
          imgRechargeDthBbps, inputLayoutRechargeAmountDth, inputLayoutRechargeDepositerMobile,
          inputLayoutRechargeDthId, ivFeatureStatus, llRechargesDthConvenience, rechargeLayoutGroup,
          spinnerOperator, tvBrowsePlans, tvRechargeConvenienceText, tvRechargeDthConvenienceAmount,
          tvRechargeDthError, tvRechargeFeatureStatus);
    }
    // Turns the numeric ID into its package:id/name resource name. For example, an absent
    // tv_recharge_dth_error is reported by that name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned partly filled. The message names only the first absent view,
    // even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
