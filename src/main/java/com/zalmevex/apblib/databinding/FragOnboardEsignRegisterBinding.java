/*
 * Binds the frag_onboard_esign_register layout, whose RelativeLayout root holds buttons, two check
 * boxes, two SecureInputView fields with TextInputLayout wrappers, several LinearLayout sections,
 * a ScrollView, text views and a WebView. inflate builds the tree and passes it to bind, which
 * looks up all 24 child ids in a fixed order and stops at the first one absent. The binding is
 * constructed only after every lookup succeeds, so a returned instance never holds a null field.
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
 * A view binding class for the layout resource {@code frag_onboard_esign_register.xml}.
 */
public final class FragOnboardEsignRegisterBinding implements ViewBinding {
  /**
   * The top view itself; bind casts the passed view to RelativeLayout, so a layout whose root
   * changes type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Three buttons follow, all looked up from the same tree; nothing in this class sets listeners,
   * so click handling belongs to whoever holds the binding.
   */
  @NonNull
  public final Button btnOnboardEsignAuthenticate;

  @NonNull
  public final Button btnOnboardEsignProceed;

  @NonNull
  public final Button btnOnboardEsignTcClose;

  /**
   * Two separate CheckBox fields from distinct ids; their checked state lives in the views and is
   * not cached by the binding.
   */
  @NonNull
  public final CheckBox cboxOnboardEsignDeclaration;

  @NonNull
  public final CheckBox checkboxAadhaarEsignDeclaration;

  @NonNull
  public final CardView cvOnboardEsign;

  /**
   * Typed as SecureInputView, so findViewById's generic result is cast on assignment in bind; a
   * view with this id of another class fails there with ClassCastException.
   */
  @NonNull
  public final SecureInputView etFragOnboardEsignOvd;

  @NonNull
  public final SecureInputView etOnboardEsignAadhaar;

  @NonNull
  public final FrameLayout framelayoutOnboardEsignRegister;

  /**
   * The TextInputLayout for each secure input is a separate field; bind does not check that one
   * wraps the other, only that each id exists somewhere in the tree.
   */
  @NonNull
  public final TextInputLayout ilOnboardEsignAadhaar;

  @NonNull
  public final ImageView imgVOnboardEsignFingerPrint;

  @NonNull
  public final TextInputLayout inputLayoutFragOnboardEsignOvd;

  /**
   * Five LinearLayout sections are held separately so callers can change any one of them without
   * searching the tree again.
   */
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

  /**
   * findViewById searches the whole subtree under the root, including the root itself, so each
   * view is found at any nesting depth.
   */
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

  /**
   * Like every field, this reference stays valid only as long as the view tree does; the binding
   * holds strong references to all 25 views, root included.
   */
  @NonNull
  public final WebView webViewOnboardEsignTandc;

