/*
 * Binds the fragment_simswap_dkyc layout. Its ConstraintLayout root holds three included sections
 * plus a toolbar, close icon, divider, SimswapLivePhotoView, SimswapPoiView and a proceed button.
 * bind finds each id in a fixed order. For an included section it passes the found view to that
 * section's own binding class, so the stored field is a nested binding rather than a view. Any
 * failed lookup, here or inside a section, stops binding with an exception.
 */
package com.zalmevex.agilelabs.simswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.agilelabs.simswap.R;
import com.zalmevex.agilelabs.simswap.custom_views.SimswapLivePhotoView;
import com.zalmevex.agilelabs.simswap.custom_views.SimswapPoiView;
import com.cyvobex.ui_components.AirtelButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentSimswapDkycBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimswapAdditionalDetailsBinding additionalDetailsLayout;

  @NonNull
  public final AppCompatImageView closeTv;

  @NonNull
  public final SimswapCustomerDetailsBinding customerDetailsContainer;

  @NonNull
  public final View divider1;

  @NonNull
  public final LayoutSimswapExistingCustomerDetailsBinding existingCustomerDetailsContainer;

  @NonNull
  public final SimswapLivePhotoView livePhotoView;

  @NonNull
  public final AirtelButton proceedButton;

  @NonNull
  public final SimswapPoiView simswapPoiview;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView toolbarTitleTv;

  /**
   * Takes section bindings for the three included layouts and views for everything else, and
   * stores each one unchanged.
   */
  private FragmentSimswapDkycBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimswapAdditionalDetailsBinding additionalDetailsLayout,
      @NonNull AppCompatImageView closeTv,
      @NonNull SimswapCustomerDetailsBinding customerDetailsContainer, @NonNull View divider1,
      @NonNull LayoutSimswapExistingCustomerDetailsBinding existingCustomerDetailsContainer,
      @NonNull SimswapLivePhotoView livePhotoView, @NonNull AirtelButton proceedButton,
      @NonNull SimswapPoiView simswapPoiview, @NonNull CardView toolbar,
      @NonNull TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.additionalDetailsLayout = additionalDetailsLayout;
    this.closeTv = closeTv;
    this.customerDetailsContainer = customerDetailsContainer;
    this.divider1 = divider1;
    this.existingCustomerDetailsContainer = existingCustomerDetailsContainer;
    this.livePhotoView = livePhotoView;
    this.proceedButton = proceedButton;
    this.simswapPoiview = simswapPoiview;
    this.toolbar = toolbar;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimswapDkycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimswapDkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_simswap_dkyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimswapDkycBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.additionalDetailsLayout;
      // Included sections are first found as a plain View, so this null check covers only the
      // include's root. The views inside it are checked by the nested bind call that follows.
      View additionalDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsLayout == null) {
        break missingId;
      }
      // This runs before any later id is searched. A failure inside this section is raised from
      // SimswapAdditionalDetailsBinding.bind and leaves the method before closeTv is looked up,
      // without reaching the message below.
      SimswapAdditionalDetailsBinding binding_additionalDetailsLayout = SimswapAdditionalDetailsBinding.bind(additionalDetailsLayout);

      id = R.id.closeTv;
      AppCompatImageView closeTv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.customerDetailsContainer;
      View customerDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailsContainer == null) {
        break missingId;
      }
      // Uses the same two-step pattern as the first section. The order of these steps decides
      // which problem is reported when several views are absent.
      SimswapCustomerDetailsBinding binding_customerDetailsContainer = SimswapCustomerDetailsBinding.bind(customerDetailsContainer);

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.existingCustomerDetailsContainer;
      View existingCustomerDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (existingCustomerDetailsContainer == null) {
        break missingId;
      }
      // The third section is bound the same way, between divider_1 and livePhotoView in the lookup
      // order.
      LayoutSimswapExistingCustomerDetailsBinding binding_existingCustomerDetailsContainer = LayoutSimswapExistingCustomerDetailsBinding.bind(existingCustomerDetailsContainer);

      id = R.id.livePhotoView;
      // Custom view classes are cast like library ones. The view under this id must be a
      // SimswapLivePhotoView or a subclass, or the cast throws.
      SimswapLivePhotoView livePhotoView = (SimswapLivePhotoView) ViewBindings.findChildViewById(rootView, id);
      if (livePhotoView == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      AirtelButton proceedButton = (AirtelButton) ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.simswapPoiview;
      SimswapPoiView simswapPoiview = (SimswapPoiView) ViewBindings.findChildViewById(rootView, id);
      if (simswapPoiview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      TextView toolbarTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // Nested bindings are passed in place of their views. All eleven arguments are non-null at
      // this point, so the constructor stores ready section bindings.
      return new FragmentSimswapDkycBinding((ConstraintLayout) rootView,
          binding_additionalDetailsLayout, closeTv, binding_customerDetailsContainer, divider1,
          binding_existingCustomerDetailsContainer, livePhotoView, proceedButton, simswapPoiview,
          toolbar, toolbarTitleTv);
    }
    // Only breaks from this method land here, so the name is always a top-level id of this layout,
    // never a view inside an included section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
