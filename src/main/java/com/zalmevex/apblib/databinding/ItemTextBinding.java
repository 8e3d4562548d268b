/*
 * Binds the item_text layout, a RelativeLayout root with one TextView child. bind makes a single
 * lookup and either returns the binding or throws, naming the missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTextTextView;

  private ItemTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemTextTextView) {
    this.rootView = rootView;
    this.itemTextTextView = itemTextTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens afterwards, and only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // id records the lookup in progress so that the error after the block can name it.
    int id;
    missingId: {
      id = R.id.item_text_textView;
      TextView itemTextTextView = (TextView) rootView.findViewById(id);
      if (itemTextTextView == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout for this cast to hold.
      return new ItemTextBinding((RelativeLayout) rootView, itemTextTextView);
    }
    // With a single lookup, id here can only be R.id.item_text_textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
