/*
 * Binds the address-details layout to typed, non-null references for its card, container,
 * indicator, label and each address field with its input layout. inflate creates the layout and
 * delegates to bind, which looks up every required child by id and builds the binding only when
 * all of them are found. The first missing view stops the lookup and raises an exception naming
 * that view's resource id. The root must be a ConstraintLayout, since bind casts it to one.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EndUserAddressDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what callers attach to a window or
   * parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * City field uses the custom click-to-select widget, so bind expects that exact type at city_et.
   */
  @NonNull
  public final ClickToSelectEditTextReverification cityEt;

  @NonNull
  public final TextInputLayout cityTil;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextInputEditText districtEt;

  @NonNull
  public final TextInputLayout districtTil;

  @NonNull
  public final TextInputEditText houseNameEt;

  @NonNull
  public final TextInputLayout houseNameTil;

  /**
   * Plain view with no widget-specific type, bound from R.id.indicator.
   */
  @NonNull
  public final View indicator;

  /**
   * Bound from R.id.labelPoi, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView poiLabel;

  @NonNull
  public final TextInputEditText landmarkEt;

  @NonNull
  public final TextInputLayout landmarkTil;

  @NonNull
  public final TextInputEditText localityEt;

  @NonNull
  public final TextInputLayout localityTil;

  @NonNull
  public final TextInputEditText pinCodeEt;

  @NonNull
  public final TextInputLayout pinCodeTil;

  @NonNull
  public final TextInputEditText stateEt;

  @NonNull
  public final TextInputLayout stateTil;

  /**
   * Unlike the other text fields this is a plain EditText, paired with its own TextInputLayout.
   */
  @NonNull
  public final EditText streetNameEt;

  @NonNull
  public final TextInputLayout streetNameTil;

  /**
   * Private so that instances come only from bind, after every view has been found; it just stores
   * the references.
   */
  private EndUserAddressDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ClickToSelectEditTextReverification cityEt,
      @NonNull TextInputLayout cityTil, @NonNull ConstraintLayout detailsLayout,
      @NonNull TextInputEditText districtEt, @NonNull TextInputLayout districtTil,
      @NonNull TextInputEditText houseNameEt, @NonNull TextInputLayout houseNameTil,
      @NonNull View indicator, @NonNull TextView poiLabel,
      @NonNull TextInputEditText landmarkEt, @NonNull TextInputLayout landmarkTil,
      @NonNull TextInputEditText localityEt, @NonNull TextInputLayout localityTil,
      @NonNull TextInputEditText pinCodeEt, @NonNull TextInputLayout pinCodeTil,
      @NonNull TextInputEditText stateEt, @NonNull TextInputLayout stateTil,
      @NonNull EditText streetNameEt, @NonNull TextInputLayout streetNameTil) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cityEt = cityEt;
    this.cityTil = cityTil;
    this.detailsLayout = detailsLayout;
    this.districtEt = districtEt;
    this.districtTil = districtTil;
    this.houseNameEt = houseNameEt;
    this.houseNameTil = houseNameTil;
    this.indicator = indicator;
    this.poiLabel = poiLabel;
    this.landmarkEt = landmarkEt;
    this.landmarkTil = landmarkTil;
    this.localityEt = localityEt;
    this.localityTil = localityTil;
    this.pinCodeEt = pinCodeEt;
    this.pinCodeTil = pinCodeTil;
    this.stateEt = stateEt;
    this.stateTil = stateTil;
    this.streetNameEt = streetNameEt;
    this.streetNameTil = streetNameTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndUserAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so layout params come from parent without auto-adding; attaching is
    // done by hand below, and parent must be non-null when attachToParent is true or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_end_user_address_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root either way, so inflating and binding fail the same way when a view
    // is missing.
    return bind(root);
  }

  @NonNull
  public static EndUserAddressDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    // Each lookup searches below rootView and breaks out of this block on the first null; only
    // when all twenty views are found does the block reach the return.
    missingId: {
      // Lookups run in layout-field order; with cardView present but city_et absent, id stays at
      // R.id.city_et and the exception names that id.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.city_et;
      ClickToSelectEditTextReverification cityEt = ViewBindings.findChildViewById(rootView, id);
      if (cityEt == null) {
        break missingId;
      }

      id = R.id.city_til;
      TextInputLayout cityTil = ViewBindings.findChildViewById(rootView, id);
      if (cityTil == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.district_et;
      TextInputEditText districtEt = ViewBindings.findChildViewById(rootView, id);
      if (districtEt == null) {
        break missingId;
      }

      id = R.id.district_til;
      TextInputLayout districtTil = ViewBindings.findChildViewById(rootView, id);
      if (districtTil == null) {
        break missingId;
      }

      id = R.id.house_name_et;
      TextInputEditText houseNameEt = ViewBindings.findChildViewById(rootView, id);
      if (houseNameEt == null) {
        break missingId;
      }

      id = R.id.house_name_til;
      TextInputLayout houseNameTil = ViewBindings.findChildViewById(rootView, id);
      if (houseNameTil == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The TextView for poiLabel is found by the id labelPoi.
      id = R.id.labelPoi;
      TextView poiLabel = ViewBindings.findChildViewById(rootView, id);
      if (poiLabel == null) {
        break missingId;
      }

      id = R.id.landmark_et;
      TextInputEditText landmarkEt = ViewBindings.findChildViewById(rootView, id);
      if (landmarkEt == null) {
        break missingId;
      }

      id = R.id.landmark_til;
      TextInputLayout landmarkTil = ViewBindings.findChildViewById(rootView, id);
      if (landmarkTil == null) {
        break missingId;
      }

      id = R.id.locality_et;
      TextInputEditText localityEt = ViewBindings.findChildViewById(rootView, id);
      if (localityEt == null) {
        break missingId;
      }

      id = R.id.locality_til;
      TextInputLayout localityTil = ViewBindings.findChildViewById(rootView, id);
      if (localityTil == null) {
        break missingId;
      }

      id = R.id.pin_code_et;
      TextInputEditText pinCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeEt == null) {
        break missingId;
      }

      id = R.id.pin_code_til;
      TextInputLayout pinCodeTil = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTil == null) {
        break missingId;
      }

      id = R.id.state_et;
      TextInputEditText stateEt = ViewBindings.findChildViewById(rootView, id);
      if (stateEt == null) {
        break missingId;
      }

      id = R.id.state_til;
      TextInputLayout stateTil = ViewBindings.findChildViewById(rootView, id);
      if (stateTil == null) {
        break missingId;
      }

      id = R.id.street_name_et;
      // Looked up as a plain EditText, matching the field type.
      EditText streetNameEt = ViewBindings.findChildViewById(rootView, id);
      if (streetNameEt == null) {
        break missingId;
      }

      id = R.id.street_name_til;
      TextInputLayout streetNameTil = ViewBindings.findChildViewById(rootView, id);
      if (streetNameTil == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a different root type throws
      // ClassCastException here rather than the missing-view exception.
      return new EndUserAddressDetailsBinding((ConstraintLayout) rootView, cardView, cityEt,
          cityTil, detailsLayout, districtEt, districtTil, houseNameEt,
          houseNameTil, indicator, poiLabel, landmarkEt, landmarkTil, localityEt,
          localityTil, pinCodeEt, pinCodeTil, stateEt, stateTil,
          streetNameEt, streetNameTil);
    }
    // Reached only via a break; getResourceName turns the failing numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException so the failure points at the exact layout
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