  /**
   * Private so every instance comes from bind, which has already checked each argument; argument
   * order must match the call in bind because several parameters share a type.
   */
  private FragOnboardEsignRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOnboardEsignAuthenticate, @NonNull Button btnOnboardEsignProceed,
      @NonNull Button btnOnboardEsignTcClose, @NonNull CheckBox cboxOnboardEsignDeclaration,
      @NonNull CheckBox checkboxAadhaarEsignDeclaration, @NonNull CardView cvOnboardEsign,
      @NonNull SecureInputView etFragOnboardEsignOvd, @NonNull SecureInputView etOnboardEsignAadhaar,
      @NonNull FrameLayout framelayoutOnboardEsignRegister,
      @NonNull TextInputLayout ilOnboardEsignAadhaar, @NonNull ImageView imgVOnboardEsignFingerPrint,
      @NonNull TextInputLayout inputLayoutFragOnboardEsignOvd,
      @NonNull LinearLayout llFragAadhaarEsignDeclaration,
      @NonNull LinearLayout llOnboardEsignAccountOpeningError,
      @NonNull LinearLayout llOnboardEsignDeclaration, @NonNull LinearLayout llOnboardEsignMain,
      @NonNull LinearLayout llOnboardEsignRegisterProgress, @NonNull ScrollView svOnboardEsignAua,
      @NonNull TextView tvAadhaarEsignDeclaration, @NonNull TextView tvFragOnboardEsignError,
      @NonNull TextView tvFragOnboardEsignTitle, @NonNull TextView tvOnboardEsignAuaDeclaration,
      @NonNull TextView tvOnboardEsignRegisterProgress,
      @NonNull WebView webViewOnboardEsignTandc) {
    this.rootView = rootView;
    this.btnOnboardEsignAuthenticate = btnOnboardEsignAuthenticate;
    this.btnOnboardEsignProceed = btnOnboardEsignProceed;
    this.btnOnboardEsignTcClose = btnOnboardEsignTcClose;
    this.cboxOnboardEsignDeclaration = cboxOnboardEsignDeclaration;
    this.checkboxAadhaarEsignDeclaration = checkboxAadhaarEsignDeclaration;
    this.cvOnboardEsign = cvOnboardEsign;
    this.etFragOnboardEsignOvd = etFragOnboardEsignOvd;
    this.etOnboardEsignAadhaar = etOnboardEsignAadhaar;
    this.framelayoutOnboardEsignRegister = framelayoutOnboardEsignRegister;
    this.ilOnboardEsignAadhaar = ilOnboardEsignAadhaar;
    this.imgVOnboardEsignFingerPrint = imgVOnboardEsignFingerPrint;
    this.inputLayoutFragOnboardEsignOvd = inputLayoutFragOnboardEsignOvd;
    this.llFragAadhaarEsignDeclaration = llFragAadhaarEsignDeclaration;
    this.llOnboardEsignAccountOpeningError = llOnboardEsignAccountOpeningError;
    this.llOnboardEsignDeclaration = llOnboardEsignDeclaration;
    this.llOnboardEsignMain = llOnboardEsignMain;
    this.llOnboardEsignRegisterProgress = llOnboardEsignRegisterProgress;
    this.svOnboardEsignAua = svOnboardEsignAua;
    this.tvAadhaarEsignDeclaration = tvAadhaarEsignDeclaration;
    this.tvFragOnboardEsignError = tvFragOnboardEsignError;
    this.tvFragOnboardEsignTitle = tvFragOnboardEsignTitle;
    this.tvOnboardEsignAuaDeclaration = tvOnboardEsignAuaDeclaration;
    this.tvOnboardEsignRegisterProgress = tvOnboardEsignRegisterProgress;
    this.webViewOnboardEsignTandc = webViewOnboardEsignTandc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardEsignRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached tree: the root gets no layout params from a parent, so whoever
    // adds it later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardEsignRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while asking for no attach gives the root correct layout params and
    // returns the root itself instead of the parent.
    View root = inflater.inflate(R.layout.frag_onboard_esign_register, parent, false);
    // addView runs before bind, so if a required id is missing the view is already in the parent
    // when the exception is thrown; with attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardEsignRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming exactly the view
    // that was absent.
    missingId: {
      // Lookup order follows field order; when several views are missing, only the first in this
      // sequence, starting with this button, is reported.
      id = R.id.btn_onboard_esign_authenticate;
      Button btnOnboardEsignAuthenticate = rootView.findViewById(id);
      if (btnOnboardEsignAuthenticate == null) {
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

      // Both secure inputs are checked back to back; if the layout carries only one, the message
      // names whichever of the two has no match.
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

      // Last lookup; passing it means all 24 children exist, so none of the earlier locals can be
      // null at the constructor call.
      id = R.id.webView_onboard_esign_tandc;
      WebView webViewOnboardEsignTandc = rootView.findViewById(id);
      if (webViewOnboardEsignTandc == null) {
        break missingId;
      }

      // The root cast happens only after all lookups, so a wrong root type is reported as
      // ClassCastException even when every child is present.
      return new FragOnboardEsignRegisterBinding((RelativeLayout) rootView,
          btnOnboardEsignAuthenticate, btnOnboardEsignProceed, btnOnboardEsignTcClose,
          cboxOnboardEsignDeclaration, checkboxAadhaarEsignDeclaration, cvOnboardEsign,
          etFragOnboardEsignOvd, etOnboardEsignAadhaar, framelayoutOnboardEsignRegister,
          ilOnboardEsignAadhaar, imgVOnboardEsignFingerPrint, inputLayoutFragOnboardEsignOvd,
          llFragAadhaarEsignDeclaration, llOnboardEsignAccountOpeningError,
          llOnboardEsignDeclaration, llOnboardEsignMain, llOnboardEsignRegisterProgress,
          svOnboardEsignAua, tvAadhaarEsignDeclaration, tvFragOnboardEsignError,
          tvFragOnboardEsignTitle, tvOnboardEsignAuaDeclaration, tvOnboardEsignRegisterProgress,
          webViewOnboardEsignTandc);
    }
    // getResourceName yields the package:type/entry form, so a missing WebView produces a message
    // ending in id/webView_onboard_esign_tandc.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the absent view, and no partially filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
