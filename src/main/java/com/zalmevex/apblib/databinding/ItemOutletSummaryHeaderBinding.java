/*
 * Binds item_outlet_summary_header, a ConstraintLayout root with five AppCompatTextView children.
 * These share their ids with the text views of ItemOutletSummaryBinding, but this layout has none
 * of its LinearLayoutCompat containers. inflate builds the tree and passes the root to bind, which
 * finds each text view by id and throws at the first absent one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemOutletSummaryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtLMTD;

  @NonNull
  public final AppCompatTextView txtM1;

  @NonNull
  public final AppCompatTextView txtM2;

  @NonNull
  public final AppCompatTextView txtMTD;

  @NonNull
  public final AppCompatTextView txtUseCase;

  private ItemOutletSummaryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtLMTD, @NonNull AppCompatTextView txtM1,
      @NonNull AppCompatTextView txtM2, @NonNull AppCompatTextView txtMTD,
      @NonNull AppCompatTextView txtUseCase) {
    this.rootView = rootView;
    this.txtLMTD = txtLMTD;
    this.txtM1 = txtM1;
    this.txtM2 = txtM2;
    this.txtMTD = txtMTD;
    this.txtUseCase = txtUseCase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutletSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller adds getRoot() to a parent if one is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutletSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns this layout's root rather than parent.
    // attachToParent true only triggers the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_outlet_summary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutletSummaryHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.txtLMTD;
      // findViewById covers the whole subtree under rootView, so the text views need not be direct
      // children.
      AppCompatTextView txtLMTD = (AppCompatTextView) rootView.findViewById(id);
      if (txtLMTD == null) {
        break missingId;
      }

      id = R.id.txtM1;
      AppCompatTextView txtM1 = (AppCompatTextView) rootView.findViewById(id);
      if (txtM1 == null) {
        break missingId;
      }

      id = R.id.txtM2;
      AppCompatTextView txtM2 = (AppCompatTextView) rootView.findViewById(id);
      if (txtM2 == null) {
        break missingId;
      }

      id = R.id.txtMTD;
      AppCompatTextView txtMTD = (AppCompatTextView) rootView.findViewById(id);
      if (txtMTD == null) {
        break missingId;
      }

      id = R.id.txtUseCase;
      AppCompatTextView txtUseCase = (AppCompatTextView) rootView.findViewById(id);
      if (txtUseCase == null) {
        break missingId;
      }

      // Every lookup above returned non-null. The root is cast rather than searched, and it must
      // be a ConstraintLayout.
      return new ItemOutletSummaryHeaderBinding((ConstraintLayout) rootView, txtLMTD, txtM1, txtM2,
          txtMTD, txtUseCase);
    }
    // For example, with txtM2 absent, txtLMTD and txtM1 were already found and id is R.id.txtM2.
    // getResourceName then yields its package:id/txtM2 name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
