/*
 * Inflates or binds the frag_insurance_payment_result layout and keeps typed, final references to
 * its RelativeLayout root and to 22 views inside it, so callers reach them without repeated
 * lookups. Both inflate overloads funnel into bind, which looks up each view by id in a fixed
 * order and builds the instance only when every one is found. A missing view ends the lookup at
 * once and raises a NullPointerException naming that view's resource. A layout edit that drops or
 * renames any of these ids therefore fails at bind time rather than later.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragInsurancePaymentResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is set once by the constructor and never reassigned. All are non-null
   * because bind will not construct the object while any lookup returns null.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final CardView cardFailure;

  @NonNull
  public final CardView cardSuccessGroup;

  @NonNull
  public final CardView insuranceCardSuccess;

  @NonNull
  public final ImageView ivTransStatus;

  @NonNull
  public final ImageView ivTransStatusGroup;

  @NonNull
  public final LinearLayout llParentContainer;

  @NonNull
  public final ScrollView llScrollContainer;

  @NonNull
  public final LinearLayout llSummaryList;

  @NonNull
  public final LinearLayout llSummaryListGroup;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerOne;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerTwo;

  @NonNull
  public final TextView tvDownloadReceipt;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvPolicyFooter;

  @NonNull
  public final TextView tvPolicyFooterGroup;

  @NonNull
  public final TextView tvPolicyHeading;

  @NonNull
  public final TextView tvPolicyHeadingGroup;

  @NonNull
  public final TextView tvPolicySubHeading;

  @NonNull
  public final TextView tvPolicySubHeadingGroup;

  /**
   * Private, so bind is the only way in. The parameter order must match the argument list in bind.
   * Swapping two same-typed arguments, such as the CardViews or the TextViews, would still compile
   * but wire the wrong views to the fields.
   */
  private FragInsurancePaymentResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnHome, @NonNull CardView cardFailure,
      @NonNull CardView cardSuccessGroup, @NonNull CardView insuranceCardSuccess,
      @NonNull ImageView ivTransStatus, @NonNull ImageView ivTransStatusGroup,
      @NonNull LinearLayout llParentContainer, @NonNull ScrollView llScrollContainer,
      @NonNull LinearLayout llSummaryList, @NonNull LinearLayout llSummaryListGroup,
      @NonNull ShimmerFrameLayout shimmerViewContainerOne,
      @NonNull ShimmerFrameLayout shimmerViewContainerTwo, @NonNull TextView tvDownloadReceipt,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvPageTitle,
      @NonNull TextView tvPolicyFooter, @NonNull TextView tvPolicyFooterGroup,
      @NonNull TextView tvPolicyHeading, @NonNull TextView tvPolicyHeadingGroup,
      @NonNull TextView tvPolicySubHeading, @NonNull TextView tvPolicySubHeadingGroup) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnHome = btnHome;
    this.cardFailure = cardFailure;
    this.cardSuccessGroup = cardSuccessGroup;
    this.insuranceCardSuccess = insuranceCardSuccess;
    this.ivTransStatus = ivTransStatus;
    this.ivTransStatusGroup = ivTransStatusGroup;
    this.llParentContainer = llParentContainer;
    this.llScrollContainer = llScrollContainer;
    this.llSummaryList = llSummaryList;
    this.llSummaryListGroup = llSummaryListGroup;
    this.shimmerViewContainerOne = shimmerViewContainerOne;
    this.shimmerViewContainerTwo = shimmerViewContainerTwo;
    this.tvDownloadReceipt = tvDownloadReceipt;
    this.tvErrorMessage = tvErrorMessage;
    this.tvPageTitle = tvPageTitle;
    this.tvPolicyFooter = tvPolicyFooter;
    this.tvPolicyFooterGroup = tvPolicyFooterGroup;
    this.tvPolicyHeading = tvPolicyHeading;
    this.tvPolicyHeadingGroup = tvPolicyHeadingGroup;
    this.tvPolicySubHeading = tvPolicySubHeading;
    this.tvPolicySubHeadingGroup = tvPolicySubHeadingGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragInsurancePaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInsurancePaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by the addView below. This way the
    // inflater returns the layout's own root rather than the parent, which is what bind casts. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_insurance_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragInsurancePaymentResultBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just returned null. The code after the block turns that id into the error message.
    int id;
    // The labeled block gives every failed lookup a single exit. The normal path returns from
    // inside it, and only a break reaches the throw after it.
    missingId: {
      id = R.id.bottomLayout;
      // findViewById searches rootView and its descendants, so each view can sit at any depth. A
      // view with this id but an incompatible class would throw ClassCastException at this
      // assignment.
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.cardFailure;
      CardView cardFailure = rootView.findViewById(id);
      if (cardFailure == null) {
        break missingId;
      }

      id = R.id.cardSuccessGroup;
      CardView cardSuccessGroup = rootView.findViewById(id);
      if (cardSuccessGroup == null) {
        break missingId;
      }

      id = R.id.insuranceCardSuccess;
      CardView insuranceCardSuccess = rootView.findViewById(id);
      if (insuranceCardSuccess == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. For example, if bottomLayout,
      // btn_home and the three CardViews are found but iv_trans_status is absent, id is left equal
      // to R.id.iv_trans_status and the later ids are never checked.
      id = R.id.iv_trans_status;
      ImageView ivTransStatus = rootView.findViewById(id);
      if (ivTransStatus == null) {
        break missingId;
      }

      id = R.id.iv_trans_status_group;
      ImageView ivTransStatusGroup = rootView.findViewById(id);
      if (ivTransStatusGroup == null) {
        break missingId;
      }

      id = R.id.llParentContainer;
      LinearLayout llParentContainer = rootView.findViewById(id);
      if (llParentContainer == null) {
        break missingId;
      }

      id = R.id.llScrollContainer;
      ScrollView llScrollContainer = rootView.findViewById(id);
      if (llScrollContainer == null) {
        break missingId;
      }

      id = R.id.llSummaryList;
      LinearLayout llSummaryList = rootView.findViewById(id);
      if (llSummaryList == null) {
        break missingId;
      }

      id = R.id.llSummaryListGroup;
      LinearLayout llSummaryListGroup = rootView.findViewById(id);
      if (llSummaryListGroup == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container_one;
      ShimmerFrameLayout shimmerViewContainerOne = rootView.findViewById(id);
      if (shimmerViewContainerOne == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container_two;
      ShimmerFrameLayout shimmerViewContainerTwo = rootView.findViewById(id);
      if (shimmerViewContainerTwo == null) {
        break missingId;
      }

      id = R.id.tv_download_receipt;
      TextView tvDownloadReceipt = rootView.findViewById(id);
      if (tvDownloadReceipt == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_policy_footer;
      TextView tvPolicyFooter = rootView.findViewById(id);
      if (tvPolicyFooter == null) {
        break missingId;
      }

      id = R.id.tv_policy_footer_group;
      TextView tvPolicyFooterGroup = rootView.findViewById(id);
      if (tvPolicyFooterGroup == null) {
        break missingId;
      }

      id = R.id.tv_policy_heading;
      TextView tvPolicyHeading = rootView.findViewById(id);
      if (tvPolicyHeading == null) {
        break missingId;
      }

      id = R.id.tv_policy_heading_group;
      TextView tvPolicyHeadingGroup = rootView.findViewById(id);
      if (tvPolicyHeadingGroup == null) {
        break missingId;
      }

      id = R.id.tv_policy_sub_heading;
      TextView tvPolicySubHeading = rootView.findViewById(id);
      if (tvPolicySubHeading == null) {
        break missingId;
      }

      id = R.id.tv_policy_sub_heading_group;
      TextView tvPolicySubHeadingGroup = rootView.findViewById(id);
      if (tvPolicySubHeadingGroup == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragInsurancePaymentResultBinding((RelativeLayout) rootView, bottomLayout, btnHome,
          cardFailure, cardSuccessGroup, insuranceCardSuccess, ivTransStatus, ivTransStatusGroup,
          llParentContainer, llScrollContainer, llSummaryList, llSummaryListGroup,
          shimmerViewContainerOne, shimmerViewContainerTwo, tvDownloadReceipt, tvErrorMessage,
          tvPageTitle, tvPolicyFooter, tvPolicyFooterGroup, tvPolicyHeading, tvPolicyHeadingGroup,
          tvPolicySubHeading, tvPolicySubHeadingGroup);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view in readable text rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
