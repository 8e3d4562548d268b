/*
 * Collects the views of activity_transaction_summary into final public fields: RelativeLayouts,
 * CardViews, ImageViews, two ProgressBars, a CoordinatorLayout, a ConstraintLayout, several
 * TextViews, a RecyclerView and one untyped View. Unlike the toolbar-based bindings, each field
 * here is the raw view, with no nested binding. inflate inflates detached, optionally attaches the
 * root to parent and calls bind. bind checks the twenty-three ids one after another and only
 * constructs the holder once all are present. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityTransactionSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, not Button, so bind's cast requires date_spinner_button to be
   * declared as a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout dateSpinnerButton;

  @NonNull
  public final ImageView downIcon;

  @NonNull
  public final RelativeLayout downloadButton;

  @NonNull
  public final CoordinatorLayout functionCoordinator;

  /**
   * The active and inactive cards are both required, so bind fails if either id is absent from the
   * layout, even though a hidden view would still be found.
   */
  @NonNull
  public final CardView loudspeakerButtonActive;

  @NonNull
  public final CardView loudspeakerButtonInactive;

  @NonNull
  public final ImageView loudspeakerIcon;

  @NonNull
  public final ConstraintLayout loudspeakerMessageActive;

  @NonNull
  public final CardView loudspeakerMessageCard;

  /**
   * Two separate ProgressBar fields, resolved from main_progress and progress_bar; they are
   * distinct views with distinct ids.
   */
  @NonNull
  public final ProgressBar mainProgress;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView progressCard;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final CardView selectorCard;

  @NonNull
  public final TextView spinnerDates;

  /**
   * The four spinner items are checked in alphabetical order of their ids, not numeric order:
   * spinner_item_four, then one, three and two. A missing spinner_item_one is therefore reported
   * after a missing spinner_item_four.
   */
  @NonNull
  public final TextView spinnerItemFour;

  @NonNull
  public final TextView spinnerItemOne;

  @NonNull
  public final TextView spinnerItemThree;

  @NonNull
  public final TextView spinnerItemTwo;

  @NonNull
  public final TextView transactionSummaryError;

  @NonNull
  public final RecyclerView transactionSummaryRecycler;

  /**
   * Kept as a plain View, so bind does no cast and any widget declared as translucent_view
   * satisfies it.
   */
  @NonNull
  public final View translucentView;

  /**
   * The constructor is private, so instances come only from bind, which passes it only non-null
   * views.
   */
  private ActivityTransactionSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dateSpinnerButton, @NonNull ImageView downIcon,
      @NonNull RelativeLayout downloadButton, @NonNull CoordinatorLayout functionCoordinator,
      @NonNull CardView loudspeakerButtonActive, @NonNull CardView loudspeakerButtonInactive,
      @NonNull ImageView loudspeakerIcon,
      @NonNull ConstraintLayout loudspeakerMessageActive, @NonNull CardView loudspeakerMessageCard,
      @NonNull ProgressBar mainProgress, @NonNull TextView pageTitle,
      @NonNull ProgressBar progressBar, @NonNull CardView progressCard,
      @NonNull TextView progressText, @NonNull CardView selectorCard,
      @NonNull TextView spinnerDates, @NonNull TextView spinnerItemFour,
      @NonNull TextView spinnerItemOne, @NonNull TextView spinnerItemThree,
      @NonNull TextView spinnerItemTwo, @NonNull TextView transactionSummaryError,
      @NonNull RecyclerView transactionSummaryRecycler, @NonNull View translucentView) {
    this.rootView = rootView;
    this.dateSpinnerButton = dateSpinnerButton;
    this.downIcon = downIcon;
    this.downloadButton = downloadButton;
    this.functionCoordinator = functionCoordinator;
    this.loudspeakerButtonActive = loudspeakerButtonActive;
    this.loudspeakerButtonInactive = loudspeakerButtonInactive;
    this.loudspeakerIcon = loudspeakerIcon;
    this.loudspeakerMessageActive = loudspeakerMessageActive;
    this.loudspeakerMessageCard = loudspeakerMessageCard;
    this.mainProgress = mainProgress;
    this.pageTitle = pageTitle;
    this.progressBar = progressBar;
    this.progressCard = progressCard;
    this.progressText = progressText;
    this.selectorCard = selectorCard;
    this.spinnerDates = spinnerDates;
    this.spinnerItemFour = spinnerItemFour;
    this.spinnerItemOne = spinnerItemOne;
    this.spinnerItemThree = spinnerItemThree;
    this.spinnerItemTwo = spinnerItemTwo;
    this.transactionSummaryError = transactionSummaryError;
    this.transactionSummaryRecycler = transactionSummaryRecycler;
    this.translucentView = translucentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root; with true it would return parent, and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_transaction_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the ids; if both down_icon and spinner_dates are
      // absent, the message names down_icon because that check comes first.
      id = R.id.date_spinner_button;
      RelativeLayout dateSpinnerButton = (RelativeLayout) rootView.findViewById(id);
      if (dateSpinnerButton == null) {
        break missingId;
      }

      id = R.id.down_icon;
      ImageView downIcon = (ImageView) rootView.findViewById(id);
      if (downIcon == null) {
        break missingId;
      }

      id = R.id.download_button;
      RelativeLayout downloadButton = (RelativeLayout) rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.function_coordinator;
      CoordinatorLayout functionCoordinator = (CoordinatorLayout) rootView.findViewById(id);
      if (functionCoordinator == null) {
        break missingId;
      }

      id = R.id.loudspeaker_button_active;
      CardView loudspeakerButtonActive = (CardView) rootView.findViewById(id);
      if (loudspeakerButtonActive == null) {
        break missingId;
      }

      id = R.id.loudspeaker_button_inactive;
      CardView loudspeakerButtonInactive = (CardView) rootView.findViewById(id);
      if (loudspeakerButtonInactive == null) {
        break missingId;
      }

      id = R.id.loudspeaker_icon;
      ImageView loudspeakerIcon = (ImageView) rootView.findViewById(id);
      if (loudspeakerIcon == null) {
        break missingId;
      }

      id = R.id.loudspeaker_message_active;
      // The cast requires loudspeaker_message_active to be a ConstraintLayout, a stricter type
      // than the CardView siblings nearby.
      ConstraintLayout loudspeakerMessageActive = (ConstraintLayout) rootView.findViewById(id);
      if (loudspeakerMessageActive == null) {
        break missingId;
      }

      id = R.id.loudspeaker_message_card;
      CardView loudspeakerMessageCard = (CardView) rootView.findViewById(id);
      if (loudspeakerMessageCard == null) {
        break missingId;
      }

      id = R.id.main_progress;
      ProgressBar mainProgress = (ProgressBar) rootView.findViewById(id);
      if (mainProgress == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = (TextView) rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_card;
      CardView progressCard = (CardView) rootView.findViewById(id);
      if (progressCard == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = (TextView) rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.selector_card;
      CardView selectorCard = (CardView) rootView.findViewById(id);
      if (selectorCard == null) {
        break missingId;
      }

      id = R.id.spinner_dates;
      TextView spinnerDates = (TextView) rootView.findViewById(id);
      if (spinnerDates == null) {
        break missingId;
      }

      id = R.id.spinner_item_four;
      TextView spinnerItemFour = (TextView) rootView.findViewById(id);
      if (spinnerItemFour == null) {
        break missingId;
      }

      id = R.id.spinner_item_one;
      TextView spinnerItemOne = (TextView) rootView.findViewById(id);
      if (spinnerItemOne == null) {
        break missingId;
      }

      id = R.id.spinner_item_three;
      TextView spinnerItemThree = (TextView) rootView.findViewById(id);
      if (spinnerItemThree == null) {
        break missingId;
      }

      id = R.id.spinner_item_two;
      TextView spinnerItemTwo = (TextView) rootView.findViewById(id);
      if (spinnerItemTwo == null) {
        break missingId;
      }

      id = R.id.transaction_summary_error;
      TextView transactionSummaryError = (TextView) rootView.findViewById(id);
      if (transactionSummaryError == null) {
        break missingId;
      }

      // Only the order of checks decides which id is reported, so reordering them changes the
      // error text but not which layouts bind.
      id = R.id.transaction_summary_recycler;
      RecyclerView transactionSummaryRecycler = (RecyclerView) rootView.findViewById(id);
      if (transactionSummaryRecycler == null) {
        break missingId;
      }

      id = R.id.translucent_view;
      View translucentView = rootView.findViewById(id);
      if (translucentView == null) {
        break missingId;
      }

      // Many arguments share the type TextView or CardView, so swapping two of them still compiles
      // but points fields at the wrong views; the order must follow the constructor's parameter
      // list.
      return new ActivityTransactionSummaryBinding((RelativeLayout) rootView, dateSpinnerButton,
          downIcon, downloadButton, functionCoordinator, loudspeakerButtonActive,
          loudspeakerButtonInactive, loudspeakerIcon, loudspeakerMessageActive,
          loudspeakerMessageCard, mainProgress, pageTitle, progressBar, progressCard, progressText,
          selectorCard, spinnerDates, spinnerItemFour, spinnerItemOne, spinnerItemThree,
          spinnerItemTwo, transactionSummaryError, transactionSummaryRecycler, translucentView);
    }
    // getResourceName builds the full resource name from the id of the last lookup, which is the
    // one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
