/*
 * Binds the views of the frag_onbrd_ret_details layout to typed public final fields, so callers
 * reach each view directly instead of searching the tree again. Callers get an instance from
 * either inflate overload, which inflates the layout and passes its root to bind, or by calling
 * bind on a tree they already inflated. bind looks up every id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names it; otherwise it passes all
 * the views to the private constructor. An instance holds only these references and the root
 * returned by getRoot, which must be a LinearLayout.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the top view through
 * getRoot. The class is final and its only constructor is private, so every instance comes from
 * bind, either directly or through inflate.
 */
public final class FragOnbrdRetDetailsBinding implements ViewBinding {
  /**
   * The top view of the tree, kept private and exposed through getRoot. bind casts the view it
   * receives to LinearLayout, so a tree whose root is another class fails with ClassCastException
   * before any instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, it is final and set once in the constructor. bind builds no
   * instance unless this lookup found a view, so callers may use the field without a null check
   * for the life of the binding.
   */
  @NonNull
  public final Button btnFragOnboardNext;

  /**
   * Found by R.id.checkbox_onboard_correspondence and cast to CheckBox. A view with that id but of
   * an unrelated class makes the cast in bind throw ClassCastException rather than the
   * missing-view error. A subclass of CheckBox passes the cast.
   */
  @NonNull
  public final CheckBox checkboxOnboardCorrespondence;

  /**
   * Field names follow the ids with underscores removed and the next letter capitalised. For
   * example, et_onboard_aadhaar2_address_line_1 becomes etOnboardAadhaar2AddressLine1, so a field
   * can be matched to its layout id by that rule.
   */
  @NonNull
  public final SecureInputView etOnboardAadhaar2AddressLine1;

  @NonNull
  public final SecureInputView etOnboardAadhaar2City;

  @NonNull
  public final SecureInputView etOnboardAadhaar2District;

  @NonNull
  public final SecureInputView etOnboardAadhaar2Pin;

  @NonNull
  public final SecureInputView etOnboardAadhaar2State;

  @NonNull
  public final SecureInputView etOnboardAadhaarAddressLine2;

  @NonNull
  public final SecureInputView etOnboardAadhaarEmail;

  @NonNull
  public final SecureInputView etOnboardAadhaarShopName;

  @NonNull
  public final SecureInputView etOnboardAadhaarVillage;

  /**
   * Typed as ImageView, so the layout may declare this id with ImageView or any subclass of it;
   * bind checks only that the view is present and that the cast succeeds.
   */
  @NonNull
  public final ImageView imgViewFragCustomer;

  /**
   * Each TextInputLayout field is looked up by its own id and checked for presence separately from
   * the SecureInputView fields. Removing either kind of view from the layout therefore makes bind
   * fail, even if the other kind is still present.
   */
  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2City;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2Distrit;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2Email;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2Pin;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2State;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAddressLine1;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAddressLine2;

  @NonNull
  public final TextInputLayout inputLayoutOnboardShopName;

  @NonNull
  public final TextInputLayout inputLayoutOnboardVillage;

  /**
   * The lineBottom fields are typed as plain View, so bind casts nothing for the line_bottom ids
   * and accepts any view class under them. Only their presence is required.
   */
  @NonNull
  public final View lineBottom1;

  @NonNull
  public final View lineBottom2;

  @NonNull
  public final View lineBottom3;

  @NonNull
  public final View lineBottom4;

  @NonNull
  public final View lineBottom5;

  @NonNull
  public final View lineBottom6;

  /**
   * The LinearLayout fields are cast in bind. Switching the layout element for ll_city_state,
   * ll_onboard_correspondence or ll_spinner_city_state to a class outside LinearLayout's hierarchy
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llCityState;

  @NonNull
  public final LinearLayout llOnboardCorrespondence;

  @NonNull
  public final LinearLayout llSpinnerCityState;

  /**
   * rlDistrict and the rr fields below are cast to RelativeLayout. The field type fixes the class
   * that the layout must use for each of these ids.
   */
  @NonNull
  public final RelativeLayout rlDistrict;

  @NonNull
  public final RelativeLayout rrFragAadhaar2Aadhaar;

