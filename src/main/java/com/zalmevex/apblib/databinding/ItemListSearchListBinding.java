/*
 * Binds a list row layout: a LinearLayout root with an ImageView, a LinearLayout, a RelativeLayout
 * and a TextView found by id. inflate builds the tree and passes it to bind. bind looks up arrow,
 * left_view, right_view and webview_text in that order, takes the root itself as headerContainer,
 * and throws NullPointerException naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemListSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Aliases rootView instead of referring to a separate child.
   */
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final RelativeLayout rightView;

  @NonNull
  public final TextView webviewText;

  private ItemListSearchListBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout headerContainer, @NonNull LinearLayout leftView,
      @NonNull RelativeLayout rightView, @NonNull TextView webviewText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.headerContainer = headerContainer;
    this.leftView = leftView;
    this.rightView = rightView;
    this.webviewText = webviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_list_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSearchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The arrow is checked first, so if it is absent nothing else is looked up and the message
      // names arrow.
      id = R.id.arrow;
      ImageView arrow = (ImageView) rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      // Set between lookups with no null check, because the root cannot be missing; it can only be
      // of the wrong type, which fails here with ClassCastException.
      LinearLayout headerContainer = (LinearLayout) rootView;

      id = R.id.left_view;
      LinearLayout leftView = (LinearLayout) rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_view;
      RelativeLayout rightView = (RelativeLayout) rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all four ids resolved.
      id = R.id.webview_text;
      TextView webviewText = (TextView) rootView.findViewById(id);
      if (webviewText == null) {
        break missingId;
      }

      return new ItemListSearchListBinding((LinearLayout) rootView, arrow, headerContainer,
          leftView, rightView, webviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
