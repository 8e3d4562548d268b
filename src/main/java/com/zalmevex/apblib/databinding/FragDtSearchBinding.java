/*
 * Binds the views of the frag_dt_search layout to typed final fields, so callers reach each view
 * without repeated lookups. Both inflate overloads inflate that layout and pass its root to bind.
 * bind checks six child ids in order and builds the binding only when all are found. Unlike the
 * other fields, dtHelpContainer is not looked up: it is the root view itself, so dtHelpContainer
 * and getRoot return the same object.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;

import androidx.viewbinding.ViewBinding;

public final class FragDtSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dtHelpContainer;

  @NonNull
  public final SecureInputView etDragDtSearch;

  @NonNull
  public final FrameLayout fragContainerDtText;

  @NonNull
  public final RelativeLayout rrFragDtSearch;

  @NonNull
  public final RecyclerView rvDt2;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvFragDtSearch;

  /**
   * Private, so instances come only from bind, with every reference already checked non-null.
   */
  private FragDtSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dtHelpContainer, @NonNull SecureInputView etDragDtSearch,
      @NonNull FrameLayout fragContainerDtText, @NonNull RelativeLayout rrFragDtSearch,
      @NonNull RecyclerView rvDt2, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView tvFragDtSearch) {
    this.rootView = rootView;
    this.dtHelpContainer = dtHelpContainer;
    this.etDragDtSearch = etDragDtSearch;
    this.fragContainerDtText = fragContainerDtText;
    this.rrFragDtSearch = rrFragDtSearch;
    this.rvDt2 = rvDt2;
    this.swipeContainer = swipeContainer;
    this.tvFragDtSearch = tvFragDtSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDtSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDtSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case; the parent only shapes layout params, and
    // attaching is done by addView.
    View root = inflater.inflate(R.layout.frag_dt_search, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDtSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // here, ahead of the missing-id checks.
      RelativeLayout dtHelpContainer = (RelativeLayout) rootView;

      id = R.id.et_drag_dt_search;
      SecureInputView etDragDtSearch = rootView.findViewById(id);
      if (etDragDtSearch == null) {
        break missingId;
      }

      id = R.id.frag_container_dt_text;
      FrameLayout fragContainerDtText = rootView.findViewById(id);
      if (fragContainerDtText == null) {
        break missingId;
      }

      id = R.id.rr_frag_dt_search;
      RelativeLayout rrFragDtSearch = rootView.findViewById(id);
      if (rrFragDtSearch == null) {
        break missingId;
      }

      id = R.id.rv_dt2;
      RecyclerView rvDt2 = rootView.findViewById(id);
      if (rvDt2 == null) {
        break missingId;
      }

      // The lookup is scoped to this rootView, so another layout that uses swipe_container does
      // not affect which view is found.
      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_frag_dt_search;
      TextView tvFragDtSearch = rootView.findViewById(id);
      if (tvFragDtSearch == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as dtHelpContainer.
      return new FragDtSearchBinding((RelativeLayout) rootView, dtHelpContainer, etDragDtSearch,
          fragContainerDtText, rrFragDtSearch, rvDt2, swipeContainer, tvFragDtSearch);
    }
    // Names the first id that failed; for example, a missing rv_dt2 gives a message ending in
    // ":id/rv_dt2".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps every public field non-null for the life of the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
