/*
 * Binds the ten child views of the customer declaration screen, a RelativeLayout holding a
 * checkbox, two input fields with their wrapping layouts and several text views, to public fields.
 * inflate creates the layout and always passes it to bind, which resolves each id in a fixed order
 * before the private constructor stores the views. If any child is missing, bind throws with that
 * child's resource name, so an instance never carries a null field.
 */
package com.zalmevex.agilelabs.simswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.cardview.widget.CardView;

import com.zalmevex.agilelabs.simswap.R;
import com.cyvobex.ui_components.AirtelTextEditText;
import com.cyvobex.ui_components.AirtelTextInputLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SimswapCustomerDeclarationBinding implements ViewBinding {
  /**
   * Unlike the other screens' roots, this one is a RelativeLayout, and getRoot returns that type
   * directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView benefitCv;

  @NonNull
  public final AppCompatCheckBox cusConsent;

  @NonNull
  public final AirtelTextEditText enterMobileNumber;

  @NonNull
  public final AirtelTextInputLayout enterMobileNumberContainer;

  @NonNull
  public final AirtelTextEditText enterOtp;

  @NonNull
  public final AirtelTextInputLayout enterOtpContainer;

  @NonNull
  public final AppCompatCheckedTextView header;

  @NonNull
  public final TextView sendOtp;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView verifyOtp;

  /**
   * Private, so every instance comes from bind, which has already found each argument.
   */
  private SimswapCustomerDeclarationBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView benefitCv, @NonNull AppCompatCheckBox cusConsent,
      @NonNull AirtelTextEditText enterMobileNumber,
      @NonNull AirtelTextInputLayout enterMobileNumberContainer,
      @NonNull AirtelTextEditText enterOtp, @NonNull AirtelTextInputLayout enterOtpContainer,
      @NonNull AppCompatCheckedTextView header, @NonNull TextView sendOtp, @NonNull TextView status,
      @NonNull TextView verifyOtp) {
    this.rootView = rootView;
    this.benefitCv = benefitCv;
    this.cusConsent = cusConsent;
    this.enterMobileNumber = enterMobileNumber;
    this.enterMobileNumberContainer = enterMobileNumberContainer;
    this.enterOtp = enterOtp;
    this.enterOtpContainer = enterOtpContainer;
    this.header = header;
    this.sendOtp = sendOtp;
    this.status = status;
    this.verifyOtp = verifyOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimswapCustomerDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimswapCustomerDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters here, but attaching happens in the next step and only
    // on request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.simswap_customer_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimswapCustomerDeclarationBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    // The ids use underscores while the fields use camel case, so a failure reports the layout
    // name. For example, a missing send button yields a message ending in id/send_otp, not
    // sendOtp. Lookups follow alphabetical id order, so the earliest missing name is the one
    // reported.
    missingId: {
      id = R.id.benefitCv;
      CardView benefitCv = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (benefitCv == null) {
        break missingId;
      }

      // A view found under this id but of another class throws ClassCastException on this cast
      // instead of reaching the break.
      id = R.id.cus_consent;
      AppCompatCheckBox cusConsent = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cusConsent == null) {
        break missingId;
      }

      id = R.id.enter_mobile_number;
      AirtelTextEditText enterMobileNumber = (AirtelTextEditText) ViewBindings.findChildViewById(rootView, id);
      if (enterMobileNumber == null) {
        break missingId;
      }

      id = R.id.enter_mobile_number_container;
      AirtelTextInputLayout enterMobileNumberContainer = (AirtelTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (enterMobileNumberContainer == null) {
        break missingId;
      }

      id = R.id.enter_otp;
      AirtelTextEditText enterOtp = (AirtelTextEditText) ViewBindings.findChildViewById(rootView, id);
      if (enterOtp == null) {
        break missingId;
      }

      id = R.id.enter_otp_container;
      AirtelTextInputLayout enterOtpContainer = (AirtelTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (enterOtpContainer == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatCheckedTextView header = (AppCompatCheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.send_otp;
      TextView sendOtp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendOtp == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.verify_otp;
      TextView verifyOtp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verifyOtp == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout, even
      // after all ten children were found.
      return new SimswapCustomerDeclarationBinding((RelativeLayout) rootView, benefitCv, cusConsent,
          enterMobileNumber, enterMobileNumberContainer, enterOtp, enterOtpContainer, header,
          sendOtp, status, verifyOtp);
    }
    // getResourceName gives the package:id/entry form, so the reported text includes the package
    // as well as the id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
