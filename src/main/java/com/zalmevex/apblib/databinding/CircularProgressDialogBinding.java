/*
 * Binds the circular_progress_dialog layout: a RelativeLayout root with a LinearLayout and a
 * CircularProgressBar from this library's view package. inflate inflates the layout, attaches it
 * only when asked, and delegates to bind. bind checks llLoader, then progressBar, and builds the
 * binding only if both are found; otherwise it throws a NullPointerException naming the first id
 * missing.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.CircularProgressBar;

public final class CircularProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final CircularProgressBar progressBar;

  /**
   * Private, so every instance comes from bind with both children already checked for null.
   */
  private CircularProgressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLoader, @NonNull CircularProgressBar progressBar) {
    this.rootView = rootView;
    this.llLoader = llLoader;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircularProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. When attachToParent is true, a null
    // parent makes the following addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.circular_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircularProgressDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.llLoader;
      LinearLayout llLoader = rootView.findViewById(id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // If the view with id progressBar is a plain ProgressBar or any other type, this assignment
      // throws ClassCastException instead of reporting a missing view.
      CircularProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new CircularProgressDialogBinding((RelativeLayout) rootView, llLoader, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
