/*
 * Binds the views of the frag_add_beneficiary layout to typed final fields. inflate creates the
 * view tree from the resource and passes its root to bind. bind finds twelve child views by id,
 * stops at the first absent one, and then throws with that view's resource name. Only when all
 * twelve are present does it construct the binding, so no public field of a returned instance is
 * null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Each field is set once through the private constructor, and the binding carries nothing beyond
 * these view references.
 */
public final class FragAddBeneficiaryBinding implements ViewBinding {
  /**
   * Reached through getRoot. It must be a LinearLayout because bind casts to that type before
   * constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendmoneyAddBeneNext;

  @NonNull
  public final SecureInputView etAddBeneficiaryName;

  @NonNull
  public final SecureInputView etBeneficiaryAadharNumber;

  @NonNull
  public final SecureInputView etBeneficiaryAddresss;

  @NonNull
  public final SecureInputView etContactNumber;

  @NonNull
  public final TextInputLayout inputLayoutAddBeneName;

  @NonNull
  public final TextInputLayout inputLayoutBeneAadharNumber;

  @NonNull
  public final TextInputLayout inputLayoutBeneAddress;

  @NonNull
  public final TextInputLayout inputLayoutBeneContactNumber;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView tvAvailableLimit;

  @NonNull
  public final TextView tvFragSendmoneyAddBeneficiary;

  /**
   * The constructor is private, so bind is the only path here, and bind calls it only after all
   * lookups have passed.
   */
  private FragAddBeneficiaryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendmoneyAddBeneNext, @NonNull SecureInputView etAddBeneficiaryName,
      @NonNull SecureInputView etBeneficiaryAadharNumber,
      @NonNull SecureInputView etBeneficiaryAddresss, @NonNull SecureInputView etContactNumber,
      @NonNull TextInputLayout inputLayoutAddBeneName,
      @NonNull TextInputLayout inputLayoutBeneAadharNumber,
      @NonNull TextInputLayout inputLayoutBeneAddress,
      @NonNull TextInputLayout inputLayoutBeneContactNumber,
      @NonNull ScrollView scrollContainer, @NonNull TextView tvAvailableLimit,
      @NonNull TextView tvFragSendmoneyAddBeneficiary) {
    this.rootView = rootView;
    this.btnSendmoneyAddBeneNext = btnSendmoneyAddBeneNext;
    this.etAddBeneficiaryName = etAddBeneficiaryName;
    this.etBeneficiaryAadharNumber = etBeneficiaryAadharNumber;
    this.etBeneficiaryAddresss = etBeneficiaryAddresss;
    this.etContactNumber = etContactNumber;
    this.inputLayoutAddBeneName = inputLayoutAddBeneName;
    this.inputLayoutBeneAadharNumber = inputLayoutBeneAadharNumber;
    this.inputLayoutBeneAddress = inputLayoutBeneAddress;
    this.inputLayoutBeneContactNumber = inputLayoutBeneContactNumber;
    this.scrollContainer = scrollContainer;
    this.tvAvailableLimit = tvAvailableLimit;
    this.tvFragSendmoneyAddBeneficiary = tvFragSendmoneyAddBeneficiary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view passed to bind, as a LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching. The returned root has no parent-supplied layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated root, not the parent, goes to bind. When
    // attachToParent is true, addView does the attaching separately.
    View root = inflater.inflate(R.layout.frag_add_beneficiary, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAddBeneficiaryBinding bind(@NonNull View rootView) {
    // Remembers the id of the last looked-up view so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block with id naming the view that was not found. Falling
    // through to the return means every view exists.
    missingId: {
      // The order is fixed, and only the first missing view in it is ever reported.
      id = R.id.btn_sendmoney_add_bene_next;
      Button btnSendmoneyAddBeneNext = rootView.findViewById(id);
      if (btnSendmoneyAddBeneNext == null) {
        break missingId;
      }

      id = R.id.et_add_beneficiary_name;
      SecureInputView etAddBeneficiaryName = rootView.findViewById(id);
      if (etAddBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.et_beneficiary_aadhar_number;
      SecureInputView etBeneficiaryAadharNumber = rootView.findViewById(id);
      if (etBeneficiaryAadharNumber == null) {
        break missingId;
      }

      id = R.id.et_beneficiary_addresss;
      SecureInputView etBeneficiaryAddresss = rootView.findViewById(id);
      if (etBeneficiaryAddresss == null) {
        break missingId;
      }

      id = R.id.et_contact_number;
      SecureInputView etContactNumber = rootView.findViewById(id);
      if (etContactNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_add_bene_name;
      TextInputLayout inputLayoutAddBeneName = rootView.findViewById(id);
      if (inputLayoutAddBeneName == null) {
        break missingId;
      }

      id = R.id.input_layout_bene_aadhar_number;
      TextInputLayout inputLayoutBeneAadharNumber = rootView.findViewById(id);
      if (inputLayoutBeneAadharNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_bene_address;
      TextInputLayout inputLayoutBeneAddress = rootView.findViewById(id);
      if (inputLayoutBeneAddress == null) {
        break missingId;
      }

      id = R.id.input_layout_bene_contact_number;
      TextInputLayout inputLayoutBeneContactNumber = rootView.findViewById(id);
      if (inputLayoutBeneContactNumber == null) {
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

      // The LinearLayout cast happens only after all lookups pass, so a wrong root type surfaces
      // as ClassCastException here.
      return new FragAddBeneficiaryBinding((LinearLayout) rootView, btnSendmoneyAddBeneNext,
          etAddBeneficiaryName, etBeneficiaryAadharNumber, etBeneficiaryAddresss, etContactNumber,
          inputLayoutAddBeneName, inputLayoutBeneAadharNumber, inputLayoutBeneAddress,
          inputLayoutBeneContactNumber, scrollContainer, tvAvailableLimit,
          tvFragSendmoneyAddBeneficiary);
    }
    // Worked case: a layout lacking et_contact_number passes four lookups and then breaks with id
    // equal to R.id.et_contact_number. The message then names it as package:id/et_contact_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
