/*
 * Binds a customer-details layout with a ConstraintLayout root, giving typed access to a card, two
 * text input layouts with their edit texts, and a label. inflate builds the tree from
 * R.layout.layout_simswap_existing_customer_details and passes its root to bind. bind checks six
 * ids in order and either builds the object or throws an exception naming the first id it did not
 * find.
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
import com.cyvobex.ui_components.AirtelTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSimswapExistingCustomerDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView benefitCv;

  @NonNull
  public final AirtelTextEditText customerAlternateNumberEt;

  @NonNull
  public final AirtelTextInputLayout customerAlternateNumberTil;

  @NonNull
  public final AirtelTextEditText customerNameExistingEt;

  @NonNull
  public final AirtelTextInputLayout customerNameExistingTil;

  @NonNull
  public final AirtelTextView labelCustomerInfo;

  /**
   * Only bind calls this, after each of the six lookups has returned a non-null view.
   */
  private LayoutSimswapExistingCustomerDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView benefitCv, @NonNull AirtelTextEditText customerAlternateNumberEt,
      @NonNull AirtelTextInputLayout customerAlternateNumberTil,
      @NonNull AirtelTextEditText customerNameExistingEt,
      @NonNull AirtelTextInputLayout customerNameExistingTil,
      @NonNull AirtelTextView labelCustomerInfo) {
    this.rootView = rootView;
    this.benefitCv = benefitCv;
    this.customerAlternateNumberEt = customerAlternateNumberEt;
    this.customerAlternateNumberTil = customerAlternateNumberTil;
    this.customerNameExistingEt = customerNameExistingEt;
    this.customerNameExistingTil = customerNameExistingTil;
    this.labelCustomerInfo = labelCustomerInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimswapExistingCustomerDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimswapExistingCustomerDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, so bind receives that root
    // rather than parent.
    View root = inflater.inflate(R.layout.layout_simswap_existing_customer_details, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent is accepted when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimswapExistingCustomerDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup so a break leaves id pointing at the view that was
      // not found; lookup order decides which missing id gets reported.
      id = R.id.benefitCv;
      CardView benefitCv = ViewBindings.findChildViewById(rootView, id);
      if (benefitCv == null) {
        break missingId;
      }

      // For example, when benefitCv is found but customerAlternateNumberEt is not, id stays
      // R.id.customerAlternateNumberEt and the remaining four ids are never checked.
      id = R.id.customerAlternateNumberEt;
      AirtelTextEditText customerAlternateNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (customerAlternateNumberEt == null) {
        break missingId;
      }

      id = R.id.customerAlternateNumberTil;
      AirtelTextInputLayout customerAlternateNumberTil = ViewBindings.findChildViewById(rootView, id);
      if (customerAlternateNumberTil == null) {
        break missingId;
      }

      id = R.id.customerNameExistingEt;
      AirtelTextEditText customerNameExistingEt = ViewBindings.findChildViewById(rootView, id);
      if (customerNameExistingEt == null) {
        break missingId;
      }

      id = R.id.customerNameExistingTil;
      AirtelTextInputLayout customerNameExistingTil = ViewBindings.findChildViewById(rootView, id);
      if (customerNameExistingTil == null) {
        break missingId;
      }

      id = R.id.labelCustomerInfo;
      AirtelTextView labelCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelCustomerInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout, since the root
      // field and getRoot use that type.
      return new LayoutSimswapExistingCustomerDetailsBinding((ConstraintLayout) rootView, benefitCv,
          customerAlternateNumberEt, customerAlternateNumberTil, customerNameExistingEt,
          customerNameExistingTil, labelCustomerInfo);
    }
    // Only a break reaches this line; the resource name gives the readable package:id/name text
    // used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
