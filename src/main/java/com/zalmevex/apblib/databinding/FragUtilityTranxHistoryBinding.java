/*
 * Binds the frag_utility_tranx_history layout, whose root must be a FrameLayout, to typed fields
 * for a linear layout and a list view. inflate inflates the layout, adds it to parent only when
 * asked, and passes the root to bind. bind looks up both child views and throws a
 * NullPointerException naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragUtilityTranxHistoryBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Not a child view: bind sets it to the root itself, so llParent and getRoot return the same
   * object.
   */
  public final FrameLayout llParent;

  public final LinearLayout llTransxHistoryLayout;

  public final ListView lvUtilityTranxHistory;

  private FragUtilityTranxHistoryBinding(FrameLayout rootView,
      FrameLayout llParent, LinearLayout llTransxHistoryLayout,
      ListView lvUtilityTranxHistory) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.llTransxHistoryLayout = llTransxHistoryLayout;
    this.lvUtilityTranxHistory = lvUtilityTranxHistory;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragUtilityTranxHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  public static FragUtilityTranxHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_utility_tranx_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragUtilityTranxHistoryBinding bind(View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The root becomes llParent without a lookup or null check; this cast throws
      // ClassCastException before any id is looked up if the root is not a FrameLayout.
      FrameLayout llParent = (FrameLayout) rootView;

      id = R.id.ll_transx_history_layout;
      LinearLayout llTransxHistoryLayout = rootView.findViewById(id);
      if (llTransxHistoryLayout == null) {
        break missingId;
      }

      id = R.id.lv_utility_tranx_history;
      ListView lvUtilityTranxHistory = rootView.findViewById(id);
      if (lvUtilityTranxHistory == null) {
        break missingId;
      }

      return new FragUtilityTranxHistoryBinding((FrameLayout) rootView, llParent,
          llTransxHistoryLayout, lvUtilityTranxHistory);
    }
    // Reached only by a break, with id holding whichever of ll_transx_history_layout and
    // lv_utility_tranx_history failed first, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
