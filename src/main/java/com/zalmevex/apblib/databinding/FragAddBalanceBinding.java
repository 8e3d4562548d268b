/*
 * Holds eleven views of the frag_add_balance layout under a ConstraintLayout root. These are a
 * submit button, two SecureInputView fields, a TextInputLayout, several TypefaceTextView labels
 * and values, and a title. inflate produces the tree from the layout resource and passes its root
 * to bind. bind resolves ten ids in field order and builds the holder only when all are present,
 * so every public field is non-null afterward. The class only stores references, and reading or
 * changing values goes through the fields themselves.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragAddBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * A SecureInputView rather than a plain EditText, so text is read through that class's own API.
   */
  @NonNull
  public final SecureInputView etAmount;

  @NonNull
  public final SecureInputView etMpin;

  /**
   * Looked up separately from et_mpin, so bind passing means both ids exist. It does not check
   * that one contains the other.
   */
  @NonNull
  public final TextInputLayout inputLayoutMpin;

  @NonNull
  public final TypefaceTextView tvDistNumber;

  @NonNull
  public final TypefaceTextView tvDistNumberLabel;

  @NonNull
  public final TypefaceTextView tvEnterAmountLabel;

  @NonNull
  public final TypefaceTextView tvRetailerNumLabel;

  @NonNull
  public final TypefaceTextView tvRetailerNumber;

  /**
   * A plain TextView, unlike the TypefaceTextView labels, so its lookup fails with
   * ClassCastException only if the view under tv_title is not a TextView.
   */
  @NonNull
  public final TextView tvTitle;

  private FragAddBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull SecureInputView etAmount, @NonNull SecureInputView etMpin,
      @NonNull TextInputLayout inputLayoutMpin, @NonNull TypefaceTextView tvDistNumber,
      @NonNull TypefaceTextView tvDistNumberLabel, @NonNull TypefaceTextView tvEnterAmountLabel,
      @NonNull TypefaceTextView tvRetailerNumLabel, @NonNull TypefaceTextView tvRetailerNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etMpin = etMpin;
    this.inputLayoutMpin = inputLayoutMpin;
    this.tvDistNumber = tvDistNumber;
    this.tvDistNumberLabel = tvDistNumberLabel;
    this.tvEnterAmountLabel = tvEnterAmountLabel;
    this.tvRetailerNumLabel = tvRetailerNumLabel;
    this.tvRetailerNumber = tvRetailerNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAddBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is created unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the ConstraintLayout that bind casts. Attachment happens
    // only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_add_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAddBalanceBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_amount;
      // findViewById is generic, so if et_amount names a view that is not a SecureInputView, the
      // assignment throws ClassCastException rather than reaching the null check.
      SecureInputView etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_mpin;
      SecureInputView etMpin = rootView.findViewById(id);
      if (etMpin == null) {
        break missingId;
      }

      id = R.id.input_layout_mpin;
      TextInputLayout inputLayoutMpin = rootView.findViewById(id);
      if (inputLayoutMpin == null) {
        break missingId;
      }

      id = R.id.tv_dist_number;
      TypefaceTextView tvDistNumber = rootView.findViewById(id);
      if (tvDistNumber == null) {
        break missingId;
      }

      id = R.id.tv_dist_number_label;
      TypefaceTextView tvDistNumberLabel = rootView.findViewById(id);
      if (tvDistNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_enter_amount_label;
      TypefaceTextView tvEnterAmountLabel = rootView.findViewById(id);
      if (tvEnterAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_retailer_num_label;
      TypefaceTextView tvRetailerNumLabel = rootView.findViewById(id);
      if (tvRetailerNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_retailer_number;
      TypefaceTextView tvRetailerNumber = rootView.findViewById(id);
      if (tvRetailerNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes only after all ten lookups succeed. A root of the wrong type throws
      // ClassCastException, not the missing-view exception.
      return new FragAddBalanceBinding((ConstraintLayout) rootView, btnSubmit, etAmount, etMpin,
          inputLayoutMpin, tvDistNumber, tvDistNumberLabel, tvEnterAmountLabel, tvRetailerNumLabel,
          tvRetailerNumber, tvTitle);
    }
    // Names only the first absent id in lookup order. For example, if tv_dist_number and tv_title
    // are both absent, the message names tv_dist_number, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
