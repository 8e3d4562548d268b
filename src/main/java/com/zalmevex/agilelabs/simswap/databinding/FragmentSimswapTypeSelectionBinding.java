/*
 * Binds the views of the SIM swap type selection layout to typed fields. inflate inflates the
 * layout and hands its root to bind, which finds each of the twenty-one required children by id in
 * field order. bind builds the binding through the private constructor only when every lookup
 * succeeds; otherwise it throws, naming the first id that was absent. Instances hold only these
 * references and the root, all final.
 */
package com.zalmevex.agilelabs.simswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.agilelabs.simswap.R;
import com.cyvobex.ui_components.AirtelButton;
import com.cyvobex.ui_components.AirtelTextEditText;
import com.cyvobex.ui_components.AirtelTextInputLayout;
import com.cyvobex.ui_components.AirtelTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentSimswapTypeSelectionBinding implements ViewBinding {
  /**
   * Top view of the layout, cast from the view given to bind, so the layout must start with a
   * ConstraintLayout or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AirtelTextView activationLabelTv;

  @NonNull
  public final AppCompatTextView activationTimeTv;

  @NonNull
  public final AirtelTextView activationTypeTv;

  @NonNull
  public final CardView benefitCv;

  @NonNull
  public final AppCompatImageView closeTv;

  /**
   * Found by id anywhere under the root, separately from simswapReasonContainer. bind does not
   * check that this button sits inside that group, nor does it do so for lostSimRadioButton.
   */
  @NonNull
  public final RadioButton damagedSimRadioButton;

  /**
   * Typed as plain View, so the layout element with this id may be of any view class.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final AirtelButton doneBt;

  @NonNull
  public final AirtelTextView esimNoteHeaderTv;

  @NonNull
  public final AirtelTextView esimNoteLabelTv;

  @NonNull
  public final AirtelTextEditText etMobileNumber;

  @NonNull
  public final AirtelTextView labelTv;

  @NonNull
  public final RadioButton lostSimRadioButton;

  @NonNull
  public final AirtelTextView reasonLabelTv;

  @NonNull
  public final AppCompatTextView simDamagedAmount;

  @NonNull
  public final AppCompatTextView simLostAmount;

  @NonNull
  public final RadioGroup simswapReasonContainer;

  @NonNull
  public final AirtelTextInputLayout tilMobileNumber;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView toolbarTitleTv;

  @NonNull
  public final AirtelTextView validateTv;

  /**
   * Private and called only from bind, after every argument has been found non-null.
   */
  private FragmentSimswapTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AirtelTextView activationLabelTv, @NonNull AppCompatTextView activationTimeTv,
      @NonNull AirtelTextView activationTypeTv, @NonNull CardView benefitCv,
      @NonNull AppCompatImageView closeTv, @NonNull RadioButton damagedSimRadioButton,
      @NonNull View divider1, @NonNull AirtelButton doneBt, @NonNull AirtelTextView esimNoteHeaderTv,
      @NonNull AirtelTextView esimNoteLabelTv, @NonNull AirtelTextEditText etMobileNumber,
      @NonNull AirtelTextView labelTv, @NonNull RadioButton lostSimRadioButton,
      @NonNull AirtelTextView reasonLabelTv, @NonNull AppCompatTextView simDamagedAmount,
      @NonNull AppCompatTextView simLostAmount, @NonNull RadioGroup simswapReasonContainer,
      @NonNull AirtelTextInputLayout tilMobileNumber, @NonNull CardView toolbar,
      @NonNull TextView toolbarTitleTv, @NonNull AirtelTextView validateTv) {
    this.rootView = rootView;
    this.activationLabelTv = activationLabelTv;
    this.activationTimeTv = activationTimeTv;
    this.activationTypeTv = activationTypeTv;
    this.benefitCv = benefitCv;
    this.closeTv = closeTv;
    this.damagedSimRadioButton = damagedSimRadioButton;
    this.divider1 = divider1;
    this.doneBt = doneBt;
    this.esimNoteHeaderTv = esimNoteHeaderTv;
    this.esimNoteLabelTv = esimNoteLabelTv;
    this.etMobileNumber = etMobileNumber;
    this.labelTv = labelTv;
    this.lostSimRadioButton = lostSimRadioButton;
    this.reasonLabelTv = reasonLabelTv;
    this.simDamagedAmount = simDamagedAmount;
    this.simLostAmount = simLostAmount;
    this.simswapReasonContainer = simswapReasonContainer;
    this.tilMobileNumber = tilMobileNumber;
    this.toolbar = toolbar;
    this.toolbarTitleTv = toolbarTitleTv;
    this.validateTv = validateTv;
  }

  /**
   * Returns the same root object each time; the binding keeps no other view as its root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the caller adds the returned
   * root itself.
   */
  @NonNull
  public static FragmentSimswapTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentSimswapTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root, which bind needs. A
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_simswap_type_selection, parent, false);
    if (attachToParent) {
      // Adding here, before bind, means the root stays in parent even if bind then throws on a
      // missing view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind an already inflated hierarchy. Each lookup that returns null ends the search at once,
   * so later views are not examined.
   */
  @NonNull
  public static FragmentSimswapTypeSelectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    // A break from this block skips the return and lands on the throw that follows it. Completing
    // the block always returns.
    missingId: {
      id = R.id.activationLabelTv;
      AirtelTextView activationLabelTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (activationLabelTv == null) {
        break missingId;
      }

      id = R.id.activationTimeTv;
      // The cast requires the view with this id to be an AppCompatTextView or subclass; any other
      // text view class throws ClassCastException here.
      AppCompatTextView activationTimeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (activationTimeTv == null) {
        break missingId;
      }

      id = R.id.activationTypeTv;
      AirtelTextView activationTypeTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (activationTypeTv == null) {
        break missingId;
      }

      id = R.id.benefitCv;
      CardView benefitCv = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (benefitCv == null) {
        break missingId;
      }

      id = R.id.closeTv;
      AppCompatImageView closeTv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.damagedSimRadioButton;
      RadioButton damagedSimRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (damagedSimRadioButton == null) {
        break missingId;
      }

      // The resource id carries an underscore that the field name divider1 drops. Renaming the id
      // in the layout changes this constant, not the field.
      id = R.id.divider_1;
      // No cast is needed because the field is a plain View, so only absence can fail this lookup.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.doneBt;
      AirtelButton doneBt = (AirtelButton) ViewBindings.findChildViewById(rootView, id);
      if (doneBt == null) {
        break missingId;
      }

      id = R.id.esimNoteHeaderTv;
      AirtelTextView esimNoteHeaderTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (esimNoteHeaderTv == null) {
        break missingId;
      }

      id = R.id.esimNoteLabelTv;
      AirtelTextView esimNoteLabelTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (esimNoteLabelTv == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      AirtelTextEditText etMobileNumber = (AirtelTextEditText) ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.labelTv;
      AirtelTextView labelTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.lostSimRadioButton;
      RadioButton lostSimRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (lostSimRadioButton == null) {
        break missingId;
      }

      id = R.id.reasonLabelTv;
      AirtelTextView reasonLabelTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonLabelTv == null) {
        break missingId;
      }

      id = R.id.simDamagedAmount;
      AppCompatTextView simDamagedAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (simDamagedAmount == null) {
        break missingId;
      }

      id = R.id.simLostAmount;
      AppCompatTextView simLostAmount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (simLostAmount == null) {
        break missingId;
      }

      id = R.id.simswapReasonContainer;
      RadioGroup simswapReasonContainer = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (simswapReasonContainer == null) {
        break missingId;
      }

      id = R.id.tilMobileNumber;
      AirtelTextInputLayout tilMobileNumber = (AirtelTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNumber == null) {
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

      id = R.id.validateTv;
      AirtelTextView validateTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (validateTv == null) {
        break missingId;
      }

      // All twenty-one views were found. Only the root cast can still fail, with
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSimswapTypeSelectionBinding((ConstraintLayout) rootView,
          activationLabelTv, activationTimeTv, activationTypeTv, benefitCv, closeTv,
          damagedSimRadioButton, divider1, doneBt, esimNoteHeaderTv, esimNoteLabelTv,
          etMobileNumber, labelTv, lostSimRadioButton, reasonLabelTv, simDamagedAmount,
          simLostAmount, simswapReasonContainer, tilMobileNumber, toolbar, toolbarTitleTv,
          validateTv);
    }
    // For example, a layout lacking only validateTv passes the twenty earlier checks, and the name
    // resolved here is that of validateTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
