/*
 * Binds the frag_view_debit_mandate layout: its RelativeLayout root and seven descendant views,
 * including the SecureInputView and DropdownView types, are found by id and kept in final fields.
 * Both inflate overloads reach bind after inflating. bind builds the object only when all seven
 * lookups return a view; the first one that does not ends the search with a NullPointerException
 * that names its id.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.DropdownView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragViewDebitMandateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvRequestMandate;

  @NonNull
  public final TextView debitMandateTvFormTitle;

  @NonNull
  public final SecureInputView etAccountNo;

  @NonNull
  public final TextInputLayout inputNumberLayout;

  @NonNull
  public final RecyclerView rvMandates;

  @NonNull
  public final DropdownView spinCompany;

  /**
   * Receives the views already checked by bind, in the same order as the lookups there.
   */
  private FragViewDebitMandateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull CardView cvRequestMandate, @NonNull TextView debitMandateTvFormTitle,
      @NonNull SecureInputView etAccountNo, @NonNull TextInputLayout inputNumberLayout,
      @NonNull RecyclerView rvMandates, @NonNull DropdownView spinCompany) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvRequestMandate = cvRequestMandate;
    this.debitMandateTvFormTitle = debitMandateTvFormTitle;
    this.etAccountNo = etAccountNo;
    this.inputNumberLayout = inputNumberLayout;
    this.rvMandates = rvMandates;
    this.spinCompany = spinCompany;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragViewDebitMandateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragViewDebitMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step a given parent only supplies layout params; attaching is done afterwards
    // through addView.
    View root = inflater.inflate(R.layout.frag_view_debit_mandate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragViewDebitMandateBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // The order only matters for the report. Lookups stop at the first null, so a missing
    // btnSubmit hides any later missing views from the message.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cvRequestMandate;
      CardView cvRequestMandate = rootView.findViewById(id);
      if (cvRequestMandate == null) {
        break missingId;
      }

      id = R.id.debit_mandate_tv_form_title;
      TextView debitMandateTvFormTitle = rootView.findViewById(id);
      if (debitMandateTvFormTitle == null) {
        break missingId;
      }

      id = R.id.etAccountNo;
      // findViewById is generic, so its result is cast to SecureInputView on assignment. A view of
      // another class under this id throws ClassCastException instead of leaving the block.
      SecureInputView etAccountNo = rootView.findViewById(id);
      if (etAccountNo == null) {
        break missingId;
      }

      id = R.id.inputNumberLayout;
      TextInputLayout inputNumberLayout = rootView.findViewById(id);
      if (inputNumberLayout == null) {
        break missingId;
      }

      id = R.id.rvMandates;
      RecyclerView rvMandates = rootView.findViewById(id);
      if (rvMandates == null) {
        break missingId;
      }

      id = R.id.spinCompany;
      // As with etAccountNo, the view under spinCompany must be a DropdownView or a subclass of
      // it.
      DropdownView spinCompany = rootView.findViewById(id);
      if (spinCompany == null) {
        break missingId;
      }

      // This is reached only after all seven checks pass, and the root must be a RelativeLayout
      // for the cast to succeed.
      return new FragViewDebitMandateBinding((RelativeLayout) rootView, btnSubmit, cvRequestMandate,
          debitMandateTvFormTitle, etAccountNo, inputNumberLayout, rvMandates, spinCompany);
    }
    // This is reached only through a break, so id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
