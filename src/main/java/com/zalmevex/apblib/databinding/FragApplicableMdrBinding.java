/*
 * Holds typed references to the views of the frag_applicable_mdr layout, so callers read fields
 * instead of repeating lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind
 * resolves the nine required child views in a fixed order. The private constructor then stores
 * them once in final fields.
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
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

public final class FragApplicableMdrBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnDone;

  public final CardView cardView;

  public final View line;

  public final TypefaceTextView title;

  public final TypefaceTextView tvAboveThreshold;

  public final TypefaceTextView tvAboveThresholdValue;

  public final TypefaceTextView tvThreshold;

  public final TypefaceTextView tvThresholdAmt;

  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after each reference has been checked non-null.
   */
  private FragApplicableMdrBinding(ConstraintLayout rootView, Button btnDone,
      CardView cardView, View line, TypefaceTextView title,
      TypefaceTextView tvAboveThreshold, TypefaceTextView tvAboveThresholdValue,
      TypefaceTextView tvThreshold, TypefaceTextView tvThresholdAmt,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cardView = cardView;
    this.line = line;
    this.title = title;
    this.tvAboveThreshold = tvAboveThreshold;
    this.tvAboveThresholdValue = tvAboveThresholdValue;
    this.tvThreshold = tvThreshold;
    this.tvThresholdAmt = tvThresholdAmt;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragApplicableMdrBinding inflate(LayoutInflater inflater) {
    // With no parent and no attach, the returned root has no layout parameters from a parent, and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static FragApplicableMdrBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so the parent only supplies
    // layout parameters and the explicit addView below does the attaching. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_applicable_mdr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragApplicableMdrBinding bind(View rootView) {
    int id;
    // Each lookup assigns id before calling findViewById, so a break leaves id on the first
    // missing view in this order. For example, with btn_done present but cardView absent, id still
    // holds R.id.cardView when control leaves the block.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TypefaceTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_above_threshold;
      TypefaceTextView tvAboveThreshold = rootView.findViewById(id);
      if (tvAboveThreshold == null) {
        break missingId;
      }

      id = R.id.tv_above_threshold_value;
      TypefaceTextView tvAboveThresholdValue = rootView.findViewById(id);
      if (tvAboveThresholdValue == null) {
        break missingId;
      }

      id = R.id.tv_threshold;
      TypefaceTextView tvThreshold = rootView.findViewById(id);
      if (tvThreshold == null) {
        break missingId;
      }

      id = R.id.tv_threshold_amt;
      TypefaceTextView tvThresholdAmt = rootView.findViewById(id);
      if (tvThresholdAmt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new FragApplicableMdrBinding((ConstraintLayout) rootView, btnDone, cardView, line,
          title, tvAboveThreshold, tvAboveThresholdValue, tvThreshold, tvThresholdAmt, tvTitle);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
