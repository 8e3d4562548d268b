/*
 * Binds the activity_customer layout: a LinearLayout root with a FrameLayout named frag_container
 * and a toolbar wrapped in a ToolbarAmRetBinding. Callers use either inflate overload or call bind
 * directly on an inflated root. bind looks up the container first and then the toolbar, and throws
 * with the id's resource name if either is missing.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  /**
   * Private, so every instance comes from bind with both children already found.
   */
  private ActivityCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragContainer, @NonNull ToolbarAmRetBinding toolBarAm) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
    this.toolBarAm = toolBarAm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added below when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The container is looked up first, so it is the id reported if both views are missing.
      id = R.id.frag_container;
      FrameLayout fragContainer = rootView.findViewById(id);
      if (fragContainer == null) {
        break missingId;
      }

      id = R.id.tool_bar_am;
      View toolBarAm = rootView.findViewById(id);
      if (toolBarAm == null) {
        break missingId;
      }
      // Wraps the found toolbar View; only the wrapping binding is kept.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCustomerBinding((LinearLayout) rootView, fragContainer, binding_toolBarAm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
