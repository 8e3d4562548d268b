/*
 * Gives callers direct references to the views of the fragment_customer_details layout. That
 * layout has a mobile number entry area, a verify and a next button, and label and value pairs for
 * name, card and aadhar, grouped under two ConstraintLayouts below a ConstraintLayout root. bind
 * must find all twelve views by id before it builds an instance. The first one it cannot find
 * stops the lookups and causes an exception naming that id. Both inflate overloads inflate the
 * layout and hand the root to bind.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views that make up the fragment_customer_details.xml layout file.
 */
public final class FragmentCustomerDetailsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the private constructor, so a binding always points
   * at the views found when bind ran; views created later by the layout are not picked up.
   */
  public final Button btnNext;

  public final Button btnVerify;

  public final TondoCorpTextView custAadharLabel;

  public final TondoCorpTextView custAadharValue;

  public final TondoCorpTextView custCardLabel;

  public final TondoCorpTextView custCardValue;

  public final TondoCorpTextView custNameLabel;

  public final TondoCorpTextView custNameValue;

  /**
   * Inner ConstraintLayout holding the name, card and aadhar rows; it is distinct from the root
   * returned by getRoot.
   */
  public final ConstraintLayout customerDetailsLayout;

  /**
   * Inner ConstraintLayout that groups the mobile entry views, separate from
   * customerDetailsLayout.
   */
  public final ConstraintLayout customerMobileLayout;

  /**
   * Declared as SecureInputView, so the lookup in bind throws ClassCastException if the view
   * carrying et_mobile_number is any other type.
   */
  public final SecureInputView etMobileNumber;

  public final TextInputLayout mobileTextInputLayout;

  /**
   * Private so that an instance exists only after bind has checked every view for null; the
   * arguments are taken in the same order as the fields.
   */
  private FragmentCustomerDetailsBinding(ConstraintLayout rootView,
      Button btnNext, Button btnVerify, TondoCorpTextView custAadharLabel,
      TondoCorpTextView custAadharValue, TondoCorpTextView custCardLabel,
      TondoCorpTextView custCardValue, TondoCorpTextView custNameLabel,
      TondoCorpTextView custNameValue, ConstraintLayout customerDetailsLayout,
      ConstraintLayout customerMobileLayout, SecureInputView etMobileNumber,
      TextInputLayout mobileTextInputLayout) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnVerify = btnVerify;
    this.custAadharLabel = custAadharLabel;
    this.custAadharValue = custAadharValue;
    this.custCardLabel = custCardLabel;
    this.custCardValue = custCardValue;
    this.custNameLabel = custNameLabel;
    this.custNameValue = custNameValue;
    this.customerDetailsLayout = customerDetailsLayout;
    this.customerMobileLayout = customerMobileLayout;
    this.etMobileNumber = etMobileNumber;
    this.mobileTextInputLayout = mobileTextInputLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCustomerDetailsBinding inflate(LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller is then responsible for
    // placing getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  public static FragmentCustomerDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it. Attaching is
    // done by hand afterwards, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_customer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCustomerDetailsBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code with id still
    // set to the view that was missing. A successful pass leaves through the return statement
    // instead.
    missingId: {
      // The buttons are looked up first, so when both btn_next and btn_verify are missing the
      // message names btn_next.
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      // Each label and value pair is checked label first. If cust_aadhar_label exists but
      // cust_aadhar_value does not, id holds R.id.cust_aadhar_value when the break occurs.
      id = R.id.cust_aadhar_label;
      TondoCorpTextView custAadharLabel = rootView.findViewById(id);
      if (custAadharLabel == null) {
        break missingId;
      }

      id = R.id.cust_aadhar_value;
      TondoCorpTextView custAadharValue = rootView.findViewById(id);
      if (custAadharValue == null) {
        break missingId;
      }

      id = R.id.cust_card_label;
      TondoCorpTextView custCardLabel = rootView.findViewById(id);
      if (custCardLabel == null) {
        break missingId;
      }

      id = R.id.cust_card_value;
      TondoCorpTextView custCardValue = rootView.findViewById(id);
      if (custCardValue == null) {
        break missingId;
      }

      id = R.id.cust_name_label;
      TondoCorpTextView custNameLabel = rootView.findViewById(id);
      if (custNameLabel == null) {
        break missingId;
      }

      id = R.id.cust_name_value;
      TondoCorpTextView custNameValue = rootView.findViewById(id);
      if (custNameValue == null) {
        break missingId;
      }

      id = R.id.customer_details_layout;
      ConstraintLayout customerDetailsLayout = rootView.findViewById(id);
      if (customerDetailsLayout == null) {
        break missingId;
      }

      id = R.id.customer_mobile_layout;
      ConstraintLayout customerMobileLayout = rootView.findViewById(id);
      if (customerMobileLayout == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      SecureInputView etMobileNumber = rootView.findViewById(id);
      if (etMobileNumber == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all twelve views were non-null.
      id = R.id.mobile_text_input_layout;
      TextInputLayout mobileTextInputLayout = rootView.findViewById(id);
      if (mobileTextInputLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type passes every id
      // check and then fails with ClassCastException.
      return new FragmentCustomerDetailsBinding((ConstraintLayout) rootView, btnNext, btnVerify,
          custAadharLabel, custAadharValue, custCardLabel, custCardValue, custNameLabel,
          custNameValue, customerDetailsLayout, customerMobileLayout, etMobileNumber,
          mobileTextInputLayout);
    }
    // getResourceName returns the full package:id/name form, which is joined onto the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
