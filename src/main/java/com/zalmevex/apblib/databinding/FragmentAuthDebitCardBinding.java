/*
 * Wraps one inflation of the fragment_auth_debit_card layout and holds only its root FrameLayout,
 * since no child view is bound. bind performs no id lookups: it rejects a null view and casts the
 * root.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAuthDebitCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAuthDebitCardBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_debit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view; a view that is not a FrameLayout fails with ClassCastException.
   */
  @NonNull
  public static FragmentAuthDebitCardBinding bind(@NonNull View rootView) {
    // Fails with the name "rootView" before the cast, since no lookup would otherwise touch the
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAuthDebitCardBinding((FrameLayout) rootView);
  }
}
