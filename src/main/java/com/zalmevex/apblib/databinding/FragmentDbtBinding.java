/*
 * Holds typed references to the children of the fragment_dbt layout so callers can reach each view
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * A caller may also pass an already inflated root to bind directly. bind finds every required
 * child by id in a fixed order and passes them all to the private constructor, so a binding object
 * exists only when every listed view was found. If any lookup returns null, bind stops there and
 * throws a NullPointerException naming that id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Implementing ViewBinding lets generic fragment or activity code ask this object for its root
 * through getRoot without knowing the concrete layout.
 */
public final class FragmentDbtBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossCorner;

  @NonNull
  public final RelativeLayout dbtContainer;

  @NonNull
  public final ImageView dbtInfo;

  @NonNull
  public final LinearLayout dbtInfoTopContainer;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as a plain TextView while most text fields here are TypefaceTextView. bind casts each
   * result to the class declared for its field, so the layout must use that class or a subclass
   * for every id.
   */
  @NonNull
  public final TextView tvFragDbtTitle;

  @NonNull
  public final TypefaceTextView tvViewAirtelPaymnetBankDelink;

  @NonNull
  public final TypefaceTextView tvViewAirtelPaymnetBankDelinkDetail;

  @NonNull
  public final TypefaceTextView tvViewAirtelPaymnetBankLink;

  @NonNull
  public final TypefaceTextView tvViewAirtelPaymnetBankLinkDetail;

  @NonNull
  public final LinearLayout tvViewDelinkAirtelPaymentBankDetailLayout;

  @NonNull
  public final TypefaceTextView tvViewFirstTimeLnk;

  @NonNull
  public final TypefaceTextView tvViewFirstTimeLnkDetail;

  @NonNull
  public final LinearLayout tvViewFirstTimeLnkDetailLayout;

  @NonNull
  public final LinearLayout tvViewLinkAirtelPaymentBankDetailLayout;

  @NonNull
  public final TypefaceTextView tvViewNoBankAccLnk;

  @NonNull
  public final TypefaceTextView tvViewNoBankAccLnkDetail;

  @NonNull
  public final LinearLayout tvViewNoBankAccLnkDetailLayout;

  @NonNull
  public final LinearLayout tvViewOtherBankAccountDetailLayout;

  @NonNull
  public final TypefaceTextView tvViewOtherBankAccountLnk;

  @NonNull
  public final TypefaceTextView tvViewOtherBankAccountLnkDetail;

  @NonNull
  public final TypefaceTextView tvstaticInfo;

  @NonNull
  public final LinearLayout tvstaticInfoContainer;

  /**
   * Declared only as View because bind applies no cast to this lookup, so a view of any class
   * carrying the view1 id is accepted.
   */
  @NonNull
  public final View view1;

  /**
   * Private so the only way to get an instance is through bind, which has already checked every
   * argument for null. The parameter order must match the constructor call at the end of bind
   * exactly, because many parameters share a type and a swap would still compile.
   */
  private FragmentDbtBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossCorner,
      @NonNull RelativeLayout dbtContainer, @NonNull ImageView dbtInfo,
      @NonNull LinearLayout dbtInfoTopContainer, @NonNull ScrollView scrollView,
      @NonNull TextView tvFragDbtTitle, @NonNull TypefaceTextView tvViewAirtelPaymnetBankDelink,
      @NonNull TypefaceTextView tvViewAirtelPaymnetBankDelinkDetail,
      @NonNull TypefaceTextView tvViewAirtelPaymnetBankLink,
      @NonNull TypefaceTextView tvViewAirtelPaymnetBankLinkDetail,
      @NonNull LinearLayout tvViewDelinkAirtelPaymentBankDetailLayout,
      @NonNull TypefaceTextView tvViewFirstTimeLnk, @NonNull TypefaceTextView tvViewFirstTimeLnkDetail,
      @NonNull LinearLayout tvViewFirstTimeLnkDetailLayout,
      @NonNull LinearLayout tvViewLinkAirtelPaymentBankDetailLayout,
      @NonNull TypefaceTextView tvViewNoBankAccLnk,
      @NonNull TypefaceTextView tvViewNoBankAccLnkDetail,
      @NonNull LinearLayout tvViewNoBankAccLnkDetailLayout,
      @NonNull LinearLayout tvViewOtherBankAccountDetailLayout,
      @NonNull TypefaceTextView tvViewOtherBankAccountLnk,
      @NonNull TypefaceTextView tvViewOtherBankAccountLnkDetail,
      @NonNull TypefaceTextView tvstaticInfo, @NonNull LinearLayout tvstaticInfoContainer,
      @NonNull View view1) {
    // References are stored as given, with no further checks. The binding therefore stays tied to
    // the one view tree it was built from.
    this.rootView = rootView;
    this.crossCorner = crossCorner;
    this.dbtContainer = dbtContainer;
    this.dbtInfo = dbtInfo;
    this.dbtInfoTopContainer = dbtInfoTopContainer;
    this.scrollView = scrollView;
    this.tvFragDbtTitle = tvFragDbtTitle;
    this.tvViewAirtelPaymnetBankDelink = tvViewAirtelPaymnetBankDelink;
    this.tvViewAirtelPaymnetBankDelinkDetail = tvViewAirtelPaymnetBankDelinkDetail;
    this.tvViewAirtelPaymnetBankLink = tvViewAirtelPaymnetBankLink;
    this.tvViewAirtelPaymnetBankLinkDetail = tvViewAirtelPaymnetBankLinkDetail;
    this.tvViewDelinkAirtelPaymentBankDetailLayout = tvViewDelinkAirtelPaymentBankDetailLayout;
    this.tvViewFirstTimeLnk = tvViewFirstTimeLnk;
    this.tvViewFirstTimeLnkDetail = tvViewFirstTimeLnkDetail;
    this.tvViewFirstTimeLnkDetailLayout = tvViewFirstTimeLnkDetailLayout;
    this.tvViewLinkAirtelPaymentBankDetailLayout = tvViewLinkAirtelPaymentBankDetailLayout;
    this.tvViewNoBankAccLnk = tvViewNoBankAccLnk;
    this.tvViewNoBankAccLnkDetail = tvViewNoBankAccLnkDetail;
    this.tvViewNoBankAccLnkDetailLayout = tvViewNoBankAccLnkDetailLayout;
    this.tvViewOtherBankAccountDetailLayout = tvViewOtherBankAccountDetailLayout;
    this.tvViewOtherBankAccountLnk = tvViewOtherBankAccountLnk;
    this.tvViewOtherBankAccountLnkDetail = tvViewOtherBankAccountLnkDetail;
    this.tvstaticInfo = tvstaticInfo;
    this.tvstaticInfoContainer = tvstaticInfoContainer;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDbtBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false for attachment, so the root gets no layout params from any
    // container and the caller must attach it itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly in
   * parent.addView.
   */
  @NonNull
  public static FragmentDbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving LayoutInflater the parent with attachToRoot set to false lets it derive the root's
    // layout params from that parent without adding the view. Adding is then done separately, only
    // on request.
    View root = inflater.inflate(R.layout.fragment_dbt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the views that are now in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDbtBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the lookup that failed,
    // which is what the error message below relies on.
    int id;
    // Each break leaves this labeled block and jumps past the return to the error code below. The
    // block itself can only end in that return, so the throw runs only on a failed lookup.
    missingId: {
      id = R.id.cross_corner;
      // If a view with this id exists but is of another class, the cast throws ClassCastException
      // instead of taking the null branch.
      ImageView crossCorner = (ImageView) rootView.findViewById(id);
      if (crossCorner == null) {
        break missingId;
      }

      id = R.id.dbt_container;
      RelativeLayout dbtContainer = (RelativeLayout) rootView.findViewById(id);
      if (dbtContainer == null) {
        break missingId;
      }

      // Example: if cross_corner and dbt_container are found but dbt_info is not, id equals
      // R.id.dbt_info when the break runs, and the exception names that id. Ids after it are never
      // checked, so only the first missing view is reported.
      id = R.id.dbt_info;
      ImageView dbtInfo = (ImageView) rootView.findViewById(id);
      if (dbtInfo == null) {
        break missingId;
      }

      id = R.id.dbtInfoTopContainer;
      LinearLayout dbtInfoTopContainer = (LinearLayout) rootView.findViewById(id);
      if (dbtInfoTopContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_frag_dbt_title;
      TextView tvFragDbtTitle = (TextView) rootView.findViewById(id);
      if (tvFragDbtTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_airtel_paymnet_bank_delink;
      TypefaceTextView tvViewAirtelPaymnetBankDelink = (TypefaceTextView) rootView.findViewById(id);
      if (tvViewAirtelPaymnetBankDelink == null) {
        break missingId;
      }

      id = R.id.tv_view_airtel_paymnet_bank_delink_detail;
      TypefaceTextView tvViewAirtelPaymnetBankDelinkDetail = (TypefaceTextView) rootView.findViewById(id);
      if (tvViewAirtelPaymnetBankDelinkDetail == null) {
        break missingId;
      }

      id = R.id.tv_view_airtel_paymnet_bank_link;
      TypefaceTextView tvViewAirtelPaymnetBankLink = (TypefaceTextView) rootView.findViewById(id);
      if (tvViewAirtelPaymnetBankLink == null) {
        break missingId;
      }

      id = R.id.tv_view_airtel_paymnet_bank_link_detail;
      TypefaceTextView tvViewAirtelPaymnetBankLinkDetail = (TypefaceTextView) rootView.findViewById(id);
      if (tvViewAirtelPaymnetBankLinkDetail == null) {
        break missingId;
      }

      id = R.id.tv_view_delink_airtel_payment_bank_detail_layout;
      LinearLayout tvViewDelinkAirtelPaymentBankDetailLayout = (LinearLayout) rootView.findViewById(id);
      if (tvViewDelinkAirtelPaymentBankDetailLayout == null) {
        break missingId;
      }

      id = R.id.tv_view_first_time_lnk;
      TypefaceTextView tvViewFirstTimeLnk = (TypefaceTextView) rootView.findViewById(id);
      if (tvViewFirstTimeLnk == null) {
        break missingId;
      }

      id = R.id.tv_view_first_time_lnk_detail;
      TypefaceTextView tvViewFirstTimeLnkDetail = (TypefaceTextView) rootView.findViewById(id);
      if (tvViewFirstTimeLnkDetail == null) {
        break missingId;
      }

      id = R.id.tv_view_first_time_lnk_detail_layout;
      LinearLayout tvViewFirstTimeLnkDetailLayout = (LinearLayout) rootView.findViewById(id);
      if (tvViewFirstTimeLnkDetailLayout == null) {
        break missingId;
      }

      id = R.id.tv_view_link_airtel_payment_bank_detail_layout;
      LinearLayout tvViewLinkAirtelPaymentBankDetailLayout = (LinearLayout) rootView.findViewById(id);
      if (tvViewLinkAirtelPaymentBankDetailLayout == null) {
        break missingId;
      }

      id = R.id.tv_view_no_bank_acc_lnk;
      TypefaceTextView tvViewNoBankAccLnk = (TypefaceTextView) rootView.findViewById(id);
      if (tvViewNoBankAccLnk == null) {
        break missingId;
      }

      id = R.id.tv_view_no_bank_acc_lnk_detail;
      TypefaceTextView tvViewNoBankAccLnkDetail = (TypefaceTextView) rootView.findViewById(id);
      if (tvViewNoBankAccLnkDetail == null) {
        break missingId;
      }

      id = R.id.tv_view_no_bank_acc_lnk_detail_layout;
      LinearLayout tvViewNoBankAccLnkDetailLayout = (LinearLayout) rootView.findViewById(id);
      if (tvViewNoBankAccLnkDetailLayout == null) {
        break missingId;
      }

      id = R.id.tv_view_other_bank_account_detail_layout;
      LinearLayout tvViewOtherBankAccountDetailLayout = (LinearLayout) rootView.findViewById(id);
      if (tvViewOtherBankAccountDetailLayout == null) {
        break missingId;
      }

      id = R.id.tv_view_other_bank_account_lnk;
      TypefaceTextView tvViewOtherBankAccountLnk = (TypefaceTextView) rootView.findViewById(id);
      if (tvViewOtherBankAccountLnk == null) {
        break missingId;
      }

      id = R.id.tv_view_other_bank_account_lnk_detail;
      TypefaceTextView tvViewOtherBankAccountLnkDetail = (TypefaceTextView) rootView.findViewById(id);
      if (tvViewOtherBankAccountLnkDetail == null) {
        break missingId;
      }

      id = R.id.tvstaticInfo;
      TypefaceTextView tvstaticInfo = (TypefaceTextView) rootView.findViewById(id);
      if (tvstaticInfo == null) {
        break missingId;
      }

      id = R.id.tvstaticInfoContainer;
      LinearLayout tvstaticInfoContainer = (LinearLayout) rootView.findViewById(id);
      if (tvstaticInfoContainer == null) {
        break missingId;
      }

      id = R.id.view1;
      // No cast here, matching the View type of the field.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all twenty-four child lookups returned non-null. Only here is the root
      // cast to LinearLayout.
      return new FragmentDbtBinding((LinearLayout) rootView, crossCorner, dbtContainer, dbtInfo,
          dbtInfoTopContainer, scrollView, tvFragDbtTitle, tvViewAirtelPaymnetBankDelink,
          tvViewAirtelPaymnetBankDelinkDetail, tvViewAirtelPaymnetBankLink,
          tvViewAirtelPaymnetBankLinkDetail, tvViewDelinkAirtelPaymentBankDetailLayout,
          tvViewFirstTimeLnk, tvViewFirstTimeLnkDetail, tvViewFirstTimeLnkDetailLayout,
          tvViewLinkAirtelPaymentBankDetailLayout, tvViewNoBankAccLnk, tvViewNoBankAccLnkDetail,
          tvViewNoBankAccLnkDetailLayout, tvViewOtherBankAccountDetailLayout,
          tvViewOtherBankAccountLnk, tvViewOtherBankAccountLnkDetail, tvstaticInfo,
          tvstaticInfoContainer, view1);
    }
    // Converts the numeric id of the failed lookup into its full resource name, so the message
    // names the id as written in the resources rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps the @NonNull return
    // contract of bind and both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
