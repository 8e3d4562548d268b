/*
 * Turns the activity_printer layout into an object with typed, final references to its Bluetooth
 * and Wi-Fi buttons, a label, a title text and an included toolbar. Callers either inflate through
 * one of the two inflate methods, which both end in bind, or pass a root inflated elsewhere
 * straight to bind. bind resolves each required child by id in a fixed order, wraps the toolbar
 * view in its own binding and hands everything to the private constructor. getRoot returns the
 * RelativeLayout root that callers put on screen.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPrinterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBluetoothPrinter;

  @NonNull
  public final Button btnWifiPrinter;

  @NonNull
  public final TextView label;

  /**
   * Holds the toolbar's own binding rather than the raw view, so the toolbar's children are
   * reached through this field.
   */
  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  @NonNull
  public final TextView tvTitle;

  private ActivityPrinterBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false makes the inflater return the layout's own root, which bind needs;
   * passing true would return parent instead. parent must be non-null whenever attachToParent is
   * true, since addView is called on it directly.
   */
  @NonNull
  public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btn_bluetooth_printer;
      Button btnBluetoothPrinter = (Button) rootView.findViewById(id);
      if (btnBluetoothPrinter == null) {
        break missingId;
      }

      id = R.id.btn_wifi_printer;
      Button btnWifiPrinter = (Button) rootView.findViewById(id);
      if (btnWifiPrinter == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tool_bar_am;
      View toolBarAm = rootView.findViewById(id);
      if (toolBarAm == null) {
        break missingId;
      }
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by now; the root cast still throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityPrinterBinding((RelativeLayout) rootView, btnBluetoothPrinter,
          btnWifiPrinter, label, binding_toolBarAm, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
