/*
 * Holds direct references to the fifteen views of one insurance history row, the RelativeLayout
 * root plus fourteen views found under it, so callers skip repeated lookups. Either inflate
 * overload inflates the layout and passes its root to bind. bind can also be called directly on a
 * view inflated elsewhere. bind looks the fourteen views up by id in a fixed order and calls the
 * private constructor only when all are found, so every public field is non-null once an instance
 * exists.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class InsuranceHistoryItemBinding implements ViewBinding {
  /**
   * The same object bind received, cast once to RelativeLayout so getRoot can return it without
   * another cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivInsurance;

  @NonNull
  public final LinearLayout llMidEnd;

  @NonNull
  public final LinearLayout llMidSection;

  @NonNull
  public final LinearLayout llMidStart;

  @NonNull
  public final LinearLayout llPolicyNo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGetSms;

  @NonNull
  public final TextView tvInsuranceId;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubStatus;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private InsuranceHistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivInsurance, @NonNull LinearLayout llMidEnd,
      @NonNull LinearLayout llMidSection, @NonNull LinearLayout llMidStart,
      @NonNull LinearLayout llPolicyNo, @NonNull TextView tvDate, @NonNull TextView tvGetSms,
      @NonNull TextView tvInsuranceId, @NonNull TextView tvMobileNo, @NonNull TextView tvName,
      @NonNull TextView tvPremium, @NonNull TextView tvStatus, @NonNull TextView tvSubStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivInsurance = ivInsurance;
    this.llMidEnd = llMidEnd;
    this.llMidSection = llMidSection;
    this.llMidStart = llMidStart;
    this.llPolicyNo = llPolicyNo;
    this.tvDate = tvDate;
    this.tvGetSms = tvGetSms;
    this.tvInsuranceId = tvInsuranceId;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvPremium = tvPremium;
    this.tvStatus = tvStatus;
    this.tvSubStatus = tvSubStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no container and the
   * caller must add it somewhere itself.
   */
  @NonNull
  public static InsuranceHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asks to attach. The parent is
    // passed only so the root's layout params are built for it. Attaching is done by hand below,
    // because inflating with attach true would return the parent instead of the item root.
    View root = inflater.inflate(R.layout.insurance_history_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that failed.
    // Example: if divider is found but iv_insurance is not, the block exits with id equal to
    // R.id.iv_insurance, and llMidEnd and the later views are never searched.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_insurance;
      ImageView ivInsurance = rootView.findViewById(id);
      if (ivInsurance == null) {
        break missingId;
      }

      id = R.id.llMidEnd;
      LinearLayout llMidEnd = rootView.findViewById(id);
      if (llMidEnd == null) {
        break missingId;
      }

      id = R.id.llMidSection;
      LinearLayout llMidSection = rootView.findViewById(id);
      if (llMidSection == null) {
        break missingId;
      }

      id = R.id.llMidStart;
      LinearLayout llMidStart = rootView.findViewById(id);
      if (llMidStart == null) {
        break missingId;
      }

      id = R.id.llPolicyNo;
      LinearLayout llPolicyNo = rootView.findViewById(id);
      if (llPolicyNo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGetSms;
      TextView tvGetSms = rootView.findViewById(id);
      if (tvGetSms == null) {
        break missingId;
      }

      id = R.id.tv_insurance_id;
      TextView tvInsuranceId = rootView.findViewById(id);
      if (tvInsuranceId == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      TextView tvMobileNo = rootView.findViewById(id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = rootView.findViewById(id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubStatus;
      TextView tvSubStatus = rootView.findViewById(id);
      if (tvSubStatus == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the given root is not a RelativeLayout.
      return new InsuranceHistoryItemBinding((RelativeLayout) rootView, divider, ivInsurance,
          llMidEnd, llMidSection, llMidStart, llPolicyNo, tvDate, tvGetSms, tvInsuranceId,
          tvMobileNo, tvName, tvPremium, tvStatus, tvSubStatus);
    }
    // getResourceName turns the numeric id into its full name, of the form
    // package:id/iv_insurance, so the exception message names the missing view instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
