/*
 * Binds debit_spinner_item, whose whole layout is a single TextViewImpl. Inflation follows the
 * same pattern of inflating detached, then attaching only on request. bind does no id lookup: the
 * root is both rootView and text1.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.reactnativecommunity.picker.TextViewImpl;

import androidx.viewbinding.ViewBinding;

public final class DebitSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextViewImpl rootView;

  @NonNull
  public final TextViewImpl text1;

  private DebitSpinnerItemBinding(@NonNull TextViewImpl rootView,
      @NonNull TextViewImpl text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextViewImpl getRoot() {
    return rootView;
  }

  @NonNull
  public static DebitSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebitSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debit_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebitSpinnerItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would yield a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextViewImpl throws ClassCastException; text1 and getRoot() return the
    // same object.
    return new DebitSpinnerItemBinding((TextViewImpl) rootView, (TextViewImpl) rootView);
  }
}
