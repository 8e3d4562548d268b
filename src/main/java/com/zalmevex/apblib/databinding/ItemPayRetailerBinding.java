/*
 * Gives typed access to the item_pay_retailer layout, whose root is a CardView holding seventeen
 * views found by id. inflate builds the tree from that layout, adds it to a parent only when
 * asked, and then calls bind. bind looks the views up in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names the missing resource. Only when all
 * seventeen are found does it cast the root to CardView and build the binding, whose references
 * are final and never change afterwards.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemPayRetailerBinding implements ViewBinding {
  /**
   * getRoot returns this as a CardView, relying on the cast done in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnProceedPay;

  @NonNull
  public final SecureInputView etRetMpin;

  @NonNull
  public final AppCompatImageView expandImage;

  /**
   * Typed as TextInputLayout from the Material library, so the layout must use that class under
   * il_mpin or bind throws ClassCastException.
   */
  @NonNull
  public final TextInputLayout ilMpin;

  @NonNull
  public final ImageView ivEnable;

  @NonNull
  public final LinearLayout llAuthContainer;

  @NonNull
  public final LinearLayout llAvailableAmount;

  @NonNull
  public final LinearLayout llPayableAmt;

  @NonNull
  public final LinearLayout llPayableFor;

  @NonNull
  public final LinearLayout llPaymentConfirm;

  /**
   * Typed as RelativeLayout whatever its name suggests; bind assigns it from a RelativeLayout
   * lookup of llTop.
   */
  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final TypefaceTextView payItemTv1;

  @NonNull
  public final ImageView payOptionIcon;

  @NonNull
  public final TypefaceTextView tvAvailableAmt;

  @NonNull
  public final TypefaceTextView tvForgotMpin;

  @NonNull
  public final TypefaceTextView tvPayableAmt;

  @NonNull
  public final TypefaceTextView tvPaymentFor;

  /**
   * Field order in the constructor matches the order of lookups in bind, and every argument
   * arrives already checked for null.
   */
  private ItemPayRetailerBinding(@NonNull CardView rootView, @NonNull ImageView btnProceedPay,
      @NonNull SecureInputView etRetMpin, @NonNull AppCompatImageView expandImage,
      @NonNull TextInputLayout ilMpin, @NonNull ImageView ivEnable,
      @NonNull LinearLayout llAuthContainer, @NonNull LinearLayout llAvailableAmount,
      @NonNull LinearLayout llPayableAmt, @NonNull LinearLayout llPayableFor,
      @NonNull LinearLayout llPaymentConfirm, @NonNull RelativeLayout llTop,
      @NonNull TypefaceTextView payItemTv1, @NonNull ImageView payOptionIcon,
      @NonNull TypefaceTextView tvAvailableAmt, @NonNull TypefaceTextView tvForgotMpin,
      @NonNull TypefaceTextView tvPayableAmt, @NonNull TypefaceTextView tvPaymentFor) {
    this.rootView = rootView;
    this.btnProceedPay = btnProceedPay;
    this.etRetMpin = etRetMpin;
    this.expandImage = expandImage;
    this.ilMpin = ilMpin;
    this.ivEnable = ivEnable;
    this.llAuthContainer = llAuthContainer;
    this.llAvailableAmount = llAvailableAmount;
    this.llPayableAmt = llPayableAmt;
    this.llPayableFor = llPayableFor;
    this.llPaymentConfirm = llPaymentConfirm;
    this.llTop = llTop;
    this.payItemTv1 = payItemTv1;
    this.payOptionIcon = payOptionIcon;
    this.tvAvailableAmt = tvAvailableAmt;
    this.tvForgotMpin = tvForgotMpin;
    this.tvPayableAmt = tvPayableAmt;
    this.tvPaymentFor = tvPaymentFor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayRetailerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is known, so root layout_ attributes from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayRetailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below so that root is the inflated CardView and never
    // the parent, which is what bind expects to cast.
    View root = inflater.inflate(R.layout.item_pay_retailer, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayRetailerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block's only normal exit is the return at its end; every break carries the id of a
    // missing view to the lines after it.
    missingId: {
      // The first lookup checked is btn_proceed_pay, so if it and tvPaymentFor are both missing,
      // the message names btn_proceed_pay.
      id = R.id.btn_proceed_pay;
      ImageView btnProceedPay = rootView.findViewById(id);
      if (btnProceedPay == null) {
        break missingId;
      }

      id = R.id.et_ret_mpin;
      SecureInputView etRetMpin = rootView.findViewById(id);
      if (etRetMpin == null) {
        break missingId;
      }

      id = R.id.expandImage;
      AppCompatImageView expandImage = rootView.findViewById(id);
      if (expandImage == null) {
        break missingId;
      }

      id = R.id.il_mpin;
      // A view of another class under il_mpin throws ClassCastException on this assignment rather
      // than failing the null check.
      TextInputLayout ilMpin = rootView.findViewById(id);
      if (ilMpin == null) {
        break missingId;
      }

      id = R.id.ivEnable;
      ImageView ivEnable = rootView.findViewById(id);
      if (ivEnable == null) {
        break missingId;
      }

      id = R.id.ll_auth_container;
      LinearLayout llAuthContainer = rootView.findViewById(id);
      if (llAuthContainer == null) {
        break missingId;
      }

      id = R.id.llAvailableAmount;
      LinearLayout llAvailableAmount = rootView.findViewById(id);
      if (llAvailableAmount == null) {
        break missingId;
      }

      id = R.id.llPayableAmt;
      LinearLayout llPayableAmt = rootView.findViewById(id);
      if (llPayableAmt == null) {
        break missingId;
      }

      id = R.id.llPayableFor;
      LinearLayout llPayableFor = rootView.findViewById(id);
      if (llPayableFor == null) {
        break missingId;
      }

      id = R.id.llPaymentConfirm;
      LinearLayout llPaymentConfirm = rootView.findViewById(id);
      if (llPaymentConfirm == null) {
        break missingId;
      }

      id = R.id.llTop;
      RelativeLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pay_item_tv1;
      TypefaceTextView payItemTv1 = rootView.findViewById(id);
      if (payItemTv1 == null) {
        break missingId;
      }

      id = R.id.pay_option_icon;
      ImageView payOptionIcon = rootView.findViewById(id);
      if (payOptionIcon == null) {
        break missingId;
      }

      id = R.id.tvAvailableAmt;
      TypefaceTextView tvAvailableAmt = rootView.findViewById(id);
      if (tvAvailableAmt == null) {
        break missingId;
      }

      id = R.id.tv_forgot_mpin;
      TypefaceTextView tvForgotMpin = rootView.findViewById(id);
      if (tvForgotMpin == null) {
        break missingId;
      }

      id = R.id.tvPayableAmt;
      TypefaceTextView tvPayableAmt = rootView.findViewById(id);
      if (tvPayableAmt == null) {
        break missingId;
      }

      id = R.id.tvPaymentFor;
      TypefaceTextView tvPaymentFor = rootView.findViewById(id);
      if (tvPaymentFor == null) {
        break missingId;
      }

      // The cast to CardView comes last, so a wrong root type is reported only after all seventeen
      // children were found.
      return new ItemPayRetailerBinding((CardView) rootView, btnProceedPay, etRetMpin, expandImage,
          ilMpin, ivEnable, llAuthContainer, llAvailableAmount, llPayableAmt, llPayableFor,
          llPaymentConfirm, llTop, payItemTv1, payOptionIcon, tvAvailableAmt, tvForgotMpin,
          tvPayableAmt, tvPaymentFor);
    }
    // getResourceName returns the full name of the id, of the form package:id/entry, which is
    // added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers either get a binding with every field set or this exception; null is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
