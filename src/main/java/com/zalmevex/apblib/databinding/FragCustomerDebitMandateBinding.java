/*
 * Binds the frag_customer_debit_mandate layout: a LinearLayout root holding a title TextView and
 * two DebitMandateItemView children with ids newMandate and viewMandate. inflate builds the tree,
 * and bind resolves the three children by id, throwing if any is missing, before the private
 * constructor stores them.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.DebitMandateItemView;

import androidx.viewbinding.ViewBinding;

public final class FragCustomerDebitMandateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView debitMandateTvFormTitle;

  @NonNull
  public final DebitMandateItemView newMandate;

  @NonNull
  public final DebitMandateItemView viewMandate;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private FragCustomerDebitMandateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView debitMandateTvFormTitle, @NonNull DebitMandateItemView newMandate,
      @NonNull DebitMandateItemView viewMandate) {
    this.rootView = rootView;
    this.debitMandateTvFormTitle = debitMandateTvFormTitle;
    this.newMandate = newMandate;
    this.viewMandate = viewMandate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCustomerDebitMandateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCustomerDebitMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here, so inflate returns the layout root rather than parent;
    // the attach is done on the next lines.
    View root = inflater.inflate(R.layout.frag_customer_debit_mandate, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCustomerDebitMandateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Checks run in the order title, newMandate, viewMandate. If only viewMandate is absent, the
    // first two pass and the third break leaves id at R.id.viewMandate for the message.
    missingId: {
      id = R.id.debit_mandate_tv_form_title;
      TextView debitMandateTvFormTitle = rootView.findViewById(id);
      if (debitMandateTvFormTitle == null) {
        break missingId;
      }

      id = R.id.newMandate;
      DebitMandateItemView newMandate = rootView.findViewById(id);
      if (newMandate == null) {
        break missingId;
      }

      id = R.id.viewMandate;
      DebitMandateItemView viewMandate = rootView.findViewById(id);
      if (viewMandate == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragCustomerDebitMandateBinding((LinearLayout) rootView, debitMandateTvFormTitle,
          newMandate, viewMandate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
