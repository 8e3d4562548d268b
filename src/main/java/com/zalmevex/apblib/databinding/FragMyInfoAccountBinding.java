/*
 * Binds the views of the frag_my_info_account layout into one object whose public final fields
 * give typed access to each child. inflate builds the view tree from that layout and hands its
 * root to bind, which looks up each child by id, checks that none is absent and only then calls
 * the private constructor; callers may also call bind directly on a tree they inflated themselves.
 * By their names, the views fall into three cards, credit, soa and tds, each with a submit button,
 * an email input and header texts, plus date rows for credit and two spinner rows for soa. A
 * missing child makes bind throw instead of returning a partly filled binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no state beyond the root and the child references fixed at construction, so one instance
 * refers to the same views for as long as the tree it was bound to exists.
 */
public final class FragMyInfoAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ScrollView rather
   * than a plain View.
   */
  private final ScrollView rootView;

  /**
   * Every public field is non-null once bind has returned, because bind refuses to build an
   * instance while any lookup came back null; code reading these fields needs no null checks of
   * its own.
   */
  public final Button btnInfoAccountCreditSubmit;

  public final Button btnInfoAccountSoaSubmit;

  public final Button btnInfoAccountTdsSubmit;

  public final CardView cardInfoAccountCredit;

  public final CardView cardInfoAccountSoa;

  public final CardView cardInfoAccountTds;

  /**
   * The five SecureInputView fields are only stored here; nothing in this class calls them, and
   * bind does no more than cast each lookup result to that type.
   */
  public final SecureInputView etInfoAccountCreditEmail;

  public final SecureInputView etInfoAccountCreditFromDate;

  public final SecureInputView etInfoAccountCreditToDate;

  public final SecureInputView etInfoAccountSoaEmail;

  public final SecureInputView etInfoAccountTdsEmail;

  public final ImageView imgViewInfoCreditIndicator;

  public final ImageView imgViewInfoTdsIndicator;

  public final TextInputLayout inputLayoutInfoAccountCreditEmail;

  public final TextInputLayout inputLayoutInfoAccountCreditFromDate;

  public final TextInputLayout inputLayoutInfoAccountCreditToDate;

  public final TextInputLayout inputLayoutInfoAccountSoaEmail;

  public final TextInputLayout inputLayoutInfoAccountTdsEmail;

  /**
   * These RelativeLayout fields are plain containers; bind checks only that each id exists and is
   * a RelativeLayout, not how they are nested.
   */
  public final RelativeLayout rrInfoAccountCreditContent;

  public final RelativeLayout rrInfoAccountCreditFromDate;

  public final RelativeLayout rrInfoAccountCreditToDate;

  public final RelativeLayout rrInfoAccountSoaContent;

  public final RelativeLayout rrInfoAccountSoaContentFinancialYear;

  public final RelativeLayout rrInfoAccountSoaContentMonth;

  public final RelativeLayout rrInfoAccountTdsContent;

  public final SpinnerView spinnerSoaFinancialYear;

  public final SpinnerView spinnerSoaMonth;

  public final TextView tvInfoAccountCreditFromDateChange;

  public final TextView tvInfoAccountCreditHeader;

  public final TextView tvInfoAccountCreditHeading;

  public final TextView tvInfoAccountCreditToChange;

  public final TextView tvInfoAccountSoaHeader;

  public final TextView tvInfoAccountSoaHeading;

  public final TextView tvInfoAccountTdsHeader;

  public final TextView tvInfoAccountTdsHeading;

  /**
   * Private so that instances come only from bind, which has checked each argument first. The
   * parameter order must match the argument order of the call at the end of bind: many
   * neighbouring parameters share a type, so a swap would still compile and silently put views in
   * the wrong fields.
   */
  private FragMyInfoAccountBinding(ScrollView rootView,
      Button btnInfoAccountCreditSubmit, Button btnInfoAccountSoaSubmit,
      Button btnInfoAccountTdsSubmit, CardView cardInfoAccountCredit,
      CardView cardInfoAccountSoa, CardView cardInfoAccountTds,
      SecureInputView etInfoAccountCreditEmail,
      SecureInputView etInfoAccountCreditFromDate,
      SecureInputView etInfoAccountCreditToDate,
      SecureInputView etInfoAccountSoaEmail, SecureInputView etInfoAccountTdsEmail,
      ImageView imgViewInfoCreditIndicator, ImageView imgViewInfoTdsIndicator,
      TextInputLayout inputLayoutInfoAccountCreditEmail,
      TextInputLayout inputLayoutInfoAccountCreditFromDate,
      TextInputLayout inputLayoutInfoAccountCreditToDate,
      TextInputLayout inputLayoutInfoAccountSoaEmail,
      TextInputLayout inputLayoutInfoAccountTdsEmail,
      RelativeLayout rrInfoAccountCreditContent,
      RelativeLayout rrInfoAccountCreditFromDate,
      RelativeLayout rrInfoAccountCreditToDate, RelativeLayout rrInfoAccountSoaContent,
      RelativeLayout rrInfoAccountSoaContentFinancialYear,
      RelativeLayout rrInfoAccountSoaContentMonth,
      RelativeLayout rrInfoAccountTdsContent, SpinnerView spinnerSoaFinancialYear,
      SpinnerView spinnerSoaMonth, TextView tvInfoAccountCreditFromDateChange,
      TextView tvInfoAccountCreditHeader, TextView tvInfoAccountCreditHeading,
      TextView tvInfoAccountCreditToChange, TextView tvInfoAccountSoaHeader,
      TextView tvInfoAccountSoaHeading, TextView tvInfoAccountTdsHeader,
      TextView tvInfoAccountTdsHeading) {
    // Plain stores with no checks: each reference points to a live view inside the tree rooted at
    // rootView, not to a separate object.
    this.rootView = rootView;
    this.btnInfoAccountCreditSubmit = btnInfoAccountCreditSubmit;
    this.btnInfoAccountSoaSubmit = btnInfoAccountSoaSubmit;
    this.btnInfoAccountTdsSubmit = btnInfoAccountTdsSubmit;
    this.cardInfoAccountCredit = cardInfoAccountCredit;
    this.cardInfoAccountSoa = cardInfoAccountSoa;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.etInfoAccountCreditEmail = etInfoAccountCreditEmail;
    this.etInfoAccountCreditFromDate = etInfoAccountCreditFromDate;
    this.etInfoAccountCreditToDate = etInfoAccountCreditToDate;
    this.etInfoAccountSoaEmail = etInfoAccountSoaEmail;
    this.etInfoAccountTdsEmail = etInfoAccountTdsEmail;
    this.imgViewInfoCreditIndicator = imgViewInfoCreditIndicator;
    this.imgViewInfoTdsIndicator = imgViewInfoTdsIndicator;
    this.inputLayoutInfoAccountCreditEmail = inputLayoutInfoAccountCreditEmail;
    this.inputLayoutInfoAccountCreditFromDate = inputLayoutInfoAccountCreditFromDate;
    this.inputLayoutInfoAccountCreditToDate = inputLayoutInfoAccountCreditToDate;
    this.inputLayoutInfoAccountSoaEmail = inputLayoutInfoAccountSoaEmail;
    this.inputLayoutInfoAccountTdsEmail = inputLayoutInfoAccountTdsEmail;
    this.rrInfoAccountCreditContent = rrInfoAccountCreditContent;
    this.rrInfoAccountCreditFromDate = rrInfoAccountCreditFromDate;
    this.rrInfoAccountCreditToDate = rrInfoAccountCreditToDate;
    this.rrInfoAccountSoaContent = rrInfoAccountSoaContent;
    this.rrInfoAccountSoaContentFinancialYear = rrInfoAccountSoaContentFinancialYear;
    this.rrInfoAccountSoaContentMonth = rrInfoAccountSoaContentMonth;
    this.rrInfoAccountTdsContent = rrInfoAccountTdsContent;
    this.spinnerSoaFinancialYear = spinnerSoaFinancialYear;
    this.spinnerSoaMonth = spinnerSoaMonth;
    this.tvInfoAccountCreditFromDateChange = tvInfoAccountCreditFromDateChange;
    this.tvInfoAccountCreditHeader = tvInfoAccountCreditHeader;
    this.tvInfoAccountCreditHeading = tvInfoAccountCreditHeading;
    this.tvInfoAccountCreditToChange = tvInfoAccountCreditToChange;
    this.tvInfoAccountSoaHeader = tvInfoAccountSoaHeader;
    this.tvInfoAccountSoaHeading = tvInfoAccountSoaHeading;
    this.tvInfoAccountTdsHeader = tvInfoAccountTdsHeader;
    this.tvInfoAccountTdsHeading = tvInfoAccountTdsHeading;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to ScrollView, so callers can use the
   * root as a ScrollView without a cast.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's own layout parameters from
   * the layout file are not applied, and the caller must add getRoot() to a container itself.
   */
  public static FragMyInfoAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragMyInfoAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: the parent, if any, only supplies layout
    // parameters here, and the explicit addView below does the attaching, so root is always the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.frag_my_info_account, parent, false);
    // With attachToParent true the parent must be non-null, or parent.addView throws a
    // NullPointerException; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if bind throws for a missing child, the root has already
    // been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate: rootView must itself be a ScrollView and
   * contain every id listed below, each with a matching view class.
   */
  public static FragMyInfoAccountBinding bind(View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed check leave with break missingId, skipping the return and
    // falling through to the throw below; id still holds the value set just before the failed
    // check, so the message names that view. For example, if the soa email input is absent, the
    // three buttons, three cards and first three inputs pass, id is left at
    // R.id.et_info_account_soa_email and the checks stop there even if later views are missing
    // too.
    missingId: {
      id = R.id.btn_info_account_credit_submit;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // the view carrying this id is of another class, a case the null check cannot catch.
      Button btnInfoAccountCreditSubmit = (Button) rootView.findViewById(id);
      if (btnInfoAccountCreditSubmit == null) {
        break missingId;
      }

      id = R.id.btn_info_account_soa_submit;
      Button btnInfoAccountSoaSubmit = (Button) rootView.findViewById(id);
      if (btnInfoAccountSoaSubmit == null) {
        break missingId;
      }

      id = R.id.btn_info_account_tds_submit;
      Button btnInfoAccountTdsSubmit = (Button) rootView.findViewById(id);
      if (btnInfoAccountTdsSubmit == null) {
        break missingId;
      }

      id = R.id.card_info_account_credit;
      CardView cardInfoAccountCredit = (CardView) rootView.findViewById(id);
      if (cardInfoAccountCredit == null) {
        break missingId;
      }

      id = R.id.card_info_account_soa;
      CardView cardInfoAccountSoa = (CardView) rootView.findViewById(id);
      if (cardInfoAccountSoa == null) {
        break missingId;
      }

      id = R.id.card_info_account_tds;
      CardView cardInfoAccountTds = (CardView) rootView.findViewById(id);
      if (cardInfoAccountTds == null) {
        break missingId;
      }

      id = R.id.et_info_account_credit_email;
      SecureInputView etInfoAccountCreditEmail = (SecureInputView) rootView.findViewById(id);
      if (etInfoAccountCreditEmail == null) {
        break missingId;
      }

      id = R.id.et_info_account_credit_from_date;
      SecureInputView etInfoAccountCreditFromDate = (SecureInputView) rootView.findViewById(id);
      if (etInfoAccountCreditFromDate == null) {
        break missingId;
      }

      id = R.id.et_info_account_credit_to_date;
      SecureInputView etInfoAccountCreditToDate = (SecureInputView) rootView.findViewById(id);
      if (etInfoAccountCreditToDate == null) {
        break missingId;
      }

      id = R.id.et_info_account_soa_email;
      SecureInputView etInfoAccountSoaEmail = (SecureInputView) rootView.findViewById(id);
      if (etInfoAccountSoaEmail == null) {
        break missingId;
      }

      id = R.id.et_info_account_tds_email;
      SecureInputView etInfoAccountTdsEmail = (SecureInputView) rootView.findViewById(id);
      if (etInfoAccountTdsEmail == null) {
        break missingId;
      }

      // The lookups follow the constructor's parameter order, and that order also decides which id
      // is reported when several views are missing.
      id = R.id.imgView_info_credit_indicator;
      ImageView imgViewInfoCreditIndicator = (ImageView) rootView.findViewById(id);
      if (imgViewInfoCreditIndicator == null) {
        break missingId;
      }

      id = R.id.imgView_info_tds_indicator;
      ImageView imgViewInfoTdsIndicator = (ImageView) rootView.findViewById(id);
      if (imgViewInfoTdsIndicator == null) {
        break missingId;
      }

      id = R.id.input_layout_info_account_credit_email;
      TextInputLayout inputLayoutInfoAccountCreditEmail = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutInfoAccountCreditEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_info_account_credit_from_date;
      TextInputLayout inputLayoutInfoAccountCreditFromDate = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutInfoAccountCreditFromDate == null) {
        break missingId;
      }

      id = R.id.input_layout_info_account_credit_to_date;
      TextInputLayout inputLayoutInfoAccountCreditToDate = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutInfoAccountCreditToDate == null) {
        break missingId;
      }

      id = R.id.input_layout_info_account_soa_email;
      TextInputLayout inputLayoutInfoAccountSoaEmail = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutInfoAccountSoaEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_info_account_tds_email;
      TextInputLayout inputLayoutInfoAccountTdsEmail = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutInfoAccountTdsEmail == null) {
        break missingId;
      }

      id = R.id.rr_info_account_credit_content;
      RelativeLayout rrInfoAccountCreditContent = (RelativeLayout) rootView.findViewById(id);
      if (rrInfoAccountCreditContent == null) {
        break missingId;
      }

      id = R.id.rr_info_account_credit_from_date;
      RelativeLayout rrInfoAccountCreditFromDate = (RelativeLayout) rootView.findViewById(id);
      if (rrInfoAccountCreditFromDate == null) {
        break missingId;
      }

      id = R.id.rr_info_account_credit_to_date;
      RelativeLayout rrInfoAccountCreditToDate = (RelativeLayout) rootView.findViewById(id);
      if (rrInfoAccountCreditToDate == null) {
        break missingId;
      }

      id = R.id.rr_info_account_soa_content;
      RelativeLayout rrInfoAccountSoaContent = (RelativeLayout) rootView.findViewById(id);
      if (rrInfoAccountSoaContent == null) {
        break missingId;
      }

      id = R.id.rr_info_account_soa_content_financial_year;
      RelativeLayout rrInfoAccountSoaContentFinancialYear = (RelativeLayout) rootView.findViewById(id);
      if (rrInfoAccountSoaContentFinancialYear == null) {
        break missingId;
      }

      id = R.id.rr_info_account_soa_content_month;
      RelativeLayout rrInfoAccountSoaContentMonth = (RelativeLayout) rootView.findViewById(id);
      if (rrInfoAccountSoaContentMonth == null) {
        break missingId;
      }

      id = R.id.rr_info_account_tds_content;
      RelativeLayout rrInfoAccountTdsContent = (RelativeLayout) rootView.findViewById(id);
      if (rrInfoAccountTdsContent == null) {
        break missingId;
      }

      id = R.id.spinner_soa_financial_year;
      SpinnerView spinnerSoaFinancialYear = (SpinnerView) rootView.findViewById(id);
      if (spinnerSoaFinancialYear == null) {
        break missingId;
      }

      id = R.id.spinner_soa_month;
      SpinnerView spinnerSoaMonth = (SpinnerView) rootView.findViewById(id);
      if (spinnerSoaMonth == null) {
        break missingId;
      }

      id = R.id.tv_info_account_credit_from_date_change;
      TextView tvInfoAccountCreditFromDateChange = (TextView) rootView.findViewById(id);
      if (tvInfoAccountCreditFromDateChange == null) {
        break missingId;
      }

      id = R.id.tv_info_account_credit_header;
      TextView tvInfoAccountCreditHeader = (TextView) rootView.findViewById(id);
      if (tvInfoAccountCreditHeader == null) {
        break missingId;
      }

      id = R.id.tv_info_account_credit_heading;
      TextView tvInfoAccountCreditHeading = (TextView) rootView.findViewById(id);
      if (tvInfoAccountCreditHeading == null) {
        break missingId;
      }

      id = R.id.tv_info_account_credit_to_change;
      TextView tvInfoAccountCreditToChange = (TextView) rootView.findViewById(id);
      if (tvInfoAccountCreditToChange == null) {
        break missingId;
      }

      id = R.id.tv_info_account_soa_header;
      TextView tvInfoAccountSoaHeader = (TextView) rootView.findViewById(id);
      if (tvInfoAccountSoaHeader == null) {
        break missingId;
      }

      id = R.id.tv_info_account_soa_heading;
      TextView tvInfoAccountSoaHeading = (TextView) rootView.findViewById(id);
      if (tvInfoAccountSoaHeading == null) {
        break missingId;
      }

      id = R.id.tv_info_account_tds_header;
      TextView tvInfoAccountTdsHeader = (TextView) rootView.findViewById(id);
      if (tvInfoAccountTdsHeader == null) {
        break missingId;
      }

      id = R.id.tv_info_account_tds_heading;
      TextView tvInfoAccountTdsHeading = (TextView) rootView.findViewById(id);
      if (tvInfoAccountTdsHeading == null) {
        break missingId;
      }

      // Reached only when all 35 lookups found a view. The cast of rootView to ScrollView is not
      // checked before this point, so a tree with a different root class throws ClassCastException
      // here instead of the missing-view error.
      return new FragMyInfoAccountBinding((ScrollView) rootView, btnInfoAccountCreditSubmit,
          btnInfoAccountSoaSubmit, btnInfoAccountTdsSubmit, cardInfoAccountCredit, cardInfoAccountSoa,
          cardInfoAccountTds, etInfoAccountCreditEmail, etInfoAccountCreditFromDate,
          etInfoAccountCreditToDate, etInfoAccountSoaEmail, etInfoAccountTdsEmail,
          imgViewInfoCreditIndicator, imgViewInfoTdsIndicator, inputLayoutInfoAccountCreditEmail,
          inputLayoutInfoAccountCreditFromDate, inputLayoutInfoAccountCreditToDate,
          inputLayoutInfoAccountSoaEmail, inputLayoutInfoAccountTdsEmail,
          rrInfoAccountCreditContent, rrInfoAccountCreditFromDate, rrInfoAccountCreditToDate,
          rrInfoAccountSoaContent, rrInfoAccountSoaContentFinancialYear, rrInfoAccountSoaContentMonth,
          rrInfoAccountTdsContent, spinnerSoaFinancialYear, spinnerSoaMonth,
          tvInfoAccountCreditFromDateChange, tvInfoAccountCreditHeader, tvInfoAccountCreditHeading,
          tvInfoAccountCreditToChange, tvInfoAccountSoaHeader, tvInfoAccountSoaHeading,
          tvInfoAccountTdsHeader, tvInfoAccountTdsHeading);
    }
    // getResourceName turns the numeric id into its full name of package, type and entry, so the
    // message shows the id as written in the layout; it throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned for a tree that lacks any required view; the failure surfaces as a
    // NullPointerException carrying the id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
