/*
 * Binds an acquisition row with a LinearLayout root and five TypefaceTextViews. bind takes the
 * root itself as llMain, then looks up tvAcqRequest, tvDate, tvFailure, tvPending and tvSuccess in
 * that order. The binding is built only when all five are present; otherwise a
 * NullPointerException names the first missing id. inflate simply inflates the layout and
 * delegates to bind.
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

public final class ItemAcquisitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for a child, so it is
   * never null once bind succeeds.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TypefaceTextView tvAcqRequest;

  @NonNull
  public final TypefaceTextView tvDate;

  @NonNull
  public final TypefaceTextView tvFailure;

  @NonNull
  public final TypefaceTextView tvPending;

  @NonNull
  public final TypefaceTextView tvSuccess;

  private ItemAcquisitionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull TypefaceTextView tvAcqRequest, @NonNull TypefaceTextView tvDate,
      @NonNull TypefaceTextView tvFailure, @NonNull TypefaceTextView tvPending,
      @NonNull TypefaceTextView tvSuccess) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvAcqRequest = tvAcqRequest;
    this.tvDate = tvDate;
    this.tvFailure = tvFailure;
    this.tvPending = tvPending;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcquisitionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the row root is returned. The explicit addView handles
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_acquisition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcquisitionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing child can be reported.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvAcqRequest;
      TypefaceTextView tvAcqRequest = rootView.findViewById(id);
      if (tvAcqRequest == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TypefaceTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Example: if tvAcqRequest and tvDate are found but tvFailure is not, the block is left here
      // with id equal to R.id.tvFailure, and tvPending and tvSuccess are never searched.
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

      id = R.id.tvSuccess;
      TypefaceTextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      return new ItemAcquisitionBinding((LinearLayout) rootView, llMain, tvAcqRequest, tvDate,
          tvFailure, tvPending, tvSuccess);
    }
    // The resource name, rather than the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
