/*
 * Binds the bc_drop_down_item layout, a FrameLayout root holding one BoldTextView with id tv_item.
 * inflate creates the layout and calls bind. bind returns the binding when tv_item is found and
 * otherwise throws a NullPointerException naming that id.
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
import com.garnerex.retailer.core.customview.BoldTextView;

public final class BcDropDownItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoldTextView tvItem;

  private BcDropDownItemBinding(@NonNull FrameLayout rootView, @NonNull BoldTextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BcDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BcDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.bc_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BcDropDownItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id.
    int id;
    // With a single lookup, the only id that can reach the throw below is R.id.tv_item.
    missingId: {
      id = R.id.tv_item;
      BoldTextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new BcDropDownItemBinding((FrameLayout) rootView, tvItem);
    }
    // getResourceName gives the full package:type/entry name of tv_item for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
