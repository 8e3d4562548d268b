/*
 * Binds the views of the frag_onboard_cust_details layout to typed public fields, so callers reach
 * each widget without looking it up again. A caller gets an instance in one of two ways: one of
 * the inflate methods inflates the layout and passes its top view to bind, or an already inflated
 * top view goes straight to bind. bind looks up every required id under that view in a fixed order
 * and stops at the first one that is not found, throwing with that id's resource name. Only when
 * every lookup succeeds does it call the private constructor, which stores each view once. An
 * instance holds nothing beyond these view references.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.CorrespondenceAddrView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Implements the ViewBinding contract, whose single method is getRoot. The class is final and its
 * constructor private, so bind is the only way to build an instance, and every instance has passed
 * bind's checks.
 */
public final class FragOnboardCustDetailsBinding implements ViewBinding {
  /**
   * The top view that bind was given, already cast to LinearLayout. getRoot hands back this exact
   * object, and it is the view a fragment or activity should display.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and assigned once in the constructor. Because bind refuses
   * to build an instance while any lookup is null, none of these fields is ever null on a
   * constructed binding.
   */
  @NonNull
  public final Button btnFragOnboardAadhaar2Next;

  @NonNull
  public final CheckBox checkboxOnboardKuapanPan;

  /**
   * The SecureInputView fields, from etGender through etOvdType, each come from the R.id whose
   * name matches the field in snake case. For example, etOnboardLocalPin comes from
   * R.id.et_onboard_local_pin.
   */
  @NonNull
  public final SecureInputView etGender;

  @NonNull
  public final SecureInputView etOnboardCareOf;

  @NonNull
  public final SecureInputView etOnboardCustomerName;

  @NonNull
  public final SecureInputView etOnboardDob;

  @NonNull
  public final SecureInputView etOnboardKuapanPanNumber;

  @NonNull
  public final SecureInputView etOnboardKuapanPanackDate;

  @NonNull
  public final SecureInputView etOnboardKuapanPanackNumber;

  @NonNull
  public final SecureInputView etOnboardLocalCity;

  @NonNull
  public final SecureInputView etOnboardLocalDistrict;

  @NonNull
  public final SecureInputView etOnboardLocalHouse;

  @NonNull
  public final SecureInputView etOnboardLocalLandmark;

  @NonNull
  public final SecureInputView etOnboardLocalLocality;

  @NonNull
  public final SecureInputView etOnboardLocalPin;

  @NonNull
  public final SecureInputView etOnboardLocalState;

  @NonNull
  public final SecureInputView etOnboardLocalStreet;

  @NonNull
  public final SecureInputView etOvdNumber;

  @NonNull
  public final SecureInputView etOvdType;

  /**
   * The il prefixed TextInputLayout fields are looked up the same way as the input fields, from
   * ids that begin with il_onboard_kuapan.
   */
  @NonNull
  public final TextInputLayout ilOnboardKuapanPanNumber;

  @NonNull
  public final TextInputLayout ilOnboardKuapanPanackDate;

  @NonNull
  public final TextInputLayout ilOnboardKuapanPanackNumber;

  @NonNull
  public final ImageView imgViewFragAadhaar2Customer;

  /**
   * The inputLayout fields are TextInputLayout containers whose ids begin with input_layout. Each
   * is a separate view from the SecureInputView field whose name ends the same way; one field does
   * not stand in for the other.
   */
  @NonNull
  public final TextInputLayout inputLayoutCareOf;

  @NonNull
  public final TextInputLayout inputLayoutCustomerName;

  @NonNull
  public final TextInputLayout inputLayoutDob;

  @NonNull
  public final TextInputLayout inputLayoutGender;

  @NonNull
  public final TextInputLayout inputLayoutOnboardLocalCity;

  @NonNull
  public final TextInputLayout inputLayoutOnboardLocalDistrict;

  @NonNull
  public final TextInputLayout inputLayoutOnboardLocalHouse;

  @NonNull
  public final TextInputLayout inputLayoutOnboardLocalLandmark;

  @NonNull
  public final TextInputLayout inputLayoutOnboardLocalLocality;

  @NonNull
  public final TextInputLayout inputLayoutOnboardLocalPin;

  @NonNull
  public final TextInputLayout inputLayoutOnboardLocalState;

  @NonNull
  public final TextInputLayout inputLayoutOnboardLocalStreet;

  @NonNull
  public final TextInputLayout inputLayoutOvdNumber;

