/*
 * Binds the view_summary layout, whose root is itself a RecyclerView, so getRoot and rvSummary
 * return the same view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class ViewSummaryBinding implements ViewBinding {
  private final RecyclerView rootView;

  public final RecyclerView rvSummary;

  private ViewSummaryBinding(RecyclerView rootView, RecyclerView rvSummary) {
    this.rootView = rootView;
    this.rvSummary = rvSummary;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static ViewSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null view throws NullPointerException. No child lookup is done: the root is cast straight to
   * RecyclerView and used for both fields, so a root of any other type throws ClassCastException.
   */
  public static ViewSummaryBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvSummary = (RecyclerView) rootView;

    return new ViewSummaryBinding((RecyclerView) rootView, rvSummary);
  }
}
