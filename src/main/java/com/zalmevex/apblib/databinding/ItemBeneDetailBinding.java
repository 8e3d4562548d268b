/*
 * Ties the item_bene_detail layout to typed view references. inflate builds the view tree and
 * hands it to bind. bind looks up each required child by id, fails on the first one absent, and
 * otherwise stores the root and children in final fields for callers to read. The root doubles as
 * the llItemBene field, so both names point at the same LinearLayout. Each call to inflate or bind
 * yields a fresh binding, and instances share no state.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class ItemBeneDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgbtnItemBeneDelete;

  @NonNull
  public final LinearLayout llItemBene;

  @NonNull
  public final TextView tvItemBeneBank;

  @NonNull
  public final TextView tvItemBeneName;

  @NonNull
  public final TextView tvItemBeneVerify;

  private ItemBeneDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgbtnItemBeneDelete, @NonNull LinearLayout llItemBene,
      @NonNull TextView tvItemBeneBank, @NonNull TextView tvItemBeneName,
      @NonNull TextView tvItemBeneVerify) {
    this.rootView = rootView;
    this.imgbtnItemBeneDelete = imgbtnItemBeneDelete;
    this.llItemBene = llItemBene;
    this.tvItemBeneBank = tvItemBeneBank;
    this.tvItemBeneName = tvItemBeneName;
    this.tvItemBeneVerify = tvItemBeneVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes from XML are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are generated for it;
    // attaching is done by hand below. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_bene_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeneDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so when several children are absent the error names the
    // earliest. For example, with both the bank and name views gone, id holds tv_item_bene_bank at
    // the break.
    missingId: {
      id = R.id.imgbtn_item_bene_delete;
      ImageButton imgbtnItemBeneDelete = rootView.findViewById(id);
      if (imgbtnItemBeneDelete == null) {
        break missingId;
      }

      // There is no lookup here: this field is the root itself. The cast throws ClassCastException
      // if the passed view is not a LinearLayout.
      LinearLayout llItemBene = (LinearLayout) rootView;

      id = R.id.tv_item_bene_bank;
      TextView tvItemBeneBank = rootView.findViewById(id);
      if (tvItemBeneBank == null) {
        break missingId;
      }

      id = R.id.tv_item_bene_name;
      TextView tvItemBeneName = rootView.findViewById(id);
      if (tvItemBeneName == null) {
        break missingId;
      }

      id = R.id.tv_item_bene_verify;
      TextView tvItemBeneVerify = rootView.findViewById(id);
      if (tvItemBeneVerify == null) {
        break missingId;
      }

      return new ItemBeneDetailBinding((LinearLayout) rootView, imgbtnItemBeneDelete, llItemBene,
          tvItemBeneBank, tvItemBeneName, tvItemBeneVerify);
    }
    // Turns the numeric id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
