/*
 * Wraps the dialog_update_firmware layout, rooted in a ConstraintLayout, with six typed fields: a
 * nested layout, a message text, a header, a close image button and yes and no buttons. The
 * inflate overloads create the tree and hand it to bind. bind looks up each id in field order and
 * builds the instance through the private constructor, or throws naming the first id it could not
 * find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogUpdateFirmwareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the id names deviceDetailsLayout, dialogHeader and ivCross with the
   * terms-and-conditions binding. Each bind searches only its own root, so the two never mix.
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
  public final TondoCorpButton noButton;

  @NonNull
  public final TondoCorpButton yesButton;

  private DialogUpdateFirmwareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deviceDetailsLayout, @NonNull TondoCorpTextView deviceDetailsMessage,
      @NonNull TondoCorpTextView dialogHeader, @NonNull ImageButton ivCross,
      @NonNull TondoCorpButton noButton, @NonNull TondoCorpButton yesButton) {
    this.rootView = rootView;
    this.deviceDetailsLayout = deviceDetailsLayout;
    this.deviceDetailsMessage = deviceDetailsMessage;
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
  public static DialogUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root that bind expects.
    // Attaching is done below, after inflation.
    View root = inflater.inflate(R.layout.dialog_update_firmware, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateFirmwareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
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

      id = R.id.noButton;
      TondoCorpButton noButton = rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yesButton;
      TondoCorpButton yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogUpdateFirmwareBinding((ConstraintLayout) rootView, deviceDetailsLayout,
          deviceDetailsMessage, dialogHeader, ivCross, noButton, yesButton);
    }
    // Example: the first four views are found but R.id.noButton is not, so id holds noButton's id,
    // its full resource name ends the message, and yesButton is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
