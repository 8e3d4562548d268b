/*
 * Binds the matm_fragment_home layout, whose root is a LinearLayout, to fourteen public final
 * views: eight LinearLayouts followed by six TextViews. Inflation builds the tree and passes it to
 * bind, which searches each ID in a fixed order and builds the holder only if all fourteen exist.
 * On the first missing view it stops and throws a NullPointerException carrying that view's
 * resource name, leaving later IDs unchecked. Every field is final and is assigned only in the
 * private constructor, so the holder is fixed once bind returns.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

public final class MatmFragmentHomeBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the ConstraintLayout roots of the sibling bindings, so the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * layoutSetPin and llSetResetPin are distinct views with distinct IDs, and bind insists on both.
   */
  @NonNull
  public final LinearLayout layoutSetPin;

  @NonNull
  public final LinearLayout llAddDevice;

  @NonNull
  public final LinearLayout llBe;

  @NonNull
  public final LinearLayout llCw;

  @NonNull
  public final LinearLayout llSendToBank;

  @NonNull
  public final LinearLayout llSetResetPin;

  @NonNull
  public final LinearLayout llTxnHistory;

  @NonNull
  public final LinearLayout llUpdateFirmware;

  @NonNull
  public final TextView tvAdddeviceHeader;

  @NonNull
  public final TextView tvBalanceEnquiryHeader;

  @NonNull
  public final TextView tvBalanceEnquirySubHeading;

  @NonNull
  public final TextView tvCwAddDeviceHeading;

  @NonNull
  public final TextView tvCwHeader;

  @NonNull
  public final TextView tvCwSubHeading;

  /**
   * Private so that bind is the only way in, which guarantees every argument was checked for null
   * first.
   */
  private MatmFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSetPin,
      @NonNull LinearLayout llAddDevice, @NonNull LinearLayout llBe, @NonNull LinearLayout llCw,
      @NonNull LinearLayout llSendToBank, @NonNull LinearLayout llSetResetPin,
      @NonNull LinearLayout llTxnHistory, @NonNull LinearLayout llUpdateFirmware,
      @NonNull TextView tvAdddeviceHeader, @NonNull TextView tvBalanceEnquiryHeader,
      @NonNull TextView tvBalanceEnquirySubHeading, @NonNull TextView tvCwAddDeviceHeading,
      @NonNull TextView tvCwHeader, @NonNull TextView tvCwSubHeading) {
    this.rootView = rootView;
    this.layoutSetPin = layoutSetPin;
    this.llAddDevice = llAddDevice;
    this.llBe = llBe;
    this.llCw = llCw;
    this.llSendToBank = llSendToBank;
    this.llSetResetPin = llSetResetPin;
    this.llTxnHistory = llTxnHistory;
    this.llUpdateFirmware = llUpdateFirmware;
    this.tvAdddeviceHeader = tvAdddeviceHeader;
    this.tvBalanceEnquiryHeader = tvBalanceEnquiryHeader;
    this.tvBalanceEnquirySubHeading = tvBalanceEnquirySubHeading;
    this.tvCwAddDeviceHeading = tvCwAddDeviceHeading;
    this.tvCwHeader = tvCwHeader;
    this.tvCwSubHeading = tvCwSubHeading;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatmFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatmFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from parent when one is given; with attachToParent true and
    // parent null, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.matm_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatmFragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Fourteen lookups run in order; if tv_cw_header were missing, the first twelve would succeed,
    // the thirteenth would break with id at R.id.tv_cw_header, and tv_cw_sub_heading would go
    // unchecked.
    missingId: {
      id = R.id.layout_set_pin;
      // The generic lookup casts to LinearLayout, so a layout_set_pin element of another view type
      // throws ClassCastException instead of reaching the null check.
      LinearLayout layoutSetPin = rootView.findViewById(id);
      if (layoutSetPin == null) {
        break missingId;
      }

      id = R.id.ll_add_device;
      LinearLayout llAddDevice = rootView.findViewById(id);
      if (llAddDevice == null) {
        break missingId;
      }

      id = R.id.ll_be;
      LinearLayout llBe = rootView.findViewById(id);
      if (llBe == null) {
        break missingId;
      }

      id = R.id.ll_cw;
      LinearLayout llCw = rootView.findViewById(id);
      if (llCw == null) {
        break missingId;
      }

      id = R.id.ll_send_to_bank;
      LinearLayout llSendToBank = rootView.findViewById(id);
      if (llSendToBank == null) {
        break missingId;
      }

      id = R.id.ll_set_reset_pin;
      LinearLayout llSetResetPin = rootView.findViewById(id);
      if (llSetResetPin == null) {
        break missingId;
      }

      id = R.id.ll_txn_history;
      LinearLayout llTxnHistory = rootView.findViewById(id);
      if (llTxnHistory == null) {
        break missingId;
      }

      id = R.id.ll_update_firmware;
      LinearLayout llUpdateFirmware = rootView.findViewById(id);
      if (llUpdateFirmware == null) {
        break missingId;
      }

      id = R.id.tv_adddevice_header;
      // From here the expected type switches to TextView; a LinearLayout under one of these IDs
      // would fail the cast.
      TextView tvAdddeviceHeader = rootView.findViewById(id);
      if (tvAdddeviceHeader == null) {
        break missingId;
      }

      id = R.id.tv_balance_enquiry_header;
      TextView tvBalanceEnquiryHeader = rootView.findViewById(id);
      if (tvBalanceEnquiryHeader == null) {
        break missingId;
      }

      id = R.id.tv_balance_enquiry_sub_heading;
      TextView tvBalanceEnquirySubHeading = rootView.findViewById(id);
      if (tvBalanceEnquirySubHeading == null) {
        break missingId;
      }

      id = R.id.tv_cw_add_device_heading;
      TextView tvCwAddDeviceHeading = rootView.findViewById(id);
      if (tvCwAddDeviceHeading == null) {
        break missingId;
      }

      id = R.id.tv_cw_header;
      TextView tvCwHeader = rootView.findViewById(id);
      if (tvCwHeader == null) {
        break missingId;
      }

      id = R.id.tv_cw_sub_heading;
      TextView tvCwSubHeading = rootView.findViewById(id);
      if (tvCwSubHeading == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast must match the LinearLayout declared for rootView.
      return new MatmFragmentHomeBinding((LinearLayout) rootView, layoutSetPin, llAddDevice, llBe,
          llCw, llSendToBank, llSetResetPin, llTxnHistory, llUpdateFirmware, tvAdddeviceHeader,
          tvBalanceEnquiryHeader, tvBalanceEnquirySubHeading, tvCwAddDeviceHeading, tvCwHeader,
          tvCwSubHeading);
    }
    // In the tv_cw_header example the thrown message names the full resource: the package prefix
    // followed by ":id/tv_cw_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
