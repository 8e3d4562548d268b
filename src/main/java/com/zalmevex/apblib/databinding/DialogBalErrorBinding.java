/*
 * Wraps the dialog_bal_error layout: a RelativeLayout root holding a message TextView and two
 * Buttons inside a LinearLayout row. The inflate overloads produce the tree and pass it to bind.
 * bind resolves the four children in field order and only then calls the private constructor, so
 * every instance has all its fields set.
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

public final class DialogBalErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnLoadCash;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final TextView tvMessage;

  private DialogBalErrorBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHome,
      @NonNull Button btnLoadCash, @NonNull LinearLayout llBottomButton,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnLoadCash = btnLoadCash;
    this.llBottomButton = llBottomButton;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBalErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBalErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is done by hand after inflation so that root stays the layout's top view
    // instead of the parent. A non-null parent is required whenever attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_bal_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBalErrorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.btnHome;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnLoadCash;
      Button btnLoadCash = rootView.findViewById(id);
      if (btnLoadCash == null) {
        break missingId;
      }

      id = R.id.llBottomButton;
      LinearLayout llBottomButton = rootView.findViewById(id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout. Passing a view of any other
      // type to bind throws ClassCastException, even when all four children are present.
      return new DialogBalErrorBinding((RelativeLayout) rootView, btnHome, btnLoadCash,
          llBottomButton, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
