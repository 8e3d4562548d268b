/*
 * Binds the views of the EID number bottom sheet layout to typed fields. inflate inflates the
 * layout and passes its root to bind, which finds six children by id in a fixed order. bind
 * returns a binding only when all six exist; otherwise it throws, naming the first missing id. The
 * fields are set once in the private constructor and hold the same views for the binding's
 * lifetime.
 */
package com.zalmevex.agilelabs.simswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.agilelabs.simswap.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutSimswapBottomsheetFragmentEidNumberBinding implements ViewBinding {
  /**
   * Root of the layout; the view passed to bind must be a ConstraintLayout or a subclass for the
   * final cast to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as TextView because bind casts the view with this id to TextView, so the layout
   * element must be a text view of some kind.
   */
  @NonNull
  public final TextView ivThumbIcon;

  /**
   * A ConstraintLayout nested under the root. Views inside it are still found by the other
   * lookups, because the id search descends through child groups.
   */
  @NonNull
  public final ConstraintLayout lytThumbPluginView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPluginHeader;

  @NonNull
  public final TextView tvThumbHeader;

  private LayoutSimswapBottomsheetFragmentEidNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView ivThumbIcon,
      @NonNull ConstraintLayout lytThumbPluginView, @NonNull TextView tvHeader,
      @NonNull TextView tvPluginHeader, @NonNull TextView tvThumbHeader) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivThumbIcon = ivThumbIcon;
    this.lytThumbPluginView = lytThumbPluginView;
    this.tvHeader = tvHeader;
    this.tvPluginHeader = tvPluginHeader;
    this.tvThumbHeader = tvThumbHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving the caller to place the returned root.
   */
  @NonNull
  public static LayoutSimswapBottomsheetFragmentEidNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimswapBottomsheetFragmentEidNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root. A true attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_simswap_bottomsheet_fragment_eid_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimswapBottomsheetFragmentEidNumberBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    missingId: {
      // Layout ids here use underscores, while the fields use camel case, so a field name does not
      // match its id constant directly.
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_thumb_icon;
      TextView ivThumbIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbIcon == null) {
        break missingId;
      }

      id = R.id.lyt_thumb_plugin_view;
      ConstraintLayout lytThumbPluginView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytThumbPluginView == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_plugin_header;
      TextView tvPluginHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPluginHeader == null) {
        break missingId;
      }

      id = R.id.tv_thumb_header;
      TextView tvThumbHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThumbHeader == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root cast is the last step that can
      // throw.
      return new LayoutSimswapBottomsheetFragmentEidNumberBinding((ConstraintLayout) rootView,
          ivClose, ivThumbIcon, lytThumbPluginView, tvHeader, tvPluginHeader, tvThumbHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws before any binding exists, so no caller ever holds one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
