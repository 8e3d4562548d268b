/*
 * Wraps the view tree of the dialog_download layout, whose root must be a CardView, and keeps
 * typed references to its two buttons, two radio buttons, radio group and two text views. Both
 * inflate overloads build the tree and pass it to bind, and bind can also be called directly on a
 * tree inflated elsewhere. Each public field is resolved once in bind, so each is non-null and
 * belongs to the same tree that getRoot returns.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDownloadCancel;

  @NonNull
  public final Button btnDownloadSubmit;

  @NonNull
  public final RadioButton radioExcel;

  @NonNull
  public final RadioGroup radioGroupDialogDownload;

  @NonNull
  public final RadioButton radioPdf;

  @NonNull
  public final TextView tvDialogDownloadError;

  @NonNull
  public final TextView tvDialogDownloadTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DialogDownloadBinding(@NonNull CardView rootView, @NonNull Button btnDownloadCancel,
      @NonNull Button btnDownloadSubmit, @NonNull RadioButton radioExcel,
      @NonNull RadioGroup radioGroupDialogDownload, @NonNull RadioButton radioPdf,
      @NonNull TextView tvDialogDownloadError, @NonNull TextView tvDialogDownloadTitle) {
    this.rootView = rootView;
    this.btnDownloadCancel = btnDownloadCancel;
    this.btnDownloadSubmit = btnDownloadSubmit;
    this.radioExcel = radioExcel;
    this.radioGroupDialogDownload = radioGroupDialogDownload;
    this.radioPdf = radioPdf;
    this.tvDialogDownloadError = tvDialogDownloadError;
    this.tvDialogDownloadTitle = tvDialogDownloadTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the layout are not applied to any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here so that parent only supplies layout params; the explicit
    // addView below does the attach when asked.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup casts to the expected widget type, so a view with the right ID but another class
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.btn_download_cancel;
      Button btnDownloadCancel = (Button) rootView.findViewById(id);
      if (btnDownloadCancel == null) {
        break missingId;
      }

      id = R.id.btn_download_submit;
      Button btnDownloadSubmit = (Button) rootView.findViewById(id);
      if (btnDownloadSubmit == null) {
        break missingId;
      }

      id = R.id.radio_excel;
      RadioButton radioExcel = (RadioButton) rootView.findViewById(id);
      if (radioExcel == null) {
        break missingId;
      }

      id = R.id.radio_group_dialog_download;
      RadioGroup radioGroupDialogDownload = (RadioGroup) rootView.findViewById(id);
      if (radioGroupDialogDownload == null) {
        break missingId;
      }

      id = R.id.radio_pdf;
      RadioButton radioPdf = (RadioButton) rootView.findViewById(id);
      if (radioPdf == null) {
        break missingId;
      }

      id = R.id.tv_dialog_download_error;
      TextView tvDialogDownloadError = (TextView) rootView.findViewById(id);
      if (tvDialogDownloadError == null) {
        break missingId;
      }

      id = R.id.tv_dialog_download_title;
      TextView tvDialogDownloadTitle = (TextView) rootView.findViewById(id);
      if (tvDialogDownloadTitle == null) {
        break missingId;
      }

      // rootView itself must be a CardView, or this cast throws.
      return new DialogDownloadBinding((CardView) rootView, btnDownloadCancel, btnDownloadSubmit,
          radioExcel, radioGroupDialogDownload, radioPdf, tvDialogDownloadError,
          tvDialogDownloadTitle);
    }
    // id holds the first failed lookup, so if radio_excel and radio_pdf are both absent, the
    // message names radio_excel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
