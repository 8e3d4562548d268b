/*
 * Inflates or binds the frag_loan layout, holding its FrameLayout root and the single WebView
 * inside it. bind builds the binding only if that WebView is found; otherwise it throws a
 * NullPointerException naming the view's resource id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragLoanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView loanWebView;

  private FragLoanBinding(@NonNull FrameLayout rootView, @NonNull WebView loanWebView) {
    this.rootView = rootView;
    this.loanWebView = loanWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the FrameLayout root rather than the parent.
    // Attaching is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loanWebView;
      WebView loanWebView = rootView.findViewById(id);
      if (loanWebView == null) {
        break missingId;
      }

      return new FragLoanBinding((FrameLayout) rootView, loanWebView);
    }
    // Only a break from the block gets here, and with a single lookup id can only be
    // R.id.loanWebView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
