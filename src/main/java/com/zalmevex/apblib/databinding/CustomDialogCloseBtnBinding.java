/*
 * Wraps the custom_dialog_close_btn layout so callers get typed references to its close button and
 * its description text. Both inflate overloads inflate the layout without attaching it, add it to
 * the parent only when asked, then pass the root to bind. bind looks up each required view by id
 * and throws on the first one that is absent. The root itself must be a RelativeLayout, because
 * bind casts it and also stores it as relativeLayout1.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class CustomDialogCloseBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final AppCompatTextView tvDesc;

  private CustomDialogCloseBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClose, @NonNull RelativeLayout relativeLayout1,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.relativeLayout1 = relativeLayout1;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogCloseBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogCloseBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without adding the view, and addView
    // below does the attaching; attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.custom_dialog_close_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogCloseBtnBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds the one not found.
    int id;
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      // No lookup is made for this view, because the root is the element. A root that is not a
      // RelativeLayout throws ClassCastException here, not the missing-view error.
      RelativeLayout relativeLayout1 = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new CustomDialogCloseBtnBinding((RelativeLayout) rootView, buttonClose,
          relativeLayout1, tvDesc);
    }
    // Turns the numeric id into its resource name for the message, so a missing tv_desc is
    // reported in package:id/tv_desc form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
