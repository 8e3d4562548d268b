/*
 * Binds the frag_customer_registration layout, whose LinearLayout root holds a ScrollView, a title
 * TextView, a submit button and seven SecureInputView fields. Each SecureInputView is paired with
 * its own TextInputLayout: address, city, date of birth, first name, last name, state and pin
 * code. inflate builds the tree and passes its root to bind, which resolves all seventeen children
 * by id in a fixed order and hands them to the private constructor. A binding therefore exists
 * only when every child is present; otherwise bind throws, naming the first id it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragCustomerRegistrationBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendmoneyCustomerRegSubmit;

  /**
   * The field and its id use the spelling addresss with three s's, while the matching layout uses
   * address; code referring to either must match exactly.
   */
  @NonNull
  public final SecureInputView etSendmoneyCustomerAddresss;

  @NonNull
  public final SecureInputView etSendmoneyCustomerCity;

  @NonNull
  public final SecureInputView etSendmoneyCustomerDob;

  @NonNull
  public final SecureInputView etSendmoneyCustomerFName;

  @NonNull
  public final SecureInputView etSendmoneyCustomerLName;

  @NonNull
  public final SecureInputView etSendmoneyCustomerState;

  /**
   * Unlike the other six inputs, this field and its id carry no customer segment, while its
   * layout, inputLayoutSendmoneyCustomerPinCode, does.
   */
  @NonNull
  public final SecureInputView etSendmoneyPinCode;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyCustomerAddress;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyCustomerCity;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyCustomerDob;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyCustomerFName;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyCustomerLName;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyCustomerPinCode;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyCustomerState;

  /**
   * A ScrollView child of the root, not the root itself, so getRoot returns the enclosing
   * LinearLayout.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView tvFragSendmoneyCustomerRegTitle;

  /**
   * Private so that the only way to get an instance is through bind, after its null checks.
   */
  private FragCustomerRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendmoneyCustomerRegSubmit,
      @NonNull SecureInputView etSendmoneyCustomerAddresss,
      @NonNull SecureInputView etSendmoneyCustomerCity,
      @NonNull SecureInputView etSendmoneyCustomerDob,
      @NonNull SecureInputView etSendmoneyCustomerFName,
      @NonNull SecureInputView etSendmoneyCustomerLName,
      @NonNull SecureInputView etSendmoneyCustomerState,
      @NonNull SecureInputView etSendmoneyPinCode,
      @NonNull TextInputLayout inputLayoutSendmoneyCustomerAddress,
      @NonNull TextInputLayout inputLayoutSendmoneyCustomerCity,
      @NonNull TextInputLayout inputLayoutSendmoneyCustomerDob,
      @NonNull TextInputLayout inputLayoutSendmoneyCustomerFName,
      @NonNull TextInputLayout inputLayoutSendmoneyCustomerLName,
      @NonNull TextInputLayout inputLayoutSendmoneyCustomerPinCode,
      @NonNull TextInputLayout inputLayoutSendmoneyCustomerState,
      @NonNull ScrollView scrollContainer, @NonNull TextView tvFragSendmoneyCustomerRegTitle) {
    this.rootView = rootView;
    this.btnSendmoneyCustomerRegSubmit = btnSendmoneyCustomerRegSubmit;
    this.etSendmoneyCustomerAddresss = etSendmoneyCustomerAddresss;
    this.etSendmoneyCustomerCity = etSendmoneyCustomerCity;
    this.etSendmoneyCustomerDob = etSendmoneyCustomerDob;
    this.etSendmoneyCustomerFName = etSendmoneyCustomerFName;
    this.etSendmoneyCustomerLName = etSendmoneyCustomerLName;
    this.etSendmoneyCustomerState = etSendmoneyCustomerState;
    this.etSendmoneyPinCode = etSendmoneyPinCode;
    this.inputLayoutSendmoneyCustomerAddress = inputLayoutSendmoneyCustomerAddress;
    this.inputLayoutSendmoneyCustomerCity = inputLayoutSendmoneyCustomerCity;
    this.inputLayoutSendmoneyCustomerDob = inputLayoutSendmoneyCustomerDob;
    this.inputLayoutSendmoneyCustomerFName = inputLayoutSendmoneyCustomerFName;
    this.inputLayoutSendmoneyCustomerLName = inputLayoutSendmoneyCustomerLName;
    this.inputLayoutSendmoneyCustomerPinCode = inputLayoutSendmoneyCustomerPinCode;
    this.inputLayoutSendmoneyCustomerState = inputLayoutSendmoneyCustomerState;
    this.scrollContainer = scrollContainer;
    this.tvFragSendmoneyCustomerRegTitle = tvFragSendmoneyCustomerRegTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCustomerRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCustomerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params, so inflate returns the layout root, which bind needs,
    // and not parent.
    View root = inflater.inflate(R.layout.frag_customer_registration, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the cast at the return, and every child id must resolve
   * somewhere under it.
   */
  @NonNull
  public static FragCustomerRegistrationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Lookups run in constructor order: the button first, then the seven inputs, then their seven
    // layouts, the scroll view and the title. For example, if every input is present but
    // input_layout_sendmoney_customer_city is missing, the tenth check breaks with id set to that
    // layout, and the remaining six lookups are skipped.
    missingId: {
      id = R.id.btn_sendmoney_customer_reg_submit;
      Button btnSendmoneyCustomerRegSubmit = rootView.findViewById(id);
      if (btnSendmoneyCustomerRegSubmit == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_customer_addresss;
      SecureInputView etSendmoneyCustomerAddresss = rootView.findViewById(id);
      if (etSendmoneyCustomerAddresss == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_customer_city;
      SecureInputView etSendmoneyCustomerCity = rootView.findViewById(id);
      if (etSendmoneyCustomerCity == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_customer_dob;
      SecureInputView etSendmoneyCustomerDob = rootView.findViewById(id);
      if (etSendmoneyCustomerDob == null) {
        break missingId;
      }

      // The ids use mixed case, as in fName and lName, which differs from the underscore style of
      // the others; the R.id names must match exactly.
      id = R.id.et_sendmoney_customer_fName;
      SecureInputView etSendmoneyCustomerFName = rootView.findViewById(id);
      if (etSendmoneyCustomerFName == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_customer_lName;
      SecureInputView etSendmoneyCustomerLName = rootView.findViewById(id);
      if (etSendmoneyCustomerLName == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_customer_state;
      SecureInputView etSendmoneyCustomerState = rootView.findViewById(id);
      if (etSendmoneyCustomerState == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_pin_code;
      SecureInputView etSendmoneyPinCode = rootView.findViewById(id);
      if (etSendmoneyPinCode == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_customer_address;
      TextInputLayout inputLayoutSendmoneyCustomerAddress = rootView.findViewById(id);
      if (inputLayoutSendmoneyCustomerAddress == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_customer_city;
      TextInputLayout inputLayoutSendmoneyCustomerCity = rootView.findViewById(id);
      if (inputLayoutSendmoneyCustomerCity == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_customer_dob;
      TextInputLayout inputLayoutSendmoneyCustomerDob = rootView.findViewById(id);
      if (inputLayoutSendmoneyCustomerDob == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_customer_fName;
      TextInputLayout inputLayoutSendmoneyCustomerFName = rootView.findViewById(id);
      if (inputLayoutSendmoneyCustomerFName == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_customer_lName;
      TextInputLayout inputLayoutSendmoneyCustomerLName = rootView.findViewById(id);
      if (inputLayoutSendmoneyCustomerLName == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_customer_pin_code;
      TextInputLayout inputLayoutSendmoneyCustomerPinCode = rootView.findViewById(id);
      if (inputLayoutSendmoneyCustomerPinCode == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_customer_state;
      TextInputLayout inputLayoutSendmoneyCustomerState = rootView.findViewById(id);
      if (inputLayoutSendmoneyCustomerState == null) {
        break missingId;
      }

      // The scroll view is found by id like any other child, so it must carry scroll_container in
      // the layout.
      id = R.id.scroll_container;
      ScrollView scrollContainer = rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_customer_reg_title;
      TextView tvFragSendmoneyCustomerRegTitle = rootView.findViewById(id);
      if (tvFragSendmoneyCustomerRegTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; this return exits the labeled block, so
      // the code below runs only on failure.
      return new FragCustomerRegistrationBinding((LinearLayout) rootView,
          btnSendmoneyCustomerRegSubmit, etSendmoneyCustomerAddresss, etSendmoneyCustomerCity,
          etSendmoneyCustomerDob, etSendmoneyCustomerFName, etSendmoneyCustomerLName,
          etSendmoneyCustomerState, etSendmoneyPinCode, inputLayoutSendmoneyCustomerAddress,
          inputLayoutSendmoneyCustomerCity, inputLayoutSendmoneyCustomerDob,
          inputLayoutSendmoneyCustomerFName, inputLayoutSendmoneyCustomerLName,
          inputLayoutSendmoneyCustomerPinCode, inputLayoutSendmoneyCustomerState, scrollContainer,
          tvFragSendmoneyCustomerRegTitle);
    }
    // getResourceName gives the full package:type/entry name for the failed id, which makes the
    // error readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps every public field of a built binding non-null, rather than returning a
    // partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
