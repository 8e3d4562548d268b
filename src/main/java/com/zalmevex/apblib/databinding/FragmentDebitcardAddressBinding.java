/*
 * Binds the fragment_debitcard_address layout to eighteen typed, non-null fields. These cover six
 * EditTexts, six TextInputLayouts, two Buttons, a ScrollView and three TextViews. Both inflate
 * overloads end in bind, which looks up each view by id in a fixed order, casts it and builds the
 * binding through the private constructor. The first missing id aborts the whole bind with an
 * exception naming that id, so callers never receive a partially filled binding. getRoot hands
 * back the LinearLayoutCompat that heads the layout, for placing the tree in a container.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDebitcardAddressBinding implements ViewBinding {
  /**
   * Same instance that bind received; a root of any other class fails the cast at construction
   * time.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnSearchIfscBack;

  @NonNull
  public final Button btnSearchIfscSelect;

  /**
   * Each EditText is found directly by its own id rather than reached through a TextInputLayout
   * field, so the layout must give every one of them an id.
   */
  @NonNull
  public final EditText etBranchNamePin;

  @NonNull
  public final EditText etCityCode;

  @NonNull
  public final EditText etCityLandmark;

  @NonNull
  public final EditText etCityName;

  @NonNull
  public final EditText etHomeName;

  @NonNull
  public final EditText etIfscCode;

  /**
   * The TextInputLayout wrappers are bound as separate fields from the EditTexts, and each must
   * exist under its own id or bind throws.
   */
  @NonNull
  public final TextInputLayout inputLayoutCode;

  @NonNull
  public final TextInputLayout inputLayoutIfscCode;

  @NonNull
  public final TextInputLayout layBank;

  @NonNull
  public final TextInputLayout layBranch;

  @NonNull
  public final TextInputLayout layCity;

  @NonNull
  public final TextInputLayout layCityLandmark;

  /**
   * A descendant found by id, separate from the root; bind requires the root itself to be a
   * LinearLayoutCompat, so this ScrollView sits somewhere inside it.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableLimit;

  /**
   * Typed as a plain TextView here, so any TextView subclass at tv_dialog_gst_capture_title passes
   * the cast in bind.
   */
  @NonNull
  public final TextView tvDialogGstCaptureTitle;

  /**
   * Private so that only bind, after all eighteen null checks, can create an instance.
   */
  private FragmentDebitcardAddressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnSearchIfscBack, @NonNull Button btnSearchIfscSelect,
      @NonNull EditText etBranchNamePin, @NonNull EditText etCityCode,
      @NonNull EditText etCityLandmark, @NonNull EditText etCityName, @NonNull EditText etHomeName,
      @NonNull EditText etIfscCode, @NonNull TextInputLayout inputLayoutCode,
      @NonNull TextInputLayout inputLayoutIfscCode, @NonNull TextInputLayout layBank,
      @NonNull TextInputLayout layBranch, @NonNull TextInputLayout layCity,
      @NonNull TextInputLayout layCityLandmark, @NonNull ScrollView scrollContainer,
      @NonNull TextView tvAvailable, @NonNull TextView tvAvailableLimit,
      @NonNull TextView tvDialogGstCaptureTitle) {
    this.rootView = rootView;
    this.btnSearchIfscBack = btnSearchIfscBack;
    this.btnSearchIfscSelect = btnSearchIfscSelect;
    this.etBranchNamePin = etBranchNamePin;
    this.etCityCode = etCityCode;
    this.etCityLandmark = etCityLandmark;
    this.etCityName = etCityName;
    this.etHomeName = etHomeName;
    this.etIfscCode = etIfscCode;
    this.inputLayoutCode = inputLayoutCode;
    this.inputLayoutIfscCode = inputLayoutIfscCode;
    this.layBank = layBank;
    this.layBranch = layBranch;
    this.layCity = layCity;
    this.layCityLandmark = layCityLandmark;
    this.scrollContainer = scrollContainer;
    this.tvAvailable = tvAvailable;
    this.tvAvailableLimit = tvAvailableLimit;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebitcardAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitcardAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; a non-null parent only shapes the root's layout params.
    // Attaching happens below by hand, so the value handed to bind is always the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_debitcard_address, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebitcardAddressBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Every lookup below follows the same pattern. Set id, find the view, and break to the error
    // path if it is null. The exception therefore always names the first missing id in this order.
    // For example, if lay_bank and scroll_container are both absent, lay_bank is reported.
    missingId: {
      id = R.id.btn_search_ifsc_back;
      // A view that has this id but is not a Button makes the cast throw ClassCastException
      // instead of reaching the null check.
      Button btnSearchIfscBack = (Button) rootView.findViewById(id);
      if (btnSearchIfscBack == null) {
        break missingId;
      }

      id = R.id.btn_search_ifsc_select;
      Button btnSearchIfscSelect = (Button) rootView.findViewById(id);
      if (btnSearchIfscSelect == null) {
        break missingId;
      }

      id = R.id.et_branch_name_pin;
      EditText etBranchNamePin = (EditText) rootView.findViewById(id);
      if (etBranchNamePin == null) {
        break missingId;
      }

      id = R.id.et_city_code;
      EditText etCityCode = (EditText) rootView.findViewById(id);
      if (etCityCode == null) {
        break missingId;
      }

      id = R.id.et_city_landmark;
      EditText etCityLandmark = (EditText) rootView.findViewById(id);
      if (etCityLandmark == null) {
        break missingId;
      }

      id = R.id.et_city_name;
      EditText etCityName = (EditText) rootView.findViewById(id);
      if (etCityName == null) {
        break missingId;
      }

      id = R.id.et_home_name;
      EditText etHomeName = (EditText) rootView.findViewById(id);
      if (etHomeName == null) {
        break missingId;
      }

      id = R.id.et_ifsc_code;
      EditText etIfscCode = (EditText) rootView.findViewById(id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.input_layout_code;
      TextInputLayout inputLayoutCode = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutCode == null) {
        break missingId;
      }

      id = R.id.input_layout_ifsc_code;
      TextInputLayout inputLayoutIfscCode = (TextInputLayout) rootView.findViewById(id);
      if (inputLayoutIfscCode == null) {
        break missingId;
      }

      id = R.id.lay_bank;
      TextInputLayout layBank = (TextInputLayout) rootView.findViewById(id);
      if (layBank == null) {
        break missingId;
      }

      id = R.id.lay_branch;
      TextInputLayout layBranch = (TextInputLayout) rootView.findViewById(id);
      if (layBranch == null) {
        break missingId;
      }

      id = R.id.lay_city;
      TextInputLayout layCity = (TextInputLayout) rootView.findViewById(id);
      if (layCity == null) {
        break missingId;
      }

      id = R.id.lay_city_landmark;
      TextInputLayout layCityLandmark = (TextInputLayout) rootView.findViewById(id);
      if (layCityLandmark == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = (ScrollView) rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = (TextView) rootView.findViewById(id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_available_limit;
      TextView tvAvailableLimit = (TextView) rootView.findViewById(id);
      if (tvAvailableLimit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = (TextView) rootView.findViewById(id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Many of them share a type,
      // such as the six EditTexts, so swapping two would still compile but bind the wrong views to
      // the fields.
      return new FragmentDebitcardAddressBinding((LinearLayoutCompat) rootView, btnSearchIfscBack,
          btnSearchIfscSelect, etBranchNamePin, etCityCode, etCityLandmark, etCityName, etHomeName,
          etIfscCode, inputLayoutCode, inputLayoutIfscCode, layBank, layBranch, layCity,
          layCityLandmark, scrollContainer, tvAvailable, tvAvailableLimit, tvDialogGstCaptureTitle);
    }
    // Only reached through a break, so id still holds the failing lookup; getResourceName gives
    // its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException rather than returned as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
