/*
 * Binds one menu row: a RelativeLayout root and two TypefaceTextViews. inflate builds the layout
 * and hands the root to bind. bind takes the root as rlAadhaarPay, then looks up the two text
 * views and throws if either is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemAadhaarPayMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout rlAadhaarPay;

  @NonNull
  public final TypefaceTextView tvApDescText;

  @NonNull
  public final TypefaceTextView tvMenuOption;

  private ItemAadhaarPayMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAadhaarPay, @NonNull TypefaceTextView tvApDescText,
      @NonNull TypefaceTextView tvMenuOption) {
    this.rootView = rootView;
    this.rlAadhaarPay = rlAadhaarPay;
    this.tvApDescText = tvApDescText;
    this.tvMenuOption = tvMenuOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAadhaarPayMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAadhaarPayMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_aadhaar_pay_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAadhaarPayMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root by a cast rather than a lookup, so it needs no id check. A root that
      // is not a RelativeLayout throws ClassCastException here, before either text view is
      // searched.
      RelativeLayout rlAadhaarPay = (RelativeLayout) rootView;

      id = R.id.tv_ap_desc_text;
      TypefaceTextView tvApDescText = rootView.findViewById(id);
      if (tvApDescText == null) {
        break missingId;
      }

      id = R.id.tv_menu_option;
      TypefaceTextView tvMenuOption = rootView.findViewById(id);
      if (tvMenuOption == null) {
        break missingId;
      }

      return new ItemAadhaarPayMenuBinding((RelativeLayout) rootView, rlAadhaarPay, tvApDescText,
          tvMenuOption);
    }
    // For example, if tv_ap_desc_text is found but tv_menu_option is not, id still holds
    // R.id.tv_menu_option and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
