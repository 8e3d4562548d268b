/*
 * Binds the dt_list_header_layout layout, a LinearLayout root holding a LinearLayout, a
 * RelativeLayout and a TextView. inflate builds the tree and defers to bind, which looks up those
 * three children by id and throws a NullPointerException naming the first absent one. bind takes
 * the container field from the root itself.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class DtListHeaderLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout leftView;

  public final LinearLayout listHeaderContainer;

  public final RelativeLayout rightView;

  public final TextView webviewText;

  private DtListHeaderLayoutBinding(LinearLayout rootView,
      LinearLayout leftView, LinearLayout listHeaderContainer,
      RelativeLayout rightView, TextView webviewText) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.listHeaderContainer = listHeaderContainer;
    this.rightView = rightView;
    this.webviewText = webviewText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DtListHeaderLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DtListHeaderLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the LinearLayout root, not the parent, is returned for bind.
    // addView then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dt_list_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DtListHeaderLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.left_view;
      LinearLayout leftView = rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      // listHeaderContainer is the root itself rather than a child lookup, so it and getRoot()
      // return the same object. This cast throws ClassCastException if the root is not a
      // LinearLayout, and no missing-id check applies to it.
      LinearLayout listHeaderContainer = (LinearLayout) rootView;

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

      return new DtListHeaderLayoutBinding((LinearLayout) rootView, leftView, listHeaderContainer,
          rightView, webviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
