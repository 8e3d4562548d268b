/*
 * Binds the MATM firmware download dialog layout, exposing a standard ProgressBar, the library's
 * CircularProgressBar and two custom text views for a percentage and a status. inflate builds the
 * views from the layout, and bind resolves the four ids against the root in order. Any null lookup
 * aborts with a NullPointerException naming the missing id, so callers never receive a partly
 * filled holder.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.CircularProgressBar;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;

public final class DialogMatmDownloadFirmwareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two progress views share this dialog; the holder only references them and sets neither
   * visibility nor progress.
   */
  @NonNull
  public final ProgressBar checkingProgress;

  @NonNull
  public final CircularProgressBar downloadProgress;

  @NonNull
  public final TondoCorpTextView tvPercentage;

  @NonNull
  public final TondoCorpTextView tvStatus;

  private DialogMatmDownloadFirmwareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar checkingProgress, @NonNull CircularProgressBar downloadProgress,
      @NonNull TondoCorpTextView tvPercentage, @NonNull TondoCorpTextView tvStatus) {
    this.rootView = rootView;
    this.checkingProgress = checkingProgress;
    this.downloadProgress = downloadProgress;
    this.tvPercentage = tvPercentage;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatmDownloadFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatmDownloadFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lends its layout params to the root, but the root stays detached until the
    // addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_matm_download_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatmDownloadFirmwareBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup so the throw below can report exactly which view
    // failed. The order here also fixes which id gets named when several are missing.
    missingId: {
      id = R.id.checking_progress;
      ProgressBar checkingProgress = rootView.findViewById(id);
      if (checkingProgress == null) {
        break missingId;
      }

      id = R.id.download_progress;
      CircularProgressBar downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TondoCorpTextView tvPercentage = rootView.findViewById(id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TondoCorpTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new DialogMatmDownloadFirmwareBinding((ConstraintLayout) rootView, checkingProgress,
          downloadProgress, tvPercentage, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
