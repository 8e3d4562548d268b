/*
 * Binds the bc_ajent_visitor_view_item layout, a CardView root holding a RatingBar and ten text
 * views of the BoldTextView and RegulerTextView types. inflate creates the layout and passes the
 * root to bind. bind looks up all eleven children by id in a fixed order and builds the binding
 * through the private constructor only when every one is found. On the first miss it throws a
 * NullPointerException naming that id, so every public field of a returned binding is non-null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.BoldTextView;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class BcAjentVisitorViewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final BoldTextView tvBcDate;

  @NonNull
  public final BoldTextView tvBcDest;

  @NonNull
  public final BoldTextView tvBcEmpo;

  @NonNull
  public final BoldTextView tvBcFeedbacks;

  @NonNull
  public final BoldTextView tvBcMobile;

  @NonNull
  public final BoldTextView tvBcName;

  @NonNull
  public final BoldTextView tvBcOrg;

  @NonNull
  public final BoldTextView tvBcTime;

  @NonNull
  public final RegulerTextView tvEntryCount;

  @NonNull
  public final RegulerTextView tvLblEmpoId;

  /**
   * Private, so a binding is built only by bind after all eleven lookups succeed; the arguments
   * follow the same order as the lookups.
   */
  private BcAjentVisitorViewItemBinding(@NonNull CardView rootView, @NonNull RatingBar ratingBar,
      @NonNull BoldTextView tvBcDate, @NonNull BoldTextView tvBcDest, @NonNull BoldTextView tvBcEmpo,
      @NonNull BoldTextView tvBcFeedbacks, @NonNull BoldTextView tvBcMobile,
      @NonNull BoldTextView tvBcName, @NonNull BoldTextView tvBcOrg, @NonNull BoldTextView tvBcTime,
      @NonNull RegulerTextView tvEntryCount, @NonNull RegulerTextView tvLblEmpoId) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvBcDate = tvBcDate;
    this.tvBcDest = tvBcDest;
    this.tvBcEmpo = tvBcEmpo;
    this.tvBcFeedbacks = tvBcFeedbacks;
    this.tvBcMobile = tvBcMobile;
    this.tvBcName = tvBcName;
    this.tvBcOrg = tvBcOrg;
    this.tvBcTime = tvBcTime;
    this.tvEntryCount = tvEntryCount;
    this.tvLblEmpoId = tvLblEmpoId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BcAjentVisitorViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BcAjentVisitorViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the card's own root rather than parent; a true
    // attachToParent calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.bc_ajent_visitor_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BcAjentVisitorViewItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // Example: if tv_bc_org is absent, the first seven lookups succeed, id becomes R.id.tv_bc_org,
    // and the break reaches the throw with that id; the later views are never looked up.
    missingId: {
      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_bc_date;
      // Each result is cast to its local variable's type, so a view with the right id but another
      // class throws ClassCastException rather than the missing-view exception.
      BoldTextView tvBcDate = rootView.findViewById(id);
      if (tvBcDate == null) {
        break missingId;
      }

      id = R.id.tv_bc_dest;
      BoldTextView tvBcDest = rootView.findViewById(id);
      if (tvBcDest == null) {
        break missingId;
      }

      id = R.id.tv_bc_empo;
      BoldTextView tvBcEmpo = rootView.findViewById(id);
      if (tvBcEmpo == null) {
        break missingId;
      }

      id = R.id.tv_bc_feedbacks;
      BoldTextView tvBcFeedbacks = rootView.findViewById(id);
      if (tvBcFeedbacks == null) {
        break missingId;
      }

      id = R.id.tv_bc_mobile;
      BoldTextView tvBcMobile = rootView.findViewById(id);
      if (tvBcMobile == null) {
        break missingId;
      }

      id = R.id.tv_bc_name;
      BoldTextView tvBcName = rootView.findViewById(id);
      if (tvBcName == null) {
        break missingId;
      }

      id = R.id.tv_bc_org;
      BoldTextView tvBcOrg = rootView.findViewById(id);
      if (tvBcOrg == null) {
        break missingId;
      }

      id = R.id.tv_bc_time;
      BoldTextView tvBcTime = rootView.findViewById(id);
      if (tvBcTime == null) {
        break missingId;
      }

      id = R.id.tv_entry_count;
      RegulerTextView tvEntryCount = rootView.findViewById(id);
      if (tvEntryCount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_empoId;
      // This is the last lookup; once it succeeds no break can occur and the binding is returned.
      RegulerTextView tvLblEmpoId = rootView.findViewById(id);
      if (tvLblEmpoId == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView and throws ClassCastException otherwise.
      return new BcAjentVisitorViewItemBinding((CardView) rootView, ratingBar, tvBcDate, tvBcDest,
          tvBcEmpo, tvBcFeedbacks, tvBcMobile, tvBcName, tvBcOrg, tvBcTime, tvEntryCount,
          tvLblEmpoId);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
