/*
 * Binds the item_commission layout, exposing an ImageView, two nested LinearLayouts and four
 * TypefaceTextViews from this library under a LinearLayout root. inflate builds the views and
 * hands them to bind. bind resolves seven ids in turn and either constructs the binding or throws
 * with the name of the first id it could not find. Callers read and update the views through the
 * public final fields, and getRoot gives the view to add to a container.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class ItemCommissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowDetail;

  @NonNull
  public final LinearLayout llChildContainer;

  @NonNull
  public final LinearLayout llDetail;

  /**
   * The four text fields are declared as TypefaceTextView. The matching views in the layout must
   * be that class or a subclass, or bind fails with ClassCastException when assigning the lookup
   * result.
   */
  @NonNull
  public final TypefaceTextView tvDate;

  @NonNull
  public final TypefaceTextView tvTotalCommission;

  @NonNull
  public final TypefaceTextView tvTotalTransaction;

  @NonNull
  public final TypefaceTextView tvTotalTransactionValue;

  private ItemCommissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShowDetail,
      @NonNull LinearLayout llChildContainer, @NonNull LinearLayout llDetail,
      @NonNull TypefaceTextView tvDate, @NonNull TypefaceTextView tvTotalCommission,
      @NonNull TypefaceTextView tvTotalTransaction, @NonNull TypefaceTextView tvTotalTransactionValue) {
    this.rootView = rootView;
    this.ivShowDetail = ivShowDetail;
    this.llChildContainer = llChildContainer;
    this.llDetail = llDetail;
    this.tvDate = tvDate;
    this.tvTotalCommission = tvTotalCommission;
    this.tvTotalTransaction = tvTotalTransaction;
    this.tvTotalTransactionValue = tvTotalTransactionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent and no attach, the root's XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so the inflater always returns the layout root. The
    // manual addView handles attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A missing llDetail, for instance, breaks out after ivShowDetail and llChildContainer
    // succeed, leaving id set to R.id.llDetail for the message below.
    missingId: {
      id = R.id.ivShowDetail;
      ImageView ivShowDetail = rootView.findViewById(id);
      if (ivShowDetail == null) {
        break missingId;
      }

      id = R.id.llChildContainer;
      LinearLayout llChildContainer = rootView.findViewById(id);
      if (llChildContainer == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TypefaceTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTotalCommission;
      TypefaceTextView tvTotalCommission = rootView.findViewById(id);
      if (tvTotalCommission == null) {
        break missingId;
      }

      id = R.id.tvTotalTransaction;
      TypefaceTextView tvTotalTransaction = rootView.findViewById(id);
      if (tvTotalTransaction == null) {
        break missingId;
      }

      id = R.id.tvTotalTransactionValue;
      TypefaceTextView tvTotalTransactionValue = rootView.findViewById(id);
      if (tvTotalTransactionValue == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ItemCommissionBinding((LinearLayout) rootView, ivShowDetail, llChildContainer,
          llDetail, tvDate, tvTotalCommission, tvTotalTransaction, tvTotalTransactionValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces the layout mismatch at bind time, with the resource name in the message, instead of
    // leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
