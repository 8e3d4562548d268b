/*
 * Binds the frag_deposit layout, whose root must be a LinearLayout, to its one title TextView.
 * Both inflate overloads lead to bind, which throws if that TextView is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import androidx.viewbinding.ViewBinding;

public final class FragDepositBinding implements ViewBinding {
  /**
   * Returned by getRoot as the same LinearLayout bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFragDepositTitle;

  private FragDepositBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFragDepositTitle) {
    this.rootView = rootView;
    this.tvFragDepositTitle = tvFragDepositTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDepositBinding bind(@NonNull View rootView) {
    // With a single view there is nothing to break out of, so the missing-view error is thrown
    // inline.
    int id = R.id.tv_frag_deposit_title;
    TextView tvFragDepositTitle = rootView.findViewById(id);
    if (tvFragDepositTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The bound view must itself be a LinearLayout, or this cast throws ClassCastException.
    return new FragDepositBinding((LinearLayout) rootView, tvFragDepositTitle);
  }
}
