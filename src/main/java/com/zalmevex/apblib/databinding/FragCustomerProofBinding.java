/*
 * Binds the frag_customer_proof layout, whose ConstraintLayout root holds one title TextView,
 * through the same inflate-then-bind path, with bind throwing if the title is missing.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragCustomerProofBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCustomerProofTitle;

  private FragCustomerProofBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCustomerProofTitle) {
    this.rootView = rootView;
    this.tvCustomerProofTitle = tvCustomerProofTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCustomerProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCustomerProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params; attaching is left to the check below, so inflate returns
    // the root view.
    View root = inflater.inflate(R.layout.frag_customer_proof, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCustomerProofBinding bind(@NonNull View rootView) {
    // With only one view to find, no labeled block is needed, and the missing-view error is thrown
    // inline.
    int id = R.id.tv_customer_proof_title;
    TextView tvCustomerProofTitle = rootView.findViewById(id);
    if (tvCustomerProofTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new FragCustomerProofBinding((ConstraintLayout) rootView, tvCustomerProofTitle);
  }
}
