/*
 * Binds the frag_withdrawal layout, whose root must be a LinearLayout, to a single TextView field
 * found by id. Both inflate overloads lead into bind, which either returns a complete instance or
 * throws a NullPointerException naming tv_frag_withdraw_title.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFragWithdrawTitle;

  private FragWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFragWithdrawTitle) {
    this.rootView = rootView;
    this.tvFragWithdrawTitle = tvFragWithdrawTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; if attaching is requested, addView does it, so the
    // returned root is the inflated LinearLayout itself.
    View root = inflater.inflate(R.layout.frag_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWithdrawalBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_frag_withdraw_title;
      TextView tvFragWithdrawTitle = rootView.findViewById(id);
      if (tvFragWithdrawTitle == null) {
        break missingId;
      }

      // Reaching this line means the title view was found, but the cast still fails if the root is
      // not a LinearLayout.
      return new FragWithdrawalBinding((LinearLayout) rootView, tvFragWithdrawTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
