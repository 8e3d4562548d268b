/*
 * Gives typed access to the item_phone_contact layout: a LinearLayout root with two TextViews
 * looked up by id. inflate builds the tree, attaches it to a parent only when asked, and hands it
 * to bind. bind finds tv_item_phn_contact_name and then tv_item_phn_contact_number, and throws a
 * NullPointerException naming the first one that is absent. A returned binding therefore always
 * has both references set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPhoneContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemPhnContactName;

  @NonNull
  public final TextView tvItemPhnContactNumber;

  private ItemPhoneContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemPhnContactName, @NonNull TextView tvItemPhnContactNumber) {
    this.rootView = rootView;
    this.tvItemPhnContactName = tvItemPhnContactName;
    this.tvItemPhnContactNumber = tvItemPhnContactNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the root is added by the following lines, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_phone_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When the root was attached and a view then turns out to be missing, the exception leaves the
    // root in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemPhoneContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If both ids are missing, the name lookup fails first and breaks, so the message names
      // tv_item_phn_contact_name.
      id = R.id.tv_item_phn_contact_name;
      TextView tvItemPhnContactName = rootView.findViewById(id);
      if (tvItemPhnContactName == null) {
        break missingId;
      }

      id = R.id.tv_item_phn_contact_number;
      TextView tvItemPhnContactNumber = rootView.findViewById(id);
      if (tvItemPhnContactNumber == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a different root type, even with both
      // TextViews present.
      return new ItemPhoneContactBinding((LinearLayout) rootView, tvItemPhnContactName,
          tvItemPhnContactNumber);
    }
    // id holds the last id assigned before the break, so the message names the one lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
