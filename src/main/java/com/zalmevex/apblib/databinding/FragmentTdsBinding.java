/*
 * Binds the fragment_tds layout, whose root is a ConstraintLayout, to nine typed child fields.
 * Both inflate methods end in bind, which checks each id in turn. It builds the binding only when
 * none is missing and otherwise throws a NullPointerException naming the first missing one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

/**
 * Fields are public and final and are set only by the private constructor, which bind calls once
 * every lookup has returned a view.
 */
public final class FragmentTdsBinding implements ViewBinding {
  /**
   * Stored with the ConstraintLayout type so getRoot can return it without a cast at the call
   * site.
   */
  private final ConstraintLayout rootView;

  public final CardView cardTransaction;

  public final Button downloadBtn;

  public final View fromDivider;

  public final TextView fromSubText;

  public final TextView fromText;

  public final View toDivider;

  public final TextView toSubText;

  public final TextView toText;

  public final TextView tvTitle;

  private FragmentTdsBinding(ConstraintLayout rootView,
      CardView cardTransaction, Button downloadBtn, View fromDivider,
      TextView fromSubText, TextView fromText, View toDivider,
      TextView toSubText, TextView toText, TextView tvTitle) {
    this.rootView = rootView;
    this.cardTransaction = cardTransaction;
    this.downloadBtn = downloadBtn;
    this.fromDivider = fromDivider;
    this.fromSubText = fromSubText;
    this.fromText = fromText;
    this.toDivider = toDivider;
    this.toSubText = toSubText;
    this.toText = toText;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTdsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTdsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when a parent is given;
    // attaching afterwards with addView keeps bind working on that root.
    View root = inflater.inflate(R.layout.fragment_tds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTdsBinding bind(View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each id is assigned before its lookup, so whichever lookup breaks leaves id naming the
    // absent view; for example, a missing to_divider stops here after five views were found.
    missingId: {
      id = R.id.card_transaction;
      CardView cardTransaction = (CardView) rootView.findViewById(id);
      if (cardTransaction == null) {
        break missingId;
      }

      id = R.id.download_btn;
      Button downloadBtn = (Button) rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.from_divider;
      // Dividers are kept as plain View, so no cast is needed and any view type with these ids is
      // accepted.
      View fromDivider = rootView.findViewById(id);
      if (fromDivider == null) {
        break missingId;
      }

      id = R.id.from_sub_text;
      TextView fromSubText = (TextView) rootView.findViewById(id);
      if (fromSubText == null) {
        break missingId;
      }

      id = R.id.from_text;
      TextView fromText = (TextView) rootView.findViewById(id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.to_divider;
      View toDivider = rootView.findViewById(id);
      if (toDivider == null) {
        break missingId;
      }

      id = R.id.to_sub_text;
      TextView toSubText = (TextView) rootView.findViewById(id);
      if (toSubText == null) {
        break missingId;
      }

      id = R.id.to_text;
      TextView toText = (TextView) rootView.findViewById(id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast of the root to ConstraintLayout; passing a root of another layout type throws
      // ClassCastException here.
      return new FragmentTdsBinding((ConstraintLayout) rootView, cardTransaction, downloadBtn,
          fromDivider, fromSubText, fromText, toDivider, toSubText, toText, tvTitle);
    }
    // Only a break reaches this line; the resource name makes the error message name the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
