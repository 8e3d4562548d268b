/*
 * Gives typed access to the views of the frag_pmjjby_summary_authenticate layout, so callers do
 * not need findViewById calls of their own. Both inflate overloads inflate the layout and can add
 * it to a parent. They then pass the root to bind, which looks up each required ID under it and
 * only then calls the private constructor to store every view in a final field. A finished
 * instance holds no null view and never changes after construction. If any ID is absent, bind
 * throws an exception and no binding is returned.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * getRoot meets the ViewBinding contract by returning the view that was passed to bind.
 */
public final class FragPmjjbySummaryAuthenticateBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to RelativeLayout. If the layout's root is any other
   * type, bind throws a ClassCastException at the constructor call, after every lookup has already
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view found under the R.id entry of the same name, so btnProceed
   * comes from R.id.btnProceed. The field, the constructor parameter and the local variable in
   * bind all use that one name.
   */
  @NonNull
  public final Button btnProceed;

  /**
   * The three CheckBox fields are looked up and stored like the others. Nothing here reads or sets
   * their checked state; that is left to the code that owns the binding.
   */
  @NonNull
  public final CheckBox cbBiometricConsent;

  @NonNull
  public final CheckBox cbPaymentConsent;

  @NonNull
  public final CheckBox cbTermCondConsent;

  /**
   * llGuardianConstainer and the three LinearLayouts after it are required views, just like the
   * rest. bind fails if any of them is missing, so every configuration-specific copy of this
   * layout must declare all four IDs.
   */
  @NonNull
  public final LinearLayout llGuardianConstainer;

  @NonNull
  public final LinearLayout llGuardianDob;

  @NonNull
  public final LinearLayout llGuardianName;

  @NonNull
  public final LinearLayout llGuardianRelationShip;

  @NonNull
  public final ScrollView parentScrollView;

  /**
   * This ID is looked up like any child ID. findViewById also tests the root view itself, so this
   * field can point to the root when the root carries this ID.
   */
  @NonNull
  public final RelativeLayout rlPmjjbySummaryParent;

  @NonNull
  public final TextView tvBioConDescription;

  @NonNull
  public final TextView tvCustomerMobile;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFName;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGuardianDob;

  @NonNull
  public final TextView tvGuardianName;

  @NonNull
  public final TextView tvGuardianRelationship;

  @NonNull
  public final TextView tvInsurancePeriod;

  @NonNull
  public final TextView tvLName;

  @NonNull
  public final TextView tvLabelAddress;

  @NonNull
  public final TextView tvLabelCustMobile;

  @NonNull
  public final TextView tvLabelCustName;

  @NonNull
  public final TextView tvLabelFName;

  @NonNull
  public final TextView tvLabelGender;

  @NonNull
  public final TextView tvLabelGuardianDob;

  @NonNull
  public final TextView tvLabelGuardianName;

  @NonNull
  public final TextView tvLabelGuardianRel;

  @NonNull
  public final TextView tvLabelInsurancePeriod;

  @NonNull
  public final TextView tvLabelLName;

  @NonNull
  public final TextView tvLabelMName;

  @NonNull
  public final TextView tvLabelNomineeAddr;

  @NonNull
  public final TextView tvLabelNomineeDob;

  @NonNull
  public final TextView tvLabelNomineeName;

  @NonNull
  public final TextView tvLabelNomineeRel;

  @NonNull
  public final TextView tvLabelPreAmount;

  @NonNull
  public final TextView tvLabelSumAssured;

  @NonNull
  public final TextView tvMName;

  @NonNull
  public final TextView tvNomineeAddress;

  @NonNull
  public final TextView tvNomineeDob;

  @NonNull
  public final TextView tvNomineeName;

  @NonNull
  public final TextView tvNomineeRelation;

  @NonNull
  public final TextView tvPaymentDescription;

  @NonNull
  public final TextView tvPremiumAmount;

  @NonNull
  public final TextView tvPremiumCommission;

  @NonNull
  public final TextView tvSumAssured;

  @NonNull
  public final TextView tvTermCondDescription;

  @NonNull
  public final TextView tvUserAddress;

  /**
   * Takes the root plus one argument per field, matched by position in field order. 39 of the
   * arguments are TextViews, so swapping two of them, here or at the call in bind, still compiles
   * but binds views to the wrong fields.
   */
  private FragPmjjbySummaryAuthenticateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnProceed, @NonNull CheckBox cbBiometricConsent,
      @NonNull CheckBox cbPaymentConsent, @NonNull CheckBox cbTermCondConsent,
      @NonNull LinearLayout llGuardianConstainer, @NonNull LinearLayout llGuardianDob,
      @NonNull LinearLayout llGuardianName, @NonNull LinearLayout llGuardianRelationShip,
      @NonNull ScrollView parentScrollView, @NonNull RelativeLayout rlPmjjbySummaryParent,
      @NonNull TextView tvBioConDescription, @NonNull TextView tvCustomerMobile,
      @NonNull TextView tvEmailId, @NonNull TextView tvError, @NonNull TextView tvFName,
      @NonNull TextView tvGender, @NonNull TextView tvGuardianDob, @NonNull TextView tvGuardianName,
      @NonNull TextView tvGuardianRelationship, @NonNull TextView tvInsurancePeriod,
      @NonNull TextView tvLName, @NonNull TextView tvLabelAddress,
      @NonNull TextView tvLabelCustMobile, @NonNull TextView tvLabelCustName,
      @NonNull TextView tvLabelFName, @NonNull TextView tvLabelGender,
      @NonNull TextView tvLabelGuardianDob, @NonNull TextView tvLabelGuardianName,
      @NonNull TextView tvLabelGuardianRel, @NonNull TextView tvLabelInsurancePeriod,
      @NonNull TextView tvLabelLName, @NonNull TextView tvLabelMName,
      @NonNull TextView tvLabelNomineeAddr, @NonNull TextView tvLabelNomineeDob,
      @NonNull TextView tvLabelNomineeName, @NonNull TextView tvLabelNomineeRel,
      @NonNull TextView tvLabelPreAmount, @NonNull TextView tvLabelSumAssured,
      @NonNull TextView tvMName, @NonNull TextView tvNomineeAddress, @NonNull TextView tvNomineeDob,
      @NonNull TextView tvNomineeName, @NonNull TextView tvNomineeRelation,
      @NonNull TextView tvPaymentDescription, @NonNull TextView tvPremiumAmount,
      @NonNull TextView tvPremiumCommission, @NonNull TextView tvSumAssured,
      @NonNull TextView tvTermCondDescription, @NonNull TextView tvUserAddress) {
    // No null checks happen here. The @NonNull promise on every field depends on bind having
    // rejected each missing view before it calls this constructor.
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.cbBiometricConsent = cbBiometricConsent;
    this.cbPaymentConsent = cbPaymentConsent;
    this.cbTermCondConsent = cbTermCondConsent;
    this.llGuardianConstainer = llGuardianConstainer;
    this.llGuardianDob = llGuardianDob;
    this.llGuardianName = llGuardianName;
    this.llGuardianRelationShip = llGuardianRelationShip;
    this.parentScrollView = parentScrollView;
    this.rlPmjjbySummaryParent = rlPmjjbySummaryParent;
    this.tvBioConDescription = tvBioConDescription;
    this.tvCustomerMobile = tvCustomerMobile;
    this.tvEmailId = tvEmailId;
    this.tvError = tvError;
    this.tvFName = tvFName;
    this.tvGender = tvGender;
    this.tvGuardianDob = tvGuardianDob;
    this.tvGuardianName = tvGuardianName;
    this.tvGuardianRelationship = tvGuardianRelationship;
    this.tvInsurancePeriod = tvInsurancePeriod;
    this.tvLName = tvLName;
    this.tvLabelAddress = tvLabelAddress;
    this.tvLabelCustMobile = tvLabelCustMobile;
    this.tvLabelCustName = tvLabelCustName;
    this.tvLabelFName = tvLabelFName;
    this.tvLabelGender = tvLabelGender;
    this.tvLabelGuardianDob = tvLabelGuardianDob;
    this.tvLabelGuardianName = tvLabelGuardianName;
    this.tvLabelGuardianRel = tvLabelGuardianRel;
    this.tvLabelInsurancePeriod = tvLabelInsurancePeriod;
    this.tvLabelLName = tvLabelLName;
    this.tvLabelMName = tvLabelMName;
    this.tvLabelNomineeAddr = tvLabelNomineeAddr;
    this.tvLabelNomineeDob = tvLabelNomineeDob;
    this.tvLabelNomineeName = tvLabelNomineeName;
    this.tvLabelNomineeRel = tvLabelNomineeRel;
    this.tvLabelPreAmount = tvLabelPreAmount;
    this.tvLabelSumAssured = tvLabelSumAssured;
    this.tvMName = tvMName;
    this.tvNomineeAddress = tvNomineeAddress;
    this.tvNomineeDob = tvNomineeDob;
    this.tvNomineeName = tvNomineeName;
    this.tvNomineeRelation = tvNomineeRelation;
    this.tvPaymentDescription = tvPaymentDescription;
    this.tvPremiumAmount = tvPremiumAmount;
    this.tvPremiumCommission = tvPremiumCommission;
    this.tvSumAssured = tvSumAssured;
    this.tvTermCondDescription = tvTermCondDescription;
    this.tvUserAddress = tvUserAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent. With a null parent, LayoutInflater ignores the layout_
   * attributes on the root element, so the caller must supply layout params when it later adds
   * getRoot() to a container.
   */
  @NonNull
  public static FragPmjjbySummaryAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPmjjbySummaryAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root and not the parent.
    // With true, LayoutInflater would return the parent, and bind would search from the wrong view
    // and cast the parent to RelativeLayout. Passing parent still lets the inflater build layout
    // params that suit that parent.
    View root = inflater.inflate(R.layout.frag_pmjjby_summary_authenticate, parent, false);
    if (attachToParent) {
      // parent must not be null whenever attachToParent is true. It is marked @Nullable but is
      // dereferenced here without a check, which throws a NullPointerException.
      parent.addView(root);
    }
    // addView does not replace the views inside root, so bind finds the same objects whether it
    // runs before or after attaching.
    return bind(root);
  }

  @NonNull
  public static FragPmjjbySummaryAuthenticateBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block is a single exit for failure. Any lookup that returns null breaks out to
    // the code after the block and skips the return. id is assigned before each lookup, so after a
    // break it still holds the ID that failed. If both tvError and tvUserAddress were missing,
    // only tvError would be reported, because its check comes first.
    missingId: {
      // The order of these checks decides which missing ID is reported first. To add a view, add a
      // lookup here, a field, a constructor parameter, and an argument in the matching position of
      // the constructor call below.
      id = R.id.btnProceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cbBiometricConsent;
      CheckBox cbBiometricConsent = rootView.findViewById(id);
      if (cbBiometricConsent == null) {
        break missingId;
      }

      id = R.id.cbPaymentConsent;
      CheckBox cbPaymentConsent = rootView.findViewById(id);
      if (cbPaymentConsent == null) {
        break missingId;
      }

      id = R.id.cbTermCondConsent;
      CheckBox cbTermCondConsent = rootView.findViewById(id);
      if (cbTermCondConsent == null) {
        break missingId;
      }

      id = R.id.llGuardianConstainer;
      LinearLayout llGuardianConstainer = rootView.findViewById(id);
      if (llGuardianConstainer == null) {
        break missingId;
      }

      id = R.id.llGuardianDob;
      LinearLayout llGuardianDob = rootView.findViewById(id);
      if (llGuardianDob == null) {
        break missingId;
      }

      id = R.id.llGuardianName;
      LinearLayout llGuardianName = rootView.findViewById(id);
      if (llGuardianName == null) {
        break missingId;
      }

      id = R.id.llGuardianRelationShip;
      LinearLayout llGuardianRelationShip = rootView.findViewById(id);
      if (llGuardianRelationShip == null) {
        break missingId;
      }

      id = R.id.parentScrollView;
      ScrollView parentScrollView = rootView.findViewById(id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.rlPmjjbySummaryParent;
      RelativeLayout rlPmjjbySummaryParent = rootView.findViewById(id);
      if (rlPmjjbySummaryParent == null) {
        break missingId;
      }

      id = R.id.tvBioConDescription;
      TextView tvBioConDescription = rootView.findViewById(id);
      if (tvBioConDescription == null) {
        break missingId;
      }

      id = R.id.tvCustomerMobile;
      TextView tvCustomerMobile = rootView.findViewById(id);
      if (tvCustomerMobile == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      TextView tvEmailId = rootView.findViewById(id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvFName;
      TextView tvFName = rootView.findViewById(id);
      if (tvFName == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGuardianDob;
      TextView tvGuardianDob = rootView.findViewById(id);
      if (tvGuardianDob == null) {
        break missingId;
      }

      id = R.id.tvGuardianName;
      TextView tvGuardianName = rootView.findViewById(id);
      if (tvGuardianName == null) {
        break missingId;
      }

      id = R.id.tvGuardianRelationship;
      TextView tvGuardianRelationship = rootView.findViewById(id);
      if (tvGuardianRelationship == null) {
        break missingId;
      }

      id = R.id.tvInsurancePeriod;
      TextView tvInsurancePeriod = rootView.findViewById(id);
      if (tvInsurancePeriod == null) {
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

      id = R.id.tvLabelGuardianDob;
      TextView tvLabelGuardianDob = rootView.findViewById(id);
      if (tvLabelGuardianDob == null) {
        break missingId;
      }

      id = R.id.tvLabelGuardianName;
      TextView tvLabelGuardianName = rootView.findViewById(id);
      if (tvLabelGuardianName == null) {
        break missingId;
      }

      id = R.id.tvLabelGuardianRel;
      TextView tvLabelGuardianRel = rootView.findViewById(id);
      if (tvLabelGuardianRel == null) {
        break missingId;
      }

      id = R.id.tvLabelInsurancePeriod;
      TextView tvLabelInsurancePeriod = rootView.findViewById(id);
      if (tvLabelInsurancePeriod == null) {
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

      id = R.id.tvLabelNomineeAddr;
      TextView tvLabelNomineeAddr = rootView.findViewById(id);
      if (tvLabelNomineeAddr == null) {
        break missingId;
      }

      id = R.id.tvLabelNomineeDob;
      TextView tvLabelNomineeDob = rootView.findViewById(id);
      if (tvLabelNomineeDob == null) {
        break missingId;
      }

      id = R.id.tvLabelNomineeName;
      TextView tvLabelNomineeName = rootView.findViewById(id);
      if (tvLabelNomineeName == null) {
        break missingId;
      }

      id = R.id.tvLabelNomineeRel;
      TextView tvLabelNomineeRel = rootView.findViewById(id);
      if (tvLabelNomineeRel == null) {
        break missingId;
      }

      id = R.id.tvLabelPreAmount;
      TextView tvLabelPreAmount = rootView.findViewById(id);
      if (tvLabelPreAmount == null) {
        break missingId;
      }

      id = R.id.tvLabelSumAssured;
      TextView tvLabelSumAssured = rootView.findViewById(id);
      if (tvLabelSumAssured == null) {
        break missingId;
      }

      id = R.id.tvMName;
      TextView tvMName = rootView.findViewById(id);
      if (tvMName == null) {
        break missingId;
      }

      id = R.id.tvNomineeAddress;
      TextView tvNomineeAddress = rootView.findViewById(id);
      if (tvNomineeAddress == null) {
        break missingId;
      }

      id = R.id.tvNomineeDob;
      TextView tvNomineeDob = rootView.findViewById(id);
      if (tvNomineeDob == null) {
        break missingId;
      }

      id = R.id.tvNomineeName;
      TextView tvNomineeName = rootView.findViewById(id);
      if (tvNomineeName == null) {
        break missingId;
      }

      id = R.id.tvNomineeRelation;
      TextView tvNomineeRelation = rootView.findViewById(id);
      if (tvNomineeRelation == null) {
        break missingId;
      }

      id = R.id.tvPaymentDescription;
      TextView tvPaymentDescription = rootView.findViewById(id);
      if (tvPaymentDescription == null) {
        break missingId;
      }

      id = R.id.tvPremiumAmount;
      TextView tvPremiumAmount = rootView.findViewById(id);
      if (tvPremiumAmount == null) {
        break missingId;
      }

      id = R.id.tvPremiumCommission;
      TextView tvPremiumCommission = rootView.findViewById(id);
      if (tvPremiumCommission == null) {
        break missingId;
      }

      id = R.id.tvSumAssured;
      TextView tvSumAssured = rootView.findViewById(id);
      if (tvSumAssured == null) {
        break missingId;
      }

      id = R.id.tvTermCondDescription;
      TextView tvTermCondDescription = rootView.findViewById(id);
      if (tvTermCondDescription == null) {
        break missingId;
      }

      id = R.id.tvUserAddress;
      TextView tvUserAddress = rootView.findViewById(id);
      if (tvUserAddress == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order, which is also the order of the
      // lookups above. The RelativeLayout cast is the only type check on the root.
      return new FragPmjjbySummaryAuthenticateBinding((RelativeLayout) rootView, btnProceed,
          cbBiometricConsent, cbPaymentConsent, cbTermCondConsent, llGuardianConstainer,
          llGuardianDob, llGuardianName, llGuardianRelationShip, parentScrollView,
          rlPmjjbySummaryParent, tvBioConDescription, tvCustomerMobile, tvEmailId, tvError, tvFName,
          tvGender, tvGuardianDob, tvGuardianName, tvGuardianRelationship, tvInsurancePeriod,
          tvLName, tvLabelAddress, tvLabelCustMobile, tvLabelCustName, tvLabelFName, tvLabelGender,
          tvLabelGuardianDob, tvLabelGuardianName, tvLabelGuardianRel, tvLabelInsurancePeriod,
          tvLabelLName, tvLabelMName, tvLabelNomineeAddr, tvLabelNomineeDob, tvLabelNomineeName,
          tvLabelNomineeRel, tvLabelPreAmount, tvLabelSumAssured, tvMName, tvNomineeAddress,
          tvNomineeDob, tvNomineeName, tvNomineeRelation, tvPaymentDescription, tvPremiumAmount,
          tvPremiumCommission, tvSumAssured, tvTermCondDescription, tvUserAddress);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the failure names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.zalmevex.apblib:id/tvError".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
