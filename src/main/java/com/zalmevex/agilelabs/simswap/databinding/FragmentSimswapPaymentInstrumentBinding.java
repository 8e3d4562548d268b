/*
 * Exposes the views of the fragment_simswap_payment_instrument layout as typed fields. inflate
 * builds the tree from that layout and hands its root to bind. bind looks up 15 child views by id
 * in a fixed order, casts each to its declared type, and calls the private constructor only when
 * all were found. The fields are final and non-null after that, and the first missing id ends
 * binding with a NullPointerException carrying its resource name.
 */
package com.zalmevex.agilelabs.simswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.simswap.R;
import com.cyvobex.ui_components.AirtelButton;
import com.cyvobex.ui_components.AirtelTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding, so generic code gets the layout's top view through getRoot.
 */
public final class FragmentSimswapPaymentInstrumentBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; paymentCardLayout is a separate
   * ConstraintLayout found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView benefitCv;

  @NonNull
  public final AppCompatImageView closeTv;

  @NonNull
  public final AirtelTextView paymentAmountToPay;

  @NonNull
  public final ConstraintLayout paymentCardLayout;

  @NonNull
  public final AirtelTextView paymentErrorMessageTV;

  @NonNull
  public final RelativeLayout paymentHeader;

  /**
   * Only the reference is stored; this class does no setup on the list.
   */
  @NonNull
  public final RecyclerView paymentInstrumentRecyclerView;

  @NonNull
  public final AirtelTextView paymentOptionTv;

  @NonNull
  public final AirtelButton paymentRetryButton;

  @NonNull
  public final RelativeLayout paymentRetryLayout;

  @NonNull
  public final AirtelTextView paymentTitle;

  @NonNull
  public final AirtelButton proceedBt;

  @NonNull
  public final AirtelTextView selectPaymentOptionTv;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView toolbarTitleTv;

  /**
   * Private so that bind is the only path to an instance; arguments follow field order, and bind
   * null-checks each one before this call.
   */
  private FragmentSimswapPaymentInstrumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView benefitCv, @NonNull AppCompatImageView closeTv,
      @NonNull AirtelTextView paymentAmountToPay, @NonNull ConstraintLayout paymentCardLayout,
      @NonNull AirtelTextView paymentErrorMessageTV, @NonNull RelativeLayout paymentHeader,
      @NonNull RecyclerView paymentInstrumentRecyclerView,
      @NonNull AirtelTextView paymentOptionTv, @NonNull AirtelButton paymentRetryButton,
      @NonNull RelativeLayout paymentRetryLayout, @NonNull AirtelTextView paymentTitle,
      @NonNull AirtelButton proceedBt, @NonNull AirtelTextView selectPaymentOptionTv,
      @NonNull CardView toolbar, @NonNull TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.benefitCv = benefitCv;
    this.closeTv = closeTv;
    this.paymentAmountToPay = paymentAmountToPay;
    this.paymentCardLayout = paymentCardLayout;
    this.paymentErrorMessageTV = paymentErrorMessageTV;
    this.paymentHeader = paymentHeader;
    this.paymentInstrumentRecyclerView = paymentInstrumentRecyclerView;
    this.paymentOptionTv = paymentOptionTv;
    this.paymentRetryButton = paymentRetryButton;
    this.paymentRetryLayout = paymentRetryLayout;
    this.paymentTitle = paymentTitle;
    this.proceedBt = proceedBt;
    this.selectPaymentOptionTv = selectPaymentOptionTv;
    this.toolbar = toolbar;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  /**
   * Returns the ConstraintLayout given to bind; every public view field is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into layout
   * parameters until the view is added to a container.
   */
  @NonNull
  public static FragmentSimswapPaymentInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the parent.addView call below
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentSimswapPaymentInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind needs, while
    // parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_simswap_payment_instrument, parent, false);
    if (attachToParent) {
      // If bind then throws, the root stays attached to parent even though no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with every required id below it; otherwise this throws
   * ClassCastException or NullPointerException.
   */
  @NonNull
  public static FragmentSimswapPaymentInstrumentBinding bind(@NonNull View rootView) {
    // Each lookup leaves this block as soon as a required view is missing.
    int id;
    // Each break leaves id holding the lookup that failed, and the error path after the block
    // reports that id.
    missingId: {
      id = R.id.benefitCv;
      // Example: if the layout has no benefitCv view, this first lookup returns null and the
      // message names benefitCv. If paymentHeader were missing instead, the five lookups before it
      // succeed and the error names paymentHeader.
      CardView benefitCv = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (benefitCv == null) {
        break missingId;
      }

      id = R.id.closeTv;
      AppCompatImageView closeTv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.paymentAmountToPay;
      AirtelTextView paymentAmountToPay = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountToPay == null) {
        break missingId;
      }

      id = R.id.paymentCardLayout;
      // If a view with this id exists but is not a ConstraintLayout, the cast throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout paymentCardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentCardLayout == null) {
        break missingId;
      }

      id = R.id.paymentErrorMessageTV;
      AirtelTextView paymentErrorMessageTV = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentErrorMessageTV == null) {
        break missingId;
      }

      id = R.id.paymentHeader;
      RelativeLayout paymentHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentHeader == null) {
        break missingId;
      }

      id = R.id.paymentInstrumentRecyclerView;
      RecyclerView paymentInstrumentRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (paymentInstrumentRecyclerView == null) {
        break missingId;
      }

      id = R.id.paymentOptionTv;
      AirtelTextView paymentOptionTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionTv == null) {
        break missingId;
      }

      id = R.id.paymentRetryButton;
      AirtelButton paymentRetryButton = (AirtelButton) ViewBindings.findChildViewById(rootView, id);
      if (paymentRetryButton == null) {
        break missingId;
      }

      id = R.id.paymentRetryLayout;
      RelativeLayout paymentRetryLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentRetryLayout == null) {
        break missingId;
      }

      id = R.id.paymentTitle;
      AirtelTextView paymentTitle = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.proceedBt;
      AirtelButton proceedBt = (AirtelButton) ViewBindings.findChildViewById(rootView, id);
      if (proceedBt == null) {
        break missingId;
      }

      id = R.id.selectPaymentOptionTv;
      AirtelTextView selectPaymentOptionTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentOptionTv == null) {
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

      // Reached only after all 15 lookups succeed; the root cast happens here, last.
      return new FragmentSimswapPaymentInstrumentBinding((ConstraintLayout) rootView, benefitCv,
          closeTv, paymentAmountToPay, paymentCardLayout, paymentErrorMessageTV, paymentHeader,
          paymentInstrumentRecyclerView, paymentOptionTv, paymentRetryButton, paymentRetryLayout,
          paymentTitle, proceedBt, selectPaymentOptionTv, toolbar, toolbarTitleTv);
    }
    // getResourceName gives a name in the form <package>:id/paymentHeader, so the message names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
