/*
 * Wraps the dialog_progress_ret layout, whose RelativeLayout root holds a single ProgressView.
 * Either inflate overload passes the inflated root to bind, which returns a binding only when that
 * ProgressView is found.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.ProgressView;

import androidx.viewbinding.ViewBinding;

public final class DialogProgressRetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child field; any other views in the layout are reachable only through getRoot.
   */
  @NonNull
  public final ProgressView dotsProgressBar;

  private DialogProgressRetBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressView dotsProgressBar) {
    this.rootView = rootView;
    this.dotsProgressBar = dotsProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressRetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress_ret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressRetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the failure path can only ever name R.id.dotsProgressBar.
      id = R.id.dotsProgressBar;
      ProgressView dotsProgressBar = rootView.findViewById(id);
      if (dotsProgressBar == null) {
        break missingId;
      }

      // Also requires the root to be a RelativeLayout, or the cast throws ClassCastException.
      return new DialogProgressRetBinding((RelativeLayout) rootView, dotsProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
