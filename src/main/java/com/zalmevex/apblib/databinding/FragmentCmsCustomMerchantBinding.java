/*
 * Binds a layout made of a RecyclerView and a title TextView under a RelativeLayout root. The
 * inflate overloads build the view detached, attach it only on request, and delegate to bind. bind
 * resolves both children by id and throws a NullPointerException naming whichever id is missing
 * first.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentCmsCustomMerchantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFormTitle;

  private FragmentCmsCustomMerchantBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvFormTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvFormTitle = tvFormTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCmsCustomMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCmsCustomMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root; the parent, if any, only supplies layout
    // params until addView attaches the view.
    View root = inflater.inflate(R.layout.fragment_cms_custom_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCmsCustomMerchantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // recycler_view is checked before tv_form_title, so if both are missing the message names
    // recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_form_title;
      TextView tvFormTitle = rootView.findViewById(id);
      if (tvFormTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only after both children were found.
      return new FragmentCmsCustomMerchantBinding((RelativeLayout) rootView, recyclerView,
          tvFormTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
