/*
 * Binds the frag_onboard_noeky_poi layout, whose root must be a LinearLayout, to typed fields for
 * its ten required children. inflate creates the view tree and delegates to bind, and bind can
 * also wrap a view the caller inflated itself. bind resolves every child before construction, so a
 * binding object only exists when all ten were found. A missing child aborts with a
 * NullPointerException naming its resource id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FragOnboardNoekyPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOnboardFragPoiProceed;

  @NonNull
  public final ImageButton btnOnboardPoiBack;

  @NonNull
  public final ImageButton btnOnboardPoiFront;

  @NonNull
  public final SecureInputView etOvdNumber;

  @NonNull
  public final TextInputLayout inputLayoutOvdNumber;

  @NonNull
  public final SpinnerView spFragOnboardPoi;

  @NonNull
  public final TextView tvFragOnboardPoiHeadline;

  @NonNull
  public final TextView tvFragOnboardPoiTitle;

  @NonNull
  public final TextView tvOnboardPoiBack;

  @NonNull
  public final TextView tvOnboardPoiFront;

  /**
   * Private so instances come only from bind. Two ImageButton parameters and four TextView
   * parameters sit side by side, so bind must pass them in exactly this order; swapping two of the
   * same type would still compile.
   */
  private FragOnboardNoekyPoiBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOnboardFragPoiProceed, @NonNull ImageButton btnOnboardPoiBack,
      @NonNull ImageButton btnOnboardPoiFront, @NonNull SecureInputView etOvdNumber,
      @NonNull TextInputLayout inputLayoutOvdNumber, @NonNull SpinnerView spFragOnboardPoi,
      @NonNull TextView tvFragOnboardPoiHeadline, @NonNull TextView tvFragOnboardPoiTitle,
      @NonNull TextView tvOnboardPoiBack, @NonNull TextView tvOnboardPoiFront) {
    this.rootView = rootView;
    this.btnOnboardFragPoiProceed = btnOnboardFragPoiProceed;
    this.btnOnboardPoiBack = btnOnboardPoiBack;
    this.btnOnboardPoiFront = btnOnboardPoiFront;
    this.etOvdNumber = etOvdNumber;
    this.inputLayoutOvdNumber = inputLayoutOvdNumber;
    this.spFragOnboardPoi = spFragOnboardPoi;
    this.tvFragOnboardPoiHeadline = tvFragOnboardPoiHeadline;
    this.tvFragOnboardPoiTitle = tvFragOnboardPoiTitle;
    this.tvOnboardPoiBack = tvOnboardPoiBack;
    this.tvOnboardPoiFront = tvOnboardPoiFront;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardNoekyPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardNoekyPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent, which is
    // what bind expects to search.
    View root = inflater.inflate(R.layout.frag_onboard_noeky_poi, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails on this call, so callers that attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardNoekyPoiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The checks follow alphabetical id order, from btn_onboard_frag_poi_proceed to
    // tv_onboard_poi_front. If both front views are absent, the front button is reported, because
    // it comes first.
    missingId: {
      id = R.id.btn_onboard_frag_poi_proceed;
      Button btnOnboardFragPoiProceed = rootView.findViewById(id);
      if (btnOnboardFragPoiProceed == null) {
        break missingId;
      }

      id = R.id.btn_onboard_poi_back;
      ImageButton btnOnboardPoiBack = rootView.findViewById(id);
      if (btnOnboardPoiBack == null) {
        break missingId;
      }

      id = R.id.btn_onboard_poi_front;
      ImageButton btnOnboardPoiFront = rootView.findViewById(id);
      if (btnOnboardPoiFront == null) {
        break missingId;
      }

      // The resource id has two underscores after et, but the field is named etOvdNumber.
      // Searching the layout by the field name will not find this id.
      id = R.id.et__ovd_number;
      SecureInputView etOvdNumber = rootView.findViewById(id);
      if (etOvdNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_ovd_number;
      TextInputLayout inputLayoutOvdNumber = rootView.findViewById(id);
      if (inputLayoutOvdNumber == null) {
        break missingId;
      }

      id = R.id.sp_frag_onboard_poi;
      SpinnerView spFragOnboardPoi = rootView.findViewById(id);
      if (spFragOnboardPoi == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_poi_headline;
      TextView tvFragOnboardPoiHeadline = rootView.findViewById(id);
      if (tvFragOnboardPoiHeadline == null) {
        break missingId;
      }

      id = R.id.tv_frag_onboard_poi_title;
      TextView tvFragOnboardPoiTitle = rootView.findViewById(id);
      if (tvFragOnboardPoiTitle == null) {
        break missingId;
      }

      id = R.id.tv_onboard_poi_back;
      TextView tvOnboardPoiBack = rootView.findViewById(id);
      if (tvOnboardPoiBack == null) {
        break missingId;
      }

      id = R.id.tv_onboard_poi_front;
      TextView tvOnboardPoiFront = rootView.findViewById(id);
      if (tvOnboardPoiFront == null) {
        break missingId;
      }

      // The cast makes bind require a LinearLayout root; another root type throws
      // ClassCastException here after all lookups succeed.
      return new FragOnboardNoekyPoiBinding((LinearLayout) rootView, btnOnboardFragPoiProceed,
          btnOnboardPoiBack, btnOnboardPoiFront, etOvdNumber, inputLayoutOvdNumber, spFragOnboardPoi,
          tvFragOnboardPoiHeadline, tvFragOnboardPoiTitle, tvOnboardPoiBack, tvOnboardPoiFront);
    }
    // id still holds the lookup that returned null, so the message names that view in the
    // package:type/name form produced by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
