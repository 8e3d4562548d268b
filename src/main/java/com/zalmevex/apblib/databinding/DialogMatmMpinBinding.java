/*
 * Binds the MATM MPIN dialog layout: cancel and submit buttons, a PinView, show and hide texts, an
 * MPIN label, a title, an inner transformation layout and an included toolbar. bind resolves nine
 * ids in order. For the toolbar it finds the included root view and wraps it with
 * ToolbarAmRetBinding.bind, so that field holds a nested binding rather than a view. A missing id
 * at any step aborts with a NullPointerException naming it; otherwise the ConstraintLayout root
 * and all parts go to the constructor.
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
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;
import com.chaos.view.PinView;

public final class DialogMatmMpinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelMPin;

  @NonNull
  public final Button btnSubmitMPin;

  @NonNull
  public final TondoCorpTextView hideText;

  @NonNull
  public final TondoCorpTextView mPinText;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TondoCorpTextView showText;

  /**
   * Nested binding for the included toolbar. Its views are reached through this object, and its
   * root through toolBarAm.getRoot().
   */
  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  @NonNull
  public final ConstraintLayout transformationLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order follows the lookup order in bind, with toolBarAm passed as its binding, not
   * as the raw view.
   */
  private DialogMatmMpinBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelMPin, @NonNull Button btnSubmitMPin,
      @NonNull TondoCorpTextView hideText, @NonNull TondoCorpTextView mPinText,
      @NonNull PinView pinView, @NonNull TondoCorpTextView showText,
      @NonNull ToolbarAmRetBinding toolBarAm, @NonNull ConstraintLayout transformationLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancelMPin = btnCancelMPin;
    this.btnSubmitMPin = btnSubmitMPin;
    this.hideText = hideText;
    this.mPinText = mPinText;
    this.pinView = pinView;
    this.showText = showText;
    this.toolBarAm = toolBarAm;
    this.transformationLayout = transformationLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatmMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatmMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_matm_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatmMpinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel_m_pin;
      Button btnCancelMPin = rootView.findViewById(id);
      if (btnCancelMPin == null) {
        break missingId;
      }

      id = R.id.btn_submit_m_pin;
      Button btnSubmitMPin = rootView.findViewById(id);
      if (btnSubmitMPin == null) {
        break missingId;
      }

      id = R.id.hide_text;
      TondoCorpTextView hideText = rootView.findViewById(id);
      if (hideText == null) {
        break missingId;
      }

      id = R.id.mPin_text;
      TondoCorpTextView mPinText = rootView.findViewById(id);
      if (mPinText == null) {
        break missingId;
      }

      id = R.id.pin_view;
      PinView pinView = rootView.findViewById(id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.show_text;
      TondoCorpTextView showText = rootView.findViewById(id);
      if (showText == null) {
        break missingId;
      }

      id = R.id.tool_bar_am;
      // Assigned only as View, because the value is handed straight to ToolbarAmRetBinding.bind
      // rather than stored.
      View toolBarAm = rootView.findViewById(id);
      if (toolBarAm == null) {
        break missingId;
      }
      // Runs before the last two lookups, so anything this call throws surfaces ahead of a missing
      // transformationLayout or tv_title.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      id = R.id.transformationLayout;
      ConstraintLayout transformationLayout = rootView.findViewById(id);
      if (transformationLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMatmMpinBinding((ConstraintLayout) rootView, btnCancelMPin, btnSubmitMPin,
          hideText, mPinText, pinView, showText, binding_toolBarAm, transformationLayout, tvTitle);
    }
    // Example: a layout lacking pin_view passes the four earlier lookups, then breaks with id
    // still set to R.id.pin_view, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
