/*
 * Binds the frag_partner_list_layout layout, whose root must be a RelativeLayout, to three child
 * views: a RecyclerView, a ProgressBar and a TextView. bind finds them in that order and throws on
 * the first one it cannot find. Otherwise it stores all three, and getRoot returns the root.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragPartnerListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dashRecyclerview;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final TextView tvEmptyView;

  private FragPartnerListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dashRecyclerview, @NonNull ProgressBar progressDialog,
      @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.dashRecyclerview = dashRecyclerview;
    this.progressDialog = progressDialog;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPartnerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPartnerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView rather than by the inflater, so bind receives the layout
    // root itself; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_partner_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPartnerListLayoutBinding bind(@NonNull View rootView) {
    // Keeps the ID of the last lookup attempted, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.dash_recyclerview;
      RecyclerView dashRecyclerview = rootView.findViewById(id);
      if (dashRecyclerview == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      ProgressBar progressDialog = rootView.findViewById(id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = rootView.findViewById(id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a RelativeLayout.
      return new FragPartnerListLayoutBinding((RelativeLayout) rootView, dashRecyclerview,
          progressDialog, tvEmptyView);
    }
    // For example, if progress_dialog is absent, the RecyclerView lookup before it succeeds, and
    // the message names progress_dialog through its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
