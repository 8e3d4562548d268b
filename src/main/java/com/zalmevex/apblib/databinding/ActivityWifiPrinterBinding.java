/*
 * Holds typed references to the views of the activity_wifi_printer layout: its root RelativeLayout
 * and one print button. Both inflate overloads hand the inflated tree to bind, which looks up each
 * required view by id and either builds the holder or throws, naming the id it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityWifiPrinterBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnPrint;

  private ActivityWifiPrinterBinding(RelativeLayout rootView, Button btnPrint) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and is never
   * attached.
   */
  public static ActivityWifiPrinterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWifiPrinterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wifi_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWifiPrinterBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ActivityWifiPrinterBinding((RelativeLayout) rootView, btnPrint);
    }
    // getResourceName turns the numeric id into a readable name ending in id/btn_print, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
