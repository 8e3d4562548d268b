/*
 * Binds item_form_checkbox_description: a LinearLayout root with a consent CheckBox and a
 * TextView, where the root also serves as llAddOnConsent. inflate inflates the layout without
 * attaching it, attaches it on request and calls bind. bind resolves the two child ids and throws
 * naming the first one missing.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFormCheckboxDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAddOnConsent;

  /**
   * Not looked up by id: bind sets it to the root itself, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout llAddOnConsent;

  @NonNull
  public final TextView tvAddOnConsent;

  private ItemFormCheckboxDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAddOnConsent, @NonNull LinearLayout llAddOnConsent,
      @NonNull TextView tvAddOnConsent) {
    this.rootView = rootView;
    this.cbAddOnConsent = cbAddOnConsent;
    this.llAddOnConsent = llAddOnConsent;
    this.tvAddOnConsent = tvAddOnConsent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormCheckboxDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormCheckboxDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form_checkbox_description, parent, false);
    // A null parent here throws from addView, so callers that attach must pass one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormCheckboxDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked before tv_add_on_consent, so if both are absent the message names
      // cb_add_on_consent.
      id = R.id.cb_add_on_consent;
      CheckBox cbAddOnConsent = rootView.findViewById(id);
      if (cbAddOnConsent == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a LinearLayout but has the
      // checkbox throws ClassCastException before the text view is even checked.
      LinearLayout llAddOnConsent = (LinearLayout) rootView;

      id = R.id.tv_add_on_consent;
      TextView tvAddOnConsent = rootView.findViewById(id);
      if (tvAddOnConsent == null) {
        break missingId;
      }

      return new ItemFormCheckboxDescriptionBinding((LinearLayout) rootView, cbAddOnConsent,
          llAddOnConsent, tvAddOnConsent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
