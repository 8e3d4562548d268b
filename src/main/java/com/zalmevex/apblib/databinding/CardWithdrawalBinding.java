/*
 * Binds the card_withdrawal layout, whose root is a ScrollView, to seventeen typed child views:
 * nine buttons, a nested CardView, two SecureInputView fields, two TextInputLayout fields, a
 * RelativeLayout and two text views. inflate builds the tree and hands its root to bind. bind
 * looks up each child by id in a fixed order and stops at the first one missing. Only when all are
 * present does it call the private constructor, so a returned binding never holds a null view. A
 * missing child produces a NullPointerException naming its id, and a root of the wrong type
 * produces a ClassCastException.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class CardWithdrawalBinding implements ViewBinding {
  /**
   * Returned by getRoot. The CardView in this layout is not the root but the separate child field
   * cardWithdrawal.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCardWithdrawal;

  @NonNull
  public final Button btnCardWithdrawalConfirm;

  @NonNull
  public final Button btnWithdrawalFingerPrint;

  /**
   * The six money buttons are independent fields, each looked up by its own id. bind checks them
   * in the order 100, 1000, 200, 2000, 500, 5000, which is the text order of their id names, not
   * their numeric value.
   */
  @NonNull
  public final Button btnWithdrawalMoney100;

  @NonNull
  public final Button btnWithdrawalMoney1000;

  @NonNull
  public final Button btnWithdrawalMoney200;

  @NonNull
  public final Button btnWithdrawalMoney2000;

  @NonNull
  public final Button btnWithdrawalMoney500;

  @NonNull
  public final Button btnWithdrawalMoney5000;

  /**
   * A CardView found inside the scroll root and distinct from rootView. Work meant for the
   * scrolling container must go through getRoot, not this field.
   */
  @NonNull
  public final CardView cardWithdrawal;

  @NonNull
  public final SecureInputView etWithdrawalAmount;

  @NonNull
  public final SecureInputView etWithdrawalMobileNumber;

  @NonNull
  public final TextInputLayout inputLayoutWithdrawAmount;

  @NonNull
  public final TextInputLayout inputLayoutWithdrawMobile;

  @NonNull
  public final RelativeLayout rrWithdrawalFingerPrint;

  @NonNull
  public final TextView tvSweepInNote;

  @NonNull
  public final TextView tvWithdrawalCharges;

  /**
   * Takes the root and the seventeen children in the same order bind looks them up. Adding a view
   * to the layout means adding a field, a parameter, an assignment, a lookup in bind and an
   * argument at the constructor call, each in the matching position.
   */
  private CardWithdrawalBinding(@NonNull ScrollView rootView, @NonNull Button btnCardWithdrawal,
      @NonNull Button btnCardWithdrawalConfirm, @NonNull Button btnWithdrawalFingerPrint,
      @NonNull Button btnWithdrawalMoney100, @NonNull Button btnWithdrawalMoney1000,
      @NonNull Button btnWithdrawalMoney200, @NonNull Button btnWithdrawalMoney2000,
      @NonNull Button btnWithdrawalMoney500, @NonNull Button btnWithdrawalMoney5000,
      @NonNull CardView cardWithdrawal, @NonNull SecureInputView etWithdrawalAmount,
      @NonNull SecureInputView etWithdrawalMobileNumber,
      @NonNull TextInputLayout inputLayoutWithdrawAmount,
      @NonNull TextInputLayout inputLayoutWithdrawMobile,
      @NonNull RelativeLayout rrWithdrawalFingerPrint, @NonNull TextView tvSweepInNote,
      @NonNull TextView tvWithdrawalCharges) {
    this.rootView = rootView;
    this.btnCardWithdrawal = btnCardWithdrawal;
    this.btnCardWithdrawalConfirm = btnCardWithdrawalConfirm;
    this.btnWithdrawalFingerPrint = btnWithdrawalFingerPrint;
    this.btnWithdrawalMoney100 = btnWithdrawalMoney100;
    this.btnWithdrawalMoney1000 = btnWithdrawalMoney1000;
    this.btnWithdrawalMoney200 = btnWithdrawalMoney200;
    this.btnWithdrawalMoney2000 = btnWithdrawalMoney2000;
    this.btnWithdrawalMoney500 = btnWithdrawalMoney500;
    this.btnWithdrawalMoney5000 = btnWithdrawalMoney5000;
    this.cardWithdrawal = cardWithdrawal;
    this.etWithdrawalAmount = etWithdrawalAmount;
    this.etWithdrawalMobileNumber = etWithdrawalMobileNumber;
    this.inputLayoutWithdrawAmount = inputLayoutWithdrawAmount;
    this.inputLayoutWithdrawMobile = inputLayoutWithdrawMobile;
    this.rrWithdrawalFingerPrint = rrWithdrawalFingerPrint;
    this.tvSweepInNote = tvSweepInNote;
    this.tvWithdrawalCharges = tvWithdrawalCharges;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done by addView. With
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.card_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWithdrawalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run from btn_card_withdrawal to tv_withdrawal_charges and stop at the first null, so
    // later views are not searched. If both et_withdrawal_amount and tv_sweep_in_note are missing,
    // the message names et_withdrawal_amount.
    missingId: {
      id = R.id.btn_card_withdrawal;
      Button btnCardWithdrawal = rootView.findViewById(id);
      if (btnCardWithdrawal == null) {
        break missingId;
      }

      id = R.id.btn_card_withdrawal_confirm;
      Button btnCardWithdrawalConfirm = rootView.findViewById(id);
      if (btnCardWithdrawalConfirm == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal_fingerPrint;
      Button btnWithdrawalFingerPrint = rootView.findViewById(id);
      if (btnWithdrawalFingerPrint == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal_money_100;
      Button btnWithdrawalMoney100 = rootView.findViewById(id);
      if (btnWithdrawalMoney100 == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal_money_1000;
      Button btnWithdrawalMoney1000 = rootView.findViewById(id);
      if (btnWithdrawalMoney1000 == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal_money_200;
      Button btnWithdrawalMoney200 = rootView.findViewById(id);
      if (btnWithdrawalMoney200 == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal_money_2000;
      Button btnWithdrawalMoney2000 = rootView.findViewById(id);
      if (btnWithdrawalMoney2000 == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal_money_500;
      Button btnWithdrawalMoney500 = rootView.findViewById(id);
      if (btnWithdrawalMoney500 == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal_money_5000;
      Button btnWithdrawalMoney5000 = rootView.findViewById(id);
      if (btnWithdrawalMoney5000 == null) {
        break missingId;
      }

      id = R.id.card_withdrawal;
      CardView cardWithdrawal = rootView.findViewById(id);
      if (cardWithdrawal == null) {
        break missingId;
      }

      id = R.id.et_withdrawal_amount;
      // findViewById is generic, so the type check happens on this assignment. If the view with
      // this id is not a SecureInputView, a ClassCastException is thrown instead of the
      // missing-view NullPointerException.
      SecureInputView etWithdrawalAmount = rootView.findViewById(id);
      if (etWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.et_withdrawal_mobile_number;
      SecureInputView etWithdrawalMobileNumber = rootView.findViewById(id);
      if (etWithdrawalMobileNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_withdraw_amount;
      // The same assignment-time type check applies: the element with this id must be a
      // TextInputLayout or a subclass of it.
      TextInputLayout inputLayoutWithdrawAmount = rootView.findViewById(id);
      if (inputLayoutWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.input_layout_withdraw_mobile;
      TextInputLayout inputLayoutWithdrawMobile = rootView.findViewById(id);
      if (inputLayoutWithdrawMobile == null) {
        break missingId;
      }

      id = R.id.rr_withdrawal_fingerPrint;
      RelativeLayout rrWithdrawalFingerPrint = rootView.findViewById(id);
      if (rrWithdrawalFingerPrint == null) {
        break missingId;
      }

      id = R.id.tv_sweep_in_note;
      TextView tvSweepInNote = rootView.findViewById(id);
      if (tvSweepInNote == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_charges;
      TextView tvWithdrawalCharges = rootView.findViewById(id);
      if (tvWithdrawalCharges == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views. The ScrollView cast still throws
      // ClassCastException if the layout root has another type.
      return new CardWithdrawalBinding((ScrollView) rootView, btnCardWithdrawal,
          btnCardWithdrawalConfirm, btnWithdrawalFingerPrint, btnWithdrawalMoney100,
          btnWithdrawalMoney1000, btnWithdrawalMoney200, btnWithdrawalMoney2000,
          btnWithdrawalMoney500, btnWithdrawalMoney5000, cardWithdrawal, etWithdrawalAmount,
          etWithdrawalMobileNumber, inputLayoutWithdrawAmount, inputLayoutWithdrawMobile,
          rrWithdrawalFingerPrint, tvSweepInNote, tvWithdrawalCharges);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into the
    // package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
