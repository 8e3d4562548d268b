/*
 * Wraps line_thankyou_view, a layout with no child views bound by id. inflate builds it and
 * optionally attaches it to a parent, and bind stores the root in a holder whose only accessor is
 * getRoot.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view Binding object generated for the line_thankyou_view layout file.
 */
public final class LineThankyouViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LineThankyouViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineThankyouViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineThankyouViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_thankyou_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineThankyouViewBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path; the only check is for a null root,
    // reported with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LineThankyouViewBinding(rootView);
  }
}
