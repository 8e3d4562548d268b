/*
 * Binds an item_send_email row: a delete ImageView and a TypefaceTextView for the email id inside
 * a LinearLayout root. inflate builds the tree and passes the root to bind, which looks up both
 * children by id and throws naming the first one absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemSendEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TypefaceTextView tvEmailId;

  /**
   * Private; bind creates instances only once both children are found.
   */
  private ItemSendEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull TypefaceTextView tvEmailId) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.tvEmailId = tvEmailId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next lines when
    // requested.
    View root = inflater.inflate(R.layout.item_send_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = (ImageView) rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      // The cast requires tvEmailId to be a TypefaceTextView in the layout; a plain TextView there
      // would throw ClassCastException.
      TypefaceTextView tvEmailId = (TypefaceTextView) rootView.findViewById(id);
      if (tvEmailId == null) {
        break missingId;
      }

      return new ItemSendEmailBinding((LinearLayout) rootView, imgDelete, tvEmailId);
    }
    // If imgDelete is absent, the tvEmailId lookup never runs and the message names imgDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
