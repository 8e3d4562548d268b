/*
 * Binds the dialog_simswap_submit layout: a LinearLayout root holding three TextViews, which are
 * looked up by id and kept as public final fields. inflate builds the tree and hands it to bind.
 * bind checks the children in a fixed order and fails on the first one it cannot find.
 */
package com.zalmevex.agilelabs.simswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.agilelabs.simswap.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogSimswapSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView configureEsim;

  @NonNull
  public final TextView doneBt;

  @NonNull
  public final TextView tvSuccessKyc;

  private DialogSimswapSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView configureEsim, @NonNull TextView doneBt, @NonNull TextView tvSuccessKyc) {
    this.rootView = rootView;
    this.configureEsim = configureEsim;
    this.doneBt = doneBt;
    this.tvSuccessKyc = tvSuccessKyc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimswapSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimswapSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_simswap_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimswapSubmitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so when a break leaves the block it names the view that was
    // not found. For example, if doneBt and tv_success_kyc are both absent, only doneBt is
    // reported, because it is checked first.
    missingId: {
      id = R.id.configureEsim;
      TextView configureEsim = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (configureEsim == null) {
        break missingId;
      }

      id = R.id.doneBt;
      TextView doneBt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doneBt == null) {
        break missingId;
      }

      id = R.id.tv_success_kyc;
      TextView tvSuccessKyc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessKyc == null) {
        break missingId;
      }

      // Reaching this return means all three lookups succeeded, so no field is null. The root cast
      // throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogSimswapSubmitBinding((LinearLayout) rootView, configureEsim, doneBt,
          tvSuccessKyc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
