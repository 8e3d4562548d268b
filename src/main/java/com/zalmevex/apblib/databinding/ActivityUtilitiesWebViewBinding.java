/*
 * Binds the activity_utilities_web_view layout: a SwipeRefreshLayout, an included toolbar kept as
 * its own binding, and a WebView under a RelativeLayout root. inflate inflates without attaching,
 * adds the root to parent when asked and hands it to bind. bind resolves the views in a fixed
 * order, wraps the toolbar and builds an object whose fields never change. A missing id ends in a
 * NullPointerException that names it.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityUtilitiesWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The toolbar's own binding, not a raw view, so its children are reached through this field.
   */
  @NonNull
  public final ToolbarAmRetBinding toolbar;

  @NonNull
  public final WebView webView;

  private ActivityUtilitiesWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarAmRetBinding toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUtilitiesWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUtilitiesWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root that bind expects; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_utilities_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUtilitiesWebViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before web_view is checked, so ToolbarAmRetBinding.bind has already
      // run when a missing WebView then raises the exception.
      ToolbarAmRetBinding binding_toolbar = ToolbarAmRetBinding.bind(toolbar);

      id = R.id.web_view;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a RelativeLayout throws ClassCastException
      // only after all three lookups succeeded.
      return new ActivityUtilitiesWebViewBinding((RelativeLayout) rootView, swipeRefreshLayout,
          binding_toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
