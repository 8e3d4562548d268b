/*
 * Binds the transaction_summary_item layout: a CardView root with two ImageViews, one LinearLayout
 * and six TextViews, all exposed as final fields. inflate turns the layout resource into a view
 * tree and hands it to bind. bind checks the nine ids in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first absent id. The fields are set once and
 * never reassigned.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

/**
 * Only bind creates instances, so each field here is non-null whenever an object exists.
 */
public final class TransactionSummaryItemBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * The declared type is the cast target for findViewById in bind, so a view of another class
   * under this id throws ClassCastException there.
   */
  public final ImageView imageStatus;

  public final ImageView imgCategory;

  public final LinearLayout statusLinear;

  public final TextView textCatName;

  public final TextView textCommission;

  public final TextView textStatusText;

  public final TextView textTds;

  public final TextView textTranAmount;

  public final TextView textTranCount;

  private TransactionSummaryItemBinding(CardView rootView,
      ImageView imageStatus, ImageView imgCategory,
      LinearLayout statusLinear, TextView textCatName,
      TextView textCommission, TextView textStatusText, TextView textTds,
      TextView textTranAmount, TextView textTranCount) {
    this.rootView = rootView;
    this.imageStatus = imageStatus;
    this.imgCategory = imgCategory;
    this.statusLinear = statusLinear;
    this.textCatName = textCatName;
    this.textCommission = textCommission;
    this.textStatusText = textStatusText;
    this.textTds = textTds;
    this.textTranAmount = textTranAmount;
    this.textTranCount = textTranCount;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static TransactionSummaryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TransactionSummaryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root is what comes back. When a parent is given, the root
    // still gets layout params from it.
    View root = inflater.inflate(R.layout.transaction_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TransactionSummaryItemBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each step records the id first, so a break leaves it pointing at the lookup that failed.
    missingId: {
      id = R.id.image_status;
      ImageView imageStatus = rootView.findViewById(id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.img_category;
      ImageView imgCategory = rootView.findViewById(id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.status_linear;
      LinearLayout statusLinear = rootView.findViewById(id);
      if (statusLinear == null) {
        break missingId;
      }

      id = R.id.text_cat_name;
      TextView textCatName = rootView.findViewById(id);
      if (textCatName == null) {
        break missingId;
      }

      id = R.id.text_commission;
      TextView textCommission = rootView.findViewById(id);
      if (textCommission == null) {
        break missingId;
      }

      id = R.id.text_status_text;
      TextView textStatusText = rootView.findViewById(id);
      if (textStatusText == null) {
        break missingId;
      }

      id = R.id.text_tds;
      TextView textTds = rootView.findViewById(id);
      if (textTds == null) {
        break missingId;
      }

      id = R.id.text_tran_amount;
      TextView textTranAmount = rootView.findViewById(id);
      if (textTranAmount == null) {
        break missingId;
      }

      id = R.id.text_tran_count;
      TextView textTranCount = rootView.findViewById(id);
      if (textTranCount == null) {
        break missingId;
      }

      // The root cast to CardView runs only after all nine children are found.
      return new TransactionSummaryItemBinding((CardView) rootView, imageStatus, imgCategory,
          statusLinear, textCatName, textCommission, textStatusText, textTds, textTranAmount,
          textTranCount);
    }
    // Example: if text_tds is absent, six lookups succeed and the seventh breaks with id at
    // R.id.text_tds. Its package:type/entry name is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
