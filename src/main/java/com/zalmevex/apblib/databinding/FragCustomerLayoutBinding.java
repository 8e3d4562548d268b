/*
 * Binds the frag_customer_layout layout, a LinearLayout root holding a proceed button and a
 * SecureInputView for the mobile number wrapped in a TextInputLayout. inflate creates the tree and
 * forwards its root to bind. bind looks up the three children in order and either builds the
 * holder or throws with the first missing id, so callers never see a partly bound instance.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragCustomerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCustomerProceed;

  @NonNull
  public final SecureInputView etCustomerMobileNumber;

  @NonNull
  public final TextInputLayout inputLayoutCustomerMobile;

  /**
   * Private so that the only path to an instance runs through bind's null checks.
   */
  private FragCustomerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCustomerProceed, @NonNull SecureInputView etCustomerMobileNumber,
      @NonNull TextInputLayout inputLayoutCustomerMobile) {
    this.rootView = rootView;
    this.btnCustomerProceed = btnCustomerProceed;
    this.etCustomerMobileNumber = etCustomerMobileNumber;
    this.inputLayoutCustomerMobile = inputLayoutCustomerMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout params, while
    // inflate still returns the root itself for bind.
    View root = inflater.inflate(R.layout.frag_customer_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCustomerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Lookups go button, mobile field, input layout. If the button exists but
    // et_customer_mobile_number does not, id is left at that id and the input layout is never
    // searched.
    missingId: {
      id = R.id.btn_customer_proceed;
      Button btnCustomerProceed = rootView.findViewById(id);
      if (btnCustomerProceed == null) {
        break missingId;
      }

      id = R.id.et_customer_mobile_number;
      SecureInputView etCustomerMobileNumber = rootView.findViewById(id);
      if (etCustomerMobileNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_customer_mobile;
      TextInputLayout inputLayoutCustomerMobile = rootView.findViewById(id);
      if (inputLayoutCustomerMobile == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, because of this cast.
      return new FragCustomerLayoutBinding((LinearLayout) rootView, btnCustomerProceed,
          etCustomerMobileNumber, inputLayoutCustomerMobile);
    }
    // Turns the failed id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
