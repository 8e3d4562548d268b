/*
 * Binds the fragment_issuense_order_insta layout, whose only tracked view is its FrameLayout root.
 * inflate creates and optionally attaches the tree, then bind wraps the root with no child
 * lookups.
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

public final class FragmentIssuenseOrderInstaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentIssuenseOrderInstaBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssuenseOrderInstaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssuenseOrderInstaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. Attaching with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_issuense_order_insta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssuenseOrderInstaBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null root is rejected explicitly
    // here. This check runs before the cast, which throws ClassCastException for a root that is
    // not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentIssuenseOrderInstaBinding((FrameLayout) rootView);
  }
}
