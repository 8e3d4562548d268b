/*
 * Binds the activity_microatm layout: a FragmentContainerView, a title TextView, the toolbar's
 * nested binding, and parent, which is the root LinearLayout itself. Both inflate methods end in
 * bind. bind looks up frag_container, tool_bar_am and tv_title in that order and throws
 * NullPointerException naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMicroatmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragContainer;

  /**
   * Alias of rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  @NonNull
  public final TextView tvTitle;

  private ActivityMicroatmBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragContainer, @NonNull LinearLayout parent,
      @NonNull ToolbarAmRetBinding toolBarAm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
    this.parent = parent;
    this.toolBarAm = toolBarAm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicroatmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicroatmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The explicit add below throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_microatm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicroatmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frag_container;
      FragmentContainerView fragContainer = rootView.findViewById(id);
      if (fragContainer == null) {
        break missingId;
      }

      // This cast happens before tool_bar_am and tv_title are checked. A root of another type
      // therefore throws ClassCastException ahead of any later missing-view error.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.tool_bar_am;
      View toolBarAm = rootView.findViewById(id);
      if (toolBarAm == null) {
        break missingId;
      }
      // Built before tv_title is checked, so an exception from the nested bind surfaces first.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView appears twice: once as the root and once as parent.
      return new ActivityMicroatmBinding((LinearLayout) rootView, fragContainer, parent,
          binding_toolBarAm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
