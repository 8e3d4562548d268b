/*
 * Binds the spinner_form_builder_item layout, whose root is itself the TextView, so the single
 * public field and the root are one object. inflate builds the view and hands it to bind, which
 * only checks and casts it.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class SpinnerFormBuilderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAutocompleteItem;

  private SpinnerFormBuilderItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvAutocompleteItem) {
    this.rootView = rootView;
    this.tvAutocompleteItem = tvAutocompleteItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerFormBuilderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerFormBuilderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; it must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.spinner_form_builder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerFormBuilderItemBinding bind(@NonNull View rootView) {
    // Explicit check so a null argument fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed. A root that is not a TextView throws ClassCastException here.
    TextView tvAutocompleteItem = (TextView) rootView;

    return new SpinnerFormBuilderItemBinding((TextView) rootView, tvAutocompleteItem);
  }
}
