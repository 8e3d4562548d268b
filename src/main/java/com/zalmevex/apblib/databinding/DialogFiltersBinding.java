/*
 * Binds the dialog_filters layout, rooted at a LinearLayout, to a RecyclerView and a TextView.
 * Instances come only from bind, directly or via inflate, and both fields are set once and
 * non-null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class DialogFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView filterRecyler;

  @NonNull
  public final TextView filterSubmitButton;

  private DialogFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView filterRecyler, @NonNull TextView filterSubmitButton) {
    this.rootView = rootView;
    this.filterRecyler = filterRecyler;
    this.filterSubmitButton = filterSubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the inflated root even when a parent is given;
    // attaching is done below.
    View root = inflater.inflate(R.layout.dialog_filters, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.filter_recyler;
      // Checked first, so filter_recyler is the ID reported when both views are missing.
      RecyclerView filterRecyler = (RecyclerView) rootView.findViewById(id);
      if (filterRecyler == null) {
        break missingId;
      }

      id = R.id.filter_submit_button;
      // The view is cast to TextView, so any TextView subclass, such as Button, satisfies this
      // lookup.
      TextView filterSubmitButton = (TextView) rootView.findViewById(id);
      if (filterSubmitButton == null) {
        break missingId;
      }

      // Casting to LinearLayout fails if the layout's root is another type.
      return new DialogFiltersBinding((LinearLayout) rootView, filterRecyler, filterSubmitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
