/*
 * Exposes the eight views of the matm_fragment_device_list layout, including a RecyclerView and a
 * ConstraintLayout Group, as final fields over a ConstraintLayout root. Inflation and binding are
 * split: inflate builds the tree, adds it to a parent if asked, then hands it to bind, which
 * resolves each ID in order. A missing view stops binding with a NullPointerException that names
 * it, so callers never get a partly filled holder.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class MatmFragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout helper whose visibility and elevation changes apply to every view it
   * references in the layout.
   */
  @NonNull
  public final Group progressbarGroup;

  /**
   * bind attaches no adapter; whatever the list shows must be supplied by the caller after
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textAvailableDevice;

  @NonNull
  public final TextView tvProgressMessage;

  @NonNull
  public final TextView tvSelectDevice;

  private MatmFragmentDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnProceed, @NonNull Button btnRetry, @NonNull ProgressBar progressBar,
      @NonNull Group progressbarGroup, @NonNull RecyclerView recyclerView,
      @NonNull TextView textAvailableDevice, @NonNull TextView tvProgressMessage,
      @NonNull TextView tvSelectDevice) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.btnRetry = btnRetry;
    this.progressBar = progressBar;
    this.progressbarGroup = progressbarGroup;
    this.recyclerView = recyclerView;
    this.textAvailableDevice = textAvailableDevice;
    this.tvProgressMessage = tvProgressMessage;
    this.tvSelectDevice = tvSelectDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatmFragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatmFragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is handled separately below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.matm_fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatmFragmentDeviceListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Eight lookups run in field order; with tv_progress_message missing, seven would be searched
    // and id left at R.id.tv_progress_message, while tv_select_device is never looked up.
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Group subclasses View, so findViewById returns it like any other child.
      id = R.id.progressbar_group;
      Group progressbarGroup = rootView.findViewById(id);
      if (progressbarGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_available_device;
      TextView textAvailableDevice = rootView.findViewById(id);
      if (textAvailableDevice == null) {
        break missingId;
      }

      id = R.id.tv_progress_message;
      TextView tvProgressMessage = rootView.findViewById(id);
      if (tvProgressMessage == null) {
        break missingId;
      }

      id = R.id.tv_select_device;
      TextView tvSelectDevice = rootView.findViewById(id);
      if (tvSelectDevice == null) {
        break missingId;
      }

      // All eight views were found; the cast assumes a ConstraintLayout top element.
      return new MatmFragmentDeviceListBinding((ConstraintLayout) rootView, btnProceed, btnRetry,
          progressBar, progressbarGroup, recyclerView, textAvailableDevice, tvProgressMessage,
          tvSelectDevice);
    }
    // In the example above, the message becomes "Missing required view with ID: " followed by the
    // package, ":id/" and tv_progress_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
