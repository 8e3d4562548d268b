/*
 * Holds direct references to the views of the frag_onboard_summary_form60 layout so callers can
 * reach them without repeated lookups. Either inflate overload inflates that layout and hands its
 * root to bind. bind can also be called on a view that was inflated elsewhere. It looks up
 * thirty-one child views by ID in a fixed order and passes them, with the root, to the private
 * constructor. The object keeps these references for its lifetime and shares no other state. If
 * any one view is absent, bind stops at that view and throws rather than returning a partly filled
 * object.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

/**
 * The constructor is private, so bind is the only way to get an instance, and every instance has
 * passed its null checks; ViewBinding lets code that knows only that interface reach the root
 * through getRoot.
 */
public final class FragOnboardSummaryForm60Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to ConstraintLayout, so the
   * layout's top-level element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor; bind passes a view only
   * after findViewById returned it non-null, which is what the NonNull annotations rely on.
   */
  @NonNull
  public final TextView agriculturalIncome;

  /**
   * findViewById's result is cast to Button on assignment in bind, so the element with this ID
   * must be a Button or a subclass; any other view type fails there with ClassCastException
   * instead of being reported as missing.
   */
  @NonNull
  public final Button btnOnboardEsignNext;

  @NonNull
  public final CardView cvOnboardFormSummary;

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
  public final TextView otherIncome;

  /**
   * The same cast rule applies here: the element with this ID must be a ScrollView or a subclass
   * of it.
   */
  @NonNull
  public final ScrollView scrollOnboardEsignForm60;

  @NonNull
  public final TextView tv1AgriculturalIncome;

  @NonNull
  public final TextView tv1OtherIncome;

  @NonNull
  public final TextView tvFragOnboardFormSummaryTitle;

  /**
   * Only stores the references and does no checks of its own. Most parameters share the TextView
   * type, so a swap between the argument order in bind and this parameter order would still
   * compile but would wire views to the wrong fields.
   */
  private FragOnboardSummaryForm60Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agriculturalIncome, @NonNull Button btnOnboardEsignNext,
      @NonNull CardView cvOnboardFormSummary, @NonNull TextView form60Declaration,
      @NonNull TextView form60NameValue, @NonNull TextView form60Note,
      @NonNull TextView form60NoteContent, @NonNull TextView form60TvAadhaarNo,
      @NonNull TextView form60TvAadhaarNoValue, @NonNull TextView form60TvAddress,
      @NonNull TextView form60TvAddressValue, @NonNull TextView form60TvAge,
      @NonNull TextView form60TvAmount, @NonNull TextView form60TvAmountValue,
      @NonNull TextView form60TvDobValue, @NonNull TextView form60TvFname,
      @NonNull TextView form60TvFnameValue, @NonNull TextView form60TvMobileNo,
      @NonNull TextView form60TvMobileNoValue, @NonNull TextView form60TvName,
      @NonNull TextView form60TvPanAck, @NonNull TextView form60TvPanAckDate,
      @NonNull TextView form60TvPanAckDateValue, @NonNull TextView form60TvPanAckValue,
      @NonNull TextView form60TvPanStatus, @NonNull TextView form60TvPanStatusValue,
      @NonNull TextView otherIncome, @NonNull ScrollView scrollOnboardEsignForm60,
      @NonNull TextView tv1AgriculturalIncome, @NonNull TextView tv1OtherIncome,
      @NonNull TextView tvFragOnboardFormSummaryTitle) {
    this.rootView = rootView;
    this.agriculturalIncome = agriculturalIncome;
    this.btnOnboardEsignNext = btnOnboardEsignNext;
    this.cvOnboardFormSummary = cvOnboardFormSummary;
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
    this.otherIncome = otherIncome;
    this.scrollOnboardEsignForm60 = scrollOnboardEsignForm60;
    this.tv1AgriculturalIncome = tv1AgriculturalIncome;
    this.tv1OtherIncome = tv1OtherIncome;
    this.tvFragOnboardFormSummaryTitle = tvFragOnboardFormSummaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, not a copy or a wrapper.
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent to build layout parameters from, and the root
   * is left unattached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragOnboardSummaryForm60Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardSummaryForm60Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that fit it. Attaching
    // is done separately with addView, so the root handed to bind is always the layout's own root
    // and never the parent.
    View root = inflater.inflate(R.layout.frag_onboard_summary_form60, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardSummaryForm60Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, which the error message below reports.
    int id;
    // Each step sets id before looking up the view and breaks out on null. The block's normal end
    // is the return statement, so the lines after the block run only after a break.
    missingId: {
      id = R.id.agricultural_income;
      // findViewById checks rootView itself and then its descendants; if two views share an ID,
      // the first match it finds is the one bound.
      TextView agriculturalIncome = rootView.findViewById(id);
      if (agriculturalIncome == null) {
        break missingId;
      }

      id = R.id.btn_onboard_esign_next;
      Button btnOnboardEsignNext = rootView.findViewById(id);
      if (btnOnboardEsignNext == null) {
        break missingId;
      }

      id = R.id.cv_onboard_form_summary;
      CardView cvOnboardFormSummary = rootView.findViewById(id);
      if (cvOnboardFormSummary == null) {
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

      id = R.id.other_income;
      TextView otherIncome = rootView.findViewById(id);
      if (otherIncome == null) {
        break missingId;
      }

      id = R.id.scroll_onboard_esign_form60;
      ScrollView scrollOnboardEsignForm60 = rootView.findViewById(id);
      if (scrollOnboardEsignForm60 == null) {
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

      id = R.id.tv_frag_onboard_form_summary_title;
      TextView tvFragOnboardFormSummaryTitle = rootView.findViewById(id);
      if (tvFragOnboardFormSummaryTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when every child view was found.
      return new FragOnboardSummaryForm60Binding((ConstraintLayout) rootView, agriculturalIncome,
          btnOnboardEsignNext, cvOnboardFormSummary, form60Declaration, form60NameValue, form60Note,
          form60NoteContent, form60TvAadhaarNo, form60TvAadhaarNoValue, form60TvAddress,
          form60TvAddressValue, form60TvAge, form60TvAmount, form60TvAmountValue, form60TvDobValue,
          form60TvFname, form60TvFnameValue, form60TvMobileNo, form60TvMobileNoValue, form60TvName,
          form60TvPanAck, form60TvPanAckDate, form60TvPanAckDateValue, form60TvPanAckValue,
          form60TvPanStatus, form60TvPanStatusValue, otherIncome, scrollOnboardEsignForm60,
          tv1AgriculturalIncome, tv1OtherIncome, tvFragOnboardFormSummaryTitle);
    }
    // For example, if form60_note is the first absent view, the five lookups before it succeed and
    // id still holds R.id.form60_note. getResourceName turns that ID into its full name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so code that wants to handle a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
