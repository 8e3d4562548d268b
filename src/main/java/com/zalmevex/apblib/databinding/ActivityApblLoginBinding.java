/*
 * Binds the activity_apbl_login layout, a LinearLayout root with a login fragment container and an
 * included toolbar, to typed fields. bind() checks frag_container_login and then tool_bar_login,
 * throwing a NullPointerException naming whichever is missing first; the inflate overloads inflate
 * unattached, add to the parent only on request, and then bind.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityApblLoginBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout fragContainerLogin;

  /**
   * Binding of the included toolbar layout; unlike ActivityApbBinding and
   * ActivityApbDebitMandateBinding, this class exposes no separate parent field for the root.
   */
  public final ToolbarAmRetBinding toolBarLogin;

  private ActivityApblLoginBinding(LinearLayout rootView,
      FrameLayout fragContainerLogin, ToolbarAmRetBinding toolBarLogin) {
    this.rootView = rootView;
    this.fragContainerLogin = fragContainerLogin;
    this.toolBarLogin = toolBarLogin;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityApblLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityApblLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apbl_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityApblLoginBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frag_container_login;
      FrameLayout fragContainerLogin = rootView.findViewById(id);
      if (fragContainerLogin == null) {
        break missingId;
      }

      id = R.id.tool_bar_login;
      View toolBarLogin = rootView.findViewById(id);
      if (toolBarLogin == null) {
        break missingId;
      }
      ToolbarAmRetBinding binding_toolBarLogin = ToolbarAmRetBinding.bind(toolBarLogin);

      // The root is cast to LinearLayout here, so a different root type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityApblLoginBinding((LinearLayout) rootView, fragContainerLogin,
          binding_toolBarLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
