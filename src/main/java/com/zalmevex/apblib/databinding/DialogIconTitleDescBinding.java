/*
 * Gives typed, final access to the six required views of the dialog_icon_title_desc layout, which
 * has a ConstraintLayout root. inflate builds the tree and calls bind. bind finds each child by
 * id, casts it, and constructs the binding only once all are present; otherwise it throws naming
 * the first missing id.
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

public final class DialogIconTitleDescBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; any other root type makes bind throw
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final Button btnCancel;

  public final Button btnHome;

  public final ImageView imgIcon;

  public final TextView tvDesc;

  public final TextView tvStatus;

  public final TextView tvTransactionId;

  private DialogIconTitleDescBinding(ConstraintLayout rootView,
      Button btnCancel, Button btnHome, ImageView imgIcon,
      TextView tvDesc, TextView tvStatus, TextView tvTransactionId) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnHome = btnHome;
    this.imgIcon = imgIcon;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvTransactionId = tvTransactionId;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogIconTitleDescBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogIconTitleDescBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_icon_title_desc, parent, false);
    // Attaching here, after inflating with false, keeps the returned binding rooted at the
    // inflated view; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogIconTitleDescBinding bind(View rootView) {
    int id;
    missingId: {
      // btn_home, img_icon, tv_desc and tv_status are also looked up by other bindings in this
      // package. Each binding resolves them only within the rootView it was given.
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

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

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = (TextView) rootView.findViewById(id);
      if (tvTransactionId == null) {
        break missingId;
      }

      return new DialogIconTitleDescBinding((ConstraintLayout) rootView, btnCancel, btnHome,
          imgIcon, tvDesc, tvStatus, tvTransactionId);
    }
    // Reached by any break; id still holds the lookup that returned null, e.g. tv_transaction_id
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
