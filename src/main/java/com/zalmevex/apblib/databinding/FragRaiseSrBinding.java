/*
 * Binds the views of the frag_raise_sr layout to typed final fields, in the same inflate-then-bind
 * way. inflate always inflates without attaching, adds the root to the parent itself when asked,
 * and passes the root to bind. bind checks each required ID before it builds the instance, and the
 * root must be a LinearLayout. Besides platform widgets, the fields include SecureInputView,
 * TextInputLayout and SpinnerView instances, found by the same findViewById lookups.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragRaiseSrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the camel-case form of snake_case IDs: btnSrSummit comes from
   * R.id.btn_sr_summit and etSrTxID from R.id.et_sr_txID. When tracing a field, look in bind for
   * the snake_case name.
   */
  @NonNull
  public final Button btnSrSummit;

  @NonNull
  public final SecureInputView etSrEmail;

  @NonNull
  public final SecureInputView etSrSummary;

  @NonNull
  public final SecureInputView etSrTxID;

  @NonNull
  public final TextInputLayout inputLayoutEmailid;

  @NonNull
  public final TextInputLayout inputLayoutSummary;

  @NonNull
  public final TextInputLayout inputLayoutTxID;

  @NonNull
  public final SpinnerView spinnerCategory;

  @NonNull
  public final SpinnerView spinnerSubCategory;

  @NonNull
  public final SpinnerView spinnerType;

  @NonNull
  public final TextView tvFragRaiseSrTitle;

  /**
   * Parameters follow field order. The three SecureInputView, three TextInputLayout and three
   * SpinnerView parameters each share a type, so a positional swap compiles but binds the wrong
   * views.
   */
  private FragRaiseSrBinding(@NonNull LinearLayout rootView, @NonNull Button btnSrSummit,
      @NonNull SecureInputView etSrEmail, @NonNull SecureInputView etSrSummary,
      @NonNull SecureInputView etSrTxID, @NonNull TextInputLayout inputLayoutEmailid,
      @NonNull TextInputLayout inputLayoutSummary, @NonNull TextInputLayout inputLayoutTxID,
      @NonNull SpinnerView spinnerCategory, @NonNull SpinnerView spinnerSubCategory,
      @NonNull SpinnerView spinnerType, @NonNull TextView tvFragRaiseSrTitle) {
    this.rootView = rootView;
    this.btnSrSummit = btnSrSummit;
    this.etSrEmail = etSrEmail;
    this.etSrSummary = etSrSummary;
    this.etSrTxID = etSrTxID;
    this.inputLayoutEmailid = inputLayoutEmailid;
    this.inputLayoutSummary = inputLayoutSummary;
    this.inputLayoutTxID = inputLayoutTxID;
    this.spinnerCategory = spinnerCategory;
    this.spinnerSubCategory = spinnerSubCategory;
    this.spinnerType = spinnerType;
    this.tvFragRaiseSrTitle = tvFragRaiseSrTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRaiseSrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRaiseSrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects and casts
    // to LinearLayout. With true, bind would receive the parent instead.
    View root = inflater.inflate(R.layout.frag_raise_sr, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRaiseSrBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_sr_summit;
      Button btnSrSummit = rootView.findViewById(id);
      if (btnSrSummit == null) {
        break missingId;
      }

      id = R.id.et_sr_email;
      // findViewById is generic, so the assignment does the cast. If et_sr_email names a view that
      // is not a SecureInputView, this line throws a ClassCastException before the null check
      // runs.
      SecureInputView etSrEmail = rootView.findViewById(id);
      if (etSrEmail == null) {
        break missingId;
      }

      id = R.id.et_sr_summary;
      SecureInputView etSrSummary = rootView.findViewById(id);
      if (etSrSummary == null) {
        break missingId;
      }

      id = R.id.et_sr_txID;
      SecureInputView etSrTxID = rootView.findViewById(id);
      if (etSrTxID == null) {
        break missingId;
      }

      id = R.id.input_layout_emailid;
      TextInputLayout inputLayoutEmailid = rootView.findViewById(id);
      if (inputLayoutEmailid == null) {
        break missingId;
      }

      id = R.id.input_layout_summary;
      TextInputLayout inputLayoutSummary = rootView.findViewById(id);
      if (inputLayoutSummary == null) {
        break missingId;
      }

      id = R.id.input_layout_txID;
      TextInputLayout inputLayoutTxID = rootView.findViewById(id);
      if (inputLayoutTxID == null) {
        break missingId;
      }

      id = R.id.spinner_category;
      SpinnerView spinnerCategory = rootView.findViewById(id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.spinner_sub_category;
      SpinnerView spinnerSubCategory = rootView.findViewById(id);
      if (spinnerSubCategory == null) {
        break missingId;
      }

      id = R.id.spinner_type;
      SpinnerView spinnerType = rootView.findViewById(id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.tv_frag_raise_sr_title;
      TextView tvFragRaiseSrTitle = rootView.findViewById(id);
      if (tvFragRaiseSrTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. A root that is not a LinearLayout
      // fails at this cast instead of at a null check.
      return new FragRaiseSrBinding((LinearLayout) rootView, btnSrSummit, etSrEmail, etSrSummary,
          etSrTxID, inputLayoutEmailid, inputLayoutSummary, inputLayoutTxID, spinnerCategory,
          spinnerSubCategory, spinnerType, tvFragRaiseSrTitle);
    }
    // This names the failing ID in the exception message, for example
    // com.zalmevex.apblib:id/spinner_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
