/*
 * Binds the frag_sweep_in layout, a ConstraintLayout root holding a title TextView and a card
 * view. The card's children are reached through a nested CardWithdrawalBinding. bind finds the
 * card by id and wraps it with CardWithdrawalBinding.bind, then finds the title. It throws an
 * exception naming the first id it can't find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragSweepInBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds a binding rather than a view, so callers reach the card's children through this object's
   * fields.
   */
  public final CardWithdrawalBinding layCardWithdrawal;

  public final TextView tvFragTitle;

  private FragSweepInBinding(ConstraintLayout rootView,
      CardWithdrawalBinding layCardWithdrawal, TextView tvFragTitle) {
    this.rootView = rootView;
    this.layCardWithdrawal = layCardWithdrawal;
    this.tvFragTitle = tvFragTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragSweepInBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragSweepInBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own view; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.frag_sweep_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragSweepInBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.layCardWithdrawal;
      // Looked up as a plain View without a cast, because only CardWithdrawalBinding.bind uses it.
      // The null check reports a missing card under this layout's id.
      View layCardWithdrawal = rootView.findViewById(id);
      if (layCardWithdrawal == null) {
        break missingId;
      }
      // Runs before the title lookup, so the card's binding is built even when tv_frag_title then
      // turns out to be missing.
      CardWithdrawalBinding binding_layCardWithdrawal = CardWithdrawalBinding.bind(layCardWithdrawal);

      id = R.id.tv_frag_title;
      TextView tvFragTitle = (TextView) rootView.findViewById(id);
      if (tvFragTitle == null) {
        break missingId;
      }

      // The cast throws if the root is not a ConstraintLayout.
      return new FragSweepInBinding((ConstraintLayout) rootView, binding_layCardWithdrawal,
          tvFragTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
