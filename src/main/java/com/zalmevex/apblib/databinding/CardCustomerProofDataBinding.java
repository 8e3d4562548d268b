/*
 * Binds the card_customer_proof_data layout, rooted at a ConstraintLayout, to two image views and
 * three text views. It is used on its own through inflate, or nested:
 * CardCustomerProofBinding.bind passes it the included section's root, so the IDs below must exist
 * inside that subtree. bind stops at the first missing view and throws, so a returned binding has
 * every field set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class CardCustomerProofDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgvCustomerProofCustImg;

  @NonNull
  public final ImageView imgvCustomerProofLogo;

  @NonNull
  public final TextView tvCustomerProofAccountNo;

  @NonNull
  public final TextView tvCustomerProofIfsc;

  @NonNull
  public final TextView tvCustomerProofName;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private CardCustomerProofDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgvCustomerProofCustImg, @NonNull ImageView imgvCustomerProofLogo,
      @NonNull TextView tvCustomerProofAccountNo, @NonNull TextView tvCustomerProofIfsc,
      @NonNull TextView tvCustomerProofName) {
    this.rootView = rootView;
    this.imgvCustomerProofCustImg = imgvCustomerProofCustImg;
    this.imgvCustomerProofLogo = imgvCustomerProofLogo;
    this.tvCustomerProofAccountNo = tvCustomerProofAccountNo;
    this.tvCustomerProofIfsc = tvCustomerProofIfsc;
    this.tvCustomerProofName = tvCustomerProofName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout itself, the view to add to a parent or use as content.
    return rootView;
  }

  @NonNull
  public static CardCustomerProofDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCustomerProofDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent lend layout params without adding the view;
    // the flag is honoured separately just below.
    View root = inflater.inflate(R.layout.card_customer_proof_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCustomerProofDataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in this fixed order; with two views missing, only the earlier one is reported,
    // for example imgv_customer_proof_cust_img before imgv_customer_proof_logo.
    missingId: {
      id = R.id.imgv_customer_proof_cust_img;
      ImageView imgvCustomerProofCustImg = rootView.findViewById(id);
      if (imgvCustomerProofCustImg == null) {
        break missingId;
      }

      id = R.id.imgv_customer_proof_logo;
      ImageView imgvCustomerProofLogo = rootView.findViewById(id);
      if (imgvCustomerProofLogo == null) {
        break missingId;
      }

      id = R.id.tv_customer_proof_account_no;
      TextView tvCustomerProofAccountNo = rootView.findViewById(id);
      if (tvCustomerProofAccountNo == null) {
        break missingId;
      }

      id = R.id.tv_customer_proof_ifsc;
      TextView tvCustomerProofIfsc = rootView.findViewById(id);
      if (tvCustomerProofIfsc == null) {
        break missingId;
      }

      id = R.id.tv_customer_proof_name;
      TextView tvCustomerProofName = rootView.findViewById(id);
      if (tvCustomerProofName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, matching getRoot's return type.
      return new CardCustomerProofDataBinding((ConstraintLayout) rootView, imgvCustomerProofCustImg,
          imgvCustomerProofLogo, tvCustomerProofAccountNo, tvCustomerProofIfsc, tvCustomerProofName);
    }
    // Only reached when a lookup returned null; the exception carries that view's resource name
    // rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
