/*
 * Holds direct references to the views of one fastag_item_layout tree so callers reach them
 * without repeated lookups. Either inflate method builds the tree and passes its root to bind.
 * bind finds six child views by id, in field order, before the private constructor runs, so every
 * public field is set once and is non-null. getRoot returns the same root that bind received.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class FastagItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvFastagItem;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final ImageView imgFastagArrow;

  @NonNull
  public final TypefaceTextView tvFastagSubtitle;

  @NonNull
  public final TypefaceTextView tvFastagTitle;

  /**
   * Typed only as View, so a child of any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private FastagItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvFastagItem, @NonNull ImageView homeIcon,
      @NonNull ImageView imgFastagArrow, @NonNull TypefaceTextView tvFastagSubtitle,
      @NonNull TypefaceTextView tvFastagTitle, @NonNull View view) {
    this.rootView = rootView;
    this.cvFastagItem = cvFastagItem;
    this.homeIcon = homeIcon;
    this.imgFastagArrow = imgFastagArrow;
    this.tvFastagSubtitle = tvFastagSubtitle;
    this.tvFastagTitle = tvFastagTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a parent until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root, which bind
    // needs, rather than the parent. The parent, when given, still supplies layout params. With
    // attachToParent true and a null parent, the addView call fails.
    View root = inflater.inflate(R.layout.fastag_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastagItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.cv_fastag_item;
      CardView cvFastagItem = rootView.findViewById(id);
      if (cvFastagItem == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = rootView.findViewById(id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.img_fastag_arrow;
      ImageView imgFastagArrow = rootView.findViewById(id);
      if (imgFastagArrow == null) {
        break missingId;
      }

      id = R.id.tv_fastag_subtitle;
      TypefaceTextView tvFastagSubtitle = rootView.findViewById(id);
      if (tvFastagSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_fastag_title;
      TypefaceTextView tvFastagTitle = rootView.findViewById(id);
      if (tvFastagTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when all six ids are present.
      return new FastagItemLayoutBinding((ConstraintLayout) rootView, cvFastagItem, homeIcon,
          imgFastagArrow, tvFastagSubtitle, tvFastagTitle, view);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message. If home_icon and view are both absent, the message names home_icon, since
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
