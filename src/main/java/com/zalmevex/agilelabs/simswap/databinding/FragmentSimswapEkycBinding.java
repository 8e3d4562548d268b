/*
 * Binds the fragment_simswap_ekyc layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind finds each required child by id, wraps the two included sub-layouts in
 * their own binding types, and hands everything to the private constructor, which keeps it in
 * final fields. Callers then use those fields and getRoot instead of calling findViewById again.
 * An absent id stops bind with a NullPointerException that names that id, so the layout and this
 * class must list the same ids. The root must also be a ConstraintLayout, or the final cast fails.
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

import com.zalmevex.agilelab.ekyc.view.authview.EkycAuthenticationView;
import com.zalmevex.agilelab.ekyc.view.selectionmode.KycSelectionView;
import com.zalmevex.agilelabs.simswap.R;
import com.zalmevex.agilelabs.simswap.custom_views.SimswapLivePhotoView;
import com.cyvobex.ui_components.AirtelButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentSimswapEkycBinding implements ViewBinding {
  /**
   * The inflated root, kept private and reached only through getRoot; it is the same object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View View;

  /**
   * Holds a binding object, not the raw view: bind passes the found view to
   * SimswapAdditionalDetailsBinding.bind and stores what that returns.
   */
  @NonNull
  public final SimswapAdditionalDetailsBinding additionalDetailsLayout;

  @NonNull
  public final AppCompatImageView closeTv;

  /**
   * Like additionalDetailsLayout, this is the result of SimswapCustomerDetailsBinding.bind on the
   * found view, not the view itself.
   */
  @NonNull
  public final SimswapCustomerDetailsBinding customerDetailsContainer;

  @NonNull
  public final EkycAuthenticationView ekyCustomerAuthView;

  @NonNull
  public final KycSelectionView kycSelectionMode;

  @NonNull
  public final SimswapLivePhotoView livePhotoView;

  @NonNull
  public final AirtelButton proceedButtonEkyc;

  @NonNull
  public final CardView toolbar;

  @NonNull
  public final TextView toolbarTitleTv;

  /**
   * Private, so an instance exists only after bind has found every child; each argument is stored
   * unchanged in the field of the same name.
   */
  private FragmentSimswapEkycBinding(@NonNull ConstraintLayout rootView, @NonNull View View,
      @NonNull SimswapAdditionalDetailsBinding additionalDetailsLayout,
      @NonNull AppCompatImageView closeTv,
      @NonNull SimswapCustomerDetailsBinding customerDetailsContainer,
      @NonNull EkycAuthenticationView ekyCustomerAuthView,
      @NonNull KycSelectionView kycSelectionMode, @NonNull SimswapLivePhotoView livePhotoView,
      @NonNull AirtelButton proceedButtonEkyc, @NonNull CardView toolbar,
      @NonNull TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.View = View;
    this.additionalDetailsLayout = additionalDetailsLayout;
    this.closeTv = closeTv;
    this.customerDetailsContainer = customerDetailsContainer;
    this.ekyCustomerAuthView = ekyCustomerAuthView;
    this.kycSelectionMode = kycSelectionMode;
    this.livePhotoView = livePhotoView;
    this.proceedButtonEkyc = proceedButtonEkyc;
    this.toolbar = toolbar;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build layout params from, so the root's
   * layout_ attributes are ignored until a container assigns params.
   */
  @NonNull
  public static FragmentSimswapEkycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater derive layout params for the root from parent
   * without attaching it. attachToParent then decides whether addView attaches it. parent must be
   * non-null whenever attachToParent is true, because it is dereferenced there.
   */
  @NonNull
  public static FragmentSimswapEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_simswap_ekyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches beneath rootView and returns null for an absent id.
   * Its generic result is assigned to the declared local type, so a view that has the id but a
   * different class fails with ClassCastException rather than the exception below. Lookups run in
   * a fixed order, so the first absent id is the one reported.
   */
  @NonNull
  public static FragmentSimswapEkycBinding bind(@NonNull View rootView) {
    // On the first missing view, break out; id then holds that view's id for the exception.
    int id;
    missingId: {
      id = R.id.View;
      View View = ViewBindings.findChildViewById(rootView, id);
      if (View == null) {
        break missingId;
      }

      id = R.id.additionalDetailsLayout;
      View additionalDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsLayout == null) {
        break missingId;
      }
      // The nested bind runs here, before any later id is checked, so anything it throws surfaces
      // first, even if a later id in this layout is also absent.
      SimswapAdditionalDetailsBinding binding_additionalDetailsLayout = SimswapAdditionalDetailsBinding.bind(additionalDetailsLayout);

      id = R.id.closeTv;
      AppCompatImageView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.customerDetailsContainer;
      View customerDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailsContainer == null) {
        break missingId;
      }
      SimswapCustomerDetailsBinding binding_customerDetailsContainer = SimswapCustomerDetailsBinding.bind(customerDetailsContainer);

      id = R.id.ekyCustomerAuthView;
      EkycAuthenticationView ekyCustomerAuthView = ViewBindings.findChildViewById(rootView, id);
      if (ekyCustomerAuthView == null) {
        break missingId;
      }

      id = R.id.kycSelectionMode;
      KycSelectionView kycSelectionMode = ViewBindings.findChildViewById(rootView, id);
      if (kycSelectionMode == null) {
        break missingId;
      }

      id = R.id.livePhotoView;
      SimswapLivePhotoView livePhotoView = ViewBindings.findChildViewById(rootView, id);
      if (livePhotoView == null) {
        break missingId;
      }

      id = R.id.proceedButtonEkyc;
      AirtelButton proceedButtonEkyc = ViewBindings.findChildViewById(rootView, id);
      if (proceedButtonEkyc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentSimswapEkycBinding((ConstraintLayout) rootView, View,
          binding_additionalDetailsLayout, closeTv, binding_customerDetailsContainer,
          ekyCustomerAuthView, kycSelectionMode, livePhotoView, proceedButtonEkyc, toolbar,
          toolbarTitleTv);
    }
    // Example: if closeTv is absent, View and additionalDetailsLayout are found, id still holds
    // R.id.closeTv, and getResourceName returns a name of the form package:id/closeTv. The message
    // then reads "Missing required view with ID: package:id/closeTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
