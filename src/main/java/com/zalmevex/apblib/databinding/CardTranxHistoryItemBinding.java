/*
 * Binds the card_tranx_history_item layout: a CardView root with one required LinearLayout child,
 * ll_card_tranx_child. inflate inflates the layout without attaching it, adds the root to the
 * parent only on request, and passes it to bind. bind either returns a binding holding both views
 * or throws a NullPointerException naming the missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class CardTranxHistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llCardTranxChild;

  private CardTranxHistoryItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llCardTranxChild) {
    this.rootView = rootView;
    this.llCardTranxChild = llCardTranxChild;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTranxHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTranxHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below attaches instead. That call needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_tranx_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTranxHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_card_tranx_child;
      LinearLayout llCardTranxChild = rootView.findViewById(id);
      if (llCardTranxChild == null) {
        break missingId;
      }

      // The single lookup is the only presence check. The cast then requires the root to be a
      // CardView, or a ClassCastException is thrown.
      return new CardTranxHistoryItemBinding((CardView) rootView, llCardTranxChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
