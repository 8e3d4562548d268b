/*
 * Wraps the apb_apy_chart_dialog layout, whose LinearLayout root must contain one ScaleImageView
 * with id iv_contri_chart, and exposes that view as a public field. Every instance is created
 * through bind, so a layout without that view fails as soon as it is inflated or bound, not when
 * the field is first used.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.ScaleImageView;

import androidx.viewbinding.ViewBinding;

public final class ApbApyChartDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ScaleImageView ivContriChart;

  private ApbApyChartDialogBinding(LinearLayout rootView, ScaleImageView ivContriChart) {
    this.rootView = rootView;
    this.ivContriChart = ivContriChart;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ApbApyChartDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ApbApyChartDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, and
    // addView attaches the root afterwards, only when attachToParent is true. A true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.apb_apy_chart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ApbApyChartDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_contri_chart;
      ScaleImageView ivContriChart = rootView.findViewById(id);
      if (ivContriChart == null) {
        break missingId;
      }

      // The private constructor is reached only from here, after the null check, so ivContriChart
      // is never null. The cast fails if the root is not a LinearLayout.
      return new ApbApyChartDialogBinding((LinearLayout) rootView, ivContriChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
