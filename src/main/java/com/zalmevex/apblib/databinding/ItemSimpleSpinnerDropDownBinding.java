/*
 * Binds item_simple_spinner_drop_down, whose RelativeLayout root contains a single CheckedTextView
 * for a spinner entry's value. inflate builds the tree and bind looks up that one child, returning
 * the holder or throwing with the child's resource name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import com.zalmevex.apblib.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemSimpleSpinnerDropDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckedTextView cTvSpinnerValue;

  /**
   * Private; reached only after bind has found the CheckedTextView.
   */
  private ItemSimpleSpinnerDropDownBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView cTvSpinnerValue) {
    this.rootView = rootView;
    this.cTvSpinnerValue = cTvSpinnerValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleSpinnerDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleSpinnerDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; attaching happens below, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_simple_spinner_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleSpinnerDropDownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.cTvSpinnerValue;
      // The cast requires the view at cTvSpinnerValue to be a CheckedTextView; any other type
      // throws ClassCastException.
      CheckedTextView cTvSpinnerValue = (CheckedTextView) rootView.findViewById(id);
      if (cTvSpinnerValue == null) {
        break missingId;
      }

      return new ItemSimpleSpinnerDropDownBinding((RelativeLayout) rootView, cTvSpinnerValue);
    }
    // Only one lookup exists, so the message can only name cTvSpinnerValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
