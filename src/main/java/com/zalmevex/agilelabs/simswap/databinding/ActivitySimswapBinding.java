/*
 * Gives typed access to the activity_simswap layout: inflate builds the view tree from that layout
 * resource and passes its root to bind, which finds the one FrameLayout child and wraps the root
 * and that child in a new instance. The constructor is private, so every instance comes from bind
 * and its fields are never null.
 */
package com.zalmevex.agilelabs.simswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.agilelabs.simswap.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivitySimswapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containernew;

  private ActivitySimswapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containernew) {
    this.rootView = rootView;
    this.containernew = containernew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimswapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimswapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters. When
    // attachToParent is true the root is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_simswap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimswapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.containernew;
      FrameLayout containernew = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containernew == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root view is not a
      // ConstraintLayout.
      return new ActivitySimswapBinding((ConstraintLayout) rootView, containernew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
