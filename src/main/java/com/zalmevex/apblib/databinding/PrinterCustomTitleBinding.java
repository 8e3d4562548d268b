/*
 * Holds two text views of a title layout, one for the left text and one for the right, under a
 * RelativeLayout root. inflate builds the view tree and passes its root to bind. bind finds
 * title_left_text and then title_right_text before building the binding, and a missing view stops
 * it with an exception naming the first absent ID.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class PrinterCustomTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleLeftText;

  @NonNull
  public final TextView titleRightText;

  /**
   * Private, so only bind can create an instance, after its null checks; both text views share a
   * type, so argument order alone keeps left and right apart.
   */
  private PrinterCustomTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleLeftText, @NonNull TextView titleRightText) {
    this.rootView = rootView;
    this.titleLeftText = titleLeftText;
    this.titleRightText = titleRightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinterCustomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinterCustomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.printer_custom_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinterCustomTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_left_text;
      TextView titleLeftText = rootView.findViewById(id);
      if (titleLeftText == null) {
        break missingId;
      }

      id = R.id.title_right_text;
      TextView titleRightText = rootView.findViewById(id);
      if (titleRightText == null) {
        break missingId;
      }

      // Left is passed before right to match the constructor's parameter order; swapping them
      // would compile and silently exchange the two views.
      return new PrinterCustomTitleBinding((RelativeLayout) rootView, titleLeftText, titleRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
