/*
 * Holds typed references to the views of the fragment_transaction layout, rooted at a
 * ConstraintLayout. Both inflate overloads funnel into bind, which resolves twelve children by ID
 * in declaration order and reuses the root itself as mainLayout. The private constructor runs only
 * after all lookups succeed. The first ID not found aborts binding with a NullPointerException
 * naming that resource, so every listed ID must remain in the layout.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTransactionBinding implements ViewBinding {
  /**
   * Private root; mainLayout refers to the same ConstraintLayout instance, so the two fields are
   * interchangeable.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardTransaction;

  @NonNull
  public final Button downloadBtn;

  /**
   * Declared as plain View, so a view of any type carrying the from_divider ID satisfies the
   * lookup; the same holds for toDivider.
   */
  @NonNull
  public final View fromDivider;

  @NonNull
  public final TextView fromSubText;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView progressCard;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final View toDivider;

  @NonNull
  public final TextView toSubText;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, once every lookup has returned non-null.
   */
  private FragmentTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardTransaction, @NonNull Button downloadBtn, @NonNull View fromDivider,
      @NonNull TextView fromSubText, @NonNull TextView fromText,
      @NonNull ConstraintLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull CardView progressCard, @NonNull TextView progressText, @NonNull View toDivider,
      @NonNull TextView toSubText, @NonNull TextView toText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardTransaction = cardTransaction;
    this.downloadBtn = downloadBtn;
    this.fromDivider = fromDivider;
    this.fromSubText = fromSubText;
    this.fromText = fromText;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.progressCard = progressCard;
    this.progressText = progressText;
    this.toDivider = toDivider;
    this.toSubText = toSubText;
    this.toText = toText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is returned unattached and without layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than parent; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so a null parent with attachToParent true throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // A failed lookup breaks to the throw below with id still set to the missing ID. For example,
    // if card_transaction, download_btn and from_divider are found but from_sub_text is not, the
    // message names from_sub_text and the later IDs are never checked.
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

      id = R.id.from_divider;
      View fromDivider = rootView.findViewById(id);
      if (fromDivider == null) {
        break missingId;
      }

      id = R.id.from_sub_text;
      TextView fromSubText = rootView.findViewById(id);
      if (fromSubText == null) {
        break missingId;
      }

      id = R.id.from_text;
      TextView fromText = rootView.findViewById(id);
      if (fromText == null) {
        break missingId;
      }

      // mainLayout is not looked up but is the root view cast directly, so id is not changed here.
      // A root that is not a ConstraintLayout throws ClassCastException at this point, before the
      // remaining lookups run.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_card;
      CardView progressCard = rootView.findViewById(id);
      if (progressCard == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.to_divider;
      View toDivider = rootView.findViewById(id);
      if (toDivider == null) {
        break missingId;
      }

      id = R.id.to_sub_text;
      TextView toSubText = rootView.findViewById(id);
      if (toSubText == null) {
        break missingId;
      }

      id = R.id.to_text;
      TextView toText = rootView.findViewById(id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentTransactionBinding((ConstraintLayout) rootView, cardTransaction,
          downloadBtn, fromDivider, fromSubText, fromText, mainLayout, progressBar, progressCard,
          progressText, toDivider, toSubText, toText, tvTitle);
    }
    // Converts the numeric ID to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
