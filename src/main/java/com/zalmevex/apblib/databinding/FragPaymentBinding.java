/*
 * Holds typed references to the fifteen child views of the frag_payment layout, whose root is a
 * LinearLayout. An instance comes either from inflate, which builds the layout and then binds it,
 * or from bind, when the view tree already exists. bind looks up every view by id once and throws
 * on the first one that is absent, so every field of any existing instance is non-null. All fields
 * are final and are set only through the private constructor, which only bind calls.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragPaymentBinding implements ViewBinding {
  public final Button btnMipCompleteTx;

  public final Button btnMipOtpGenerate;

  public final CardView cardDashboardItem;

  public final SecureInputView etMipAmount;

  public final AutoCompleteTextView etMipNumber;

  public final SecureInputView etMipOtp;

  public final ImageView homeIcon;

  public final TextInputLayout inputLayoutMipAmount;

  public final TextInputLayout inputLayoutMipNumber;

  public final TextInputLayout inputLayoutMipOtp;

  public final RelativeLayout rrMipOtp;

  public final TextView tvDashboardItem;

  public final TextView tvFragPaymentTitle;

  public final TextView tvMipError;

  public final TextView tvMipResentOtp;

  /**
   * The layout root, kept private and exposed through getRoot; it is the same view bind received,
   * cast to LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * Called only from bind, after each lookup has returned non-null. Several parameters share a
   * type, such as the three TextInputLayouts and the four TextViews, so a swapped argument in bind
   * would still compile and bind a field to the wrong view.
   */
  private FragPaymentBinding(LinearLayout rootView, Button btnMipCompleteTx,
      Button btnMipOtpGenerate, CardView cardDashboardItem, SecureInputView etMipAmount,
      AutoCompleteTextView etMipNumber, SecureInputView etMipOtp, ImageView homeIcon,
      TextInputLayout inputLayoutMipAmount, TextInputLayout inputLayoutMipNumber,
      TextInputLayout inputLayoutMipOtp, RelativeLayout rrMipOtp, TextView tvDashboardItem,
      TextView tvFragPaymentTitle, TextView tvMipError, TextView tvMipResentOtp) {
    this.rootView = rootView;
    this.btnMipCompleteTx = btnMipCompleteTx;
    this.btnMipOtpGenerate = btnMipOtpGenerate;
    this.cardDashboardItem = cardDashboardItem;
    this.etMipAmount = etMipAmount;
    this.etMipNumber = etMipNumber;
    this.etMipOtp = etMipOtp;
    this.homeIcon = homeIcon;
    this.inputLayoutMipAmount = inputLayoutMipAmount;
    this.inputLayoutMipNumber = inputLayoutMipNumber;
    this.inputLayoutMipOtp = inputLayoutMipOtp;
    this.rrMipOtp = rrMipOtp;
    this.tvDashboardItem = tvDashboardItem;
    this.tvFragPaymentTitle = tvFragPaymentTitle;
    this.tvMipError = tvMipError;
    this.tvMipResentOtp = tvMipResentOtp;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params derived from a container and is
   * left detached for the caller to place.
   */
  public static FragPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for the root, and the addView below does the attaching. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any existing tree that contains these ids at any depth, because findViewById searches
   * the root and all its descendants. The root itself must be a LinearLayout: the cast happens
   * only after all fifteen lookups succeed, and a root of another type then throws
   * ClassCastException.
   */
  public static FragPaymentBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each null check breaks out of this labelled block to the shared error path below, with id
    // still holding the id that just failed. The block otherwise ends in return, so the error path
    // is reached only through a break.
    missingId: {
      // Lookup order decides which id is named when several are missing. If btn_mip_otp_generate
      // and tv_mip_error are both absent, the message names btn_mip_otp_generate, because it is
      // checked first and the search stops there.
      id = R.id.btn_mip_complete_tx;
      Button btnMipCompleteTx = rootView.findViewById(id);
      if (btnMipCompleteTx == null) {
        break missingId;
      }

      id = R.id.btn_mip_otp_generate;
      Button btnMipOtpGenerate = rootView.findViewById(id);
      if (btnMipOtpGenerate == null) {
        break missingId;
      }

      id = R.id.card_dashboard_item;
      CardView cardDashboardItem = rootView.findViewById(id);
      if (cardDashboardItem == null) {
        break missingId;
      }

      id = R.id.et_mip_amount;
      SecureInputView etMipAmount = rootView.findViewById(id);
      if (etMipAmount == null) {
        break missingId;
      }

      id = R.id.et_mip_number;
      AutoCompleteTextView etMipNumber = rootView.findViewById(id);
      if (etMipNumber == null) {
        break missingId;
      }

      id = R.id.et_mip_otp;
      SecureInputView etMipOtp = rootView.findViewById(id);
      if (etMipOtp == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = rootView.findViewById(id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.input_layout_mip_amount;
      TextInputLayout inputLayoutMipAmount = rootView.findViewById(id);
      if (inputLayoutMipAmount == null) {
        break missingId;
      }

      id = R.id.input_layout_mip_number;
      TextInputLayout inputLayoutMipNumber = rootView.findViewById(id);
      if (inputLayoutMipNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_mip_otp;
      TextInputLayout inputLayoutMipOtp = rootView.findViewById(id);
      if (inputLayoutMipOtp == null) {
        break missingId;
      }

      id = R.id.rr_mip_otp;
      RelativeLayout rrMipOtp = rootView.findViewById(id);
      if (rrMipOtp == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_item;
      TextView tvDashboardItem = rootView.findViewById(id);
      if (tvDashboardItem == null) {
        break missingId;
      }

      id = R.id.tv_frag_payment_title;
      TextView tvFragPaymentTitle = rootView.findViewById(id);
      if (tvFragPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_mip_error;
      TextView tvMipError = rootView.findViewById(id);
      if (tvMipError == null) {
        break missingId;
      }

      id = R.id.tv_mip_resent_otp;
      TextView tvMipResentOtp = rootView.findViewById(id);
      if (tvMipResentOtp == null) {
        break missingId;
      }

      return new FragPaymentBinding((LinearLayout) rootView, btnMipCompleteTx, btnMipOtpGenerate,
          cardDashboardItem, etMipAmount, etMipNumber, etMipOtp, homeIcon, inputLayoutMipAmount,
          inputLayoutMipNumber, inputLayoutMipOtp, rrMipOtp, tvDashboardItem, tvFragPaymentTitle,
          tvMipError, tvMipResentOtp);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // an id unknown to these resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
