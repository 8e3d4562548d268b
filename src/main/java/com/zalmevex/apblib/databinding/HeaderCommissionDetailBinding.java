/*
 * Holds typed references to the header_commission_detail layout: a LinearLayout root, exposed both
 * through getRoot and as llMain, plus three TypefaceTextView children, tvAmount, tvCommission and
 * tvTime. Both inflate paths end in bind. bind resolves those three IDs in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

public final class HeaderCommissionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TypefaceTextView tvAmount;

  @NonNull
  public final TypefaceTextView tvCommission;

  @NonNull
  public final TypefaceTextView tvTime;

  /**
   * Called from bind only after the three lookups succeed; rootView and llMain receive the same
   * instance.
   */
  private HeaderCommissionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull TypefaceTextView tvAmount,
      @NonNull TypefaceTextView tvCommission, @NonNull TypefaceTextView tvTime) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvAmount = tvAmount;
    this.tvCommission = tvCommission;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCommissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root comes back rather than parent. Attaching it
   * afterwards needs a non-null parent.
   */
  @NonNull
  public static HeaderCommissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_commission_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCommissionDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    missingId: {
      // The root doubles as llMain without a lookup, so a root other than a LinearLayout fails
      // with ClassCastException before the child checks.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvAmount;
      TypefaceTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TypefaceTextView tvCommission = rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      // With tvAmount and tvCommission present and tvTime absent, id ends as R.id.tvTime and the
      // error reports that name.
      id = R.id.tvTime;
      TypefaceTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new HeaderCommissionDetailBinding((LinearLayout) rootView, llMain, tvAmount,
          tvCommission, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
