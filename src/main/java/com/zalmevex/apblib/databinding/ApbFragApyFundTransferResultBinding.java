/*
 * Holds typed references to the views of the apb_frag_apy_fund_transfer_result layout, so callers
 * can reach them without repeated lookups. Either inflate overload creates the layout and passes
 * its root to bind. bind can also be called on a view that is already inflated. It finds all
 * sixteen required child views by id and builds the binding through the private constructor. If
 * any child is absent, bind throws a NullPointerException naming the missing id, so a returned
 * binding never has a null field.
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
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class ApbFragApyFundTransferResultBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final CardView cardPaymentContainer;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlPaymentDetailsContainer;

  @NonNull
  public final RelativeLayout rlPaymentSuccessContainer;

  @NonNull
  public final TextView tvDownloadReceipt;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLabelPaymentAmount;

  @NonNull
  public final TextView tvLabelTransactionId;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvPranFullfrom;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionId;

  /**
   * Private, so instances come only from bind after every view has been found non-null; the
   * argument order must match the call at the end of bind.
   */
  private ApbFragApyFundTransferResultBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnHome, @NonNull CardView cardPaymentContainer,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlPaymentDetailsContainer,
      @NonNull RelativeLayout rlPaymentSuccessContainer, @NonNull TextView tvDownloadReceipt,
      @NonNull TextView tvError, @NonNull TextView tvLabelPaymentAmount,
      @NonNull TextView tvLabelTransactionId, @NonNull TextView tvMessage,
      @NonNull TextView tvPaymentAmount, @NonNull TextView tvPranFullfrom,
      @NonNull TextView tvSummary, @NonNull TextView tvTitle, @NonNull TextView tvTransactionDate,
      @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.cardPaymentContainer = cardPaymentContainer;
    this.rlContainer = rlContainer;
    this.rlPaymentDetailsContainer = rlPaymentDetailsContainer;
    this.rlPaymentSuccessContainer = rlPaymentSuccessContainer;
    this.tvDownloadReceipt = tvDownloadReceipt;
    this.tvError = tvError;
    this.tvLabelPaymentAmount = tvLabelPaymentAmount;
    this.tvLabelTransactionId = tvLabelTransactionId;
    this.tvMessage = tvMessage;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPranFullfrom = tvPranFullfrom;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent leaves the inflater no container to build the root's layout params from,
   * and nothing is attached.
   */
  @NonNull
  public static ApbFragApyFundTransferResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApbFragApyFundTransferResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind needs; parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.apb_frag_apy_fund_transfer_result, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApbFragApyFundTransferResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // A break from this labeled block skips the return and falls through to the error path below,
    // with id left at the lookup that failed. Example: if tv_error is absent, the first six
    // lookups succeed, id is set to R.id.tv_error, and the break leads to an exception naming that
    // id.
    missingId: {
      // Lookups run in this fixed order, so only the first missing view is reported even when
      // several are absent.
      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.card_payment_container;
      CardView cardPaymentContainer = rootView.findViewById(id);
      if (cardPaymentContainer == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_payment_details_container;
      RelativeLayout rlPaymentDetailsContainer = rootView.findViewById(id);
      if (rlPaymentDetailsContainer == null) {
        break missingId;
      }

      id = R.id.rl_payment_success_container;
      RelativeLayout rlPaymentSuccessContainer = rootView.findViewById(id);
      if (rlPaymentSuccessContainer == null) {
        break missingId;
      }

      id = R.id.tv_download_receipt;
      TextView tvDownloadReceipt = rootView.findViewById(id);
      if (tvDownloadReceipt == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_label_payment_amount;
      TextView tvLabelPaymentAmount = rootView.findViewById(id);
      if (tvLabelPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_label_transaction_id;
      TextView tvLabelTransactionId = rootView.findViewById(id);
      if (tvLabelTransactionId == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount;
      TextView tvPaymentAmount = rootView.findViewById(id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_pran_fullfrom;
      TextView tvPranFullfrom = rootView.findViewById(id);
      if (tvPranFullfrom == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date;
      TextView tvTransactionDate = rootView.findViewById(id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = rootView.findViewById(id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, so bind only fits
      // roots of that type.
      return new ApbFragApyFundTransferResultBinding((RelativeLayout) rootView, btnHome,
          cardPaymentContainer, rlContainer, rlPaymentDetailsContainer, rlPaymentSuccessContainer,
          tvDownloadReceipt, tvError, tvLabelPaymentAmount, tvLabelTransactionId, tvMessage,
          tvPaymentAmount, tvPranFullfrom, tvSummary, tvTitle, tvTransactionDate, tvTransactionId);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:type/entry, so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case; the exception carries the resource name built on the
    // line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
