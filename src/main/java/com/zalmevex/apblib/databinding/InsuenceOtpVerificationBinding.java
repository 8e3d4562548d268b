/*
 * Binds the insuence_otp_verification layout, whose root is a LinearLayoutCompat. inflate builds
 * the tree and passes its root to bind, which looks up sixteen child ids in order and constructs
 * the binding only if all are found. Fields are final references into that one tree, and getRoot
 * returns the root typed as LinearLayoutCompat. Any missing id ends bind with a
 * NullPointerException naming it, and a child of the wrong class throws ClassCastException at its
 * lookup.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class InsuenceOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnOtpKYCSubmit;

  @NonNull
  public final Button btnProceedAuth;

  /**
   * Typed TextView though prefixed btn, so the view under btn_resend_otp may be any TextView, and
   * only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnResendOtp;

  @NonNull
  public final TextView btnResendTime;

  @NonNull
  public final CardView cardHome;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final LinearLayout checkboxLinearLayout;

  @NonNull
  public final TextView checkboxText;

  /**
   * Plain EditText fields here, so each of these ids must name an EditText or subclass.
   */
  @NonNull
  public final EditText etCityCode;

  @NonNull
  public final EditText etEnterOtp;

  @NonNull
  public final EditText etKycVerifyOtp;

  @NonNull
  public final TextInputLayout inputLayoutCode;

  @NonNull
  public final TextInputLayout inputLayoutEnterOtp;

  @NonNull
  public final TextInputLayout inputLayoutKycVerifyOtp;

  @NonNull
  public final TextView tvDialogGstCaptureTitle;

  @NonNull
  public final TextView tvResendKycOtp;

  /**
   * Arguments are positional and many neighbours share a type (TextView, EditText,
   * TextInputLayout), so the order here must match bind's call exactly or views land in the wrong
   * fields without a compile error.
   */
  private InsuenceOtpVerificationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnOtpKYCSubmit, @NonNull Button btnProceedAuth,
      @NonNull TextView btnResendOtp, @NonNull TextView btnResendTime,
      @NonNull CardView cardHome, @NonNull CheckBox checkBox4,
      @NonNull LinearLayout checkboxLinearLayout, @NonNull TextView checkboxText,
      @NonNull EditText etCityCode, @NonNull EditText etEnterOtp, @NonNull EditText etKycVerifyOtp,
      @NonNull TextInputLayout inputLayoutCode, @NonNull TextInputLayout inputLayoutEnterOtp,
      @NonNull TextInputLayout inputLayoutKycVerifyOtp, @NonNull TextView tvDialogGstCaptureTitle,
      @NonNull TextView tvResendKycOtp) {
    this.rootView = rootView;
    this.btnOtpKYCSubmit = btnOtpKYCSubmit;
    this.btnProceedAuth = btnProceedAuth;
    this.btnResendOtp = btnResendOtp;
    this.btnResendTime = btnResendTime;
    this.cardHome = cardHome;
    this.checkBox4 = checkBox4;
    this.checkboxLinearLayout = checkboxLinearLayout;
    this.checkboxText = checkboxText;
    this.etCityCode = etCityCode;
    this.etEnterOtp = etEnterOtp;
    this.etKycVerifyOtp = etKycVerifyOtp;
    this.inputLayoutCode = inputLayoutCode;
    this.inputLayoutEnterOtp = inputLayoutEnterOtp;
    this.inputLayoutKycVerifyOtp = inputLayoutKycVerifyOtp;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
    this.tvResendKycOtp = tvResendKycOtp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuenceOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuenceOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and false gives the root parent-typed layout params while leaving it
    // detached; addView attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.insuence_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuenceOtpVerificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Leaving the block by break skips the return and reaches the throw with id at the failing
    // lookup; e.g. if card_home is missing, the four views before it were found, the message names
    // card_home, and the eleven after it are never searched.
    missingId: {
      // Ids are used with their exact layout spelling, including mixed case such as
      // btn_otp_KYC_submit and tvResendKyc_otp, so renaming one in the layout breaks the matching
      // R.id reference here.
      id = R.id.btn_otp_KYC_submit;
      Button btnOtpKYCSubmit = rootView.findViewById(id);
      if (btnOtpKYCSubmit == null) {
        break missingId;
      }

      id = R.id.btn_proceed_auth;
      Button btnProceedAuth = rootView.findViewById(id);
      if (btnProceedAuth == null) {
        break missingId;
      }

      id = R.id.btn_resend_otp;
      TextView btnResendOtp = rootView.findViewById(id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.btn_resend_time;
      TextView btnResendTime = rootView.findViewById(id);
      if (btnResendTime == null) {
        break missingId;
      }

      id = R.id.card_home;
      CardView cardHome = rootView.findViewById(id);
      if (cardHome == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      CheckBox checkBox4 = rootView.findViewById(id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.checkbox_linear_layout;
      LinearLayout checkboxLinearLayout = rootView.findViewById(id);
      if (checkboxLinearLayout == null) {
        break missingId;
      }

      id = R.id.checkboxText;
      TextView checkboxText = rootView.findViewById(id);
      if (checkboxText == null) {
        break missingId;
      }

      id = R.id.et_city_code;
      EditText etCityCode = rootView.findViewById(id);
      if (etCityCode == null) {
        break missingId;
      }

      id = R.id.et_enter_otp;
      EditText etEnterOtp = rootView.findViewById(id);
      if (etEnterOtp == null) {
        break missingId;
      }

      id = R.id.et_kyc_verify_otp;
      EditText etKycVerifyOtp = rootView.findViewById(id);
      if (etKycVerifyOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_code;
      TextInputLayout inputLayoutCode = rootView.findViewById(id);
      if (inputLayoutCode == null) {
        break missingId;
      }

      id = R.id.input_layout_enter_otp;
      TextInputLayout inputLayoutEnterOtp = rootView.findViewById(id);
      if (inputLayoutEnterOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_kyc_verify_otp;
      TextInputLayout inputLayoutKycVerifyOtp = rootView.findViewById(id);
      if (inputLayoutKycVerifyOtp == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = rootView.findViewById(id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      id = R.id.tvResendKyc_otp;
      TextView tvResendKycOtp = rootView.findViewById(id);
      if (tvResendKycOtp == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; that cast is checked only after all sixteen
      // children are found.
      return new InsuenceOtpVerificationBinding((LinearLayoutCompat) rootView, btnOtpKYCSubmit,
          btnProceedAuth, btnResendOtp, btnResendTime, cardHome, checkBox4, checkboxLinearLayout,
          checkboxText, etCityCode, etEnterOtp, etKycVerifyOtp, inputLayoutCode, inputLayoutEnterOtp,
          inputLayoutKycVerifyOtp, tvDialogGstCaptureTitle, tvResendKycOtp);
    }
    // getResourceName supplies the full id name, so the message says which of the sixteen lookups
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
