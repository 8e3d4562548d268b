/*
 * Wraps the KYC OTP verification dialog layout in a typed holder. inflate builds the view tree
 * from the layout resource and passes its root to bind, which looks up the submit button, the OTP
 * input, the input layout around it and the resend text by id. The lookups run in a fixed order,
 * and the first one that comes back null ends construction with a NullPointerException naming that
 * id. A holder therefore only ever exists with all four views present.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogKycOtpVerificationBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to RelativeLayout, so the layout's top
   * element must be one or the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOtpKYCSubmit;

  @NonNull
  public final SecureInputView etKycVerifyOtp;

  @NonNull
  public final TextInputLayout inputLayoutKycVerifyOtp;

  @NonNull
  public final TextView tvResendKycOtp;

  private DialogKycOtpVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOtpKYCSubmit, @NonNull SecureInputView etKycVerifyOtp,
      @NonNull TextInputLayout inputLayoutKycVerifyOtp, @NonNull TextView tvResendKycOtp) {
    this.rootView = rootView;
    this.btnOtpKYCSubmit = btnOtpKYCSubmit;
    this.etKycVerifyOtp = etKycVerifyOtp;
    this.inputLayoutKycVerifyOtp = inputLayoutKycVerifyOtp;
    this.tvResendKycOtp = tvResendKycOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKycOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKycOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always passed as false, because LayoutInflater would otherwise return the parent
    // instead of this layout's root, and bind needs the root. Attaching happens by hand below and
    // only on request; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_kyc_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKycOtpVerificationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.btn_otp_KYC_submit;
      Button btnOtpKYCSubmit = rootView.findViewById(id);
      if (btnOtpKYCSubmit == null) {
        break missingId;
      }

      id = R.id.et_kyc_verify_otp;
      SecureInputView etKycVerifyOtp = rootView.findViewById(id);
      if (etKycVerifyOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_kyc_verify_otp;
      TextInputLayout inputLayoutKycVerifyOtp = rootView.findViewById(id);
      if (inputLayoutKycVerifyOtp == null) {
        break missingId;
      }

      id = R.id.tvResendKyc_otp;
      TextView tvResendKycOtp = rootView.findViewById(id);
      if (tvResendKycOtp == null) {
        break missingId;
      }

      return new DialogKycOtpVerificationBinding((RelativeLayout) rootView, btnOtpKYCSubmit,
          etKycVerifyOtp, inputLayoutKycVerifyOtp, tvResendKycOtp);
    }
    // Turns the numeric id into its package:type/entry resource name for the message, so a missing
    // OTP input reports a name ending in id/et_kyc_verify_otp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
