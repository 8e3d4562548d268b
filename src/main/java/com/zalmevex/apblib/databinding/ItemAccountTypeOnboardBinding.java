/*
 * Binds an account type row made of a LinearLayout root, two ImageViews and one TextView. inflate
 * creates the layout and calls bind, which requires all three views and throws on the first one
 * not found. rbAccountType is declared and looked up as an ImageView, so only ImageView methods
 * are available on it.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemAccountTypeOnboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgInfo;

  /**
   * Typed as ImageView, matching the lookup in bind.
   */
  @NonNull
  public final ImageView rbAccountType;

  @NonNull
  public final TextView tvOfferName;

  private ItemAccountTypeOnboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgInfo, @NonNull ImageView rbAccountType, @NonNull TextView tvOfferName) {
    this.rootView = rootView;
    this.imgInfo = imgInfo;
    this.rbAccountType = rbAccountType;
    this.tvOfferName = tvOfferName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountTypeOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountTypeOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the row root is returned; the addView below attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_type_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountTypeOnboardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if img_info is found but rb_account_type is not, id equals R.id.rb_account_type and
    // tv_offer_name is never looked up.
    missingId: {
      id = R.id.img_info;
      ImageView imgInfo = rootView.findViewById(id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.rb_account_type;
      ImageView rbAccountType = rootView.findViewById(id);
      if (rbAccountType == null) {
        break missingId;
      }

      id = R.id.tv_offer_name;
      TextView tvOfferName = rootView.findViewById(id);
      if (tvOfferName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ItemAccountTypeOnboardBinding((LinearLayout) rootView, imgInfo, rbAccountType,
          tvOfferName);
    }
    // Turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