  @NonNull
  public final RelativeLayout rrFragAadhaar2CareOf;

  @NonNull
  public final RelativeLayout rrFragAadhaar2Dob;

  @NonNull
  public final RelativeLayout rrFragAadhaar2Gender;

  @NonNull
  public final RelativeLayout rrFragAadhaar2Local;

  @NonNull
  public final RelativeLayout rrFragAadhaar2Name;

  /**
   * The SpinnerView fields are cast to the library's own SpinnerView type. The layout must declare
   * these ids with that class or a subclass of it, or bind fails at the cast.
   */
  @NonNull
  public final SpinnerView spinnerCity;

  @NonNull
  public final SpinnerView spinnerEntityType;

  @NonNull
  public final SpinnerView spinnerLanguage;

  @NonNull
  public final SpinnerView spinnerState;

  /**
   * The TextView fields accept TextView or any subclass under their ids, because a cast succeeds
   * for subclasses. Button, for example, would pass here just as it does for btnFragOnboardNext.
   */
  @NonNull
  public final TextView tvFragAadhaar2AadhaarTitle;

  @NonNull
  public final TextView tvFragAadhaar2CareTitle;

  @NonNull
  public final TextView tvFragAadhaar2CorrespondenceTitle;

  @NonNull
  public final TextView tvFragAadhaar2CustomerType;

  @NonNull
  public final TextView tvFragAadhaar2DobTitle;

  @NonNull
  public final TextView tvFragAadhaar2EssentialFields;

  @NonNull
  public final TextView tvFragAadhaar2GenderTitle;

  @NonNull
  public final TextView tvFragAadhaar2Information;

  @NonNull
  public final TextView tvFragAadhaar2LocalTitle;

  @NonNull
  public final TextView tvFragAadhaar2NameTitle;

  @NonNull
  public final TextView tvFragAadhaar2Title;

  @NonNull
  public final TextView tvFragAadhaarLocalAddress;

  @NonNull
  public final TextView tvFragAadhaarNumber;

  @NonNull
  public final TextView tvFragCustDob;

  @NonNull
  public final TextView tvFragCustGender;

  @NonNull
  public final TextView tvFragCustName;

  @NonNull
  public final TextView tvFragCustomerCareOf;

