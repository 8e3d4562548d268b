/*
 * Wraps the views of the frag_fingerprint_withdrawal layout in one object with a typed final field
 * for each view, so callers reach them without repeated lookups. Either inflate overload builds
 * the layout and hands its root to bind. bind finds each required child by ID and fails with a
 * NullPointerException naming the first one that is absent. bind can also be called directly on a
 * root inflated elsewhere.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragFingerprintWithdrawalBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout frameContainer;

  public final TextView tvFragWithdrawFingerprintTitle;

  public final TextView tvWithdrawalCharges;

  /**
   * Private, so every instance comes from bind after all three children were found non-null.
   */
  private FragFingerprintWithdrawalBinding(LinearLayout rootView,
      FrameLayout frameContainer, TextView tvFragWithdrawFingerprintTitle,
      TextView tvWithdrawalCharges) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.tvFragWithdrawFingerprintTitle = tvFragWithdrawFingerprintTitle;
    this.tvWithdrawalCharges = tvWithdrawalCharges;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragFingerprintWithdrawalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragFingerprintWithdrawalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater size the root with the
    // parent's layout parameters. The root is added below only when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.frag_fingerprint_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragFingerprintWithdrawalBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = (FrameLayout) rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.tv_frag_withdraw_fingerprint_title;
      TextView tvFragWithdrawFingerprintTitle = (TextView) rootView.findViewById(id);
      if (tvFragWithdrawFingerprintTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_charges;
      TextView tvWithdrawalCharges = (TextView) rootView.findViewById(id);
      if (tvWithdrawalCharges == null) {
        break missingId;
      }

      return new FragFingerprintWithdrawalBinding((LinearLayout) rootView, frameContainer,
          tvFragWithdrawFingerprintTitle, tvWithdrawalCharges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
