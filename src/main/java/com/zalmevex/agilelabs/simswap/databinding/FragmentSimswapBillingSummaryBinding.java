/*
 * Binds the fragment_simswap_billing_summary layout and exposes eighteen views under its
 * ConstraintLayout root as public final fields: a toolbar card with its title text and close icon,
 * a benefit card, three dividers, a done button and ten custom text views. inflate builds the tree
 * from the layout resource and passes the root to bind. bind looks up every id in a fixed order
 * and casts each match to its declared type. It then either returns a fully populated instance or
 * throws on the first id it cannot find.
 */
package com.zalmevex.agilelabs.simswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.agilelabs.simswap.R;
import com.cyvobex.ui_components.AirtelButton;
import com.cyvobex.ui_components.AirtelTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentSimswapBillingSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView benefitCv;

  @NonNull
  public final AppCompatImageView closeTv;

  /**
   * The dividers are bound as plain View, so no cast is applied and a view of any class with these
   * ids is accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final AirtelButton doneBt;

  @NonNull
  public final AirtelTextView payableAmountBottomLabelTv;

  @NonNull
  public final AirtelTextView payableAmountBottomTv;

  @NonNull
  public final AirtelTextView payableAmountLabelTv;

  @NonNull
  public final AirtelTextView payableAmountTv;

  @NonNull
  public final AirtelTextView simDetailsLabelTv;

  @NonNull
  public final AirtelTextView simNumberLabelTv;

  @NonNull
  public final AirtelTextView simNumberTv;

  @NonNull
  public final AirtelTextView simswapChargesTv;

  @NonNull
  public final AirtelTextView simswapReasonLabelTv;

  @NonNull
  public final AirtelTextView simswapReasonTv;

  /**
   * toolbarTitleTv is searched from the root like every other field, even if it sits inside this
   * card, so the two fields are independent references.
   */
  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView toolbarTitleTv;

  /**
   * Only stores references and does no checks. It is private, so bind, which has already rejected
   * missing views, is its only caller.
   */
  private FragmentSimswapBillingSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView benefitCv, @NonNull AppCompatImageView closeTv, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull AirtelButton doneBt,
      @NonNull AirtelTextView payableAmountBottomLabelTv,
      @NonNull AirtelTextView payableAmountBottomTv, @NonNull AirtelTextView payableAmountLabelTv,
      @NonNull AirtelTextView payableAmountTv, @NonNull AirtelTextView simDetailsLabelTv,
      @NonNull AirtelTextView simNumberLabelTv, @NonNull AirtelTextView simNumberTv,
      @NonNull AirtelTextView simswapChargesTv, @NonNull AirtelTextView simswapReasonLabelTv,
      @NonNull AirtelTextView simswapReasonTv, @NonNull CardView toolbar,
      @NonNull TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.benefitCv = benefitCv;
    this.closeTv = closeTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.doneBt = doneBt;
    this.payableAmountBottomLabelTv = payableAmountBottomLabelTv;
    this.payableAmountBottomTv = payableAmountBottomTv;
    this.payableAmountLabelTv = payableAmountLabelTv;
    this.payableAmountTv = payableAmountTv;
    this.simDetailsLabelTv = simDetailsLabelTv;
    this.simNumberLabelTv = simNumberLabelTv;
    this.simNumberTv = simNumberTv;
    this.simswapChargesTv = simswapChargesTv;
    this.simswapReasonLabelTv = simswapReasonLabelTv;
    this.simswapReasonTv = simswapReasonTv;
    this.toolbar = toolbar;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimswapBillingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimswapBillingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent is, so parent only shapes the root's layout
    // parameters. The add happens below and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_simswap_billing_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimswapBillingSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id first and then searches rootView for it, and a null result breaks
    // out with id naming that view. Example: a layout without divider_2 passes benefitCv, closeTv
    // and divider_1, then breaks. The message carries divider_2's resource name, and divider_3 and
    // the later ids are never searched.
    missingId: {
      id = R.id.benefitCv;
      CardView benefitCv = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (benefitCv == null) {
        break missingId;
      }

      id = R.id.closeTv;
      // If a view has the right id but another class, this cast throws ClassCastException, which
      // is not caught and does not become the missing-view message.
      AppCompatImageView closeTv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.doneBt;
      // Here doneBt must be the custom button class, whereas the dialog binding holds a plain
      // TextView under the same id name.
      AirtelButton doneBt = (AirtelButton) ViewBindings.findChildViewById(rootView, id);
      if (doneBt == null) {
        break missingId;
      }

      id = R.id.payableAmountBottomLabelTv;
      // The ten custom text views all follow one pattern. Adding a field means adding a
      // find-and-check step here, a constructor parameter and an assignment, all kept in the same
      // order.
      AirtelTextView payableAmountBottomLabelTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (payableAmountBottomLabelTv == null) {
        break missingId;
      }

      id = R.id.payableAmountBottomTv;
      AirtelTextView payableAmountBottomTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (payableAmountBottomTv == null) {
        break missingId;
      }

      id = R.id.payableAmountLabelTv;
      AirtelTextView payableAmountLabelTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (payableAmountLabelTv == null) {
        break missingId;
      }

      id = R.id.payableAmountTv;
      AirtelTextView payableAmountTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (payableAmountTv == null) {
        break missingId;
      }

      id = R.id.simDetailsLabelTv;
      AirtelTextView simDetailsLabelTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (simDetailsLabelTv == null) {
        break missingId;
      }

      id = R.id.simNumberLabelTv;
      AirtelTextView simNumberLabelTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (simNumberLabelTv == null) {
        break missingId;
      }

      id = R.id.simNumberTv;
      AirtelTextView simNumberTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (simNumberTv == null) {
        break missingId;
      }

      id = R.id.simswapChargesTv;
      AirtelTextView simswapChargesTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (simswapChargesTv == null) {
        break missingId;
      }

      id = R.id.simswapReasonLabelTv;
      AirtelTextView simswapReasonLabelTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (simswapReasonLabelTv == null) {
        break missingId;
      }

      id = R.id.simswapReasonTv;
      AirtelTextView simswapReasonTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (simswapReasonTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      TextView toolbarTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share a type (ten
      // custom text views, three Views, two CardViews), so a swapped pair would still compile and
      // point a field at the wrong view.
      return new FragmentSimswapBillingSummaryBinding((ConstraintLayout) rootView, benefitCv,
          closeTv, divider1, divider2, divider3, doneBt, payableAmountBottomLabelTv,
          payableAmountBottomTv, payableAmountLabelTv, payableAmountTv, simDetailsLabelTv,
          simNumberLabelTv, simNumberTv, simswapChargesTv, simswapReasonLabelTv, simswapReasonTv,
          toolbar, toolbarTitleTv);
    }
    // getResourceName gives the fully qualified package:type/entry name, so the message shows
    // exactly which id the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
