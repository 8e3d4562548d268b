/*
 * Binds the activity_payment_container layout under a RelativeLayout root: a FrameLayout
 * container, a LinearLayout named llComingSoon, an error TextView and the toolbar's nested
 * binding. bind resolves the four ids in order and wraps the toolbar view with its own binding. It
 * throws NullPointerException naming the first id not found. The inflate methods delegate to bind
 * after inflating.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPaymentContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout llComingSoon;

  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  @NonNull
  public final TextView tvError;

  private ActivityPaymentContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout llComingSoon,
      @NonNull ToolbarAmRetBinding toolBarAm, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.llComingSoon = llComingSoon;
    this.toolBarAm = toolBarAm;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. An explicit addView follows, which throws NullPointerException
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_payment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.fragmentContainer is a distinct resource from R.id.fragment_container used by other
      // layouts. The layout must use this exact camelCase id or the lookup fails.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.llComingSoon;
      LinearLayout llComingSoon = rootView.findViewById(id);
      if (llComingSoon == null) {
        break missingId;
      }

      id = R.id.tool_bar_am;
      View toolBarAm = rootView.findViewById(id);
      if (toolBarAm == null) {
        break missingId;
      }
      // The nested toolbar bind runs before tvError is checked, so an exception from it surfaces
      // ahead of a missing tvError.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the layout's root element is
      // another type.
      return new ActivityPaymentContainerBinding((RelativeLayout) rootView, fragmentContainer,
          llComingSoon, binding_toolBarAm, tvError);
    }
    // For example, a layout lacking only llComingSoon leaves id at R.id.llComingSoon, whose
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
