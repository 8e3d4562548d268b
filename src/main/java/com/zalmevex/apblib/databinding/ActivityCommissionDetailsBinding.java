/*
 * Holds typed references to the 22 views of the activity_commission_details layout, whose root is
 * a ScrollView: two buttons, one CardView and 19 text views. Callers get an instance from either
 * inflate overload, which inflates the layout and passes its root to bind, or by calling bind on a
 * root they already have. bind fetches every view by id in alphabetical order of the ids and
 * throws on the first one that is absent. The binding only gathers references; filling the text
 * views and handling the buttons happens wherever the instance is used.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCommissionDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as ScrollView so callers need
   * no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * backBtn and printBtn are the only Button fields; every other child is a TextView except
   * cardTransaction.
   */
  @NonNull
  public final Button backBtn;

  /**
   * Bound by its own id like the text views, so it is a direct reference and is not found through
   * them.
   */
  @NonNull
  public final CardView cardTransaction;

  @NonNull
  public final TextView cgstText;

  @NonNull
  public final TextView commEarnedText;

  @NonNull
  public final TextView commIdText;

  @NonNull
  public final TextView gstText;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView panText;

  @NonNull
  public final TextView paymentDtText;

  @NonNull
  public final TextView paymentFrequencyText;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView paymentStatusText;

  @NonNull
  public final Button printBtn;

  @NonNull
  public final TextView settlementIdText;

  @NonNull
  public final TextView sgstText;

  @NonNull
  public final TextView tdsText;

  @NonNull
  public final TextView tranAmountText;

  @NonNull
  public final TextView tranDtText;

  @NonNull
  public final TextView tranTypeText;

  @NonNull
  public final TextView transactionIdText;

  @NonNull
  public final TextView tvTransactionTitle;

  @NonNull
  public final TextView ugstText;

  /**
   * Private, so bind is the only caller, and any instance therefore has all 22 children non-null.
   */
  private ActivityCommissionDetailsBinding(@NonNull ScrollView rootView, @NonNull Button backBtn,
      @NonNull CardView cardTransaction, @NonNull TextView cgstText,
      @NonNull TextView commEarnedText, @NonNull TextView commIdText, @NonNull TextView gstText,
      @NonNull TextView otherText, @NonNull TextView panText, @NonNull TextView paymentDtText,
      @NonNull TextView paymentFrequencyText, @NonNull TextView paymentMethodText,
      @NonNull TextView paymentStatusText, @NonNull Button printBtn,
      @NonNull TextView settlementIdText, @NonNull TextView sgstText, @NonNull TextView tdsText,
      @NonNull TextView tranAmountText, @NonNull TextView tranDtText,
      @NonNull TextView tranTypeText, @NonNull TextView transactionIdText,
      @NonNull TextView tvTransactionTitle, @NonNull TextView ugstText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cardTransaction = cardTransaction;
    this.cgstText = cgstText;
    this.commEarnedText = commEarnedText;
    this.commIdText = commIdText;
    this.gstText = gstText;
    this.otherText = otherText;
    this.panText = panText;
    this.paymentDtText = paymentDtText;
    this.paymentFrequencyText = paymentFrequencyText;
    this.paymentMethodText = paymentMethodText;
    this.paymentStatusText = paymentStatusText;
    this.printBtn = printBtn;
    this.settlementIdText = settlementIdText;
    this.sgstText = sgstText;
    this.tdsText = tdsText;
    this.tranAmountText = tranAmountText;
    this.tranDtText = tranDtText;
    this.tranTypeText = tranTypeText;
    this.transactionIdText = transactionIdText;
    this.tvTransactionTitle = tvTransactionTitle;
    this.ugstText = ugstText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout params from the XML are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that attachment stays under the attachToParent flag
    // below.
    View root = inflater.inflate(R.layout.activity_commission_details, parent, false);
    // addView is called on parent, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommissionDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Checks run alphabetically, from back_btn to ugst_text. If pan_text and tds_text are both
      // missing, the message names pan_text because it is checked eighth and tds_text sixteenth.
      id = R.id.back_btn;
      Button backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      // findViewById searches rootView and all of its descendants, so how deeply a view is nested
      // does not affect whether it is found.
      id = R.id.card_transaction;
      CardView cardTransaction = rootView.findViewById(id);
      if (cardTransaction == null) {
        break missingId;
      }

      id = R.id.cgst_text;
      TextView cgstText = rootView.findViewById(id);
      if (cgstText == null) {
        break missingId;
      }

      id = R.id.comm_earned_text;
      TextView commEarnedText = rootView.findViewById(id);
      if (commEarnedText == null) {
        break missingId;
      }

      id = R.id.comm_id_text;
      TextView commIdText = rootView.findViewById(id);
      if (commIdText == null) {
        break missingId;
      }

      id = R.id.gst_text;
      TextView gstText = rootView.findViewById(id);
      if (gstText == null) {
        break missingId;
      }

      id = R.id.other_text;
      TextView otherText = rootView.findViewById(id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.pan_text;
      TextView panText = rootView.findViewById(id);
      if (panText == null) {
        break missingId;
      }

      id = R.id.payment_dt_text;
      TextView paymentDtText = rootView.findViewById(id);
      if (paymentDtText == null) {
        break missingId;
      }

      id = R.id.payment_frequency_text;
      TextView paymentFrequencyText = rootView.findViewById(id);
      if (paymentFrequencyText == null) {
        break missingId;
      }

      id = R.id.payment_method_text;
      TextView paymentMethodText = rootView.findViewById(id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.payment_status_text;
      TextView paymentStatusText = rootView.findViewById(id);
      if (paymentStatusText == null) {
        break missingId;
      }

      // print_btn is the thirteenth check, so it is reported only when the twelve ids before it
      // are all present.
      id = R.id.print_btn;
      Button printBtn = rootView.findViewById(id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.settlement_id_text;
      TextView settlementIdText = rootView.findViewById(id);
      if (settlementIdText == null) {
        break missingId;
      }

      id = R.id.sgst_text;
      TextView sgstText = rootView.findViewById(id);
      if (sgstText == null) {
        break missingId;
      }

      id = R.id.tds_text;
      TextView tdsText = rootView.findViewById(id);
      if (tdsText == null) {
        break missingId;
      }

      id = R.id.tran_amount_text;
      TextView tranAmountText = rootView.findViewById(id);
      if (tranAmountText == null) {
        break missingId;
      }

      id = R.id.tran_dt_text;
      TextView tranDtText = rootView.findViewById(id);
      if (tranDtText == null) {
        break missingId;
      }

      id = R.id.tran_type_text;
      TextView tranTypeText = rootView.findViewById(id);
      if (tranTypeText == null) {
        break missingId;
      }

      id = R.id.transaction_id_text;
      TextView transactionIdText = rootView.findViewById(id);
      if (transactionIdText == null) {
        break missingId;
      }

      id = R.id.tv_transaction_title;
      TextView tvTransactionTitle = rootView.findViewById(id);
      if (tvTransactionTitle == null) {
        break missingId;
      }

      // ugst_text is checked last; a layout missing only this view still fails here, after 21
      // successful lookups.
      id = R.id.ugst_text;
      TextView ugstText = rootView.findViewById(id);
      if (ugstText == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed. The cast throws ClassCastException if the layout
      // root is not a ScrollView.
      return new ActivityCommissionDetailsBinding((ScrollView) rootView, backBtn, cardTransaction,
          cgstText, commEarnedText, commIdText, gstText, otherText, panText, paymentDtText,
          paymentFrequencyText, paymentMethodText, paymentStatusText, printBtn, settlementIdText,
          sgstText, tdsText, tranAmountText, tranDtText, tranTypeText, transactionIdText,
          tvTransactionTitle, ugstText);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
