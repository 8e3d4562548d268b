/*
 * Binds the views of the frag_mpin_change layout to final typed fields. These are three secure
 * inputs with their wrapping layouts, plus a button and text views. inflate produces the tree and
 * forwards its root to bind. bind resolves the nine ids in a fixed order and constructs the
 * binding only if each one is present. The first absent id ends the lookup and is reported by name
 * in a NullPointerException.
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

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragMpinChangeBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here. bind casts the given view to it, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResetMpinSubmit;

  /**
   * The confirm, current and new entries are separate SecureInputView fields, each with a matching
   * TextInputLayout below; bind requires all six.
   */
  @NonNull
  public final SecureInputView etResetMpinConfirm;

  @NonNull
  public final SecureInputView etResetMpinCurrent;

  @NonNull
  public final SecureInputView etResetMpinNew;

  @NonNull
  public final TextInputLayout inputLayoutResetMpinConfirm;

  @NonNull
  public final TextInputLayout inputLayoutResetMpinCurrent;

  @NonNull
  public final TextInputLayout inputLayoutResetMpinNew;

  @NonNull
  public final TextView tvFragResetMpinTitle;

  @NonNull
  public final TextView tvResetMpinForgetMpin;

  /**
   * Private so that instances come only from bind, whose checks guarantee that every argument is
   * non-null.
   */
  private FragMpinChangeBinding(@NonNull LinearLayout rootView, @NonNull Button btnResetMpinSubmit,
      @NonNull SecureInputView etResetMpinConfirm, @NonNull SecureInputView etResetMpinCurrent,
      @NonNull SecureInputView etResetMpinNew,
      @NonNull TextInputLayout inputLayoutResetMpinConfirm,
      @NonNull TextInputLayout inputLayoutResetMpinCurrent,
      @NonNull TextInputLayout inputLayoutResetMpinNew, @NonNull TextView tvFragResetMpinTitle,
      @NonNull TextView tvResetMpinForgetMpin) {
    this.rootView = rootView;
    this.btnResetMpinSubmit = btnResetMpinSubmit;
    this.etResetMpinConfirm = etResetMpinConfirm;
    this.etResetMpinCurrent = etResetMpinCurrent;
    this.etResetMpinNew = etResetMpinNew;
    this.inputLayoutResetMpinConfirm = inputLayoutResetMpinConfirm;
    this.inputLayoutResetMpinCurrent = inputLayoutResetMpinCurrent;
    this.inputLayoutResetMpinNew = inputLayoutResetMpinNew;
    this.tvFragResetMpinTitle = tvFragResetMpinTitle;
    this.tvResetMpinForgetMpin = tvResetMpinForgetMpin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMpinChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMpinChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is always the layout root, which bind expects;
    // parent only lends its LayoutParams.
    View root = inflater.inflate(R.layout.frag_mpin_change, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMpinChangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookup order is the button, the three inputs, the three layouts, then the two text views.
    // When several ids are missing, the earliest in this order is reported.
    missingId: {
      id = R.id.btn_resetMpin_submit;
      Button btnResetMpinSubmit = (Button) rootView.findViewById(id);
      if (btnResetMpinSubmit == null) {
        break missingId;
      }

      id = R.id.et_resetMpin_confirm;
      // Each cast expects the widget class declared for the field. A view of an unrelated type
      // under this id throws ClassCastException instead of the missing-view error.
      SecureInputView etResetMpinConfirm = (SecureInputView) rootView.findViewById(id);
      if (etResetMpinConfirm == null) {
        break missingId;
      }

      id = R.id.et_resetMpin_current;
      SecureInputView etResetMpinCurrent = (SecureInputView) rootView.findViewById(id);
      if (etResetMpinCurrent == null) {
        break missingId;
      }

      id = R.id.et_resetMpin_new;
      SecureInputView etResetMpinNew = (SecureInputView) rootView.findViewById(id);
      if (etResetMpinNew == null) {
        break missingId;
      }

      id = R.id.input_layout_resetMpin_confirm;
      TextInputLayout inputLayoutResetMpinConfirm = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutResetMpinConfirm == null) {
        break missingId;
      }

      id = R.id.input_layout_resetMpin_current;
      TextInputLayout inputLayoutResetMpinCurrent = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutResetMpinCurrent == null) {
        break missingId;
      }

      id = R.id.input_layout_resetMpin_new;
      TextInputLayout inputLayoutResetMpinNew = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutResetMpinNew == null) {
        break missingId;
      }

      id = R.id.tv_frag_reset_mpin_title;
      TextView tvFragResetMpinTitle = (TextView) rootView.findViewById(id);
      if (tvFragResetMpinTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset_mpin_forget_mpin;
      TextView tvResetMpinForgetMpin = (TextView) rootView.findViewById(id);
      if (tvResetMpinForgetMpin == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned views.
      return new FragMpinChangeBinding((LinearLayout) rootView, btnResetMpinSubmit,
          etResetMpinConfirm, etResetMpinCurrent, etResetMpinNew, inputLayoutResetMpinConfirm,
          inputLayoutResetMpinCurrent, inputLayoutResetMpinNew, tvFragResetMpinTitle,
          tvResetMpinForgetMpin);
    }
    // id holds the failed lookup, because each step assigns it before searching. getResourceName
    // renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
