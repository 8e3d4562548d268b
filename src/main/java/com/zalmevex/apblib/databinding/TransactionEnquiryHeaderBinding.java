/*
 * Wraps one inflated transaction_enquiry_header layout and exposes its sixteen child views as
 * typed final fields. An instance comes either from inflate, which builds the view tree with a
 * LayoutInflater and then calls bind, or from bind on a tree the caller already has. bind resolves
 * every child by id in a fixed order and stops at the first absent one, so a returned instance
 * never holds a null field. The root is reached only through getRoot.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The constructor is private, so every instance passes through bind, which is where all fields are
 * checked for non-null.
 */
public final class TransactionEnquiryHeaderBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Each public view field holds the view whose id matches, as found by findViewById, which can be
   * the root itself. It stays fixed for the life of this object.
   */
  public final TypefaceTextView amountPaidParent;

  public final TypefaceTextView amountPaidTxt;

  public final AppCompatImageView anchorImg;

  public final LinearLayout detailContainerParent;

  public final ProgressBar detailProgressView;

  public final LinearLayout detailView;

  public final TypefaceTextView purposeBenefitTxt;

  public final TypefaceTextView retryButton;

  public final FrameLayout transactionEnquiryHeaderContainer;

  public final LinearLayout transactionEnquiryTopHeader;

  public final TypefaceTextView transactionIdParent;

  public final TypefaceTextView transactionIdTxt;

  public final AppCompatImageView transactionImg;

  public final ProgressBar transactionProgress;

  public final TypefaceTextView transactionSubTitleTxt;

  public final TypefaceTextView transactionTitleTxt;

  /**
   * Stores the references without checking them; bind is the only caller and has already rejected
   * nulls.
   */
  private TransactionEnquiryHeaderBinding(CoordinatorLayout rootView,
      TypefaceTextView amountPaidParent, TypefaceTextView amountPaidTxt,
      AppCompatImageView anchorImg, LinearLayout detailContainerParent,
      ProgressBar detailProgressView, LinearLayout detailView,
      TypefaceTextView purposeBenefitTxt, TypefaceTextView retryButton,
      FrameLayout transactionEnquiryHeaderContainer,
      LinearLayout transactionEnquiryTopHeader,
      TypefaceTextView transactionIdParent, TypefaceTextView transactionIdTxt,
      AppCompatImageView transactionImg, ProgressBar transactionProgress,
      TypefaceTextView transactionSubTitleTxt,
      TypefaceTextView transactionTitleTxt) {
    this.rootView = rootView;
    this.amountPaidParent = amountPaidParent;
    this.amountPaidTxt = amountPaidTxt;
    this.anchorImg = anchorImg;
    this.detailContainerParent = detailContainerParent;
    this.detailProgressView = detailProgressView;
    this.detailView = detailView;
    this.purposeBenefitTxt = purposeBenefitTxt;
    this.retryButton = retryButton;
    this.transactionEnquiryHeaderContainer = transactionEnquiryHeaderContainer;
    this.transactionEnquiryTopHeader = transactionEnquiryTopHeader;
    this.transactionIdParent = transactionIdParent;
    this.transactionIdTxt = transactionIdTxt;
    this.transactionImg = transactionImg;
    this.transactionProgress = transactionProgress;
    this.transactionSubTitleTxt = transactionSubTitleTxt;
    this.transactionTitleTxt = transactionTitleTxt;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not turned into layout
   * params. A caller that adds the root to a container later gets default params from addView
   * unless it sets its own.
   */
  public static TransactionEnquiryHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TransactionEnquiryHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent
    // instead of the layout root, and bind needs the root. A given parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.transaction_enquiry_header, parent, false);
    // Attaching is done here, after inflation; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that already holds this layout, not only one made by inflate. The tree
   * must contain all sixteen ids, and its root must be a CoordinatorLayout or the cast at the
   * return throws ClassCastException.
   */
  public static TransactionEnquiryHeaderBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, with id still holding
    // the lookup that failed; that is why id is declared outside the block.
    missingId: {
      // id is set before each lookup, so the order of these steps decides which id is reported
      // when several are absent. A view of the wrong type under an id fails at the assignment with
      // ClassCastException instead.
      id = R.id.amountPaidParent;
      TypefaceTextView amountPaidParent = rootView.findViewById(id);
      if (amountPaidParent == null) {
        break missingId;
      }

      id = R.id.amountPaidTxt;
      TypefaceTextView amountPaidTxt = rootView.findViewById(id);
      if (amountPaidTxt == null) {
        break missingId;
      }

      id = R.id.anchorImg;
      AppCompatImageView anchorImg = rootView.findViewById(id);
      if (anchorImg == null) {
        break missingId;
      }

      id = R.id.detailContainerParent;
      LinearLayout detailContainerParent = rootView.findViewById(id);
      if (detailContainerParent == null) {
        break missingId;
      }

      id = R.id.detailProgressView;
      ProgressBar detailProgressView = rootView.findViewById(id);
      if (detailProgressView == null) {
        break missingId;
      }

      id = R.id.detailView;
      LinearLayout detailView = rootView.findViewById(id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.purposeBenefitTxt;
      TypefaceTextView purposeBenefitTxt = rootView.findViewById(id);
      if (purposeBenefitTxt == null) {
        break missingId;
      }

      id = R.id.retryButton;
      TypefaceTextView retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.transactionEnquiryHeaderContainer;
      FrameLayout transactionEnquiryHeaderContainer = rootView.findViewById(id);
      if (transactionEnquiryHeaderContainer == null) {
        break missingId;
      }

      id = R.id.transactionEnquiryTopHeader;
      LinearLayout transactionEnquiryTopHeader = rootView.findViewById(id);
      if (transactionEnquiryTopHeader == null) {
        break missingId;
      }

      id = R.id.transactionIdParent;
      TypefaceTextView transactionIdParent = rootView.findViewById(id);
      if (transactionIdParent == null) {
        break missingId;
      }

      id = R.id.transactionIdTxt;
      TypefaceTextView transactionIdTxt = rootView.findViewById(id);
      if (transactionIdTxt == null) {
        break missingId;
      }

      id = R.id.transactionImg;
      AppCompatImageView transactionImg = rootView.findViewById(id);
      if (transactionImg == null) {
        break missingId;
      }

      id = R.id.transactionProgress;
      ProgressBar transactionProgress = rootView.findViewById(id);
      if (transactionProgress == null) {
        break missingId;
      }

      id = R.id.transactionSubTitleTxt;
      TypefaceTextView transactionSubTitleTxt = rootView.findViewById(id);
      if (transactionSubTitleTxt == null) {
        break missingId;
      }

      id = R.id.transactionTitleTxt;
      TypefaceTextView transactionTitleTxt = rootView.findViewById(id);
      if (transactionTitleTxt == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The root cast comes last, so a
      // missing child is reported before a wrong root type.
      return new TransactionEnquiryHeaderBinding((CoordinatorLayout) rootView, amountPaidParent,
          amountPaidTxt, anchorImg, detailContainerParent, detailProgressView, detailView,
          purposeBenefitTxt, retryButton, transactionEnquiryHeaderContainer,
          transactionEnquiryTopHeader, transactionIdParent, transactionIdTxt, transactionImg,
          transactionProgress, transactionSubTitleTxt, transactionTitleTxt);
    }
    // Example: if retryButton is absent and the seven ids before it are found, id holds
    // R.id.retryButton, and getResourceName gives its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
