/*
 * Binds the frag_pmjjby_renew_summary_auth layout by finding 42 views under a RelativeLayout root
 * and storing each in a public final field. They are a Button, three CheckBoxes, four
 * LinearLayouts, a ScrollView, another RelativeLayout and 32 TextViews. Both inflate overloads
 * inflate the layout detached and pass the root to bind, which checks every id in a fixed order
 * and only then calls the private constructor. A single absent id aborts the whole binding with a
 * NullPointerException naming it, so no partially filled object is created. The object keeps a
 * strong reference to each view while it is reachable.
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

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragPmjjbyRenewSummaryAuthBinding implements ViewBinding {
  /**
   * Kept apart from the 42 looked-up views: it is the view bind receives rather than one found by
   * id, and getRoot returns it.
   */
  private final RelativeLayout rootView;

  /**
   * btnProceed, tvError and rlPmjjbySummaryParent use the same R.id constants as the payment
   * container binding. Because ids are shared across layouts, each binding relies on bind
   * searching only under its own root.
   */
  public final Button btnProceed;

  public final CheckBox cbBiometricConsent;

  public final CheckBox cbPaymentConsent;

  public final CheckBox cbTermCondConsent;

  public final LinearLayout llGuardianConstainer;

  public final LinearLayout llGuardianDob;

  public final LinearLayout llGuardianName;

  public final LinearLayout llGuardianRelationShip;

  public final ScrollView parentScrollView;

  public final RelativeLayout rlPmjjbySummaryParent;

  public final TextView tvBioConDescription;

  public final TextView tvCoiNumber;

  public final TextView tvCustomerMobile;

  public final TextView tvEmailId;

  public final TextView tvError;

  public final TextView tvGuardianDob;

  public final TextView tvGuardianName;

  public final TextView tvGuardianRelationship;

  public final TextView tvInsCover;

  public final TextView tvLabelCoiNumber;

  public final TextView tvLabelCustMobile;

  public final TextView tvLabelEmail;

  public final TextView tvLabelGuardianDob;

  public final TextView tvLabelGuardianName;

  public final TextView tvLabelGuardianRel;

  public final TextView tvLabelInsCover;

  public final TextView tvLabelName;

  public final TextView tvLabelNomineeAddr;

  public final TextView tvLabelNomineeDob;

  public final TextView tvLabelNomineeName;

  public final TextView tvLabelNomineeRel;

  public final TextView tvLabelPolicy;

  public final TextView tvLabelRequiredPremium;

  public final TextView tvName;

  public final TextView tvNomineeAddress;

  public final TextView tvNomineeDob;

  public final TextView tvNomineeName;

  public final TextView tvNomineeRelation;

  public final TextView tvPaymentDescription;

  public final TextView tvPremiumCommission;

  public final TextView tvRequiredPremium;

  public final TextView tvTermCondDescription;

  /**
   * Private, so the only caller is bind, and every argument it receives has already been checked
   * non-null; the root comes first, then the 42 views in field order.
   */
  private FragPmjjbyRenewSummaryAuthBinding(RelativeLayout rootView,
      Button btnProceed, CheckBox cbBiometricConsent,
      CheckBox cbPaymentConsent, CheckBox cbTermCondConsent,
      LinearLayout llGuardianConstainer, LinearLayout llGuardianDob,
      LinearLayout llGuardianName, LinearLayout llGuardianRelationShip,
      ScrollView parentScrollView, RelativeLayout rlPmjjbySummaryParent,
      TextView tvBioConDescription, TextView tvCoiNumber,
      TextView tvCustomerMobile, TextView tvEmailId,
      TextView tvError, TextView tvGuardianDob,
      TextView tvGuardianName, TextView tvGuardianRelationship,
      TextView tvInsCover, TextView tvLabelCoiNumber,
      TextView tvLabelCustMobile, TextView tvLabelEmail,
      TextView tvLabelGuardianDob, TextView tvLabelGuardianName,
      TextView tvLabelGuardianRel, TextView tvLabelInsCover,
      TextView tvLabelName, TextView tvLabelNomineeAddr,
      TextView tvLabelNomineeDob, TextView tvLabelNomineeName,
      TextView tvLabelNomineeRel, TextView tvLabelPolicy,
      TextView tvLabelRequiredPremium, TextView tvName,
      TextView tvNomineeAddress, TextView tvNomineeDob,
      TextView tvNomineeName, TextView tvNomineeRelation,
      TextView tvPaymentDescription, TextView tvPremiumCommission,
      TextView tvRequiredPremium, TextView tvTermCondDescription) {
    // Each field is assigned once here and is final, so a binding always points at the views of
    // the tree it was built from; a re-inflated layout needs a new binding.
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
    this.tvCoiNumber = tvCoiNumber;
    this.tvCustomerMobile = tvCustomerMobile;
    this.tvEmailId = tvEmailId;
    this.tvError = tvError;
    this.tvGuardianDob = tvGuardianDob;
    this.tvGuardianName = tvGuardianName;
    this.tvGuardianRelationship = tvGuardianRelationship;
    this.tvInsCover = tvInsCover;
    this.tvLabelCoiNumber = tvLabelCoiNumber;
    this.tvLabelCustMobile = tvLabelCustMobile;
    this.tvLabelEmail = tvLabelEmail;
    this.tvLabelGuardianDob = tvLabelGuardianDob;
    this.tvLabelGuardianName = tvLabelGuardianName;
    this.tvLabelGuardianRel = tvLabelGuardianRel;
    this.tvLabelInsCover = tvLabelInsCover;
    this.tvLabelName = tvLabelName;
    this.tvLabelNomineeAddr = tvLabelNomineeAddr;
    this.tvLabelNomineeDob = tvLabelNomineeDob;
    this.tvLabelNomineeName = tvLabelNomineeName;
    this.tvLabelNomineeRel = tvLabelNomineeRel;
    this.tvLabelPolicy = tvLabelPolicy;
    this.tvLabelRequiredPremium = tvLabelRequiredPremium;
    this.tvName = tvName;
    this.tvNomineeAddress = tvNomineeAddress;
    this.tvNomineeDob = tvNomineeDob;
    this.tvNomineeName = tvNomineeName;
    this.tvNomineeRelation = tvNomineeRelation;
    this.tvPaymentDescription = tvPaymentDescription;
    this.tvPremiumCommission = tvPremiumCommission;
    this.tvRequiredPremium = tvRequiredPremium;
    this.tvTermCondDescription = tvTermCondDescription;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root gets no layout
   * parameters from a container.
   */
  public static FragPmjjbyRenewSummaryAuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragPmjjbyRenewSummaryAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root. Asking it to attach
    // would make it return parent instead, which bind would then search and try to cast.
    View root = inflater.inflate(R.layout.frag_pmjjby_renew_summary_auth, parent, false);
    if (attachToParent) {
      // Attaching by hand leaves the return value unchanged; parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; it inflates nothing itself and returns a
   * new binding on each call.
   */
  public static FragPmjjbyRenewSummaryAuthBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so at a break it still holds the id whose view was
    // null, which the code after the block turns into a name.
    missingId: {
      id = R.id.btnProceed;
      // findViewById is generic, so assigning to Button is a checked cast. If the layout declares
      // another class under this id, the line throws ClassCastException rather than the
      // missing-view error.
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cbBiometricConsent;
      CheckBox cbBiometricConsent = rootView.findViewById(id);
      if (cbBiometricConsent == null) {
        break missingId;
      }

      // Third of 42 lookups. If the layout drops cbPaymentConsent, binding stops here after
      // btnProceed and cbBiometricConsent succeeded, and the remaining 39 lookups are skipped.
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

      // parentScrollView is a separate view from rootView; the root itself is never looked up by
      // id, only cast when the object is built.
      id = R.id.parentScrollView;
      ScrollView parentScrollView = rootView.findViewById(id);
      if (parentScrollView == null) {
        break missingId;
      }

      // If the tree holds two views with this id, for instance through an included layout,
      // findViewById returns the first one it meets and the other is never bound.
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

      id = R.id.tvCoiNumber;
      TextView tvCoiNumber = rootView.findViewById(id);
      if (tvCoiNumber == null) {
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

      // A view whose visibility is GONE is still found by findViewById, so a required field means
      // the view must exist in the XML, not that it is shown.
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

      id = R.id.tvInsCover;
      TextView tvInsCover = rootView.findViewById(id);
      if (tvInsCover == null) {
        break missingId;
      }

      // Label and value TextViews, such as tvLabelCoiNumber and tvCoiNumber, are independent
      // lookups; removing only one of a pair from the XML still fails the whole binding.
      id = R.id.tvLabelCoiNumber;
      TextView tvLabelCoiNumber = rootView.findViewById(id);
      if (tvLabelCoiNumber == null) {
        break missingId;
      }

      id = R.id.tvLabelCustMobile;
      TextView tvLabelCustMobile = rootView.findViewById(id);
      if (tvLabelCustMobile == null) {
        break missingId;
      }

      id = R.id.tvLabelEmail;
      TextView tvLabelEmail = rootView.findViewById(id);
      if (tvLabelEmail == null) {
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

      id = R.id.tvLabelInsCover;
      TextView tvLabelInsCover = rootView.findViewById(id);
      if (tvLabelInsCover == null) {
        break missingId;
      }

      id = R.id.tvLabelName;
      TextView tvLabelName = rootView.findViewById(id);
      if (tvLabelName == null) {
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

      id = R.id.tvLabelPolicy;
      TextView tvLabelPolicy = rootView.findViewById(id);
      if (tvLabelPolicy == null) {
        break missingId;
      }

      id = R.id.tvLabelRequiredPremium;
      TextView tvLabelRequiredPremium = rootView.findViewById(id);
      if (tvLabelRequiredPremium == null) {
        break missingId;
      }

      // Checks run in the order of the field list, which is alphabetical by field name, so the
      // exception names the alphabetically first absent view wherever it sits in the layout.
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      id = R.id.tvPremiumCommission;
      TextView tvPremiumCommission = rootView.findViewById(id);
      if (tvPremiumCommission == null) {
        break missingId;
      }

      id = R.id.tvRequiredPremium;
      TextView tvRequiredPremium = rootView.findViewById(id);
      if (tvRequiredPremium == null) {
        break missingId;
      }

      id = R.id.tvTermCondDescription;
      TextView tvTermCondDescription = rootView.findViewById(id);
      if (tvTermCondDescription == null) {
        break missingId;
      }

      // Argument order must mirror the constructor's parameter list exactly. The compiler only
      // checks types, so with 32 TextView arguments a swapped pair would compile and wire the
      // wrong views to fields.
      return new FragPmjjbyRenewSummaryAuthBinding((RelativeLayout) rootView, btnProceed,
          cbBiometricConsent, cbPaymentConsent, cbTermCondConsent, llGuardianConstainer,
          llGuardianDob, llGuardianName, llGuardianRelationShip, parentScrollView,
          rlPmjjbySummaryParent, tvBioConDescription, tvCoiNumber, tvCustomerMobile, tvEmailId,
          tvError, tvGuardianDob, tvGuardianName, tvGuardianRelationship, tvInsCover,
          tvLabelCoiNumber, tvLabelCustMobile, tvLabelEmail, tvLabelGuardianDob, tvLabelGuardianName,
          tvLabelGuardianRel, tvLabelInsCover, tvLabelName, tvLabelNomineeAddr, tvLabelNomineeDob,
          tvLabelNomineeName, tvLabelNomineeRel, tvLabelPolicy, tvLabelRequiredPremium, tvName,
          tvNomineeAddress, tvNomineeDob, tvNomineeName, tvNomineeRelation, tvPaymentDescription,
          tvPremiumCommission, tvRequiredPremium, tvTermCondDescription);
    }
    // Reached only by a break. getResourceName turns the int id into its package:id/entry form,
    // for example one ending in id/tvCoiNumber when that view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a caller never receives one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
