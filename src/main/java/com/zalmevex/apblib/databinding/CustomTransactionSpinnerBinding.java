/*
 * Binds the custom_transaction_spinner layout, a CardView root holding a single TextView with id
 * spinner_item. inflate creates the view, optionally attaches it, and defers to bind. bind
 * requires that one view and casts the root.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class CustomTransactionSpinnerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView spinnerItem;

  private CustomTransactionSpinnerBinding(@NonNull CardView rootView,
      @NonNull TextView spinnerItem) {
    this.rootView = rootView;
    this.spinnerItem = spinnerItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTransactionSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTransactionSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_transaction_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTransactionSpinnerBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds the one not found.
    int id;
    // Only spinner_item is checked, so if the block is left, id still holds R.id.spinner_item, and
    // that is the name reported below.
    missingId: {
      id = R.id.spinner_item;
      // The generic findViewById takes TextView from the assignment. A view with this id of
      // another type throws ClassCastException here rather than the missing-view error.
      TextView spinnerItem = rootView.findViewById(id);
      if (spinnerItem == null) {
        break missingId;
      }

      // bind only succeeds on a CardView root; binding any other view type throws
      // ClassCastException.
      return new CustomTransactionSpinnerBinding((CardView) rootView, spinnerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
