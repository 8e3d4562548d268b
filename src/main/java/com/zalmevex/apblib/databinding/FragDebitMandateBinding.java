/*
 * Binds the frag_debit_mandate layout, whose root must be a LinearLayout, to a card, a
 * RecyclerView and a title TextView. inflate creates the tree and passes it to bind, which
 * resolves the three ids in order and throws on the first one not found. bind only finds the
 * RecyclerView, and nothing here gives it an adapter or layout manager.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragDebitMandateBinding implements ViewBinding {
  /**
   * Returned by getRoot as the same LinearLayout instance given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView debitMandateCardInfoAccountTds;

  @NonNull
  public final RecyclerView debitMandateRecyclerView;

  @NonNull
  public final TextView debitMandateTvFormTitle;

  private FragDebitMandateBinding(@NonNull LinearLayout rootView,
      @NonNull CardView debitMandateCardInfoAccountTds,
      @NonNull RecyclerView debitMandateRecyclerView, @NonNull TextView debitMandateTvFormTitle) {
    this.rootView = rootView;
    this.debitMandateCardInfoAccountTds = debitMandateCardInfoAccountTds;
    this.debitMandateRecyclerView = debitMandateRecyclerView;
    this.debitMandateTvFormTitle = debitMandateTvFormTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDebitMandateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no generated layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDebitMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is done separately below, and
    // attachToParent true requires the parent to be non-null.
    View root = inflater.inflate(R.layout.frag_debit_mandate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDebitMandateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // A break leaves id set to the lookup that failed; for example, if only the RecyclerView is
    // absent, id is debit_mandate_recycler_view when control reaches the throw.
    missingId: {
      id = R.id.debit_mandate_card_info_account_tds;
      CardView debitMandateCardInfoAccountTds = rootView.findViewById(id);
      if (debitMandateCardInfoAccountTds == null) {
        break missingId;
      }

      id = R.id.debit_mandate_recycler_view;
      RecyclerView debitMandateRecyclerView = rootView.findViewById(id);
      if (debitMandateRecyclerView == null) {
        break missingId;
      }

      id = R.id.debit_mandate_tv_form_title;
      TextView debitMandateTvFormTitle = rootView.findViewById(id);
      if (debitMandateTvFormTitle == null) {
        break missingId;
      }

      // The bound view must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragDebitMandateBinding((LinearLayout) rootView, debitMandateCardInfoAccountTds,
          debitMandateRecyclerView, debitMandateTvFormTitle);
    }
    // The resource name lets the error name the missing id as package:id/entry rather than as a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
