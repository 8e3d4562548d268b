/*
 * Binds the success dialog layout, whose root is a LinearLayoutCompat, to four typed view
 * references. inflate builds the tree and calls bind. bind constructs the binding only after all
 * four lookups succeed, so the public fields are never null. When a view is missing, bind throws,
 * and the message names the first one in lookup order.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogSuccessBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose return type is narrowed to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnBcOk;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final RegulerTextView tvSubmit;

  @NonNull
  public final RegulerTextView tvSuccess;

  private DialogSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnBcOk, @NonNull ImageView imgStatus,
      @NonNull RegulerTextView tvSubmit, @NonNull RegulerTextView tvSuccess) {
    this.rootView = rootView;
    this.btnBcOk = btnBcOk;
    this.imgStatus = imgStatus;
    this.tvSubmit = tvSubmit;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root matching layout params without attaching it;
    // attachment happens only below.
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block skips the return, leaving id set to the view that failed, for the
    // throw below.
    missingId: {
      id = R.id.btn_bc_ok;
      AppCompatButton btnBcOk = rootView.findViewById(id);
      if (btnBcOk == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      // If both tv_submit and tv_success are missing, only tv_submit is reported, because it is
      // looked up first.
      id = R.id.tv_submit;
      RegulerTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_success;
      RegulerTextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new DialogSuccessBinding((LinearLayoutCompat) rootView, btnBcOk, imgStatus, tvSubmit,
          tvSuccess);
    }
    // getResourceName gives the package-qualified name, so a missing btn_bc_ok yields a message
    // ending in ":id/btn_bc_ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
