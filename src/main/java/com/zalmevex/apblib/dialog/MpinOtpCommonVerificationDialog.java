/*
 * Shows a dialog that cannot be cancelled and that asks for an OTP, an mPIN or both, then passes
 * the values to a listener. newInstance stores the two flags and a title in the arguments. After
 * the view is created, initViews looks up the views and wires the click and text listeners, then
 * parseArguments hides any field whose flag is false. Typing in either field clears that field's
 * error and the shared error text. Verify checks only the required fields before calling onVerify,
 * so the listener must be set before any click, because onClick uses it without a null check.
 */
package com.zalmevex.apblib.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

public class MpinOtpCommonVerificationDialog extends APBBaseDialogFragment implements View.OnClickListener {

  private TextInputLayout inputOTPLayout;
  private TextInputLayout inputMpinLayout;
  private EditText etOTP;
  private EditText etMpin;
  private TextView tvResendCode;
  private Button btnVerify;
  private Button btnCancel;
  private MpinOTPCommonDialogListener mpinOTPCommonDialogListener;
  /**
   * Both flags default to true, so a dialog whose arguments lack these keys asks for both values.
   */
  private boolean isMpinRequired = true;
  private boolean isOTPRequired = true;
  private TextView tvTitle;
  private TextView tvErrorMessage;

  /**
   * Every lookup goes through getView(), so this runs only from onViewCreated; parseArguments runs
   * last because it hides views found here.
   */
  private void initViews() {
    tvTitle = getView().findViewById(R.id.tvTitle);
    inputOTPLayout = getView().findViewById(R.id.inputOTPLayout);
    inputMpinLayout = getView().findViewById(R.id.inputMpinLayout);
    etOTP = getView().findViewById(R.id.etOTP);
    etMpin = getView().findViewById(R.id.etMpin);
    tvResendCode = getView().findViewById(R.id.tvResendCode);
    btnVerify = getView().findViewById(R.id.btnVerify);
    btnCancel = getView().findViewById(R.id.btnCancel);
    tvErrorMessage = getView().findViewById(R.id.tvErrorMessage);

    tvResendCode.setOnClickListener(this);
    btnVerify.setOnClickListener(this);
    btnCancel.setOnClickListener(this);

    // Each field gets its own watcher bound to its own layout, so typing clears only that field's
    // inline error.
    etOTP.addTextChangedListener(new MpinOTPTextWatcher(inputOTPLayout));
    etMpin.addTextChangedListener(new MpinOTPTextWatcher(inputMpinLayout));
    parseArguments();
  }

  /**
   * Reacts to any change, including deletions, so the error clears as soon as the user touches the
   * field.
   */
  private class MpinOTPTextWatcher implements TextWatcher {
    private TextInputLayout textInputLayout;
    public MpinOTPTextWatcher(TextInputLayout textInputLayout) {
      this.textInputLayout = textInputLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      textInputLayout.setError(null);
      textInputLayout.setErrorEnabled(false);
      // Also hides the shared message that setError shows, so an edit in either field removes it.
      tvErrorMessage.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
  }

  /**
   * The title is stored even when null; parseArguments finds the key and passes that null to
   * setText.
   */
  public static MpinOtpCommonVerificationDialog newInstance(boolean isOtpRequired, boolean isMpinRequired, String title) {
    MpinOtpCommonVerificationDialog mpinOtpCommonVerificationDialog = new MpinOtpCommonVerificationDialog();
    Bundle bundle = new Bundle();
    bundle.putBoolean("is_otp_required", isOtpRequired);
    bundle.putBoolean("is_mpin_required", isMpinRequired);
    bundle.putString("title_text", title);
    mpinOtpCommonVerificationDialog.setArguments(bundle);
    return mpinOtpCommonVerificationDialog;
  }

  /**
   * A missing key keeps the default true; turning off OTP also hides the resend link, so
   * onResendOTP cannot fire in mPIN-only mode.
   */
  private void parseArguments() {
    if (getArguments() != null) {
      if (getArguments().containsKey("is_otp_required")) {
        isOTPRequired = getArguments().getBoolean("is_otp_required");
        if (!isOTPRequired) {
          inputOTPLayout.setVisibility(View.GONE);
          etOTP.setVisibility(View.GONE);
          tvResendCode.setVisibility(View.GONE);
        }
      }

      if (getArguments().containsKey("is_mpin_required")) {
        isMpinRequired = getArguments().getBoolean("is_mpin_required");
        if (!isMpinRequired) {
          inputMpinLayout.setVisibility(View.GONE);
          etMpin.setVisibility(View.GONE);
        }
      }

      if (getArguments().containsKey("title_text")) {
        tvTitle.setText(getArguments().getString("title_text"));
      }
    }
  }


  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.tvResendCode) {
      // No validation or throttling here; each tap calls the listener.
      mpinOTPCommonDialogListener.onResendOTP();
    } else if (view.getId() == R.id.btnVerify) {
      // Each check returns early on failure, so the mPIN is checked only after the OTP passes; a
      // hidden field is skipped but its text is still passed to onVerify.
      if (isOTPRequired && !Util.isValidInputTextFieldValue(inputOTPLayout, "Enter OTP", "Enter 6 digits OTP", 6))
        return;
      if (isMpinRequired && !Util.isValidInputTextFieldValue(inputMpinLayout, "Enter Retailer Mpin", "Enter 4 digit mPIN", 4))
        return;
      mpinOTPCommonDialogListener.onVerify(etOTP.getText().toString(), etMpin.getText().toString());
    } else if (view.getId() == R.id.btnCancel) {
      this.dismiss();
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflates without a parent, so the layout's root parameters are not resolved against a
    // container.
    return inflater.inflate(R.layout.dialog_common_mpinotp_verification, null);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Blocks both back press and outside touch, so the dialog closes only through Cancel or a
    // dismiss call from the host.
    setCancelable(false);
    getDialog().setCanceledOnTouchOutside(false);
    initViews();
  }

  /**
   * Has no null guard, unlike the field setters, so it must be called after the view exists; the
   * message stays until the user edits a field.
   */
  public void setError(String errorMessage) {
    tvErrorMessage.setVisibility(View.VISIBLE);
    tvErrorMessage.setText(errorMessage);
  }

  public void setMpinError(String errorMessage) {
    // The guard lets the host call this before the views exist; the message is then dropped.
    if (inputMpinLayout != null) {
      inputMpinLayout.setErrorEnabled(false);
    inputMpinLayout.setError(errorMessage);
    }
  }

  public void setOTPError(String errorMessage) {
    if (inputOTPLayout != null) {
      inputOTPLayout.setErrorEnabled(false);
      inputOTPLayout.setError(errorMessage);
    }
  }


  public void setMpinOTPCommonDialogListener(MpinOTPCommonDialogListener mpinOTPCommonDialogListener) {
    this.mpinOTPCommonDialogListener = mpinOTPCommonDialogListener;
  }

  /**
   * onVerify receives the text of both fields even when one was hidden and not checked.
   */
  public interface MpinOTPCommonDialogListener {
    void onResendOTP();

    void onVerify(String OTP, String mpin);
  }
}
