/*
 * Binds the frag_my_info layout: inflate builds it without attaching and passes the root to bind,
 * which finds a TabLayout, a title TextView, a ViewPager and a separator view by id and throws
 * naming the first one missing. The returned object holds these four children and a RelativeLayout
 * root, all non-null.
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

public final class FragMyInfoBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TabLayout tablayoutMyInfo;

  public final TextView tvFragMyInfoTitle;

  public final ViewPager viewPagerMyInfo;

  public final View viewTabSeperator;

  /**
   * Private so only bind creates instances, after every argument has passed its null check.
   */
  private FragMyInfoBinding(RelativeLayout rootView, TabLayout tablayoutMyInfo,
      TextView tvFragMyInfoTitle, ViewPager viewPagerMyInfo,
      View viewTabSeperator) {
    this.rootView = rootView;
    this.tablayoutMyInfo = tablayoutMyInfo;
    this.tvFragMyInfoTitle = tvFragMyInfoTitle;
    this.viewPagerMyInfo = viewPagerMyInfo;
    this.viewTabSeperator = viewTabSeperator;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragMyInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragMyInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and leaves that to addView below, so the returned root is the
    // layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragMyInfoBinding bind(View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tablayout_my_info;
      TabLayout tablayoutMyInfo = (TabLayout) rootView.findViewById(id);
      if (tablayoutMyInfo == null) {
        break missingId;
      }

      id = R.id.tv_frag_my_info_title;
      TextView tvFragMyInfoTitle = (TextView) rootView.findViewById(id);
      if (tvFragMyInfoTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_my_info;
      ViewPager viewPagerMyInfo = (ViewPager) rootView.findViewById(id);
      if (viewPagerMyInfo == null) {
        break missingId;
      }

      id = R.id.view_tab_seperator;
      // Kept as a plain View with no cast, so any view class at this id passes; only its absence
      // fails.
      View viewTabSeperator = rootView.findViewById(id);
      if (viewTabSeperator == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only type check on the root and throws ClassCastException
      // for any other root class.
      return new FragMyInfoBinding((RelativeLayout) rootView, tablayoutMyInfo, tvFragMyInfoTitle,
          viewPagerMyInfo, viewTabSeperator);
    }
    // id holds the id of the first lookup that found nothing, in the order tab layout, title,
    // pager, separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
