/*
 * Binds the activity_select_option layout: a SecureInputView filter field, a search ImageView, an
 * ExpandableListView option list, the filter container and a Toolbar under a RelativeLayout root.
 * The inflate overloads inflate without attaching and then call bind, which resolves each id in
 * turn and passes the results to the private constructor. A missing view produces a
 * NullPointerException with the resource name of the first id not found. The ids match those of
 * the select-bank binding, but here option_list must be an ExpandableListView.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;

import androidx.viewbinding.ViewBinding;

public final class ActivitySelectOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SecureInputView etFilter;

  @NonNull
  public final ImageView imgSearch;

  /**
   * Only this field's type differs from the select-bank binding; binding an activity_select_bank
   * root with this class passes the earlier lookups and then throws ClassCastException at the
   * option_list cast.
   */
  @NonNull
  public final ExpandableListView optionList;

  @NonNull
  public final RelativeLayout rlFilterContainer;

  @NonNull
  public final Toolbar topToolbar;

  private ActivitySelectOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull SecureInputView etFilter, @NonNull ImageView imgSearch,
      @NonNull ExpandableListView optionList, @NonNull RelativeLayout rlFilterContainer,
      @NonNull Toolbar topToolbar) {
    this.rootView = rootView;
    this.etFilter = etFilter;
    this.imgSearch = imgSearch;
    this.optionList = optionList;
    this.rlFilterContainer = rlFilterContainer;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated root rather than parent, which is what bind
    // receives.
    View root = inflater.inflate(R.layout.activity_select_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.et_filter;
      SecureInputView etFilter = (SecureInputView) rootView.findViewById(id);
      if (etFilter == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = (ImageView) rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.option_list;
      ExpandableListView optionList = (ExpandableListView) rootView.findViewById(id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.rl_filter_container;
      RelativeLayout rlFilterContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlFilterContainer == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      Toolbar topToolbar = (Toolbar) rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned non-null, so every @NonNull field holds
      // a view.
      return new ActivitySelectOptionBinding((RelativeLayout) rootView, etFilter, imgSearch,
          optionList, rlFilterContainer, topToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
