/*
 * Gives typed access to the five text views of simswap_watermark_layout (agentName, cafNumber,
 * dateTime, lapuNumber, latLong) under a LinearLayout root. inflate creates the views and passes
 * the root to bind. bind checks each id in order and either wraps the views or throws, naming the
 * first id that is missing.
 */
package com.zalmevex.agilelabs.simswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.agilelabs.simswap.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimswapWatermarkLayoutBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agentName;

  @NonNull
  public final TextView cafNumber;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView lapuNumber;

  @NonNull
  public final TextView latLong;

  /**
   * Only bind calls this, after every lookup has returned a view, so none of the fields is null.
   */
  private SimswapWatermarkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agentName, @NonNull TextView cafNumber, @NonNull TextView dateTime,
      @NonNull TextView lapuNumber, @NonNull TextView latLong) {
    this.rootView = rootView;
    this.agentName = agentName;
    this.cafNumber = cafNumber;
    this.dateTime = dateTime;
    this.lapuNumber = lapuNumber;
    this.latLong = latLong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimswapWatermarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the returned view is the layout root rather than
   * parent. If attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static SimswapWatermarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simswap_watermark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimswapWatermarkLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the throw below can name it. If only lat_long is absent, the
    // first four checks pass and id is R.id.lat_long when the break runs.
    int id;
    missingId: {
      id = R.id.agent_name;
      TextView agentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.caf_number;
      TextView cafNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cafNumber == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.lapu_number;
      TextView lapuNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lapuNumber == null) {
        break missingId;
      }

      id = R.id.lat_long;
      TextView latLong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (latLong == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new SimswapWatermarkLayoutBinding((LinearLayout) rootView, agentName, cafNumber,
          dateTime, lapuNumber, latLong);
    }
    // Turns the int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
