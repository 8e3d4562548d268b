/*
 * Binds the item_outlet_summary layout: a ConstraintLayout root holding four LinearLayoutCompat
 * containers and five AppCompatTextView labels, all exposed as public final fields. The inflate
 * overloads create the tree and delegate to bind. bind resolves all nine children by id in field
 * order, stopping at the first null, and then builds the holder. A missing id ends bind with a
 * NullPointerException that names it, so a partly filled binding is never returned.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemOutletSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llLMTD;

  @NonNull
  public final LinearLayoutCompat llM1;

  @NonNull
  public final LinearLayoutCompat llM2;

  @NonNull
  public final LinearLayoutCompat llMTD;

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

  private ItemOutletSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llLMTD, @NonNull LinearLayoutCompat llM1,
      @NonNull LinearLayoutCompat llM2, @NonNull LinearLayoutCompat llMTD,
      @NonNull AppCompatTextView txtLMTD, @NonNull AppCompatTextView txtM1,
      @NonNull AppCompatTextView txtM2, @NonNull AppCompatTextView txtMTD,
      @NonNull AppCompatTextView txtUseCase) {
    this.rootView = rootView;
    this.llLMTD = llLMTD;
    this.llM1 = llM1;
    this.llM2 = llM2;
    this.llMTD = llMTD;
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
  public static ItemOutletSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutletSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root. Attaching inside inflate
    // would return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_outlet_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutletSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Containers are checked first, then text views; this order decides which id the exception
      // reports when more than one is absent.
      id = R.id.llLMTD;
      // A view found under this id but of another class fails the cast with ClassCastException,
      // not with the missing-view error.
      LinearLayoutCompat llLMTD = (LinearLayoutCompat) rootView.findViewById(id);
      if (llLMTD == null) {
        break missingId;
      }

      id = R.id.llM1;
      LinearLayoutCompat llM1 = (LinearLayoutCompat) rootView.findViewById(id);
      if (llM1 == null) {
        break missingId;
      }

      id = R.id.llM2;
      LinearLayoutCompat llM2 = (LinearLayoutCompat) rootView.findViewById(id);
      if (llM2 == null) {
        break missingId;
      }

      id = R.id.llMTD;
      LinearLayoutCompat llMTD = (LinearLayoutCompat) rootView.findViewById(id);
      if (llMTD == null) {
        break missingId;
      }

      id = R.id.txtLMTD;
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

      // All nine children were non-null to get here. The root cast needs the layout's root to be a
      // ConstraintLayout.
      return new ItemOutletSummaryBinding((ConstraintLayout) rootView, llLMTD, llM1, llM2, llMTD,
          txtLMTD, txtM1, txtM2, txtMTD, txtUseCase);
    }
    // Example: with llM2 missing, llLMTD and llM1 were already found and id equals R.id.llM2. The
    // message is the fixed prefix followed by that id's package:id/llM2 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
