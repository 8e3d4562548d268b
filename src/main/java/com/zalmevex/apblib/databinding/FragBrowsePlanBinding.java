/*
 * Binds the frag_browse_plan layout, a RelativeLayout root holding a SecureInputView, a
 * TextInputLayout, an ImageView, a RecyclerView and a TabLayout. inflate feeds bind, which checks
 * the five ids in turn and throws NullPointerException naming the first absent one. Otherwise the
 * references stay fixed in final fields for the binding's lifetime.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragBrowsePlanBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final SecureInputView etSearchPlan;

  public final ImageView imgCancel;

  public final TextInputLayout inputSearchPlan;

  public final RecyclerView rvPacks;

  public final TabLayout tabLayoutPlanGroups;

  private FragBrowsePlanBinding(RelativeLayout rootView,
      SecureInputView etSearchPlan, ImageView imgCancel,
      TextInputLayout inputSearchPlan, RecyclerView rvPacks,
      TabLayout tabLayoutPlanGroups) {
    this.rootView = rootView;
    this.etSearchPlan = etSearchPlan;
    this.imgCancel = imgCancel;
    this.inputSearchPlan = inputSearchPlan;
    this.rvPacks = rvPacks;
    this.tabLayoutPlanGroups = tabLayoutPlanGroups;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragBrowsePlanBinding inflate(LayoutInflater inflater) {
    // Suits callers with no parent yet; the returned root is detached.
    return inflate(inflater, null, false);
  }

  public static FragBrowsePlanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only supplies layout parameters here. Attaching happens separately,
    // so the addView call below controls it.
    View root = inflater.inflate(R.layout.frag_browse_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragBrowsePlanBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so moving one changes which id is reported when several are
      // missing at once.
      id = R.id.et_search_plan;
      SecureInputView etSearchPlan = rootView.findViewById(id);
      if (etSearchPlan == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = rootView.findViewById(id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.input_search_plan;
      TextInputLayout inputSearchPlan = rootView.findViewById(id);
      if (inputSearchPlan == null) {
        break missingId;
      }

      id = R.id.rvPacks;
      RecyclerView rvPacks = rootView.findViewById(id);
      if (rvPacks == null) {
        break missingId;
      }

      id = R.id.tabLayoutPlanGroups;
      TabLayout tabLayoutPlanGroups = rootView.findViewById(id);
      if (tabLayoutPlanGroups == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new FragBrowsePlanBinding((RelativeLayout) rootView, etSearchPlan, imgCancel,
          inputSearchPlan, rvPacks, tabLayoutPlanGroups);
    }
    // For example, with etSearchPlan and imgCancel found but input_search_plan missing, id holds
    // R.id.input_search_plan here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
