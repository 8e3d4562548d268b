/*
 * Holds typed references to the nine views of the activity_bluetooth_printer layout, whose root is
 * a RelativeLayout: three buttons, four text views, a LinearLayout and a nested toolbar binding.
 * Both inflate overloads inflate the layout and hand the root to bind. bind looks up each child by
 * id in a fixed order and throws on the first one it cannot find. The object only keeps references
 * and sets no text, state or listeners on the views.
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

public final class ActivityBluetoothPrinterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonHome;

  @NonNull
  public final Button buttonPrint;

  @NonNull
  public final Button buttonScan;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView titleStatus;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the ToolbarAmRetBinding built from the tool_bar_am view, not the View itself.
   */
  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null once one
   * exists.
   */
  private ActivityBluetoothPrinterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonHome, @NonNull Button buttonPrint, @NonNull Button buttonScan,
      @NonNull TextView label, @NonNull LinearLayout linearLayout, @NonNull TextView titleStatus,
      @NonNull TextView titleText, @NonNull ToolbarAmRetBinding toolBarAm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonHome = buttonHome;
    this.buttonPrint = buttonPrint;
    this.buttonScan = buttonScan;
    this.label = label;
    this.linearLayout = linearLayout;
    this.titleStatus = titleStatus;
    this.titleText = titleText;
    this.toolBarAm = toolBarAm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params. The root is added afterwards only
    // when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_bluetooth_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothPrinterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing the exception names only the
      // first. For example, if both button_home and tv_title are absent, only button_home is
      // reported.
      id = R.id.button_home;
      Button buttonHome = rootView.findViewById(id);
      if (buttonHome == null) {
        break missingId;
      }

      id = R.id.button_print;
      Button buttonPrint = rootView.findViewById(id);
      if (buttonPrint == null) {
        break missingId;
      }

      id = R.id.button_scan;
      Button buttonScan = rootView.findViewById(id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.title_status;
      TextView titleStatus = rootView.findViewById(id);
      if (titleStatus == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tool_bar_am;
      // Looked up as a plain View because it goes to ToolbarAmRetBinding.bind instead of being
      // stored directly.
      View toolBarAm = rootView.findViewById(id);
      if (toolBarAm == null) {
        break missingId;
      }
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityBluetoothPrinterBinding((RelativeLayout) rootView, buttonHome, buttonPrint,
          buttonScan, label, linearLayout, titleStatus, titleText, binding_toolBarAm, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