  /**
   * Reached only from bind, after every view has been found. It stores each argument as given,
   * with no checks of its own. Many parameters share a type, so swapping two arguments in bind's
   * call would still compile but would wire a field to the wrong view. The order of arguments in
   * that call must match this parameter list position by position.
   */
  private FragOnbrdRetDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnFragOnboardNext,
      @NonNull CheckBox checkboxOnboardCorrespondence,
      @NonNull SecureInputView etOnboardAadhaar2AddressLine1,
      @NonNull SecureInputView etOnboardAadhaar2City,
      @NonNull SecureInputView etOnboardAadhaar2District,
      @NonNull SecureInputView etOnboardAadhaar2Pin,
      @NonNull SecureInputView etOnboardAadhaar2State,
      @NonNull SecureInputView etOnboardAadhaarAddressLine2,
      @NonNull SecureInputView etOnboardAadhaarEmail,
      @NonNull SecureInputView etOnboardAadhaarShopName,
      @NonNull SecureInputView etOnboardAadhaarVillage, @NonNull ImageView imgViewFragCustomer,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2City,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2Distrit,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2Email,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2Pin,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2State,
      @NonNull TextInputLayout inputLayoutOnboardAddressLine1,
      @NonNull TextInputLayout inputLayoutOnboardAddressLine2,
      @NonNull TextInputLayout inputLayoutOnboardShopName,
      @NonNull TextInputLayout inputLayoutOnboardVillage, @NonNull View lineBottom1,
      @NonNull View lineBottom2, @NonNull View lineBottom3, @NonNull View lineBottom4,
      @NonNull View lineBottom5, @NonNull View lineBottom6, @NonNull LinearLayout llCityState,
      @NonNull LinearLayout llOnboardCorrespondence,
      @NonNull LinearLayout llSpinnerCityState, @NonNull RelativeLayout rlDistrict,
      @NonNull RelativeLayout rrFragAadhaar2Aadhaar,
      @NonNull RelativeLayout rrFragAadhaar2CareOf, @NonNull RelativeLayout rrFragAadhaar2Dob,
      @NonNull RelativeLayout rrFragAadhaar2Gender,
      @NonNull RelativeLayout rrFragAadhaar2Local, @NonNull RelativeLayout rrFragAadhaar2Name,
      @NonNull SpinnerView spinnerCity, @NonNull SpinnerView spinnerEntityType,
      @NonNull SpinnerView spinnerLanguage, @NonNull SpinnerView spinnerState,
      @NonNull TextView tvFragAadhaar2AadhaarTitle,
      @NonNull TextView tvFragAadhaar2CareTitle,
      @NonNull TextView tvFragAadhaar2CorrespondenceTitle,
      @NonNull TextView tvFragAadhaar2CustomerType, @NonNull TextView tvFragAadhaar2DobTitle,
      @NonNull TextView tvFragAadhaar2EssentialFields,
      @NonNull TextView tvFragAadhaar2GenderTitle,
      @NonNull TextView tvFragAadhaar2Information, @NonNull TextView tvFragAadhaar2LocalTitle,
      @NonNull TextView tvFragAadhaar2NameTitle, @NonNull TextView tvFragAadhaar2Title,
      @NonNull TextView tvFragAadhaarLocalAddress, @NonNull TextView tvFragAadhaarNumber,
      @NonNull TextView tvFragCustDob, @NonNull TextView tvFragCustGender,
      @NonNull TextView tvFragCustName, @NonNull TextView tvFragCustomerCareOf) {
    this.rootView = rootView;
    this.btnFragOnboardNext = btnFragOnboardNext;
    this.checkboxOnboardCorrespondence = checkboxOnboardCorrespondence;
    this.etOnboardAadhaar2AddressLine1 = etOnboardAadhaar2AddressLine1;
    this.etOnboardAadhaar2City = etOnboardAadhaar2City;
    this.etOnboardAadhaar2District = etOnboardAadhaar2District;
    this.etOnboardAadhaar2Pin = etOnboardAadhaar2Pin;
    this.etOnboardAadhaar2State = etOnboardAadhaar2State;
    this.etOnboardAadhaarAddressLine2 = etOnboardAadhaarAddressLine2;
    this.etOnboardAadhaarEmail = etOnboardAadhaarEmail;
    this.etOnboardAadhaarShopName = etOnboardAadhaarShopName;
    this.etOnboardAadhaarVillage = etOnboardAadhaarVillage;
    this.imgViewFragCustomer = imgViewFragCustomer;
    this.inputLayoutOnboardAadhaar2City = inputLayoutOnboardAadhaar2City;
    this.inputLayoutOnboardAadhaar2Distrit = inputLayoutOnboardAadhaar2Distrit;
    this.inputLayoutOnboardAadhaar2Email = inputLayoutOnboardAadhaar2Email;
    this.inputLayoutOnboardAadhaar2Pin = inputLayoutOnboardAadhaar2Pin;
    this.inputLayoutOnboardAadhaar2State = inputLayoutOnboardAadhaar2State;
    this.inputLayoutOnboardAddressLine1 = inputLayoutOnboardAddressLine1;
    this.inputLayoutOnboardAddressLine2 = inputLayoutOnboardAddressLine2;
    this.inputLayoutOnboardShopName = inputLayoutOnboardShopName;
    this.inputLayoutOnboardVillage = inputLayoutOnboardVillage;
    this.lineBottom1 = lineBottom1;
    this.lineBottom2 = lineBottom2;
    this.lineBottom3 = lineBottom3;
    this.lineBottom4 = lineBottom4;
    this.lineBottom5 = lineBottom5;
    this.lineBottom6 = lineBottom6;
    this.llCityState = llCityState;
    this.llOnboardCorrespondence = llOnboardCorrespondence;
    this.llSpinnerCityState = llSpinnerCityState;
    this.rlDistrict = rlDistrict;
    this.rrFragAadhaar2Aadhaar = rrFragAadhaar2Aadhaar;
    this.rrFragAadhaar2CareOf = rrFragAadhaar2CareOf;
    this.rrFragAadhaar2Dob = rrFragAadhaar2Dob;
    this.rrFragAadhaar2Gender = rrFragAadhaar2Gender;
    this.rrFragAadhaar2Local = rrFragAadhaar2Local;
    this.rrFragAadhaar2Name = rrFragAadhaar2Name;
    this.spinnerCity = spinnerCity;
    this.spinnerEntityType = spinnerEntityType;
    this.spinnerLanguage = spinnerLanguage;
    this.spinnerState = spinnerState;
    this.tvFragAadhaar2AadhaarTitle = tvFragAadhaar2AadhaarTitle;
    this.tvFragAadhaar2CareTitle = tvFragAadhaar2CareTitle;
    this.tvFragAadhaar2CorrespondenceTitle = tvFragAadhaar2CorrespondenceTitle;
    this.tvFragAadhaar2CustomerType = tvFragAadhaar2CustomerType;
    this.tvFragAadhaar2DobTitle = tvFragAadhaar2DobTitle;
    this.tvFragAadhaar2EssentialFields = tvFragAadhaar2EssentialFields;
    this.tvFragAadhaar2GenderTitle = tvFragAadhaar2GenderTitle;
    this.tvFragAadhaar2Information = tvFragAadhaar2Information;
    this.tvFragAadhaar2LocalTitle = tvFragAadhaar2LocalTitle;
    this.tvFragAadhaar2NameTitle = tvFragAadhaar2NameTitle;
    this.tvFragAadhaar2Title = tvFragAadhaar2Title;
    this.tvFragAadhaarLocalAddress = tvFragAadhaarLocalAddress;
    this.tvFragAadhaarNumber = tvFragAadhaarNumber;
    this.tvFragCustDob = tvFragCustDob;
    this.tvFragCustGender = tvFragCustGender;
    this.tvFragCustName = tvFragCustName;
    this.tvFragCustomerCareOf = tvFragCustomerCareOf;
  }

  /**
   * Returns the same LinearLayout that bind received. The return type narrows ViewBinding's View,
   * so callers get LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller gets a detached tree and must add
   * the root to a container itself if it should be shown.
   */
  @NonNull
  public static FragOnbrdRetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the root, so layout_
    // attributes on the root element are ignored until the view is added somewhere that assigns
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller supply a parent for LayoutParams and choose whether the root is added to it.
   * In either case bind runs on the new root and returns the binding.
   */
  @NonNull
  public static FragOnbrdRetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still attaching false makes LayoutInflater build the root's
    // LayoutParams from the parent's layout attributes. The inflate result is then the root itself
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.frag_onbrd_ret_details, parent, false);
    // attachToParent true requires a non-null parent. With a null parent the addView call throws
    // NullPointerException. The view is added with the LayoutParams already set by inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so the bound views are the same objects whether or not the
    // root was attached.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required id and returns a binding, or throws
   * once an id is not found. findViewById returns the first match it meets, so if the layout
   * repeats an id, the binding holds that first view.
   */
  @NonNull
  public static FragOnbrdRetDetailsBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported after the block.
    int id;
    // The labelled block lets any failed lookup jump past the return to the throw below. The label
    // shares its name with the String declared after the block; Java keeps labels and variables in
    // separate namespaces, so the two do not clash.
    missingId: {
      // id is assigned before each lookup. When a check breaks out of the block, id still holds
      // the value that failed, and the code after the block reports that value.
      id = R.id.btn_frag_onboard_next;
      // The cast runs before the null check. A view of the wrong class under this id throws
      // ClassCastException here, while an absent view yields null, which the cast lets through to
      // the check below.
      Button btnFragOnboardNext = (Button) rootView.findViewById(id);
      if (btnFragOnboardNext == null) {
        break missingId;
      }

      id = R.id.checkbox_onboard_correspondence;
      CheckBox checkboxOnboardCorrespondence = (CheckBox) rootView.findViewById(id);
      if (checkboxOnboardCorrespondence == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_address_line_1;
      SecureInputView etOnboardAadhaar2AddressLine1 = (SecureInputView) rootView.findViewById(id);
      if (etOnboardAadhaar2AddressLine1 == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_city;
      SecureInputView etOnboardAadhaar2City = (SecureInputView) rootView.findViewById(id);
      if (etOnboardAadhaar2City == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_district;
      SecureInputView etOnboardAadhaar2District = (SecureInputView) rootView.findViewById(id);
      if (etOnboardAadhaar2District == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_pin;
      SecureInputView etOnboardAadhaar2Pin = (SecureInputView) rootView.findViewById(id);
      if (etOnboardAadhaar2Pin == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_state;
      SecureInputView etOnboardAadhaar2State = (SecureInputView) rootView.findViewById(id);
      if (etOnboardAadhaar2State == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar_address_line_2;
      SecureInputView etOnboardAadhaarAddressLine2 = (SecureInputView) rootView.findViewById(id);
      if (etOnboardAadhaarAddressLine2 == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar_email;
      SecureInputView etOnboardAadhaarEmail = (SecureInputView) rootView.findViewById(id);
      if (etOnboardAadhaarEmail == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar_shop_name;
      SecureInputView etOnboardAadhaarShopName = (SecureInputView) rootView.findViewById(id);
      if (etOnboardAadhaarShopName == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar_village;
      SecureInputView etOnboardAadhaarVillage = (SecureInputView) rootView.findViewById(id);
      if (etOnboardAadhaarVillage == null) {
        break missingId;
      }

      id = R.id.imgView_frag_customer;
      ImageView imgViewFragCustomer = (ImageView) rootView.findViewById(id);
      if (imgViewFragCustomer == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_city;
      TextInputLayout inputLayoutOnboardAadhaar2City = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutOnboardAadhaar2City == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_distrit;
      TextInputLayout inputLayoutOnboardAadhaar2Distrit = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutOnboardAadhaar2Distrit == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_email;
      TextInputLayout inputLayoutOnboardAadhaar2Email = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutOnboardAadhaar2Email == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_pin;
      TextInputLayout inputLayoutOnboardAadhaar2Pin = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutOnboardAadhaar2Pin == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_state;
      TextInputLayout inputLayoutOnboardAadhaar2State = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutOnboardAadhaar2State == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_address_line_1;
      TextInputLayout inputLayoutOnboardAddressLine1 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutOnboardAddressLine1 == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_address_line_2;
      TextInputLayout inputLayoutOnboardAddressLine2 = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutOnboardAddressLine2 == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_shop_name;
      TextInputLayout inputLayoutOnboardShopName = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutOnboardShopName == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_village;
      TextInputLayout inputLayoutOnboardVillage = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutOnboardVillage == null) {
        break missingId;
      }

      id = R.id.line_bottom1;
      // No cast is needed for a plain View. The lookup can fail only by returning null.
      View lineBottom1 = rootView.findViewById(id);
      if (lineBottom1 == null) {
        break missingId;
      }

      id = R.id.line_bottom2;
      View lineBottom2 = rootView.findViewById(id);
      if (lineBottom2 == null) {
        break missingId;
      }

      id = R.id.line_bottom3;
      View lineBottom3 = rootView.findViewById(id);
      if (lineBottom3 == null) {
        break missingId;
      }

      id = R.id.line_bottom4;
      View lineBottom4 = rootView.findViewById(id);
      if (lineBottom4 == null) {
        break missingId;
      }

      id = R.id.line_bottom5;
      View lineBottom5 = rootView.findViewById(id);
      if (lineBottom5 == null) {
        break missingId;
      }

      id = R.id.line_bottom6;
      View lineBottom6 = rootView.findViewById(id);
      if (lineBottom6 == null) {
        break missingId;
      }

      id = R.id.ll_city_state;
      LinearLayout llCityState = (LinearLayout) rootView.findViewById(id);
      if (llCityState == null) {
        break missingId;
      }

      id = R.id.ll_onboard_correspondence;
      LinearLayout llOnboardCorrespondence = (LinearLayout) rootView.findViewById(id);
      if (llOnboardCorrespondence == null) {
        break missingId;
      }

      id = R.id.ll_spinner_city_state;
      LinearLayout llSpinnerCityState = (LinearLayout) rootView.findViewById(id);
      if (llSpinnerCityState == null) {
        break missingId;
      }

      id = R.id.rl_district;
      RelativeLayout rlDistrict = (RelativeLayout) rootView.findViewById(id);
      if (rlDistrict == null) {
        break missingId;
      }

      id = R.id.rr_frag_aadhaar2_aadhaar;
      RelativeLayout rrFragAadhaar2Aadhaar = (RelativeLayout) rootView.findViewById(id);
      if (rrFragAadhaar2Aadhaar == null) {
        break missingId;
      }

      id = R.id.rr_frag_aadhaar2_care_of;
      RelativeLayout rrFragAadhaar2CareOf = (RelativeLayout) rootView.findViewById(id);
      if (rrFragAadhaar2CareOf == null) {
        break missingId;
      }

      id = R.id.rr_frag_aadhaar2_dob;
      RelativeLayout rrFragAadhaar2Dob = (RelativeLayout) rootView.findViewById(id);
      if (rrFragAadhaar2Dob == null) {
        break missingId;
      }

      id = R.id.rr_frag_aadhaar2_gender;
      RelativeLayout rrFragAadhaar2Gender = (RelativeLayout) rootView.findViewById(id);
      if (rrFragAadhaar2Gender == null) {
        break missingId;
      }

      id = R.id.rr_frag_aadhaar2_local;
      RelativeLayout rrFragAadhaar2Local = (RelativeLayout) rootView.findViewById(id);
      if (rrFragAadhaar2Local == null) {
        break missingId;
      }

      id = R.id.rr_frag_aadhaar2_name;
      RelativeLayout rrFragAadhaar2Name = (RelativeLayout) rootView.findViewById(id);
      if (rrFragAadhaar2Name == null) {
        break missingId;
      }

      // Lookups run in the order the fields are declared. For example, if both rl_district and
      // spinner_city are absent, rl_district is checked first, so its id is the one carried to the
      // error and spinner_city is never looked up.
      id = R.id.spinner_city;
      SpinnerView spinnerCity = (SpinnerView) rootView.findViewById(id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinner_entity_type;
      SpinnerView spinnerEntityType = (SpinnerView) rootView.findViewById(id);
      if (spinnerEntityType == null) {
        break missingId;
      }

      id = R.id.spinner_language;
      SpinnerView spinnerLanguage = (SpinnerView) rootView.findViewById(id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = R.id.spinner_state;
      SpinnerView spinnerState = (SpinnerView) rootView.findViewById(id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_aadhaar_title;
      TextView tvFragAadhaar2AadhaarTitle = (TextView) rootView.findViewById(id);
      if (tvFragAadhaar2AadhaarTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_care_title;
      TextView tvFragAadhaar2CareTitle = (TextView) rootView.findViewById(id);
      if (tvFragAadhaar2CareTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_correspondence_title;
      TextView tvFragAadhaar2CorrespondenceTitle = (TextView) rootView.findViewById(id);
      if (tvFragAadhaar2CorrespondenceTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_customerType;
      TextView tvFragAadhaar2CustomerType = (TextView) rootView.findViewById(id);
      if (tvFragAadhaar2CustomerType == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_dob_title;
      TextView tvFragAadhaar2DobTitle = (TextView) rootView.findViewById(id);
      if (tvFragAadhaar2DobTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_essentialFields;
      TextView tvFragAadhaar2EssentialFields = (TextView) rootView.findViewById(id);
      if (tvFragAadhaar2EssentialFields == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_gender_title;
      TextView tvFragAadhaar2GenderTitle = (TextView) rootView.findViewById(id);
      if (tvFragAadhaar2GenderTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_information;
      TextView tvFragAadhaar2Information = (TextView) rootView.findViewById(id);
      if (tvFragAadhaar2Information == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_local_title;
      TextView tvFragAadhaar2LocalTitle = (TextView) rootView.findViewById(id);
      if (tvFragAadhaar2LocalTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_name_title;
      TextView tvFragAadhaar2NameTitle = (TextView) rootView.findViewById(id);
      if (tvFragAadhaar2NameTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_title;
      TextView tvFragAadhaar2Title = (TextView) rootView.findViewById(id);
      if (tvFragAadhaar2Title == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar_local_address;
      TextView tvFragAadhaarLocalAddress = (TextView) rootView.findViewById(id);
      if (tvFragAadhaarLocalAddress == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar_number;
      TextView tvFragAadhaarNumber = (TextView) rootView.findViewById(id);
      if (tvFragAadhaarNumber == null) {
        break missingId;
      }

      id = R.id.tv_frag_cust_dob;
      TextView tvFragCustDob = (TextView) rootView.findViewById(id);
      if (tvFragCustDob == null) {
        break missingId;
      }

      id = R.id.tv_frag_cust_gender;
      TextView tvFragCustGender = (TextView) rootView.findViewById(id);
      if (tvFragCustGender == null) {
        break missingId;
      }

      id = R.id.tv_frag_cust_name;
      TextView tvFragCustName = (TextView) rootView.findViewById(id);
      if (tvFragCustName == null) {
        break missingId;
      }

      // Last lookup in the chain. Reaching the return means every local holds a non-null view of
      // the expected class.
      id = R.id.tv_frag_customer_care_of;
      TextView tvFragCustomerCareOf = (TextView) rootView.findViewById(id);
      if (tvFragCustomerCareOf == null) {
        break missingId;
      }

      // The root is cast here and not earlier, so a tree whose root is not a LinearLayout fails
      // only after every child lookup has passed. Arguments follow the constructor's parameter
      // order exactly.
      return new FragOnbrdRetDetailsBinding((LinearLayout) rootView, btnFragOnboardNext,
          checkboxOnboardCorrespondence, etOnboardAadhaar2AddressLine1, etOnboardAadhaar2City,
          etOnboardAadhaar2District, etOnboardAadhaar2Pin, etOnboardAadhaar2State,
          etOnboardAadhaarAddressLine2, etOnboardAadhaarEmail, etOnboardAadhaarShopName,
          etOnboardAadhaarVillage, imgViewFragCustomer, inputLayoutOnboardAadhaar2City,
          inputLayoutOnboardAadhaar2Distrit, inputLayoutOnboardAadhaar2Email,
          inputLayoutOnboardAadhaar2Pin, inputLayoutOnboardAadhaar2State,
          inputLayoutOnboardAddressLine1, inputLayoutOnboardAddressLine2,
          inputLayoutOnboardShopName, inputLayoutOnboardVillage, lineBottom1, lineBottom2,
          lineBottom3, lineBottom4, lineBottom5, lineBottom6, llCityState, llOnboardCorrespondence,
          llSpinnerCityState, rlDistrict, rrFragAadhaar2Aadhaar, rrFragAadhaar2CareOf,
          rrFragAadhaar2Dob, rrFragAadhaar2Gender, rrFragAadhaar2Local, rrFragAadhaar2Name,
          spinnerCity, spinnerEntityType, spinnerLanguage, spinnerState,
          tvFragAadhaar2AadhaarTitle, tvFragAadhaar2CareTitle, tvFragAadhaar2CorrespondenceTitle,
          tvFragAadhaar2CustomerType, tvFragAadhaar2DobTitle, tvFragAadhaar2EssentialFields,
          tvFragAadhaar2GenderTitle, tvFragAadhaar2Information, tvFragAadhaar2LocalTitle,
          tvFragAadhaar2NameTitle, tvFragAadhaar2Title, tvFragAadhaarLocalAddress,
          tvFragAadhaarNumber, tvFragCustDob, tvFragCustGender, tvFragCustName,
          tvFragCustomerCareOf);
    }
    // Reached only through a break, since the block otherwise returns. getResourceName returns the
    // package name, then :id/, then the entry name. A missing spinner_city, for example, is
    // reported as the package name followed by :id/spinner_city.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown, not an IllegalStateException, so callers that catch by type
    // must catch this class to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
