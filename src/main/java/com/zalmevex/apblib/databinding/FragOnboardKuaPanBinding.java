/*
 * Looks up every view of the frag_onboard_kua_pan layout by id and keeps each in a final field, so
 * callers can use the views without calling findViewById again. inflate builds the view tree from
 * the layout and passes it to bind. bind can also be called on a tree that was inflated elsewhere.
 * bind checks each id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. Only when every view is found does bind call the
 * private constructor, which is the one place the fields are set.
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

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, because the constructor is private. Each instance holds
 * references into one inflated view tree and does no work after it is built, so its whole state is
 * the set of view fields below.
 */
public final class FragOnboardKuaPanBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the view it is
   * given to LinearLayout, so the top element of the layout must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field below is found by id under rootView. Each is non-null, because bind throws
   * before construction if any lookup returns null.
   */
  @NonNull
  public final Button btnFragOnboardKuapanAuthenticate;

  @NonNull
  public final CheckBox checkboxOnboardKuapanDeclaration;

  @NonNull
  public final CheckBox checkboxOnboardKuapanPan;

  /**
   * The four SecureInputView fields are looked up and cast in the same way as the platform
   * widgets. A view with a matching id but a different class fails the cast in bind with
   * ClassCastException, not with the missing-id exception.
   */
  @NonNull
  public final SecureInputView etOnboardKuapanAadhaar;

  @NonNull
  public final SecureInputView etOnboardKuapanPanNumber;

  @NonNull
  public final SecureInputView etOnboardKuapanPanackDate;

  @NonNull
  public final SecureInputView etOnboardKuapanPanackNumber;

  /**
   * These TextInputLayout fields pair by name with the SecureInputView fields above. Their lookups
   * in bind come right after those four.
   */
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
  public final LinearLayout llFragOnboardKuapanCheckPan;

  @NonNull
  public final LinearLayout llOnboardKuapanDeclaration;

  /**
   * The two RadioButton fields and the RadioGroup are each fetched separately by id. bind does not
   * check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton radioFragOnboardKuapanNo;

  @NonNull
  public final RadioButton radioFragOnboardKuapanYes;

  @NonNull
  public final RadioGroup rgFragOnboardKuapanPanack;

  /**
   * These RelativeLayout containers point into the same tree as rootView, like every other field.
   * They refer to that tree only and are not refreshed if the layout is inflated again.
   */
  @NonNull
  public final RelativeLayout rrFragOnboardKuapanAadhaar;

  @NonNull
  public final RelativeLayout rrFragOnboardKuapanPanNumber;

  @NonNull
  public final RelativeLayout rrFragOnboardKuapanPanack;

  @NonNull
  public final RelativeLayout rrFragOnboardKuapanPanackDate;

  @NonNull
  public final RelativeLayout rrFragOnboardKuapanPanackNumber;

  /**
   * The TextView fields are found after all the other views in bind. tvGenerateVID is looked up by
   * an id spelled exactly like the field, not in lower case with underscores like the other ids.
   */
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
   * Takes one argument per field, in the same order that bind passes them. It only stores them and
   * checks nothing, relying on bind to have rejected nulls first.
   */
  private FragOnboardKuaPanBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFragOnboardKuapanAuthenticate,
      @NonNull CheckBox checkboxOnboardKuapanDeclaration,
      @NonNull CheckBox checkboxOnboardKuapanPan, @NonNull SecureInputView etOnboardKuapanAadhaar,
      @NonNull SecureInputView etOnboardKuapanPanNumber,
      @NonNull SecureInputView etOnboardKuapanPanackDate,
      @NonNull SecureInputView etOnboardKuapanPanackNumber,
      @NonNull TextInputLayout ilOnboardKuapanAadhaar,
      @NonNull TextInputLayout ilOnboardKuapanPanNumber,
      @NonNull TextInputLayout ilOnboardKuapanPanackDate,
      @NonNull TextInputLayout ilOnboardKuapanPanackNumber,
      @NonNull ImageView imgvFragOnboardKuapanFingerPrint,
      @NonNull LinearLayout llFragOnboardKuapanCheckPan,
      @NonNull LinearLayout llOnboardKuapanDeclaration, @NonNull RadioButton radioFragOnboardKuapanNo,
      @NonNull RadioButton radioFragOnboardKuapanYes, @NonNull RadioGroup rgFragOnboardKuapanPanack,
      @NonNull RelativeLayout rrFragOnboardKuapanAadhaar,
      @NonNull RelativeLayout rrFragOnboardKuapanPanNumber,
      @NonNull RelativeLayout rrFragOnboardKuapanPanack,
      @NonNull RelativeLayout rrFragOnboardKuapanPanackDate,
      @NonNull RelativeLayout rrFragOnboardKuapanPanackNumber,
      @NonNull TextView tvFragOnboardKuapanError, @NonNull TextView tvFragOnboardKuapanPanTitle,
      @NonNull TextView tvFragOnboardKuapanPanackTitle, @NonNull TextView tvFragOnboardKuapanTitle,
      @NonNull TextView tvGenerateVID, @NonNull TextView tvOnboardKuapanDeclaration) {
    this.rootView = rootView;
    this.btnFragOnboardKuapanAuthenticate = btnFragOnboardKuapanAuthenticate;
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
    this.llFragOnboardKuapanCheckPan = llFragOnboardKuapanCheckPan;
    this.llOnboardKuapanDeclaration = llOnboardKuapanDeclaration;
    this.radioFragOnboardKuapanNo = radioFragOnboardKuapanNo;
    this.radioFragOnboardKuapanYes = radioFragOnboardKuapanYes;
    this.rgFragOnboardKuapanPanack = rgFragOnboardKuapanPanack;
    this.rrFragOnboardKuapanAadhaar = rrFragOnboardKuapanAadhaar;
    this.rrFragOnboardKuapanPanNumber = rrFragOnboardKuapanPanNumber;
    this.rrFragOnboardKuapanPanack = rrFragOnboardKuapanPanack;
    this.rrFragOnboardKuapanPanackDate = rrFragOnboardKuapanPanackDate;
    this.rrFragOnboardKuapanPanackNumber = rrFragOnboardKuapanPanackNumber;
    this.tvFragOnboardKuapanError = tvFragOnboardKuapanError;
    this.tvFragOnboardKuapanPanTitle = tvFragOnboardKuapanPanTitle;
    this.tvFragOnboardKuapanPanackTitle = tvFragOnboardKuapanPanackTitle;
    this.tvFragOnboardKuapanTitle = tvFragOnboardKuapanTitle;
    this.tvGenerateVID = tvGenerateVID;
    this.tvOnboardKuapanDeclaration = tvOnboardKuapanDeclaration;
  }

  /**
   * Implements ViewBinding, so code that accepts any binding can get the root view from it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call: the view that was passed to bind, typed as
    // LinearLayout instead of View.
    return rootView;
  }

  /**
   * Inflates without a parent. The layout root therefore gets no LayoutParams from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static FragOnboardKuaPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardKuaPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when attaching. With true, the inflater would return
    // parent instead of the inflated root, and bind would then search and cast the wrong view. A
    // non-null parent still supplies the LayoutParams for the root.
    View root = inflater.inflate(R.layout.frag_onboard_kua_pan, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The view is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids. Lookups use findViewById, which searches
   * rootView and all of its descendants and returns the first match, so a duplicated id binds to
   * the first view found.
   */
  @NonNull
  public static FragOnboardKuaPanBinding bind(@NonNull View rootView) {
    // Always holds the last id tried, so after a break it identifies the view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the code after the block and skips the
    // constructor call. Normal completion never reaches that code, because the block ends in a
    // return.
    missingId: {
      // The order of lookups decides which id is reported when several views are missing. For
      // example, if both the button and the declaration checkbox are absent, only the button's id
      // is reported, because the break happens at its check and the checkbox is never looked up.
      id = R.id.btn_frag_onboard_kuapan_authenticate;
      Button btnFragOnboardKuapanAuthenticate = (Button) rootView.findViewById(id);
      if (btnFragOnboardKuapanAuthenticate == null) {
        break missingId;
      }

      id = R.id.checkbox_onboard_kuapan_declaration;
      CheckBox checkboxOnboardKuapanDeclaration = (CheckBox) rootView.findViewById(id);
      if (checkboxOnboardKuapanDeclaration == null) {
        break missingId;
      }

      id = R.id.checkbox_onboard_kuapan_pan;
      CheckBox checkboxOnboardKuapanPan = (CheckBox) rootView.findViewById(id);
      if (checkboxOnboardKuapanPan == null) {
        break missingId;
      }

      id = R.id.et_onboard_kuapan_aadhaar;
      SecureInputView etOnboardKuapanAadhaar = (SecureInputView) rootView.findViewById(id);
      if (etOnboardKuapanAadhaar == null) {
        break missingId;
      }

      id = R.id.et_onboard_kuapan_pan_number;
      SecureInputView etOnboardKuapanPanNumber = (SecureInputView) rootView.findViewById(id);
      if (etOnboardKuapanPanNumber == null) {
        break missingId;
      }

      id = R.id.et_onboard_kuapan_panack_date;
      SecureInputView etOnboardKuapanPanackDate = (SecureInputView) rootView.findViewById(id);
      if (etOnboardKuapanPanackDate == null) {
        break missingId;
      }

      id = R.id.et_onboard_kuapan_panack_number;
      SecureInputView etOnboardKuapanPanackNumber = (SecureInputView) rootView.findViewById(id);
      if (etOnboardKuapanPanackNumber == null) {
        break missingId;
      }

      id = R.id.il_onboard_kuapan_aadhaar;
      TextInputLayout ilOnboardKuapanAadhaar = (TextInputLayout) rootView.findViewById(id);
      if (ilOnboardKuapanAadhaar == null) {
        break missingId;
      }

      id = R.id.il_onboard_kuapan_pan_number;
      TextInputLayout ilOnboardKuapanPanNumber = (TextInputLayout) rootView.findViewById(id);
      if (ilOnboardKuapanPanNumber == null) {
        break missingId;
      }

      id = R.id.il_onboard_kuapan_panack_date;
      TextInputLayout ilOnboardKuapanPanackDate = (TextInputLayout) rootView.findViewById(id);
      if (ilOnboardKuapanPanackDate == null) {
        break missingId;
      }

      id = R.id.il_onboard_kuapan_panack_number;
      TextInputLayout ilOnboardKuapanPanackNumber = (TextInputLayout) rootView.findViewById(id);
      if (ilOnboardKuapanPanackNumber == null) {
        break missingId;
      }

      id = R.id.imgv_frag_onboard_kuapan_finger_print;
      ImageView imgvFragOnboardKuapanFingerPrint = (ImageView) rootView.findViewById(id);
      if (imgvFragOnboardKuapanFingerPrint == null) {
        break missingId;
      }

      id = R.id.ll_frag_onboard_kuapan_check_pan;
      LinearLayout llFragOnboardKuapanCheckPan = (LinearLayout) rootView.findViewById(id);
      if (llFragOnboardKuapanCheckPan == null) {
        break missingId;
      }

      id = R.id.ll_onboard_kuapan_declaration;
      LinearLayout llOnboardKuapanDeclaration = (LinearLayout) rootView.findViewById(id);
      if (llOnboardKuapanDeclaration == null) {
        break missingId;
      }

      id = R.id.radio_frag_onboard_kuapan_no;
      RadioButton radioFragOnboardKuapanNo = (RadioButton) rootView.findViewById(id);
      if (radioFragOnboardKuapanNo == null) {
        break missingId;
      }

      id = R.id.radio_frag_onboard_kuapan_yes;
      RadioButton radioFragOnboardKuapanYes = (RadioButton) rootView.findViewById(id);
      if (radioFragOnboardKuapanYes == null) {
        break missingId;
      }

      id = R.id.rg_frag_onboard_kuapan_panack;
      RadioGroup rgFragOnboardKuapanPanack = (RadioGroup) rootView.findViewById(id);
      if (rgFragOnboardKuapanPanack == null) {
        break missingId;
      }

      id = R.id.rr_frag_onboard_kuapan_aadhaar;
      RelativeLayout rrFragOnboardKuapanAadhaar = (RelativeLayout) rootView.findViewById(id);
      if (rrFragOnboardKuapanAadhaar == null) {
        break missingId;
      }

      id = R.id.rr_frag_onboard_kuapan_pan_number;
      RelativeLayout rrFragOnboardKuapanPanNumber = (RelativeLayout) rootView.findViewById(id);
      if (rrFragOnboardKuapanPanNumber == null) {
        break missingId;
      }

      id = R.id.rr_frag_onboard_kuapan_panack;
      RelativeLayout rrFragOnboardKuapanPanack = (RelativeLayout) rootView.findViewById(id);
      if (rrFragOnboardKuapanPanack == null) {
        break missingId;
      }

      id = R.id.rr_frag_onboard_kuapan_panack_date;
      RelativeLayout rrFragOnboardKuapanPanackDate = (RelativeLayout) rootView.findViewById(id);
      if (rrFragOnboardKuapanPanackDate == null) {
        break missingId;
      }

      id = R.id.rr_frag_onboard_kuapan_panack_number;
      RelativeLayout rrFragOnboardKuapanPanackNumber = (RelativeLayout) rootView.findViewById(id);
      if (rrFragOnboardKuapanPanackNumber == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_kuapan_error;
      TextView tvFragOnboardKuapanError = (TextView) rootView.findViewById(id);
      if (tvFragOnboardKuapanError == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_kuapan_pan_title;
      TextView tvFragOnboardKuapanPanTitle = (TextView) rootView.findViewById(id);
      if (tvFragOnboardKuapanPanTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_kuapan_panack_title;
      TextView tvFragOnboardKuapanPanackTitle = (TextView) rootView.findViewById(id);
      if (tvFragOnboardKuapanPanackTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_kuapan_title;
      TextView tvFragOnboardKuapanTitle = (TextView) rootView.findViewById(id);
      if (tvFragOnboardKuapanTitle == null) {
        break missingId;
      }

      id = R.id.tvGenerateVID;
      TextView tvGenerateVID = (TextView) rootView.findViewById(id);
      if (tvGenerateVID == null) {
        break missingId;
      }

      id = R.id.tv_onboard_kuapan_declaration;
      TextView tvOnboardKuapanDeclaration = (TextView) rootView.findViewById(id);
      if (tvOnboardKuapanDeclaration == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeed. The cast of rootView to LinearLayout happens
      // here, after every lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when all ids are present.
      return new FragOnboardKuaPanBinding((LinearLayout) rootView, btnFragOnboardKuapanAuthenticate,
          checkboxOnboardKuapanDeclaration, checkboxOnboardKuapanPan, etOnboardKuapanAadhaar,
          etOnboardKuapanPanNumber, etOnboardKuapanPanackDate, etOnboardKuapanPanackNumber,
          ilOnboardKuapanAadhaar, ilOnboardKuapanPanNumber, ilOnboardKuapanPanackDate,
          ilOnboardKuapanPanackNumber, imgvFragOnboardKuapanFingerPrint,
          llFragOnboardKuapanCheckPan, llOnboardKuapanDeclaration, radioFragOnboardKuapanNo,
          radioFragOnboardKuapanYes, rgFragOnboardKuapanPanack, rrFragOnboardKuapanAadhaar,
          rrFragOnboardKuapanPanNumber, rrFragOnboardKuapanPanack, rrFragOnboardKuapanPanackDate,
          rrFragOnboardKuapanPanackNumber, tvFragOnboardKuapanError, tvFragOnboardKuapanPanTitle,
          tvFragOnboardKuapanPanackTitle, tvFragOnboardKuapanTitle, tvGenerateVID,
          tvOnboardKuapanDeclaration);
    }
    // getResourceName turns the int id into the full resource name, of the form
    // package:type/entry. For example, the name ends in id/checkbox_onboard_kuapan_declaration
    // when that checkbox is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException. Callers of bind or either
    // inflate overload see this exception type for any absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
