/*
 * Gives callers direct references to the views of the fragment_commision layout. Instances come
 * only from bind, which both inflate overloads call after inflating the layout. bind looks up each
 * required id in a fixed order and throws with the resource name of the first one it cannot find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views that make up the fragment_commision.xml layout file.
 */
public final class FragmentCommisionBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Nested binding built by SrLogsHeaderBinding.bind from the view with id dateRangeSelector, so
   * the header's own children are reached through this object instead of through this root.
   */
  public final SrLogsHeaderBinding dateRangeSelector;

  public final ListView lvCommission;

  public final TypefaceTextView tvFragSrLogTitle;

  private FragmentCommisionBinding(LinearLayout rootView,
      SrLogsHeaderBinding dateRangeSelector, ListView lvCommission,
      TypefaceTextView tvFragSrLogTitle) {
    this.rootView = rootView;
    this.dateRangeSelector = dateRangeSelector;
    this.lvCommission = lvCommission;
    this.tvFragSrLogTitle = tvFragSrLogTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCommisionBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static FragmentCommisionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout parameters without
    // adding the view; parent must be non-null when attachToParent is true, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.fragment_commision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCommisionBinding bind(View rootView) {
    int id;
    // Each step stores its id before searching, so after a break id names the view that was
    // absent. For example, if lvCommission is missing, the message ends with the resource name for
    // R.id.lvCommission.
    missingId: {
      id = R.id.dateRangeSelector;
      View dateRangeSelector = rootView.findViewById(id);
      if (dateRangeSelector == null) {
        break missingId;
      }
      SrLogsHeaderBinding binding_dateRangeSelector = SrLogsHeaderBinding.bind(dateRangeSelector);

      id = R.id.lvCommission;
      ListView lvCommission = rootView.findViewById(id);
      if (lvCommission == null) {
        break missingId;
      }

      id = R.id.tv_frag_sr_log_title;
      TypefaceTextView tvFragSrLogTitle = rootView.findViewById(id);
      if (tvFragSrLogTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three lookups succeed, so a root of another
      // type fails here with ClassCastException rather than with the missing-id message.
      return new FragmentCommisionBinding((LinearLayout) rootView, binding_dateRangeSelector,
          lvCommission, tvFragSrLogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
