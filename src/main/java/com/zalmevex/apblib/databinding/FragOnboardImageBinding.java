/*
 * Gives typed access to the five ID-tagged views of the frag_onboard_image layout, whose root is a
 * LinearLayout: a proceed button, a front image button with its surrounding RelativeLayout, and
 * two text views. inflate builds the tree and calls bind, which resolves each ID in order. bind
 * either returns a fully populated instance or throws, naming the first ID it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragOnboardImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOnboardFragImageProceed;

  @NonNull
  public final ImageButton btnOnboardImageFront;

  @NonNull
  public final RelativeLayout rrImageFront;

  @NonNull
  public final TextView tvFragOnboardImageHeadline;

  @NonNull
  public final TextView tvFragOnboardImageTitle;

  /**
   * Reached only from bind after every lookup succeeds. The two TextView parameters share a type,
   * so swapping them here or in the call would compile yet mislabel headline and title.
   */
  private FragOnboardImageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOnboardFragImageProceed, @NonNull ImageButton btnOnboardImageFront,
      @NonNull RelativeLayout rrImageFront, @NonNull TextView tvFragOnboardImageHeadline,
      @NonNull TextView tvFragOnboardImageTitle) {
    this.rootView = rootView;
    this.btnOnboardFragImageProceed = btnOnboardFragImageProceed;
    this.btnOnboardImageFront = btnOnboardImageFront;
    this.rrImageFront = rrImageFront;
    this.tvFragOnboardImageHeadline = tvFragOnboardImageHeadline;
    this.tvFragOnboardImageTitle = tvFragOnboardImageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's own LinearLayout root instead of the parent;
    // attaching, if asked for, is done just below.
    View root = inflater.inflate(R.layout.frag_onboard_image, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardImageBinding bind(@NonNull View rootView) {
    int id;
    // Same pattern as the other binding: a null lookup breaks here with id holding the failed ID.
    // For example, a layout without rr_image_front passes the first two lookups, then breaks, and
    // the message names rr_image_front.
    missingId: {
      id = R.id.btn_onboard_frag_image_proceed;
      Button btnOnboardFragImageProceed = (Button) rootView.findViewById(id);
      if (btnOnboardFragImageProceed == null) {
        break missingId;
      }

      id = R.id.btn_onboard_image_front;
      ImageButton btnOnboardImageFront = (ImageButton) rootView.findViewById(id);
      if (btnOnboardImageFront == null) {
        break missingId;
      }

      id = R.id.rr_image_front;
      RelativeLayout rrImageFront = (RelativeLayout) rootView.findViewById(id);
      if (rrImageFront == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_image_headline;
      TextView tvFragOnboardImageHeadline = (TextView) rootView.findViewById(id);
      if (tvFragOnboardImageHeadline == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_image_title;
      TextView tvFragOnboardImageTitle = (TextView) rootView.findViewById(id);
      if (tvFragOnboardImageTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new FragOnboardImageBinding((LinearLayout) rootView, btnOnboardFragImageProceed,
          btnOnboardImageFront, rrImageFront, tvFragOnboardImageHeadline,
          tvFragOnboardImageTitle);
    }
    // Resolves the failed numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
