/*
 * Holds the views of the frag_add_bal_mode layout under a RelativeLayout root: a proceed button, a
 * radio group with two radio buttons, and two text labels. inflate builds the tree and hands its
 * root to bind. bind looks up all six ids in field order and creates the holder only if each is
 * found, so no field is ever null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class FragAddBalModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnProceed;

  /**
   * Stored separately from its group. bind checks only that the id exists, not that this button
   * sits inside rg_add_balance_mode.
   */
  @NonNull
  public final RadioButton rbAddBalUpi;

  @NonNull
  public final RadioButton rbReqDist;

  /**
   * Checked state is read and changed through this group or the two button fields. Nothing in this
   * class tracks a selection.
   */
  @NonNull
  public final RadioGroup rgAddBalanceMode;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvTitle;

  private FragAddBalModeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnProceed,
      @NonNull RadioButton rbAddBalUpi, @NonNull RadioButton rbReqDist,
      @NonNull RadioGroup rgAddBalanceMode, @NonNull TextView tvMode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.rbAddBalUpi = rbAddBalUpi;
    this.rbReqDist = rbReqDist;
    this.rgAddBalanceMode = rgAddBalanceMode;
    this.tvMode = tvMode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAddBalModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddBalModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. With
    // attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.frag_add_bal_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAddBalModeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.rb_add_bal_upi;
      RadioButton rbAddBalUpi = rootView.findViewById(id);
      if (rbAddBalUpi == null) {
        break missingId;
      }

      id = R.id.rb_req_dist;
      RadioButton rbReqDist = rootView.findViewById(id);
      if (rbReqDist == null) {
        break missingId;
      }

      id = R.id.rg_add_balance_mode;
      RadioGroup rgAddBalanceMode = rootView.findViewById(id);
      if (rgAddBalanceMode == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-RelativeLayout root, after all six
      // lookups have already succeeded.
      return new FragAddBalModeBinding((RelativeLayout) rootView, btnProceed, rbAddBalUpi,
          rbReqDist, rgAddBalanceMode, tvMode, tvTitle);
    }
    // The thrown exception is a NullPointerException with the resource name appended. For example,
    // a missing rb_req_dist yields that full name, and the group and label lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
