/*
 * Wraps the item_case_log layout. inflate creates the view tree from resources and always funnels
 * through bind, which resolves a CardView and six TextViews by id under the root and packs them
 * into one immutable object. Callers then fill the text views directly through the public fields,
 * and getRoot hands back the LinearLayout to place in a list or container. Only bind calls the
 * private constructor, and it does so after all seven lookups return non-null, so every instance
 * holds all seven children.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class ItemCaseLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardItemCase;

  @NonNull
  public final TextView tvItemCaseDate;

  @NonNull
  public final TextView tvItemCaseNumber;

  @NonNull
  public final TextView tvItemCaseStatus;

  @NonNull
  public final TextView tvItemCaseTime;

  @NonNull
  public final TextView tvItemCaseTitle;

  @NonNull
  public final TextView tvItemCaseTxId;

  private ItemCaseLogBinding(@NonNull LinearLayout rootView, @NonNull CardView cardItemCase,
      @NonNull TextView tvItemCaseDate, @NonNull TextView tvItemCaseNumber,
      @NonNull TextView tvItemCaseStatus, @NonNull TextView tvItemCaseTime,
      @NonNull TextView tvItemCaseTitle, @NonNull TextView tvItemCaseTxId) {
    this.rootView = rootView;
    this.cardItemCase = cardItemCase;
    this.tvItemCaseDate = tvItemCaseDate;
    this.tvItemCaseNumber = tvItemCaseNumber;
    this.tvItemCaseStatus = tvItemCaseStatus;
    this.tvItemCaseTime = tvItemCaseTime;
    this.tvItemCaseTitle = tvItemCaseTitle;
    this.tvItemCaseTxId = tvItemCaseTxId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaseLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached view, equal to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaseLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false in the inflater call. With a non-null parent, the root
    // still gets proper layout params. The optional addView below does the attaching, so bind
    // always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_case_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaseLogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was looking
    // for, skipping the constructor and landing at the throw. A full pass returns from inside the
    // block.
    missingId: {
      // The card is checked first, so its absence is reported even if other children are also
      // missing.
      id = R.id.card_item_case;
      CardView cardItemCase = rootView.findViewById(id);
      if (cardItemCase == null) {
        break missingId;
      }

      id = R.id.tv_item_case_date;
      TextView tvItemCaseDate = rootView.findViewById(id);
      if (tvItemCaseDate == null) {
        break missingId;
      }

      id = R.id.tv_item_case_number;
      TextView tvItemCaseNumber = rootView.findViewById(id);
      if (tvItemCaseNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_case_status;
      TextView tvItemCaseStatus = rootView.findViewById(id);
      if (tvItemCaseStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_case_time;
      TextView tvItemCaseTime = rootView.findViewById(id);
      if (tvItemCaseTime == null) {
        break missingId;
      }

      id = R.id.tv_item_case_title;
      TextView tvItemCaseTitle = rootView.findViewById(id);
      if (tvItemCaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_case_tx_id;
      TextView tvItemCaseTxId = rootView.findViewById(id);
      if (tvItemCaseTxId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed. A root of another
      // type throws ClassCastException instead of the missing-view error.
      return new ItemCaseLogBinding((LinearLayout) rootView, cardItemCase, tvItemCaseDate,
          tvItemCaseNumber, tvItemCaseStatus, tvItemCaseTime, tvItemCaseTitle, tvItemCaseTxId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the resource name, for example one ending in id/tv_item_case_title,
    // rather than leaving a null field to fail at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
