/*
 * Holds the single TextView of the matm_fragment_activity_log layout in a typed final field, under
 * a ConstraintLayout root. Both inflate overloads end in bind, which looks the view up once and
 * either builds the holder or throws with the missing ID's name.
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

public final class MatmFragmentActivityLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCustomerDetails;

  private MatmFragmentActivityLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCustomerDetails) {
    this.rootView = rootView;
    this.tvCustomerDetails = tvCustomerDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatmFragmentActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatmFragmentActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.matm_fragment_activity_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatmFragmentActivityLogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_customer_details;
      TextView tvCustomerDetails = rootView.findViewById(id);
      if (tvCustomerDetails == null) {
        break missingId;
      }

      // Reached only if the lookup succeeded; the cast throws ClassCastException if the layout's
      // top element is not a ConstraintLayout.
      return new MatmFragmentActivityLogBinding((ConstraintLayout) rootView, tvCustomerDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
