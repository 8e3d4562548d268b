/*
 * Wraps one inflation of the fragment_apy_pension_info layout, whose root is a RelativeLayout, and
 * holds six of its child views as final fields. The inflate overloads hand the root to bind, which
 * checks each required id in order, throws for the first one missing and otherwise builds the
 * instance.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;

import androidx.viewbinding.ViewBinding;

/**
 * Fields are set once in the constructor and point into the single bound view tree.
 */
public final class FragmentApyPensionInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView etContriChart;

  @NonNull
  public final CardView parentCardView;

  @NonNull
  public final SpinnerView spContributionFreq;

  @NonNull
  public final SpinnerView spPensionAmount;

  @NonNull
  public final TextView tvContributionAmount;

  /**
   * Private, so every instance comes from bind after all six lookups have succeeded.
   */
  private FragmentApyPensionInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull TextView etContriChart,
      @NonNull CardView parentCardView, @NonNull SpinnerView spContributionFreq,
      @NonNull SpinnerView spPensionAmount, @NonNull TextView tvContributionAmount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContriChart = etContriChart;
    this.parentCardView = parentCardView;
    this.spContributionFreq = spContributionFreq;
    this.spPensionAmount = spPensionAmount;
    this.tvContributionAmount = tvContributionAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays detached and the caller must attach it.
   */
  @NonNull
  public static FragmentApyPensionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApyPensionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than the parent;
    // attaching, when asked for, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_apy_pension_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout containing all six ids; another root type fails at the cast
   * only after every lookup has passed.
   */
  @NonNull
  public static FragmentApyPensionInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Because id is set before each lookup, a break leaves it naming the first absent view; if
    // btnSubmit is missing, the later views are never looked up.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_contri_chart;
      TextView etContriChart = (TextView) rootView.findViewById(id);
      if (etContriChart == null) {
        break missingId;
      }

      id = R.id.parentCardView;
      CardView parentCardView = (CardView) rootView.findViewById(id);
      if (parentCardView == null) {
        break missingId;
      }

      id = R.id.sp_contribution_freq;
      SpinnerView spContributionFreq = (SpinnerView) rootView.findViewById(id);
      if (spContributionFreq == null) {
        break missingId;
      }

      id = R.id.sp_pension_amount;
      SpinnerView spPensionAmount = (SpinnerView) rootView.findViewById(id);
      if (spPensionAmount == null) {
        break missingId;
      }

      id = R.id.tv_contribution_amount;
      TextView tvContributionAmount = (TextView) rootView.findViewById(id);
      if (tvContributionAmount == null) {
        break missingId;
      }

      // Only reached once every lookup has returned a view.
      return new FragmentApyPensionInfoBinding((RelativeLayout) rootView, btnSubmit, etContriChart,
          parentCardView, spContributionFreq, spPensionAmount, tvContributionAmount);
    }
    // The full "package:id/entry" resource name goes into the message of a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
