/*
 * Binds the dialog_with_scroll layout, rooted at a LinearLayout, to a Button and two
 * TypefaceTextView fields. inflate builds the tree, attaches it to a parent only when asked, and
 * defers to bind. bind resolves the three children by id and either returns an instance or throws
 * a NullPointerException naming the first absent one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogWithScrollBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnHome;

  public final TypefaceTextView tvDialogMessage;

  public final TypefaceTextView tvDialogTitle;

  private DialogWithScrollBinding(LinearLayout rootView, Button btnHome,
      TypefaceTextView tvDialogMessage, TypefaceTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogWithScrollBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation while attach stays false, so the layout
   * root is what reaches bind. With attachToParent true, a null parent fails at addView.
   */
  public static DialogWithScrollBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_with_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWithScrollBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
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

      return new DialogWithScrollBinding((LinearLayout) rootView, btnHome, tvDialogMessage,
          tvDialogTitle);
    }
    // id holds the last identifier tried, so the exception names exactly the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
