/*
 * Gives typed access to the twelve child views of the fragment_set_pin_completed layout, among
 * them two cards, two buttons, two icons and two Group helpers. The inflate overloads build the
 * tree and pass its root to bind. bind must find every child view before the private constructor
 * runs, so no instance ever holds a null field. bind can also wrap a tree inflated elsewhere. The
 * fields are final and tied to that one tree for the life of the instance.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

public final class FragmentSetPinCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final CardView failureCard;

  /**
   * A Group is a ConstraintLayout helper that draws nothing itself; its visibility setting is
   * applied to every view it references, so toggling it shows or hides several views at once.
   */
  @NonNull
  public final Group pinFailedGroup;

  @NonNull
  public final TondoCorpTextView pinFailureDesc;

  @NonNull
  public final ImageView pinSetStatusFailIcon;

  @NonNull
  public final ImageView pinSetStatusIcon;

  @NonNull
  public final Group pinSuccessGroup;

  @NonNull
  public final CardView successCard;

  @NonNull
  public final TondoCorpTextView tvPinSetFailStatus;

  @NonNull
  public final TondoCorpTextView tvPinSetStatus;

  @NonNull
  public final TondoCorpTextView txnSuccessFailureDesc;

  private FragmentSetPinCompletedBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnHome,
      @NonNull Button btnRetry, @NonNull CardView failureCard, @NonNull Group pinFailedGroup,
      @NonNull TondoCorpTextView pinFailureDesc, @NonNull ImageView pinSetStatusFailIcon,
      @NonNull ImageView pinSetStatusIcon, @NonNull Group pinSuccessGroup,
      @NonNull CardView successCard, @NonNull TondoCorpTextView tvPinSetFailStatus,
      @NonNull TondoCorpTextView tvPinSetStatus, @NonNull TondoCorpTextView txnSuccessFailureDesc) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnRetry = btnRetry;
    this.failureCard = failureCard;
    this.pinFailedGroup = pinFailedGroup;
    this.pinFailureDesc = pinFailureDesc;
    this.pinSetStatusFailIcon = pinSetStatusFailIcon;
    this.pinSetStatusIcon = pinSetStatusIcon;
    this.pinSuccessGroup = pinSuccessGroup;
    this.successCard = successCard;
    this.tvPinSetFailStatus = tvPinSetFailStatus;
    this.tvPinSetStatus = tvPinSetStatus;
    this.txnSuccessFailureDesc = txnSuccessFailureDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPinCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false builds the root without parent layout params and
    // leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPinCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned view is always this layout's root and
    // never the parent that bind would otherwise receive.
    View root = inflater.inflate(R.layout.fragment_set_pin_completed, parent, false);
    // This branch needs a non-null parent; passing null here makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPinCompletedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the first view that
    // was not found. Example: if pin_success_group is absent, the seven earlier views are found,
    // id holds R.id.pin_success_group when the break runs, and the five later lookups are skipped.
    missingId: {
      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.failure_card;
      CardView failureCard = rootView.findViewById(id);
      if (failureCard == null) {
        break missingId;
      }

      id = R.id.pin_failed_group;
      Group pinFailedGroup = rootView.findViewById(id);
      if (pinFailedGroup == null) {
        break missingId;
      }

      id = R.id.pin_failure_desc;
      // findViewById infers its return type from the variable it is assigned to, so a view with
      // this id but a different class fails right here with ClassCastException instead of
      // returning null.
      TondoCorpTextView pinFailureDesc = rootView.findViewById(id);
      if (pinFailureDesc == null) {
        break missingId;
      }

      id = R.id.pinSetStatusFailIcon;
      ImageView pinSetStatusFailIcon = rootView.findViewById(id);
      if (pinSetStatusFailIcon == null) {
        break missingId;
      }

      id = R.id.pinSetStatusIcon;
      ImageView pinSetStatusIcon = rootView.findViewById(id);
      if (pinSetStatusIcon == null) {
        break missingId;
      }

      id = R.id.pin_success_group;
      Group pinSuccessGroup = rootView.findViewById(id);
      if (pinSuccessGroup == null) {
        break missingId;
      }

      id = R.id.success_card;
      CardView successCard = rootView.findViewById(id);
      if (successCard == null) {
        break missingId;
      }

      id = R.id.tv_pin_set_fail_status;
      TondoCorpTextView tvPinSetFailStatus = rootView.findViewById(id);
      if (tvPinSetFailStatus == null) {
        break missingId;
      }

      id = R.id.tv_pin_set_status;
      TondoCorpTextView tvPinSetStatus = rootView.findViewById(id);
      if (tvPinSetStatus == null) {
        break missingId;
      }

      id = R.id.txn_success_failure_desc;
      TondoCorpTextView txnSuccessFailureDesc = rootView.findViewById(id);
      if (txnSuccessFailureDesc == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the root view itself to be
      // a ConstraintLayout, or it throws ClassCastException.
      return new FragmentSetPinCompletedBinding((ConstraintLayout) rootView, btnHome, btnRetry,
          failureCard, pinFailedGroup, pinFailureDesc, pinSetStatusFailIcon, pinSetStatusIcon,
          pinSuccessGroup, successCard, tvPinSetFailStatus, tvPinSetStatus, txnSuccessFailureDesc);
    }
    // The numeric id is resolved to its full resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
