/*
 * Holds typed references to the views of the frag_retailer_auth layout, whose root must be a
 * RelativeLayout. The inflate methods build the tree from that layout and hand its root to bind.
 * bind looks up each required child by ID and constructs an instance only when all of them are
 * present; otherwise it throws with the name of the missing ID.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragRetailerAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aadhaarNoRelLayout;

  @NonNull
  public final Button btnOtp;

  @NonNull
  public final SecureInputView etMerchantAadhaarNo;

  @NonNull
  public final SecureInputView etMobileNo;

  @NonNull
  public final SecureInputView etOtp;

  @NonNull
  public final TextInputLayout textInputLayoutAadhaarNo;

  @NonNull
  public final TextInputLayout textInputLayoutOtp;

  @NonNull
  public final TextInputLayout textInputMobileNo;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageButton viewAadhaar;

  /**
   * Private and called only by bind once all lookups succeed. Its parameters, the fields, the
   * assignments and the call in bind must change together when a view is added or removed.
   */
  private FragRetailerAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aadhaarNoRelLayout, @NonNull Button btnOtp,
      @NonNull SecureInputView etMerchantAadhaarNo, @NonNull SecureInputView etMobileNo,
      @NonNull SecureInputView etOtp, @NonNull TextInputLayout textInputLayoutAadhaarNo,
      @NonNull TextInputLayout textInputLayoutOtp, @NonNull TextInputLayout textInputMobileNo,
      @NonNull TextView tvResendOtp, @NonNull TextView tvTitle, @NonNull ImageButton viewAadhaar) {
    this.rootView = rootView;
    this.aadhaarNoRelLayout = aadhaarNoRelLayout;
    this.btnOtp = btnOtp;
    this.etMerchantAadhaarNo = etMerchantAadhaarNo;
    this.etMobileNo = etMobileNo;
    this.etOtp = etOtp;
    this.textInputLayoutAadhaarNo = textInputLayoutAadhaarNo;
    this.textInputLayoutOtp = textInputLayoutOtp;
    this.textInputMobileNo = textInputMobileNo;
    this.tvResendOtp = tvResendOtp;
    this.tvTitle = tvTitle;
    this.viewAadhaar = viewAadhaar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRetailerAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is created without layout parameters from a parent
    // and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRetailerAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the layout's own root. The parent, if any,
    // serves only for layout parameters, and attaching is done separately.
    View root = inflater.inflate(R.layout.frag_retailer_auth, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRetailerAuthBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out so its ID can be reported.
    int id;
    // id always holds the last ID tried, so a break reports the first missing view in this order.
    // For example, if the first four lookups succeed and et_otp is absent, the message names
    // et_otp.
    missingId: {
      id = R.id.aadhaar_no_rel_layout;
      RelativeLayout aadhaarNoRelLayout = rootView.findViewById(id);
      if (aadhaarNoRelLayout == null) {
        break missingId;
      }

      id = R.id.btn_otp;
      Button btnOtp = rootView.findViewById(id);
      if (btnOtp == null) {
        break missingId;
      }

      id = R.id.et_merchant_aadhaar_no;
      SecureInputView etMerchantAadhaarNo = rootView.findViewById(id);
      if (etMerchantAadhaarNo == null) {
        break missingId;
      }

      id = R.id.et_mobile_no;
      SecureInputView etMobileNo = rootView.findViewById(id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.et_otp;
      SecureInputView etOtp = rootView.findViewById(id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.text_input_layout_aadhaar_no;
      TextInputLayout textInputLayoutAadhaarNo = rootView.findViewById(id);
      if (textInputLayoutAadhaarNo == null) {
        break missingId;
      }

      id = R.id.text_input_layout_otp;
      TextInputLayout textInputLayoutOtp = rootView.findViewById(id);
      if (textInputLayoutOtp == null) {
        break missingId;
      }

      id = R.id.text_input_mobile_no;
      TextInputLayout textInputMobileNo = rootView.findViewById(id);
      if (textInputMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = rootView.findViewById(id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAadhaar;
      // viewAadhaar must be an ImageButton. A view of another type with this ID throws
      // ClassCastException on assignment rather than a missing-ID error.
      ImageButton viewAadhaar = rootView.findViewById(id);
      if (viewAadhaar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree with a different root type fails with
      // ClassCastException even when every child was found.
      return new FragRetailerAuthBinding((RelativeLayout) rootView, aadhaarNoRelLayout, btnOtp,
          etMerchantAadhaarNo, etMobileNo, etOtp, textInputLayoutAadhaarNo, textInputLayoutOtp,
          textInputMobileNo, tvResendOtp, tvTitle, viewAadhaar);
    }
    // Produces the package:id/entry name for the message, and the exception reaches whoever called
    // bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
