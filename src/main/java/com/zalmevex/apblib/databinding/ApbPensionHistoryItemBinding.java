/*
 * Binds the apb_pension_history_item layout, a RelativeLayout holding a divider, an image and five
 * text views. inflate creates the layout and passes its root to bind. bind finds each of the seven
 * children by id in a fixed order and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id. All fields are final and set once in
 * the private constructor.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class ApbPensionHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so a view of any class with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivPension;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvStatus;

  private ApbPensionHistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivPension, @NonNull TextView tvDate, @NonNull TextView tvMobileNo,
      @NonNull TextView tvName, @NonNull TextView tvPremium, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivPension = ivPension;
    this.tvDate = tvDate;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvPremium = tvPremium;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApbPensionHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApbPensionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item's own root rather than parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.apb_pension_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApbPensionHistoryItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // Example: if tv_name is missing, id is R.id.tv_name when the break runs, so the exception
    // below names tv_name even if tv_premium is also missing.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_pension;
      ImageView ivPension = rootView.findViewById(id);
      if (ivPension == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      TextView tvMobileNo = rootView.findViewById(id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = rootView.findViewById(id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for any other root type.
      return new ApbPensionHistoryItemBinding((RelativeLayout) rootView, divider, ivPension,
          tvDate, tvMobileNo, tvName, tvPremium, tvStatus);
    }
    // getResourceName gives the id's full name, of the form package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
