/*
 * Gives typed access to the activity_simswap_inbox_detail layout, whose ConstraintLayout root
 * holds one FrameLayout with id containernew. Either inflate overload builds the tree and passes
 * its root to bind. bind can also be used on a view tree inflated elsewhere. Each instance is
 * immutable and is made only through bind.
 */
package com.zalmevex.agilelabs.simswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.agilelabs.simswap.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivitySimswapInboxDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containernew;

  private ActivitySimswapInboxDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containernew) {
    this.rootView = rootView;
    this.containernew = containernew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimswapInboxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimswapInboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true the root is added to
    // parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_simswap_inbox_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimswapInboxDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.containernew;
      FrameLayout containernew = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containernew == null) {
        break missingId;
      }

      return new ActivitySimswapInboxDetailBinding((ConstraintLayout) rootView, containernew);
    }
    // This is reached only through the break, so id still holds containernew's id. getResourceName
    // turns that id into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
