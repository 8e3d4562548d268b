/*
 * Binds the cash_pickup_checkbox_desc_layout, a CardView root holding a check box, a text view and
 * a linear layout, to typed fields. inflate builds the view tree and passes its root to bind. bind
 * fetches the three children by id, stopping at the first one missing, and only then builds the
 * binding through the private constructor. A binding therefore always carries all three views, and
 * a failed lookup ends in a NullPointerException naming the id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class CashPickupCheckboxDescLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox chkBoxDescCashPickup;

  @NonNull
  public final TextView chkBoxDescTxtCashPickup;

  @NonNull
  public final LinearLayout llChkBoxDesc;

  /**
   * Private; bind is its only caller, and it passes views that have each been checked for null.
   */
  private CashPickupCheckboxDescLayoutBinding(@NonNull CardView rootView,
      @NonNull CheckBox chkBoxDescCashPickup, @NonNull TextView chkBoxDescTxtCashPickup,
      @NonNull LinearLayout llChkBoxDesc) {
    this.rootView = rootView;
    this.chkBoxDescCashPickup = chkBoxDescCashPickup;
    this.chkBoxDescTxtCashPickup = chkBoxDescTxtCashPickup;
    this.llChkBoxDesc = llChkBoxDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CashPickupCheckboxDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashPickupCheckboxDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cash_pickup_checkbox_desc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashPickupCheckboxDescLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This id is spelled with a capital P (chk_box_desc_cash_Pickup), while the text view's id
      // is all lower case. Resource ids are case-sensitive, so the layout must use exactly this
      // spelling or the lookup returns null.
      id = R.id.chk_box_desc_cash_Pickup;
      CheckBox chkBoxDescCashPickup = rootView.findViewById(id);
      if (chkBoxDescCashPickup == null) {
        break missingId;
      }

      id = R.id.chk_box_desc_txt_cash_pickup;
      TextView chkBoxDescTxtCashPickup = rootView.findViewById(id);
      if (chkBoxDescTxtCashPickup == null) {
        break missingId;
      }

      id = R.id.ll_chk_box_desc;
      LinearLayout llChkBoxDesc = rootView.findViewById(id);
      if (llChkBoxDesc == null) {
        break missingId;
      }

      // All three children were found. The cast still requires the root itself to be a CardView,
      // or a ClassCastException is thrown.
      return new CashPickupCheckboxDescLayoutBinding((CardView) rootView, chkBoxDescCashPickup,
          chkBoxDescTxtCashPickup, llChkBoxDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
