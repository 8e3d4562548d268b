/*
 * Gives typed, non-null handles to the eighteen child views of the fragment_kyc_poi_type layout
 * and to its RelativeLayout root. Callers either use one of the two inflate methods, which both
 * end in bind, or call bind on a view tree inflated elsewhere. bind is the only path to the
 * private constructor. It resolves each view by ID in a fixed order and fails on the first one
 * absent from the tree, and instances hold nothing beyond these final references.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentKycPoiTypeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the constructor from a lookup that bind has already checked
   * for null, so callers can use any of them without null checks.
   */
  public final LinearLayout aadhaarNoKycLl;

  public final Button btnKycProceed;

  public final CheckBox checkboxKycDeclaration;

  public final SecureInputView etKycAadhaar;

  public final FrameLayout flKycAuthContainer;

  public final TextInputLayout ilKycAadhar;

  public final ImageView ivFingerPrintDmt;

  public final LinearLayout llKycAadharDeclaration;

  public final LinearLayout llKycProceed;

  public final RadioButton radioKycPoiCardAadhaar;

  public final RadioButton radioKycPoiCardOther;

  public final RadioGroup rgKycPoiCardPoitype;

  public final ScrollView scrollContainerKyc;

  public final TextView tvFragFingerErrorDmt;

  public final TextView tvHeaderKycTitle;

  public final TextView tvKycAadhar;

  public final TextView tvKycDeclaration;

  public final TextView tvKycTitle;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null and the
   * root is a RelativeLayout.
   */
  private FragmentKycPoiTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aadhaarNoKycLl, @NonNull Button btnKycProceed,
      @NonNull CheckBox checkboxKycDeclaration, @NonNull SecureInputView etKycAadhaar,
      @NonNull FrameLayout flKycAuthContainer, @NonNull TextInputLayout ilKycAadhar,
      @NonNull ImageView ivFingerPrintDmt, @NonNull LinearLayout llKycAadharDeclaration,
      @NonNull LinearLayout llKycProceed, @NonNull RadioButton radioKycPoiCardAadhaar,
      @NonNull RadioButton radioKycPoiCardOther, @NonNull RadioGroup rgKycPoiCardPoitype,
      @NonNull ScrollView scrollContainerKyc, @NonNull TextView tvFragFingerErrorDmt,
      @NonNull TextView tvHeaderKycTitle, @NonNull TextView tvKycAadhar,
      @NonNull TextView tvKycDeclaration, @NonNull TextView tvKycTitle) {
    this.rootView = rootView;
    this.aadhaarNoKycLl = aadhaarNoKycLl;
    this.btnKycProceed = btnKycProceed;
    this.checkboxKycDeclaration = checkboxKycDeclaration;
    this.etKycAadhaar = etKycAadhaar;
    this.flKycAuthContainer = flKycAuthContainer;
    this.ilKycAadhar = ilKycAadhar;
    this.ivFingerPrintDmt = ivFingerPrintDmt;
    this.llKycAadharDeclaration = llKycAadharDeclaration;
    this.llKycProceed = llKycProceed;
    this.radioKycPoiCardAadhaar = radioKycPoiCardAadhaar;
    this.radioKycPoiCardOther = radioKycPoiCardOther;
    this.rgKycPoiCardPoitype = rgKycPoiCardPoitype;
    this.scrollContainerKyc = scrollContainerKyc;
    this.tvFragFingerErrorDmt = tvFragFingerErrorDmt;
    this.tvHeaderKycTitle = tvHeaderKycTitle;
    this.tvKycAadhar = tvKycAadhar;
    this.tvKycDeclaration = tvKycDeclaration;
    this.tvKycTitle = tvKycTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes cannot be turned into LayoutParams, so they take
   * effect only if a caller later supplies them.
   */
  @NonNull
  public static FragmentKycPoiTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used to build the root's LayoutParams; attachToParent true needs a non-null
   * parent, since parent.addView on null throws NullPointerException.
   */
  @NonNull
  public static FragmentKycPoiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent; attaching happens just below through addView.
    View root = inflater.inflate(R.layout.fragment_kyc_poi_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if bind throws for a missing view, the root stays added to
    // the parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants for each ID in the order below. The
   * first null result leaves the labeled block, so later IDs are never checked. rootView must
   * itself be a RelativeLayout, or the cast at construction throws ClassCastException once every
   * lookup has succeeded.
   */
  @NonNull
  public static FragmentKycPoiTypeBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.aadhaar_no_kyc_ll;
      LinearLayout aadhaarNoKycLl = rootView.findViewById(id);
      if (aadhaarNoKycLl == null) {
        break missingId;
      }

      id = R.id.btn_kyc_proceed;
      Button btnKycProceed = rootView.findViewById(id);
      if (btnKycProceed == null) {
        break missingId;
      }

      id = R.id.checkbox_kyc_declaration;
      CheckBox checkboxKycDeclaration = rootView.findViewById(id);
      if (checkboxKycDeclaration == null) {
        break missingId;
      }

      id = R.id.et_kyc_aadhaar;
      // The generic lookup is cast at this assignment, so a view with this ID but of another class
      // throws ClassCastException here instead of reaching the missing-ID path.
      SecureInputView etKycAadhaar = rootView.findViewById(id);
      if (etKycAadhaar == null) {
        break missingId;
      }

      id = R.id.fl_kyc_auth_container;
      FrameLayout flKycAuthContainer = rootView.findViewById(id);
      if (flKycAuthContainer == null) {
        break missingId;
      }

      id = R.id.il_kyc_aadhar;
      TextInputLayout ilKycAadhar = rootView.findViewById(id);
      if (ilKycAadhar == null) {
        break missingId;
      }

      id = R.id.iv_finger_print_Dmt;
      ImageView ivFingerPrintDmt = rootView.findViewById(id);
      if (ivFingerPrintDmt == null) {
        break missingId;
      }

      id = R.id.ll_kyc_aadhar_declaration;
      LinearLayout llKycAadharDeclaration = rootView.findViewById(id);
      if (llKycAadharDeclaration == null) {
        break missingId;
      }

      id = R.id.ll_kyc_proceed;
      LinearLayout llKycProceed = rootView.findViewById(id);
      if (llKycProceed == null) {
        break missingId;
      }

      id = R.id.radio_kyc_poi_card_aadhaar;
      RadioButton radioKycPoiCardAadhaar = rootView.findViewById(id);
      if (radioKycPoiCardAadhaar == null) {
        break missingId;
      }

      id = R.id.radio_kyc_poi_card_other;
      RadioButton radioKycPoiCardOther = rootView.findViewById(id);
      if (radioKycPoiCardOther == null) {
        break missingId;
      }

      id = R.id.rg_kyc_poi_card_poitype;
      RadioGroup rgKycPoiCardPoitype = rootView.findViewById(id);
      if (rgKycPoiCardPoitype == null) {
        break missingId;
      }

      id = R.id.scroll_container_kyc;
      ScrollView scrollContainerKyc = rootView.findViewById(id);
      if (scrollContainerKyc == null) {
        break missingId;
      }

      id = R.id.tv_frag_finger_error_Dmt;
      TextView tvFragFingerErrorDmt = rootView.findViewById(id);
      if (tvFragFingerErrorDmt == null) {
        break missingId;
      }

      id = R.id.tv_header_kyc_title;
      TextView tvHeaderKycTitle = rootView.findViewById(id);
      if (tvHeaderKycTitle == null) {
        break missingId;
      }

      id = R.id.tv_kyc_aadhar;
      TextView tvKycAadhar = rootView.findViewById(id);
      if (tvKycAadhar == null) {
        break missingId;
      }

      id = R.id.tv_kyc_declaration;
      TextView tvKycDeclaration = rootView.findViewById(id);
      if (tvKycDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_kyc_title;
      TextView tvKycTitle = rootView.findViewById(id);
      if (tvKycTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly: three LinearLayouts, two
      // RadioButtons and five TextViews share types, so a swap would still compile.
      return new FragmentKycPoiTypeBinding((RelativeLayout) rootView, aadhaarNoKycLl, btnKycProceed,
          checkboxKycDeclaration, etKycAadhaar, flKycAuthContainer, ilKycAadhar, ivFingerPrintDmt,
          llKycAadharDeclaration, llKycProceed, radioKycPoiCardAadhaar, radioKycPoiCardOther,
          rgKycPoiCardPoitype, scrollContainerKyc, tvFragFingerErrorDmt, tvHeaderKycTitle,
          tvKycAadhar, tvKycDeclaration, tvKycTitle);
    }
    // Turns the failed numeric ID into its full resource name; if tv_kyc_title is absent, the
    // message ends in "id/tv_kyc_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
