/*
 * Wraps the dialod_pdf_download layout, holding its root LinearLayout and two children, a
 * ProgressBar and a TextView. Both inflate overloads pass the inflated root to bind. bind looks up
 * the two ids in order and throws NullPointerException naming the first absent one, so no instance
 * is created.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class DialodPdfDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarinsideText;

  private DialodPdfDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressBarinsideText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressBarinsideText = progressBarinsideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialodPdfDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialodPdfDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; when attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialod_pdf_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialodPdfDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // id is set before each lookup so that, after a break, it names the absent view.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Runs only if progress_bar was found; if progress_bar is absent, this lookup is skipped and
      // id stays R.id.progress_bar.
      id = R.id.progressBarinsideText;
      TextView progressBarinsideText = rootView.findViewById(id);
      if (progressBarinsideText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children were found; another root type
      // throws ClassCastException here.
      return new DialodPdfDownloadBinding((LinearLayout) rootView, progressBar,
          progressBarinsideText);
    }
    // Turns the failing id into its resource name so the message identifies which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
