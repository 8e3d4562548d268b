/*
 * Binds the transaction layout, which has only two text views, to typed final fields. inflate
 * builds the tree from R.layout.matm_fragment_transaction and passes the root to bind. bind looks
 * up both ids in order and fails on the first one missing, naming it.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class MatmFragmentTransactionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvConnected;

  public final TextView tvSwipe;

  private MatmFragmentTransactionBinding(ConstraintLayout rootView,
      TextView tvConnected, TextView tvSwipe) {
    this.rootView = rootView;
    this.tvConnected = tvConnected;
    this.tvSwipe = tvSwipe;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MatmFragmentTransactionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MatmFragmentTransactionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so bind receives the layout root; the optional attach is
    // done afterwards by hand.
    View root = inflater.inflate(R.layout.matm_fragment_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_connected is checked before tv_swipe, so when both are absent the error names tv_connected.
   */
  public static MatmFragmentTransactionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_connected;
      TextView tvConnected = (TextView) rootView.findViewById(id);
      if (tvConnected == null) {
        break missingId;
      }

      id = R.id.tv_swipe;
      TextView tvSwipe = (TextView) rootView.findViewById(id);
      if (tvSwipe == null) {
        break missingId;
      }

      // Also requires the root to be a ConstraintLayout, or the cast throws.
      return new MatmFragmentTransactionBinding((ConstraintLayout) rootView, tvConnected, tvSwipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
