/*
 * Binds the fragment_payment_hub layout, a RelativeLayout root holding a WebView and a
 * ProgressBar, to typed fields. inflate builds the tree, using the parent only for layout params,
 * attaches it if asked, and then passes the root to bind. bind looks up both children by ID and
 * throws, naming the first one it cannot find.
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

public final class FragmentPaymentHubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView loanWebView;

  @NonNull
  public final ProgressBar progressbar;

  private FragmentPaymentHubBinding(@NonNull RelativeLayout rootView, @NonNull WebView loanWebView,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.loanWebView = loanWebView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that the returned View is the layout root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_payment_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentHubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loanWebView;
      WebView loanWebView = rootView.findViewById(id);
      if (loanWebView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type makes this cast fail.
      return new FragmentPaymentHubBinding((RelativeLayout) rootView, loanWebView, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
