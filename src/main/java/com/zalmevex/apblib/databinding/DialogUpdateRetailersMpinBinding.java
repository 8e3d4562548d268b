/*
 * Binds the dialog_update_retailers_mpin layout to typed fields for its two buttons, its
 * SecureInputView, a TextInputLayout and a header TextView. Either inflate overload builds the
 * tree from that layout and passes its root to bind, which finds each child by id and constructs
 * the instance; bind can also be called directly on a tree inflated elsewhere. A child that cannot
 * be found ends binding with a NullPointerException naming its id, so a returned object always has
 * every field set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogUpdateRetailersMpinBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnDialogTransCancel;

  public final Button btnDialogTransOk;

  public final SecureInputView etDialogTransMpin;

  public final TextInputLayout inputLayoutDialogDepositMpin;

  public final TextView tvDialogTrnsHeader;

  private DialogUpdateRetailersMpinBinding(RelativeLayout rootView,
      Button btnDialogTransCancel, Button btnDialogTransOk,
      SecureInputView etDialogTransMpin,
      TextInputLayout inputLayoutDialogDepositMpin, TextView tvDialogTrnsHeader) {
    this.rootView = rootView;
    this.btnDialogTransCancel = btnDialogTransCancel;
    this.btnDialogTransOk = btnDialogTransOk;
    this.etDialogTransMpin = etDialogTransMpin;
    this.inputLayoutDialogDepositMpin = inputLayoutDialogDepositMpin;
    this.tvDialogTrnsHeader = tvDialogTrnsHeader;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogUpdateRetailersMpinBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogUpdateRetailersMpinBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root. Because
    // attach is false, the inflater returns the layout's own root, which is what bind needs, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_update_retailers_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUpdateRetailersMpinBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.btn_dialog_trans_cancel;
      Button btnDialogTransCancel = rootView.findViewById(id);
      if (btnDialogTransCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_trans_ok;
      Button btnDialogTransOk = rootView.findViewById(id);
      if (btnDialogTransOk == null) {
        break missingId;
      }

      id = R.id.et_dialog_trans_mpin;
      SecureInputView etDialogTransMpin = rootView.findViewById(id);
      if (etDialogTransMpin == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_deposit_mpin;
      TextInputLayout inputLayoutDialogDepositMpin = rootView.findViewById(id);
      if (inputLayoutDialogDepositMpin == null) {
        break missingId;
      }

      id = R.id.tv_dialog_trns_header;
      TextView tvDialogTrnsHeader = rootView.findViewById(id);
      if (tvDialogTrnsHeader == null) {
        break missingId;
      }

      return new DialogUpdateRetailersMpinBinding((RelativeLayout) rootView, btnDialogTransCancel,
          btnDialogTransOk, etDialogTransMpin, inputLayoutDialogDepositMpin, tvDialogTrnsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
