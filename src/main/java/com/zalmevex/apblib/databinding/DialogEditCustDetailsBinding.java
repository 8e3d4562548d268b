/*
 * Wraps the dialog_edit_cust_details layout, whose root must be a RelativeLayout, with typed
 * references to two buttons, a LinearLayout and a text view. Instances are created only by bind,
 * either directly on an inflated tree or through the inflate overloads, and each field is resolved
 * once and then stays fixed.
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

import androidx.viewbinding.ViewBinding;

public final class DialogEditCustDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogUpdateNo;

  @NonNull
  public final Button btnDialogUpdateYes;

  @NonNull
  public final LinearLayout llDialogUpdateBtns;

  @NonNull
  public final TextView tvDialogUpdateText;

  /**
   * Private, so a binding exists only after bind has found all four child views.
   */
  private DialogEditCustDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogUpdateNo, @NonNull Button btnDialogUpdateYes,
      @NonNull LinearLayout llDialogUpdateBtns, @NonNull TextView tvDialogUpdateText) {
    this.rootView = rootView;
    this.btnDialogUpdateNo = btnDialogUpdateNo;
    this.btnDialogUpdateYes = btnDialogUpdateYes;
    this.llDialogUpdateBtns = llDialogUpdateBtns;
    this.tvDialogUpdateText = tvDialogUpdateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCustDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCustDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off in every case; parent, when given, only supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.dialog_edit_cust_details, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCustDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    // If both buttons are missing, btn_dialog_update_no is reported, because it is looked up
    // first.
    missingId: {
      id = R.id.btn_dialog_update_no;
      Button btnDialogUpdateNo = (Button) rootView.findViewById(id);
      if (btnDialogUpdateNo == null) {
        break missingId;
      }

      id = R.id.btn_dialog_update_yes;
      Button btnDialogUpdateYes = (Button) rootView.findViewById(id);
      if (btnDialogUpdateYes == null) {
        break missingId;
      }

      id = R.id.ll_dialog_update_btns;
      LinearLayout llDialogUpdateBtns = (LinearLayout) rootView.findViewById(id);
      if (llDialogUpdateBtns == null) {
        break missingId;
      }

      id = R.id.tv_dialog_update_text;
      TextView tvDialogUpdateText = (TextView) rootView.findViewById(id);
      if (tvDialogUpdateText == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout root has
      // another type.
      return new DialogEditCustDetailsBinding((RelativeLayout) rootView, btnDialogUpdateNo,
          btnDialogUpdateYes, llDialogUpdateBtns, tvDialogUpdateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
