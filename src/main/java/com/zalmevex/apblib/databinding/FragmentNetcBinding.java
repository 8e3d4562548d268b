/*
 * Binds the fragment_netc layout, whose root is a ConstraintLayout, to a CardView and a
 * RecyclerView held in final fields. inflate passes the inflated root to bind, which returns a
 * binding only when both ids are found and otherwise throws naming the first missing one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentNetcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvFastag;

  @NonNull
  public final RecyclerView netcRecycView;

  private FragmentNetcBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvFastag,
      @NonNull RecyclerView netcRecycView) {
    this.rootView = rootView;
    this.cvFastag = cvFastag;
    this.netcRecycView = netcRecycView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root manually keeps the return value the layout root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_netc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetcBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when cv_fastag and netc_recyc_view are both absent, the
    // break at cv_fastag leaves it as the reported id.
    missingId: {
      id = R.id.cv_fastag;
      CardView cvFastag = rootView.findViewById(id);
      if (cvFastag == null) {
        break missingId;
      }

      id = R.id.netc_recyc_view;
      RecyclerView netcRecycView = rootView.findViewById(id);
      if (netcRecycView == null) {
        break missingId;
      }

      return new FragmentNetcBinding((ConstraintLayout) rootView, cvFastag, netcRecycView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
