/*
 * Gives typed, final access to the views of the dialog_gst_capture layout. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each required child by id in a
 * fixed order, casts it and passes them all to the private constructor. The first child not found
 * stops bind with an exception naming its id, so a returned binding never has a null field.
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

public final class DialogGstCaptureBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so the layout's top element must be one, or bind
   * throws ClassCastException.
   */
  private final RelativeLayout rootView;

  public final Button btnDialogGstCaptureCancel;

  public final Button btnDialogGstCaptureSubmit;

  public final Button btnDialogGstCaptureWitoutgst;

  public final SecureInputView etDialogGstCaptureGst;

  public final SecureInputView etDialogGstCapturePan;

  public final SecureInputView etDialogGstCapturePanName;

  public final TextInputLayout inputLayoutDialogGstCaptureGst;

  public final TextInputLayout inputLayoutDialogGstCapturePan;

  public final TextInputLayout inputLayoutDialogGstCapturePanName;

  public final TextView tvDialogGstCaptureError;

  public final TextView tvDialogGstCaptureTitle;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private DialogGstCaptureBinding(RelativeLayout rootView,
      Button btnDialogGstCaptureCancel, Button btnDialogGstCaptureSubmit,
      Button btnDialogGstCaptureWitoutgst, SecureInputView etDialogGstCaptureGst,
      SecureInputView etDialogGstCapturePan,
      SecureInputView etDialogGstCapturePanName,
      TextInputLayout inputLayoutDialogGstCaptureGst,
      TextInputLayout inputLayoutDialogGstCapturePan,
      TextInputLayout inputLayoutDialogGstCapturePanName,
      TextView tvDialogGstCaptureError, TextView tvDialogGstCaptureTitle) {
    this.rootView = rootView;
    this.btnDialogGstCaptureCancel = btnDialogGstCaptureCancel;
    this.btnDialogGstCaptureSubmit = btnDialogGstCaptureSubmit;
    this.btnDialogGstCaptureWitoutgst = btnDialogGstCaptureWitoutgst;
    this.etDialogGstCaptureGst = etDialogGstCaptureGst;
    this.etDialogGstCapturePan = etDialogGstCapturePan;
    this.etDialogGstCapturePanName = etDialogGstCapturePanName;
    this.inputLayoutDialogGstCaptureGst = inputLayoutDialogGstCaptureGst;
    this.inputLayoutDialogGstCapturePan = inputLayoutDialogGstCapturePan;
    this.inputLayoutDialogGstCapturePanName = inputLayoutDialogGstCapturePanName;
    this.tvDialogGstCaptureError = tvDialogGstCaptureError;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot create layout params for the root, so its layout_
   * attributes go unused until it is attached elsewhere.
   */
  public static DialogGstCaptureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogGstCaptureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout params. Attaching by hand below
    // keeps the return value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_gst_capture, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGstCaptureBinding bind(View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so with several views missing only the first is reported: a
      // layout lacking both the cancel and title views names the cancel id.
      id = R.id.btn_dialog_gst_capture_cancel;
      Button btnDialogGstCaptureCancel = (Button) rootView.findViewById(id);
      if (btnDialogGstCaptureCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_gst_capture_submit;
      Button btnDialogGstCaptureSubmit = (Button) rootView.findViewById(id);
      if (btnDialogGstCaptureSubmit == null) {
        break missingId;
      }

      id = R.id.btn_dialog_gst_capture_witoutgst;
      Button btnDialogGstCaptureWitoutgst = (Button) rootView.findViewById(id);
      if (btnDialogGstCaptureWitoutgst == null) {
        break missingId;
      }

      id = R.id.et_dialog_gst_capture_gst;
      // The cast is unchecked: a view with this id but of another class throws ClassCastException
      // instead of being reported as missing.
      SecureInputView etDialogGstCaptureGst = (SecureInputView) rootView.findViewById(id);
      if (etDialogGstCaptureGst == null) {
        break missingId;
      }

      id = R.id.et_dialog_gst_capture_pan;
      SecureInputView etDialogGstCapturePan = (SecureInputView) rootView.findViewById(id);
      if (etDialogGstCapturePan == null) {
        break missingId;
      }

      id = R.id.et_dialog_gst_capture_pan_name;
      SecureInputView etDialogGstCapturePanName = (SecureInputView) rootView.findViewById(id);
      if (etDialogGstCapturePanName == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_gst_capture_gst;
      TextInputLayout inputLayoutDialogGstCaptureGst = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutDialogGstCaptureGst == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_gst_capture_pan;
      TextInputLayout inputLayoutDialogGstCapturePan = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutDialogGstCapturePan == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_gst_capture_pan_name;
      TextInputLayout inputLayoutDialogGstCapturePanName = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutDialogGstCapturePanName == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_error;
      TextView tvDialogGstCaptureError = (TextView) rootView.findViewById(id);
      if (tvDialogGstCaptureError == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = (TextView) rootView.findViewById(id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new DialogGstCaptureBinding((RelativeLayout) rootView, btnDialogGstCaptureCancel,
          btnDialogGstCaptureSubmit, btnDialogGstCaptureWitoutgst, etDialogGstCaptureGst,
          etDialogGstCapturePan, etDialogGstCapturePanName, inputLayoutDialogGstCaptureGst,
          inputLayoutDialogGstCapturePan, inputLayoutDialogGstCapturePanName, tvDialogGstCaptureError,
          tvDialogGstCaptureTitle);
    }
    // getResourceName gives a name of the form package:id/entry, for example ending in
    // id/tv_dialog_gst_capture_title, so the message identifies the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
