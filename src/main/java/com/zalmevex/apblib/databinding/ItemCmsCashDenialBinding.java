/*
 * Holds typed references into the item_cms_cash_denial layout: a RadioButton, a TextView and an
 * inner LinearLayout, all found under a LinearLayout root. inflate builds the views and delegates
 * to bind. bind checks the three ids in order and either returns a new binding or throws, naming
 * the first one absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class ItemCmsCashDenialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSendMoneyResdelAmtnottxn;

  @NonNull
  public final RadioButton rbReasons;

  @NonNull
  public final TextView tvItemLabel;

  private ItemCmsCashDenialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSendMoneyResdelAmtnottxn, @NonNull RadioButton rbReasons,
      @NonNull TextView tvItemLabel) {
    this.rootView = rootView;
    this.llSendMoneyResdelAmtnottxn = llSendMoneyResdelAmtnottxn;
    this.rbReasons = rbReasons;
    this.tvItemLabel = tvItemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCmsCashDenialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCmsCashDenialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. Attachment is optional
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cms_cash_denial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCmsCashDenialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order matters for the message. A root holding only the radio button and label still
    // fails at the first check, reporting ll_send_money_resdel_amtnottxn.
    missingId: {
      id = R.id.ll_send_money_resdel_amtnottxn;
      LinearLayout llSendMoneyResdelAmtnottxn = rootView.findViewById(id);
      if (llSendMoneyResdelAmtnottxn == null) {
        break missingId;
      }

      id = R.id.rb_reasons;
      RadioButton rbReasons = rootView.findViewById(id);
      if (rbReasons == null) {
        break missingId;
      }

      id = R.id.tv_item_label;
      TextView tvItemLabel = rootView.findViewById(id);
      if (tvItemLabel == null) {
        break missingId;
      }

      // All children were found at this point. The root cast throws ClassCastException if the view
      // is not a LinearLayout.
      return new ItemCmsCashDenialBinding((LinearLayout) rootView, llSendMoneyResdelAmtnottxn,
          rbReasons, tvItemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
