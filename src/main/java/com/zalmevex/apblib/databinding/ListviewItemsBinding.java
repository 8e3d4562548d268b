/*
 * Binds listview_items, a LinearLayoutCompat root holding an ImageView and a TextView. inflate
 * creates the tree and optionally attaches it. bind then finds both children by id and builds the
 * holder, or throws a NullPointerException naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view Binding object generated for the listview_items layout file.
 */
public final class ListviewItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * ListView Icons
   */
  @NonNull
  public final ImageView imageview;

  /**
   * ListView Text
   */
  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, after both children are confirmed non-null.
   */
  private ListviewItemsBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView imageview,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so this call returns the inflated LinearLayoutCompat
    // rather than the parent.
    View root = inflater.inflate(R.layout.listview_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // imageview is checked before textView, so when both ids are absent the message names
    // imageview. The final cast needs the root to be a LinearLayoutCompat.
    missingId: {
      id = R.id.imageview;
      ImageView imageview = (ImageView) rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ListviewItemsBinding((LinearLayoutCompat) rootView, imageview, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
