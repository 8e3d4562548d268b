/*
 * Binds the fragment_simswap_inbox_detail layout to thirty-one typed child fields plus the root.
 * inflate creates the view tree, and bind looks up every child by id in a fixed order. If all are
 * found, bind passes them to the private constructor, which keeps them in final fields. Most
 * fields are label and value text views in pairs, alongside a constraint Group, a retry container
 * and several buttons. Callers toggle and fill these fields through this single holder. The first
 * absent id stops bind with a NullPointerException that names it. A root that is not a
 * ConstraintLayout fails the cast at the end.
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
import androidx.constraintlayout.widget.Group;

import com.zalmevex.agilelabs.simswap.R;
import com.cyvobex.ui_components.AirtelButton;
import com.cyvobex.ui_components.AirtelTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentSimswapInboxDetailBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout once every child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView benefitCv;

  @NonNull
  public final AirtelTextView cafNumberLabelTv;

  @NonNull
  public final AirtelTextView cafNumberTv;

  @NonNull
  public final AppCompatImageView closeTv;

  /**
   * divider1 and divider2 are held as plain View, so any widget class with ids divider_1 and
   * divider_2 satisfies the lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references in the layout, rather than to a subtree.
   */
  @NonNull
  public final Group inboxDataGroup;

  /**
   * A RelativeLayout that is looked up directly from the root like every other field; nothing in
   * bind ties it to inboxDataGroup.
   */
  @NonNull
  public final RelativeLayout inboxRetryLayout;

  /**
   * From here, many fields come in label and value pairs, each looked up on its own; bind checks
   * only that each id exists, not how the two relate.
   */
  @NonNull
  public final AirtelTextView invoiceHeaderTv;

  @NonNull
  public final AirtelTextView invoiceNumberTv;

  @NonNull
  public final AirtelTextView paymentAmountToPay;

  @NonNull
  public final AirtelTextView paymentErrorMessageTV;

  @NonNull
  public final AirtelTextView paymentModeLabel;

  @NonNull
  public final AirtelTextView paymentModeTv;

  @NonNull
  public final AirtelTextView paymentOptionLabel;

  @NonNull
  public final AirtelTextView paymentOptionTv;

  @NonNull
  public final AirtelTextView paymentReasonLabel;

  @NonNull
  public final AirtelTextView paymentReasonTv;

  /**
   * Held as the custom button type, so the layout must declare paymentRetryButton with that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AirtelButton paymentRetryButton;

  @NonNull
  public final AirtelTextView paymentStatusTv;

  @NonNull
  public final AirtelTextView paymentTimeLabel;

  @NonNull
  public final AirtelTextView paymentTimeTv;

  @NonNull
  public final AirtelTextView performaHeaderTv;

  @NonNull
  public final AirtelTextView performaNumberTv;

  @NonNull
  public final AirtelTextView reasonLabel;

  @NonNull
  public final AirtelTextView reasonTV;

  /**
   * Held as an image view, not a button type, so only view-level APIs such as click listeners
   * apply to it here.
   */
  @NonNull
  public final AppCompatImageView refreshPaymentButton;

  @NonNull
  public final AirtelTextView refreshTimerTv;

  /**
   * Typed as the button class despite its name, and bind casts to that type, so it must stay a
   * button in the layout.
   */
  @NonNull
  public final AirtelButton selectPaymentOptionTv;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView toolbarTitleTv;

  /**
   * Private so only bind creates instances. Most of the thirty-two parameters share the same text
   * view type, so passing two of them in swapped order would still compile but show data in the
   * wrong place. The call in bind must keep the same order as this list.
   */
  private FragmentSimswapInboxDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView benefitCv, @NonNull AirtelTextView cafNumberLabelTv,
      @NonNull AirtelTextView cafNumberTv, @NonNull AppCompatImageView closeTv,
      @NonNull View divider1, @NonNull View divider2, @NonNull Group inboxDataGroup,
      @NonNull RelativeLayout inboxRetryLayout, @NonNull AirtelTextView invoiceHeaderTv,
      @NonNull AirtelTextView invoiceNumberTv, @NonNull AirtelTextView paymentAmountToPay,
      @NonNull AirtelTextView paymentErrorMessageTV, @NonNull AirtelTextView paymentModeLabel,
      @NonNull AirtelTextView paymentModeTv, @NonNull AirtelTextView paymentOptionLabel,
      @NonNull AirtelTextView paymentOptionTv, @NonNull AirtelTextView paymentReasonLabel,
      @NonNull AirtelTextView paymentReasonTv, @NonNull AirtelButton paymentRetryButton,
      @NonNull AirtelTextView paymentStatusTv, @NonNull AirtelTextView paymentTimeLabel,
      @NonNull AirtelTextView paymentTimeTv, @NonNull AirtelTextView performaHeaderTv,
      @NonNull AirtelTextView performaNumberTv, @NonNull AirtelTextView reasonLabel,
      @NonNull AirtelTextView reasonTV, @NonNull AppCompatImageView refreshPaymentButton,
      @NonNull AirtelTextView refreshTimerTv, @NonNull AirtelButton selectPaymentOptionTv,
      @NonNull CardView toolbar, @NonNull TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.benefitCv = benefitCv;
    this.cafNumberLabelTv = cafNumberLabelTv;
    this.cafNumberTv = cafNumberTv;
    this.closeTv = closeTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.inboxDataGroup = inboxDataGroup;
    this.inboxRetryLayout = inboxRetryLayout;
    this.invoiceHeaderTv = invoiceHeaderTv;
    this.invoiceNumberTv = invoiceNumberTv;
    this.paymentAmountToPay = paymentAmountToPay;
    this.paymentErrorMessageTV = paymentErrorMessageTV;
    this.paymentModeLabel = paymentModeLabel;
    this.paymentModeTv = paymentModeTv;
    this.paymentOptionLabel = paymentOptionLabel;
    this.paymentOptionTv = paymentOptionTv;
    this.paymentReasonLabel = paymentReasonLabel;
    this.paymentReasonTv = paymentReasonTv;
    this.paymentRetryButton = paymentRetryButton;
    this.paymentStatusTv = paymentStatusTv;
    this.paymentTimeLabel = paymentTimeLabel;
    this.paymentTimeTv = paymentTimeTv;
    this.performaHeaderTv = performaHeaderTv;
    this.performaNumberTv = performaNumberTv;
    this.reasonLabel = reasonLabel;
    this.reasonTV = reasonTV;
    this.refreshPaymentButton = refreshPaymentButton;
    this.refreshTimerTv = refreshTimerTv;
    this.selectPaymentOptionTv = selectPaymentOptionTv;
    this.toolbar = toolbar;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes are ignored until some
   * container assigns layout params.
   */
  @NonNull
  public static FragmentSimswapInboxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to build layout params for the root; addView then attaches
   * it when attachToParent is true. parent must be non-null in that case, because it is
   * dereferenced.
   */
  @NonNull
  public static FragmentSimswapInboxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_simswap_inbox_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches beneath rootView and returns null for an absent id.
   * Its result is assigned to the declared type, so an id on a view of another class fails with
   * ClassCastException before any later id is checked.
   */
  @NonNull
  public static FragmentSimswapInboxDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out; id then holds that view's id for the exception.
    int id;
    missingId: {
      id = R.id.benefitCv;
      CardView benefitCv = ViewBindings.findChildViewById(rootView, id);
      if (benefitCv == null) {
        break missingId;
      }

      id = R.id.cafNumberLabelTv;
      AirtelTextView cafNumberLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (cafNumberLabelTv == null) {
        break missingId;
      }

      id = R.id.cafNumberTv;
      AirtelTextView cafNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (cafNumberTv == null) {
        break missingId;
      }

      id = R.id.closeTv;
      AppCompatImageView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      // The resource ids divider_1 and divider_2 use underscores, while their fields divider1 and
      // divider2 drop them; a renamed id must be changed here.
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

      // A Group is itself a view with an id in the layout, so it is found by the same search as
      // visible widgets.
      id = R.id.inboxDataGroup;
      Group inboxDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (inboxDataGroup == null) {
        break missingId;
      }

      id = R.id.inboxRetryLayout;
      RelativeLayout inboxRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (inboxRetryLayout == null) {
        break missingId;
      }

      id = R.id.invoiceHeaderTv;
      AirtelTextView invoiceHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceHeaderTv == null) {
        break missingId;
      }

      id = R.id.invoiceNumberTv;
      AirtelTextView invoiceNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberTv == null) {
        break missingId;
      }

      id = R.id.paymentAmountToPay;
      AirtelTextView paymentAmountToPay = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountToPay == null) {
        break missingId;
      }

      id = R.id.paymentErrorMessageTV;
      AirtelTextView paymentErrorMessageTV = ViewBindings.findChildViewById(rootView, id);
      if (paymentErrorMessageTV == null) {
        break missingId;
      }

      id = R.id.paymentModeLabel;
      AirtelTextView paymentModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeLabel == null) {
        break missingId;
      }

      id = R.id.paymentModeTv;
      AirtelTextView paymentModeTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeTv == null) {
        break missingId;
      }

      id = R.id.paymentOptionLabel;
      AirtelTextView paymentOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionLabel == null) {
        break missingId;
      }

      id = R.id.paymentOptionTv;
      AirtelTextView paymentOptionTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionTv == null) {
        break missingId;
      }

      id = R.id.paymentReasonLabel;
      AirtelTextView paymentReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentReasonLabel == null) {
        break missingId;
      }

      id = R.id.paymentReasonTv;
      AirtelTextView paymentReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentReasonTv == null) {
        break missingId;
      }

      id = R.id.paymentRetryButton;
      AirtelButton paymentRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentRetryButton == null) {
        break missingId;
      }

      id = R.id.paymentStatusTv;
      AirtelTextView paymentStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusTv == null) {
        break missingId;
      }

      id = R.id.paymentTimeLabel;
      AirtelTextView paymentTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimeLabel == null) {
        break missingId;
      }

      id = R.id.paymentTimeTv;
      AirtelTextView paymentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimeTv == null) {
        break missingId;
      }

      id = R.id.performaHeaderTv;
      AirtelTextView performaHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (performaHeaderTv == null) {
        break missingId;
      }

      id = R.id.performaNumberTv;
      AirtelTextView performaNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (performaNumberTv == null) {
        break missingId;
      }

      id = R.id.reasonLabel;
      AirtelTextView reasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (reasonLabel == null) {
        break missingId;
      }

      // reasonTV and paymentErrorMessageTV end in a capital TV, unlike the Tv suffix on the other
      // ids, and each lookup must match that exact spelling.
      id = R.id.reasonTV;
      AirtelTextView reasonTV = ViewBindings.findChildViewById(rootView, id);
      if (reasonTV == null) {
        break missingId;
      }

      id = R.id.refreshPaymentButton;
      AppCompatImageView refreshPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshPaymentButton == null) {
        break missingId;
      }

      id = R.id.refreshTimerTv;
      AirtelTextView refreshTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTimerTv == null) {
        break missingId;
      }

      id = R.id.selectPaymentOptionTv;
      AirtelButton selectPaymentOptionTv = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentOptionTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups have succeeded; the cast on rootView is the last
      // point where bind can fail.
      return new FragmentSimswapInboxDetailBinding((ConstraintLayout) rootView, benefitCv,
          cafNumberLabelTv, cafNumberTv, closeTv, divider1, divider2, inboxDataGroup,
          inboxRetryLayout, invoiceHeaderTv, invoiceNumberTv, paymentAmountToPay,
          paymentErrorMessageTV, paymentModeLabel, paymentModeTv, paymentOptionLabel,
          paymentOptionTv, paymentReasonLabel, paymentReasonTv, paymentRetryButton, paymentStatusTv,
          paymentTimeLabel, paymentTimeTv, performaHeaderTv, performaNumberTv, reasonLabel,
          reasonTV, refreshPaymentButton, refreshTimerTv, selectPaymentOptionTv, toolbar,
          toolbarTitleTv);
    }
    // Example: if the layout lacks refreshTimerTv, the twenty-seven lookups before it succeed and
    // id holds R.id.refreshTimerTv at the break. getResourceName then gives a name of the form
    // package:id/refreshTimerTv, and the selectPaymentOptionTv, toolbar and title lookups are
    // never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
