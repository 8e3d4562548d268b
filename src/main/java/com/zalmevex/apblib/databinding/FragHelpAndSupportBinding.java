/*
 * Gives typed access to the frag_help_and_support layout: a title, a TabLayout, a ViewPager and a
 * plain separator view under a RelativeLayout root. inflate builds the layout and calls bind. bind
 * looks each child up by ID and throws a NullPointerException naming the first missing one. Only
 * references are stored; nothing here connects the tabs to the pager.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class FragHelpAndSupportBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TabLayout tablayoutHelpAndSupport;

  public final TextView tvFragHelpAndSupportTitle;

  public final ViewPager viewPagerHelpAndSupport;

  /**
   * Typed as a plain View, so its lookup needs no cast and can fail only by being absent.
   */
  public final View viewTabSeperator;

  private FragHelpAndSupportBinding(RelativeLayout rootView,
      TabLayout tablayoutHelpAndSupport,
      TextView tvFragHelpAndSupportTitle,
      ViewPager viewPagerHelpAndSupport,
      View viewTabSeperator) {
    this.rootView = rootView;
    this.tablayoutHelpAndSupport = tablayoutHelpAndSupport;
    this.tvFragHelpAndSupportTitle = tvFragHelpAndSupportTitle;
    this.viewPagerHelpAndSupport = viewPagerHelpAndSupport;
    this.viewTabSeperator = viewTabSeperator;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragHelpAndSupportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null. With it true, parent must be non-null, and the
   * root is appended after inflation.
   */
  public static FragHelpAndSupportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_help_and_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is TabLayout, title, ViewPager, separator, and it decides which ID appears in
   * the error when several are absent. For example, if both the pager and the separator are
   * missing, only view_pager_help_and_support is named.
   */
  public static FragHelpAndSupportBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tablayout_help_and_support;
      TabLayout tablayoutHelpAndSupport = (TabLayout) rootView.findViewById(id);
      if (tablayoutHelpAndSupport == null) {
        break missingId;
      }

      id = R.id.tv_frag_help_and_support_title;
      TextView tvFragHelpAndSupportTitle = (TextView) rootView.findViewById(id);
      if (tvFragHelpAndSupportTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_help_and_support;
      ViewPager viewPagerHelpAndSupport = (ViewPager) rootView.findViewById(id);
      if (viewPagerHelpAndSupport == null) {
        break missingId;
      }

      id = R.id.view_tab_seperator;
      View viewTabSeperator = rootView.findViewById(id);
      if (viewTabSeperator == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the layout's top element is not a
      // RelativeLayout, even after all four children were found.
      return new FragHelpAndSupportBinding((RelativeLayout) rootView, tablayoutHelpAndSupport,
          tvFragHelpAndSupportTitle, viewPagerHelpAndSupport, viewTabSeperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
