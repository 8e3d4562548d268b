/*
 * Binds a profile form layout whose root is a RelativeLayout to fifty-one required child views: a
 * submit button, eight SecureInputView fields, eight TextInputLayout fields, radio controls, two
 * spinners, images and many label and value TextViews. Construction goes through inflate or bind.
 * inflate creates the view tree and then delegates to bind, which resolves each id in declaration
 * order and throws on the first one that cannot be found. Every reference is final and assigned
 * once, so the object is a fixed mapping from one view tree to its views.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances exist only when all fifty-one lookups succeeded, since bind is the sole caller of the
 * private constructor.
 */
public final class FragPmjjbyGetProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * The et fields are typed to SecureInputView, so the view at each of those ids must be that
   * class or a subclass; any other view class there makes the typed lookup in bind throw
   * ClassCastException.
   */
  @NonNull
  public final SecureInputView etGuardianDob;

  @NonNull
  public final SecureInputView etGuardianName;

  @NonNull
  public final SecureInputView etNomineeAddress;

  @NonNull
  public final SecureInputView etNomineeCity;

  @NonNull
  public final SecureInputView etNomineeDob;

  @NonNull
  public final SecureInputView etNomineeName;

  @NonNull
  public final SecureInputView etNomineePin;

  @NonNull
  public final SecureInputView etNomineeState;

  /**
   * Declared as TextInputLayout; a different view class at these ids fails the typed lookup in
   * bind the same way.
   */
  @NonNull
  public final TextInputLayout ilGuardianDob;

  @NonNull
  public final TextInputLayout ilGuardianName;

  @NonNull
  public final TextInputLayout ilNomineeAddress;

  @NonNull
  public final TextInputLayout ilNomineeCity;

  @NonNull
  public final TextInputLayout ilNomineeDob;

  @NonNull
  public final TextInputLayout ilNomineeName;

  @NonNull
  public final TextInputLayout ilNomineePin;

  @NonNull
  public final TextInputLayout ilNomineeState;

  @NonNull
  public final ImageView imgAddress;

  @NonNull
  public final ImageView imgDob;

  @NonNull
  public final ImageView imgName;

  @NonNull
  public final LinearLayout llGuardianAddContainer;

  @NonNull
  public final LinearLayout llNomineeAddressSelection;

  @NonNull
  public final CardView parentCardView;

  @NonNull
  public final RadioButton rbNewAddress;

  @NonNull
  public final RadioButton rbSameAsCustomer;

  /**
   * rgEditAddress is bound independently of rbNewAddress and rbSameAsCustomer; nothing here checks
   * that the buttons sit inside that group.
   */
  @NonNull
  public final RadioGroup rgEditAddress;

  @NonNull
  public final RelativeLayout rlEditAddress;

  @NonNull
  public final RelativeLayout rlNomineeRelation;

  /**
   * Both spinners are bound as found, with no adapter or selection set here.
   */
  @NonNull
  public final Spinner spGuardianRelationship;

  @NonNull
  public final Spinner spNomineeRelationship;

  @NonNull
  public final TextView tvCustomerDOB;

  @NonNull
  public final TextView tvCustomerMobile;

  @NonNull
  public final TextView tvFName;

  /**
   * Bound from R.id.tvGaurdianError, whose spelling it shares; renaming the id in the layout
   * requires changing the reference in bind as well.
   */
  @NonNull
  public final TextView tvGaurdianError;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLName;

  @NonNull
  public final TextView tvLabelAddress;

  @NonNull
  public final TextView tvLabelCustDOB;

  @NonNull
  public final TextView tvLabelCustMobile;

  @NonNull
  public final TextView tvLabelCustName;

  @NonNull
  public final TextView tvLabelFName;

  @NonNull
  public final TextView tvLabelGender;

  @NonNull
  public final TextView tvLabelLName;

  @NonNull
  public final TextView tvLabelMName;

  @NonNull
  public final TextView tvLabelNomAddress;

  @NonNull
  public final TextView tvMName;

  @NonNull
  public final TextView tvNomEditAddress;

  @NonNull
  public final TextView tvNomineeError;

  @NonNull
  public final TextView tvSpinnerHintGuardian;

  @NonNull
  public final TextView tvSpinnerNomineeHint;

  @NonNull
  public final TextView tvUserAddress;

  /**
   * The parameter order must match the argument order in the single call in bind. Many parameters
   * share a type, for example twenty-one TextViews, so swapping two of them would still compile
   * and silently bind the wrong view to a field.
   */
  private FragPmjjbyGetProfileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull SecureInputView etGuardianDob, @NonNull SecureInputView etGuardianName,
      @NonNull SecureInputView etNomineeAddress, @NonNull SecureInputView etNomineeCity,
      @NonNull SecureInputView etNomineeDob, @NonNull SecureInputView etNomineeName,
      @NonNull SecureInputView etNomineePin, @NonNull SecureInputView etNomineeState,
      @NonNull TextInputLayout ilGuardianDob, @NonNull TextInputLayout ilGuardianName,
      @NonNull TextInputLayout ilNomineeAddress, @NonNull TextInputLayout ilNomineeCity,
      @NonNull TextInputLayout ilNomineeDob, @NonNull TextInputLayout ilNomineeName,
      @NonNull TextInputLayout ilNomineePin, @NonNull TextInputLayout ilNomineeState,
      @NonNull ImageView imgAddress, @NonNull ImageView imgDob, @NonNull ImageView imgName,
      @NonNull LinearLayout llGuardianAddContainer,
      @NonNull LinearLayout llNomineeAddressSelection, @NonNull CardView parentCardView,
      @NonNull RadioButton rbNewAddress, @NonNull RadioButton rbSameAsCustomer,
      @NonNull RadioGroup rgEditAddress, @NonNull RelativeLayout rlEditAddress,
      @NonNull RelativeLayout rlNomineeRelation, @NonNull Spinner spGuardianRelationship,
      @NonNull Spinner spNomineeRelationship, @NonNull TextView tvCustomerDOB,
      @NonNull TextView tvCustomerMobile, @NonNull TextView tvFName,
      @NonNull TextView tvGaurdianError, @NonNull TextView tvGender, @NonNull TextView tvLName,
      @NonNull TextView tvLabelAddress, @NonNull TextView tvLabelCustDOB,
      @NonNull TextView tvLabelCustMobile, @NonNull TextView tvLabelCustName,
      @NonNull TextView tvLabelFName, @NonNull TextView tvLabelGender,
      @NonNull TextView tvLabelLName, @NonNull TextView tvLabelMName,
      @NonNull TextView tvLabelNomAddress, @NonNull TextView tvMName,
      @NonNull TextView tvNomEditAddress, @NonNull TextView tvNomineeError,
      @NonNull TextView tvSpinnerHintGuardian, @NonNull TextView tvSpinnerNomineeHint,
      @NonNull TextView tvUserAddress) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etGuardianDob = etGuardianDob;
    this.etGuardianName = etGuardianName;
    this.etNomineeAddress = etNomineeAddress;
    this.etNomineeCity = etNomineeCity;
    this.etNomineeDob = etNomineeDob;
    this.etNomineeName = etNomineeName;
    this.etNomineePin = etNomineePin;
    this.etNomineeState = etNomineeState;
    this.ilGuardianDob = ilGuardianDob;
    this.ilGuardianName = ilGuardianName;
    this.ilNomineeAddress = ilNomineeAddress;
    this.ilNomineeCity = ilNomineeCity;
    this.ilNomineeDob = ilNomineeDob;
    this.ilNomineeName = ilNomineeName;
    this.ilNomineePin = ilNomineePin;
    this.ilNomineeState = ilNomineeState;
    this.imgAddress = imgAddress;
    this.imgDob = imgDob;
    this.imgName = imgName;
    this.llGuardianAddContainer = llGuardianAddContainer;
    this.llNomineeAddressSelection = llNomineeAddressSelection;
    this.parentCardView = parentCardView;
    this.rbNewAddress = rbNewAddress;
    this.rbSameAsCustomer = rbSameAsCustomer;
    this.rgEditAddress = rgEditAddress;
    this.rlEditAddress = rlEditAddress;
    this.rlNomineeRelation = rlNomineeRelation;
    this.spGuardianRelationship = spGuardianRelationship;
    this.spNomineeRelationship = spNomineeRelationship;
    this.tvCustomerDOB = tvCustomerDOB;
    this.tvCustomerMobile = tvCustomerMobile;
    this.tvFName = tvFName;
    this.tvGaurdianError = tvGaurdianError;
    this.tvGender = tvGender;
    this.tvLName = tvLName;
    this.tvLabelAddress = tvLabelAddress;
    this.tvLabelCustDOB = tvLabelCustDOB;
    this.tvLabelCustMobile = tvLabelCustMobile;
    this.tvLabelCustName = tvLabelCustName;
    this.tvLabelFName = tvLabelFName;
    this.tvLabelGender = tvLabelGender;
    this.tvLabelLName = tvLabelLName;
    this.tvLabelMName = tvLabelMName;
    this.tvLabelNomAddress = tvLabelNomAddress;
    this.tvMName = tvMName;
    this.tvNomEditAddress = tvNomEditAddress;
    this.tvNomineeError = tvNomineeError;
    this.tvSpinnerHintGuardian = tvSpinnerHintGuardian;
    this.tvSpinnerNomineeHint = tvSpinnerNomineeHint;
    this.tvUserAddress = tvUserAddress;
  }

  /**
   * Returns the RelativeLayout given to bind, the top of the bound tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPmjjbyGetProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and its own
    // layout_ attributes from the layout are not yet applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPmjjbyGetProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: passing true would make the inflater return the parent
    // instead of the inflated root, and bind would then look up and cast the wrong view. Passing
    // the parent with false still lets the inflater build layout parameters for that container.
    View root = inflater.inflate(R.layout.frag_pmjjby_get_profile, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws only after the root was already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragPmjjbyGetProfileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labelled block to the error path; id then still holds
    // the id being checked, because it is updated before every lookup.
    missingId: {
      // Lookups run in field order, so when several views are missing the message names only the
      // first, for example btnSubmit, and later ids are never examined.
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // findViewById searches rootView and all of its descendants, so a view nested at any depth
      // is found; if the layout reused an id, only one matching view would be returned.
      id = R.id.etGuardianDob;
      SecureInputView etGuardianDob = rootView.findViewById(id);
      if (etGuardianDob == null) {
        break missingId;
      }

      id = R.id.etGuardianName;
      SecureInputView etGuardianName = rootView.findViewById(id);
      if (etGuardianName == null) {
        break missingId;
      }

      id = R.id.etNomineeAddress;
      SecureInputView etNomineeAddress = rootView.findViewById(id);
      if (etNomineeAddress == null) {
        break missingId;
      }

      id = R.id.etNomineeCity;
      SecureInputView etNomineeCity = rootView.findViewById(id);
      if (etNomineeCity == null) {
        break missingId;
      }

      id = R.id.etNomineeDob;
      SecureInputView etNomineeDob = rootView.findViewById(id);
      if (etNomineeDob == null) {
        break missingId;
      }

      id = R.id.etNomineeName;
      SecureInputView etNomineeName = rootView.findViewById(id);
      if (etNomineeName == null) {
        break missingId;
      }

      id = R.id.etNomineePin;
      SecureInputView etNomineePin = rootView.findViewById(id);
      if (etNomineePin == null) {
        break missingId;
      }

      id = R.id.etNomineeState;
      SecureInputView etNomineeState = rootView.findViewById(id);
      if (etNomineeState == null) {
        break missingId;
      }

      // The il fields are bound from snake_case ids such as R.id.il_guardian_dob, so the id
      // spelling differs from the field name; searching the layout for the field name will not
      // find the view.
      id = R.id.il_guardian_dob;
      TextInputLayout ilGuardianDob = rootView.findViewById(id);
      if (ilGuardianDob == null) {
        break missingId;
      }

      id = R.id.il_guardian_name;
      TextInputLayout ilGuardianName = rootView.findViewById(id);
      if (ilGuardianName == null) {
        break missingId;
      }

      id = R.id.il_nominee_address;
      TextInputLayout ilNomineeAddress = rootView.findViewById(id);
      if (ilNomineeAddress == null) {
        break missingId;
      }

      id = R.id.il_nominee_city;
      TextInputLayout ilNomineeCity = rootView.findViewById(id);
      if (ilNomineeCity == null) {
        break missingId;
      }

      id = R.id.il_nominee_dob;
      TextInputLayout ilNomineeDob = rootView.findViewById(id);
      if (ilNomineeDob == null) {
        break missingId;
      }

      id = R.id.il_nominee_name;
      TextInputLayout ilNomineeName = rootView.findViewById(id);
      if (ilNomineeName == null) {
        break missingId;
      }

      id = R.id.il_nominee_pin;
      TextInputLayout ilNomineePin = rootView.findViewById(id);
      if (ilNomineePin == null) {
        break missingId;
      }

      id = R.id.il_nominee_state;
      TextInputLayout ilNomineeState = rootView.findViewById(id);
      if (ilNomineeState == null) {
        break missingId;
      }

      id = R.id.img_address;
      ImageView imgAddress = rootView.findViewById(id);
      if (imgAddress == null) {
        break missingId;
      }

      id = R.id.img_dob;
      ImageView imgDob = rootView.findViewById(id);
      if (imgDob == null) {
        break missingId;
      }

      id = R.id.img_name;
      ImageView imgName = rootView.findViewById(id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.llGuardianAddContainer;
      LinearLayout llGuardianAddContainer = rootView.findViewById(id);
      if (llGuardianAddContainer == null) {
        break missingId;
      }

      id = R.id.llNomineeAddressSelection;
      LinearLayout llNomineeAddressSelection = rootView.findViewById(id);
      if (llNomineeAddressSelection == null) {
        break missingId;
      }

      // If the first twenty-two views are found but parentCardView is absent, id is
      // R.id.parentCardView when the block exits, and the exception message names that id.
      id = R.id.parentCardView;
      CardView parentCardView = rootView.findViewById(id);
      if (parentCardView == null) {
        break missingId;
      }

      id = R.id.rbNewAddress;
      RadioButton rbNewAddress = rootView.findViewById(id);
      if (rbNewAddress == null) {
        break missingId;
      }

      id = R.id.rbSameAsCustomer;
      RadioButton rbSameAsCustomer = rootView.findViewById(id);
      if (rbSameAsCustomer == null) {
        break missingId;
      }

      id = R.id.rgEditAddress;
      RadioGroup rgEditAddress = rootView.findViewById(id);
      if (rgEditAddress == null) {
        break missingId;
      }

      id = R.id.rlEditAddress;
      RelativeLayout rlEditAddress = rootView.findViewById(id);
      if (rlEditAddress == null) {
        break missingId;
      }

      id = R.id.rlNomineeRelation;
      RelativeLayout rlNomineeRelation = rootView.findViewById(id);
      if (rlNomineeRelation == null) {
        break missingId;
      }

      // The variable's type drives the cast on this lookup, so the view at this id must be a
      // Spinner or a subclass.
      id = R.id.spGuardianRelationship;
      Spinner spGuardianRelationship = rootView.findViewById(id);
      if (spGuardianRelationship == null) {
        break missingId;
      }

      id = R.id.spNomineeRelationship;
      Spinner spNomineeRelationship = rootView.findViewById(id);
      if (spNomineeRelationship == null) {
        break missingId;
      }

      id = R.id.tvCustomerDOB;
      TextView tvCustomerDOB = rootView.findViewById(id);
      if (tvCustomerDOB == null) {
        break missingId;
      }

      id = R.id.tvCustomerMobile;
      TextView tvCustomerMobile = rootView.findViewById(id);
      if (tvCustomerMobile == null) {
        break missingId;
      }

      id = R.id.tvFName;
      TextView tvFName = rootView.findViewById(id);
      if (tvFName == null) {
        break missingId;
      }

      id = R.id.tvGaurdianError;
      TextView tvGaurdianError = rootView.findViewById(id);
      if (tvGaurdianError == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvLName;
      TextView tvLName = rootView.findViewById(id);
      if (tvLName == null) {
        break missingId;
      }

      id = R.id.tvLabelAddress;
      TextView tvLabelAddress = rootView.findViewById(id);
      if (tvLabelAddress == null) {
        break missingId;
      }

      id = R.id.tvLabelCustDOB;
      TextView tvLabelCustDOB = rootView.findViewById(id);
      if (tvLabelCustDOB == null) {
        break missingId;
      }

      id = R.id.tvLabelCustMobile;
      TextView tvLabelCustMobile = rootView.findViewById(id);
      if (tvLabelCustMobile == null) {
        break missingId;
      }

      id = R.id.tvLabelCustName;
      TextView tvLabelCustName = rootView.findViewById(id);
      if (tvLabelCustName == null) {
        break missingId;
      }

      id = R.id.tvLabelFName;
      TextView tvLabelFName = rootView.findViewById(id);
      if (tvLabelFName == null) {
        break missingId;
      }

      id = R.id.tvLabelGender;
      TextView tvLabelGender = rootView.findViewById(id);
      if (tvLabelGender == null) {
        break missingId;
      }

      id = R.id.tvLabelLName;
      TextView tvLabelLName = rootView.findViewById(id);
      if (tvLabelLName == null) {
        break missingId;
      }

      id = R.id.tvLabelMName;
      TextView tvLabelMName = rootView.findViewById(id);
      if (tvLabelMName == null) {
        break missingId;
      }

      id = R.id.tvLabelNomAddress;
      TextView tvLabelNomAddress = rootView.findViewById(id);
      if (tvLabelNomAddress == null) {
        break missingId;
      }

      id = R.id.tvMName;
      TextView tvMName = rootView.findViewById(id);
      if (tvMName == null) {
        break missingId;
      }

      id = R.id.tvNomEditAddress;
      TextView tvNomEditAddress = rootView.findViewById(id);
      if (tvNomEditAddress == null) {
        break missingId;
      }

      id = R.id.tvNomineeError;
      TextView tvNomineeError = rootView.findViewById(id);
      if (tvNomineeError == null) {
        break missingId;
      }

      id = R.id.tvSpinnerHintGuardian;
      TextView tvSpinnerHintGuardian = rootView.findViewById(id);
      if (tvSpinnerHintGuardian == null) {
        break missingId;
      }

      id = R.id.tvSpinnerNomineeHint;
      TextView tvSpinnerNomineeHint = rootView.findViewById(id);
      if (tvSpinnerNomineeHint == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all fifty-one views are non-null and the
      // constructor call below can run.
      id = R.id.tvUserAddress;
      TextView tvUserAddress = rootView.findViewById(id);
      if (tvUserAddress == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout; any other root class throws ClassCastException
      // here, after all child lookups succeeded, which is an error distinct from the missing-view
      // one below.
      return new FragPmjjbyGetProfileBinding((RelativeLayout) rootView, btnSubmit, etGuardianDob,
          etGuardianName, etNomineeAddress, etNomineeCity, etNomineeDob, etNomineeName,
          etNomineePin, etNomineeState, ilGuardianDob, ilGuardianName, ilNomineeAddress,
          ilNomineeCity, ilNomineeDob, ilNomineeName, ilNomineePin, ilNomineeState, imgAddress,
          imgDob, imgName, llGuardianAddContainer, llNomineeAddressSelection, parentCardView,
          rbNewAddress, rbSameAsCustomer, rgEditAddress, rlEditAddress, rlNomineeRelation,
          spGuardianRelationship, spNomineeRelationship, tvCustomerDOB, tvCustomerMobile, tvFName,
          tvGaurdianError, tvGender, tvLName, tvLabelAddress, tvLabelCustDOB, tvLabelCustMobile,
          tvLabelCustName, tvLabelFName, tvLabelGender, tvLabelLName, tvLabelMName,
          tvLabelNomAddress, tvMName, tvNomEditAddress, tvNomineeError, tvSpinnerHintGuardian,
          tvSpinnerNomineeHint, tvUserAddress);
    }
    // getResourceName turns the numeric id into its full package, type and entry name; this call
    // throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers are not forced to declare or catch the case
    // of a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
