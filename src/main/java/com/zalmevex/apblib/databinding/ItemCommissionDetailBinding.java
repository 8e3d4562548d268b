/*
 * Holds typed references to the views of the commission detail row layout, whose root is a
 * LinearLayout with four TypefaceTextView children. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds each child by id in a fixed order and either returns a fully
 * filled binding or throws, naming the first id it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemCommissionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, because bind casts the root view itself instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TypefaceTextView tvAmount;

  @NonNull
  public final TypefaceTextView tvCommission;

  @NonNull
  public final TypefaceTextView tvCustomerNumber;

  @NonNull
  public final TypefaceTextView tvTime;

  private ItemCommissionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull TypefaceTextView tvAmount,
      @NonNull TypefaceTextView tvCommission, @NonNull TypefaceTextView tvCustomerNumber,
      @NonNull TypefaceTextView tvTime) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvAmount = tvAmount;
    this.tvCommission = tvCommission;
    this.tvCustomerNumber = tvCustomerNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no parent to build layout params for the root
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. attachToRoot
    // stays false so that inflate returns the row view itself rather than the parent, which is
    // what bind must receive. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_commission_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommissionDetailBinding bind(@NonNull View rootView) {
    // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException before
    // any child id is checked.
    LinearLayout llMain = (LinearLayout) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvAmount;
      TypefaceTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TypefaceTextView tvCommission = rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvCustomerNumber;
      TypefaceTextView tvCustomerNumber = rootView.findViewById(id);
      if (tvCustomerNumber == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TypefaceTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemCommissionDetailBinding((LinearLayout) rootView, llMain, tvAmount,
          tvCommission, tvCustomerNumber, tvTime);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // tvAmount is found but tvCommission is not, the message names the tvCommission resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
