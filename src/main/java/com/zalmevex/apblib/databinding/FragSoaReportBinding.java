/*
 * Holds typed references to the twelve views of the frag_soa_report layout, whose root is a
 * ScrollView. Both inflate methods build the tree and pass it to bind. bind looks each view up by
 * id, in the order the constructor takes them, and hands them to the private constructor. The
 * SecureInputView and SpinnerView fields are cast the same direct way as the platform widgets. Any
 * id the tree lacks stops the lookup with an exception naming that id, so a binding is only
 * returned with every field set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragSoaReportBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ScrollView, and returned by getRoot.
   */
  private final ScrollView rootView;

  public final Button btnInfoAccountSoaDownload;

  public final Button btnInfoAccountSoaEmail;

  public final CardView cardInfoAccountSoa;

  public final SecureInputView etInfoAccountSoaEmail;

  public final TextInputLayout inputLayoutInfoAccountSoaEmail;

  public final RelativeLayout rrInfoAccountSoaContent;

  public final RelativeLayout rrInfoAccountSoaContentFinancialYear;

  public final RelativeLayout rrInfoAccountSoaContentMonth;

  public final SpinnerView spinnerSoaFinancialYear;

  public final SpinnerView spinnerSoaMonth;

  public final TextView tvInfoAccountSoaHeader;

  public final TextView tvInfoAccountSoaHeading;

  /**
   * Private, so instances come only from bind after all twelve null checks pass. The constructor
   * itself only stores the references.
   */
  private FragSoaReportBinding(ScrollView rootView,
      Button btnInfoAccountSoaDownload, Button btnInfoAccountSoaEmail,
      CardView cardInfoAccountSoa, SecureInputView etInfoAccountSoaEmail,
      TextInputLayout inputLayoutInfoAccountSoaEmail,
      RelativeLayout rrInfoAccountSoaContent,
      RelativeLayout rrInfoAccountSoaContentFinancialYear,
      RelativeLayout rrInfoAccountSoaContentMonth, SpinnerView spinnerSoaFinancialYear,
      SpinnerView spinnerSoaMonth, TextView tvInfoAccountSoaHeader,
      TextView tvInfoAccountSoaHeading) {
    this.rootView = rootView;
    this.btnInfoAccountSoaDownload = btnInfoAccountSoaDownload;
    this.btnInfoAccountSoaEmail = btnInfoAccountSoaEmail;
    this.cardInfoAccountSoa = cardInfoAccountSoa;
    this.etInfoAccountSoaEmail = etInfoAccountSoaEmail;
    this.inputLayoutInfoAccountSoaEmail = inputLayoutInfoAccountSoaEmail;
    this.rrInfoAccountSoaContent = rrInfoAccountSoaContent;
    this.rrInfoAccountSoaContentFinancialYear = rrInfoAccountSoaContentFinancialYear;
    this.rrInfoAccountSoaContentMonth = rrInfoAccountSoaContentMonth;
    this.spinnerSoaFinancialYear = spinnerSoaFinancialYear;
    this.spinnerSoaMonth = spinnerSoaMonth;
    this.tvInfoAccountSoaHeader = tvInfoAccountSoaHeader;
    this.tvInfoAccountSoaHeading = tvInfoAccountSoaHeading;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout parameters are not resolved against a container and
   * the view is not attached anywhere.
   */
  public static FragSoaReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragSoaReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own ScrollView. Passing parent still lets
    // the inflater build layout parameters suited to it.
    View root = inflater.inflate(R.layout.frag_soa_report, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes addView throw a NullPointerException.
      // Attachment happens before bind runs, so a later failure leaves the view inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout. findViewById searches rootView and all its
   * descendants, and rootView itself must be a ScrollView for the final cast.
   */
  public static FragSoaReportBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // A full pass returns from inside the block, so the code after it runs only after a break,
    // with id still holding the id that failed. Example: if et_info_account_soa_email is absent,
    // the two buttons and the card are found first, then the break carries that field's id to the
    // message.
    missingId: {
      id = R.id.btn_info_account_soa_download;
      Button btnInfoAccountSoaDownload = (Button) rootView.findViewById(id);
      if (btnInfoAccountSoaDownload == null) {
        break missingId;
      }

      id = R.id.btn_info_account_soa_email;
      Button btnInfoAccountSoaEmail = (Button) rootView.findViewById(id);
      if (btnInfoAccountSoaEmail == null) {
        break missingId;
      }

      id = R.id.card_info_account_soa;
      CardView cardInfoAccountSoa = (CardView) rootView.findViewById(id);
      if (cardInfoAccountSoa == null) {
        break missingId;
      }

      id = R.id.et_info_account_soa_email;
      // The view under this id must be a SecureInputView or a subclass; otherwise the cast throws
      // ClassCastException instead of the missing-view error.
      SecureInputView etInfoAccountSoaEmail = (SecureInputView) rootView.findViewById(id);
      if (etInfoAccountSoaEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_info_account_soa_email;
      TextInputLayout inputLayoutInfoAccountSoaEmail = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutInfoAccountSoaEmail == null) {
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

      id = R.id.spinner_soa_financial_year;
      // Like every other lookup, this cast assumes the class; a plain Spinner under this id would
      // fail the cast.
      SpinnerView spinnerSoaFinancialYear = (SpinnerView) rootView.findViewById(id);
      if (spinnerSoaFinancialYear == null) {
        break missingId;
      }

      id = R.id.spinner_soa_month;
      SpinnerView spinnerSoaMonth = (SpinnerView) rootView.findViewById(id);
      if (spinnerSoaMonth == null) {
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

      // Reached only when all twelve lookups succeeded. A root that is not a ScrollView fails this
      // cast.
      return new FragSoaReportBinding((ScrollView) rootView, btnInfoAccountSoaDownload,
          btnInfoAccountSoaEmail, cardInfoAccountSoa, etInfoAccountSoaEmail,
          inputLayoutInfoAccountSoaEmail, rrInfoAccountSoaContent,
          rrInfoAccountSoaContentFinancialYear, rrInfoAccountSoaContentMonth,
          spinnerSoaFinancialYear, spinnerSoaMonth, tvInfoAccountSoaHeader,
          tvInfoAccountSoaHeading);
    }
    // Turns the numeric id into its package:type/entry name for the message. The lookup order
    // decides which id is reported when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
