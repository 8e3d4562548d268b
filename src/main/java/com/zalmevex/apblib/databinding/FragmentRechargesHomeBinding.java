/*
 * Binds the fragment_recharges_home layout, a LinearLayout root with a TabLayout, a title TextView
 * and a ViewPager, to typed fields. inflate creates the tree and delegates to bind. bind looks up
 * each child by ID and returns a binding only when all three exist; otherwise it throws, naming
 * the missing one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentRechargesHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayoutRecharges;

  @NonNull
  public final TextView tvFragRechargesTitle;

  @NonNull
  public final ViewPager viewpagerRecharges;

  private FragmentRechargesHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tablayoutRecharges, @NonNull TextView tvFragRechargesTitle,
      @NonNull ViewPager viewpagerRecharges) {
    this.rootView = rootView;
    this.tablayoutRecharges = tablayoutRecharges;
    this.tvFragRechargesTitle = tvFragRechargesTitle;
    this.viewpagerRecharges = viewpagerRecharges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recharges_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargesHomeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and bypasses the constructor call; in a
    // layout lacking viewpager_recharges, the first two lookups succeed, id is left at
    // R.id.viewpager_recharges, and the throw reports it.
    missingId: {
      id = R.id.tablayout_recharges;
      TabLayout tablayoutRecharges = rootView.findViewById(id);
      if (tablayoutRecharges == null) {
        break missingId;
      }

      id = R.id.tv_frag_recharges_title;
      TextView tvFragRechargesTitle = rootView.findViewById(id);
      if (tvFragRechargesTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_recharges;
      ViewPager viewpagerRecharges = rootView.findViewById(id);
      if (viewpagerRecharges == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new FragmentRechargesHomeBinding((LinearLayout) rootView, tablayoutRecharges,
          tvFragRechargesTitle, viewpagerRecharges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
