/*
 * Maps the views of the frag_login_credentials layout onto typed final fields, so callers reach
 * them without doing their own lookups. Both inflate paths build the view tree and pass its root
 * to bind. bind finds each required id in a fixed order, casts it, and hands every result to the
 * private constructor. A binding is built only when every lookup succeeds; the first id not found
 * aborts the whole bind with a NullPointerException naming that id. The fields are final, so a
 * binding stays tied to the one view tree it was made from.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragLoginCredentialsBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to RelativeLayout, so a layout whose root
   * is another type makes bind fail with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLoginCredentials;

  @NonNull
  public final AppCompatTextView btnLoginFirstTime;

  @NonNull
  public final AppCompatTextView btnLoginForgetPassword;

  @NonNull
  public final AppCompatTextView btnSecureGuidline;

  @NonNull
  public final ImageView btnSupport;

  /**
   * Both credential inputs are typed as SecureInputView, so bind casts to that class and fails if
   * the layout puts a different widget under these ids.
   */
  @NonNull
  public final SecureInputView etLoginCredentialMobile;

  @NonNull
  public final SecureInputView etLoginCredentialPassword;

  @NonNull
  public final ImageView imageView;

  /**
   * The wrapping layouts are bound separately from the inputs they hold, and both are required by
   * bind just like the inputs.
   */
  @NonNull
  public final TextInputLayout inputLayoutLoginCredentialMobile;

  @NonNull
  public final TextInputLayout inputLayoutLoginCredentialPassword;

  @NonNull
  public final AppCompatTextView tvFragLoginCredentialsTitle;

  @NonNull
  public final AppCompatTextView tvLoginLine;

  private FragLoginCredentialsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnLoginCredentials, @NonNull AppCompatTextView btnLoginFirstTime,
      @NonNull AppCompatTextView btnLoginForgetPassword,
      @NonNull AppCompatTextView btnSecureGuidline, @NonNull ImageView btnSupport,
      @NonNull SecureInputView etLoginCredentialMobile,
      @NonNull SecureInputView etLoginCredentialPassword, @NonNull ImageView imageView,
      @NonNull TextInputLayout inputLayoutLoginCredentialMobile,
      @NonNull TextInputLayout inputLayoutLoginCredentialPassword,
      @NonNull AppCompatTextView tvFragLoginCredentialsTitle,
      @NonNull AppCompatTextView tvLoginLine) {
    this.rootView = rootView;
    this.btnLoginCredentials = btnLoginCredentials;
    this.btnLoginFirstTime = btnLoginFirstTime;
    this.btnLoginForgetPassword = btnLoginForgetPassword;
    this.btnSecureGuidline = btnSecureGuidline;
    this.btnSupport = btnSupport;
    this.etLoginCredentialMobile = etLoginCredentialMobile;
    this.etLoginCredentialPassword = etLoginCredentialPassword;
    this.imageView = imageView;
    this.inputLayoutLoginCredentialMobile = inputLayoutLoginCredentialMobile;
    this.inputLayoutLoginCredentialPassword = inputLayoutLoginCredentialPassword;
    this.tvFragLoginCredentialsTitle = tvFragLoginCredentialsTitle;
    this.tvLoginLine = tvLoginLine;
  }

  /**
   * Returns the same root that was passed to bind, typed as RelativeLayout through the covariant
   * return.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoginCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout attributes get no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent supply LayoutParams for the
    // root, while the attach step is left to the line below. This way bind always receives the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.frag_login_credentials, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent is dereferenced here, so it must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginCredentialsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Ids are tried in this order, and the earliest missing one is the one reported. For example,
    // if both btn_support and tv_login_line are absent, the message names btn_support.
    missingId: {
      id = R.id.btn_login_credentials;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // a view under this id has an unrelated type, which is a different error from the
      // missing-view one.
      AppCompatButton btnLoginCredentials = (AppCompatButton) rootView.findViewById(id);
      if (btnLoginCredentials == null) {
        break missingId;
      }

      id = R.id.btn_login_first_time;
      AppCompatTextView btnLoginFirstTime = (AppCompatTextView) rootView.findViewById(id);
      if (btnLoginFirstTime == null) {
        break missingId;
      }

      id = R.id.btn_login_forget_password;
      AppCompatTextView btnLoginForgetPassword = (AppCompatTextView) rootView.findViewById(id);
      if (btnLoginForgetPassword == null) {
        break missingId;
      }

      id = R.id.btn_secure_guidline;
      AppCompatTextView btnSecureGuidline = (AppCompatTextView) rootView.findViewById(id);
      if (btnSecureGuidline == null) {
        break missingId;
      }

      id = R.id.btn_support;
      ImageView btnSupport = (ImageView) rootView.findViewById(id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.et_login_credential_mobile;
      SecureInputView etLoginCredentialMobile = (SecureInputView) rootView.findViewById(id);
      if (etLoginCredentialMobile == null) {
        break missingId;
      }

      id = R.id.et_login_credential_password;
      SecureInputView etLoginCredentialPassword = (SecureInputView) rootView.findViewById(id);
      if (etLoginCredentialPassword == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input_layout_login_credential_mobile;
      TextInputLayout inputLayoutLoginCredentialMobile = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutLoginCredentialMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_login_credential_password;
      TextInputLayout inputLayoutLoginCredentialPassword = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutLoginCredentialPassword == null) {
        break missingId;
      }

      id = R.id.tv_frag_login_credentials_title;
      AppCompatTextView tvFragLoginCredentialsTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvFragLoginCredentialsTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_line;
      AppCompatTextView tvLoginLine = (AppCompatTextView) rootView.findViewById(id);
      if (tvLoginLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast happens here, after the
      // children were found.
      return new FragLoginCredentialsBinding((RelativeLayout) rootView, btnLoginCredentials,
          btnLoginFirstTime, btnLoginForgetPassword, btnSecureGuidline, btnSupport,
          etLoginCredentialMobile, etLoginCredentialPassword, imageView,
          inputLayoutLoginCredentialMobile, inputLayoutLoginCredentialPassword,
          tvFragLoginCredentialsTitle, tvLoginLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads like the XML id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