  @NonNull
  public final TextInputLayout inputLayoutOvdType;

  /**
   * The one field of the custom type CorrespondenceAddrView. Its id in the layout must belong to a
   * view of that type, or bind fails at the assignment instead of returning.
   */
  @NonNull
  public final CorrespondenceAddrView layoutCorrespondence;

  @NonNull
  public final LinearLayout llFragOnboardKuapanCheckPan;

  @NonNull
  public final LinearLayout llOnboardLocalAddress;

  @NonNull
  public final LinearLayout llOnboardLocalAddressHorizontal;

  @NonNull
  public final RadioButton radioFragOnboardKuapanNo;

  @NonNull
  public final RadioButton radioFragOnboardKuapanYes;

  @NonNull
  public final RadioGroup rgFragOnboardKuapanPanack;

  /**
   * The rr prefixed fields are RelativeLayout containers. bind checks that they exist, just as it
   * checks the widgets, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout rrFragOnboardKuapanPanNumber;

  @NonNull
  public final RelativeLayout rrFragOnboardKuapanPanack;

  @NonNull
  public final RelativeLayout rrFragOnboardKuapanPanackDate;

  @NonNull
  public final RelativeLayout rrFragOnboardKuapanPanackNumber;

  /**
   * The ScrollView is one of the views under the root, not the root itself. The root is always the
   * LinearLayout held in rootView.
   */
  @NonNull
  public final ScrollView scrollViewCustDetails;

  @NonNull
  public final TextView tvFragAadhaar2Information;

  @NonNull
  public final TextView tvFragAadhaar2Title;

  @NonNull
  public final TextView tvFragAadhaarPermAddTitle;

  @NonNull
  public final TextView tvFragOnboardKuapanPanTitle;

  @NonNull
  public final TextView tvFragOnboardKuapanPanackTitle;

  /**
   * The last field in declaration order. The constructor takes its parameters in this same order,
   * and bind passes them in this same order too.
   */
  @NonNull
  public final TextView tvOnboardCustDtlDstrctMndtry;

