/*
 * Binds layout fragment_debit_mandate_fingerprint_verification, rooted in a ScrollView, to four
 * view fields. inflate creates the tree, and bind checks each id in turn, throwing on the first
 * one missing, so a returned instance holds only non-null views.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentDebitMandateFingerprintVerificationBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ScrollView and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout fragmentFingerprintContainer;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvFragDbtTitle;

  @NonNull
  public final TextView tvFragVerifyDeclaration;

  /**
   * Private; bind passes only references it has already checked for null.
   */
  private FragmentDebitMandateFingerprintVerificationBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout fragmentFingerprintContainer, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvFragDbtTitle, @NonNull TextView tvFragVerifyDeclaration) {
    this.rootView = rootView;
    this.fragmentFingerprintContainer = fragmentFingerprintContainer;
    this.tvErrorMessage = tvErrorMessage;
    this.tvFragDbtTitle = tvFragDbtTitle;
    this.tvFragVerifyDeclaration = tvFragVerifyDeclaration;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebitMandateFingerprintVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitMandateFingerprintVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, is returned; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_debit_mandate_fingerprint_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebitMandateFingerprintVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the throw below.
    missingId: {
      // id is updated before each lookup, so after a break it names the view that was not found.
      id = R.id.fragment_fingerprint_container;
      FrameLayout fragmentFingerprintContainer = rootView.findViewById(id);
      if (fragmentFingerprintContainer == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_frag_dbt_title;
      TextView tvFragDbtTitle = rootView.findViewById(id);
      if (tvFragDbtTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_verify_declaration;
      TextView tvFragVerifyDeclaration = rootView.findViewById(id);
      if (tvFragVerifyDeclaration == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ScrollView.
      return new FragmentDebitMandateFingerprintVerificationBinding((ScrollView) rootView,
          fragmentFingerprintContainer, tvErrorMessage, tvFragDbtTitle, tvFragVerifyDeclaration);
    }
    // For example, with tvErrorMessage absent, the first lookup passes, id stays at
    // R.id.tvErrorMessage, and that resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
