/*
 * Collects the views of the frag_ap_trans_history layout, whose root must be a RelativeLayout,
 * into typed references. Two entries, cv_date and error_layout, are held as their own binding
 * objects rather than as raw views. Both inflate methods end in bind. bind checks each required ID
 * in order and throws with the name of the first one it cannot find. For the two included layouts,
 * it hands the found view to that layout's own bind before moving on.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragApTransHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a nested binding, so callers reach the views inside this included layout through this
   * object rather than through a plain View.
   */
  @NonNull
  public final AadhaarPayDateToFromViewBinding cvDate;

  @NonNull
  public final CardView cvTransHistory;

  @NonNull
  public final ApbErrorLayoutBinding errorLayout;

  @NonNull
  public final RecyclerView rvTransHistory;

  @NonNull
  public final TextView tvTitle;

  private FragApTransHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AadhaarPayDateToFromViewBinding cvDate, @NonNull CardView cvTransHistory,
      @NonNull ApbErrorLayoutBinding errorLayout, @NonNull RecyclerView rvTransHistory,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.cvTransHistory = cvTransHistory;
    this.errorLayout = errorLayout;
    this.rvTransHistory = rvTransHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragApTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragApTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is never told to attach, because LayoutInflater would then return the parent instead
    // of this layout's root. Attaching is done below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.frag_ap_trans_history, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragApTransHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_date;
      View cvDate = rootView.findViewById(id);
      if (cvDate == null) {
        break missingId;
      }
      // The nested binding is built from the found view before cv_trans_history is looked up, so
      // the order of work follows the order of the IDs.
      AadhaarPayDateToFromViewBinding binding_cvDate = AadhaarPayDateToFromViewBinding.bind(cvDate);

      id = R.id.cv_trans_history;
      CardView cvTransHistory = rootView.findViewById(id);
      if (cvTransHistory == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }
      // As with cv_date, the raw view is wrapped at once, and only the wrapping binding is kept in
      // the instance.
      ApbErrorLayoutBinding binding_errorLayout = ApbErrorLayoutBinding.bind(errorLayout);

      id = R.id.rv_trans_history;
      RecyclerView rvTransHistory = rootView.findViewById(id);
      if (rvTransHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup has passed, so a root of another type
      // fails here with ClassCastException.
      return new FragApTransHistoryBinding((RelativeLayout) rootView, binding_cvDate, cvTransHistory,
          binding_errorLayout, rvTransHistory, tvTitle);
    }
    // id still holds the ID whose lookup failed, and its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
