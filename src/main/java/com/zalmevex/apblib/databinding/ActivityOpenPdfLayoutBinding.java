/*
 * Binds the activity_open_pdf_layout layout under a LinearLayout root: a TouchImageView for the
 * page image, next and previous buttons, a page text view and a Toolbar. The inflate path and
 * direct calls to bind share one lookup sequence. It resolves each id in turn and throws
 * NullPointerException with the resource name of the first missing id. The binding only hands out
 * references; no listeners or state connect the views here.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TouchImageView;

import androidx.viewbinding.ViewBinding;

public final class ActivityOpenPdfLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchImageView image;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView pagetxt;

  @NonNull
  public final Button previous;

  @NonNull
  public final Toolbar tbTop;

  private ActivityOpenPdfLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TouchImageView image, @NonNull Button next, @NonNull TextView pagetxt,
      @NonNull Button previous, @NonNull Toolbar tbTop) {
    this.rootView = rootView;
    this.image = image;
    this.next = next;
    this.pagetxt = pagetxt;
    this.previous = previous;
    this.tbTop = tbTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenPdfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenPdfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches explicitly. attachToParent true with a null parent fails
    // with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_open_pdf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenPdfLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is image, next, pagetxt, previous, tb_top. When several ids are absent, only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.image;
      // findViewById's generic result is cast on assignment. A view of another class under
      // R.id.image throws ClassCastException here instead of being reported missing.
      TouchImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pagetxt;
      TextView pagetxt = rootView.findViewById(id);
      if (pagetxt == null) {
        break missingId;
      }

      id = R.id.previous;
      Button previous = rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.tb_top;
      Toolbar tbTop = rootView.findViewById(id);
      if (tbTop == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // a different type.
      return new ActivityOpenPdfLayoutBinding((LinearLayout) rootView, image, next, pagetxt,
          previous, tbTop);
    }
    // For example, a layout without pagetxt leaves id at R.id.pagetxt, and that resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
