/*
 * Exposes the views of the fragment_simswap_payment_detail layout as typed fields so callers can
 * reach them without their own id lookups. The inflate methods build the view tree from that
 * layout and pass its root to bind. bind searches for each required child by id, casts it to its
 * declared type and only then calls the private constructor. An instance therefore exists only
 * when all 24 child views were found, and its fields never change after construction. A missing
 * view ends binding with a NullPointerException naming the first absent id.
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

/**
 * Implements ViewBinding so code written against that interface can get the layout's top view
 * through getRoot without knowing this concrete class.
 */
public final class FragmentSimswapPaymentDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; kept private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and never null on a built instance, because bind null-checks
   * every lookup before constructing; each name matches the R.id constant it is looked up with.
   */
  @NonNull
  public final AppCompatImageView QRImageView;

  @NonNull
  public final CardView benefitCv;

  @NonNull
  public final AirtelTextView cafNumberTV;

  @NonNull
  public final AppCompatImageView closeTv;

  @NonNull
  public final AirtelTextView customerNumberTV;

  @NonNull
  public final AirtelButton doneBt;

  @NonNull
  public final AppCompatImageView errorRefreshQRButton;

  @NonNull
  public final RelativeLayout errorRefreshQRContainer;

  @NonNull
  public final AppCompatImageView paymentCompleteImage;

  @NonNull
  public final AirtelTextView paymentCompleteMessage;

  @NonNull
  public final AppCompatImageView paymentFailImage;

  @NonNull
  public final AirtelTextView paymentFailedMessage;

  @NonNull
  public final AirtelButton paymentfailRefreshQRImageButton;

  /**
   * A ConstraintLayout Group has no content of its own; setting its visibility changes the
   * visibility of the views it references, so this one field shows or hides several views
   * together.
   */
  @NonNull
  public final Group performaNumberGroup;

  @NonNull
  public final AirtelTextView performaNumberHearerTV;

  @NonNull
  public final AirtelTextView performaNumberTv;

  @NonNull
  public final AirtelTextView performaPaymentStatusMessage;

  @NonNull
  public final AirtelTextView qrPaymentStatusMessage;

  @NonNull
  public final AirtelTextView qrcodeExpireTimerMessage;

  /**
   * Same kind of Group as performaNumberGroup; which views it toggles is set by the layout
   * resource.
   */
  @NonNull
  public final Group qrcodeGroup;

  @NonNull
  public final AirtelButton refreshQRImageButton;

  @NonNull
  public final AirtelTextView scanQRCodeHearerTV;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView toolbarTitleTv;

  /**
   * Private so that bind is the only way to build an instance, which keeps the rule that every
   * argument was looked up and null-checked first; arguments follow the field order.
   */
  private FragmentSimswapPaymentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView QRImageView, @NonNull CardView benefitCv,
      @NonNull AirtelTextView cafNumberTV, @NonNull AppCompatImageView closeTv,
      @NonNull AirtelTextView customerNumberTV, @NonNull AirtelButton doneBt,
      @NonNull AppCompatImageView errorRefreshQRButton,
      @NonNull RelativeLayout errorRefreshQRContainer,
      @NonNull AppCompatImageView paymentCompleteImage,
      @NonNull AirtelTextView paymentCompleteMessage, @NonNull AppCompatImageView paymentFailImage,
      @NonNull AirtelTextView paymentFailedMessage, @NonNull AirtelButton paymentfailRefreshQRImageButton,
      @NonNull Group performaNumberGroup, @NonNull AirtelTextView performaNumberHearerTV,
      @NonNull AirtelTextView performaNumberTv,
      @NonNull AirtelTextView performaPaymentStatusMessage,
      @NonNull AirtelTextView qrPaymentStatusMessage,
      @NonNull AirtelTextView qrcodeExpireTimerMessage, @NonNull Group qrcodeGroup,
      @NonNull AirtelButton refreshQRImageButton, @NonNull AirtelTextView scanQRCodeHearerTV,
      @NonNull CardView toolbar, @NonNull TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.QRImageView = QRImageView;
    this.benefitCv = benefitCv;
    this.cafNumberTV = cafNumberTV;
    this.closeTv = closeTv;
    this.customerNumberTV = customerNumberTV;
    this.doneBt = doneBt;
    this.errorRefreshQRButton = errorRefreshQRButton;
    this.errorRefreshQRContainer = errorRefreshQRContainer;
    this.paymentCompleteImage = paymentCompleteImage;
    this.paymentCompleteMessage = paymentCompleteMessage;
    this.paymentFailImage = paymentFailImage;
    this.paymentFailedMessage = paymentFailedMessage;
    this.paymentfailRefreshQRImageButton = paymentfailRefreshQRImageButton;
    this.performaNumberGroup = performaNumberGroup;
    this.performaNumberHearerTV = performaNumberHearerTV;
    this.performaNumberTv = performaNumberTv;
    this.performaPaymentStatusMessage = performaPaymentStatusMessage;
    this.qrPaymentStatusMessage = qrPaymentStatusMessage;
    this.qrcodeExpireTimerMessage = qrcodeExpireTimerMessage;
    this.qrcodeGroup = qrcodeGroup;
    this.refreshQRImageButton = refreshQRImageButton;
    this.scanQRCodeHearerTV = scanQRCodeHearerTV;
    this.toolbar = toolbar;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  /**
   * Returns the same ConstraintLayout on every call, the one bind received; all the public view
   * fields lie beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout
   * parameters until the view is added to a container.
   */
  @NonNull
  public static FragmentSimswapPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static FragmentSimswapPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout parameters that suit it. Attachment is
    // always false here, so the inflater returns the layout root rather than parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.fragment_simswap_payment_detail, parent, false);
    // Attaching by hand after inflation keeps the returned view as the layout root; with
    // attachToParent true and a null parent this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Builds the binding from an existing view tree. rootView must itself be a ConstraintLayout, or
   * the cast in the final return throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static FragmentSimswapPaymentDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves this block as soon as a required view is missing.
    int id;
    // The labeled block lets each failed lookup jump to the single error path below while id still
    // holds the id being searched for; views are sought in field order.
    missingId: {
      id = R.id.QRImageView;
      // findChildViewById searches the views below rootView for this id and returns null when none
      // has it. If a view with this id exists but is not an AppCompatImageView, the cast throws
      // ClassCastException, which the null check does not catch.
      AppCompatImageView QRImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (QRImageView == null) {
        break missingId;
      }

      id = R.id.benefitCv;
      CardView benefitCv = (CardView) ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacked only benefitCv, the QRImageView check passes, this lookup
      // returns null, and the break leaves id set to R.id.benefitCv, so no later view is searched
      // and the error names benefitCv.
      if (benefitCv == null) {
        break missingId;
      }

      id = R.id.cafNumberTV;
      AirtelTextView cafNumberTV = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (cafNumberTV == null) {
        break missingId;
      }

      id = R.id.closeTv;
      AppCompatImageView closeTv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.customerNumberTV;
      AirtelTextView customerNumberTV = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (customerNumberTV == null) {
        break missingId;
      }

      id = R.id.doneBt;
      AirtelButton doneBt = (AirtelButton) ViewBindings.findChildViewById(rootView, id);
      if (doneBt == null) {
        break missingId;
      }

      id = R.id.errorRefreshQRButton;
      AppCompatImageView errorRefreshQRButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorRefreshQRButton == null) {
        break missingId;
      }

      id = R.id.errorRefreshQRContainer;
      RelativeLayout errorRefreshQRContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorRefreshQRContainer == null) {
        break missingId;
      }

      id = R.id.paymentCompleteImage;
      AppCompatImageView paymentCompleteImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentCompleteImage == null) {
        break missingId;
      }

      id = R.id.paymentCompleteMessage;
      AirtelTextView paymentCompleteMessage = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentCompleteMessage == null) {
        break missingId;
      }

      id = R.id.paymentFailImage;
      AppCompatImageView paymentFailImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentFailImage == null) {
        break missingId;
      }

      id = R.id.paymentFailedMessage;
      AirtelTextView paymentFailedMessage = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentFailedMessage == null) {
        break missingId;
      }

      id = R.id.paymentfailRefreshQRImageButton;
      AirtelButton paymentfailRefreshQRImageButton = (AirtelButton) ViewBindings.findChildViewById(rootView, id);
      if (paymentfailRefreshQRImageButton == null) {
        break missingId;
      }

      id = R.id.performaNumberGroup;
      Group performaNumberGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (performaNumberGroup == null) {
        break missingId;
      }

      id = R.id.performaNumberHearerTV;
      AirtelTextView performaNumberHearerTV = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (performaNumberHearerTV == null) {
        break missingId;
      }

      id = R.id.performaNumberTv;
      AirtelTextView performaNumberTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (performaNumberTv == null) {
        break missingId;
      }

      id = R.id.performaPaymentStatusMessage;
      AirtelTextView performaPaymentStatusMessage = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (performaPaymentStatusMessage == null) {
        break missingId;
      }

      id = R.id.qrPaymentStatusMessage;
      AirtelTextView qrPaymentStatusMessage = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentStatusMessage == null) {
        break missingId;
      }

      id = R.id.qrcodeExpireTimerMessage;
      AirtelTextView qrcodeExpireTimerMessage = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (qrcodeExpireTimerMessage == null) {
        break missingId;
      }

      id = R.id.qrcodeGroup;
      Group qrcodeGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (qrcodeGroup == null) {
        break missingId;
      }

      id = R.id.refreshQRImageButton;
      AirtelButton refreshQRImageButton = (AirtelButton) ViewBindings.findChildViewById(rootView, id);
      if (refreshQRImageButton == null) {
        break missingId;
      }

      id = R.id.scanQRCodeHearerTV;
      AirtelTextView scanQRCodeHearerTV = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (scanQRCodeHearerTV == null) {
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

      // Reached only when all 24 lookups returned non-null, so the constructor never receives a
      // null view; the root cast happens here, after the searches.
      return new FragmentSimswapPaymentDetailBinding((ConstraintLayout) rootView, QRImageView,
          benefitCv, cafNumberTV, closeTv, customerNumberTV, doneBt, errorRefreshQRButton,
          errorRefreshQRContainer, paymentCompleteImage, paymentCompleteMessage, paymentFailImage,
          paymentFailedMessage, paymentfailRefreshQRImageButton, performaNumberGroup,
          performaNumberHearerTV, performaNumberTv, performaPaymentStatusMessage,
          qrPaymentStatusMessage, qrcodeExpireTimerMessage, qrcodeGroup, refreshQRImageButton,
          scanQRCodeHearerTV, toolbar, toolbarTitleTv);
    }
    // Turns the numeric id left by the break into its resource name, in the form
    // <package>:id/benefitCv, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
