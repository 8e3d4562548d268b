/*
 * Gives typed access to fifteen views of the dialog_trans_deposit layout, among them two
 * SecureInputView fields, two TextInputLayout views, a ProgressView and nested LinearLayout and
 * RelativeLayout containers. The inflate overloads create the tree and pass its root to bind. bind
 * fetches each id in field order, stops and throws at the first absent one, and otherwise passes
 * all fifteen references to the private constructor. Nothing is looked up again later, so the
 * fields keep pointing at these view objects even if the tree changes afterwards. The layout's top
 * element must be a RelativeLayout, or bind fails at its final cast.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.ProgressView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogTransDepositBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogTransCancel;

  @NonNull
  public final Button btnDialogTransOk;

  /**
   * Typed TextView, not Button like the three button fields around it, so only TextView members
   * are available on it without a cast.
   */
  @NonNull
  public final TextView btnDialogTransRegenrate;

  @NonNull
  public final Button btnMoveToHistory;

  @NonNull
  public final ProgressView dotsProgressBar;

  @NonNull
  public final SecureInputView etDialogTransMpin;

  @NonNull
  public final SecureInputView etDialogTransOtp;

  @NonNull
  public final TextInputLayout inputLayoutDialogDepositMpin;

  @NonNull
  public final TextInputLayout inputLayoutDialogDepositOtp;

  @NonNull
  public final LinearLayout llTransactionSuccess;

  @NonNull
  public final RelativeLayout rlTranPendingView;

  @NonNull
  public final TextView tvDialogTrnsHeader;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvFragCmsTitle1;

  @NonNull
  public final TextView tvTranStausMsg;

  private DialogTransDepositBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogTransCancel, @NonNull Button btnDialogTransOk,
      @NonNull TextView btnDialogTransRegenrate, @NonNull Button btnMoveToHistory,
      @NonNull ProgressView dotsProgressBar, @NonNull SecureInputView etDialogTransMpin,
      @NonNull SecureInputView etDialogTransOtp,
      @NonNull TextInputLayout inputLayoutDialogDepositMpin,
      @NonNull TextInputLayout inputLayoutDialogDepositOtp, @NonNull LinearLayout llTransactionSuccess,
      @NonNull RelativeLayout rlTranPendingView, @NonNull TextView tvDialogTrnsHeader,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvFragCmsTitle1,
      @NonNull TextView tvTranStausMsg) {
    this.rootView = rootView;
    this.btnDialogTransCancel = btnDialogTransCancel;
    this.btnDialogTransOk = btnDialogTransOk;
    this.btnDialogTransRegenrate = btnDialogTransRegenrate;
    this.btnMoveToHistory = btnMoveToHistory;
    this.dotsProgressBar = dotsProgressBar;
    this.etDialogTransMpin = etDialogTransMpin;
    this.etDialogTransOtp = etDialogTransOtp;
    this.inputLayoutDialogDepositMpin = inputLayoutDialogDepositMpin;
    this.inputLayoutDialogDepositOtp = inputLayoutDialogDepositOtp;
    this.llTransactionSuccess = llTransactionSuccess;
    this.rlTranPendingView = rlTranPendingView;
    this.tvDialogTrnsHeader = tvDialogTrnsHeader;
    this.tvErrorMessage = tvErrorMessage;
    this.tvFragCmsTitle1 = tvFragCmsTitle1;
    this.tvTranStausMsg = tvTranStausMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach. This keeps the
    // returned view as the layout's root for bind, while a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_trans_deposit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, as addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransDepositBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_dialog_trans_cancel;
      // Ids are looked up in the same order as the fields. When several views are missing, that
      // order decides which id is reported.
      Button btnDialogTransCancel = rootView.findViewById(id);
      if (btnDialogTransCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_trans_ok;
      Button btnDialogTransOk = rootView.findViewById(id);
      if (btnDialogTransOk == null) {
        break missingId;
      }

      id = R.id.btn_dialog_trans_regenrate;
      TextView btnDialogTransRegenrate = rootView.findViewById(id);
      if (btnDialogTransRegenrate == null) {
        break missingId;
      }

      id = R.id.btn_move_to_history;
      Button btnMoveToHistory = rootView.findViewById(id);
      if (btnMoveToHistory == null) {
        break missingId;
      }

      id = R.id.dotsProgressBar;
      // Each assignment casts the found view to the declared type. A view of another class under
      // this id therefore throws ClassCastException here, not the missing-view exception below.
      ProgressView dotsProgressBar = rootView.findViewById(id);
      if (dotsProgressBar == null) {
        break missingId;
      }

      id = R.id.et_dialog_trans_mpin;
      SecureInputView etDialogTransMpin = rootView.findViewById(id);
      if (etDialogTransMpin == null) {
        break missingId;
      }

      id = R.id.et_dialog_trans_otp;
      SecureInputView etDialogTransOtp = rootView.findViewById(id);
      if (etDialogTransOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_deposit_mpin;
      TextInputLayout inputLayoutDialogDepositMpin = rootView.findViewById(id);
      if (inputLayoutDialogDepositMpin == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_deposit_otp;
      TextInputLayout inputLayoutDialogDepositOtp = rootView.findViewById(id);
      if (inputLayoutDialogDepositOtp == null) {
        break missingId;
      }

      id = R.id.ll_transaction_success;
      LinearLayout llTransactionSuccess = rootView.findViewById(id);
      if (llTransactionSuccess == null) {
        break missingId;
      }

      id = R.id.rl_tran_pending_view;
      RelativeLayout rlTranPendingView = rootView.findViewById(id);
      if (rlTranPendingView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_trns_header;
      TextView tvDialogTrnsHeader = rootView.findViewById(id);
      if (tvDialogTrnsHeader == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_frag_cms_title1;
      TextView tvFragCmsTitle1 = rootView.findViewById(id);
      if (tvFragCmsTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTranStausMsg;
      TextView tvTranStausMsg = rootView.findViewById(id);
      if (tvTranStausMsg == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, so the constructor never receives
      // null.
      return new DialogTransDepositBinding((RelativeLayout) rootView, btnDialogTransCancel,
          btnDialogTransOk, btnDialogTransRegenrate, btnMoveToHistory, dotsProgressBar,
          etDialogTransMpin, etDialogTransOtp, inputLayoutDialogDepositMpin,
          inputLayoutDialogDepositOtp, llTransactionSuccess, rlTranPendingView, tvDialogTrnsHeader,
          tvErrorMessage, tvFragCmsTitle1, tvTranStausMsg);
    }
    // Example: the first four lookups succeed and R.id.dotsProgressBar finds nothing, so id still
    // holds that id. getResourceName turns it into its package:type/entry name, which ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
