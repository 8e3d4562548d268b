/*
 * Holds typed references to the views of the activity_bbpspayment_result layout, whose root is a
 * LinearLayout. Either inflate overload inflates the layout and passes its root to bind, or a
 * caller can call bind on a root it already has. bind checks each required child by id and throws
 * on the first one that is absent, so an instance exists only once every view has been found.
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

public final class ActivityBbpspaymentResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Refers to the root view itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  private ActivityBbpspaymentResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout parent,
      @NonNull ToolbarAmRetBinding toolBarAm) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.parent = parent;
    this.toolBarAm = toolBarAm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbpspaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbpspaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root takes layout params from parent without being
    // added to it. Adding happens below only when asked, so passing true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_bbpspayment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbpspaymentResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast here, after the fragment_container check, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view exception.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.tool_bar_am;
      View toolBarAm = rootView.findViewById(id);
      if (toolBarAm == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and handed to ToolbarAmRetBinding.bind; only that
      // binding is stored.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      return new ActivityBbpspaymentResultBinding((LinearLayout) rootView, fragmentContainer,
          parent, binding_toolBarAm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
