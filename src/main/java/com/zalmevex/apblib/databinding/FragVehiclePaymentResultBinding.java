/*
 * Wraps an inflated frag_vehicle_payment_result layout and exposes its RelativeLayout root plus
 * twelve descendant views as non-null public fields. Callers can inflate through either inflate
 * overload, both of which end in bind, or they can pass an already inflated view straight to bind.
 * bind looks up each id under the root in a fixed order and calls the private constructor only
 * after every lookup has succeeded, so an instance never holds a null view. The object keeps no
 * other state and does nothing after it is built.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind because the constructor is private, and every field points into
 * the same view tree that getRoot returns.
 */
public final class FragVehiclePaymentResultBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final CardView cardFailure;

  @NonNull
  public final CardView cardPolicyDetail;

  @NonNull
  public final CardView cardSuccess;

  @NonNull
  public final LinearLayout llParentContainer;

  @NonNull
  public final LinearLayout llSummaryList;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvFragVerifyTitle;

  @NonNull
  public final TextView txvPolicyDetails;

  @NonNull
  public final TextView txvPolicyIssued;

  @NonNull
  public final TextView txvPolicyIssuedConfirmation;

  /**
   * Only stores its arguments, since bind has already rejected any null before calling it.
   */
  private FragVehiclePaymentResultBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHome,
      @NonNull CardView cardFailure, @NonNull CardView cardPolicyDetail,
      @NonNull CardView cardSuccess, @NonNull LinearLayout llParentContainer,
      @NonNull LinearLayout llSummaryList, @NonNull ProgressBar progressDialog,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvFragVerifyTitle,
      @NonNull TextView txvPolicyDetails, @NonNull TextView txvPolicyIssued,
      @NonNull TextView txvPolicyIssuedConfirmation) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.cardFailure = cardFailure;
    this.cardPolicyDetail = cardPolicyDetail;
    this.cardSuccess = cardSuccess;
    this.llParentContainer = llParentContainer;
    this.llSummaryList = llSummaryList;
    this.progressDialog = progressDialog;
    this.tvErrorMessage = tvErrorMessage;
    this.tvFragVerifyTitle = tvFragVerifyTitle;
    this.txvPolicyDetails = txvPolicyDetails;
    this.txvPolicyIssued = txvPolicyIssued;
    this.txvPolicyIssuedConfirmation = txvPolicyIssuedConfirmation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragVehiclePaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is not attached to anything and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVehiclePaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this call. A non-null parent only supplies layout params
    // here, and attaching happens below, so root stays the layout's own top view and not the
    // parent.
    View root = inflater.inflate(R.layout.frag_vehicle_payment_result, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragVehiclePaymentResultBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // The lookups run in field order. If both cardFailure and llSummaryList were absent, the block
    // would be left with id still holding R.id.cardFailure, and only that name would appear in the
    // exception.
    missingId: {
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

      id = R.id.progress_dialog;
      ProgressBar progressDialog = rootView.findViewById(id);
      if (progressDialog == null) {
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

      // The cast requires the layout's root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException, even when every id was found.
      return new FragVehiclePaymentResultBinding((RelativeLayout) rootView, btnHome, cardFailure,
          cardPolicyDetail, cardSuccess, llParentContainer, llSummaryList, progressDialog,
          tvErrorMessage, tvFragVerifyTitle, txvPolicyDetails, txvPolicyIssued,
          txvPolicyIssuedConfirmation);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
