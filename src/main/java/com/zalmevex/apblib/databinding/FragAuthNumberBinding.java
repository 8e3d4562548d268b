/*
 * Binds the frag_auth_number layout: a ConstraintLayout root holding a title TextView and a child
 * view that is wrapped by CardAuthNumberBinding.bind. inflate leads into bind, which resolves the
 * card view first and the title second, and throws with the name of the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragAuthNumberBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Result of CardAuthNumberBinding.bind on the view found under R.id.cardAuthNum.
   */
  public final CardAuthNumberBinding cardAuthNum;

  public final TextView tvAuthMobileTitle;

  private FragAuthNumberBinding(ConstraintLayout rootView,
      CardAuthNumberBinding cardAuthNum, TextView tvAuthMobileTitle) {
    this.rootView = rootView;
    this.cardAuthNum = cardAuthNum;
    this.tvAuthMobileTitle = tvAuthMobileTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragAuthNumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragAuthNumberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_auth_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragAuthNumberBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cardAuthNum;
      View cardAuthNum = rootView.findViewById(id);
      if (cardAuthNum == null) {
        break missingId;
      }
      // Runs only after the card view is found. Any exception the nested bind throws propagates
      // from here before tv_auth_mobile_title is looked up.
      CardAuthNumberBinding binding_cardAuthNum = CardAuthNumberBinding.bind(cardAuthNum);

      id = R.id.tv_auth_mobile_title;
      TextView tvAuthMobileTitle = rootView.findViewById(id);
      if (tvAuthMobileTitle == null) {
        break missingId;
      }

      return new FragAuthNumberBinding((ConstraintLayout) rootView, binding_cardAuthNum,
          tvAuthMobileTitle);
    }
    // id holds whichever of the two lookups failed, because each one sets it just before its
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
