/*
 * Binds a live-photo layout that is inflated directly into a parent supplied by the caller, so
 * that parent becomes the binding's root. inflate adds the layout's views to parent and then calls
 * bind on parent. bind finds seven child views by id and throws on the first one missing. Unlike
 * the other bindings here, the root is typed as a plain View and is never cast.
 */
package com.zalmevex.agilelabs.simswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zalmevex.agilelabs.simswap.R;
import com.cyvobex.kyc.view.custom_views.PicUploadView;
import com.cyvobex.ui_components.AirtelTextEditText;
import com.cyvobex.ui_components.AirtelTextInputLayout;
import com.cyvobex.ui_components.AirtelTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSimswapLivePhotoBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AirtelTextEditText countryEt;

  @NonNull
  public final AirtelTextInputLayout countryTil;

  @NonNull
  public final View indicator;

  @NonNull
  public final AirtelTextView labelLiveData;

  @NonNull
  public final PicUploadView livePhotoUploadView;

  @NonNull
  public final AirtelTextEditText nationalityEt;

  @NonNull
  public final AirtelTextInputLayout nationalityTil;

  private LayoutSimswapLivePhotoBinding(@NonNull View rootView,
      @NonNull AirtelTextEditText countryEt, @NonNull AirtelTextInputLayout countryTil,
      @NonNull View indicator, @NonNull AirtelTextView labelLiveData,
      @NonNull PicUploadView livePhotoUploadView, @NonNull AirtelTextEditText nationalityEt,
      @NonNull AirtelTextInputLayout nationalityTil) {
    this.rootView = rootView;
    this.countryEt = countryEt;
    this.countryTil = countryTil;
    this.indicator = indicator;
    this.labelLiveData = labelLiveData;
    this.livePhotoUploadView = livePhotoUploadView;
    this.nationalityEt = nationalityEt;
    this.nationalityTil = nationalityTil;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists; a parent is required because the layout's views go
   * straight into it.
   */
  @NonNull
  public static LayoutSimswapLivePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly, since the annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent; its return value is not
    // kept because bind searches parent instead.
    inflater.inflate(R.layout.layout_simswap_live_photo, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSimswapLivePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the first view in this order that
      // could not be found under rootView.
      id = R.id.countryEt;
      AirtelTextEditText countryEt = ViewBindings.findChildViewById(rootView, id);
      if (countryEt == null) {
        break missingId;
      }

      id = R.id.countryTil;
      AirtelTextInputLayout countryTil = ViewBindings.findChildViewById(rootView, id);
      if (countryTil == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.labelLiveData;
      AirtelTextView labelLiveData = ViewBindings.findChildViewById(rootView, id);
      if (labelLiveData == null) {
        break missingId;
      }

      id = R.id.livePhotoUploadView;
      PicUploadView livePhotoUploadView = ViewBindings.findChildViewById(rootView, id);
      if (livePhotoUploadView == null) {
        break missingId;
      }

      id = R.id.nationalityEt;
      AirtelTextEditText nationalityEt = ViewBindings.findChildViewById(rootView, id);
      if (nationalityEt == null) {
        break missingId;
      }

      id = R.id.nationalityTil;
      AirtelTextInputLayout nationalityTil = ViewBindings.findChildViewById(rootView, id);
      if (nationalityTil == null) {
        break missingId;
      }

      // rootView is stored as given; no cast is needed because the root field is a plain View.
      return new LayoutSimswapLivePhotoBinding(rootView, countryEt, countryTil, indicator,
          labelLiveData, livePhotoUploadView, nationalityEt, nationalityTil);
    }
    // Reached only by a break; the id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
