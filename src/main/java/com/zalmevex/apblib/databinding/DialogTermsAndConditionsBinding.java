/*
 * Holds typed references to the views of the dialog_terms_and_conditions layout, so callers reach
 * its two buttons, header, close image button, text and two nested layouts without lookups of
 * their own. Both inflate overloads end in bind. bind looks up seven ids below the given root in a
 * fixed order and either builds the instance through the private constructor or throws, naming the
 * first id it could not find. All fields are final, so one instance stays tied to the single view
 * tree it was built from.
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

public final class DialogTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TondoCorpButton acceptButton;

  @NonNull
  public final TondoCorpButton declineButton;

  @NonNull
  public final ConstraintLayout deviceDetailsLayout;

  @NonNull
  public final ConstraintLayout deviceMakeLayout;

  @NonNull
  public final TondoCorpTextView dialogHeader;

  @NonNull
  public final ImageButton ivCross;

  @NonNull
  public final TondoCorpTextView termsAndConditionsText;

  private DialogTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TondoCorpButton acceptButton, @NonNull TondoCorpButton declineButton,
      @NonNull ConstraintLayout deviceDetailsLayout,
      @NonNull ConstraintLayout deviceMakeLayout, @NonNull TondoCorpTextView dialogHeader,
      @NonNull ImageButton ivCross, @NonNull TondoCorpTextView termsAndConditionsText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.deviceDetailsLayout = deviceDetailsLayout;
    this.deviceMakeLayout = deviceMakeLayout;
    this.dialogHeader = dialogHeader;
    this.ivCross = ivCross;
    this.termsAndConditionsText = termsAndConditionsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here. With false, LayoutInflater returns the layout's own root, which
    // bind needs, and still uses parent, when given, to build its layout params. Passing true
    // would return parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_terms_and_conditions, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true needs a non-null parent, since addView is called on it with
      // no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.acceptButton;
      TondoCorpButton acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.declineButton;
      TondoCorpButton declineButton = rootView.findViewById(id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.deviceDetailsLayout;
      ConstraintLayout deviceDetailsLayout = rootView.findViewById(id);
      if (deviceDetailsLayout == null) {
        break missingId;
      }

      id = R.id.deviceMakeLayout;
      ConstraintLayout deviceMakeLayout = rootView.findViewById(id);
      if (deviceMakeLayout == null) {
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

      id = R.id.termsAndConditionsText;
      TondoCorpTextView termsAndConditionsText = rootView.findViewById(id);
      if (termsAndConditionsText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if all
      // seven ids were found under it.
      return new DialogTermsAndConditionsBinding((ConstraintLayout) rootView, acceptButton,
          declineButton, deviceDetailsLayout, deviceMakeLayout, dialogHeader, ivCross,
          termsAndConditionsText);
    }
    // Example: both buttons are found but deviceDetailsLayout is not, so id still holds
    // R.id.deviceDetailsLayout and the message ends with that id's full resource name. The later
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
