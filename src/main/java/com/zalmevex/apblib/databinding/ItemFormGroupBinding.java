/*
 * Wraps a layout whose root is itself a RecyclerView, exposing it both as getRoot and as
 * itemFormRecycler. bind performs no child lookups, only a null check and a cast.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFormGroupBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView itemFormRecycler;

  private ItemFormGroupBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView itemFormRecycler) {
    this.rootView = rootView;
    this.itemFormRecycler = itemFormRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to the parent explicitly below, not by the inflater, so bind gets the
    // RecyclerView itself.
    View root = inflater.inflate(R.layout.item_form_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormGroupBinding bind(@NonNull View rootView) {
    // Without child lookups this check is the only failure that names something; the message is
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView; both fields then refer to this
    // same object.
    RecyclerView itemFormRecycler = (RecyclerView) rootView;

    return new ItemFormGroupBinding((RecyclerView) rootView, itemFormRecycler);
  }
}
