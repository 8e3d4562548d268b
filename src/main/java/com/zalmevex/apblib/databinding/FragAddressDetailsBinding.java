/*
 * Collects the views of the frag_address_details layout into one object of final, typed
 * references, so callers can reach each input field, wrapper layout and button without looking
 * them up themselves. The root of that layout must be a LinearLayout. Both inflate methods end in
 * bind, and a caller holding an already-inflated root can call bind directly. bind looks up the
 * twenty-three required IDs in a fixed order and stops at the first one it cannot find, throwing
 * with that ID's resource name, so an instance exists only when every view was found. The
 * references never change after construction, and getRoot hands back the root the object was built
 * from.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragAddressDetailsBinding implements ViewBinding {
  /**
   * Holds the root exactly as passed to bind. The cast to LinearLayout happens only after all
   * lookups succeed, so a layout with another root type fails with ClassCastException rather than
   * with the missing-ID message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnSubmit;

  /**
   * Each of the nine SecureInputView fields has a TextInputLayout field of matching name below.
   * bind finds each one independently by its own ID, so nothing here checks that a field actually
   * sits inside the wrapper of the same name.
   */
  @NonNull
  public final SecureInputView etAddressLine1;

  @NonNull
  public final SecureInputView etAddressLine2;

  @NonNull
  public final SecureInputView etAddressLine3;

  @NonNull
  public final SecureInputView etCity;

  @NonNull
  public final SecureInputView etDistrict;

  @NonNull
  public final SecureInputView etPinCode;

  @NonNull
  public final SecureInputView etShopName;

  @NonNull
  public final SecureInputView etState;

  @NonNull
  public final SecureInputView etVillageName;

  /**
   * findViewById searches the whole tree under the root, so these wrappers may sit at any depth in
   * the layout. Only their presence is checked, not their position.
   */
  @NonNull
  public final TextInputLayout inputLayoutAddressLine1;

  @NonNull
  public final TextInputLayout inputLayoutAddressLine2;

  @NonNull
  public final TextInputLayout inputLayoutAddressLine3;

  @NonNull
  public final TextInputLayout inputLayoutCity;

  @NonNull
  public final TextInputLayout inputLayoutDistrict;

  @NonNull
  public final TextInputLayout inputLayoutPinCode;

  @NonNull
  public final TextInputLayout inputLayoutShopName;

  @NonNull
  public final TextInputLayout inputLayoutState;

  @NonNull
  public final TextInputLayout inputLayoutVillageName;

  /**
   * These are the two container layouts and the title view; they are required just like the
   * inputs, and a missing one fails bind the same way.
   */
  @NonNull
  public final LinearLayout layoutCityState;

  @NonNull
  public final LinearLayout llRetailerAddress;

  @NonNull
  public final TypefaceTextView tvRetailerAddressTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null. It
   * stores the arguments unchanged.
   */
  private FragAddressDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSkip,
      @NonNull Button btnSubmit, @NonNull SecureInputView etAddressLine1,
      @NonNull SecureInputView etAddressLine2, @NonNull SecureInputView etAddressLine3,
      @NonNull SecureInputView etCity, @NonNull SecureInputView etDistrict,
      @NonNull SecureInputView etPinCode, @NonNull SecureInputView etShopName,
      @NonNull SecureInputView etState, @NonNull SecureInputView etVillageName,
      @NonNull TextInputLayout inputLayoutAddressLine1,
      @NonNull TextInputLayout inputLayoutAddressLine2,
      @NonNull TextInputLayout inputLayoutAddressLine3, @NonNull TextInputLayout inputLayoutCity,
      @NonNull TextInputLayout inputLayoutDistrict, @NonNull TextInputLayout inputLayoutPinCode,
      @NonNull TextInputLayout inputLayoutShopName, @NonNull TextInputLayout inputLayoutState,
      @NonNull TextInputLayout inputLayoutVillageName, @NonNull LinearLayout layoutCityState,
      @NonNull LinearLayout llRetailerAddress,
      @NonNull TypefaceTextView tvRetailerAddressTitle) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.etAddressLine1 = etAddressLine1;
    this.etAddressLine2 = etAddressLine2;
    this.etAddressLine3 = etAddressLine3;
    this.etCity = etCity;
    this.etDistrict = etDistrict;
    this.etPinCode = etPinCode;
    this.etShopName = etShopName;
    this.etState = etState;
    this.etVillageName = etVillageName;
    this.inputLayoutAddressLine1 = inputLayoutAddressLine1;
    this.inputLayoutAddressLine2 = inputLayoutAddressLine2;
    this.inputLayoutAddressLine3 = inputLayoutAddressLine3;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutDistrict = inputLayoutDistrict;
    this.inputLayoutPinCode = inputLayoutPinCode;
    this.inputLayoutShopName = inputLayoutShopName;
    this.inputLayoutState = inputLayoutState;
    this.inputLayoutVillageName = inputLayoutVillageName;
    this.layoutCityState = layoutCityState;
    this.llRetailerAddress = llRetailerAddress;
    this.tvRetailerAddressTitle = tvRetailerAddressTitle;
  }

  /**
   * Returns the same LinearLayout bind received, typed more narrowly than the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent from which to build layout params for
   * the root. Any layout_ attributes on the root element are therefore not applied until the view
   * is added somewhere.
   */
  @NonNull
  public static FragAddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach. The parent is used only to build matching layout
    // params, and LayoutInflater would return the parent rather than the layout's own root if
    // attachToRoot were true.
    View root = inflater.inflate(R.layout.frag_address_details, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, the ID is stored in id, so that when a lookup returns null the break
   * leaves id holding the failing ID for the throw below. Example: if et_city is absent, the
   * checks for btn_skip through et_address_line_3 pass, id is set to R.id.et_city, findViewById
   * returns null, and the exception names et_city; the IDs after it are never checked.
   */
  @NonNull
  public static FragAddressDetailsBinding bind(@NonNull View rootView) {
    int id;
    // This is a labelled block. Every break jumps past the return to the throw, and the block
    // cannot finish normally because it ends in a return.
    missingId: {
      id = R.id.btn_skip;
      Button btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_address_line_1;
      SecureInputView etAddressLine1 = rootView.findViewById(id);
      if (etAddressLine1 == null) {
        break missingId;
      }

      id = R.id.et_address_line_2;
      SecureInputView etAddressLine2 = rootView.findViewById(id);
      if (etAddressLine2 == null) {
        break missingId;
      }

      id = R.id.et_address_line_3;
      SecureInputView etAddressLine3 = rootView.findViewById(id);
      if (etAddressLine3 == null) {
        break missingId;
      }

      id = R.id.et_city;
      SecureInputView etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_district;
      SecureInputView etDistrict = rootView.findViewById(id);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.et_pin_code;
      SecureInputView etPinCode = rootView.findViewById(id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.et_shop_name;
      SecureInputView etShopName = rootView.findViewById(id);
      if (etShopName == null) {
        break missingId;
      }

      id = R.id.et_state;
      SecureInputView etState = rootView.findViewById(id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_village_name;
      SecureInputView etVillageName = rootView.findViewById(id);
      if (etVillageName == null) {
        break missingId;
      }

      id = R.id.input_layout_address_line_1;
      TextInputLayout inputLayoutAddressLine1 = rootView.findViewById(id);
      if (inputLayoutAddressLine1 == null) {
        break missingId;
      }

      id = R.id.input_layout_address_line_2;
      TextInputLayout inputLayoutAddressLine2 = rootView.findViewById(id);
      if (inputLayoutAddressLine2 == null) {
        break missingId;
      }

      id = R.id.input_layout_address_line_3;
      TextInputLayout inputLayoutAddressLine3 = rootView.findViewById(id);
      if (inputLayoutAddressLine3 == null) {
        break missingId;
      }

      id = R.id.input_layout_city;
      TextInputLayout inputLayoutCity = rootView.findViewById(id);
      if (inputLayoutCity == null) {
        break missingId;
      }

      id = R.id.input_layout_district;
      TextInputLayout inputLayoutDistrict = rootView.findViewById(id);
      if (inputLayoutDistrict == null) {
        break missingId;
      }

      id = R.id.input_layout_pin_code;
      TextInputLayout inputLayoutPinCode = rootView.findViewById(id);
      if (inputLayoutPinCode == null) {
        break missingId;
      }

      id = R.id.input_layout_shop_name;
      TextInputLayout inputLayoutShopName = rootView.findViewById(id);
      if (inputLayoutShopName == null) {
        break missingId;
      }

      id = R.id.input_layout_state;
      TextInputLayout inputLayoutState = rootView.findViewById(id);
      if (inputLayoutState == null) {
        break missingId;
      }

      id = R.id.input_layout_village_name;
      TextInputLayout inputLayoutVillageName = rootView.findViewById(id);
      if (inputLayoutVillageName == null) {
        break missingId;
      }

      id = R.id.layout_city_state;
      LinearLayout layoutCityState = rootView.findViewById(id);
      if (layoutCityState == null) {
        break missingId;
      }

      id = R.id.ll_retailer_address;
      LinearLayout llRetailerAddress = rootView.findViewById(id);
      if (llRetailerAddress == null) {
        break missingId;
      }

      id = R.id.tv_retailer_address_title;
      TypefaceTextView tvRetailerAddressTitle = rootView.findViewById(id);
      if (tvRetailerAddressTitle == null) {
        break missingId;
      }

      // This line is reached only when all twenty-three lookups have succeeded.
      return new FragAddressDetailsBinding((LinearLayout) rootView, btnSkip, btnSubmit,
          etAddressLine1, etAddressLine2, etAddressLine3, etCity, etDistrict, etPinCode, etShopName,
          etState, etVillageName, inputLayoutAddressLine1, inputLayoutAddressLine2,
          inputLayoutAddressLine3, inputLayoutCity, inputLayoutDistrict, inputLayoutPinCode,
          inputLayoutShopName, inputLayoutState, inputLayoutVillageName, layoutCityState,
          llRetailerAddress, tvRetailerAddressTitle);
    }
    // Turns the numeric ID into its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
