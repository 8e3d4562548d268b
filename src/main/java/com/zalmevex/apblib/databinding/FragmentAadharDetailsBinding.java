/*
 * Binds the fragment_aadhar_details layout: its LinearLayout root and eleven descendant views are
 * found by id and stored in final public fields. These are a Button, an ImageView, a
 * RelativeLayout and eight TextViews. Either inflate overload ends in bind, and bind also accepts
 * a view tree inflated elsewhere. Every lookup must succeed before the private constructor runs,
 * so either all eleven references are non-null or no instance is created.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;

import androidx.viewbinding.ViewBinding;

/**
 * The fields are public and final, so callers read the views directly but cannot swap them for
 * others after bind.
 */
public final class FragmentAadharDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnKycFragImageOk;

  @NonNull
  public final ImageView ivAadharImageKyc;

  /**
   * Typed as RelativeLayout, so the view under rr_image_front must be a RelativeLayout or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final RelativeLayout rrImageFront;

  @NonNull
  public final TextView tvDobKycDetails;

  @NonNull
  public final TextView tvDobKycTitle;

  @NonNull
  public final TextView tvFragAadharHeadlineKyc;

  @NonNull
  public final TextView tvFragTitleKyc;

  @NonNull
  public final TextView tvFullNameAadharTitle;

  @NonNull
  public final TextView tvFullNameDetail;

  @NonNull
  public final TextView tvPinCodeKycTitle;

  @NonNull
  public final TextView tvPinCodeTitleKycDetails;

  /**
   * Only stores the views in the order bind found them; it performs no checks of its own.
   */
  private FragmentAadharDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnKycFragImageOk, @NonNull ImageView ivAadharImageKyc,
      @NonNull RelativeLayout rrImageFront, @NonNull TextView tvDobKycDetails,
      @NonNull TextView tvDobKycTitle, @NonNull TextView tvFragAadharHeadlineKyc,
      @NonNull TextView tvFragTitleKyc, @NonNull TextView tvFullNameAadharTitle,
      @NonNull TextView tvFullNameDetail, @NonNull TextView tvPinCodeKycTitle,
      @NonNull TextView tvPinCodeTitleKycDetails) {
    this.rootView = rootView;
    this.btnKycFragImageOk = btnKycFragImageOk;
    this.ivAadharImageKyc = ivAadharImageKyc;
    this.rrImageFront = rrImageFront;
    this.tvDobKycDetails = tvDobKycDetails;
    this.tvDobKycTitle = tvDobKycTitle;
    this.tvFragAadharHeadlineKyc = tvFragAadharHeadlineKyc;
    this.tvFragTitleKyc = tvFragTitleKyc;
    this.tvFullNameAadharTitle = tvFullNameAadharTitle;
    this.tvFullNameDetail = tvFullNameDetail;
    this.tvPinCodeKycTitle = tvPinCodeKycTitle;
    this.tvPinCodeTitleKycDetails = tvPinCodeTitleKycDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAadharDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating without a container; the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAadharDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's top view, which bind then casts to LinearLayout.
    // Passing true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_aadhar_details, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAadharDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // A layout lacking only tv_frag_title_kyc passes the first six checks and leaves the block on
    // the seventh, with id set to R.id.tv_frag_title_kyc.
    missingId: {
      id = R.id.btn_kyc_frag_image_Ok;
      Button btnKycFragImageOk = rootView.findViewById(id);
      if (btnKycFragImageOk == null) {
        break missingId;
      }

      id = R.id.iv_aadharImage_Kyc;
      ImageView ivAadharImageKyc = rootView.findViewById(id);
      if (ivAadharImageKyc == null) {
        break missingId;
      }

      id = R.id.rr_image_front;
      RelativeLayout rrImageFront = rootView.findViewById(id);
      if (rrImageFront == null) {
        break missingId;
      }

      id = R.id.tv_Dob_kyc_Details;
      TextView tvDobKycDetails = rootView.findViewById(id);
      if (tvDobKycDetails == null) {
        break missingId;
      }

      id = R.id.tv_Dob_Kyc_Title;
      TextView tvDobKycTitle = rootView.findViewById(id);
      if (tvDobKycTitle == null) {
        break missingId;
      }

      // This id contains a double underscore that the field name tvFragAadharHeadlineKyc drops, so
      // a search by field name will not find the id's spelling.
      id = R.id.tv_frag__aadhar_headline_kyc;
      TextView tvFragAadharHeadlineKyc = rootView.findViewById(id);
      if (tvFragAadharHeadlineKyc == null) {
        break missingId;
      }

      id = R.id.tv_frag_title_kyc;
      TextView tvFragTitleKyc = rootView.findViewById(id);
      if (tvFragTitleKyc == null) {
        break missingId;
      }

      id = R.id.tv_FullName_Aadhar_Title;
      TextView tvFullNameAadharTitle = rootView.findViewById(id);
      if (tvFullNameAadharTitle == null) {
        break missingId;
      }

      id = R.id.tv_Full_name_Detail;
      TextView tvFullNameDetail = rootView.findViewById(id);
      if (tvFullNameDetail == null) {
        break missingId;
      }

      id = R.id.tv_PinCode_Kyc_Title;
      TextView tvPinCodeKycTitle = rootView.findViewById(id);
      if (tvPinCodeKycTitle == null) {
        break missingId;
      }

      id = R.id.tv_PinCode_Title_Kyc_Details;
      TextView tvPinCodeTitleKycDetails = rootView.findViewById(id);
      if (tvPinCodeTitleKycDetails == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, even after all
      // eleven views were found.
      return new FragmentAadharDetailsBinding((LinearLayout) rootView, btnKycFragImageOk,
          ivAadharImageKyc, rrImageFront, tvDobKycDetails, tvDobKycTitle, tvFragAadharHeadlineKyc,
          tvFragTitleKyc, tvFullNameAadharTitle, tvFullNameDetail, tvPinCodeKycTitle,
          tvPinCodeTitleKycDetails);
    }
    // This is reached only through a break, so id always holds the first id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
