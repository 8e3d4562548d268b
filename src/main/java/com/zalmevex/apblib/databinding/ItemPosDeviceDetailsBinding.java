/*
 * Wraps item_pos_device_details, a RelativeLayout row with an icon, a device name and a
 * TypefaceTextView, as a view-binding holder. inflate builds the tree and passes it to bind. bind
 * resolves each child by id in the order icon, name, paired, and throws on the first one absent.
 * rlDeviceDetail is not looked up: it is the root view itself, so that field and getRoot return
 * the same object.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemPosDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlDeviceDetail;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TypefaceTextView tvPaired;

  /**
   * Private; bind is the only place that creates instances, and it does so only after all lookups
   * succeed.
   */
  private ItemPosDeviceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout rlDeviceDetail,
      @NonNull TextView tvDeviceName, @NonNull TypefaceTextView tvPaired) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlDeviceDetail = rlDeviceDetail;
    this.tvDeviceName = tvDeviceName;
    this.tvPaired = tvPaired;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only provides layout params; the root is added
    // to the parent below, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_pos_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosDeviceDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // No id lookup here: the root itself becomes rlDeviceDetail, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view message.
      RelativeLayout rlDeviceDetail = (RelativeLayout) rootView;

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_paired;
      // The cast requires the view at tv_paired to be a TypefaceTextView; a plain TextView at that
      // id would throw ClassCastException.
      TypefaceTextView tvPaired = (TypefaceTextView) rootView.findViewById(id);
      if (tvPaired == null) {
        break missingId;
      }

      return new ItemPosDeviceDetailsBinding((RelativeLayout) rootView, ivIcon, rlDeviceDetail,
          tvDeviceName, tvPaired);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message names
    // the layout child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
