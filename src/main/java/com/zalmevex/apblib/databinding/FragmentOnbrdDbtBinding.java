/*
 * Holds direct references to the views of the fragment_onbrd_dbt layout, so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and a caller with an already
 * inflated tree can call bind directly. bind looks up each required child by id in a fixed order
 * and only then calls the private constructor. Each field is final and points into the tree whose
 * root getRoot returns. If any child is missing, the whole binding fails with a
 * NullPointerException naming that id, so a partly filled instance never exists.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentOnbrdDbtBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout to
   * match the cast in bind.
   */
  private final LinearLayout rootView;

  public final ImageView crossCorner;

  public final RelativeLayout dbtContainer;

  public final ImageView dbtInfo;

  public final LinearLayout dbtInfoTopContainer;

  public final ScrollView scrollView;

  public final TextView tvFragDbtTitle;

  public final TypefaceTextView tvViewAirtelPaymnetBankLink;

  public final TypefaceTextView tvViewAirtelPaymnetBankLinkDetail;

  public final TypefaceTextView tvViewFirstTimeLnk;

  public final TypefaceTextView tvViewFirstTimeLnkDetail;

  public final LinearLayout tvViewFirstTimeLnkDetailLayout;

  public final LinearLayout tvViewLinkAirtelPaymentBankDetailLayout;

  public final TypefaceTextView tvstaticInfo;

  public final LinearLayout tvstaticInfoContainer;

  public final View view1;

  /**
   * Private, so instances come only from bind after all fifteen views have been checked non-null;
   * the arguments are stored as given.
   */
  private FragmentOnbrdDbtBinding(LinearLayout rootView, ImageView crossCorner,
      RelativeLayout dbtContainer, ImageView dbtInfo,
      LinearLayout dbtInfoTopContainer, ScrollView scrollView,
      TextView tvFragDbtTitle, TypefaceTextView tvViewAirtelPaymnetBankLink,
      TypefaceTextView tvViewAirtelPaymnetBankLinkDetail,
      TypefaceTextView tvViewFirstTimeLnk,
      TypefaceTextView tvViewFirstTimeLnkDetail,
      LinearLayout tvViewFirstTimeLnkDetailLayout,
      LinearLayout tvViewLinkAirtelPaymentBankDetailLayout,
      TypefaceTextView tvstaticInfo, LinearLayout tvstaticInfoContainer,
      View view1) {
    this.rootView = rootView;
    this.crossCorner = crossCorner;
    this.dbtContainer = dbtContainer;
    this.dbtInfo = dbtInfo;
    this.dbtInfoTopContainer = dbtInfoTopContainer;
    this.scrollView = scrollView;
    this.tvFragDbtTitle = tvFragDbtTitle;
    this.tvViewAirtelPaymnetBankLink = tvViewAirtelPaymnetBankLink;
    this.tvViewAirtelPaymnetBankLinkDetail = tvViewAirtelPaymnetBankLinkDetail;
    this.tvViewFirstTimeLnk = tvViewFirstTimeLnk;
    this.tvViewFirstTimeLnkDetail = tvViewFirstTimeLnkDetail;
    this.tvViewFirstTimeLnkDetailLayout = tvViewFirstTimeLnkDetailLayout;
    this.tvViewLinkAirtelPaymentBankDetailLayout = tvViewLinkAirtelPaymentBankDetailLayout;
    this.tvstaticInfo = tvstaticInfo;
    this.tvstaticInfoContainer = tvstaticInfoContainer;
    this.view1 = view1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes get no layout params from a container
   * and the returned tree is detached; the caller must add getRoot() to a hierarchy.
   */
  public static FragmentOnbrdDbtBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnbrdDbtBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than parent, while a non-null parent still supplies layout params. Attaching is
    // then done by hand, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onbrd_dbt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and which contains all fifteen ids; findViewById
   * searches rootView and its descendants, so the children may sit at any depth.
   */
  public static FragmentOnbrdDbtBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so at any break it holds exactly the failed id. For example,
      // if cross_corner is found but dbt_container is not, the block is left with id equal to
      // R.id.dbt_container. When several views are missing, only the first in this order is
      // reported.
      id = R.id.cross_corner;
      ImageView crossCorner = rootView.findViewById(id);
      if (crossCorner == null) {
        break missingId;
      }

      id = R.id.dbt_container;
      RelativeLayout dbtContainer = rootView.findViewById(id);
      if (dbtContainer == null) {
        break missingId;
      }

      id = R.id.dbt_info;
      ImageView dbtInfo = rootView.findViewById(id);
      if (dbtInfo == null) {
        break missingId;
      }

      id = R.id.dbtInfoTopContainer;
      LinearLayout dbtInfoTopContainer = rootView.findViewById(id);
      if (dbtInfoTopContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_frag_dbt_title;
      TextView tvFragDbtTitle = rootView.findViewById(id);
      if (tvFragDbtTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_airtel_paymnet_bank_link;
      TypefaceTextView tvViewAirtelPaymnetBankLink = rootView.findViewById(id);
      if (tvViewAirtelPaymnetBankLink == null) {
        break missingId;
      }

      id = R.id.tv_view_airtel_paymnet_bank_link_detail;
      TypefaceTextView tvViewAirtelPaymnetBankLinkDetail = rootView.findViewById(id);
      if (tvViewAirtelPaymnetBankLinkDetail == null) {
        break missingId;
      }

      id = R.id.tv_view_first_time_lnk;
      TypefaceTextView tvViewFirstTimeLnk = rootView.findViewById(id);
      if (tvViewFirstTimeLnk == null) {
        break missingId;
      }

      id = R.id.tv_view_first_time_lnk_detail;
      TypefaceTextView tvViewFirstTimeLnkDetail = rootView.findViewById(id);
      if (tvViewFirstTimeLnkDetail == null) {
        break missingId;
      }

      id = R.id.tv_view_first_time_lnk_detail_layout;
      LinearLayout tvViewFirstTimeLnkDetailLayout = rootView.findViewById(id);
      if (tvViewFirstTimeLnkDetailLayout == null) {
        break missingId;
      }

      id = R.id.tv_view_link_airtel_payment_bank_detail_layout;
      LinearLayout tvViewLinkAirtelPaymentBankDetailLayout = rootView.findViewById(id);
      if (tvViewLinkAirtelPaymentBankDetailLayout == null) {
        break missingId;
      }

      id = R.id.tvstaticInfo;
      TypefaceTextView tvstaticInfo = rootView.findViewById(id);
      if (tvstaticInfo == null) {
        break missingId;
      }

      id = R.id.tvstaticInfoContainer;
      LinearLayout tvstaticInfoContainer = rootView.findViewById(id);
      if (tvstaticInfoContainer == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentOnbrdDbtBinding((LinearLayout) rootView, crossCorner, dbtContainer,
          dbtInfo, dbtInfoTopContainer, scrollView, tvFragDbtTitle, tvViewAirtelPaymnetBankLink,
          tvViewAirtelPaymnetBankLinkDetail, tvViewFirstTimeLnk, tvViewFirstTimeLnkDetail,
          tvViewFirstTimeLnkDetailLayout, tvViewLinkAirtelPaymentBankDetailLayout, tvstaticInfo,
          tvstaticInfoContainer, view1);
    }
    // Runs only after a break, since the block otherwise returns; it turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
