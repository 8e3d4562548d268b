/*
 * Inflates or binds the frag_insurance_trasx_history layout, whose FrameLayout root is exposed
 * both through getRoot and as the public field llParent. bind looks up two child views by id, a
 * LinearLayout and a RecyclerView, and throws naming the first one that is missing.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragInsuranceTrasxHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView, not to a child view.
   */
  @NonNull
  public final FrameLayout llParent;

  @NonNull
  public final LinearLayout llTransxHistoryLayout;

  @NonNull
  public final RecyclerView rvInsuranceTransxHistory;

  private FragInsuranceTrasxHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llParent, @NonNull LinearLayout llTransxHistoryLayout,
      @NonNull RecyclerView rvInsuranceTransxHistory) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.llTransxHistoryLayout = llTransxHistoryLayout;
    this.rvInsuranceTransxHistory = rvInsuranceTransxHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragInsuranceTrasxHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInsuranceTrasxHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_insurance_trasx_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragInsuranceTrasxHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is taken as llParent without a findViewById call, so this step cannot fail
      // on a missing id. It throws ClassCastException instead if the root is not a FrameLayout.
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

      // rootView is cast again here and passed as both the root and llParent, so getRoot() ==
      // llParent holds for every instance.
      return new FragInsuranceTrasxHistoryBinding((FrameLayout) rootView, llParent,
          llTransxHistoryLayout, rvInsuranceTransxHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
