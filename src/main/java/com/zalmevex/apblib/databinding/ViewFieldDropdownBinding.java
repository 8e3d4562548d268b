/*
 * Binds the view_field_dropdown layout, whose Spinner spinField, TextView tvTitle and view
 * vwDivider are inflated straight into a parent the caller supplies. Unlike the other bindings,
 * the parent itself becomes the root.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class ViewFieldDropdownBinding implements ViewBinding {
  /**
   * Declared as View because bind stores whatever view it is given; after inflate this is the
   * parent ViewGroup.
   */
  private final View rootView;

  public final Spinner spinField;

  public final TextView tvTitle;

  public final View vwDivider;

  private ViewFieldDropdownBinding(View rootView, Spinner spinField,
      TextView tvTitle, View vwDivider) {
    this.rootView = rootView;
    this.spinField = spinField;
    this.tvTitle = tvTitle;
    this.vwDivider = vwDivider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewFieldDropdownBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the layout's contents are attached directly into it, and there
    // is no overload without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the contents to it. bind then
    // searches the whole of parent, not just the newly added views.
    inflater.inflate(R.layout.view_field_dropdown, parent);
    return bind(parent);
  }

  public static ViewFieldDropdownBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.spinField;
      Spinner spinField = (Spinner) rootView.findViewById(id);
      if (spinField == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vwDivider;
      View vwDivider = rootView.findViewById(id);
      if (vwDivider == null) {
        break missingId;
      }

      return new ViewFieldDropdownBinding(rootView, spinField, tvTitle, vwDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
