/*
 * Holds typed references to the twelve views of the activity_commission_history_pager layout,
 * whose root is a ConstraintLayout. The views are a ViewPager2, four page indicator text views,
 * two arrow ImageViews with their RelativeLayout, a CardView, a NestedScrollView, an indicator
 * LinearLayout and a title. Both inflate overloads inflate the layout and pass the root to bind,
 * which checks the children in alphabetical order of their ids and throws on the first that is
 * missing. The binding only collects references and does not connect the pager to the indicators
 * or the arrows.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCommissionHistoryPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound separately from buttonLeft and buttonRight, so code can show or hide the whole arrow
   * group through this one reference.
   */
  @NonNull
  public final RelativeLayout arrowLayouts;

  @NonNull
  public final ImageView buttonLeft;

  @NonNull
  public final ImageView buttonRight;

  @NonNull
  public final CardView cardTransaction;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The four indicators are separate fields rather than a list, so code that updates them for each
   * page must name each one. A fifth indicator would need its own field, constructor parameter and
   * lookup in bind.
   */
  @NonNull
  public final TextView pageIndicator1;

  @NonNull
  public final TextView pageIndicator2;

  @NonNull
  public final TextView pageIndicator3;

  @NonNull
  public final TextView pageIndicator4;

  /**
   * bind only checks that the pager is present; it sets no adapter, page or callback on it.
   */
  @NonNull
  public final ViewPager2 pagedResult;

  @NonNull
  public final TextView tvTransactionTitle;

  /**
   * Private, so an instance comes only from bind, after all twelve children have been found.
   */
  private ActivityCommissionHistoryPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout arrowLayouts, @NonNull ImageView buttonLeft,
      @NonNull ImageView buttonRight, @NonNull CardView cardTransaction,
      @NonNull LinearLayout indicatorLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView pageIndicator1, @NonNull TextView pageIndicator2,
      @NonNull TextView pageIndicator3, @NonNull TextView pageIndicator4,
      @NonNull ViewPager2 pagedResult, @NonNull TextView tvTransactionTitle) {
    this.rootView = rootView;
    this.arrowLayouts = arrowLayouts;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.cardTransaction = cardTransaction;
    this.indicatorLayout = indicatorLayout;
    this.nestedScrollView = nestedScrollView;
    this.pageIndicator1 = pageIndicator1;
    this.pageIndicator2 = pageIndicator2;
    this.pageIndicator3 = pageIndicator3;
    this.pageIndicator4 = pageIndicator4;
    this.pagedResult = pagedResult;
    this.tvTransactionTitle = tvTransactionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionHistoryPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionHistoryPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the attachToParent flag alone decides whether parent.addView
    // is called, and that flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_commission_history_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommissionHistoryPagerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Order is alphabetical by id. If arrow_layouts and button_left are both missing, only
      // arrow_layouts appears in the message.
      id = R.id.arrow_layouts;
      RelativeLayout arrowLayouts = rootView.findViewById(id);
      if (arrowLayouts == null) {
        break missingId;
      }

      id = R.id.button_left;
      ImageView buttonLeft = rootView.findViewById(id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_right;
      ImageView buttonRight = rootView.findViewById(id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.card_transaction;
      CardView cardTransaction = rootView.findViewById(id);
      if (cardTransaction == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = rootView.findViewById(id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The indicators are checked from 1 to 4, so a layout that defines only three of them fails
      // with page_indicator_4 as the missing id.
      id = R.id.page_indicator_1;
      TextView pageIndicator1 = rootView.findViewById(id);
      if (pageIndicator1 == null) {
        break missingId;
      }

      id = R.id.page_indicator_2;
      TextView pageIndicator2 = rootView.findViewById(id);
      if (pageIndicator2 == null) {
        break missingId;
      }

      id = R.id.page_indicator_3;
      TextView pageIndicator3 = rootView.findViewById(id);
      if (pageIndicator3 == null) {
        break missingId;
      }

      id = R.id.page_indicator_4;
      TextView pageIndicator4 = rootView.findViewById(id);
      if (pageIndicator4 == null) {
        break missingId;
      }

      id = R.id.paged_result;
      ViewPager2 pagedResult = rootView.findViewById(id);
      if (pagedResult == null) {
        break missingId;
      }

      id = R.id.tv_transaction_title;
      TextView tvTransactionTitle = rootView.findViewById(id);
      if (tvTransactionTitle == null) {
        break missingId;
      }

      // Reached after all twelve lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityCommissionHistoryPagerBinding((ConstraintLayout) rootView, arrowLayouts,
          buttonLeft, buttonRight, cardTransaction, indicatorLayout, nestedScrollView, pageIndicator1,
          pageIndicator2, pageIndicator3, pageIndicator4, pagedResult, tvTransactionTitle);
    }
    // Names the id whose lookup failed, in resource-name form rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
