/*
 * Binds the twenty-four named child views of the additional-details form to public fields, so
 * calling code reaches them without searching the tree. Both inflate overloads end in bind, which
 * looks up each id in a fixed order and checks each view's type. The private constructor receives
 * the results only when every lookup succeeded. The binding holds the views and no other state,
 * and is built only through inflate or bind. A missing view ends construction with an exception
 * that names the first absent id.
 */
package com.zalmevex.agilelabs.simswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.agilelabs.simswap.R;
import com.cyvobex.kyc.view.custom_views.PicUploadView;
import com.cyvobex.ui_components.AirtelAutoCompleteTextView;
import com.cyvobex.ui_components.AirtelTextEditText;
import com.cyvobex.ui_components.AirtelTextInputLayout;
import com.cyvobex.ui_components.AirtelTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SimswapAdditionalDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView benefitCv;

  @NonNull
  public final AirtelAutoCompleteTextView cityEt;

  @NonNull
  public final AirtelTextInputLayout cityTil;

  @NonNull
  public final AirtelAutoCompleteTextView damageCategoryEt;

  @NonNull
  public final AirtelTextInputLayout damageCategoryTil;

  @NonNull
  public final AirtelTextView damageImagelabelTv;

  @NonNull
  public final PicUploadView damageSimImageview;

  @NonNull
  public final AirtelTextEditText damageSimNumberEt;

  @NonNull
  public final AirtelTextInputLayout damageSimNumberTil;

  @NonNull
  public final RadioButton indiaRadioButton;

  @NonNull
  public final AirtelTextEditText lastRechargeAmountEt;

  @NonNull
  public final AirtelTextInputLayout lastRechargeAmountTil;

  @NonNull
  public final AirtelTextEditText lostPhoneModelEt;

  @NonNull
  public final AirtelTextInputLayout lostPhoneModelTil;

  @NonNull
  public final AirtelAutoCompleteTextView lostPhoneNameEt;

  @NonNull
  public final AirtelTextInputLayout lostPhoneNameTil;

  @NonNull
  public final RadioButton outsideIndiaRadioButton;

  /**
   * Found under the root like every other field; the binding keeps no nesting, so this container
   * and any views inside it are separate fields, set independently.
   */
  @NonNull
  public final ConstraintLayout simswapDamageContainer;

  /**
   * Typed as RadioGroup so its checked state can be read from one place, while the two radio
   * buttons are also bound as their own fields.
   */
  @NonNull
  public final RadioGroup simswapLocationContainer;

  @NonNull
  public final AirtelTextView simswapLocationLabelTv;

  @NonNull
  public final ConstraintLayout simswapLostContainer;

  @NonNull
  public final AirtelAutoCompleteTextView stateEt;

  @NonNull
  public final AirtelTextInputLayout stateTil;

  /**
   * Private so that bind is the only source of instances and no field can be null. Parameter
   * order, field order and the argument list at bind's return all follow the same sequence, so
   * adding a view means changing all three together.
   */
  private SimswapAdditionalDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView benefitCv, @NonNull AirtelAutoCompleteTextView cityEt,
      @NonNull AirtelTextInputLayout cityTil,
      @NonNull AirtelAutoCompleteTextView damageCategoryEt,
      @NonNull AirtelTextInputLayout damageCategoryTil,
      @NonNull AirtelTextView damageImagelabelTv, @NonNull PicUploadView damageSimImageview,
      @NonNull AirtelTextEditText damageSimNumberEt,
      @NonNull AirtelTextInputLayout damageSimNumberTil, @NonNull RadioButton indiaRadioButton,
      @NonNull AirtelTextEditText lastRechargeAmountEt,
      @NonNull AirtelTextInputLayout lastRechargeAmountTil,
      @NonNull AirtelTextEditText lostPhoneModelEt,
      @NonNull AirtelTextInputLayout lostPhoneModelTil,
      @NonNull AirtelAutoCompleteTextView lostPhoneNameEt,
      @NonNull AirtelTextInputLayout lostPhoneNameTil,
      @NonNull RadioButton outsideIndiaRadioButton,
      @NonNull ConstraintLayout simswapDamageContainer,
      @NonNull RadioGroup simswapLocationContainer,
      @NonNull AirtelTextView simswapLocationLabelTv,
      @NonNull ConstraintLayout simswapLostContainer,
      @NonNull AirtelAutoCompleteTextView stateEt, @NonNull AirtelTextInputLayout stateTil) {
    this.rootView = rootView;
    this.benefitCv = benefitCv;
    this.cityEt = cityEt;
    this.cityTil = cityTil;
    this.damageCategoryEt = damageCategoryEt;
    this.damageCategoryTil = damageCategoryTil;
    this.damageImagelabelTv = damageImagelabelTv;
    this.damageSimImageview = damageSimImageview;
    this.damageSimNumberEt = damageSimNumberEt;
    this.damageSimNumberTil = damageSimNumberTil;
    this.indiaRadioButton = indiaRadioButton;
    this.lastRechargeAmountEt = lastRechargeAmountEt;
    this.lastRechargeAmountTil = lastRechargeAmountTil;
    this.lostPhoneModelEt = lostPhoneModelEt;
    this.lostPhoneModelTil = lostPhoneModelTil;
    this.lostPhoneNameEt = lostPhoneNameEt;
    this.lostPhoneNameTil = lostPhoneNameTil;
    this.outsideIndiaRadioButton = outsideIndiaRadioButton;
    this.simswapDamageContainer = simswapDamageContainer;
    this.simswapLocationContainer = simswapLocationContainer;
    this.simswapLocationLabelTv = simswapLocationLabelTv;
    this.simswapLostContainer = simswapLostContainer;
    this.stateEt = stateEt;
    this.stateTil = stateTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimswapAdditionalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root have no container to apply them, so code
    // that later adds this root to a parent must supply its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimswapAdditionalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root that parent's layout
    // parameters while leaving the add to the next step. With attachToParent true, the parent must
    // be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.simswap_additional_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimswapAdditionalDetailsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    // Each step sets id before searching, so on a break id holds exactly the view that failed. For
    // example, if benefitCv and cityEt are found but cityTil is not, control leaves at the third
    // check with id set to cityTil, and the remaining twenty-one lookups never run.
    missingId: {
      id = R.id.benefitCv;
      // findChildViewById searches the root's children and not the root itself; if rootView is not
      // a ViewGroup every lookup returns null and benefitCv is the one reported. A view with this
      // id but another type throws ClassCastException here rather than breaking out.
      CardView benefitCv = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (benefitCv == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the id names, so when several views are absent the
      // earliest name is reported. For example, if both stateEt and cityEt are missing, cityEt is
      // reported.
      id = R.id.cityEt;
      AirtelAutoCompleteTextView cityEt = (AirtelAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cityEt == null) {
        break missingId;
      }

      id = R.id.cityTil;
      AirtelTextInputLayout cityTil = (AirtelTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (cityTil == null) {
        break missingId;
      }

      id = R.id.damageCategoryEt;
      AirtelAutoCompleteTextView damageCategoryEt = (AirtelAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (damageCategoryEt == null) {
        break missingId;
      }

      id = R.id.damageCategoryTil;
      AirtelTextInputLayout damageCategoryTil = (AirtelTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (damageCategoryTil == null) {
        break missingId;
      }

      id = R.id.damageImagelabelTv;
      AirtelTextView damageImagelabelTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (damageImagelabelTv == null) {
        break missingId;
      }

      id = R.id.damageSimImageview;
      PicUploadView damageSimImageview = (PicUploadView) ViewBindings.findChildViewById(rootView, id);
      if (damageSimImageview == null) {
        break missingId;
      }

      id = R.id.damageSimNumberEt;
      AirtelTextEditText damageSimNumberEt = (AirtelTextEditText) ViewBindings.findChildViewById(rootView, id);
      if (damageSimNumberEt == null) {
        break missingId;
      }

      id = R.id.damageSimNumberTil;
      AirtelTextInputLayout damageSimNumberTil = (AirtelTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (damageSimNumberTil == null) {
        break missingId;
      }

      id = R.id.indiaRadioButton;
      RadioButton indiaRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (indiaRadioButton == null) {
        break missingId;
      }

      id = R.id.lastRechargeAmountEt;
      AirtelTextEditText lastRechargeAmountEt = (AirtelTextEditText) ViewBindings.findChildViewById(rootView, id);
      if (lastRechargeAmountEt == null) {
        break missingId;
      }

      id = R.id.lastRechargeAmountTil;
      AirtelTextInputLayout lastRechargeAmountTil = (AirtelTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (lastRechargeAmountTil == null) {
        break missingId;
      }

      id = R.id.lostPhoneModelEt;
      AirtelTextEditText lostPhoneModelEt = (AirtelTextEditText) ViewBindings.findChildViewById(rootView, id);
      if (lostPhoneModelEt == null) {
        break missingId;
      }

      id = R.id.lostPhoneModelTil;
      AirtelTextInputLayout lostPhoneModelTil = (AirtelTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (lostPhoneModelTil == null) {
        break missingId;
      }

      id = R.id.lostPhoneNameEt;
      AirtelAutoCompleteTextView lostPhoneNameEt = (AirtelAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (lostPhoneNameEt == null) {
        break missingId;
      }

      id = R.id.lostPhoneNameTil;
      AirtelTextInputLayout lostPhoneNameTil = (AirtelTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (lostPhoneNameTil == null) {
        break missingId;
      }

      id = R.id.outsideIndiaRadioButton;
      RadioButton outsideIndiaRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (outsideIndiaRadioButton == null) {
        break missingId;
      }

      // The two containers are searched by id like leaf views, so moving a field view between
      // containers in the layout needs no change here.
      id = R.id.simswapDamageContainer;
      ConstraintLayout simswapDamageContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (simswapDamageContainer == null) {
        break missingId;
      }

      id = R.id.simswapLocationContainer;
      RadioGroup simswapLocationContainer = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (simswapLocationContainer == null) {
        break missingId;
      }

      id = R.id.simswapLocationLabelTv;
      AirtelTextView simswapLocationLabelTv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
      if (simswapLocationLabelTv == null) {
        break missingId;
      }

      id = R.id.simswapLostContainer;
      ConstraintLayout simswapLostContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (simswapLostContainer == null) {
        break missingId;
      }

      id = R.id.stateEt;
      AirtelAutoCompleteTextView stateEt = (AirtelAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (stateEt == null) {
        break missingId;
      }

      id = R.id.stateTil;
      AirtelTextInputLayout stateTil = (AirtelTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateTil == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned a view. The root cast throws
      // ClassCastException if the layout's root is some other ViewGroup type.
      return new SimswapAdditionalDetailsBinding((ConstraintLayout) rootView, benefitCv, cityEt,
          cityTil, damageCategoryEt, damageCategoryTil, damageImagelabelTv, damageSimImageview,
          damageSimNumberEt, damageSimNumberTil, indiaRadioButton, lastRechargeAmountEt,
          lastRechargeAmountTil, lostPhoneModelEt, lostPhoneModelTil, lostPhoneNameEt,
          lostPhoneNameTil, outsideIndiaRadioButton, simswapDamageContainer,
          simswapLocationContainer, simswapLocationLabelTv, simswapLostContainer, stateEt,
          stateTil);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with id/ and
    // the failing view's id name, such as id/cityTil in the example above. The String may share
    // the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return promise. Callers going through either inflate overload
    // get the same exception, raised after the view was already created and, when requested, added
    // to the parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
