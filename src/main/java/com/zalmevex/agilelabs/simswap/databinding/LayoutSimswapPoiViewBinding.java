/*
 * Binds the R.layout.layout_simswap_poi_view layout and exposes eighteen child views. These are
 * two PicUploadView views, a card, an inner ConstraintLayout, an indicator view, an image view,
 * two text views, and five text input layouts along with five edit texts. Callers get an instance
 * from either inflate overload, both of which end in bind, or by calling bind on an existing root.
 * bind checks all eighteen ids in a fixed order before constructing, so a returned object never
 * holds a null field; any absent id ends in an exception that names it.
 */
package com.zalmevex.agilelabs.simswap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.agilelabs.simswap.R;
import com.cyvobex.kyc.view.custom_views.PicUploadView;
import com.cyvobex.ui_components.AirtelTextEditText;
import com.cyvobex.ui_components.AirtelTextInputLayout;
import com.cyvobex.ui_components.AirtelTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSimswapPoiViewBinding implements ViewBinding {
  /**
   * Set from the cast in bind and returned by getRoot; it is the same object bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PicUploadView backPic;

  @NonNull
  public final CardView benefitCv;

  @NonNull
  public final ConstraintLayout detailsCl;

  @NonNull
  public final PicUploadView frontPic;

  /**
   * Declared as a plain View, so bind accepts any view class under this id without a
   * ClassCastException.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final AirtelTextEditText issueAuthorityEt;

  @NonNull
  public final AirtelTextInputLayout issueAuthorityTil;

  @NonNull
  public final AirtelTextEditText issueDateEt;

  @NonNull
  public final AirtelTextInputLayout issueDateTil;

  @NonNull
  public final AirtelTextEditText issuePlaceEt;

  @NonNull
  public final AirtelTextInputLayout issuePlaceTil;

  @NonNull
  public final AirtelTextView labelPoi;

  @NonNull
  public final AirtelTextEditText poiEt;

  @NonNull
  public final AirtelTextEditText poiNumberEt;

  @NonNull
  public final AirtelTextInputLayout poiNumberTil;

  @NonNull
  public final AirtelTextInputLayout poiTil;

  @NonNull
  public final ImageView scanQRViewPoi;

  @NonNull
  public final AirtelTextView uploadPoiTv;

  /**
   * Private and reached only from bind, which supplies eighteen checked views in the same order as
   * the fields.
   */
  private LayoutSimswapPoiViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PicUploadView backPic, @NonNull CardView benefitCv,
      @NonNull ConstraintLayout detailsCl, @NonNull PicUploadView frontPic, @NonNull View indicator,
      @NonNull AirtelTextEditText issueAuthorityEt,
      @NonNull AirtelTextInputLayout issueAuthorityTil, @NonNull AirtelTextEditText issueDateEt,
      @NonNull AirtelTextInputLayout issueDateTil, @NonNull AirtelTextEditText issuePlaceEt,
      @NonNull AirtelTextInputLayout issuePlaceTil, @NonNull AirtelTextView labelPoi,
      @NonNull AirtelTextEditText poiEt, @NonNull AirtelTextEditText poiNumberEt,
      @NonNull AirtelTextInputLayout poiNumberTil, @NonNull AirtelTextInputLayout poiTil,
      @NonNull ImageView scanQRViewPoi, @NonNull AirtelTextView uploadPoiTv) {
    this.rootView = rootView;
    this.backPic = backPic;
    this.benefitCv = benefitCv;
    this.detailsCl = detailsCl;
    this.frontPic = frontPic;
    this.indicator = indicator;
    this.issueAuthorityEt = issueAuthorityEt;
    this.issueAuthorityTil = issueAuthorityTil;
    this.issueDateEt = issueDateEt;
    this.issueDateTil = issueDateTil;
    this.issuePlaceEt = issuePlaceEt;
    this.issuePlaceTil = issuePlaceTil;
    this.labelPoi = labelPoi;
    this.poiEt = poiEt;
    this.poiNumberEt = poiNumberEt;
    this.poiNumberTil = poiNumberTil;
    this.poiTil = poiTil;
    this.scanQRViewPoi = scanQRViewPoi;
    this.uploadPoiTv = uploadPoiTv;
  }

  /**
   * Returns the root already typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimswapPoiViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimswapPoiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's root; parent, when given,
    // still supplies the layout parameters.
    View root = inflater.inflate(R.layout.layout_simswap_poi_view, parent, false);
    // Attachment happens only after inflation succeeds; a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimswapPoiViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break leaves id naming the first missing view; a
      // view that exists under the id but has another class fails instead with ClassCastException
      // at the typed assignment.
      id = R.id.backPic;
      PicUploadView backPic = ViewBindings.findChildViewById(rootView, id);
      if (backPic == null) {
        break missingId;
      }

      id = R.id.benefitCv;
      CardView benefitCv = ViewBindings.findChildViewById(rootView, id);
      if (benefitCv == null) {
        break missingId;
      }

      id = R.id.detailsCl;
      ConstraintLayout detailsCl = ViewBindings.findChildViewById(rootView, id);
      if (detailsCl == null) {
        break missingId;
      }

      id = R.id.frontPic;
      PicUploadView frontPic = ViewBindings.findChildViewById(rootView, id);
      if (frontPic == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Example: if the first five views exist but issueAuthorityEt does not, id is
      // R.id.issueAuthorityEt at the break and the twelve lookups after it are skipped.
      id = R.id.issueAuthorityEt;
      AirtelTextEditText issueAuthorityEt = ViewBindings.findChildViewById(rootView, id);
      if (issueAuthorityEt == null) {
        break missingId;
      }

      id = R.id.issueAuthorityTil;
      AirtelTextInputLayout issueAuthorityTil = ViewBindings.findChildViewById(rootView, id);
      if (issueAuthorityTil == null) {
        break missingId;
      }

      id = R.id.issueDateEt;
      AirtelTextEditText issueDateEt = ViewBindings.findChildViewById(rootView, id);
      if (issueDateEt == null) {
        break missingId;
      }

      id = R.id.issueDateTil;
      AirtelTextInputLayout issueDateTil = ViewBindings.findChildViewById(rootView, id);
      if (issueDateTil == null) {
        break missingId;
      }

      id = R.id.issuePlaceEt;
      AirtelTextEditText issuePlaceEt = ViewBindings.findChildViewById(rootView, id);
      if (issuePlaceEt == null) {
        break missingId;
      }

      id = R.id.issuePlaceTil;
      AirtelTextInputLayout issuePlaceTil = ViewBindings.findChildViewById(rootView, id);
      if (issuePlaceTil == null) {
        break missingId;
      }

      id = R.id.labelPoi;
      AirtelTextView labelPoi = ViewBindings.findChildViewById(rootView, id);
      if (labelPoi == null) {
        break missingId;
      }

      id = R.id.poiEt;
      AirtelTextEditText poiEt = ViewBindings.findChildViewById(rootView, id);
      if (poiEt == null) {
        break missingId;
      }

      id = R.id.poiNumberEt;
      AirtelTextEditText poiNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (poiNumberEt == null) {
        break missingId;
      }

      id = R.id.poiNumberTil;
      AirtelTextInputLayout poiNumberTil = ViewBindings.findChildViewById(rootView, id);
      if (poiNumberTil == null) {
        break missingId;
      }

      id = R.id.poiTil;
      AirtelTextInputLayout poiTil = ViewBindings.findChildViewById(rootView, id);
      if (poiTil == null) {
        break missingId;
      }

      id = R.id.scanQRViewPoi;
      ImageView scanQRViewPoi = ViewBindings.findChildViewById(rootView, id);
      if (scanQRViewPoi == null) {
        break missingId;
      }

      id = R.id.uploadPoiTv;
      AirtelTextView uploadPoiTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadPoiTv == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root class throws
      // ClassCastException even after all eighteen lookups have succeeded.
      return new LayoutSimswapPoiViewBinding((ConstraintLayout) rootView, backPic, benefitCv,
          detailsCl, frontPic, indicator, issueAuthorityEt, issueAuthorityTil, issueDateEt,
          issueDateTil, issuePlaceEt, issuePlaceTil, labelPoi, poiEt, poiNumberEt, poiNumberTil,
          poiTil, scanQRViewPoi, uploadPoiTv);
    }
    // Only a break reaches here; getResourceName yields the package:id/name string, so the message
    // names the id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // All eighteen lookups share this throw, so several missing views still produce one exception,
    // about the earliest in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
