/*
 * Binds the frag_utility_insurance layout to typed references in the same way. inflate produces
 * the view tree, bind finds six required children by id, and the private constructor stores them
 * with the root as a LinearLayout. Any missing id makes bind throw, so a returned binding always
 * has every field set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragUtilityInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCpCashDenial;

  @NonNull
  public final Button btnCpInitiateTran;

  @NonNull
  public final CardView cardInfoAccountTds;

  @NonNull
  public final LinearLayout llCashDenialOption;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFormTitle;

  /**
   * Private; bind is the only caller, and only after all six lookups succeed. The parameter order
   * must match the constructor call in bind.
   */
  private FragUtilityInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCpCashDenial, @NonNull Button btnCpInitiateTran,
      @NonNull CardView cardInfoAccountTds, @NonNull LinearLayout llCashDenialOption,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvFormTitle) {
    this.rootView = rootView;
    this.btnCpCashDenial = btnCpCashDenial;
    this.btnCpInitiateTran = btnCpInitiateTran;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.llCashDenialOption = llCashDenialOption;
    this.recyclerView = recyclerView;
    this.tvFormTitle = tvFormTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, which after inflate is the layout root rather than any
    // parent.
    return rootView;
  }

  @NonNull
  public static FragUtilityInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUtilityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root and not parent. The
    // parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.frag_utility_insurance, parent, false);
    // The manual add happens before bind, so a missing child still throws after the root has
    // already joined parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUtilityInsuranceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in order and stop at the first missing view, whose id stays in id for the
    // message. For example, a layout lacking recycler_view fails after the four earlier views are
    // found, and before tv_form_title is checked.
    missingId: {
      id = R.id.btn_cp_cash_denial;
      Button btnCpCashDenial = rootView.findViewById(id);
      if (btnCpCashDenial == null) {
        break missingId;
      }

      id = R.id.btn_cp_initiate_tran;
      Button btnCpInitiateTran = rootView.findViewById(id);
      if (btnCpInitiateTran == null) {
        break missingId;
      }

      id = R.id.card_info_account_tds;
      CardView cardInfoAccountTds = rootView.findViewById(id);
      if (cardInfoAccountTds == null) {
        break missingId;
      }

      id = R.id.ll_cash_denial_option;
      LinearLayout llCashDenialOption = rootView.findViewById(id);
      if (llCashDenialOption == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_form_title;
      TextView tvFormTitle = rootView.findViewById(id);
      if (tvFormTitle == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout, or it throws ClassCastException.
      return new FragUtilityInsuranceBinding((LinearLayout) rootView, btnCpCashDenial,
          btnCpInitiateTran, cardInfoAccountTds, llCashDenialOption, recyclerView, tvFormTitle);
    }
    // Resolves the failing id to its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
