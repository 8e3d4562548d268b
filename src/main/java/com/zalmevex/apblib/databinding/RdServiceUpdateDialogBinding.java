/*
 * Binds a dialog layout with no child views looked up by ID, so the binding holds only the
 * RelativeLayout root. inflate builds the tree, and bind wraps its root after a null check.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class RdServiceUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private RdServiceUpdateDialogBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RdServiceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RdServiceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rd_service_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No lookups are made here; bind only checks for null and casts, so any RelativeLayout root is
   * accepted.
   */
  @NonNull
  public static RdServiceUpdateDialogBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this explicit check turns a null
    // root into a NullPointerException named rootView instead of storing a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new RdServiceUpdateDialogBinding((RelativeLayout) rootView);
  }
}
