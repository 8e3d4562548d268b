/*
 * Wraps the dialog_delete_bene layout, exposing fifteen children of its RelativeLayout root as
 * final fields. These are four Buttons, the TextView btnDialogDeleteBeneRegenrate, a
 * SecureInputView with a TextInputLayout, two LinearLayout rows, a nested RelativeLayout and five
 * more TextViews. inflate produces the tree and hands it to bind. bind checks all fifteen IDs in
 * declaration order before calling the private constructor. bind can also wrap a tree inflated
 * elsewhere, and a failed check ends in an exception naming that ID.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogDeleteBeneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogDeleteBeneCancel;

  @NonNull
  public final Button btnDialogDeleteBeneCancelOtp;

  /**
   * This field is declared as TextView, so only TextView methods are available on it without a
   * cast, even though its ID carries the btn prefix.
   */
  @NonNull
  public final TextView btnDialogDeleteBeneRegenrate;

  @NonNull
  public final Button btnDialogDeleteBeneVerify;

  @NonNull
  public final Button btnDialogDeleteBeneYes;

  @NonNull
  public final SecureInputView etDialogDeleteBeneOtp;

  @NonNull
  public final TextInputLayout inputLayoutDialogDeleteBeneOtp;

  @NonNull
  public final LinearLayout llDialogDeleteBeneBtns;

  @NonNull
  public final LinearLayout llDialogDeleteBeneOtpBtns;

  /**
   * This RelativeLayout is distinct from rootView. Both are reachable, but only rootView is
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rrDialogDeleteBeneOtp;

  @NonNull
  public final TextView tvDialogDeleteBeneAccNo;

  @NonNull
  public final TextView tvDialogDeleteBeneBankname;

  @NonNull
  public final TextView tvDialogDeleteBeneName;

  @NonNull
  public final TextView tvDialogDeleteBeneText;

  @NonNull
  public final TextView tvDialogDeleteBeneTitle;

  /**
   * The constructor only stores references. It is reached solely through bind, which has already
   * confirmed that every argument is non-null.
   */
  private DialogDeleteBeneBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogDeleteBeneCancel, @NonNull Button btnDialogDeleteBeneCancelOtp,
      @NonNull TextView btnDialogDeleteBeneRegenrate, @NonNull Button btnDialogDeleteBeneVerify,
      @NonNull Button btnDialogDeleteBeneYes, @NonNull SecureInputView etDialogDeleteBeneOtp,
      @NonNull TextInputLayout inputLayoutDialogDeleteBeneOtp,
      @NonNull LinearLayout llDialogDeleteBeneBtns,
      @NonNull LinearLayout llDialogDeleteBeneOtpBtns, @NonNull RelativeLayout rrDialogDeleteBeneOtp,
      @NonNull TextView tvDialogDeleteBeneAccNo, @NonNull TextView tvDialogDeleteBeneBankname,
      @NonNull TextView tvDialogDeleteBeneName, @NonNull TextView tvDialogDeleteBeneText,
      @NonNull TextView tvDialogDeleteBeneTitle) {
    this.rootView = rootView;
    this.btnDialogDeleteBeneCancel = btnDialogDeleteBeneCancel;
    this.btnDialogDeleteBeneCancelOtp = btnDialogDeleteBeneCancelOtp;
    this.btnDialogDeleteBeneRegenrate = btnDialogDeleteBeneRegenrate;
    this.btnDialogDeleteBeneVerify = btnDialogDeleteBeneVerify;
    this.btnDialogDeleteBeneYes = btnDialogDeleteBeneYes;
    this.etDialogDeleteBeneOtp = etDialogDeleteBeneOtp;
    this.inputLayoutDialogDeleteBeneOtp = inputLayoutDialogDeleteBeneOtp;
    this.llDialogDeleteBeneBtns = llDialogDeleteBeneBtns;
    this.llDialogDeleteBeneOtpBtns = llDialogDeleteBeneOtpBtns;
    this.rrDialogDeleteBeneOtp = rrDialogDeleteBeneOtp;
    this.tvDialogDeleteBeneAccNo = tvDialogDeleteBeneAccNo;
    this.tvDialogDeleteBeneBankname = tvDialogDeleteBeneBankname;
    this.tvDialogDeleteBeneName = tvDialogDeleteBeneName;
    this.tvDialogDeleteBeneText = tvDialogDeleteBeneText;
    this.tvDialogDeleteBeneTitle = tvDialogDeleteBeneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBeneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes are not applied
    // and the host sets the size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBeneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own RelativeLayout, which bind
    // casts, rather than the parent. A parent must be given when attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_delete_bene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBeneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.btn_dialog_delete_bene_cancel;
      Button btnDialogDeleteBeneCancel = rootView.findViewById(id);
      if (btnDialogDeleteBeneCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_delete_bene_cancel_otp;
      Button btnDialogDeleteBeneCancelOtp = rootView.findViewById(id);
      if (btnDialogDeleteBeneCancelOtp == null) {
        break missingId;
      }

      id = R.id.btn_dialog_delete_bene_regenrate;
      // Typed as TextView, so this lookup accepts any TextView subclass under this ID, Button
      // included, while the other btn_ lookups require a Button.
      TextView btnDialogDeleteBeneRegenrate = rootView.findViewById(id);
      if (btnDialogDeleteBeneRegenrate == null) {
        break missingId;
      }

      id = R.id.btn_dialog_delete_bene_verify;
      Button btnDialogDeleteBeneVerify = rootView.findViewById(id);
      if (btnDialogDeleteBeneVerify == null) {
        break missingId;
      }

      id = R.id.btn_dialog_delete_bene_yes;
      Button btnDialogDeleteBeneYes = rootView.findViewById(id);
      if (btnDialogDeleteBeneYes == null) {
        break missingId;
      }

      id = R.id.et_dialog_delete_bene_otp;
      // The OTP field is a SecureInputView. A view of another class under this ID fails with
      // ClassCastException at the assignment, not through the missing-ID path.
      SecureInputView etDialogDeleteBeneOtp = rootView.findViewById(id);
      if (etDialogDeleteBeneOtp == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_delete_bene_otp;
      TextInputLayout inputLayoutDialogDeleteBeneOtp = rootView.findViewById(id);
      if (inputLayoutDialogDeleteBeneOtp == null) {
        break missingId;
      }

      id = R.id.ll_dialog_delete_bene_btns;
      LinearLayout llDialogDeleteBeneBtns = rootView.findViewById(id);
      if (llDialogDeleteBeneBtns == null) {
        break missingId;
      }

      id = R.id.ll_dialog_delete_bene_otp_btns;
      LinearLayout llDialogDeleteBeneOtpBtns = rootView.findViewById(id);
      if (llDialogDeleteBeneOtpBtns == null) {
        break missingId;
      }

      id = R.id.rr_dialog_delete_bene_otp;
      // findViewById searches the whole subtree, so this nested layout and its own children are
      // found regardless of how deeply they sit.
      RelativeLayout rrDialogDeleteBeneOtp = rootView.findViewById(id);
      if (rrDialogDeleteBeneOtp == null) {
        break missingId;
      }

      id = R.id.tv_dialog_delete_bene_acc_no;
      TextView tvDialogDeleteBeneAccNo = rootView.findViewById(id);
      if (tvDialogDeleteBeneAccNo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_delete_bene_bankname;
      TextView tvDialogDeleteBeneBankname = rootView.findViewById(id);
      if (tvDialogDeleteBeneBankname == null) {
        break missingId;
      }

      id = R.id.tv_dialog_delete_bene_name;
      TextView tvDialogDeleteBeneName = rootView.findViewById(id);
      if (tvDialogDeleteBeneName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_delete_bene_text;
      TextView tvDialogDeleteBeneText = rootView.findViewById(id);
      if (tvDialogDeleteBeneText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_delete_bene_title;
      TextView tvDialogDeleteBeneTitle = rootView.findViewById(id);
      if (tvDialogDeleteBeneTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several adjacent parameters
      // share a type (TextView, LinearLayout, Button), so swapping two of them would still compile
      // but bind each field to the wrong view.
      return new DialogDeleteBeneBinding((RelativeLayout) rootView, btnDialogDeleteBeneCancel,
          btnDialogDeleteBeneCancelOtp, btnDialogDeleteBeneRegenrate, btnDialogDeleteBeneVerify,
          btnDialogDeleteBeneYes, etDialogDeleteBeneOtp, inputLayoutDialogDeleteBeneOtp,
          llDialogDeleteBeneBtns, llDialogDeleteBeneOtpBtns, rrDialogDeleteBeneOtp,
          tvDialogDeleteBeneAccNo, tvDialogDeleteBeneBankname, tvDialogDeleteBeneName,
          tvDialogDeleteBeneText, tvDialogDeleteBeneTitle);
    }
    // id here is whichever of the fifteen IDs failed. For example, a tree lacking only
    // tv_dialog_delete_bene_title passes fourteen checks, and the message names it as
    // package:id/tv_dialog_delete_bene_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
