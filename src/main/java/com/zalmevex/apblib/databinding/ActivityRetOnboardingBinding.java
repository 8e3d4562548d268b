/*
 * Gives typed access to the activity_ret_onboarding layout: a FrameLayout container and an
 * included toolbar under a LinearLayout root. Both inflate overloads inflate without attaching,
 * optionally add the root to parent themselves, and finish in bind. bind checks the container
 * first and then the toolbar, wraps the toolbar in its own binding and builds the immutable
 * holder. Any absent id raises a NullPointerException that names it.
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

public final class ActivityRetOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragContainerLogin;

  @NonNull
  public final ToolbarAmRetBinding toolBarLogin;

  private ActivityRetOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragContainerLogin, @NonNull ToolbarAmRetBinding toolBarLogin) {
    this.rootView = rootView;
    this.fragContainerLogin = fragContainerLogin;
    this.toolBarLogin = toolBarLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, which bind needs; parent, if given, still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_ret_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetOnboardingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.frag_container_login;
      FrameLayout fragContainerLogin = (FrameLayout) rootView.findViewById(id);
      if (fragContainerLogin == null) {
        break missingId;
      }

      id = R.id.tool_bar_login;
      View toolBarLogin = rootView.findViewById(id);
      if (toolBarLogin == null) {
        break missingId;
      }
      // The stored field is this wrapper, so callers reach the toolbar's children through
      // toolBarLogin without a second lookup.
      ToolbarAmRetBinding binding_toolBarLogin = ToolbarAmRetBinding.bind(toolBarLogin);

      return new ActivityRetOnboardingBinding((LinearLayout) rootView, fragContainerLogin,
          binding_toolBarLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
