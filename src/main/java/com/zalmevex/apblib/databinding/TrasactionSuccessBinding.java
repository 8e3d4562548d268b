/*
 * Holds typed references to the four child views of the trasaction_success layout and to its
 * LinearLayoutCompat root. Both inflate overloads build the view tree and pass it to bind, and a
 * caller with an already inflated view can call bind directly. bind either returns an instance
 * with every field set or throws, so a caller never holds a binding with a null field.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegulerTextView;

import androidx.viewbinding.ViewBinding;

public final class TrasactionSuccessBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatButton btnBcOk;

  public final ImageView imgStatus;

  public final RegulerTextView tvSubmit;

  public final RegulerTextView tvSuccess;

  /**
   * Private so that bind is the only way to build an instance, and bind only calls it once every
   * lookup has succeeded.
   */
  private TrasactionSuccessBinding(LinearLayoutCompat rootView,
      AppCompatButton btnBcOk, ImageView imgStatus,
      RegulerTextView tvSubmit, RegulerTextView tvSuccess) {
    this.rootView = rootView;
    this.btnBcOk = btnBcOk;
    this.imgStatus = imgStatus;
    this.tvSubmit = tvSubmit;
    this.tvSuccess = tvSuccess;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static TrasactionSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TrasactionSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below, so the returned
    // root is the layout's own root rather than parent. parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.trasaction_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrasactionSuccessBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, if btn_bc_ok exists but imgStatus does not, the exception reports
    // imgStatus and tv_submit is never searched.
    missingId: {
      id = R.id.btn_bc_ok;
      AppCompatButton btnBcOk = (AppCompatButton) rootView.findViewById(id);
      if (btnBcOk == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = (ImageView) rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RegulerTextView tvSubmit = (RegulerTextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_success;
      RegulerTextView tvSuccess = (RegulerTextView) rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      return new TrasactionSuccessBinding((LinearLayoutCompat) rootView, btnBcOk, imgStatus,
          tvSubmit, tvSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
