/*
 * Binds the crop_image_activity layout: a LinearLayout root holding a CropImageView from this
 * library's crop package and an androidx Toolbar. inflate inflates the layout, attaches it to the
 * parent only when asked, and passes the root to bind. bind finds cropImageView, then tb_top, and
 * builds the binding only when both are present; otherwise it throws a NullPointerException naming
 * the first id missing.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.vehicleinsurance.crop.CropImageView;

public final class CropImageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  /**
   * This is androidx.appcompat.widget.Toolbar, not android.widget.Toolbar. The element with id
   * tb_top must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar tbTop;

  private CropImageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull Toolbar tbTop) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.tbTop = tbTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params. With attachToParent true, a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.crop_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cropImageView;
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.tb_top;
      Toolbar tbTop = rootView.findViewById(id);
      if (tbTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new CropImageActivityBinding((LinearLayout) rootView, cropImageView, tbTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
