/*
 * Holds typed references to the views of the frag_merchant_performance layout, including a nested
 * binding for an embedded date block. inflate builds the tree and passes its root to bind. bind
 * looks up each id in order, wraps the cv_date view in its own binding, and passes everything to
 * the private constructor. Lookup stops at the first missing id and throws a NullPointerException
 * naming it, so a binding exists only when every required view was found. The fields are final and
 * point into the one tree given to bind.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

public final class FragMerchantPerformanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * Holds a binding over the cv_date view rather than the view itself; callers reach the date
   * block's children through it.
   */
  @NonNull
  public final AadhaarPayDateToFromViewBinding cvDate;

  /**
   * Kept as a plain View with no cast, so any widget type under these ids is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TypefaceTextView tvMerPerformance;

  @NonNull
  public final TypefaceTextView tvNetEarningText;

  /**
   * Typed as TextView, unlike its TypefaceTextView neighbours, so bind casts it to the wider type.
   */
  @NonNull
  public final TextView tvNetEarningValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TypefaceTextView tvTotalAmtText;

  @NonNull
  public final TypefaceTextView tvTotalAmtValue;

  @NonNull
  public final TypefaceTextView tvTotalCostText;

  @NonNull
  public final TypefaceTextView tvTotalCostValue;

  @NonNull
  public final TypefaceTextView tvTotalTransText;

  @NonNull
  public final TypefaceTextView tvTotalTransValue;

  private FragMerchantPerformanceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull AadhaarPayDateToFromViewBinding cvDate, @NonNull View line, @NonNull View line2,
      @NonNull TypefaceTextView tvMerPerformance, @NonNull TypefaceTextView tvNetEarningText,
      @NonNull TextView tvNetEarningValue, @NonNull TextView tvTitle,
      @NonNull TypefaceTextView tvTotalAmtText, @NonNull TypefaceTextView tvTotalAmtValue,
      @NonNull TypefaceTextView tvTotalCostText, @NonNull TypefaceTextView tvTotalCostValue,
      @NonNull TypefaceTextView tvTotalTransText, @NonNull TypefaceTextView tvTotalTransValue) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cvDate = cvDate;
    this.line = line;
    this.line2 = line2;
    this.tvMerPerformance = tvMerPerformance;
    this.tvNetEarningText = tvNetEarningText;
    this.tvNetEarningValue = tvNetEarningValue;
    this.tvTitle = tvTitle;
    this.tvTotalAmtText = tvTotalAmtText;
    this.tvTotalAmtValue = tvTotalAmtValue;
    this.tvTotalCostText = tvTotalCostText;
    this.tvTotalCostValue = tvTotalCostValue;
    this.tvTotalTransText = tvTotalTransText;
    this.tvTotalTransValue = tvTotalTransValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMerchantPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMerchantPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching is done separately below, so the view
    // handed to bind is the layout root, not parent.
    View root = inflater.inflate(R.layout.frag_merchant_performance, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMerchantPerformanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The order of lookups decides which id the error names when several are missing; btn_done is
    // checked first.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = (Button) rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cv_date;
      // Fetched as a plain View because it is only handed to the nested binding's bind, not stored
      // directly.
      View cvDate = rootView.findViewById(id);
      if (cvDate == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside the nested bind surfaces before
      // this binding checks line, line2 and the text views.
      AadhaarPayDateToFromViewBinding binding_cvDate = AadhaarPayDateToFromViewBinding.bind(cvDate);

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_mer_performance;
      TypefaceTextView tvMerPerformance = (TypefaceTextView) rootView.findViewById(id);
      if (tvMerPerformance == null) {
        break missingId;
      }

      id = R.id.tv_net_earning_text;
      TypefaceTextView tvNetEarningText = (TypefaceTextView) rootView.findViewById(id);
      if (tvNetEarningText == null) {
        break missingId;
      }

      id = R.id.tv_net_earning_value;
      TextView tvNetEarningValue = (TextView) rootView.findViewById(id);
      if (tvNetEarningValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amt_text;
      TypefaceTextView tvTotalAmtText = (TypefaceTextView) rootView.findViewById(id);
      if (tvTotalAmtText == null) {
        break missingId;
      }

      id = R.id.tv_total_amt_value;
      TypefaceTextView tvTotalAmtValue = (TypefaceTextView) rootView.findViewById(id);
      if (tvTotalAmtValue == null) {
        break missingId;
      }

      id = R.id.tv_total_cost_text;
      TypefaceTextView tvTotalCostText = (TypefaceTextView) rootView.findViewById(id);
      if (tvTotalCostText == null) {
        break missingId;
      }

      id = R.id.tv_total_cost_value;
      TypefaceTextView tvTotalCostValue = (TypefaceTextView) rootView.findViewById(id);
      if (tvTotalCostValue == null) {
        break missingId;
      }

      id = R.id.tv_total_trans_text;
      TypefaceTextView tvTotalTransText = (TypefaceTextView) rootView.findViewById(id);
      if (tvTotalTransText == null) {
        break missingId;
      }

      id = R.id.tv_total_trans_value;
      TypefaceTextView tvTotalTransValue = (TypefaceTextView) rootView.findViewById(id);
      if (tvTotalTransValue == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only here, after all fourteen child lookups; a
      // different root type throws ClassCastException at this point.
      return new FragMerchantPerformanceBinding((RelativeLayout) rootView, btnDone, binding_cvDate,
          line, line2, tvMerPerformance, tvNetEarningText, tvNetEarningValue, tvTitle,
          tvTotalAmtText, tvTotalAmtValue, tvTotalCostText, tvTotalCostValue, tvTotalTransText,
          tvTotalTransValue);
    }
    // id still holds the last value assigned before the break, which is the id of the missing
    // view. getResourceName renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
