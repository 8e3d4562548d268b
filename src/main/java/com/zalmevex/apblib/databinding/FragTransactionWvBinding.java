/*
 * Binds the frag_transaction_wv layout, a RelativeLayout root holding a ProgressBar and a WebView,
 * to two final fields. The inflate overloads end in bind, which checks progress_dialog and then
 * web_view. It throws a NullPointerException naming the first one absent, so a returned binding
 * always has both views.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragTransactionWvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final WebView webView;

  private FragTransactionWvBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressDialog, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressDialog = progressDialog;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTransactionWvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTransactionWvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes the root's layout params. When
    // attachToParent is true, the root is added to parent afterwards, and bind runs on the same
    // root either way.
    View root = inflater.inflate(R.layout.frag_transaction_wv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTransactionWvBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.progress_dialog;
      ProgressBar progressDialog = rootView.findViewById(id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type throws a
      // ClassCastException here.
      return new FragTransactionWvBinding((RelativeLayout) rootView, progressDialog, webView);
    }
    // id still holds the failed lookup after the break; getResourceName turns it into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
