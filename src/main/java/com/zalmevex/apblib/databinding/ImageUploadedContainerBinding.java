/*
 * Binds the image_uploaded_container layout: inflate builds the tree and passes its root to bind,
 * which finds three children by id and only then constructs the binding around the RelativeLayout
 * root.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ImageUploadedContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView removeAttachment;

  /**
   * Reachable only from bind, which passes each view after checking it is non-null.
   */
  private ImageUploadedContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attachmentName, @NonNull ImageView icon,
      @NonNull ImageView removeAttachment) {
    this.rootView = rootView;
    this.attachmentName = attachmentName;
    this.icon = icon;
    this.removeAttachment = removeAttachment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageUploadedContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageUploadedContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root's layout params match the parent's
    // type; addView below attaches only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.image_uploaded_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageUploadedContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out here with id left at that view's id; e.g. with attachment_name
    // present but icon absent, the message names icon and remove_attachment is never searched.
    missingId: {
      id = R.id.attachment_name;
      TextView attachmentName = rootView.findViewById(id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.remove_attachment;
      ImageView removeAttachment = rootView.findViewById(id);
      if (removeAttachment == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout, otherwise ClassCastException is
      // thrown.
      return new ImageUploadedContainerBinding((RelativeLayout) rootView, attachmentName, icon,
          removeAttachment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
