/*
 * Binds the activity_apb layout, a LinearLayout root holding a fragment container and an included
 * toolbar, to typed fields. inflate() always routes through bind(), which checks the required ids
 * in order and throws a NullPointerException naming the first missing one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityApbBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout fragContainer;

  /**
   * Refers to the root view itself, not to a child found by id.
   */
  public final LinearLayout parent;

  public final ToolbarAmRetBinding toolBarAm;

  private ActivityApbBinding(LinearLayout rootView, FrameLayout fragContainer,
      LinearLayout parent, ToolbarAmRetBinding toolBarAm) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
    this.parent = parent;
    this.toolBarAm = toolBarAm;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityApbBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityApbBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_apb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityApbBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frag_container;
      FrameLayout fragContainer = rootView.findViewById(id);
      if (fragContainer == null) {
        break missingId;
      }

      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.tool_bar_am;
      // The toolbar is an included layout, so it is found as a plain View and then wrapped in its
      // own binding class.
      View toolBarAm = rootView.findViewById(id);
      if (toolBarAm == null) {
        break missingId;
      }
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      return new ActivityApbBinding((LinearLayout) rootView, fragContainer, parent, binding_toolBarAm
          );
    }
    // id holds the last attempted lookup, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
