/*
 * Binds a transaction-detail row made of a label TypefaceTextView and a value TypefaceTextView
 * inside a LinearLayout root. inflate creates the view tree and passes it to bind. bind finds the
 * two text views by id, treats the root itself as llResponseRow, and throws NullPointerException
 * naming the first id it cannot find.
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

public final class ItemFormTxnDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView itemFormTxnDetailLabel;

  @NonNull
  public final TypefaceTextView itemFormTxnDetailValue;

  /**
   * Same object as rootView; it is taken from the root instead of from a child lookup.
   */
  @NonNull
  public final LinearLayout llResponseRow;

  private ItemFormTxnDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView itemFormTxnDetailLabel,
      @NonNull TypefaceTextView itemFormTxnDetailValue, @NonNull LinearLayout llResponseRow) {
    this.rootView = rootView;
    this.itemFormTxnDetailLabel = itemFormTxnDetailLabel;
    this.itemFormTxnDetailValue = itemFormTxnDetailValue;
    this.llResponseRow = llResponseRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormTxnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormTxnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be derived from it; attaching waits for
    // the attachToParent check.
    View root = inflater.inflate(R.layout.item_form_txn_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormTxnDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The label is checked before the value, so if both are absent the message names the label
      // id.
      id = R.id.item_form_txn_detail_label;
      TypefaceTextView itemFormTxnDetailLabel = (TypefaceTextView) rootView.findViewById(id);
      if (itemFormTxnDetailLabel == null) {
        break missingId;
      }

      id = R.id.item_form_txn_detail_value;
      TypefaceTextView itemFormTxnDetailValue = (TypefaceTextView) rootView.findViewById(id);
      if (itemFormTxnDetailValue == null) {
        break missingId;
      }

      // No lookup happens here because the row is the root, so this step can fail only at the cast
      // when the root is not a LinearLayout.
      LinearLayout llResponseRow = (LinearLayout) rootView;

      return new ItemFormTxnDetailBinding((LinearLayout) rootView, itemFormTxnDetailLabel,
          itemFormTxnDetailValue, llResponseRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
