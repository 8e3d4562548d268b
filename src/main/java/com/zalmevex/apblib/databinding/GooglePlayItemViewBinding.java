/*
 * Binds the google_play_item_view layout, whose views are inflated straight into a parent the
 * caller supplies. That parent then serves as the root that is searched for the home_arrow
 * ImageView and the home_text TextView. A null parent and a missing view both end in a
 * NullPointerException.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class GooglePlayItemViewBinding implements ViewBinding {
  /**
   * Typed as View because the root is whichever parent the caller passed, not a view created from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView homeArrow;

  @NonNull
  public final TextView homeText;

  private GooglePlayItemViewBinding(@NonNull View rootView, @NonNull ImageView homeArrow,
      @NonNull TextView homeText) {
    this.rootView = rootView;
    this.homeArrow = homeArrow;
    this.homeText = homeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent; parent is required and checked explicitly. The
   * two-argument inflate attaches the layout's views to parent, so bind searches parent itself and
   * stores it as the root.
   */
  @NonNull
  public static GooglePlayItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.google_play_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GooglePlayItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      id = R.id.home_arrow;
      ImageView homeArrow = rootView.findViewById(id);
      if (homeArrow == null) {
        break missingId;
      }

      id = R.id.home_text;
      TextView homeText = rootView.findViewById(id);
      if (homeText == null) {
        break missingId;
      }

      return new GooglePlayItemViewBinding(rootView, homeArrow, homeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
