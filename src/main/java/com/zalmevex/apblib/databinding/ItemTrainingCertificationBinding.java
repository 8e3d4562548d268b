/*
 * Binds the item_training_certification layout, whose root is a CardView holding two TextViews,
 * tv_module_name and tv_module_status. Each inflate overload hands the new tree to bind. bind
 * looks up both ids in order and throws, naming the first one it does not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemTrainingCertificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvModuleStatus;

  private ItemTrainingCertificationBinding(@NonNull CardView rootView,
      @NonNull TextView tvModuleName, @NonNull TextView tvModuleStatus) {
    this.rootView = rootView;
    this.tvModuleName = tvModuleName;
    this.tvModuleStatus = tvModuleStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is done by the addView below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_training_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingCertificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_module_name;
      // Looked up first, so if both views are missing only tv_module_name is reported.
      TextView tvModuleName = (TextView) rootView.findViewById(id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.tv_module_status;
      TextView tvModuleStatus = (TextView) rootView.findViewById(id);
      if (tvModuleStatus == null) {
        break missingId;
      }

      // This cast differs from the LinearLayout roots elsewhere: rootView must be a CardView, or a
      // ClassCastException is thrown instead of the missing-view error.
      return new ItemTrainingCertificationBinding((CardView) rootView, tvModuleName, tvModuleStatus);
    }
    // id still holds the lookup that returned null, since each break comes right after its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
