/*
 * Binds the fragment_my_earnings layout, whose root is a NestedScrollView, to 22 final fields:
 * three cards, seven buttons, six text views, two progress bars, a BarChart, a RecyclerView and
 * two layouts. Both inflate overloads inflate the layout and pass its root to bind, the only way
 * to build an instance since the constructor is private. bind looks up every id in a fixed order
 * and either returns a complete binding or throws naming the first id that was absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.github.mikephil.charting.charts.BarChart;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and filled once, so a binding always points at the view objects bind found.
 * Binding a newly inflated view needs a new instance.
 */
public final class FragmentMyEarningsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardMainEarnings;

  @NonNull
  public final CardView cardTransaction;

  @NonNull
  public final CardView cardWeekEarnings;

  @NonNull
  public final AppCompatTextView commissionHistoryError;

  @NonNull
  public final AppCompatTextView earningsTextview;

  /**
   * BarChart is the chart library's view; its lookup in bind throws ClassCastException if the
   * graph_bar view is of another class.
   */
  @NonNull
  public final BarChart graphBar;

  @NonNull
  public final ProgressBar graphProgress;

  @NonNull
  public final ProgressBar historyProgress;

  @NonNull
  public final AppCompatButton monthsEarningButton;

  @NonNull
  public final RelativeLayout recylerLayout;

  @NonNull
  public final AppCompatButton reportBtn;

  @NonNull
  public final LinearLayoutCompat selectorButtonsLayout;

  @NonNull
  public final AppCompatButton todaysEarningButton;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here, and the list
   * shows nothing until the caller attaches them.
   */
  @NonNull
  public final RecyclerView transactionRecycler;

  @NonNull
  public final AppCompatButton transactionSummaryBtn;

  @NonNull
  public final AppCompatTextView tvCardSubTitle;

  @NonNull
  public final AppCompatTextView tvGraphTitle;

  @NonNull
  public final AppCompatTextView tvPageTitle;

  @NonNull
  public final AppCompatTextView tvTransactionTitle;

  @NonNull
  public final AppCompatButton viewMoreBtn;

  @NonNull
  public final AppCompatButton weekEarningButton;

  @NonNull
  public final AppCompatButton yesterdaysEarningButton;

  /**
   * Private and reached only from bind, after each of the 22 views has been found non-null.
   */
  private FragmentMyEarningsBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardMainEarnings, @NonNull CardView cardTransaction,
      @NonNull CardView cardWeekEarnings, @NonNull AppCompatTextView commissionHistoryError,
      @NonNull AppCompatTextView earningsTextview, @NonNull BarChart graphBar,
      @NonNull ProgressBar graphProgress, @NonNull ProgressBar historyProgress,
      @NonNull AppCompatButton monthsEarningButton, @NonNull RelativeLayout recylerLayout,
      @NonNull AppCompatButton reportBtn, @NonNull LinearLayoutCompat selectorButtonsLayout,
      @NonNull AppCompatButton todaysEarningButton, @NonNull RecyclerView transactionRecycler,
      @NonNull AppCompatButton transactionSummaryBtn, @NonNull AppCompatTextView tvCardSubTitle,
      @NonNull AppCompatTextView tvGraphTitle, @NonNull AppCompatTextView tvPageTitle,
      @NonNull AppCompatTextView tvTransactionTitle, @NonNull AppCompatButton viewMoreBtn,
      @NonNull AppCompatButton weekEarningButton, @NonNull AppCompatButton yesterdaysEarningButton) {
    this.rootView = rootView;
    this.cardMainEarnings = cardMainEarnings;
    this.cardTransaction = cardTransaction;
    this.cardWeekEarnings = cardWeekEarnings;
    this.commissionHistoryError = commissionHistoryError;
    this.earningsTextview = earningsTextview;
    this.graphBar = graphBar;
    this.graphProgress = graphProgress;
    this.historyProgress = historyProgress;
    this.monthsEarningButton = monthsEarningButton;
    this.recylerLayout = recylerLayout;
    this.reportBtn = reportBtn;
    this.selectorButtonsLayout = selectorButtonsLayout;
    this.todaysEarningButton = todaysEarningButton;
    this.transactionRecycler = transactionRecycler;
    this.transactionSummaryBtn = transactionSummaryBtn;
    this.tvCardSubTitle = tvCardSubTitle;
    this.tvGraphTitle = tvGraphTitle;
    this.tvPageTitle = tvPageTitle;
    this.tvTransactionTitle = tvTransactionTitle;
    this.viewMoreBtn = viewMoreBtn;
    this.weekEarningButton = weekEarningButton;
    this.yesterdaysEarningButton = yesterdaysEarningButton;
  }

  /**
   * Typed as NestedScrollView, the class bind casts the root to, so callers get scroll methods
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's own layout_* attributes produce no LayoutParams until
   * the view is added somewhere.
   */
  @NonNull
  public static FragmentMyEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only lets the inflater build LayoutParams for the root. Inflating with
   * false and adding afterward keeps the return value the layout root rather than parent.
   */
  @NonNull
  public static FragmentMyEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_earnings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyEarningsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Any break leaves this block and skips the return, so control reaches the constructor only
    // when all 22 lookups returned non-null.
    missingId: {
      id = R.id.card_main_earnings;
      // findViewById checks rootView itself and its descendants. The result is cast to the
      // declared type at assignment, so a wrong widget class throws ClassCastException rather than
      // taking the missing-id path.
      CardView cardMainEarnings = rootView.findViewById(id);
      if (cardMainEarnings == null) {
        break missingId;
      }

      id = R.id.card_transaction;
      CardView cardTransaction = rootView.findViewById(id);
      if (cardTransaction == null) {
        break missingId;
      }

      id = R.id.card_week_earnings;
      CardView cardWeekEarnings = rootView.findViewById(id);
      if (cardWeekEarnings == null) {
        break missingId;
      }

      id = R.id.commission_history_error;
      AppCompatTextView commissionHistoryError = rootView.findViewById(id);
      if (commissionHistoryError == null) {
        break missingId;
      }

      id = R.id.earnings_textview;
      AppCompatTextView earningsTextview = rootView.findViewById(id);
      if (earningsTextview == null) {
        break missingId;
      }

      id = R.id.graph_bar;
      BarChart graphBar = rootView.findViewById(id);
      if (graphBar == null) {
        break missingId;
      }

      id = R.id.graph_progress;
      ProgressBar graphProgress = rootView.findViewById(id);
      if (graphProgress == null) {
        break missingId;
      }

      id = R.id.history_progress;
      ProgressBar historyProgress = rootView.findViewById(id);
      if (historyProgress == null) {
        break missingId;
      }

      id = R.id.months_earning_button;
      AppCompatButton monthsEarningButton = rootView.findViewById(id);
      if (monthsEarningButton == null) {
        break missingId;
      }

      id = R.id.recyler_layout;
      RelativeLayout recylerLayout = rootView.findViewById(id);
      if (recylerLayout == null) {
        break missingId;
      }

      id = R.id.report_btn;
      AppCompatButton reportBtn = rootView.findViewById(id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.selector_buttons_layout;
      LinearLayoutCompat selectorButtonsLayout = rootView.findViewById(id);
      if (selectorButtonsLayout == null) {
        break missingId;
      }

      id = R.id.todays_earning_button;
      AppCompatButton todaysEarningButton = rootView.findViewById(id);
      if (todaysEarningButton == null) {
        break missingId;
      }

      id = R.id.transaction_recycler;
      RecyclerView transactionRecycler = rootView.findViewById(id);
      if (transactionRecycler == null) {
        break missingId;
      }

      id = R.id.transaction_summary_btn;
      AppCompatButton transactionSummaryBtn = rootView.findViewById(id);
      if (transactionSummaryBtn == null) {
        break missingId;
      }

      id = R.id.tv_card_sub_title;
      AppCompatTextView tvCardSubTitle = rootView.findViewById(id);
      if (tvCardSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_graph_title;
      AppCompatTextView tvGraphTitle = rootView.findViewById(id);
      if (tvGraphTitle == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      AppCompatTextView tvPageTitle = rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_title;
      AppCompatTextView tvTransactionTitle = rootView.findViewById(id);
      if (tvTransactionTitle == null) {
        break missingId;
      }

      id = R.id.view_more_btn;
      AppCompatButton viewMoreBtn = rootView.findViewById(id);
      if (viewMoreBtn == null) {
        break missingId;
      }

      id = R.id.week_earning_button;
      AppCompatButton weekEarningButton = rootView.findViewById(id);
      if (weekEarningButton == null) {
        break missingId;
      }

      id = R.id.yesterdays_earning_button;
      AppCompatButton yesterdaysEarningButton = rootView.findViewById(id);
      if (yesterdaysEarningButton == null) {
        break missingId;
      }

      // The NestedScrollView cast comes last, after all children were found; a root of another
      // type throws ClassCastException here.
      return new FragmentMyEarningsBinding((NestedScrollView) rootView, cardMainEarnings,
          cardTransaction, cardWeekEarnings, commissionHistoryError, earningsTextview, graphBar,
          graphProgress, historyProgress, monthsEarningButton, recylerLayout, reportBtn,
          selectorButtonsLayout, todaysEarningButton, transactionRecycler, transactionSummaryBtn,
          tvCardSubTitle, tvGraphTitle, tvPageTitle, tvTransactionTitle, viewMoreBtn,
          weekEarningButton, yesterdaysEarningButton);
    }
    // Lookups follow field order, so when several views are absent only the first is named. For
    // example, if both graph_progress and view_more_btn are gone, the break at graph_progress
    // leaves id on it and the message ends in id/graph_progress. getResourceName expands the int
    // to its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever holds a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
