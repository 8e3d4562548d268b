/*
 * Wraps the register-device layout so callers reach each child view through a typed final field
 * instead of repeated lookups. Either inflate overload builds the view tree from
 * R.layout.matm_fragment_registerdevice and hands its root to bind. bind finds all thirty-eight
 * child views by id in a fixed order and passes them to the private constructor. No field changes
 * after construction, so one instance stays tied to the one tree it was bound from. If any id is
 * absent, bind throws an exception naming the first missing id instead of returning a partly
 * filled binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so code that only knows that interface can still fetch the root through
 * getRoot.
 */
public final class MatmFragmentRegisterdeviceBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to ConstraintLayout; it is kept private and
   * exposed only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final Button btnActivateNow;

  public final Button btnDone;

  public final Button btnGetOtp;

  public final Button btnRegisterDeviceBeforePaired;

  public final TextView deviceActivated;

  public final TextView devicePaired;

  public final TextView deviceRegistered;

  /**
   * Typed as the library's SecureInputView rather than a platform EditText, so reading or writing
   * its text goes through that class's own API.
   */
  public final SecureInputView etEnterOtp;

  public final SecureInputView etMobileNo;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once, so switching
   * one group shows or hides a whole block of the screen without touching each child.
   */
  public final Group groupActivated;

  public final Group groupBeforePaired;

  public final Group groupPaired1;

  public final Group groupPaired2;

  public final Group groupPaired3;

  public final Group groupRegistered;

  public final ImageView ivDeviceActivated;

  public final ImageView ivDeviceActivation;

  public final ImageView ivDevicePaired;

  public final ImageView ivDeviceRegistered;

  public final Button proceedBtn;

  public final TextView tvBluetoothModel;

  public final TextView tvBluetoothModelHeader;

  public final TextView tvBluetoothName;

  public final TextView tvBluetoothNameActivated;

  public final TextView tvBluetoothNameHeader;

  public final TextView tvBluetoothNameHeaderActivated;

  public final TondoCorpTextView tvDeviceActivation;

  public final TondoCorpTextView tvDeviceDetailsHeader;

  public final TondoCorpTextView tvDeviceRegisteredSuccessfully;

  public final TondoCorpTextView tvDeviceRegisteredSuccessfullyDesc;

  public final TextView tvDeviceSerialNumber;

  public final TextView tvDeviceSerialNumberActivated;

  public final TextView tvMobileNoHeader;

  public final TondoCorpTextView tvRegisterDeviceMessage;

  public final TextView tvResendOtp;

  public final TextView tvSnoHeader;

  public final TextView tvSnoHeaderActivated;

  /**
   * Kept as a plain View because bind does no cast for it, so any view type under this id is
   * accepted.
   */
  public final View viewOtp;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor itself does no checks and only stores references.
   */
  private MatmFragmentRegisterdeviceBinding(ConstraintLayout rootView,
      Button btnActivateNow, Button btnDone, Button btnGetOtp,
      Button btnRegisterDeviceBeforePaired, TextView deviceActivated,
      TextView devicePaired, TextView deviceRegistered,
      SecureInputView etEnterOtp, SecureInputView etMobileNo,
      Group groupActivated, Group groupBeforePaired, Group groupPaired1,
      Group groupPaired2, Group groupPaired3, Group groupRegistered,
      ImageView ivDeviceActivated, ImageView ivDeviceActivation,
      ImageView ivDevicePaired, ImageView ivDeviceRegistered,
      Button proceedBtn, TextView tvBluetoothModel,
      TextView tvBluetoothModelHeader, TextView tvBluetoothName,
      TextView tvBluetoothNameActivated, TextView tvBluetoothNameHeader,
      TextView tvBluetoothNameHeaderActivated,
      TondoCorpTextView tvDeviceActivation,
      TondoCorpTextView tvDeviceDetailsHeader,
      TondoCorpTextView tvDeviceRegisteredSuccessfully,
      TondoCorpTextView tvDeviceRegisteredSuccessfullyDesc,
      TextView tvDeviceSerialNumber, TextView tvDeviceSerialNumberActivated,
      TextView tvMobileNoHeader, TondoCorpTextView tvRegisterDeviceMessage,
      TextView tvResendOtp, TextView tvSnoHeader,
      TextView tvSnoHeaderActivated, View viewOtp) {
    this.rootView = rootView;
    this.btnActivateNow = btnActivateNow;
    this.btnDone = btnDone;
    this.btnGetOtp = btnGetOtp;
    this.btnRegisterDeviceBeforePaired = btnRegisterDeviceBeforePaired;
    this.deviceActivated = deviceActivated;
    this.devicePaired = devicePaired;
    this.deviceRegistered = deviceRegistered;
    this.etEnterOtp = etEnterOtp;
    this.etMobileNo = etMobileNo;
    this.groupActivated = groupActivated;
    this.groupBeforePaired = groupBeforePaired;
    this.groupPaired1 = groupPaired1;
    this.groupPaired2 = groupPaired2;
    this.groupPaired3 = groupPaired3;
    this.groupRegistered = groupRegistered;
    this.ivDeviceActivated = ivDeviceActivated;
    this.ivDeviceActivation = ivDeviceActivation;
    this.ivDevicePaired = ivDevicePaired;
    this.ivDeviceRegistered = ivDeviceRegistered;
    this.proceedBtn = proceedBtn;
    this.tvBluetoothModel = tvBluetoothModel;
    this.tvBluetoothModelHeader = tvBluetoothModelHeader;
    this.tvBluetoothName = tvBluetoothName;
    this.tvBluetoothNameActivated = tvBluetoothNameActivated;
    this.tvBluetoothNameHeader = tvBluetoothNameHeader;
    this.tvBluetoothNameHeaderActivated = tvBluetoothNameHeaderActivated;
    this.tvDeviceActivation = tvDeviceActivation;
    this.tvDeviceDetailsHeader = tvDeviceDetailsHeader;
    this.tvDeviceRegisteredSuccessfully = tvDeviceRegisteredSuccessfully;
    this.tvDeviceRegisteredSuccessfullyDesc = tvDeviceRegisteredSuccessfullyDesc;
    this.tvDeviceSerialNumber = tvDeviceSerialNumber;
    this.tvDeviceSerialNumberActivated = tvDeviceSerialNumberActivated;
    this.tvMobileNoHeader = tvMobileNoHeader;
    this.tvRegisterDeviceMessage = tvRegisterDeviceMessage;
    this.tvResendOtp = tvResendOtp;
    this.tvSnoHeader = tvSnoHeader;
    this.tvSnoHeaderActivated = tvSnoHeaderActivated;
    this.viewOtp = viewOtp;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a tree with no parent: it passes a null parent and false, so the root
   * gets no layout params from a container and is attached nowhere.
   */
  public static MatmFragmentRegisterdeviceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because parent.addView is then called on it
   * directly.
   */
  public static MatmFragmentRegisterdeviceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root rather
    // than the parent, which is what bind must receive; passing parent still lets the root take
    // layout params from it.
    View root = inflater.inflate(R.layout.matm_fragment_registerdevice, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so the view returned above is still the layout
      // root whichever flag is given.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks a tree that already exists, such as one inflated elsewhere; it does not inflate
   * anything itself.
   */
  public static MatmFragmentRegisterdeviceBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error code after it; only
    // a full pass reaches the return inside.
    missingId: {
      // Lookups run in field order and stop at the first null, so with several ids missing only
      // the earliest in this sequence is reported.
      id = R.id.btn_activate_now;
      // findViewById searches rootView and its descendants; if a view with this id exists but has
      // another type, the cast throws ClassCastException rather than taking the missing-id path.
      Button btnActivateNow = (Button) rootView.findViewById(id);
      if (btnActivateNow == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = (Button) rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_get_otp;
      Button btnGetOtp = (Button) rootView.findViewById(id);
      if (btnGetOtp == null) {
        break missingId;
      }

      id = R.id.btn_register_device_before_paired;
      Button btnRegisterDeviceBeforePaired = (Button) rootView.findViewById(id);
      if (btnRegisterDeviceBeforePaired == null) {
        break missingId;
      }

      id = R.id.device_activated;
      TextView deviceActivated = (TextView) rootView.findViewById(id);
      if (deviceActivated == null) {
        break missingId;
      }

      id = R.id.device_paired;
      TextView devicePaired = (TextView) rootView.findViewById(id);
      if (devicePaired == null) {
        break missingId;
      }

      id = R.id.device_registered;
      TextView deviceRegistered = (TextView) rootView.findViewById(id);
      if (deviceRegistered == null) {
        break missingId;
      }

      id = R.id.et_enter_otp;
      // The cast needs the layout to declare this id as SecureInputView or a subclass of it.
      SecureInputView etEnterOtp = (SecureInputView) rootView.findViewById(id);
      if (etEnterOtp == null) {
        break missingId;
      }

      id = R.id.et_mobile_no;
      SecureInputView etMobileNo = (SecureInputView) rootView.findViewById(id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.group_activated;
      Group groupActivated = (Group) rootView.findViewById(id);
      if (groupActivated == null) {
        break missingId;
      }

      id = R.id.group_before_paired;
      Group groupBeforePaired = (Group) rootView.findViewById(id);
      if (groupBeforePaired == null) {
        break missingId;
      }

      id = R.id.group_paired1;
      Group groupPaired1 = (Group) rootView.findViewById(id);
      if (groupPaired1 == null) {
        break missingId;
      }

      id = R.id.group_paired2;
      Group groupPaired2 = (Group) rootView.findViewById(id);
      if (groupPaired2 == null) {
        break missingId;
      }

      id = R.id.group_paired3;
      Group groupPaired3 = (Group) rootView.findViewById(id);
      if (groupPaired3 == null) {
        break missingId;
      }

      id = R.id.group_registered;
      Group groupRegistered = (Group) rootView.findViewById(id);
      if (groupRegistered == null) {
        break missingId;
      }

      id = R.id.iv_device_activated;
      ImageView ivDeviceActivated = (ImageView) rootView.findViewById(id);
      if (ivDeviceActivated == null) {
        break missingId;
      }

      id = R.id.iv_device_activation;
      ImageView ivDeviceActivation = (ImageView) rootView.findViewById(id);
      if (ivDeviceActivation == null) {
        break missingId;
      }

      id = R.id.iv_device_paired;
      ImageView ivDevicePaired = (ImageView) rootView.findViewById(id);
      if (ivDevicePaired == null) {
        break missingId;
      }

      id = R.id.iv_device_registered;
      ImageView ivDeviceRegistered = (ImageView) rootView.findViewById(id);
      if (ivDeviceRegistered == null) {
        break missingId;
      }

      id = R.id.proceed_btn;
      Button proceedBtn = (Button) rootView.findViewById(id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_model;
      TextView tvBluetoothModel = (TextView) rootView.findViewById(id);
      if (tvBluetoothModel == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_model_header;
      TextView tvBluetoothModelHeader = (TextView) rootView.findViewById(id);
      if (tvBluetoothModelHeader == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_name;
      TextView tvBluetoothName = (TextView) rootView.findViewById(id);
      if (tvBluetoothName == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_name_activated;
      TextView tvBluetoothNameActivated = (TextView) rootView.findViewById(id);
      if (tvBluetoothNameActivated == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_name_header;
      TextView tvBluetoothNameHeader = (TextView) rootView.findViewById(id);
      if (tvBluetoothNameHeader == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_name_header_activated;
      TextView tvBluetoothNameHeaderActivated = (TextView) rootView.findViewById(id);
      if (tvBluetoothNameHeaderActivated == null) {
        break missingId;
      }

      id = R.id.tv_device_activation;
      // Same rule as the other casts: the view behind this id must be a TondoCorpTextView or a
      // subclass, or the cast fails.
      TondoCorpTextView tvDeviceActivation = (TondoCorpTextView) rootView.findViewById(id);
      if (tvDeviceActivation == null) {
        break missingId;
      }

      id = R.id.tv_device_details_header;
      TondoCorpTextView tvDeviceDetailsHeader = (TondoCorpTextView) rootView.findViewById(id);
      if (tvDeviceDetailsHeader == null) {
        break missingId;
      }

      id = R.id.tv_device_registered_successfully;
      TondoCorpTextView tvDeviceRegisteredSuccessfully = (TondoCorpTextView) rootView.findViewById(id);
      if (tvDeviceRegisteredSuccessfully == null) {
        break missingId;
      }

      id = R.id.tv_device_registered_successfully_desc;
      TondoCorpTextView tvDeviceRegisteredSuccessfullyDesc = (TondoCorpTextView) rootView.findViewById(id);
      if (tvDeviceRegisteredSuccessfullyDesc == null) {
        break missingId;
      }

      id = R.id.tv_device_serial_number;
      TextView tvDeviceSerialNumber = (TextView) rootView.findViewById(id);
      if (tvDeviceSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_device_serial_number_activated;
      TextView tvDeviceSerialNumberActivated = (TextView) rootView.findViewById(id);
      if (tvDeviceSerialNumberActivated == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no_header;
      TextView tvMobileNoHeader = (TextView) rootView.findViewById(id);
      if (tvMobileNoHeader == null) {
        break missingId;
      }

      id = R.id.tv_register_device_message;
      TondoCorpTextView tvRegisterDeviceMessage = (TondoCorpTextView) rootView.findViewById(id);
      if (tvRegisterDeviceMessage == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = (TextView) rootView.findViewById(id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tv_sno_header;
      TextView tvSnoHeader = (TextView) rootView.findViewById(id);
      if (tvSnoHeader == null) {
        break missingId;
      }

      id = R.id.tv_sno_header_activated;
      TextView tvSnoHeaderActivated = (TextView) rootView.findViewById(id);
      if (tvSnoHeaderActivated == null) {
        break missingId;
      }

      id = R.id.view_otp;
      // No cast here, matching the plain View field, so only a missing id can make this step fail.
      View viewOtp = rootView.findViewById(id);
      if (viewOtp == null) {
        break missingId;
      }

      // Casting rootView here means a root that is not a ConstraintLayout throws
      // ClassCastException, even after every child was found.
      return new MatmFragmentRegisterdeviceBinding((ConstraintLayout) rootView, btnActivateNow,
          btnDone, btnGetOtp, btnRegisterDeviceBeforePaired, deviceActivated, devicePaired,
          deviceRegistered, etEnterOtp, etMobileNo, groupActivated, groupBeforePaired, groupPaired1,
          groupPaired2, groupPaired3, groupRegistered, ivDeviceActivated, ivDeviceActivation,
          ivDevicePaired, ivDeviceRegistered, proceedBtn, tvBluetoothModel, tvBluetoothModelHeader,
          tvBluetoothName, tvBluetoothNameActivated, tvBluetoothNameHeader,
          tvBluetoothNameHeaderActivated, tvDeviceActivation, tvDeviceDetailsHeader,
          tvDeviceRegisteredSuccessfully, tvDeviceRegisteredSuccessfullyDesc, tvDeviceSerialNumber,
          tvDeviceSerialNumberActivated, tvMobileNoHeader, tvRegisterDeviceMessage, tvResendOtp,
          tvSnoHeader, tvSnoHeaderActivated, viewOtp);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // name and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a missing view fails at bind time instead of as a null
    // field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
