/*
 * Binds the selected-device details dialog, whose root is a ConstraintLayout, to typed references.
 * inflate builds the view tree and passes its root to bind. bind looks up twelve required views by
 * ID in a fixed order and hands them, after the root, to the private constructor. Construction
 * happens only after all twelve lookups succeed, so every public field is non-null. When a view is
 * absent, bind throws, and the message names the first missing ID in lookup order.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogSelectedDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById searches the whole tree under the root, so this layout and the views inside it
   * are found the same way regardless of how they are nested.
   */
  @NonNull
  public final ConstraintLayout deviceDetailsLayout;

  @NonNull
  public final TondoCorpTextView deviceDetailsMessage;

  @NonNull
  public final TondoCorpTextView deviceIdLabel;

  @NonNull
  public final ConstraintLayout deviceIdLayout;

  @NonNull
  public final TondoCorpTextView deviceIdValue;

  @NonNull
  public final TondoCorpTextView deviceMakeLabel;

  @NonNull
  public final ConstraintLayout deviceMakeLayout;

  @NonNull
  public final TondoCorpTextView deviceMakeValue;

  @NonNull
  public final TondoCorpTextView dialogHeader;

  @NonNull
  public final ImageButton ivCross;

  @NonNull
  public final TondoCorpButton noButton;

  @NonNull
  public final TondoCorpButton yesButton;

  /**
   * Receives the root followed by the twelve views, in the same order bind looked them up; only
   * bind calls this.
   */
  private DialogSelectedDeviceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deviceDetailsLayout,
      @NonNull TondoCorpTextView deviceDetailsMessage, @NonNull TondoCorpTextView deviceIdLabel,
      @NonNull ConstraintLayout deviceIdLayout, @NonNull TondoCorpTextView deviceIdValue,
      @NonNull TondoCorpTextView deviceMakeLabel, @NonNull ConstraintLayout deviceMakeLayout,
      @NonNull TondoCorpTextView deviceMakeValue, @NonNull TondoCorpTextView dialogHeader,
      @NonNull ImageButton ivCross, @NonNull TondoCorpButton noButton,
      @NonNull TondoCorpButton yesButton) {
    this.rootView = rootView;
    this.deviceDetailsLayout = deviceDetailsLayout;
    this.deviceDetailsMessage = deviceDetailsMessage;
    this.deviceIdLabel = deviceIdLabel;
    this.deviceIdLayout = deviceIdLayout;
    this.deviceIdValue = deviceIdValue;
    this.deviceMakeLabel = deviceMakeLabel;
    this.deviceMakeLayout = deviceMakeLayout;
    this.deviceMakeValue = deviceMakeValue;
    this.dialogHeader = dialogHeader;
    this.ivCross = ivCross;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies matching layout params; the root is attached below, and only on
    // request.
    View root = inflater.inflate(R.layout.dialog_selected_device_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedDeviceDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out of this labelled block past the return, so the throw after it
    // sees id set to the view that was missing.
    missingId: {
      id = R.id.deviceDetailsLayout;
      // findViewById is generic, so a view that has this ID but a different type fails here with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout deviceDetailsLayout = rootView.findViewById(id);
      if (deviceDetailsLayout == null) {
        break missingId;
      }

      id = R.id.deviceDetailsMessage;
      TondoCorpTextView deviceDetailsMessage = rootView.findViewById(id);
      if (deviceDetailsMessage == null) {
        break missingId;
      }

      id = R.id.deviceIdLabel;
      TondoCorpTextView deviceIdLabel = rootView.findViewById(id);
      if (deviceIdLabel == null) {
        break missingId;
      }

      id = R.id.deviceIdLayout;
      ConstraintLayout deviceIdLayout = rootView.findViewById(id);
      if (deviceIdLayout == null) {
        break missingId;
      }

      id = R.id.deviceIdValue;
      TondoCorpTextView deviceIdValue = rootView.findViewById(id);
      if (deviceIdValue == null) {
        break missingId;
      }

      id = R.id.deviceMakeLabel;
      TondoCorpTextView deviceMakeLabel = rootView.findViewById(id);
      if (deviceMakeLabel == null) {
        break missingId;
      }

      id = R.id.deviceMakeLayout;
      ConstraintLayout deviceMakeLayout = rootView.findViewById(id);
      if (deviceMakeLayout == null) {
        break missingId;
      }

      id = R.id.deviceMakeValue;
      TondoCorpTextView deviceMakeValue = rootView.findViewById(id);
      if (deviceMakeValue == null) {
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

      id = R.id.noButton;
      TondoCorpButton noButton = rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      // yesButton is checked last. If both deviceDetailsLayout and yesButton are missing, only
      // deviceDetailsLayout is reported, because its lookup breaks out first.
      id = R.id.yesButton;
      TondoCorpButton yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogSelectedDeviceDetailsBinding((ConstraintLayout) rootView, deviceDetailsLayout,
          deviceDetailsMessage, deviceIdLabel, deviceIdLayout, deviceIdValue, deviceMakeLabel,
          deviceMakeLayout, deviceMakeValue, dialogHeader, ivCross, noButton, yesButton);
    }
    // The reported name is the full resource name, so a missing ivCross gives a message ending in
    // ":id/ivCross".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