  /**
   * Takes one argument per field, in declaration order. Many parameters share a type, such as the
   * SecureInputView and TextInputLayout ones, so swapping two of them in a call would still
   * compile and would silently bind the wrong widget. Keep the field list, this parameter list and
   * the argument list in bind in step.
   */
  private FragOnboardCustDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFragOnboardAadhaar2Next, @NonNull CheckBox checkboxOnboardKuapanPan,
      @NonNull SecureInputView etGender, @NonNull SecureInputView etOnboardCareOf,
      @NonNull SecureInputView etOnboardCustomerName, @NonNull SecureInputView etOnboardDob,
      @NonNull SecureInputView etOnboardKuapanPanNumber,
      @NonNull SecureInputView etOnboardKuapanPanackDate,
      @NonNull SecureInputView etOnboardKuapanPanackNumber,
      @NonNull SecureInputView etOnboardLocalCity, @NonNull SecureInputView etOnboardLocalDistrict,
      @NonNull SecureInputView etOnboardLocalHouse,
      @NonNull SecureInputView etOnboardLocalLandmark,
      @NonNull SecureInputView etOnboardLocalLocality, @NonNull SecureInputView etOnboardLocalPin,
      @NonNull SecureInputView etOnboardLocalState, @NonNull SecureInputView etOnboardLocalStreet,
      @NonNull SecureInputView etOvdNumber, @NonNull SecureInputView etOvdType,
      @NonNull TextInputLayout ilOnboardKuapanPanNumber,
      @NonNull TextInputLayout ilOnboardKuapanPanackDate,
      @NonNull TextInputLayout ilOnboardKuapanPanackNumber,
      @NonNull ImageView imgViewFragAadhaar2Customer, @NonNull TextInputLayout inputLayoutCareOf,
      @NonNull TextInputLayout inputLayoutCustomerName, @NonNull TextInputLayout inputLayoutDob,
      @NonNull TextInputLayout inputLayoutGender,
      @NonNull TextInputLayout inputLayoutOnboardLocalCity,
      @NonNull TextInputLayout inputLayoutOnboardLocalDistrict,
      @NonNull TextInputLayout inputLayoutOnboardLocalHouse,
      @NonNull TextInputLayout inputLayoutOnboardLocalLandmark,
      @NonNull TextInputLayout inputLayoutOnboardLocalLocality,
      @NonNull TextInputLayout inputLayoutOnboardLocalPin,
      @NonNull TextInputLayout inputLayoutOnboardLocalState,
      @NonNull TextInputLayout inputLayoutOnboardLocalStreet,
      @NonNull TextInputLayout inputLayoutOvdNumber, @NonNull TextInputLayout inputLayoutOvdType,
      @NonNull CorrespondenceAddrView layoutCorrespondence,
      @NonNull LinearLayout llFragOnboardKuapanCheckPan,
      @NonNull LinearLayout llOnboardLocalAddress,
      @NonNull LinearLayout llOnboardLocalAddressHorizontal,
      @NonNull RadioButton radioFragOnboardKuapanNo,
      @NonNull RadioButton radioFragOnboardKuapanYes,
      @NonNull RadioGroup rgFragOnboardKuapanPanack,
      @NonNull RelativeLayout rrFragOnboardKuapanPanNumber,
      @NonNull RelativeLayout rrFragOnboardKuapanPanack,
      @NonNull RelativeLayout rrFragOnboardKuapanPanackDate,
      @NonNull RelativeLayout rrFragOnboardKuapanPanackNumber,
      @NonNull ScrollView scrollViewCustDetails, @NonNull TextView tvFragAadhaar2Information,
      @NonNull TextView tvFragAadhaar2Title, @NonNull TextView tvFragAadhaarPermAddTitle,
      @NonNull TextView tvFragOnboardKuapanPanTitle,
      @NonNull TextView tvFragOnboardKuapanPanackTitle,
      @NonNull TextView tvOnboardCustDtlDstrctMndtry) {
    // The constructor does no null checks. It relies on bind having rejected every null lookup
    // before calling it.
    this.rootView = rootView;
    this.btnFragOnboardAadhaar2Next = btnFragOnboardAadhaar2Next;
    this.checkboxOnboardKuapanPan = checkboxOnboardKuapanPan;
    this.etGender = etGender;
    this.etOnboardCareOf = etOnboardCareOf;
    this.etOnboardCustomerName = etOnboardCustomerName;
    this.etOnboardDob = etOnboardDob;
    this.etOnboardKuapanPanNumber = etOnboardKuapanPanNumber;
    this.etOnboardKuapanPanackDate = etOnboardKuapanPanackDate;
    this.etOnboardKuapanPanackNumber = etOnboardKuapanPanackNumber;
    this.etOnboardLocalCity = etOnboardLocalCity;
    this.etOnboardLocalDistrict = etOnboardLocalDistrict;
    this.etOnboardLocalHouse = etOnboardLocalHouse;
    this.etOnboardLocalLandmark = etOnboardLocalLandmark;
    this.etOnboardLocalLocality = etOnboardLocalLocality;
    this.etOnboardLocalPin = etOnboardLocalPin;
    this.etOnboardLocalState = etOnboardLocalState;
    this.etOnboardLocalStreet = etOnboardLocalStreet;
    this.etOvdNumber = etOvdNumber;
    this.etOvdType = etOvdType;
    this.ilOnboardKuapanPanNumber = ilOnboardKuapanPanNumber;
    this.ilOnboardKuapanPanackDate = ilOnboardKuapanPanackDate;
    this.ilOnboardKuapanPanackNumber = ilOnboardKuapanPanackNumber;
    this.imgViewFragAadhaar2Customer = imgViewFragAadhaar2Customer;
    this.inputLayoutCareOf = inputLayoutCareOf;
    this.inputLayoutCustomerName = inputLayoutCustomerName;
    this.inputLayoutDob = inputLayoutDob;
    this.inputLayoutGender = inputLayoutGender;
    this.inputLayoutOnboardLocalCity = inputLayoutOnboardLocalCity;
    this.inputLayoutOnboardLocalDistrict = inputLayoutOnboardLocalDistrict;
    this.inputLayoutOnboardLocalHouse = inputLayoutOnboardLocalHouse;
    this.inputLayoutOnboardLocalLandmark = inputLayoutOnboardLocalLandmark;
    this.inputLayoutOnboardLocalLocality = inputLayoutOnboardLocalLocality;
    this.inputLayoutOnboardLocalPin = inputLayoutOnboardLocalPin;
    this.inputLayoutOnboardLocalState = inputLayoutOnboardLocalState;
    this.inputLayoutOnboardLocalStreet = inputLayoutOnboardLocalStreet;
    this.inputLayoutOvdNumber = inputLayoutOvdNumber;
    this.inputLayoutOvdType = inputLayoutOvdType;
    this.layoutCorrespondence = layoutCorrespondence;
    this.llFragOnboardKuapanCheckPan = llFragOnboardKuapanCheckPan;
    this.llOnboardLocalAddress = llOnboardLocalAddress;
    this.llOnboardLocalAddressHorizontal = llOnboardLocalAddressHorizontal;
    this.radioFragOnboardKuapanNo = radioFragOnboardKuapanNo;
    this.radioFragOnboardKuapanYes = radioFragOnboardKuapanYes;
    this.rgFragOnboardKuapanPanack = rgFragOnboardKuapanPanack;
    this.rrFragOnboardKuapanPanNumber = rrFragOnboardKuapanPanNumber;
    this.rrFragOnboardKuapanPanack = rrFragOnboardKuapanPanack;
    this.rrFragOnboardKuapanPanackDate = rrFragOnboardKuapanPanackDate;
    this.rrFragOnboardKuapanPanackNumber = rrFragOnboardKuapanPanackNumber;
    this.scrollViewCustDetails = scrollViewCustDetails;
    this.tvFragAadhaar2Information = tvFragAadhaar2Information;
    this.tvFragAadhaar2Title = tvFragAadhaar2Title;
    this.tvFragAadhaarPermAddTitle = tvFragAadhaarPermAddTitle;
    this.tvFragOnboardKuapanPanTitle = tvFragOnboardKuapanPanTitle;
    this.tvFragOnboardKuapanPanackTitle = tvFragOnboardKuapanPanackTitle;
    this.tvOnboardCustDtlDstrctMndtry = tvOnboardCustDtlDstrctMndtry;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout. Callers therefore get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call. The view is never re-inflated or replaced during
    // the binding's lifetime.
    return rootView;
  }

  /**
   * Convenience overload for when no parent is available. The result is never attached to
   * anything.
   */
  @NonNull
  public static FragOnboardCustDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build LayoutParams. The
    // layout_ attributes on the layout's top element are therefore not applied until the caller
    // adds the view to some container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. When attachToParent is true, addView
   * is called on parent.
   */
  @NonNull
  public static FragOnboardCustDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that suit that container. Passing false
    // keeps the return value equal to the layout's own top view; with true, LayoutInflater would
    // return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.frag_onboard_cust_details, parent, false);
    // Attaching is a separate step after inflation, so the view bind receives is the same whether
    // or not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated view goes through the same checks as any view passed to bind directly. A layout
    // missing an id still throws here.
    return bind(root);
  }

  /**
   * rootView must be the top LinearLayout of this layout, or a view whose subtree has the same
   * ids. The lookups search rootView and its descendants. The cast at the end throws
   * ClassCastException if rootView itself is not a LinearLayout, even when every id is found.
   */
  @NonNull
  public static FragOnboardCustDetailsBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id in "id".
    int id;
    // The block ends in a return, so it can never finish normally. Execution reaches the code
    // after the block only through a break, and that is why the lines after it can assume id names
    // a missing view.
    missingId: {
      // Each id is stored in id before its lookup, not after. When the lookup fails and breaks, id
      // still holds the value that failed.
      id = R.id.btn_frag_onboard_aadhaar2_next;
      // findViewById returns a generic type that is cast when assigned to this local. A view that
      // exists under the id but has a different class throws ClassCastException here; it does not
      // count as missing.
      Button btnFragOnboardAadhaar2Next = rootView.findViewById(id);
      if (btnFragOnboardAadhaar2Next == null) {
        break missingId;
      }

      // Lookups stop at the first failure, so later views are never checked. For example, if both
      // checkbox_onboard_kuapan_pan and et_gender are absent, the message names only
      // checkbox_onboard_kuapan_pan, and adding it back then exposes et_gender on the next run.
      id = R.id.checkbox_onboard_kuapan_pan;
      CheckBox checkboxOnboardKuapanPan = rootView.findViewById(id);
      if (checkboxOnboardKuapanPan == null) {
        break missingId;
      }

      // Worked case: if the first two lookups succeed and this one returns null, id is
      // R.id.et_gender when the block breaks, and the exception names et_gender.
      id = R.id.et_gender;
      SecureInputView etGender = rootView.findViewById(id);
      if (etGender == null) {
        break missingId;
      }

      id = R.id.et_onboard_care_of;
      SecureInputView etOnboardCareOf = rootView.findViewById(id);
      if (etOnboardCareOf == null) {
        break missingId;
      }

      id = R.id.et_onboard_customer_name;
      SecureInputView etOnboardCustomerName = rootView.findViewById(id);
      if (etOnboardCustomerName == null) {
        break missingId;
      }

      id = R.id.et_onboard_dob;
      SecureInputView etOnboardDob = rootView.findViewById(id);
      if (etOnboardDob == null) {
        break missingId;
      }

      id = R.id.et_onboard_kuapan_pan_number;
      SecureInputView etOnboardKuapanPanNumber = rootView.findViewById(id);
      if (etOnboardKuapanPanNumber == null) {
        break missingId;
      }

      id = R.id.et_onboard_kuapan_panack_date;
      SecureInputView etOnboardKuapanPanackDate = rootView.findViewById(id);
      if (etOnboardKuapanPanackDate == null) {
        break missingId;
      }

      id = R.id.et_onboard_kuapan_panack_number;
      SecureInputView etOnboardKuapanPanackNumber = rootView.findViewById(id);
      if (etOnboardKuapanPanackNumber == null) {
        break missingId;
      }

      id = R.id.et_onboard_local_city;
      SecureInputView etOnboardLocalCity = rootView.findViewById(id);
      if (etOnboardLocalCity == null) {
        break missingId;
      }

      id = R.id.et_onboard_local_district;
      SecureInputView etOnboardLocalDistrict = rootView.findViewById(id);
      if (etOnboardLocalDistrict == null) {
        break missingId;
      }

      id = R.id.et_onboard_local_house;
      SecureInputView etOnboardLocalHouse = rootView.findViewById(id);
      if (etOnboardLocalHouse == null) {
        break missingId;
      }

      id = R.id.et_onboard_local_landmark;
      SecureInputView etOnboardLocalLandmark = rootView.findViewById(id);
      if (etOnboardLocalLandmark == null) {
        break missingId;
      }

      id = R.id.et_onboard_local_locality;
      SecureInputView etOnboardLocalLocality = rootView.findViewById(id);
      if (etOnboardLocalLocality == null) {
        break missingId;
      }

      id = R.id.et_onboard_local_pin;
      SecureInputView etOnboardLocalPin = rootView.findViewById(id);
      if (etOnboardLocalPin == null) {
        break missingId;
      }

      id = R.id.et_onboard_local_state;
      SecureInputView etOnboardLocalState = rootView.findViewById(id);
      if (etOnboardLocalState == null) {
        break missingId;
      }

      id = R.id.et_onboard_local_street;
      SecureInputView etOnboardLocalStreet = rootView.findViewById(id);
      if (etOnboardLocalStreet == null) {
        break missingId;
      }

      id = R.id.et_ovd_number;
      SecureInputView etOvdNumber = rootView.findViewById(id);
      if (etOvdNumber == null) {
        break missingId;
      }

      id = R.id.et_ovd_type;
      SecureInputView etOvdType = rootView.findViewById(id);
      if (etOvdType == null) {
        break missingId;
      }

      // The order of these checks decides which id an error reports when several are missing, but
      // it has no effect on a successful bind.
      id = R.id.il_onboard_kuapan_pan_number;
      TextInputLayout ilOnboardKuapanPanNumber = rootView.findViewById(id);
      if (ilOnboardKuapanPanNumber == null) {
        break missingId;
      }

      id = R.id.il_onboard_kuapan_panack_date;
      TextInputLayout ilOnboardKuapanPanackDate = rootView.findViewById(id);
      if (ilOnboardKuapanPanackDate == null) {
        break missingId;
      }

      id = R.id.il_onboard_kuapan_panack_number;
      TextInputLayout ilOnboardKuapanPanackNumber = rootView.findViewById(id);
      if (ilOnboardKuapanPanackNumber == null) {
        break missingId;
      }

      id = R.id.imgView_frag_aadhaar2_customer;
      ImageView imgViewFragAadhaar2Customer = rootView.findViewById(id);
      if (imgViewFragAadhaar2Customer == null) {
        break missingId;
      }

      id = R.id.input_layout_care_of;
      TextInputLayout inputLayoutCareOf = rootView.findViewById(id);
      if (inputLayoutCareOf == null) {
        break missingId;
      }

      id = R.id.input_layout_customer_name;
      TextInputLayout inputLayoutCustomerName = rootView.findViewById(id);
      if (inputLayoutCustomerName == null) {
        break missingId;
      }

      id = R.id.input_layout_dob;
      TextInputLayout inputLayoutDob = rootView.findViewById(id);
      if (inputLayoutDob == null) {
        break missingId;
      }

      id = R.id.input_layout_gender;
      TextInputLayout inputLayoutGender = rootView.findViewById(id);
      if (inputLayoutGender == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_local_city;
      TextInputLayout inputLayoutOnboardLocalCity = rootView.findViewById(id);
      if (inputLayoutOnboardLocalCity == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_local_district;
      TextInputLayout inputLayoutOnboardLocalDistrict = rootView.findViewById(id);
      if (inputLayoutOnboardLocalDistrict == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_local_house;
      TextInputLayout inputLayoutOnboardLocalHouse = rootView.findViewById(id);
      if (inputLayoutOnboardLocalHouse == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_local_landmark;
      TextInputLayout inputLayoutOnboardLocalLandmark = rootView.findViewById(id);
      if (inputLayoutOnboardLocalLandmark == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_local_locality;
      TextInputLayout inputLayoutOnboardLocalLocality = rootView.findViewById(id);
      if (inputLayoutOnboardLocalLocality == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_local_pin;
      TextInputLayout inputLayoutOnboardLocalPin = rootView.findViewById(id);
      if (inputLayoutOnboardLocalPin == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_local_state;
      TextInputLayout inputLayoutOnboardLocalState = rootView.findViewById(id);
      if (inputLayoutOnboardLocalState == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_local_street;
      TextInputLayout inputLayoutOnboardLocalStreet = rootView.findViewById(id);
      if (inputLayoutOnboardLocalStreet == null) {
        break missingId;
      }

      id = R.id.input_layout_ovd_number;
      TextInputLayout inputLayoutOvdNumber = rootView.findViewById(id);
      if (inputLayoutOvdNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_ovd_type;
      TextInputLayout inputLayoutOvdType = rootView.findViewById(id);
      if (inputLayoutOvdType == null) {
        break missingId;
      }

      // The custom view type is checked exactly like the platform widgets. Replacing it in the
      // layout with a plain view under the same id makes the assignment throw.
      id = R.id.layout_correspondence;
      CorrespondenceAddrView layoutCorrespondence = rootView.findViewById(id);
      if (layoutCorrespondence == null) {
        break missingId;
      }

      id = R.id.ll_frag_onboard_kuapan_check_pan;
      LinearLayout llFragOnboardKuapanCheckPan = rootView.findViewById(id);
      if (llFragOnboardKuapanCheckPan == null) {
        break missingId;
      }

      id = R.id.ll_onboard_local_address;
      LinearLayout llOnboardLocalAddress = rootView.findViewById(id);
      if (llOnboardLocalAddress == null) {
        break missingId;
      }

      id = R.id.ll_onboard_local_address_horizontal;
      LinearLayout llOnboardLocalAddressHorizontal = rootView.findViewById(id);
      if (llOnboardLocalAddressHorizontal == null) {
        break missingId;
      }

      id = R.id.radio_frag_onboard_kuapan_no;
      RadioButton radioFragOnboardKuapanNo = rootView.findViewById(id);
      if (radioFragOnboardKuapanNo == null) {
        break missingId;
      }

      id = R.id.radio_frag_onboard_kuapan_yes;
      RadioButton radioFragOnboardKuapanYes = rootView.findViewById(id);
      if (radioFragOnboardKuapanYes == null) {
        break missingId;
      }

      // The RadioGroup and the two RadioButton fields are checked as separate ids. bind does not
      // check that the buttons sit inside this group.
      id = R.id.rg_frag_onboard_kuapan_panack;
      RadioGroup rgFragOnboardKuapanPanack = rootView.findViewById(id);
      if (rgFragOnboardKuapanPanack == null) {
        break missingId;
      }

      id = R.id.rr_frag_onboard_kuapan_pan_number;
      RelativeLayout rrFragOnboardKuapanPanNumber = rootView.findViewById(id);
      if (rrFragOnboardKuapanPanNumber == null) {
        break missingId;
      }

      id = R.id.rr_frag_onboard_kuapan_panack;
      RelativeLayout rrFragOnboardKuapanPanack = rootView.findViewById(id);
      if (rrFragOnboardKuapanPanack == null) {
        break missingId;
      }

      id = R.id.rr_frag_onboard_kuapan_panack_date;
      RelativeLayout rrFragOnboardKuapanPanackDate = rootView.findViewById(id);
      if (rrFragOnboardKuapanPanackDate == null) {
        break missingId;
      }

      id = R.id.rr_frag_onboard_kuapan_panack_number;
      RelativeLayout rrFragOnboardKuapanPanackNumber = rootView.findViewById(id);
      if (rrFragOnboardKuapanPanackNumber == null) {
        break missingId;
      }

      // A ScrollView can hold only one direct child. bind cares only that the id is present
      // somewhere under rootView, not where it sits in the tree.
      id = R.id.scroll_view_cust_details;
      ScrollView scrollViewCustDetails = rootView.findViewById(id);
      if (scrollViewCustDetails == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_information;
      TextView tvFragAadhaar2Information = rootView.findViewById(id);
      if (tvFragAadhaar2Information == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_title;
      TextView tvFragAadhaar2Title = rootView.findViewById(id);
      if (tvFragAadhaar2Title == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar_perm_add_title;
      TextView tvFragAadhaarPermAddTitle = rootView.findViewById(id);
      if (tvFragAadhaarPermAddTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_kuapan_pan_title;
      TextView tvFragOnboardKuapanPanTitle = rootView.findViewById(id);
      if (tvFragOnboardKuapanPanTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_kuapan_panack_title;
      TextView tvFragOnboardKuapanPanackTitle = rootView.findViewById(id);
      if (tvFragOnboardKuapanPanackTitle == null) {
        break missingId;
      }

      // This is the last check. Once it passes, every local declared in the block is non-null, and
      // execution moves on to building the binding.
      id = R.id.tv_onboard_cust_dtl_dstrct_mndtry;
      TextView tvOnboardCustDtlDstrctMndtry = rootView.findViewById(id);
      if (tvOnboardCustDtlDstrctMndtry == null) {
        break missingId;
      }

      // The cast of rootView happens only after every id is found. A layout whose top view is not
      // a LinearLayout therefore fails here, not inside any lookup.
      return new FragOnboardCustDetailsBinding((LinearLayout) rootView, btnFragOnboardAadhaar2Next,
          checkboxOnboardKuapanPan, etGender, etOnboardCareOf, etOnboardCustomerName, etOnboardDob,
          etOnboardKuapanPanNumber, etOnboardKuapanPanackDate, etOnboardKuapanPanackNumber,
          etOnboardLocalCity, etOnboardLocalDistrict, etOnboardLocalHouse, etOnboardLocalLandmark,
          etOnboardLocalLocality, etOnboardLocalPin, etOnboardLocalState, etOnboardLocalStreet,
          etOvdNumber, etOvdType, ilOnboardKuapanPanNumber, ilOnboardKuapanPanackDate,
          ilOnboardKuapanPanackNumber, imgViewFragAadhaar2Customer, inputLayoutCareOf,
          inputLayoutCustomerName, inputLayoutDob, inputLayoutGender, inputLayoutOnboardLocalCity,
          inputLayoutOnboardLocalDistrict, inputLayoutOnboardLocalHouse, inputLayoutOnboardLocalLandmark,
          inputLayoutOnboardLocalLocality, inputLayoutOnboardLocalPin, inputLayoutOnboardLocalState,
          inputLayoutOnboardLocalStreet, inputLayoutOvdNumber, inputLayoutOvdType,
          layoutCorrespondence, llFragOnboardKuapanCheckPan, llOnboardLocalAddress,
          llOnboardLocalAddressHorizontal, radioFragOnboardKuapanNo, radioFragOnboardKuapanYes,
          rgFragOnboardKuapanPanack, rrFragOnboardKuapanPanNumber, rrFragOnboardKuapanPanack,
          rrFragOnboardKuapanPanackDate, rrFragOnboardKuapanPanackNumber, scrollViewCustDetails,
          tvFragAadhaar2Information, tvFragAadhaar2Title, tvFragAadhaarPermAddTitle,
          tvFragOnboardKuapanPanTitle, tvFragOnboardKuapanPanackTitle,
          tvOnboardCustDtlDstrctMndtry);
    }
    // Runs only after a break, with id holding the first view that was not found. getResourceName
    // gives the full name in package:type/entry form, so the failing view appears in the message
    // under its layout name, not as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The method reports failure by throwing, never by returning null. This is what keeps the
    // NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
