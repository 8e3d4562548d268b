/*
 * Binds the apb_card_recharge_mobile layout, whose root is a ScrollView, to eighteen public final
 * fields: buttons, secure input fields, the text input layouts, radio controls, spinners, status
 * views and text views. Callers get an instance only from inflate or bind. Both end in bind, which
 * checks each view in a fixed order and stops at the first one absent from the tree. The binding
 * holds no state beyond these references and does not react to any view; callers read values and
 * attach listeners through the fields.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ApbCardRechargeMobileBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts whatever view it receives to ScrollView, so the layout
   * root must be one.
   */
  private final ScrollView rootView;

  public final Button btnCardRecharge;

  /**
   * The three SecureInputView fields are looked up exactly like the plain widgets. bind checks
   * them in the order beneficiary, depositer, amount.
   */
  public final SecureInputView etBeneficiaryMobileNumber;

  public final SecureInputView etDepositerMobileNumber;

  public final SecureInputView etRechargeAmountMobile;

  public final LinearLayout featureStatusGroup;

  /**
   * Each TextInputLayout is bound as its own field. The binding records no link between a layout
   * and any input field, so callers pair them themselves.
   */
  public final TextInputLayout inputLayoutRechargeAmountMobile;

  public final TextInputLayout inputLayoutRechargeBeneficiaryMobile;

  public final TextInputLayout inputLayoutRechargeDepositerMobile;

  public final ImageView ivFeatureStatus;

  /**
   * The two radio buttons and the RadioGroup are separate references. Which option is checked is
   * read from the views; it is not stored here.
   */
  public final RadioButton radioOthers;

  public final RadioButton radioSelf;

  public final CardView rechargeLayoutGroup;

  public final RadioGroup rechargeRadioGroup;

  /**
   * The circle spinner is checked before the operator spinner in bind.
   */
  public final SpinnerView spinnerCircle;

  public final SpinnerView spinnerOperator;

  public final TextView tvBrowsePlans;

  public final TextView tvRechargeFeatureStatus;

  public final TextView tvRechargeMobileError;

  /**
   * Private, so instances come only from bind. There every argument has been checked non-null,
   * which makes every public field non-null for the life of the object.
   */
  private ApbCardRechargeMobileBinding(ScrollView rootView, Button btnCardRecharge,
      SecureInputView etBeneficiaryMobileNumber, SecureInputView etDepositerMobileNumber,
      SecureInputView etRechargeAmountMobile, LinearLayout featureStatusGroup,
      TextInputLayout inputLayoutRechargeAmountMobile,
      TextInputLayout inputLayoutRechargeBeneficiaryMobile,
      TextInputLayout inputLayoutRechargeDepositerMobile, ImageView ivFeatureStatus,
      RadioButton radioOthers, RadioButton radioSelf, CardView rechargeLayoutGroup,
      RadioGroup rechargeRadioGroup, SpinnerView spinnerCircle, SpinnerView spinnerOperator,
      TextView tvBrowsePlans, TextView tvRechargeFeatureStatus, TextView tvRechargeMobileError) {
    this.rootView = rootView;
    this.btnCardRecharge = btnCardRecharge;
    this.etBeneficiaryMobileNumber = etBeneficiaryMobileNumber;
    this.etDepositerMobileNumber = etDepositerMobileNumber;
    this.etRechargeAmountMobile = etRechargeAmountMobile;
    this.featureStatusGroup = featureStatusGroup;
    this.inputLayoutRechargeAmountMobile = inputLayoutRechargeAmountMobile;
    this.inputLayoutRechargeBeneficiaryMobile = inputLayoutRechargeBeneficiaryMobile;
    this.inputLayoutRechargeDepositerMobile = inputLayoutRechargeDepositerMobile;
    this.ivFeatureStatus = ivFeatureStatus;
    this.radioOthers = radioOthers;
    this.radioSelf = radioSelf;
    this.rechargeLayoutGroup = rechargeLayoutGroup;
    this.rechargeRadioGroup = rechargeRadioGroup;
    this.spinnerCircle = spinnerCircle;
    this.spinnerOperator = spinnerOperator;
    this.tvBrowsePlans = tvBrowsePlans;
    this.tvRechargeFeatureStatus = tvRechargeFeatureStatus;
    this.tvRechargeMobileError = tvRechargeMobileError;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  public static ApbCardRechargeMobileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ApbCardRechargeMobileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout params. Attaching
    // happens on the next line, only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.apb_card_recharge_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eighteen views one by one from rootView. findViewById searches rootView and all
   * of its descendants.
   */
  public static ApbCardRechargeMobileBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a break leaves the block it still holds the
      // id of the view that was not found.
      id = R.id.btn_card_recharge;
      Button btnCardRecharge = rootView.findViewById(id);
      if (btnCardRecharge == null) {
        break missingId;
      }

      id = R.id.et_beneficiary_mobile_number;
      SecureInputView etBeneficiaryMobileNumber = rootView.findViewById(id);
      if (etBeneficiaryMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_depositer_mobile_number;
      SecureInputView etDepositerMobileNumber = rootView.findViewById(id);
      if (etDepositerMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_recharge_amount_mobile;
      SecureInputView etRechargeAmountMobile = rootView.findViewById(id);
      if (etRechargeAmountMobile == null) {
        break missingId;
      }

      id = R.id.feature_status_group;
      LinearLayout featureStatusGroup = rootView.findViewById(id);
      if (featureStatusGroup == null) {
        break missingId;
      }

      id = R.id.input_layout_recharge_amount_mobile;
      TextInputLayout inputLayoutRechargeAmountMobile = rootView.findViewById(id);
      if (inputLayoutRechargeAmountMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_recharge_beneficiary_mobile;
      TextInputLayout inputLayoutRechargeBeneficiaryMobile = rootView.findViewById(id);
      if (inputLayoutRechargeBeneficiaryMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_recharge_depositer_mobile;
      TextInputLayout inputLayoutRechargeDepositerMobile = rootView.findViewById(id);
      if (inputLayoutRechargeDepositerMobile == null) {
        break missingId;
      }

      id = R.id.iv_feature_status;
      ImageView ivFeatureStatus = rootView.findViewById(id);
      if (ivFeatureStatus == null) {
        break missingId;
      }

      id = R.id.radio_others;
      RadioButton radioOthers = rootView.findViewById(id);
      if (radioOthers == null) {
        break missingId;
      }

      id = R.id.radio_self;
      RadioButton radioSelf = rootView.findViewById(id);
      if (radioSelf == null) {
        break missingId;
      }

      id = R.id.recharge_layout_group;
      CardView rechargeLayoutGroup = rootView.findViewById(id);
      if (rechargeLayoutGroup == null) {
        break missingId;
      }

      id = R.id.recharge_radio_group;
      RadioGroup rechargeRadioGroup = rootView.findViewById(id);
      if (rechargeRadioGroup == null) {
        break missingId;
      }

      id = R.id.spinner_circle;
      SpinnerView spinnerCircle = rootView.findViewById(id);
      if (spinnerCircle == null) {
        break missingId;
      }

      // Example: if the layout lacks spinner_operator, the fourteen earlier lookups succeed and
      // the break happens with id equal to R.id.spinner_operator. The message then ends in
      // id/spinner_operator.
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

      // This id is spelled tv_rechargeFeatureStatus in mixed case. The R.id constant must match
      // that spelling exactly.
      id = R.id.tv_rechargeFeatureStatus;
      TextView tvRechargeFeatureStatus = rootView.findViewById(id);
      if (tvRechargeFeatureStatus == null) {
        break missingId;
      }

      id = R.id.tv_recharge_mobile_error;
      TextView tvRechargeMobileError = rootView.findViewById(id);
      if (tvRechargeMobileError == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (three
      // SecureInputView, three TextInputLayout, two RadioButton, two SpinnerView, three TextView),
      // so swapping two of them would still compile.
      return new ApbCardRechargeMobileBinding((ScrollView) rootView, btnCardRecharge,
          etBeneficiaryMobileNumber, etDepositerMobileNumber, etRechargeAmountMobile,
          featureStatusGroup, inputLayoutRechargeAmountMobile, inputLayoutRechargeBeneficiaryMobile,
          inputLayoutRechargeDepositerMobile, ivFeatureStatus, radioOthers, radioSelf,
          rechargeLayoutGroup, rechargeRadioGroup, spinnerCircle, spinnerOperator, tvBrowsePlans,
          tvRechargeFeatureStatus, tvRechargeMobileError);
    }
    // Only a null lookup reaches here. A view with the right id but another type throws
    // ClassCastException at its assignment instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
