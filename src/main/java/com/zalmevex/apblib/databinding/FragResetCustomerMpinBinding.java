/*
 * Gives typed access to the frag_reset_customer_mpin layout: a title, a mobile-number field of
 * type SecureInputView inside a material TextInputLayout, and a proceed button. inflate builds the
 * tree, attaches it by hand when asked, and calls bind. bind finds the four children in a fixed
 * order, then casts the root to LinearLayout and builds the binding, or throws a
 * NullPointerException that names the first absent id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragResetCustomerMpinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResetCustomerProceed;

  /**
   * bind assigns findViewById's result straight to this type, so the view under
   * et_reset_customer_mobile_number must be a SecureInputView or a subclass; anything else throws
   * ClassCastException during bind.
   */
  @NonNull
  public final SecureInputView etResetCustomerMobileNumber;

  /**
   * Looked up by its own id, separately from the input it wraps; both must be present for bind to
   * succeed.
   */
  @NonNull
  public final TextInputLayout inputLayoutResetCustomerMobile;

  @NonNull
  public final TextView tvFragResetCustomerMpinTitle;

  private FragResetCustomerMpinBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnResetCustomerProceed,
      @NonNull SecureInputView etResetCustomerMobileNumber,
      @NonNull TextInputLayout inputLayoutResetCustomerMobile,
      @NonNull TextView tvFragResetCustomerMpinTitle) {
    this.rootView = rootView;
    this.btnResetCustomerProceed = btnResetCustomerProceed;
    this.etResetCustomerMobileNumber = etResetCustomerMobileNumber;
    this.inputLayoutResetCustomerMobile = inputLayoutResetCustomerMobile;
    this.tvFragResetCustomerMpinTitle = tvFragResetCustomerMpinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragResetCustomerMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragResetCustomerMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create root layout params; the inflater never attaches, and when
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.frag_reset_customer_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is button, input, input layout, title. For example, with the title absent, the
   * first three succeed, id ends as R.id.tv_frag_reset_customer_mpin_title, and that name appears
   * in the exception.
   */
  @NonNull
  public static FragResetCustomerMpinBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the failure path can name it.
    int id;
    missingId: {
      id = R.id.btn_reset_customer_proceed;
      Button btnResetCustomerProceed = rootView.findViewById(id);
      if (btnResetCustomerProceed == null) {
        break missingId;
      }

      id = R.id.et_reset_customer_mobile_number;
      SecureInputView etResetCustomerMobileNumber = rootView.findViewById(id);
      if (etResetCustomerMobileNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_reset_customer_mobile;
      TextInputLayout inputLayoutResetCustomerMobile = rootView.findViewById(id);
      if (inputLayoutResetCustomerMobile == null) {
        break missingId;
      }

      id = R.id.tv_frag_reset_customer_mpin_title;
      TextView tvFragResetCustomerMpinTitle = rootView.findViewById(id);
      if (tvFragResetCustomerMpinTitle == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found, so a root of another type
      // fails here with ClassCastException.
      return new FragResetCustomerMpinBinding((LinearLayout) rootView, btnResetCustomerProceed,
          etResetCustomerMobileNumber, inputLayoutResetCustomerMobile, tvFragResetCustomerMpinTitle);
    }
    // getResourceName gives the full resource name of the id that failed, which is used in the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
