/*
 * View binding for the end-user declaration layout that holds fifteen required child views as
 * final fields under a ConstraintLayout root: OTP and alternate-number inputs, the terms checkbox,
 * container and text, the submit button, and the status and photo views. inflate creates the
 * layout and hands it to bind, which looks up each child by id and throws, naming the first id it
 * cannot find.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.reverification.ui.widgets.ProgressImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EndUserDeclarationBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is cast from the view passed to bind, so that view must be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final TextInputEditText alternateNumberEditText;

  public final TextInputLayout alternateNumberLayout;

  public final Button submitButton;

  public final CardView cardView;

  public final CheckBox tncCheckBox;

  public final RelativeLayout tncContainer;

  public final View indicatorView;

  public final TextView declarationLabel;

  public final TextInputEditText otpEditText;

  public final TextInputLayout otpLayout;

  public final ProgressImageView positionImage;

  public final TextView statusText;

  public final TextView posPhotoText;

  public final TextView resendOtpText;

  public final TextView tncText;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private EndUserDeclarationBinding(ConstraintLayout rootView,
      TextInputEditText alternateNumberEditText,
      TextInputLayout alternateNumberLayout, Button submitButton,
      CardView cardView, CheckBox tncCheckBox,
      RelativeLayout tncContainer, View indicatorView,
      TextView declarationLabel, TextInputEditText otpEditText,
      TextInputLayout otpLayout, ProgressImageView positionImage,
      TextView statusText, TextView posPhotoText,
      TextView resendOtpText, TextView tncText) {
    this.rootView = rootView;
    this.alternateNumberEditText = alternateNumberEditText;
    this.alternateNumberLayout = alternateNumberLayout;
    this.submitButton = submitButton;
    this.cardView = cardView;
    this.tncCheckBox = tncCheckBox;
    this.tncContainer = tncContainer;
    this.indicatorView = indicatorView;
    this.declarationLabel = declarationLabel;
    this.otpEditText = otpEditText;
    this.otpLayout = otpLayout;
    this.positionImage = positionImage;
    this.statusText = statusText;
    this.posPhotoText = posPhotoText;
    this.resendOtpText = resendOtpText;
    this.tncText = tncText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EndUserDeclarationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so inflate returns the new layout itself rather
    // than parent; attaching is then done by hand.
    View root = inflater.inflate(LayoutIds.layout_end_user_declaration_view, parent, false);
    // parent must be non-null when attaching; otherwise it only supplies layout params and may be
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EndUserDeclarationBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the exception below.
    missingId: {
      id = ResourceIds3.alternate_number_et;
      TextInputEditText alternateNumberEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (alternateNumberEditText == null) {
        break missingId;
      }

      id = ResourceIds3.alternate_number_til;
      TextInputLayout alternateNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (alternateNumberLayout == null) {
        break missingId;
      }

      // btn_submit, containerTNC and tvTncText come from ViewIds; the other ids come from
      // ResourceIds3.
      id = ViewIds.btn_submit;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds3.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds3.checkbox_tnc;
      CheckBox tncCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (tncCheckBox == null) {
        break missingId;
      }

      id = ViewIds.containerTNC;
      RelativeLayout tncContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tncContainer == null) {
        break missingId;
      }

      id = ResourceIds3.indicator;
      // Taken as a plain View, so no cast is done and any view type with this id is accepted.
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = ResourceIds3.label_customer_declaration;
      TextView declarationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (declarationLabel == null) {
        break missingId;
      }

      id = ResourceIds3.otp_et;
      TextInputEditText otpEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      id = ResourceIds3.otp_til;
      TextInputLayout otpLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = ResourceIds3.posImage;
      // The layout must use ProgressImageView here; another type with this id fails the cast with
      // ClassCastException rather than the missing-view error.
      ProgressImageView positionImage = (ProgressImageView) ViewBindings.findChildViewById(rootView, id);
      if (positionImage == null) {
        break missingId;
      }

      id = ResourceIds3.status;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds3.tvPosPhoto;
      TextView posPhotoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (posPhotoText == null) {
        break missingId;
      }

      id = ResourceIds3.tv_resend_otp;
      TextView resendOtpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resendOtpText == null) {
        break missingId;
      }

      id = ViewIds.tvTncText;
      TextView tncText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tncText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast fails if the layout's top
      // view is not a ConstraintLayout.
      return new EndUserDeclarationBinding((ConstraintLayout) rootView, alternateNumberEditText,
          alternateNumberLayout, submitButton, cardView, tncCheckBox, tncContainer, indicatorView,
          declarationLabel, otpEditText, otpLayout, positionImage, statusText, posPhotoText,
          resendOtpText, tncText);
    }
    // Turns the id into its full resource name, such as package:id/otp_et, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
