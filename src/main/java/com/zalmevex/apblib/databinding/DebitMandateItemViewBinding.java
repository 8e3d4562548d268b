/*
 * Binds the debit_mandate_item_view layout, which is inflated straight into a parent the caller
 * supplies. inflate adds the layout's contents to that parent and then binds against the parent
 * itself, so rootView and getRoot return the parent, not a view from the layout. bind searches the
 * view it is given for the arrow, icon and text by id and throws on the first one missing.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class DebitMandateItemViewBinding implements ViewBinding {
  /**
   * Declared as plain View because it holds whatever parent the caller passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView homeArrow;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeText;

  private DebitMandateItemViewBinding(@NonNull View rootView, @NonNull ImageView homeArrow,
      @NonNull ImageView homeIcon, @NonNull TextView homeText) {
    this.rootView = rootView;
    this.homeArrow = homeArrow;
    this.homeIcon = homeIcon;
    this.homeText = homeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DebitMandateItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime. This check fails early with the
    // message "parent" before inflate or bind would use it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the layout to it. Its return value
    // is ignored because the lookups run on parent.
    inflater.inflate(R.layout.debit_mandate_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DebitMandateItemViewBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds the one not found.
    int id;
    missingId: {
      id = R.id.home_arrow;
      ImageView homeArrow = rootView.findViewById(id);
      if (homeArrow == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = rootView.findViewById(id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.home_text;
      TextView homeText = rootView.findViewById(id);
      if (homeText == null) {
        break missingId;
      }

      // No cast is made, so bind accepts any View that contains the three ids; it does not check
      // that they came from this layout.
      return new DebitMandateItemViewBinding(rootView, homeArrow, homeIcon, homeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
