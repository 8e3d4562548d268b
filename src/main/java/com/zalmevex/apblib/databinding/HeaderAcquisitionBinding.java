/*
 * Holds typed references to the header_acquisition layout, a LinearLayout root with five
 * TypefaceTextView children. bind treats the root itself as llMain, then looks up tvDate,
 * tvFailure, tvPending, tvRequest and tvSuccess in that order. The constructor runs only once all
 * five are found, and the first absent ID raises a NullPointerException carrying its resource
 * name.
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

public final class HeaderAcquisitionBinding implements ViewBinding {
  /**
   * Private root; llMain holds the same LinearLayout instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  /**
   * The lookups are typed as TypefaceTextView, so a view with this ID must be that class or a
   * subclass, or the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final TypefaceTextView tvDate;

  @NonNull
  public final TypefaceTextView tvFailure;

  @NonNull
  public final TypefaceTextView tvPending;

  @NonNull
  public final TypefaceTextView tvRequest;

  @NonNull
  public final TypefaceTextView tvSuccess;

  private HeaderAcquisitionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull TypefaceTextView tvDate, @NonNull TypefaceTextView tvFailure,
      @NonNull TypefaceTextView tvPending, @NonNull TypefaceTextView tvRequest,
      @NonNull TypefaceTextView tvSuccess) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvDate = tvDate;
    this.tvFailure = tvFailure;
    this.tvPending = tvPending;
    this.tvRequest = tvRequest;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAcquisitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout root is returned unattached and added to parent only when requested, so parent must
   * be non-null in that case.
   */
  @NonNull
  public static HeaderAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_acquisition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAcquisitionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // llMain is the root cast directly rather than a lookup, so no ID is assigned for it and it
      // can never take the missing-view path. A root that is not a LinearLayout throws
      // ClassCastException here, before any child is checked.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvDate;
      TypefaceTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFailure;
      TypefaceTextView tvFailure = rootView.findViewById(id);
      if (tvFailure == null) {
        break missingId;
      }

      id = R.id.tvPending;
      TypefaceTextView tvPending = rootView.findViewById(id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tvRequest;
      TypefaceTextView tvRequest = rootView.findViewById(id);
      if (tvRequest == null) {
        break missingId;
      }

      // If this is the only missing view, the four earlier lookups succeed and the error names
      // tvSuccess.
      id = R.id.tvSuccess;
      TypefaceTextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      return new HeaderAcquisitionBinding((LinearLayout) rootView, llMain, tvDate, tvFailure,
          tvPending, tvRequest, tvSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
