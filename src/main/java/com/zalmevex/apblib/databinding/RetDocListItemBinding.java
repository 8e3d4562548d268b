/*
 * Wraps one inflated ret_doc_list_item layout, whose root is a CardView, and holds direct
 * references to its ten child views so callers avoid repeated lookups. Callers either inflate the
 * layout through an inflate overload or pass an existing root to bind. Both paths end in bind,
 * which resolves every child by id once and then calls the private constructor. All fields are
 * final and set only there, so a binding stays tied to the view tree it was built from.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.retdocs.presentation.customview.ThumbWithTickView;

public final class RetDocListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Group groupDocUploaded;

  @NonNull
  public final ImageView ivAddDoc;

  @NonNull
  public final ImageView ivDocUpload;

  @NonNull
  public final ThumbWithTickView ivThumb1;

  @NonNull
  public final ThumbWithTickView ivThumb2;

  @NonNull
  public final ThumbWithTickView ivThumb3;

  @NonNull
  public final TextView tvDocError;

  @NonNull
  public final TextView tvDocInfo;

  @NonNull
  public final TextView tvDocStatus;

  @NonNull
  public final TextView tvDocTitle;

  private RetDocListItemBinding(@NonNull CardView rootView, @NonNull Group groupDocUploaded,
      @NonNull ImageView ivAddDoc, @NonNull ImageView ivDocUpload,
      @NonNull ThumbWithTickView ivThumb1, @NonNull ThumbWithTickView ivThumb2,
      @NonNull ThumbWithTickView ivThumb3, @NonNull TextView tvDocError,
      @NonNull TextView tvDocInfo, @NonNull TextView tvDocStatus, @NonNull TextView tvDocTitle) {
    this.rootView = rootView;
    this.groupDocUploaded = groupDocUploaded;
    this.ivAddDoc = ivAddDoc;
    this.ivDocUpload = ivDocUpload;
    this.ivThumb1 = ivThumb1;
    this.ivThumb2 = ivThumb2;
    this.ivThumb3 = ivThumb3;
    this.tvDocError = tvDocError;
    this.tvDocInfo = tvDocInfo;
    this.tvDocStatus = tvDocStatus;
    this.tvDocTitle = tvDocTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RetDocListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout_* attributes get no
    // container to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetDocListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view manually below. Passing parent
    // still lets the inflater build layout parameters for that container. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ret_doc_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so the same lookup path serves both attached and
    // detached roots.
    return bind(root);
  }

  @NonNull
  public static RetDocListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in 'id'.
    int id;
    // Lookups run in a fixed order, so only the first absent id is reported. For example, if
    // iv_add_doc and tv_doc_title are both missing, the message names iv_add_doc.
    missingId: {
      id = R.id.group_doc_uploaded;
      Group groupDocUploaded = rootView.findViewById(id);
      if (groupDocUploaded == null) {
        break missingId;
      }

      id = R.id.iv_add_doc;
      ImageView ivAddDoc = rootView.findViewById(id);
      if (ivAddDoc == null) {
        break missingId;
      }

      id = R.id.iv_doc_upload;
      ImageView ivDocUpload = rootView.findViewById(id);
      if (ivDocUpload == null) {
        break missingId;
      }

      id = R.id.iv_thumb_1;
      ThumbWithTickView ivThumb1 = rootView.findViewById(id);
      if (ivThumb1 == null) {
        break missingId;
      }

      id = R.id.iv_thumb_2;
      ThumbWithTickView ivThumb2 = rootView.findViewById(id);
      if (ivThumb2 == null) {
        break missingId;
      }

      id = R.id.iv_thumb_3;
      ThumbWithTickView ivThumb3 = rootView.findViewById(id);
      if (ivThumb3 == null) {
        break missingId;
      }

      id = R.id.tv_doc_error;
      TextView tvDocError = rootView.findViewById(id);
      if (tvDocError == null) {
        break missingId;
      }

      id = R.id.tv_doc_info;
      TextView tvDocInfo = rootView.findViewById(id);
      if (tvDocInfo == null) {
        break missingId;
      }

      id = R.id.tv_doc_status;
      TextView tvDocStatus = rootView.findViewById(id);
      if (tvDocStatus == null) {
        break missingId;
      }

      id = R.id.tv_doc_title;
      TextView tvDocTitle = rootView.findViewById(id);
      if (tvDocTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root of another type, even when all
      // ten children were found.
      return new RetDocListItemBinding((CardView) rootView, groupDocUploaded, ivAddDoc, ivDocUpload,
          ivThumb1, ivThumb2, ivThumb3, tvDocError, tvDocInfo, tvDocStatus, tvDocTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form, so the message ends in something like id/tv_doc_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
