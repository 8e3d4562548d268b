/*
 * Holds the views of the layout_raise_sr form: a ScrollView root with three text inputs of the
 * imported input-view type, three spinners and a button. inflate creates the tree and passes its
 * root to bind, which checks each required child by id in turn. bind then either builds the holder
 * or throws a NullPointerException naming the first id it could not find. All fields are final and
 * set only by the private constructor, so instances come only from inflate or bind.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;

import androidx.viewbinding.ViewBinding;

/**
 * A view Binding object generated for the layout_raise_sr layout file.
 */
public final class LayoutRaiseSrBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Summit Raise Service Request
   * 
   */
  @NonNull
  public final Button btnSrSummit;

  /**
   * Email Address
   */
  @NonNull
  public final SecureInputView etSrEmail;

  /**
   * Summary
   */
  @NonNull
  public final SecureInputView etSrSummary;

  /**
   * TxID
   */
  @NonNull
  public final SecureInputView etSrTxID;

  /**
   * This is not a separate child: bind assigns the root itself here, so this field and getRoot
   * refer to the same ScrollView.
   */
  @NonNull
  public final ScrollView scrollRaiseSr;

  /**
   * Category
   * 
   */
  @NonNull
  public final Spinner spinnerCategory;

  /**
   * Sub Category
   * 
   */
  @NonNull
  public final Spinner spinnerSubCategory;

  /**
   * Type
   * 
   */
  @NonNull
  public final Spinner spinnerType;

  private LayoutRaiseSrBinding(@NonNull ScrollView rootView, @NonNull Button btnSrSummit,
      @NonNull SecureInputView etSrEmail, @NonNull SecureInputView etSrSummary,
      @NonNull SecureInputView etSrTxID, @NonNull ScrollView scrollRaiseSr,
      @NonNull Spinner spinnerCategory, @NonNull Spinner spinnerSubCategory,
      @NonNull Spinner spinnerType) {
    this.rootView = rootView;
    this.btnSrSummit = btnSrSummit;
    this.etSrEmail = etSrEmail;
    this.etSrSummary = etSrSummary;
    this.etSrTxID = etSrTxID;
    this.scrollRaiseSr = scrollRaiseSr;
    this.spinnerCategory = spinnerCategory;
    this.spinnerSubCategory = spinnerSubCategory;
    this.spinnerType = spinnerType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRaiseSrBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRaiseSrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_raise_sr, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; with a null
      // parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRaiseSrBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in constructor-parameter order, starting with btn_sr_summit, so when several
    // views are missing only the first in that order is reported. Each cast throws
    // ClassCastException if the view found under that id has another type.
    missingId: {
      id = R.id.btn_sr_summit;
      Button btnSrSummit = (Button) rootView.findViewById(id);
      if (btnSrSummit == null) {
        break missingId;
      }

      id = R.id.et_sr_email;
      SecureInputView etSrEmail = (SecureInputView) rootView.findViewById(id);
      if (etSrEmail == null) {
        break missingId;
      }

      id = R.id.et_sr_summary;
      SecureInputView etSrSummary = (SecureInputView) rootView.findViewById(id);
      if (etSrSummary == null) {
        break missingId;
      }

      id = R.id.et_sr_txID;
      SecureInputView etSrTxID = (SecureInputView) rootView.findViewById(id);
      if (etSrTxID == null) {
        break missingId;
      }

      // This step needs no lookup and cannot fail, so id still holds et_sr_txID. The cast requires
      // the inflated root to be a ScrollView.
      ScrollView scrollRaiseSr = (ScrollView) rootView;

      id = R.id.spinner_category;
      Spinner spinnerCategory = (Spinner) rootView.findViewById(id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.spinner_sub_category;
      Spinner spinnerSubCategory = (Spinner) rootView.findViewById(id);
      if (spinnerSubCategory == null) {
        break missingId;
      }

      id = R.id.spinner_type;
      Spinner spinnerType = (Spinner) rootView.findViewById(id);
      if (spinnerType == null) {
        break missingId;
      }

      return new LayoutRaiseSrBinding((ScrollView) rootView, btnSrSummit, etSrEmail, etSrSummary,
          etSrTxID, scrollRaiseSr, spinnerCategory, spinnerSubCategory, spinnerType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
