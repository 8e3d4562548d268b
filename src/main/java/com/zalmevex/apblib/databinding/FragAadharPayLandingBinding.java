/*
 * Binds the frag_aadhar_pay_landing layout: a title TextView and an included error layout. The
 * included error layout is exposed as its own ApbErrorLayoutBinding rather than as a raw view.
 * bind finds both ids on a ConstraintLayout root, then the constructor stores them.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragAadharPayLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included error view. Its inner views are reached through this
   * object, and its own root is the view found under error_view.
   */
  @NonNull
  public final ApbErrorLayoutBinding errorView;

  @NonNull
  public final TextView tvTitle;

  private FragAadharPayLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ApbErrorLayoutBinding errorView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAadharPayLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAadharPayLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_aadhar_pay_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAadharPayLandingBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.error_view;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // The found view gets its own binding, so the error layout's inner ids are checked there.
      // Any exception from that bind leaves this method before tv_title is looked up.
      ApbErrorLayoutBinding binding_errorView = ApbErrorLayoutBinding.bind(errorView);

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragAadharPayLandingBinding((ConstraintLayout) rootView, binding_errorView,
          tvTitle);
    }
    // Reports only ids checked in this method, error_view or tv_title, never ids inside the
    // included layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
