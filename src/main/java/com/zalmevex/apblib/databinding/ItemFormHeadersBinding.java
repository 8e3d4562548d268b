/*
 * Wraps a header row with a LinearLayout root and two TextViews, one on the left and one on the
 * right. The inflate overloads inflate the layout and then bind it, and bind finds both text views
 * by ID. A missing one ends binding with a NullPointerException naming its resource, so a returned
 * binding always has both headers.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFormHeadersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemFormHeaderLeft;

  @NonNull
  public final TextView itemFormHeaderRight;

  private ItemFormHeadersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemFormHeaderLeft, @NonNull TextView itemFormHeaderRight) {
    this.rootView = rootView;
    this.itemFormHeaderLeft = itemFormHeaderLeft;
    this.itemFormHeaderRight = itemFormHeaderRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormHeadersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormHeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the header root itself; with attachToParent
    // set it is then added to the parent explicitly.
    View root = inflater.inflate(R.layout.item_form_headers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormHeadersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // The left header is looked up first, so when both are absent the message names
    // item_form_header_left.
    missingId: {
      id = R.id.item_form_header_left;
      TextView itemFormHeaderLeft = rootView.findViewById(id);
      if (itemFormHeaderLeft == null) {
        break missingId;
      }

      id = R.id.item_form_header_right;
      TextView itemFormHeaderRight = rootView.findViewById(id);
      if (itemFormHeaderRight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemFormHeadersBinding((LinearLayout) rootView, itemFormHeaderLeft,
          itemFormHeaderRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
