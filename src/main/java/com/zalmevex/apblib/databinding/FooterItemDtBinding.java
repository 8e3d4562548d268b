/*
 * Binds the footer_item_dt layout, whose root is a LinearLayout. bind resolves four child views by
 * id and reuses the root itself as a fifth field, then builds the holder. The first absent id
 * stops it with an exception.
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
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FooterItemDtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * This is the same object as the root, not a child. It has no id lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final RelativeLayout rightView;

  @NonNull
  public final TextView webviewText;

  private FooterItemDtBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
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
  public static FooterItemDtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterItemDtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. Attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.footer_item_dt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterItemDtBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      // Reuses the root instead of searching by id. If the root is not a LinearLayout, this cast
      // throws ClassCastException before left_view is looked up.
      LinearLayout headerContainer = (LinearLayout) rootView;

      id = R.id.left_view;
      LinearLayout leftView = rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_view;
      RelativeLayout rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.webview_text;
      TextView webviewText = rootView.findViewById(id);
      if (webviewText == null) {
        break missingId;
      }

      return new FooterItemDtBinding((LinearLayout) rootView, arrow, headerContainer, leftView,
          rightView, webviewText);
    }
    // Only one id is ever reported. Lookups run arrow, left_view, right_view, webview_text, and
    // the first miss ends the block, so later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
