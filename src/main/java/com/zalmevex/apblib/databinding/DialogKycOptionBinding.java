/*
 * Gives typed, final access to five required views of the dialog_kyc_option layout under a
 * RelativeLayout root: two buttons and three text views. inflate builds the tree and passes it to
 * bind. bind checks the children in a fixed order and throws naming the first missing id rather
 * than returning a partial binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class DialogKycOptionBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnDialogKycCancel;

  public final Button btnDialogKycOk;

  public final TextView tvDaily;

  public final TextView tvKyc;

  public final TextView tvMonthly;

  /**
   * Private, and called only from bind once all five views are found.
   */
  private DialogKycOptionBinding(RelativeLayout rootView,
      Button btnDialogKycCancel, Button btnDialogKycOk, TextView tvDaily,
      TextView tvKyc, TextView tvMonthly) {
    this.rootView = rootView;
    this.btnDialogKycCancel = btnDialogKycCancel;
    this.btnDialogKycOk = btnDialogKycOk;
    this.tvDaily = tvDaily;
    this.tvKyc = tvKyc;
    this.tvMonthly = tvMonthly;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogKycOptionBinding inflate(LayoutInflater inflater) {
    // Shorthand for a detached inflate with a null parent.
    return inflate(inflater, null, false);
  }

  public static DialogKycOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_kyc_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogKycOptionBinding bind(View rootView) {
    int id;
    // Each lookup assigns id first so the error path can name it. For example, with tv_kyc absent,
    // three lookups pass and the message ends in id/tv_kyc.
    missingId: {
      id = R.id.btn_dialog_kyc_cancel;
      Button btnDialogKycCancel = (Button) rootView.findViewById(id);
      if (btnDialogKycCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_kyc_ok;
      Button btnDialogKycOk = (Button) rootView.findViewById(id);
      if (btnDialogKycOk == null) {
        break missingId;
      }

      id = R.id.tv_daily;
      TextView tvDaily = (TextView) rootView.findViewById(id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tv_kyc;
      TextView tvKyc = (TextView) rootView.findViewById(id);
      if (tvKyc == null) {
        break missingId;
      }

      id = R.id.tv_monthly;
      TextView tvMonthly = (TextView) rootView.findViewById(id);
      if (tvMonthly == null) {
        break missingId;
      }

      return new DialogKycOptionBinding((RelativeLayout) rootView, btnDialogKycCancel, btnDialogKycOk,
          tvDaily, tvKyc, tvMonthly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so callers never receive a binding whose fields are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
