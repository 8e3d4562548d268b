/*
 * Binds the dialog_force_upload layout, rooted at a CardView, to its two buttons. inflate creates
 * the view tree and calls bind, which finds both buttons by ID and either returns a complete
 * binding or throws naming the missing one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class DialogForceUploadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDialogProceed;

  @NonNull
  public final Button btnForceUpSkip;

  /**
   * Private; only bind builds instances, after both buttons were found.
   */
  private DialogForceUploadBinding(@NonNull CardView rootView,
      @NonNull Button btnDialogProceed, @NonNull Button btnForceUpSkip) {
    this.rootView = rootView;
    this.btnDialogProceed = btnDialogProceed;
    this.btnForceUpSkip = btnForceUpSkip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, keeping root as the inflated CardView for bind; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.dialog_force_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceUploadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.btn_dialog_proceed;
      Button btnDialogProceed = (Button) rootView.findViewById(id);
      if (btnDialogProceed == null) {
        break missingId;
      }

      id = R.id.btn_force_up_skip;
      Button btnForceUpSkip = (Button) rootView.findViewById(id);
      if (btnForceUpSkip == null) {
        break missingId;
      }

      // Both buttons passed the null checks here; the root cast throws ClassCastException unless
      // it is a CardView.
      return new DialogForceUploadBinding((CardView) rootView, btnDialogProceed, btnForceUpSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
