/*
 * Binds the frag_utilities_home layout, a LinearLayout root holding a TabLayout, a title TextView
 * and a ViewPager, to final fields. The inflate overloads end in bind, which checks the three ids
 * in declaration order. It either returns a binding with all three set or throws a
 * NullPointerException naming the first one absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class FragUtilitiesHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayoutUtilities;

  @NonNull
  public final TextView tvFragUtilityTitle;

  @NonNull
  public final ViewPager viewpagerUtility;

  /**
   * Private, so a binding exists only after bind has found all three views.
   */
  private FragUtilitiesHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tablayoutUtilities, @NonNull TextView tvFragUtilityTitle,
      @NonNull ViewPager viewpagerUtility) {
    this.rootView = rootView;
    this.tablayoutUtilities = tablayoutUtilities;
    this.tvFragUtilityTitle = tvFragUtilityTitle;
    this.viewpagerUtility = viewpagerUtility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent shortcut: the root is neither attached nor given parent layout params, so the caller
   * places getRoot() itself.
   */
  @NonNull
  public static FragUtilitiesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUtilitiesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_utilities_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUtilitiesHomeBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // Worked case: if the ViewPager is the only missing view, the tab layout and title lookups
    // succeed first, so the break happens with id set to viewpager_utility and the message names
    // that id.
    missingId: {
      id = R.id.tablayout_utilities;
      TabLayout tablayoutUtilities = rootView.findViewById(id);
      if (tablayoutUtilities == null) {
        break missingId;
      }

      id = R.id.tv_frag_utility_title;
      TextView tvFragUtilityTitle = rootView.findViewById(id);
      if (tvFragUtilityTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_utility;
      ViewPager viewpagerUtility = rootView.findViewById(id);
      if (viewpagerUtility == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout, or it throws a
      // ClassCastException.
      return new FragUtilitiesHomeBinding((LinearLayout) rootView, tablayoutUtilities,
          tvFragUtilityTitle, viewpagerUtility);
    }
    // Looks up the resource name of the id that failed, in package:type/entry form, so the
    // exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
