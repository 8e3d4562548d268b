/*
 * Gives typed, final access to seven required views of the dialog_insurance_training layout under
 * a RelativeLayout root. These are six TextViews, including the ones named btnProceed and
 * tvCancel, and a LinearLayout. bind finds each view by id in order and either builds the binding
 * or throws naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class DialogInsuranceTrainingBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Typed as TextView despite its btn prefix, and bind casts to TextView, so the layout may use a
   * TextView or any subclass of it for btn_proceed.
   */
  public final TextView btnProceed;

  /**
   * The only container field; bind requires the view under ll_mobile to be a LinearLayout.
   */
  public final LinearLayout llMobile;

  public final TextView tvCancel;

  public final TextView tvClickableText;

  public final TextView tvDetail1;

  public final TextView tvMobileNo;

  public final TextView tvTitle;

  private DialogInsuranceTrainingBinding(RelativeLayout rootView,
      TextView btnProceed, LinearLayout llMobile, TextView tvCancel,
      TextView tvClickableText, TextView tvDetail1,
      TextView tvMobileNo, TextView tvTitle) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.llMobile = llMobile;
    this.tvCancel = tvCancel;
    this.tvClickableText = tvClickableText;
    this.tvDetail1 = tvDetail1;
    this.tvMobileNo = tvMobileNo;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogInsuranceTrainingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogInsuranceTrainingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below keeps the binding rooted at the inflated
    // RelativeLayout even when a parent is given.
    View root = inflater.inflate(R.layout.dialog_insurance_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogInsuranceTrainingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_proceed;
      TextView btnProceed = (TextView) rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = (LinearLayout) rootView.findViewById(id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The id name mixes case, tv_clickableText, and must match the layout's id exactly for the
      // lookup to succeed.
      id = R.id.tv_clickableText;
      TextView tvClickableText = (TextView) rootView.findViewById(id);
      if (tvClickableText == null) {
        break missingId;
      }

      id = R.id.tv_detail1;
      TextView tvDetail1 = (TextView) rootView.findViewById(id);
      if (tvDetail1 == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      TextView tvMobileNo = (TextView) rootView.findViewById(id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups have succeeded. The root cast to RelativeLayout is the last check and
      // throws ClassCastException on any other type.
      return new DialogInsuranceTrainingBinding((RelativeLayout) rootView, btnProceed, llMobile,
          tvCancel, tvClickableText, tvDetail1, tvMobileNo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
