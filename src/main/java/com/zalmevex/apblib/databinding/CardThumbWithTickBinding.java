/*
 * Binds the card_thumb_with_tick layout, whose root is a CardView, to fields for a thumbnail
 * image, a tick image and a frame layout. inflate inflates the layout and delegates to bind. bind
 * looks up each of the three children by id, and the private constructor stores them, so a
 * returned binding never holds a null view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class CardThumbWithTickBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final FrameLayout layoutTick;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private CardThumbWithTickBinding(@NonNull CardView rootView, @NonNull ImageView ivThumb,
      @NonNull ImageView ivTick, @NonNull FrameLayout layoutTick) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.ivTick = ivTick;
    this.layoutTick = layoutTick;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardThumbWithTickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardThumbWithTickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater. With attachToParent true and a null
    // parent, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.card_thumb_with_tick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardThumbWithTickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run as iv_thumb, iv_tick, layout_tick and stop at the first null. When several are
    // missing, only the first in that order is reported; for example, iv_tick if the last two are
    // absent.
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.layout_tick;
      FrameLayout layoutTick = rootView.findViewById(id);
      if (layoutTick == null) {
        break missingId;
      }

      // The cast requires the root itself to be a CardView, whatever its children.
      return new CardThumbWithTickBinding((CardView) rootView, ivThumb, ivTick, layoutTick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
