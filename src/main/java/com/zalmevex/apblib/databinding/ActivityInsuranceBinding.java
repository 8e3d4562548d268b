/*
 * Binds the activity_insurance layout: a FrameLayout that holds fragments, the toolbar's nested
 * binding, and a parent field that is the root LinearLayout itself. bind checks the container and
 * the toolbar by id and throws NullPointerException naming the first absent one. The inflate
 * methods feed their freshly inflated root into bind.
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

public final class ActivityInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragInsContainer;

  /**
   * Same object as rootView and getRoot. It is not looked up by id, so it can never be reported as
   * missing.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  private ActivityInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragInsContainer, @NonNull LinearLayout parent,
      @NonNull ToolbarAmRetBinding toolBarAm) {
    this.rootView = rootView;
    this.fragInsContainer = fragInsContainer;
    this.parent = parent;
    this.toolBarAm = toolBarAm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens below and requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frag_ins_container;
      FrameLayout fragInsContainer = rootView.findViewById(id);
      if (fragInsContainer == null) {
        break missingId;
      }

      // This cast runs before the toolbar lookup. A root that is not a LinearLayout therefore
      // fails with ClassCastException even when tool_bar_am is also absent.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.tool_bar_am;
      View toolBarAm = rootView.findViewById(id);
      if (toolBarAm == null) {
        break missingId;
      }
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      // rootView is passed twice, once as the root and once as parent.
      return new ActivityInsuranceBinding((LinearLayout) rootView, fragInsContainer, parent,
          binding_toolBarAm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
