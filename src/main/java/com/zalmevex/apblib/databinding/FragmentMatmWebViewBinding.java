/*
 * Binds the fragment_matm_web_view layout, whose RelativeLayout root holds a ProgressBar and a
 * WebView, to two final fields. inflate hands the inflated root to bind, which looks up both ids
 * and either returns a binding or throws naming the missing one.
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

public final class FragmentMatmWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar matmLogProgressDialog;

  @NonNull
  public final WebView matmLogWebView;

  private FragmentMatmWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar matmLogProgressDialog, @NonNull WebView matmLogWebView) {
    this.rootView = rootView;
    this.matmLogProgressDialog = matmLogProgressDialog;
    this.matmLogWebView = matmLogWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatmWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatmWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below so the method returns the
    // layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_matm_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatmWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves it naming the absent view.
    // matm_log_progress_dialog is checked first, so it is the one reported when both views are
    // missing.
    missingId: {
      id = R.id.matm_log_progress_dialog;
      ProgressBar matmLogProgressDialog = rootView.findViewById(id);
      if (matmLogProgressDialog == null) {
        break missingId;
      }

      id = R.id.matm_log_web_view;
      WebView matmLogWebView = rootView.findViewById(id);
      if (matmLogWebView == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the bound view has another root type.
      return new FragmentMatmWebViewBinding((RelativeLayout) rootView, matmLogProgressDialog,
          matmLogWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
