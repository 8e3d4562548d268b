/*
 * Binds an offer row with a LinearLayout root and three TextViews. btnOfferRecharge is declared as
 * a TextView rather than a Button, so only TextView methods apply to it. inflate builds the layout
 * and calls bind, which needs all three views and reports the first one missing by its resource
 * name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemApbRechargeOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOfferRecharge;

  @NonNull
  public final TextView tvOfferTitle;

  @NonNull
  public final TextView tvOfferValue;

  private ItemApbRechargeOfferBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOfferRecharge, @NonNull TextView tvOfferTitle,
      @NonNull TextView tvOfferValue) {
    this.rootView = rootView;
    this.btnOfferRecharge = btnOfferRecharge;
    this.tvOfferTitle = tvOfferTitle;
    this.tvOfferValue = tvOfferValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApbRechargeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApbRechargeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_apb_recharge_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApbRechargeOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if btn_offer_recharge and tv_offer_title are found but tv_offer_value is not, the
    // block exits with id equal to R.id.tv_offer_value.
    missingId: {
      id = R.id.btn_offer_recharge;
      TextView btnOfferRecharge = rootView.findViewById(id);
      if (btnOfferRecharge == null) {
        break missingId;
      }

      id = R.id.tv_offer_title;
      TextView tvOfferTitle = rootView.findViewById(id);
      if (tvOfferTitle == null) {
        break missingId;
      }

      id = R.id.tv_offer_value;
      TextView tvOfferValue = rootView.findViewById(id);
      if (tvOfferValue == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemApbRechargeOfferBinding((LinearLayout) rootView, btnOfferRecharge, tvOfferTitle,
          tvOfferValue);
    }
    // Converts the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
