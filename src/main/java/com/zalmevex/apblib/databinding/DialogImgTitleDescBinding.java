/*
 * Gives typed, final access to four required views of the dialog_img_title_desc layout under a
 * ConstraintLayout root. bind checks them in a fixed order. It either returns a complete binding
 * or throws naming the first id not found.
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

public final class DialogImgTitleDescBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnHome;

  public final ImageView imgIcon;

  public final TextView tvDesc;

  public final TextView tvStatus;

  private DialogImgTitleDescBinding(ConstraintLayout rootView, Button btnHome,
      ImageView imgIcon, TextView tvDesc, TextView tvStatus) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.imgIcon = imgIcon;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogImgTitleDescBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogImgTitleDescBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the root is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_img_title_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogImgTitleDescBinding bind(View rootView) {
    int id;
    // Each break skips the return and lands on the error path after the block, with id left at the
    // failed lookup.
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

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new DialogImgTitleDescBinding((ConstraintLayout) rootView, btnHome, imgIcon, tvDesc,
          tvStatus);
    }
    // Example: a layout without tv_status passes three checks, breaks at the fourth, and the
    // message ends in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
