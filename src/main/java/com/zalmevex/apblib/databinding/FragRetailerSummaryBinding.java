/*
 * Binds the views of the frag_retailer_summary layout to typed, final fields so that callers can
 * reach each widget without doing their own lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up every required id in a fixed order, stops at the first
 * id that is absent and throws a NullPointerException naming it. Otherwise it passes all the found
 * views to the private constructor. The resulting object holds only references into that one tree,
 * and getRoot returns the tree's top RelativeLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;

/**
 * Holds one reference per bound view plus the root; all fields are final and set once in the
 * constructor, so a binding never switches to another tree and freshly inflated views need a new
 * binding.
 */
public final class FragRetailerSummaryBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot; bind requires the root
   * it is given to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Button found under btn_details_verify; like every public field here it is non-null after a
   * successful bind, so callers need no null checks.
   */
  @NonNull
  public final Button btnDetailsVerify;

  /**
   * The checked state lives in the CheckBox itself, not in this binding, so reading it reflects
   * the current UI.
   */
  @NonNull
  public final CheckBox checkboxAadhaar5Declaration;

  /**
   * Typed as the AndroidX CardView, so the layout must use that class at cv_aadhaar5_concent, or
   * bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CardView cvAadhaar5Concent;

  @NonNull
  public final LinearLayout llAadhaar5Declaration;

  /**
   * The LinearLayout fields from llName through llShopName are bound from ids of the same ll_
   * form, one id per field, and each is guaranteed non-null once bind returns.
   */
  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOnboard5Address;

  @NonNull
  public final LinearLayout llOnboard5Dist;

  @NonNull
  public final LinearLayout llOnboard5Dob;

  @NonNull
  public final LinearLayout llOnboard5Gender;

  @NonNull
  public final LinearLayout llOnboard5GuardianDob;

  @NonNull
  public final LinearLayout llOnboard5GuardianName;

  @NonNull
  public final LinearLayout llOnboard5Income;

  @NonNull
  public final LinearLayout llOnboard5Mobile;

  @NonNull
  public final LinearLayout llOnboard5NomineeName;

  @NonNull
  public final LinearLayout llOnboard5NomineeRelation;

  @NonNull
  public final LinearLayout llOnboard5Paddress;

  @NonNull
  public final LinearLayout llOnboard5Pan;

  @NonNull
  public final LinearLayout llShopName;

  /**
   * A RelativeLayout looked up by id and kept apart from rootView; findViewById also checks the
   * root itself, so the two fields hold the same object only if the root carries
   * rr_frag_retailer_detail_agricultural.
   */
  @NonNull
  public final RelativeLayout rrFragRetailerDetailAgricultural;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * Typed as the library's own SpinnerView from com.zalmevex.apblib.view; the cast in bind demands
   * that class or a subclass at spinner_category.
   */
  @NonNull
  public final SpinnerView spinnerCategory;

  @NonNull
  public final TextView tvAadhaar5Declaration;

  @NonNull
  public final TextView tvFragAadhaar5Title;

  /**
   * The TextViews from tvOnboardAddress through tvOnboardPan are bound from tv_onboard_ ids, one
   * per field; they are direct view references, so setting text on them changes the screen
   * immediately.
   */
  @NonNull
  public final TextView tvOnboardAddress;

  @NonNull
  public final TextView tvOnboardDist;

  @NonNull
  public final TextView tvOnboardDob;

  @NonNull
  public final TextView tvOnboardGender;

  @NonNull
  public final TextView tvOnboardGuardianDob;

  @NonNull
  public final TextView tvOnboardGuardianName;

  @NonNull
  public final TextView tvOnboardIncome;

  @NonNull
  public final TextView tvOnboardMobile;

  @NonNull
  public final TextView tvOnboardName;

  @NonNull
  public final TextView tvOnboardNomineeName;

  @NonNull
  public final TextView tvOnboardNomineeRelation;

  @NonNull
  public final TextView tvOnboardPaddress;

  @NonNull
  public final TextView tvOnboardPan;

  /**
   * The tvOnboardTitle fields follow the same pattern with tv_onboard_title_ ids; nothing in this
   * class links a title field to a value field, so any pairing comes only from the matching names.
   */
  @NonNull
  public final TextView tvOnboardTitleAddress;

  @NonNull
  public final TextView tvOnboardTitleDist;

  @NonNull
  public final TextView tvOnboardTitleDob;

  @NonNull
  public final TextView tvOnboardTitleGender;

  @NonNull
  public final TextView tvOnboardTitleGuardianDob;

  @NonNull
  public final TextView tvOnboardTitleGuardianName;

  @NonNull
  public final TextView tvOnboardTitleIncome;

  @NonNull
  public final TextView tvOnboardTitleMobile;

  @NonNull
  public final TextView tvOnboardTitleName;

  @NonNull
  public final TextView tvOnboardTitleNomineeName;

  @NonNull
  public final TextView tvOnboardTitleNomineeRelation;

  @NonNull
  public final TextView tvOnboardTitlePaddress;

  @NonNull
  public final TextView tvOnboardTitlePan;

  /**
   * Bound from the id tv_ret_onboard__name, written with two underscores, so a search of the
   * layout for the field's snake-case form will not find it.
   */
  @NonNull
  public final TextView tvRetOnboardName;

  @NonNull
  public final TextView tvRetOnboardShopName;

  /**
   * Private, so bind is the only way to get an instance; bind passes each value only after its
   * null check, so every argument arrives non-null and the annotations hold.
   */
  private FragRetailerSummaryBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDetailsVerify,
      @NonNull CheckBox checkboxAadhaar5Declaration, @NonNull CardView cvAadhaar5Concent,
      @NonNull LinearLayout llAadhaar5Declaration, @NonNull LinearLayout llName,
      @NonNull LinearLayout llOnboard5Address, @NonNull LinearLayout llOnboard5Dist,
      @NonNull LinearLayout llOnboard5Dob, @NonNull LinearLayout llOnboard5Gender,
      @NonNull LinearLayout llOnboard5GuardianDob, @NonNull LinearLayout llOnboard5GuardianName,
      @NonNull LinearLayout llOnboard5Income, @NonNull LinearLayout llOnboard5Mobile,
      @NonNull LinearLayout llOnboard5NomineeName, @NonNull LinearLayout llOnboard5NomineeRelation,
      @NonNull LinearLayout llOnboard5Paddress, @NonNull LinearLayout llOnboard5Pan,
      @NonNull LinearLayout llShopName, @NonNull RelativeLayout rrFragRetailerDetailAgricultural,
      @NonNull ScrollView scrollContainer, @NonNull SpinnerView spinnerCategory,
      @NonNull TextView tvAadhaar5Declaration, @NonNull TextView tvFragAadhaar5Title,
      @NonNull TextView tvOnboardAddress, @NonNull TextView tvOnboardDist,
      @NonNull TextView tvOnboardDob, @NonNull TextView tvOnboardGender,
      @NonNull TextView tvOnboardGuardianDob, @NonNull TextView tvOnboardGuardianName,
      @NonNull TextView tvOnboardIncome, @NonNull TextView tvOnboardMobile,
      @NonNull TextView tvOnboardName, @NonNull TextView tvOnboardNomineeName,
      @NonNull TextView tvOnboardNomineeRelation, @NonNull TextView tvOnboardPaddress,
      @NonNull TextView tvOnboardPan, @NonNull TextView tvOnboardTitleAddress,
      @NonNull TextView tvOnboardTitleDist, @NonNull TextView tvOnboardTitleDob,
      @NonNull TextView tvOnboardTitleGender, @NonNull TextView tvOnboardTitleGuardianDob,
      @NonNull TextView tvOnboardTitleGuardianName, @NonNull TextView tvOnboardTitleIncome,
      @NonNull TextView tvOnboardTitleMobile, @NonNull TextView tvOnboardTitleName,
      @NonNull TextView tvOnboardTitleNomineeName, @NonNull TextView tvOnboardTitleNomineeRelation,
      @NonNull TextView tvOnboardTitlePaddress, @NonNull TextView tvOnboardTitlePan,
      @NonNull TextView tvRetOnboardName, @NonNull TextView tvRetOnboardShopName) {
    // The parameter order must match the argument order in bind exactly, since many parameters
    // share a type and a swap would compile yet bind the wrong view to a field.
    this.rootView = rootView;
    this.btnDetailsVerify = btnDetailsVerify;
    this.checkboxAadhaar5Declaration = checkboxAadhaar5Declaration;
    this.cvAadhaar5Concent = cvAadhaar5Concent;
    this.llAadhaar5Declaration = llAadhaar5Declaration;
    this.llName = llName;
    this.llOnboard5Address = llOnboard5Address;
    this.llOnboard5Dist = llOnboard5Dist;
    this.llOnboard5Dob = llOnboard5Dob;
    this.llOnboard5Gender = llOnboard5Gender;
    this.llOnboard5GuardianDob = llOnboard5GuardianDob;
    this.llOnboard5GuardianName = llOnboard5GuardianName;
    this.llOnboard5Income = llOnboard5Income;
    this.llOnboard5Mobile = llOnboard5Mobile;
    this.llOnboard5NomineeName = llOnboard5NomineeName;
    this.llOnboard5NomineeRelation = llOnboard5NomineeRelation;
    this.llOnboard5Paddress = llOnboard5Paddress;
    this.llOnboard5Pan = llOnboard5Pan;
    this.llShopName = llShopName;
    this.rrFragRetailerDetailAgricultural = rrFragRetailerDetailAgricultural;
    this.scrollContainer = scrollContainer;
    this.spinnerCategory = spinnerCategory;
    this.tvAadhaar5Declaration = tvAadhaar5Declaration;
    this.tvFragAadhaar5Title = tvFragAadhaar5Title;
    this.tvOnboardAddress = tvOnboardAddress;
    this.tvOnboardDist = tvOnboardDist;
    this.tvOnboardDob = tvOnboardDob;
    this.tvOnboardGender = tvOnboardGender;
    this.tvOnboardGuardianDob = tvOnboardGuardianDob;
    this.tvOnboardGuardianName = tvOnboardGuardianName;
    this.tvOnboardIncome = tvOnboardIncome;
    this.tvOnboardMobile = tvOnboardMobile;
    this.tvOnboardName = tvOnboardName;
    this.tvOnboardNomineeName = tvOnboardNomineeName;
    this.tvOnboardNomineeRelation = tvOnboardNomineeRelation;
    this.tvOnboardPaddress = tvOnboardPaddress;
    this.tvOnboardPan = tvOnboardPan;
    this.tvOnboardTitleAddress = tvOnboardTitleAddress;
    this.tvOnboardTitleDist = tvOnboardTitleDist;
    this.tvOnboardTitleDob = tvOnboardTitleDob;
    this.tvOnboardTitleGender = tvOnboardTitleGender;
    this.tvOnboardTitleGuardianDob = tvOnboardTitleGuardianDob;
    this.tvOnboardTitleGuardianName = tvOnboardTitleGuardianName;
    this.tvOnboardTitleIncome = tvOnboardTitleIncome;
    this.tvOnboardTitleMobile = tvOnboardTitleMobile;
    this.tvOnboardTitleName = tvOnboardTitleName;
    this.tvOnboardTitleNomineeName = tvOnboardTitleNomineeName;
    this.tvOnboardTitleNomineeRelation = tvOnboardTitleNomineeRelation;
    this.tvOnboardTitlePaddress = tvOnboardTitlePaddress;
    this.tvOnboardTitlePan = tvOnboardTitlePan;
    this.tvRetOnboardName = tvRetOnboardName;
    this.tvRetOnboardShopName = tvRetOnboardShopName;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root's concrete
   * type without a cast; it is the same object that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it somewhere.
   */
  @NonNull
  public static FragRetailerSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always returns the binding, whether or not the view was attached; when attachToParent is true,
   * parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragRetailerSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from that
    // parent, while leaving the attaching to the step below; the returned view is then always the
    // inflated root and never the parent.
    View root = inflater.inflate(R.layout.frag_retailer_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing id still throws, and by then the view is already
    // added to parent.
    return bind(root);
  }

  /**
   * Wraps an already inflated tree. The lookups run in field order and the first absent id ends
   * the search, so only one missing view is reported; e.g. with both ll_name and scroll_container
   * absent, the error names ll_name.
   */
  @NonNull
  public static FragRetailerSummaryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A labeled block used as an early exit: each failed check breaks out to the error code after
    // the block, and only a pass in which every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.btn_details_verify;
      // findViewById searches the root and its descendants; a view of another class at this id
      // throws ClassCastException here instead of reaching the NullPointerException path.
      Button btnDetailsVerify = (Button) rootView.findViewById(id);
      if (btnDetailsVerify == null) {
        break missingId;
      }

      id = R.id.checkbox_aadhaar5_declaration;
      CheckBox checkboxAadhaar5Declaration = (CheckBox) rootView.findViewById(id);
      if (checkboxAadhaar5Declaration == null) {
        break missingId;
      }

      id = R.id.cv_aadhaar5_concent;
      CardView cvAadhaar5Concent = (CardView) rootView.findViewById(id);
      if (cvAadhaar5Concent == null) {
        break missingId;
      }

      id = R.id.ll_aadhaar5_declaration;
      LinearLayout llAadhaar5Declaration = (LinearLayout) rootView.findViewById(id);
      if (llAadhaar5Declaration == null) {
        break missingId;
      }

      // Each step stores the id before the lookup, so if this lookup returns null, id already
      // holds R.id.ll_name for the error message.
      id = R.id.ll_name;
      LinearLayout llName = (LinearLayout) rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_address;
      LinearLayout llOnboard5Address = (LinearLayout) rootView.findViewById(id);
      if (llOnboard5Address == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_dist;
      LinearLayout llOnboard5Dist = (LinearLayout) rootView.findViewById(id);
      if (llOnboard5Dist == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_dob;
      LinearLayout llOnboard5Dob = (LinearLayout) rootView.findViewById(id);
      if (llOnboard5Dob == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_gender;
      LinearLayout llOnboard5Gender = (LinearLayout) rootView.findViewById(id);
      if (llOnboard5Gender == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_guardian_dob;
      LinearLayout llOnboard5GuardianDob = (LinearLayout) rootView.findViewById(id);
      if (llOnboard5GuardianDob == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_guardian_name;
      LinearLayout llOnboard5GuardianName = (LinearLayout) rootView.findViewById(id);
      if (llOnboard5GuardianName == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_income;
      LinearLayout llOnboard5Income = (LinearLayout) rootView.findViewById(id);
      if (llOnboard5Income == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_mobile;
      LinearLayout llOnboard5Mobile = (LinearLayout) rootView.findViewById(id);
      if (llOnboard5Mobile == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_nominee_name;
      LinearLayout llOnboard5NomineeName = (LinearLayout) rootView.findViewById(id);
      if (llOnboard5NomineeName == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_nominee_relation;
      LinearLayout llOnboard5NomineeRelation = (LinearLayout) rootView.findViewById(id);
      if (llOnboard5NomineeRelation == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_paddress;
      LinearLayout llOnboard5Paddress = (LinearLayout) rootView.findViewById(id);
      if (llOnboard5Paddress == null) {
        break missingId;
      }

      id = R.id.ll_onboard5_pan;
      LinearLayout llOnboard5Pan = (LinearLayout) rootView.findViewById(id);
      if (llOnboard5Pan == null) {
        break missingId;
      }

      id = R.id.ll_shop_name;
      LinearLayout llShopName = (LinearLayout) rootView.findViewById(id);
      if (llShopName == null) {
        break missingId;
      }

      id = R.id.rr_frag_retailer_detail_agricultural;
      RelativeLayout rrFragRetailerDetailAgricultural = (RelativeLayout) rootView.findViewById(id);
      if (rrFragRetailerDetailAgricultural == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = (ScrollView) rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.spinner_category;
      SpinnerView spinnerCategory = (SpinnerView) rootView.findViewById(id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.tv_aadhaar5_declaration;
      TextView tvAadhaar5Declaration = (TextView) rootView.findViewById(id);
      if (tvAadhaar5Declaration == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar5_title;
      TextView tvFragAadhaar5Title = (TextView) rootView.findViewById(id);
      if (tvFragAadhaar5Title == null) {
        break missingId;
      }

      // The value TextViews are looked up before the title TextViews, which decides which one is
      // reported when both kinds are absent.
      id = R.id.tv_onboard_address;
      TextView tvOnboardAddress = (TextView) rootView.findViewById(id);
      if (tvOnboardAddress == null) {
        break missingId;
      }

      id = R.id.tv_onboard_dist;
      TextView tvOnboardDist = (TextView) rootView.findViewById(id);
      if (tvOnboardDist == null) {
        break missingId;
      }

      id = R.id.tv_onboard_dob;
      TextView tvOnboardDob = (TextView) rootView.findViewById(id);
      if (tvOnboardDob == null) {
        break missingId;
      }

      id = R.id.tv_onboard_gender;
      TextView tvOnboardGender = (TextView) rootView.findViewById(id);
      if (tvOnboardGender == null) {
        break missingId;
      }

      id = R.id.tv_onboard_guardian_dob;
      TextView tvOnboardGuardianDob = (TextView) rootView.findViewById(id);
      if (tvOnboardGuardianDob == null) {
        break missingId;
      }

      id = R.id.tv_onboard_guardian_name;
      TextView tvOnboardGuardianName = (TextView) rootView.findViewById(id);
      if (tvOnboardGuardianName == null) {
        break missingId;
      }

      id = R.id.tv_onboard_income;
      TextView tvOnboardIncome = (TextView) rootView.findViewById(id);
      if (tvOnboardIncome == null) {
        break missingId;
      }

      id = R.id.tv_onboard_mobile;
      TextView tvOnboardMobile = (TextView) rootView.findViewById(id);
      if (tvOnboardMobile == null) {
        break missingId;
      }

      id = R.id.tv_onboard_name;
      TextView tvOnboardName = (TextView) rootView.findViewById(id);
      if (tvOnboardName == null) {
        break missingId;
      }

      id = R.id.tv_onboard_nominee_name;
      TextView tvOnboardNomineeName = (TextView) rootView.findViewById(id);
      if (tvOnboardNomineeName == null) {
        break missingId;
      }

      id = R.id.tv_onboard_nominee_relation;
      TextView tvOnboardNomineeRelation = (TextView) rootView.findViewById(id);
      if (tvOnboardNomineeRelation == null) {
        break missingId;
      }

      id = R.id.tv_onboard_paddress;
      TextView tvOnboardPaddress = (TextView) rootView.findViewById(id);
      if (tvOnboardPaddress == null) {
        break missingId;
      }

      id = R.id.tv_onboard_pan;
      TextView tvOnboardPan = (TextView) rootView.findViewById(id);
      if (tvOnboardPan == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_address;
      TextView tvOnboardTitleAddress = (TextView) rootView.findViewById(id);
      if (tvOnboardTitleAddress == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_dist;
      TextView tvOnboardTitleDist = (TextView) rootView.findViewById(id);
      if (tvOnboardTitleDist == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_dob;
      TextView tvOnboardTitleDob = (TextView) rootView.findViewById(id);
      if (tvOnboardTitleDob == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_gender;
      TextView tvOnboardTitleGender = (TextView) rootView.findViewById(id);
      if (tvOnboardTitleGender == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_guardian_dob;
      TextView tvOnboardTitleGuardianDob = (TextView) rootView.findViewById(id);
      if (tvOnboardTitleGuardianDob == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_guardian_name;
      TextView tvOnboardTitleGuardianName = (TextView) rootView.findViewById(id);
      if (tvOnboardTitleGuardianName == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_income;
      TextView tvOnboardTitleIncome = (TextView) rootView.findViewById(id);
      if (tvOnboardTitleIncome == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_mobile;
      TextView tvOnboardTitleMobile = (TextView) rootView.findViewById(id);
      if (tvOnboardTitleMobile == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_name;
      TextView tvOnboardTitleName = (TextView) rootView.findViewById(id);
      if (tvOnboardTitleName == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_nominee_name;
      TextView tvOnboardTitleNomineeName = (TextView) rootView.findViewById(id);
      if (tvOnboardTitleNomineeName == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_nominee_relation;
      TextView tvOnboardTitleNomineeRelation = (TextView) rootView.findViewById(id);
      if (tvOnboardTitleNomineeRelation == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_paddress;
      TextView tvOnboardTitlePaddress = (TextView) rootView.findViewById(id);
      if (tvOnboardTitlePaddress == null) {
        break missingId;
      }

      id = R.id.tv_onboard_title_pan;
      TextView tvOnboardTitlePan = (TextView) rootView.findViewById(id);
      if (tvOnboardTitlePan == null) {
        break missingId;
      }

      id = R.id.tv_ret_onboard__name;
      TextView tvRetOnboardName = (TextView) rootView.findViewById(id);
      if (tvRetOnboardName == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all 51 lookups succeeded.
      id = R.id.tv_ret_onboard_shop_name;
      TextView tvRetOnboardShopName = (TextView) rootView.findViewById(id);
      if (tvRetOnboardShopName == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // RelativeLayout throws ClassCastException here even though all the lookups passed.
      return new FragRetailerSummaryBinding((RelativeLayout) rootView, btnDetailsVerify,
          checkboxAadhaar5Declaration, cvAadhaar5Concent, llAadhaar5Declaration, llName,
          llOnboard5Address, llOnboard5Dist, llOnboard5Dob, llOnboard5Gender,
          llOnboard5GuardianDob, llOnboard5GuardianName, llOnboard5Income, llOnboard5Mobile,
          llOnboard5NomineeName, llOnboard5NomineeRelation, llOnboard5Paddress, llOnboard5Pan,
          llShopName, rrFragRetailerDetailAgricultural, scrollContainer, spinnerCategory,
          tvAadhaar5Declaration, tvFragAadhaar5Title, tvOnboardAddress, tvOnboardDist, tvOnboardDob,
          tvOnboardGender, tvOnboardGuardianDob, tvOnboardGuardianName, tvOnboardIncome,
          tvOnboardMobile, tvOnboardName, tvOnboardNomineeName, tvOnboardNomineeRelation,
          tvOnboardPaddress, tvOnboardPan, tvOnboardTitleAddress, tvOnboardTitleDist,
          tvOnboardTitleDob, tvOnboardTitleGender, tvOnboardTitleGuardianDob,
          tvOnboardTitleGuardianName, tvOnboardTitleIncome, tvOnboardTitleMobile,
          tvOnboardTitleName, tvOnboardTitleNomineeName, tvOnboardTitleNomineeRelation,
          tvOnboardTitlePaddress, tvOnboardTitlePan, tvRetOnboardName, tvRetOnboardShopName);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // full name such as package:id/ll_name, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is a NullPointerException, handlers that catch only ClassCastException or
    // resource errors will not intercept it; the message is the fixed prefix followed by that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
