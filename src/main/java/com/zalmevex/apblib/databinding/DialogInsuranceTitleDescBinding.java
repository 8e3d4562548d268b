/*
 * Gives typed, final access to five required views of the dialog_insurance_title_desc layout under
 * a ConstraintLayout root. Its fields are those of the img_title_desc binding plus tvDetail. bind
 * finds each view by id in order and returns the binding only when all exist; otherwise it throws
 * naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class DialogInsuranceTitleDescBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnHome;

  public final ImageView imgIcon;

  public final TextView tvDesc;

  public final TextView tvDetail;

  public final TextView tvStatus;

  private DialogInsuranceTitleDescBinding(ConstraintLayout rootView,
      Button btnHome, ImageView imgIcon, TextView tvDesc,
      TextView tvDetail, TextView tvStatus) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.imgIcon = imgIcon;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
    this.tvStatus = tvStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from its XML attributes.
   */
  public static DialogInsuranceTitleDescBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogInsuranceTitleDescBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_insurance_title_desc, parent, false);
    // Only reached when attachToParent is true; a null parent then fails with NullPointerException
    // at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogInsuranceTitleDescBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_home;
      Button btnHome = (Button) rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // Checked between tv_desc and tv_status, so if tv_detail and tv_status are both missing the
      // message names tv_detail.
      id = R.id.tv_detail;
      TextView tvDetail = (TextView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new DialogInsuranceTitleDescBinding((ConstraintLayout) rootView, btnHome, imgIcon,
          tvDesc, tvDetail, tvStatus);
    }
    // id keeps the value from the last lookup tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
