/*
 * Collects the five required views of the frag_apb_apy_container layout, whose root must be a
 * RelativeLayout, into final, typed references. Both inflate methods end in bind. bind looks up
 * each ID in order and stops at the first one absent, throwing with that ID's resource name, so an
 * instance always holds all five views.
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
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.APBHorizontalStepBar;

public final class FragApbApyContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its ID is the camelCase R.id.childFragmentContainer rather than a snake_case name. Renaming it
   * in the layout changes the constant that bind refers to.
   */
  @NonNull
  public final FrameLayout childFragmentContainer;

  /**
   * The element with ID hsb_step_bar must be an APBHorizontalStepBar or a subclass of it.
   * findViewById's result is cast to the declared type when assigned, so any other type fails with
   * ClassCastException.
   */
  @NonNull
  public final APBHorizontalStepBar hsbStepBar;

  @NonNull
  public final LinearLayout llComingSoon;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  private FragApbApyContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout childFragmentContainer, @NonNull APBHorizontalStepBar hsbStepBar,
      @NonNull LinearLayout llComingSoon, @NonNull TextView tvError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.childFragmentContainer = childFragmentContainer;
    this.hsbStepBar = hsbStepBar;
    this.llComingSoon = llComingSoon;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragApbApyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragApbApyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is never told to attach, which keeps its return value as this layout's root rather
    // than the parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.frag_apb_apy_container, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragApbApyContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are checked in this order, and the first absent one ends the block, so it alone is
      // named in the error.
      id = R.id.childFragmentContainer;
      FrameLayout childFragmentContainer = rootView.findViewById(id);
      if (childFragmentContainer == null) {
        break missingId;
      }

      id = R.id.hsb_step_bar;
      APBHorizontalStepBar hsbStepBar = rootView.findViewById(id);
      if (hsbStepBar == null) {
        break missingId;
      }

      id = R.id.ll_coming_soon;
      LinearLayout llComingSoon = rootView.findViewById(id);
      if (llComingSoon == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all five lookups have passed.
      return new FragApbApyContainerBinding((RelativeLayout) rootView, childFragmentContainer,
          hsbStepBar, llComingSoon, tvError, tvTitle);
    }
    // This is reached only through a break, with id holding the failing ID, which is turned into
    // its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
