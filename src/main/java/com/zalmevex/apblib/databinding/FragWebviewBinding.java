/*
 * Binds the frag_webview layout, keeping its RelativeLayout root and five descendant views, among
 * them a WebView, a FrameLayout and a ProgressBar. An instance comes from inflate or bind, and
 * either path checks every id before the private constructor stores the references.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFragWebviewContinue;

  @NonNull
  public final FrameLayout frameProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFragElearningTitle;

  @NonNull
  public final WebView webView;

  /**
   * Stores references that bind has already verified to be non-null.
   */
  private FragWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFragWebviewContinue, @NonNull FrameLayout frameProgressBar,
      @NonNull ProgressBar progressBar, @NonNull TextView tvFragElearningTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnFragWebviewContinue = btnFragWebviewContinue;
    this.frameProgressBar = frameProgressBar;
    this.progressBar = progressBar;
    this.tvFragElearningTitle = tvFragElearningTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root element are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_webview, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWebviewBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // If frame_progress_bar and webView were both missing, the block is left at frame_progress_bar
    // because it is looked up second, and only that name is reported.
    missingId: {
      id = R.id.btn_frag_webview_continue;
      Button btnFragWebviewContinue = rootView.findViewById(id);
      if (btnFragWebviewContinue == null) {
        break missingId;
      }

      id = R.id.frame_progress_bar;
      FrameLayout frameProgressBar = rootView.findViewById(id);
      if (frameProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_frag_elearning_title;
      TextView tvFragElearningTitle = rootView.findViewById(id);
      if (tvFragElearningTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a RelativeLayout.
      return new FragWebviewBinding((RelativeLayout) rootView, btnFragWebviewContinue,
          frameProgressBar, progressBar, tvFragElearningTitle, webView);
    }
    // For a missing webView, the message reads Missing required view with ID: followed by the
    // package-qualified name ending in :id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
