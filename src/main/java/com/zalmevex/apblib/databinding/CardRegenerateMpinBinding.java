/*
 * Binds the views of a card layout whose root is itself a CardView, holding a secure input with
 * its input layout, a header, two text views and a button. The inflate methods build the layout
 * and pass its root to bind. bind finds six views by ID and throws, naming the first one missing,
 * or returns a binding holding them all.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class CardRegenerateMpinBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnRegenerateOk;

  @NonNull
  public final TextView cardHeader;

  /**
   * The same object as rootView. bind takes it from the root by a cast rather than by lookup, so
   * it is never reported as missing.
   */
  @NonNull
  public final CardView cardRegenerate;

  @NonNull
  public final SecureInputView etDob;

  @NonNull
  public final TextInputLayout inputLayoutMipNumber;

  @NonNull
  public final TextView tvCardRegenerate;

  @NonNull
  public final TextView tvRegenerateBottom1;

  private CardRegenerateMpinBinding(@NonNull CardView rootView, @NonNull Button btnRegenerateOk,
      @NonNull TextView cardHeader, @NonNull CardView cardRegenerate, @NonNull SecureInputView etDob,
      @NonNull TextInputLayout inputLayoutMipNumber, @NonNull TextView tvCardRegenerate,
      @NonNull TextView tvRegenerateBottom1) {
    this.rootView = rootView;
    this.btnRegenerateOk = btnRegenerateOk;
    this.cardHeader = cardHeader;
    this.cardRegenerate = cardRegenerate;
    this.etDob = etDob;
    this.inputLayoutMipNumber = inputLayoutMipNumber;
    this.tvCardRegenerate = tvCardRegenerate;
    this.tvRegenerateBottom1 = tvRegenerateBottom1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRegenerateMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRegenerateMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned View the CardView root itself. A later
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_regenerate_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRegenerateMpinBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the absent view.
    // The checks run in declaration order, starting with btn_regenerate_ok.
    missingId: {
      id = R.id.btn_regenerate_ok;
      Button btnRegenerateOk = rootView.findViewById(id);
      if (btnRegenerateOk == null) {
        break missingId;
      }

      id = R.id.card_header;
      TextView cardHeader = rootView.findViewById(id);
      if (cardHeader == null) {
        break missingId;
      }

      // If the root is not a CardView, this cast throws ClassCastException before et_dob is ever
      // looked up. It leaves id unchanged.
      CardView cardRegenerate = (CardView) rootView;

      id = R.id.et_dob;
      SecureInputView etDob = rootView.findViewById(id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.input_layout_mip_number;
      TextInputLayout inputLayoutMipNumber = rootView.findViewById(id);
      if (inputLayoutMipNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_regenerate;
      TextView tvCardRegenerate = rootView.findViewById(id);
      if (tvCardRegenerate == null) {
        break missingId;
      }

      id = R.id.tv_regenerate_bottom1;
      TextView tvRegenerateBottom1 = rootView.findViewById(id);
      if (tvRegenerateBottom1 == null) {
        break missingId;
      }

      return new CardRegenerateMpinBinding((CardView) rootView, btnRegenerateOk, cardHeader,
          cardRegenerate, etDob, inputLayoutMipNumber, tvCardRegenerate, tvRegenerateBottom1);
    }
    // Converts the stored ID to its resource name, so the message names the view. For example, a
    // layout without et_dob is reported as et_dob.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
