/*
 * Binds the matm_fragment_device_detail layout, a ConstraintLayout holding a button, a ProgressBar
 * and four TextViews, to public final fields. The inflate overloads create the view tree and pass
 * it to bind, and bind can also take a tree inflated elsewhere. Bind checks the six views one
 * after another and throws on the first absent one, so a returned holder always has every field
 * set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class MatmFragmentDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddNewDevice;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textAvailableDevice;

  @NonNull
  public final TextView tvBluetoothName;

  @NonNull
  public final TextView tvDeviceSerialNumber;

  @NonNull
  public final TextView tvErrorMessage;

  private MatmFragmentDeviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddNewDevice, @NonNull ProgressBar progressBar,
      @NonNull TextView textAvailableDevice, @NonNull TextView tvBluetoothName,
      @NonNull TextView tvDeviceSerialNumber, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnAddNewDevice = btnAddNewDevice;
    this.progressBar = progressBar;
    this.textAvailableDevice = textAvailableDevice;
    this.tvBluetoothName = tvBluetoothName;
    this.tvDeviceSerialNumber = tvDeviceSerialNumber;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatmFragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatmFragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent but not attached; the next step adds it only when asked, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.matm_fragment_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatmFragmentDeviceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // tv_error_message is checked last, so a layout lacking only that view still goes through five
    // successful lookups before the block exits with id set to R.id.tv_error_message.
    missingId: {
      id = R.id.btn_add_new_device;
      Button btnAddNewDevice = rootView.findViewById(id);
      if (btnAddNewDevice == null) {
        break missingId;
      }

      // This ID is camel-cased, unlike its neighbours; the reference must match the layout's
      // spelling exactly.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_available_device;
      TextView textAvailableDevice = rootView.findViewById(id);
      if (textAvailableDevice == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_name;
      TextView tvBluetoothName = rootView.findViewById(id);
      if (tvBluetoothName == null) {
        break missingId;
      }

      id = R.id.tv_device_serial_number;
      TextView tvDeviceSerialNumber = rootView.findViewById(id);
      if (tvDeviceSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding this class to a layout with another top
      // element throws ClassCastException.
      return new MatmFragmentDeviceDetailBinding((ConstraintLayout) rootView, btnAddNewDevice,
          progressBar, textAvailableDevice, tvBluetoothName, tvDeviceSerialNumber, tvErrorMessage);
    }
    // The name is resolved through the view's own resources, so the ID must exist there for
    // getResourceName to succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
