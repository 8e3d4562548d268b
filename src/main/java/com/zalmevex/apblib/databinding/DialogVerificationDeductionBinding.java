/*
 * Wraps the dialog_verification_deduction layout in an object exposing two TextViews, a
 * LinearLayout, and the cancel and yes buttons. inflate builds the tree from that layout, attaches
 * it to a parent only on request, and passes the root to bind. bind locates the five children by
 * id and stops at the first absent one with a NullPointerException that names it. Only when all
 * five are found does it wrap them together with the RelativeLayout root.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class DialogVerificationDeductionBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnDialogVerificationCancel;

  public final Button btnDialogVerificationYes;

  public final LinearLayout llDialogVerificationBtns;

  public final TextView tvDialogVerificationText;

  public final TextView tvDialogVerificationTitle;

  private DialogVerificationDeductionBinding(RelativeLayout rootView,
      Button btnDialogVerificationCancel, Button btnDialogVerificationYes,
      LinearLayout llDialogVerificationBtns, TextView tvDialogVerificationText,
      TextView tvDialogVerificationTitle) {
    this.rootView = rootView;
    this.btnDialogVerificationCancel = btnDialogVerificationCancel;
    this.btnDialogVerificationYes = btnDialogVerificationYes;
    this.llDialogVerificationBtns = llDialogVerificationBtns;
    this.tvDialogVerificationText = tvDialogVerificationText;
    this.tvDialogVerificationTitle = tvDialogVerificationTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout parameters from a
   * container and must be added to a window or view by the caller.
   */
  public static DialogVerificationDeductionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogVerificationDeductionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verification_deduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also matches the root itself, so an id placed on the root would satisfy a lookup.
   * The checks run in field order, so only the first missing view is reported even if several are
   * absent.
   */
  public static DialogVerificationDeductionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_dialog_verification_cancel;
      Button btnDialogVerificationCancel = rootView.findViewById(id);
      if (btnDialogVerificationCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_verification_yes;
      Button btnDialogVerificationYes = rootView.findViewById(id);
      if (btnDialogVerificationYes == null) {
        break missingId;
      }

      id = R.id.ll_dialog_verification_btns;
      LinearLayout llDialogVerificationBtns = rootView.findViewById(id);
      if (llDialogVerificationBtns == null) {
        break missingId;
      }

      id = R.id.tv_dialog_verification_text;
      TextView tvDialogVerificationText = rootView.findViewById(id);
      if (tvDialogVerificationText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_verification_title;
      TextView tvDialogVerificationTitle = rootView.findViewById(id);
      if (tvDialogVerificationTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException, even though every lookup succeeded.
      return new DialogVerificationDeductionBinding((RelativeLayout) rootView,
          btnDialogVerificationCancel, btnDialogVerificationYes, llDialogVerificationBtns,
          tvDialogVerificationText, tvDialogVerificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
