/*
 * Gives callers direct references to the views of the fragment_common_webview layout, whose root
 * is a LinearLayoutCompat. The inflate overloads inflate that layout and pass the result to bind.
 * bind finds a WebView, a SwipeRefreshLayout and a title view by id, and either wraps them in a
 * new instance or throws with the name of the first id it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegulerTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views that make up the fragment_common_webview.xml layout file.
 */
public final class FragmentCommonWebviewBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * Found by id below the root; getRoot returns the LinearLayoutCompat itself, not this WebView.
   */
  public final WebView subsWebview;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final RegulerTextView tvWebviewTitle;

  private FragmentCommonWebviewBinding(LinearLayoutCompat rootView,
      WebView subsWebview, SwipeRefreshLayout swipeRefreshLayout,
      RegulerTextView tvWebviewTitle) {
    this.rootView = rootView;
    this.subsWebview = subsWebview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvWebviewTitle = tvWebviewTitle;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as calling the full overload with a null parent and no attachment.
   */
  public static FragmentCommonWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCommonWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; when attachToParent is true it is added
    // explicitly below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCommonWebviewBinding bind(View rootView) {
    int id;
    // Lookups run in the order of the fields, so if both the refresh layout and the title are
    // missing, the message names swipe_refresh_layout only.
    missingId: {
      id = R.id.subs_webview;
      WebView subsWebview = rootView.findViewById(id);
      if (subsWebview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // findViewById is generic, so this assignment implies a cast and throws ClassCastException
      // if the view with this id is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_webview_title;
      RegulerTextView tvWebviewTitle = rootView.findViewById(id);
      if (tvWebviewTitle == null) {
        break missingId;
      }

      return new FragmentCommonWebviewBinding((LinearLayoutCompat) rootView, subsWebview,
          swipeRefreshLayout, tvWebviewTitle);
    }
    // Reached only by a break, so id holds the failing lookup's id and getResourceName turns it
    // into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
