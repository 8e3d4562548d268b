/*
 * Gives typed access to the views of the fragment_soa layout: a card, a button, month and year
 * spinners with their labels, and a title. Both inflate overloads build the tree and hand its root
 * to bind. bind finds all seven child views before the private constructor stores them. Nothing
 * here sets spinner adapters or listeners, so the caller configures those after binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragmentSoaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardTransaction;

  @NonNull
  public final Button downloadBtn;

  @NonNull
  public final Spinner monthSpinner;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Spinner yearSpinner;

  @NonNull
  public final TextView yearText;

  private FragmentSoaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardTransaction, @NonNull Button downloadBtn,
      @NonNull Spinner monthSpinner, @NonNull TextView monthText, @NonNull TextView tvTitle,
      @NonNull Spinner yearSpinner, @NonNull TextView yearText) {
    this.rootView = rootView;
    this.cardTransaction = cardTransaction;
    this.downloadBtn = downloadBtn;
    this.monthSpinner = monthSpinner;
    this.monthText = monthText;
    this.tvTitle = tvTitle;
    this.yearSpinner = yearSpinner;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the returned view is this layout's root and
    // not the parent; attaching, when asked for, is done by addView.
    View root = inflater.inflate(R.layout.fragment_soa, parent, false);
    // With attachToParent true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each search, so the first failed lookup breaks out with id naming that
    // view. Example: if month_text is missing, the card, button and month spinner are found, id is
    // R.id.month_text at the break, and the remaining three lookups never run.
    missingId: {
      id = R.id.card_transaction;
      CardView cardTransaction = rootView.findViewById(id);
      if (cardTransaction == null) {
        break missingId;
      }

      id = R.id.download_btn;
      Button downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.month_spinner;
      Spinner monthSpinner = rootView.findViewById(id);
      if (monthSpinner == null) {
        break missingId;
      }

      id = R.id.month_text;
      TextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year_spinner;
      Spinner yearSpinner = rootView.findViewById(id);
      if (yearSpinner == null) {
        break missingId;
      }

      id = R.id.year_text;
      TextView yearText = rootView.findViewById(id);
      if (yearText == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the root must itself be a ConstraintLayout,
      // otherwise the cast throws ClassCastException.
      return new FragmentSoaBinding((ConstraintLayout) rootView, cardTransaction, downloadBtn,
          monthSpinner, monthText, tvTitle, yearSpinner, yearText);
    }
    // getResourceName gives the readable resource name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
