/*
 * Wraps the frag_pmjjby_otp_gen_ver layout in an object holding its RelativeLayout root and nine
 * child views found by id. Both inflate overloads end in bind, and bind can also take a root that
 * was inflated elsewhere. bind resolves every id before construction, so a binding exists only
 * when all nine views were found. Otherwise it throws, naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.ProportionalImageView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragPmjjbyOtpGenVerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CardView cardViewParent;

  public final AppCompatCheckBox cbShareDetails;

  public final SecureInputView etCustomerMobile;

  public final TextInputLayout ilCustomerMobileNo;

  public final ProportionalImageView ivInsuranceBanner;

  public final LinearLayout llPmjjbyBannerContainer;

  public final TextView tvConsentDescription;

  public final TextView tvGetCode;

  public final TextView tvSaleBrochure;

  /**
   * Private, so instances come only from bind, after all nine views are known to be non-null.
   */
  private FragPmjjbyOtpGenVerBinding(RelativeLayout rootView,
      CardView cardViewParent, AppCompatCheckBox cbShareDetails,
      SecureInputView etCustomerMobile,
      TextInputLayout ilCustomerMobileNo,
      ProportionalImageView ivInsuranceBanner,
      LinearLayout llPmjjbyBannerContainer,
      TextView tvConsentDescription, TextView tvGetCode,
      TextView tvSaleBrochure) {
    this.rootView = rootView;
    this.cardViewParent = cardViewParent;
    this.cbShareDetails = cbShareDetails;
    this.etCustomerMobile = etCustomerMobile;
    this.ilCustomerMobileNo = ilCustomerMobileNo;
    this.ivInsuranceBanner = ivInsuranceBanner;
    this.llPmjjbyBannerContainer = llPmjjbyBannerContainer;
    this.tvConsentDescription = tvConsentDescription;
    this.tvGetCode = tvGetCode;
    this.tvSaleBrochure = tvSaleBrochure;
  }

  /**
   * Narrows ViewBinding.getRoot from View to RelativeLayout, so callers need no cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout parameters declared on the layout's root are not applied
   * against any container.
   */
  public static FragPmjjbyOtpGenVerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragPmjjbyOtpGenVerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's own root instead of
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.frag_pmjjby_otp_gen_ver, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragPmjjbyOtpGenVerBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardViewParent;
      CardView cardViewParent = rootView.findViewById(id);
      if (cardViewParent == null) {
        break missingId;
      }

      id = R.id.cbShareDetails;
      AppCompatCheckBox cbShareDetails = rootView.findViewById(id);
      if (cbShareDetails == null) {
        break missingId;
      }

      // The layout id is et_customer_mobile while the field is etCustomerMobile; a renamed id must
      // be changed in both the layout and this lookup.
      id = R.id.et_customer_mobile;
      SecureInputView etCustomerMobile = rootView.findViewById(id);
      if (etCustomerMobile == null) {
        break missingId;
      }

      id = R.id.il_customer_mobile_no;
      TextInputLayout ilCustomerMobileNo = rootView.findViewById(id);
      if (ilCustomerMobileNo == null) {
        break missingId;
      }

      id = R.id.ivInsuranceBanner;
      ProportionalImageView ivInsuranceBanner = rootView.findViewById(id);
      if (ivInsuranceBanner == null) {
        break missingId;
      }

      id = R.id.ll_pmjjby_banner_container;
      LinearLayout llPmjjbyBannerContainer = rootView.findViewById(id);
      if (llPmjjbyBannerContainer == null) {
        break missingId;
      }

      id = R.id.tvConsentDescription;
      TextView tvConsentDescription = rootView.findViewById(id);
      if (tvConsentDescription == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvSaleBrochure;
      TextView tvSaleBrochure = rootView.findViewById(id);
      if (tvSaleBrochure == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout, even when all nine
      // lookups succeeded.
      return new FragPmjjbyOtpGenVerBinding((RelativeLayout) rootView, cardViewParent,
          cbShareDetails, etCustomerMobile, ilCustomerMobileNo, ivInsuranceBanner,
          llPmjjbyBannerContainer, tvConsentDescription, tvGetCode, tvSaleBrochure);
    }
    // Reached only through a break, with id still holding the failing lookup. If cbShareDetails
    // and tvGetCode are both absent, the check on cbShareDetails breaks first, so the message
    // names it and tvGetCode is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
