/*
 * Binds the upgrade_consent_items layout, a ConstraintLayout root holding three
 * AppCompatTextViews: tvSr, tvName and tvDesc. bind looks them up in the order tv_desc, tv_name,
 * tv_sr and fails on the first one missing.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class UpgradeConsentItemsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView tvDesc;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvSr;

  private UpgradeConsentItemsBinding(ConstraintLayout rootView,
      AppCompatTextView tvDesc, AppCompatTextView tvName,
      AppCompatTextView tvSr) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvSr = tvSr;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UpgradeConsentItemsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UpgradeConsentItemsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation; attaching happens separately
    // through addView, so the method can return the inflated root instead of parent.
    View root = inflater.inflate(R.layout.upgrade_consent_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UpgradeConsentItemsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sr;
      AppCompatTextView tvSr = (AppCompatTextView) rootView.findViewById(id);
      if (tvSr == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root cast still throws
      // ClassCastException if the passed view is not a ConstraintLayout, for example when one of
      // its children is passed instead of the layout root.
      return new UpgradeConsentItemsBinding((ConstraintLayout) rootView, tvDesc, tvName, tvSr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
