/*
 * Holds typed references to the frag_pension_transx_history layout, whose root is a FrameLayout
 * wrapping a CardView, a LinearLayout and a RecyclerView. inflate creates the layout and hands its
 * root to bind. bind looks up three views by id and throws on the first one missing, and the
 * fourth field is the root itself.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragPensionTransxHistoryBinding implements ViewBinding {
  public final CardView cvTransxHistoryListContainer;

  /**
   * Refers to the same object as rootView. bind sets it from the root rather than by id, so it can
   * never be the missing view.
   */
  public final FrameLayout llParent;

  public final LinearLayout llTransxHistoryLayout;

  public final RecyclerView rvInsuranceTransxHistory;

  private final FrameLayout rootView;

  private FragPensionTransxHistoryBinding(FrameLayout rootView,
      CardView cvTransxHistoryListContainer, FrameLayout llParent,
      LinearLayout llTransxHistoryLayout, RecyclerView rvInsuranceTransxHistory) {
    this.rootView = rootView;
    this.cvTransxHistoryListContainer = cvTransxHistoryListContainer;
    this.llParent = llParent;
    this.llTransxHistoryLayout = llTransxHistoryLayout;
    this.rvInsuranceTransxHistory = rvInsuranceTransxHistory;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragPensionTransxHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragPensionTransxHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.frag_pension_transx_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragPensionTransxHistoryBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cv_transx_history_list_container;
      CardView cvTransxHistoryListContainer = rootView.findViewById(id);
      if (cvTransxHistoryListContainer == null) {
        break missingId;
      }

      // No null check is needed because the root is always present. A root that is not a
      // FrameLayout throws ClassCastException here, before the remaining lookups run.
      FrameLayout llParent = (FrameLayout) rootView;

      id = R.id.ll_transx_history_layout;
      LinearLayout llTransxHistoryLayout = rootView.findViewById(id);
      if (llTransxHistoryLayout == null) {
        break missingId;
      }

      id = R.id.rv_insurance_transx_history;
      RecyclerView rvInsuranceTransxHistory = rootView.findViewById(id);
      if (rvInsuranceTransxHistory == null) {
        break missingId;
      }

      // Reached only once all three id lookups have found their views.
      return new FragPensionTransxHistoryBinding((FrameLayout) rootView, cvTransxHistoryListContainer, llParent, llTransxHistoryLayout, rvInsuranceTransxHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
