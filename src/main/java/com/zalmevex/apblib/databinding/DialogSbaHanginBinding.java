/*
 * Binds a layout whose root is a LinearLayout holding one required ProgressView. inflate builds
 * the tree and calls bind, which either wraps the root and that view or throws when the view is
 * absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.ProgressView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogSbaHanginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressView dotsProgressBar;

  private DialogSbaHanginBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressView dotsProgressBar) {
    this.rootView = rootView;
    this.dotsProgressBar = dotsProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSbaHanginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSbaHanginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.dialog_sba_hangin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSbaHanginBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this block to the throw below, with id still naming
    // dotsProgressBar.
    missingId: {
      id = R.id.dotsProgressBar;
      ProgressView dotsProgressBar = rootView.findViewById(id);
      if (dotsProgressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogSbaHanginBinding((LinearLayout) rootView, dotsProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
