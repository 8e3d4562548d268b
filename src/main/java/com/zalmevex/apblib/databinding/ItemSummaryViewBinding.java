/*
 * Binds the item_summary_view layout, a LinearLayout root holding two TypefaceTextView children,
 * tvLabel and tvValue. bind finds both by id, fails on the first one that is absent, and then
 * wraps them together with the root.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemSummaryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView tvLabel;

  @NonNull
  public final TypefaceTextView tvValue;

  private ItemSummaryViewBinding(@NonNull LinearLayout rootView, @NonNull TypefaceTextView tvLabel,
      @NonNull TypefaceTextView tvValue) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; the root is attached only if
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tvLabel;
      // Checked first, so if both views are missing the error names tvLabel.
      TypefaceTextView tvLabel = (TypefaceTextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TypefaceTextView tvValue = (TypefaceTextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout.
      return new ItemSummaryViewBinding((LinearLayout) rootView, tvLabel, tvValue);
    }
    // Reached only through a break, with id equal to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
