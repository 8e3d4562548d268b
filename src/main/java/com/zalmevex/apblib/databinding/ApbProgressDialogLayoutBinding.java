/*
 * Binds the apb_progress_dialog_layout layout, whose RelativeLayout root must contain a
 * ProgressView with id dotsProgressBar. inflate creates the layout and calls bind. bind returns
 * the binding when that view is found and otherwise throws a NullPointerException naming the id.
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
import com.zalmevex.apblib.view.ProgressView;

public final class ApbProgressDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressView dotsProgressBar;

  private ApbProgressDialogLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static ApbProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApbProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind expects; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.apb_progress_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApbProgressDialogLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id.
    int id;
    // With only one lookup, the break can only carry R.id.dotsProgressBar to the throw below.
    missingId: {
      id = R.id.dotsProgressBar;
      // The found view is cast to ProgressView on assignment, so a view with this id but another
      // class throws ClassCastException instead of the missing-view exception.
      ProgressView dotsProgressBar = rootView.findViewById(id);
      if (dotsProgressBar == null) {
        break missingId;
      }

      return new ApbProgressDialogLayoutBinding((RelativeLayout) rootView, dotsProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
