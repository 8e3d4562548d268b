/*
 * Gives typed access to the frag_remmitance_tranx_history layout: a FrameLayout root holding a
 * LinearLayout and a ListView. inflate builds the tree, attaches it by hand when asked, and then
 * calls bind. bind wraps the root and looks up the two children, returning a binding or throwing
 * with the name of the first id it cannot find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragRemmitanceTranxHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root itself, not a child: bind fills it by casting rootView, so llParent and
   * getRoot() return the same object.
   */
  @NonNull
  public final FrameLayout llParent;

  @NonNull
  public final LinearLayout llTransxHistoryLayout;

  @NonNull
  public final ListView lvUtilityTranxHistory;

  private FragRemmitanceTranxHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llParent, @NonNull LinearLayout llTransxHistoryLayout,
      @NonNull ListView lvUtilityTranxHistory) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.llTransxHistoryLayout = llTransxHistoryLayout;
    this.lvUtilityTranxHistory = lvUtilityTranxHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRemmitanceTranxHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRemmitanceTranxHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; parent is passed here only so the root gets
    // layout params, and it is added by hand afterwards.
    View root = inflater.inflate(R.layout.frag_remmitance_tranx_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRemmitanceTranxHistoryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the failure path can name it.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when both children exist.
      FrameLayout llParent = (FrameLayout) rootView;

      id = R.id.ll_transx_history_layout;
      LinearLayout llTransxHistoryLayout = rootView.findViewById(id);
      if (llTransxHistoryLayout == null) {
        break missingId;
      }

      // The ListView is checked second, so if both children are absent, only
      // ll_transx_history_layout is reported.
      id = R.id.lv_utility_tranx_history;
      ListView lvUtilityTranxHistory = rootView.findViewById(id);
      if (lvUtilityTranxHistory == null) {
        break missingId;
      }

      return new FragRemmitanceTranxHistoryBinding((FrameLayout) rootView, llParent,
          llTransxHistoryLayout, lvUtilityTranxHistory);
    }
    // Reached only after a break; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
