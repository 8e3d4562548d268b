/*
 * Binds the low-battery dialog layout, whose root is a ConstraintLayout. It holds an inner details
 * layout with a message, a header text, a cross image button and an OK button, the texts and the
 * OK button being custom view types. inflate creates the tree, and bind collects the five children
 * by id in declaration order. A missing one stops binding with a NullPointerException carrying its
 * resource name; otherwise the holder receives all five plus the root.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

public final class DialogLowBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout, separate from rootView. Both are exposed, rootView through getRoot.
   */
  @NonNull
  public final ConstraintLayout deviceDetailsLayout;

  @NonNull
  public final TondoCorpTextView deviceDetailsMessage;

  @NonNull
  public final TondoCorpTextView dialogHeader;

  @NonNull
  public final ImageButton ivCross;

  @NonNull
  public final TondoCorpButton okButton;

  private DialogLowBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deviceDetailsLayout,
      @NonNull TondoCorpTextView deviceDetailsMessage, @NonNull TondoCorpTextView dialogHeader,
      @NonNull ImageButton ivCross, @NonNull TondoCorpButton okButton) {
    this.rootView = rootView;
    this.deviceDetailsLayout = deviceDetailsLayout;
    this.deviceDetailsMessage = deviceDetailsMessage;
    this.dialogHeader = dialogHeader;
    this.ivCross = ivCross;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLowBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root element's layout_ attributes, so the
    // caller supplies layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLowBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_low_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLowBatteryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup. If this inner layout is absent, none of the others are tried, because the
      // break skips straight to the throw.
      id = R.id.deviceDetailsLayout;
      ConstraintLayout deviceDetailsLayout = rootView.findViewById(id);
      if (deviceDetailsLayout == null) {
        break missingId;
      }

      id = R.id.deviceDetailsMessage;
      TondoCorpTextView deviceDetailsMessage = rootView.findViewById(id);
      if (deviceDetailsMessage == null) {
        break missingId;
      }

      id = R.id.dialogHeader;
      TondoCorpTextView dialogHeader = rootView.findViewById(id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageButton ivCross = rootView.findViewById(id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.okButton;
      TondoCorpButton okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is the ConstraintLayout root itself. Any other
      // view type throws ClassCastException here, even after every lookup has succeeded.
      return new DialogLowBatteryBinding((ConstraintLayout) rootView, deviceDetailsLayout,
          deviceDetailsMessage, dialogHeader, ivCross, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
