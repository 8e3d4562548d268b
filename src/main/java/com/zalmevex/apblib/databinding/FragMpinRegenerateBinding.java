/*
 * Binds the frag_mpin_regenerate layout, whose only required view is a title TextView under a
 * LinearLayout root. inflate hands the inflated root to bind. bind either finds
 * tv_frag_forget_mpin_title and builds the binding, or throws a NullPointerException naming that
 * id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragMpinRegenerateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFragForgetMpinTitle;

  private FragMpinRegenerateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFragForgetMpinTitle) {
    this.rootView = rootView;
    this.tvFragForgetMpinTitle = tvFragForgetMpinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMpinRegenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMpinRegenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. parent is used for LayoutParams and
    // then attached below, so it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.frag_mpin_regenerate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMpinRegenerateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.tv_frag_forget_mpin_title;
      TextView tvFragForgetMpinTitle = (TextView) rootView.findViewById(id);
      if (tvFragForgetMpinTitle == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is another type.
      return new FragMpinRegenerateBinding((LinearLayout) rootView, tvFragForgetMpinTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
