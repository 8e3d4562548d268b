/*
 * Binds matm_fragment_2factor_auth, a ConstraintLayout screen with mobile-number and OTP inputs,
 * get-OTP and proceed buttons, and resend text and timer. The screen also has a fingerprint image
 * with a checkbox, two verification texts and two constraint Groups. inflate creates the tree, and
 * bind resolves fourteen children by id in field order before the private constructor stores them
 * with the root. The buttons, edit texts and mobile-number header use the imported custom view
 * types, so the layout must declare those classes or subclasses for the casts in bind to succeed.
 * A missing id raises a NullPointerException naming it.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpEditText;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A view Binding object generated for the matm_fragment_2factor_auth layout file.
 */
public final class MatmFragment2factorAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TondoCorpButton btnGetOtp;

  @NonNull
  public final TondoCorpButton btnProceed;

  /**
   * cl_main is looked up as a child rather than taken from the root, so it is a ConstraintLayout
   * distinct from getRoot unless the root itself carries that id.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TondoCorpEditText etEnterOtp;

  @NonNull
  public final TondoCorpEditText etMobileNo;

  /**
   * A constraintlayout Group holds no views itself; it references other views by id, so changing
   * its visibility changes that of every view it references.
   */
  @NonNull
  public final Group groupOtp;

  @NonNull
  public final Group groupThumb;

  @NonNull
  public final ImageView ivFingerPrint;

  @NonNull
  public final CheckBox thumbCheckbox;

  @NonNull
  public final TondoCorpTextView tvMobileNoHeader;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvResendTimer;

  @NonNull
  public final TextView tvVerifyThumbCheckBoxMessage;

  @NonNull
  public final TextView tvVerifyThumbTitle;

  /**
   * Parameter order matches the lookup order in bind, which is alphabetical by field name.
   * Swapping two arguments of the same type, such as btnGetOtp and btnProceed, would compile but
   * bind the wrong views.
   */
  private MatmFragment2factorAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TondoCorpButton btnGetOtp, @NonNull TondoCorpButton btnProceed,
      @NonNull ConstraintLayout clMain, @NonNull TondoCorpEditText etEnterOtp,
      @NonNull TondoCorpEditText etMobileNo, @NonNull Group groupOtp, @NonNull Group groupThumb,
      @NonNull ImageView ivFingerPrint, @NonNull CheckBox thumbCheckbox,
      @NonNull TondoCorpTextView tvMobileNoHeader, @NonNull TextView tvResendOtp,
      @NonNull TextView tvResendTimer, @NonNull TextView tvVerifyThumbCheckBoxMessage,
      @NonNull TextView tvVerifyThumbTitle) {
    this.rootView = rootView;
    this.btnGetOtp = btnGetOtp;
    this.btnProceed = btnProceed;
    this.clMain = clMain;
    this.etEnterOtp = etEnterOtp;
    this.etMobileNo = etMobileNo;
    this.groupOtp = groupOtp;
    this.groupThumb = groupThumb;
    this.ivFingerPrint = ivFingerPrint;
    this.thumbCheckbox = thumbCheckbox;
    this.tvMobileNoHeader = tvMobileNoHeader;
    this.tvResendOtp = tvResendOtp;
    this.tvResendTimer = tvResendTimer;
    this.tvVerifyThumbCheckBoxMessage = tvVerifyThumbCheckBoxMessage;
    this.tvVerifyThumbTitle = tvVerifyThumbTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatmFragment2factorAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatmFragment2factorAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated ConstraintLayout comes back instead of the parent and
    // is what bind receives; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.matm_fragment_2factor_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatmFragment2factorAuthBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the first lookup, so if several ids are absent the error names btn_get_otp before
      // any other. Each cast throws ClassCastException instead if the view found under an id is of
      // another class.
      id = R.id.btn_get_otp;
      TondoCorpButton btnGetOtp = (TondoCorpButton) rootView.findViewById(id);
      if (btnGetOtp == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      TondoCorpButton btnProceed = (TondoCorpButton) rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = (ConstraintLayout) rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.et_enter_otp;
      TondoCorpEditText etEnterOtp = (TondoCorpEditText) rootView.findViewById(id);
      if (etEnterOtp == null) {
        break missingId;
      }

      id = R.id.et_mobile_no;
      TondoCorpEditText etMobileNo = (TondoCorpEditText) rootView.findViewById(id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.group_otp;
      // Group views are found like any other child, so the layout must declare them with these
      // ids.
      Group groupOtp = (Group) rootView.findViewById(id);
      if (groupOtp == null) {
        break missingId;
      }

      id = R.id.group_thumb;
      Group groupThumb = (Group) rootView.findViewById(id);
      if (groupThumb == null) {
        break missingId;
      }

      id = R.id.iv_finger_print;
      ImageView ivFingerPrint = (ImageView) rootView.findViewById(id);
      if (ivFingerPrint == null) {
        break missingId;
      }

      id = R.id.thumb_checkbox;
      CheckBox thumbCheckbox = (CheckBox) rootView.findViewById(id);
      if (thumbCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no_header;
      TondoCorpTextView tvMobileNoHeader = (TondoCorpTextView) rootView.findViewById(id);
      if (tvMobileNoHeader == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = (TextView) rootView.findViewById(id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tv_resend_timer;
      TextView tvResendTimer = (TextView) rootView.findViewById(id);
      if (tvResendTimer == null) {
        break missingId;
      }

      id = R.id.tv_verify_thumb_check_box_message;
      TextView tvVerifyThumbCheckBoxMessage = (TextView) rootView.findViewById(id);
      if (tvVerifyThumbCheckBoxMessage == null) {
        break missingId;
      }

      id = R.id.tv_verify_thumb_title;
      TextView tvVerifyThumbTitle = (TextView) rootView.findViewById(id);
      if (tvVerifyThumbTitle == null) {
        break missingId;
      }

      return new MatmFragment2factorAuthBinding((ConstraintLayout) rootView, btnGetOtp, btnProceed,
          clMain, etEnterOtp, etMobileNo, groupOtp, groupThumb, ivFingerPrint, thumbCheckbox,
          tvMobileNoHeader, tvResendOtp, tvResendTimer, tvVerifyThumbCheckBoxMessage,
          tvVerifyThumbTitle);
    }
    // id holds whichever lookup broke out of the block, for example tv_resend_timer if that view
    // alone is missing. getResourceName expands it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
