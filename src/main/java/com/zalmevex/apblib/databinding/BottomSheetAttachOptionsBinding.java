/*
 * Binds the bottom_sheet_attach_options layout: a ConstraintLayout root with three LinearLayout
 * children, viewCamera, viewFile and viewGallery. inflate creates the layout and passes its root
 * to bind. bind finds the three children by id in that order and builds the binding, or throws a
 * NullPointerException naming the first id not found.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class BottomSheetAttachOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout viewCamera;

  @NonNull
  public final LinearLayout viewFile;

  @NonNull
  public final LinearLayout viewGallery;

  /**
   * Private, so instances exist only after bind has found all three views; the parameter order
   * matches the call in bind.
   */
  private BottomSheetAttachOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout viewCamera, @NonNull LinearLayout viewFile,
      @NonNull LinearLayout viewGallery) {
    this.rootView = rootView;
    this.viewCamera = viewCamera;
    this.viewFile = viewFile;
    this.viewGallery = viewGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAttachOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAttachOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_attach_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAttachOptionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // Example: with view_camera present and view_file missing, id is R.id.view_file at the break,
    // and view_gallery is never looked up.
    missingId: {
      id = R.id.view_camera;
      LinearLayout viewCamera = rootView.findViewById(id);
      if (viewCamera == null) {
        break missingId;
      }

      id = R.id.view_file;
      LinearLayout viewFile = rootView.findViewById(id);
      if (viewFile == null) {
        break missingId;
      }

      id = R.id.view_gallery;
      LinearLayout viewGallery = rootView.findViewById(id);
      if (viewGallery == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new BottomSheetAttachOptionsBinding((ConstraintLayout) rootView, viewCamera, viewFile,
          viewGallery);
    }
    // getResourceName turns the failed id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
