/*
 * Binds the dialog_enable_bluetooth layout, with a ConstraintLayout root, to typed fields for a
 * TondoCorpTextView, an ImageView and a TondoCorpButton. inflate builds the tree and delegates to
 * bind, which fills every field or throws, so a returned binding never holds a null view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogEnableBluetoothBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TondoCorpTextView dialogMessage;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final TondoCorpButton turnOnButton;

  /**
   * Only bind calls this, after all three lookups returned non-null views.
   */
  private DialogEnableBluetoothBinding(@NonNull ConstraintLayout rootView,
      @NonNull TondoCorpTextView dialogMessage, @NonNull ImageView ivBluetooth,
      @NonNull TondoCorpButton turnOnButton) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.ivBluetooth = ivBluetooth;
    this.turnOnButton = turnOnButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnableBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnableBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; a non-null parent only shapes layout
    // params, and the attach is done by addView below.
    View root = inflater.inflate(R.layout.dialog_enable_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnableBluetoothBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.dialogMessage;
      // The view with this ID must be a TondoCorpTextView; a view of an unrelated class throws
      // ClassCastException here.
      TondoCorpTextView dialogMessage = (TondoCorpTextView) rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.ivBluetooth;
      ImageView ivBluetooth = (ImageView) rootView.findViewById(id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.turnOnButton;
      TondoCorpButton turnOnButton = (TondoCorpButton) rootView.findViewById(id);
      if (turnOnButton == null) {
        break missingId;
      }

      return new DialogEnableBluetoothBinding((ConstraintLayout) rootView, dialogMessage,
          ivBluetooth, turnOnButton);
    }
    // getResourceName turns the failing id into its resource name, so the error names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
