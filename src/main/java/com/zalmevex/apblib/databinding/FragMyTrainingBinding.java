/*
 * Gives typed access to the three views of the frag_my_training layout, whose root must be a
 * RelativeLayout. Both inflate overloads create the layout and pass its root to bind, which
 * requires the tab layout, pager and separator and throws on the first one missing. The binding
 * only finds these views; it does not link the TabLayout to the ViewPager.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.R;
import com.google.android.material.tabs.TabLayout;

public final class FragMyTrainingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tablayoutMyTraining;

  @NonNull
  public final ViewPager viewPagerMyTraining;

  /**
   * Typed as plain View, so its lookup accepts any view class under that id.
   */
  @NonNull
  public final View viewTabSeparator;

  private FragMyTrainingBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tablayoutMyTraining, @NonNull ViewPager viewPagerMyTraining,
      @NonNull View viewTabSeparator) {
    this.rootView = rootView;
    this.tablayoutMyTraining = tablayoutMyTraining;
    this.viewPagerMyTraining = viewPagerMyTraining;
    this.viewTabSeparator = viewTabSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMyTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so bind gets the layout root; the parent supplies layout params only.
    View root = inflater.inflate(R.layout.frag_my_training, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMyTrainingBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first null in the order tab layout, pager, separator; id then names that view
    // for the message below.
    missingId: {
      id = R.id.tablayout_my_training;
      TabLayout tablayoutMyTraining = rootView.findViewById(id);
      if (tablayoutMyTraining == null) {
        break missingId;
      }

      id = R.id.view_pager_my_training;
      ViewPager viewPagerMyTraining = rootView.findViewById(id);
      if (viewPagerMyTraining == null) {
        break missingId;
      }

      id = R.id.view_tab_separator;
      View viewTabSeparator = rootView.findViewById(id);
      if (viewTabSeparator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragMyTrainingBinding((RelativeLayout) rootView, tablayoutMyTraining,
          viewPagerMyTraining, viewTabSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
