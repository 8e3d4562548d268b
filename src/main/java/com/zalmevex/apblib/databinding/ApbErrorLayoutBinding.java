/*
 * Binds the apb_error_layout layout, a FrameLayout root holding a retry button, a LinearLayout
 * container and an error-message TextView. ApbErrorProgressDialogLayoutBinding also calls bind on
 * an included copy of this layout, so changing these ids affects that holder too.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ApbErrorLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button btnRetry;

  /**
   * Container view exposed so callers can show or hide the error content as one unit.
   */
  public final LinearLayout llApbErrorContainer;

  public final TextView tvErrorMessage;

  private ApbErrorLayoutBinding(FrameLayout rootView, Button btnRetry,
      LinearLayout llApbErrorContainer, TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.llApbErrorContainer = llApbErrorContainer;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ApbErrorLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ApbErrorLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // inflate with attachToRoot false, then add the root to parent separately. A null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.apb_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ApbErrorLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in this order: retry button, container, message. Only the first missing one is
      // reported.
      id = R.id.btn_retry;
      Button btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ll_apb_error_container;
      LinearLayout llApbErrorContainer = rootView.findViewById(id);
      if (llApbErrorContainer == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The FrameLayout cast means bind must receive the layout's root, not a child such as the
      // container.
      return new ApbErrorLayoutBinding((FrameLayout) rootView, btnRetry, llApbErrorContainer,
          tvErrorMessage);
    }
    // The resource name comes from the view's own Resources, so the message shows the full name,
    // not the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
