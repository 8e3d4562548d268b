/*
 * Wraps the bottom-sheet layout and gives callers typed references to its fifteen named child
 * views and its ConstraintLayout root. Both inflate overloads build the view tree from
 * R.layout.layout_simswap_bottomsheet_fragment_esim_number and pass it to bind. bind is the only
 * place an instance is created. It looks up every child by id in a fixed order and stops at the
 * first one that is absent, so a built object always holds non-null references in all fields.
 */
package com.zalmevex.agilelabs.simswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.agilelabs.simswap.R;
import com.cyvobex.ui_components.AirtelTextView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSimswapBottomsheetFragmentEsimNumberBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind fills it by casting the view it was given, so
   * it is the same object the caller passed in or that inflate produced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPluginIcon;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivEkycPluginBg;

  @NonNull
  public final ImageView ivEkycPluginSelected;

  @NonNull
  public final ImageView ivThirdIcon;

  @NonNull
  public final ImageView ivThumbIcon;

  @NonNull
  public final ConstraintLayout lytThumbPluginView;

  @NonNull
  public final MaterialButton startRegistration;

  @NonNull
  public final AirtelTextView tvHeader;

  @NonNull
  public final AirtelTextView tvPluginHeader;

  @NonNull
  public final AirtelTextView tvPluginSubheader;

  @NonNull
  public final AirtelTextView tvThirdSubheader;

  @NonNull
  public final AirtelTextView tvThirdThumbHeader;

  @NonNull
  public final AirtelTextView tvThumbHeader;

  @NonNull
  public final AirtelTextView tvThumbSubheader;

  /**
   * Private, so instances come only from bind, which passes each view here only after checking it
   * is non-null; the constructor itself does no checks.
   */
  private LayoutSimswapBottomsheetFragmentEsimNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPluginIcon, @NonNull ImageView ivCross,
      @NonNull ImageView ivEkycPluginBg, @NonNull ImageView ivEkycPluginSelected,
      @NonNull ImageView ivThirdIcon, @NonNull ImageView ivThumbIcon,
      @NonNull ConstraintLayout lytThumbPluginView, @NonNull MaterialButton startRegistration,
      @NonNull AirtelTextView tvHeader, @NonNull AirtelTextView tvPluginHeader,
      @NonNull AirtelTextView tvPluginSubheader, @NonNull AirtelTextView tvThirdSubheader,
      @NonNull AirtelTextView tvThirdThumbHeader, @NonNull AirtelTextView tvThumbHeader,
      @NonNull AirtelTextView tvThumbSubheader) {
    this.rootView = rootView;
    this.flPluginIcon = flPluginIcon;
    this.ivCross = ivCross;
    this.ivEkycPluginBg = ivEkycPluginBg;
    this.ivEkycPluginSelected = ivEkycPluginSelected;
    this.ivThirdIcon = ivThirdIcon;
    this.ivThumbIcon = ivThumbIcon;
    this.lytThumbPluginView = lytThumbPluginView;
    this.startRegistration = startRegistration;
    this.tvHeader = tvHeader;
    this.tvPluginHeader = tvPluginHeader;
    this.tvPluginSubheader = tvPluginSubheader;
    this.tvThirdSubheader = tvThirdSubheader;
    this.tvThirdThumbHeader = tvThirdThumbHeader;
    this.tvThumbHeader = tvThumbHeader;
    this.tvThumbSubheader = tvThumbSubheader;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimswapBottomsheetFragmentEsimNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are dropped and the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimswapBottomsheetFragmentEsimNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the layout's
    // own root rather than parent, which is what bind needs; parent still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_simswap_bottomsheet_fragment_esim_number, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimswapBottomsheetFragmentEsimNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that when a break happens it still holds the id of the
      // view just found missing.
      id = R.id.fl_plugin_icon;
      FrameLayout flPluginIcon = ViewBindings.findChildViewById(rootView, id);
      if (flPluginIcon == null) {
        break missingId;
      }

      // Example: if the layout has fl_plugin_icon but lacks iv_cross, the first check passes, id
      // now equals R.id.iv_cross, and the break carries that id to the error below; the views
      // after it are never looked up.
      id = R.id.iv_cross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.iv_ekyc_plugin_bg;
      ImageView ivEkycPluginBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEkycPluginBg == null) {
        break missingId;
      }

      id = R.id.iv_ekyc_plugin_selected;
      ImageView ivEkycPluginSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivEkycPluginSelected == null) {
        break missingId;
      }

      id = R.id.iv_third_icon;
      ImageView ivThirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdIcon == null) {
        break missingId;
      }

      id = R.id.iv_thumb_icon;
      ImageView ivThumbIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbIcon == null) {
        break missingId;
      }

      id = R.id.lyt_thumb_plugin_view;
      ConstraintLayout lytThumbPluginView = ViewBindings.findChildViewById(rootView, id);
      if (lytThumbPluginView == null) {
        break missingId;
      }

      id = R.id.startRegistration;
      MaterialButton startRegistration = ViewBindings.findChildViewById(rootView, id);
      if (startRegistration == null) {
        break missingId;
      }

      id = R.id.tv_header;
      AirtelTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_plugin_header;
      AirtelTextView tvPluginHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPluginHeader == null) {
        break missingId;
      }

      id = R.id.tv_plugin_subheader;
      AirtelTextView tvPluginSubheader = ViewBindings.findChildViewById(rootView, id);
      if (tvPluginSubheader == null) {
        break missingId;
      }

      id = R.id.tv_third_subheader;
      AirtelTextView tvThirdSubheader = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdSubheader == null) {
        break missingId;
      }

      id = R.id.tv_third_thumb_header;
      AirtelTextView tvThirdThumbHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdThumbHeader == null) {
        break missingId;
      }

      id = R.id.tv_thumb_header;
      AirtelTextView tvThumbHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbHeader == null) {
        break missingId;
      }

      id = R.id.tv_thumb_subheader;
      AirtelTextView tvThumbSubheader = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbSubheader == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout; a root of any other type throws
      // ClassCastException here even when every child is present.
      return new LayoutSimswapBottomsheetFragmentEsimNumberBinding((ConstraintLayout) rootView,
          flPluginIcon, ivCross, ivEkycPluginBg, ivEkycPluginSelected, ivThirdIcon, ivThumbIcon,
          lytThumbPluginView, startRegistration, tvHeader, tvPluginHeader, tvPluginSubheader,
          tvThirdSubheader, tvThirdThumbHeader, tvThumbHeader, tvThumbSubheader);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // All fifteen lookups share this single throw, so only the first missing id in lookup order is
    // reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
