/*
 * Binds the frag_customer_account_soa layout to typed fields: inflate builds the view tree and
 * hands its root to bind, which finds each child by id and passes them all to the private
 * constructor. The resulting holder keeps the LinearLayout root, a proceed button, a CardView,
 * three SecureInputView fields each paired with a TextInputLayout, a SpinnerView and a title
 * TextView. Every field is final and set once, and instances share no state, so each call to
 * inflate or bind yields a fresh holder for the given tree.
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
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragCustomerAccountSoaBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCustomerSoaProceed;

  @NonNull
  public final CardView cardInfoAccountSoa;

  @NonNull
  public final SecureInputView etCustomerSoaEmail;

  @NonNull
  public final SecureInputView etCustomerSoaFromDate;

  @NonNull
  public final SecureInputView etCustomerSoaToDate;

  @NonNull
  public final TextInputLayout inputLayoutCustomerSoaEmail;

  @NonNull
  public final TextInputLayout inputLayoutCustomerSoaFromDate;

  @NonNull
  public final TextInputLayout inputLayoutCustomerSoaToDate;

  @NonNull
  public final SpinnerView spinnerCustomerSoaAction;

  @NonNull
  public final TextView tvFragCustomerSoaTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private FragCustomerAccountSoaBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCustomerSoaProceed, @NonNull CardView cardInfoAccountSoa,
      @NonNull SecureInputView etCustomerSoaEmail, @NonNull SecureInputView etCustomerSoaFromDate,
      @NonNull SecureInputView etCustomerSoaToDate,
      @NonNull TextInputLayout inputLayoutCustomerSoaEmail,
      @NonNull TextInputLayout inputLayoutCustomerSoaFromDate,
      @NonNull TextInputLayout inputLayoutCustomerSoaToDate,
      @NonNull SpinnerView spinnerCustomerSoaAction, @NonNull TextView tvFragCustomerSoaTitle) {
    this.rootView = rootView;
    this.btnCustomerSoaProceed = btnCustomerSoaProceed;
    this.cardInfoAccountSoa = cardInfoAccountSoa;
    this.etCustomerSoaEmail = etCustomerSoaEmail;
    this.etCustomerSoaFromDate = etCustomerSoaFromDate;
    this.etCustomerSoaToDate = etCustomerSoaToDate;
    this.inputLayoutCustomerSoaEmail = inputLayoutCustomerSoaEmail;
    this.inputLayoutCustomerSoaFromDate = inputLayoutCustomerSoaFromDate;
    this.inputLayoutCustomerSoaToDate = inputLayoutCustomerSoaToDate;
    this.spinnerCustomerSoaAction = spinnerCustomerSoaAction;
    this.tvFragCustomerSoaTitle = tvFragCustomerSoaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCustomerAccountSoaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragCustomerAccountSoaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for. Parent then only
    // supplies layout params, and inflate returns the layout root rather than parent, which is the
    // view bind needs; the attach happens just below.
    View root = inflater.inflate(R.layout.frag_customer_account_soa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. rootView must be a LinearLayout, or
   * the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragCustomerAccountSoaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // id always holds the id being looked up, and lookups run in field order. For example, if the
    // button is found but card_info_account_soa is absent, the second break leaves id at
    // R.id.card_info_account_soa, the message names it, and the eight later lookups never run.
    missingId: {
      id = R.id.btn_customer_soa_proceed;
      Button btnCustomerSoaProceed = rootView.findViewById(id);
      if (btnCustomerSoaProceed == null) {
        break missingId;
      }

      id = R.id.card_info_account_soa;
      CardView cardInfoAccountSoa = rootView.findViewById(id);
      if (cardInfoAccountSoa == null) {
        break missingId;
      }

      id = R.id.et_customer_soa_email;
      SecureInputView etCustomerSoaEmail = rootView.findViewById(id);
      if (etCustomerSoaEmail == null) {
        break missingId;
      }

      id = R.id.et_customer_soa_from_date;
      SecureInputView etCustomerSoaFromDate = rootView.findViewById(id);
      if (etCustomerSoaFromDate == null) {
        break missingId;
      }

      id = R.id.et_customer_soa_to_date;
      SecureInputView etCustomerSoaToDate = rootView.findViewById(id);
      if (etCustomerSoaToDate == null) {
        break missingId;
      }

      id = R.id.input_layout_customer_soa_email;
      TextInputLayout inputLayoutCustomerSoaEmail = rootView.findViewById(id);
      if (inputLayoutCustomerSoaEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_customer_soa_from_date;
      TextInputLayout inputLayoutCustomerSoaFromDate = rootView.findViewById(id);
      if (inputLayoutCustomerSoaFromDate == null) {
        break missingId;
      }

      id = R.id.input_layout_customer_soa_to_date;
      TextInputLayout inputLayoutCustomerSoaToDate = rootView.findViewById(id);
      if (inputLayoutCustomerSoaToDate == null) {
        break missingId;
      }

      id = R.id.spinner_customer_soa_action;
      SpinnerView spinnerCustomerSoaAction = rootView.findViewById(id);
      if (spinnerCustomerSoaAction == null) {
        break missingId;
      }

      id = R.id.tv_frag_customer_soa_title;
      TextView tvFragCustomerSoaTitle = rootView.findViewById(id);
      if (tvFragCustomerSoaTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; returning here leaves the labeled block, so the
      // lines after it run only on failure.
      return new FragCustomerAccountSoaBinding((LinearLayout) rootView, btnCustomerSoaProceed,
          cardInfoAccountSoa, etCustomerSoaEmail, etCustomerSoaFromDate, etCustomerSoaToDate,
          inputLayoutCustomerSoaEmail, inputLayoutCustomerSoaFromDate, inputLayoutCustomerSoaToDate,
          spinnerCustomerSoaAction, tvFragCustomerSoaTitle);
    }
    // Converts the numeric id into its full package:type/entry resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast keeps the guarantee that no public field of a built binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
