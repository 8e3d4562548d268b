/*
 * Binds the item_pmjjby_insurance_summary layout. The inflate overloads build its view tree and
 * hand the root to bind. bind looks up a label TextView and a value TextView under that root and
 * wraps them, with the LinearLayout root, in a holder of final references. Callers that already
 * have an inflated view can call bind directly; either route throws at once if a required child is
 * absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemPmjjbyInsuranceSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemLabel;

  @NonNull
  public final TextView tvItemValue;

  /**
   * Private, so instances come only from bind, which has already checked that every child is
   * non-null.
   */
  private ItemPmjjbyInsuranceSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemLabel, @NonNull TextView tvItemValue) {
    this.rootView = rootView;
    this.tvItemLabel = tvItemLabel;
    this.tvItemValue = tvItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view callers add to a container; when attachToParent was true, inflate has
    // already added it to the parent.
    return rootView;
  }

  @NonNull
  public static ItemPmjjbyInsuranceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPmjjbyInsuranceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply the root's layout
    // params without adding it; the addView call below does the adding, and only when asked.
    View root = inflater.inflate(R.layout.item_pmjjby_insurance_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPmjjbyInsuranceSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.tvItemLabel;
      TextView tvItemLabel = (TextView) rootView.findViewById(id);
      if (tvItemLabel == null) {
        break missingId;
      }

      id = R.id.tvItemValue;
      TextView tvItemValue = (TextView) rootView.findViewById(id);
      if (tvItemValue == null) {
        break missingId;
      }

      return new ItemPmjjbyInsuranceSummaryBinding((LinearLayout) rootView, tvItemLabel,
          tvItemValue);
    }
    // Reached only through a break, so id holds the first lookup that failed: if tvItemLabel is
    // absent, the message names it even when tvItemValue is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
