/*
 * Binds the dialog_generate_vid layout, rooted at a LinearLayout, to an ImageView and a TextView.
 * Both inflate overloads route through bind, which resolves the two views once, so the binding
 * never holds a null reference.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class DialogGenerateVidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCrossAPB;

  @NonNull
  public final TextView tvClickHereAPB;

  /**
   * Private, so the only instances are those bind returns after both lookups succeed.
   */
  private DialogGenerateVidBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCrossAPB,
      @NonNull TextView tvClickHereAPB) {
    this.rootView = rootView;
    this.ivCrossAPB = ivCrossAPB;
    this.tvClickHereAPB = tvClickHereAPB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenerateVidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenerateVidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, inflate returns the layout's root itself; a non-null parent just supplies
    // its layout params.
    View root = inflater.inflate(R.layout.dialog_generate_vid, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; parent must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenerateVidBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.ivCrossAPB;
      ImageView ivCrossAPB = (ImageView) rootView.findViewById(id);
      if (ivCrossAPB == null) {
        break missingId;
      }

      id = R.id.tvClickHereAPB;
      TextView tvClickHereAPB = (TextView) rootView.findViewById(id);
      if (tvClickHereAPB == null) {
        break missingId;
      }

      return new DialogGenerateVidBinding((LinearLayout) rootView, ivCrossAPB, tvClickHereAPB);
    }
    // id names the first lookup that failed; if both views are missing, ivCrossAPB is reported
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
