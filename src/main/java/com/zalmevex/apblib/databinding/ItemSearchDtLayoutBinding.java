/*
 * Holds the name and description TextViews of an item_search_dt_layout row under a LinearLayout
 * root. inflate creates the view tree and delegates to bind. bind checks the description first,
 * then the name, and throws with the resource name of the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemSearchDtLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemSearchDtDescription;

  @NonNull
  public final TextView tvItemSearchDtName;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private ItemSearchDtLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemSearchDtDescription, @NonNull TextView tvItemSearchDtName) {
    this.rootView = rootView;
    this.tvItemSearchDtDescription = tvItemSearchDtDescription;
    this.tvItemSearchDtName = tvItemSearchDtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the conditional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_search_dt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDtLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Description is looked up before Name, so when both are missing the exception names the
      // description id.
      id = R.id.tv_item_search_dt_Description;
      TextView tvItemSearchDtDescription = (TextView) rootView.findViewById(id);
      if (tvItemSearchDtDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_search_dt_Name;
      TextView tvItemSearchDtName = (TextView) rootView.findViewById(id);
      if (tvItemSearchDtName == null) {
        break missingId;
      }

      return new ItemSearchDtLayoutBinding((LinearLayout) rootView, tvItemSearchDtDescription,
          tvItemSearchDtName);
    }
    // id is the constant assigned just before the failed lookup; getResourceName maps it back to
    // its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
