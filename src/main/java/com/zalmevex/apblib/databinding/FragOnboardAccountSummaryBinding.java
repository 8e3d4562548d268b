/*
 * Binds the frag_onboard_account_summary layout, whose top view is a ConstraintLayout, to a
 * proceed button, a title text and a nested binding for an included card. bind looks up
 * btn_select_poi_proceed, then the layCardSelectAccountSummary view, which it hands to
 * CardSelectAccountSummaryBinding.bind, then tv_select_poi_title. A null from any of these lookups
 * ends in the shared NullPointerException.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragOnboardAccountSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelectPoiProceed;

  /**
   * Holds a whole binding rather than a view, built from the view found at
   * layCardSelectAccountSummary; the card's own views are reached through that binding's fields.
   */
  @NonNull
  public final CardSelectAccountSummaryBinding layCardSelectAccountSummary;

  @NonNull
  public final TextView tvSelectPoiTitle;

  private FragOnboardAccountSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelectPoiProceed,
      @NonNull CardSelectAccountSummaryBinding layCardSelectAccountSummary,
      @NonNull TextView tvSelectPoiTitle) {
    this.rootView = rootView;
    this.btnSelectPoiProceed = btnSelectPoiProceed;
    this.layCardSelectAccountSummary = layCardSelectAccountSummary;
    this.tvSelectPoiTitle = tvSelectPoiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardAccountSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardAccountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_onboard_account_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardAccountSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_select_poi_proceed;
      Button btnSelectPoiProceed = rootView.findViewById(id);
      if (btnSelectPoiProceed == null) {
        break missingId;
      }

      id = R.id.layCardSelectAccountSummary;
      // Typed as plain View, since only the nested bind needs a concrete type.
      View layCardSelectAccountSummary = rootView.findViewById(id);
      if (layCardSelectAccountSummary == null) {
        break missingId;
      }
      // Runs before tv_select_poi_title is checked, so anything the nested bind throws leaves this
      // method first and the title lookup never happens.
      CardSelectAccountSummaryBinding binding_layCardSelectAccountSummary = CardSelectAccountSummaryBinding.bind(layCardSelectAccountSummary);

      id = R.id.tv_select_poi_title;
      TextView tvSelectPoiTitle = rootView.findViewById(id);
      if (tvSelectPoiTitle == null) {
        break missingId;
      }

      return new FragOnboardAccountSummaryBinding((ConstraintLayout) rootView, btnSelectPoiProceed,
          binding_layCardSelectAccountSummary, tvSelectPoiTitle);
    }
    // Only a null from this method's own lookups reaches here, so id names the button, the
    // included card or the title, whichever was checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
