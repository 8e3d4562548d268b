/*
 * Holds typed references to the seventeen child views of the frag_payment_successfull layout,
 * whose root is a RelativeLayout: three CardViews, two LinearLayouts, a button and eleven text
 * views. inflate builds the layout and passes its root to bind, and bind can also be called
 * directly on a tree built elsewhere. bind looks up each view once and throws on the first one
 * missing, so any instance that exists has every field set to a non-null view. Fields are final
 * and are assigned only by the private constructor, which only bind reaches.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragPaymentSuccessfullBinding implements ViewBinding {
  public final Button btnHome;

  public final CardView cardFailure;

  public final CardView cardPolicyDetail;

  public final CardView cardSuccess;

  public final LinearLayout llParentContainer;

  public final LinearLayout llSummaryList;

  public final TextView tvErrorMessage;

  public final TextView tvFragVerifyTitle;

  public final TextView txvPaymentAmount;

  public final TextView txvPolicyDetails;

  public final TextView txvPolicyIssued;

  public final TextView txvPolicyIssuedConfirmation;

  public final TextView txvPolicyNo;

  public final TextView txvRegistrationNo;

  public final TextView txvTransactinDate;

  public final TextView txvTransactionId;

  public final TextView txvValidity;

  /**
   * Same object that bind received, cast to RelativeLayout; getRoot returns it unchanged.
   */
  private final RelativeLayout rootView;

  /**
   * Sixteen of the seventeen view parameters share their type with neighbours, being TextViews,
   * CardViews or LinearLayouts. A reordered argument in bind therefore compiles yet wires a field
   * to the wrong view, so keep this order aligned with the call in bind.
   */
  private FragPaymentSuccessfullBinding(RelativeLayout rootView, Button btnHome,
      CardView cardFailure, CardView cardPolicyDetail, CardView cardSuccess,
      LinearLayout llParentContainer, LinearLayout llSummaryList, TextView tvErrorMessage,
      TextView tvFragVerifyTitle, TextView txvPaymentAmount, TextView txvPolicyDetails,
      TextView txvPolicyIssued, TextView txvPolicyIssuedConfirmation, TextView txvPolicyNo,
      TextView txvRegistrationNo, TextView txvTransactinDate, TextView txvTransactionId,
      TextView txvValidity) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.cardFailure = cardFailure;
    this.cardPolicyDetail = cardPolicyDetail;
    this.cardSuccess = cardSuccess;
    this.llParentContainer = llParentContainer;
    this.llSummaryList = llSummaryList;
    this.tvErrorMessage = tvErrorMessage;
    this.tvFragVerifyTitle = tvFragVerifyTitle;
    this.txvPaymentAmount = txvPaymentAmount;
    this.txvPolicyDetails = txvPolicyDetails;
    this.txvPolicyIssued = txvPolicyIssued;
    this.txvPolicyIssuedConfirmation = txvPolicyIssuedConfirmation;
    this.txvPolicyNo = txvPolicyNo;
    this.txvRegistrationNo = txvRegistrationNo;
    this.txvTransactinDate = txvTransactinDate;
    this.txvTransactionId = txvTransactionId;
    this.txvValidity = txvValidity;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached; without a parent the inflater cannot derive container layout params
   * for it.
   */
  public static FragPaymentSuccessfullBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragPaymentSuccessfullBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attaching is requested, so the root is
    // added at most once, by the addView below. parent is still passed so the layout params fit
    // its type. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.frag_payment_successfull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching was requested, a missing view makes bind throw after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree that holds these ids at any depth. The RelativeLayout cast comes last, so a
   * root of another type passes every lookup and then fails with ClassCastException.
   */
  public static FragPaymentSuccessfullBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed check breaks here with id naming the view that was not found. The block
    // otherwise ends in return, so control reaches the error lines only by a break.
    missingId: {
      // Checks run in this order and stop at the first null, so with btn_home and txv_validity
      // both absent, only btn_home is reported.
      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.cardFailure;
      CardView cardFailure = rootView.findViewById(id);
      if (cardFailure == null) {
        break missingId;
      }

      id = R.id.cardPolicyDetail;
      CardView cardPolicyDetail = rootView.findViewById(id);
      if (cardPolicyDetail == null) {
        break missingId;
      }

      id = R.id.cardSuccess;
      CardView cardSuccess = rootView.findViewById(id);
      if (cardSuccess == null) {
        break missingId;
      }

      id = R.id.llParentContainer;
      LinearLayout llParentContainer = rootView.findViewById(id);
      if (llParentContainer == null) {
        break missingId;
      }

      id = R.id.llSummaryList;
      LinearLayout llSummaryList = rootView.findViewById(id);
      if (llSummaryList == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_frag_verify_title;
      TextView tvFragVerifyTitle = rootView.findViewById(id);
      if (tvFragVerifyTitle == null) {
        break missingId;
      }

      id = R.id.txv_payment_amount;
      TextView txvPaymentAmount = rootView.findViewById(id);
      if (txvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.txv_policy_details;
      TextView txvPolicyDetails = rootView.findViewById(id);
      if (txvPolicyDetails == null) {
        break missingId;
      }

      id = R.id.txv_policy_issued;
      TextView txvPolicyIssued = rootView.findViewById(id);
      if (txvPolicyIssued == null) {
        break missingId;
      }

      id = R.id.txv_policy_issued_confirmation;
      TextView txvPolicyIssuedConfirmation = rootView.findViewById(id);
      if (txvPolicyIssuedConfirmation == null) {
        break missingId;
      }

      id = R.id.txv_policy_no;
      TextView txvPolicyNo = rootView.findViewById(id);
      if (txvPolicyNo == null) {
        break missingId;
      }

      id = R.id.txv_registration_no;
      TextView txvRegistrationNo = rootView.findViewById(id);
      if (txvRegistrationNo == null) {
        break missingId;
      }

      id = R.id.txv_transactin_date;
      TextView txvTransactinDate = rootView.findViewById(id);
      if (txvTransactinDate == null) {
        break missingId;
      }

      id = R.id.txv_transaction_id;
      TextView txvTransactionId = rootView.findViewById(id);
      if (txvTransactionId == null) {
        break missingId;
      }

      id = R.id.txv_validity;
      TextView txvValidity = rootView.findViewById(id);
      if (txvValidity == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new FragPaymentSuccessfullBinding((RelativeLayout) rootView, btnHome, cardFailure,
          cardPolicyDetail, cardSuccess, llParentContainer, llSummaryList, tvErrorMessage,
          tvFragVerifyTitle, txvPaymentAmount, txvPolicyDetails, txvPolicyIssued,
          txvPolicyIssuedConfirmation, txvPolicyNo, txvRegistrationNo, txvTransactinDate,
          txvTransactionId, txvValidity);
    }
    // The numeric id becomes its package:type/entry resource name for the message. Callers see an
    // unchecked NullPointerException, so nothing is declared in the method signature.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
