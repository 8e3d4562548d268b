/*
 * Binds the support dialog layout, whose root is a RelativeLayout, to fourteen typed view
 * references. These are one button, three image views, three RelativeLayouts, one LinearLayout and
 * six text views. inflate builds the tree and hands its root to bind. bind looks up every required
 * view by ID and constructs the binding only when all of them are found, so each public field is
 * non-null. Otherwise bind throws, and the message names the first missing ID in lookup order.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogSupportBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogSupportOk;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgSms;

  /**
   * findViewById searches every descendant of the root, so these layouts and the views inside them
   * are found by ID whatever their nesting.
   */
  @NonNull
  public final RelativeLayout layoutSupportCall;

  @NonNull
  public final RelativeLayout layoutSupportEmail;

  @NonNull
  public final RelativeLayout layoutSupportSms;

  /**
   * Both inflate and bind are static, so inside them the name parent refers to the method
   * parameter or local variable, never to this field.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView txtCall;

  @NonNull
  public final TextView txtCallNumber;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtSms;

  @NonNull
  public final TextView txtSmsNumber;

  /**
   * Only bind calls this, after all fourteen lookups have succeeded, passing the views in lookup
   * order.
   */
  private DialogSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogSupportOk, @NonNull ImageView imgCall,
      @NonNull ImageView imgEmail, @NonNull ImageView imgSms,
      @NonNull RelativeLayout layoutSupportCall, @NonNull RelativeLayout layoutSupportEmail,
      @NonNull RelativeLayout layoutSupportSms, @NonNull LinearLayout parent,
      @NonNull TextView textview2, @NonNull TextView txtCall, @NonNull TextView txtCallNumber,
      @NonNull TextView txtEmail, @NonNull TextView txtSms, @NonNull TextView txtSmsNumber) {
    this.rootView = rootView;
    this.btnDialogSupportOk = btnDialogSupportOk;
    this.imgCall = imgCall;
    this.imgEmail = imgEmail;
    this.imgSms = imgSms;
    this.layoutSupportCall = layoutSupportCall;
    this.layoutSupportEmail = layoutSupportEmail;
    this.layoutSupportSms = layoutSupportSms;
    this.parent = parent;
    this.textview2 = textview2;
    this.txtCall = txtCall;
    this.txtCallNumber = txtCallNumber;
    this.txtEmail = txtEmail;
    this.txtSms = txtSms;
    this.txtSmsNumber = txtSmsNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; the root is added to it below, and
    // only on request.
    View root = inflater.inflate(R.layout.dialog_support, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out of this labelled block to the throw after it, so id then names
    // the view that was missing.
    missingId: {
      id = R.id.btn_dialog_support_ok;
      Button btnDialogSupportOk = rootView.findViewById(id);
      if (btnDialogSupportOk == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView imgCall = rootView.findViewById(id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_email;
      ImageView imgEmail = rootView.findViewById(id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.img_sms;
      ImageView imgSms = rootView.findViewById(id);
      if (imgSms == null) {
        break missingId;
      }

      id = R.id.layout_support_call;
      RelativeLayout layoutSupportCall = rootView.findViewById(id);
      if (layoutSupportCall == null) {
        break missingId;
      }

      id = R.id.layout_support_email;
      RelativeLayout layoutSupportEmail = rootView.findViewById(id);
      if (layoutSupportEmail == null) {
        break missingId;
      }

      id = R.id.layout_support_sms;
      RelativeLayout layoutSupportSms = rootView.findViewById(id);
      if (layoutSupportSms == null) {
        break missingId;
      }

      // This local parent holds the LinearLayout with ID R.id.parent and is unrelated to any
      // parent ViewGroup passed to inflate.
      id = R.id.parent;
      LinearLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = rootView.findViewById(id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.txt_call;
      TextView txtCall = rootView.findViewById(id);
      if (txtCall == null) {
        break missingId;
      }

      id = R.id.txt_call_number;
      TextView txtCallNumber = rootView.findViewById(id);
      if (txtCallNumber == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_sms;
      TextView txtSms = rootView.findViewById(id);
      if (txtSms == null) {
        break missingId;
      }

      // Lookups run in a fixed order. With both btn_dialog_support_ok and txt_sms_number missing,
      // only btn_dialog_support_ok is reported, since it breaks out first.
      id = R.id.txt_sms_number;
      TextView txtSmsNumber = rootView.findViewById(id);
      if (txtSmsNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogSupportBinding((RelativeLayout) rootView, btnDialogSupportOk, imgCall,
          imgEmail, imgSms, layoutSupportCall, layoutSupportEmail, layoutSupportSms, parent,
          textview2, txtCall, txtCallNumber, txtEmail, txtSms, txtSmsNumber);
    }
    // The message holds the full resource name, so a missing txt_call_number ends in
    // ":id/txt_call_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
