/*
 * Wraps the apb_main_layout layout, whose root is itself the FrameLayout exposed as frameApb, so
 * the binding needs no child lookups. inflate creates the view and hands it to bind, which only
 * checks for null and casts.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class ApbMainLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameApb;

  private ApbMainLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameApb) {
    this.rootView = rootView;
    this.frameApb = frameApb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApbMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApbMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apb_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApbMainLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected here because casting null succeeds in Java and would give a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frameApb and rootView are the same object; a root of any other type throws
    // ClassCastException here.
    FrameLayout frameApb = (FrameLayout) rootView;

    return new ApbMainLayoutBinding((FrameLayout) rootView, frameApb);
  }
}
