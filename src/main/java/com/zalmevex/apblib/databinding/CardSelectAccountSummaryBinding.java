/*
 * Gives typed access to the views of a summary layout rooted in a LinearLayout. These are a
 * consent checkbox with its text and row, an add-on block, two LinearLayout rows and many title
 * and value text views. Both inflate methods build the layout and hand its root to bind. bind
 * looks up all twenty-two views by ID in a fixed order. It either returns a binding holding them
 * or throws with the name of the first ID it could not find. The binding only stores references
 * and never changes after construction.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class CardSelectAccountSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the very View passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAddOnConsent;

  @NonNull
  public final ConstraintLayout clAddonSelected;

  @NonNull
  public final LinearLayout llAddOnConsent;

  /**
   * Declared as LinearLayout, so the views with rl_acc_cost and rl_subcription must be
   * LinearLayouts in the layout. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlAccCost;

  @NonNull
  public final LinearLayout rlSubcription;

  @NonNull
  public final TextView tvAccCost;

  @NonNull
  public final TextView tvAccCostTitle;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAccountTypeTitle;

  @NonNull
  public final TextView tvAddOnConsent;

  @NonNull
  public final TextView tvAddOnSelected;

  @NonNull
  public final TextView tvAddOnSelectedTitle;

  @NonNull
  public final TextView tvAfc;

  @NonNull
  public final TextView tvAfcTitle;

  @NonNull
  public final TextView tvAmtSummaryTitle;

  @NonNull
  public final TextView tvFirstCashIn;

  @NonNull
  public final TextView tvFirstCashInTitle;

  @NonNull
  public final TextView tvPaymentSummaryTitle;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final TextView tvSubscriptionTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalTitle;

  /**
   * Private; only bind calls it, after confirming that each of the twenty-two views exists, so
   * none of these fields can hold null.
   */
  private CardSelectAccountSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAddOnConsent, @NonNull ConstraintLayout clAddonSelected,
      @NonNull LinearLayout llAddOnConsent, @NonNull LinearLayout rlAccCost,
      @NonNull LinearLayout rlSubcription, @NonNull TextView tvAccCost,
      @NonNull TextView tvAccCostTitle, @NonNull TextView tvAccountType,
      @NonNull TextView tvAccountTypeTitle, @NonNull TextView tvAddOnConsent,
      @NonNull TextView tvAddOnSelected, @NonNull TextView tvAddOnSelectedTitle,
      @NonNull TextView tvAfc, @NonNull TextView tvAfcTitle, @NonNull TextView tvAmtSummaryTitle,
      @NonNull TextView tvFirstCashIn, @NonNull TextView tvFirstCashInTitle,
      @NonNull TextView tvPaymentSummaryTitle, @NonNull TextView tvSubscription,
      @NonNull TextView tvSubscriptionTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalTitle) {
    this.rootView = rootView;
    this.cbAddOnConsent = cbAddOnConsent;
    this.clAddonSelected = clAddonSelected;
    this.llAddOnConsent = llAddOnConsent;
    this.rlAccCost = rlAccCost;
    this.rlSubcription = rlSubcription;
    this.tvAccCost = tvAccCost;
    this.tvAccCostTitle = tvAccCostTitle;
    this.tvAccountType = tvAccountType;
    this.tvAccountTypeTitle = tvAccountTypeTitle;
    this.tvAddOnConsent = tvAddOnConsent;
    this.tvAddOnSelected = tvAddOnSelected;
    this.tvAddOnSelectedTitle = tvAddOnSelectedTitle;
    this.tvAfc = tvAfc;
    this.tvAfcTitle = tvAfcTitle;
    this.tvAmtSummaryTitle = tvAmtSummaryTitle;
    this.tvFirstCashIn = tvFirstCashIn;
    this.tvFirstCashInTitle = tvFirstCashInTitle;
    this.tvPaymentSummaryTitle = tvPaymentSummaryTitle;
    this.tvSubscription = tvSubscription;
    this.tvSubscriptionTitle = tvSubscriptionTitle;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSelectAccountSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params. The
    // caller has to add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSelectAccountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root. The parent is
    // still used to build its layout params.
    View root = inflater.inflate(R.layout.card_select_account_summary, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand, so passing attachToParent true with a null parent ends in
      // a NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSelectAccountSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup writes its ID to id first, so a break carries out the ID of the absent view.
    // Lookup order decides which ID is reported when several are missing, beginning with
    // cb_add_on_consent.
    missingId: {
      id = R.id.cb_add_on_consent;
      // findViewById searches rootView and all its descendants. The assignment to CheckBox means a
      // view with this ID but another class throws ClassCastException rather than breaking out.
      CheckBox cbAddOnConsent = rootView.findViewById(id);
      if (cbAddOnConsent == null) {
        break missingId;
      }

      id = R.id.cl_addon_selected;
      ConstraintLayout clAddonSelected = rootView.findViewById(id);
      if (clAddonSelected == null) {
        break missingId;
      }

      id = R.id.ll_add_on_consent;
      LinearLayout llAddOnConsent = rootView.findViewById(id);
      if (llAddOnConsent == null) {
        break missingId;
      }

      id = R.id.rl_acc_cost;
      LinearLayout rlAccCost = rootView.findViewById(id);
      if (rlAccCost == null) {
        break missingId;
      }

      id = R.id.rl_subcription;
      LinearLayout rlSubcription = rootView.findViewById(id);
      if (rlSubcription == null) {
        break missingId;
      }

      id = R.id.tv_acc_cost;
      TextView tvAccCost = rootView.findViewById(id);
      if (tvAccCost == null) {
        break missingId;
      }

      id = R.id.tv_acc_cost_title;
      TextView tvAccCostTitle = rootView.findViewById(id);
      if (tvAccCostTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = rootView.findViewById(id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_account_type_title;
      TextView tvAccountTypeTitle = rootView.findViewById(id);
      if (tvAccountTypeTitle == null) {
        break missingId;
      }

      // The IDs cb_add_on_consent, ll_add_on_consent and tv_add_on_consent also appear in the
      // account type card. Each bind searches only below its own root, so the shared names do not
      // clash.
      id = R.id.tv_add_on_consent;
      TextView tvAddOnConsent = rootView.findViewById(id);
      if (tvAddOnConsent == null) {
        break missingId;
      }

      id = R.id.tv_add_on_selected;
      TextView tvAddOnSelected = rootView.findViewById(id);
      if (tvAddOnSelected == null) {
        break missingId;
      }

      id = R.id.tv_add_on_selected_title;
      TextView tvAddOnSelectedTitle = rootView.findViewById(id);
      if (tvAddOnSelectedTitle == null) {
        break missingId;
      }

      id = R.id.tv_afc;
      TextView tvAfc = rootView.findViewById(id);
      if (tvAfc == null) {
        break missingId;
      }

      id = R.id.tv_afc_title;
      TextView tvAfcTitle = rootView.findViewById(id);
      if (tvAfcTitle == null) {
        break missingId;
      }

      id = R.id.tv_amt_summary_title;
      TextView tvAmtSummaryTitle = rootView.findViewById(id);
      if (tvAmtSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_first_cash_in;
      TextView tvFirstCashIn = rootView.findViewById(id);
      if (tvFirstCashIn == null) {
        break missingId;
      }

      id = R.id.tv_first_cash_in_title;
      TextView tvFirstCashInTitle = rootView.findViewById(id);
      if (tvFirstCashInTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_summary_title;
      TextView tvPaymentSummaryTitle = rootView.findViewById(id);
      if (tvPaymentSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = rootView.findViewById(id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tv_subscription_title;
      TextView tvSubscriptionTitle = rootView.findViewById(id);
      if (tvSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      TextView tvTotalTitle = rootView.findViewById(id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // Reached only after every lookup found its view. The root is cast to LinearLayout here, so
      // a root of another type fails only at this point, after all children were found.
      return new CardSelectAccountSummaryBinding((LinearLayout) rootView, cbAddOnConsent,
          clAddonSelected, llAddOnConsent, rlAccCost, rlSubcription, tvAccCost, tvAccCostTitle,
          tvAccountType, tvAccountTypeTitle, tvAddOnConsent, tvAddOnSelected, tvAddOnSelectedTitle,
          tvAfc, tvAfcTitle, tvAmtSummaryTitle, tvFirstCashIn, tvFirstCashInTitle,
          tvPaymentSummaryTitle, tvSubscription, tvSubscriptionTitle, tvTotal, tvTotalTitle);
    }
    // Turns the integer ID into its package:id/name resource name so the failure names the layout
    // entry, such as tv_total if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports only the first missing view. The caller never gets a binding with
    // unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
