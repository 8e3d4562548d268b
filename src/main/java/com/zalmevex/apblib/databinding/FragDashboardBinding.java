/*
 * Binds the frag_dashboard layout: a LinearLayout root holding a ListView with id lv_mer_dashboard
 * and a title TextView. inflate builds the tree, and bind finds both children, throwing with the
 * missing id if either is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvMerDashboard;

  @NonNull
  public final TextView tvFragDashboardTitle;

  /**
   * Private so that instances come only from bind, after both lookups succeed.
   */
  private FragDashboardBinding(@NonNull LinearLayout rootView, @NonNull ListView lvMerDashboard,
      @NonNull TextView tvFragDashboardTitle) {
    this.rootView = rootView;
    this.lvMerDashboard = lvMerDashboard;
    this.tvFragDashboardTitle = tvFragDashboardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, so inflate returns the root view rather than
    // parent.
    View root = inflater.inflate(R.layout.frag_dashboard, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDashboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // The ListView is checked before the title; if both are missing, only lv_mer_dashboard is
    // reported, because the first break ends the search.
    missingId: {
      id = R.id.lv_mer_dashboard;
      ListView lvMerDashboard = rootView.findViewById(id);
      if (lvMerDashboard == null) {
        break missingId;
      }

      id = R.id.tv_frag_dashboard_title;
      TextView tvFragDashboardTitle = rootView.findViewById(id);
      if (tvFragDashboardTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragDashboardBinding((LinearLayout) rootView, lvMerDashboard,
          tvFragDashboardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
