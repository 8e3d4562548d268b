/*
 * Gives typed access to the views of the frag_my_profile_shop_address_update layout, whose root
 * must be a CardView. Both inflate overloads create the layout and hand its root to bind. bind
 * looks up twenty-six required children by id: buttons, a declaration checkbox, seven
 * SecureInputView inputs with their TextInputLayout wrappers, container layouts and text views. It
 * builds the binding through the private constructor only when every lookup succeeds and throws on
 * the first one that fails. An existing instance therefore never has a null field, and getRoot
 * returns the inflated tree for the caller to place on screen.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragMyProfileShopAddressUpdateBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view bind was given, narrowed to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnEditShopAddress;

  @NonNull
  public final AppCompatButton btnNoEditShopAddress;

  @NonNull
  public final CheckBox checkboxShopAddressDeclaration;

  /**
   * First of seven SecureInputView fields; bind fills each from its own et_my_profile id, with no
   * tie to any TextInputLayout field other than the layout's own nesting.
   */
  @NonNull
  public final SecureInputView etMyProfileAddressLine1;

  @NonNull
  public final SecureInputView etMyProfileAddressLine2;

  @NonNull
  public final SecureInputView etMyProfileCity;

  @NonNull
  public final SecureInputView etMyProfileDistrict;

  @NonNull
  public final SecureInputView etMyProfilePin;

  @NonNull
  public final SecureInputView etMyProfileShopName;

  @NonNull
  public final SecureInputView etMyProfileState;

  @NonNull
  public final ImageView imgEditShopAddress;

  /**
   * Filled from R.id.input_layout_my_profile_distrit, spelled as it stands in that id.
   */
  @NonNull
  public final TextInputLayout inputLayoutMyProfileDistrit;

  @NonNull
  public final TextInputLayout inputLayoutMyProfileShopName;

  /**
   * These three wrappers and the two address-line wrappers below come from ids with an onboard
   * prefix, while the inputs they hold use my_profile ids; bind pairs nothing, it only finds each
   * by id.
   */
  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2City;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2Pin;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2State;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAddressLine1;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAddressLine2;

  @NonNull
  public final LinearLayoutCompat llCityState;

  @NonNull
  public final LinearLayoutCompat llMyProfileEditShopAddress;

  @NonNull
  public final LinearLayoutCompat llMyProfileShopAddress;

  /**
   * Same id name as in the nob update layout; each binding searches only under its own root, so
   * the shared name does not clash.
   */
  @NonNull
  public final LinearLayoutCompat llOnboardKuapanDeclaration;

  @NonNull
  public final RelativeLayout rlDistrict;

  @NonNull
  public final AppCompatTextView tvMyProfileShopAddress;

  @NonNull
  public final AppCompatTextView tvMyProfileShopAddressTxt;

  @NonNull
  public final AppCompatTextView tvOnboardKuapanDeclaration;

  /**
   * Private, so instances come only from bind. Seven parameters share SecureInputView and seven
   * share TextInputLayout, so the argument order in bind must match this list exactly; a swap
   * would compile yet bind a field to the wrong input.
   */
  private FragMyProfileShopAddressUpdateBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnEditShopAddress, @NonNull AppCompatButton btnNoEditShopAddress,
      @NonNull CheckBox checkboxShopAddressDeclaration,
      @NonNull SecureInputView etMyProfileAddressLine1,
      @NonNull SecureInputView etMyProfileAddressLine2, @NonNull SecureInputView etMyProfileCity,
      @NonNull SecureInputView etMyProfileDistrict, @NonNull SecureInputView etMyProfilePin,
      @NonNull SecureInputView etMyProfileShopName, @NonNull SecureInputView etMyProfileState,
      @NonNull ImageView imgEditShopAddress,
      @NonNull TextInputLayout inputLayoutMyProfileDistrit,
      @NonNull TextInputLayout inputLayoutMyProfileShopName,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2City,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2Pin,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2State,
      @NonNull TextInputLayout inputLayoutOnboardAddressLine1,
      @NonNull TextInputLayout inputLayoutOnboardAddressLine2,
      @NonNull LinearLayoutCompat llCityState,
      @NonNull LinearLayoutCompat llMyProfileEditShopAddress,
      @NonNull LinearLayoutCompat llMyProfileShopAddress,
      @NonNull LinearLayoutCompat llOnboardKuapanDeclaration, @NonNull RelativeLayout rlDistrict,
      @NonNull AppCompatTextView tvMyProfileShopAddress,
      @NonNull AppCompatTextView tvMyProfileShopAddressTxt,
      @NonNull AppCompatTextView tvOnboardKuapanDeclaration) {
    this.rootView = rootView;
    this.btnEditShopAddress = btnEditShopAddress;
    this.btnNoEditShopAddress = btnNoEditShopAddress;
    this.checkboxShopAddressDeclaration = checkboxShopAddressDeclaration;
    this.etMyProfileAddressLine1 = etMyProfileAddressLine1;
    this.etMyProfileAddressLine2 = etMyProfileAddressLine2;
    this.etMyProfileCity = etMyProfileCity;
    this.etMyProfileDistrict = etMyProfileDistrict;
    this.etMyProfilePin = etMyProfilePin;
    this.etMyProfileShopName = etMyProfileShopName;
    this.etMyProfileState = etMyProfileState;
    this.imgEditShopAddress = imgEditShopAddress;
    this.inputLayoutMyProfileDistrit = inputLayoutMyProfileDistrit;
    this.inputLayoutMyProfileShopName = inputLayoutMyProfileShopName;
    this.inputLayoutOnboardAadhaar2City = inputLayoutOnboardAadhaar2City;
    this.inputLayoutOnboardAadhaar2Pin = inputLayoutOnboardAadhaar2Pin;
    this.inputLayoutOnboardAadhaar2State = inputLayoutOnboardAadhaar2State;
    this.inputLayoutOnboardAddressLine1 = inputLayoutOnboardAddressLine1;
    this.inputLayoutOnboardAddressLine2 = inputLayoutOnboardAddressLine2;
    this.llCityState = llCityState;
    this.llMyProfileEditShopAddress = llMyProfileEditShopAddress;
    this.llMyProfileShopAddress = llMyProfileShopAddress;
    this.llOnboardKuapanDeclaration = llOnboardKuapanDeclaration;
    this.rlDistrict = rlDistrict;
    this.tvMyProfileShopAddress = tvMyProfileShopAddress;
    this.tvMyProfileShopAddressTxt = tvMyProfileShopAddressTxt;
    this.tvOnboardKuapanDeclaration = tvOnboardKuapanDeclaration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMyProfileShopAddressUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached; the
    // caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyProfileShopAddressUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call so it returns the layout root, which bind expects;
    // the parent serves only for layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.frag_my_profile_shop_address_update, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMyProfileShopAddressUpdateBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id of the view that was missing.
    int id;
    // Lookups follow alphabetical order of id name and leave the block at the first null; if both
    // btn_edit_shop_address and rl_district were absent, only btn_edit_shop_address would be
    // reported.
    missingId: {
      id = R.id.btn_edit_shop_address;
      // findViewById searches rootView and every descendant, so nesting depth does not matter.
      AppCompatButton btnEditShopAddress = rootView.findViewById(id);
      if (btnEditShopAddress == null) {
        break missingId;
      }

      id = R.id.btn_no_edit_shop_address;
      AppCompatButton btnNoEditShopAddress = rootView.findViewById(id);
      if (btnNoEditShopAddress == null) {
        break missingId;
      }

      id = R.id.checkbox_shop_address_declaration;
      CheckBox checkboxShopAddressDeclaration = rootView.findViewById(id);
      if (checkboxShopAddressDeclaration == null) {
        break missingId;
      }

      // The seven inputs are found by id alone; bind does not check that each sits inside the
      // wrapper whose name matches it.
      id = R.id.et_my_profile_address_line_1;
      SecureInputView etMyProfileAddressLine1 = rootView.findViewById(id);
      if (etMyProfileAddressLine1 == null) {
        break missingId;
      }

      id = R.id.et_my_profile_address_line_2;
      SecureInputView etMyProfileAddressLine2 = rootView.findViewById(id);
      if (etMyProfileAddressLine2 == null) {
        break missingId;
      }

      id = R.id.et_my_profile_city;
      SecureInputView etMyProfileCity = rootView.findViewById(id);
      if (etMyProfileCity == null) {
        break missingId;
      }

      id = R.id.et_my_profile_district;
      SecureInputView etMyProfileDistrict = rootView.findViewById(id);
      if (etMyProfileDistrict == null) {
        break missingId;
      }

      id = R.id.et_my_profile_pin;
      SecureInputView etMyProfilePin = rootView.findViewById(id);
      if (etMyProfilePin == null) {
        break missingId;
      }

      id = R.id.et_my_profile_shop_name;
      SecureInputView etMyProfileShopName = rootView.findViewById(id);
      if (etMyProfileShopName == null) {
        break missingId;
      }

      id = R.id.et_my_profile_state;
      SecureInputView etMyProfileState = rootView.findViewById(id);
      if (etMyProfileState == null) {
        break missingId;
      }

      id = R.id.img_edit_shop_address;
      ImageView imgEditShopAddress = rootView.findViewById(id);
      if (imgEditShopAddress == null) {
        break missingId;
      }

      // A lookup for a TextInputLayout type only casts the result; a view of another class under
      // this id would fail with ClassCastException, not the missing-view error.
      id = R.id.input_layout_my_profile_distrit;
      TextInputLayout inputLayoutMyProfileDistrit = rootView.findViewById(id);
      if (inputLayoutMyProfileDistrit == null) {
        break missingId;
      }

      id = R.id.input_layout_my_profile_shop_name;
      TextInputLayout inputLayoutMyProfileShopName = rootView.findViewById(id);
      if (inputLayoutMyProfileShopName == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_city;
      TextInputLayout inputLayoutOnboardAadhaar2City = rootView.findViewById(id);
      if (inputLayoutOnboardAadhaar2City == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_pin;
      TextInputLayout inputLayoutOnboardAadhaar2Pin = rootView.findViewById(id);
      if (inputLayoutOnboardAadhaar2Pin == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_state;
      TextInputLayout inputLayoutOnboardAadhaar2State = rootView.findViewById(id);
      if (inputLayoutOnboardAadhaar2State == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_address_line_1;
      TextInputLayout inputLayoutOnboardAddressLine1 = rootView.findViewById(id);
      if (inputLayoutOnboardAddressLine1 == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_address_line_2;
      TextInputLayout inputLayoutOnboardAddressLine2 = rootView.findViewById(id);
      if (inputLayoutOnboardAddressLine2 == null) {
        break missingId;
      }

      // Container layouts are required too: dropping one from the layout makes bind throw even if
      // every input is still present.
      id = R.id.ll_city_state;
      LinearLayoutCompat llCityState = rootView.findViewById(id);
      if (llCityState == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_edit_shop_address;
      LinearLayoutCompat llMyProfileEditShopAddress = rootView.findViewById(id);
      if (llMyProfileEditShopAddress == null) {
        break missingId;
      }

      id = R.id.ll_my_profile_shop_address;
      LinearLayoutCompat llMyProfileShopAddress = rootView.findViewById(id);
      if (llMyProfileShopAddress == null) {
        break missingId;
      }

      id = R.id.ll_onboard_kuapan_declaration;
      LinearLayoutCompat llOnboardKuapanDeclaration = rootView.findViewById(id);
      if (llOnboardKuapanDeclaration == null) {
        break missingId;
      }

      id = R.id.rl_district;
      RelativeLayout rlDistrict = rootView.findViewById(id);
      if (rlDistrict == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_shop_address;
      AppCompatTextView tvMyProfileShopAddress = rootView.findViewById(id);
      if (tvMyProfileShopAddress == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_shop_address_txt;
      AppCompatTextView tvMyProfileShopAddressTxt = rootView.findViewById(id);
      if (tvMyProfileShopAddressTxt == null) {
        break missingId;
      }

      id = R.id.tv_onboard_kuapan_declaration;
      AppCompatTextView tvOnboardKuapanDeclaration = rootView.findViewById(id);
      if (tvOnboardKuapanDeclaration == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups returned non-null; the cast throws
      // ClassCastException if the root is not a CardView.
      return new FragMyProfileShopAddressUpdateBinding((CardView) rootView, btnEditShopAddress,
          btnNoEditShopAddress, checkboxShopAddressDeclaration, etMyProfileAddressLine1,
          etMyProfileAddressLine2, etMyProfileCity, etMyProfileDistrict, etMyProfilePin,
          etMyProfileShopName, etMyProfileState, imgEditShopAddress, inputLayoutMyProfileDistrit,
          inputLayoutMyProfileShopName, inputLayoutOnboardAadhaar2City, inputLayoutOnboardAadhaar2Pin,
          inputLayoutOnboardAadhaar2State, inputLayoutOnboardAddressLine1,
          inputLayoutOnboardAddressLine2, llCityState, llMyProfileEditShopAddress,
          llMyProfileShopAddress, llOnboardKuapanDeclaration, rlDistrict, tvMyProfileShopAddress,
          tvMyProfileShopAddressTxt, tvOnboardKuapanDeclaration);
    }
    // Converts the failing numeric id into its resource name, of the form package:id/entry, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here is what lets every public field be declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
