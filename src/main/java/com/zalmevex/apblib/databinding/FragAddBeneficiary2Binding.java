/*
 * Binds the views of the frag_add_beneficiary2 layout to typed final fields so callers can reach
 * each widget without their own findViewById calls. An instance comes only from inflate or bind.
 * inflate builds the view tree from the layout resource and hands its root to bind. bind looks up
 * each of the seventeen child views by id and passes them to the private constructor. If any
 * lookup fails, bind throws instead of returning a partly filled object, so every public field of
 * a returned binding refers to a view found under the root.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Each field is assigned once in the constructor and never changes. The binding only holds
 * references into the view tree and keeps no other state.
 */
public final class FragAddBeneficiary2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to LinearLayout, so the layout's
   * top-level element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendmoneyAddBene2Back;

  @NonNull
  public final Button btnSendmoneyAddBene2Next;

  @NonNull
  public final SecureInputView etAddBeneficiaryAccountConfirmNum;

  @NonNull
  public final SecureInputView etAddBeneficiaryAccountNum;

  @NonNull
  public final SecureInputView etBankName;

  @NonNull
  public final SecureInputView etBeneficiaryBranchName;

  @NonNull
  public final SecureInputView etIfscCode;

  /**
   * Each TextInputLayout is looked up under its own id, separate from the SecureInputView fields.
   * The layout therefore needs an id on both the wrapper and the field inside it.
   */
  @NonNull
  public final TextInputLayout inputLayoutAddBeneAccountConfirmNum;

  @NonNull
  public final TextInputLayout inputLayoutAddBeneAccountNum;

  @NonNull
  public final TextInputLayout inputLayoutBeneBankName;

  @NonNull
  public final TextInputLayout inputLayoutBeneBranchName;

  @NonNull
  public final TextInputLayout inputLayoutBeneIfscCode;

  @NonNull
  public final ListView listBankData;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView tvAvailableLimit;

  @NonNull
  public final TextView tvFragSendmoneyAddBeneficiary;

  @NonNull
  public final TextView tvSearchIfsc;

  /**
   * The constructor is private, so the only way to build a binding is through bind, which has
   * already checked that no argument is null.
   */
  private FragAddBeneficiary2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendmoneyAddBene2Back, @NonNull Button btnSendmoneyAddBene2Next,
      @NonNull SecureInputView etAddBeneficiaryAccountConfirmNum,
      @NonNull SecureInputView etAddBeneficiaryAccountNum, @NonNull SecureInputView etBankName,
      @NonNull SecureInputView etBeneficiaryBranchName, @NonNull SecureInputView etIfscCode,
      @NonNull TextInputLayout inputLayoutAddBeneAccountConfirmNum,
      @NonNull TextInputLayout inputLayoutAddBeneAccountNum,
      @NonNull TextInputLayout inputLayoutBeneBankName,
      @NonNull TextInputLayout inputLayoutBeneBranchName,
      @NonNull TextInputLayout inputLayoutBeneIfscCode, @NonNull ListView listBankData,
      @NonNull ScrollView scrollContainer, @NonNull TextView tvAvailableLimit,
      @NonNull TextView tvFragSendmoneyAddBeneficiary, @NonNull TextView tvSearchIfsc) {
    this.rootView = rootView;
    this.btnSendmoneyAddBene2Back = btnSendmoneyAddBene2Back;
    this.btnSendmoneyAddBene2Next = btnSendmoneyAddBene2Next;
    this.etAddBeneficiaryAccountConfirmNum = etAddBeneficiaryAccountConfirmNum;
    this.etAddBeneficiaryAccountNum = etAddBeneficiaryAccountNum;
    this.etBankName = etBankName;
    this.etBeneficiaryBranchName = etBeneficiaryBranchName;
    this.etIfscCode = etIfscCode;
    this.inputLayoutAddBeneAccountConfirmNum = inputLayoutAddBeneAccountConfirmNum;
    this.inputLayoutAddBeneAccountNum = inputLayoutAddBeneAccountNum;
    this.inputLayoutBeneBankName = inputLayoutBeneBankName;
    this.inputLayoutBeneBranchName = inputLayoutBeneBranchName;
    this.inputLayoutBeneIfscCode = inputLayoutBeneIfscCode;
    this.listBankData = listBankData;
    this.scrollContainer = scrollContainer;
    this.tvAvailableLimit = tvAvailableLimit;
    this.tvFragSendmoneyAddBeneficiary = tvFragSendmoneyAddBeneficiary;
    this.tvSearchIfsc = tvSearchIfsc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that bind received, typed as LinearLayout, ready to be placed in a
    // hierarchy or used as a screen's content.
    return rootView;
  }

  @NonNull
  public static FragAddBeneficiary2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root therefore gets no layout params from a
    // parent and stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddBeneficiary2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. A given parent only supplies layout params for the
    // root, and attaching is done by addView below. This keeps the inflated root, not the parent,
    // as the view handed to bind.
    View root = inflater.inflate(R.layout.frag_add_beneficiary2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAddBeneficiary2Binding bind(@NonNull View rootView) {
    // Remembers the id of the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still holding the
    // failing id, which skips the return. Reaching the return means all lookups succeeded.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If several views are absent, only
      // the first one in this order is reported.
      id = R.id.btn_sendmoney_add_bene2_back;
      Button btnSendmoneyAddBene2Back = rootView.findViewById(id);
      if (btnSendmoneyAddBene2Back == null) {
        break missingId;
      }

      id = R.id.btn_sendmoney_add_bene2_next;
      Button btnSendmoneyAddBene2Next = rootView.findViewById(id);
      if (btnSendmoneyAddBene2Next == null) {
        break missingId;
      }

      id = R.id.et_add_beneficiary_account_confirm_num;
      SecureInputView etAddBeneficiaryAccountConfirmNum = rootView.findViewById(id);
      if (etAddBeneficiaryAccountConfirmNum == null) {
        break missingId;
      }

      id = R.id.et_add_beneficiary_account_num;
      SecureInputView etAddBeneficiaryAccountNum = rootView.findViewById(id);
      if (etAddBeneficiaryAccountNum == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      SecureInputView etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_beneficiary_branch_name;
      SecureInputView etBeneficiaryBranchName = rootView.findViewById(id);
      if (etBeneficiaryBranchName == null) {
        break missingId;
      }

      id = R.id.et_ifsc_code;
      SecureInputView etIfscCode = rootView.findViewById(id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.input_layout_add_bene_account_confirm_num;
      TextInputLayout inputLayoutAddBeneAccountConfirmNum = rootView.findViewById(id);
      if (inputLayoutAddBeneAccountConfirmNum == null) {
        break missingId;
      }

      id = R.id.input_layout_add_bene_account_num;
      TextInputLayout inputLayoutAddBeneAccountNum = rootView.findViewById(id);
      if (inputLayoutAddBeneAccountNum == null) {
        break missingId;
      }

      id = R.id.input_layout_bene_bank_name;
      TextInputLayout inputLayoutBeneBankName = rootView.findViewById(id);
      if (inputLayoutBeneBankName == null) {
        break missingId;
      }

      id = R.id.input_layout_bene_branch_name;
      TextInputLayout inputLayoutBeneBranchName = rootView.findViewById(id);
      if (inputLayoutBeneBranchName == null) {
        break missingId;
      }

      id = R.id.input_layout_bene_ifsc_code;
      TextInputLayout inputLayoutBeneIfscCode = rootView.findViewById(id);
      if (inputLayoutBeneIfscCode == null) {
        break missingId;
      }

      id = R.id.list_bank_data;
      ListView listBankData = rootView.findViewById(id);
      if (listBankData == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_available_limit;
      TextView tvAvailableLimit = rootView.findViewById(id);
      if (tvAvailableLimit == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_add_beneficiary;
      TextView tvFragSendmoneyAddBeneficiary = rootView.findViewById(id);
      if (tvFragSendmoneyAddBeneficiary == null) {
        break missingId;
      }

      id = R.id.tvSearchIfsc;
      TextView tvSearchIfsc = rootView.findViewById(id);
      if (tvSearchIfsc == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed. A root of another type throws
      // ClassCastException here rather than the missing-view error below.
      return new FragAddBeneficiary2Binding((LinearLayout) rootView, btnSendmoneyAddBene2Back,
          btnSendmoneyAddBene2Next, etAddBeneficiaryAccountConfirmNum, etAddBeneficiaryAccountNum,
          etBankName, etBeneficiaryBranchName, etIfscCode, inputLayoutAddBeneAccountConfirmNum,
          inputLayoutAddBeneAccountNum, inputLayoutBeneBankName, inputLayoutBeneBranchName,
          inputLayoutBeneIfscCode, listBankData, scrollContainer, tvAvailableLimit,
          tvFragSendmoneyAddBeneficiary, tvSearchIfsc);
    }
    // Worked case: if et_bank_name is absent, the first four lookups succeed and the fifth breaks
    // out with id set to R.id.et_bank_name. getResourceName then turns that id into a name of the
    // form package:id/et_bank_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
