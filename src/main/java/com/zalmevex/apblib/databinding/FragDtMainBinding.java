/*
 * Binds the views of the frag_dt_main layout to typed final fields, so callers reach each view
 * without repeated lookups. Both inflate overloads inflate that layout and hand its root to bind.
 * bind looks up six child ids in a fixed order and builds the binding only when every one is
 * found. The instance holds nothing but these references, set once in the private constructor, and
 * getRoot returns the same root on every call.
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

public final class FragDtMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SecureInputView etDragDtMainSearch;

  @NonNull
  public final FrameLayout fragContainerDt;

  @NonNull
  public final RelativeLayout rrFragDtMainSearch;

  @NonNull
  public final RecyclerView rvDt;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvFragDtMainSearch;

  /**
   * Private, so instances come only from bind, after each argument has been checked non-null.
   */
  private FragDtMainBinding(@NonNull RelativeLayout rootView,
      @NonNull SecureInputView etDragDtMainSearch, @NonNull FrameLayout fragContainerDt,
      @NonNull RelativeLayout rrFragDtMainSearch, @NonNull RecyclerView rvDt,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvFragDtMainSearch) {
    this.rootView = rootView;
    this.etDragDtMainSearch = etDragDtMainSearch;
    this.fragContainerDt = fragContainerDt;
    this.rrFragDtMainSearch = rrFragDtMainSearch;
    this.rvDt = rvDt;
    this.swipeContainer = swipeContainer;
    this.tvFragDtMainSearch = tvFragDtMainSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDtMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDtMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies layout params; attaching
    // happens through addView below, and every path ends in bind.
    View root = inflater.inflate(R.layout.frag_dt_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDtMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      id = R.id.et_drag_dt_main_search;
      // findViewById searches the whole subtree, including the root, so a required view may sit at
      // any depth.
      SecureInputView etDragDtMainSearch = rootView.findViewById(id);
      if (etDragDtMainSearch == null) {
        break missingId;
      }

      id = R.id.frag_container_dt;
      FrameLayout fragContainerDt = rootView.findViewById(id);
      if (fragContainerDt == null) {
        break missingId;
      }

      id = R.id.rr_frag_dt_main_search;
      RelativeLayout rrFragDtMainSearch = rootView.findViewById(id);
      if (rrFragDtMainSearch == null) {
        break missingId;
      }

      id = R.id.rv_dt;
      RecyclerView rvDt = rootView.findViewById(id);
      if (rvDt == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_frag_dt_main_search;
      TextView tvFragDtMainSearch = rootView.findViewById(id);
      if (tvFragDtMainSearch == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragDtMainBinding((RelativeLayout) rootView, etDragDtMainSearch, fragContainerDt,
          rrFragDtMainSearch, rvDt, swipeContainer, tvFragDtMainSearch);
    }
    // Turns the numeric id into its full resource name; if rv_dt is the first id missing, the
    // message ends in ":id/rv_dt".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id therefore fails here at bind time, and no field ever holds
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
