/*
 * Holds typed references to the views of the frag_my_profile layout, so callers do not repeat id
 * lookups. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which finds each required view by id,
 * casts it to its declared type and passes them all to the private constructor. The resulting
 * object keeps final references, and getRoot returns the RelativeLayout root. If a required view
 * is absent, bind throws a NullPointerException naming the first missing id instead of returning a
 * partial binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so generic code can call getRoot. The constructor is private, so
 * instances come only from bind, and that is what keeps the non-null promise on the public fields.
 */
@SuppressWarnings("all")
public final class FragMyProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is stored as a RelativeLayout because bind casts the view it
   * receives to that type, and it is handed out only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are final and set once in the constructor, so a binding points at the same
   * view objects for its whole life. A new view tree needs a new binding from bind.
   */
  @NonNull
  public final AppCompatButton btnCalculateMcash;

  @NonNull
  public final AppCompatButton btnMyProfileChangeMpin;

  @NonNull
  public final AppCompatButton btnMyProfileForgetMpin;

  @NonNull
  public final AppCompatButton btnUpdateGst;

  @NonNull
  public final AppCompatButton btnUpdatePan;

  /**
   * The checkboxes are looked up like the other views. The binding only holds them and attaches no
   * listeners or state, so any checked-state handling belongs to the caller.
   */
  @NonNull
  public final CheckBox checkboxGstDeclaration;

  @NonNull
  public final CheckBox checkboxPanUpdateDeclaration;

  @NonNull
  public final CardView cvMyprofileAccountIfsc;

  @NonNull
  public final CardView cvMyprofileBusiness;

  @NonNull
  public final CardView cvMyprofileMcash;

  /**
   * Declared with the library's SecureInputView type. bind casts the found view to this class, so
   * the layout entry must be that class or a subclass. Otherwise the cast throws
   * ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final SecureInputView etMyProfileGstNumber;

  @NonNull
  public final SecureInputView etMyProfilePanNumber;

  /**
   * The input layout wrappers are bound apart from the input views above, so callers reach the
   * wrapper and the inner field through two different fields.
   */
  @NonNull
  public final TextInputLayout ilMyProfileGstNumber;

  @NonNull
  public final TextInputLayout ilMyProfilePanNumber;

  /**
   * The edit icons are plain ImageViews, while the matching no-edit items below are buttons. The
   * declared type here has to match the class used in the layout for the cast in bind to succeed.
   */
  @NonNull
  public final ImageView imgEditGstNumber;

  @NonNull
  public final ImageView imgEditPanNumber;

  /**
   * Typed as AppCompatButton despite the img prefix, so callers get button methods here and must
   * not treat it as an ImageView.
   */
  @NonNull
  public final AppCompatButton imgNoEditGstNumber;

  @NonNull
  public final AppCompatButton imgNoEditPanNumber;

  @NonNull
  public final ImageView imgViewMyProfileRetailerImage;

  /**
   * Declared as ScrollView. The field name keeps the id's list prefix, but the type follows the
   * layout element.
   */
  @NonNull
  public final ScrollView listFragMyProfileDistributor;

  /**
   * The GST and PAN rows each have an edit container and a plain container as separate fields, so
   * callers can switch between them without another lookup.
   */
  @NonNull
  public final LinearLayoutCompat llMyProfileEditGstNumber;

  @NonNull
  public final LinearLayoutCompat llMyProfileEditPanNumber;

  @NonNull
  public final LinearLayoutCompat llMyProfileGstNumber;

  @NonNull
  public final LinearLayoutCompat llMyProfilePanNumber;

  @NonNull
  public final LinearLayoutCompat llOnboardKuapanDeclaration;

  /**
   * A nested RelativeLayout inside the layout. It is found by its own id and is a different object
   * from rootView.
   */
  @NonNull
  public final RelativeLayout rrMyprofileBottom;

  @NonNull
  public final AppCompatTextView tvMyProfileAccountNumber;

  @NonNull
  public final AppCompatTextView tvMyProfileAccountNumberTitle;

  @NonNull
  public final AppCompatTextView tvMyProfileBalanceNumber;

  @NonNull
  public final AppCompatTextView tvMyProfileBalanceTitle;

  @NonNull
  public final AppCompatTextView tvMyProfileCashBurned;

  @NonNull
  public final AppCompatTextView tvMyProfileCashBurnedTitle;

  @NonNull
  public final AppCompatTextView tvMyProfileDistributName;

  @NonNull
  public final AppCompatTextView tvMyProfileDistributorNameTitle;

  @NonNull
  public final AppCompatTextView tvMyProfileDistributorNumber;

  @NonNull
  public final AppCompatTextView tvMyProfileDistributorNumberTitle;

  @NonNull
  public final AppCompatTextView tvMyProfileEmail;

  @NonNull
  public final AppCompatTextView tvMyProfileGst;

  @NonNull
  public final AppCompatTextView tvMyProfileGstTxt;

  @NonNull
  public final AppCompatTextView tvMyProfileIfsc;

  @NonNull
  public final AppCompatTextView tvMyProfileIfscTitle;

  @NonNull
  public final AppCompatTextView tvMyProfileMaxBusiness;

  @NonNull
  public final AppCompatTextView tvMyProfileMaxBusinessTitle;

  @NonNull
  public final AppCompatTextView tvMyProfileMcash;

  @NonNull
  public final AppCompatTextView tvMyProfileMinMcashTitle;

  @NonNull
  public final AppCompatTextView tvMyProfileName;

  @NonNull
  public final AppCompatTextView tvMyProfileNumber;

  @NonNull
  public final AppCompatTextView tvMyProfilePan;

  @NonNull
  public final AppCompatTextView tvMyProfilePanTxt;

  @NonNull
  public final AppCompatTextView tvMyProfileRetailerCode;

  @NonNull
  public final AppCompatTextView tvMyProfileRetailerCodeTitle;

  @NonNull
  public final AppCompatTextView tvMyProfileShopName;

  @NonNull
  public final AppCompatTextView tvMyProfileShopNameTitle;

  @NonNull
  public final AppCompatTextView tvMyProfileTitle;

  /**
   * The declaration text views sit alongside the checkboxes above. The binding keeps no link
   * between a checkbox and its text beyond both being fields of this object.
   */
  @NonNull
  public final AppCompatTextView tvOnboardGstDeclaration;

  @NonNull
  public final AppCompatTextView tvOnboardKuapanDeclaration;

  /**
   * Private so that only bind can build a binding, and bind has already null-checked every
   * looked-up view. The constructor itself checks nothing and relies on that.
   */
  private FragMyProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCalculateMcash, @NonNull AppCompatButton btnMyProfileChangeMpin,
      @NonNull AppCompatButton btnMyProfileForgetMpin, @NonNull AppCompatButton btnUpdateGst,
      @NonNull AppCompatButton btnUpdatePan, @NonNull CheckBox checkboxGstDeclaration,
      @NonNull CheckBox checkboxPanUpdateDeclaration, @NonNull CardView cvMyprofileAccountIfsc,
      @NonNull CardView cvMyprofileBusiness, @NonNull CardView cvMyprofileMcash,
      @NonNull SecureInputView etMyProfileGstNumber, @NonNull SecureInputView etMyProfilePanNumber,
      @NonNull TextInputLayout ilMyProfileGstNumber, @NonNull TextInputLayout ilMyProfilePanNumber,
      @NonNull ImageView imgEditGstNumber, @NonNull ImageView imgEditPanNumber,
      @NonNull AppCompatButton imgNoEditGstNumber, @NonNull AppCompatButton imgNoEditPanNumber,
      @NonNull ImageView imgViewMyProfileRetailerImage,
      @NonNull ScrollView listFragMyProfileDistributor,
      @NonNull LinearLayoutCompat llMyProfileEditGstNumber,
      @NonNull LinearLayoutCompat llMyProfileEditPanNumber,
      @NonNull LinearLayoutCompat llMyProfileGstNumber,
      @NonNull LinearLayoutCompat llMyProfilePanNumber,
      @NonNull LinearLayoutCompat llOnboardKuapanDeclaration,
      @NonNull RelativeLayout rrMyprofileBottom, @NonNull AppCompatTextView tvMyProfileAccountNumber,
      @NonNull AppCompatTextView tvMyProfileAccountNumberTitle,
      @NonNull AppCompatTextView tvMyProfileBalanceNumber,
      @NonNull AppCompatTextView tvMyProfileBalanceTitle,
      @NonNull AppCompatTextView tvMyProfileCashBurned,
      @NonNull AppCompatTextView tvMyProfileCashBurnedTitle,
      @NonNull AppCompatTextView tvMyProfileDistributName,
      @NonNull AppCompatTextView tvMyProfileDistributorNameTitle,
      @NonNull AppCompatTextView tvMyProfileDistributorNumber,
      @NonNull AppCompatTextView tvMyProfileDistributorNumberTitle,
      @NonNull AppCompatTextView tvMyProfileEmail, @NonNull AppCompatTextView tvMyProfileGst,
      @NonNull AppCompatTextView tvMyProfileGstTxt, @NonNull AppCompatTextView tvMyProfileIfsc,
      @NonNull AppCompatTextView tvMyProfileIfscTitle,
      @NonNull AppCompatTextView tvMyProfileMaxBusiness,
      @NonNull AppCompatTextView tvMyProfileMaxBusinessTitle,
      @NonNull AppCompatTextView tvMyProfileMcash,
      @NonNull AppCompatTextView tvMyProfileMinMcashTitle,
      @NonNull AppCompatTextView tvMyProfileName, @NonNull AppCompatTextView tvMyProfileNumber,
      @NonNull AppCompatTextView tvMyProfilePan, @NonNull AppCompatTextView tvMyProfilePanTxt,
      @NonNull AppCompatTextView tvMyProfileRetailerCode,
      @NonNull AppCompatTextView tvMyProfileRetailerCodeTitle,
      @NonNull AppCompatTextView tvMyProfileShopName,
      @NonNull AppCompatTextView tvMyProfileShopNameTitle,
      @NonNull AppCompatTextView tvMyProfileTitle,
      @NonNull AppCompatTextView tvOnboardGstDeclaration,
      @NonNull AppCompatTextView tvOnboardKuapanDeclaration) {
    // Plain assignments in parameter order. Many neighbouring parameters share a type, so swapping
    // two of them in the call from bind would still compile but would attach fields to the wrong
    // views. The argument order there must match this list.
    this.rootView = rootView;
    this.btnCalculateMcash = btnCalculateMcash;
    this.btnMyProfileChangeMpin = btnMyProfileChangeMpin;
    this.btnMyProfileForgetMpin = btnMyProfileForgetMpin;
    this.btnUpdateGst = btnUpdateGst;
    this.btnUpdatePan = btnUpdatePan;
    this.checkboxGstDeclaration = checkboxGstDeclaration;
    this.checkboxPanUpdateDeclaration = checkboxPanUpdateDeclaration;
    this.cvMyprofileAccountIfsc = cvMyprofileAccountIfsc;
    this.cvMyprofileBusiness = cvMyprofileBusiness;
    this.cvMyprofileMcash = cvMyprofileMcash;
    this.etMyProfileGstNumber = etMyProfileGstNumber;
    this.etMyProfilePanNumber = etMyProfilePanNumber;
    this.ilMyProfileGstNumber = ilMyProfileGstNumber;
    this.ilMyProfilePanNumber = ilMyProfilePanNumber;
    this.imgEditGstNumber = imgEditGstNumber;
    this.imgEditPanNumber = imgEditPanNumber;
    this.imgNoEditGstNumber = imgNoEditGstNumber;
    this.imgNoEditPanNumber = imgNoEditPanNumber;
    this.imgViewMyProfileRetailerImage = imgViewMyProfileRetailerImage;
    this.listFragMyProfileDistributor = listFragMyProfileDistributor;
    this.llMyProfileEditGstNumber = llMyProfileEditGstNumber;
    this.llMyProfileEditPanNumber = llMyProfileEditPanNumber;
    this.llMyProfileGstNumber = llMyProfileGstNumber;
    this.llMyProfilePanNumber = llMyProfilePanNumber;
    this.llOnboardKuapanDeclaration = llOnboardKuapanDeclaration;
    this.rrMyprofileBottom = rrMyprofileBottom;
    this.tvMyProfileAccountNumber = tvMyProfileAccountNumber;
    this.tvMyProfileAccountNumberTitle = tvMyProfileAccountNumberTitle;
    this.tvMyProfileBalanceNumber = tvMyProfileBalanceNumber;
    this.tvMyProfileBalanceTitle = tvMyProfileBalanceTitle;
    this.tvMyProfileCashBurned = tvMyProfileCashBurned;
    this.tvMyProfileCashBurnedTitle = tvMyProfileCashBurnedTitle;
    this.tvMyProfileDistributName = tvMyProfileDistributName;
    this.tvMyProfileDistributorNameTitle = tvMyProfileDistributorNameTitle;
    this.tvMyProfileDistributorNumber = tvMyProfileDistributorNumber;
    this.tvMyProfileDistributorNumberTitle = tvMyProfileDistributorNumberTitle;
    this.tvMyProfileEmail = tvMyProfileEmail;
    this.tvMyProfileGst = tvMyProfileGst;
    this.tvMyProfileGstTxt = tvMyProfileGstTxt;
    this.tvMyProfileIfsc = tvMyProfileIfsc;
    this.tvMyProfileIfscTitle = tvMyProfileIfscTitle;
    this.tvMyProfileMaxBusiness = tvMyProfileMaxBusiness;
    this.tvMyProfileMaxBusinessTitle = tvMyProfileMaxBusinessTitle;
    this.tvMyProfileMcash = tvMyProfileMcash;
    this.tvMyProfileMinMcashTitle = tvMyProfileMinMcashTitle;
    this.tvMyProfileName = tvMyProfileName;
    this.tvMyProfileNumber = tvMyProfileNumber;
    this.tvMyProfilePan = tvMyProfilePan;
    this.tvMyProfilePanTxt = tvMyProfilePanTxt;
    this.tvMyProfileRetailerCode = tvMyProfileRetailerCode;
    this.tvMyProfileRetailerCodeTitle = tvMyProfileRetailerCodeTitle;
    this.tvMyProfileShopName = tvMyProfileShopName;
    this.tvMyProfileShopNameTitle = tvMyProfileShopNameTitle;
    this.tvMyProfileTitle = tvMyProfileTitle;
    this.tvOnboardGstDeclaration = tvOnboardGstDeclaration;
    this.tvOnboardKuapanDeclaration = tvOnboardKuapanDeclaration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, cast to RelativeLayout, so the root and all fields
    // belong to one view tree.
    return rootView;
  }

  @NonNull
  public static FragMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root with no parent. With a null parent the inflater has no parent
    // from which to generate layout params, so the root's XML layout parameters are not turned
    // into params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates frag_my_profile and binds it. When attachToParent is true, parent must be non-null,
   * because the method calls parent.addView directly. A non-null parent with false still lets the
   * inflater build layout params suited to that parent without adding the view.
   */
  @NonNull
  public static FragMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the inflater uses parent only for layout params. Adding the
    // view is done separately below, which keeps the inflate result the same whether or not the
    // caller attaches.
    View root = inflater.inflate(R.layout.frag_my_profile, parent, false);
    // Adding happens before bind. If bind then throws for a missing view, the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All three entry points finish in bind, so its id checks apply equally to freshly inflated
    // views and to caller-supplied ones.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains the required ids, but rootView itself must be a
   * RelativeLayout because it is cast to one when the binding is built. findViewById searches
   * rootView and its descendants, so the ids may sit at any depth.
   */
  @NonNull
  public static FragMyProfileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Labeled block used as an early exit. A break skips the return at its end and falls through
    // to the error code after the block, with id still holding the id that failed.
    missingId: {
      // Assigning id before each lookup is what lets the error path name the failing view. Moving
      // an assignment after its null check would report the previous view instead.
      id = R.id.btn_calculate_mcash;
      // The cast happens before the null check. A null result casts without error, but a view of
      // another class throws ClassCastException here rather than the missing-view error.
      AppCompatButton btnCalculateMcash = (AppCompatButton) rootView.findViewById(id);
      // Lookups run in a fixed order and stop at the first null, so when several views are missing
      // only the first in this sequence is reported. Example: if btn_update_gst and
      // tv_my_profile_email are both absent, the first three buttons are found and the fourth
      // lookup returns null. At that point id equals R.id.btn_update_gst, and the message names
      // that id.
      if (btnCalculateMcash == null) {
        break missingId;
      }

      id = R.id.btn_my_profile_change_mpin;
      AppCompatButton btnMyProfileChangeMpin = (AppCompatButton) rootView.findViewById(id);
      if (btnMyProfileChangeMpin == null) {
        break missingId;
      }

      id = R.id.btn_my_profile_forget_mpin;
      AppCompatButton btnMyProfileForgetMpin = (AppCompatButton) rootView.findViewById(id);
      if (btnMyProfileForgetMpin == null) {
        break missingId;
      }

      id = R.id.btn_update_gst;
      AppCompatButton btnUpdateGst = (AppCompatButton) rootView.findViewById(id);
      if (btnUpdateGst == null) {
        break missingId;
      }

      id = R.id.btn_update_pan;
      AppCompatButton btnUpdatePan = (AppCompatButton) rootView.findViewById(id);
      if (btnUpdatePan == null) {
        break missingId;
      }

      id = R.id.checkbox_gst_declaration;
      CheckBox checkboxGstDeclaration = (CheckBox) rootView.findViewById(id);
      if (checkboxGstDeclaration == null) {
        break missingId;
      }

      id = R.id.checkbox_pan_update_declaration;
      CheckBox checkboxPanUpdateDeclaration = (CheckBox) rootView.findViewById(id);
      if (checkboxPanUpdateDeclaration == null) {
        break missingId;
      }

      id = R.id.cv_myprofile_account_ifsc;
      CardView cvMyprofileAccountIfsc = (CardView) rootView.findViewById(id);
      if (cvMyprofileAccountIfsc == null) {
        break missingId;
      }

      id = R.id.cv_myprofile_business;
      CardView cvMyprofileBusiness = (CardView) rootView.findViewById(id);
      if (cvMyprofileBusiness == null) {
        break missingId;
      }

      id = R.id.cv_myprofile_mcash;
      CardView cvMyprofileMcash = (CardView) rootView.findViewById(id);
      if (cvMyprofileMcash == null) {
        break missingId;
      }

      // Cast to SecureInputView to match the field type. A layout that uses a different input
      // class at this id fails with ClassCastException.
      id = R.id.et_my_profile_gst_number;
      SecureInputView etMyProfileGstNumber = (SecureInputView) rootView.findViewById(id);
      if (etMyProfileGstNumber == null) {
        break missingId;
      }

      id = R.id.et_my_profile_pan_number;
      SecureInputView etMyProfilePanNumber = (SecureInputView) rootView.findViewById(id);
      if (etMyProfilePanNumber == null) {
        break missingId;
      }

      id = R.id.il_my_profile_gst_number;
      TextInputLayout ilMyProfileGstNumber = (TextInputLayout) rootView.findViewById(id);
      if (ilMyProfileGstNumber == null) {
        break missingId;
      }

      id = R.id.il_my_profile_pan_number;
      TextInputLayout ilMyProfilePanNumber = (TextInputLayout) rootView.findViewById(id);
      if (ilMyProfilePanNumber == null) {
        break missingId;
      }

      id = R.id.img_edit_gst_number;
      ImageView imgEditGstNumber = (ImageView) rootView.findViewById(id);
      if (imgEditGstNumber == null) {
        break missingId;
      }

      id = R.id.img_edit_pan_number;
      ImageView imgEditPanNumber = (ImageView) rootView.findViewById(id);
      if (imgEditPanNumber == null) {
        break missingId;
      }

      // These ids carry an img prefix but are cast to AppCompatButton, so the layout must declare
      // buttons at these ids.
      id = R.id.img_no_edit_gst_number;
      AppCompatButton imgNoEditGstNumber = (AppCompatButton) rootView.findViewById(id);
      if (imgNoEditGstNumber == null) {
        break missingId;
      }

      id = R.id.img_no_edit_pan_number;
      AppCompatButton imgNoEditPanNumber = (AppCompatButton) rootView.findViewById(id);
      if (imgNoEditPanNumber == null) {
        break missingId;
      }

      id = R.id.imgView_my_profile_retailer_image;
      ImageView imgViewMyProfileRetailerImage = (ImageView) rootView.findViewById(id);
      if (imgViewMyProfileRetailerImage == null) {
        break missingId;
      }

      // Cast to ScrollView. The layout element must have this type despite the list prefix in the
      // id.
      id = R.id.list_frag_my_profile_distributor;
      ScrollView listFragMyProfileDistributor = (ScrollView) rootView.findViewById(id);
      if (listFragMyProfileDistributor == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_edit_gst_number;
      LinearLayoutCompat llMyProfileEditGstNumber = (LinearLayoutCompat) rootView.findViewById(id);
      if (llMyProfileEditGstNumber == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_edit_pan_number;
      LinearLayoutCompat llMyProfileEditPanNumber = (LinearLayoutCompat) rootView.findViewById(id);
      if (llMyProfileEditPanNumber == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_gst_number;
      LinearLayoutCompat llMyProfileGstNumber = (LinearLayoutCompat) rootView.findViewById(id);
      if (llMyProfileGstNumber == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_pan_number;
      LinearLayoutCompat llMyProfilePanNumber = (LinearLayoutCompat) rootView.findViewById(id);
      if (llMyProfilePanNumber == null) {
        break missingId;
      }

      // This row is required like the others. findViewById still finds a view whose visibility is
      // gone, so hiding it in the layout works, but removing it makes bind throw.
      id = R.id.ll_onboard_kuapan_declaration;
      LinearLayoutCompat llOnboardKuapanDeclaration = (LinearLayoutCompat) rootView.findViewById(id);
      if (llOnboardKuapanDeclaration == null) {
        break missingId;
      }

      // A nested RelativeLayout found by id. It is separate from the root, which is cast only when
      // the binding is constructed.
      id = R.id.rr_myprofile_bottom;
      RelativeLayout rrMyprofileBottom = (RelativeLayout) rootView.findViewById(id);
      if (rrMyprofileBottom == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_account_number;
      AppCompatTextView tvMyProfileAccountNumber = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_account_number_title;
      AppCompatTextView tvMyProfileAccountNumberTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileAccountNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_balance_number;
      AppCompatTextView tvMyProfileBalanceNumber = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileBalanceNumber == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_balance_title;
      AppCompatTextView tvMyProfileBalanceTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_cash_burned;
      AppCompatTextView tvMyProfileCashBurned = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileCashBurned == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_cash_burned_title;
      AppCompatTextView tvMyProfileCashBurnedTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileCashBurnedTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_distribut_name;
      AppCompatTextView tvMyProfileDistributName = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileDistributName == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_distributor_name_title;
      AppCompatTextView tvMyProfileDistributorNameTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileDistributorNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_distributor_number;
      AppCompatTextView tvMyProfileDistributorNumber = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileDistributorNumber == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_distributor_number_title;
      AppCompatTextView tvMyProfileDistributorNumberTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileDistributorNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_email;
      AppCompatTextView tvMyProfileEmail = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileEmail == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_gst;
      AppCompatTextView tvMyProfileGst = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileGst == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_gst_txt;
      AppCompatTextView tvMyProfileGstTxt = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileGstTxt == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_ifsc;
      AppCompatTextView tvMyProfileIfsc = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileIfsc == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_ifsc_title;
      AppCompatTextView tvMyProfileIfscTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileIfscTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_max_business;
      AppCompatTextView tvMyProfileMaxBusiness = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileMaxBusiness == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_max_business_title;
      AppCompatTextView tvMyProfileMaxBusinessTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileMaxBusinessTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_mcash;
      AppCompatTextView tvMyProfileMcash = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileMcash == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_min_mcash_title;
      AppCompatTextView tvMyProfileMinMcashTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileMinMcashTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_name;
      AppCompatTextView tvMyProfileName = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileName == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_number;
      AppCompatTextView tvMyProfileNumber = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileNumber == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_pan;
      AppCompatTextView tvMyProfilePan = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfilePan == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_pan_txt;
      AppCompatTextView tvMyProfilePanTxt = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfilePanTxt == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_retailer_code;
      AppCompatTextView tvMyProfileRetailerCode = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileRetailerCode == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_retailer_code_title;
      AppCompatTextView tvMyProfileRetailerCodeTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileRetailerCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_shop_name;
      AppCompatTextView tvMyProfileShopName = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileShopName == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_shop_name_title;
      AppCompatTextView tvMyProfileShopNameTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileShopNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_title;
      AppCompatTextView tvMyProfileTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvMyProfileTitle == null) {
        break missingId;
      }

      id = R.id.tv_onboard_gst_declaration;
      AppCompatTextView tvOnboardGstDeclaration = (AppCompatTextView) rootView.findViewById(id);
      if (tvOnboardGstDeclaration == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, all views have been found and no break can leave the
      // block any more.
      id = R.id.tv_onboard_kuapan_declaration;
      AppCompatTextView tvOnboardKuapanDeclaration = (AppCompatTextView) rootView.findViewById(id);
      if (tvOnboardKuapanDeclaration == null) {
        break missingId;
      }

      // Reached only when no break fired. The root is cast here rather than at entry, so a root
      // that is not a RelativeLayout passes every lookup and then throws ClassCastException at
      // this point. The arguments follow the constructor's parameter order exactly.
      return new FragMyProfileBinding((RelativeLayout) rootView, btnCalculateMcash,
          btnMyProfileChangeMpin, btnMyProfileForgetMpin, btnUpdateGst, btnUpdatePan,
          checkboxGstDeclaration, checkboxPanUpdateDeclaration, cvMyprofileAccountIfsc,
          cvMyprofileBusiness, cvMyprofileMcash, etMyProfileGstNumber, etMyProfilePanNumber,
          ilMyProfileGstNumber, ilMyProfilePanNumber, imgEditGstNumber, imgEditPanNumber,
          imgNoEditGstNumber, imgNoEditPanNumber, imgViewMyProfileRetailerImage,
          listFragMyProfileDistributor, llMyProfileEditGstNumber, llMyProfileEditPanNumber,
          llMyProfileGstNumber, llMyProfilePanNumber, llOnboardKuapanDeclaration, rrMyprofileBottom,
          tvMyProfileAccountNumber, tvMyProfileAccountNumberTitle, tvMyProfileBalanceNumber,
          tvMyProfileBalanceTitle, tvMyProfileCashBurned, tvMyProfileCashBurnedTitle,
          tvMyProfileDistributName, tvMyProfileDistributorNameTitle, tvMyProfileDistributorNumber,
          tvMyProfileDistributorNumberTitle, tvMyProfileEmail, tvMyProfileGst, tvMyProfileGstTxt,
          tvMyProfileIfsc, tvMyProfileIfscTitle, tvMyProfileMaxBusiness,
          tvMyProfileMaxBusinessTitle, tvMyProfileMcash, tvMyProfileMinMcashTitle, tvMyProfileName,
          tvMyProfileNumber, tvMyProfilePan, tvMyProfilePanTxt, tvMyProfileRetailerCode,
          tvMyProfileRetailerCodeTitle, tvMyProfileShopName, tvMyProfileShopNameTitle,
          tvMyProfileTitle, tvOnboardGstDeclaration, tvOnboardKuapanDeclaration);
    }
    // Turns the numeric id into its resource name in the package:type/entry form, so the message
    // shows a readable id instead of a number. id is definitely assigned here, because every break
    // comes after at least one assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the message "Missing required view with ID: " followed by
    // the name of the first absent view. No binding is returned, so callers never receive a partly
    // filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
