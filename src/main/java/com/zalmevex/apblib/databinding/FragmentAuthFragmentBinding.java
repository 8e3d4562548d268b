/*
 * Wraps one inflation of the fragment_auth_fragment layout and holds its root FrameLayout and one
 * child FrameLayout, frag_container. bind looks up that single id and throws if it is absent;
 * otherwise it builds the instance directly, so a labeled block is not needed.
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

public final class FragmentAuthFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragContainer;

  private FragmentAuthFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragContainer) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthFragmentBinding bind(@NonNull View rootView) {
    // frag_container is the only required view, so its id is looked up on its own with no earlier
    // checks.
    int id = R.id.frag_container;
    FrameLayout fragContainer = (FrameLayout) rootView.findViewById(id);
    if (fragContainer == null) {
      // getResourceName gives the full "package:id/entry" name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException even though
    // frag_container was found.
    return new FragmentAuthFragmentBinding((FrameLayout) rootView, fragContainer);
  }
}
