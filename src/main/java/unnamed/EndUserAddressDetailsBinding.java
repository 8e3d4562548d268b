package unnamed;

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

/**
 * Binds the views of layout_end_user_address_details. Every field is non-null, because bind fails
 * before construction if any view is missing.
 */
public final class EndUserAddressDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ClickToSelectEditTextReverification cityEditText;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextInputEditText districtEditText;

  @NonNull
  public final TextInputLayout districtLayout;

  @NonNull
  public final TextInputEditText houseNameEditText;

  @NonNull
  public final TextInputLayout houseNameLayout;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView poiLabel;

  @NonNull
  public final TextInputEditText landmarkEditText;

  @NonNull
  public final TextInputLayout landmarkLayout;

  @NonNull
  public final TextInputEditText localityEditText;

  @NonNull
  public final TextInputLayout localityLayout;

  @NonNull
  public final TextInputEditText pinCodeEditText;

  @NonNull
  public final TextInputLayout pinCodeLayout;

  @NonNull
  public final TextInputEditText stateEditText;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final EditText streetNameEditText;

  @NonNull
  public final TextInputLayout streetNameLayout;

  private EndUserAddressDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ClickToSelectEditTextReverification cityEditText,
      @NonNull TextInputLayout cityLayout, @NonNull ConstraintLayout detailsLayout,
      @NonNull TextInputEditText districtEditText, @NonNull TextInputLayout districtLayout,
      @NonNull TextInputEditText houseNameEditText, @NonNull TextInputLayout houseNameLayout,
      @NonNull View indicator, @NonNull TextView poiLabel,
      @NonNull TextInputEditText landmarkEditText, @NonNull TextInputLayout landmarkLayout,
      @NonNull TextInputEditText localityEditText, @NonNull TextInputLayout localityLayout,
      @NonNull TextInputEditText pinCodeEditText, @NonNull TextInputLayout pinCodeLayout,
      @NonNull TextInputEditText stateEditText, @NonNull TextInputLayout stateLayout,
      @NonNull EditText streetNameEditText, @NonNull TextInputLayout streetNameLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cityEditText = cityEditText;
    this.cityLayout = cityLayout;
    this.detailsLayout = detailsLayout;
    this.districtEditText = districtEditText;
    this.districtLayout = districtLayout;
    this.houseNameEditText = houseNameEditText;
    this.houseNameLayout = houseNameLayout;
    this.indicator = indicator;
    this.poiLabel = poiLabel;
    this.landmarkEditText = landmarkEditText;
    this.landmarkLayout = landmarkLayout;
    this.localityEditText = localityEditText;
    this.localityLayout = localityLayout;
    this.pinCodeEditText = pinCodeEditText;
    this.pinCodeLayout = pinCodeLayout;
    this.stateEditText = stateEditText;
    this.stateLayout = stateLayout;
    this.streetNameEditText = streetNameEditText;
    this.streetNameLayout = streetNameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the ConstraintLayout passed to bind, not the child detailsLayout.
    return rootView;
  }

  @NonNull
  public static EndUserAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root comes back rather than the parent, and then
    // adds it by hand. If attachToParent is true with a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_end_user_address_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind looks views up under this root. The root must therefore be a ConstraintLayout that
    // contains every required id.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id and builds the binding. Throws a
   * NullPointerException naming the first id not found.
   */
  @NonNull
  public static EndUserAddressDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. After a break out of this block, id therefore holds
    // the first missing view, and the lookup order decides which missing view gets reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.city_et;
      ClickToSelectEditTextReverification cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.city_til;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.district_et;
      TextInputEditText districtEditText = ViewBindings.findChildViewById(rootView, id);
      if (districtEditText == null) {
        break missingId;
      }

      id = R.id.district_til;
      TextInputLayout districtLayout = ViewBindings.findChildViewById(rootView, id);
      if (districtLayout == null) {
        break missingId;
      }

      id = R.id.house_name_et;
      TextInputEditText houseNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (houseNameEditText == null) {
        break missingId;
      }

      id = R.id.house_name_til;
      TextInputLayout houseNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseNameLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      // This is typed as plain View, so any widget kind with this id is accepted.
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.labelPoi;
      TextView poiLabel = ViewBindings.findChildViewById(rootView, id);
      if (poiLabel == null) {
        break missingId;
      }

      id = R.id.landmark_et;
      TextInputEditText landmarkEditText = ViewBindings.findChildViewById(rootView, id);
      if (landmarkEditText == null) {
        break missingId;
      }

      id = R.id.landmark_til;
      TextInputLayout landmarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (landmarkLayout == null) {
        break missingId;
      }

      id = R.id.locality_et;
      TextInputEditText localityEditText = ViewBindings.findChildViewById(rootView, id);
      if (localityEditText == null) {
        break missingId;
      }

      id = R.id.locality_til;
      TextInputLayout localityLayout = ViewBindings.findChildViewById(rootView, id);
      if (localityLayout == null) {
        break missingId;
      }

      id = R.id.pin_code_et;
      TextInputEditText pinCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeEditText == null) {
        break missingId;
      }

      id = R.id.pin_code_til;
      TextInputLayout pinCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeLayout == null) {
        break missingId;
      }

      id = R.id.state_et;
      TextInputEditText stateEditText = ViewBindings.findChildViewById(rootView, id);
      if (stateEditText == null) {
        break missingId;
      }

      id = R.id.state_til;
      TextInputLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.street_name_et;
      // This is typed as plain EditText, unlike the other fields' TextInputEditText, so any
      // EditText subclass works here.
      EditText streetNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetNameEditText == null) {
        break missingId;
      }

      id = R.id.street_name_til;
      TextInputLayout streetNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetNameLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new EndUserAddressDetailsBinding((ConstraintLayout) rootView, cardView, cityEditText,
          cityLayout, detailsLayout, districtEditText, districtLayout, houseNameEditText,
          houseNameLayout, indicator, poiLabel, landmarkEditText, landmarkLayout, localityEditText,
          localityLayout, pinCodeEditText, pinCodeLayout, stateEditText, stateLayout,
          streetNameEditText, streetNameLayout);
    }
    // Resolves the numeric id to its "package:type/entry" name for the message. This throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
