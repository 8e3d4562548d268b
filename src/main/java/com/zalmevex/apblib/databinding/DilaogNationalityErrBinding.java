/*
 * Binds the dilaog_nationality_err layout, whose root is a CardView, to a Button, an ImageView and
 * a TextView. inflate creates the tree and passes its root to bind, which resolves the three
 * children by id. It either returns them wrapped with the root or throws a NullPointerException
 * naming the first one that is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class DilaogNationalityErrBinding implements ViewBinding {
  private final CardView rootView;

  public final Button btnDialogErrOk;

  public final ImageView imgvDialogErr;

  public final TextView tvDialogErrText;

  private DilaogNationalityErrBinding(CardView rootView, Button btnDialogErrOk,
      ImageView imgvDialogErr, TextView tvDialogErrText) {
    this.rootView = rootView;
    this.btnDialogErrOk = btnDialogErrOk;
    this.imgvDialogErr = imgvDialogErr;
    this.tvDialogErrText = tvDialogErrText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree, so the caller must add getRoot() wherever it is needed.
   */
  public static DilaogNationalityErrBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DilaogNationalityErrBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dilaog_nationality_err, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DilaogNationalityErrBinding bind(View rootView) {
    int id;
    missingId: {
      // The resource id has a double underscore, btn__dialog_err_ok, while the field name drops
      // it; the lookup must use the id exactly as it is declared.
      id = R.id.btn__dialog_err_ok;
      Button btnDialogErrOk = rootView.findViewById(id);
      if (btnDialogErrOk == null) {
        break missingId;
      }

      id = R.id.imgv_dialog_err;
      ImageView imgvDialogErr = rootView.findViewById(id);
      if (imgvDialogErr == null) {
        break missingId;
      }

      id = R.id.tv_dialog_err_text;
      TextView tvDialogErrText = rootView.findViewById(id);
      if (tvDialogErrText == null) {
        break missingId;
      }

      // The root is cast to CardView, so binding a tree whose root is any other type throws
      // ClassCastException here.
      return new DilaogNationalityErrBinding((CardView) rootView, btnDialogErrOk, imgvDialogErr,
          tvDialogErrText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
