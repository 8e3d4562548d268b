/*
 * Binds the apb_error_progress_dialog_layout layout, whose FrameLayout root includes two
 * sub-layouts. Those are exposed as nested holders, not as single views. bind finds each included
 * root by id and passes it to that holder's own bind, so its checks, and any exception it throws,
 * run during this bind.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ApbErrorProgressDialogLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Nested holder whose fields reach the views inside the included error layout.
   */
  public final ApbErrorLayoutBinding errorLayout;

  public final ApbProgressDialogLayoutBinding progressDialog;

  private ApbErrorProgressDialogLayoutBinding(FrameLayout rootView,
      ApbErrorLayoutBinding errorLayout, ApbProgressDialogLayoutBinding progressDialog) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.progressDialog = progressDialog;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ApbErrorProgressDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ApbErrorProgressDialogLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apb_error_progress_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ApbErrorProgressDialogLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.error_layout;
      // The included layout is fetched as a plain View, because its type is whatever root the
      // nested holder expects.
      View errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }
      // Runs before progress_dialog is looked up. A view missing inside the error layout therefore
      // throws from the nested bind first, naming its inner id.
      ApbErrorLayoutBinding binding_errorLayout = ApbErrorLayoutBinding.bind(errorLayout);

      id = R.id.progress_dialog;
      View progressDialog = rootView.findViewById(id);
      if (progressDialog == null) {
        break missingId;
      }
      // Binding is delegated to ApbProgressDialogLayoutBinding.bind, so whatever that method
      // checks or throws happens here.
      ApbProgressDialogLayoutBinding binding_progressDialog = ApbProgressDialogLayoutBinding.bind(progressDialog);

      // The two nested holders are stored as they are. getRoot on each returns its included view,
      // which lies inside this root.
      return new ApbErrorProgressDialogLayoutBinding((FrameLayout) rootView, binding_errorLayout,
          binding_progressDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
