/*
 * Resolves the required views of activity_select_bank into final public fields: a SecureInputView
 * filter field, a search ImageView, a RecyclerView option list, the filter container and a
 * Toolbar. inflate inflates detached and delegates to bind; bind can also be called on a root
 * inflated elsewhere. Lookups run in the order shown, so when several views are absent the
 * exception names only the first, for example et_filter rather than option_list. Each cast assumes
 * the layout declares that id with the matching widget type, otherwise ClassCastException is
 * thrown.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;

import androidx.viewbinding.ViewBinding;

public final class ActivitySelectBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SecureInputView etFilter;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final RelativeLayout rlFilterContainer;

  @NonNull
  public final Toolbar topToolbar;

  private ActivitySelectBankBinding(@NonNull RelativeLayout rootView,
      @NonNull SecureInputView etFilter, @NonNull ImageView imgSearch,
      @NonNull RecyclerView optionList, @NonNull RelativeLayout rlFilterContainer,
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
  public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that the inflater returns the layout root for bind; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_select_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.et_filter;
      // findViewById searches the root and all its descendants, so a view is found wherever it is
      // nested, and a view with visibility GONE is still found.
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
      RecyclerView optionList = (RecyclerView) rootView.findViewById(id);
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

      // The root is cast last; the lookups succeed regardless of its type, and only this cast
      // requires a RelativeLayout.
      return new ActivitySelectBankBinding((RelativeLayout) rootView, etFilter, imgSearch,
          optionList, rlFilterContainer, topToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
