/*
 * Binds the card_deposit layout, a ScrollView containing a CardView with amount, denomination
 * count, depositor and beneficiary mobile inputs, six quick-amount buttons, a self-or-others radio
 * choice and a submit button, to typed fields. inflate builds the tree and hands its root to bind;
 * bind looks up twenty views in a fixed order, stopping at the first missing one with an exception
 * named after it. A returned binding therefore has every field non-null, and since the fields are
 * final it keeps the views found at bind time and never re-queries the hierarchy.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class CardDepositBinding implements ViewBinding {
  /**
   * The root is a ScrollView, not the inner card; getRoot returns it, so adding the binding to a
   * parent adds the scrolling wrapper.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCardDeposit;

  /**
   * The six quick-amount fields are declared in the order 100, 1000, 200, 2000, 500, 5000, sorted
   * by name as text rather than by value, so code pairing them with amounts must not rely on field
   * order.
   */
  @NonNull
  public final Button btnDepositMoney100;

  @NonNull
  public final Button btnDepositMoney1000;

  @NonNull
  public final Button btnDepositMoney200;

  @NonNull
  public final Button btnDepositMoney2000;

  @NonNull
  public final Button btnDepositMoney500;

  @NonNull
  public final Button btnDepositMoney5000;

  /**
   * The inner card is found by lookup like any other child; it is not the root, so code styling
   * the card should use this field rather than getRoot.
   */
  @NonNull
  public final CardView cardDeposit;

  @NonNull
  public final RadioGroup depositRadioGroup;

  /**
   * Each SecureInputView below has a TextInputLayout field with a matching name; the binding keeps
   * them as independent references and does not link an input to its layout.
   */
  @NonNull
  public final SecureInputView etBeneficiaryMobileNumber;

  @NonNull
  public final SecureInputView etDenominationCount;

  @NonNull
  public final SecureInputView etDepositerMobileNumber;

  @NonNull
  public final SecureInputView etDepositorAmount;

  @NonNull
  public final TextInputLayout inputLayoutDenominationCount;

  @NonNull
  public final TextInputLayout inputLayoutDepositAmount;

  @NonNull
  public final TextInputLayout inputLayoutDepositBeneficiaryMobile;

  @NonNull
  public final TextInputLayout inputLayoutDepositDepositerMobile;

  /**
   * radioOthers and radioSelf are stored apart from depositRadioGroup; which one is checked must
   * be read from the views, since the binding stores no state.
   */
  @NonNull
  public final RadioButton radioOthers;

  @NonNull
  public final RadioButton radioSelf;

  @NonNull
  public final TextView tvDepositBottom;

  /**
   * Twenty view arguments plus the root; the order here must match the call in bind exactly, and
   * several share a type, so swapping two Buttons or two SecureInputViews would compile yet bind
   * the wrong view.
   */
  private CardDepositBinding(@NonNull ScrollView rootView, @NonNull Button btnCardDeposit,
      @NonNull Button btnDepositMoney100, @NonNull Button btnDepositMoney1000,
      @NonNull Button btnDepositMoney200, @NonNull Button btnDepositMoney2000,
      @NonNull Button btnDepositMoney500, @NonNull Button btnDepositMoney5000,
      @NonNull CardView cardDeposit, @NonNull RadioGroup depositRadioGroup,
      @NonNull SecureInputView etBeneficiaryMobileNumber,
      @NonNull SecureInputView etDenominationCount,
      @NonNull SecureInputView etDepositerMobileNumber, @NonNull SecureInputView etDepositorAmount,
      @NonNull TextInputLayout inputLayoutDenominationCount,
      @NonNull TextInputLayout inputLayoutDepositAmount,
      @NonNull TextInputLayout inputLayoutDepositBeneficiaryMobile,
      @NonNull TextInputLayout inputLayoutDepositDepositerMobile, @NonNull RadioButton radioOthers,
      @NonNull RadioButton radioSelf, @NonNull TextView tvDepositBottom) {
    this.rootView = rootView;
    this.btnCardDeposit = btnCardDeposit;
    this.btnDepositMoney100 = btnDepositMoney100;
    this.btnDepositMoney1000 = btnDepositMoney1000;
    this.btnDepositMoney200 = btnDepositMoney200;
    this.btnDepositMoney2000 = btnDepositMoney2000;
    this.btnDepositMoney500 = btnDepositMoney500;
    this.btnDepositMoney5000 = btnDepositMoney5000;
    this.cardDeposit = cardDeposit;
    this.depositRadioGroup = depositRadioGroup;
    this.etBeneficiaryMobileNumber = etBeneficiaryMobileNumber;
    this.etDenominationCount = etDenominationCount;
    this.etDepositerMobileNumber = etDepositerMobileNumber;
    this.etDepositorAmount = etDepositorAmount;
    this.inputLayoutDenominationCount = inputLayoutDenominationCount;
    this.inputLayoutDepositAmount = inputLayoutDepositAmount;
    this.inputLayoutDepositBeneficiaryMobile = inputLayoutDepositBeneficiaryMobile;
    this.inputLayoutDepositDepositerMobile = inputLayoutDepositDepositerMobile;
    this.radioOthers = radioOthers;
    this.radioSelf = radioSelf;
    this.tvDepositBottom = tvDepositBottom;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the ScrollView itself, which bind
    // needs to cast; attaching happens after, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.card_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDepositBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups follow the order of the fields; the first null leaves id set to that view and jumps
    // past the return.
    missingId: {
      id = R.id.btn_card_deposit;
      Button btnCardDeposit = rootView.findViewById(id);
      if (btnCardDeposit == null) {
        break missingId;
      }

      id = R.id.btn_deposit_money_100;
      Button btnDepositMoney100 = rootView.findViewById(id);
      if (btnDepositMoney100 == null) {
        break missingId;
      }

      id = R.id.btn_deposit_money_1000;
      Button btnDepositMoney1000 = rootView.findViewById(id);
      if (btnDepositMoney1000 == null) {
        break missingId;
      }

      id = R.id.btn_deposit_money_200;
      Button btnDepositMoney200 = rootView.findViewById(id);
      if (btnDepositMoney200 == null) {
        break missingId;
      }

      id = R.id.btn_deposit_money_2000;
      Button btnDepositMoney2000 = rootView.findViewById(id);
      if (btnDepositMoney2000 == null) {
        break missingId;
      }

      id = R.id.btn_deposit_money_500;
      Button btnDepositMoney500 = rootView.findViewById(id);
      if (btnDepositMoney500 == null) {
        break missingId;
      }

      id = R.id.btn_deposit_money_5000;
      Button btnDepositMoney5000 = rootView.findViewById(id);
      if (btnDepositMoney5000 == null) {
        break missingId;
      }

      // Searched from the ScrollView root like every other view; if an ID repeats in the layout,
      // findViewById returns only the first match, so lookups are not scoped to the card.
      id = R.id.card_deposit;
      CardView cardDeposit = rootView.findViewById(id);
      if (cardDeposit == null) {
        break missingId;
      }

      id = R.id.deposit_radio_group;
      RadioGroup depositRadioGroup = rootView.findViewById(id);
      if (depositRadioGroup == null) {
        break missingId;
      }

      // The four inputs are checked before their layouts; a layout missing alongside its input is
      // reported under the input's ID.
      id = R.id.et_beneficiary_mobile_number;
      SecureInputView etBeneficiaryMobileNumber = rootView.findViewById(id);
      if (etBeneficiaryMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_denomination_count;
      SecureInputView etDenominationCount = rootView.findViewById(id);
      if (etDenominationCount == null) {
        break missingId;
      }

      id = R.id.et_depositer_mobile_number;
      SecureInputView etDepositerMobileNumber = rootView.findViewById(id);
      if (etDepositerMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_depositor_amount;
      SecureInputView etDepositorAmount = rootView.findViewById(id);
      if (etDepositorAmount == null) {
        break missingId;
      }

      id = R.id.input_layout_denomination_count;
      TextInputLayout inputLayoutDenominationCount = rootView.findViewById(id);
      if (inputLayoutDenominationCount == null) {
        break missingId;
      }

      id = R.id.input_layout_deposit_amount;
      TextInputLayout inputLayoutDepositAmount = rootView.findViewById(id);
      if (inputLayoutDepositAmount == null) {
        break missingId;
      }

      id = R.id.input_layout_deposit_beneficiary_mobile;
      TextInputLayout inputLayoutDepositBeneficiaryMobile = rootView.findViewById(id);
      if (inputLayoutDepositBeneficiaryMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_deposit_depositer_mobile;
      TextInputLayout inputLayoutDepositDepositerMobile = rootView.findViewById(id);
      if (inputLayoutDepositDepositerMobile == null) {
        break missingId;
      }

      id = R.id.radio_others;
      RadioButton radioOthers = rootView.findViewById(id);
      if (radioOthers == null) {
        break missingId;
      }

      id = R.id.radio_self;
      RadioButton radioSelf = rootView.findViewById(id);
      if (radioSelf == null) {
        break missingId;
      }

      id = R.id.tv_deposit_bottom;
      TextView tvDepositBottom = rootView.findViewById(id);
      if (tvDepositBottom == null) {
        break missingId;
      }

      // The cast requires the outermost element of card_deposit to be a ScrollView; all twenty
      // children were verified non-null above.
      return new CardDepositBinding((ScrollView) rootView, btnCardDeposit, btnDepositMoney100,
          btnDepositMoney1000, btnDepositMoney200, btnDepositMoney2000, btnDepositMoney500,
          btnDepositMoney5000, cardDeposit, depositRadioGroup, etBeneficiaryMobileNumber,
          etDenominationCount, etDepositerMobileNumber, etDepositorAmount,
          inputLayoutDenominationCount, inputLayoutDepositAmount, inputLayoutDepositBeneficiaryMobile,
          inputLayoutDepositDepositerMobile, radioOthers, radioSelf, tvDepositBottom);
    }
    // Reached only by a break; the message names the resource, for example card_deposit when every
    // earlier lookup succeeded but the inner card is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
