/*
 * Binds the activity_react_webview layout to typed references for its LinearLayout root, a WebView
 * and an included toolbar. inflate inflates detached, adds the root to parent itself if asked, and
 * then delegates to bind. bind resolves the two children, wraps the toolbar view in its own
 * binding and builds the holder, whose fields never change afterwards. A missing child ends in a
 * NullPointerException naming the first absent id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityReactWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final WebView reactWebView;

  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  private ActivityReactWebviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parent,
      @NonNull WebView reactWebView, @NonNull ToolbarAmRetBinding toolBarAm) {
    this.rootView = rootView;
    this.parent = parent;
    this.reactWebView = reactWebView;
    this.toolBarAm = toolBarAm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReactWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReactWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_react_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReactWebviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // No lookup is done for parent: it is the root cast to LinearLayout, so parent and getRoot()
      // return the same object. A root of another type fails here with ClassCastException before
      // any id is checked.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.react_webView;
      WebView reactWebView = (WebView) rootView.findViewById(id);
      if (reactWebView == null) {
        break missingId;
      }

      id = R.id.tool_bar_am;
      View toolBarAm = rootView.findViewById(id);
      if (toolBarAm == null) {
        break missingId;
      }
      // The toolbar view is bound only after the null check, so ToolbarAmRetBinding.bind never
      // receives null from this method.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      return new ActivityReactWebviewBinding((LinearLayout) rootView, parent, reactWebView,
          binding_toolBarAm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
