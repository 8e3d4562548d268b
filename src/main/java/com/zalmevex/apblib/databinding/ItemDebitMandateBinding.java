/*
 * Binds the debit mandate card layout, whose CardView root contains a send button and a
 * SummaryListView. inflate creates the layout and passes its root to bind. bind finds both
 * children by id and throws with the resource name of whichever is missing first.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SummaryListView;

import androidx.viewbinding.ViewBinding;

public final class ItemDebitMandateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnSendSMS;

  @NonNull
  public final SummaryListView viewMandateList;

  private ItemDebitMandateBinding(@NonNull CardView rootView, @NonNull Button btnSendSMS,
      @NonNull SummaryListView viewMandateList) {
    this.rootView = rootView;
    this.btnSendSMS = btnSendSMS;
    this.viewMandateList = viewMandateList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebitMandateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebitMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the card itself; it is added to the parent
    // afterwards only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_debit_mandate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebitMandateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSendSMS;
      Button btnSendSMS = rootView.findViewById(id);
      if (btnSendSMS == null) {
        break missingId;
      }

      id = R.id.viewMandateList;
      SummaryListView viewMandateList = rootView.findViewById(id);
      if (viewMandateList == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after both children
      // were found.
      return new ItemDebitMandateBinding((CardView) rootView, btnSendSMS, viewMandateList);
    }
    // id holds btnSendSMS if the button was missing, otherwise viewMandateList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
