/*
 * Gives calling code direct, typed references to the views of the frag_ret_esign_register layout,
 * so it reads fields instead of searching the view tree. Either inflate overload inflates that
 * layout and passes its root to bind. bind looks up each id under that root in a fixed order and
 * stops at the first one that is absent, throwing an exception that names it; otherwise it passes
 * every view it found to the private constructor. A binding therefore only exists with all of its
 * fields filled, and none of them change afterwards. Code that already holds an inflated root can
 * call bind directly and skip inflation.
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
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot. Instances cannot be changed: every field is final, and the only constructor is private
 * and called only from bind.
 */
public final class FragRetEsignRegisterBinding implements ViewBinding {
  /**
   * Holds the view that was handed to bind, cast to RelativeLayout, and is reachable only through
   * getRoot. If the layout's root element were of another type, that cast in bind would throw
   * ClassCastException, and it would do so only after every id lookup had already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOnboardEsignAuthenticate;

  @NonNull
  public final Button btnOnboardEsignNext;

  @NonNull
  public final Button btnOnboardEsignProceed;

  @NonNull
  public final Button btnOnboardEsignTcClose;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CheckBox cboxOnboardEsignDeclaration;

  @NonNull
  public final CheckBox checkboxAadhaarEsignDeclaration;

  @NonNull
  public final CardView cvOnboardEsign;

  /**
   * These two fields and etOnboardEsignAadhaar are typed SecureInputView, so the layout must
   * declare a view of that class, or a subclass of it, under each id. Any other view type makes
   * bind fail with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final SecureInputView etFragOnboardEsignOvd;

  @NonNull
  public final SecureInputView etOnboardEsignAadhaar;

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
  public final TextView form60TvDobValue;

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
  public final FrameLayout framelayoutOnboardEsignRegister;

  @NonNull
  public final TextInputLayout ilOnboardEsignAadhaar;

  @NonNull
  public final ImageView imgVOnboardEsignFingerPrint;

  @NonNull
  public final TextInputLayout inputLayoutFragOnboardEsignOvd;

  @NonNull
  public final LinearLayout llFragAadhaarEsignDeclaration;

  @NonNull
  public final LinearLayout llOnboardEsignAccountOpeningError;

  @NonNull
  public final LinearLayout llOnboardEsignDeclaration;

  @NonNull
  public final LinearLayout llOnboardEsignMain;

  @NonNull
  public final LinearLayout llOnboardEsignRegisterProgress;

  @NonNull
  public final ScrollView scrollOnboardEsignForm60;

  @NonNull
  public final ScrollView svOnboardEsignAua;

  @NonNull
  public final TextView tvAadhaarEsignDeclaration;

  @NonNull
  public final TextView tvFragOnboardEsignError;

  @NonNull
  public final TextView tvFragOnboardEsignTitle;

  @NonNull
  public final TextView tvOnboardEsignAuaDeclaration;

  @NonNull
  public final TextView tvOnboardEsignRegisterProgress;

  @NonNull
  public final WebView webViewOnboardEsignTandc;

  /**
   * Only stores references and checks nothing, because bind has already confirmed that every view
   * exists. The argument order in bind's call must match this parameter list exactly. Most
   * parameters share the type TextView, so swapping two of them would still compile and quietly
   * wire a field to the wrong view.
   */
  private FragRetEsignRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOnboardEsignAuthenticate, @NonNull Button btnOnboardEsignNext,
      @NonNull Button btnOnboardEsignProceed, @NonNull Button btnOnboardEsignTcClose,
      @NonNull Button btnProceed, @NonNull CheckBox cboxOnboardEsignDeclaration,
      @NonNull CheckBox checkboxAadhaarEsignDeclaration, @NonNull CardView cvOnboardEsign,
      @NonNull SecureInputView etFragOnboardEsignOvd, @NonNull SecureInputView etOnboardEsignAadhaar,
      @NonNull TextView form60Declaration, @NonNull TextView form60NameValue,
      @NonNull TextView form60Note, @NonNull TextView form60NoteContent,
      @NonNull TextView form60TvAadhaarNo, @NonNull TextView form60TvAadhaarNoValue,
      @NonNull TextView form60TvAddress, @NonNull TextView form60TvAddressValue,
      @NonNull TextView form60TvAge, @NonNull TextView form60TvDobValue,
      @NonNull TextView form60TvMobileNo, @NonNull TextView form60TvMobileNoValue,
      @NonNull TextView form60TvName, @NonNull TextView form60TvPanAck,
      @NonNull TextView form60TvPanAckDate, @NonNull TextView form60TvPanAckDateValue,
      @NonNull TextView form60TvPanAckValue, @NonNull TextView form60TvPanStatus,
      @NonNull TextView form60TvPanStatusValue, @NonNull FrameLayout framelayoutOnboardEsignRegister,
      @NonNull TextInputLayout ilOnboardEsignAadhaar, @NonNull ImageView imgVOnboardEsignFingerPrint,
      @NonNull TextInputLayout inputLayoutFragOnboardEsignOvd,
      @NonNull LinearLayout llFragAadhaarEsignDeclaration,
      @NonNull LinearLayout llOnboardEsignAccountOpeningError,
      @NonNull LinearLayout llOnboardEsignDeclaration, @NonNull LinearLayout llOnboardEsignMain,
      @NonNull LinearLayout llOnboardEsignRegisterProgress,
      @NonNull ScrollView scrollOnboardEsignForm60, @NonNull ScrollView svOnboardEsignAua,
      @NonNull TextView tvAadhaarEsignDeclaration, @NonNull TextView tvFragOnboardEsignError,
      @NonNull TextView tvFragOnboardEsignTitle, @NonNull TextView tvOnboardEsignAuaDeclaration,
      @NonNull TextView tvOnboardEsignRegisterProgress, @NonNull WebView webViewOnboardEsignTandc) {
    this.rootView = rootView;
    this.btnOnboardEsignAuthenticate = btnOnboardEsignAuthenticate;
    this.btnOnboardEsignNext = btnOnboardEsignNext;
    this.btnOnboardEsignProceed = btnOnboardEsignProceed;
    this.btnOnboardEsignTcClose = btnOnboardEsignTcClose;
    this.btnProceed = btnProceed;
    this.cboxOnboardEsignDeclaration = cboxOnboardEsignDeclaration;
    this.checkboxAadhaarEsignDeclaration = checkboxAadhaarEsignDeclaration;
    this.cvOnboardEsign = cvOnboardEsign;
    this.etFragOnboardEsignOvd = etFragOnboardEsignOvd;
    this.etOnboardEsignAadhaar = etOnboardEsignAadhaar;
    this.form60Declaration = form60Declaration;
    this.form60NameValue = form60NameValue;
    this.form60Note = form60Note;
    this.form60NoteContent = form60NoteContent;
    this.form60TvAadhaarNo = form60TvAadhaarNo;
    this.form60TvAadhaarNoValue = form60TvAadhaarNoValue;
    this.form60TvAddress = form60TvAddress;
    this.form60TvAddressValue = form60TvAddressValue;
    this.form60TvAge = form60TvAge;
    this.form60TvDobValue = form60TvDobValue;
    this.form60TvMobileNo = form60TvMobileNo;
    this.form60TvMobileNoValue = form60TvMobileNoValue;
    this.form60TvName = form60TvName;
    this.form60TvPanAck = form60TvPanAck;
    this.form60TvPanAckDate = form60TvPanAckDate;
    this.form60TvPanAckDateValue = form60TvPanAckDateValue;
    this.form60TvPanAckValue = form60TvPanAckValue;
    this.form60TvPanStatus = form60TvPanStatus;
    this.form60TvPanStatusValue = form60TvPanStatusValue;
    this.framelayoutOnboardEsignRegister = framelayoutOnboardEsignRegister;
    this.ilOnboardEsignAadhaar = ilOnboardEsignAadhaar;
    this.imgVOnboardEsignFingerPrint = imgVOnboardEsignFingerPrint;
    this.inputLayoutFragOnboardEsignOvd = inputLayoutFragOnboardEsignOvd;
    this.llFragAadhaarEsignDeclaration = llFragAadhaarEsignDeclaration;
    this.llOnboardEsignAccountOpeningError = llOnboardEsignAccountOpeningError;
    this.llOnboardEsignDeclaration = llOnboardEsignDeclaration;
    this.llOnboardEsignMain = llOnboardEsignMain;
    this.llOnboardEsignRegisterProgress = llOnboardEsignRegisterProgress;
    this.scrollOnboardEsignForm60 = scrollOnboardEsignForm60;
    this.svOnboardEsignAua = svOnboardEsignAua;
    this.tvAadhaarEsignDeclaration = tvAadhaarEsignDeclaration;
    this.tvFragOnboardEsignError = tvFragOnboardEsignError;
    this.tvFragOnboardEsignTitle = tvFragOnboardEsignTitle;
    this.tvOnboardEsignAuaDeclaration = tvOnboardEsignAuaDeclaration;
    this.tvOnboardEsignRegisterProgress = tvOnboardEsignRegisterProgress;
    this.webViewOnboardEsignTandc = webViewOnboardEsignTandc;
  }

  /**
   * Returns the stored root with the narrower RelativeLayout type, which the covariant override of
   * ViewBinding's View-returning getRoot allows. It returns the same instance on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Because LayoutInflater then has no parent to build
   * layout params from, the root's layout_ attributes are not turned into LayoutParams until the
   * caller adds the root to some container.
   */
  @NonNull
  public static FragRetEsignRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since the attach step
   * calls parent.addView. Passing a parent with false still lets the root get LayoutParams suited
   * to that parent without adding it.
   */
  @NonNull
  public static FragRetEsignRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater and attaches separately below. With true,
    // LayoutInflater.inflate returns the parent rather than the inflated root, and bind would then
    // search the parent and cast it to RelativeLayout. Doing it this way keeps bind working on the
    // layout's own root in both cases.
    View root = inflater.inflate(R.layout.frag_ret_esign_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true.
    // It stays attached, because nothing removes it on failure.
    return bind(root);
  }

  /**
   * Validates and wires in one pass. Example: if the layout lacked btn_onboard_esign_proceed, the
   * first two lookups succeed, the third returns null, and id still holds
   * R.id.btn_onboard_esign_proceed when control breaks out. The exception therefore names that id,
   * and no later ids are looked up.
   */
  @NonNull
  public static FragRetEsignRegisterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id of the failed lookup is still readable
    // after the break leaves that block.
    int id;
    // The block ends in a return, so the code after it runs only when a break leaves the block
    // early. That code can then assume id holds an id whose lookup came back null.
    missingId: {
      // Every lookup assigns id first, before calling findViewById. That order is what lets the
      // error path report the right name, and any new lookup added here must follow the same
      // pattern.
      id = R.id.btn_onboard_esign_authenticate;
      // findViewById checks rootView itself and then its descendants, returning the first match.
      // If an id appears twice in the layout, only the first view found is bound. The generic
      // result is cast to the declared local type on assignment.
      Button btnOnboardEsignAuthenticate = rootView.findViewById(id);
      if (btnOnboardEsignAuthenticate == null) {
        break missingId;
      }

      id = R.id.btn_onboard_esign_next;
      Button btnOnboardEsignNext = rootView.findViewById(id);
      if (btnOnboardEsignNext == null) {
        break missingId;
      }

      id = R.id.btn_onboard_esign_proceed;
      Button btnOnboardEsignProceed = rootView.findViewById(id);
      if (btnOnboardEsignProceed == null) {
        break missingId;
      }

      id = R.id.btn_onboard_esign_tc_close;
      Button btnOnboardEsignTcClose = rootView.findViewById(id);
      if (btnOnboardEsignTcClose == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cbox_onboard_esign_declaration;
      CheckBox cboxOnboardEsignDeclaration = rootView.findViewById(id);
      if (cboxOnboardEsignDeclaration == null) {
        break missingId;
      }

      id = R.id.checkbox_aadhaar_esign_declaration;
      CheckBox checkboxAadhaarEsignDeclaration = rootView.findViewById(id);
      if (checkboxAadhaarEsignDeclaration == null) {
        break missingId;
      }

      id = R.id.cv_onboard_esign;
      CardView cvOnboardEsign = rootView.findViewById(id);
      if (cvOnboardEsign == null) {
        break missingId;
      }

      id = R.id.et_frag_onboard_esign_ovd;
      SecureInputView etFragOnboardEsignOvd = rootView.findViewById(id);
      if (etFragOnboardEsignOvd == null) {
        break missingId;
      }

      id = R.id.et_onboard_esign_aadhaar;
      SecureInputView etOnboardEsignAadhaar = rootView.findViewById(id);
      if (etOnboardEsignAadhaar == null) {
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

      id = R.id.form60_tv_dob_value;
      TextView form60TvDobValue = rootView.findViewById(id);
      if (form60TvDobValue == null) {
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

      // Lookups of containers work the same way as lookups of leaf views. A view nested inside
      // another bound container is still found from rootView, so the order of these lookups does
      // not depend on how deeply the views are nested.
      id = R.id.framelayout_onboard_esign_register;
      FrameLayout framelayoutOnboardEsignRegister = rootView.findViewById(id);
      if (framelayoutOnboardEsignRegister == null) {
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

      id = R.id.input_layout_frag_onboard_esign_ovd;
      TextInputLayout inputLayoutFragOnboardEsignOvd = rootView.findViewById(id);
      if (inputLayoutFragOnboardEsignOvd == null) {
        break missingId;
      }

      id = R.id.ll_frag_aadhaar_esign_declaration;
      LinearLayout llFragAadhaarEsignDeclaration = rootView.findViewById(id);
      if (llFragAadhaarEsignDeclaration == null) {
        break missingId;
      }

      id = R.id.ll_onboard_esign_account_opening_error;
      LinearLayout llOnboardEsignAccountOpeningError = rootView.findViewById(id);
      if (llOnboardEsignAccountOpeningError == null) {
        break missingId;
      }

      id = R.id.ll_onboard_esign_declaration;
      LinearLayout llOnboardEsignDeclaration = rootView.findViewById(id);
      if (llOnboardEsignDeclaration == null) {
        break missingId;
      }

      id = R.id.ll_onboard_esign_main;
      LinearLayout llOnboardEsignMain = rootView.findViewById(id);
      if (llOnboardEsignMain == null) {
        break missingId;
      }

      id = R.id.ll_onboard_esign_register_progress;
      LinearLayout llOnboardEsignRegisterProgress = rootView.findViewById(id);
      if (llOnboardEsignRegisterProgress == null) {
        break missingId;
      }

      id = R.id.scroll_onboard_esign_form60;
      ScrollView scrollOnboardEsignForm60 = rootView.findViewById(id);
      if (scrollOnboardEsignForm60 == null) {
        break missingId;
      }

      id = R.id.sv_onboard_esign_aua;
      ScrollView svOnboardEsignAua = rootView.findViewById(id);
      if (svOnboardEsignAua == null) {
        break missingId;
      }

      id = R.id.tv_aadhaar_esign_declaration;
      TextView tvAadhaarEsignDeclaration = rootView.findViewById(id);
      if (tvAadhaarEsignDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_esign_error;
      TextView tvFragOnboardEsignError = rootView.findViewById(id);
      if (tvFragOnboardEsignError == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_esign_title;
      TextView tvFragOnboardEsignTitle = rootView.findViewById(id);
      if (tvFragOnboardEsignTitle == null) {
        break missingId;
      }

      id = R.id.tv_onboard_esign_aua_declaration;
      TextView tvOnboardEsignAuaDeclaration = rootView.findViewById(id);
      if (tvOnboardEsignAuaDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_onboard_esign_register_progress;
      TextView tvOnboardEsignRegisterProgress = rootView.findViewById(id);
      if (tvOnboardEsignRegisterProgress == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, every field the constructor needs is in hand and
      // non-null.
      id = R.id.webView_onboard_esign_tandc;
      WebView webViewOnboardEsignTandc = rootView.findViewById(id);
      if (webViewOnboardEsignTandc == null) {
        break missingId;
      }

      // Every local passed here has passed its null check. The cast of rootView is the only step
      // left that can still fail, and it fails only when the layout's root is not a
      // RelativeLayout.
      return new FragRetEsignRegisterBinding((RelativeLayout) rootView, btnOnboardEsignAuthenticate,
          btnOnboardEsignNext, btnOnboardEsignProceed, btnOnboardEsignTcClose, btnProceed,
          cboxOnboardEsignDeclaration, checkboxAadhaarEsignDeclaration, cvOnboardEsign,
          etFragOnboardEsignOvd, etOnboardEsignAadhaar, form60Declaration, form60NameValue,
          form60Note, form60NoteContent, form60TvAadhaarNo, form60TvAadhaarNoValue,
          form60TvAddress, form60TvAddressValue, form60TvAge, form60TvDobValue, form60TvMobileNo,
          form60TvMobileNoValue, form60TvName, form60TvPanAck, form60TvPanAckDate,
          form60TvPanAckDateValue, form60TvPanAckValue, form60TvPanStatus, form60TvPanStatusValue,
          framelayoutOnboardEsignRegister, ilOnboardEsignAadhaar, imgVOnboardEsignFingerPrint,
          inputLayoutFragOnboardEsignOvd, llFragAadhaarEsignDeclaration,
          llOnboardEsignAccountOpeningError, llOnboardEsignDeclaration, llOnboardEsignMain,
          llOnboardEsignRegisterProgress, scrollOnboardEsignForm60, svOnboardEsignAua,
          tvAadhaarEsignDeclaration, tvFragOnboardEsignError, tvFragOnboardEsignTitle,
          tvOnboardEsignAuaDeclaration, tvOnboardEsignRegisterProgress, webViewOnboardEsignTandc);
    }
    // Reached only through a break. Resources.getResourceName returns the full name in
    // package:type/entry form, for example something like "pkg:id/btn_proceed", which is more
    // useful in a crash log than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name. A caller that wants to
    // recover from a layout mismatch has to catch that exception type, and the same applies to the
    // attach case in inflate, which propagates it unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
