/*
 * Binds the commission_viewpager_item layout: a RelativeLayout root holding a RecyclerView and a
 * ProgressBar. inflate inflates the layout, optionally attaches it, and hands the root to bind.
 * bind looks up the recycler first and the progress bar second, and returns a binding only when
 * both exist, so callers can use either field without a null check. A missing child ends in a
 * NullPointerException naming its id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class CommissionViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name follows the id commisionHistoryRecyler exactly as spelled, so both the layout
   * id and any code using this field must keep that spelling.
   */
  @NonNull
  public final RecyclerView commisionHistoryRecyler;

  @NonNull
  public final ProgressBar dataProgress;

  private CommissionViewpagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView commisionHistoryRecyler, @NonNull ProgressBar dataProgress) {
    this.rootView = rootView;
    this.commisionHistoryRecyler = commisionHistoryRecyler;
    this.dataProgress = dataProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommissionViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommissionViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.commission_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommissionViewpagerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.commisionHistoryRecyler;
      RecyclerView commisionHistoryRecyler = rootView.findViewById(id);
      if (commisionHistoryRecyler == null) {
        break missingId;
      }

      id = R.id.data_progress;
      // Reached only if the recycler was found. If both views are missing, the message names
      // commisionHistoryRecyler, not data_progress.
      ProgressBar dataProgress = rootView.findViewById(id);
      if (dataProgress == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or a ClassCastException is thrown.
      return new CommissionViewpagerItemBinding((RelativeLayout) rootView,
          commisionHistoryRecyler, dataProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
