/*
 * Binds the activity_commission_meter layout: a LinearLayout root holding a FrameLayout container
 * and a toolbar that is wrapped in its own binding. The inflate overloads inflate the layout and
 * call bind. bind requires frag_container and then tool_bar_am, and throws on the first one it
 * cannot find.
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

public final class ActivityCommissionMeterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  /**
   * Private, so only bind builds an instance, and only after both children are found.
   */
  private ActivityCommissionMeterBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCommissionMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_commission_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommissionMeterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Checked before the toolbar, so if both are missing the message names frag_container.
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
      // The toolbar View is stored only as the binding returned by ToolbarAmRetBinding.bind.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCommissionMeterBinding((LinearLayout) rootView, fragContainer,
          binding_toolBarAm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
