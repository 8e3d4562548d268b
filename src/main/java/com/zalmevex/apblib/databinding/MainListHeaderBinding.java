/*
 * Binds main_list_header, whose root is itself a TextView. bind casts the root and exposes it
 * twice, as getRoot and as checkText, so no child lookup is done and no missing-id error can
 * arise.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view Binding object generated for the main_list_header layout file.
 */
public final class MainListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView checkText;

  private MainListHeaderBinding(@NonNull TextView rootView, @NonNull TextView checkText) {
    this.rootView = rootView;
    this.checkText = checkText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainListHeaderBinding bind(@NonNull View rootView) {
    // There are only two failure paths: a null root, reported with the message rootView, and a
    // root that is not a TextView, which fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView checkText = (TextView) rootView;

    return new MainListHeaderBinding((TextView) rootView, checkText);
  }
}
