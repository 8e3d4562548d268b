/*
 * Holds typed references to the views of the simswap_pos_declaration layout, so callers can reach
 * enterMobileNumber, enterOtp, posConsent, progressBar, status and the other views without
 * findViewById. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each required child by id in a fixed order, then either builds the binding or throws, naming the
 * first id it could not find. Only bind creates instances, so every public field of a binding is
 * non-null and never changes.
 */
package com.zalmevex.agilelabs.simswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.zalmevex.agilelabs.simswap.R;
import com.cyvobex.ui_components.AirtelTextEditText;
import com.cyvobex.ui_components.AirtelTextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimswapPosDeclarationBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot. bind casts the View it is given to
   * RelativeLayout, so a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public view fields are set once in the constructor and have passed bind's null checks. Their
   * declared types must match the views in the layout, or the casts in bind throw
   * ClassCastException.
   */
  @NonNull
  public final AirtelTextEditText enterMobileNumber;

  @NonNull
  public final AirtelTextEditText enterOtp;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatCheckBox posConsent;

  @NonNull
  public final AppCompatCheckedTextView posHeader;

  @NonNull
  public final AirtelTextInputLayout posMobileNumber;

  @NonNull
  public final AirtelTextInputLayout posOtpContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sendOtp;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView verifyOtp;

  /**
   * Private, so bind is the only way to build a binding, which keeps every field non-null.
   */
  private SimswapPosDeclarationBinding(@NonNull RelativeLayout rootView,
      @NonNull AirtelTextEditText enterMobileNumber, @NonNull AirtelTextEditText enterOtp,
      @NonNull FrameLayout imageContainer, @NonNull ImageView imageView,
      @NonNull AppCompatCheckBox posConsent, @NonNull AppCompatCheckedTextView posHeader,
      @NonNull AirtelTextInputLayout posMobileNumber,
      @NonNull AirtelTextInputLayout posOtpContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView sendOtp, @NonNull TextView status, @NonNull TextView verifyOtp) {
    this.rootView = rootView;
    this.enterMobileNumber = enterMobileNumber;
    this.enterOtp = enterOtp;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.posConsent = posConsent;
    this.posHeader = posHeader;
    this.posMobileNumber = posMobileNumber;
    this.posOtpContainer = posOtpContainer;
    this.progressBar = progressBar;
    this.sendOtp = sendOtp;
    this.status = status;
    this.verifyOtp = verifyOtp;
  }

  /**
   * The covariant return type gives callers the RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
   * resolved against any container.
   */
  @NonNull
  public static SimswapPosDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimswapPosDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot and attaches by hand below. This keeps the returned view the
    // layout root rather than the parent, and bind needs the root; passing the parent still lets
    // its layout params apply.
    View root = inflater.inflate(R.layout.simswap_pos_declaration, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view is reported the same way
    // in both cases.
    return bind(root);
  }

  @NonNull
  public static SimswapPosDeclarationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it holds the id of the view that was
    // not found.
    int id;
    // A break out of this labelled block skips the return and lands on the throw below, so the
    // checks stop at the first missing view.
    missingId: {
      // The checks run in this order. If enter_mobile_number is found but enter_otp is absent, the
      // second check breaks with id equal to R.id.enter_otp, and the ten later views are never
      // looked up.
      id = R.id.enter_mobile_number;
      AirtelTextEditText enterMobileNumber = (AirtelTextEditText) ViewBindings.findChildViewById(rootView, id);
      if (enterMobileNumber == null) {
        break missingId;
      }

      id = R.id.enter_otp;
      AirtelTextEditText enterOtp = (AirtelTextEditText) ViewBindings.findChildViewById(rootView, id);
      if (enterOtp == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pos_consent;
      AppCompatCheckBox posConsent = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (posConsent == null) {
        break missingId;
      }

      id = R.id.pos_header;
      AppCompatCheckedTextView posHeader = (AppCompatCheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (posHeader == null) {
        break missingId;
      }

      id = R.id.pos_mobile_number;
      AirtelTextInputLayout posMobileNumber = (AirtelTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (posMobileNumber == null) {
        break missingId;
      }

      id = R.id.pos_otp_container;
      AirtelTextInputLayout posOtpContainer = (AirtelTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (posOtpContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // Reached only when all twelve lookups returned a view.
      return new SimswapPosDeclarationBinding((RelativeLayout) rootView, enterMobileNumber,
          enterOtp, imageContainer, imageView, posConsent, posHeader, posMobileNumber,
          posOtpContainer, progressBar, sendOtp, status, verifyOtp);
    }
    // getResourceName returns the package:type/entry form, so for the example above the message
    // ends in ":id/enter_otp".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind and both inflate overloads can fail this way at runtime without declaring
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
