/*
 * Binds the views of the frag_esign layout to typed final fields, so callers reach each view
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up seven ids in a fixed order, stops at the first one that is absent, and otherwise
 * builds the binding through the private constructor. The instance keeps only these references,
 * and getRoot returns the same LinearLayout each time.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragEsignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEsignConfirm;

  @NonNull
  public final Button btnEsignProceed;

  @NonNull
  public final CardView cardEsign;

  @NonNull
  public final SecureInputView etEsignMobile;

  @NonNull
  public final TextInputLayout inputLayoutEsignMobile;

  @NonNull
  public final TextView tvEsignTop;

  @NonNull
  public final TextView tvFragEsignTitle;

  /**
   * Private, so instances come only from bind, after all seven views have been found.
   */
  private FragEsignBinding(@NonNull LinearLayout rootView, @NonNull Button btnEsignConfirm,
      @NonNull Button btnEsignProceed, @NonNull CardView cardEsign,
      @NonNull SecureInputView etEsignMobile, @NonNull TextInputLayout inputLayoutEsignMobile,
      @NonNull TextView tvEsignTop, @NonNull TextView tvFragEsignTitle) {
    this.rootView = rootView;
    this.btnEsignConfirm = btnEsignConfirm;
    this.btnEsignProceed = btnEsignProceed;
    this.cardEsign = cardEsign;
    this.etEsignMobile = etEsignMobile;
    this.inputLayoutEsignMobile = inputLayoutEsignMobile;
    this.tvEsignTop = tvEsignTop;
    this.tvFragEsignTitle = tvFragEsignTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragEsignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragEsignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the parent only supplies layout params, and the single exit
    // runs through bind.
    View root = inflater.inflate(R.layout.frag_esign, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragEsignBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btn_esign_confirm;
      // The check order decides the error: if both btn_esign_confirm and card_esign are absent,
      // only btn_esign_confirm is reported.
      Button btnEsignConfirm = rootView.findViewById(id);
      if (btnEsignConfirm == null) {
        break missingId;
      }

      id = R.id.btn_esign_proceed;
      Button btnEsignProceed = rootView.findViewById(id);
      if (btnEsignProceed == null) {
        break missingId;
      }

      id = R.id.card_esign;
      CardView cardEsign = rootView.findViewById(id);
      if (cardEsign == null) {
        break missingId;
      }

      id = R.id.et_esign_mobile;
      SecureInputView etEsignMobile = rootView.findViewById(id);
      if (etEsignMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_esign_mobile;
      // Looked up independently of etEsignMobile; bind does not check whether one view sits inside
      // the other.
      TextInputLayout inputLayoutEsignMobile = rootView.findViewById(id);
      if (inputLayoutEsignMobile == null) {
        break missingId;
      }

      id = R.id.tv_esign_top;
      TextView tvEsignTop = rootView.findViewById(id);
      if (tvEsignTop == null) {
        break missingId;
      }

      id = R.id.tv_frag_esign_title;
      TextView tvFragEsignTitle = rootView.findViewById(id);
      if (tvFragEsignTitle == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragEsignBinding((LinearLayout) rootView, btnEsignConfirm, btnEsignProceed,
          cardEsign, etEsignMobile, inputLayoutEsignMobile, tvEsignTop, tvFragEsignTitle);
    }
    // Converts the failed numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops binding at once, so a partly bound instance never exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
