/*
 * Holds typed references to the views of the frag_ret_onbrd_kua layout so callers can reach them
 * without their own lookups. Either inflate method creates the view tree from that layout and
 * passes its root to bind, which finds each required child by ID and only then calls the private
 * constructor. Code that already has the tree can also call bind directly. The root must be a
 * ConstraintLayout, and a missing child stops binding with an exception naming its ID, so a
 * returned instance never holds a null view. The object keeps no state beyond these final
 * references.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private. Each holds the references found in one view tree, so two inflations give two separate
 * instances.
 */
public final class FragRetOnbrdKuaBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. Its type is ConstraintLayout
   * because bind casts the root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is set once in the constructor and is never null
   * afterwards, because bind returns an instance only after each of its lookups found a view.
   */
  @NonNull
  public final Button btnFragOnboardKuapanAuthenticate;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CheckBox checkboxOnboardKuapanDeclaration;

  @NonNull
  public final CheckBox checkboxOnboardKuapanPan;

  /**
   * The four SecureInputView fields pair by name with the four TextInputLayout fields that follow.
   * bind finds each one by its own ID anywhere under the root and does not check how they are
   * nested.
   */
  @NonNull
  public final SecureInputView etOnboardKuapanAadhaar;

  @NonNull
  public final SecureInputView etOnboardKuapanPanNumber;

  @NonNull
  public final SecureInputView etOnboardKuapanPanackDate;

  @NonNull
  public final SecureInputView etOnboardKuapanPanackNumber;

  @NonNull
  public final TextInputLayout ilOnboardKuapanAadhaar;

  @NonNull
  public final TextInputLayout ilOnboardKuapanPanNumber;

  @NonNull
  public final TextInputLayout ilOnboardKuapanPanackDate;

  @NonNull
  public final TextInputLayout ilOnboardKuapanPanackNumber;

  @NonNull
  public final ImageView imgvFragOnboardKuapanFingerPrint;

  @NonNull
  public final LinearLayout llOnboardKuapanDeclaration;

  @NonNull
  public final ConstraintLayout panCl;

  @NonNull
  public final RadioButton radioFragOnboardKuapanNo;

  @NonNull
  public final RadioButton radioFragOnboardKuapanYes;

  @NonNull
  public final RadioGroup rgFragOnboardKuapanPanack;

  @NonNull
  public final RelativeLayout rrFragOnboardKuapanPanackNumber;

  @NonNull
  public final RelativeLayout rrFragRetailerDetailAgricultural;

  @NonNull
  public final RelativeLayout rrFragRetailerDetailNonAgricultural;

  @NonNull
  public final SpinnerView spinnerAgricultureIncome;

  @NonNull
  public final SpinnerView spinnerNonAgricultureIncome;

  @NonNull
  public final TextView tvFragOnboardKuapanError;

  @NonNull
  public final TextView tvFragOnboardKuapanPanTitle;

  @NonNull
  public final TextView tvFragOnboardKuapanPanackTitle;

  @NonNull
  public final TextView tvFragOnboardKuapanTitle;

  @NonNull
  public final TextView tvGenerateVID;

  @NonNull
  public final TextView tvOnboardKuapanDeclaration;

  /**
   * Only stores the references it is given, in the order bind passes them. Adding or removing a
   * view means changing the field list, this parameter list, the assignments and the call in bind
   * together.
   */
  private FragRetOnbrdKuaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFragOnboardKuapanAuthenticate, @NonNull Button btnProceed,
      @NonNull CheckBox checkboxOnboardKuapanDeclaration, @NonNull CheckBox checkboxOnboardKuapanPan,
      @NonNull SecureInputView etOnboardKuapanAadhaar, @NonNull SecureInputView etOnboardKuapanPanNumber,
      @NonNull SecureInputView etOnboardKuapanPanackDate,
      @NonNull SecureInputView etOnboardKuapanPanackNumber,
      @NonNull TextInputLayout ilOnboardKuapanAadhaar, @NonNull TextInputLayout ilOnboardKuapanPanNumber,
      @NonNull TextInputLayout ilOnboardKuapanPanackDate,
      @NonNull TextInputLayout ilOnboardKuapanPanackNumber,
      @NonNull ImageView imgvFragOnboardKuapanFingerPrint,
      @NonNull LinearLayout llOnboardKuapanDeclaration, @NonNull ConstraintLayout panCl,
      @NonNull RadioButton radioFragOnboardKuapanNo, @NonNull RadioButton radioFragOnboardKuapanYes,
      @NonNull RadioGroup rgFragOnboardKuapanPanack,
      @NonNull RelativeLayout rrFragOnboardKuapanPanackNumber,
      @NonNull RelativeLayout rrFragRetailerDetailAgricultural,
      @NonNull RelativeLayout rrFragRetailerDetailNonAgricultural,
      @NonNull SpinnerView spinnerAgricultureIncome, @NonNull SpinnerView spinnerNonAgricultureIncome,
      @NonNull TextView tvFragOnboardKuapanError, @NonNull TextView tvFragOnboardKuapanPanTitle,
      @NonNull TextView tvFragOnboardKuapanPanackTitle, @NonNull TextView tvFragOnboardKuapanTitle,
      @NonNull TextView tvGenerateVID, @NonNull TextView tvOnboardKuapanDeclaration) {
    this.rootView = rootView;
    this.btnFragOnboardKuapanAuthenticate = btnFragOnboardKuapanAuthenticate;
    this.btnProceed = btnProceed;
    this.checkboxOnboardKuapanDeclaration = checkboxOnboardKuapanDeclaration;
    this.checkboxOnboardKuapanPan = checkboxOnboardKuapanPan;
    this.etOnboardKuapanAadhaar = etOnboardKuapanAadhaar;
    this.etOnboardKuapanPanNumber = etOnboardKuapanPanNumber;
    this.etOnboardKuapanPanackDate = etOnboardKuapanPanackDate;
    this.etOnboardKuapanPanackNumber = etOnboardKuapanPanackNumber;
    this.ilOnboardKuapanAadhaar = ilOnboardKuapanAadhaar;
    this.ilOnboardKuapanPanNumber = ilOnboardKuapanPanNumber;
    this.ilOnboardKuapanPanackDate = ilOnboardKuapanPanackDate;
    this.ilOnboardKuapanPanackNumber = ilOnboardKuapanPanackNumber;
    this.imgvFragOnboardKuapanFingerPrint = imgvFragOnboardKuapanFingerPrint;
    this.llOnboardKuapanDeclaration = llOnboardKuapanDeclaration;
    this.panCl = panCl;
    this.radioFragOnboardKuapanNo = radioFragOnboardKuapanNo;
    this.radioFragOnboardKuapanYes = radioFragOnboardKuapanYes;
    this.rgFragOnboardKuapanPanack = rgFragOnboardKuapanPanack;
    this.rrFragOnboardKuapanPanackNumber = rrFragOnboardKuapanPanackNumber;
    this.rrFragRetailerDetailAgricultural = rrFragRetailerDetailAgricultural;
    this.rrFragRetailerDetailNonAgricultural = rrFragRetailerDetailNonAgricultural;
    this.spinnerAgricultureIncome = spinnerAgricultureIncome;
    this.spinnerNonAgricultureIncome = spinnerNonAgricultureIncome;
    this.tvFragOnboardKuapanError = tvFragOnboardKuapanError;
    this.tvFragOnboardKuapanPanTitle = tvFragOnboardKuapanPanTitle;
    this.tvFragOnboardKuapanPanackTitle = tvFragOnboardKuapanPanackTitle;
    this.tvFragOnboardKuapanTitle = tvFragOnboardKuapanTitle;
    this.tvGenerateVID = tvGenerateVID;
    this.tvOnboardKuapanDeclaration = tvOnboardKuapanDeclaration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, which inflate may already have added to a
    // parent.
    return rootView;
  }

  @NonNull
  public static FragRetOnbrdKuaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters
    // generated from a parent and the caller places it in a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRetOnbrdKuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated root, and bind would then search and cast the wrong view. The parent is
    // still passed so that the root's layout parameters are generated for that parent's type.
    View root = inflater.inflate(R.layout.frag_ret_onbrd_kua, parent, false);
    // When attachToParent is true the parent must not be null, because addView is then called on
    // it and a null parent raises NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the exception is thrown
    // while the root is already inside parent.
    return bind(root);
  }

  /**
   * Takes any tree whose root is a ConstraintLayout and whose descendants carry every ID below.
   * findViewById searches the root and all its descendants, so the views may sit at any depth.
   */
  @NonNull
  public static FragRetOnbrdKuaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out so its ID can be reported.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the ID that came
    // back null, and the later lookups are skipped. For example, if both buttons are found but
    // checkbox_onboard_kuapan_declaration is absent, id keeps that resource and binding stops
    // there without trying checkbox_onboard_kuapan_pan.
    missingId: {
      id = R.id.btn_frag_onboard_kuapan_authenticate;
      // findViewById is generic, so its result is cast to the declared type on assignment. A view
      // that has this ID but a different class throws ClassCastException here instead of being
      // reported as a missing ID.
      Button btnFragOnboardKuapanAuthenticate = rootView.findViewById(id);
      if (btnFragOnboardKuapanAuthenticate == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.checkbox_onboard_kuapan_declaration;
      CheckBox checkboxOnboardKuapanDeclaration = rootView.findViewById(id);
      if (checkboxOnboardKuapanDeclaration == null) {
        break missingId;
      }

      id = R.id.checkbox_onboard_kuapan_pan;
      CheckBox checkboxOnboardKuapanPan = rootView.findViewById(id);
      if (checkboxOnboardKuapanPan == null) {
        break missingId;
      }

      id = R.id.et_onboard_kuapan_aadhaar;
      SecureInputView etOnboardKuapanAadhaar = rootView.findViewById(id);
      if (etOnboardKuapanAadhaar == null) {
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

      id = R.id.il_onboard_kuapan_aadhaar;
      TextInputLayout ilOnboardKuapanAadhaar = rootView.findViewById(id);
      if (ilOnboardKuapanAadhaar == null) {
        break missingId;
      }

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

      id = R.id.imgv_frag_onboard_kuapan_finger_print;
      ImageView imgvFragOnboardKuapanFingerPrint = rootView.findViewById(id);
      if (imgvFragOnboardKuapanFingerPrint == null) {
        break missingId;
      }

      id = R.id.ll_onboard_kuapan_declaration;
      LinearLayout llOnboardKuapanDeclaration = rootView.findViewById(id);
      if (llOnboardKuapanDeclaration == null) {
        break missingId;
      }

      id = R.id.pan_cl;
      ConstraintLayout panCl = rootView.findViewById(id);
      if (panCl == null) {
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

      id = R.id.rg_frag_onboard_kuapan_panack;
      RadioGroup rgFragOnboardKuapanPanack = rootView.findViewById(id);
      if (rgFragOnboardKuapanPanack == null) {
        break missingId;
      }

      id = R.id.rr_frag_onboard_kuapan_panack_number;
      RelativeLayout rrFragOnboardKuapanPanackNumber = rootView.findViewById(id);
      if (rrFragOnboardKuapanPanackNumber == null) {
        break missingId;
      }

      id = R.id.rr_frag_retailer_detail_agricultural;
      RelativeLayout rrFragRetailerDetailAgricultural = rootView.findViewById(id);
      if (rrFragRetailerDetailAgricultural == null) {
        break missingId;
      }

      id = R.id.rr_frag_retailer_detail_non_agricultural;
      RelativeLayout rrFragRetailerDetailNonAgricultural = rootView.findViewById(id);
      if (rrFragRetailerDetailNonAgricultural == null) {
        break missingId;
      }

      id = R.id.spinner_agriculture_income;
      SpinnerView spinnerAgricultureIncome = rootView.findViewById(id);
      if (spinnerAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.spinner_non_agriculture_income;
      SpinnerView spinnerNonAgricultureIncome = rootView.findViewById(id);
      if (spinnerNonAgricultureIncome == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_kuapan_error;
      TextView tvFragOnboardKuapanError = rootView.findViewById(id);
      if (tvFragOnboardKuapanError == null) {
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

      id = R.id.tv_frag_onboard_kuapan_title;
      TextView tvFragOnboardKuapanTitle = rootView.findViewById(id);
      if (tvFragOnboardKuapanTitle == null) {
        break missingId;
      }

      id = R.id.tvGenerateVID;
      TextView tvGenerateVID = rootView.findViewById(id);
      if (tvGenerateVID == null) {
        break missingId;
      }

      id = R.id.tv_onboard_kuapan_declaration;
      TextView tvOnboardKuapanDeclaration = rootView.findViewById(id);
      if (tvOnboardKuapanDeclaration == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout. The argument order must match the constructor's
      // parameters, and because many of them share a type, a swapped pair would still compile.
      return new FragRetOnbrdKuaBinding((ConstraintLayout) rootView,
          btnFragOnboardKuapanAuthenticate, btnProceed, checkboxOnboardKuapanDeclaration,
          checkboxOnboardKuapanPan, etOnboardKuapanAadhaar, etOnboardKuapanPanNumber,
          etOnboardKuapanPanackDate, etOnboardKuapanPanackNumber, ilOnboardKuapanAadhaar,
          ilOnboardKuapanPanNumber, ilOnboardKuapanPanackDate, ilOnboardKuapanPanackNumber,
          imgvFragOnboardKuapanFingerPrint, llOnboardKuapanDeclaration, panCl,
          radioFragOnboardKuapanNo, radioFragOnboardKuapanYes, rgFragOnboardKuapanPanack,
          rrFragOnboardKuapanPanackNumber, rrFragRetailerDetailAgricultural,
          rrFragRetailerDetailNonAgricultural, spinnerAgricultureIncome, spinnerNonAgricultureIncome,
          tvFragOnboardKuapanError, tvFragOnboardKuapanPanTitle, tvFragOnboardKuapanPanackTitle,
          tvFragOnboardKuapanTitle, tvGenerateVID, tvOnboardKuapanDeclaration);
    }
    // Turns the numeric ID into its full resource name, in package:id/entry form, so the message
    // names the missing view. If the ID cannot be resolved in these resources, getResourceName
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a null return, is how a missing view reaches whoever called bind
    // or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
