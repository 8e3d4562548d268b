/*
 * Holds typed references to the fragment_trasaction_debit layout: a LinearLayout root containing a
 * RecyclerView and two TextViews. Instances come from inflate or bind. bind checks the three IDs
 * in order and throws a NullPointerException naming the first one absent, so a constructed binding
 * never holds a null view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTrasactionDebitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDialog;

  @NonNull
  public final TextView tvDialogGstCaptureTitle;

  private FragmentTrasactionDebitBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDialog,
      @NonNull TextView tvDialogGstCaptureTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvDialog = tvDialog;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrasactionDebitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root is returned. The root is added to parent only on
   * request, and in that case parent must be non-null.
   */
  @NonNull
  public static FragmentTrasactionDebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trasaction_debit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrasactionDebitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Any null lookup jumps past the constructor to the throw, with id still holding the missing
    // ID. If only tv_dialog_gst_capture_title is absent, the two earlier views are found and the
    // message names that third ID.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_dialog;
      TextView tvDialog = rootView.findViewById(id);
      if (tvDialog == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = rootView.findViewById(id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after the children are found, so a root of another type
      // throws ClassCastException here.
      return new FragmentTrasactionDebitBinding((LinearLayout) rootView, recyclerView, tvDialog,
          tvDialogGstCaptureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
