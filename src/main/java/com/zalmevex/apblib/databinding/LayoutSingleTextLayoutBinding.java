/*
 * Binds layout_single_text_layout, whose LinearLayout root holds one TextView. inflate produces
 * the root and bind resolves the text view by id. bind returns a holder that exposes both views,
 * or throws a NullPointerException that names the missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view Binding object generated for the layout_single_text_layout layout file.
 */
public final class LayoutSingleTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Single Layout
   */
  @NonNull
  public final LinearLayout layoutSingleText;

  /**
   * Single Text
   */
  @NonNull
  public final TextView tvLayoutSingleText;

  private LayoutSingleTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSingleText, @NonNull TextView tvLayoutSingleText) {
    this.rootView = rootView;
    this.layoutSingleText = layoutSingleText;
    this.tvLayoutSingleText = tvLayoutSingleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent; attaching happens below, so
    // bind always receives the inflated LinearLayout.
    View root = inflater.inflate(R.layout.layout_single_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleTextLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // layoutSingleText is the root cast again rather than a looked-up child, so it and getRoot
      // return the same LinearLayout. A root of another type throws ClassCastException here,
      // before any id is checked.
      LinearLayout layoutSingleText = (LinearLayout) rootView;

      id = R.id.tv_layout_single_text;
      TextView tvLayoutSingleText = (TextView) rootView.findViewById(id);
      if (tvLayoutSingleText == null) {
        break missingId;
      }

      return new LayoutSingleTextLayoutBinding((LinearLayout) rootView, layoutSingleText,
          tvLayoutSingleText);
    }
    // Only reached by the break above; id then holds tv_layout_single_text, the single lookup that
    // can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
