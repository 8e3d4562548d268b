/*
 * Wraps the view tree of layout fragment_debit_card_auth. Either inflate overload builds that tree
 * and hands it to bind, which finds twelve required child views by id and keeps them, with the
 * root, in final public fields, so callers avoid repeated findViewById calls. bind checks every
 * lookup in a fixed order and fails on the first missing view, so a returned instance never holds
 * a null reference.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The constructor is private, so instances come only from bind, either called directly or through
 * an inflate overload.
 */
public final class FragmentDebitCardAuthBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed ConstraintLayout because bind casts the view it receives to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout authContainer;

  @NonNull
  public final TondoCorpButton btnProceed;

  @NonNull
  public final AppCompatButton btnProceess;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CardView cvDbtStatusAua;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting
   * visibility on groupOtp or groupThumb shows or hides a whole set of views at once.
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
  public final TextView tvVerifyThumbCheckBoxMessage;

  @NonNull
  public final TextView tvVerifyThumbTitle;

  private FragmentDebitCardAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout authContainer, @NonNull TondoCorpButton btnProceed,
      @NonNull AppCompatButton btnProceess, @NonNull ConstraintLayout clMain,
      @NonNull CardView cvDbtStatusAua, @NonNull Group groupOtp, @NonNull Group groupThumb,
      @NonNull ImageView ivFingerPrint, @NonNull CheckBox thumbCheckbox,
      @NonNull TondoCorpTextView tvMobileNoHeader, @NonNull TextView tvVerifyThumbCheckBoxMessage,
      @NonNull TextView tvVerifyThumbTitle) {
    this.rootView = rootView;
    this.authContainer = authContainer;
    this.btnProceed = btnProceed;
    this.btnProceess = btnProceess;
    this.clMain = clMain;
    this.cvDbtStatusAua = cvDbtStatusAua;
    this.groupOtp = groupOtp;
    this.groupThumb = groupThumb;
    this.ivFingerPrint = ivFingerPrint;
    this.thumbCheckbox = thumbCheckbox;
    this.tvMobileNoHeader = tvMobileNoHeader;
    this.tvVerifyThumbCheckBoxMessage = tvVerifyThumbCheckBoxMessage;
    this.tvVerifyThumbTitle = tvVerifyThumbTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is left
   * unattached for the caller to add.
   */
  @NonNull
  public static FragmentDebitCardAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitCardAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because inflating with true would return the parent rather
    // than the layout root. The parent only supplies layout params, and attaching is done by hand
    // below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_debit_card_auth, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated from this layout, such as a fragment's view, and searches it
   * and its descendants for each required id.
   */
  @NonNull
  public static FragmentDebitCardAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup, so when a break fires it still holds the id of the view
      // that was not found.
      id = R.id.auth_container;
      FrameLayout authContainer = rootView.findViewById(id);
      if (authContainer == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      TondoCorpButton btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_proceess;
      AppCompatButton btnProceess = rootView.findViewById(id);
      if (btnProceess == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = rootView.findViewById(id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cv_dbt_status_aua;
      CardView cvDbtStatusAua = rootView.findViewById(id);
      if (cvDbtStatusAua == null) {
        break missingId;
      }

      id = R.id.group_otp;
      Group groupOtp = rootView.findViewById(id);
      if (groupOtp == null) {
        break missingId;
      }

      id = R.id.group_thumb;
      Group groupThumb = rootView.findViewById(id);
      if (groupThumb == null) {
        break missingId;
      }

      id = R.id.iv_finger_print;
      ImageView ivFingerPrint = rootView.findViewById(id);
      if (ivFingerPrint == null) {
        break missingId;
      }

      id = R.id.thumb_checkbox;
      CheckBox thumbCheckbox = rootView.findViewById(id);
      if (thumbCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no_header;
      TondoCorpTextView tvMobileNoHeader = rootView.findViewById(id);
      if (tvMobileNoHeader == null) {
        break missingId;
      }

      id = R.id.tv_verify_thumb_check_box_message;
      TextView tvVerifyThumbCheckBoxMessage = rootView.findViewById(id);
      if (tvVerifyThumbCheckBoxMessage == null) {
        break missingId;
      }

      id = R.id.tv_verify_thumb_title;
      TextView tvVerifyThumbTitle = rootView.findViewById(id);
      if (tvVerifyThumbTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentDebitCardAuthBinding((ConstraintLayout) rootView, authContainer,
          btnProceed, btnProceess, clMain, cvDbtStatusAua, groupOtp, groupThumb, ivFingerPrint,
          thumbCheckbox, tvMobileNoHeader, tvVerifyThumbCheckBoxMessage, tvVerifyThumbTitle);
    }
    // Turns the failing id into its resource name. For example, if only btn_proceess is absent,
    // the first two lookups pass, id holds R.id.btn_proceess, and the message ends with
    // id/btn_proceess.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
