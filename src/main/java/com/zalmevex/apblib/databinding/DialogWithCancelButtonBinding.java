/*
 * Binds the dialog_with_cancel_button layout, whose root is a LinearLayout, to four
 * TypefaceTextView fields. These include btnDialogOk and dialogCross, which are typed as
 * TypefaceTextView rather than Button. inflate creates the tree and hands its root to bind, which
 * finds each child by id and throws a NullPointerException naming the first one that is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogWithCancelButtonBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TypefaceTextView btnDialogOk;

  public final TypefaceTextView dialogCross;

  public final TypefaceTextView tvDialogMessage;

  public final TypefaceTextView tvDialogTitle;

  private DialogWithCancelButtonBinding(LinearLayout rootView,
      TypefaceTextView btnDialogOk, TypefaceTextView dialogCross,
      TypefaceTextView tvDialogMessage, TypefaceTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogOk = btnDialogOk;
    this.dialogCross = dialogCross;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogWithCancelButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false returns the layout root itself, which bind needs. addView then
   * attaches it, and a null parent with attachToParent true throws there.
   */
  public static DialogWithCancelButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_with_cancel_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWithCancelButtonBinding bind(View rootView) {
    int id;
    // Lookups run in declaration order, and a null result breaks out with id still naming that
    // view, so btn_dialog_ok is reported before any later missing view.
    missingId: {
      id = R.id.btn_dialog_ok;
      TypefaceTextView btnDialogOk = rootView.findViewById(id);
      if (btnDialogOk == null) {
        break missingId;
      }

      id = R.id.dialog_cross;
      TypefaceTextView dialogCross = rootView.findViewById(id);
      if (dialogCross == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TypefaceTextView tvDialogMessage = rootView.findViewById(id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TypefaceTextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogWithCancelButtonBinding((LinearLayout) rootView, btnDialogOk, dialogCross,
          tvDialogMessage, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
