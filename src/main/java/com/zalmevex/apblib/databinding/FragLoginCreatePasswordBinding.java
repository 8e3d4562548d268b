/*
 * Inflates or binds the frag_login_create_password layout and keeps final references to its
 * RelativeLayout root and 13 views: four SecureInputViews, four TextInputLayouts, a Button, an
 * ImageView and three TextViews, one of which is held under a btn name. bind checks the ids in
 * field order and constructs the binding only when every lookup succeeds. At the first missing
 * view it throws a NullPointerException carrying that view's resource name. Both inflate overloads
 * finish by calling bind.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragLoginCreatePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLoginCreate;

  /**
   * Held as a TextView although its name starts with btn. bind looks it up as a TextView, so the
   * layout element with this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnLoginCredentialGenerateOtp;

  /**
   * SecureInputView comes from a package outside this one. bind only requires that the views with
   * these ids can be assigned to that type.
   */
  @NonNull
  public final SecureInputView etLoginConfirmPassword;

  @NonNull
  public final SecureInputView etLoginCreatePassword;

  @NonNull
  public final SecureInputView etLoginLapu;

  @NonNull
  public final SecureInputView etLoginOtp;

  @NonNull
  public final ImageView imageView;

  /**
   * Each TextInputLayout is held separately from the SecureInputView with the matching name; this
   * class does not link the two.
   */
  @NonNull
  public final TextInputLayout inputLayoutLoginConfirmPassword;

  @NonNull
  public final TextInputLayout inputLayoutLoginCreatePassword;

  @NonNull
  public final TextInputLayout inputLayoutLoginLapu;

  @NonNull
  public final TextInputLayout inputLayoutLoginOtp;

  @NonNull
  public final TextView tvFragLoginCreatePasswordTitle;

  @NonNull
  public final TextView tvLoginLine;

  /**
   * Private, so bind is the only caller. The four SecureInputView and four TextInputLayout
   * parameters share types, so their order must match the argument list in bind exactly. Otherwise
   * views would be wired to the wrong fields without a compile error.
   */
  private FragLoginCreatePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLoginCreate, @NonNull TextView btnLoginCredentialGenerateOtp,
      @NonNull SecureInputView etLoginConfirmPassword,
      @NonNull SecureInputView etLoginCreatePassword, @NonNull SecureInputView etLoginLapu,
      @NonNull SecureInputView etLoginOtp, @NonNull ImageView imageView,
      @NonNull TextInputLayout inputLayoutLoginConfirmPassword,
      @NonNull TextInputLayout inputLayoutLoginCreatePassword,
      @NonNull TextInputLayout inputLayoutLoginLapu, @NonNull TextInputLayout inputLayoutLoginOtp,
      @NonNull TextView tvFragLoginCreatePasswordTitle, @NonNull TextView tvLoginLine) {
    this.rootView = rootView;
    this.btnLoginCreate = btnLoginCreate;
    this.btnLoginCredentialGenerateOtp = btnLoginCredentialGenerateOtp;
    this.etLoginConfirmPassword = etLoginConfirmPassword;
    this.etLoginCreatePassword = etLoginCreatePassword;
    this.etLoginLapu = etLoginLapu;
    this.etLoginOtp = etLoginOtp;
    this.imageView = imageView;
    this.inputLayoutLoginConfirmPassword = inputLayoutLoginConfirmPassword;
    this.inputLayoutLoginCreatePassword = inputLayoutLoginCreatePassword;
    this.inputLayoutLoginLapu = inputLayoutLoginLapu;
    this.inputLayoutLoginOtp = inputLayoutLoginOtp;
    this.tvFragLoginCreatePasswordTitle = tvFragLoginCreatePasswordTitle;
    this.tvLoginLine = tvLoginLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoginCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's RelativeLayout root for bind. The
    // optional attach through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_login_create_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginCreatePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if btn_login_create and btn_login_credential_generate_otp are found but
    // et_login_confirm_password is missing, the break leaves id equal to
    // R.id.et_login_confirm_password and the remaining ten lookups are skipped.
    missingId: {
      id = R.id.btn_login_create;
      Button btnLoginCreate = rootView.findViewById(id);
      if (btnLoginCreate == null) {
        break missingId;
      }

      id = R.id.btn_login_credential_generate_otp;
      TextView btnLoginCredentialGenerateOtp = rootView.findViewById(id);
      if (btnLoginCredentialGenerateOtp == null) {
        break missingId;
      }

      id = R.id.et_login_confirm_password;
      SecureInputView etLoginConfirmPassword = rootView.findViewById(id);
      if (etLoginConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_login_create_password;
      SecureInputView etLoginCreatePassword = rootView.findViewById(id);
      if (etLoginCreatePassword == null) {
        break missingId;
      }

      id = R.id.et_login_lapu;
      SecureInputView etLoginLapu = rootView.findViewById(id);
      if (etLoginLapu == null) {
        break missingId;
      }

      id = R.id.et_login_otp;
      SecureInputView etLoginOtp = rootView.findViewById(id);
      if (etLoginOtp == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input_layout_login_confirm_password;
      TextInputLayout inputLayoutLoginConfirmPassword = rootView.findViewById(id);
      if (inputLayoutLoginConfirmPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_login_create_password;
      TextInputLayout inputLayoutLoginCreatePassword = rootView.findViewById(id);
      if (inputLayoutLoginCreatePassword == null) {
        break missingId;
      }

      id = R.id.input_layout_login_lapu;
      TextInputLayout inputLayoutLoginLapu = rootView.findViewById(id);
      if (inputLayoutLoginLapu == null) {
        break missingId;
      }

      id = R.id.input_layout_login_otp;
      TextInputLayout inputLayoutLoginOtp = rootView.findViewById(id);
      if (inputLayoutLoginOtp == null) {
        break missingId;
      }

      id = R.id.tv_frag_login_create_password_title;
      TextView tvFragLoginCreatePasswordTitle = rootView.findViewById(id);
      if (tvFragLoginCreatePasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_line;
      TextView tvLoginLine = rootView.findViewById(id);
      if (tvLoginLine == null) {
        break missingId;
      }

      // Reached only after all 13 lookups return non-null. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragLoginCreatePasswordBinding((RelativeLayout) rootView, btnLoginCreate,
          btnLoginCredentialGenerateOtp, etLoginConfirmPassword, etLoginCreatePassword, etLoginLapu,
          etLoginOtp, imageView, inputLayoutLoginConfirmPassword, inputLayoutLoginCreatePassword,
          inputLayoutLoginLapu, inputLayoutLoginOtp, tvFragLoginCreatePasswordTitle, tvLoginLine);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
