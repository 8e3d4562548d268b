/*
 * Holds typed references to the frag_pmjjby_container layout, whose root is a RelativeLayout
 * holding a FrameLayout, two LinearLayouts and five text views. inflate builds the layout and
 * passes its root to bind, and bind also accepts a tree built elsewhere. Each of the eight views
 * is found once by id. The first absent one ends binding with a NullPointerException naming it, so
 * every field of an existing instance is non-null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragPmjjbyContainerBinding implements ViewBinding {
  public final FrameLayout childFragmentContainer;

  public final LinearLayout llComingSoon;

  public final LinearLayout llProgressBar;

  public final TextView tvError;

  public final TextView tvPmjjbyTitle;

  public final TextView tvProgress1;

  public final TextView tvProgress2;

  public final TextView tvProgress3;

  /**
   * The same view bind received, cast to RelativeLayout and returned by getRoot.
   */
  private final RelativeLayout rootView;

  /**
   * tvError, tvPmjjbyTitle and the three tvProgress views share a type. Their argument order in
   * bind must match these parameters, or fields would point at the wrong views.
   */
  private FragPmjjbyContainerBinding(RelativeLayout rootView, FrameLayout childFragmentContainer,
      LinearLayout llComingSoon, LinearLayout llProgressBar, TextView tvError,
      TextView tvPmjjbyTitle, TextView tvProgress1, TextView tvProgress2, TextView tvProgress3) {
    this.rootView = rootView;
    this.childFragmentContainer = childFragmentContainer;
    this.llComingSoon = llComingSoon;
    this.llProgressBar = llProgressBar;
    this.tvError = tvError;
    this.tvPmjjbyTitle = tvPmjjbyTitle;
    this.tvProgress1 = tvProgress1;
    this.tvProgress2 = tvProgress2;
    this.tvProgress3 = tvProgress3;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragPmjjbyContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragPmjjbyContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; the addView below does it, and fails with
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.frag_pmjjby_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragPmjjbyContainerBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failing check breaks out here with id still naming the view not found. For example, if
    // tvProgress2 and tvProgress3 are both absent, only tvProgress2 is reported because the search
    // stops at the first null.
    missingId: {
      id = R.id.childFragmentContainer;
      FrameLayout childFragmentContainer = rootView.findViewById(id);
      if (childFragmentContainer == null) {
        break missingId;
      }

      id = R.id.llComingSoon;
      LinearLayout llComingSoon = rootView.findViewById(id);
      if (llComingSoon == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      LinearLayout llProgressBar = rootView.findViewById(id);
      if (llProgressBar == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvPmjjbyTitle;
      TextView tvPmjjbyTitle = rootView.findViewById(id);
      if (tvPmjjbyTitle == null) {
        break missingId;
      }

      id = R.id.tvProgress1;
      TextView tvProgress1 = rootView.findViewById(id);
      if (tvProgress1 == null) {
        break missingId;
      }

      id = R.id.tvProgress2;
      TextView tvProgress2 = rootView.findViewById(id);
      if (tvProgress2 == null) {
        break missingId;
      }

      id = R.id.tvProgress3;
      TextView tvProgress3 = rootView.findViewById(id);
      if (tvProgress3 == null) {
        break missingId;
      }

      // All eight lookups have passed at this point, but a root that is not a RelativeLayout still
      // fails here with ClassCastException.
      return new FragPmjjbyContainerBinding((RelativeLayout) rootView, childFragmentContainer,
          llComingSoon, llProgressBar, tvError, tvPmjjbyTitle, tvProgress1, tvProgress2,
          tvProgress3);
    }
    // The id is turned into its resource name for the message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
