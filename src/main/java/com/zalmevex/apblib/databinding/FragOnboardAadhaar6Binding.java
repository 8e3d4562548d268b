/*
 * Holds typed, non-null references to the views of the frag_onboard_aadhaar6 layout that carry an
 * id, so callers read fields instead of repeating findViewById. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up each id in a fixed order inside a labelled
 * block. It then either constructs the binding or throws a NullPointerException naming the first
 * id it did not find. The private constructor only copies references, so a binding exists only
 * when all 45 lookups succeeded and the root could be cast to RelativeLayout.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Each instance pins the views found under one root, and every field is final and set once, so
 * inflating the layout again means creating a new binding rather than refreshing this one.
 */
public final class FragOnboardAadhaar6Binding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot; bind casts the supplied
   * root to RelativeLayout, so a layout whose top view has another type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two CardView fields are looked up first, so when several ids are absent these are reported
   * ahead of any later view.
   */
  @NonNull
  public final CardView acountOpeningError;

  @NonNull
  public final CardView acountOpeningProgress;

  @NonNull
  public final TextView agriculturalIncome;

  @NonNull
  public final Button btnFragOnboardAadhaar6Next;

  @NonNull
  public final Button btnOnboard6TcClose;

  @NonNull
  public final Button btnOnboardEsignAuthenticate;

  @NonNull
  public final CheckBox cboxOnboardEsignDeclaration;

  /**
   * Declared as SecureInputView; findViewById returns whatever view carries the id, and the
   * assignment in bind checks its class, so a view of another class at that id raises
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SecureInputView etOnboardEsignAadhaar;

  /**
   * One of two ScrollView fields, alongside mainLayout; each is resolved by its own id, so how
   * they nest in the layout does not affect the lookup.
   */
  @NonNull
  public final ScrollView form16Scrollview;

  /**
   * The form60 fields from here through form60TvPanStatusValue are all resolved from the one root,
   * since findViewById searches the whole subtree and not only direct children.
   */
  @NonNull
  public final CardView form60Container;

  @NonNull
  public final TextView form60Declaration;

  @NonNull
  public final TextView form60NameValue;

  @NonNull
  public final TextView form60Note;

  @NonNull
  public final TextView form60NoteContent;

  @NonNull
  public final TextView form60TvAadhaarNo;

  @NonNull
  public final TextView form60TvAadhaarNoValue;

  @NonNull
  public final TextView form60TvAddress;

  @NonNull
  public final TextView form60TvAddressValue;

  @NonNull
  public final TextView form60TvAge;

  @NonNull
  public final TextView form60TvAmount;

  @NonNull
  public final TextView form60TvAmountValue;

  @NonNull
  public final TextView form60TvDobValue;

  @NonNull
  public final TextView form60TvFname;

  @NonNull
  public final TextView form60TvFnameValue;

  @NonNull
  public final TextView form60TvMobileNo;

  @NonNull
  public final TextView form60TvMobileNoValue;

  @NonNull
  public final TextView form60TvName;

  @NonNull
  public final TextView form60TvPanAck;

  @NonNull
  public final TextView form60TvPanAckDate;

  @NonNull
  public final TextView form60TvPanAckDateValue;

  @NonNull
  public final TextView form60TvPanAckValue;

  @NonNull
  public final TextView form60TvPanStatus;

  @NonNull
  public final TextView form60TvPanStatusValue;

  @NonNull
  public final FrameLayout framelayoutOnboard6;

  /**
   * A separate field with its own id from etOnboardEsignAadhaar, so neither view is reached
   * through the other.
   */
  @NonNull
  public final TextInputLayout ilOnboardEsignAadhaar;

  @NonNull
  public final ImageView imgVOnboardEsignFingerPrint;

  @NonNull
  public final LinearLayout llOnboardEsignDeclaration;

  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final TextView otherIncome;

  @NonNull
  public final TextView tv1AgriculturalIncome;

  @NonNull
  public final TextView tv1OtherIncome;

  @NonNull
  public final TextView tvFragAadhaar6Error;

  @NonNull
  public final TextView tvFragAadhaar6Title;

  @NonNull
  public final TextView tvOnboardEsignAuaDeclaration;

  /**
   * The last view bind checks; if only this one is missing, the other 44 lookups all run before
   * the exception is thrown.
   */
  @NonNull
  public final WebView webViewOnboard6Tandc;

  private FragOnboardAadhaar6Binding(@NonNull RelativeLayout rootView,
      @NonNull CardView acountOpeningError, @NonNull CardView acountOpeningProgress,
      @NonNull TextView agriculturalIncome, @NonNull Button btnFragOnboardAadhaar6Next,
      @NonNull Button btnOnboard6TcClose, @NonNull Button btnOnboardEsignAuthenticate,
      @NonNull CheckBox cboxOnboardEsignDeclaration, @NonNull SecureInputView etOnboardEsignAadhaar,
      @NonNull ScrollView form16Scrollview, @NonNull CardView form60Container,
      @NonNull TextView form60Declaration, @NonNull TextView form60NameValue,
      @NonNull TextView form60Note, @NonNull TextView form60NoteContent,
      @NonNull TextView form60TvAadhaarNo, @NonNull TextView form60TvAadhaarNoValue,
      @NonNull TextView form60TvAddress, @NonNull TextView form60TvAddressValue,
      @NonNull TextView form60TvAge, @NonNull TextView form60TvAmount,
      @NonNull TextView form60TvAmountValue, @NonNull TextView form60TvDobValue,
      @NonNull TextView form60TvFname, @NonNull TextView form60TvFnameValue,
      @NonNull TextView form60TvMobileNo, @NonNull TextView form60TvMobileNoValue,
      @NonNull TextView form60TvName, @NonNull TextView form60TvPanAck,
      @NonNull TextView form60TvPanAckDate, @NonNull TextView form60TvPanAckDateValue,
      @NonNull TextView form60TvPanAckValue, @NonNull TextView form60TvPanStatus,
      @NonNull TextView form60TvPanStatusValue, @NonNull FrameLayout framelayoutOnboard6,
      @NonNull TextInputLayout ilOnboardEsignAadhaar,
      @NonNull ImageView imgVOnboardEsignFingerPrint,
      @NonNull LinearLayout llOnboardEsignDeclaration, @NonNull ScrollView mainLayout,
      @NonNull TextView otherIncome, @NonNull TextView tv1AgriculturalIncome,
      @NonNull TextView tv1OtherIncome, @NonNull TextView tvFragAadhaar6Error,
      @NonNull TextView tvFragAadhaar6Title, @NonNull TextView tvOnboardEsignAuaDeclaration,
      @NonNull WebView webViewOnboard6Tandc) {
    // Plain reference copies; no view is changed, given a listener or moved in the tree here.
    this.rootView = rootView;
    this.acountOpeningError = acountOpeningError;
    this.acountOpeningProgress = acountOpeningProgress;
    this.agriculturalIncome = agriculturalIncome;
    this.btnFragOnboardAadhaar6Next = btnFragOnboardAadhaar6Next;
    this.btnOnboard6TcClose = btnOnboard6TcClose;
    this.btnOnboardEsignAuthenticate = btnOnboardEsignAuthenticate;
    this.cboxOnboardEsignDeclaration = cboxOnboardEsignDeclaration;
    this.etOnboardEsignAadhaar = etOnboardEsignAadhaar;
    this.form16Scrollview = form16Scrollview;
    this.form60Container = form60Container;
    this.form60Declaration = form60Declaration;
    this.form60NameValue = form60NameValue;
    this.form60Note = form60Note;
    this.form60NoteContent = form60NoteContent;
    this.form60TvAadhaarNo = form60TvAadhaarNo;
    this.form60TvAadhaarNoValue = form60TvAadhaarNoValue;
    this.form60TvAddress = form60TvAddress;
    this.form60TvAddressValue = form60TvAddressValue;
    this.form60TvAge = form60TvAge;
    this.form60TvAmount = form60TvAmount;
    this.form60TvAmountValue = form60TvAmountValue;
    this.form60TvDobValue = form60TvDobValue;
    this.form60TvFname = form60TvFname;
    this.form60TvFnameValue = form60TvFnameValue;
    this.form60TvMobileNo = form60TvMobileNo;
    this.form60TvMobileNoValue = form60TvMobileNoValue;
    this.form60TvName = form60TvName;
    this.form60TvPanAck = form60TvPanAck;
    this.form60TvPanAckDate = form60TvPanAckDate;
    this.form60TvPanAckDateValue = form60TvPanAckDateValue;
    this.form60TvPanAckValue = form60TvPanAckValue;
    this.form60TvPanStatus = form60TvPanStatus;
    this.form60TvPanStatusValue = form60TvPanStatusValue;
    this.framelayoutOnboard6 = framelayoutOnboard6;
    this.ilOnboardEsignAadhaar = ilOnboardEsignAadhaar;
    this.imgVOnboardEsignFingerPrint = imgVOnboardEsignFingerPrint;
    this.llOnboardEsignDeclaration = llOnboardEsignDeclaration;
    this.mainLayout = mainLayout;
    this.otherIncome = otherIncome;
    this.tv1AgriculturalIncome = tv1AgriculturalIncome;
    this.tv1OtherIncome = tv1OtherIncome;
    this.tvFragAadhaar6Error = tvFragAadhaar6Error;
    this.tvFragAadhaar6Title = tvFragAadhaar6Title;
    this.tvOnboardEsignAuaDeclaration = tvOnboardEsignAuaDeclaration;
    this.webViewOnboard6Tandc = webViewOnboard6Tandc;
  }

  /**
   * Satisfies ViewBinding with RelativeLayout as the return type, so callers that need the
   * concrete root type get it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params and the root
   * stays detached, for callers that attach it themselves.
   */
  @NonNull
  public static FragOnboardAadhaar6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called
   * directly on it.
   */
  @NonNull
  public static FragOnboardAadhaar6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs. The parent is still passed so the root's layout_ attributes become layout params
    // suited to it.
    View root = inflater.inflate(R.layout.frag_onboard_aadhaar6, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as letting the inflater attach,
      // while root still refers to the layout's own view.
      parent.addView(root);
    }
    // bind sees the same tree whether or not it was attached, so a missing id fails the same way
    // in both cases.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate, including a view the platform already
   * inflated. The tree must contain every id below and have a RelativeLayout at its top.
   */
  @NonNull
  public static FragOnboardAadhaar6Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the last id attempted, so after a break it names exactly the view that was
    // not found; the labelled block lets every failure share the single throw below.
    missingId: {
      // Lookups run in this fixed order, matching field order; if two views are both missing, only
      // the earlier one in this sequence is reported.
      id = R.id.acount_opening_error;
      // The target type comes from the local variable's declared type, so the cast implied by
      // findViewById happens on this assignment.
      CardView acountOpeningError = rootView.findViewById(id);
      // A null result means no view in the tree carries this id, which leaves the block at once
      // and skips every remaining lookup.
      if (acountOpeningError == null) {
        break missingId;
      }

      id = R.id.acount_opening_progress;
      CardView acountOpeningProgress = rootView.findViewById(id);
      if (acountOpeningProgress == null) {
        break missingId;
      }

      id = R.id.agricultural_income;
      TextView agriculturalIncome = rootView.findViewById(id);
      if (agriculturalIncome == null) {
        break missingId;
      }

      id = R.id.btn_frag_onboard_aadhaar6_next;
      Button btnFragOnboardAadhaar6Next = rootView.findViewById(id);
      if (btnFragOnboardAadhaar6Next == null) {
        break missingId;
      }

      id = R.id.btn_onboard6_tc_close;
      Button btnOnboard6TcClose = rootView.findViewById(id);
      if (btnOnboard6TcClose == null) {
        break missingId;
      }

      id = R.id.btn_onboard_esign_authenticate;
      Button btnOnboardEsignAuthenticate = rootView.findViewById(id);
      if (btnOnboardEsignAuthenticate == null) {
        break missingId;
      }

      id = R.id.cbox_onboard_esign_declaration;
      CheckBox cboxOnboardEsignDeclaration = rootView.findViewById(id);
      if (cboxOnboardEsignDeclaration == null) {
        break missingId;
      }

      id = R.id.et_onboard_esign_aadhaar;
      // A view of the wrong class at et_onboard_esign_aadhaar would fail on this assignment,
      // before the null check runs.
      SecureInputView etOnboardEsignAadhaar = rootView.findViewById(id);
      if (etOnboardEsignAadhaar == null) {
        break missingId;
      }

      id = R.id.form_16_scrollview;
      ScrollView form16Scrollview = rootView.findViewById(id);
      if (form16Scrollview == null) {
        break missingId;
      }

      id = R.id.form60_container;
      CardView form60Container = rootView.findViewById(id);
      if (form60Container == null) {
        break missingId;
      }

      id = R.id.form60_declaration;
      TextView form60Declaration = rootView.findViewById(id);
      if (form60Declaration == null) {
        break missingId;
      }

      id = R.id.form60_name_value;
      TextView form60NameValue = rootView.findViewById(id);
      if (form60NameValue == null) {
        break missingId;
      }

      id = R.id.form60_note;
      TextView form60Note = rootView.findViewById(id);
      if (form60Note == null) {
        break missingId;
      }

      id = R.id.form60_note_content;
      TextView form60NoteContent = rootView.findViewById(id);
      if (form60NoteContent == null) {
        break missingId;
      }

      id = R.id.form60_tv_aadhaar_no;
      TextView form60TvAadhaarNo = rootView.findViewById(id);
      if (form60TvAadhaarNo == null) {
        break missingId;
      }

      id = R.id.form60_tv_aadhaar_no_value;
      TextView form60TvAadhaarNoValue = rootView.findViewById(id);
      if (form60TvAadhaarNoValue == null) {
        break missingId;
      }

      id = R.id.form60_tv_Address;
      TextView form60TvAddress = rootView.findViewById(id);
      if (form60TvAddress == null) {
        break missingId;
      }

      id = R.id.form60_tv_Address_value;
      TextView form60TvAddressValue = rootView.findViewById(id);
      if (form60TvAddressValue == null) {
        break missingId;
      }

      id = R.id.form60_tv_age;
      TextView form60TvAge = rootView.findViewById(id);
      if (form60TvAge == null) {
        break missingId;
      }

      id = R.id.form60_tv_amount;
      TextView form60TvAmount = rootView.findViewById(id);
      if (form60TvAmount == null) {
        break missingId;
      }

      id = R.id.form60_tv_amount_value;
      TextView form60TvAmountValue = rootView.findViewById(id);
      if (form60TvAmountValue == null) {
        break missingId;
      }

      id = R.id.form60_tv_dob_value;
      TextView form60TvDobValue = rootView.findViewById(id);
      if (form60TvDobValue == null) {
        break missingId;
      }

      id = R.id.form60_tv_fname;
      TextView form60TvFname = rootView.findViewById(id);
      if (form60TvFname == null) {
        break missingId;
      }

      id = R.id.form60_tv_fname_value;
      TextView form60TvFnameValue = rootView.findViewById(id);
      if (form60TvFnameValue == null) {
        break missingId;
      }

      id = R.id.form60_tv_mobile_no;
      TextView form60TvMobileNo = rootView.findViewById(id);
      if (form60TvMobileNo == null) {
        break missingId;
      }

      id = R.id.form60_tv_mobile_no_value;
      TextView form60TvMobileNoValue = rootView.findViewById(id);
      if (form60TvMobileNoValue == null) {
        break missingId;
      }

      id = R.id.form60_tv_name;
      TextView form60TvName = rootView.findViewById(id);
      if (form60TvName == null) {
        break missingId;
      }

      id = R.id.form60_tv_pan_ack;
      TextView form60TvPanAck = rootView.findViewById(id);
      if (form60TvPanAck == null) {
        break missingId;
      }

      id = R.id.form60_tv_pan_ack_date;
      TextView form60TvPanAckDate = rootView.findViewById(id);
      if (form60TvPanAckDate == null) {
        break missingId;
      }

      id = R.id.form60_tv_pan_ack_date_value;
      TextView form60TvPanAckDateValue = rootView.findViewById(id);
      if (form60TvPanAckDateValue == null) {
        break missingId;
      }

      id = R.id.form60_tv_pan_ack_value;
      TextView form60TvPanAckValue = rootView.findViewById(id);
      if (form60TvPanAckValue == null) {
        break missingId;
      }

      id = R.id.form60_tv_pan_status;
      TextView form60TvPanStatus = rootView.findViewById(id);
      if (form60TvPanStatus == null) {
        break missingId;
      }

      id = R.id.form60_tv_pan_status_value;
      TextView form60TvPanStatusValue = rootView.findViewById(id);
      if (form60TvPanStatusValue == null) {
        break missingId;
      }

      id = R.id.framelayout_onboard6;
      FrameLayout framelayoutOnboard6 = rootView.findViewById(id);
      if (framelayoutOnboard6 == null) {
        break missingId;
      }

      id = R.id.il_onboard_esign_aadhaar;
      TextInputLayout ilOnboardEsignAadhaar = rootView.findViewById(id);
      if (ilOnboardEsignAadhaar == null) {
        break missingId;
      }

      id = R.id.imgV_onboard_esign_finger_print;
      ImageView imgVOnboardEsignFingerPrint = rootView.findViewById(id);
      if (imgVOnboardEsignFingerPrint == null) {
        break missingId;
      }

      id = R.id.ll_onboard_esign_declaration;
      LinearLayout llOnboardEsignDeclaration = rootView.findViewById(id);
      if (llOnboardEsignDeclaration == null) {
        break missingId;
      }

      // Must be a ScrollView, so it cannot be the RelativeLayout root, even though findViewById
      // also tests the root's own id.
      id = R.id.main_layout;
      ScrollView mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.other_income;
      TextView otherIncome = rootView.findViewById(id);
      if (otherIncome == null) {
        break missingId;
      }

      id = R.id.tv_1_agricultural_income;
      TextView tv1AgriculturalIncome = rootView.findViewById(id);
      if (tv1AgriculturalIncome == null) {
        break missingId;
      }

      id = R.id.tv_1_other_income;
      TextView tv1OtherIncome = rootView.findViewById(id);
      if (tv1OtherIncome == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar6_error;
      TextView tvFragAadhaar6Error = rootView.findViewById(id);
      if (tvFragAadhaar6Error == null) {
        break missingId;
      }

      id = R.id.tv_frag_aadhaar6_title;
      TextView tvFragAadhaar6Title = rootView.findViewById(id);
      if (tvFragAadhaar6Title == null) {
        break missingId;
      }

      id = R.id.tv_onboard_esign_aua_declaration;
      TextView tvOnboardEsignAuaDeclaration = rootView.findViewById(id);
      if (tvOnboardEsignAuaDeclaration == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means all 45 views were found.
      id = R.id.webView_onboard6_tandc;
      WebView webViewOnboard6Tandc = rootView.findViewById(id);
      if (webViewOnboard6Tandc == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup. So a tree with a wrong root
      // type and a missing child reports the missing child through the NullPointerException path,
      // not a ClassCastException.
      return new FragOnboardAadhaar6Binding((RelativeLayout) rootView, acountOpeningError,
          acountOpeningProgress, agriculturalIncome, btnFragOnboardAadhaar6Next,
          btnOnboard6TcClose, btnOnboardEsignAuthenticate, cboxOnboardEsignDeclaration,
          etOnboardEsignAadhaar, form16Scrollview, form60Container, form60Declaration,
          form60NameValue, form60Note, form60NoteContent, form60TvAadhaarNo,
          form60TvAadhaarNoValue, form60TvAddress, form60TvAddressValue, form60TvAge,
          form60TvAmount, form60TvAmountValue, form60TvDobValue, form60TvFname, form60TvFnameValue,
          form60TvMobileNo, form60TvMobileNoValue, form60TvName, form60TvPanAck, form60TvPanAckDate,
          form60TvPanAckDateValue, form60TvPanAckValue, form60TvPanStatus, form60TvPanStatusValue,
          framelayoutOnboard6, ilOnboardEsignAadhaar, imgVOnboardEsignFingerPrint,
          llOnboardEsignDeclaration, mainLayout, otherIncome, tv1AgriculturalIncome,
          tv1OtherIncome, tvFragAadhaar6Error, tvFragAadhaar6Title, tvOnboardEsignAuaDeclaration,
          webViewOnboard6Tandc);
    }
    // Reached only through a break, with id naming the failing view; getResourceName gives the
    // full package:type/entry form, for example a name ending in id/acount_opening_progress when
    // that card was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the absent id, so the failure points at the layout rather than at a
    // later null dereference on some field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
