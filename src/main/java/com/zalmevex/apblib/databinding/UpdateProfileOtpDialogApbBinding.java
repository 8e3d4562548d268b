/*
 * Wraps the update_profile_otp_dialog_apb layout, exposing btCancel, btVerify, the SecureInputView
 * etEsignOtp, the TextInputLayout inputLayoutEsignOtp, the RelativeLayout rrEsignOtp and the
 * TextView tvEsignOtpResend. Both inflate overloads inflate the layout without attaching it and
 * hand the result to bind. bind resolves six child IDs in a fixed order and casts the root to
 * LinearLayout. The returned object stores only these references and keeps no other state.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class UpdateProfileOtpDialogApbBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btCancel;

  public final Button btVerify;

  public final SecureInputView etEsignOtp;

  public final TextInputLayout inputLayoutEsignOtp;

  public final RelativeLayout rrEsignOtp;

  public final TextView tvEsignOtpResend;

  private UpdateProfileOtpDialogApbBinding(LinearLayout rootView,
      Button btCancel, Button btVerify, SecureInputView etEsignOtp,
      TextInputLayout inputLayoutEsignOtp, RelativeLayout rrEsignOtp,
      TextView tvEsignOtpResend) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btVerify = btVerify;
    this.etEsignOtp = etEsignOtp;
    this.inputLayoutEsignOtp = inputLayoutEsignOtp;
    this.rrEsignOtp = rrEsignOtp;
    this.tvEsignOtpResend = tvEsignOtpResend;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UpdateProfileOtpDialogApbBinding inflate(LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have nothing to generate layout params
    // from, so use the three-argument overload when the eventual container is known.
    return inflate(inflater, null, false);
  }

  public static UpdateProfileOtpDialogApbBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_profile_otp_dialog_apb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the six IDs, but the final cast requires rootView itself
   * to be a LinearLayout; otherwise a ClassCastException is thrown instead of the
   * NullPointerException used for missing IDs.
   */
  public static UpdateProfileOtpDialogApbBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btCancel;
      Button btCancel = (Button) rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btVerify;
      Button btVerify = (Button) rootView.findViewById(id);
      if (btVerify == null) {
        break missingId;
      }

      id = R.id.et_esign_otp;
      // The null check catches a missing view but not a wrong one: a view with ID et_esign_otp
      // that is not a SecureInputView makes this cast throw ClassCastException.
      SecureInputView etEsignOtp = (SecureInputView) rootView.findViewById(id);
      if (etEsignOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_esign_otp;
      TextInputLayout inputLayoutEsignOtp = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutEsignOtp == null) {
        break missingId;
      }

      id = R.id.rr_esign_otp;
      RelativeLayout rrEsignOtp = (RelativeLayout) rootView.findViewById(id);
      if (rrEsignOtp == null) {
        break missingId;
      }

      id = R.id.tv_esign_otp_resend;
      TextView tvEsignOtpResend = (TextView) rootView.findViewById(id);
      if (tvEsignOtpResend == null) {
        break missingId;
      }

      return new UpdateProfileOtpDialogApbBinding((LinearLayout) rootView, btCancel, btVerify,
          etEsignOtp, inputLayoutEsignOtp, rrEsignOtp, tvEsignOtpResend);
    }
    // getResourceName turns the numeric ID into its package:id/name form. If only btCancel was
    // found, the message therefore ends in id/btVerify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
