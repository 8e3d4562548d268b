/*
 * Binds the item_sub_commission layout: a root LinearLayout, one nested LinearLayout and four
 * TypefaceTextView children, each exposed as a final field. inflate creates the view tree and
 * passes it to bind. bind checks the five ids in a fixed order and builds the binding only if
 * every one is found; otherwise it throws, naming the missing id.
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

public final class ItemSubCommissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNewAcquisitions;

  @NonNull
  public final TypefaceTextView tvCommission;

  @NonNull
  public final TypefaceTextView tvTitle;

  @NonNull
  public final TypefaceTextView tvTxn;

  @NonNull
  public final TypefaceTextView tvValue;

  /**
   * Private, so bind is the only way to get an instance, which keeps every field backed by a view
   * that was actually found.
   */
  private ItemSubCommissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNewAcquisitions, @NonNull TypefaceTextView tvCommission,
      @NonNull TypefaceTextView tvTitle, @NonNull TypefaceTextView tvTxn,
      @NonNull TypefaceTextView tvValue) {
    this.rootView = rootView;
    this.llNewAcquisitions = llNewAcquisitions;
    this.tvCommission = tvCommission;
    this.tvTitle = tvTitle;
    this.tvTxn = tvTxn;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout params suit it. Attaching is left to the addView call
    // below, which runs only when requested.
    View root = inflater.inflate(R.layout.item_sub_commission, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCommissionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.llNewAcquisitions;
      LinearLayout llNewAcquisitions = (LinearLayout) rootView.findViewById(id);
      if (llNewAcquisitions == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      // Each TypefaceTextView lookup is cast straight to that type, so a view of another class
      // under this id fails with ClassCastException rather than with the missing-view error.
      TypefaceTextView tvCommission = (TypefaceTextView) rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypefaceTextView tvTitle = (TypefaceTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTxn;
      TypefaceTextView tvTxn = (TypefaceTextView) rootView.findViewById(id);
      if (tvTxn == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TypefaceTextView tvValue = (TypefaceTextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // All five lookups succeeded; rootView must be a LinearLayout for this cast to hold.
      return new ItemSubCommissionBinding((LinearLayout) rootView, llNewAcquisitions, tvCommission,
          tvTitle, tvTxn, tvValue);
    }
    // id keeps the lookup that failed, because each assignment happens before its check;
    // getResourceName turns that number into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
