/*
 * Holds references to the views of a correspondence-address form: five camera buttons, two
 * checkboxes, eight address inputs with their eight input layouts, two inner LinearLayouts, an
 * ID-type spinner and three text views. inflate builds the tree from
 * R.layout.layout_correspondence_addr and passes its root to bind. bind looks up every child by ID
 * in field order and constructs the holder only when all 29 are present. A missing ID stops
 * binding at that point with a NullPointerException carrying the resource name, so removing or
 * renaming a view in the layout without updating this class fails at bind time. Instances are
 * immutable after construction.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutCorrespondenceAddrBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to LinearLayout only at construction,
   * after all child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five camera buttons are separate fields with IDs btn_camera1 to btn_camera5; no array or
   * index links them here.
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

  @NonNull
  public final CheckBox checkboxConsent;

  @NonNull
  public final CheckBox checkboxOnboardAadhaar2Correspondence;

  /**
   * The eight address inputs pair by suffix with the TextInputLayout fields below. Each is looked
   * up independently by its own ID, so bind does not check that an input actually sits inside its
   * layout.
   */
  @NonNull
  public final SecureInputView etOnboardAadhaar2City;

  @NonNull
  public final SecureInputView etOnboardAadhaar2District;

  @NonNull
  public final SecureInputView etOnboardAadhaar2House;

  @NonNull
  public final SecureInputView etOnboardAadhaar2Landmark;

  @NonNull
  public final SecureInputView etOnboardAadhaar2Locality;

  @NonNull
  public final SecureInputView etOnboardAadhaar2Pin;

  @NonNull
  public final SecureInputView etOnboardAadhaar2State;

  @NonNull
  public final SecureInputView etOnboardAadhaar2Street;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2City;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2Distrit;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2House;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2Landmark;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2Locality;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2Pin;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2State;

  @NonNull
  public final TextInputLayout inputLayoutOnboardAadhaar2Street;

  /**
   * Both inner containers are found by ID among the root's descendants, unlike
   * ItemUtilityHistoryBinding, whose llyItem is the root itself.
   */
  @NonNull
  public final LinearLayout llOnboardAadhaar2Correspondence;

  @NonNull
  public final LinearLayout llOnboardCorrespondence;

  @NonNull
  public final SpinnerView spIdType;

  @NonNull
  public final TextView tvCameraMessage;

  @NonNull
  public final TextView tvConsent;

  @NonNull
  public final TextView tvFragAadhaar2CorrespondenceTitle;

  /**
   * Takes 30 positional parameters, root first. If this signature and the call in bind fall out of
   * order, the code still compiles wherever adjacent parameters share a type, such as the camera
   * buttons, and the views are silently swapped.
   */
  private LayoutCorrespondenceAddrBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCamera1, @NonNull ImageButton btnCamera2,
      @NonNull ImageButton btnCamera3, @NonNull ImageButton btnCamera4,
      @NonNull ImageButton btnCamera5, @NonNull CheckBox checkboxConsent,
      @NonNull CheckBox checkboxOnboardAadhaar2Correspondence,
      @NonNull SecureInputView etOnboardAadhaar2City,
      @NonNull SecureInputView etOnboardAadhaar2District,
      @NonNull SecureInputView etOnboardAadhaar2House,
      @NonNull SecureInputView etOnboardAadhaar2Landmark,
      @NonNull SecureInputView etOnboardAadhaar2Locality,
      @NonNull SecureInputView etOnboardAadhaar2Pin, @NonNull SecureInputView etOnboardAadhaar2State,
      @NonNull SecureInputView etOnboardAadhaar2Street,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2City,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2Distrit,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2House,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2Landmark,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2Locality,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2Pin,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2State,
      @NonNull TextInputLayout inputLayoutOnboardAadhaar2Street,
      @NonNull LinearLayout llOnboardAadhaar2Correspondence,
      @NonNull LinearLayout llOnboardCorrespondence, @NonNull SpinnerView spIdType,
      @NonNull TextView tvCameraMessage, @NonNull TextView tvConsent,
      @NonNull TextView tvFragAadhaar2CorrespondenceTitle) {
    this.rootView = rootView;
    this.btnCamera1 = btnCamera1;
    this.btnCamera2 = btnCamera2;
    this.btnCamera3 = btnCamera3;
    this.btnCamera4 = btnCamera4;
    this.btnCamera5 = btnCamera5;
    this.checkboxConsent = checkboxConsent;
    this.checkboxOnboardAadhaar2Correspondence = checkboxOnboardAadhaar2Correspondence;
    this.etOnboardAadhaar2City = etOnboardAadhaar2City;
    this.etOnboardAadhaar2District = etOnboardAadhaar2District;
    this.etOnboardAadhaar2House = etOnboardAadhaar2House;
    this.etOnboardAadhaar2Landmark = etOnboardAadhaar2Landmark;
    this.etOnboardAadhaar2Locality = etOnboardAadhaar2Locality;
    this.etOnboardAadhaar2Pin = etOnboardAadhaar2Pin;
    this.etOnboardAadhaar2State = etOnboardAadhaar2State;
    this.etOnboardAadhaar2Street = etOnboardAadhaar2Street;
    this.inputLayoutOnboardAadhaar2City = inputLayoutOnboardAadhaar2City;
    this.inputLayoutOnboardAadhaar2Distrit = inputLayoutOnboardAadhaar2Distrit;
    this.inputLayoutOnboardAadhaar2House = inputLayoutOnboardAadhaar2House;
    this.inputLayoutOnboardAadhaar2Landmark = inputLayoutOnboardAadhaar2Landmark;
    this.inputLayoutOnboardAadhaar2Locality = inputLayoutOnboardAadhaar2Locality;
    this.inputLayoutOnboardAadhaar2Pin = inputLayoutOnboardAadhaar2Pin;
    this.inputLayoutOnboardAadhaar2State = inputLayoutOnboardAadhaar2State;
    this.inputLayoutOnboardAadhaar2Street = inputLayoutOnboardAadhaar2Street;
    this.llOnboardAadhaar2Correspondence = llOnboardAadhaar2Correspondence;
    this.llOnboardCorrespondence = llOnboardCorrespondence;
    this.spIdType = spIdType;
    this.tvCameraMessage = tvCameraMessage;
    this.tvConsent = tvConsent;
    this.tvFragAadhaar2CorrespondenceTitle = tvFragAadhaar2CorrespondenceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the root gets no container LayoutParams and stays detached until the caller
   * adds it.
   */
  @NonNull
  public static LayoutCorrespondenceAddrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCorrespondenceAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot is false so the returned View is
    // this layout's root, not the parent, which bind needs for its casts and lookups.
    View root = inflater.inflate(R.layout.layout_correspondence_addr, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCorrespondenceAddrBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved so the error path can name the first one that was missing.
    int id;
    // Single-exit labeled block: each failed lookup breaks to the throw below, and only full
    // success returns from inside.
    missingId: {
      // Lookup order follows field order, so if several views are absent the exception names the
      // earliest, for example btn_camera3 before checkbox_consent.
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

      id = R.id.checkbox_onboard_aadhaar2_correspondence;
      CheckBox checkboxOnboardAadhaar2Correspondence = rootView.findViewById(id);
      if (checkboxOnboardAadhaar2Correspondence == null) {
        break missingId;
      }

      // The inputs are typed through findViewById's generic return. A view with this ID but of
      // another type fails with ClassCastException at this assignment, not with the missing-view
      // error.
      id = R.id.et_onboard_aadhaar2_city;
      SecureInputView etOnboardAadhaar2City = rootView.findViewById(id);
      if (etOnboardAadhaar2City == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_district;
      SecureInputView etOnboardAadhaar2District = rootView.findViewById(id);
      if (etOnboardAadhaar2District == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_house;
      SecureInputView etOnboardAadhaar2House = rootView.findViewById(id);
      if (etOnboardAadhaar2House == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_landmark;
      SecureInputView etOnboardAadhaar2Landmark = rootView.findViewById(id);
      if (etOnboardAadhaar2Landmark == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_locality;
      SecureInputView etOnboardAadhaar2Locality = rootView.findViewById(id);
      if (etOnboardAadhaar2Locality == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_pin;
      SecureInputView etOnboardAadhaar2Pin = rootView.findViewById(id);
      if (etOnboardAadhaar2Pin == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_state;
      SecureInputView etOnboardAadhaar2State = rootView.findViewById(id);
      if (etOnboardAadhaar2State == null) {
        break missingId;
      }

      id = R.id.et_onboard_aadhaar2_street;
      SecureInputView etOnboardAadhaar2Street = rootView.findViewById(id);
      if (etOnboardAadhaar2Street == null) {
        break missingId;
      }

      // The layout wrappers are looked up after all inputs, so a missing wrapper is reported only
      // once every input ID has resolved.
      id = R.id.input_layout_onboard_aadhaar2_city;
      TextInputLayout inputLayoutOnboardAadhaar2City = rootView.findViewById(id);
      if (inputLayoutOnboardAadhaar2City == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_distrit;
      TextInputLayout inputLayoutOnboardAadhaar2Distrit = rootView.findViewById(id);
      if (inputLayoutOnboardAadhaar2Distrit == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_house;
      TextInputLayout inputLayoutOnboardAadhaar2House = rootView.findViewById(id);
      if (inputLayoutOnboardAadhaar2House == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_landmark;
      TextInputLayout inputLayoutOnboardAadhaar2Landmark = rootView.findViewById(id);
      if (inputLayoutOnboardAadhaar2Landmark == null) {
        break missingId;
      }

      id = R.id.input_layout_onboard_aadhaar2_locality;
      TextInputLayout inputLayoutOnboardAadhaar2Locality = rootView.findViewById(id);
      if (inputLayoutOnboardAadhaar2Locality == null) {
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

      id = R.id.input_layout_onboard_aadhaar2_street;
      TextInputLayout inputLayoutOnboardAadhaar2Street = rootView.findViewById(id);
      if (inputLayoutOnboardAadhaar2Street == null) {
        break missingId;
      }

      // These containers are children of the root found by ID, not the root itself.
      id = R.id.ll_onboard_aadhaar2_correspondence;
      LinearLayout llOnboardAadhaar2Correspondence = rootView.findViewById(id);
      if (llOnboardAadhaar2Correspondence == null) {
        break missingId;
      }

      id = R.id.ll_onboard_correspondence;
      LinearLayout llOnboardCorrespondence = rootView.findViewById(id);
      if (llOnboardCorrespondence == null) {
        break missingId;
      }

      // This ID and tvCameraMessage are camelCase while the rest are snake_case; the R.id names
      // must match the layout exactly as written.
      id = R.id.spIdType;
      SpinnerView spIdType = rootView.findViewById(id);
      if (spIdType == null) {
        break missingId;
      }

      id = R.id.tvCameraMessage;
      TextView tvCameraMessage = rootView.findViewById(id);
      if (tvCameraMessage == null) {
        break missingId;
      }

      id = R.id.tv_consent;
      TextView tvConsent = rootView.findViewById(id);
      if (tvConsent == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar2_correspondence_title;
      TextView tvFragAadhaar2CorrespondenceTitle = rootView.findViewById(id);
      if (tvFragAadhaar2CorrespondenceTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups. A root of another type
      // therefore passes every check and then fails with ClassCastException.
      return new LayoutCorrespondenceAddrBinding((LinearLayout) rootView, btnCamera1, btnCamera2,
          btnCamera3, btnCamera4, btnCamera5, checkboxConsent, checkboxOnboardAadhaar2Correspondence,
          etOnboardAadhaar2City, etOnboardAadhaar2District, etOnboardAadhaar2House,
          etOnboardAadhaar2Landmark, etOnboardAadhaar2Locality, etOnboardAadhaar2Pin,
          etOnboardAadhaar2State, etOnboardAadhaar2Street, inputLayoutOnboardAadhaar2City,
          inputLayoutOnboardAadhaar2Distrit, inputLayoutOnboardAadhaar2House,
          inputLayoutOnboardAadhaar2Landmark, inputLayoutOnboardAadhaar2Locality,
          inputLayoutOnboardAadhaar2Pin, inputLayoutOnboardAadhaar2State,
          inputLayoutOnboardAadhaar2Street, llOnboardAadhaar2Correspondence,
          llOnboardCorrespondence, spIdType, tvCameraMessage, tvConsent,
          tvFragAadhaar2CorrespondenceTitle);
    }
    // The resource name comes back as package:type/entry, so the message names the layout ID, for
    // example one ending in id/et_onboard_aadhaar2_pin when that input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind, so callers see the
    // failure at binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
