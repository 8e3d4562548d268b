/*
 * Binds the seven child views of the customer details form, a card plus three input fields each
 * with its wrapping layout, to public fields. inflate creates the layout and always delegates to
 * bind. bind finds each id in order, checks its type, and only then builds the object through the
 * private constructor. Any absent child throws with its resource name, so a constructed binding
 * never holds null references.
 */
package com.zalmevex.agilelabs.simswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.agilelabs.simswap.R;
import com.cyvobex.ui_components.AirtelTextEditText;
import com.cyvobex.ui_components.AirtelTextInputLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SimswapCustomerDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView benefitCv;

  @NonNull
  public final AirtelTextEditText customerNameEt;

  @NonNull
  public final AirtelTextInputLayout customerNameTil;

  @NonNull
  public final AirtelTextEditText dobEt;

  @NonNull
  public final AirtelTextInputLayout dobTil;

  @NonNull
  public final AirtelTextEditText fatherNameEt;

  @NonNull
  public final AirtelTextInputLayout fatherNameTil;

  /**
   * Private, so the arguments always come from bind's successful lookups, in the same order as the
   * fields.
   */
  private SimswapCustomerDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView benefitCv, @NonNull AirtelTextEditText customerNameEt,
      @NonNull AirtelTextInputLayout customerNameTil, @NonNull AirtelTextEditText dobEt,
      @NonNull AirtelTextInputLayout dobTil, @NonNull AirtelTextEditText fatherNameEt,
      @NonNull AirtelTextInputLayout fatherNameTil) {
    this.rootView = rootView;
    this.benefitCv = benefitCv;
    this.customerNameEt = customerNameEt;
    this.customerNameTil = customerNameTil;
    this.dobEt = dobEt;
    this.dobTil = dobTil;
    this.fatherNameEt = fatherNameEt;
    this.fatherNameTil = fatherNameTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimswapCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimswapCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only for layout parameters and attaching afterwards keeps the add
    // optional; attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.simswap_customer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimswapCustomerDetailsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    // Each id is assigned before its lookup, so the id reported is the one that failed. For
    // example, if benefitCv through dobEt are found but dobTil is not, id holds dobTil, and
    // fatherNameEt and fatherNameTil are never searched.
    missingId: {
      id = R.id.benefitCv;
      // findChildViewById looks only beneath rootView; a non-ViewGroup root makes every lookup
      // null, so benefitCv would be the id reported.
      CardView benefitCv = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (benefitCv == null) {
        break missingId;
      }

      id = R.id.customerNameEt;
      AirtelTextEditText customerNameEt = (AirtelTextEditText) ViewBindings.findChildViewById(rootView, id);
      if (customerNameEt == null) {
        break missingId;
      }

      id = R.id.customerNameTil;
      AirtelTextInputLayout customerNameTil = (AirtelTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (customerNameTil == null) {
        break missingId;
      }

      id = R.id.dobEt;
      AirtelTextEditText dobEt = (AirtelTextEditText) ViewBindings.findChildViewById(rootView, id);
      if (dobEt == null) {
        break missingId;
      }

      id = R.id.dobTil;
      AirtelTextInputLayout dobTil = (AirtelTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (dobTil == null) {
        break missingId;
      }

      id = R.id.fatherNameEt;
      AirtelTextEditText fatherNameEt = (AirtelTextEditText) ViewBindings.findChildViewById(rootView, id);
      if (fatherNameEt == null) {
        break missingId;
      }

      id = R.id.fatherNameTil;
      AirtelTextInputLayout fatherNameTil = (AirtelTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fatherNameTil == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated layout's root is not a
      // ConstraintLayout, regardless of the children found.
      return new SimswapCustomerDetailsBinding((ConstraintLayout) rootView, benefitCv,
          customerNameEt, customerNameTil, dobEt, dobTil, fatherNameEt, fatherNameTil);
    }
    // The message ends with id/ followed by the failing id name, such as id/dobTil in the example
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
