/*
 * Binds the activity_payment layout: a FrameLayout fragment container, a Toolbar and a WebView
 * under a ConstraintLayout root. bind fetches the three children by id in that order. It either
 * returns the immutable holder or throws NullPointerException naming the first missing id. The
 * inflate methods inflate the layout and delegate to bind.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar topToolbar;

  @NonNull
  public final WebView webView;

  private ActivityPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull Toolbar topToolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.topToolbar = topToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Attachment happens below and needs a
    // non-null parent if requested.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      Toolbar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Assigning to WebView adds an implicit cast. A view of another class under web_view throws
      // ClassCastException rather than being reported missing.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups succeeded.
      return new ActivityPaymentBinding((ConstraintLayout) rootView, fragmentContainer, topToolbar,
          webView);
    }
    // For example, if only top_toolbar is absent, id is R.id.top_toolbar and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
