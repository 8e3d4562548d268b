/*
 * Wraps the view tree of R.layout.fragment_update_customer_profile_apb in an object whose public
 * final fields give typed access to its buttons, image buttons, check boxes, SecureInputView
 * inputs, TextInputLayout wrappers, spinners, labels and containers. Both inflate overloads end in
 * bind. The layout is inflated without attaching, optionally added to the parent, and then bind
 * looks up every required id under the root, in field order, and passes the results to the private
 * constructor. If any id is absent, construction stops and a NullPointerException names the first
 * missing resource. The object holds only these references and adds no behaviour; reading or
 * changing what the widgets show happens through the views themselves.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding, whose one required method is getRoot; everything else is static
 * factories and fields. The class and all its fields are final, so once bind succeeds the set of
 * bound views is fixed. If other code later replaces a view in the tree, the matching field is not
 * updated and keeps pointing at the old view object.
 */
public final class FragmentUpdateCustomerProfileApbBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the same object bind received, cast to
   * LinearLayout, and during binding findViewById also tests this root view itself, not only its
   * children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six Button fields come first, each bound from an id spelled exactly like the field, from
   * btCorrespondenceProceed through btSubmit. Like every field here it is public and final, so
   * callers read it directly and can never point it at another view after construction.
   */
  @NonNull
  public final Button btCorrespondenceProceed;

  @NonNull
  public final Button btIncomeProceed;

  @NonNull
  public final Button btNomineeProceed;

  @NonNull
  public final Button btOtherProceed;

  @NonNull
  public final Button btPanProceed;

  @NonNull
  public final Button btSubmit;

  /**
   * btnCamera1 to btnCamera5 are ImageButtons whose ids use the underscored form, R.id.btn_camera1
   * to R.id.btn_camera5. Searching the layout XML for the camel-case field name will not find
   * them, so match on the underscored id when renaming or removing any of these five.
   */
  @NonNull
  public final ImageButton btnCamera1;

  @NonNull
  public final ImageButton btnCamera2;

  @NonNull
  public final ImageButton btnCamera3;

  @NonNull
  public final ImageButton btnCamera4;

  @NonNull
  public final ImageButton btnCamera5;

  /**
   * Both check boxes come from underscored ids, checkbox_consent and checkbox_esign_declaration.
   * Only the CheckBox objects are stored; the checked state is read from the view each time it is
   * queried and is never cached in this class.
   */
  @NonNull
  public final CheckBox checkboxConsent;

  @NonNull
  public final CheckBox checkboxEsignDeclaration;

  /**
   * From here the fields are SecureInputView, a View subclass imported from another package. This
   * class needs only that findViewById can return one; the layout must declare each of these ids
   * on a view of that type or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SecureInputView etAgricultureIncome;

  @NonNull
  public final SecureInputView etFatherName;

  @NonNull
  public final SecureInputView etGuardianCity;

  @NonNull
  public final SecureInputView etGuardianDOB;

  @NonNull
  public final SecureInputView etGuardianDistrict;

  @NonNull
  public final SecureInputView etGuardianHouseNumber;

  @NonNull
  public final SecureInputView etGuardianLandmark;

  @NonNull
  public final SecureInputView etGuardianLocality;

  @NonNull
  public final SecureInputView etGuardianName;

  @NonNull
  public final SecureInputView etGuardianPIN;

  @NonNull
  public final SecureInputView etGuardianState;

  @NonNull
  public final SecureInputView etGuardianStreetName;

  @NonNull
  public final SecureInputView etMotherName;

  /**
   * Only these two nomination inputs carry a New prefix in both id and field name; the other
   * nomination inputs are looked up without it, so a search for one spelling will not find the
   * others.
   */
  @NonNull
  public final SecureInputView etNewNominationHouseNumber;

  @NonNull
  public final SecureInputView etNewNominationStreetName;

  @NonNull
  public final SecureInputView etNominationCity;

  @NonNull
  public final SecureInputView etNominationDOB;

  @NonNull
  public final SecureInputView etNominationDistrict;

  @NonNull
  public final SecureInputView etNominationLandmark;

  @NonNull
  public final SecureInputView etNominationLocality;

  @NonNull
  public final SecureInputView etNominationName;

  @NonNull
  public final SecureInputView etNominationPIN;

  @NonNull
  public final SecureInputView etNominationState;

  @NonNull
  public final SecureInputView etNonAgricultureInocme;

  @NonNull
  public final SecureInputView etPanNumber;

  /**
   * The eight etUpdate fields come from underscored ids, et_update_city, et_update_district,
   * et_update_house, et_update_landmark, et_update_locality, et_update_pin, et_update_state and
   * et_update_street, unlike the camel-case ids of the inputs declared above them.
   */
  @NonNull
  public final SecureInputView etUpdateCity;

  @NonNull
  public final SecureInputView etUpdateDistrict;

  @NonNull
  public final SecureInputView etUpdateHouse;

  @NonNull
  public final SecureInputView etUpdateLandmark;

  @NonNull
  public final SecureInputView etUpdateLocality;

  @NonNull
  public final SecureInputView etUpdatePin;

  @NonNull
  public final SecureInputView etUpdateState;

  @NonNull
  public final SecureInputView etUpdateStreet;

  /**
   * Bound from R.id.imgView_finger_print, an id that mixes camel case and underscores; the field
   * name drops both the underscores and the lower-case f.
   */
  @NonNull
  public final ImageView imgViewFingerPrint;

  /**
   * These TextInputLayouts also use underscored ids, input_layout_update_city and so on. Each
   * field follows its id letter for letter, including inputLayoutUpdateDistrit from
   * input_layout_update_distrit, so keep that spelling when searching or renaming.
   */
  @NonNull
  public final TextInputLayout inputLayoutUpdateCity;

  @NonNull
  public final TextInputLayout inputLayoutUpdateDistrit;

  @NonNull
  public final TextInputLayout inputLayoutUpdateHouse;

  @NonNull
  public final TextInputLayout inputLayoutUpdateLandmark;

  @NonNull
  public final TextInputLayout inputLayoutUpdateLocality;

  @NonNull
  public final TextInputLayout inputLayoutUpdatePin;

  @NonNull
  public final TextInputLayout inputLayoutUpdateState;

  @NonNull
  public final TextInputLayout inputLayoutUpdateStreet;

  /**
   * Five ImageViews, each bound from an id spelled exactly like the field, including
   * ivIncomeDetailsArraow, ivNomineeArraow, ivOtherDetailsArraow and ivPanDetailsArraow; look them
   * up under that spelling.
   */
  @NonNull
  public final ImageView ivCorrespondenceDetailsArrow;

  @NonNull
  public final ImageView ivIncomeDetailsArraow;

  @NonNull
  public final ImageView ivNomineeArraow;

  @NonNull
  public final ImageView ivOtherDetailsArraow;

  @NonNull
  public final ImageView ivPanDetailsArraow;

  /**
   * These LinearLayouts are containers inside the tree and are separate from rootView, which is
   * also a LinearLayout but is reached only through getRoot. Four of them use underscored ids:
   * ll_frag_esign_declaration, ll_label_form_income, ll_update_correspondence and
   * ll_update_customer_correspondence.
   */
  @NonNull
  public final LinearLayout llCorrespondenceCheck;

  @NonNull
  public final LinearLayout llEsign;

  @NonNull
  public final LinearLayout llFragEsignDeclaration;

  @NonNull
  public final LinearLayout llGuardianAddress;

  @NonNull
  public final LinearLayout llGuardianDetail;

  @NonNull
  public final LinearLayout llGuardianDetailCheck;

  @NonNull
  public final LinearLayout llIncomeDetails;

  @NonNull
  public final LinearLayout llIncomeDetailsCheck;

  @NonNull
  public final LinearLayout llLabelFormIncome;

  @NonNull
  public final LinearLayout llNomination;

  @NonNull
  public final LinearLayout llNominationCheck;

  @NonNull
  public final LinearLayout llNomineeAddreess;

  @NonNull
  public final LinearLayout llOtherDetails;

  @NonNull
  public final LinearLayout llOtherDetailsCheck;

  @NonNull
  public final LinearLayout llPanDetails;

  @NonNull
  public final LinearLayout llPanDetailsCheck;

  @NonNull
  public final LinearLayout llUpdateCorrespondence;

  @NonNull
  public final LinearLayout llUpdateCustomerCorrespondence;

  /**
   * Five RelativeLayouts, each bound from an id spelled exactly like the field. The binding stores
   * them only and sets no listener or visibility on them.
   */
  @NonNull
  public final RelativeLayout rlCorrespondenceDetail;

  @NonNull
  public final RelativeLayout rlIncomeDetail;

  @NonNull
  public final RelativeLayout rlNomineeDetail;

  @NonNull
  public final RelativeLayout rlOtherDetail;

  @NonNull
  public final RelativeLayout rlPanDetail;

  /**
   * Eight Spinner fields. The binding sets no adapter, selection or listener on them; whatever the
   * layout XML declares is what they hold when bind returns, and any further setup falls to the
   * code that receives the binding.
   */
  @NonNull
  public final Spinner spAgricultureIncome;

  @NonNull
  public final Spinner spAnnualIncome;

  @NonNull
  public final Spinner spGuardianRelation;

  @NonNull
  public final Spinner spIdType;

  @NonNull
  public final Spinner spMaritalStatus;

  @NonNull
  public final Spinner spNominationRelation;

  @NonNull
  public final Spinner spNonAgricultureIncome;

  @NonNull
  public final Spinner spOccupation;

  /**
   * A descendant found by R.id.svUpdateProfile, not the root of the tree; the root is the
   * LinearLayout held in rootView and returned by getRoot.
   */
  @NonNull
  public final ScrollView svUpdateProfile;

  /**
   * The til fields are TextInputLayout wrappers bound separately from the et inputs, and the two
   * lists do not pair one to one. There is no tilGuardianLandmark or tilGuardianLocality field,
   * and the nominee wrappers are spelled tilNominee while the inputs are spelled etNomination or
   * etNewNomination.
   */
  @NonNull
  public final TextInputLayout tilAgricultureIncome;

  @NonNull
  public final TextInputLayout tilFatherName;

  @NonNull
  public final TextInputLayout tilGuardianCity;

  @NonNull
  public final TextInputLayout tilGuardianDOB;

  @NonNull
  public final TextInputLayout tilGuardianDistrict;

  @NonNull
  public final TextInputLayout tilGuardianHouseNumber;

  @NonNull
  public final TextInputLayout tilGuardianName;

  @NonNull
  public final TextInputLayout tilGuardianPIN;

  @NonNull
  public final TextInputLayout tilGuardianState;

  @NonNull
  public final TextInputLayout tilGuardianStreetName;

  @NonNull
  public final TextInputLayout tilMotherName;

  @NonNull
  public final TextInputLayout tilNominationDOB;

  @NonNull
  public final TextInputLayout tilNominationName;

  @NonNull
  public final TextInputLayout tilNomineeCity;

  @NonNull
  public final TextInputLayout tilNomineeDistrict;

  @NonNull
  public final TextInputLayout tilNomineeHouseNumber;

  @NonNull
  public final TextInputLayout tilNomineePIN;

  @NonNull
  public final TextInputLayout tilNomineeState;

  @NonNull
  public final TextInputLayout tilNomineeStreetName;

  @NonNull
  public final TextInputLayout tilNonAgricultureIncome;

  @NonNull
  public final TextInputLayout tilPanNumber;

  /**
   * Most TextView fields come from ids of identical spelling. The exceptions are underscored:
   * tv_consent, tv_esign_agricultural_income, tv_esign_nonagricultural_income,
   * tv_frag_esign_card_title, tv_frag_esign_declaration, tv_frag_esign_title and
   * tv_frag_finger_error.
   */
  @NonNull
  public final TextView tvAgricultueIncome;

  @NonNull
  public final TextView tvAnnualIncome;

  @NonNull
  public final TextView tvCameraMessage;

  @NonNull
  public final TextView tvConsent;

  @NonNull
  public final TextView tvCorrespondenceCity;

  @NonNull
  public final TextView tvCorrespondenceDistrict;

  @NonNull
  public final TextView tvCorrespondenceHouse;

  @NonNull
  public final TextView tvCorrespondenceLandMark;

  @NonNull
  public final TextView tvCorrespondenceLocality;

  @NonNull
  public final TextView tvCorrespondencePin;

  @NonNull
  public final TextView tvCorrespondenceState;

  @NonNull
  public final TextView tvCorrespondenceStreet;

  @NonNull
  public final TextView tvEsignAgriculturalIncome;

  @NonNull
  public final TextView tvEsignNonagriculturalIncome;

  @NonNull
  public final TextView tvFatherName;

  @NonNull
  public final TextView tvFragEsignCardTitle;

  @NonNull
  public final TextView tvFragEsignDeclaration;

  @NonNull
  public final TextView tvFragEsignTitle;

  @NonNull
  public final TextView tvFragFingerError;

  @NonNull
  public final TextView tvGuardianAddress;

  /**
   * tvGuardianAddress and tvGuardianAddressText are two separate TextViews with separate ids, as
   * are the DOB, Name and RelationShip pairs further down and tvPanNumber with tvPanNumberText.
   * Setting text on one never changes its partner.
   */
  @NonNull
  public final TextView tvGuardianAddressText;

  @NonNull
  public final TextView tvGuardianDOB;

  @NonNull
  public final TextView tvGuardianDOBText;

  @NonNull
  public final TextView tvGuardianName;

  @NonNull
  public final TextView tvGuardianNameText;

  @NonNull
  public final TextView tvGuardianRelationShip;

  @NonNull
  public final TextView tvGuardianRelationShipText;

  @NonNull
  public final TextView tvMaritalStatus;

  @NonNull
  public final TextView tvMotherName;

  @NonNull
  public final TextView tvNominationAddress;

  @NonNull
  public final TextView tvNominationDOB;

  @NonNull
  public final TextView tvNominationName;

  @NonNull
  public final TextView tvNominationRelationShip;

  @NonNull
  public final TextView tvNonAgricultureIncome;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final TextView tvPanNumber;

  @NonNull
  public final TextView tvPanNumberText;

  /**
   * Private, so bind is the only way to get an instance, and that is what keeps every field
   * non-null. The parameters are positional and many share a type, so the argument list at the end
   * of bind must follow this order exactly. Swapping two TextViews or two SecureInputViews still
   * compiles and quietly points each field at the other view.
   */
  private FragmentUpdateCustomerProfileApbBinding(@NonNull LinearLayout rootView,
      @NonNull Button btCorrespondenceProceed, @NonNull Button btIncomeProceed,
      @NonNull Button btNomineeProceed, @NonNull Button btOtherProceed,
      @NonNull Button btPanProceed, @NonNull Button btSubmit, @NonNull ImageButton btnCamera1,
      @NonNull ImageButton btnCamera2, @NonNull ImageButton btnCamera3,
      @NonNull ImageButton btnCamera4, @NonNull ImageButton btnCamera5,
      @NonNull CheckBox checkboxConsent, @NonNull CheckBox checkboxEsignDeclaration,
      @NonNull SecureInputView etAgricultureIncome, @NonNull SecureInputView etFatherName,
      @NonNull SecureInputView etGuardianCity, @NonNull SecureInputView etGuardianDOB,
      @NonNull SecureInputView etGuardianDistrict, @NonNull SecureInputView etGuardianHouseNumber,
      @NonNull SecureInputView etGuardianLandmark, @NonNull SecureInputView etGuardianLocality,
      @NonNull SecureInputView etGuardianName, @NonNull SecureInputView etGuardianPIN,
      @NonNull SecureInputView etGuardianState, @NonNull SecureInputView etGuardianStreetName,
      @NonNull SecureInputView etMotherName, @NonNull SecureInputView etNewNominationHouseNumber,
      @NonNull SecureInputView etNewNominationStreetName, @NonNull SecureInputView etNominationCity,
      @NonNull SecureInputView etNominationDOB, @NonNull SecureInputView etNominationDistrict,
      @NonNull SecureInputView etNominationLandmark, @NonNull SecureInputView etNominationLocality,
      @NonNull SecureInputView etNominationName, @NonNull SecureInputView etNominationPIN,
      @NonNull SecureInputView etNominationState, @NonNull SecureInputView etNonAgricultureInocme,
      @NonNull SecureInputView etPanNumber, @NonNull SecureInputView etUpdateCity,
      @NonNull SecureInputView etUpdateDistrict, @NonNull SecureInputView etUpdateHouse,
      @NonNull SecureInputView etUpdateLandmark, @NonNull SecureInputView etUpdateLocality,
      @NonNull SecureInputView etUpdatePin, @NonNull SecureInputView etUpdateState,
      @NonNull SecureInputView etUpdateStreet, @NonNull ImageView imgViewFingerPrint,
      @NonNull TextInputLayout inputLayoutUpdateCity,
      @NonNull TextInputLayout inputLayoutUpdateDistrit,
      @NonNull TextInputLayout inputLayoutUpdateHouse,
      @NonNull TextInputLayout inputLayoutUpdateLandmark,
      @NonNull TextInputLayout inputLayoutUpdateLocality,
      @NonNull TextInputLayout inputLayoutUpdatePin, @NonNull TextInputLayout inputLayoutUpdateState,
      @NonNull TextInputLayout inputLayoutUpdateStreet,
      @NonNull ImageView ivCorrespondenceDetailsArrow, @NonNull ImageView ivIncomeDetailsArraow,
      @NonNull ImageView ivNomineeArraow, @NonNull ImageView ivOtherDetailsArraow,
      @NonNull ImageView ivPanDetailsArraow, @NonNull LinearLayout llCorrespondenceCheck,
      @NonNull LinearLayout llEsign, @NonNull LinearLayout llFragEsignDeclaration,
      @NonNull LinearLayout llGuardianAddress, @NonNull LinearLayout llGuardianDetail,
      @NonNull LinearLayout llGuardianDetailCheck, @NonNull LinearLayout llIncomeDetails,
      @NonNull LinearLayout llIncomeDetailsCheck, @NonNull LinearLayout llLabelFormIncome,
      @NonNull LinearLayout llNomination, @NonNull LinearLayout llNominationCheck,
      @NonNull LinearLayout llNomineeAddreess, @NonNull LinearLayout llOtherDetails,
      @NonNull LinearLayout llOtherDetailsCheck, @NonNull LinearLayout llPanDetails,
      @NonNull LinearLayout llPanDetailsCheck, @NonNull LinearLayout llUpdateCorrespondence,
      @NonNull LinearLayout llUpdateCustomerCorrespondence,
      @NonNull RelativeLayout rlCorrespondenceDetail, @NonNull RelativeLayout rlIncomeDetail,
      @NonNull RelativeLayout rlNomineeDetail, @NonNull RelativeLayout rlOtherDetail,
      @NonNull RelativeLayout rlPanDetail, @NonNull Spinner spAgricultureIncome,
      @NonNull Spinner spAnnualIncome, @NonNull Spinner spGuardianRelation, @NonNull Spinner spIdType,
      @NonNull Spinner spMaritalStatus, @NonNull Spinner spNominationRelation,
      @NonNull Spinner spNonAgricultureIncome, @NonNull Spinner spOccupation,
      @NonNull ScrollView svUpdateProfile, @NonNull TextInputLayout tilAgricultureIncome,
      @NonNull TextInputLayout tilFatherName, @NonNull TextInputLayout tilGuardianCity,
      @NonNull TextInputLayout tilGuardianDOB, @NonNull TextInputLayout tilGuardianDistrict,
      @NonNull TextInputLayout tilGuardianHouseNumber, @NonNull TextInputLayout tilGuardianName,
      @NonNull TextInputLayout tilGuardianPIN, @NonNull TextInputLayout tilGuardianState,
      @NonNull TextInputLayout tilGuardianStreetName, @NonNull TextInputLayout tilMotherName,
      @NonNull TextInputLayout tilNominationDOB, @NonNull TextInputLayout tilNominationName,
      @NonNull TextInputLayout tilNomineeCity, @NonNull TextInputLayout tilNomineeDistrict,
      @NonNull TextInputLayout tilNomineeHouseNumber, @NonNull TextInputLayout tilNomineePIN,
      @NonNull TextInputLayout tilNomineeState, @NonNull TextInputLayout tilNomineeStreetName,
      @NonNull TextInputLayout tilNonAgricultureIncome, @NonNull TextInputLayout tilPanNumber,
      @NonNull TextView tvAgricultueIncome, @NonNull TextView tvAnnualIncome,
      @NonNull TextView tvCameraMessage, @NonNull TextView tvConsent,
      @NonNull TextView tvCorrespondenceCity, @NonNull TextView tvCorrespondenceDistrict,
      @NonNull TextView tvCorrespondenceHouse, @NonNull TextView tvCorrespondenceLandMark,
      @NonNull TextView tvCorrespondenceLocality, @NonNull TextView tvCorrespondencePin,
      @NonNull TextView tvCorrespondenceState, @NonNull TextView tvCorrespondenceStreet,
      @NonNull TextView tvEsignAgriculturalIncome, @NonNull TextView tvEsignNonagriculturalIncome,
      @NonNull TextView tvFatherName, @NonNull TextView tvFragEsignCardTitle,
      @NonNull TextView tvFragEsignDeclaration, @NonNull TextView tvFragEsignTitle,
      @NonNull TextView tvFragFingerError, @NonNull TextView tvGuardianAddress,
      @NonNull TextView tvGuardianAddressText, @NonNull TextView tvGuardianDOB,
      @NonNull TextView tvGuardianDOBText, @NonNull TextView tvGuardianName,
      @NonNull TextView tvGuardianNameText, @NonNull TextView tvGuardianRelationShip,
      @NonNull TextView tvGuardianRelationShipText, @NonNull TextView tvMaritalStatus,
      @NonNull TextView tvMotherName, @NonNull TextView tvNominationAddress,
      @NonNull TextView tvNominationDOB, @NonNull TextView tvNominationName,
      @NonNull TextView tvNominationRelationShip, @NonNull TextView tvNonAgricultureIncome,
      @NonNull TextView tvOccupation, @NonNull TextView tvPanNumber,
      @NonNull TextView tvPanNumberText) {
    // Plain reference copies with no checks. The androidx @NonNull annotations guide lint and
    // Kotlin callers but reject nothing at run time, so the non-null guarantee rests entirely on
    // the lookups in bind.
    this.rootView = rootView;
    this.btCorrespondenceProceed = btCorrespondenceProceed;
    this.btIncomeProceed = btIncomeProceed;
    this.btNomineeProceed = btNomineeProceed;
    this.btOtherProceed = btOtherProceed;
    this.btPanProceed = btPanProceed;
    this.btSubmit = btSubmit;
    this.btnCamera1 = btnCamera1;
    this.btnCamera2 = btnCamera2;
    this.btnCamera3 = btnCamera3;
    this.btnCamera4 = btnCamera4;
    this.btnCamera5 = btnCamera5;
    this.checkboxConsent = checkboxConsent;
    this.checkboxEsignDeclaration = checkboxEsignDeclaration;
    this.etAgricultureIncome = etAgricultureIncome;
    this.etFatherName = etFatherName;
    this.etGuardianCity = etGuardianCity;
    this.etGuardianDOB = etGuardianDOB;
    this.etGuardianDistrict = etGuardianDistrict;
    this.etGuardianHouseNumber = etGuardianHouseNumber;
    this.etGuardianLandmark = etGuardianLandmark;
    this.etGuardianLocality = etGuardianLocality;
    this.etGuardianName = etGuardianName;
    this.etGuardianPIN = etGuardianPIN;
    this.etGuardianState = etGuardianState;
    this.etGuardianStreetName = etGuardianStreetName;
    this.etMotherName = etMotherName;
    this.etNewNominationHouseNumber = etNewNominationHouseNumber;
    this.etNewNominationStreetName = etNewNominationStreetName;
    this.etNominationCity = etNominationCity;
    this.etNominationDOB = etNominationDOB;
    this.etNominationDistrict = etNominationDistrict;
    this.etNominationLandmark = etNominationLandmark;
    this.etNominationLocality = etNominationLocality;
    this.etNominationName = etNominationName;
    this.etNominationPIN = etNominationPIN;
    this.etNominationState = etNominationState;
    this.etNonAgricultureInocme = etNonAgricultureInocme;
    this.etPanNumber = etPanNumber;
    this.etUpdateCity = etUpdateCity;
    this.etUpdateDistrict = etUpdateDistrict;
    this.etUpdateHouse = etUpdateHouse;
    this.etUpdateLandmark = etUpdateLandmark;
    this.etUpdateLocality = etUpdateLocality;
    this.etUpdatePin = etUpdatePin;
    this.etUpdateState = etUpdateState;
    this.etUpdateStreet = etUpdateStreet;
    this.imgViewFingerPrint = imgViewFingerPrint;
    this.inputLayoutUpdateCity = inputLayoutUpdateCity;
    this.inputLayoutUpdateDistrit = inputLayoutUpdateDistrit;
    this.inputLayoutUpdateHouse = inputLayoutUpdateHouse;
    this.inputLayoutUpdateLandmark = inputLayoutUpdateLandmark;
    this.inputLayoutUpdateLocality = inputLayoutUpdateLocality;
    this.inputLayoutUpdatePin = inputLayoutUpdatePin;
    this.inputLayoutUpdateState = inputLayoutUpdateState;
    this.inputLayoutUpdateStreet = inputLayoutUpdateStreet;
    this.ivCorrespondenceDetailsArrow = ivCorrespondenceDetailsArrow;
    this.ivIncomeDetailsArraow = ivIncomeDetailsArraow;
    this.ivNomineeArraow = ivNomineeArraow;
    this.ivOtherDetailsArraow = ivOtherDetailsArraow;
    this.ivPanDetailsArraow = ivPanDetailsArraow;
    this.llCorrespondenceCheck = llCorrespondenceCheck;
    this.llEsign = llEsign;
    this.llFragEsignDeclaration = llFragEsignDeclaration;
    this.llGuardianAddress = llGuardianAddress;
    this.llGuardianDetail = llGuardianDetail;
    this.llGuardianDetailCheck = llGuardianDetailCheck;
    this.llIncomeDetails = llIncomeDetails;
    this.llIncomeDetailsCheck = llIncomeDetailsCheck;
    this.llLabelFormIncome = llLabelFormIncome;
    this.llNomination = llNomination;
    this.llNominationCheck = llNominationCheck;
    this.llNomineeAddreess = llNomineeAddreess;
    this.llOtherDetails = llOtherDetails;
    this.llOtherDetailsCheck = llOtherDetailsCheck;
    this.llPanDetails = llPanDetails;
    this.llPanDetailsCheck = llPanDetailsCheck;
    this.llUpdateCorrespondence = llUpdateCorrespondence;
    this.llUpdateCustomerCorrespondence = llUpdateCustomerCorrespondence;
    this.rlCorrespondenceDetail = rlCorrespondenceDetail;
    this.rlIncomeDetail = rlIncomeDetail;
    this.rlNomineeDetail = rlNomineeDetail;
    this.rlOtherDetail = rlOtherDetail;
    this.rlPanDetail = rlPanDetail;
    this.spAgricultureIncome = spAgricultureIncome;
    this.spAnnualIncome = spAnnualIncome;
    this.spGuardianRelation = spGuardianRelation;
    this.spIdType = spIdType;
    this.spMaritalStatus = spMaritalStatus;
    this.spNominationRelation = spNominationRelation;
    this.spNonAgricultureIncome = spNonAgricultureIncome;
    this.spOccupation = spOccupation;
    this.svUpdateProfile = svUpdateProfile;
    this.tilAgricultureIncome = tilAgricultureIncome;
    this.tilFatherName = tilFatherName;
    this.tilGuardianCity = tilGuardianCity;
    this.tilGuardianDOB = tilGuardianDOB;
    this.tilGuardianDistrict = tilGuardianDistrict;
    this.tilGuardianHouseNumber = tilGuardianHouseNumber;
    this.tilGuardianName = tilGuardianName;
    this.tilGuardianPIN = tilGuardianPIN;
    this.tilGuardianState = tilGuardianState;
    this.tilGuardianStreetName = tilGuardianStreetName;
    this.tilMotherName = tilMotherName;
    this.tilNominationDOB = tilNominationDOB;
    this.tilNominationName = tilNominationName;
    this.tilNomineeCity = tilNomineeCity;
    this.tilNomineeDistrict = tilNomineeDistrict;
    this.tilNomineeHouseNumber = tilNomineeHouseNumber;
    this.tilNomineePIN = tilNomineePIN;
    this.tilNomineeState = tilNomineeState;
    this.tilNomineeStreetName = tilNomineeStreetName;
    this.tilNonAgricultureIncome = tilNonAgricultureIncome;
    this.tilPanNumber = tilPanNumber;
    this.tvAgricultueIncome = tvAgricultueIncome;
    this.tvAnnualIncome = tvAnnualIncome;
    this.tvCameraMessage = tvCameraMessage;
    this.tvConsent = tvConsent;
    this.tvCorrespondenceCity = tvCorrespondenceCity;
    this.tvCorrespondenceDistrict = tvCorrespondenceDistrict;
    this.tvCorrespondenceHouse = tvCorrespondenceHouse;
    this.tvCorrespondenceLandMark = tvCorrespondenceLandMark;
    this.tvCorrespondenceLocality = tvCorrespondenceLocality;
    this.tvCorrespondencePin = tvCorrespondencePin;
    this.tvCorrespondenceState = tvCorrespondenceState;
    this.tvCorrespondenceStreet = tvCorrespondenceStreet;
    this.tvEsignAgriculturalIncome = tvEsignAgriculturalIncome;
    this.tvEsignNonagriculturalIncome = tvEsignNonagriculturalIncome;
    this.tvFatherName = tvFatherName;
    this.tvFragEsignCardTitle = tvFragEsignCardTitle;
    this.tvFragEsignDeclaration = tvFragEsignDeclaration;
    this.tvFragEsignTitle = tvFragEsignTitle;
    this.tvFragFingerError = tvFragFingerError;
    this.tvGuardianAddress = tvGuardianAddress;
    this.tvGuardianAddressText = tvGuardianAddressText;
    this.tvGuardianDOB = tvGuardianDOB;
    this.tvGuardianDOBText = tvGuardianDOBText;
    this.tvGuardianName = tvGuardianName;
    this.tvGuardianNameText = tvGuardianNameText;
    this.tvGuardianRelationShip = tvGuardianRelationShip;
    this.tvGuardianRelationShipText = tvGuardianRelationShipText;
    this.tvMaritalStatus = tvMaritalStatus;
    this.tvMotherName = tvMotherName;
    this.tvNominationAddress = tvNominationAddress;
    this.tvNominationDOB = tvNominationDOB;
    this.tvNominationName = tvNominationName;
    this.tvNominationRelationShip = tvNominationRelationShip;
    this.tvNonAgricultureIncome = tvNonAgricultureIncome;
    this.tvOccupation = tvOccupation;
    this.tvPanNumber = tvPanNumber;
    this.tvPanNumberText = tvPanNumberText;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no cast.
   * When the binding comes from inflate, this is the top view of the inflated layout, and it has
   * been added to a parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the XML root's layout_ attributes are not turned into
   * LayoutParams and nothing is attached. The caller must add getRoot() to a container to show it,
   * and that container then supplies the layout parameters.
   */
  @NonNull
  public static FragmentUpdateCustomerProfileApbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is optional and matters even when attachToParent is false, because the inflater
   * uses it to build the root's LayoutParams.
   */
  @NonNull
  public static FragmentUpdateCustomerProfileApbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, whatever the caller asked. With attachToRoot true,
    // LayoutInflater returns the parent instead of the layout's own root. Attaching by hand on the
    // next lines keeps root as the inflated LinearLayout that bind needs, while a non-null parent
    // still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_update_customer_profile_apb, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException, so
    // callers asking to attach must supply the parent. addView's check for a view that already has
    // a parent cannot trigger here, because the root was just inflated unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. When attachToParent is true and a required id is
    // missing, the root has already been added to parent when the exception is thrown, and nothing
    // here removes it again.
    return bind(root);
  }

  /**
   * Works on any view tree, whether inflated here or by other code, as long as the given view is a
   * LinearLayout and every required id is found at or below it. It either returns a binding with
   * every field set or throws; it never returns null or a partly filled object.
   */
  @NonNull
  public static FragmentUpdateCustomerProfileApbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block gives every failed lookup one exit. break missingId skips the remaining
    // lookups and the return and lands on the error code after the block. The view locals are
    // scoped to the block, which is why only id, declared before it, can still be read there.
    missingId: {
      // Lookups run in field order, so when several ids are absent the message names the earliest
      // one here. A tree missing both btSubmit and tvPanNumberText reports btSubmit; once that is
      // fixed, the next run reports tvPanNumberText.
      id = R.id.btCorrespondenceProceed;
      // findViewById tests rootView itself and then its descendants, and returns null when no view
      // carries the id. Its generic result is cast to the declared type at this assignment, so a
      // view with this id but of another class throws ClassCastException here instead of taking
      // the missing-id path.
      Button btCorrespondenceProceed = rootView.findViewById(id);
      // Every lookup in this method has the same null test, and none of the views is treated as
      // optional. An absent id therefore aborts the whole binding instead of leaving a field null
      // for callers to check.
      if (btCorrespondenceProceed == null) {
        break missingId;
      }

      // If a layout holds two views with this id, the one findViewById meets first in its
      // depth-first walk is bound and the other is never reachable through this binding.
      id = R.id.btIncomeProceed;
      Button btIncomeProceed = rootView.findViewById(id);
      if (btIncomeProceed == null) {
        break missingId;
      }

      id = R.id.btNomineeProceed;
      Button btNomineeProceed = rootView.findViewById(id);
      if (btNomineeProceed == null) {
        break missingId;
      }

      id = R.id.btOtherProceed;
      Button btOtherProceed = rootView.findViewById(id);
      if (btOtherProceed == null) {
        break missingId;
      }

      id = R.id.btPanProceed;
      Button btPanProceed = rootView.findViewById(id);
      if (btPanProceed == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      // Underscored ids start here. R.id.btn_camera1 feeds the btnCamera1 local and field, so a
      // search for the field name will not find the layout attribute.
      id = R.id.btn_camera1;
      ImageButton btnCamera1 = rootView.findViewById(id);
      if (btnCamera1 == null) {
        break missingId;
      }

      id = R.id.btn_camera2;
      ImageButton btnCamera2 = rootView.findViewById(id);
      if (btnCamera2 == null) {
        break missingId;
      }

      id = R.id.btn_camera3;
      ImageButton btnCamera3 = rootView.findViewById(id);
      if (btnCamera3 == null) {
        break missingId;
      }

      id = R.id.btn_camera4;
      ImageButton btnCamera4 = rootView.findViewById(id);
      if (btnCamera4 == null) {
        break missingId;
      }

      id = R.id.btn_camera5;
      ImageButton btnCamera5 = rootView.findViewById(id);
      if (btnCamera5 == null) {
        break missingId;
      }

      id = R.id.checkbox_consent;
      CheckBox checkboxConsent = rootView.findViewById(id);
      if (checkboxConsent == null) {
        break missingId;
      }

      id = R.id.checkbox_esign_declaration;
      CheckBox checkboxEsignDeclaration = rootView.findViewById(id);
      if (checkboxEsignDeclaration == null) {
        break missingId;
      }

      // First SecureInputView lookup. The implicit cast means the layout must declare this id on a
      // SecureInputView or a subclass of it; a view of an unrelated class with the same id fails
      // the cast.
      id = R.id.etAgricultureIncome;
      SecureInputView etAgricultureIncome = rootView.findViewById(id);
      if (etAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.etFatherName;
      SecureInputView etFatherName = rootView.findViewById(id);
      if (etFatherName == null) {
        break missingId;
      }

      id = R.id.etGuardianCity;
      SecureInputView etGuardianCity = rootView.findViewById(id);
      if (etGuardianCity == null) {
        break missingId;
      }

      id = R.id.etGuardianDOB;
      SecureInputView etGuardianDOB = rootView.findViewById(id);
      if (etGuardianDOB == null) {
        break missingId;
      }

      id = R.id.etGuardianDistrict;
      SecureInputView etGuardianDistrict = rootView.findViewById(id);
      if (etGuardianDistrict == null) {
        break missingId;
      }

      id = R.id.etGuardianHouseNumber;
      SecureInputView etGuardianHouseNumber = rootView.findViewById(id);
      if (etGuardianHouseNumber == null) {
        break missingId;
      }

      id = R.id.etGuardianLandmark;
      SecureInputView etGuardianLandmark = rootView.findViewById(id);
      if (etGuardianLandmark == null) {
        break missingId;
      }

      id = R.id.etGuardianLocality;
      SecureInputView etGuardianLocality = rootView.findViewById(id);
      if (etGuardianLocality == null) {
        break missingId;
      }

      id = R.id.etGuardianName;
      SecureInputView etGuardianName = rootView.findViewById(id);
      if (etGuardianName == null) {
        break missingId;
      }

      id = R.id.etGuardianPIN;
      SecureInputView etGuardianPIN = rootView.findViewById(id);
      if (etGuardianPIN == null) {
        break missingId;
      }

      id = R.id.etGuardianState;
      SecureInputView etGuardianState = rootView.findViewById(id);
      if (etGuardianState == null) {
        break missingId;
      }

      id = R.id.etGuardianStreetName;
      SecureInputView etGuardianStreetName = rootView.findViewById(id);
      if (etGuardianStreetName == null) {
        break missingId;
      }

      id = R.id.etMotherName;
      SecureInputView etMotherName = rootView.findViewById(id);
      if (etMotherName == null) {
        break missingId;
      }

      id = R.id.etNewNominationHouseNumber;
      SecureInputView etNewNominationHouseNumber = rootView.findViewById(id);
      if (etNewNominationHouseNumber == null) {
        break missingId;
      }

      id = R.id.etNewNominationStreetName;
      SecureInputView etNewNominationStreetName = rootView.findViewById(id);
      if (etNewNominationStreetName == null) {
        break missingId;
      }

      id = R.id.etNominationCity;
      SecureInputView etNominationCity = rootView.findViewById(id);
      if (etNominationCity == null) {
        break missingId;
      }

      id = R.id.etNominationDOB;
      SecureInputView etNominationDOB = rootView.findViewById(id);
      if (etNominationDOB == null) {
        break missingId;
      }

      id = R.id.etNominationDistrict;
      SecureInputView etNominationDistrict = rootView.findViewById(id);
      if (etNominationDistrict == null) {
        break missingId;
      }

      id = R.id.etNominationLandmark;
      SecureInputView etNominationLandmark = rootView.findViewById(id);
      if (etNominationLandmark == null) {
        break missingId;
      }

      id = R.id.etNominationLocality;
      SecureInputView etNominationLocality = rootView.findViewById(id);
      if (etNominationLocality == null) {
        break missingId;
      }

      id = R.id.etNominationName;
      SecureInputView etNominationName = rootView.findViewById(id);
      if (etNominationName == null) {
        break missingId;
      }

      id = R.id.etNominationPIN;
      SecureInputView etNominationPIN = rootView.findViewById(id);
      if (etNominationPIN == null) {
        break missingId;
      }

      id = R.id.etNominationState;
      SecureInputView etNominationState = rootView.findViewById(id);
      if (etNominationState == null) {
        break missingId;
      }

      id = R.id.etNonAgricultureInocme;
      SecureInputView etNonAgricultureInocme = rootView.findViewById(id);
      if (etNonAgricultureInocme == null) {
        break missingId;
      }

      id = R.id.etPanNumber;
      SecureInputView etPanNumber = rootView.findViewById(id);
      if (etPanNumber == null) {
        break missingId;
      }

      // The underscored et_update ids begin here, each landing in the etUpdate local of the same
      // words; the ids of the inputs above are camel case.
      id = R.id.et_update_city;
      SecureInputView etUpdateCity = rootView.findViewById(id);
      if (etUpdateCity == null) {
        break missingId;
      }

      id = R.id.et_update_district;
      SecureInputView etUpdateDistrict = rootView.findViewById(id);
      if (etUpdateDistrict == null) {
        break missingId;
      }

      id = R.id.et_update_house;
      SecureInputView etUpdateHouse = rootView.findViewById(id);
      if (etUpdateHouse == null) {
        break missingId;
      }

      id = R.id.et_update_landmark;
      SecureInputView etUpdateLandmark = rootView.findViewById(id);
      if (etUpdateLandmark == null) {
        break missingId;
      }

      id = R.id.et_update_locality;
      SecureInputView etUpdateLocality = rootView.findViewById(id);
      if (etUpdateLocality == null) {
        break missingId;
      }

      id = R.id.et_update_pin;
      SecureInputView etUpdatePin = rootView.findViewById(id);
      if (etUpdatePin == null) {
        break missingId;
      }

      id = R.id.et_update_state;
      SecureInputView etUpdateState = rootView.findViewById(id);
      if (etUpdateState == null) {
        break missingId;
      }

      id = R.id.et_update_street;
      SecureInputView etUpdateStreet = rootView.findViewById(id);
      if (etUpdateStreet == null) {
        break missingId;
      }

      // Looked up under the mixed-case id imgView_finger_print; the spelling of both the constant
      // and the layout attribute must match exactly.
      id = R.id.imgView_finger_print;
      ImageView imgViewFingerPrint = rootView.findViewById(id);
      if (imgViewFingerPrint == null) {
        break missingId;
      }

      id = R.id.input_layout_update_city;
      TextInputLayout inputLayoutUpdateCity = rootView.findViewById(id);
      if (inputLayoutUpdateCity == null) {
        break missingId;
      }

      // Looked up with exactly this spelling. Renaming the id in the layout alone either breaks
      // compilation of this line or, if another resource still declares the old id, makes this
      // lookup return null and the binding fail at run time.
      id = R.id.input_layout_update_distrit;
      TextInputLayout inputLayoutUpdateDistrit = rootView.findViewById(id);
      if (inputLayoutUpdateDistrit == null) {
        break missingId;
      }

      id = R.id.input_layout_update_house;
      TextInputLayout inputLayoutUpdateHouse = rootView.findViewById(id);
      if (inputLayoutUpdateHouse == null) {
        break missingId;
      }

      id = R.id.input_layout_update_landmark;
      TextInputLayout inputLayoutUpdateLandmark = rootView.findViewById(id);
      if (inputLayoutUpdateLandmark == null) {
        break missingId;
      }

      id = R.id.input_layout_update_locality;
      TextInputLayout inputLayoutUpdateLocality = rootView.findViewById(id);
      if (inputLayoutUpdateLocality == null) {
        break missingId;
      }

      id = R.id.input_layout_update_pin;
      TextInputLayout inputLayoutUpdatePin = rootView.findViewById(id);
      if (inputLayoutUpdatePin == null) {
        break missingId;
      }

      id = R.id.input_layout_update_state;
      TextInputLayout inputLayoutUpdateState = rootView.findViewById(id);
      if (inputLayoutUpdateState == null) {
        break missingId;
      }

      id = R.id.input_layout_update_street;
      TextInputLayout inputLayoutUpdateStreet = rootView.findViewById(id);
      if (inputLayoutUpdateStreet == null) {
        break missingId;
      }

      // ImageView lookups. ImageButton extends ImageView, so an ImageButton given one of these ids
      // would also pass the cast; the check is only as strict as the declared type.
      id = R.id.ivCorrespondenceDetailsArrow;
      ImageView ivCorrespondenceDetailsArrow = rootView.findViewById(id);
      if (ivCorrespondenceDetailsArrow == null) {
        break missingId;
      }

      id = R.id.ivIncomeDetailsArraow;
      ImageView ivIncomeDetailsArraow = rootView.findViewById(id);
      if (ivIncomeDetailsArraow == null) {
        break missingId;
      }

      id = R.id.ivNomineeArraow;
      ImageView ivNomineeArraow = rootView.findViewById(id);
      if (ivNomineeArraow == null) {
        break missingId;
      }

      id = R.id.ivOtherDetailsArraow;
      ImageView ivOtherDetailsArraow = rootView.findViewById(id);
      if (ivOtherDetailsArraow == null) {
        break missingId;
      }

      id = R.id.ivPanDetailsArraow;
      ImageView ivPanDetailsArraow = rootView.findViewById(id);
      if (ivPanDetailsArraow == null) {
        break missingId;
      }

      // Because findViewById also tests rootView itself, a root LinearLayout carrying one of these
      // container ids would be returned here and bound as that container as well as being the
      // root.
      id = R.id.llCorrespondenceCheck;
      LinearLayout llCorrespondenceCheck = rootView.findViewById(id);
      if (llCorrespondenceCheck == null) {
        break missingId;
      }

      id = R.id.llEsign;
      LinearLayout llEsign = rootView.findViewById(id);
      if (llEsign == null) {
        break missingId;
      }

      // Underscored id ll_frag_esign_declaration; the nearby ll ids are camel case.
      id = R.id.ll_frag_esign_declaration;
      LinearLayout llFragEsignDeclaration = rootView.findViewById(id);
      if (llFragEsignDeclaration == null) {
        break missingId;
      }

      id = R.id.llGuardianAddress;
      LinearLayout llGuardianAddress = rootView.findViewById(id);
      if (llGuardianAddress == null) {
        break missingId;
      }

      id = R.id.llGuardianDetail;
      LinearLayout llGuardianDetail = rootView.findViewById(id);
      if (llGuardianDetail == null) {
        break missingId;
      }

      id = R.id.llGuardianDetailCheck;
      LinearLayout llGuardianDetailCheck = rootView.findViewById(id);
      if (llGuardianDetailCheck == null) {
        break missingId;
      }

      id = R.id.llIncomeDetails;
      LinearLayout llIncomeDetails = rootView.findViewById(id);
      if (llIncomeDetails == null) {
        break missingId;
      }

      id = R.id.llIncomeDetailsCheck;
      LinearLayout llIncomeDetailsCheck = rootView.findViewById(id);
      if (llIncomeDetailsCheck == null) {
        break missingId;
      }

      id = R.id.ll_label_form_income;
      LinearLayout llLabelFormIncome = rootView.findViewById(id);
      if (llLabelFormIncome == null) {
        break missingId;
      }

      id = R.id.llNomination;
      LinearLayout llNomination = rootView.findViewById(id);
      if (llNomination == null) {
        break missingId;
      }

      id = R.id.llNominationCheck;
      LinearLayout llNominationCheck = rootView.findViewById(id);
      if (llNominationCheck == null) {
        break missingId;
      }

      id = R.id.llNomineeAddreess;
      LinearLayout llNomineeAddreess = rootView.findViewById(id);
      if (llNomineeAddreess == null) {
        break missingId;
      }

      id = R.id.llOtherDetails;
      LinearLayout llOtherDetails = rootView.findViewById(id);
      if (llOtherDetails == null) {
        break missingId;
      }

      id = R.id.llOtherDetailsCheck;
      LinearLayout llOtherDetailsCheck = rootView.findViewById(id);
      if (llOtherDetailsCheck == null) {
        break missingId;
      }

      id = R.id.llPanDetails;
      LinearLayout llPanDetails = rootView.findViewById(id);
      if (llPanDetails == null) {
        break missingId;
      }

      id = R.id.llPanDetailsCheck;
      LinearLayout llPanDetailsCheck = rootView.findViewById(id);
      if (llPanDetailsCheck == null) {
        break missingId;
      }

      id = R.id.ll_update_correspondence;
      LinearLayout llUpdateCorrespondence = rootView.findViewById(id);
      if (llUpdateCorrespondence == null) {
        break missingId;
      }

      id = R.id.ll_update_customer_correspondence;
      LinearLayout llUpdateCustomerCorrespondence = rootView.findViewById(id);
      if (llUpdateCustomerCorrespondence == null) {
        break missingId;
      }

      // RelativeLayout lookups; a container with one of these ids must be a RelativeLayout or
      // subclass, so changing the widget type in XML requires changing the field type too.
      id = R.id.rlCorrespondenceDetail;
      RelativeLayout rlCorrespondenceDetail = rootView.findViewById(id);
      if (rlCorrespondenceDetail == null) {
        break missingId;
      }

      id = R.id.rlIncomeDetail;
      RelativeLayout rlIncomeDetail = rootView.findViewById(id);
      if (rlIncomeDetail == null) {
        break missingId;
      }

      id = R.id.rlNomineeDetail;
      RelativeLayout rlNomineeDetail = rootView.findViewById(id);
      if (rlNomineeDetail == null) {
        break missingId;
      }

      id = R.id.rlOtherDetail;
      RelativeLayout rlOtherDetail = rootView.findViewById(id);
      if (rlOtherDetail == null) {
        break missingId;
      }

      id = R.id.rlPanDetail;
      RelativeLayout rlPanDetail = rootView.findViewById(id);
      if (rlPanDetail == null) {
        break missingId;
      }

      // Spinner lookups. A spinner is found whether or not it has items; bind never checks
      // adapters or selection.
      id = R.id.spAgricultureIncome;
      Spinner spAgricultureIncome = rootView.findViewById(id);
      if (spAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.spAnnualIncome;
      Spinner spAnnualIncome = rootView.findViewById(id);
      if (spAnnualIncome == null) {
        break missingId;
      }

      id = R.id.spGuardianRelation;
      Spinner spGuardianRelation = rootView.findViewById(id);
      if (spGuardianRelation == null) {
        break missingId;
      }

      id = R.id.spIdType;
      Spinner spIdType = rootView.findViewById(id);
      if (spIdType == null) {
        break missingId;
      }

      id = R.id.spMaritalStatus;
      Spinner spMaritalStatus = rootView.findViewById(id);
      if (spMaritalStatus == null) {
        break missingId;
      }

      id = R.id.spNominationRelation;
      Spinner spNominationRelation = rootView.findViewById(id);
      if (spNominationRelation == null) {
        break missingId;
      }

      id = R.id.spNonAgricultureIncome;
      Spinner spNonAgricultureIncome = rootView.findViewById(id);
      if (spNonAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.spOccupation;
      Spinner spOccupation = rootView.findViewById(id);
      if (spOccupation == null) {
        break missingId;
      }

      // Must resolve to a ScrollView or subclass. The androidx NestedScrollView extends
      // FrameLayout, not ScrollView, so swapping that widget into the layout without changing this
      // type fails the cast.
      id = R.id.svUpdateProfile;
      ScrollView svUpdateProfile = rootView.findViewById(id);
      if (svUpdateProfile == null) {
        break missingId;
      }

      // Each TextInputLayout is fetched by its own id, independently of the input inside it.
      // Nothing here checks that an et input really sits inside the matching til wrapper; the
      // layout XML alone decides that nesting.
      id = R.id.tilAgricultureIncome;
      TextInputLayout tilAgricultureIncome = rootView.findViewById(id);
      if (tilAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.tilFatherName;
      TextInputLayout tilFatherName = rootView.findViewById(id);
      if (tilFatherName == null) {
        break missingId;
      }

      id = R.id.tilGuardianCity;
      TextInputLayout tilGuardianCity = rootView.findViewById(id);
      if (tilGuardianCity == null) {
        break missingId;
      }

      id = R.id.tilGuardianDOB;
      TextInputLayout tilGuardianDOB = rootView.findViewById(id);
      if (tilGuardianDOB == null) {
        break missingId;
      }

      id = R.id.tilGuardianDistrict;
      TextInputLayout tilGuardianDistrict = rootView.findViewById(id);
      if (tilGuardianDistrict == null) {
        break missingId;
      }

      id = R.id.tilGuardianHouseNumber;
      TextInputLayout tilGuardianHouseNumber = rootView.findViewById(id);
      if (tilGuardianHouseNumber == null) {
        break missingId;
      }

      id = R.id.tilGuardianName;
      TextInputLayout tilGuardianName = rootView.findViewById(id);
      if (tilGuardianName == null) {
        break missingId;
      }

      id = R.id.tilGuardianPIN;
      TextInputLayout tilGuardianPIN = rootView.findViewById(id);
      if (tilGuardianPIN == null) {
        break missingId;
      }

      id = R.id.tilGuardianState;
      TextInputLayout tilGuardianState = rootView.findViewById(id);
      if (tilGuardianState == null) {
        break missingId;
      }

      id = R.id.tilGuardianStreetName;
      TextInputLayout tilGuardianStreetName = rootView.findViewById(id);
      if (tilGuardianStreetName == null) {
        break missingId;
      }

      id = R.id.tilMotherName;
      TextInputLayout tilMotherName = rootView.findViewById(id);
      if (tilMotherName == null) {
        break missingId;
      }

      id = R.id.tilNominationDOB;
      TextInputLayout tilNominationDOB = rootView.findViewById(id);
      if (tilNominationDOB == null) {
        break missingId;
      }

      id = R.id.tilNominationName;
      TextInputLayout tilNominationName = rootView.findViewById(id);
      if (tilNominationName == null) {
        break missingId;
      }

      id = R.id.tilNomineeCity;
      TextInputLayout tilNomineeCity = rootView.findViewById(id);
      if (tilNomineeCity == null) {
        break missingId;
      }

      id = R.id.tilNomineeDistrict;
      TextInputLayout tilNomineeDistrict = rootView.findViewById(id);
      if (tilNomineeDistrict == null) {
        break missingId;
      }

      id = R.id.tilNomineeHouseNumber;
      TextInputLayout tilNomineeHouseNumber = rootView.findViewById(id);
      if (tilNomineeHouseNumber == null) {
        break missingId;
      }

      id = R.id.tilNomineePIN;
      TextInputLayout tilNomineePIN = rootView.findViewById(id);
      if (tilNomineePIN == null) {
        break missingId;
      }

      id = R.id.tilNomineeState;
      TextInputLayout tilNomineeState = rootView.findViewById(id);
      if (tilNomineeState == null) {
        break missingId;
      }

      id = R.id.tilNomineeStreetName;
      TextInputLayout tilNomineeStreetName = rootView.findViewById(id);
      if (tilNomineeStreetName == null) {
        break missingId;
      }

      id = R.id.tilNonAgricultureIncome;
      TextInputLayout tilNonAgricultureIncome = rootView.findViewById(id);
      if (tilNonAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.tilPanNumber;
      TextInputLayout tilPanNumber = rootView.findViewById(id);
      if (tilPanNumber == null) {
        break missingId;
      }

      // Button and CheckBox both extend TextView, so a TextView lookup also accepts those widgets
      // if the layout gives them one of these ids.
      id = R.id.tvAgricultueIncome;
      TextView tvAgricultueIncome = rootView.findViewById(id);
      if (tvAgricultueIncome == null) {
        break missingId;
      }

      id = R.id.tvAnnualIncome;
      TextView tvAnnualIncome = rootView.findViewById(id);
      if (tvAnnualIncome == null) {
        break missingId;
      }

      id = R.id.tvCameraMessage;
      TextView tvCameraMessage = rootView.findViewById(id);
      if (tvCameraMessage == null) {
        break missingId;
      }

      // Underscored id tv_consent; the TextView lookups just before and after use camel-case ids.
      id = R.id.tv_consent;
      TextView tvConsent = rootView.findViewById(id);
      if (tvConsent == null) {
        break missingId;
      }

      id = R.id.tvCorrespondenceCity;
      TextView tvCorrespondenceCity = rootView.findViewById(id);
      if (tvCorrespondenceCity == null) {
        break missingId;
      }

      id = R.id.tvCorrespondenceDistrict;
      TextView tvCorrespondenceDistrict = rootView.findViewById(id);
      if (tvCorrespondenceDistrict == null) {
        break missingId;
      }

      id = R.id.tvCorrespondenceHouse;
      TextView tvCorrespondenceHouse = rootView.findViewById(id);
      if (tvCorrespondenceHouse == null) {
        break missingId;
      }

      id = R.id.tvCorrespondenceLandMark;
      TextView tvCorrespondenceLandMark = rootView.findViewById(id);
      if (tvCorrespondenceLandMark == null) {
        break missingId;
      }

      id = R.id.tvCorrespondenceLocality;
      TextView tvCorrespondenceLocality = rootView.findViewById(id);
      if (tvCorrespondenceLocality == null) {
        break missingId;
      }

      id = R.id.tvCorrespondencePin;
      TextView tvCorrespondencePin = rootView.findViewById(id);
      if (tvCorrespondencePin == null) {
        break missingId;
      }

      id = R.id.tvCorrespondenceState;
      TextView tvCorrespondenceState = rootView.findViewById(id);
      if (tvCorrespondenceState == null) {
        break missingId;
      }

      id = R.id.tvCorrespondenceStreet;
      TextView tvCorrespondenceStreet = rootView.findViewById(id);
      if (tvCorrespondenceStreet == null) {
        break missingId;
      }

      // Both esign income ids are underscored, tv_esign_agricultural_income and
      // tv_esign_nonagricultural_income, while their fields are tvEsignAgriculturalIncome and
      // tvEsignNonagriculturalIncome.
      id = R.id.tv_esign_agricultural_income;
      TextView tvEsignAgriculturalIncome = rootView.findViewById(id);
      if (tvEsignAgriculturalIncome == null) {
        break missingId;
      }

      id = R.id.tv_esign_nonagricultural_income;
      TextView tvEsignNonagriculturalIncome = rootView.findViewById(id);
      if (tvEsignNonagriculturalIncome == null) {
        break missingId;
      }

      id = R.id.tvFatherName;
      TextView tvFatherName = rootView.findViewById(id);
      if (tvFatherName == null) {
        break missingId;
      }

      id = R.id.tv_frag_esign_card_title;
      TextView tvFragEsignCardTitle = rootView.findViewById(id);
      if (tvFragEsignCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_esign_declaration;
      TextView tvFragEsignDeclaration = rootView.findViewById(id);
      if (tvFragEsignDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_frag_esign_title;
      TextView tvFragEsignTitle = rootView.findViewById(id);
      if (tvFragEsignTitle == null) {
        break missingId;
      }

      // Underscored id tv_frag_finger_error, the last of the tv_frag group of four.
      id = R.id.tv_frag_finger_error;
      TextView tvFragFingerError = rootView.findViewById(id);
      if (tvFragFingerError == null) {
        break missingId;
      }

      id = R.id.tvGuardianAddress;
      TextView tvGuardianAddress = rootView.findViewById(id);
      if (tvGuardianAddress == null) {
        break missingId;
      }

      id = R.id.tvGuardianAddressText;
      TextView tvGuardianAddressText = rootView.findViewById(id);
      if (tvGuardianAddressText == null) {
        break missingId;
      }

      id = R.id.tvGuardianDOB;
      TextView tvGuardianDOB = rootView.findViewById(id);
      if (tvGuardianDOB == null) {
        break missingId;
      }

      id = R.id.tvGuardianDOBText;
      TextView tvGuardianDOBText = rootView.findViewById(id);
      if (tvGuardianDOBText == null) {
        break missingId;
      }

      id = R.id.tvGuardianName;
      TextView tvGuardianName = rootView.findViewById(id);
      if (tvGuardianName == null) {
        break missingId;
      }

      id = R.id.tvGuardianNameText;
      TextView tvGuardianNameText = rootView.findViewById(id);
      if (tvGuardianNameText == null) {
        break missingId;
      }

      id = R.id.tvGuardianRelationShip;
      TextView tvGuardianRelationShip = rootView.findViewById(id);
      if (tvGuardianRelationShip == null) {
        break missingId;
      }

      id = R.id.tvGuardianRelationShipText;
      TextView tvGuardianRelationShipText = rootView.findViewById(id);
      if (tvGuardianRelationShipText == null) {
        break missingId;
      }

      id = R.id.tvMaritalStatus;
      TextView tvMaritalStatus = rootView.findViewById(id);
      if (tvMaritalStatus == null) {
        break missingId;
      }

      id = R.id.tvMotherName;
      TextView tvMotherName = rootView.findViewById(id);
      if (tvMotherName == null) {
        break missingId;
      }

      id = R.id.tvNominationAddress;
      TextView tvNominationAddress = rootView.findViewById(id);
      if (tvNominationAddress == null) {
        break missingId;
      }

      id = R.id.tvNominationDOB;
      TextView tvNominationDOB = rootView.findViewById(id);
      if (tvNominationDOB == null) {
        break missingId;
      }

      id = R.id.tvNominationName;
      TextView tvNominationName = rootView.findViewById(id);
      if (tvNominationName == null) {
        break missingId;
      }

      id = R.id.tvNominationRelationShip;
      TextView tvNominationRelationShip = rootView.findViewById(id);
      if (tvNominationRelationShip == null) {
        break missingId;
      }

      id = R.id.tvNonAgricultureIncome;
      TextView tvNonAgricultureIncome = rootView.findViewById(id);
      if (tvNonAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.tvOccupation;
      TextView tvOccupation = rootView.findViewById(id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.tvPanNumber;
      TextView tvPanNumber = rootView.findViewById(id);
      if (tvPanNumber == null) {
        break missingId;
      }

      // Last required lookup. Getting past it means every id was found, and only then is the
      // binding constructed.
      id = R.id.tvPanNumberText;
      TextView tvPanNumberText = rootView.findViewById(id);
      if (tvPanNumberText == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds. A root that is not a LinearLayout but
      // holds all the ids fails here with ClassCastException, while one that also lacks an id
      // fails earlier with the NullPointerException below. The arguments must keep the
      // constructor's parameter order.
      return new FragmentUpdateCustomerProfileApbBinding((LinearLayout) rootView,
          btCorrespondenceProceed, btIncomeProceed, btNomineeProceed, btOtherProceed, btPanProceed,
          btSubmit, btnCamera1, btnCamera2, btnCamera3, btnCamera4, btnCamera5, checkboxConsent,
          checkboxEsignDeclaration, etAgricultureIncome, etFatherName, etGuardianCity, etGuardianDOB,
          etGuardianDistrict, etGuardianHouseNumber, etGuardianLandmark, etGuardianLocality,
          etGuardianName, etGuardianPIN, etGuardianState, etGuardianStreetName, etMotherName,
          etNewNominationHouseNumber, etNewNominationStreetName, etNominationCity, etNominationDOB,
          etNominationDistrict, etNominationLandmark, etNominationLocality, etNominationName,
          etNominationPIN, etNominationState, etNonAgricultureInocme, etPanNumber, etUpdateCity,
          etUpdateDistrict, etUpdateHouse, etUpdateLandmark, etUpdateLocality, etUpdatePin,
          etUpdateState, etUpdateStreet, imgViewFingerPrint, inputLayoutUpdateCity,
          inputLayoutUpdateDistrit, inputLayoutUpdateHouse, inputLayoutUpdateLandmark,
          inputLayoutUpdateLocality, inputLayoutUpdatePin, inputLayoutUpdateState,
          inputLayoutUpdateStreet, ivCorrespondenceDetailsArrow, ivIncomeDetailsArraow, ivNomineeArraow,
          ivOtherDetailsArraow, ivPanDetailsArraow, llCorrespondenceCheck, llEsign,
          llFragEsignDeclaration, llGuardianAddress, llGuardianDetail, llGuardianDetailCheck,
          llIncomeDetails, llIncomeDetailsCheck, llLabelFormIncome, llNomination, llNominationCheck,
          llNomineeAddreess, llOtherDetails, llOtherDetailsCheck, llPanDetails, llPanDetailsCheck,
          llUpdateCorrespondence, llUpdateCustomerCorrespondence, rlCorrespondenceDetail,
          rlIncomeDetail, rlNomineeDetail, rlOtherDetail, rlPanDetail, spAgricultureIncome,
          spAnnualIncome, spGuardianRelation, spIdType, spMaritalStatus, spNominationRelation,
          spNonAgricultureIncome, spOccupation, svUpdateProfile, tilAgricultureIncome, tilFatherName,
          tilGuardianCity, tilGuardianDOB, tilGuardianDistrict, tilGuardianHouseNumber,
          tilGuardianName, tilGuardianPIN, tilGuardianState, tilGuardianStreetName, tilMotherName,
          tilNominationDOB, tilNominationName, tilNomineeCity, tilNomineeDistrict,
          tilNomineeHouseNumber, tilNomineePIN, tilNomineeState, tilNomineeStreetName,
          tilNonAgricultureIncome, tilPanNumber, tvAgricultueIncome, tvAnnualIncome, tvCameraMessage,
          tvConsent, tvCorrespondenceCity, tvCorrespondenceDistrict, tvCorrespondenceHouse,
          tvCorrespondenceLandMark, tvCorrespondenceLocality, tvCorrespondencePin,
          tvCorrespondenceState, tvCorrespondenceStreet, tvEsignAgriculturalIncome,
          tvEsignNonagriculturalIncome, tvFatherName, tvFragEsignCardTitle, tvFragEsignDeclaration,
          tvFragEsignTitle, tvFragFingerError, tvGuardianAddress, tvGuardianAddressText,
          tvGuardianDOB, tvGuardianDOBText, tvGuardianName, tvGuardianNameText, tvGuardianRelationShip,
          tvGuardianRelationShipText, tvMaritalStatus, tvMotherName, tvNominationAddress,
          tvNominationDOB, tvNominationName, tvNominationRelationShip, tvNonAgricultureIncome,
          tvOccupation, tvPanNumber, tvPanNumberText);
    }
    // Reached only through break missingId, with id holding the failed lookup. getResourceName
    // turns the int into its full name in package:type/entry form, for example
    // <package>:id/btSubmit, which is easier to match against the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this exception. Any caller of bind or of either inflate
    // overload can receive it, and it carries only the message text, not the id as a separate
    // value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
