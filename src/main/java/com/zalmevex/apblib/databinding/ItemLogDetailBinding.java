/*
 * Wraps the item_log_detail layout in a holder of its root LinearLayout and five text views.
 * Either inflate overload builds the tree and passes its root to bind. bind looks each view up by
 * id in a fixed order and builds the holder if all five are found; otherwise it throws. The fields
 * are final, so a binding keeps referring to the views found at bind time.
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

public final class ItemLogDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView tvExpectedTat;

  @NonNull
  public final TypefaceTextView tvMobile;

  @NonNull
  public final TypefaceTextView tvName;

  @NonNull
  public final TypefaceTextView tvRemarks;

  @NonNull
  public final TypefaceTextView tvStatus;

  private ItemLogDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView tvExpectedTat, @NonNull TypefaceTextView tvMobile,
      @NonNull TypefaceTextView tvName, @NonNull TypefaceTextView tvRemarks,
      @NonNull TypefaceTextView tvStatus) {
    this.rootView = rootView;
    this.tvExpectedTat = tvExpectedTat;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvRemarks = tvRemarks;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.item_log_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.tvExpectedTat;
      // findViewById searches the root and all its descendants, so views nested at any depth are
      // found.
      TypefaceTextView tvExpectedTat = (TypefaceTextView) rootView.findViewById(id);
      if (tvExpectedTat == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TypefaceTextView tvMobile = (TypefaceTextView) rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TypefaceTextView tvName = (TypefaceTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TypefaceTextView tvRemarks = (TypefaceTextView) rootView.findViewById(id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TypefaceTextView tvStatus = (TypefaceTextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemLogDetailBinding((LinearLayout) rootView, tvExpectedTat, tvMobile, tvName,
          tvRemarks, tvStatus);
    }
    // Example: if tvName is absent, tvExpectedTat and tvMobile were already found and id holds
    // R.id.tvName. The message then ends with that id's full resource name, of the form
    // package:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
