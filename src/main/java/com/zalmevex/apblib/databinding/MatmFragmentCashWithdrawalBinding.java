/*
 * Gives typed access to the seven views of the matm_fragment_cash_withdrawal layout under a
 * ConstraintLayout root: two TextInputLayouts, two SecureInputView fields, two buttons and a
 * TextView. Every entry point ends in bind, which resolves the views in a fixed order and returns
 * a holder only when all of them were found. The fields are final and are set once in the private
 * constructor, so the holder never changes after bind.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class MatmFragmentCashWithdrawalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout amountTextInputLayout;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnInitiate;

  @NonNull
  public final SecureInputView etAmount;

  @NonNull
  public final SecureInputView etMobileNumber;

  @NonNull
  public final TextInputLayout mobileTextInputLayout;

  @NonNull
  public final TextView tvCustomerDetails;

  private MatmFragmentCashWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout amountTextInputLayout, @NonNull Button btnClose,
      @NonNull Button btnInitiate, @NonNull SecureInputView etAmount,
      @NonNull SecureInputView etMobileNumber, @NonNull TextInputLayout mobileTextInputLayout,
      @NonNull TextView tvCustomerDetails) {
    this.rootView = rootView;
    this.amountTextInputLayout = amountTextInputLayout;
    this.btnClose = btnClose;
    this.btnInitiate = btnInitiate;
    this.etAmount = etAmount;
    this.etMobileNumber = etMobileNumber;
    this.mobileTextInputLayout = mobileTextInputLayout;
    this.tvCustomerDetails = tvCustomerDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatmFragmentCashWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root's own
    // layout_* attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatmFragmentCashWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.matm_fragment_cash_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatmFragmentCashWithdrawalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups follow field order; if btn_initiate were absent, the block would exit on the third
    // lookup with id equal to R.id.btn_initiate, and et_amount onward would never be searched.
    missingId: {
      id = R.id.amount_text_input_layout;
      TextInputLayout amountTextInputLayout = rootView.findViewById(id);
      if (amountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_initiate;
      Button btnInitiate = rootView.findViewById(id);
      if (btnInitiate == null) {
        break missingId;
      }

      id = R.id.et_amount;
      // The lookup is generic, so a view under et_amount of another type throws ClassCastException
      // here instead of yielding null.
      SecureInputView etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      SecureInputView etMobileNumber = rootView.findViewById(id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.mobile_text_input_layout;
      TextInputLayout mobileTextInputLayout = rootView.findViewById(id);
      if (mobileTextInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_customer_details;
      TextView tvCustomerDetails = rootView.findViewById(id);
      if (tvCustomerDetails == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned views, which is what lets every public field
      // carry NonNull.
      return new MatmFragmentCashWithdrawalBinding((ConstraintLayout) rootView,
          amountTextInputLayout, btnClose, btnInitiate, etAmount, etMobileNumber,
          mobileTextInputLayout, tvCustomerDetails);
    }
    // getResourceName gives the full package:type/entry name, so in the case above the message
    // ends in id/btn_initiate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
