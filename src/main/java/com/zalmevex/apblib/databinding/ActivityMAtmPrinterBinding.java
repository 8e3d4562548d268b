/*
 * Binds the activity_m_atm_printer layout under a ConstraintLayout root: two printer-choice
 * buttons, a label, a title TextView and the toolbar's nested binding. inflate creates the view
 * tree and passes its root to bind. bind resolves ids in a fixed order and throws
 * NullPointerException with the resource name of the first one missing.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMAtmPrinterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBluetoothPrinter;

  @NonNull
  public final Button btnWifiPrinter;

  @NonNull
  public final TextView label;

  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  @NonNull
  public final TextView tvTitle;

  private ActivityMAtmPrinterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBluetoothPrinter, @NonNull Button btnWifiPrinter, @NonNull TextView label,
      @NonNull ToolbarAmRetBinding toolBarAm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBluetoothPrinter = btnBluetoothPrinter;
    this.btnWifiPrinter = btnWifiPrinter;
    this.label = label;
    this.toolBarAm = toolBarAm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMAtmPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMAtmPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The explicit addView below does, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_m_atm_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMAtmPrinterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btn_bluetooth_printer, btn_wifi_printer, label, tool_bar_am, then tv_title. The
    // first null breaks out with id set to that entry.
    missingId: {
      id = R.id.btn_bluetooth_printer;
      Button btnBluetoothPrinter = rootView.findViewById(id);
      if (btnBluetoothPrinter == null) {
        break missingId;
      }

      id = R.id.btn_wifi_printer;
      Button btnWifiPrinter = rootView.findViewById(id);
      if (btnWifiPrinter == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tool_bar_am;
      View toolBarAm = rootView.findViewById(id);
      if (toolBarAm == null) {
        break missingId;
      }
      // The toolbar binding is built mid-sequence, before tv_title is checked. An exception from
      // this nested bind would surface ahead of a missing tv_title.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityMAtmPrinterBinding((ConstraintLayout) rootView, btnBluetoothPrinter,
          btnWifiPrinter, label, binding_toolBarAm, tvTitle);
    }
    // For example, a layout lacking only label leaves id at R.id.label, so the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
