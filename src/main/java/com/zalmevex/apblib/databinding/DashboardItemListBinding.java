/*
 * Gives typed access to five views of the dashboard_item_list layout: a card, an arrow image, an
 * icon image, a RelativeLayout and a title. Callers get an instance from either inflate overload,
 * which inflates detached, attaches to parent only on request, then calls bind. bind resolves each
 * id in turn and breaks out at the first absent view, so the exception names exactly that id. It
 * only builds the object once all five are found and the root is cast to LinearLayoutCompat.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class DashboardItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cardDeposit;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Declared as RelativeLayout, so the view with id ll_main must be one, or the lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DashboardItemListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cardDeposit, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivIcon, @NonNull RelativeLayout llMain,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardDeposit = cardDeposit;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.llMain = llMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardItemListBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds the one not found.
    int id;
    // The labeled block stands in for five nested null checks. Each failed lookup jumps past it
    // with id still set to the id just tried. Example: if iv_icon is missing, card_deposit and
    // iv_arrow are found, id is R.id.iv_icon, and the exception names iv_icon without ll_main or
    // tv_title being looked up.
    missingId: {
      id = R.id.card_deposit;
      CardView cardDeposit = rootView.findViewById(id);
      if (cardDeposit == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_main;
      RelativeLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All lookups passed; the root must still be a LinearLayoutCompat or this cast throws
      // ClassCastException.
      return new DashboardItemListBinding((LinearLayoutCompat) rootView, cardDeposit, ivArrow,
          ivIcon, llMain, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
