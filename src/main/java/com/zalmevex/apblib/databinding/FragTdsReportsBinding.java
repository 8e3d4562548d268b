/*
 * Binds the views of the frag_tds_reports layout, whose root must be a ScrollView, to typed final
 * fields. Callers then reach the two buttons, the card, the SecureInputView email field with its
 * TextInputLayout, three RelativeLayout containers, two SpinnerView instances and three text views
 * without repeated lookups. Callers either go through one of the inflate overloads, which both end
 * in bind, or pass an already inflated root straight to bind. bind looks up each id in a fixed
 * order and either returns a fully populated instance or throws, so no field of a returned
 * instance is null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragTdsReportsBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the view that was passed to bind, cast
   * to ScrollView there.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is final and assigned once in the constructor, and bind calls the
   * constructor only after every lookup succeeded, so these references stay non-null and unchanged
   * for the life of the binding.
   */
  @NonNull
  public final Button btnTdsDownloadReport;

  @NonNull
  public final Button btnTdsEmailReport;

  @NonNull
  public final CardView cardTdsReports;

  @NonNull
  public final SecureInputView etInfoAccountTdsEmail;

  @NonNull
  public final TextInputLayout inputLayoutInfoAccountTdsEmail;

  @NonNull
  public final RelativeLayout rrInfoAccountTdsContent;

  @NonNull
  public final RelativeLayout rrInfoAccountTdsContentFinancialYear;

  @NonNull
  public final RelativeLayout rrInfoAccountTdsContentQuarter;

  @NonNull
  public final SpinnerView spinnerTdsFinancialYear;

  @NonNull
  public final SpinnerView spinnerTdsQuarter;

  @NonNull
  public final TypefaceTextView tvFragSrLogTitle;

  @NonNull
  public final TextView tvInfoAccountTdsHeader;

  @NonNull
  public final TextView tvInfoAccountTdsHeading;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found under the root.
   */
  private FragTdsReportsBinding(@NonNull ScrollView rootView, @NonNull Button btnTdsDownloadReport,
      @NonNull Button btnTdsEmailReport, @NonNull CardView cardTdsReports,
      @NonNull SecureInputView etInfoAccountTdsEmail,
      @NonNull TextInputLayout inputLayoutInfoAccountTdsEmail,
      @NonNull RelativeLayout rrInfoAccountTdsContent,
      @NonNull RelativeLayout rrInfoAccountTdsContentFinancialYear,
      @NonNull RelativeLayout rrInfoAccountTdsContentQuarter,
      @NonNull SpinnerView spinnerTdsFinancialYear, @NonNull SpinnerView spinnerTdsQuarter,
      @NonNull TypefaceTextView tvFragSrLogTitle, @NonNull TextView tvInfoAccountTdsHeader,
      @NonNull TextView tvInfoAccountTdsHeading) {
    this.rootView = rootView;
    this.btnTdsDownloadReport = btnTdsDownloadReport;
    this.btnTdsEmailReport = btnTdsEmailReport;
    this.cardTdsReports = cardTdsReports;
    this.etInfoAccountTdsEmail = etInfoAccountTdsEmail;
    this.inputLayoutInfoAccountTdsEmail = inputLayoutInfoAccountTdsEmail;
    this.rrInfoAccountTdsContent = rrInfoAccountTdsContent;
    this.rrInfoAccountTdsContentFinancialYear = rrInfoAccountTdsContentFinancialYear;
    this.rrInfoAccountTdsContentQuarter = rrInfoAccountTdsContentQuarter;
    this.spinnerTdsFinancialYear = spinnerTdsFinancialYear;
    this.spinnerTdsQuarter = spinnerTdsQuarter;
    this.tvFragSrLogTitle = tvFragSrLogTitle;
    this.tvInfoAccountTdsHeader = tvInfoAccountTdsHeader;
    this.tvInfoAccountTdsHeading = tvInfoAccountTdsHeading;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no parent layout params and is not attached anywhere,
   * so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragTdsReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTdsReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still used here to build
    // layout params for the root, and attaching, when requested, is done as a separate step below.
    View root = inflater.inflate(R.layout.frag_tds_reports, parent, false);
    // When attachToParent is true, parent is dereferenced, so the caller must supply a non-null
    // parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use rootView.findViewById, which matches the root itself as well as any descendant
   * with the id.
   */
  @NonNull
  public static FragTdsReportsBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    // Checks stop at the first miss, so with several views absent only the earliest in this order
    // is reported; for example, if both spinners are missing, the message names
    // spinner_tds_financial_year.
    missingId: {
      id = R.id.btn_tds_download_report;
      Button btnTdsDownloadReport = rootView.findViewById(id);
      if (btnTdsDownloadReport == null) {
        break missingId;
      }

      id = R.id.btn_tds_email_report;
      Button btnTdsEmailReport = rootView.findViewById(id);
      if (btnTdsEmailReport == null) {
        break missingId;
      }

      id = R.id.card_tds_reports;
      CardView cardTdsReports = rootView.findViewById(id);
      if (cardTdsReports == null) {
        break missingId;
      }

      id = R.id.et_info_account_tds_email;
      SecureInputView etInfoAccountTdsEmail = rootView.findViewById(id);
      if (etInfoAccountTdsEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_info_account_tds_email;
      TextInputLayout inputLayoutInfoAccountTdsEmail = rootView.findViewById(id);
      if (inputLayoutInfoAccountTdsEmail == null) {
        break missingId;
      }

      id = R.id.rr_info_account_tds_content;
      RelativeLayout rrInfoAccountTdsContent = rootView.findViewById(id);
      if (rrInfoAccountTdsContent == null) {
        break missingId;
      }

      id = R.id.rr_info_account_tds_content_financial_year;
      RelativeLayout rrInfoAccountTdsContentFinancialYear = rootView.findViewById(id);
      if (rrInfoAccountTdsContentFinancialYear == null) {
        break missingId;
      }

      id = R.id.rr_info_account_tds_content_quarter;
      RelativeLayout rrInfoAccountTdsContentQuarter = rootView.findViewById(id);
      if (rrInfoAccountTdsContentQuarter == null) {
        break missingId;
      }

      id = R.id.spinner_tds_financial_year;
      SpinnerView spinnerTdsFinancialYear = rootView.findViewById(id);
      if (spinnerTdsFinancialYear == null) {
        break missingId;
      }

      id = R.id.spinner_tds_quarter;
      SpinnerView spinnerTdsQuarter = rootView.findViewById(id);
      if (spinnerTdsQuarter == null) {
        break missingId;
      }

      id = R.id.tv_frag_sr_log_title;
      TypefaceTextView tvFragSrLogTitle = rootView.findViewById(id);
      if (tvFragSrLogTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_account_tds_header;
      TextView tvInfoAccountTdsHeader = rootView.findViewById(id);
      if (tvInfoAccountTdsHeader == null) {
        break missingId;
      }

      id = R.id.tv_info_account_tds_heading;
      TextView tvInfoAccountTdsHeading = rootView.findViewById(id);
      if (tvInfoAccountTdsHeading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type fails here with
      // a ClassCastException rather than the missing-view error below.
      return new FragTdsReportsBinding((ScrollView) rootView, btnTdsDownloadReport,
          btnTdsEmailReport, cardTdsReports, etInfoAccountTdsEmail, inputLayoutInfoAccountTdsEmail,
          rrInfoAccountTdsContent, rrInfoAccountTdsContentFinancialYear,
          rrInfoAccountTdsContentQuarter, spinnerTdsFinancialYear, spinnerTdsQuarter,
          tvFragSrLogTitle, tvInfoAccountTdsHeader, tvInfoAccountTdsHeading);
    }
    // Converts the numeric id that failed into its resource name, in package:type/entry form, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
